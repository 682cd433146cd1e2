/*
 * Listener whose joinOrg method receives one OrgChallengeListModel from its caller.
 */
package com.mitano.callbacks;

import com.mitano.orgchallenges.model.OrgChallengeListModel;

public interface CallbackJoinOrgChallenge {
    void joinOrg(OrgChallengeListModel orgChallengeListModel);
}
