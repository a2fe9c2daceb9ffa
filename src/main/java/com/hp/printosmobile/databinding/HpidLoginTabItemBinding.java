/*
 * Wraps the hpid_login_tab_item layout, whose root view is itself a ResizeTextView, so the binding
 * holds that one view under two names. Callers either inflate the layout through inflate, which
 * passes the result to bind, or pass an already inflated view straight to bind.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class HpidLoginTabItemBinding implements ViewBinding {
  @NonNull
  private final ResizeTextView rootView;

  @NonNull
  public final ResizeTextView tvTabContent;

  private HpidLoginTabItemBinding(@NonNull ResizeTextView rootView,
      @NonNull ResizeTextView tvTabContent) {
    this.rootView = rootView;
    this.tvTabContent = tvTabContent;
  }

  @Override
  @NonNull
  public ResizeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HpidLoginTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpidLoginTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters. The view
    // is then added by hand only when asked, so it is added at most once.
    View root = inflater.inflate(R.layout.hpid_login_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpidLoginTabItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the content view, so rootView and tvTabContent end up as the same object. A root
    // that is not a ResizeTextView fails here with ClassCastException.
    ResizeTextView tvTabContent = (ResizeTextView) rootView;

    return new HpidLoginTabItemBinding((ResizeTextView) rootView, tvTabContent);
  }
}
