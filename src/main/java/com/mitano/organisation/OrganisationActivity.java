/*
 * Screen that loads organisations from the server, filters them by name as the user types, and
 * lets a logged-in user join one by entering its code. The reply from getOrganisationWs passes
 * through organisationInfoResponse to populateRecyclerViewNew, which builds the adapter. The
 * adapter calls openDialog for a tapped row. A valid code goes to JoinOrganisationWS and then
 * joinOrganisation, which stores the joined organisation in SharedData and reloads the list. The
 * list field, code_str and the SharedData keys USER_ID, ORGANISATION_ID and JOINORGANISATION_NAME
 * connect these steps.
 */
package com.mitano.organisation;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.callbacks.CallbackJoinOrgDialog;
import com.mitano.model.organisation.JoinOrganisationMainResponse;
import com.mitano.model.organisation.JoinOrganisationRequest;
import com.mitano.model.organisation.OrganisationMainResponse;
import com.mitano.model.organisation.OrganisationSubResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CallbackJoinOrgDialog so the adapter can hand a tapped row back through openDialog;
 * the adapter receives this activity through setCallback once the list has loaded.
 */
public class OrganisationActivity extends BaseActivity implements CallbackJoinOrgDialog {

    @BindView(R.id.organisation_recycler_view)
    RecyclerView organisation_recycler_view;

    @BindView(R.id.search_edt)
    AppCompatEditText search_edt;


