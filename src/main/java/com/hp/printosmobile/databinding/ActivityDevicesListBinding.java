/*
 * Binds the views of the devices list layout to typed fields, including a nested binding for an
 * included toolbar layout. inflate produces the root and passes it to bind. bind finds seven
 * children in a fixed order, wraps the included view with MenuToolbarBinding.bind, and fills the
 * private constructor. A missing child stops binding with an exception naming its resource.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.shared.SearchComponent;
import com.hp.printosmobilelib.ui.widgets.HPSegmentedRecyclerView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityDevicesListBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView errorMsgTextView;

  @NonNull
  public final HPTextView filteredDevicesTextView;

  /**
   * Holds the binding of the included toolbar layout rather than its root view, so the toolbar's
   * own children are reached through this object.
   */
  @NonNull
  public final MenuToolbarBinding include;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final HPSegmentedRecyclerView recyclerViewDevices;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final SearchComponent searchComponent;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private ActivityDevicesListBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView errorMsgTextView, @NonNull HPTextView filteredDevicesTextView,
      @NonNull MenuToolbarBinding include, @NonNull ProgressBar loadingView,
      @NonNull HPSegmentedRecyclerView recyclerViewDevices, @NonNull FrameLayout rootFrame,
      @NonNull SearchComponent searchComponent) {
    this.rootView = rootView;
    this.errorMsgTextView = errorMsgTextView;
    this.filteredDevicesTextView = filteredDevicesTextView;
    this.include = include;
    this.loadingView = loadingView;
    this.recyclerViewDevices = recyclerViewDevices;
    this.rootFrame = rootFrame;
    this.searchComponent = searchComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attachment happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error_msg_text_view;
      HPTextView errorMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTextView == null) {
        break missingId;
      }

      id = R.id.filtered_devices_text_view;
      HPTextView filteredDevicesTextView = ViewBindings.findChildViewById(rootView, id);
      if (filteredDevicesTextView == null) {
        break missingId;
      }

      id = R.id.include;
      // The included layout is looked up as a plain View, because its concrete type belongs to the
      // included layout rather than to this one.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This runs before loading_view and the later lookups, so any failure from
      // MenuToolbarBinding.bind surfaces before those views are checked.
      MenuToolbarBinding binding_include = MenuToolbarBinding.bind(include);

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view_devices;
      HPSegmentedRecyclerView recyclerViewDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDevices == null) {
        break missingId;
      }

      id = R.id.root_frame;
      FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.search_component;
      SearchComponent searchComponent = ViewBindings.findChildViewById(rootView, id);
      if (searchComponent == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast to LinearLayout, the type
      // getRoot promises.
      return new ActivityDevicesListBinding((LinearLayout) rootView, errorMsgTextView,
          filteredDevicesTextView, binding_include, loadingView, recyclerViewDevices, rootFrame,
          searchComponent);
    }
    // id still holds the first lookup that returned null, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
