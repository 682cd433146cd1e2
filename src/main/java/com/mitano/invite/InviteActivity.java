/*
 * Shows the user's referral code, shares an invite text through a chooser or WhatsApp, and lists
 * phone contacts split into Mitano users and others. onCreate shows the saved code and starts
 * DisplayContact to bind the cached contact list. It runs LoadContact through showContacts when
 * contacts permission is already held or is granted later, and it fetches a fresh code from the
 * server. LoadContact reads the cursor that showContacts opens, removes duplicate numbers, marks
 * each contact by matching it against a stored list of Mitano numbers, and saves the ordered
 * result for the next DisplayContact run. Both tasks share finalList, which decides which of them
 * binds the adapter through mainF.
 */
package com.mitano.invite;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.refercode.model.ReferCodeRequest;
import com.mitano.refercode.model.ReferCodeResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteActivity extends BaseActivity {

    private AppCompatTextView inviteBtn;
    private AppCompatButton contactBtn;
    private RecyclerView recyclerView;
    /**
     * Request code passed to ActivityCompat.requestPermissions and matched in
     * onRequestPermissionsResult.
     */
    private static final int READ_CONTACTS = 101;
    private Context context;
    /**
     * Starts empty and is filled from the saved code or the server reply; mainF hands the value it
     * holds at that moment to each new adapter.
     */
    private String referCode = "";
    private InviteAdapter adapter;
    private AppCompatTextView referral_code;
    private AppCompatImageView whatsappIv;
    private ContentResolver contentResolver;
    /**
     * Opened by showContacts on the main thread, then read and closed by LoadContact in the
     * background, so showContacts must run before each LoadContact.
     */
    private Cursor cursor;
    /**
     * Stored numbers of Mitano users, loaded by LoadContact and compared with each contact's
     * number after the prefix is added.
     */
    private ArrayList<String> mitanoName = new ArrayList<>();
    /**
     * Working lists filled by LoadContact: contactDTOs holds each unique number once, the two
     * groups split it, and mainList joins them for display and storage.
     */
    ArrayList<Contacts> contactDTOs = new ArrayList<>();
    ArrayList<Contacts> withMitanoUser = new ArrayList<>();
    ArrayList<Contacts> withOutMitanoUser = new ArrayList<>();
    ArrayList<Contacts> mainList = new ArrayList<>();
    /**
     * Written by DisplayContact's background thread and read on the main thread, hence volatile;
     * it holds the initial empty list, null, or the cached list.
     */
    volatile ArrayList<Contacts> finalList = new ArrayList<>();
    /**
     * Columns requested by showContacts; LoadContact looks up the name and the normalized number
     * by column name.
     */
    String[] FieldList = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
    };

    /**
     * Scratch values: contact is the number being matched in LoadContact, and phone1 is the user's
     * prefix.
     */
    String contact, phone1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        context = this;
        inviteBtn = findViewById(R.id.inviteBtn);
        contactBtn = findViewById(R.id.contactsBtn);
        whatsappIv = findViewById(R.id.whatsappIv);
        recyclerView = findViewById(R.id.rc);
        referral_code = findViewById(R.id.referral_code);
        // A code saved by an earlier server reply is shown at once, before referCodeWS refreshes
        // it.
        String savedReferRode = SharedData.getString(this, "NEW_REFER_KEY");
        if (savedReferRode != null && !savedReferRode.equalsIgnoreCase("")) {
            referCode = savedReferRode;
            referral_code.setText(savedReferRode);
        }

        contentResolver = getContentResolver();
        String phoneNo = SharedData.getString(context, "PHONE_NUMBER");
        phone1 = phoneNo;
        // keep only the country code prefix of the user's own number
        phone1 = phone1.substring(0, phone1.length() - 10);

        // Keeps up to 30 off-screen rows cached; fixed size lets RecyclerView skip relayout of
        // itself when the adapter content changes.
        recyclerView.setItemViewCacheSize(30);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // Before Android M this block is skipped, so on those versions contacts load only through
        // contactsBtn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                showContacts();
            }
        }

        // This reads the cached contact list saved by an earlier LoadContact run. Its result
        // decides whether LoadContact binds its own list, because LoadContact binds only when
        // finalList is null or empty.
        new DisplayContact().execute();

        // Without a connection the server code is not fetched, and the saved code, if any, stays
        // on screen.
        if (isNetworkConnected()) {
            referCodeWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), InviteActivity.this);
        }


        contactBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dexter asks for READ_CONTACTS when needed and calls showContacts once it is
                // granted; a denial does nothing further, and the rationale case continues the
                // request without showing an explanation.
                Dexter.withActivity(InviteActivity.this)
                        .withPermission(Manifest.permission.READ_CONTACTS)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                showContacts();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                response.isPermanentlyDenied();
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        });

        whatsappIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the code from storage rather than the referCode field, so sharing works
                // only with a code saved by referCodeResponse in this or an earlier session.
                String referCode = SharedData.getString(getApplicationContext(), "NEW_REFER_KEY");
                if (referCode != null && !referCode.equalsIgnoreCase("")) {
                    shareAppWhatsapp(referCode);
                } else {
                    Constant.showErrorToast("No refer code found!", getApplicationContext());
                }
            }
        });

        // Returning true consumes every touch, so the button acts only through this listener: gray
        // text while pressed, then white text and the share on ACTION_UP.
        inviteBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        inviteBtn.setTextColor(getResources().getColor(R.color.light_gray));

                        break;

                    case MotionEvent.ACTION_UP:

                        inviteBtn.setTextColor(getResources().getColor(R.color.white));
                        String referCode = SharedData.getString(getApplicationContext(), "NEW_REFER_KEY");
                        if (referCode != null && !referCode.equalsIgnoreCase("")) {
                            shareApp(referCode);
                        } else {
                            Constant.showErrorToast("No refer code found!", getApplicationContext());
                        }

                        break;
                }

                return true;
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    /**
     * Opens the system chooser with the invite text; any exception, such as one from a null
     * USERNAME, is printed and no chooser appears.
     */
    void shareApp(String invitecode) {
        try {
            String name = SharedData.getString(this, "USERNAME");
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "Invite a friend and both of you will get 50 points.\n----------\n"
                    + name.toUpperCase() +
                    " has invited you to join Mitano!" + "\n----------\n" + "Hey! I'am enjoying Mitano, an app that gives you free rewards, just for Walking. Join me using my code "
                    + invitecode + " while you sign up and earn 50 points.\n\n"
                    + "Android :- \n" + "https://play.google.com/store/apps/details?id=com.mitano&hl=en" + "\n\n"
                    + "iOS :- "
                    + "\n" + "https://itunes.apple.com/us/app/fit-india/id1453146216?ls=1&mt=8");
            startActivity(Intent.createChooser(intent, "Share to"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same text as shareApp, sent straight to the WhatsApp package; if no activity in that package
     * takes it, startActivity throws and the exception is only printed.
     */
    void shareAppWhatsapp(String invitecode) {
        try {
            String name = SharedData.getString(this, "USERNAME");
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "Invite a friend and both of you will get 50 points.\n----------\n"
                    + name.toUpperCase() +
                    " has invited you to join Mitano!" + "\n----------\n" + "Hey! I'am enjoying Mitano, an app that gives you free rewards, just for Walking. Join me using my code "
                    + invitecode + " while you sign up and earn 50 points.\n\n"
                    + "Android :- \n" + "https://play.google.com/store/apps/details?id=com.mitano&hl=en" + "\n\n"
                    + "iOS :- "
                    + "\n" + "https://itunes.apple.com/us/app/fit-india/id1453146216?ls=1&mt=8");
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showContacts() {
        // finalList starts as an empty list, so the loader appears here only after DisplayContact
        // has set it to null.
        if (finalList == null) {
            showLoading("");
        }
        contactBtn.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Sorting by display name keeps each group that LoadContact builds alphabetical; the query
        // may return null, which LoadContact checks before reading.
        cursor = getApplicationContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, FieldList, null, null, "display_name ASC");
        new LoadContact().execute();
    }

    /**
     * Sends the stored user id and hands a parsed reply to referCodeResponse; codes other than
     * 200, empty bodies, parse errors and network failures are ignored.
     */
    private void referCodeWS() {
        ReferCodeRequest request = new ReferCodeRequest();
        ApiHelper api = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            request.setUserid(SharedData.getString(getApplicationContext(), "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        api.doReferCode(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        ReferCodeResponse responseModel = null;
                        try {
                            responseModel = gson.fromJson(response.body(), ReferCodeResponse.class);
                            referCodeResponse(responseModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    /**
     * A non-empty code is saved under NEW_REFER_KEY, which both share handlers read, and is shown
     * on screen; otherwise the server's message is shown as a toast.
     */
    private void referCodeResponse(ReferCodeResponse responseModel) {
        try {
            if (responseModel.getData() != null && !responseModel.getData().equalsIgnoreCase("")) {
                SharedData.saveString(this, "NEW_REFER_KEY", responseModel.getData());
                referCode = responseModel.getData();
                referral_code.setText(referCode);
            } else {
                Constant.showErrorToast(responseModel.getMessage(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case READ_CONTACTS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showContacts();
                } else {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS);
                    }
                }
            }
        }
    }

    /**
     * Binds a new adapter to the given list; the adapter keeps the referCode held at this moment,
     * so rows bound before the server reply carry the saved or empty code.
     */
    void mainF(ArrayList<Contacts> mainList1) {
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new InviteAdapter(context, mainList1, referCode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the contact list in the background from the cursor opened by showContacts, then binds
     * it only if no cached list has been shown.
     */
    class LoadContact extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mitanoName = SharedData.getListString(getApplicationContext());
            Set<String> contactNumber = new HashSet();
            if (cursor != null) {
                Contacts mCon;
                while (cursor.moveToNext()) {
                    String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER));
                    // Set.add returns false for a number already seen, so each normalized number
                    // is kept once, under the first name in alphabetical order; a null number
                    // enters the set once and is dropped by the check below.
                    if (contactNumber.add(phoneNumber)) {
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        if (phoneNumber != null && !phoneNumber.isEmpty()) {
                            mCon = new Contacts(name, phoneNumber);
                            contactDTOs.add(mCon);
                        }
                    }

                }
                cursor.close();

                if (contactDTOs != null && contactDTOs.size() > 0) {
                    for (int i = 0; i < contactDTOs.size(); i++) {
                        // When no stored Mitano list exists, every contact goes into the
                        // group without Mitano users.
                        if (contactDTOs.get(i).getPhone() != null) {
                            // A number of 10 characters or fewer gets the user's prefix so it can
                            // match the stored full numbers; with a 3-character prefix a 10-digit
                            // number becomes 13 characters, while longer numbers are matched as
                            // they are.
                            if (contactDTOs.get(i).getPhone().length() <= 10) {
                                contact = phone1 + contactDTOs.get(i).getPhone().trim();
                            } else {
                                contact = contactDTOs.get(i).getPhone().trim();
                            }
                            if (mitanoName != null && mitanoName.contains(contact)) {
                                contactDTOs.get(i).setMitano(true);
                                withMitanoUser.add(contactDTOs.get(i));
                            } else {
                                contactDTOs.get(i).setMitano(false);
                                withOutMitanoUser.add(contactDTOs.get(i));
                            }
                        }
                    }
                    // Mitano users are listed first, then the rest. Each group keeps the
                    // alphabetical order of the cursor.
                    mainList.addAll(withMitanoUser);
                    mainList.addAll(withOutMitanoUser);
                }
                // Saved even when the list is empty, so DisplayContact on a later visit shows this
                // ordered list at once.
                SharedData.saveContactList(getApplicationContext(), mainList);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Skipped when DisplayContact has already bound a cached list, which then stays on
            // screen; the fresh list was still saved above for the next visit.
            if (finalList == null || finalList.isEmpty()) {
                mainF(mainList);

                // With more than 300 rows the loader stays for 5000 ms, ticking every 1000 ms with
                // no work, before it is hidden; 300 rows or fewer hide it at once.
                if (mainList.size() > 300) {
                    new CountDownTimer(1000 * 5, 1000) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            hideLoading();
                        }

                    }.start();
                } else {
                    hideLoading();
                }
            }
        }
    }

    /**
     * Shows the contact list saved by a previous LoadContact run without waiting for the contacts
     * query.
     */
    class DisplayContact extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader is shown only when a saved list exists, since only then does
            // onPostExecute hide it.
            if (SharedData.getContactString(getApplicationContext()) != null &&
                    SharedData.getContactString(getApplicationContext()).size() > 0) {
                showLoading("");
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // This replaces the initial empty list, possibly with null. A null or empty list here
            // is what lets LoadContact bind its fresh result later.
            finalList = SharedData.getContactString(getApplicationContext());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // An empty or missing cache leaves contactsBtn visible and leaves binding to
            // LoadContact.
            if (finalList != null && finalList.size() > 0) {
                contactBtn.setVisibility(View.GONE);
                mainF(finalList);
                // Same 5-second delay as in LoadContact for lists above 300 rows.
                if (finalList != null && finalList.size() > 300) {
                    new CountDownTimer(1000 * 5, 1000) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            hideLoading();
                        }

                    }.start();
                } else {
                    hideLoading();
                }
            }
        }
    }

}
