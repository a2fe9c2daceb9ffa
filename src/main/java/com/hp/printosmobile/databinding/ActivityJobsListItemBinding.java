/*
 * Binds one job row layout, exposing its root as itemContainer along with the two text views for
 * the job name and time. A caller inflates through inflate or binds an existing row with bind.
 * bind finds both text views under the root and throws a NullPointerException naming the first one
 * absent.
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
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityJobsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final HPTextView jobNameTextView;

  @NonNull
  public final HPTextView jobTimeTextView;

  private ActivityJobsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull HPTextView jobNameTextView,
      @NonNull HPTextView jobTimeTextView) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.jobNameTextView = jobNameTextView;
    this.jobTimeTextView = jobTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityJobsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params; the row is attached with addView just when attachToParent
   * is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityJobsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jobs_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the item container
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.job_name_text_view;
      HPTextView jobNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobNameTextView == null) {
        break missingId;
      }

      id = R.id.job_time_text_view;
      HPTextView jobTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobTimeTextView == null) {
        break missingId;
      }

      // rootView and itemContainer are the same object, so getRoot and itemContainer return one
      // view. A non-LinearLayout root fails at the earlier cast, before either text view is
      // searched.
      return new ActivityJobsListItemBinding((LinearLayout) rootView, itemContainer,
          jobNameTextView, jobTimeTextView);
    }
    // id still holds the id of whichever text view was not found when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
