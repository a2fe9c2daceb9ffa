/*
 * Binds the notifications_list_item layout, whose root is a SwipeLayout, to typed fields for its
 * text views, images and inner layouts. inflate builds the view tree and passes it to bind. bind
 * looks up eight children by id in a fixed order and takes the ninth field from the root itself.
 * If any lookup fails, bind throws and returns nothing. On success every field is set, and
 * swipeRevealLayout and getRoot refer to the same SwipeLayout.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class NotificationsListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final HPTextView body1TextView;

  @NonNull
  public final HPTextView body2TextView;

  @NonNull
  public final LinearLayout dismissLayout;

  @NonNull
  public final ImageView drillDownIcon;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final HPTextView notificationSendDateTxtView;

  @NonNull
  public final ImageView severityIndicator;

  /**
   * Holds the same object as rootView, so changes through either reference affect the one
   * SwipeLayout.
   */
  @NonNull
  public final SwipeLayout swipeRevealLayout;

  @NonNull
  public final HPTextView titleTextView;

  private NotificationsListItemBinding(@NonNull SwipeLayout rootView,
      @NonNull HPTextView body1TextView, @NonNull HPTextView body2TextView,
      @NonNull LinearLayout dismissLayout, @NonNull ImageView drillDownIcon,
      @NonNull LinearLayout notificationLayout, @NonNull HPTextView notificationSendDateTxtView,
      @NonNull ImageView severityIndicator, @NonNull SwipeLayout swipeRevealLayout,
      @NonNull HPTextView titleTextView) {
    this.rootView = rootView;
    this.body1TextView = body1TextView;
    this.body2TextView = body2TextView;
    this.dismissLayout = dismissLayout;
    this.drillDownIcon = drillDownIcon;
    this.notificationLayout = notificationLayout;
    this.notificationSendDateTxtView = notificationSendDateTxtView;
    this.severityIndicator = severityIndicator;
    this.swipeRevealLayout = swipeRevealLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root correct layout params, and false leaves attaching to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notifications_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Order matters for the report: if dismiss_layout and title_text_view are both missing,
    // dismiss_layout is named, because it is checked first and the block exits at the first miss.
    missingId: {
      id = R.id.body1_text_view;
      HPTextView body1TextView = ViewBindings.findChildViewById(rootView, id);
      if (body1TextView == null) {
        break missingId;
      }

      id = R.id.body2_text_view;
      HPTextView body2TextView = ViewBindings.findChildViewById(rootView, id);
      if (body2TextView == null) {
        break missingId;
      }

      id = R.id.dismiss_layout;
      LinearLayout dismissLayout = ViewBindings.findChildViewById(rootView, id);
      if (dismissLayout == null) {
        break missingId;
      }

      id = R.id.drill_down_icon;
      ImageView drillDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (drillDownIcon == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notification_send_date_txt_view;
      HPTextView notificationSendDateTxtView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSendDateTxtView == null) {
        break missingId;
      }

      id = R.id.severity_indicator;
      ImageView severityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (severityIndicator == null) {
        break missingId;
      }

      // This field is taken by casting the root rather than by an id lookup, because the lookup
      // searches only views below the root. The cast runs after severity_indicator and before
      // title_text_view, so a non-SwipeLayout root throws ClassCastException even if
      // title_text_view is missing.
      SwipeLayout swipeRevealLayout = (SwipeLayout) rootView;

      id = R.id.title_text_view;
      HPTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as swipeRevealLayout.
      return new NotificationsListItemBinding((SwipeLayout) rootView, body1TextView, body2TextView,
          dismissLayout, drillDownIcon, notificationLayout, notificationSendDateTxtView,
          severityIndicator, swipeRevealLayout, titleTextView);
    }
    // id names the last lookup attempted, which is the one that failed, and getResourceName
    // expands it into the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
