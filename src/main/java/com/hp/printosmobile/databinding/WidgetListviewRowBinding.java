/*
 * Binds the widget_listview_row layout, whose root is a LinearLayout, to typed references for its
 * four ImageViews, two inner LinearLayouts and the row root itself. inflate creates the tree and
 * hands it to bind, which finds each child by ID and passes the results to the private
 * constructor. A binding therefore exists only after every lookup has succeeded, and itemContainer
 * and the root are the same object.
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

public final class WidgetListviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageJobsInQueueValue;

  @NonNull
  public final ImageView imageJobsTimeToComplete;

  @NonNull
  public final ImageView imagePressName;

  @NonNull
  public final ImageView imagePressState;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final LinearLayout pressJobsTimeCompleteLayout;

  @NonNull
  public final LinearLayout separatorView;

  /**
   * Receives the root twice, once as rootView and once as itemContainer; both refer to one
   * LinearLayout.
   */
  private WidgetListviewRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageJobsInQueueValue, @NonNull ImageView imageJobsTimeToComplete,
      @NonNull ImageView imagePressName, @NonNull ImageView imagePressState,
      @NonNull LinearLayout itemContainer, @NonNull LinearLayout pressJobsTimeCompleteLayout,
      @NonNull LinearLayout separatorView) {
    this.rootView = rootView;
    this.imageJobsInQueueValue = imageJobsInQueueValue;
    this.imageJobsTimeToComplete = imageJobsTimeToComplete;
    this.imagePressName = imagePressName;
    this.imagePressState = imagePressState;
    this.itemContainer = itemContainer;
    this.pressJobsTimeCompleteLayout = pressJobsTimeCompleteLayout;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetListviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent only to get layout parameters and attaches separately, so the view
   * handed to bind is always the row root and never the parent. A true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static WidgetListviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_listview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListviewRowBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being looked up, so the code after this block can name
    // whichever lookup failed first.
    missingId: {
      id = R.id.image_jobs_in_queue_value;
      ImageView imageJobsInQueueValue = ViewBindings.findChildViewById(rootView, id);
      if (imageJobsInQueueValue == null) {
        break missingId;
      }

      id = R.id.image_jobs_time_to_complete;
      ImageView imageJobsTimeToComplete = ViewBindings.findChildViewById(rootView, id);
      if (imageJobsTimeToComplete == null) {
        break missingId;
      }

      id = R.id.image_press_name;
      ImageView imagePressName = ViewBindings.findChildViewById(rootView, id);
      if (imagePressName == null) {
        break missingId;
      }

      id = R.id.image_press_state;
      ImageView imagePressState = ViewBindings.findChildViewById(rootView, id);
      if (imagePressState == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only below
      // the root and would never match the root's own ID. This cast, like the one at the return,
      // throws ClassCastException if the row root is not a LinearLayout. id is left unchanged here
      // because this step cannot break out of the block.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.press_jobs_time_complete_layout;
      LinearLayout pressJobsTimeCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (pressJobsTimeCompleteLayout == null) {
        break missingId;
      }

      id = R.id.separator_view;
      LinearLayout separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new WidgetListviewRowBinding((LinearLayout) rootView, imageJobsInQueueValue,
          imageJobsTimeToComplete, imagePressName, imagePressState, itemContainer,
          pressJobsTimeCompleteLayout, separatorView);
    }
    // Runs only after a break. It converts the failing ID to its resource name and throws with it;
    // for example, a row layout without separator_view reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
