/*
 * Binds the notification_menu_item layout to its LinearLayout root and one SwitchButton. inflate
 * builds the view tree, then bind finds the switch under the root and throws if it is absent, so
 * notificationSwitch is never null on a built binding.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class NotificationMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton notificationSwitch;

  private NotificationMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton notificationSwitch) {
    this.rootView = rootView;
    this.notificationSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params without the inflater attaching it; the explicit
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMenuItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The switch is looked up among the root's descendants; a view under that id of a class other
    // than SwitchButton throws ClassCastException at the assignment.
    missingId: {
      id = R.id.notification_switch;
      SwitchButton notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout.
      return new NotificationMenuItemBinding((LinearLayout) rootView, notificationSwitch);
    }
    // Reports notification_switch by full resource name, since it is the only lookup that can
    // fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
