/*
 * Listener whose cancelDisease method receives one DiseaseModel to act on.
 */
package com.mitano.callbacks;

import com.mitano.model.profile.DiseaseModel;

public interface CallbackCancelDisease {
    void cancelDisease(DiseaseModel disease);
}
