/*
 * Binds each Contacts item to a row and gives each row a WhatsApp action. A tap on a row's
 * WhatsApp button builds an api.whatsapp.com send link to that contact's number, with the user's
 * prefix added when the number has no leading plus sign, and opens it in WhatsApp. The referral
 * code and user name in the message are fixed when the adapter is created. updatedList swaps the
 * whole list and redraws every row.
 */
package com.mitano.invite;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.utils.SharedData;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Shows contacts with a Mitano badge for existing users and a WhatsApp invite button for everyone
 * else.
 */
public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.MyViewCustomerHolder> {

    private Context ctx;
    private ArrayList<Contacts> arraylist = new ArrayList<>();
    private String refCode = "";
    /**
     * Shared by all rows and overwritten on each tap.
     */
    private String url = "";
    String username = "";

    public InviteAdapter(Context ctx, ArrayList<Contacts> arraylist, String refCode) {

        this.ctx = ctx;
        this.arraylist = arraylist;
        this.refCode = refCode;
        // Read once; a null name makes toUpperCase in the click handler throw inside its try, so
        // nothing opens.
        this.username = SharedData.getString(ctx, "USERNAME");
    }

    @Override
    public MyViewCustomerHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contactlist_row, parent, false);

        return new MyViewCustomerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewCustomerHolder holder, int position) {

        Contacts model = arraylist.get(position);

        // With a null phone the row shows the name and an empty number.
        holder.title.setText(model.getName());
        if (model.getPhone() != null) {

            String str = model.getPhone().trim();
            holder.phone.setText(str);
        } else {
            holder.phone.setText("");
        }


        if (model.isMitano()) {
            holder.mitanoIv.setVisibility(View.VISIBLE);
            holder.whatsappIv.setVisibility(View.GONE);
        } else {
            holder.mitanoIv.setVisibility(View.GONE);
            holder.whatsappIv.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind, replacing the one from the row's earlier item, so a
        // tap always uses the model bound at that moment.
        holder.whatsappIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNo = SharedData.getString(ctx, "PHONE_NUMBER");
                // country code prefix of the user's own number
                phoneNo = phoneNo.substring(0, phoneNo.length() - 10);

                try {
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    String text = "Invite a friend and both of you will get 1000 points\n----------\n"
                            + username.toUpperCase() + " has invited you to join Mitano!" + "\n----------\n"
                            + "Hey! I'am enjoying Mitano, an app that gives you free rewards, just for Walking. Join me using my code "
                            + refCode + " while you sign up and earn 1000 points.\n\n"
                            + "Android :- \n" + "https://play.google.com/store/apps/details?id=com.mitano&hl=en" + "\n\n"
                            + "iOS :- "
                            + "\n" + "https://itunes.apple.com/us/app/fit-india/id1453146216?ls=1&mt=8";
                    // URLEncoder encodes the spaces and line breaks of the text for the query
                    // string; a number without a leading plus is sent as the user's prefix
                    // followed by the stored number.
                    if (model.getPhone().startsWith("+")) {
                        url = "https://api.whatsapp.com/send?phone=" + model.getPhone() + "&text=" + URLEncoder.encode(text, "UTF-8");
                    } else {
                        url = "https://api.whatsapp.com/send?phone=" + phoneNo + model.getPhone() + "&text=" + URLEncoder.encode(text, "UTF-8");
                    }

                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.setData(Uri.parse(url));
                    // If nothing in the WhatsApp package handles the link, the tap does nothing.
                    if (sendIntent.resolveActivity(ctx.getPackageManager()) != null) {
                        ctx.startActivity(sendIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    /**
     * Replaces the list reference without copying it and redraws every row.
     */
    public void updatedList(ArrayList<Contacts> arraylist1) {
        this.arraylist = arraylist1;
        notifyDataSetChanged();
    }

    /**
     * Together with getItemViewType, each position becomes its own view type, so a row view is
     * reused only for the same position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewCustomerHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView title, phone;
        private AppCompatImageView mitanoIv, whatsappIv;
        public LinearLayout contact_select_layout;

        public MyViewCustomerHolder(View view) {
            super(view);
            contact_select_layout = view.findViewById(R.id.contact_select_layout);
            title = view.findViewById(R.id.name);
            phone = view.findViewById(R.id.no);
            mitanoIv = view.findViewById(R.id.mitanoIv);
            whatsappIv = view.findViewById(R.id.whatsappIv);
        }
    }
}
