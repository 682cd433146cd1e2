package com.mitano.htextview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that types its text in: {@link #animateText(CharSequence)} shows one more character
 * every {@link #CHAR_DELAY_MS} ms until the whole text is shown.
 */
public class TyperTextView extends AppCompatTextView {

    private static final long CHAR_DELAY_MS = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence targetText = "";
    private int shownCount = 0;

    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            if (shownCount < targetText.length()) {
                shownCount++;
                setText(targetText.subSequence(0, shownCount));
                if (shownCount < targetText.length()) {
                    handler.postDelayed(this, CHAR_DELAY_MS);
                }
            }
        }
    };

    public TyperTextView(Context context) {
        super(context);
    }

    public TyperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TyperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clears the view and types text in. A new call replaces a typing still running.
     */
    public void animateText(CharSequence text) {
        handler.removeCallbacks(typeNext);
        targetText = text == null ? "" : text;
        shownCount = 0;
        setText("");
        handler.postDelayed(typeNext, CHAR_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The rest of the text is shown at once, so nothing runs after the view is gone.
        handler.removeCallbacks(typeNext);
        if (shownCount < targetText.length()) {
            shownCount = targetText.length();
            setText(targetText);
        }
        super.onDetachedFromWindow();
    }
}
