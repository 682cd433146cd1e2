/*
 * A RecyclerView adapter that inflates menu_list_item rows and fills each row with a MenuListData
 * label and icon. When a row is tapped, it forwards that item's label and Class to the
 * MenuListCallBack. The list is held by reference, not copied. Changes made through it later
 * appear only after the adapter is notified. Row count always mirrors the list size.
 */
package com.mitano.toplist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;

import java.util.List;

public class TopMenuListAdapter extends RecyclerView.Adapter<TopMenuListAdapter.MyViewHolder> {

    private List<MenuListData> menuList;
    private Context mContext;
    private MenuListCallBack menuListCallBack;

    public TopMenuListAdapter(Context context, List<MenuListData> menuList, MenuListCallBack menuListCallBack) {
        this.menuList = menuList;
        this.mContext = context;
        this.menuListCallBack = menuListCallBack;

    }

    /**
     * Replaces the callback. Click listeners read this field at tap time, so rows that are already
     * bound use the new callback too.
     */
    public void setMenuListCallBack(MenuListCallBack menuListCallBack) {
        this.menuListCallBack = menuListCallBack;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView menu_List_text;
        AppCompatImageView menu_List_icon;
        RelativeLayout main_layout;

        MyViewHolder(View view) {
            super(view);
            menu_List_text = (AppCompatTextView) view.findViewById(R.id.menu_List_text);
            menu_List_icon = (AppCompatImageView) view.findViewById(R.id.menu_List_icon);
            main_layout = view.findViewById(R.id.main_layout);


        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener captures this exact item. Each rebind of a recycled
        // holder installs a fresh listener for the new position's item.
        final MenuListData menuListData = menuList.get(position);
        holder.menu_List_text.setText(menuListData.getMenu_list_item());
        holder.menu_List_icon.setImageDrawable(menuListData.getMenu_list_icon());

        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback must be non-null by the time any row is tapped. Both the
                // constructor and the setter can set it to null.
                menuListCallBack.setClasses(menuListData.getMenu_list_item(), menuListData.getClasses());
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows are inserted or moved before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
