/*
 * Binds the views of an EcommerceDetailsActivity screen to its fields and routes clicks on three
 * of them to the activity's onClick. Each lookup starts from a source view, is cast to the field's
 * declared type and fails fast with an exception naming the field if the id or type does not
 * match. The three clickable views are remembered here so unbind can detach their listeners after
 * nulling every field. Because join_back_view, buy_product and redeem_product all call the same
 * onClick, that method has to tell them apart by view id.
 */
package com.mitano.ecommerce;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

/*
* EcommerceDetailsActivity_ViewBinding.java
*
* ViewBinding: Hard code, which view to be bind on UI.
* */
public class EcommerceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; null after unbind, which guards against a second unbind.
     */
    private EcommerceDetailsActivity target;

    /**
     * These three fields hold the clickable views only so unbind can clear their listeners.
     */
    private View view7f09028b;
    private View view7f0900e1;
    private View view7f0903ec;

    public EcommerceDetailsActivity_ViewBinding(EcommerceDetailsActivity target) {
        // Uses the decor view as the lookup root, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public EcommerceDetailsActivity_ViewBinding(final EcommerceDetailsActivity target, View source) {
        this.target = target;

        //EcommerceDetailsActivity.background_color
        target.background_color = Utils.findRequiredViewAsType(source, R.id.background_color, "field 'background_color'", AppCompatImageView.class);

        // Reused for each view that is both stored in a field and given a click listener.
        View view;
        //EcommerceDetailsActivity.join_back_view
        view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
        // castView throws if join_back_view is not a RelativeLayout; the quoted text is used only
        // in that error.
        target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
        view7f09028b = view;
        // Debounced so a fast repeat tap does not reach onClick twice; the listener holds target
        // until unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        //EcommerceDetailsActivity.item_name
        target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", AppCompatTextView.class);

        //EcommerceDetailsActivity.buy_product
        view = Utils.findRequiredView(source, R.id.buy_product, "field 'buy_product' and method 'onClick'");
        // buy_product is bound as a plain AppCompatTextView, so any clickable view type in the
        // layout other than that fails the cast.
        target.buy_product = Utils.castView(view, R.id.buy_product, "field 'buy_product'", AppCompatTextView.class);
        view7f0900e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        //EcommerceDetailsActivity.redeem_product
        view = Utils.findRequiredView(source, R.id.redeem_product, "field 'redeem_product' and method 'onClick'");
        // Same pattern as buy_product; all three clickable views end in the one onClick.
        target.redeem_product = Utils.castView(view, R.id.redeem_product, "field 'redeem_product'", AppCompatTextView.class);
        view7f0903ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        //EcommerceDetailsActivity.item_money
        target.item_money = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'item_money'", AppCompatTextView.class);

        //EcommerceDetailsActivity.challenge_description
        target.challenge_description = Utils.findRequiredViewAsType(source, R.id.challenge_description, "field 'challenge_description'", AppCompatTextView.class);

        //EcommerceDetailsActivity.item_image
        target.item_image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'item_image'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        EcommerceDetailsActivity target = this.target;
        // A second unbind throws here, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so the check above catches repeated calls.
        this.target = null;

        // Every bound field is cleared so the views can be released while the activity object
        // still exists.
        target.background_color = null;
        target.join_back_view = null;
        target.item_name = null;
        target.buy_product = null;
        target.redeem_product = null;
        target.item_money = null;
        target.challenge_description = null;
        target.item_image = null;

        // The anonymous listeners capture target, so each is removed before its field is dropped.
        view7f09028b.setOnClickListener(null);
        view7f09028b = null;
        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
        view7f0903ec.setOnClickListener(null);
        view7f0903ec = null;
    }
}
