/*
 * Shows and edits the user's gender, weight and height on a profile screen, and keeps each value
 * in SharedData under PROFILE_GENDER, PROFILE_WEIGHT and PROFILE_HEIGHT. onCreateView reads the
 * stored values to set the labels, gauge needle, weight picker and height seek bar, then attaches
 * the listeners. Each gender tap or weight change saves the new value and calls UpdateUiWs.
 * UpdateUiWs builds an update request from the stored profile keys and sends it asynchronously,
 * and updateUserProfile writes a successful reply back into SharedData. A height drag only saves
 * its feet.inches label, so the server gets it with the next gender or weight change.
 * heightPosition and the seek bar listener both rely on FOOT_STARTS and REPEATED_LABELS and must
 * agree on which position shows which label.
 */
package com.mitano.profile.bio;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.anastr.speedviewlib.Speedometer;
import com.github.anastr.speedviewlib.components.Indicators.Indicator;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.bmiheight.VerticalSeekBar;
import com.mitano.bmiweight.NumberPicker;
import com.mitano.model.bmi.HeightModel;
import com.mitano.model.profile.UpdateMainRequest;
import com.mitano.model.profile.UpdateMainResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.signup.BMIHeightAdapter;
import com.mitano.signup.VerticalSpacingItem;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MyBioFragment extends BaseFragment {

    private View mInfoView;

    ImageButton female, male;
    AppCompatTextView gender_tv;

    Speedometer speedometer;
    private VerticalSeekBar seekBar1;
    private AppCompatTextView progress_txt;
    private AppCompatImageView human_image;
    private BMIHeightAdapter bmiHeightAdapter;
    private List<HeightModel> heightModelList = new ArrayList<>();
    RecyclerView height_recycler_view;
    AppCompatTextView weight_tv;
    private int initialHeight = 2;
    int step = 1;
    /**
     * With step 1, max and min give the seek bar (84 - 30) / 1 = 54 as its top position, the 7.0
     * ft entry of FOOT_STARTS.
     */
    int max = 84;
    int min = 30;
    int dummyHeight = 3 * min;
    /**
     * 3 * 30 = 90, the figure's width in pixels until the seek bar is first moved.
     */
    int dummyWidth = 3 * min;
    String refreshedToken = "";
    /**
     * Set true by a weight change and reset by onPause.
     */
    boolean isTouche = false;
    String genderStr = "";
    String weightStr = "40 kg";
    String heightStr = "5.6";
    /** The seek bar positions of 3.0, 4.0, 5.0, 6.0 and 7.0 ft. */
    private static final int[] FOOT_STARTS = {0, 12, 25, 39, 54};
    /**
     * Positions whose label repeats the one before, because the listener's rounding maps two
     * neighbouring positions to the same tenth: 27 and 28 both read 5.2. heightPosition steps over
     * these positions without counting an inch.
     */
    private static final List<Integer> REPEATED_LABELS = Arrays.asList(17, 28, 33, 40, 44, 48);

    public MyBioFragment() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInfoView = inflater.inflate(R.layout.fragment_profile_bio, container, false);
        weight_tv = mInfoView.findViewById(R.id.weight_tv);
        female = mInfoView.findViewById(R.id.female);
        male = mInfoView.findViewById(R.id.male);
        speedometer = mInfoView.findViewById(R.id.speedometer);
        gender_tv = mInfoView.findViewById(R.id.gender_tv);
        seekBar1 = mInfoView.findViewById(R.id.seekBar1);
        progress_txt = mInfoView.findViewById(R.id.progress_txt);
        human_image = mInfoView.findViewById(R.id.human_image);
        NumberPicker horizontal_number_picker = mInfoView.findViewById(R.id.horizontal_number_picker);
        // requireNonNull throws at once if the fragment has no activity, before any stored value
        // is read.
        String gender = SharedData.getString(Objects.requireNonNull(getActivity()), "PROFILE_GENDER");
        String height = SharedData.getString(getActivity(), "PROFILE_HEIGHT");
        String existingWeight = SharedData.getString(getActivity(), "PROFILE_WEIGHT");
        // A missing or empty height shows 5.6, the same default the seek bar position falls back
        // to below.
        if (height == null || height.equalsIgnoreCase("")) {
            progress_txt.setText("5.6" + " ft");
        } else {
            progress_txt.setText(height + " ft");

        }
        // With no stored weight the label reads 40 kg and the picker keeps its own starting value.
        if (existingWeight == null || existingWeight.equalsIgnoreCase("")) {
            weight_tv.setText("40 kg");
        } else {
            weight_tv.setText(existingWeight);
            // The stored weight carries the " kg" suffix the picker listener writes, so "72 kg"
            // becomes 72 here.
            horizontal_number_picker.setValue(Integer.parseInt(existingWeight.replace(" kg", "")));

        }
        // A missing gender defaults to female, and any stored value other than F (case ignored)
        // counts as male. Every branch saves the result, so PROFILE_GENDER is set once the view is
        // built.
        if (gender == null || gender.equalsIgnoreCase("")) {
            // The needle sits at 35 percent for female and 65 for male, and a zero duration makes
            // it jump there without animating.
            speedometer.speedPercentTo(35, 0);
            gender_tv.setText("Female");
            genderStr = "F";
            SharedData.saveString(getActivity(), "PROFILE_GENDER", genderStr);
        } else {
            if (gender.equalsIgnoreCase("F")) {
                speedometer.speedPercentTo(35, 0);
                gender_tv.setText("Female");
                genderStr = "F";
                SharedData.saveString(getActivity(), "PROFILE_GENDER", genderStr);
            } else {
                speedometer.speedPercentTo(65, 0);
                gender_tv.setText("Male");
                genderStr = "M";
                SharedData.saveString(getActivity(), "PROFILE_GENDER", genderStr);

            }
        }
        speedometer.setIndicator(Indicator.Indicators.NormalSmallIndicator);
        speedometer.setWithTremble(false);

        height_recycler_view = mInfoView.findViewById(R.id.height_recycler_view);
        height_recycler_view.setNestedScrollingEnabled(false);
        Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/hobo_lite.ttf");
        horizontal_number_picker.setTypeface(myFont);
        horizontal_number_picker.setWrapSelectorWheel(true);

        // Each tap saves the gender before calling UpdateUiWs, because the request reads it back
        // from SharedData rather than from genderStr.
        male.setOnClickListener(view -> {
            speedometer.speedPercentTo(65, 0);
            gender_tv.setText("Male");
            genderStr = "M";
            SharedData.saveString(getActivity(), "PROFILE_GENDER", genderStr);
            UpdateUiWs();
        });
        female.setOnClickListener(view -> {
            speedometer.speedPercentTo(35, 0);
            gender_tv.setText("Female");
            genderStr = "F";
            SharedData.saveString(getActivity(), "PROFILE_GENDER", genderStr);
            UpdateUiWs();
        });
        // A picker value of 72 becomes "72 kg", the form the startup code strips back to a number.
        // Every change sends a request.
        horizontal_number_picker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            weightStr = String.valueOf(newVal) + " kg";
            weight_tv.setText(weightStr);
            isTouche = true;
            SharedData.saveString(getActivity(), "PROFILE_WEIGHT", weightStr);
            UpdateUiWs();
        });


        try {
            // A failure is logged and leaves refreshedToken at its initial value. The update
            // request takes its token from the REFRESHED_TOKEN key instead.
            refreshedToken = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }

        populatedHeights();
        // The figure starts at 330 by 90 pixels whatever height is stored, and keeps that size
        // until the listener below first runs.
        human_image.getLayoutParams().height = 330;
        human_image.getLayoutParams().width = dummyWidth;
        human_image.requestLayout();


        // (84 - 30) / 1 = 54, so positions 0 to 54 exist, and FOOT_STARTS and the listener cover
        // them all.
        seekBar1.setMax((max - min) / step);

        int m2 = heightPosition("5.6");
        try {
            m2 = heightPosition(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The thumb starts where the bar's label reads the stored height, so "5.6" gives 32. A
        // missing or unreadable height starts at 5.6, as the label above shows. The listener is
        // attached only after this call, so the start position neither saves a height nor
        // resizes the figure.
        seekBar1.setProgress(m2);
        int color = ContextCompat.getColor(getActivity(), android.R.color.transparent);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        // The progress drawable and its tint are both made transparent, so the bar draws no filled
        // track and only the thumb marks the height.
        seekBar1.setProgressDrawable(colorDrawable);
        seekBar1.setProgressTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps the seek bar position to a feet.inches height label.
                if (progress <= 9) {
                    int roundedVal = progress;
                    double finHeight = 3 + ((double) roundedVal * 0.1);
                    heightStr = String.format(Locale.ENGLISH, "%.1f", finHeight);
                } else if (progress >= 10 && progress <= 11) {
                    int roundedVal = progress;
                    double finHeight = 3 + ((double) roundedVal * .01);
                    if (finHeight == 3.1) {
                        finHeight = 3.1;
                    }
                    heightStr = String.format(Locale.ENGLISH, "%.2f", finHeight);
                } else if (progress >= 12 && progress <= 22) {
                    min = 30;
                    int roundedVal = progress;
                    double finHeight = 3 + ((double) roundedVal * .085);
                    if (progress != 12 && progress != 13 && progress != 16 && progress != 21) {
                        finHeight = roundTwoDecimals(finHeight);
                    }
                    heightStr = String.format(Locale.ENGLISH, "%.1f", finHeight);
                } else if (progress >= 23 && progress <= 24) {
                    min = 30;
                    int roundedVal = progress;
                    double finHeight = 3 + ((double) roundedVal * 0.047);
                    if (progress == 23) {
                        finHeight = 4.1;
                    } else if (progress == 24) {
                        finHeight = 4.11;
                    }
                    heightStr = String.format(Locale.ENGLISH, "%.2f", finHeight);
                } else if (progress >= 25 && progress <= 36) {
                    min = 30;
                    int roundedVal = progress;
                    double finHeight = 3 + ((double) roundedVal * .08);
                    if (progress != 32) {
                        finHeight = roundTwoDecimals(finHeight);
                    }

                    heightStr = String.format(Locale.ENGLISH, "%.1f", finHeight);
                } else if (progress >= 37 && progress <= 38) {
                    double finHeight = 0.0;
                    if (progress == 38) {
                        finHeight = 5.11;
                    } else if (progress == 37) {
                        finHeight = 5.10;
                    }
                    heightStr = String.format(Locale.ENGLISH, "%.2f", finHeight);
                } else if (progress >= 39 && progress <= 54) {
                    min = 30;
                    int roundedVal = progress;
                    double finalHeight = 3 + ((double) roundedVal * 0.076);

                    heightStr = String.format(Locale.ENGLISH, "%.1f", finalHeight);
                    if (progress == 52) {
                        finalHeight = 6.10;
                        heightStr = String.format(Locale.ENGLISH, "%.2f", finalHeight);
                    } else if (progress == 53) {
                        finalHeight = 6.11;
                        heightStr = String.format(Locale.ENGLISH, "%.2f", finalHeight);
                    } else if (progress == 54) {
                        finalHeight = 7.0;
                        heightStr = String.format(Locale.ENGLISH, "%.1f", finalHeight);
                    }


                }
                // The label is written with a dot whatever the device's locale, so it parses back
                // as a number wherever the saved height is read.
                progress_txt.setText(heightStr + " ft");
                // The height is saved on every position change, but nothing is sent to the server
                // from here.
                SharedData.saveString(getActivity(), "PROFILE_HEIGHT", heightStr);
                // The figure's height is 11 pixels per position above 27 and 12 at or below it,
                // and its width is 4 per position. 32 gives 352 by 128, 20 gives 240 by 80, and
                // position 0 gets a fixed 10 by 10.
                if (progress != 0) {
                    if (progress > 27) {
                        human_image.getLayoutParams().height = progress * 11;
                        human_image.getLayoutParams().width = progress * 4;
                        human_image.requestLayout();
                    } else {
                        human_image.getLayoutParams().height = progress * 12;
                        human_image.getLayoutParams().width = progress * 4;
                        human_image.requestLayout();
                    }
                } else {
                    human_image.getLayoutParams().height = 10;
                    human_image.getLayoutParams().width = 10;
                    human_image.requestLayout();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return mInfoView;
    }

    /**
     * Rounds to at most one decimal: the "#.#" pattern with DecimalFormat's default half-even
     * rounding turns 4.19 into "4.2". English symbols keep the separator a dot so that
     * Double.valueOf can parse the text.
     */
    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        return Double.valueOf(twoDForm.format(d));
    }

    /**
     * The first seek bar position whose label reads the given feet.inches height. Each foot's
     * labels start at its position in FOOT_STARTS, and the positions in REPEATED_LABELS show the
     * same label as the position before them.
     */
    private int heightPosition(String height) {
        // "5.6" splits into 5 and 6, so counting starts at FOOT_STARTS[2] = 25 and six counted
        // steps, skipping 28 and 33, end at 32. "5.10" ends at 37, and a bare "5" has no inches
        // and returns 25. A null, non-digits, or feet outside 3 to 7 throw, and onCreateView
        // catches that.
        String[] feetAndInches = height.split("\\.");
        int inches = feetAndInches.length > 1 ? Integer.parseInt(feetAndInches[1]) : 0;
        int position = FOOT_STARTS[Integer.parseInt(feetAndInches[0]) - 3];
        // The test looks at position + 1, the position about to be reached, so a step onto a
        // repeated label costs no inch.
        for (int label = 0; label < inches; position++) {
            if (!REPEATED_LABELS.contains(position + 1)) {
                label++;
            }
        }
        return position;
    }

    /**
     * On a fresh fragment, counting up from initialHeight's starting value of 2 adds heights 3 to
     * 7. The reverse puts them in the single-column list from 7 at the top down to 3.
     */
    private void populatedHeights() {

        for (int i = 0; i < 5; i++) {
            initialHeight++;
            HeightModel heightModel = new HeightModel();
            heightModel.setHeight(initialHeight);
            heightModelList.add(heightModel);
        }
        Collections.reverse(heightModelList);
        bmiHeightAdapter = new BMIHeightAdapter(heightModelList, getActivity());
        height_recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        height_recycler_view.addItemDecoration(new VerticalSpacingItem(55, 1));
        height_recycler_view.setAdapter(bmiHeightAdapter);
        bmiHeightAdapter.notifyDataSetChanged();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clears the flag a weight change sets, so it covers only changes made since the last
        // pause.
        if (isTouche) {
            isTouche = !isTouche;

        }
    }

    /**
     * Builds the request from SharedData, not from this fragment's fields. Missing values become
     * empty strings, except the user id, IMEI and token, which pass as read. An exception while
     * building is logged, and the call is still sent with the fields set so far.
     */
    public void UpdateUiWs() {
        UpdateMainRequest updateMainRequest = new UpdateMainRequest();
        Retrofit retrofit = ApiClient.getClient(getActivity());
        ApiHelper getResponse = retrofit.create(ApiHelper.class);
        try {

            if (SharedData.getString(Objects.requireNonNull(getActivity()), "USERNAME") != null) {
                updateMainRequest.setName(SharedData.getString(getActivity(), "USERNAME"));
            } else {
                updateMainRequest.setName("");
            }
            if (SharedData.getString(getActivity(), "DOB") != null) {
                updateMainRequest.setDob(SharedData.getString(getActivity(), "DOB"));
            } else {
                updateMainRequest.setDob("");
            }
            // DISEASE is sent as its stored value, or as an empty string when it is null or empty.
            if (SharedData.getString(getActivity(), "DISEASE") != null && !SharedData.getString(getActivity(), "DISEASE").equalsIgnoreCase("")) {
                updateMainRequest.setDisease(SharedData.getString(getActivity(), "DISEASE"));
            } else {
                updateMainRequest.setDisease("");
            }
            if (SharedData.getString(getActivity(), "PROFILE_GENDER") != null) {
                updateMainRequest.setGender(SharedData.getString(getActivity(), "PROFILE_GENDER"));
            } else {
                updateMainRequest.setGender("");
            }
            if (SharedData.getString(getActivity(), "PROFILE_HEIGHT") != null) {
                updateMainRequest.setHeightFitInc(SharedData.getString(getActivity(), "PROFILE_HEIGHT"));
            } else {
                updateMainRequest.setHeightFitInc("");
            }
            if (SharedData.getString(getActivity(), "PHONE_NUMBER") != null) {
                updateMainRequest.setPhone(SharedData.getString(getActivity(), "PHONE_NUMBER"));
            } else {
                updateMainRequest.setPhone("");
            }


            updateMainRequest.setUserid(SharedData.getString(getActivity(), "USER_ID"));
            if (SharedData.getString(getActivity(), "PROFILE_WEIGHT") != null) {
                updateMainRequest.setWeightKg(SharedData.getString(getActivity(), "PROFILE_WEIGHT"));
            } else {
                updateMainRequest.setWeightKg("");
            }

            updateMainRequest.setImei(SharedData.getString(getActivity(), "IMEI"));
            updateMainRequest.setDeviceType("Android");
            updateMainRequest.setDeviceToken(SharedData.getString(getActivity(), "REFRESHED_TOKEN"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The call runs asynchronously, so its callbacks can arrive after the fragment is
        // detached.
        Call<JsonElement> registerCall = getResponse.doServerUpdateProfileApiCall(updateMainRequest);
        registerCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only a 200 response with a body is parsed, and a parse failure is only logged.
                // Any other code vibrates and shows the HTTP status message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        UpdateMainResponse updateMainResponeTemp;
                        try {
                            updateMainResponeTemp = gson.fromJson(response.body(), UpdateMainResponse.class);

                            updateUserProfile(updateMainResponeTemp);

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
                // getResources needs an attached fragment, so the toast is skipped when detached,
                // while hideLoading and vibrate still run.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }

                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * Saves only when the status reads "true" (case ignored); any other status, including null,
     * changes nothing. The server's values replace local ones, and its height fills both
     * PROFILE_HEIGHT and CAL_HEIGHT. String.valueOf turns a null object into the text "null". A
     * missing response object throws on the first save, and the catch logs it before anything is
     * stored.
     */
    private void updateUserProfile(UpdateMainResponse updateMainResponse) {
        try {
            if (updateMainResponse.getStatus() != null && updateMainResponse.getStatus().equalsIgnoreCase("true")) {
                SharedData.saveString(Objects.requireNonNull(getActivity()), "EMAIL", updateMainResponse.getResponse().getEmail());
                SharedData.saveString(getActivity(), "USER_ID", String.valueOf(updateMainResponse.getResponse().getId()));
                SharedData.saveString(getActivity(), "PROFILE_GENDER", updateMainResponse.getResponse().getGender());
                SharedData.saveString(getActivity(), "PHONE_NUMBER", updateMainResponse.getResponse().getPhone());
                SharedData.saveString(getActivity(), "USERNAME", updateMainResponse.getResponse().getName());
                SharedData.saveString(getActivity(), "PROFILE_HEIGHT", updateMainResponse.getResponse().getHeightFitInc());
                SharedData.saveString(getActivity(), "CAL_HEIGHT", updateMainResponse.getResponse().getHeightFitInc());
                SharedData.saveString(getActivity(), "PROFILE_WEIGHT", updateMainResponse.getResponse().getWeightKg());
                SharedData.saveString(getActivity(), "REFFEREL", updateMainResponse.getResponse().getReferralCode());
                SharedData.saveString(getActivity(), "DEVICE_TYPE", updateMainResponse.getResponse().getDeviceType());
                SharedData.saveString(getActivity(), "DOB", updateMainResponse.getResponse().getDobn());
                SharedData.saveString(getActivity(), "ORGANISATION_ID", String.valueOf(updateMainResponse.getResponse().getOrganisationId()));
                SharedData.saveString(getActivity(), "ORGANISATION_LOGO", String.valueOf(updateMainResponse.getResponse().getOrganisationLogo()));
                SharedData.saveString(getActivity(), "ORGANISATION_CODE", String.valueOf(updateMainResponse.getResponse().getOrganisationCode()));
                SharedData.saveString(getActivity(), "ORGANISATION_NAME", String.valueOf(updateMainResponse.getResponse().getOrganisationName()));
                SharedData.saveString(getActivity(), "PROFILE_IMG", updateMainResponse.getResponse().getProfileImg());
                SharedData.saveString(getActivity(), "DISEASE", String.valueOf(updateMainResponse.getResponse().getDisease()));
                SharedData.saveString(getActivity(), "ISLOGIN", "true");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
