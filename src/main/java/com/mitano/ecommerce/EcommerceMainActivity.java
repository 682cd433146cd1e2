/*
 * Lists reward items fetched from the server and marks which ones the user has already claimed.
 * Every onResume, with a network connection, sends the stored user id and IMEI, parses the JSON
 * reply into a response object, then either fills the list or shows the empty-state text. The
 * claimed ids arrive as a comma-separated string that setMitanoItems parses into ids, which both
 * the adapter and openEcommerce read. Tapping an item goes through the CallbackEcommerceClick
 * callback: a claimed item or one with zero redeem points shows a toast; any other opens the
 * details screen with the item attached.
 */
package com.mitano.ecommerce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.callbacks.CallbackEcommerceClick;
import com.mitano.ecommerce.adapter.EcommerListAdapter;
import com.mitano.model.claimrewards.ClaimIDS;
import com.mitano.model.ecommerce.EcommerceListData;
import com.mitano.model.ecommerce.EcommerceListMainResponse;
import com.mitano.model.ecommerce.EcommerceListRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * EcommerceMainActivity.java
 * This class used for
 *  ->MITANO Items has been list downs here.
 *  -> History of users mitano items.
 */
public class EcommerceMainActivity extends BaseActivity implements CallbackEcommerceClick {
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.no_items)
    AppCompatTextView no_items;
    @BindView(R.id.history)
    AppCompatTextView history;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    /**
     * Replaced wholesale by each successful response, not appended to.
     */
    private List<EcommerceListData> ecommerceListDataList = new ArrayList<>();
    /**
     * Rebuilt in setMitanoItems on every successful fetch; null until the first one.
     */
    EcommerListAdapter ecommerListAdapter = null;
    /**
     * Claimed item ids, shared by the adapter and openEcommerce; refilled on each fetch.
     */
    List<Integer> ids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_main);
        // Binding must follow setContentView so the views can be found.
        ButterKnife.bind(this);

        header_text.setText("Global Rewards");
        if (ecommerceListDataList != null && ecommerceListDataList.size() > 0) {
            ecommerceListDataList.clear();
        }
    }

    /**
     * Both ids come here; the switch tells the history link and the back view apart.
     */
    @OnClick({R.id.history, R.id.join_back_view})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.history:
