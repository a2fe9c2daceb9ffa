/*
 * Binds scitex_part_action_viewholder_layout to its root LinearLayout plus an icon and a title
 * view. The inflate overloads inflate the layout and delegate to bind. bind requires both views to
 * be present and throws otherwise, so a returned binding never holds null fields.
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

public final class ScitexPartActionViewholderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final HPTextView actionTitle;

  /**
   * Private, so bind is the only way to build an instance with verified views.
   */
  private ScitexPartActionViewholderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionIcon, @NonNull HPTextView actionTitle) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionTitle = actionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScitexPartActionViewholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; addView does so afterwards when attachToParent is true, and then the
   * parent must be non-null.
   */
  @NonNull
  public static ScitexPartActionViewholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scitex_part_action_viewholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScitexPartActionViewholderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There are two lookups in order. If action_icon is missing, the break happens there, and
    // action_title is never searched for.
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_title;
      HPTextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a non-LinearLayout root fails with
      // ClassCastException.
      return new ScitexPartActionViewholderLayoutBinding((LinearLayout) rootView, actionIcon,
          actionTitle);
    }
    // The resource name of the recorded id goes into the message, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
