/*
 * Connects PersonalTrainerActivity's views to its fields and to its click handler. The constructor
 * looks up header_text and join_back_view by id and stores each clickable view in a field. It
 * gives each clickable view a debouncing listener that forwards to target.onClick. unbind reverses
 * all of it.
 */
package com.mitano.personaltrainer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class PersonalTrainerActivity_ViewBinding implements Unbinder {
  private PersonalTrainerActivity target;

  private View view2131296887;

  private View view2131296907;

  private View view2131297112;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public PersonalTrainerActivity_ViewBinding(PersonalTrainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalTrainerActivity_ViewBinding(final PersonalTrainerActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout or
    // the view has the wrong type.
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view2131296907 = view;
    // DebouncingOnClickListener drops a second click arriving before the first has been handled,
    // so a quick double tap starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_now, "method 'onClick'");
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_now, "method 'onClick'");
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalTrainerActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the already-cleared view fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.header_text = null;
    target.join_back_view = null;

    // Removing the listeners drops their references to the activity, and nulling the fields lets
    // the views be released.
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
  }
}
