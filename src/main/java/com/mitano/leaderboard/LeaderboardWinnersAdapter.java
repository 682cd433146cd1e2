/*
 * Binds WinnersLeaderboard rows to leader_item_winners views in a RecyclerView. Each row shows a
 * name, a prize amount rounded to hundredths, and either a profile image or a gender-based drawing
 * loaded with Glide. The row matching the USER_ID stored in SharedData at construction is
 * highlighted, and every other row is drawn plain.
 */
package com.mitano.leaderboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.model.leaderboard.WinnersLeaderboard;
import com.mitano.utils.SharedData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardWinnersAdapter extends RecyclerView.Adapter<LeaderboardWinnersAdapter.MyViewHolder> {

  Context mContext;
  /**
   * Holds the winner rows passed to the constructor; the reference is kept as it was given.
   */
  List<WinnersLeaderboard> globalLeaderboardList = new ArrayList<>();
  private String mUserID = "";

  public LeaderboardWinnersAdapter(Context mContext, List<WinnersLeaderboard> globalLeaderboardList) {
    this.globalLeaderboardList = globalLeaderboardList;
    this.mContext = mContext;
    // Read once; a later change to the stored user id does not affect rows bound by this adapter.
    mUserID = SharedData.getString(mContext, "USER_ID");
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.leader_item_winners, parent, false);
    return new MyViewHolder(view);
  }

  /**
   * Styling is set in every branch, so a recycled holder carries nothing over from the previous
   * row.
   */
  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    WinnersLeaderboard winnersLeaderboard = globalLeaderboardList.get(position);

    holder.orgnisationName.setText(String.valueOf(winnersLeaderboard.getName()));
    // amount rounded to two decimals
    double value = (int) Math.round(winnersLeaderboard.getAmount() * 100.0) / 100.0;
    // For an amount of 1234.567, the product 123456.7 rounds to 123457 and divides back to
    // 1234.57, which is shown after the currency sign. An amount of 50 shows as 50.0, because
    // valueOf prints a double without padding. The int cast keeps the result correct only for
    // amounts up to 21474836.47.
    holder.orgnisationpoint.setText(String.format("\u20b9%s", String.valueOf(value)));

    // Uses the same image rule as the prizes list: the profile URL when it is non-empty, otherwise
    // the male drawing for "M" in any case and the female drawing for any other or null gender.
    if (winnersLeaderboard.getProfileImg() != null
        && !winnersLeaderboard.getProfileImg().equalsIgnoreCase("")) {
      Glide.with(mContext)
          .load(winnersLeaderboard.getProfileImg())
          .apply(
              new RequestOptions()
                  .placeholder(R.color.placeholder).fitCenter()
          )
          .into(holder.userimage);
    } else {
      if (winnersLeaderboard.getGender() != null && winnersLeaderboard.getGender().equalsIgnoreCase("M")) {
        Glide.with(mContext)
            .load(R.drawable.male_art)
            .apply(
                new RequestOptions()
                    .placeholder(R.color.placeholder).fitCenter()
            )
            .into(holder.userimage);
      } else {
        Glide.with(mContext)
            .load(R.drawable.female_art)
            .apply(
                new RequestOptions()
                    .placeholder(R.color.placeholder).fitCenter()
            )
            .into(holder.userimage);
      }
    }

    // The highlight applies only when a user id is stored and it equals the row's user id as text,
    // ignoring case.
    if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
      if (mUserID.equalsIgnoreCase(String.valueOf(winnersLeaderboard.getUserid()))) {
        holder.main_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        holder.orgnisationName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // pointnumber only gets a color here; this adapter sets no text on it.
        holder.pointnumber.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        holder.orgnisationpoint.setBackgroundResource(R.drawable.leaderboard_item_white);
      } else {
        holder.main_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        holder.orgnisationName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        holder.pointnumber.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        holder.orgnisationpoint.setBackgroundResource(R.drawable.leaderboard_item);
      }
    } else {
      holder.main_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
      holder.orgnisationName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
      holder.pointnumber.setTextColor(ContextCompat.getColor(mContext, R.color.black));
      holder.orgnisationpoint.setBackgroundResource(R.drawable.leaderboard_item);
    }
  }

  @Override
  public int getItemCount() {
    return globalLeaderboardList.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Each position is its own view type, so a holder is recycled only into a row at the same
    // position.
    return position;
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView orgnisationName, orgnisationpoint, pointnumber;
    CircleImageView userimage;
    RelativeLayout main_item;

    /**
     * Finds the row's views once for each holder.
     */
    public MyViewHolder(View itemView) {
      super(itemView);
      orgnisationName = itemView.findViewById(R.id.orgnisationName);
      orgnisationpoint = itemView.findViewById(R.id.orgnisationpoint);
      pointnumber = itemView.findViewById(R.id.pointnumber);
      userimage = itemView.findViewById(R.id.userimage);
      main_item = itemView.findViewById(R.id.main_item);
    }
  }
}
