/*
 * Connects the job details screen's layout to fields and handlers on LFProJobsDetailsActivity. The
 * constructor looks up each required view by id under a root view and stores it on the activity.
 * It attaches debounced click listeners that forward to the activity's share, edit-costs,
 * detailed-information, setup-costs and info-tooltip methods, and it loads colors, drawables and
 * one string from resources. unbind reverses the view side: it nulls the activity's view fields
 * and detaches the five listeners. It works once per binding; a second call throws.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class LFProJobsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; set by the constructor and nulled by unbind, so null here
   * means the bindings were already cleared.
   */
  private LFProJobsDetailsActivity target;

  /**
   * Held here only so unbind can remove the listener after the activity's own shareButton field
   * has been nulled; the other four View fields below serve the same purpose.
   */
  private View shareButtonView;

  private View costEditButtonView;

  private View detailedInformationButtonView;

  private View setupCardButtonView;

  private View infoTooltipButtonView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, otherwise every required lookup fails.
   */
  public LFProJobsDetailsActivity_ViewBinding(LFProJobsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LFProJobsDetailsActivity_ViewBinding(final LFProJobsDetailsActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the same object serves as the target
    // field, the saved listener holder and the listener's owner.
    View view;
    // ButterKnife's findRequiredView throws IllegalStateException when the id is absent, and the
    // quoted description names the field in that error.
    target.contentLayout = Utils.findRequiredView(source, R.id.ll_content, "field 'contentLayout'");
    // The AsType variant also casts the found view, so a layout widget of the wrong class fails
    // here at bind time rather than later on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayTitle'", TextView.class);
    // The description names both a field and a method because this one view fills shareButton and
    // carries the click handler.
    view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onShareClicked'");
    target.shareButton = view;
    shareButtonView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been re-enabled on the main thread, so a quick double tap runs onShareClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, not this.target, so nulling
        // this.target in unbind does not by itself stop the call; removing the listener there
        // does.
        target.onShareClicked();
      }
    });
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", NestedScrollView.class);
    target.headerCard = Utils.findRequiredView(source, R.id.header_card, "field 'headerCard'");
    target.jobsNameTextView = Utils.findRequiredViewAsType(source, R.id.jobs_name_text_view, "field 'jobsNameTextView'", TextView.class);
    target.jobStatusImageView = Utils.findRequiredViewAsType(source, R.id.job_status_icon, "field 'jobStatusImageView'", ImageView.class);
    target.printerInfoCard = Utils.findRequiredView(source, R.id.printer_info_card, "field 'printerInfoCard'");
    target.printerRoutineIcon = Utils.findRequiredViewAsType(source, R.id.iv_printer_routine, "field 'printerRoutineIcon'", ImageView.class);
    target.ivJobThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_job_thumbnail, "field 'ivJobThumbnail'", ImageView.class);
    target.requestCopiesView = Utils.findRequiredView(source, R.id.request_copies_view, "field 'requestCopiesView'");
    target.requestCopiesTextView = Utils.findRequiredViewAsType(source, R.id.requested_copies_text_view, "field 'requestCopiesTextView'", TextView.class);
    target.printerNameTextView = Utils.findRequiredViewAsType(source, R.id.printer_name_text_view, "field 'printerNameTextView'", TextView.class);
    target.dualSideTextView = Utils.findRequiredViewAsType(source, R.id.dual_side_text_view, "field 'dualSideTextView'", TextView.class);
    target.imageDimensionLayout = Utils.findRequiredView(source, R.id.image_dimension_layout, "field 'imageDimensionLayout'");
    target.imageDimensionValueTextView = Utils.findRequiredViewAsType(source, R.id.image_dimension_text_view, "field 'imageDimensionValueTextView'", TextView.class);
    // Typed as LinearLayout, unlike most containers here, which are bound as plain View.
    target.dualSideLayout = Utils.findRequiredViewAsType(source, R.id.dual_side_layout, "field 'dualSideLayout'", LinearLayout.class);
    target.timeCardContainerLabel = Utils.findRequiredView(source, R.id.time_card_label, "field 'timeCardContainerLabel'");
    // Field name is used as it stands; the target field and the description string must match it.
    target.timeCardConatiner = Utils.findRequiredView(source, R.id.time_card, "field 'timeCardConatiner'");
    target.dualTimeContainer = Utils.findRequiredView(source, R.id.ll_dual_time_container, "field 'dualTimeContainer'");
    target.startTimeTextView = Utils.findRequiredViewAsType(source, R.id.start_time_text_view, "field 'startTimeTextView'", TextView.class);
    target.endTimeTextView = Utils.findRequiredViewAsType(source, R.id.end_time_text_view, "field 'endTimeTextView'", TextView.class);
    target.jobDurationTextView = Utils.findRequiredViewAsType(source, R.id.job_duration_text_view, "field 'jobDurationTextView'", TextView.class);
    target.jobAreaTextView = Utils.findRequiredViewAsType(source, R.id.job_area_text_view, "field 'jobAreaTextView'", TextView.class);
    target.dimenTextView = Utils.findRequiredViewAsType(source, R.id.dimens_text_view, "field 'dimenTextView'", TextView.class);
    target.substratedimensLayout = Utils.findRequiredView(source, R.id.substrate_dimens_layout, "field 'substratedimensLayout'");
    target.singleTimeContainer = Utils.findRequiredView(source, R.id.ll_single_time_layout, "field 'singleTimeContainer'");
    // HPTextView comes from the shared UI library; the cast checks that the layout uses that class
    // for this id.
    target.singleEndTimeViewLabel = Utils.findRequiredViewAsType(source, R.id.tv_single_end_time_label, "field 'singleEndTimeViewLabel'", HPTextView.class);
    target.singleEndTimeView = Utils.findRequiredViewAsType(source, R.id.tv_single_end_time, "field 'singleEndTimeView'", HPTextView.class);
    target.printSettingsCard = Utils.findRequiredView(source, R.id.print_settings_card, "field 'printSettingsCard'");
    target.substrateImageView = Utils.findRequiredViewAsType(source, R.id.substrate_image_view, "field 'substrateImageView'", ImageView.class);
    target.substrateTextView = Utils.findRequiredViewAsType(source, R.id.substrate_text_view, "field 'substrateTextView'", TextView.class);
    target.printModeTextView = Utils.findRequiredViewAsType(source, R.id.print_mode_text_view, "field 'printModeTextView'", TextView.class);
    target.paperModeTextView = Utils.findRequiredViewAsType(source, R.id.paper_mode_text_view, "field 'paperModeTextView'", TextView.class);
    target.inksCard = Utils.findRequiredView(source, R.id.inks_card, "field 'inksCard'");
    target.substrateUsageTextView = Utils.findRequiredViewAsType(source, R.id.substrate_usage_text_view, "field 'substrateUsageTextView'", TextView.class);
    target.inkView = Utils.findRequiredView(source, R.id.ink_view, "field 'inkView'");
    target.inkList = Utils.findRequiredViewAsType(source, R.id.ink_list, "field 'inkList'", RecyclerView.class);
    target.totalInkUsageTextView = Utils.findRequiredViewAsType(source, R.id.total_ink_usage_text_view, "field 'totalInkUsageTextView'", TextView.class);
    target.inkDataNotAvailableView = Utils.findRequiredView(source, R.id.ink_data_na_text_view, "field 'inkDataNotAvailableView'");
    target.costsCard = Utils.findRequiredView(source, R.id.cost_card, "field 'costsCard'");
    target.costEstimationLabel = Utils.findRequiredView(source, R.id.cost_estimation_label, "field 'costEstimationLabel'");
    // setup_card fills costsSetupCard, while setup_card_button further down only gets a click
    // listener and no activity field.
    target.costsSetupCard = Utils.findRequiredView(source, R.id.setup_card, "field 'costsSetupCard'");
    target.costDescriptionCard = Utils.findRequiredView(source, R.id.cost_description_card, "field 'costDescriptionCard'");
    target.totalCostValueTextView = Utils.findRequiredViewAsType(source, R.id.total_value_text_view, "field 'totalCostValueTextView'", TextView.class);
    target.substrateCostValueTextView = Utils.findRequiredViewAsType(source, R.id.substrate_cost_value, "field 'substrateCostValueTextView'", TextView.class);
    target.inkCostWarningIcon = Utils.findRequiredView(source, R.id.ink_cost_warning_icon, "field 'inkCostWarningIcon'");
    target.inkCostValueTextView = Utils.findRequiredViewAsType(source, R.id.ink_cost_value, "field 'inkCostValueTextView'", TextView.class);
    target.otherCostValueTextView = Utils.findRequiredViewAsType(source, R.id.other_cost_value, "field 'otherCostValueTextView'", TextView.class);
    // Lookup and cast are split here so the raw View can be kept for the listener while the
    // activity receives a TextView.
    view = Utils.findRequiredView(source, R.id.cost_edit_button, "field 'costEditButton' and method 'onEditCostsClicked'");
    target.costEditButton = Utils.castView(view, R.id.cost_edit_button, "field 'costEditButton'", TextView.class);
    costEditButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditCostsClicked();
      }
    });
    // Same pattern as the cost edit button: castView throws if detailed_information_button is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.detailed_information_button, "field 'detailedInformationButton' and method 'onDetailedInformationClicked'");
    target.detailedInformationButton = Utils.castView(view, R.id.detailed_information_button, "field 'detailedInformationButton'", TextView.class);
    detailedInformationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailedInformationClicked();
      }
    });
    // Bound only for its click, so the description names a method and no field;
    // setupCardButtonView is the only reference that lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.setup_card_button, "method 'onSetupCostsCardClicked'");
    setupCardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetupCostsCardClicked();
      }
    });
    // Also listener-only; the activity gets no field for the tooltip button.
    view = Utils.findRequiredView(source, R.id.info_tooltip_button, "method 'onInfoTooltipButtonClick'");
    infoTooltipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoTooltipButtonClick();
      }
    });

    // Resources come from the root view's context, so colors and drawables resolve against that
    // context's theme and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Colors are resolved once into ints at bind time; later theme changes do not update these
    // fields.
    target.white = ContextCompat.getColor(context, R.color.w_color);
    target.black = ContextCompat.getColor(context, R.color.hp_black);
    target.gray = ContextCompat.getColor(context, R.color.c502);
    // Each getDrawable call yields a Drawable object for the activity to keep and apply to views
    // as it chooses.
    target.yellowRipple = ContextCompat.getDrawable(context, R.drawable.bg_yellow_ripple);
    target.grayRipple = ContextCompat.getDrawable(context, R.drawable.bg_gray_ripple);
    target.blueRipple = ContextCompat.getDrawable(context, R.drawable.bg_blue_ripple);
    target.iconEdit = ContextCompat.getDrawable(context, R.drawable.icon_edit_white);
    // The message is read once here, so the activity can show it without another resource lookup.
    target.blockedPermissionWarningMessage = res.getString(R.string.blocked_permission_warning_message);
  }

  @Override
  public void unbind() {
    // Reads the field into a local and nulls it before any clearing, so a repeated call sees null
    // and throws instead of clearing twice.
    LFProJobsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the colors, drawables and string loaded in the constructor stay
    // on the activity.
    target.contentLayout = null;
    target.toolbar = null;
    target.toolbarDisplayTitle = null;
    target.shareButton = null;
    target.scrollContainer = null;
    target.headerCard = null;
    target.jobsNameTextView = null;
    target.jobStatusImageView = null;
    target.printerInfoCard = null;
    target.printerRoutineIcon = null;
    target.ivJobThumbnail = null;
    target.requestCopiesView = null;
    target.requestCopiesTextView = null;
    target.printerNameTextView = null;
    target.dualSideTextView = null;
    target.imageDimensionLayout = null;
    target.imageDimensionValueTextView = null;
    target.dualSideLayout = null;
    target.timeCardContainerLabel = null;
    target.timeCardConatiner = null;
    target.dualTimeContainer = null;
    target.startTimeTextView = null;
    target.endTimeTextView = null;
    target.jobDurationTextView = null;
    target.jobAreaTextView = null;
    target.dimenTextView = null;
    target.substratedimensLayout = null;
    target.singleTimeContainer = null;
    target.singleEndTimeViewLabel = null;
    target.singleEndTimeView = null;
    target.printSettingsCard = null;
    target.substrateImageView = null;
    target.substrateTextView = null;
    target.printModeTextView = null;
    target.paperModeTextView = null;
    target.inksCard = null;
    target.substrateUsageTextView = null;
    target.inkView = null;
    target.inkList = null;
    target.totalInkUsageTextView = null;
    target.inkDataNotAvailableView = null;
    target.costsCard = null;
    target.costEstimationLabel = null;
    target.costsSetupCard = null;
    target.costDescriptionCard = null;
    target.totalCostValueTextView = null;
    target.substrateCostValueTextView = null;
    target.inkCostWarningIcon = null;
    target.inkCostValueTextView = null;
    target.otherCostValueTextView = null;
    target.costEditButton = null;
    target.detailedInformationButton = null;

    // Listeners are removed through the saved View fields because the activity's fields are
    // already null and two of these buttons never had one.
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    costEditButtonView.setOnClickListener(null);
    costEditButtonView = null;
    detailedInformationButtonView.setOnClickListener(null);
    detailedInformationButtonView = null;
    setupCardButtonView.setOnClickListener(null);
    setupCardButtonView = null;
    infoTooltipButtonView.setOnClickListener(null);
    // After this the binding holds no views or activity, and any further unbind call fails on the
    // null check above.
    infoTooltipButtonView = null;
  }
}
