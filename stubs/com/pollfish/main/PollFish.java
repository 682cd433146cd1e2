// Stand-in for Pollfish (com.pollfish:pollfish 5.x), not served here: only the members this app calls. No survey is ever available.
package com.pollfish.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pollfish.constants.Position;
import com.pollfish.constants.SurveyFormat;
import com.pollfish.constants.UserProperties;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;

/**
 * No survey is available here. {@link #initWith} tells the activity so (on the main thread,
 * when it implements PollfishSurveyNotAvailableListener); {@link #show()} and {@link #hide()}
 * have nothing to show or hide.
 */
public class PollFish {

    private PollFish() {
    }

    public static void initWith(Activity activity, ParamsBuilder params) {
        if (activity instanceof PollfishSurveyNotAvailableListener) {
            final PollfishSurveyNotAvailableListener listener = (PollfishSurveyNotAvailableListener) activity;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onPollfishSurveyNotAvailable();
                }
            });
        }
    }

    public static void show() {
    }

    public static void hide() {
    }

    /** The settings for {@link #initWith}. Kept only. */
    public static class ParamsBuilder {
        private final String apiKey;
        private int indicatorPadding;
        private Position indicatorPosition;
        private SurveyFormat surveyFormat;
        private boolean rewardMode;
        private boolean offerWallMode;
        private boolean releaseMode;
        private UserProperties userProperties;

        public ParamsBuilder(String apiKey) {
            this.apiKey = apiKey;
        }

        public ParamsBuilder indicatorPadding(int padding) {
            this.indicatorPadding = padding;
            return this;
        }

        public ParamsBuilder indicatorPosition(Position position) {
            this.indicatorPosition = position;
            return this;
        }

        public ParamsBuilder surveyFormat(SurveyFormat format) {
            this.surveyFormat = format;
            return this;
        }

        public ParamsBuilder rewardMode(boolean rewardMode) {
            this.rewardMode = rewardMode;
            return this;
        }

        public ParamsBuilder offerWallMode(boolean offerWallMode) {
            this.offerWallMode = offerWallMode;
            return this;
        }

        public ParamsBuilder releaseMode(boolean releaseMode) {
            this.releaseMode = releaseMode;
            return this;
        }

        public ParamsBuilder userProperties(UserProperties userProperties) {
            this.userProperties = userProperties;
            return this;
        }

        public ParamsBuilder build() {
            return this;
        }
    }
}
