/*
 * Gives typed access to the views of one ink row built from
 * R.layout.activity_jobs_details_ink_item. inflate builds the layout and hands its root to bind.
 * bind looks up the color name text, the impression value text and the progress bar, and throws
 * with the resource name of the first id it cannot find. The root itself also serves as inkLayout.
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
import com.hp.printosmobilelib.ui.widgets.HPProgressBar;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityJobsDetailsInkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView colorNameTextView;

  @NonNull
  public final HPTextView impressionValueTextView;

  @NonNull
  public final LinearLayout inkLayout;

  @NonNull
  public final HPProgressBar inkProgressBar;

  private ActivityJobsDetailsInkItemBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView colorNameTextView, @NonNull HPTextView impressionValueTextView,
      @NonNull LinearLayout inkLayout, @NonNull HPProgressBar inkProgressBar) {
    this.rootView = rootView;
    this.colorNameTextView = colorNameTextView;
    this.impressionValueTextView = impressionValueTextView;
    this.inkLayout = inkLayout;
    this.inkProgressBar = inkProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobsDetailsInkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobsDetailsInkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Attaching is left to the flag below, which
    // needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.activity_jobs_details_ink_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobsDetailsInkItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, reported after the block.
    int id;
    missingId: {
      id = R.id.color_name_text_view;
      HPTextView colorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorNameTextView == null) {
        break missingId;
      }

      id = R.id.impression_value_text_view;
      HPTextView impressionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (impressionValueTextView == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by an id, so inkLayout and getRoot return the
      // same LinearLayout. The cast runs after the two text lookups, so a wrong root type shows up
      // only when both of those are present.
      LinearLayout inkLayout = (LinearLayout) rootView;

      id = R.id.ink_progress_bar;
      HPProgressBar inkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (inkProgressBar == null) {
        break missingId;
      }

      return new ActivityJobsDetailsInkItemBinding((LinearLayout) rootView, colorNameTextView,
          impressionValueTextView, inkLayout, inkProgressBar);
    }
    // Example: if only ink_progress_bar is missing, id still holds R.id.ink_progress_bar at this
    // point, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
