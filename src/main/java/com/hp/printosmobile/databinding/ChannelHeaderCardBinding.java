/*
 * Binds the channel_header_card layout to typed references for its LinearLayout root and nine
 * named child views. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each child by id in a fixed order. It then either builds the binding through the
 * private constructor or throws on the first id it cannot find. Callers then reach the views
 * through the public fields and getRoot without further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ChannelHeaderCardBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; a root of any other class fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customerNumberContainer;

  @NonNull
  public final HPTextView customerNumberTextView;

  @NonNull
  public final HPTextView customerTitleTextView;

  @NonNull
  public final ImageView customersSpacer;

  @NonNull
  public final HPTextView deviceNumberTextView;

  @NonNull
  public final HPTextView headerTitle;

  @NonNull
  public final FrameLayout sharableContent;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final HPTextView sitesNumberTextView;

  private ChannelHeaderCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customerNumberContainer, @NonNull HPTextView customerNumberTextView,
      @NonNull HPTextView customerTitleTextView, @NonNull ImageView customersSpacer,
      @NonNull HPTextView deviceNumberTextView, @NonNull HPTextView headerTitle,
      @NonNull FrameLayout sharableContent, @NonNull ImageView shareButton,
      @NonNull HPTextView sitesNumberTextView) {
    this.rootView = rootView;
    this.customerNumberContainer = customerNumberContainer;
    this.customerNumberTextView = customerNumberTextView;
    this.customerTitleTextView = customerTitleTextView;
    this.customersSpacer = customersSpacer;
    this.deviceNumberTextView = deviceNumberTextView;
    this.headerTitle = headerTitle;
    this.sharableContent = sharableContent;
    this.shareButton = shareButton;
    this.sitesNumberTextView = sitesNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent, so the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static ChannelHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params from it, but passes false and attaches
   * by hand so root stays the inflated view rather than parent, which inflate returns when it
   * attaches itself; with attachToParent true, parent must be non-null.
   */
  @NonNull
  public static ChannelHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelHeaderCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed;
    // lookups stop at the first miss, so only one missing id is reported even when several are
    // absent.
    missingId: {
      id = R.id.customer_number_container;
      LinearLayout customerNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerNumberContainer == null) {
        break missingId;
      }

      id = R.id.customer_number_text_view;
      HPTextView customerNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerNumberTextView == null) {
        break missingId;
      }

      id = R.id.customer_title_text_view;
      HPTextView customerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerTitleTextView == null) {
        break missingId;
      }

      id = R.id.customers_spacer;
      ImageView customersSpacer = ViewBindings.findChildViewById(rootView, id);
      if (customersSpacer == null) {
        break missingId;
      }

      id = R.id.device_number_text_view;
      HPTextView deviceNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumberTextView == null) {
        break missingId;
      }

      id = R.id.header_title;
      HPTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.sharable_content;
      FrameLayout sharableContent = ViewBindings.findChildViewById(rootView, id);
      if (sharableContent == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.sites_number_text_view;
      HPTextView sitesNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (sitesNumberTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order: six share the HPTextView type, so
      // swapping two of them would still compile but bind the wrong views.
      return new ChannelHeaderCardBinding((LinearLayout) rootView, customerNumberContainer,
          customerNumberTextView, customerTitleTextView, customersSpacer, deviceNumberTextView,
          headerTitle, sharableContent, shareButton, sitesNumberTextView);
    }
    // Turns the numeric id into its full name for the message, e.g. a missing
    // customer_title_text_view yields text ending in package:id/customer_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
