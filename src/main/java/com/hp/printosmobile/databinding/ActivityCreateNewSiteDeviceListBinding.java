/*
 * Binds the activity_create_new_site_device_list layout, rooted in a LinearLayout, to typed
 * references for a device list, a header message and two navigation text views. inflate builds the
 * tree and hands its root to bind, which looks up each view by id before the private constructor
 * stores them. A missing view stops binding with a NullPointerException naming its id, so a
 * returned instance never holds a null field.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityCreateNewSiteDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets no adapter on this list; it only stores the reference.
   */
  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final HPTextView headerMsg;

  @NonNull
  public final HPTextView nextButton;

  @NonNull
  public final HPTextView prevButton;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityCreateNewSiteDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView devicesList, @NonNull HPTextView headerMsg,
      @NonNull HPTextView nextButton, @NonNull HPTextView prevButton) {
    this.rootView = rootView;
    this.devicesList = devicesList;
    this.headerMsg = headerMsg;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNewSiteDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNewSiteDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_new_site_device_list, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNewSiteDeviceListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in the order devices_list, header_msg, next_button, prev_button, and the
      // first one missing is the one reported.
      id = R.id.devices_list;
      RecyclerView devicesList = ViewBindings.findChildViewById(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      id = R.id.header_msg;
      HPTextView headerMsg = ViewBindings.findChildViewById(rootView, id);
      if (headerMsg == null) {
        break missingId;
      }

      id = R.id.next_button;
      HPTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prev_button;
      HPTextView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new ActivityCreateNewSiteDeviceListBinding((LinearLayout) rootView, devicesList,
          headerMsg, nextButton, prevButton);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
