/*
 * Binds the scitex device details layout to typed fields, mixing plain views with nested bindings
 * for a header card, seven detail cards and the toolbar. The inflate methods inflate
 * R.layout.activity_scitex_device_details and pass the root to bind. bind resolves each required
 * child in order and wraps each card and the toolbar in its own binding as soon as it is found. It
 * then either returns a complete instance or throws with the id of the first missing view.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;

/**
 * Holds final references only; rootView and deviceDetailsLayout point to the same
 * ConstraintLayout, because bind uses the root itself for the latter.
 */
public final class ActivityScitexDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clHeader and each cv field are binding objects, not views: each wraps the card found under its
   * id and exposes that card's own children.
   */
  @NonNull
  public final ScitexDetailsHeaderCardBinding clHeader;

  @NonNull
  public final ConstraintLayout clPanelsContainer;

  @NonNull
  public final ScitexDetailsAboutCardBinding cvAboutPress;

  @NonNull
  public final ScitexDetailsMaintenanceCardBinding cvMaintenanceIssues;

  @NonNull
  public final ScitexDetailsJobsCardBinding cvPrintedJobs;

  @NonNull
  public final ScitexDetailsProactiveCardBinding cvProactive;

  @NonNull
  public final ScitexDetailsProductionCardBinding cvProductionData;

  @NonNull
  public final ScitexDetailsDistributionCardBinding cvStatusDistribution;

  @NonNull
  public final ScitexDetailsSupportCasesCardBinding cvSupportCases;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout deviceDetailsLayout;

  /**
   * A Guideline only anchors constraints for other views and draws nothing itself.
   */
  @NonNull
  public final Guideline mainCenterGuideline;

  @NonNull
  public final HPScrollView scrollView;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  /**
   * Stores what bind passes without checks. clPanelsContainer and deviceDetailsLayout share the
   * ConstraintLayout type, so an argument-order slip between them would compile unnoticed.
   */
  private ActivityScitexDeviceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScitexDetailsHeaderCardBinding clHeader,
      @NonNull ConstraintLayout clPanelsContainer,
      @NonNull ScitexDetailsAboutCardBinding cvAboutPress,
      @NonNull ScitexDetailsMaintenanceCardBinding cvMaintenanceIssues,
      @NonNull ScitexDetailsJobsCardBinding cvPrintedJobs,
      @NonNull ScitexDetailsProactiveCardBinding cvProactive,
      @NonNull ScitexDetailsProductionCardBinding cvProductionData,
      @NonNull ScitexDetailsDistributionCardBinding cvStatusDistribution,
      @NonNull ScitexDetailsSupportCasesCardBinding cvSupportCases,
      @NonNull ConstraintLayout deviceDetailsLayout, @NonNull Guideline mainCenterGuideline,
      @NonNull HPScrollView scrollView, @NonNull ImageView separator,
      @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clPanelsContainer = clPanelsContainer;
    this.cvAboutPress = cvAboutPress;
    this.cvMaintenanceIssues = cvMaintenanceIssues;
    this.cvPrintedJobs = cvPrintedJobs;
    this.cvProactive = cvProactive;
    this.cvProductionData = cvProductionData;
    this.cvStatusDistribution = cvStatusDistribution;
    this.cvSupportCases = cvSupportCases;
    this.deviceDetailsLayout = deviceDetailsLayout;
    this.mainCenterGuideline = mainCenterGuideline;
    this.scrollView = scrollView;
    this.separator = separator;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScitexDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored, and the caller must add the
    // result to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScitexDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off at inflate time so that the returned view is the layout root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_scitex_device_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScitexDeviceDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before the lookup, so a break leaves it naming the failed view; a missing
      // cl_header stops bind before any card is bound.
      id = R.id.cl_header;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // Each card is bound right after it is found, before the next lookup, so an exception thrown
      // inside a nested bind surfaces ahead of any later missing id.
      ScitexDetailsHeaderCardBinding binding_clHeader = ScitexDetailsHeaderCardBinding.bind(clHeader);

      id = R.id.cl_panels_container;
      ConstraintLayout clPanelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPanelsContainer == null) {
        break missingId;
      }

      id = R.id.cv_about_press;
      View cvAboutPress = ViewBindings.findChildViewById(rootView, id);
      if (cvAboutPress == null) {
        break missingId;
      }
      ScitexDetailsAboutCardBinding binding_cvAboutPress = ScitexDetailsAboutCardBinding.bind(cvAboutPress);

      id = R.id.cv_maintenance_issues;
      View cvMaintenanceIssues = ViewBindings.findChildViewById(rootView, id);
      if (cvMaintenanceIssues == null) {
        break missingId;
      }
      ScitexDetailsMaintenanceCardBinding binding_cvMaintenanceIssues = ScitexDetailsMaintenanceCardBinding.bind(cvMaintenanceIssues);

      id = R.id.cv_printed_jobs;
      View cvPrintedJobs = ViewBindings.findChildViewById(rootView, id);
      if (cvPrintedJobs == null) {
        break missingId;
      }
      ScitexDetailsJobsCardBinding binding_cvPrintedJobs = ScitexDetailsJobsCardBinding.bind(cvPrintedJobs);

      id = R.id.cv_proactive;
      View cvProactive = ViewBindings.findChildViewById(rootView, id);
      if (cvProactive == null) {
        break missingId;
      }
      ScitexDetailsProactiveCardBinding binding_cvProactive = ScitexDetailsProactiveCardBinding.bind(cvProactive);

      id = R.id.cv_production_data;
      View cvProductionData = ViewBindings.findChildViewById(rootView, id);
      if (cvProductionData == null) {
        break missingId;
      }
      ScitexDetailsProductionCardBinding binding_cvProductionData = ScitexDetailsProductionCardBinding.bind(cvProductionData);

      id = R.id.cv_status_distribution;
      View cvStatusDistribution = ViewBindings.findChildViewById(rootView, id);
      if (cvStatusDistribution == null) {
        break missingId;
      }
      ScitexDetailsDistributionCardBinding binding_cvStatusDistribution = ScitexDetailsDistributionCardBinding.bind(cvStatusDistribution);

      id = R.id.cv_support_cases;
      View cvSupportCases = ViewBindings.findChildViewById(rootView, id);
      if (cvSupportCases == null) {
        break missingId;
      }
      ScitexDetailsSupportCasesCardBinding binding_cvSupportCases = ScitexDetailsSupportCasesCardBinding.bind(cvSupportCases);

      // No lookup and no break here: id is left unchanged and this step cannot miss. The cast
      // throws ClassCastException before the remaining lookups run if the root is not a
      // ConstraintLayout.
      ConstraintLayout deviceDetailsLayout = (ConstraintLayout) rootView;

      id = R.id.main_center_guideline;
      Guideline mainCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mainCenterGuideline == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HPScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      // Reached only after all 13 id lookups succeed; the repeated root cast matches the one used
      // for deviceDetailsLayout.
      return new ActivityScitexDeviceDetailsBinding((ConstraintLayout) rootView, binding_clHeader,
          clPanelsContainer, binding_cvAboutPress, binding_cvMaintenanceIssues,
          binding_cvPrintedJobs, binding_cvProactive, binding_cvProductionData,
          binding_cvStatusDistribution, binding_cvSupportCases, deviceDetailsLayout,
          mainCenterGuideline, scrollView, separator, binding_toolbarLayout);
    }
    // For example, with separator absent, id holds R.id.separator and the message ends with that
    // entry's resource name. A layout without a required view is thus reported as a
    // NullPointerException at bind time rather than later at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
