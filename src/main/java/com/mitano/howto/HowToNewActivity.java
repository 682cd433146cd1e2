/*
 * onCreate builds the topics from two string arrays and shows them through the nested
 * HowToAdapter. Taps reach the activity through CallbackHowTo, which it implements: the adapter
 * calls openHowTo, and that opens an AlertDialog with the topic's text. The back view and the
 * system back both finish the activity, then call slideRightToLeft.
 */
package com.mitano.howto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.callbacks.CallbackHowTo;

import java.util.ArrayList;
import java.util.List;

/**
 * "How it works": a list of topics from the how_to_titles / how_to_descriptions arrays. Tapping a
 * topic shows its text in a dialog.
 */
public class HowToNewActivity extends BaseActivity implements CallbackHowTo {

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.how_to_recycler)
    RecyclerView how_to_recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_new);
        ButterKnife.bind(this);

        String[] titles = getResources().getStringArray(R.array.how_to_titles);
        String[] descriptions = getResources().getStringArray(R.array.how_to_descriptions);
        List<HowToModel> items = new ArrayList<>();
        // Pairs titles and descriptions by index and stops at the shorter array, so surplus
        // entries are dropped. With 5 titles and 4 descriptions, 4 topics are shown and the fifth
        // title is lost.
        for (int i = 0; i < titles.length && i < descriptions.length; i++) {
            items.add(new HowToModel(titles[i], descriptions[i]));
        }

        how_to_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The activity is passed as the callback, so each tap calls its openHowTo.
        how_to_recycler.setAdapter(new HowToAdapter(items, this));
    }

    @Override
    public void openHowTo(HowToModel howToModel) {
        // A new dialog is built on every tap; the okay button only dismisses it.
        new AlertDialog.Builder(this)
                .setTitle(howToModel.getTitle())
                .setMessage(howToModel.getDescription())
                .setPositiveButton(getResources().getString(R.string.okay), (dialog, which) -> dialog.dismiss())
                .show();
    }

    @OnClick({R.id.join_back_view})
    public void onClick(View view) {
        // Only join_back_view is bound to this handler. It finishes the activity the same way
        // onBackPressed does.
        switch (view.getId()) {
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so the system back also calls slideRightToLeft after
        // finish.
        finish();
        slideRightToLeft();
    }

    /**
     * One framework single-line row per topic; a tap goes to the callback.
     */
    static class HowToAdapter extends RecyclerView.Adapter<HowToAdapter.ViewHolder> {
        private final List<HowToModel> items;
        private final CallbackHowTo callback;

        HowToAdapter(List<HowToModel> items, CallbackHowTo callback) {
            this.items = items;
            this.callback = callback;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The framework row holds a single TextView with the id android.R.id.text1, which
            // ViewHolder looks up.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            HowToModel item = items.get(position);
            holder.title.setText(item.getTitle());
            // The listener is set again on every bind and captures this item, so a recycled row
            // opens its current topic, not the one it showed before.
            holder.itemView.setOnClickListener(v -> callback.openHowTo(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView title;

            ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
