/*
 * Listener whose activeOrg method receives one OrgChallengeListModel from its caller.
 */
package com.mitano.callbacks;

import com.mitano.orgchallenges.model.OrgChallengeListModel;

public interface CallbackActiveOrganisation {
    void activeOrg(OrgChallengeListModel orgChallengeListModel);
}
