package com.mitano.model.updateversion;

/**
 * Request body of ApiHelper.doUpdateVersionUser; no code sets a member of it.
 */
public class UpdateVersionRequest {
}
