package com.mitano.model.verifyemail;

/**
 * Request body of ApiHelper.doServerEmailVerifyApiCall; no code sets a member of it.
 */
public class VerifyEmailRequest {
}
