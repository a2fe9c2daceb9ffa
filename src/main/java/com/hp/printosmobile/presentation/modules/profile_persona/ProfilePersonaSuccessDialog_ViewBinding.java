/*
 * Connects ProfilePersonaSuccessDialog to its inflated layout. It finds the coin label and close
 * button by id, throwing if either is missing, routes close clicks to onCloseButtonClicked and
 * loads the coin title string from resources. unbind clears those references and may run only
 * once.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class ProfilePersonaSuccessDialog_ViewBinding implements Unbinder {
  private ProfilePersonaSuccessDialog target;

  private View view7f0a0161;

  @UiThread
  public ProfilePersonaSuccessDialog_ViewBinding(final ProfilePersonaSuccessDialog target,
      View source) {
    this.target = target;

    View view;
    target.coinsTitleLabel = Utils.findRequiredViewAsType(source, R.id.tv_coins_title, "field 'coinsTitleLabel'", HPTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseButtonClicked'");
    view7f0a0161 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseButtonClicked();
      }
    });
    Context context = source.getContext();
    target.coinsTitleString = context.getResources().getString(R.string.profile_persona_success_popup_coins_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePersonaSuccessDialog target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinsTitleLabel = null;

    view7f0a0161.setOnClickListener(null);
    view7f0a0161 = null;
  }
}
