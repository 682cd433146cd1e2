/*
 * Lists CustomSurvey entries by name in a RecyclerView and reports the tapped entry to a
 * CallbackSurveyClick. The owner creates it with the list, sets the callback, then attaches it.
 * The list is used as given, so the caller's edits show only after a notify call.
 */
package com.mitano.bonus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.callbacks.CallbackSurveyClick;

import java.util.ArrayList;
import java.util.List;

public class BonusSurveyAdapter extends RecyclerView.Adapter<BonusSurveyAdapter.SettingListBindHolder> {

    /**
     * The constructor overwrites this empty default, so its list argument must not be null:
     * getItemCount calls size on it.
     */
    private List<CustomSurvey> customSurveyList = new ArrayList<>();
    private Context context;
    /**
     * Stays null until set; taps are then ignored.
     */
    CallbackSurveyClick callbackSurveyClick;

    public BonusSurveyAdapter(Context context, List<CustomSurvey> customSurveyList) {
        this.context = context;
        this.customSurveyList = customSurveyList;
    }

    public void setCallbackSurveyClick(CallbackSurveyClick callbackSurveyClick) {
        this.callbackSurveyClick = callbackSurveyClick;
    }

    @Override
    public SettingListBindHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.survey_item, parent, false);
        return new SettingListBindHolder(view);
    }

    @Override
    public void onBindViewHolder(SettingListBindHolder holder, int position) {
        final CustomSurvey customSurvey = customSurveyList.get(position);

        // The name comes through the getter spelled getSurvayName.
        holder.text_setting.setText(customSurvey.getSurvayName());

        holder.card_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callbackSurveyClick!=null){
                    // The whole CustomSurvey is passed, so the receiver gets both the name and the
                    // surveyId.
                    callbackSurveyClick.openSurvey(customSurvey);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return customSurveyList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is never rebound to a different row.
        return position;
    }

    class SettingListBindHolder extends RecyclerView.ViewHolder {

        AppCompatTextView text_setting;
        LinearLayout card_item;

        private SettingListBindHolder(@NonNull View itemView) {
            super(itemView);
            text_setting = itemView.findViewById(R.id.text_setting);
            card_item = itemView.findViewById(R.id.card_item);
        }
    }

}
