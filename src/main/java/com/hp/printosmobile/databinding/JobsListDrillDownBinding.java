/*
 * Binds the drill-down jobs screen under a FrameLayout root: an app bar with toolbar, title and
 * underline, and a press header with name and job counts. It also binds a total-time row, a
 * timeline view, the jobs RecyclerView and a loading indicator. inflate builds the screen from its
 * layout and passes it to bind. bind looks up thirteen children by id in a fixed order and builds
 * the binding only when all of them are found; otherwise it throws naming the first missing id.
 * All references are final and set once in the constructor.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class JobsListDrillDownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same FrameLayout as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView jobsRecyclerView;

  @NonNull
  public final HPTextView jobsTodayNumber;

  @NonNull
  public final HPTextView jobsTotal;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout pressHeaderLayout;

  @NonNull
  public final HPTextView pressName;

  @NonNull
  public final View timeline;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  @NonNull
  public final View toolbarUnderline;

  @NonNull
  public final LinearLayout totalTimeLayout;

  @NonNull
  public final HPTextView tvTotalTime;

  private JobsListDrillDownBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentLayout,
      @NonNull RecyclerView jobsRecyclerView, @NonNull HPTextView jobsTodayNumber,
      @NonNull HPTextView jobsTotal, @NonNull ProgressBar loadingIndicator,
      @NonNull LinearLayout pressHeaderLayout, @NonNull HPTextView pressName, @NonNull View timeline,
      @NonNull Toolbar toolbar, @NonNull HPTextView toolbarDisplayTitle,
      @NonNull View toolbarUnderline, @NonNull LinearLayout totalTimeLayout,
      @NonNull HPTextView tvTotalTime) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.jobsRecyclerView = jobsRecyclerView;
    this.jobsTodayNumber = jobsTodayNumber;
    this.jobsTotal = jobsTotal;
    this.loadingIndicator = loadingIndicator;
    this.pressHeaderLayout = pressHeaderLayout;
    this.pressName = pressName;
    this.timeline = timeline;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarUnderline = toolbarUnderline;
    this.totalTimeLayout = totalTimeLayout;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobsListDrillDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the screen is inflated detached and without parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobsListDrillDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the explicit addView that follows keeps root as the
    // inflated screen for bind and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jobs_list_drill_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobsListDrillDownBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported: if both toolbar and tv_total_time are
      // absent, id holds R.id.toolbar at the break and the message names it.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The cast follows the app-bar check, so a wrong-type root with the app bar present throws
      // ClassCastException, while a missing app bar is reported first.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.jobs_recycler_view;
      RecyclerView jobsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jobsRecyclerView == null) {
        break missingId;
      }

      id = R.id.jobs_today_number;
      HPTextView jobsTodayNumber = ViewBindings.findChildViewById(rootView, id);
      if (jobsTodayNumber == null) {
        break missingId;
      }

      id = R.id.jobs_total;
      HPTextView jobsTotal = ViewBindings.findChildViewById(rootView, id);
      if (jobsTotal == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.press_header_layout;
      LinearLayout pressHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (pressHeaderLayout == null) {
        break missingId;
      }

      id = R.id.press_name;
      HPTextView pressName = ViewBindings.findChildViewById(rootView, id);
      if (pressName == null) {
        break missingId;
      }

      id = R.id.timeline;
      // timeline is typed as plain View, so any view class with this id is accepted; typed lookups
      // such as the RecyclerView and Toolbar ones throw ClassCastException when the found view is
      // of another class.
      View timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx appcompat Toolbar, so the view with this id must be that class or a
      // subclass.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_display_title;
      HPTextView toolbarDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDisplayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      id = R.id.total_time_layout;
      LinearLayout totalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      HPTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so every public field is non-null.
      return new JobsListDrillDownBinding((FrameLayout) rootView, appBarLayout, contentLayout,
          jobsRecyclerView, jobsTodayNumber, jobsTotal, loadingIndicator, pressHeaderLayout,
          pressName, timeline, toolbar, toolbarDisplayTitle, toolbarUnderline, totalTimeLayout,
          tvTotalTime);
    }
    // getResourceName turns the numeric id left at the break into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
