/*
 * Shows a month calendar header and an auto-cycling image slider for the point of interest whose
 * id sits in LoyaltyPOIActivity.poiID. onCreateView inflates and binds the views. onViewCreated
 * then labels the current month, wires the slider adapter and calendar listeners, and, when the
 * network is up, asks the server for image records. A reply flows from getHygieneImagesWS through
 * getHygenieImagesResponse into addNewItem, which appends to the shared imageSliderAdapter and
 * reveals image_card; an error code, failed call, unsuccessful status or empty list makes no_image
 * visible instead. The img_next and img_previous buttons and the calendar's own month scroll all
 * rebuild the label with getMonthName.
 */
package com.mitano.loyalty.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.loyalty.LoyaltyPOIActivity;
import com.mitano.loyalty.adapter.ImageSliderAdapter;
import com.mitano.loyalty.model.GetHygenieListRequest;
import com.mitano.loyalty.model.GetHygenieListResponse;
import com.mitano.loyalty.model.GetHygieneImagesData;
import com.mitano.loyalty.model.GetHygieneImagesResponse;
import com.mitano.loyalty.model.SliderItem;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HygieneFragment extends BaseFragment {

    /**
     * Made visible in place of the slider when the image request fails, returns a non-200 code or
     * null body, reports a status other than "true", or carries no data; a parse exception is only
     * printed and does not show it.
     */
    @BindView(R.id.no_image)
    AppCompatTextView no_image;
    @BindView(R.id.calendarView)
    CompactCalendarView calendarView;
    @BindView(R.id.monthTv)
    AppCompatTextView monthTv;
    @BindView(R.id.img_next)
    AppCompatImageView img_next;
    @BindView(R.id.img_previous)
    AppCompatImageView img_previous;

    /**
     * Holds the slider; addNewItem is the only place that makes it visible.
     */
    @BindView(R.id.image_card)
    CardView image_card;

    /**
     * Created in onViewCreated and shared by every method that adds, replaces or removes slides,
     * so those methods must not run before onViewCreated.
     */
    private ImageSliderAdapter imageSliderAdapter;

    @BindView(R.id.imageSlider)
    SliderView sliderView;

    /**
     * Public no-argument constructor that the Android framework needs to re-create the fragment.
     */
    public HygieneFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_hygiene, container, false);
        // Binding here fills calendarView, monthTv, sliderView and the other fields before
        // onViewCreated reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Both arrow buttons land here; each scrolls the calendar one month, then rereads the
     * calendar's first day so the label matches the month now on screen.
     */
    @OnClick({R.id.img_next, R.id.img_previous})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_next:
                calendarView.scrollRight();
                monthTv.setText(getMonthName(calendarView.getFirstDayOfCurrentMonth()));
                break;
            case R.id.img_previous:
                calendarView.scrollLeft();
                monthTv.setText(getMonthName(calendarView.getFirstDayOfCurrentMonth()));
                break;

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Labels whatever month the calendar opens on, before any scrolling.
        monthTv.setText(getMonthName(calendarView.getFirstDayOfCurrentMonth()));


        // The adapter is created and attached before the image request is sent, because addNewItem
        // writes into it when the reply arrives.
        imageSliderAdapter = new ImageSliderAdapter(getActivity());
        sliderView.setSliderAdapter(imageSliderAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimations.THIN_WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(0);
        sliderView.setIndicatorSelectedColor(Color.GREEN);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);

        // Slides advance every 5 seconds once cycling starts.
        sliderView.setScrollTimeInSec(5); //set scroll delay in seconds
        sliderView.setAutoCycle(true);
        // Cycling starts now; addNewItem later switches it off when only one image arrives.
        sliderView.startAutoCycle();

        // Tapping an indicator dot jumps the slider to that page.
        sliderView.setOnIndicatorClickListener(new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {
                sliderView.setCurrentPagePosition(position);
            }
        });
        calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            // Rejects a tapped day later than the current moment with an error toast; other days
            // go on to the day comparison below.
            @Override
            public void onDayClick(Date dateClicked) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = Calendar.getInstance().getTime();
                System.out.println("Current time => " + date);
                Log.e("getTime", ("" + date.getTime()));
                Log.e("getTimddddde", ("" + dateClicked.getTime()));
                Log.e("formatedCurrent", ("" + sdf.format(date)));
                Log.e("formatedClicked", ("" + sdf.format(dateClicked)));
                // Date.toString yields the form "EEE MMM dd HH:mm:ss zzz yyyy", so the text before
                // the first colon holds weekday, month, day and hour.
                String todayDate[] = date.toString().split(":");
                String clickedDate[] = dateClicked.toString().split(":");
                // Dropping the last three characters removes the space and two-digit hour, so a
                // 13-character piece becomes 10 characters with weekday, month and day only; the
                // year is not part of what is compared.
                String finalTo = todayDate[0].substring(0, (todayDate[0].length() - 3));
                String finalClicked = clickedDate[0].substring(0, (clickedDate[0].length() - 3));
                Log.e("aa", "" + finalTo + " " + finalClicked);
                if (dateClicked.after(date)) {
                    Constant.showErrorToast("You can't select future date",getActivity());
                } else {
                    // Equal strings mean the tapped day has the same weekday, month and day of
                    // month as today.
                    if (finalTo.equals(finalClicked)) {

                    } else {

                    }
                }

            }

            // The label is read from the calendar's current month rather than from
            // firstDayOfNewMonth.
            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                int month1 = firstDayOfNewMonth.getMonth();
                int year = firstDayOfNewMonth.getYear();
                monthTv.setText(getMonthName(calendarView.getFirstDayOfCurrentMonth()));
            }
        });
        // With no connection no request is made, and neither image_card nor no_image is changed
        // here.
        if (isNetworkConnected()) {
            getHygieneImagesWS();
        }
    }

    /**
     * Builds "Month year" text. getMonth() is zero-based, so 1 is added: a value of 11 becomes
     * case 12, "December ". getYear() counts from 1900, so 1900 is added back. "Tour" would be
     * returned only for a month outside 1 to 12, which the 0 to 11 range of getMonth() does not
     * produce.
     */
    private String getMonthName(Date firstDayOfCurrentMonth) {
        int month = (firstDayOfCurrentMonth.getMonth() + 1);
        int year = (firstDayOfCurrentMonth.getYear() + 1900);
        String mon = "Tour";
        switch (month) {
            case 1:
                mon = "January " + year;
                break;
            case 2:
                mon = "February " + year;
                break;
            case 3:
                mon = "March " + year;
                break;
            case 4:
                mon = "April " + year;
                break;
            case 5:
                mon = "May " + year;
                break;
            case 6:
                mon = "June " + year;
                break;
            case 7:
                mon = "July " + year;
                break;
            case 8:
                mon = "August " + year;
                break;
            case 9:
                mon = "September " + year;
                break;
            case 10:
                mon = "October " + year;
                break;
            case 11:
                mon = "November " + year;
                break;
            case 12:
                mon = "December " + year;
                break;
        }
        return mon;
    }

    /**
     * Posts a list request keyed by the user id read from SharedData under "USER_ID". If that
     * value is missing or not an integer, or there is no activity, the exception is printed and
     * the request is still sent with whatever userid the new request object holds.
     */
    private void addPoiDetailsWS() {

        final GetHygenieListRequest listRequest = new GetHygenieListRequest();
        final ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);

        try {
            listRequest.setUserid(Integer.valueOf(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID")));
        } catch (Exception e) {
            e.printStackTrace();
        }


        Call<JsonElement> call = apiHelper.dohygieneList(listRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {

                // Only a 200 reply with a body is parsed; Gson errors are caught and printed.
                if (response.code() == 200 && response.body() != null) {
                    final Gson gson = new Gson();
                    try {
                        final GetHygenieListResponse listResponse = gson.fromJson(response.body(), GetHygenieListResponse.class);
                        getHygenieListResponse(listResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, final Throwable t) {

            }
        });

    }

    /**
     * A null status counts as unsuccessful; a null listResponse throws inside the try and is only
     * printed.
     */
    private void getHygenieListResponse(GetHygenieListResponse listResponse) {

        try {
            if (listResponse.getStatus() != null) {
                if (listResponse.getStatus().equalsIgnoreCase("true")) {


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces every slide with five sample items described "Slider Item 0" to "Slider Item 4";
     * even indexes get one fixed image and odd indexes another, so items 0, 2 and 4 share a
     * picture.
     */
    public void renewItems() {
        List<SliderItem> sliderItemList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            SliderItem sliderItem = new SliderItem();
            sliderItem.setDescription("Slider Item " + i);
            if (i % 2 == 0) {
                sliderItem.setImageUrl("https://images.pexels.com/photos/929778/pexels-photo-929778.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=750&w=1260");
            } else {
                sliderItem.setImageUrl("https://images.pexels.com/photos/747964/pexels-photo-747964.jpeg?auto=compress&cs=tinysrgb&h=750&w=1260");
            }

            sliderItemList.add(sliderItem);
        }
        imageSliderAdapter.renewItems(sliderItemList);
    }

    /**
     * The count check keeps an empty adapter from being asked to delete index -1; with three
     * slides, index 2 is removed.
     */
    public void removeLastItem() {
        if (imageSliderAdapter.getCount() - 1 >= 0)
            imageSliderAdapter.deleteItem(imageSliderAdapter.getCount() - 1);
    }

    /**
     * Sends the image-list request with LoyaltyPOIActivity.poiID in the userid field, so that
     * static value must be set before this fragment's view is created. The call runs
     * asynchronously, and its callbacks write to no_image and the slider through the fields bound
     * in onCreateView.
     */
    private void getHygieneImagesWS() {

        final GetHygenieListRequest listRequest = new GetHygenieListRequest();
        final ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);

        try {
            listRequest.setUserid(LoyaltyPOIActivity.poiID);
        } catch (Exception e) {
            e.printStackTrace();
        }


        Call<JsonElement> call = apiHelper.dohygieneImagesList(listRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {

                // Any code other than 200, or a null body, shows no_image; a Gson error is caught
                // and printed, leaving both no_image and image_card as they were.
                if (response.code() == 200 && response.body() != null) {
                    final Gson gson = new Gson();
                    try {
                        final GetHygieneImagesResponse imagesResponse = gson.fromJson(response.body(), GetHygieneImagesResponse.class);
                        getHygenieImagesResponse(imagesResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    no_image.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, final Throwable t) {
                // A network or conversion failure also shows no_image.
                no_image.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Success needs a status equal to "true" ignoring case and a non-empty data list: status
     * "TRUE" with three entries adds three slides, while status "true" with a null or empty list
     * shows no_image. A null listResponse throws inside the try and is only printed.
     */
    private void getHygenieImagesResponse(GetHygieneImagesResponse listResponse) {

        try {
            if (listResponse.getStatus() != null && listResponse.getStatus().equalsIgnoreCase("true")) {
                if(listResponse.getData()!=null && listResponse.getData().size()>0){
                    addNewItem(listResponse.getData());
                }else {
                    no_image.setVisibility(View.VISIBLE);
                }
            }else {
                no_image.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one slide per entry, taking its image from getImages and leaving its description
     * empty. Existing slides are kept, so a second call adds to those already shown; the card is
     * made visible even if the list is empty.
     */
    public void addNewItem(List<GetHygieneImagesData> data) {
        for (int i = 0; i < data.size(); i++) {
            SliderItem sliderItem = new SliderItem();
            sliderItem.setDescription("");
            sliderItem.setImageUrl(data.get(i).getImages());
            imageSliderAdapter.addItem(sliderItem);
        }
        image_card.setVisibility(View.VISIBLE);
        // A single image has no other slide to move to, so auto-cycling is switched off before
        // startAutoCycle is called again.
        if(data.size()==1){
            sliderView.setAutoCycle(false);
            sliderView.startAutoCycle();
        }
    }

}
