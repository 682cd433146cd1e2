/*
 * Hands a tapped tutorial entry from the list to the code that opens its video.
 */
package com.mitano.videotutorial;

import com.mitano.videotutorial.model.TutorialData;

public interface CallbackVideoOpen {
    void openVideo(TutorialData tutorialData);
}
