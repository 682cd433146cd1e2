package com.mitano.ecommerce;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.BackendTestBase;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.utils.SharedData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the store, offer, order and coin tests: signing in, home, tabs and list rows. */
public abstract class StoreTestBase extends BackendTestBase {

    /** The home screen of a signed-in user, once it shows the server's figures. */
    protected static MainNewActivity home(String userId) throws Exception {
        SharedData.saveString(RuntimeEnvironment.getApplication(), "USER_ID", userId);
        String total = post("users1/HomeApi", "{\"userid\":\"" + userId + "\"}")
                .getAsJsonObject("data").get("TotalPoint").getAsString();
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        waitUntil(() -> total.equals(text(home, R.id.total_points)));
        return home;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of a view inside a row or page. */
    protected static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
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

    /** The row at a position of a list, scrolled into view once the list has it. */
    protected static View row(View page, int listId, int position) throws InterruptedException {
        RecyclerView list = page.findViewById(listId);
        waitUntil(() -> {
            if (list.getLayoutManager() != null) {
                list.scrollToPosition(position);
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Number of rows a list shows; 0 while it is hidden. */
    protected static int rows(View page, int listId) {
        RecyclerView list = page.findViewById(listId);
        return list.getVisibility() != View.VISIBLE || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The dialog on screen, once one shows. */
    protected static AlertDialog dialog() throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
