package com.mitano.profile;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.mitano.ScreenTestBase;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** A seeded user signed in on this phone, as a log-in leaves the stored profile. */
public abstract class SignedInTestBase extends ScreenTestBase {

    protected static final String IMEI = "356938035643809";

    protected static void signIn(String userId, String name, String phone) {
        signIn(userId);
        save("USERNAME", name);
        save("PHONE_NUMBER", phone);
        save("IMEI", IMEI);
        save("PROFILE_WEIGHT", "60 kg");
    }

    /** Pumps the main looper for a few seconds, for work that shows nothing when it is done. */
    protected static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        waitUntil(() -> System.currentTimeMillis() > end);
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
