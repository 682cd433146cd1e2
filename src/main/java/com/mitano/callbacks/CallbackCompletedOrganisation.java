/*
 * Listener whose completedOrg method receives one OrgChallengeListModel from its caller.
 */
package com.mitano.callbacks;

import com.mitano.orgchallenges.model.OrgChallengeListModel;

public interface CallbackCompletedOrganisation {
    void completedOrg(OrgChallengeListModel orgChallengeListModel);
}
