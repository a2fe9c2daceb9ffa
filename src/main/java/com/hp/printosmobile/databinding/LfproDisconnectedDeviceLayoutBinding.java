/*
 * Wraps the lfpro_disconnected_device_layout so its device-name text can be reached as a field.
 * The RelativeLayout root serves as both rootView and deviceNameLayout, so bind performs one id
 * lookup, for device_name_text_view, and throws a NullPointerException naming it when absent.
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
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LfproDisconnectedDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout deviceNameLayout;

  @NonNull
  public final HPTextView deviceNameTextView;

  private LfproDisconnectedDeviceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deviceNameLayout, @NonNull HPTextView deviceNameTextView) {
    this.rootView = rootView;
    this.deviceNameLayout = deviceNameLayout;
    this.deviceNameTextView = deviceNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfproDisconnectedDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproDisconnectedDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView rather than the inflater so bind receives the layout root;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.lfpro_disconnected_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproDisconnectedDeviceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The root cast comes before any id is assigned and needs no lookup, so it cannot break out;
    // the only path to the throw below is a missing device_name_text_view.
    missingId: {
      RelativeLayout deviceNameLayout = (RelativeLayout) rootView;

      id = R.id.device_name_text_view;
      HPTextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      return new LfproDisconnectedDeviceLayoutBinding((RelativeLayout) rootView, deviceNameLayout,
          deviceNameTextView);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
