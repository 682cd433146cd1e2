/*
 * Fills a RecyclerView with one row per ClaimedMoneyData entry: a circular profile image loaded by
 * Glide, the winner's name, and the claimed amount in rupees or dollars. The currency is chosen
 * from a SharedData flag that is read once in the constructor, so a later change to that flag only
 * shows once a new adapter is built. onCreateViewHolder inflates a row and caches its views in
 * MyViewHolder, and onBindViewHolder fills that row from the list passed in, which is used as
 * given and not copied.
 */
package com.mitano.claimedwinners.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.claimedwinners.model.ClaimedMoneyData;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class ClaimedMoneyAdapter extends RecyclerView.Adapter<ClaimedMoneyAdapter.MyViewHolder> {
    Context context;
    List<ClaimedMoneyData> claimedMoneyDataList = new ArrayList<>();
    /**
     * Starts as true, but the constructor overwrites it with the stored "INDIAN_USER" flag.
     */
    boolean isIndian = true;

    public ClaimedMoneyAdapter(List<ClaimedMoneyData> claimedMoneyDataList, Context context) {
        this.claimedMoneyDataList = claimedMoneyDataList;
        this.context = context;
        isIndian = SharedData.getBool(context, "INDIAN_USER");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.claimed_money_row_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ClaimedMoneyAdapter.MyViewHolder holder, final int position) {
        final ClaimedMoneyData modelList = claimedMoneyDataList.get(position);


        // Hides the divider under the last row only. With 5 items, position 4 has no line and
        // positions 0 to 3 show one. Both branches set the visibility because a holder can be
        // reused at another position.
        if (position == claimedMoneyDataList.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        // Only a gender of "m" or "M" gets the male placeholder. Null, empty or any other value
        // gets the female one. The placeholder shows while Glide loads the profile image.
        if (modelList.getGender() != null && modelList.getGender().equalsIgnoreCase("m")) {
            Glide.with(context).load(modelList.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(holder.userimage);
        } else {
            Glide.with(context).load(modelList.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(holder.userimage);
        }

        holder.orgnisationName.setText(modelList.getName());

        // The rupee branch passes the amount through intValue, which drops any fractional part
        // (150.75 would become 150), before Constant.getFormatedAmount. The dollar branch passes
        // the full value as a string to Constant.convertINRtoDollar. If either throws, the
        // exception is printed and the amount text is left unchanged.
        if (isIndian) {
            try {
                holder.orgnisationpoint.setText("\u20b9 " + Constant.getFormatedAmount(modelList.getAmount().intValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                holder.orgnisationpoint.setText("$ " + Constant.convertINRtoDollar(String.valueOf(modelList.getAmount())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return claimedMoneyDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView userimage;
        private AppCompatTextView orgnisationName;
        AutofitTextView orgnisationpoint;
        View view_line;

        public MyViewHolder(final View view) {
            super(view);

            // Each row's views are looked up once, when the row is inflated, so binding does not
            // search the row again.
            userimage = (CircleImageView) view.findViewById(R.id.userimage);
            orgnisationName = (AppCompatTextView) view.findViewById(R.id.orgnisationName);
            orgnisationpoint = (AutofitTextView) view.findViewById(R.id.orgnisationpoint);
            view_line = (View) view.findViewById(R.id.view_line);
        }
    }
}
