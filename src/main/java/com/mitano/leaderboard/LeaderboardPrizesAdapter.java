/*
 * Binds a list of GlobalLeaderboard rows to leader_item views in a RecyclerView. Each row shows
 * the rank, name and total league points, and loads either the profile image or a gender-based
 * drawing with Glide. The row whose user id matches the USER_ID read from SharedData when the
 * adapter is built is highlighted, and every other row is drawn plain.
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
import com.mitano.model.leaderboard.GlobalLeaderboard;
import com.mitano.utils.SharedData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardPrizesAdapter extends RecyclerView.Adapter<LeaderboardPrizesAdapter.MyViewHolder> {

  Context mContext;
  /**
   * Replaced by the list passed to the constructor; the adapter keeps that reference, so later
   * changes to the list show once the adapter is notified.
   */
  List<GlobalLeaderboard> globalLeaderboardList = new ArrayList<>();
  private String mUserID = "";

  public LeaderboardPrizesAdapter(Context mContext, List<GlobalLeaderboard> globalLeaderboardList) {
    this.globalLeaderboardList = globalLeaderboardList;
    this.mContext = mContext;
    // Read once here; a user id saved after construction is not seen by this adapter.
    mUserID = SharedData.getString(mContext, "USER_ID");
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.leader_item, parent, false);
    return new MyViewHolder(view);
  }

  /**
   * Every branch sets the image, the background and the text colors, so a reused holder never
   * keeps the previous row's styling.
   */
  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    GlobalLeaderboard globalLeaderboard = globalLeaderboardList.get(position);

    // valueOf turns each value into text; a null object shows as the word null.
    holder.pointnumber.setText(String.valueOf(globalLeaderboard.getRank()));
    holder.orgnisationName.setText(String.valueOf(globalLeaderboard.getName()));
    holder.orgnisationpoint.setText(String.valueOf(globalLeaderboard.getLeaguetotalpoint()));

    // A non-empty profile URL is loaded. Otherwise gender "M", in any case, gives the male
    // drawing, and any other value, null included, gives the female one. Each load shows a
    // placeholder color while it runs.
    if (globalLeaderboard.getProfileImg() != null
        && !globalLeaderboard.getProfileImg().equalsIgnoreCase("")) {
      Glide.with(mContext)
          .load(globalLeaderboard.getProfileImg())
          .apply(
              new RequestOptions()
                  .placeholder(R.color.placeholder).fitCenter()
          )
          .into(holder.userimage);
    } else {
      if (globalLeaderboard.getGender() != null && globalLeaderboard.getGender().equalsIgnoreCase("M")) {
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

    // With no stored user id, every row gets the plain style.
    if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
      // The row's user id is turned into text and compared ignoring case. For a stored "42" and a
      // row userid of 42, the row gets the primary background, white name and rank text, and the
      // white points background.
      if (mUserID.equalsIgnoreCase(String.valueOf(globalLeaderboard.getUserid()))) {
        holder.main_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        holder.orgnisationName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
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
    // Returning the position gives each row its own view type, so a holder is recycled only into a
    // row at the same position, and onCreateViewHolder runs for each new position.
    return position;
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView orgnisationName, orgnisationpoint, pointnumber;
    CircleImageView userimage;
    RelativeLayout main_item;

    /**
     * Looks up the row's views once, so binding does not search the layout again.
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
