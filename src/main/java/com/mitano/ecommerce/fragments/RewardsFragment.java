/*
 * Lists the products the user can redeem, reloading them from the server on each resume behind a
 * loading indicator. mitanoItemsWS sends the user id and IMEI, parses an HTTP 200 reply with Gson
 * and passes it to ecommerceList, which keeps the product list and hands the reply's claim entries
 * to setMitanoItems. That method turns the claim entries into the ids list and installs a new
 * adapter. openEcommerce, registered as the adapter's click callback, uses the same ids to reject
 * claimed products before opening the details screen.
 */
package com.mitano.ecommerce.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.callbacks.CallbackEcommerceClick;
import com.mitano.ecommerce.EcommerceDetailsActivityNew;
import com.mitano.ecommerce.adapter.EcommerListAdapterNew;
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

@SuppressLint("NonConstantResourceId")
public class RewardsFragment extends BaseFragment implements CallbackEcommerceClick {

    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;

    @BindView(R.id.no_items)
    LinearLayout no_items;

    /**
     * Products currently shown; reassigned to the list returned by each successful reply.
     */
    private List<EcommerceListData> ecommerceListDataList = new ArrayList<>();

    EcommerListAdapterNew ecommerListAdapter = null;

    /**
     * Claimed product ids parsed in setMitanoItems; openEcommerce rejects taps on any id in this
     * list.
     */
    List<Integer> ids = new ArrayList<>();

    public RewardsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, so the list reloads after coming back from the details screen;
        // offline, it vibrates and shows the internet_available message instead.
        if (isNetworkConnected()) {
            mitanoItemsWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available),
                    getActivity());
        }
    }

    private void mitanoItemsWS() {
        showLoading("");

        EcommerceListRequest ecommerceListRequest = new EcommerceListRequest();

        ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);

        try {
            ecommerceListRequest.setUserid(SharedData.getString(getActivity(), "USER_ID"));
            ecommerceListRequest.setImei(SharedData.getString(getActivity(), "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiHelper.doEcommerceList(ecommerceListRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            EcommerceListMainResponse response2;
                            Gson gson = new Gson();
                            response2 = gson.fromJson(response.body(), EcommerceListMainResponse.class);
                            ecommerceList(response2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached after every branch above, so a non-200 status or a parse error still
                // dismisses the loader.
                hideLoading();
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // getResources needs the fragment attached to an activity, so the toast is skipped
                // once it is detached; the vibration and hideLoading still run.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong),
                            getActivity());
                }
                vibrate();
                hideLoading();
            }
        });
    }

    /**
     * Products are shown only when status is "true" ignoring case, the result is non-null and the
     * product list is non-empty; each failed condition shows no_items instead. The claim list is
     * passed on only in the success case.
     */
    private void ecommerceList(EcommerceListMainResponse response2) {
        try {
            if (response2.getStatus() != null && response2.getStatus().equalsIgnoreCase("true")) {
                if (response2.getResult() != null) {
                    if (ecommerceListDataList != null && ecommerceListDataList.size() > 0) {
                        ecommerceListDataList.clear();
                    }
                    // A null product list in the result is stored as null here, and the next check
                    // treats it as empty.
                    ecommerceListDataList = response2.getResult().getResultProduct();
                    if (ecommerceListDataList != null && ecommerceListDataList.size() > 0) {
                        setMitanoItems(response2.getResult().getClaimIDSList());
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
            e.printStackTrace();
        }
    }

    /**
     * ids is rebuilt on every load so stale claims do not linger; only the first ClaimIDS entry is
     * read.
     */
    private void setMitanoItems(List<ClaimIDS> claimIDS) {
        if (ids != null && ids.size() > 0) {
            ids.clear();
        }
        if (claimIDS != null && claimIDS.size() > 0) {
            // Claimed item ids arrive as one comma-separated string
            String challengesIDS = claimIDS.get(0).getItemId();
            // StringTokenizer drops empty tokens, so "4,,9" gives [4, 9] and "4,9,12" gives [4, 9,
            // 12]. A token with spaces or letters makes parseInt throw NumberFormatException, and
            // a null item id makes the tokenizer throw; either one reaches ecommerceList's catch,
            // which logs it and skips installing the adapter.
            StringTokenizer st = new StringTokenizer(challengesIDS, ",");
            while (st.hasMoreTokens()) {
                String str = st.nextToken();
                int position = Integer.parseInt(str);
                ids.add(position);
            }
        }

        // A fresh adapter receives the product list and ids on every load, replacing any previous
        // one.
        ecommerListAdapter = new EcommerListAdapterNew(ecommerceListDataList, ids, getActivity());
        ecommerListAdapter.setCallbackEcommerceClick(this);
        recycler_list.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        recycler_list.setAdapter(ecommerListAdapter);
        no_items.setVisibility(View.GONE);
        recycler_list.setVisibility(View.VISIBLE);
    }

    /**
     * Checks run in order: a claimed id shows an error toast; otherwise a product with zero redeem
     * points only shows a "Coming soon" toast; any other product opens EcommerceDetailsActivityNew
     * with the item under the extra key ECOMMERCE. With ids [4, 9], product 9 is rejected, while
     * product 5 with 0 points shows the toast.
     */
    @Override
    public void openEcommerce(EcommerceListData ecommerceListData) {
        // An empty ids list skips the claimed check; the else branch repeats the same points test.
        if (ids != null && ids.size() > 0) {
            if (ids.contains(ecommerceListData.getId())) {
                vibrate();
                Constant.showErrorToast("You already claimed this product. Please claim another product!",
                        getActivity());
            } else {
                if (ecommerceListData.getRedeemPoints() == 0) {
                    vibrate();
                    Constant.showSuccessToast("Coming soon", getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), EcommerceDetailsActivityNew.class);
                    intent.putExtra("ECOMMERCE", ecommerceListData);
                    startActivity(intent);
                    slideLeftToRight();
                }
            }
        } else {
            if (ecommerceListData.getRedeemPoints() == 0) {
                vibrate();
                Constant.showSuccessToast("Coming soon", getActivity());
            } else {
                Intent intent = new Intent(getActivity(), EcommerceDetailsActivityNew.class);
                intent.putExtra("ECOMMERCE", ecommerceListData);
                startActivity(intent);
                slideLeftToRight();
            }
        }
    }
}
