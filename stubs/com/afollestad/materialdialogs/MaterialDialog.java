// Stand-in for material-dialogs (com.afollestad.material-dialogs:core 0.9.6.0, pre-AndroidX), replaced here: only the members this app calls.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain Android dialog. Its content is set by whoever builds it (here the MaterialStyledDialog
 * stand-in); {@link #cancel()} is the Dialog's own.
 */
public class MaterialDialog extends Dialog {

    public MaterialDialog(Context context) {
        super(context);
    }

    /** Called when a dialog button is pressed. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }
}
