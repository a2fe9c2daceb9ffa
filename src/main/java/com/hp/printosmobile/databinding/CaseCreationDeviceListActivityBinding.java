/*
 * Holds typed references to the children of the case_creation_device_list_activity layout: a
 * RecyclerView, a LinearLayout and a FrameLayout under a CoordinatorLayout root. inflate reads the
 * layout and hands the root to bind. bind looks up the three ids in order and returns a new
 * instance only when all are found; otherwise it throws NullPointerException naming the missing
 * id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class CaseCreationDeviceListActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final LinearLayout devicesListContainerLayout;

  @NonNull
  public final FrameLayout loadingIndicator;

  private CaseCreationDeviceListActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView deviceList, @NonNull LinearLayout devicesListContainerLayout,
      @NonNull FrameLayout loadingIndicator) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.devicesListContainerLayout = devicesListContainerLayout;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseCreationDeviceListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseCreationDeviceListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the CoordinatorLayout root. Passing
    // attachToParent true also requires a non-null parent.
    View root = inflater.inflate(R.layout.case_creation_device_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseCreationDeviceListActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, breaks out with its id.
    int id;
    // If only loading_indicator is absent, the first two lookups pass, id ends as
    // R.id.loading_indicator, and control jumps to the throw below.
    missingId: {
      id = R.id.device_list;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.devices_list_container_layout;
      LinearLayout devicesListContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (devicesListContainerLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root cast needs a CoordinatorLayout and runs only after all three lookups have
      // succeeded.
      return new CaseCreationDeviceListActivityBinding((CoordinatorLayout) rootView, deviceList,
          devicesListContainerLayout, loadingIndicator);
    }
    // Converts the failing id to a name of the form package:id/device_list for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
