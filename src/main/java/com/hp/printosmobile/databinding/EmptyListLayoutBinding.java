/*
 * Binds the empty_list_layout layout, a LinearLayout root with a text view and an error icon below
 * it. inflate builds the tree and bind fills the fields, throwing if either child id is missing.
 * empty and getRoot() return the same root object.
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

public final class EmptyListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final HPTextView emptyTv;

  @NonNull
  public final ImageView errorIcon;

  private EmptyListLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty,
      @NonNull HPTextView emptyTv, @NonNull ImageView errorIcon) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.errorIcon = errorIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // empty is the root itself. This cast comes before id is first assigned, so a wrong root
      // type throws ClassCastException here and never reaches the missing-id path.
      LinearLayout empty = (LinearLayout) rootView;

      // Children are checked in the order empty_tv, then error_icon. If both are missing, only
      // empty_tv is reported.
      id = R.id.empty_tv;
      HPTextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      return new EmptyListLayoutBinding((LinearLayout) rootView, empty, emptyTv, errorIcon);
    }
    // The message is built from the resource name of the last id tried, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
