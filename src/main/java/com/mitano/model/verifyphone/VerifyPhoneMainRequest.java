package com.mitano.model.verifyphone;

/**
 * Request body of ApiHelper.doServerPhoneVerifyApiCall; no code sets a member of it.
 */
public class VerifyPhoneMainRequest {
}
