/*
 * Connects the invite-all popup's views to its InviteAllPopup target. The constructor finds the
 * description text and three buttons in the source view and stores the no-thanks button in a
 * target field. It also attaches debounced click listeners that pass each tap to the matching
 * handler on the target. unbind undoes this by nulling the target's view fields and detaching the
 * listeners, and it may run only once, because a second call throws.
 */
package com.hp.printosmobile.presentation.modules.invites;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class InviteAllPopup_ViewBinding implements Unbinder {
  private InviteAllPopup target;

  /**
   * Each button view is kept so unbind can detach its listener; only the no-thanks button is also
   * assigned to a target field.
   */
  private View view7f0a018d;

  private View view7f0a0187;

  private View view7f0a018f;

  public InviteAllPopup_ViewBinding(final InviteAllPopup target, View source) {
    this.target = target;

    View view;
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_no_thanks, "field 'buttonNoThanks' and method 'onNoThanksButtonClicked'");
    target.buttonNoThanks = Utils.castView(view, R.id.button_no_thanks, "field 'buttonNoThanks'", TextView.class);
    view7f0a018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoThanksButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_invite_all, "method 'onInviteAllButtonClicked'");
    view7f0a0187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteAllButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_remind_me_later, "method 'onRemindMeLaterButtonClicked'");
    view7f0a018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindMeLaterButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteAllPopup target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;
    target.buttonNoThanks = null;

    view7f0a018d.setOnClickListener(null);
    view7f0a018d = null;
    view7f0a0187.setOnClickListener(null);
    view7f0a0187 = null;
    view7f0a018f.setOnClickListener(null);
    view7f0a018f = null;
  }
}
