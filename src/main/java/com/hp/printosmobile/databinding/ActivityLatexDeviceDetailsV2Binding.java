/*
 * Binds the views of the activity_latex_device_details_v2 layout into typed fields, so callers
 * reach each card, the loading indicator, the scroll view and the unavailable-data message without
 * their own lookups. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks up every required child by id in a fixed order and wraps each included card in its own
 * binding through that binding's bind. Only after all of that does it build the object, so a
 * returned binding has no null field. The first absent id ends the lookup with a
 * NullPointerException naming that id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devicedetails.AlertsCard;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * The constructor is private, so instances come only from bind or inflate. All fields are final,
 * so one binding describes one inflated view tree for its whole life.
 */
public final class ActivityLatexDeviceDetailsV2Binding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding object rather than a view, so the about card's inner views are reached
   * through this field's own fields.
   */
  @NonNull
  public final ActivityLatexDeviceDetailsAboutBinding aboutCard;

  /**
   * Stored as the found AlertsCard view itself, with no nested binding.
   */
  @NonNull
  public final AlertsCard alertsCard;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * dateTimeMismatchCard and warnMsgCard share a binding type but come from two different ids, so
   * they are separate objects over separate views.
   */
  @NonNull
  public final ActivityLatexDeviceDetailsWarnMsgBinding dateTimeMismatchCard;

  @NonNull
  public final LatexDeviceDetailsCellV2Binding deviceCellView;

  @NonNull
  public final ActivityLatexDeviceDetailsInksBinding inksCard;

  @NonNull
  public final ActivityLatexDeviceDetailsJobsBinding jobsCard;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final HPTextView mainDataUnavailableMsg;

  @NonNull
  public final ActivityLatexDeviceDetailsOtherSuppliesBinding otherSuppliesCard;

  @NonNull
  public final ActivityLatexDeviceDetailsPrintQualityRiskBinding printQualityRiskCard;

  @NonNull
  public final ActivityLatexDeviceDetailsPrintheadsBinding printheadCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ActivityLatexDeviceDetailsSubstratesBinding substratesCard;

  @NonNull
  public final ActivityLatexDeviceDetailsTotalUsageCounterBinding totalUsageCountersCard;

  @NonNull
  public final ActivityLatexDeviceDetailsWarnMsgBinding warnMsgCard;

  /**
   * Only stores references; bind has already checked every argument for null.
   */
  private ActivityLatexDeviceDetailsV2Binding(@NonNull LinearLayout rootView,
      @NonNull ActivityLatexDeviceDetailsAboutBinding aboutCard, @NonNull AlertsCard alertsCard,
      @NonNull FrameLayout contentLayout,
      @NonNull ActivityLatexDeviceDetailsWarnMsgBinding dateTimeMismatchCard,
      @NonNull LatexDeviceDetailsCellV2Binding deviceCellView,
      @NonNull ActivityLatexDeviceDetailsInksBinding inksCard,
      @NonNull ActivityLatexDeviceDetailsJobsBinding jobsCard, @NonNull ProgressBar loadingView,
      @NonNull HPTextView mainDataUnavailableMsg,
      @NonNull ActivityLatexDeviceDetailsOtherSuppliesBinding otherSuppliesCard,
      @NonNull ActivityLatexDeviceDetailsPrintQualityRiskBinding printQualityRiskCard,
      @NonNull ActivityLatexDeviceDetailsPrintheadsBinding printheadCard,
      @NonNull NestedScrollView scrollView,
      @NonNull ActivityLatexDeviceDetailsSubstratesBinding substratesCard,
      @NonNull ActivityLatexDeviceDetailsTotalUsageCounterBinding totalUsageCountersCard,
      @NonNull ActivityLatexDeviceDetailsWarnMsgBinding warnMsgCard) {
    this.rootView = rootView;
    this.aboutCard = aboutCard;
    this.alertsCard = alertsCard;
    this.contentLayout = contentLayout;
    this.dateTimeMismatchCard = dateTimeMismatchCard;
    this.deviceCellView = deviceCellView;
    this.inksCard = inksCard;
    this.jobsCard = jobsCard;
    this.loadingView = loadingView;
    this.mainDataUnavailableMsg = mainDataUnavailableMsg;
    this.otherSuppliesCard = otherSuppliesCard;
    this.printQualityRiskCard = printQualityRiskCard;
    this.printheadCard = printheadCard;
    this.scrollView = scrollView;
    this.substratesCard = substratesCard;
    this.totalUsageCountersCard = totalUsageCountersCard;
    this.warnMsgCard = warnMsgCard;
  }

  /**
   * Returns the LinearLayout that was passed to bind, which is the inflated layout root when the
   * binding came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityLatexDeviceDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching even when a parent is given. The parent only builds
    // matching layout parameters, and attaching is done by hand below. This way bind receives the
    // layout root itself, not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_latex_device_details_v2, parent, false);
    // A true attachToParent needs a non-null parent; with false, the caller decides where the root
    // goes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids; findChildViewById searches the descendants of
   * rootView for each id.
   */
  @NonNull
  public static ActivityLatexDeviceDetailsV2Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed check it still names that view for
    // the error message.
    int id;
    // Every failed check breaks out of this labelled block to the throw after it; reaching the
    // return inside means all sixteen child views were found.
    missingId: {
      id = R.id.about_card;
      View aboutCard = ViewBindings.findChildViewById(rootView, id);
      if (aboutCard == null) {
        break missingId;
      }
      // The nested bind checks the about card's own children and can throw for one of them before
      // any later id here is looked up.
      ActivityLatexDeviceDetailsAboutBinding binding_aboutCard = ActivityLatexDeviceDetailsAboutBinding.bind(aboutCard);

      id = R.id.alerts_card;
      // The assignment relies on findChildViewById's generic return, so a view of another class
      // under this id fails with ClassCastException.
      AlertsCard alertsCard = ViewBindings.findChildViewById(rootView, id);
      if (alertsCard == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Example: if date_time_mismatch_card is absent, id holds R.id.date_time_mismatch_card at
      // the break, and the message carries that id's full resource name.
      id = R.id.date_time_mismatch_card;
      View dateTimeMismatchCard = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeMismatchCard == null) {
        break missingId;
      }
      ActivityLatexDeviceDetailsWarnMsgBinding binding_dateTimeMismatchCard = ActivityLatexDeviceDetailsWarnMsgBinding.bind(dateTimeMismatchCard);

      id = R.id.device_cell_view;
      View deviceCellView = ViewBindings.findChildViewById(rootView, id);
      if (deviceCellView == null) {
        break missingId;
      }
      LatexDeviceDetailsCellV2Binding binding_deviceCellView = LatexDeviceDetailsCellV2Binding.bind(deviceCellView);

      id = R.id.inks_card;
      View inksCard = ViewBindings.findChildViewById(rootView, id);
      if (inksCard == null) {
        break missingId;
      }
      ActivityLatexDeviceDetailsInksBinding binding_inksCard = ActivityLatexDeviceDetailsInksBinding.bind(inksCard);

      id = R.id.jobs_card;
      View jobsCard = ViewBindings.findChildViewById(rootView, id);
      if (jobsCard == null) {
        break missingId;
      }
      ActivityLatexDeviceDetailsJobsBinding binding_jobsCard = ActivityLatexDeviceDetailsJobsBinding.bind(jobsCard);

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.main_data_unavailable_msg;
      HPTextView mainDataUnavailableMsg = ViewBindings.findChildViewById(rootView, id);
      if (mainDataUnavailableMsg == null) {
        break missingId;
      }

      id = R.id.other_supplies_card;
      View otherSuppliesCard = ViewBindings.findChildViewById(rootView, id);
      if (otherSuppliesCard == null) {
        break missingId;
      }
      ActivityLatexDeviceDetailsOtherSuppliesBinding binding_otherSuppliesCard = ActivityLatexDeviceDetailsOtherSuppliesBinding.bind(otherSuppliesCard);

      id = R.id.print_quality_risk_card;
      View printQualityRiskCard = ViewBindings.findChildViewById(rootView, id);
      if (printQualityRiskCard == null) {
        break missingId;
      }
      ActivityLatexDeviceDetailsPrintQualityRiskBinding binding_printQualityRiskCard = ActivityLatexDeviceDetailsPrintQualityRiskBinding.bind(printQualityRiskCard);

      id = R.id.printhead_card;
      View printheadCard = ViewBindings.findChildViewById(rootView, id);
      if (printheadCard == null) {
        break missingId;
      }
      ActivityLatexDeviceDetailsPrintheadsBinding binding_printheadCard = ActivityLatexDeviceDetailsPrintheadsBinding.bind(printheadCard);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.substrates_card;
      View substratesCard = ViewBindings.findChildViewById(rootView, id);
      if (substratesCard == null) {
        break missingId;
      }
      ActivityLatexDeviceDetailsSubstratesBinding binding_substratesCard = ActivityLatexDeviceDetailsSubstratesBinding.bind(substratesCard);

      id = R.id.total_usage_counters_card;
      View totalUsageCountersCard = ViewBindings.findChildViewById(rootView, id);
      if (totalUsageCountersCard == null) {
        break missingId;
      }
      ActivityLatexDeviceDetailsTotalUsageCounterBinding binding_totalUsageCountersCard = ActivityLatexDeviceDetailsTotalUsageCounterBinding.bind(totalUsageCountersCard);

      id = R.id.warn_msg_card;
      View warnMsgCard = ViewBindings.findChildViewById(rootView, id);
      if (warnMsgCard == null) {
        break missingId;
      }
      ActivityLatexDeviceDetailsWarnMsgBinding binding_warnMsgCard = ActivityLatexDeviceDetailsWarnMsgBinding.bind(warnMsgCard);

      // The root is cast only after every lookup succeeds, so a missing id is reported before a
      // wrong root type would be.
      return new ActivityLatexDeviceDetailsV2Binding((LinearLayout) rootView, binding_aboutCard,
          alertsCard, contentLayout, binding_dateTimeMismatchCard, binding_deviceCellView,
          binding_inksCard, binding_jobsCard, loadingView, mainDataUnavailableMsg,
          binding_otherSuppliesCard, binding_printQualityRiskCard, binding_printheadCard,
          scrollView, binding_substratesCard, binding_totalUsageCountersCard, binding_warnMsgCard);
    }
    // getResourceName turns the failed id into its full package:type/entry name, so the message
    // points to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
