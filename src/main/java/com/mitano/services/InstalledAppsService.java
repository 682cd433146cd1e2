package com.mitano.services;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.github.telnorio.parallel.MultiThreadedIntentService;
import com.google.gson.JsonElement;
import com.mitano.model.installedapps.InstalledAppsRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.NetworkAvailability;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.List;

/**
 * Started after login. Sends the names of the user's installed apps (system apps left out) and,
 * when READ_CONTACTS is granted, the phone contacts as "name:number" (the normalized number,
 * as the invite screen compares them, else the number as typed), each list comma-joined, with the
 * user id. The reply lists the uploaded numbers that belong to Mitano users; they are kept
 * for the invite screen, which marks those contacts. The service stops once the call is done.
 */
public class InstalledAppsService extends MultiThreadedIntentService {

    @Override
    protected void onHandleIntent(Intent intent) {
        String userId = SharedData.getString(getApplicationContext(), "USER_ID");
        if (userId == null || userId.equalsIgnoreCase("")) {
            return;
        }
        if (!NetworkAvailability.checkNetworkStatus(getApplicationContext())) {
            return;
        }
        InstalledAppsRequest request = new InstalledAppsRequest();
        request.setUserid(userId);
        request.setAppsName(joinInstalledApps());
        request.setContacts(joinContacts());

        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            // Already on a worker thread, so the call runs synchronously.
            JsonElement reply = apiHelper.doServerUserAppInfo(request).execute().body();
            if (reply != null && reply.isJsonObject() && reply.getAsJsonObject().has("data")) {
                ArrayList<String> members = new ArrayList<>();
                for (JsonElement number : reply.getAsJsonObject().getAsJsonArray("data")) {
                    members.add(number.getAsString());
                }
                SharedData.saveListString(getApplicationContext(), members);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String joinInstalledApps() {
        PackageManager packageManager = getPackageManager();
        List<String> names = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(String.valueOf(packageManager.getApplicationLabel(info)));
            }
        }
        return TextUtils.join(",", names);
    }

    private String joinContacts() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        List<String> contacts = new ArrayList<>();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
        };
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    String number = TextUtils.isEmpty(cursor.getString(2)) ? cursor.getString(1) : cursor.getString(2);
                    if (number != null && !number.trim().isEmpty()) {
                        contacts.add((name == null ? "" : name) + ":" + number.trim());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.join(",", contacts);
    }
}
