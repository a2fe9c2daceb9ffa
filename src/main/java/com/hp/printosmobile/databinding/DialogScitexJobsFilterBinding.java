/*
 * Binds the dialog_scitex_jobs_filter layout: a FrameLayout root with eight children found by id,
 * including two RadioGroups, their buttons and the containers around them. Both inflate overloads
 * end in bind, which resolves each id in turn and throws a NullPointerException naming the first
 * one absent, so a returned binding has no null fields. The touchOutside field is the root itself,
 * so anything set on it acts on the outermost view of the dialog.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogScitexJobsFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView cancelButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioGroup jobsGroup;

  @NonNull
  public final HPTextView jobsGroupLabel;

  @NonNull
  public final HPTextView okButton;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final RadioGroup timePeriodGroup;

  /**
   * Same object as rootView; bind casts the root into this field instead of searching for a child.
   */
  @NonNull
  public final FrameLayout touchOutside;

  /**
   * Private so only bind creates instances, after all eight lookups succeeded; it only stores
   * references.
   */
  private DialogScitexJobsFilterBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView cancelButton, @NonNull LinearLayout contentLayout,
      @NonNull RadioGroup jobsGroup, @NonNull HPTextView jobsGroupLabel, @NonNull HPTextView okButton,
      @NonNull LinearLayout parentContainer, @NonNull ScrollView scrollContainer,
      @NonNull RadioGroup timePeriodGroup, @NonNull FrameLayout touchOutside) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.jobsGroup = jobsGroup;
    this.jobsGroupLabel = jobsGroupLabel;
    this.okButton = okButton;
    this.parentContainer = parentContainer;
    this.scrollContainer = scrollContainer;
    this.timePeriodGroup = timePeriodGroup;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScitexJobsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, is used only to build LayoutParams during inflation; attaching to it,
   * which needs a non-null parent, is done separately before bind.
   */
  @NonNull
  public static DialogScitexJobsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own top view rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_scitex_jobs_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScitexJobsFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, and a null result breaks out of the block with id naming that
    // view. For example, if time_period_group is missing, the seven earlier lookups have succeeded
    // and the break leaves id = R.id.time_period_group.
    missingId: {
      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.jobs_group;
      RadioGroup jobsGroup = ViewBindings.findChildViewById(rootView, id);
      if (jobsGroup == null) {
        break missingId;
      }

      id = R.id.jobs_group_label;
      HPTextView jobsGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobsGroupLabel == null) {
        break missingId;
      }

      id = R.id.ok_button;
      HPTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.time_period_group;
      RadioGroup timePeriodGroup = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodGroup == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of the wrong type surfaces as
      // ClassCastException only once all eight ids have been found.
      FrameLayout touchOutside = (FrameLayout) rootView;

      // Reached only when every lookup returned non-null; rootView and touchOutside get the same
      // object.
      return new DialogScitexJobsFilterBinding((FrameLayout) rootView, cancelButton, contentLayout,
          jobsGroup, jobsGroupLabel, okButton, parentContainer, scrollContainer, timePeriodGroup,
          touchOutside);
    }
    // Turns the failing id into its package:type/entry name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
