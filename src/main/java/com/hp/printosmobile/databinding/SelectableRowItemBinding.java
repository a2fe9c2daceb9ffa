/*
 * Binds a selectable row: it finds a checkbox image and a name text view by id and exposes the
 * root LinearLayout twice, as getRoot and as llPositionContainer. Both inflate overloads funnel
 * into bind, which either returns a fully populated binding or throws naming the first missing
 * child.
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
 * Generated class from viewBinding to R.layout.selectable_row_item
 */
public final class SelectableRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  /**
   * Refers to the same view as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout llPositionContainer;

  @NonNull
  public final HPTextView tvName;

  private SelectableRowItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckbox,
      @NonNull LinearLayout llPositionContainer, @NonNull HPTextView tvName) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.llPositionContainer = llPositionContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as the row itself rather than the
   * parent; addView then attaches it, only when attachToParent is true.
   */
  @NonNull
  public static SelectableRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selectable_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      // Taken from the root by a cast, so it sits between the two lookups without touching id; a
      // missing tv_name still reports tv_name.
      LinearLayout llPositionContainer = (LinearLayout) rootView;

      id = R.id.tv_name;
      HPTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SelectableRowItemBinding((LinearLayout) rootView, ivCheckbox, llPositionContainer,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
