/*
 * Binds WalletListModel entries to wallet card rows in a RecyclerView and passes a tap on a card
 * to a CallbackOpenWalletList. The owning screen builds the adapter with its list and may call
 * setCallbackOpenWalletList. Each bind copies the model's strings into the row's text views, sets
 * its background resource, and either loads the organisation image with Glide or hides it. The
 * callback is read when a card is clicked, not when it is bound, so it can be set or replaced
 * after rows are already shown.
 */
package com.mitano.wallet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mitano.R;
import com.mitano.callbacks.CallbackOpenWalletList;
import com.mitano.wallet.model.WalletListModel;

import java.util.ArrayList;
import java.util.List;

public class WalletListAdapter extends RecyclerView.Adapter<WalletListAdapter.MyViewHolder> {
    private Activity activity;
    private List<WalletListModel> walletListModelList = new ArrayList<>();
    /**
     * Optional; while it is null, tapping a card does nothing.
     */
    private CallbackOpenWalletList callbackOpenWalletList;

    public void setCallbackOpenWalletList(CallbackOpenWalletList callbackOpenWalletList) {
        this.callbackOpenWalletList = callbackOpenWalletList;
    }

    public WalletListAdapter(Activity activity, List<WalletListModel> walletListModelList) {
        this.activity = activity;
        this.walletListModelList = walletListModelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_wallet_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final WalletListModel walletListModel = walletListModelList.get(position);

        /* set title */
        holder.balance_name.setText(walletListModel.getWalletname());
        // The amount is shown exactly as the stored string, with no formatting or currency sign
        // added.
        holder.actual_balance.setText(walletListModel.getWalletamount());
        holder.status.setText(walletListModel.getWallettype());
        holder.name.setText(walletListModel.getPersonname());
        holder.description.setText(walletListModel.getWalletdescription());
        // walletbg is a drawable resource id; a model that never set it passes 0, which removes
        // the row's background.
        holder.background.setBackgroundResource(walletListModel.getWalletbg());
       
        // Only a non-null, non-empty image URL is loaded. Otherwise the image view is set to GONE,
        // so the row neither keeps the space nor shows an earlier picture.
        if (walletListModel.getOrganisation_image() != null && !walletListModel.getOrganisation_image().equalsIgnoreCase("")) {
            Glide.with(activity).load(walletListModel.getOrganisation_image()).into(holder.organisation_image);
            holder.organisation_image.setVisibility(View.VISIBLE);
        } else {
            holder.organisation_image.setVisibility(View.GONE);
        }
        
        // A new listener is attached on every bind and captures this row's model, so the callback
        // receives the model of the card that was tapped.
        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackOpenWalletList != null) {
                    callbackOpenWalletList.openWalletList(walletListModel);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return walletListModelList.size();
    }


    /**
     * Each position is its own view type, so a holder is only reused for the row it was first
     * created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView balance_name, actual_balance,status, name, description;
        RelativeLayout background;
        CardView details;
        AppCompatImageView organisation_image;
        public MyViewHolder(View view) {
            super(view);
            balance_name = view.findViewById(R.id.balance_name);
            actual_balance = view.findViewById(R.id.actual_balance);
            status = view.findViewById(R.id.status);
            name = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
            background = view.findViewById(R.id.background);
            details = view.findViewById(R.id.details);
            organisation_image = view.findViewById(R.id.organisation_image);
        }
    }

}
