/*
 * Binds a small header layout: a RelativeLayout root, a plain timeline view and its title text.
 * inflate loads the layout and hands the root to bind, which requires both children and throws
 * with the resource name of the first one missing.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentNext10JobsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods, such as visibility or background,
   * without a cast.
   */
  @NonNull
  public final View timeline;

  @NonNull
  public final HPTextView timelineTitle;

  private FragmentNext10JobsHeaderBinding(@NonNull RelativeLayout rootView, @NonNull View timeline,
      @NonNull HPTextView timelineTitle) {
    this.rootView = rootView;
    this.timeline = timeline;
    this.timelineTitle = timelineTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNext10JobsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNext10JobsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the header root itself; attaching with attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_next_10_jobs_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNext10JobsHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // timeline is checked before timeline_title, so when both are absent the message names
    // timeline.
    missingId: {
      id = R.id.timeline;
      View timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.timeline_title;
      HPTextView timelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (timelineTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a root of any other type throws
      // ClassCastException.
      return new FragmentNext10JobsHeaderBinding((RelativeLayout) rootView, timeline, timelineTitle);
    }
    // Turns the remembered ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
