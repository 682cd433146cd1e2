package com.mitano.coinsdiamondhistory.fragments;

import com.mitano.R;
import com.mitano.coinsdiamondsconversion.model.CoinHistoryData;
import com.mitano.coinsdiamondsconversion.model.GetCoinsValueResponse;

import java.util.List;

/**
 * Diamonds tab of CoinsDiamondHistoryActivity: the diamond movements of the same coin history
 * call, or the empty state when there are none.
 */
public class HistoryDiamondsFragment extends HistoryCoinsFragment {

    @Override
    int layout() {
        return R.layout.fragment_history_diamonds;
    }

    @Override
    List<CoinHistoryData> entries(GetCoinsValueResponse response) {
        return response.getDiamondHistory();
    }
}
