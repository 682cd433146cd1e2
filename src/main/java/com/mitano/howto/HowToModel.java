package com.mitano.howto;

/**
 * An entry of the "how it works" screen, handed over by CallbackHowTo.openHowTo; no code reads a
 * member of it.
 */
public class HowToModel {
}
