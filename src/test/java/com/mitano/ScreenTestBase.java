package com.mitano;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.retrofit.ApiClient;
import com.mitano.utils.SharedData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Steps shared by the screen tests: signing in, saving a preference, waiting for the stand-in,
 * opening the screen a tap or a home tile starts, and reading views, pages, list rows and dialogs.
 */
public abstract class ScreenTestBase extends BackendTestBase {

    protected static void save(String key, String value) {
        SharedData.saveString(RuntimeEnvironment.getApplication(), key, value);
    }

    /** Signs the user in as the log-in screens leave it. */
    protected static void signIn(String userId) {
        save("USER_ID", userId);
    }

    /** Opens home and taps one of its tiles; returns the screen that the tile opens. */
    protected static <T extends Activity> T fromHome(int tile) throws Exception {
        return click(Robolectric.buildActivity(MainNewActivity.class).setup().get().findViewById(tile));
    }

    /** Runs the main looper until the stand-in's state meets the check. */
    protected static void waitForServer(Callable<Boolean> check) throws InterruptedException {
        waitUntil(() -> {
            try {
                return check.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Goes back from the screen: it finishes, is destroyed and its window is removed, as the system does. */
    protected static void leave(Activity screen) {
        screen.onBackPressed();
        getInstrumentation().callActivityOnPause(screen);
        getInstrumentation().callActivityOnStop(screen);
        getInstrumentation().callActivityOnDestroy(screen);
        screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
    }

    /**
     * Opens a screen while the server takes the app's requests without answering, leaves the
     * screen at once as going back does, and only then drops those requests, as a lost
     * connection does; their failures reach the left screen's pages.
     */
    protected static void leaveBeforeTheRequestsFail(Callable<? extends Activity> open) throws Exception {
        String server = System.getProperty(ApiClient.SERVER_PROPERTY);
        OkHttpClient client = (OkHttpClient) ApiClient.getClient(RuntimeEnvironment.getApplication()).callFactory();
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort());
            leave(open.call());
            silent.close();
            waitUntil(() -> client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setProperty(ApiClient.SERVER_PROPERTY, server);
        }
    }

    /** Taps the view and opens the screen it starts. */
    protected static <T extends Activity> T click(View view) throws Exception {
        view.performClick();
        return open(nextScreen());
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The view of a tab's page once the page is there. */
    protected static View page(FragmentActivity screen, Class<? extends Fragment> type) throws InterruptedException {
        View[] view = new View[1];
        waitUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f.getClass() == type && f.getView() != null) {
                    view[0] = f.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    /** The row at a position, the list laid out whole as on a tall phone screen so that every row has its view. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view with the given id in each row of the list that has one, top to bottom. */
    protected static List<String> column(RecyclerView list, int id) {
        laidOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                texts.add(text(list.getChildAt(i), id));
            }
        }
        return texts;
    }

    /** The list laid out tall enough for every row to have its view. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The dialog on screen, once one shows. */
    protected static AlertDialog dialog() throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
