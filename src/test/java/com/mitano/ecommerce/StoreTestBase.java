package com.mitano.ecommerce;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.ScreenTestBase;

import org.robolectric.Robolectric;

/** Steps shared by the store, offer, order and coin tests: home with its figures, typing, list rows. */
public abstract class StoreTestBase extends ScreenTestBase {

    /** The home screen of a signed-in user, once it shows the server's figures. */
    protected static MainNewActivity home(String userId) throws Exception {
        signIn(userId);
        String total = post("users1/HomeApi", "{\"userid\":\"" + userId + "\"}")
                .getAsJsonObject("data").get("TotalPoint").getAsString();
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        waitUntil(() -> total.equals(text(home, R.id.total_points)));
        return home;
    }

    protected static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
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
}