    OrganisationAdapter adapter;
    /**
     * Full, unfiltered list from the last successful load, and the list that filter always
     * searches while the adapter may show only a subset. Each successful reply clears it, and a
     * reply that has entries replaces it.
     */
    List<OrganisationSubResponse> organisationSubResponseList = new ArrayList<OrganisationSubResponse>();
    /**
     * Join code typed into the dialog; cleared whenever a dialog opens, and sent to the server by
     * JoinOrganisationWS.
     */
    String code_str = "";
    private boolean joined = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organisation);
        // Must run before the load so organisation_recycler_view is bound when the reply arrives
        // and populates it.
        ButterKnife.bind(this);
        setAppBar();

        // When the screen starts offline it shows an error toast and loads nothing, so the list
        // stays empty.
        if (isNetworkConnected()) {
            getOrganisationWs();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), OrganisationActivity.this);
        }
    }

    /**
     * Turns on the up arrow, which reaches onOptionsItemSelected as android.R.id.home, and hides
     * the title; a missing action bar makes requireNonNull throw, and that is only logged.
     */
    private void setAppBar() {
        Toolbar toolbar = findViewById(R.id.toolbar_default);
        setSupportActionBar(toolbar);
        try {
            ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow ends the screen exactly as back does: RESULT_OK with a joined extra, then
        // finish.
        if (id == android.R.id.home) {
            Intent intent = new Intent();
            intent.putExtra("joined", "joined");
            setResult(Activity.RESULT_OK, intent);
            finish();
            slideRightToLeft();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does not call super. It always returns RESULT_OK with the extra joined set to the text
     * joined, whether or not a join took place, then finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("joined", "joined");
        setResult(Activity.RESULT_OK, intent);
        finish();
        slideRightToLeft();
    }

    @OnClick({R.id.search_edt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_edt:
                // The TextWatcher is attached from this click handler, so filtering through
                // afterTextChanged only starts once the field has been tapped.
                search_edt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Passes the whole current text; an empty string matches every name and so
                        // restores the full list.
                        filter(editable.toString());
                    }
                });
                break;
        }
    }

    /**
     * Case-insensitive substring match on organisation name over the full list; for example "ab"
     * keeps "Global Labs" and drops "Nova". If no adapter exists yet, the matches are built but
     * nothing is updated.
     */
    private void filter(String text) {
        List<OrganisationSubResponse> filterdNames = new ArrayList<>();
        for (OrganisationSubResponse s : organisationSubResponseList) {
            if (s.getOrganisationName().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s);
            }
        }
        if (adapter != null) {
            adapter.updateList(filterdNames);
        }
    }

    /**
     * Fetches the list asynchronously and hides the loader first in both callbacks. Only an HTTP
     * 200 with a body is parsed into OrganisationMainResponse. Parse errors are only logged, so a
     * malformed body leaves the previous list on screen. joinOrganisation also calls this to
     * refresh after a join.
     */
    private void getOrganisationWs() {
        showLoading("");
        ApiClient.getClient(OrganisationActivity.this).create(ApiHelper.class).doServerOrganisationApiCall().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            OrganisationMainResponse response1 = gson.fromJson(response.body(), OrganisationMainResponse.class);
                            organisationInfoResponse(response1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A non-200 status shows the HTTP reason text instead of a server message.
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * Success means a status equal to "true", ignoring case. A successful reply with no entries
     * clears the field but does not call populateRecyclerViewNew, so the adapter is not rebuilt.
     * Any other status shows the server's msg text.
     */
    private void organisationInfoResponse(OrganisationMainResponse response) {
        try {
            if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("true")) {
                if (organisationSubResponseList != null && organisationSubResponseList.size() > 0) {
                    organisationSubResponseList.clear();
                }

                if (response.getResponse() != null && response.getResponse().size() > 0) {
                    // Takes the reply's list object as the new full list, which filter then
                    // searches.
                    organisationSubResponseList = response.getResponse();
                    populateRecyclerViewNew();
                }
            } else {
                Constant.showErrorToast(response.getMsg(), OrganisationActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new adapter on every reload instead of updating the old one, so text already in
     * the search field is not applied to the new rows. The callback is set right after attaching,
     * so taps reach openDialog.
     */
    private void populateRecyclerViewNew() {
        if (organisationSubResponseList != null && organisationSubResponseList.size() > 0) {
            adapter = new OrganisationAdapter(OrganisationActivity.this, organisationSubResponseList);
            organisation_recycler_view.setAdapter(adapter);
            adapter.setCallback(this);
            organisation_recycler_view.setLayoutManager(new LinearLayoutManager(OrganisationActivity.this, RecyclerView.VERTICAL, false));
            adapter.notifyDataSetChanged();
            organisation_recycler_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the login prompt when USER_ID is null or empty. Otherwise it builds a dialog whose
     * content depends on ORGANISATION_ID. A positive id means the user has already joined an
     * organisation: the code field and join button are hidden and the stored name is shown. Zero
     * or less shows the join form for the tapped organisation.
     */
    @Override
    public void openDialog(OrganisationSubResponse organisationSubResponse) {
        Dialog dialog;
        code_str = "";
        String userId = SharedData.getString(OrganisationActivity.this, "USER_ID");
        if (userId != null && !userId.equalsIgnoreCase("")) {
            dialog = new Dialog(OrganisationActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.org_diaglog);
            AppCompatTextView join_tv = dialog.findViewById(R.id.join_tv);
            AppCompatTextView organisation_tv = dialog.findViewById(R.id.organisation_tv);
            AppCompatEditText code_edt = dialog.findViewById(R.id.code_edt);

            // Taken before the listener is created so the click handler joins the row this dialog
            // was opened for.
            int joinOrgId = organisationSubResponse.getId();
            String organisationId = SharedData.getString(OrganisationActivity.this, "ORGANISATION_ID");
            String organisationName = SharedData.getString(OrganisationActivity.this, "JOINORGANISATION_NAME");

            // A null ORGANISATION_ID skips both branches and keeps the layout's default views. A
            // non-numeric value makes parseInt throw; that is logged and also keeps the defaults.
            // For example, "7" hides the form and "0" shows it.
            if (organisationId != null) {
                try {
                    if (Integer.parseInt(organisationId) > 0) {
                        code_edt.setVisibility(View.GONE);
                        join_tv.setVisibility(View.GONE);
                        organisation_tv.setText(String.format("You already Joined %s", organisationName));
                    } else {
                        code_edt.setVisibility(View.VISIBLE);
                        join_tv.setVisibility(View.VISIBLE);
                        organisation_tv.setText(String.format("Join %s team with a code", organisationSubResponse.getOrganisationName()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            join_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    code_str = "";

                    // Trimmed so a code entered as " AB12 " still matches "AB12" below.
                    code_str = Objects.requireNonNull(code_edt.getText()).toString().trim();

                    if (code_str != null && !code_str.equalsIgnoreCase("")) {
                        // The typed code is saved as JOIN_CODE before it is checked, so a code
                        // that turns out wrong is stored as well.
                        SharedData.saveString(OrganisationActivity.this, "JOIN_CODE", code_str);
                    }

                    // Three outcomes. Empty input asks for a code. A code that is not exactly
                    // equal, case included, to the organisation's code shows invalid_code. A match
                    // starts the join if the device is online. The server receives the code again
                    // in JoinOrganisationWS.
                    if (code_edt != null && !code_str.equalsIgnoreCase("")) {
                        if (code_str.equals(organisationSubResponse.getOrganisationCode())) {
                            if (isNetworkConnected()) {
                                JoinOrganisationWS(dialog, joinOrgId);
                            } else {
                                vibrate();
                                Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                            }
                        } else {
                            vibrate();
                            Constant.showErrorToast(getResources().getString(R.string.invalid_code), getApplicationContext());
                        }
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.enter_company_code), getApplicationContext());
                    }
                }
            });
            dialog.show();
        } else {
            showDialogOK();
        }
    }

    /**
     * Non-cancelable login prompt that closes only through its OK button.
     */
    private void showDialogOK() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OrganisationActivity.this);
        alertDialogBuilder.setMessage(getResources().getString(R.string.login_to_join_group));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Builds the join request from USER_ID, the tapped organisation id sent as a string (12
     * becomes "12"), IMEI and code_str, then posts it. The dialog is passed along so that
     * joinOrganisation dismisses it only on success; every other outcome leaves it open for
     * another attempt.
     */
    private void JoinOrganisationWS(Dialog dialog, int joinOrgId) {
        showLoading("");
        JoinOrganisationRequest joinOrganisationRequest = new JoinOrganisationRequest();

        ApiHelper dataService = ApiClient.getClient(OrganisationActivity.this).create(ApiHelper.class);
        try {
            joinOrganisationRequest.setUserid(SharedData.getString(OrganisationActivity.this, "USER_ID"));
            joinOrganisationRequest.setOrganisationId(String.valueOf(joinOrgId));
            joinOrganisationRequest.setImei(SharedData.getString(OrganisationActivity.this, "IMEI"));
            joinOrganisationRequest.setOrganisationCode(code_str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dataService.doServerJoinOrganisationApiCall(joinOrganisationRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    joined = true;
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            JoinOrganisationMainResponse mainResponse = gson.fromJson(response.body(), JoinOrganisationMainResponse.class);
                            joinOrganisation(dialog, mainResponse, joinOrgId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * On a status of "true" it stores the joined id and name under ORGANISATION_ID and
     * JOINORGANISATION_NAME. openDialog reads these later: an id of 5 is stored as "5", parses as
     * positive and brings up the already-joined text. Any other status shows the server's msg
     * text.
     */
    private void joinOrganisation(Dialog dialog, JoinOrganisationMainResponse response, int joinOrgId) {

        try {
            if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("true")) {
                Constant.showSuccessToast("Successfully joined", OrganisationActivity.this);
                SharedData.saveString(OrganisationActivity.this, "ORGANISATION_ID", String.valueOf(response.getResponse().getOrganisationId()));
                SharedData.saveString(OrganisationActivity.this, "JOINORGANISATION_NAME", response.getResponse().getOrganisationName());
                // The reload request is asynchronous, so the dialog closes immediately while the
                // list refreshes in the background.
                getOrganisationWs();
                dialog.dismiss();
            } else {
                vibrate();
                Constant.showErrorToast(response.getMsg(), OrganisationActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
