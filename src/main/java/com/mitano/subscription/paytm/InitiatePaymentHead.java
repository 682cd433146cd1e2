package com.mitano.subscription.paytm;

/**
 * Type of InitiatePaymentData.head; no code reads a member of it.
 */
public class InitiatePaymentHead {
}
