package com.mitano.model.updateuser;

/**
 * Request body of ApiHelper.doUpdateUser; no code sets a member of it.
 */
public class UpdateUserMainRequest {
}
