/*
 * Wraps the hidden_settings layout, whose RelativeLayout root is the only view this binding
 * exposes. inflate builds the tree and passes it to bind, which only checks and casts the root.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hp.printosmobile.R;

public final class HiddenSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private HiddenSettingsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hidden_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenSettingsBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so the only failures are a null view, reported as
    // NullPointerException with the message rootView, or a root of another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HiddenSettingsBinding((RelativeLayout) rootView);
  }
}
