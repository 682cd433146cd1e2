package com.mitano.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.gms.location.DetectedActivity;
import com.mitano.googlefit.GoogleFitDerived;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers shared by every screen and service.
 * <ol>
 * <li>Toasts: {@link #showErrorToast(String, Context)}, {@link #showSuccessToast(String, Context)},
 * {@link #showWarningToast(String, Context)}, {@link #showInfoToast(String, Context)}.</li>
 * <li>Amounts: {@link #getFormatedAmount(int)}, {@link #convertINRtoDollar(String)}.</li>
 * <li>Server date text to display text: convertJustDate, convertJustTime, convertHistoryDate,
 * convertChallengeDate(New), convertChallengeTimeNew, convertOrgeDateNew,
 * convertEarnedIncentiveDate, convertPlanExpiryDate.</li>
 * <li>Day boundaries: {@link #getStartOfDay(Date)}, {@link #getseventhStartOfDay(Date)}.</li>
 * <li>Google Fit: {@link #checkGoogleFitInstalled(Context)},
 * {@link #isActivityAmongRecognizedOnes(String)}, {@link #getGoogleFitActivityByName(String)}.</li>
 * </ol>
 */
public class Constant {

    /**
     * The activity types the walk screen scores, in the order that breaks ties between equal
     * confidences.
     */
    public static final int[] MONITORED_ACTIVITIES = {
            DetectedActivity.STILL,
            DetectedActivity.ON_FOOT,
            DetectedActivity.WALKING,
            DetectedActivity.RUNNING,
            DetectedActivity.ON_BICYCLE,
            DetectedActivity.IN_VEHICLE,
            DetectedActivity.TILTING,
            DetectedActivity.UNKNOWN
    };

    /**
     * Rupees per US dollar, the same rate the subscription screen uses for its USD prices.
     */
    private static final double INR_PER_DOLLAR = 73.0;

    /**
     * Package of the Google Fit app.
     */
    private static final String GOOGLE_FIT_PACKAGE = "com.google.android.apps.fitness";

    /**
     * Formats the server sends dates in, tried in this order. A trailing "Z" means UTC; the others
     * are the server's local time, read in the device's zone.
     */
    private static final String[] SERVER_DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd",
            "dd-MM-yyyy HH:mm:ss",
            "dd-MM-yyyy",
            "dd MMM yyyy"
    };

    private static final String DISPLAY_DATE = "dd MMM yyyy";
    private static final String DISPLAY_TIME = "hh:mm a";

    /*------------------------------------------------------------------------------------------
     * Toasts. They may be called from worker threads (services), so they are always shown on the
     * main thread. A null message shows an empty toast.
     *----------------------------------------------------------------------------------------*/

    public static void showErrorToast(String message, Context context) {
        showToast(message, context, Toast.LENGTH_LONG);
    }

    public static void showSuccessToast(String message, Context context) {
        showToast(message, context, Toast.LENGTH_SHORT);
    }

    public static void showWarningToast(String message, Context context) {
        showToast(message, context, Toast.LENGTH_LONG);
    }

    public static void showInfoToast(String message, Context context) {
        showToast(message, context, Toast.LENGTH_SHORT);
    }

    private static void showToast(final String message, Context context, final int duration) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final String text = message == null ? "" : message;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, text, duration).show());
        }
    }

    /*------------------------------------------------------------------------------------------
     * Amounts
     *----------------------------------------------------------------------------------------*/

    /**
     * Groups thousands with commas: 1250 gives "1,250", 1250000 gives "1,250,000", -40 gives
     * "-40".
     */
    public static String getFormatedAmount(int amount) {
        DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(amount);
    }

    /**
     * Converts a rupee amount given as text to dollars with two decimals, e.g. "730" gives
     * "10.00". Text that is not a number is returned unchanged; null gives "0.00".
     */
    public static String convertINRtoDollar(String inr) {
        if (inr == null || inr.trim().isEmpty()) {
            return "0.00";
        }
        try {
            double rupees = Double.parseDouble(inr.trim().replace(",", ""));
            return String.format(Locale.US, "%.2f", rupees / INR_PER_DOLLAR);
        } catch (NumberFormatException e) {
            return inr;
        }
    }

    /*------------------------------------------------------------------------------------------
     * Date text. Every converter parses the server's date text and formats it for display. Text
     * that cannot be parsed is returned as given, and null gives "".
     *----------------------------------------------------------------------------------------*/

    @Nullable
    private static Date parseServerDate(String serverDate) {
        if (serverDate == null) {
            return null;
        }
        String text = serverDate.trim();
        for (String pattern : SERVER_DATE_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            if (pattern.endsWith("'Z'")) {
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            // parse() accepts a prefix; only a match of the whole text counts.
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }

    private static String convert(String serverDate, String displayPattern) {
        if (serverDate == null) {
            return "";
        }
        Date date = parseServerDate(serverDate);
        if (date == null) {
            return serverDate;
        }
        return new SimpleDateFormat(displayPattern, Locale.ENGLISH).format(date);
    }

    /**
     * The calendar day of a server date as "yyyy-MM-dd". Two dates on the same day give the same
     * text, so the history lists group by it; convertHistoryDate reads it back.
     */
    public static String convertJustDate(String serverDate) {
        return convert(serverDate, "yyyy-MM-dd");
    }

    /**
     * The time of day of a server date, e.g. "04:35 PM".
     */
    public static String convertJustTime(String serverDate) {
        return convert(serverDate, DISPLAY_TIME);
    }

    /**
     * A history row's day, e.g. "05 Mar 2021".
     */
    public static String convertHistoryDate(String serverDate) {
        return convert(serverDate, DISPLAY_DATE);
    }

    /**
     * A wallet history entry's date, e.g. "05 Mar 2021, 04:35 PM".
     */
    public static String convertChallengeDate(String serverDate) {
        return convert(serverDate, DISPLAY_DATE + ", " + DISPLAY_TIME);
    }

    /**
     * Date part of a challenge start/end, e.g. "05 Mar 2021"; convertChallengeTimeNew gives the
     * time part of the same value.
     */
    public static String convertChallengeDateNew(String serverDate) {
        return convert(serverDate, DISPLAY_DATE);
    }

    public static String convertChallengeTimeNew(String serverDate) {
        return convert(serverDate, DISPLAY_TIME);
    }

    public static String convertOrgeDateNew(String serverDate) {
        return convert(serverDate, DISPLAY_DATE);
    }

    public static String convertEarnedIncentiveDate(String serverDate) {
        return convert(serverDate, DISPLAY_DATE);
    }

    public static String convertPlanExpiryDate(String serverDate) {
        return convert(serverDate, DISPLAY_DATE);
    }

    /*------------------------------------------------------------------------------------------
     * Day boundaries (device time zone)
     *----------------------------------------------------------------------------------------*/

    /**
     * Midnight at the start of the given date's day.
     */
    public static Date getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Midnight six days before the given date's day, so the window up to the given date covers
     * seven calendar days including that day.
     */
    public static Date getseventhStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getStartOfDay(date));
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        return calendar.getTime();
    }

    /**
     * Narrows a long to an int, clamping values outside the int range to its ends.
     */
    public static int safeLongToInt(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /*------------------------------------------------------------------------------------------
     * Google Fit
     *----------------------------------------------------------------------------------------*/

    /**
     * True when the name is one of the activities in GoogleFitDerived's list.
     */
    public static boolean isActivityAmongRecognizedOnes(String name) {
        return getGoogleFitActivityByName(name) != null;
    }

    /**
     * The GoogleFitDerived entry with this name, or null.
     */
    @Nullable
    public static GoogleFitDerived getGoogleFitActivityByName(String name) {
        if (name == null) {
            return null;
        }
        for (GoogleFitDerived activity : GoogleFitDerived.googleFitActivities) {
            if (activity.name.trim().equalsIgnoreCase(name.trim())) {
                return activity;
            }
        }
        return null;
    }

    /**
     * True when the Google Fit app is installed.
     */
    public static boolean checkGoogleFitInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GOOGLE_FIT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /*------------------------------------------------------------------------------------------
     * Misc
     *----------------------------------------------------------------------------------------*/

    public static boolean isValidEmailID(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * Draws the view, at its laid-out size, onto a bitmap with the view's background (white when
     * it has none).
     */
    public static Bitmap getBitmapFromView(View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG into the app's pictures folder and returns the file, or null when
     * it could not be written.
     */
    @Nullable
    public static File createImage(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "mitano_walk_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only static helpers here, so no instances can be created.
     */
    private Constant() {
    }
}
