package com.mitano.model.winnerclaim;

/**
 * Request body of ApiHelper.doServerMitanoClaim; no code sets a member of it.
 */
public class WinnerClaimRequest {
}
