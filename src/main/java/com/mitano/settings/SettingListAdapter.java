/*
 * Shows a list of settings entries as rows with a label and an icon, and reports a tapped row's
 * type string to a registered callback. Each bind attaches a new click listener that captures the
 * entry bound at that position, so a tap reports the entry last bound to that row.
 */
package com.mitano.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.callbacks.CallbackSettingsClick;

import java.util.List;

public class SettingListAdapter extends RecyclerView.Adapter<SettingListAdapter.SettingListBindHolder> {




    private List<SettingsModel> settingList;
    private Context context;
    /**
     * Receives row taps. It stays null until setCallbackSettingsClick is called, and taps are
     * ignored while it is null.
     */
    CallbackSettingsClick callbackSettingsClick;

    public void setCallbackSettingsClick(CallbackSettingsClick callbackSettingsClick) {
        this.callbackSettingsClick = callbackSettingsClick;
    }

    /**
     * Keeps the given list itself, so later changes to that list appear only after a notify call.
     */
    public SettingListAdapter(Context c, List<SettingsModel> list) {
        this.context = c;
        this.settingList = list;
    }

    @Override
    public SettingListBindHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_item, parent, false);

        return new SettingListBindHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SettingListBindHolder holder, int position) {


        final SettingsModel settingsModel = settingList.get(position);

        holder.text_setting.setText(settingsModel.getSettingsName());
        // The icon resource is applied as the view's background, not as its image content.
        holder.icon_setting.setBackgroundResource(settingsModel.getSettingsIcon());




        holder.card_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackSettingsClick != null) {
                    callbackSettingsClick.openSettingsClick(settingsModel.getSettingsType());
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return settingList.size();
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * Returning the position gives each row its own view type, so a holder is reused only for the
     * same position. With eight entries, for example, there are eight view types.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    class SettingListBindHolder extends RecyclerView.ViewHolder {


        AppCompatTextView text_setting;
        LinearLayout card_item;
        AppCompatImageView icon_setting;

        SettingListBindHolder(View itemView) {
            super(itemView);
            text_setting = itemView.findViewById(R.id.text_setting);
            card_item = itemView.findViewById(R.id.card_item);
            icon_setting = itemView.findViewById(R.id.icon_setting);
        }
    }
}
