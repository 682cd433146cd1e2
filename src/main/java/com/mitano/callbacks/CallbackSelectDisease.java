/*
 * Listener whose selectDisease method receives one DiseaseModel from its caller.
 */
package com.mitano.callbacks;

import com.mitano.model.profile.DiseaseModel;

public interface CallbackSelectDisease {
    void selectDisease(DiseaseModel disease);
}
