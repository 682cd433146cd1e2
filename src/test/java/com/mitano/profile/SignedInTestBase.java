package com.mitano.profile;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.mitano.BackendTestBase;
import com.mitano.MainNewActivity;
import com.mitano.utils.SharedData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** A seeded user signed in on this phone, as a log-in leaves the stored profile. */
public abstract class SignedInTestBase extends BackendTestBase {

    protected static final String IMEI = "356938035643809";

    protected static void signIn(String userId, String name, String phone) {
        SharedData.saveString(RuntimeEnvironment.getApplication(), "USER_ID", userId);
        SharedData.saveString(RuntimeEnvironment.getApplication(), "USERNAME", name);
        SharedData.saveString(RuntimeEnvironment.getApplication(), "PHONE_NUMBER", phone);
        SharedData.saveString(RuntimeEnvironment.getApplication(), "IMEI", IMEI);
        SharedData.saveString(RuntimeEnvironment.getApplication(), "PROFILE_WEIGHT", "60 kg");
    }

    /** Taps a tile of the home screen and starts the screen it opens. */
    protected static <T extends Activity> T fromHome(int tile) throws Exception {
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        home.findViewById(tile).performClick();
        return open(nextScreen());
    }

    /** Puts contacts (name, number as saved, normalized number) in the phone's contacts provider. */
    protected static void phoneContacts(String[]... rows) {
        PhoneContacts.rows = rows;
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
    }

    /** The phone's contacts provider: its phone numbers, with the columns each query asks for. */
    public static class PhoneContacts extends ContentProvider {
        private static final List<String> COLUMNS = Arrays.asList(Phone.DISPLAY_NAME, Phone.NUMBER, Phone.NORMALIZED_NUMBER);
        static String[][] rows = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String[] columns = projection != null ? projection : COLUMNS.toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String[] row : rows) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    int column = COLUMNS.indexOf(columns[i]);
                    values[i] = column < 0 ? null : row[column];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
