package com.mitano.coinsdiamondhistory.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitano.R;
import com.mitano.base.BaseFragment;

/**
 * Diamonds tab of CoinsDiamondHistoryActivity. No endpoint returns a diamond history (the coin call,
 * doServerGetCoinsValue, gives only the balance and the conversion rate), so the page shows the
 * empty state.
 */
public class HistoryDiamondsFragment extends BaseFragment {
    @BindView(R.id.history_recycler_view)
    RecyclerView history_recycler_view;
    @BindView(R.id.no_data_found)
    LinearLayout no_data_found;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_diamonds, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        history_recycler_view.setVisibility(View.GONE);
        no_data_found.setVisibility(View.VISIBLE);
    }
}
