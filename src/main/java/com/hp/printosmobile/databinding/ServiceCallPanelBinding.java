/*
 * Binds the service call panel layout: it resolves two sub-layouts, an image and four label and
 * value text views by id, and exposes the root LinearLayout as both getRoot and
 * serviceCallPanelContent. bind is the common end of both inflate paths. It looks up children in a
 * fixed order and throws on the first one missing, so a returned binding never holds a null view.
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

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Generated class from viewBinding to R.layout.service_call_panel
 */
public final class ServiceCallPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closedLayout;

  @NonNull
  public final ImageView machineDownImage;

  @NonNull
  public final LinearLayout openedLayout;

  /**
   * Same object as rootView; it is assigned from the root, not found by id.
   */
  @NonNull
  public final LinearLayout serviceCallPanelContent;

  @NonNull
  public final HPTextView textClosedCallLabel;

  @NonNull
  public final HPTextView textClosedCallValue;

  @NonNull
  public final HPTextView textOpenCallsLabel;

  @NonNull
  public final HPTextView textOpenCallsValue;

  private ServiceCallPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closedLayout, @NonNull ImageView machineDownImage,
      @NonNull LinearLayout openedLayout, @NonNull LinearLayout serviceCallPanelContent,
      @NonNull HPTextView textClosedCallLabel, @NonNull HPTextView textClosedCallValue,
      @NonNull HPTextView textOpenCallsLabel, @NonNull HPTextView textOpenCallsValue) {
    this.rootView = rootView;
    this.closedLayout = closedLayout;
    this.machineDownImage = machineDownImage;
    this.openedLayout = openedLayout;
    this.serviceCallPanelContent = serviceCallPanelContent;
    this.textClosedCallLabel = textClosedCallLabel;
    this.textClosedCallValue = textClosedCallValue;
    this.textOpenCallsLabel = textOpenCallsLabel;
    this.textOpenCallsValue = textOpenCallsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCallPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so the returned view is the panel rather than parent; a given parent only
   * supplies layout parameters, and addView attaches the panel when attachToParent is true.
   */
  @NonNull
  public static ServiceCallPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_call_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCallPanelBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block lands on the exception below, with id set to the lookup that
    // failed. For example, if closed_layout, machine_down_image and opened_layout resolve but
    // text_closed_call_label does not, the message names text_closed_call_label and the remaining
    // three text views are never searched.
    missingId: {
      id = R.id.closed_layout;
      LinearLayout closedLayout = ViewBindings.findChildViewById(rootView, id);
      if (closedLayout == null) {
        break missingId;
      }

      id = R.id.machine_down_image;
      ImageView machineDownImage = ViewBindings.findChildViewById(rootView, id);
      if (machineDownImage == null) {
        break missingId;
      }

      id = R.id.opened_layout;
      LinearLayout openedLayout = ViewBindings.findChildViewById(rootView, id);
      if (openedLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, because the child search does not match the root itself; id
      // keeps opened_layout's value here, which is harmless since no check follows until id is set
      // again.
      LinearLayout serviceCallPanelContent = (LinearLayout) rootView;

      id = R.id.text_closed_call_label;
      HPTextView textClosedCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (textClosedCallLabel == null) {
        break missingId;
      }

      id = R.id.text_closed_call_value;
      HPTextView textClosedCallValue = ViewBindings.findChildViewById(rootView, id);
      if (textClosedCallValue == null) {
        break missingId;
      }

      id = R.id.text_open_calls_label;
      HPTextView textOpenCallsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textOpenCallsLabel == null) {
        break missingId;
      }

      id = R.id.text_open_calls_value;
      HPTextView textOpenCallsValue = ViewBindings.findChildViewById(rootView, id);
      if (textOpenCallsValue == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new ServiceCallPanelBinding((LinearLayout) rootView, closedLayout, machineDownImage,
          openedLayout, serviceCallPanelContent, textClosedCallLabel, textClosedCallValue,
          textOpenCallsLabel, textOpenCallsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
