/*
 * Connects IndigoPQQuizDialog's four text fields and two tap handlers to the inflated dialog view,
 * and reverses that in unbind. The OK button is both stored in a field and wired to
 * onOkButtonClicked. dialog_layout is only wired to OnOutsideClicked and kept privately so its
 * listener can be removed later. unbind throws if it is called a second time.
 */
package com.hp.printosmobile.presentation.modules.indigopqquiz;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class IndigoPQQuizDialog_ViewBinding implements Unbinder {
  private IndigoPQQuizDialog target;

  private View okButtonView;

  private View dialogLayoutView;

  @UiThread
  public IndigoPQQuizDialog_ViewBinding(final IndigoPQQuizDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.beatCoinSideNote = Utils.findRequiredViewAsType(source, R.id.beat_coin_side_note, "field 'beatCoinSideNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onOkButtonClicked'");
    target.okButton = Utils.castView(view, R.id.ok_button, "field 'okButton'", TextView.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClicked();
      }
    });
    // dialog_layout has no field on the dialog; it is looked up only to attach the background-tap
    // handler.
    view = Utils.findRequiredView(source, R.id.dialog_layout, "method 'OnOutsideClicked'");
    dialogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOutsideClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndigoPQQuizDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.msg = null;
    target.beatCoinSideNote = null;
    target.okButton = null;

    // Listeners are removed from the privately kept views, because the dialog's fields were
    // already nulled above.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    dialogLayoutView.setOnClickListener(null);
    dialogLayoutView = null;
  }
}
