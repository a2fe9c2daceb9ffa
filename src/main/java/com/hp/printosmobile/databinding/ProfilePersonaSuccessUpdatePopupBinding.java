/*
 * Binds the profile_persona_success_update_popup layout to typed fields: a RelativeLayout root
 * with a close button and a coins title text. Inflating goes through bind, which finds both
 * children by id and throws NullPointerException naming the first absent one, so a constructed
 * binding has no null fields.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ProfilePersonaSuccessUpdatePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPButton btnClose;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HPTextView tvCoinsTitle;

  private ProfilePersonaSuccessUpdatePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull HPButton btnClose, @NonNull RelativeLayout contentLayout,
      @NonNull HPTextView tvCoinsTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentLayout = contentLayout;
    this.tvCoinsTitle = tvCoinsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePersonaSuccessUpdatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePersonaSuccessUpdatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_persona_success_update_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePersonaSuccessUpdatePopupBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      HPButton btnClose = (HPButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException after btn_close is found but before tv_coins_title is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_coins_title;
      HPTextView tvCoinsTitle = (HPTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsTitle == null) {
        break missingId;
      }

      return new ProfilePersonaSuccessUpdatePopupBinding((RelativeLayout) rootView, btnClose,
          contentLayout, tvCoinsTitle);
    }
    // id holds whichever of btn_close or tv_coins_title was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
