/*
 * Binds the child views of the fragment_latex_jobs_item layout to typed final fields so callers
 * can use them without their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds thirteen children by id, uses the LinearLayout root itself for
 * rootLayout, and hands everything to the private constructor. Once built the object is read-only,
 * and a missing child ends bind with a NullPointerException that names the first id it could not
 * find.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class FragmentLatexJobsItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind stores this same object in rootLayout as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ResizeTextView completedTextView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView contentJobsShareButton;

  @NonNull
  public final ImageView expandingIndicator;

  @NonNull
  public final ImageView headerJobsShareButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final HPTextView inkUsageTextView;

  @NonNull
  public final HPTextView jobNameTextView;

  @NonNull
  public final ImageView jobThumbnail;

  @NonNull
  public final HPTextView printModeTextView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final HPTextView substrateTextView;

  @NonNull
  public final HPTextView substrateUsageTextView;

  @NonNull
  public final HPTextView tvPrintMode;

  /**
   * Called only from bind, after every lookup has succeeded, so each field is non-null for the
   * object's life and none is ever reassigned.
   */
  private FragmentLatexJobsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ResizeTextView completedTextView, @NonNull RelativeLayout containerLayout,
      @NonNull ImageView contentJobsShareButton, @NonNull ImageView expandingIndicator,
      @NonNull ImageView headerJobsShareButton, @NonNull LinearLayout headerLayout,
      @NonNull HPTextView inkUsageTextView, @NonNull HPTextView jobNameTextView,
      @NonNull ImageView jobThumbnail, @NonNull HPTextView printModeTextView,
      @NonNull LinearLayout rootLayout, @NonNull HPTextView substrateTextView,
      @NonNull HPTextView substrateUsageTextView, @NonNull HPTextView tvPrintMode) {
    this.rootView = rootView;
    this.completedTextView = completedTextView;
    this.containerLayout = containerLayout;
    this.contentJobsShareButton = contentJobsShareButton;
    this.expandingIndicator = expandingIndicator;
    this.headerJobsShareButton = headerJobsShareButton;
    this.headerLayout = headerLayout;
    this.inkUsageTextView = inkUsageTextView;
    this.jobNameTextView = jobNameTextView;
    this.jobThumbnail = jobThumbnail;
    this.printModeTextView = printModeTextView;
    this.rootLayout = rootLayout;
    this.substrateTextView = substrateTextView;
    this.substrateUsageTextView = substrateUsageTextView;
    this.tvPrintMode = tvPrintMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLatexJobsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatexJobsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_latex_jobs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatexJobsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.completed_text_view;
      ResizeTextView completedTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedTextView == null) {
        break missingId;
      }

      id = R.id.container_layout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.content_jobs_share_button;
      ImageView contentJobsShareButton = ViewBindings.findChildViewById(rootView, id);
      if (contentJobsShareButton == null) {
        break missingId;
      }

      id = R.id.expanding_indicator;
      ImageView expandingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandingIndicator == null) {
        break missingId;
      }

      id = R.id.header_jobs_share_button;
      ImageView headerJobsShareButton = ViewBindings.findChildViewById(rootView, id);
      if (headerJobsShareButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ink_usage_text_view;
      HPTextView inkUsageTextView = ViewBindings.findChildViewById(rootView, id);
      if (inkUsageTextView == null) {
        break missingId;
      }

      id = R.id.job_name_text_view;
      HPTextView jobNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobNameTextView == null) {
        break missingId;
      }

      id = R.id.jobThumbnail;
      ImageView jobThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (jobThumbnail == null) {
        break missingId;
      }

      id = R.id.print_mode_text_view;
      HPTextView printModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (printModeTextView == null) {
        break missingId;
      }

      // The root has no id lookup and is cast here, after the ten lookups above, so a missing
      // child among those is reported before a root of the wrong type could fail the cast.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.substrate_text_view;
      HPTextView substrateTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateTextView == null) {
        break missingId;
      }

      id = R.id.substrate_usage_text_view;
      HPTextView substrateUsageTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateUsageTextView == null) {
        break missingId;
      }

      id = R.id.tv_print_mode;
      HPTextView tvPrintMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintMode == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root goes in twice, as rootView
      // and as rootLayout.
      return new FragmentLatexJobsItemBinding((LinearLayout) rootView, completedTextView,
          containerLayout, contentJobsShareButton, expandingIndicator, headerJobsShareButton,
          headerLayout, inkUsageTextView, jobNameTextView, jobThumbnail, printModeTextView,
          rootLayout, substrateTextView, substrateUsageTextView, tvPrintMode);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into the
    // package:id/name form. If only tv_print_mode were missing, the message would end in
    // id/tv_print_mode rather than show a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
