package com.mitano.model.signup;

/**
 * Type of RegisterMainRequest.requestData; no code reads or sets a member of it.
 */
public class RegisterSubRequest {
}
