package com.mitano;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Over-speed warning shown by MapsActivity after it has stopped the walk. The "currentScene"
 * argument ("running", "using bicycle", "using vehicle") completes the message; OK closes the
 * dialog and the walk screen.
 */
public class WarningWalkFragment extends DialogFragment {

    public static WarningWalkFragment newInstance() {
        return new WarningWalkFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String walk = "using vehicle";
        if (getArguments() != null && getArguments().getString("currentScene") != null) {
            walk = getArguments().getString("currentScene");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(getString(R.string.speed_limit_title));
        builder.setMessage(getString(R.string.speed_limit_message, walk));
        builder.setPositiveButton(getString(R.string.okay), (dialog, which) -> {
            dismiss();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        return builder.create();
    }
}
