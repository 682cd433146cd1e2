package com.mitano.profile.info;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.utils.SharedData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * This screen edits name, phone and date of birth. Each change is stored in SharedData under
 * USERNAME, PHONE_NUMBER and DOB ("yyyy-MM-dd"); ProfileActivity sends them to the server when
 * it saves.
 */
public class MyInfoFragment extends BaseFragment {

    private View mInfoView;

    AppCompatEditText name_et, phone_et;
    AppCompatTextView dob_tv;

    public MyInfoFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInfoView = inflater.inflate(R.layout.fragment_my_info, container, false);
        name_et = mInfoView.findViewById(R.id.name_et);
        phone_et = mInfoView.findViewById(R.id.phone_et);
        dob_tv = mInfoView.findViewById(R.id.dob_tv);

        String name = SharedData.getString(Objects.requireNonNull(getActivity()), "USERNAME");
        String phone = SharedData.getString(getActivity(), "PHONE_NUMBER");
        String dob = SharedData.getString(getActivity(), "DOB");
        if (name != null) {
            name_et.setText(name);
        }
        if (phone != null) {
            phone_et.setText(phone);
        }
        if (dob != null) {
            dob_tv.setText(dob);
        }

        // The watchers are added after the stored values are shown, so only the user's edits are
        // saved.
        name_et.addTextChangedListener(new SaveWatcher("USERNAME"));
        phone_et.addTextChangedListener(new SaveWatcher("PHONE_NUMBER"));
        dob_tv.setOnClickListener(view -> pickDob());
        return mInfoView;
    }

    private void pickDob() {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the stored date; without one, or with one it cannot read, on today.
        try {
            String dob = SharedData.getString(getActivity(), "DOB");
            if (dob != null && !dob.equalsIgnoreCase("")) {
                Date date = format.parse(dob);
                if (date != null) {
                    calendar.setTime(date);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), (picker, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            String dobStr = format.format(picked.getTime());
            dob_tv.setText(dobStr);
            SharedData.saveString(getActivity(), "DOB", dobStr);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A date of birth cannot lie in the future.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Stores the field's trimmed text under key after every change.
     */
    private class SaveWatcher implements TextWatcher {
        private final String key;

        SaveWatcher(String key) {
            this.key = key;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getActivity() != null) {
                SharedData.saveString(getActivity(), key, s.toString().trim());
            }
        }
    }
}
