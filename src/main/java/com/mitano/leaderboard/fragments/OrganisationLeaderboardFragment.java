/*
 * Shows the organisation leaderboard and lets the user leave or join an organisation, call or
 * email support. On view creation it requests the leaderboard, and leaderInfoResponse either fills
 * the list through populateRecyclerViewNew1 or shows the rel_org panel instead. Leaving asks for
 * confirmation, then sends a join request with organisation id "0", and joinOrganisation handles
 * the reply. Joining opens another screen for a result, and onActivityResult reloads the
 * leaderboard when that screen reports success. The organisation id saved in SharedData under
 * "ORGANISATION_ID" links the two flows: the leave reply writes it and the next leaderboard
 * request reads it.
 */
package com.mitano.leaderboard.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.leaderboard.LeaderboardAdapter;
import com.mitano.model.leaderboard.LeaderBoardMainRequest;
import com.mitano.model.leaderboard.LeaderMainResponse;
import com.mitano.model.leaderboard.OrganisationLeaderboard;
import com.mitano.model.organisation.JoinOrganisationMainResponse;
import com.mitano.model.organisation.JoinOrganisationRequest;
import com.mitano.organisation.OrganisationActivity;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrganisationLeaderboardFragment extends BaseFragment {
    /**
     * Request code for the CALL_PHONE permission prompt, matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    @BindView(R.id.leave_orgnisation_tv)
    AppCompatTextView leave_orgnisation_tv;
    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;
    LeaderboardAdapter leaderboardAdapter;
    /**
     * Starts as an empty list. leaderInfoResponse may replace it with the list from the response,
     * so it does not always point at this same object.
     */
    List<OrganisationLeaderboard> organisationLeaderboardList = new ArrayList<>();
    private View orgView;
    /**
     * Result code for the join screen. onActivityResult only acts on results with this code.
     */
    private static final int JOIN_ORG_REQUEST_CODE = 5;
    @BindView(R.id.rel_org)
    RelativeLayout rel_org;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        orgView = inflater.inflate(R.layout.fragment_organisation_leaderboard, container, false);
        ButterKnife.bind(this, orgView);
        return orgView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the list scroll as part of its parent instead of scrolling on its own.
        leader_recycler_view.setNestedScrollingEnabled(false);
        // With no network the leaderboard is not requested and no message is shown, so the layout
        // keeps its default visibility.
        if (isNetworkConnected()) {
            getLeaderOrgWs();
        }

    }

    @OnClick({R.id.leave_orgnisation_tv, R.id.email_org_detail, R.id.call_org_detail, R.id.join_orgnisation_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leave_orgnisation_tv:
                // The confirmation text uses the name saved under "JOINORGANISATION_NAME". If
                // nothing is stored there, the dialog still shows, with whatever value SharedData
                // returns.
                leaveOrganisation(SharedData.getString(Objects.requireNonNull(getActivity()), "JOINORGANISATION_NAME"));
                break;
            case R.id.call_org_detail:
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:+15550100100"));
                // When the permission is missing, the call is not placed here. It is placed later
                // in onRequestPermissionsResult, once the user grants it.
                if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.email_org_detail:
                composeEmail(new String[]{"support@mail.example"}, "");
                break;
            case R.id.join_orgnisation_tv:
                Intent zomatoIntent = new Intent(getActivity(), OrganisationActivity.class);
                // The join screen's result comes back in onActivityResult with
                // JOIN_ORG_REQUEST_CODE.
                startActivityForResult(zomatoIntent, JOIN_ORG_REQUEST_CODE);
                slideLeftToRight();
                break;
        }
    }


    /**
     * Asks for confirmation before leaving. Only "Yes" reaches the network, and only when a
     * connection is available; otherwise the device vibrates and an error toast appears.
     */
    private void leaveOrganisation(String organisation_name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        builder.setMessage("Are you sure you want to leave" + " \" " + organisation_name + " \" " + "organization?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (isNetworkConnected()) {
                            leaveOrganisationWS();
                        } else {
                            vibrate();
                            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
                        }
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Leaves by calling the join endpoint with organisation id "0", so the reply has the join
     * response type and goes to joinOrganisation. A loading indicator is shown here and hidden in
     * both callbacks.
     */
    private void leaveOrganisationWS() {
        showLoading("");
        JoinOrganisationRequest mainRequest = new JoinOrganisationRequest();
        ApiHelper apiService = ApiClient.getClient(getActivity()).create(ApiHelper.class);

        // If reading the stored values throws, the error is only printed and the request is still
        // sent with whatever fields were set.
        try {
            mainRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID"));
            mainRequest.setOrganisationId("0");
            mainRequest.setImei(SharedData.getString(getActivity(), "IMEI"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiService.doServerJoinOrganisationApiCall(mainRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Hidden before the status check, so the indicator also goes away for non-200
                // replies and for replies with an empty body.
                hideLoading();
                // Any code other than 200 shows the HTTP reason phrase. A 200 reply with a null
                // body is ignored without feedback.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {

                            JoinOrganisationMainResponse mainResponse = gson.fromJson(response.body(), JoinOrganisationMainResponse.class);
                            joinOrganisation(mainResponse);
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getActivity());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Resources are read only while the fragment is attached, because getResources
                // would fail after it is detached. The vibration still happens either way.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
                hideLoading();
                vibrate();
            }
        });
    }



    /**
     * Handles the reply to the leave request. A status of "true", in any letter case, counts as
     * success: the leave button and list are hidden, the rel_org panel is shown, and the
     * organisation id returned by the server is stored for later leaderboard requests.
     */
    private void joinOrganisation(JoinOrganisationMainResponse response) {
        try {
            if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("true")) {
                vibrate();
                Constant.showSuccessToast("You left the organization", getActivity());
                leave_orgnisation_tv.setVisibility(View.GONE);
                leader_recycler_view.setVisibility(View.GONE);
                rel_org.setVisibility(View.VISIBLE);
                // getLeaderOrgWs reads this stored id, so the next leaderboard request uses the
                // organisation id the server returned.
                SharedData.saveString(Objects.requireNonNull(getActivity()), "ORGANISATION_ID", String.valueOf(response.getResponse().getOrganisationId()));
                if (organisationLeaderboardList != null && organisationLeaderboardList.size() > 0)
                    organisationLeaderboardList.clear();
                // The list is empty at this point, so populateRecyclerViewNew1 takes its empty
                // branch and hides the list and the leave button again.
                populateRecyclerViewNew1(organisationLeaderboardList);
            } else {
                vibrate();
                Constant.showErrorToast(response.getMsg(), getActivity());
                // On a failed leave, the leave button stays visible so the user can try again.
                leave_orgnisation_tv.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The "mailto:" URI has no address; the recipients come from EXTRA_EMAIL. If no app on the
     * device handles the intent, nothing happens and no message is shown.
     */
    public void composeEmail(String[] email, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, email);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (intent.resolveActivity(Objects.requireNonNull(getActivity()).getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Requests the leaderboard for the stored organisation, or for id "0" when no user id is
     * stored. Unlike the leave request, it shows no loading indicator.
     */
    private void getLeaderOrgWs() {
        LeaderBoardMainRequest mainRequest = new LeaderBoardMainRequest();
        ApiHelper apiService = ApiClient.getClient(getActivity()).create(ApiHelper.class);

        try {
            String userId = SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID");
            // An empty stored user id counts as no user, the same as null.
            if (userId != null && !userId.equalsIgnoreCase("")) {
                mainRequest.setOrganisationId(SharedData.getString(getActivity(), "ORGANISATION_ID"));
            } else {
                mainRequest.setOrganisationId("0");
            }

            mainRequest.setImei(SharedData.getString(getActivity(), "IMEI"));
            mainRequest.setUserid(SharedData.getString(getActivity(), "USER_ID"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiService.doServerLeaderboardApiCall(mainRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // As in the leave request, a 200 reply with a null body leaves the screen
                // unchanged.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            LeaderMainResponse mainResponse = gson.fromJson(response.body(), LeaderMainResponse.class);
                            leaderInfoResponse(mainResponse);
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getActivity());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
                vibrate();
            }
        });
    }


    /**
     * Only a status of "true", in any letter case, changes the screen; any other status leaves the
     * views as they are. The message saved under "LEADER_ORGANIZATION_TEXT" is stored before the
     * list is checked.
     */
    private void leaderInfoResponse(LeaderMainResponse mainResponse) {
        try {
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {

                SharedData.saveString(Objects.requireNonNull(getActivity()), "LEADER_ORGANIZATION_TEXT", mainResponse.getOrganisationLeaderboardMsg());

                // Clearing happens before any replacement. So when the response carries no
                // entries, the old rows are dropped and the else branch below shows the empty
                // panel. For example, a previous list of 5 rows and a reply with 0 rows ends with
                // the list hidden and rel_org shown.
                if (organisationLeaderboardList != null && organisationLeaderboardList.size() > 0)
                    organisationLeaderboardList.clear();

                if (mainResponse.getOrganisationLeaderboard() != null && mainResponse.getOrganisationLeaderboard().size() > 0) {
                    // Takes the response's own list object rather than copying its items. A later
                    // clear therefore empties that same list.
                    organisationLeaderboardList = mainResponse.getOrganisationLeaderboard();
                }


                if (organisationLeaderboardList != null && organisationLeaderboardList.size() > 0) {

                    leader_recycler_view.setVisibility(View.VISIBLE);
                    rel_org.setVisibility(View.GONE);

                    populateRecyclerViewNew1(organisationLeaderboardList);

                } else {
                    leader_recycler_view.setVisibility(View.GONE);
                    rel_org.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty list gets a new adapter and a vertical layout manager each time, and the list
     * and leave button are shown while the rel_org panel is hidden. A null or empty list shows
     * only the rel_org panel.
     */
    private void populateRecyclerViewNew1(List<OrganisationLeaderboard> leaderboardList) {


        if (leaderboardList != null && leaderboardList.size() > 0) {
            leaderboardAdapter = new LeaderboardAdapter(getActivity(), leaderboardList);
            leader_recycler_view.setAdapter(leaderboardAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            leaderboardAdapter.notifyDataSetChanged();
            leader_recycler_view.setVisibility(View.VISIBLE);
            leave_orgnisation_tv.setVisibility(View.VISIBLE);
            rel_org.setVisibility(View.GONE);
        } else {
            leader_recycler_view.setVisibility(View.GONE);
            leave_orgnisation_tv.setVisibility(View.GONE);
            rel_org.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Handles only the phone-call request. An empty grantResults array, which occurs when the
     * request is interrupted, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_CALL: {

                // Seeded with "granted" as the default. The loop then overwrites it with the
                // actual result whenever CALL_PHONE is among the returned permissions.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);

                if (grantResults.length > 0) {

                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);


                    // For example, permissions {CALL_PHONE} with grantResults {PERMISSION_DENIED}
                    // stores DENIED, so the code goes to the else branch.
                    if (perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+15550100100"));
                        startActivity(intent);

                    } else {
                        // When the system says a rationale should be shown, the user is asked
                        // again. Otherwise further prompts will not appear, so the user is pointed
                        // to the app settings instead.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(Objects.requireNonNull(getActivity()), Manifest.permission.CALL_PHONE))
                            showDialogOK(getResources().getString(R.string.some_req_permissions));
                        else {
                            explain(getResources().getString(R.string.open_settings));
                        }
                    }
                }
            }
        }
    }

    /**
     * Cannot be dismissed by tapping outside. Both buttons request CALL_PHONE again, so the flow
     * returns to onRequestPermissionsResult either way.
     */
    private void showDialogOK(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(
                getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                REQUEST_PHONE_CALL);
                    }
                });

        builder.setNegativeButton(
                getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                REQUEST_PHONE_CALL);
                    }
                });

        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing())
            alertDialog.show();
    }


    /**
     * Has only a confirm button and cannot be cancelled. Confirming opens this app's details page
     * in system settings as a new task and then finishes the host activity.
     */
    private void explain(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(
                getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", Objects.requireNonNull(getActivity()).getPackageName(), null);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(uri);
                        startActivity(intent);
                        Objects.requireNonNull(getActivity()).finish();
                    }
                });

        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing())
            alertDialog.show();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Anything other than RESULT_OK from the join screen is ignored. The leaderboard reloads
        // only when the "joined" extra equals "joined", in any letter case.
        if (requestCode == JOIN_ORG_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            String joint = data.getStringExtra("joined");
            if (joint != null && joint.equalsIgnoreCase("joined")) {
                if (isNetworkConnected()) {
                    getLeaderOrgWs();
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
                }
            }
        }
    }
}
