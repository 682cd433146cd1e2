/*
 * Lets the user manage a profile's list of diseases: a searchable list of every disease with check
 * marks, and a wrapping row of chips for the ones chosen. The full list is fetched from the
 * server, and names saved earlier under the "DISEASE" key mark matching entries as selected.
 * canceldiseaseModelList holds the chosen models. Selecting in DiseaseAdapter adds to it, and
 * tapping a chip in SelectedDiseaseAdapter removes it. Each change is saved again as a
 * comma-separated string and sent to the host activity through ProfileCallbackDisease. The host
 * must implement that interface, and the fragment must be attached before any of this runs.
 */
package com.mitano.profile.affliction;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.callbacks.CallbackCancelDisease;
import com.mitano.callbacks.CallbackSelectDisease;
import com.mitano.callbacks.ProfileCallbackDisease;
import com.mitano.model.profile.DiseaseMainResponse;
import com.mitano.model.profile.DiseaseModel;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.signup.VerticalSpacingItem;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAfflictionFragment extends BaseFragment implements CallbackSelectDisease, CallbackCancelDisease {

    private View mInfoView;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.selected_rv)
    RecyclerView selected_rv;

    @BindView(R.id.search_disease)
    AppCompatEditText search_disease;
    private DiseaseAdapter diseaseAdapter;
    private SelectedDiseaseAdapter selectedDiseaseAdapter;
    ProfileCallbackDisease someEventListener;
    private List<DiseaseModel> diseaseModelList = new ArrayList<>();
    /**
     * Selected models, shared by reference with the rows of DiseaseAdapter, so clearing a flag
     * here unchecks the matching row too.
     */
    private List<DiseaseModel> canceldiseaseModelList = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // The host activity must implement ProfileCallbackDisease; otherwise attaching fails
            // with a ClassCastException that names the context.
            someEventListener = (ProfileCallbackDisease) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement onSomeEventListener");
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        mInfoView = inflater.inflate(R.layout.fragment_profile_affliction, container, false);
        ButterKnife.bind(this, mInfoView);
        // Nested scrolling is turned off on both lists.
        recycler_view.setNestedScrollingEnabled(false);
        selected_rv.setNestedScrollingEnabled(false);
        return mInfoView;
    }

    @Override
    public void onViewCreated(@NonNull @org.jetbrains.annotations.NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is asynchronous, so its result arrives after the steps below have run.
        if (isNetworkConnected()) {
            getDiseaseWS();
        }

        // On a first view the list is still empty here; only a list kept from an earlier response
        // is shown at this point.
        if (diseaseModelList != null && diseaseModelList.size() > 0) {
            populateDiseases(diseaseModelList);
        }

        // Sets up the chip row right away, even with nothing selected, and reports the current
        // selection to the host.
        populateSelectedDiseases();

        search_disease.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // diseaseAdapter stays null until the first successful response, so text typed
                    // before then makes this call throw; the exception is caught and printed.
                    diseaseAdapter.getFilter().filter(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getDiseaseWS() {
        ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        Call<JsonElement> call = apiHelper.doServerGetDiseaseApiCall();
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A 200 reply with an empty body does nothing; any other status code vibrates and
                // shows the HTTP message.
                if (response.code() == HttpsURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        DiseaseMainResponse res = null;
                        try {
                            res = gson.fromJson(response.body(), DiseaseMainResponse.class);
                            diseaseMainResponse(res);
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
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // getResources needs an attached fragment, so the toast is shown only while the
                // fragment is added.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
                vibrate();
            }
        });
    }

    private void diseaseMainResponse(DiseaseMainResponse res) {
        try {
            // The payload is used only when its status string equals "true", ignoring case; any
            // exception in the handling is caught and printed.
            if (res.getStatus() != null && res.getStatus().equalsIgnoreCase("true")) {
                if (diseaseModelList != null && diseaseModelList.size() > 0) {
                    diseaseModelList.clear();
                }

                diseaseModelList = res.getResponse();
                // Mark the diseases saved earlier as selected
                String diseases = SharedData.getString(Objects.requireNonNull(getActivity()), "DISEASE");
                if (diseases != null && !diseases.equalsIgnoreCase("")) {
                    String[] stringSplit = diseases.split(",");
                    List<String> stringList = new ArrayList<>(Arrays.asList(stringSplit));
                    if (stringList.size() > 0) {
                        for (int a = 0; a < diseaseModelList.size(); a++) {
                            for (int b = 0; b < stringList.size(); b++) {
                                // Names match ignoring case: if "asthma,Diabetes" is saved and the
                                // response has "Asthma", that entry is replaced by a new model
                                // with the same id and name, flagged selected. The same object is
                                // also put in the chip list, so both lists share it.
                                if (diseaseModelList.get(a).getName().equalsIgnoreCase(stringList.get(b))) {
                                    DiseaseModel model = new DiseaseModel();
                                    model.setSelected(true);
                                    model.setId(diseaseModelList.get(a).getId());
                                    model.setName(diseaseModelList.get(a).getName());
                                    diseaseModelList.set(a, model);
                                    canceldiseaseModelList.add(model);
                                }
                            }
                        }
                        populateDiseases(diseaseModelList);
                        populateSelectedDiseases();
                    } else {
                        populateDiseases(diseaseModelList);
                    }
                } else {
                    populateDiseases(diseaseModelList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void populateSelectedDiseases() {
        // The first call builds a wrapping, left-to-right Flexbox layout for the chips; later
        // calls reload the adapter from canceldiseaseModelList and redraw. Both branches send the
        // current selection to the host.
        if (selectedDiseaseAdapter == null) {
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setAlignItems(AlignItems.STRETCH);
            selected_rv.setLayoutManager(layoutManager);

            selectedDiseaseAdapter = new SelectedDiseaseAdapter(getActivity());
            selectedDiseaseAdapter.setCallback(this);
            selectedDiseaseAdapter.addMoreVideos(canceldiseaseModelList);

            selected_rv.setAdapter(selectedDiseaseAdapter);
            someEventListener.profileCallbackDisease(canceldiseaseModelList);
        } else {
            selectedDiseaseAdapter.addMoreVideos(canceldiseaseModelList);
            selectedDiseaseAdapter.notifyDataSetChanged();
            someEventListener.profileCallbackDisease(canceldiseaseModelList);
        }
    }

    private void populateDiseases(List<DiseaseModel> diseaseModelList) {
        // Only the first call gives a list to the adapter; later calls just redraw rows, which
        // already share the model objects.
        if (diseaseAdapter == null) {
            diseaseAdapter = new DiseaseAdapter(getActivity());
            diseaseAdapter.setCallback(this);
            // The divider decoration is added only on this first path, so repeated calls do not
            // stack spacing.
            recycler_view.addItemDecoration(new VerticalSpacingItem(10, 1));
            diseaseAdapter.addMoreVideos(diseaseModelList);
            recycler_view.setAdapter(diseaseAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recycler_view.setLayoutManager(layoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
        } else {
            diseaseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void selectDisease(DiseaseModel accountModel) {
        // DiseaseAdapter calls this before setting the flag, so a fresh pick is still unselected
        // here and gets added once.
        if (!accountModel.isSelected()) {
            canceldiseaseModelList.add(accountModel);
        }
        addServiceDiseases();
        populateSelectedDiseases();
    }

    @Override
    public void cancelDisease(DiseaseModel accountModel) {
        // Clearing the flag on the shared object also unchecks the row in the full list, and the
        // redraw below shows that.
        canceldiseaseModelList.remove(accountModel);
        accountModel.setSelected(false);
        addServiceDiseases();
        populateSelectedDiseases();
        populateDiseases(diseaseModelList);
    }

    // Saves the selected disease names as a comma-separated string
    private void addServiceDiseases() {
        // For names "Asthma" and "Diabetes" the builder holds "Asthma,Diabetes,", and dropping the
        // last comma saves "Asthma,Diabetes". An empty selection saves an empty string.
        if (canceldiseaseModelList != null && canceldiseaseModelList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (DiseaseModel model : canceldiseaseModelList) {
                builder.append(model.getName()).append(",");
            }
            int index = builder.lastIndexOf(",");
            if (index != -1)
                builder.replace(index, index + 1, "");

            String diseases = builder.toString();

            SharedData.saveString(Objects.requireNonNull(getActivity()), "DISEASE", diseases);

        } else {
            SharedData.saveString(Objects.requireNonNull(getActivity()), "DISEASE", "");
        }
    }
}
