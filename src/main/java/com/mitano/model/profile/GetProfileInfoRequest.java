package com.mitano.model.profile;

/**
 * Request body of ApiHelper.doServerProfileInfoApiCall; no code sets a member of it.
 */
public class GetProfileInfoRequest {
}
