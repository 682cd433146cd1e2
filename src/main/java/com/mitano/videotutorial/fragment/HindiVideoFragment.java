/*
 * Loads tutorials with the english flag set to 0 and lists them, telling the user when the load
 * fails. Once the view exists, it either sends a TutorialRequest through Retrofit behind a loading
 * indicator, or vibrates and shows a toast when offline. A 200 body is parsed with Gson into
 * TutorialResponse. responseTutorials keeps the data only when status is "true" and builds the
 * RecyclerView adapter with this fragment as its callback. Any other HTTP code, or a network
 * failure, produces a toast and a vibration. A tapped card opens its tutorial URL value as a
 * YouTube video, in the app if possible and otherwise on the web.
 */
package com.mitano.videotutorial.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.videotutorial.CallbackVideoOpen;
import com.mitano.videotutorial.adapter.VideosAdapter;
import com.mitano.videotutorial.model.TutorialData;
import com.mitano.videotutorial.model.TutorialRequest;
import com.mitano.videotutorial.model.TutorialResponse;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HindiVideoFragment extends BaseFragment implements CallbackVideoOpen {

    @BindView(R.id.videos_recycler)
    RecyclerView videos_recycler;

    List<TutorialData> videoModelList = new ArrayList<>();
    private VideosAdapter videosAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the same layout as the English fragment, which supplies videos_recycler.
        View view = inflater.inflate(R.layout.fragment_hindi_videos, container, false);
        // Binds against the inflated view, so videos_recycler is set before a response can reach
        // setVideoData.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isNetworkConnected()) {
            tutorialWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }
    }

    private void setVideoData() {
        // A new adapter is built on each call and shares videoModelList by reference.
        videosAdapter = new VideosAdapter(getActivity(), videoModelList);
        videosAdapter.setCallbackVideoOpen(this);
        videos_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        videos_recycler.setAdapter(videosAdapter);
    }

    @Override
    public void openVideo(TutorialData tutorialData) {
        // getTutorialURL is treated as a bare video id and appended to both URLs below.
        watchYoutubeVideo(tutorialData.getTutorialURL());
    }

    private void watchYoutubeVideo(String id) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));
        try {
            // requireNonNull throws NullPointerException if the fragment is no longer attached to
            // an activity.
            Objects.requireNonNull(getActivity()).startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            Objects.requireNonNull(getActivity()).startActivity(webIntent);
        }
    }


    private void tutorialWS() {
        // Every callback path below calls hideLoading first, so the indicator is closed whether
        // the call succeeds or fails.
        showLoading("");

        TutorialRequest request = new TutorialRequest();
        ApiHelper helper = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        try {
            // A value of 0 selects this tab's set; the English fragment sends 1.
            request.setEnglish(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.doServerTutorials(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NotNull Call<JsonElement> call, @NotNull Response<JsonElement> response) {
                // The indicator is hidden before the response code is checked, so even error
                // replies close it.
                hideLoading();
                if (response.code() == 200) {
                    // A 200 reply with a null body produces neither data nor a toast.
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            TutorialResponse sectionResponse = gson.fromJson(response.body(), TutorialResponse.class);
                            responseTutorials(sectionResponse);

                        } catch (Exception e) {
                            // A parse error is only printed, and the list is left unchanged.
                            e.printStackTrace();
                        }
                    }
                } else {
                    {
                        vibrate();
                        // Shows the HTTP reason phrase from the reply, for example for a 500
                        // status.
                        Constant.showErrorToast(response.message(), getActivity());
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<JsonElement> call, @NotNull Throwable t) {
                hideLoading();
                // getResources needs an attached fragment, so the toast is skipped once the
                // fragment is detached. The vibration still happens either way.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
                vibrate();
            }
        });
    }

    /**
     * Example: status "True" with 4 items means the list is cleared, replaced by the response's 4
     * items, and 4 cards are shown. Status "true" with empty data clears the list and builds no
     * adapter. Status "false" or null changes nothing.
     */
    private void responseTutorials(TutorialResponse tutorialResponse) {
        try {
            if (tutorialResponse.getStatus() != null && tutorialResponse.getStatus().equalsIgnoreCase("true")) {
                if (videoModelList != null && videoModelList.size() > 0) {
                    videoModelList.clear();
                }

                if (tutorialResponse.getData() != null && tutorialResponse.getData().size() > 0) {
                    // Assigns the response's own list rather than copying it into the cleared
                    // list.
                    videoModelList = tutorialResponse.getData();
                }

                if (videoModelList != null && videoModelList.size() > 0) {
                    setVideoData();
                }
            }
        } catch (Exception e) {
            // Any exception here is printed and ignored, and the list keeps whatever state it had
            // reached.
            e.printStackTrace();
        }
    }

}
