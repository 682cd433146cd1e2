/*
 * Listener whose profileCallbackDisease method receives a whole list of DiseaseModel objects at
 * once.
 */
package com.mitano.callbacks;

import com.mitano.model.profile.DiseaseModel;

import java.util.List;

public interface ProfileCallbackDisease {
    void profileCallbackDisease(List<DiseaseModel> diseaseModelList);
}
