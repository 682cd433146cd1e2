/*
 * Shows a month calendar header and an auto-cycling slider of menu images for the point of
 * interest whose id sits in LoyaltyPOIActivity.poiID. onCreateView inflates and binds the views.
 * onViewCreated then labels the current month, wires the slider adapter and calendar listeners,
 * and, when the network is up, requests the menu images. A reply passes from menuImagesWS through
 * menuImagesResponse into addNewItem, which appends to the shared imageSliderAdapter and shows
 * image_card; an error code, failed call, unsuccessful status or empty list makes no_image visible
 * instead. The img_next and img_previous buttons and the calendar's month scroll each rebuild the
 * label with getMonthName.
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

public class MenuImagesFragment extends BaseFragment {

    /**
     * Made visible in place of the slider when the menu request fails, returns a non-200 code or
     * null body, reports a status other than "true", or has no data; a parse exception is only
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
     * Holds the slider; only addNewItem makes it visible.
     */
    @BindView(R.id.image_card)
    CardView image_card;

    /**
     * Created in onViewCreated and used by every method that adds, replaces or removes slides, so
     * none of them may run before it exists.
     */
    private ImageSliderAdapter imageSliderAdapter;

    @BindView(R.id.imageSlider)
    SliderView sliderView;

    /**
     * Public no-argument constructor the Android framework needs when it re-creates the fragment.
     */
    public MenuImagesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_menu_images, container, false);
        // Fills the bound fields before onViewCreated reads calendarView, monthTv and sliderView.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Both arrows arrive here; each moves the calendar one month, then rereads its first day so
     * the label tracks the shown month.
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
        // Sets the label for the month the calendar opens on.
        monthTv.setText(getMonthName(calendarView.getFirstDayOfCurrentMonth()));


        // The adapter is attached before the request goes out, since addNewItem fills it when the
        // reply comes back.
        imageSliderAdapter = new ImageSliderAdapter(getActivity());
        sliderView.setSliderAdapter(imageSliderAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimations.THIN_WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(0);
        sliderView.setIndicatorSelectedColor(Color.GREEN);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);

        // Each slide stays for 5 seconds while cycling.
        sliderView.setScrollTimeInSec(5); //set scroll delay in seconds
        sliderView.setAutoCycle(true);
        // Cycling begins here; addNewItem turns it off again if just one image arrives.
        sliderView.startAutoCycle();

        // A tap on an indicator dot moves the slider to that page.
        sliderView.setOnIndicatorClickListener(new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {
                sliderView.setCurrentPagePosition(position);
            }
        });
        calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            // Shows an error toast for a tapped day later than the current moment; any other day
            // goes on to the day comparison.
            @Override
            public void onDayClick(Date dateClicked) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = Calendar.getInstance().getTime();
                System.out.println("Current time => " + date);
                Log.e("getTime", ("" + date.getTime()));
                Log.e("getTimddddde", ("" + dateClicked.getTime()));
                Log.e("formatedCurrent", ("" + sdf.format(date)));
                Log.e("formatedClicked", ("" + sdf.format(dateClicked)));
                // Date.toString gives "EEE MMM dd HH:mm:ss zzz yyyy", so the first piece before a
                // colon is weekday, month, day and hour.
                String todayDate[] = date.toString().split(":");
                String clickedDate[] = dateClicked.toString().split(":");
                // Cutting three characters removes the space and the two-digit hour, turning a
                // 13-character piece into 10 characters; the year is left out of the comparison.
                String finalTo = todayDate[0].substring(0, (todayDate[0].length() - 3));
                String finalClicked = clickedDate[0].substring(0, (clickedDate[0].length() - 3));
                Log.e("aa", "" + finalTo + " " + finalClicked);
                if (dateClicked.after(date)) {
                    Constant.showErrorToast("You can't select future date",getActivity());
                } else {
                    // Equal strings mean the same weekday, month and day of month as today.
                    if (finalTo.equals(finalClicked)) {

                    } else {

                    }
                }

            }

            // The label comes from the calendar's current month, not from firstDayOfNewMonth.
            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                int month1 = firstDayOfNewMonth.getMonth();
                int year = firstDayOfNewMonth.getYear();
                monthTv.setText(getMonthName(calendarView.getFirstDayOfCurrentMonth()));
            }
        });
        // Offline, no request is sent and neither image_card nor no_image is touched here.
        if (isNetworkConnected()) {
            menuImagesWS();
        }
    }

    /**
     * Returns "Month year" text. getMonth() starts at 0, so a value of 4 becomes case 5, "May ";
     * getYear() counts from 1900, which is added back. "Tour" appears only for a month outside 1
     * to 12, which the 0 to 11 range of getMonth() does not give.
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
     * Sends a list request with the user id parsed from SharedData's "USER_ID" entry. If that
     * entry is absent or not a number, or there is no activity, the exception is printed and the
     * request goes out with whatever userid the new request object holds.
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

                // Only a 200 reply with a body is parsed; Gson errors are printed.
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
     * A null status is treated as unsuccessful; a null listResponse throws inside the try and is
     * only printed.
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
     * Swaps in five sample slides described "Slider Item 0" to "Slider Item 4"; even and odd
     * indexes alternate between two fixed images.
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
     * Guards against deleting index -1 when the adapter is empty; with two slides, index 1 is
     * removed.
     */
    public void removeLastItem() {
        if (imageSliderAdapter.getCount() - 1 >= 0)
            imageSliderAdapter.deleteItem(imageSliderAdapter.getCount() - 1);
    }

    /**
     * Requests menu images with LoyaltyPOIActivity.poiID in the userid field, so that static value
     * must be set before this view is created. The call is asynchronous, and its callbacks update
     * no_image and the slider through the bound fields.
     */
    private void menuImagesWS() {

        final GetHygenieListRequest listRequest = new GetHygenieListRequest();
        final ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);

        try {
            listRequest.setUserid(LoyaltyPOIActivity.poiID);
        } catch (Exception e) {
            e.printStackTrace();
        }


        Call<JsonElement> call = apiHelper.doMenuImagesList(listRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {

                // Any code other than 200, or a null body, shows no_image; a Gson error is
                // printed, leaving both views as they were.
                if (response.code() == 200 && response.body() != null) {
                    final Gson gson = new Gson();
                    try {
                        final GetHygieneImagesResponse imagesResponse = gson.fromJson(response.body(), GetHygieneImagesResponse.class);
                        menuImagesResponse(imagesResponse);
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
     * Success needs status "true" in any case and a non-empty data list: status "True" with two
     * entries adds two slides, while a null or empty list shows no_image. A null listResponse
     * throws inside the try and is only printed.
     */
    private void menuImagesResponse(GetHygieneImagesResponse listResponse) {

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
     * Adds one slide per entry, using getImages for the picture and an empty description. Earlier
     * slides stay, so repeated calls accumulate; the card is shown even for an empty list.
     */
    public void addNewItem(List<GetHygieneImagesData> data) {
        for (int i = 0; i < data.size(); i++) {
            SliderItem sliderItem = new SliderItem();
            sliderItem.setDescription("");
            sliderItem.setImageUrl(data.get(i).getImages());
            imageSliderAdapter.addItem(sliderItem);
        }
        image_card.setVisibility(View.VISIBLE);
        // With a single image there is no other slide to move to, so auto-cycling is turned off
        // before startAutoCycle is called.
        if(data.size()==1){
            sliderView.setAutoCycle(false);
            sliderView.startAutoCycle();
        }
    }

}