//                Opening Activity for indicating history of mitano items.
                openActivity(this, EcommerceHistoryActivity.class, false, false);
                slideLeftToRight();
                break;
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
        }
    }

    /**
     * Fetching in onResume rather than onCreate reloads the list each time the user comes back,
     * e.g. after claiming on the details screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isNetworkConnected()) {
            mitanoItemsWS();
        } else {
            // Offline: nothing is fetched and the previous list, if any, stays on screen.
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), EcommerceMainActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    /**
     * Shows the loader, builds the request and sends it asynchronously; every callback path below
     * hides the loader again.
     */
    private void mitanoItemsWS() {
        showLoading("");
        EcommerceListRequest ecommerceListRequest = new EcommerceListRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        // If reading the stored values fails, the error is only printed and the request goes out
        // without them.
        try {
            ecommerceListRequest.setUserid(SharedData.getString(this, "USER_ID"));
            ecommerceListRequest.setImei(SharedData.getString(this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> jsonElementCall = apiHelper.doEcommerceList(ecommerceListRequest);
        // Retrofit delivers these callbacks on the Android main thread, so they can touch views
        // directly.
        jsonElementCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only a 200 with a body is parsed; any other code just hides the loader and
                // leaves the current list unchanged.
                if (response.code() == 200 && response.body() != null) {
                    Gson gson = new Gson();
                    try {
                        EcommerceListMainResponse ecommerceListMainResponse = gson.fromJson(response.body(), EcommerceListMainResponse.class);

                        ecommerceList(ecommerceListMainResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached after both success and caught failure, so the loader never stays up
                // after a response.
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
//                Show error message
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                // Network failure path: error toast, vibration, and the loader is hidden.
                vibrate();
                hideLoading();
            }
        });
    }

//    Here, we set the ecommerce list response. (ecommerces list data)
    private void ecommerceList(EcommerceListMainResponse ecommerceListMainResponse) {
        try {
            // The status string is compared case-insensitively, so "TRUE" also counts as success;
            // null or anything else shows the empty state.
            if (ecommerceListMainResponse.getStatus() != null && ecommerceListMainResponse.getStatus().equalsIgnoreCase("true")) {
                if (ecommerceListMainResponse.getResult() != null) {

                    // The old list is emptied and the old adapter notified before the reference is
                    // swapped below.
                    if (ecommerceListDataList != null && ecommerceListDataList.size() > 0) {
                        ecommerceListDataList.clear();
                        if (ecommerListAdapter != null) {
                            ecommerListAdapter.notifyDataSetChanged();
                        }
                    }
//                    Get list from sub response
                    ecommerceListDataList = ecommerceListMainResponse.getResult().getResultProduct();
                    // An empty or null product list shows no_items instead of building an adapter.
                    if (ecommerceListDataList != null && ecommerceListDataList.size() > 0) {
                        setMitanoItems(ecommerceListMainResponse.getResult().getClaimIDSList());
                    } else {
                        no_items.setVisibility(View.VISIBLE);
                        recycler_list.setVisibility(View.GONE);
                    }
                } else {
                    no_items.setVisibility(View.VISIBLE);
                    recycler_list.setVisibility(View.GONE);
                }
            } else {
                no_items.setVisibility(View.VISIBLE);
                recycler_list.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception in this chain, including a bad id in setMitanoItems, ends in the empty
            // state.
            e.printStackTrace();
            no_items.setVisibility(View.VISIBLE);
            recycler_list.setVisibility(View.GONE);
        }
    }

    //    This method used for plot ecommerce list
    private void setMitanoItems(List<ClaimIDS> resultProductClaimAID) {
        // Cleared first so ids from a previous fetch do not linger.
        if (ids != null && ids.size() > 0) {
            ids.clear();
        }

        // Only the first ClaimIDS entry is read; its item id string is split on commas.
        if (resultProductClaimAID != null && resultProductClaimAID.size() > 0) {
//          Convert comma separated claimed item ids
            StringTokenizer tokenizer = new StringTokenizer(resultProductClaimAID.get(0).getItemId(), ",");
            while (tokenizer.hasMoreTokens()) {
                String s = tokenizer.nextToken();
                // For example "3,7,12" gives 3, 7 and 12; a token such as " 7" makes
                // Integer.valueOf throw, which ecommerceList catches and turns into the empty
                // state.
                ids.add(Integer.valueOf(s));
            }
        }
        // A new adapter per fetch, given the current products and claimed ids.
        ecommerListAdapter = new EcommerListAdapter(ecommerceListDataList, this.ids, this);
        ecommerListAdapter.setCallbackEcommerceClick(this);
        recycler_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler_list.setAdapter(ecommerListAdapter);
        // Shows the list only after the adapter is set, replacing any earlier empty state.
        no_items.setVisibility(View.GONE);
        recycler_list.setVisibility(View.VISIBLE);
    }

    @Override
    public void openEcommerce(EcommerceListData ecommerceListData) {
        if (ids != null && ids.size() > 0) {
//            item_id comaparing
            boolean statuc = ids.contains(ecommerceListData.getId());
            if (statuc) {
                vibrate();
                Constant.showErrorToast("You already claimed this product. Please claim another product!", EcommerceMainActivity.this);
            } else {
                // Zero redeem points shows a toast and opens nothing.
                if (ecommerceListData.getRedeemPoints() == 0) {
                    vibrate();
                    Constant.showSuccessToast("Coming soon", EcommerceMainActivity.this);
                } else {
                    Intent intent = new Intent(this, EcommerceDetailsActivity.class);
                    // The whole item goes to the details screen under the key "ECOMMERCE".
                    intent.putExtra("ECOMMERCE", ecommerceListData);
                    startActivity(intent);
                    slideLeftToRight();
                }
            }
        } else {
//            No claimed items yet
            if (ecommerceListData.getRedeemPoints() == 0) {
                // With no claimed ids, only the redeem-points check decides, with the same
                // outcomes as above.
                vibrate();
                Constant.showSuccessToast("Coming soon", EcommerceMainActivity.this);
            } else {
                Intent intent = new Intent(this, EcommerceDetailsActivity.class);
                intent.putExtra("ECOMMERCE", ecommerceListData);
                startActivity(intent);
                slideLeftToRight();
            }
        }
    }
}
