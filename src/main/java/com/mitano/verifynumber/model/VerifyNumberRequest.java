package com.mitano.verifynumber.model;

/**
 * Request body of ApiHelper.doVerifyNumber; no code sets a member of it.
 */
public class VerifyNumberRequest {
}
