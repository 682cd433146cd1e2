/*
 * Listener with two entry points: rewardUrlGlobal takes a GlobalRewardList and
 * rewardUrlOrganization takes an OrgnisationRewardList.
 */
package com.mitano.callbacks;

import com.mitano.model.reward.GlobalRewardList;
import com.mitano.model.reward.OrgnisationRewardList;

public interface CallbackReward {
    void rewardUrlGlobal(GlobalRewardList globalRewardList);
    void rewardUrlOrganization(OrgnisationRewardList orgnisationRewardList);
}
