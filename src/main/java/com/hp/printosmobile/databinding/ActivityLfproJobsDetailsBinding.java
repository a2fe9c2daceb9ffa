/*
 * Binds the views of the activity_lfpro_jobs_details layout to typed fields, so callers can reach
 * them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which pass the new tree to bind, or hand an existing tree to bind directly.
 * bind looks up every required id under the root and stops at the first one it cannot find,
 * throwing with that id's resource name. Otherwise it hands all the found views to the private
 * constructor. A built binding only holds these references and does no further work.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * LFPro Job Details - Main Layout Binding
 *
 * Card-based layout:
 * - Header card with job name, status, duration
 * - Printer info card with job specs
 * - Time card with start/end time
 * - Ink usage card
 * - Print settings card
 */
public final class ActivityLfproJobsDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object stored in llContent,
   * because bind fills that field from the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView costEstimationLabel;

  @NonNull
  public final HPTextView detailedInformationButton;

  @NonNull
  public final HPTextView dimensTextView;

  @NonNull
  public final LinearLayout dualSideLayout;

  @NonNull
  public final HPTextView dualSideTextView;

  @NonNull
  public final HPTextView endTimeTextView;

  @NonNull
  public final LinearLayout headerCard;

  @NonNull
  public final LinearLayout imageDimensionLayout;

  @NonNull
  public final HPTextView imageDimensionTextView;

  @NonNull
  public final ImageView infoTooltipButton;

  @NonNull
  public final HPTextView inkDataNaTextView;

  /**
   * Found by id like the other views. Nothing in this class gives it an adapter or a layout
   * manager, so it lists nothing until the caller sets them.
   */
  @NonNull
  public final RecyclerView inkList;

  @NonNull
  public final LinearLayout inkView;

  @NonNull
  public final LinearLayout inksCard;

  @NonNull
  public final ImageView ivJobThumbnail;

  @NonNull
  public final ImageView ivPrinterRoutine;

  @NonNull
  public final HPTextView jobAreaTextView;

  @NonNull
  public final HPTextView jobDurationTextView;

  @NonNull
  public final ImageView jobStatusIcon;

  @NonNull
  public final HPTextView jobsNameTextView;

  /**
   * Not a child view: bind casts the root to fill this field. It and getRoot therefore refer to
   * one instance, and a change made through either reference shows on the same view.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDualTimeContainer;

  @NonNull
  public final LinearLayout llSingleTimeLayout;

  @NonNull
  public final HPTextView paperModeTextView;

  @NonNull
  public final HPTextView printModeTextView;

  @NonNull
  public final LinearLayout printSettingsCard;

  @NonNull
  public final LinearLayout printerInfoCard;

  @NonNull
  public final HPTextView printerNameTextView;

  @NonNull
  public final LinearLayout requestCopiesView;

  @NonNull
  public final HPTextView requestedCopiesTextView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final FrameLayout sharableContent;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final HPTextView startTimeTextView;

  @NonNull
  public final LinearLayout substrateDimensLayout;

  @NonNull
  public final ImageView substrateImageView;

  @NonNull
  public final HPTextView substrateTextView;

  @NonNull
  public final HPTextView substrateUsageTextView;

  @NonNull
  public final LinearLayout timeCard;

  @NonNull
  public final HPTextView timeCardLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  /**
   * Declared as plain View, so bind accepts any widget type under this id, and only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View toolbarUnderline;

  @NonNull
  public final HPTextView totalInkUsageTextView;

  @NonNull
  public final HPTextView tvSingleEndTime;

  @NonNull
  public final HPTextView tvSingleEndTimeLabel;

  /**
   * Private, so bind is the only way to build an instance. bind passes a found or cast non-null
   * view for every argument, so no field of a built binding is null.
   */
  private ActivityLfproJobsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView costEstimationLabel, @NonNull HPTextView detailedInformationButton,
      @NonNull HPTextView dimensTextView, @NonNull LinearLayout dualSideLayout,
      @NonNull HPTextView dualSideTextView, @NonNull HPTextView endTimeTextView,
      @NonNull LinearLayout headerCard, @NonNull LinearLayout imageDimensionLayout,
      @NonNull HPTextView imageDimensionTextView, @NonNull ImageView infoTooltipButton,
      @NonNull HPTextView inkDataNaTextView, @NonNull RecyclerView inkList,
      @NonNull LinearLayout inkView, @NonNull LinearLayout inksCard, @NonNull ImageView ivJobThumbnail,
      @NonNull ImageView ivPrinterRoutine, @NonNull HPTextView jobAreaTextView,
      @NonNull HPTextView jobDurationTextView, @NonNull ImageView jobStatusIcon,
      @NonNull HPTextView jobsNameTextView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDualTimeContainer, @NonNull LinearLayout llSingleTimeLayout,
      @NonNull HPTextView paperModeTextView, @NonNull HPTextView printModeTextView,
      @NonNull LinearLayout printSettingsCard, @NonNull LinearLayout printerInfoCard,
      @NonNull HPTextView printerNameTextView, @NonNull LinearLayout requestCopiesView,
      @NonNull HPTextView requestedCopiesTextView, @NonNull NestedScrollView scrollContainer,
      @NonNull FrameLayout sharableContent, @NonNull ImageView shareButton,
      @NonNull HPTextView startTimeTextView, @NonNull LinearLayout substrateDimensLayout,
      @NonNull ImageView substrateImageView, @NonNull HPTextView substrateTextView,
      @NonNull HPTextView substrateUsageTextView, @NonNull LinearLayout timeCard,
      @NonNull HPTextView timeCardLabel, @NonNull Toolbar toolbar,
      @NonNull HPTextView toolbarDisplayTitle, @NonNull View toolbarUnderline,
      @NonNull HPTextView totalInkUsageTextView, @NonNull HPTextView tvSingleEndTime,
      @NonNull HPTextView tvSingleEndTimeLabel) {
    // Plain assignments only. Many neighbouring parameters share a type, so bind must pass views
    // in exactly this order. Swapping two HPTextView arguments would still compile and would bind
    // the wrong text view to a field.
    this.rootView = rootView;
    this.costEstimationLabel = costEstimationLabel;
    this.detailedInformationButton = detailedInformationButton;
    this.dimensTextView = dimensTextView;
    this.dualSideLayout = dualSideLayout;
    this.dualSideTextView = dualSideTextView;
    this.endTimeTextView = endTimeTextView;
    this.headerCard = headerCard;
    this.imageDimensionLayout = imageDimensionLayout;
    this.imageDimensionTextView = imageDimensionTextView;
    this.infoTooltipButton = infoTooltipButton;
    this.inkDataNaTextView = inkDataNaTextView;
    this.inkList = inkList;
    this.inkView = inkView;
    this.inksCard = inksCard;
    this.ivJobThumbnail = ivJobThumbnail;
    this.ivPrinterRoutine = ivPrinterRoutine;
    this.jobAreaTextView = jobAreaTextView;
    this.jobDurationTextView = jobDurationTextView;
    this.jobStatusIcon = jobStatusIcon;
    this.jobsNameTextView = jobsNameTextView;
    this.llContent = llContent;
    this.llDualTimeContainer = llDualTimeContainer;
    this.llSingleTimeLayout = llSingleTimeLayout;
    this.paperModeTextView = paperModeTextView;
    this.printModeTextView = printModeTextView;
    this.printSettingsCard = printSettingsCard;
    this.printerInfoCard = printerInfoCard;
    this.printerNameTextView = printerNameTextView;
    this.requestCopiesView = requestCopiesView;
    this.requestedCopiesTextView = requestedCopiesTextView;
    this.scrollContainer = scrollContainer;
    this.sharableContent = sharableContent;
    this.shareButton = shareButton;
    this.startTimeTextView = startTimeTextView;
    this.substrateDimensLayout = substrateDimensLayout;
    this.substrateImageView = substrateImageView;
    this.substrateTextView = substrateTextView;
    this.substrateUsageTextView = substrateUsageTextView;
    this.timeCard = timeCard;
    this.timeCardLabel = timeCardLabel;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarUnderline = toolbarUnderline;
    this.totalInkUsageTextView = totalInkUsageTextView;
    this.tvSingleEndTime = tvSingleEndTime;
    this.tvSingleEndTimeLabel = tvSingleEndTimeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrower than the View the ViewBinding interface
    // asks for, so callers get LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityLfproJobsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root from, and
    // nothing is attached; the caller places getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLfproJobsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root that suit the parent's
    // type, but always with attach false. Attaching happens below instead, so the value kept here
    // is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_lfpro_jobs_details, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException; with
      // attachToParent false, a null parent is accepted.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Needs a tree inflated from this layout whose root is a LinearLayout. Otherwise it fails with
   * NullPointerException for a missing id, or ClassCastException for a wrong root or widget type.
   */
  @NonNull
  public static ActivityLfproJobsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code
    // after the block. Only a run in which every lookup succeeds reaches the constructor call.
    missingId: {
      id = R.id.cost_estimation_label;
      // findChildViewById is generic, so this assignment casts the found view to the declared
      // type. If the layout declares a different widget under an id, this throws
      // ClassCastException instead of taking the missing-view path; the same holds for every
      // lookup below.
      HPTextView costEstimationLabel = ViewBindings.findChildViewById(rootView, id);
      if (costEstimationLabel == null) {
        break missingId;
      }

      id = R.id.detailed_information_button;
      HPTextView detailedInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (detailedInformationButton == null) {
        break missingId;
      }

      id = R.id.dimens_text_view;
      HPTextView dimensTextView = ViewBindings.findChildViewById(rootView, id);
      if (dimensTextView == null) {
        break missingId;
      }

      id = R.id.dual_side_layout;
      LinearLayout dualSideLayout = ViewBindings.findChildViewById(rootView, id);
      if (dualSideLayout == null) {
        break missingId;
      }

      id = R.id.dual_side_text_view;
      HPTextView dualSideTextView = ViewBindings.findChildViewById(rootView, id);
      if (dualSideTextView == null) {
        break missingId;
      }

      id = R.id.end_time_text_view;
      HPTextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.header_card;
      LinearLayout headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.image_dimension_layout;
      LinearLayout imageDimensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageDimensionLayout == null) {
        break missingId;
      }

      id = R.id.image_dimension_text_view;
      HPTextView imageDimensionTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageDimensionTextView == null) {
        break missingId;
      }

      id = R.id.info_tooltip_button;
      ImageView infoTooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (infoTooltipButton == null) {
        break missingId;
      }

      id = R.id.ink_data_na_text_view;
      HPTextView inkDataNaTextView = ViewBindings.findChildViewById(rootView, id);
      if (inkDataNaTextView == null) {
        break missingId;
      }

      id = R.id.ink_list;
      RecyclerView inkList = ViewBindings.findChildViewById(rootView, id);
      if (inkList == null) {
        break missingId;
      }

      id = R.id.ink_view;
      LinearLayout inkView = ViewBindings.findChildViewById(rootView, id);
      if (inkView == null) {
        break missingId;
      }

      id = R.id.inks_card;
      LinearLayout inksCard = ViewBindings.findChildViewById(rootView, id);
      if (inksCard == null) {
        break missingId;
      }

      id = R.id.iv_job_thumbnail;
      ImageView ivJobThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivJobThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_printer_routine;
      ImageView ivPrinterRoutine = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterRoutine == null) {
        break missingId;
      }

      id = R.id.job_area_text_view;
      HPTextView jobAreaTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobAreaTextView == null) {
        break missingId;
      }

      id = R.id.job_duration_text_view;
      HPTextView jobDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobDurationTextView == null) {
        break missingId;
      }

      id = R.id.job_status_icon;
      ImageView jobStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusIcon == null) {
        break missingId;
      }

      id = R.id.jobs_name_text_view;
      HPTextView jobsNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobsNameTextView == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // under the root and would not match the root itself. No null check is needed for a non-null
      // root. A root that is not a LinearLayout throws ClassCastException here, only after all
      // earlier ids have been found.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_dual_time_container;
      LinearLayout llDualTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDualTimeContainer == null) {
        break missingId;
      }

      id = R.id.ll_single_time_layout;
      LinearLayout llSingleTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSingleTimeLayout == null) {
        break missingId;
      }

      id = R.id.paper_mode_text_view;
      HPTextView paperModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (paperModeTextView == null) {
        break missingId;
      }

      id = R.id.print_mode_text_view;
      HPTextView printModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (printModeTextView == null) {
        break missingId;
      }

      id = R.id.print_settings_card;
      LinearLayout printSettingsCard = ViewBindings.findChildViewById(rootView, id);
      if (printSettingsCard == null) {
        break missingId;
      }

      id = R.id.printer_info_card;
      LinearLayout printerInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (printerInfoCard == null) {
        break missingId;
      }

      id = R.id.printer_name_text_view;
      HPTextView printerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerNameTextView == null) {
        break missingId;
      }

      id = R.id.request_copies_view;
      LinearLayout requestCopiesView = ViewBindings.findChildViewById(rootView, id);
      if (requestCopiesView == null) {
        break missingId;
      }

      id = R.id.requested_copies_text_view;
      HPTextView requestedCopiesTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestedCopiesTextView == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.sharable_content;
      FrameLayout sharableContent = ViewBindings.findChildViewById(rootView, id);
      if (sharableContent == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.start_time_text_view;
      HPTextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.substrate_dimens_layout;
      LinearLayout substrateDimensLayout = ViewBindings.findChildViewById(rootView, id);
      if (substrateDimensLayout == null) {
        break missingId;
      }

      id = R.id.substrate_image_view;
      ImageView substrateImageView = ViewBindings.findChildViewById(rootView, id);
      if (substrateImageView == null) {
        break missingId;
      }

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

      id = R.id.time_card;
      LinearLayout timeCard = ViewBindings.findChildViewById(rootView, id);
      if (timeCard == null) {
        break missingId;
      }

      id = R.id.time_card_label;
      HPTextView timeCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeCardLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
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

      id = R.id.total_ink_usage_text_view;
      HPTextView totalInkUsageTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalInkUsageTextView == null) {
        break missingId;
      }

      id = R.id.tv_single_end_time;
      HPTextView tvSingleEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleEndTime == null) {
        break missingId;
      }

      id = R.id.tv_single_end_time_label;
      HPTextView tvSingleEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleEndTimeLabel == null) {
        break missingId;
      }

      // Lookups run in a fixed order and the first missing id wins, so when several views are
      // absent only the earliest one in this sequence is named. For example, if toolbar and
      // tv_single_end_time were both missing, the message names toolbar and never reaches
      // tv_single_end_time.
      return new ActivityLfproJobsDetailsBinding((LinearLayout) rootView, costEstimationLabel,
          detailedInformationButton, dimensTextView, dualSideLayout, dualSideTextView,
          endTimeTextView, headerCard, imageDimensionLayout, imageDimensionTextView,
          infoTooltipButton, inkDataNaTextView, inkList, inkView, inksCard, ivJobThumbnail,
          ivPrinterRoutine, jobAreaTextView, jobDurationTextView, jobStatusIcon, jobsNameTextView,
          llContent, llDualTimeContainer, llSingleTimeLayout, paperModeTextView, printModeTextView,
          printSettingsCard, printerInfoCard, printerNameTextView, requestCopiesView,
          requestedCopiesTextView, scrollContainer, sharableContent, shareButton, startTimeTextView,
          substrateDimensLayout, substrateImageView, substrateTextView, substrateUsageTextView,
          timeCard, timeCardLabel, toolbar, toolbarDisplayTitle, toolbarUnderline,
          totalInkUsageTextView, tvSingleEndTime, tvSingleEndTimeLabel);
    }
    // Reached only through a break, while id still holds the id whose lookup returned null.
    // getResourceName turns it into the package-qualified form "package:type/name", so a missing
    // toolbar yields a name ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause. Any mismatch
    // between this class and the layout shows up only at runtime, when bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
