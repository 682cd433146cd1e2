/*
 * Listener whose openHowTo method receives one HowToModel object from its caller.
 */
package com.mitano.callbacks;

import com.mitano.howto.HowToModel;

public interface CallbackHowTo {
    void openHowTo(HowToModel howToModel);
}
