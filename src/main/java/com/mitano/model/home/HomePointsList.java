/*
 * Empty class with no fields or methods; Gson would map it to an empty JSON object.
 */
package com.mitano.model.home;

public class HomePointsList {
}
