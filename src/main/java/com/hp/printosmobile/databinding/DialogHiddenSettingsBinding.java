/*
 * Binds a dialog with a LinearLayout root and five text views, all required and all found by id.
 * The inflate overloads create the tree and pass its root to bind. bind either throws, naming the
 * first missing child, or returns a holder built by the private constructor. No public field
 * refers to the root, so the root is reached only through getRoot.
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
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogHiddenSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView btnCancel;

  @NonNull
  public final HPTextView deviceTokenTextView;

  @NonNull
  public final HPTextView ignoreFlags;

  @NonNull
  public final HPTextView ignoreSwitchServerFeatureFlag;

  @NonNull
  public final HPTextView switchLocation;

  private DialogHiddenSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView btnCancel, @NonNull HPTextView deviceTokenTextView,
      @NonNull HPTextView ignoreFlags, @NonNull HPTextView ignoreSwitchServerFeatureFlag,
      @NonNull HPTextView switchLocation) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.deviceTokenTextView = deviceTokenTextView;
    this.ignoreFlags = ignoreFlags;
    this.ignoreSwitchServerFeatureFlag = ignoreSwitchServerFeatureFlag;
    this.switchLocation = switchLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHiddenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHiddenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, so that bind receives the inflated root. An attaching
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_hidden_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHiddenSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the constructor to the throw. The five lookups run in order, and views
    // after the first missing one are not checked.
    missingId: {
      id = R.id.btn_cancel;
      HPTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.device_token_text_view;
      HPTextView deviceTokenTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceTokenTextView == null) {
        break missingId;
      }

      id = R.id.ignore_flags;
      HPTextView ignoreFlags = ViewBindings.findChildViewById(rootView, id);
      if (ignoreFlags == null) {
        break missingId;
      }

      id = R.id.ignore_switch_server_feature_flag;
      HPTextView ignoreSwitchServerFeatureFlag = ViewBindings.findChildViewById(rootView, id);
      if (ignoreSwitchServerFeatureFlag == null) {
        break missingId;
      }

      id = R.id.switch_location;
      HPTextView switchLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchLocation == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all five children are found. A root of another type
      // yields ClassCastException here, not the missing-view message.
      return new DialogHiddenSettingsBinding((LinearLayout) rootView, btnCancel, deviceTokenTextView,
          ignoreFlags, ignoreSwitchServerFeatureFlag, switchLocation);
    }
    // For example, if btn_cancel and device_token_text_view are found but ignore_flags is not, id
    // still holds R.id.ignore_flags and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
