/*
 * Binds the track_trace_serials_header_layout layout, turning its LinearLayout root, an ImageView
 * and two HPTextViews into typed final fields. Both inflate overloads hand the inflated tree to
 * bind. bind looks the three children up in order, icon, title, then note, and throws a
 * NullPointerException naming the first id that is absent from the tree.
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

public final class TrackTraceSerialsHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final HPTextView tvTitle;

  @NonNull
  public final HPTextView tvTitleNote;

  private TrackTraceSerialsHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeaderIcon, @NonNull HPTextView tvTitle,
      @NonNull HPTextView tvTitleNote) {
    this.rootView = rootView;
    this.ivHeaderIcon = ivHeaderIcon;
    this.tvTitle = tvTitle;
    this.tvTitleNote = tvTitleNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTraceSerialsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent. Use the three-argument overload to get parent layout
    // params or to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceSerialsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.track_trace_serials_header_layout, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so when attachToParent is true the returned binding's root
      // is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceSerialsHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break on the first null lookup leaves this labeled block, which skips the constructor and
    // falls through to the error path.
    missingId: {
      id = R.id.iv_header_icon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_note;
      HPTextView tvTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNote == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new TrackTraceSerialsHeaderLayoutBinding((LinearLayout) rootView, ivHeaderIcon,
          tvTitle, tvTitleNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
