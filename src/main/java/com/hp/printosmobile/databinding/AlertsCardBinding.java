/*
 * Binds the alerts_card layout: a LinearLayout root containing a card frame, a RecyclerView list,
 * a custom pager, share and expand images, an expanded header and a message text. inflate creates
 * the layout and passes its root to bind, which finds each child in a fixed order and throws on
 * the first one that is absent. The root is exposed twice, through getRoot and through
 * alertsLayout, and both refer to the same object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devicedetails.CustomInfiniteScrollViewPager;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class AlertsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout alertCard;

  @NonNull
  public final LinearLayout alertsLayout;

  @NonNull
  public final RecyclerView alertsList;

  @NonNull
  public final CustomInfiniteScrollViewPager alertsPager;

  @NonNull
  public final ImageView alertsShareButton;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final LinearLayout expandedHeader;

  @NonNull
  public final HPTextView msgTextView;

  private AlertsCardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout alertCard,
      @NonNull LinearLayout alertsLayout, @NonNull RecyclerView alertsList,
      @NonNull CustomInfiniteScrollViewPager alertsPager, @NonNull ImageView alertsShareButton,
      @NonNull ImageView expandArrow, @NonNull LinearLayout expandedHeader,
      @NonNull HPTextView msgTextView) {
    this.rootView = rootView;
    this.alertCard = alertCard;
    this.alertsLayout = alertsLayout;
    this.alertsList = alertsList;
    this.alertsPager = alertsPager;
    this.alertsShareButton = alertsShareButton;
    this.expandArrow = expandArrow;
    this.expandedHeader = expandedHeader;
    this.msgTextView = msgTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the card's own root because attach is false. A parent here only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alerts_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_card;
      FrameLayout alertCard = ViewBindings.findChildViewById(rootView, id);
      if (alertCard == null) {
        break missingId;
      }

      // This field is the root itself rather than a child, and findChildViewById searches only
      // below the root, so the root is cast directly. A root that is not a LinearLayout throws
      // ClassCastException here, before the list and pager are looked up.
      LinearLayout alertsLayout = (LinearLayout) rootView;

      id = R.id.alerts_list;
      RecyclerView alertsList = ViewBindings.findChildViewById(rootView, id);
      if (alertsList == null) {
        break missingId;
      }

      id = R.id.alerts_pager;
      // The found view is cast to the declared type on assignment, so a view with this ID of
      // another class fails here instead of yielding null.
      CustomInfiniteScrollViewPager alertsPager = ViewBindings.findChildViewById(rootView, id);
      if (alertsPager == null) {
        break missingId;
      }

      id = R.id.alerts_share_button;
      ImageView alertsShareButton = ViewBindings.findChildViewById(rootView, id);
      if (alertsShareButton == null) {
        break missingId;
      }

      id = R.id.expand_arrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.expanded_header;
      LinearLayout expandedHeader = ViewBindings.findChildViewById(rootView, id);
      if (expandedHeader == null) {
        break missingId;
      }

      id = R.id.msg_text_view;
      HPTextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      // rootView and alertsLayout are the same view, so changes made through either field affect
      // the whole card.
      return new AlertsCardBinding((LinearLayout) rootView, alertCard, alertsLayout, alertsList,
          alertsPager, alertsShareButton, expandArrow, expandedHeader, msgTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
