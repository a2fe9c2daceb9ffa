/*
 * Binds the fragment_jobs_list_item row, a LinearLayout with an ImageView and two resizing text
 * views, and exposes them as final fields. inflate creates the tree and hands it to bind. bind
 * searches three IDs in order and stops at the first one missing. The jobItemLayout field is not a
 * separate child: it refers to the root itself.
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
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class FragmentJobsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ResizeTextView displayingTextView;

  @NonNull
  public final LinearLayout jobItemLayout;

  @NonNull
  public final ResizeTextView pressNameTextView;

  private FragmentJobsListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ResizeTextView displayingTextView, @NonNull LinearLayout jobItemLayout,
      @NonNull ResizeTextView pressNameTextView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.displayingTextView = displayingTextView;
    this.jobItemLayout = jobItemLayout;
    this.pressNameTextView = pressNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; addView does so afterwards, and it needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentJobsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jobs_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobsListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.displaying_text_view;
      ResizeTextView displayingTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayingTextView == null) {
        break missingId;
      }

      // No lookup happens here: the root cast to LinearLayout becomes jobItemLayout, so it cannot
      // be missing, id is left unchanged, and jobItemLayout and getRoot() return the same object.
      LinearLayout jobItemLayout = (LinearLayout) rootView;

      id = R.id.press_name_text_view;
      ResizeTextView pressNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressNameTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes the casts throw ClassCastException rather than the
      // missing-view error.
      return new FragmentJobsListItemBinding((LinearLayout) rootView, arrow, displayingTextView,
          jobItemLayout, pressNameTextView);
    }
    // id is whichever lookup broke out: arrow, displaying_text_view or press_name_text_view. For
    // example, if only press_name_text_view is absent, the first two lookups succeed, the root
    // cast runs, and then the message names press_name_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
