/*
 * Wires the views of an EcommerceDetailsActivityNew screen into that activity's fields and hooks
 * up its clicks, then undoes both. The constructor looks up each id under a source view, casts it
 * to the field's type and stores it on the target. The two clickable views are also kept in this
 * object's own fields so unbind can later detach their listeners. unbind works once per
 * constructed binding; a second call throws.
 */
package com.mitano.ecommerce;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.manojbhadane.QButton;
import com.smarteist.autoimageslider.SliderView;
import com.mitano.R;

/**
 * EcommerceDetailsActivityNew_ViewBinding.java
 *
 * ViewBinding: Hard code, which view to be bind on UI.
 * */
public class EcommerceDetailsActivityNew_ViewBinding implements Unbinder {
    /**
     * Activity being filled in; unbind sets it to null, and that null is how the binding knows it
     * has already been cleared.
     */
    private EcommerceDetailsActivityNew target;

    /**
     * Kept only so unbind can remove the click listener from the join_back_view view.
     */
    private View view7f09028b;
    /**
     * Kept only so unbind can remove the click listener from the buy_product view.
     */
    private View view7f0900e1;

    public EcommerceDetailsActivityNew_ViewBinding(EcommerceDetailsActivityNew target) {
        // Searches from the window's decor view, so the whole content tree is covered; the
        // activity's layout must already be set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public EcommerceDetailsActivityNew_ViewBinding(final EcommerceDetailsActivityNew target, View source) {
        this.target = target;

        // Reused holder for each view that needs both a field and a click listener.
        View view;
        //EcommerceDetailsActivityNew.join_back_view
        view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'back_view'");
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // RelativeLayout; the quoted description names the field in either error message.
        target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
        view7f09028b = view;
        // The debouncing listener drops a repeat click that arrives before the first is handled,
        // so a double tap runs back_view once; this anonymous listener holds target until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back_view(view);
            }
        });

        //EcommerceDetailsActivityNew.challenge_name
        target.challenge_name = Utils.findRequiredViewAsType(source, R.id.challenge_name, "field 'challenge_name'", AppCompatTextView.class);

        //EcommerceDetailsActivityNew.challenge_rules_text
        target.challenge_rules_text = Utils.findRequiredViewAsType(source, R.id.challenge_rules_text, "field 'challenge_rules_text'", AppCompatTextView.class);

        //EcommerceDetailsActivityNew.join_challenge_description
        target.join_challenge_description = Utils.findRequiredViewAsType(source, R.id.join_challenge_description, "field 'join_challenge_description'", AppCompatTextView.class);

        //EcommerceDetailsActivityNew.buy_product
        view = Utils.findRequiredView(source, R.id.buy_product, "field 'buy_product' and method 'back_view'");
        // A layout view of any type other than QButton makes castView throw here.
        target.buy_product = Utils.castView(view, R.id.buy_product, "field 'buy_product'", QButton.class);
        view7f0900e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back_view(view);
            }
        });

        //EcommerceDetailsActivityNew.item_money
        target.item_money = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'item_money'", AppCompatTextView.class);

        //EcommerceDetailsActivityNew.item_price
        target.item_price = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'item_price'", AppCompatTextView.class);

        //EcommerceDetailsActivityNew.gold_or_silver_coin
        target.gold_or_silver_coin = Utils.findRequiredViewAsType(source, R.id.gold_or_silver_coin, "field 'gold_or_silver_coin'", AppCompatImageView.class);

        //EcommerceDetailsActivityNew.sliderView
        target.sliderView = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'sliderView'", SliderView.class);
    }

    @Override
    public void unbind() {
        EcommerceDetailsActivityNew target = this.target;
        // Checking before clearing makes a second unbind fail with an exception instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, which is what makes any later unbind hit the check above.
        this.target = null;

        // Dropping these references lets the views be released even while the activity object is
        // still held.
        target.join_back_view = null;
        target.challenge_name = null;
        target.challenge_rules_text = null;
        target.join_challenge_description = null;
        target.buy_product = null;
        target.item_money = null;
        target.item_price = null;
        target.gold_or_silver_coin = null;
        target.sliderView = null;

        // The listeners capture target, so removing them stops the views from reaching the
        // activity after unbind.
        view7f09028b.setOnClickListener(null);
        view7f09028b = null;
        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
    }
}
