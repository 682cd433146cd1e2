/*
 * Shows a list of BonusModel rows in a RecyclerView. Each row gets its texts, an image loaded with
 * Glide, and a Play or Start label chosen from the bonus type. Rows of the two survey types also
 * get an availability marker driven by flags the caller sets. Tapping a row passes its bonus type
 * to the registered CallbackBonusClick. Setting either flag redraws the whole list, so the flags
 * can change after the adapter is attached.
 */
package com.mitano.bonus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mitano.R;
import com.mitano.callbacks.CallbackBonusClick;

import java.util.List;

public class BonusListAdapter extends RecyclerView.Adapter<BonusListAdapter.BonusBindHolder> {

    private Context context;
    /**
     * The list is held by reference, so changes to it show only after a notify call.
     */
    private List<BonusModel> challengesModelList;
    /**
     * May stay null, in which case row taps do nothing.
     */
    private CallbackBonusClick callbackBonusClick;

    public BonusListAdapter(Context context, List<BonusModel> challengesModelList) {
        this.context = context;
        this.challengesModelList = challengesModelList;

    }

    public void setCallbackBonusClick(CallbackBonusClick callbackBonusClick) {
        this.callbackBonusClick = callbackBonusClick;
    }

    /**
     * Controls the marker on rows whose type is "survey".
     */
    private boolean pollFishAvailable = false;

    public void PollFishAvailable(boolean pollFishAvailable){
        this.pollFishAvailable = pollFishAvailable;
        // The whole list is refreshed because any visible row may be a survey row whose marker
        // must change.
        notifyDataSetChanged();
    }

    /**
     * Controls the marker on rows whose type is "survey2".
     */
    private boolean PaytmAvailable = false;

    public void PaytmAvailable(boolean PaytmAvailable){
        this.PaytmAvailable = PaytmAvailable;
        notifyDataSetChanged();
    }

    @Override
    public BonusBindHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bonus_list_item, parent, false);
        return new BonusBindHolder(view);
    }

    @Override
    public void onBindViewHolder(BonusBindHolder holder, final int position) {
        final BonusModel challengesModel = challengesModelList.get(position);

        holder.getBonustext.setText(challengesModel.getBonustext());
        holder.getBonussubtext.setText(challengesModel.getBonussubtext());

        // The null check comes first because the type can be set to null. "video" in any letter
        // case gives Play; anything else, including null, gives Start.
        if(challengesModel.getBonustype()!=null && (challengesModel.getBonustype()).equalsIgnoreCase("video")){
            holder.refresh_icon.setText("Play");
        }else {
            holder.refresh_icon.setText("Start");
        }

        // getBonusImage returns an int, so Glide loads it as a resource id.
        Glide.with(context)
                .load(challengesModel.getBonusImage())
                .into(holder.profile_image);

        // Putting the constant first keeps a null type from throwing. Rows of any other type leave
        // is_available as the layout inflated it.
        if("survey".equalsIgnoreCase(challengesModel.getBonustype())){
            if(pollFishAvailable){
                holder.is_available.setVisibility(View.VISIBLE);
            } else {
                holder.is_available.setVisibility(View.GONE);
            }

        } else if("survey2".equalsIgnoreCase(challengesModel.getBonustype())){
            if(PaytmAvailable){
                holder.is_available.setVisibility(View.VISIBLE);
            } else {
                holder.is_available.setVisibility(View.GONE);
            }

        }

        // A new listener is set on each bind and captures this row's model, so a reused holder
        // never reports an older row's type.
        holder.cv_cardview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callbackBonusClick != null) {
                    callbackBonusClick.openBonusClick(challengesModel.getBonustype());
                }
            }
        });

    }

    @Override
    public int getItemCount()  {
        return challengesModelList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they stay stable only while the list order does not change.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only ever
        // reused for the same position.
        return position;
    }

    class BonusBindHolder extends RecyclerView.ViewHolder {

        AppCompatImageView profile_image;
        AppCompatTextView getBonustext, refresh_icon, getBonussubtext, is_available;
        CardView cv_cardview;

        private BonusBindHolder(@NonNull View itemView) {
            super(itemView);

            profile_image = itemView.findViewById(R.id.profile_image);
            getBonustext = itemView.findViewById(R.id.getBonustext);
            getBonussubtext = itemView.findViewById(R.id.getBonussubtext);
            refresh_icon = itemView.findViewById(R.id.refresh_icon);
            cv_cardview = itemView.findViewById(R.id.cv_cardview);
            is_available = itemView.findViewById(R.id.is_available);

        }
    }

}
