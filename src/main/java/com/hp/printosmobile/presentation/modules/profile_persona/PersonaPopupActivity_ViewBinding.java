/*
 * Connects PersonaPopupActivity to its layout through Butter Knife. The constructor fills the
 * three view fields and loads the body and dismiss strings. It also sends clicks on the proceed
 * view to onProceedClicked through a debounced listener. unbind nulls the view fields and removes
 * that listener.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class PersonaPopupActivity_ViewBinding implements Unbinder {

  private PersonaPopupActivity target;

  /**
   * Proceed view, kept only so unbind can detach its listener; the activity has no field for it.
   */
  private View view2131364663;

  public PersonaPopupActivity_ViewBinding(PersonaPopupActivity target) {
    this(target, target.getWindow()
        .getDecorView());
  }

  public PersonaPopupActivity_ViewBinding(final PersonaPopupActivity target, View source) {
    this.target = target;

    View view;
    target.bodyLabel = Utils.findRequiredViewAsType(source, R.id.tv_add_user_image_body, "field 'bodyLabel'", HPTextView.class);
    target.dismissLabel = Utils.findRequiredViewAsType(source, R.id.tv_add_image_dismiss, "field 'dismissLabel'", HPTextView.class);
    target.coinsContainer = Utils.findRequiredViewAsType(source, R.id.ll_coins_container, "field 'coinsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_lets_do_this, "method 'onProceedClicked'");
    view2131364663 = view;
    // Debouncing drops a repeated tap that arrives before the first is handled, so the edit screen
    // is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.bodyString = res.getString(R.string.add_user_image_popup_message_body);
    target.nextTime = res.getString(R.string.nah_maybe_next_time);
  }

  @Override
  public void unbind() {
    PersonaPopupActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyLabel = null;
    target.dismissLabel = null;
    target.coinsContainer = null;

    // Removing the listener drops the view's path to the activity through the captured target.
    view2131364663.setOnClickListener(null);
    view2131364663 = null;
  }
}
