package com.mitano.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.Locale;

/**
 * Turns a position into a postal address on a background thread and hands it to a Handler.
 */
public class LocationAddress {

    /**
     * Looks up the address of (latitude, longitude) and sends handler a Message with what == 1
     * and the address text under "address" in its data; the text is empty when the geocoder has
     * no answer.
     */
    public void getAddressFromLocation(final double latitude, final double longitude,
                                       final Context context, final Handler handler) {
        Thread thread = new Thread(() -> {
            String result = "";
            try {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                if (addressList != null && !addressList.isEmpty()) {
                    Address address = addressList.get(0);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        if (i > 0) {
                            sb.append(", ");
                        }
                        sb.append(address.getAddressLine(i));
                    }
                    result = sb.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Message message = Message.obtain();
                message.setTarget(handler);
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("address", result);
                message.setData(bundle);
                message.sendToTarget();
            }
        });
        thread.start();
    }
}
