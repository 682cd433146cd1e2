/*
 * Listener receiving a View and a url string in shareWalkView.
 */
package com.mitano.callbacks;

import android.view.View;

public interface CallbackShareWalk {
    void shareWalkView(View view,String url);
}
