/*
 * Finds the views of the latex device details layout, stores each one in the matching field of the
 * fragment, and wires the five share buttons (jobs, substrates, inks, print head, about) to the
 * fragment's share handlers. bind looks each id up in source through the ButterKnife finder. When
 * the field is declared with a narrower type than View, it casts the view first, then assigns it.
 * Each share button also gets a debouncing click listener that calls the fragment method of the
 * same name. unbind sets every field back to null, so it belongs after the view hierarchy is gone
 * and before bind runs again.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hp.printosmobile.R;

/**
 * T is bounded by the fragment type so the binder can write straight into its fields. Those fields
 * are package-visible and live in the same package, which is what lets this class assign them.
 */
public class LatexDeviceDetailsFragment$$ViewBinder<T extends com.hp.printosmobile.presentation.modules.devicedetails.LatexDeviceDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which throws when the id is not found in source. A layout
   * that lacks any of these ids cannot be bound at all. The quoted strings only feed the error
   * messages for that failure and for a failed cast. The single local view is reused: each field
   * is assigned before the next lookup overwrites it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView returns a plain View, and castView converts it to the field's declared
    // type, here NestedScrollView. If the view in the layout is of another class, the cast fails
    // with a message built from the same description.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.state_color_progress_bar, "field 'stateColorProgressBar'");
    target.stateColorProgressBar = finder.castView(view, R.id.state_color_progress_bar, "field 'stateColorProgressBar'");
    view = finder.findRequiredView(source, R.id.press_name_text_view, "field 'pressNameTextView'");
    target.pressNameTextView = finder.castView(view, R.id.press_name_text_view, "field 'pressNameTextView'");
    view = finder.findRequiredView(source, R.id.updated_time_text_view, "field 'updateTimeTextView'");
    target.updateTimeTextView = finder.castView(view, R.id.updated_time_text_view, "field 'updateTimeTextView'");
    view = finder.findRequiredView(source, R.id.press_image_view, "field 'pressImageView'");
    target.pressImageView = finder.castView(view, R.id.press_image_view, "field 'pressImageView'");
    view = finder.findRequiredView(source, R.id.press_state_image, "field 'pressStateImage'");
    target.pressStateImage = finder.castView(view, R.id.press_state_image, "field 'pressStateImage'");
    view = finder.findRequiredView(source, R.id.press_state_text_view, "field 'pressStateTextView'");
    target.pressStateTextView = finder.castView(view, R.id.press_state_text_view, "field 'pressStateTextView'");
    view = finder.findRequiredView(source, R.id.print_volume_unit_text_view, "field 'printVolumeUnitTextView'");
    target.printVolumeUnitTextView = finder.castView(view, R.id.print_volume_unit_text_view, "field 'printVolumeUnitTextView'");
    view = finder.findRequiredView(source, R.id.impression_nominator_text_view, "field 'nominatorPrintVolumeTextView'");
    target.nominatorPrintVolumeTextView = finder.castView(view, R.id.impression_nominator_text_view, "field 'nominatorPrintVolumeTextView'");
    view = finder.findRequiredView(source, R.id.impression_denominator_text_view, "field 'denominatorPrintVolumeTextView'");
    target.denominatorPrintVolumeTextView = finder.castView(view, R.id.impression_denominator_text_view, "field 'denominatorPrintVolumeTextView'");
    // The alerts card is cast to the fragment's AlertsCard type because the fragment later
    // attaches its callback and passes it the alert list. The id must therefore point at that
    // custom view.
    view = finder.findRequiredView(source, R.id.alerts_card, "field 'alertsCard'");
    target.alertsCard = finder.castView(view, R.id.alerts_card, "field 'alertsCard'");
    // currentJobLayout is declared as plain View, so the found view is assigned without a cast.
    // The fragment only changes its visibility or hands it to the share code as the area to
    // capture.
    view = finder.findRequiredView(source, R.id.current_job_layout, "field 'currentJobLayout'");
    target.currentJobLayout = view;
    // The description names both a field and a method because this one id supplies the stored view
    // and also the click target for the jobs share handler.
    view = finder.findRequiredView(source, R.id.jobs_share_button, "field 'jobsShareButton' and method 'onJobsShareButtonClicked'");
    target.jobsShareButton = view;
    // DebouncingOnClickListener passes a click on to doClick and ignores further clicks until it
    // re-enables itself on the main thread. A fast double tap on the button therefore starts one
    // share, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The fragment's handler takes no arguments, so the clicked view p0 is not forwarded.
          target.onJobsShareButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.current_job_data_na_text_view, "field 'currentJobDataNotAvailable'");
    target.currentJobDataNotAvailable = view;
    view = finder.findRequiredView(source, R.id.current_job_content_layout, "field 'currentJobContentLayout'");
    target.currentJobContentLayout = view;
    view = finder.findRequiredView(source, R.id.current_job_image, "field 'currentJobImage'");
    target.currentJobImage = finder.castView(view, R.id.current_job_image, "field 'currentJobImage'");
    view = finder.findRequiredView(source, R.id.current_job_name_text_view, "field 'currentJobNameTextView'");
    target.currentJobNameTextView = finder.castView(view, R.id.current_job_name_text_view, "field 'currentJobNameTextView'");
    view = finder.findRequiredView(source, R.id.current_job_status_value_text_view, "field 'currentJobStatusTextView'");
    target.currentJobStatusTextView = finder.castView(view, R.id.current_job_status_value_text_view, "field 'currentJobStatusTextView'");
    view = finder.findRequiredView(source, R.id.current_job_time_to_complete_text_view, "field 'currentJobTimeToComplete'");
    target.currentJobTimeToComplete = finder.castView(view, R.id.current_job_time_to_complete_text_view, "field 'currentJobTimeToComplete'");
    view = finder.findRequiredView(source, R.id.jobs_history_button_container, "field 'jobsHistoryButtonContainer'");
    target.jobsHistoryButtonContainer = view;
    view = finder.findRequiredView(source, R.id.queued_jobs_button_container, "field 'queuedJobsButtonContainer'");
    target.queuedJobsButtonContainer = view;
    view = finder.findRequiredView(source, R.id.separator, "field 'separator'");
    target.separator = view;
    view = finder.findRequiredView(source, R.id.jobs_button_layout, "field 'jobsButtonLayout'");
    target.jobsButtonLayout = view;
    view = finder.findRequiredView(source, R.id.substrate_layout, "field 'substratesLayout'");
    target.substratesLayout = view;
    view = finder.findRequiredView(source, R.id.substrates_share_button, "field 'substrateShareButton' and method 'onSubstratesShareButtonClicked'");
    target.substrateShareButton = view;
    // The same debounced wiring as the jobs share button, routed to the substrate handler, which
    // captures substratesLayout.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSubstratesShareButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.substrate_recycler_view, "field 'substrateRecyclerView'");
    // The cast to RecyclerView is needed because the fragment sets a layout manager and adapter on
    // this view and disables its nested scrolling.
    target.substrateRecyclerView = finder.castView(view, R.id.substrate_recycler_view, "field 'substrateRecyclerView'");
    view = finder.findRequiredView(source, R.id.substrate_data_na_text_view, "field 'substrateDataUnavailable'");
    target.substrateDataUnavailable = view;
    view = finder.findRequiredView(source, R.id.ink_level_layout, "field 'inkLevelLayout'");
    target.inkLevelLayout = view;
    view = finder.findRequiredView(source, R.id.ink_warning_triangle, "field 'inkHeaderWarningTriangle'");
    target.inkHeaderWarningTriangle = view;
    view = finder.findRequiredView(source, R.id.ink_title_separator, "field 'inkTitleSeparator'");
    target.inkTitleSeparator = view;
    view = finder.findRequiredView(source, R.id.ink_data_na_text_view, "field 'inkNotAvailableView'");
    target.inkNotAvailableView = view;
    view = finder.findRequiredView(source, R.id.ink_list, "field 'inkList'");
    target.inkList = view;
    view = finder.findRequiredView(source, R.id.ink_name_text_view, "field 'inkNameTextView'");
    target.inkNameTextView = finder.castView(view, R.id.ink_name_text_view, "field 'inkNameTextView'");
    view = finder.findRequiredView(source, R.id.ink_level_description_status_text_view, "field 'inkDescriptionStatusTextView'");
    target.inkDescriptionStatusTextView = finder.castView(view, R.id.ink_level_description_status_text_view, "field 'inkDescriptionStatusTextView'");
    view = finder.findRequiredView(source, R.id.ink_recycler_view, "field 'inkRecyclerView'");
    // The ink list is a RecyclerView so the fragment can give it a horizontal layout manager. The
    // share path also passes it to the helper that builds a screenshot including the horizontally
    // scrolled items.
    target.inkRecyclerView = finder.castView(view, R.id.ink_recycler_view, "field 'inkRecyclerView'");
    view = finder.findRequiredView(source, R.id.inks_share_button, "field 'inksShareButton' and method 'onInksShareButtonClicked'");
    target.inksShareButton = view;
    // Routes the inks share button to the fragment's ink handler, which shares the ink card
    // together with its horizontal list.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onInksShareButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.print_head_layout, "field 'printheadLayout'");
    target.printheadLayout = view;
    view = finder.findRequiredView(source, R.id.printhead_warning_triangle, "field 'printheadWarningTraingle'");
    // This field is cast to ImageView, not left as View, because the fragment swaps its drawable
    // between an error icon and a warning triangle depending on the print head models.
    target.printheadWarningTraingle = finder.castView(view, R.id.printhead_warning_triangle, "field 'printheadWarningTraingle'");
    view = finder.findRequiredView(source, R.id.print_head_title_separator, "field 'printHeadTitleSeparator'");
    target.printHeadTitleSeparator = view;
    view = finder.findRequiredView(source, R.id.print_head_list, "field 'printHeadList'");
    target.printHeadList = view;
    view = finder.findRequiredView(source, R.id.print_head_data_na_text_view, "field 'printHeadNotAvailableView'");
    target.printHeadNotAvailableView = view;
    view = finder.findRequiredView(source, R.id.print_head_colors_names_text_view, "field 'printHeadColorsNamesTextView'");
    target.printHeadColorsNamesTextView = finder.castView(view, R.id.print_head_colors_names_text_view, "field 'printHeadColorsNamesTextView'");
    view = finder.findRequiredView(source, R.id.print_head_description_status_text_view, "field 'printHeadDescriptionStatusTextView'");
    target.printHeadDescriptionStatusTextView = finder.castView(view, R.id.print_head_description_status_text_view, "field 'printHeadDescriptionStatusTextView'");
    view = finder.findRequiredView(source, R.id.print_head_recycler_view, "field 'printHeadRecyclerView'");
    target.printHeadRecyclerView = finder.castView(view, R.id.print_head_recycler_view, "field 'printHeadRecyclerView'");
    view = finder.findRequiredView(source, R.id.printhead_share_button, "field 'printheadShareButton' and method 'onPrintheadShareButtonClicked'");
    target.printheadShareButton = view;
    // Routes the print head share button through the same debounced listener to the print head
    // handler.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPrintheadShareButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.printer_info_layout, "field 'printInfoLayout'");
    target.printInfoLayout = view;
    view = finder.findRequiredView(source, R.id.printer_model_value_text_view, "field 'printerModelTextView'");
    target.printerModelTextView = finder.castView(view, R.id.printer_model_value_text_view, "field 'printerModelTextView'");
    view = finder.findRequiredView(source, R.id.printer_number_value_text_view, "field 'printerNumberTextView'");
    target.printerNumberTextView = finder.castView(view, R.id.printer_number_value_text_view, "field 'printerNumberTextView'");
    view = finder.findRequiredView(source, R.id.printer_serial_number_value_text_view, "field 'printerSerialNumberTextView'");
    target.printerSerialNumberTextView = finder.castView(view, R.id.printer_serial_number_value_text_view, "field 'printerSerialNumberTextView'");
    view = finder.findRequiredView(source, R.id.printer_firmware_value_text_view, "field 'printerFirmwareVersionTextView'");
    target.printerFirmwareVersionTextView = finder.castView(view, R.id.printer_firmware_value_text_view, "field 'printerFirmwareVersionTextView'");
    view = finder.findRequiredView(source, R.id.printer_installation_report_value_text_view, "field 'printerInstallationReportTextView'");
    target.printerInstallationReportTextView = finder.castView(view, R.id.printer_installation_report_value_text_view, "field 'printerInstallationReportTextView'");
    view = finder.findRequiredView(source, R.id.about_share_button, "field 'aboutShareButton' and method 'onAboutShareButtonClicked'");
    target.aboutShareButton = view;
    // The about share button is the last of the five click bindings. Its handler captures
    // printInfoLayout.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAboutShareButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.press_operator_layout, "field 'pressOperatorLayout'");
    target.pressOperatorLayout = view;
    view = finder.findRequiredView(source, R.id.press_operator_name_text_view, "field 'pressOperatorName'");
    // The operator name, image and initials fields are bound together because the fragment hands
    // all three to a single loading helper when operator data exists.
    target.pressOperatorName = finder.castView(view, R.id.press_operator_name_text_view, "field 'pressOperatorName'");
    view = finder.findRequiredView(source, R.id.image_printer_operator, "field 'pressOperatorImage'");
    target.pressOperatorImage = finder.castView(view, R.id.image_printer_operator, "field 'pressOperatorImage'");
    view = finder.findRequiredView(source, R.id.operator_initials, "field 'operatorInitials'");
    target.operatorInitials = finder.castView(view, R.id.operator_initials, "field 'operatorInitials'");
  }

  /**
   * Sets each field that bind assigned back to null, so the fragment holds no reference to the
   * view hierarchy after that hierarchy is destroyed. The click listeners stay attached to the
   * views themselves; only the fragment's references are cleared. A field added to bind needs a
   * matching line here, or it keeps pointing at a discarded view.
   */
  @Override
  public void unbind(T target) {
    target.scrollView = null;
    target.stateColorProgressBar = null;
    target.pressNameTextView = null;
    target.updateTimeTextView = null;
    target.pressImageView = null;
    target.pressStateImage = null;
    target.pressStateTextView = null;
    target.printVolumeUnitTextView = null;
    target.nominatorPrintVolumeTextView = null;
    target.denominatorPrintVolumeTextView = null;
    target.alertsCard = null;
    target.currentJobLayout = null;
    target.jobsShareButton = null;
    target.currentJobDataNotAvailable = null;
    target.currentJobContentLayout = null;
    target.currentJobImage = null;
    target.currentJobNameTextView = null;
    target.currentJobStatusTextView = null;
    target.currentJobTimeToComplete = null;
    target.jobsHistoryButtonContainer = null;
    target.queuedJobsButtonContainer = null;
    target.separator = null;
    target.jobsButtonLayout = null;
    target.substratesLayout = null;
    target.substrateShareButton = null;
    target.substrateRecyclerView = null;
    target.substrateDataUnavailable = null;
    target.inkLevelLayout = null;
    target.inkHeaderWarningTriangle = null;
    target.inkTitleSeparator = null;
    target.inkNotAvailableView = null;
    target.inkList = null;
    target.inkNameTextView = null;
    target.inkDescriptionStatusTextView = null;
    target.inkRecyclerView = null;
    target.inksShareButton = null;
    target.printheadLayout = null;
    target.printheadWarningTraingle = null;
    target.printHeadTitleSeparator = null;
    target.printHeadList = null;
    target.printHeadNotAvailableView = null;
    target.printHeadColorsNamesTextView = null;
    target.printHeadDescriptionStatusTextView = null;
    target.printHeadRecyclerView = null;
    target.printheadShareButton = null;
    target.printInfoLayout = null;
    target.printerModelTextView = null;
    target.printerNumberTextView = null;
    target.printerSerialNumberTextView = null;
    target.printerFirmwareVersionTextView = null;
    target.printerInstallationReportTextView = null;
    target.aboutShareButton = null;
    target.pressOperatorLayout = null;
    target.pressOperatorName = null;
    target.pressOperatorImage = null;
    // After this line every bound field is null, so fragment code that touches a bound view
    // between unbind and the next bind would fail with a null reference.
    target.operatorInitials = null;
  }
}
