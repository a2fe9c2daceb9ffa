/*
 * Binds a BeatCoinsPopup's views and click handlers from a source view and releases them again on
 * unbind. The constructor looks up each required view by id, stores it in the target's fields and
 * attaches debounced click listeners that call the target's notSureClicked and collectClicked.
 * unbind nulls those fields, detaches both listeners and works only once per binding.
 */
package com.hp.printosmobile.presentation.modules.beatcoins;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class BeatCoinsPopup_ViewBinding implements Unbinder {
  private BeatCoinsPopup target;

  /**
   * Kept so unbind can detach its listener; the same view is also stored in the target's
   * cancelButton field.
   */
  private View cancelButtonView;

  /**
   * Held only here, because the collect button has a click handler but no field on the target.
   */
  private View collectButtonView;

  public BeatCoinsPopup_ViewBinding(final BeatCoinsPopup target, View source) {
    this.target = target;

    View view;
    target.msgView = Utils.findRequiredView(source, R.id.msg_view, "field 'msgView'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'notSureClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notSureClicked();
      }
    });
    target.expiryTextView = Utils.findRequiredViewAsType(source, R.id.expiry_text_view, "field 'expiryTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_button, "method 'collectClicked'");
    collectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BeatCoinsPopup target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgView = null;
    target.titleTextView = null;
    target.cancelButton = null;
    target.expiryTextView = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    collectButtonView.setOnClickListener(null);
    collectButtonView = null;
  }
}
