/*
 * Binds the views of the activity_lfpro_jobs_details_ink_item row layout the same way the main
 * details binding does. inflate builds the tree and calls bind. bind looks up the three child ids
 * in order, throws with the first missing id's resource name, and reuses the root as inkLayout.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * LFPro Job Details - Ink Item Binding
 *
 * Single ink row showing:
 * - Color indicator
 * - Color name
 * - Consumption value
 */
public final class ActivityLfproJobsDetailsInkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView colorNameTextView;

  @NonNull
  public final HPTextView consumptionValueTextView;

  @NonNull
  public final ImageView inkColorView;

  /**
   * Same instance as the root returned by getRoot, since bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout inkLayout;

  private ActivityLfproJobsDetailsInkItemBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView colorNameTextView, @NonNull HPTextView consumptionValueTextView,
      @NonNull ImageView inkColorView, @NonNull LinearLayout inkLayout) {
    this.rootView = rootView;
    this.colorNameTextView = colorNameTextView;
    this.consumptionValueTextView = consumptionValueTextView;
    this.inkColorView = inkColorView;
    this.inkLayout = inkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLfproJobsDetailsInkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLfproJobsDetailsInkItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the view is added below, so the row root is what bind receives.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_lfpro_jobs_details_ink_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLfproJobsDetailsInkItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.color_name_text_view;
      HPTextView colorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorNameTextView == null) {
        break missingId;
      }

      id = R.id.consumption_value_text_view;
      HPTextView consumptionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (consumptionValueTextView == null) {
        break missingId;
      }

      id = R.id.ink_color_view;
      ImageView inkColorView = ViewBindings.findChildViewById(rootView, id);
      if (inkColorView == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below the root. A root
      // that is not a LinearLayout throws ClassCastException, only after the three lookups have
      // succeeded.
      LinearLayout inkLayout = (LinearLayout) rootView;

      return new ActivityLfproJobsDetailsInkItemBinding((LinearLayout) rootView, colorNameTextView,
          consumptionValueTextView, inkColorView, inkLayout);
    }
    // id still holds the lookup that failed, so a row without ink_color_view reports a name ending
    // in ":id/ink_color_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
