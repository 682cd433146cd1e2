/*
 * Listener whose openDialog method receives one OrganisationSubResponse from its caller.
 */
package com.mitano.callbacks;

import com.mitano.model.organisation.OrganisationSubResponse;

public interface CallbackJoinOrgDialog {
    void openDialog(OrganisationSubResponse organisationSubResponse);
}
