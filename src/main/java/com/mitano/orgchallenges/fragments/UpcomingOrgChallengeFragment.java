/*
 * Shows the user's upcoming organisation challenges, filters them by organisation name as the user
 * types, and lets the user join one. On view creation it fetches the list, marks each entry as
 * joined when its id appears among the user's joined org IDs, and gives the wrapped list to an
 * adapter that calls back into joinOrg. Joining runs as a chain: a stored premium flag check, then
 * a server premium check, a confirmation dialog, the join request, and a reload of the list. The
 * joinOrgId and organisationCode fields carry the chosen organisation across these asynchronous
 * steps.
 */
package com.mitano.orgchallenges.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.callbacks.CallbackJoinOrgChallenge;
import com.mitano.model.ecommerce.CheckMitanoCoinsRequest;
import com.mitano.orgchallenges.adapter.UpcomingOrganisationAdapter;
import com.mitano.orgchallenges.model.CheckPremiumUserResponse;
import com.mitano.orgchallenges.model.GetOrgChallengeListData;
import com.mitano.orgchallenges.model.GetOrgChallengeListMainResponse;
import com.mitano.orgchallenges.model.GetOrgChallengesListMainRequest;
import com.mitano.orgchallenges.model.JoinOrgChallengeMainRequest;
import com.mitano.orgchallenges.model.JoinOrgChallengeResponse;
import com.mitano.orgchallenges.model.OrgChallengeListModel;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.subscription.SubscriptionMainActivity;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingOrgChallengeFragment extends BaseFragment implements CallbackJoinOrgChallenge {

    /**
     * Filled by ButterKnife.bind in onCreateView, so these views are null before that call.
     */
    @BindView(R.id.no_challenges)
    AppCompatTextView no_challenges;
    @BindView(R.id.organisation_recycler_view)
    RecyclerView organisation_recycler_view;
    @BindView(R.id.search_edt)
    AppCompatEditText search_edt;

    String code_str = "";

    /**
     * Stays null until the first non-empty list arrives, which is why filter checks it before
     * updating.
     */
    UpcomingOrganisationAdapter upcomingChallengesAdapter = null;

    /**
     * Full list of entries, cleared and refilled on each successful load; filter builds its
     * narrowed copy from this list.
     */
    List<OrgChallengeListModel> orgChallengeListModelList = new ArrayList<>();

    /**
     * Organisation id and code picked in joinOrg, kept here until the confirmation dialog's Yes
     * button hands them to joinChallengesWS.
     */
    int joinOrgId = 0;
    String organisationCode = "";

    /**
     * Inflates with attachToRoot false, since the fragment manager attaches the view itself, then
     * binds the annotated fields to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        view = inflater.inflate(R.layout.fragment_upcoming_org_challenge, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Loads only when the network is available; otherwise it vibrates and shows a toast, and the
     * list stays empty. The text watcher is added either way, so typing filters whatever has
     * loaded.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isNetworkConnected()) {
            upcomingChallengesWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }

        search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Filters after every edit; an empty string matches every entry because contains("")
            // is true, so clearing the box restores the full list.
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                filter(text);
            }
        });

    }

    /**
     * Case-insensitive substring match on the organisation name: both sides are lowercased, so
     * "run" matches "City Runners". The same model objects are reused, so joined flags carry over
     * into the filtered list. Does nothing if no adapter exists yet.
     */
    private void filter(String text) {

        List<OrgChallengeListModel> orgChallengeListModelList1 = new ArrayList<>();
        for (OrgChallengeListModel item : orgChallengeListModelList) {
            if (item.getGetOrgChallengeListData().getOrgName().toLowerCase().contains(text.toLowerCase())) {
                orgChallengeListModelList1.add(item);
            }
        }

        if (upcomingChallengesAdapter != null) {
            upcomingChallengesAdapter.updateList(orgChallengeListModelList1);
        }
    }

    /**
     * Asks for organisations with orgstatus 0 for the stored user id, parses the raw JSON with
     * Gson and passes it to getOrgResponse. A non-200 code shows the response message; a network
     * failure only hides the loader.
     */
    private void upcomingChallengesWS() {

        showLoading("");

        GetOrgChallengesListMainRequest getOrgChallengesListMainRequest = new GetOrgChallengesListMainRequest();
        ApiHelper api = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        // If filling the request throws, for example when requireNonNull finds no activity, the
        // trace is printed and the request is still sent with whatever fields were set.
        try {
            getOrgChallengesListMainRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID"));
            getOrgChallengesListMainRequest.setOrgstatus(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = api.doUpcomingOrgChallenges(getOrgChallengesListMainRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                hideLoading();
                // The code is compared as a string, so only exactly 200 counts as success; 201 or
                // 204 go to the error branch.
                String requestCode = String.valueOf(response.code());
                if (requestCode.equalsIgnoreCase("200")) {
                    // A 200 response with a null body does nothing further; the loader is already
                    // hidden.
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            GetOrgChallengeListMainResponse getOrgChallengeListMainResponse = gson.fromJson(response.body(), GetOrgChallengeListMainResponse.class);
                            getOrgResponse(getOrgChallengeListMainResponse);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getActivity());
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Needs a status of "true" (any case) and a non-empty data list; in every other case it shows
     * the empty-state text and hides the list. Parsing or view errors are caught and printed.
     */
    private void getOrgResponse(GetOrgChallengeListMainResponse getOrgChallengeListMainResponse) {

        try {
            if (getOrgChallengeListMainResponse.getStatus() != null && getOrgChallengeListMainResponse.getStatus().equalsIgnoreCase("true")) {
                if (getOrgChallengeListMainResponse.getData() != null && getOrgChallengeListMainResponse.getData().size() > 0) {

                    // Clearing before refilling keeps a reload after a join from duplicating
                    // entries.
                    if (orgChallengeListModelList != null && orgChallengeListModelList.size() > 0) {
                        orgChallengeListModelList.clear();
                    }

                    if (getOrgChallengeListMainResponse.getUserData() != null && getOrgChallengeListMainResponse.getUserData().size() > 0) {
                        // Joined org IDs arrive as strings while list ids are ints, so each id is
                        // turned into a string before lookup. Example: user IDs ["4","9"] with
                        // list ids 4 and 7 gives flags true and false.
                        List<String> strings = new ArrayList<>();
                        for (int i = 0; i < getOrgChallengeListMainResponse.getUserData().size(); i++) {
                            strings.add(getOrgChallengeListMainResponse.getUserData().get(i).getOrgID());
                        }

                        // mark the organisations the user has already joined
                        for (int i = 0; i < getOrgChallengeListMainResponse.getData().size(); i++) {
                            GetOrgChallengeListData getOrgChallengeListData = getOrgChallengeListMainResponse.getData().get(i);
                            int orgid = getOrgChallengeListData.getId();

                            boolean flag = strings.contains(String.valueOf(orgid));

                            orgChallengeListModelList.add(new OrgChallengeListModel(flag, getOrgChallengeListData));
                        }
                    } else {
                        // With no user data, every entry is marked not joined.
                        for (int j = 0; j < getOrgChallengeListMainResponse.getData().size(); j++) {
                            orgChallengeListModelList.add(new OrgChallengeListModel(false, getOrgChallengeListMainResponse.getData().get(j)));
                        }
                    }

                    // Runs on every successful load, so a new adapter replaces the old one and any
                    // text already in the search box is not applied to the new list.
                    setActualChallengesData(orgChallengeListModelList);

                } else {
                    no_challenges.setVisibility(View.VISIBLE);
                    organisation_recycler_view.setVisibility(View.GONE);
                }
            } else {
                no_challenges.setVisibility(View.VISIBLE);
                organisation_recycler_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter on the given list and registers this fragment as its join callback, so
     * row actions reach joinOrg. It then sets a vertical layout and swaps the empty-state text for
     * the list.
     */
    private void setActualChallengesData(List<OrgChallengeListModel> orgChallengeListModelList) {
        upcomingChallengesAdapter = new UpcomingOrganisationAdapter(getActivity(), orgChallengeListModelList);
        upcomingChallengesAdapter.setCallbackJoinOrgChallenge(this);
        organisation_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        organisation_recycler_view.setAdapter(upcomingChallengesAdapter);
        organisation_recycler_view.setVisibility(View.VISIBLE);
        no_challenges.setVisibility(View.GONE);
    }

    /**
     * Called by the adapter for a tapped row. Users whose stored PREMIUM_USER flag is not "1" get
     * a dialog offering the subscription screen. Premium users who already joined see an info
     * dialog; otherwise the organisation's id and code are stored and the server premium check
     * starts.
     */
    @Override
    public void joinOrg(OrgChallengeListModel orgChallengeListModel) {
        String buy_premium_str = SharedData.getString(Objects.requireNonNull(getActivity()), "PREMIUM_USER");
        if (buy_premium_str != null && buy_premium_str.equalsIgnoreCase("1")) {
            String orgName = orgChallengeListModel.getGetOrgChallengeListData().getOrgName();
            if (orgChallengeListModel.isJoined()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
                builder.setMessage("You already joined " + orgName);
                builder.setCancelable(false);
                builder.setPositiveButton(
                        "Okay",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else {
                // Kept in fields rather than passed along because they must outlive two
                // asynchronous steps, the server check and the dialog click.
                joinOrgId = orgChallengeListModel.getGetOrgChallengeListData().getId();
                organisationCode = orgChallengeListModel.getGetOrgChallengeListData().getOrgCode();
                // Without a connection the chosen id and code stay stored, but nothing else
                // happens until the user taps again.
                if (isNetworkConnected()) {
                    checPremiumWS();
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
                }
            }
        } else {
            AlertDialog.Builder alertbox = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
            alertbox.setTitle("Bonus Challenge");
            alertbox.setIcon(R.mipmap.ic_launcher);
            alertbox.setMessage("To join bonus challenges, you need to be a premium user?");
            alertbox.setCancelable(false);
            // Logs the ClickOnSubscriptions event, opens the subscription screen, then plays the
            // slide transition.
            alertbox.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.cancel();

                    facebookAnalytics("ClickOnSubscriptions");
                    Intent subscriptionActivity = new Intent(getActivity(), SubscriptionMainActivity.class);
                    startActivity(subscriptionActivity);
                    slideLeftToRight();
                }
            });

            // Dismisses only; no event is logged and the stored id and code are left unchanged.
            alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            // display the alert box
            alertbox.create().show();
        }
    }

    /**
     * Creates a new logger for the host activity on each call and logs the event name with no
     * parameters.
     */
    public void facebookAnalytics(String eventId) {
        AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
        logger.logEvent(eventId);
    }

    /**
     * Sends user id, organisation id and organisation code; a 200 response with a body is parsed
     * and passed to getJoinOrgResponse. Errors are handled as in the list request.
     */
    private void joinChallengesWS(int joinOrgId, String organisationCode) {

        showLoading("");

        JoinOrgChallengeMainRequest joinOrgChallengeMainRequest = new JoinOrgChallengeMainRequest();
        ApiHelper api = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        try {
            joinOrgChallengeMainRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID"));
            joinOrgChallengeMainRequest.setOrgID(joinOrgId);
            joinOrgChallengeMainRequest.setOrgCode(organisationCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request is built even if filling it failed, so a missing user id still reaches the
        // server as whatever the field held.
        Call<JsonElement> call = api.doJoinUpcomingOrgChallenges(joinOrgChallengeMainRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                hideLoading();
                String requestCode = String.valueOf(response.code());
                if (requestCode.equalsIgnoreCase("200")) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            JoinOrgChallengeResponse joinOrgChallengeResponse = gson.fromJson(response.body(), JoinOrgChallengeResponse.class);
                            getJoinOrgResponse(joinOrgChallengeResponse);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getActivity());
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * On a "true" status it reloads the whole list from the server, so the joined flag comes from
     * fresh user data rather than being set locally. Any other status shows the server's message.
     */
    private void getJoinOrgResponse(JoinOrgChallengeResponse joinOrgChallengeResponse) {
        try {
            if (joinOrgChallengeResponse.getStatus() != null && joinOrgChallengeResponse.getStatus().equalsIgnoreCase("true")) {
                if (isNetworkConnected()) {
                    upcomingChallengesWS();
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
                }
            } else {
                vibrate();
                Constant.showErrorToast(joinOrgChallengeResponse.getMessage(), getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server whether the user is premium, sending a coins request that carries only the
     * user id. Unlike the other two requests, a network failure here also vibrates and shows a
     * generic error toast.
     */
    private void checPremiumWS() {

        showLoading("");

        CheckMitanoCoinsRequest checkMitanoCoinsRequest = new CheckMitanoCoinsRequest();
        ApiHelper api = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        try {
            checkMitanoCoinsRequest.setUserid(SharedData.getString(getActivity(), "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = api.doServerCheckPremium(checkMitanoCoinsRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                hideLoading();
                String requestCode = String.valueOf(response.code());
                if (requestCode.equalsIgnoreCase("200")) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            CheckPremiumUserResponse checkPremiumUserResponse = gson.fromJson(response.body(),
                                    CheckPremiumUserResponse.class);
                            checkPremiumResponse(checkPremiumUserResponse);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getActivity());
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // getResources throws IllegalStateException when the fragment is not attached, so
                // the toast is shown only while it is added.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
                vibrate();
                hideLoading();
            }
        });
    }

    /**
     * Server-confirmed premium users get a confirmation dialog whose Yes button joins with the id
     * and code stored by joinOrg. A status other than "true" shows the server's message instead.
     */
    private void checkPremiumResponse(CheckPremiumUserResponse checkPremiumUserResponse) {
        try {
            if (checkPremiumUserResponse.getStatus() != null && checkPremiumUserResponse.getStatus().equalsIgnoreCase("true")) {
                AlertDialog.Builder alertbox = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
                alertbox.setTitle("Bonus Challenge");
                alertbox.setIcon(R.mipmap.ic_launcher);
                alertbox.setMessage("Are you sure, you want to join this challenge?");
                alertbox.setCancelable(false);
                alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.cancel();
                        // Checked again because the dialog can stay open while the connection
                        // drops.
                        if (isNetworkConnected()) {
                            joinChallengesWS(joinOrgId, organisationCode);
                        } else {
                            vibrate();
                            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
                        }
                    }
                });

                alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                // display the alert box
                alertbox.create().show();

            } else {
                vibrate();
                Constant.showErrorToast(checkPremiumUserResponse.getMessage(), getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
