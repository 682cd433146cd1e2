// Stand-in for TheoremReach (com.theoremreach:theoremreach), not served here: only the members this app calls. No survey is ever available.
package theoremreach.com.theoremreach;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * No survey is available here: the survey-available listener is told false (on the main thread)
 * when it is set, {@link #isSurveyAvailable()} is false and the reward center never opens.
 */
public class TheoremReach {

    private static TheoremReach instance = new TheoremReach(null, null);

    private final String apiKey;
    private final String userId;
    private TheoremReachRewardListener rewardListener;
    private TheoremReachSurveyListener surveyListener;

    private TheoremReach(String apiKey, String userId) {
        this.apiKey = apiKey;
        this.userId = userId;
    }

    public static TheoremReach initWithApiKeyAndUserIdAndActivityContext(String apiKey, String userId, Activity activity) {
        instance = new TheoremReach(apiKey, userId);
        return instance;
    }

    public static TheoremReach getInstance() {
        return instance;
    }

    public void setTheoremReachRewardListener(TheoremReachRewardListener listener) {
        this.rewardListener = listener;
    }

    public void setTheoremReachSurveyListener(TheoremReachSurveyListener listener) {
        this.surveyListener = listener;
    }

    public void setTheoremReachSurveyAvailableListener(final TheoremReachSurveyAvailableListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.theoremreachSurveyAvailable(false);
            }
        });
    }

    public void onResume(Context context) {
    }

    public void onPause() {
    }

    public boolean isSurveyAvailable() {
        return false;
    }

    /** There is no reward center to show; nothing happens. */
    public void showRewardCenter() {
    }
}
