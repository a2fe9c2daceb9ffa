/*
 * Shows the detail cards of one latex printer: a header with name, state, print volume and
 * operator, then current job, substrates, inks, print heads, about info and alerts. onCreate reads
 * the DeviceViewModel and an optional panel tag from the arguments and caches the model's extra
 * data. onViewCreated calls displayModel, which fills every card and may open a jobs list straight
 * away. The jobs history and queued views are a LatexJobsFragment placed over content_layout; it
 * is kept in fragment, reported to the callback, and removed again by onBackPressed. Sharing a
 * card runs through MainActivity.share back into performCardSharing, which screenshots the card
 * with its buttons hidden, stores the image, builds a share body with DeepLinkUtils and calls
 * shareImage.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.AppseeSdk;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceState;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.OperatorInfoLoadingUtils;
import com.hp.printosmobile.utils.VerticalProgressBar;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The ink and print head adapters report selections here. The alerts card and the jobs fragment
 * call back here to share their content as images.
 */
public class LatexDeviceDetailsFragment extends BaseFragment
        implements InkAdapter.InkAdapterListener, PrintHeadAdapter.PrintheadAdapterListener, AlertsCard.AlertsCardCallback, LatexJobsFragment.LatexJobsFragmentCallback {
    /**
     * Argument key for the serialized DeviceViewModel that newInstance stores and onCreate reads
     * back.
     */
    private static final String ARG_VIEW_MODEL = "param1";
    private static final String SELECTED_PANEL_ARG = "selected_panel_arg";
    private static final String SELECTED_JOB_ARG = "selected_job_arg";
    private static final long SCROLL_TO_PANEL_DELAY = 200;

    /**
     * File name passed to FileUtils.store for every card screenshot, so each share reuses the same
     * name.
     */
    private static final String LATEX_SCREEN_SHOT_FILE_NAME = "latex_details_card_screenshot";

    private static final String TAG = LatexDeviceDetailsFragment.class.getSimpleName();
    @Bind(R.id.state_color_progress_bar)
    VerticalProgressBar stateColorProgressBar;
    @Bind(R.id.press_name_text_view)
    TextView pressNameTextView;
    @Bind(R.id.updated_time_text_view)
    TextView updateTimeTextView;
    @Bind(R.id.press_image_view)
    ImageView pressImageView;
    @Bind(R.id.press_state_image)
    ImageView pressStateImage;
    @Bind(R.id.press_state_text_view)
    TextView pressStateTextView;
    @Bind(R.id.print_volume_unit_text_view)
    TextView printVolumeUnitTextView;
    @Bind(R.id.impression_nominator_text_view)
    TextView nominatorPrintVolumeTextView;
    @Bind(R.id.impression_denominator_text_view)
    TextView denominatorPrintVolumeTextView;
    @Bind(R.id.alerts_card)
    AlertsCard alertsCard;
    @Bind(R.id.current_job_layout)
    View currentJobLayout;
    @Bind(R.id.jobs_share_button)
    View jobsShareButton;
    @Bind(R.id.current_job_data_na_text_view)
    View currentJobDataNotAvailable;
    @Bind(R.id.current_job_content_layout)
    View currentJobContentLayout;
    @Bind(R.id.current_job_image)
    ImageView currentJobImage;
    @Bind(R.id.current_job_name_text_view)
    TextView currentJobNameTextView;
    @Bind(R.id.current_job_status_value_text_view)
    TextView currentJobStatusTextView;
    @Bind(R.id.current_job_time_to_complete_text_view)
    TextView currentJobTimeToComplete;
    @Bind(R.id.jobs_history_button_container)
    View jobsHistoryButtonContainer;
    @Bind(R.id.queued_jobs_button_container)
    View queuedJobsButtonContainer;
    @Bind(R.id.separator)
    View separator;
    @Bind(R.id.jobs_button_layout)
    View jobsButtonLayout;
    @Bind(R.id.substrate_layout)
    View substratesLayout;
    @Bind(R.id.substrates_share_button)
    View substrateShareButton;
    @Bind(R.id.substrate_recycler_view)
    RecyclerView substrateRecyclerView;
    @Bind(R.id.substrate_data_na_text_view)
    View substrateDataUnavailable;
    @Bind(R.id.ink_level_layout)
    View inkLevelLayout;
    @Bind(R.id.ink_warning_triangle)
    View inkHeaderWarningTriangle;
    @Bind(R.id.ink_title_separator)
    View inkTitleSeparator;
    @Bind(R.id.ink_data_na_text_view)
    View inkNotAvailableView;
    @Bind(R.id.ink_list)
    View inkList;
    @Bind(R.id.ink_name_text_view)
    TextView inkNameTextView;
    @Bind(R.id.ink_level_description_status_text_view)
    TextView inkDescriptionStatusTextView;
    @Bind(R.id.ink_recycler_view)
    RecyclerView inkRecyclerView;
    @Bind(R.id.inks_share_button)
    View inksShareButton;
    @Bind(R.id.print_head_layout)
    View printheadLayout;
    @Bind(R.id.printhead_warning_triangle)
    ImageView printheadWarningTraingle;
    @Bind(R.id.print_head_title_separator)
    View printHeadTitleSeparator;
    @Bind(R.id.print_head_list)
    View printHeadList;
    @Bind(R.id.print_head_data_na_text_view)
    View printHeadNotAvailableView;
    @Bind(R.id.print_head_colors_names_text_view)
    TextView printHeadColorsNamesTextView;
    @Bind(R.id.print_head_description_status_text_view)
    TextView printHeadDescriptionStatusTextView;
    @Bind(R.id.print_head_recycler_view)
    RecyclerView printHeadRecyclerView;
    @Bind(R.id.printhead_share_button)
    View printheadShareButton;
    @Bind(R.id.printer_info_layout)
    View printInfoLayout;
    @Bind(R.id.printer_model_value_text_view)
    TextView printerModelTextView;
    @Bind(R.id.printer_number_value_text_view)
    TextView printerNumberTextView;
    @Bind(R.id.printer_serial_number_value_text_view)
    TextView printerSerialNumberTextView;
    @Bind(R.id.printer_firmware_value_text_view)
    TextView printerFirmwareVersionTextView;
    @Bind(R.id.printer_installation_report_value_text_view)
    TextView printerInstallationReportTextView;
    @Bind(R.id.about_share_button)
    View aboutShareButton;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    @Bind(R.id.press_operator_layout)
    View pressOperatorLayout;
    @Bind(R.id.press_operator_name_text_view)
    TextView pressOperatorName;
    @Bind(R.id.image_printer_operator)
    ImageView pressOperatorImage;
    @Bind(R.id.operator_initials)
    TextView operatorInitials;


    /**
     * SERVER_EXPIRY_DATE_FORMAT is the pattern used to parse an ink's expiry string. For example,
     * "2020-01-31" parses to the 31st of January of that year.
     */
    public static final String SEPARATOR = "+";
    public static final String SERVER_EXPIRY_DATE_FORMAT = "yyyy-MM-dd";
    private DeviceViewModel deviceViewModel;
    /**
     * hasExtraData is true exactly when deviceExtraData is non-null. Most display methods test it
     * before reading inks, print heads, substrates or jobs from deviceExtraData.
     */
    private boolean hasExtraData;
    private DeviceExtraData deviceExtraData;
    private PreferencesData.UnitSystem unitSystem;

    /**
     * The jobs list fragment currently shown over content_layout, or null when the details cards
     * are showing. onBackPressed checks it to decide whether to pop that level or defer to the
     * superclass.
     */
    private HPFragment fragment;
    /**
     * The callback is set only by newInstance and is not saved in the arguments, so a fragment
     * recreated by the system has none. Every use of it is guarded by a null check.
     */
    private LatexDeviceDetailsFragmentCallback callback;

    /**
     * Names each shareable card. The constant's lowercase name is sent to DeepLinkUtils, and its
     * shareAction string is returned through SharableObject when the image is shared.
     */
    public enum LatexPanel {
        CURRENT_JOB("latex device details job"),
        SUBSTRATE("latex device details substrate"),
        INK("latex device details ink"),
        PRINT_HEAD("latex device details printhead"),
        ABOUT("latex device details about"),
        ALERTS("latex device details alert"),
        QUEUED("latex device details queued jobs"),
        HISTORY("latex device details history jobs");

        String shareAction;

        LatexPanel(String shareAction) {
            this.shareAction = shareAction;
        }

        public String getShareAction() {
            return shareAction;
        }

        /**
         * Matches the tag against the constant names ignoring case, so "history" and "HISTORY"
         * both give HISTORY. An empty, null or unmatched tag gives null, which moveToCard treats
         * as no panel.
         */
        public static LatexPanel fromTag(String tag) {
            if (!TextUtils.isEmpty(tag)) {
                for (LatexPanel panel : values()) {
                    if (panel.name().equalsIgnoreCase(tag)) {
                        return panel;
                    }
                }
            }
            return null;
        }
    }

    /**
     * selectedPanel comes from the arguments and decides in moveToCard whether a jobs list opens
     * on first display. modelToBeShared is the job whose card is being shared from the jobs list;
     * getShareTitle reads its name.
     */
    private LatexPanel selectedPanel = null;
    private String selectedJob = null;
    private JobModel modelToBeShared = null;

    /**
     * The callback is stored directly on the instance, while the model and tags go into the
     * arguments bundle. The job tag is stored only when a panel tag is also given, because it has
     * no meaning without one.
     */
    public static LatexDeviceDetailsFragment newInstance(DeviceViewModel deviceViewModel, String panelTag, String jobTag, LatexDeviceDetailsFragmentCallback callback) {
        LatexDeviceDetailsFragment fragment = new LatexDeviceDetailsFragment();
        fragment.callback = callback;
        Bundle args = new Bundle();
        args.putSerializable(ARG_VIEW_MODEL, deviceViewModel);
        if (!TextUtils.isEmpty(panelTag)) {
            args.putString(SELECTED_PANEL_ARG, panelTag);
            if (!TextUtils.isEmpty(jobTag)) {
                args.putSerializable(SELECTED_JOB_ARG, jobTag);
            }
        }
        fragment.setArguments(args);
        return fragment;
    }

    public LatexDeviceDetailsFragment() {
    }

    /**
     * The extra data is read from the deserialized model once here, so all display code works from
     * the same snapshot. The panel tag is resolved through fromTag; an unknown tag leaves
     * selectedPanel null. The unit system is read from preferences on every creation, so a change
     * takes effect the next time the fragment is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            deviceViewModel = (DeviceViewModel) bundle.getSerializable(ARG_VIEW_MODEL);
            deviceExtraData = deviceViewModel == null ? null : deviceViewModel.getExtraData();
            hasExtraData = deviceExtraData != null;
            if (bundle.containsKey(SELECTED_PANEL_ARG)) {
                selectedPanel = LatexPanel.fromTag(bundle.getString(SELECTED_PANEL_ARG));
                if (bundle.containsKey(SELECTED_JOB_ARG)) {
                    selectedJob = bundle.getString(SELECTED_JOB_ARG);
                }
            }
        }
        unitSystem = PrintOSPreferences.getInstance(getActivity()).getUnitSystem();
    }

    /**
     * The cards are filled only after the view exists, because displayModel writes into the bound
     * views. The analytics and screen-tracking calls come afterwards and use the device name, so
     * deviceViewModel must be non-null here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        displayModel();
        Analytics.sendEvent("view device details", deviceViewModel.getName());
        Analytics.sendEvent("view screen", "latex device details");

        AppseeSdk.getInstance(getActivity()).startScreen("LatexDeviceDetails");
    }

    /**
     * The order matters only at the end: moveToCard runs after every card is filled, because it
     * may replace the content with a jobs list at once. The alerts card always gets this fragment
     * as its callback. It is shown only when the extra data holds a non-empty alert list; a null
     * list or zero alerts hide it.
     */
    private void displayModel() {
        displayPrinterInfo();
        displayJobsInfo();
        displaySubstrateInfo();
        displayInkInfo();
        displayPrintHeadInfo();
        displayPrinterSerialInfo();

        alertsCard.attachedAlertsCardCallback(this);
        if (deviceExtraData != null) {
            alertsCard.setAlerts(deviceExtraData.getAlerts());
        }
        alertsCard.setVisibility(deviceExtraData != null
                && deviceExtraData.getAlerts() != null
                && deviceExtraData.getAlerts().size() != 0
                ? View.VISIBLE : View.GONE);

        moveToCard();
    }

    /**
     * Only HISTORY and QUEUED act: they open the matching jobs list as if its button had been
     * tapped. The other panels fall through without changing what is shown.
     */
    private void moveToCard() {
        if (selectedPanel != null) {
            switch (selectedPanel) {
                case ALERTS:
                    break;
                case CURRENT_JOB:
                    break;
                case HISTORY:
                    onJobsHistoryClicked();
                    break;
                case INK:
                    break;
                case PRINT_HEAD:
                    break;
                case QUEUED:
                    onQueuedJobsClicked();
                    break;
                case SUBSTRATE:
                    break;
                default:
            }
        }
    }

    /**
     * Fills the header card. The name and the last-update time each show a toast with their full
     * text when tapped, and the isAdded and context checks keep a tap that arrives after detach
     * from using a missing context.
     */
    private void displayPrinterInfo() {
        pressNameTextView.setText(deviceViewModel.getName());
        pressNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAdded() && getContext() != null) {
                    HPUIUtils.displayToast(getContext(), deviceViewModel.getName());
                }
            }
        });
        // With no update time, the "unknown" text is still set but the view is made INVISIBLE, so
        // it keeps its space in the layout and its text remains available to the tap toast.
        if (deviceExtraData != null && deviceExtraData.getLastUpdatedAt() != null) {
            String lastUpdateDate = HPDateUtils.getDateTimeString(getActivity(), deviceExtraData.getLastUpdatedAt(), getString(R.string.date_range_different_year), null);
            updateTimeTextView.setText(lastUpdateDate);
        } else {
            updateTimeTextView.setText(getString(R.string.device_detail_last_update_unknown));
            updateTimeTextView.setVisibility(View.INVISIBLE);
        }
        updateTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAdded() && getContext() != null) {
                    HPUIUtils.displayToast(getContext(), getString(R.string.device_detail_last_update, updateTimeTextView.getText()));
                }
            }
        });

        Picasso.with(getActivity()).load(deviceViewModel.getDeviceImageResource()).into(pressImageView);
        if (OperatorInfoLoadingUtils.checkOperatorInfoAvailable(deviceViewModel)) {
            OperatorInfoLoadingUtils.loadOperatorInfo(pressOperatorImage, operatorInitials, pressOperatorName, deviceViewModel);
            pressOperatorLayout.setVisibility(View.VISIBLE);
        }
        // The state label falls back to DeviceState.NULL's text when there is no extra data or no
        // state. The state icon is always taken from the model's state view model.
        if (hasExtraData && deviceViewModel.getExtraData().getState() != null) {
            pressStateTextView.setText(deviceViewModel.getExtraData().getState().getDisplayNameResourceId());
        } else {
            pressStateTextView.setText(DeviceState.NULL.getDisplayNameResourceId());
        }
        pressStateImage.setBackground(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(), deviceViewModel.getDeviceStateViewModel().getIcon(), null));
        printVolumeUnitTextView.setText(Unit.SQM.getUnitText(getContext(), unitSystem, Unit.UnitStyle.DEFAULT));
        // The print volume is rounded to a whole number before localizing; for example 1234.6 is
        // shown as 1235 and 1234.4 as 1234. The shift target is rounded the same way and placed
        // into the impression format string.
        nominatorPrintVolumeTextView.setText(HPLocaleUtils.getLocalizedValue((int) Math.round(deviceViewModel.getPrintVolumeValue())));
        denominatorPrintVolumeTextView.setText(String.format(getString(R.string.press_progress_impression_v2), HPLocaleUtils.getLocalizedValue((int) Math.round(deviceViewModel.getPrintVolumeShiftTargetValue()))));
        DevicesUtils.setLatexProgressIndicator(PrintOSApplication.getAppContext(), deviceViewModel, stateColorProgressBar);
    }

    @OnClick(R.id.about_share_button)
    public void onAboutShareButtonClicked() {
        HPLogger.d(TAG, "onAboutShare Clicked");
        shareCard(LatexPanel.ABOUT, printInfoLayout, aboutShareButton);
    }

    /**
     * Shows the horizontal ink list when the extra data holds at least one ink; otherwise it shows
     * the "not available" text and hides the list and its share button. The item view cache is
     * sized to the ink count, so every ink keeps its bound view instead of being recycled.
     */
    private void displayInkInfo() {
        if (hasExtraData && deviceExtraData.getInkList() != null && !deviceExtraData.getInkList().isEmpty()) {
            InkAdapter inkAdapter = new InkAdapter(getContext(), deviceExtraData.getInkList(), this);
            RecyclerView.LayoutManager inkLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            inkRecyclerView.setLayoutManager(inkLayoutManager);
            inkRecyclerView.setAdapter(inkAdapter);
            inkRecyclerView.setItemViewCacheSize(inkAdapter.getItemCount());

            inkNotAvailableView.setVisibility(View.GONE);
            inkList.setVisibility(View.VISIBLE);

            // The warning triangle is shown if any ink has a state id above 0 or an expiry date
            // already past. The loop stops at the first such ink. An unparseable or missing expiry
            // date counts as not expired.
            for (InkModel model : deviceExtraData.getInkList()) {
                Date expirationDate = model.getExpiryDate() == null ? null : HPDateUtils.parseDate(model.getExpiryDate(), SERVER_EXPIRY_DATE_FORMAT);
                boolean isExpired = expirationDate != null && Calendar.getInstance().getTime().compareTo(expirationDate) > 0;
                if (model.getStateID() > 0 || isExpired) {
                    inkHeaderWarningTriangle.setVisibility(View.VISIBLE);
                    break;
                }
            }
            inksShareButton.setVisibility(View.VISIBLE);
        } else {
            inkNotAvailableView.setVisibility(View.VISIBLE);
            inkList.setVisibility(View.GONE);
            inksShareButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.inks_share_button)
    public void onInksShareButtonClicked() {
        HPLogger.d(TAG, "onInksShare Clicked");
        shareCardWithRecyclerView(LatexPanel.INK, inkLevelLayout, inkRecyclerView, inksShareButton, inkTitleSeparator);
    }

    /**
     * The warning icon is hidden first, then shown again only if a model warrants it. Any print
     * head in error wins over warnings.
     */
    private void displayPrintHeadInfo() {
        printheadWarningTraingle.setVisibility(View.GONE);
        if (hasExtraData && deviceExtraData.getPrintHeadModels() != null && !deviceExtraData.getPrintHeadModels().isEmpty()) {
            PrintHeadAdapter printHeadAdapter = new PrintHeadAdapter(getContext(), deviceExtraData.getPrintHeadModels(), this);
            RecyclerView.LayoutManager printheadLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            printHeadRecyclerView.setLayoutManager(printheadLayoutManager);
            printHeadRecyclerView.setAdapter(printHeadAdapter);

            printHeadNotAvailableView.setVisibility(View.GONE);
            printHeadList.setVisibility(View.VISIBLE);

            // The loop stops at the first model in error, sets the error icon and clears
            // warningAdded, so the warning drawable below does not replace it. For example, with
            // [warning, error] the first pass sets warningAdded, the second sets the error icon
            // and resets the flag, and the error icon stays. With [warning, ok] only the warning
            // triangle is shown.
            boolean warningAdded = false;
            for (PrintHeadModel model : deviceExtraData.getPrintHeadModels()) {
                if (PrintHeadAdapter.isError(model)) {
                    printheadWarningTraingle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.state_error, null));
                    printheadWarningTraingle.setVisibility(View.VISIBLE);
                    warningAdded = false;
                    break;
                }
                if (warningAdded || PrintHeadAdapter.isWarning(model)) {
                    warningAdded = true;
                }
            }
            if (warningAdded) {
                printheadWarningTraingle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.warning_triangle, null));
                printheadWarningTraingle.setVisibility(View.VISIBLE);
            }
            printheadShareButton.setVisibility(View.VISIBLE);
        } else {
            printHeadNotAvailableView.setVisibility(View.VISIBLE);
            printHeadList.setVisibility(View.GONE);
            printheadShareButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.printhead_share_button)
    public void onPrintheadShareButtonClicked() {
        HPLogger.d(TAG, "onPrintheadShare Clicked");
        shareCardWithRecyclerView(LatexPanel.PRINT_HEAD, printheadLayout, printHeadRecyclerView, printheadShareButton, printHeadTitleSeparator);
    }

    /**
     * Substrates use a vertical list inside the outer NestedScrollView. Nested scrolling is turned
     * off so the list scrolls with the page instead of on its own, and fixed size tells the
     * RecyclerView that adapter changes do not resize it.
     */
    private void displaySubstrateInfo() {
        if (hasExtraData && deviceExtraData.getSubstrateList() != null && !deviceExtraData.getSubstrateList().isEmpty()) {
            substrateRecyclerView.setVisibility(View.VISIBLE);
            substrateRecyclerView.setHasFixedSize(true);

            // We pass the substrate list to the adapter
            SubstrateAdapter substrateAdapter = new SubstrateAdapter(getContext(), deviceExtraData.getSubstrateList(), unitSystem);
            RecyclerView.LayoutManager substrateLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            substrateRecyclerView.setLayoutManager(substrateLayoutManager);
            substrateRecyclerView.setNestedScrollingEnabled(false);
            substrateRecyclerView.setAdapter(substrateAdapter);
            substrateDataUnavailable.setVisibility(View.GONE);
            substrateShareButton.setVisibility(View.VISIBLE);
        } else {
            substrateRecyclerView.setVisibility(View.GONE);
            substrateDataUnavailable.setVisibility(View.VISIBLE);
            substrateShareButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.substrates_share_button)
    public void onSubstratesShareButtonClicked() {
        HPLogger.d(TAG, "onSubstratesShare Clicked");
        shareCard(LatexPanel.SUBSTRATE, substratesLayout, substrateShareButton);
    }

    /**
     * If the fragment is detached or has no activity or context, it returns before touching any
     * job view, leaving the job card and buttons as the layout defines them.
     */
    private void displayJobsInfo() {
        if (!isAdded() || getActivity() == null || getContext() == null) {
            return;
        }

        // Only the first printing job is shown. A null or empty list shows the "not available"
        // text and hides the job content and its share button.
        List<JobModel> printingJobs = hasExtraData ? deviceExtraData.getPrintingJobs() : null;
        JobModel jobModel = null;
        if (printingJobs != null && !printingJobs.isEmpty()) {
            jobModel = deviceExtraData.getPrintingJobs().get(0);
        }

        if (jobModel != null) {
            String jobName = jobModel.getJobName() == null ? getString(R.string.unknown_value) : jobModel.getJobName();
            currentJobNameTextView.setText(jobName);

            // -1 marks the remaining time as unknown. It stays -1 unless both start and finish
            // times exist, and it hides the time line below.
            long timeToDone = -1;
            if (jobModel.getFinishTime() != null && jobModel.getStartTime() != null) {
                // remaining seconds, estimated from the job duration and its progress
                timeToDone = (long) ((jobModel.getFinishTime().getTime() - jobModel.getStartTime().getTime()) * ((100f - jobModel.getProgress()) / 100f)) / 1000;
            }

            // A negative value, for example when progress is above 100 or the finish time is
            // before the start, also hides the line. For 450 seconds: mins is 450 / 60 = 7 and
            // seconds is 450 - 420 = 30, formatted as 7 minutes 30 seconds.
            if (timeToDone >= 0) {
                currentJobTimeToComplete.setVisibility(View.VISIBLE);
                int mins = (int) (timeToDone / 60);
                int seconds = (int) (timeToDone - (mins * 60));
                String timeString = getActivity().getString(R.string.time_format_mins_secs, mins, seconds);
                currentJobTimeToComplete.setText(getString(R.string.latex_device_detail_estimated_time, timeString));
            } else {
                currentJobTimeToComplete.setVisibility(View.GONE);
            }

            if (jobModel != null) {
                // The job image loads with the generic job drawable both as placeholder and on
                // error, and fit scales it to the image view's size. The status text and its
                // colour come from the end state only when one is set.
                Picasso.with(getActivity()).load(jobModel.getJobImageUrl()).placeholder(R.drawable.job).error(R.drawable.job).fit().into(currentJobImage);
                if (jobModel.getEndState() != null) {
                    currentJobStatusTextView.setText(getString(jobModel.getEndState().getLocalizedNameID()));
                    int jobStateColor = ResourcesCompat.getColor(getActivity().getResources(), jobModel.getEndState().getStateTextColorResId(), null);
                    currentJobStatusTextView.setTextColor(jobStateColor);
                }
            }
            currentJobDataNotAvailable.setVisibility(View.GONE);
            currentJobContentLayout.setVisibility(View.VISIBLE);
            jobsShareButton.setVisibility(View.VISIBLE);
        } else {
            currentJobDataNotAvailable.setVisibility(View.VISIBLE);
            currentJobContentLayout.setVisibility(View.GONE);
            jobsShareButton.setVisibility(View.GONE);
        }

        // The history and queued buttons appear only for non-empty job lists. Their click
        // listeners are attached either way, but a GONE view cannot be tapped.
        boolean hasHistory = deviceViewModel != null && deviceViewModel.getExtraData() != null
                && deviceViewModel.getExtraData().getPrintedJobs() != null
                && deviceViewModel.getExtraData().getPrintedJobs().size() != 0;
        jobsHistoryButtonContainer.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
        jobsHistoryButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onJobsHistoryClicked();
            }
        });

        boolean hasQueuedItems = deviceViewModel != null && deviceViewModel.getExtraData() != null
                && deviceViewModel.getExtraData().getFutureJobs() != null
                && deviceViewModel.getExtraData().getFutureJobs().size() != 0;
        queuedJobsButtonContainer.setVisibility(hasQueuedItems ? View.VISIBLE : View.GONE);
        queuedJobsButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQueuedJobsClicked();
            }
        });

        // The divider between the two buttons appears only when both are visible.
        separator.setVisibility(hasHistory && hasQueuedItems ? View.VISIBLE : View.GONE);

        // Button widths come from the full display width in pixels, which requires the context to
        // be an Activity. With both buttons each gets half: 1080 px gives 540 px each. A single
        // button gets the whole width.
        if (getContext() != null) {
            int width;
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            width = displaymetrics.widthPixels;
            if (hasHistory && hasQueuedItems) {
                queuedJobsButtonContainer.setLayoutParams(new LinearLayout.LayoutParams(width / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
                jobsHistoryButtonContainer.setLayoutParams(new LinearLayout.LayoutParams(width / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (hasHistory) {
                jobsHistoryButtonContainer.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (hasQueuedItems) {
                queuedJobsButtonContainer.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Replaces content_layout with a history jobs list, keeps it in fragment so back can remove
     * it, and reports the new level to the callback. commitAllowingStateLoss lets the transaction
     * run even after state was saved, at the cost of it not being restored.
     */
    private void onJobsHistoryClicked() {
        if (deviceViewModel != null
                && deviceViewModel.getExtraData() != null
                && deviceViewModel.getExtraData().getPrintedJobs() != null) {

            fragment = LatexJobsFragment.newInstance(deviceViewModel.getExtraData().getPrintedJobs(), null, this);
            ((LatexJobsFragment) fragment).setIsHistoryJobs(true);
            FragmentTransaction trans = getFragmentManager().beginTransaction();
            trans.replace(R.id.content_layout, fragment);
            trans.commitAllowingStateLoss();
            if (callback != null) {
                callback.onDetailsLevelChanged(fragment);
            }
            Analytics.sendEvent("view jobs history");
        }
    }

    private void onQueuedJobsClicked() {
        if (deviceViewModel != null
                && deviceViewModel.getExtraData() != null
                && deviceViewModel.getExtraData().getFutureJobs() != null) {

            // The future jobs list is cast to ArrayList to match newInstance's parameter, so the
            // model must hold an ArrayList at run time or the cast throws.
            fragment = LatexJobsFragment.newInstance((ArrayList<JobModel>) deviceViewModel.getExtraData().getFutureJobs(), null, this);
            ((LatexJobsFragment) fragment).setIsHistoryJobs(false);
            FragmentTransaction trans = getFragmentManager().beginTransaction();
            trans.replace(R.id.content_layout, fragment);
            trans.commitAllowingStateLoss();
            if (callback != null) {
                callback.onDetailsLevelChanged(fragment);
            }
            Analytics.sendEvent("view queued jobs");
        }
    }

    @OnClick(R.id.jobs_share_button)
    public void onJobsShareButtonClicked() {
        HPLogger.d(TAG, "onJobsShare Clicked");
        // The jobs button row is hidden along with the share button while the current job card is
        // captured, so the image shows only the job content.
        shareCard(LatexPanel.CURRENT_JOB, currentJobLayout, jobsShareButton, jobsButtonLayout);
    }

    /**
     * Each about field falls back to the "unknown" string when its value is null. Without extra
     * data the model name comes from the device model itself, and the firmware, model number and
     * installation date fall back to "unknown".
     */
    private void displayPrinterSerialInfo() {
        String printerSerialNumber = deviceViewModel.getSerialNumberDisplay();
        String printerFirmwareVersion = hasExtraData ? deviceExtraData.getFirmwareVersion() : null;
        String printerModel = hasExtraData ? deviceExtraData.getModel() : deviceViewModel.getModel();
        String printerNumber = hasExtraData ? deviceExtraData.getModelNumber() : null;
        String printerInstallationReport = hasExtraData ? HPDateUtils.formatDate(deviceExtraData.getInstallationDate(), getString(R.string.latex_device_detail_about_installation_date_format)) : null;


        printerSerialNumberTextView.setText(printerSerialNumber != null ? printerSerialNumber : getString(R.string.unknown_value));
        printerFirmwareVersionTextView.setText(printerFirmwareVersion != null ? printerFirmwareVersion : getString(R.string.unknown_value));
        printerNumberTextView.setText(printerNumber != null ? printerNumber : getString(R.string.unknown_value));
        printerModelTextView.setText(printerModel != null ? printerModel : getString(R.string.unknown_value));
        printerInstallationReportTextView.setText(printerInstallationReport != null ? printerInstallationReport : getString(R.string.unknown_value));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_latex_device_details;
    }

    public interface LatexDeviceDetailsFragmentCallback {
        void onDetailsLevelChanged(HPFragment fragment);
    }

    /**
     * Builds a line like the ink descriptive name format with the colour name coloured black.
     * startIndex is where colorName first appears in the formatted text, and the span covers
     * exactly its length. Inks of UNKNOWN type use their API name instead of a localized one.
     */
    @Override
    public void onInkSelected(InkModel model) {
        int percentageRemaining = DevicesUtils.getPercentageRemaining(model.getLevel(), model.getCapacity());
        String colorName = model.getInkEnum() == InkModel.InkEnum.UNKNOWN ? model.getInkApiName() : getActivity().getString(model.getInkEnum().getLocalizedNameId());
        String colorPercentageStringSpan = String.format(getActivity().getString(R.string.device_detail_ink_descriptive_name), colorName, percentageRemaining);

        int startIndex = colorPercentageStringSpan.indexOf(colorName);
        int endIndex = startIndex + colorName.length();
        Spannable spannableString = new SpannableString(colorPercentageStringSpan);
        if (isAdded() && getActivity() != null) {
            spannableString.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.hp_black, null)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        inkNameTextView.setText(spannableString);

        // A missing expiry date is shown as "-". A past expiry date replaces the date line with
        // the "expired" text, with or without the state name. Otherwise the formatted date inside
        // the state text is drawn at 0.9 of the normal size.
        Date expirationDate = model.getExpiryDate() == null ? null : HPDateUtils.parseDate(model.getExpiryDate(), SERVER_EXPIRY_DATE_FORMAT);
        String displayDate = expirationDate == null ? "-" : HPDateUtils.formatDate(expirationDate, PrintOSApplication.getAppContext().getString(R.string.date_range_different_year));
        String stateString = model.getInkState() == InkModel.InkState.UNKNOWN ? model.getRawState() : getActivity().getString(model.getInkState().getLocalizedNameId());

        if (expirationDate != null && Calendar.getInstance().getTime().compareTo(expirationDate) > 0) {
            inkDescriptionStatusTextView.setText(stateString == null
                    ? getString(R.string.latex_device_detail_print_head_description_expired_no_state)
                    : getString(R.string.latex_device_detail_print_head_description_expired, stateString));
        } else {
            String stateStringText = stateString == null
                    ? getString(R.string.latex_device_detail_print_head_description_no_state, displayDate)
                    : getString(R.string.latex_device_detail_print_head_description, stateString, displayDate);
            Spannable span = new SpannableString(stateStringText);
            startIndex = stateStringText.indexOf(displayDate);
            endIndex = startIndex + displayDate.length();
            span.setSpan(new RelativeSizeSpan(0.9f), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            inkDescriptionStatusTextView.setText(span);
        }
        inkDescriptionStatusTextView.setVisibility(View.VISIBLE);
        Analytics.sendEvent("view ink details");
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return true;
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.printer_detail;
    }

    @Override
    public boolean isIntercomAccessible() {
        return true;
    }

    /**
     * When a jobs list is on top, back removes it, clears fragment, tells the callback this
     * fragment is the current level again and returns true to consume the press. Otherwise the
     * superclass decides.
     */
    @Override
    public boolean onBackPressed() {
        if (fragment != null) {
            FragmentTransaction trans = getFragmentManager().beginTransaction();
            trans.remove(fragment);
            trans.commitAllowingStateLoss();
            fragment = null;
            if (callback != null) {
                callback.onDetailsLevelChanged(this);
            }
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    /**
     * Does nothing unless the fragment is attached with a context and activity. The colour names
     * of the head's inks are joined with " - ", so two inks A and B give "A - B" and a single ink
     * gives just its name. A null ink list leaves the previous colour text in place.
     */
    @Override
    public void onPrintHeadSelected(PrintHeadModel model) {
        if (isAdded() && getContext() != null && getActivity() != null) {
            Analytics.sendEvent("view print head details");

            if (model.getInkModelList() != null) {
                String colorName = "";
                for (int i = 0; i < model.getInkModelList().size(); i++) {
                    InkModel ink = model.getInkModelList().get(i);
                    colorName += ink.getInkEnum() == InkModel.InkEnum.UNKNOWN ? ink.getInkApiName() : getString(ink.getInkEnum().getLocalizedNameId());
                    colorName += i == model.getInkModelList().size() - 1 ? "" : " - ";

                }
                printHeadColorsNamesTextView.setText(colorName);
            }
            // The expiry check is the same as for inks, but the print head model already holds a
            // Date. With no expiry date only the state name is shown, or an empty string when that
            // is null.
            if (model.getExpiryDate() != null && Calendar.getInstance().getTime().compareTo(model.getExpiryDate()) > 0) {
                String stateName = model.getState() == InkModel.InkState.UNKNOWN ? model.getRawState() : getActivity().getString(model.getState().getLocalizedNameId());
                printHeadDescriptionStatusTextView.setText(stateName == null
                        ? getString(R.string.latex_device_detail_print_head_description_expired_no_state)
                        : getString(R.string.latex_device_detail_print_head_description_expired, stateName));
            } else {
                String expiryDate = model.getExpiryDate() == null ? "-" : HPDateUtils.formatDate(model.getExpiryDate(), PrintOSApplication.getAppContext().getString(R.string.date_range_different_year));
                String stateName = model.getState() == InkModel.InkState.UNKNOWN ? model.getRawState() : getActivity().getString(model.getState().getLocalizedNameId());

                if (model.getExpiryDate() == null) {
                    printHeadDescriptionStatusTextView.setText(stateName == null ? "" : stateName);
                } else {
                    String stateNameWithDate = stateName == null
                            ? getString(R.string.latex_device_detail_print_head_description_no_state, expiryDate)
                            : getString(R.string.latex_device_detail_print_head_description, stateName, expiryDate);
                    Spannable span = new SpannableString(stateNameWithDate);
                    int startIndex = stateNameWithDate.indexOf(expiryDate);
                    int endIndex = startIndex + expiryDate.length();
                    span.setSpan(new RelativeSizeSpan(0.9f), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    printHeadDescriptionStatusTextView.setText(span);
                }
            }
            printHeadDescriptionStatusTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onAlertsShareButtonClicked(final View shareButton, final View shareContent, View... itemsToHide) {
        shareCard(LatexPanel.ALERTS, shareContent, shareButton, itemsToHide);
    }

    /**
     * The button is disabled first so that only one share runs. MainActivity.share receives a
     * LatexSharableView and calls performSharing back, and only then is the card captured. A host
     * activity that is not MainActivity starts no share.
     */
    public void shareCard(final LatexPanel panel, final View sharableLayout, final View shareButton, final View... layoutToHide) {
        shareButton.setEnabled(false);
        shareButton.setClickable(false);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).share(new LatexSharableView() {
                @Override
                public void performSharing() {
                    performCardSharing(panel, sharableLayout, shareButton, layoutToHide);
                }
            });
        }
    }

    public interface LatexSharableView {
        void performSharing();
    }

    /**
     * Works like shareCard, but keeps the RecyclerView so the capture can include its horizontally
     * scrolled items.
     */
    public void shareCardWithRecyclerView(final LatexPanel panel, final View panelView, final RecyclerView recyclerView, final View shareButton, final View... layoutToHide) {
        shareButton.setEnabled(false);
        shareButton.setClickable(false);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).share(new LatexSharableView() {
                @Override
                public void performSharing() {
                    performCardSharing(panel, panelView, recyclerView, shareButton, layoutToHide);
                }
            });
        }
    }

    /**
     * Captures sharableLayout with the share button and any extra views hidden, then shows them
     * again. The capture has to sit between those two steps, or the buttons appear in the image.
     * The button is re-enabled only when a bitmap was produced.
     */
    public void performCardSharing(final LatexPanel panel, final View sharableLayout, final View shareButton, final View... layoutToHide) {
        if (!isAdded() || getActivity() == null || deviceExtraData == null || deviceViewModel == null) {
            return;
        }

        HPUIUtils.setVisibility(false, shareButton);
        if (layoutToHide != null) {
            for (View view : layoutToHide) {
                HPUIUtils.setVisibility(false, view);
            }
        }
        final Bitmap bitmap = FileUtils.getScreenShot(sharableLayout);
        HPUIUtils.setVisibility(true, shareButton);
        if (layoutToHide != null) {
            for (View view : layoutToHide) {
                HPUIUtils.setVisibility(true, view);
            }
        }

        if (bitmap != null) {
            final Uri storageUri = FileUtils.store(getContext(), bitmap, LATEX_SCREEN_SHOT_FILE_NAME);
            // The share body arrives asynchronously in onLinkCreated, and only then is shareImage
            // called with the stored image, the panel's title and its share action. The button is
            // re-enabled straight after the request, not after the link is created. The panel name
            // goes in lowercase, for example PRINT_HEAD becomes "print_head".
            DeepLinkUtils.getShareBody(getContext(), 13, panel.name().toLowerCase(), null, deviceViewModel.getSerialNumber(), false, new DeepLinkUtils.BranchIOCallback() {
                @Override
                public void onLinkCreated(String body) {
                    shareImage(storageUri, getShareTitle(panel), body, new SharableObject() {
                        @Override
                        public String getShareAction() {
                            return panel.getShareAction();
                        }
                    });
                }
            });
            shareButton.setEnabled(true);
            shareButton.setClickable(true);
        }
    }

    public void performCardSharing(final LatexPanel panel, final View panelLayout, final RecyclerView recyclerViewLayout, final View shareButton, final View... layoutToHide) {
        if (!isAdded() || getActivity() == null || deviceExtraData == null || deviceViewModel == null) {
            return;
        }

        // The card's background is set to plain white for the capture and restored to the card
        // drawable afterwards. Both steps must surround the screenshot call.
        panelLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
        HPUIUtils.setVisibility(false, shareButton);
        if (layoutToHide != null) {
            for (View view : layoutToHide) {
                HPUIUtils.setVisibility(false, view);
            }
        }
        final Bitmap bitmap = FileUtils.getScreenShotWithHorizontalRecyclerView(panelLayout,recyclerViewLayout);
        HPUIUtils.setVisibility(true, shareButton);
        if (layoutToHide != null) {
            for (View view : layoutToHide) {
                HPUIUtils.setVisibility(true, view);
            }
        }

        panelLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.latex_details_card_bg, null));
        if (bitmap != null) {
            final Uri storageUri = FileUtils.store(getContext(), bitmap, LATEX_SCREEN_SHOT_FILE_NAME);
            DeepLinkUtils.getShareBody(getContext(), 13, panel.name().toLowerCase(), null, deviceViewModel.getSerialNumber(), false, new DeepLinkUtils.BranchIOCallback() {
                @Override
                public void onLinkCreated(String body) {
                    shareImage(storageUri, getShareTitle(panel), body, new SharableObject() {
                        @Override
                        public String getShareAction() {
                            return panel.getShareAction();
                        }
                    });
                }
            });
            shareButton.setEnabled(true);
            shareButton.setClickable(true);
        }
    }

    /**
     * Returns an empty title when the fragment is detached or either model is missing. Otherwise
     * each panel picks its own string around the device name.
     */
    private String getShareTitle(LatexPanel panel) {
        String shareTitle = "";
        if (!isAdded() || getActivity() == null || deviceExtraData == null || deviceViewModel == null) {
            return shareTitle;
        }
        switch (panel) {
            case CURRENT_JOB:
                shareTitle = getString(R.string.latex_jobs_share_title, deviceViewModel.getName());
                break;
            case INK:
                shareTitle = getString(R.string.latex_int_share_title, deviceViewModel.getName());
                break;
            case PRINT_HEAD:
                shareTitle = getString(R.string.latex_printhead_share_title, deviceViewModel.getName());
                break;
            case SUBSTRATE:
                // One substrate selects the singular title string; any other count selects the
                // plural one.
                shareTitle = getString(deviceExtraData.getSubstrateList().size() == 1 ? R.string.latex_one_substrate_share_title : R.string.latex_substrates_share_title, deviceViewModel.getName());
                break;
            case ALERTS:
                shareTitle = getString(R.string.latex_alert_share_title, deviceViewModel.getName());
                break;
            case ABOUT:
                shareTitle = getString(R.string.latex_about_share_title, deviceViewModel.getName());
                break;
            case QUEUED:
                // The queued and history titles also need the job name, taken from
                // modelToBeShared. A null model gives an empty name.
                shareTitle = getString(R.string.latex_queued_share_title, modelToBeShared == null ? "" : modelToBeShared.getJobName(), deviceViewModel.getName());
                break;
            case HISTORY:
                shareTitle = getString(R.string.latex_history_share_title, modelToBeShared == null ? "" : modelToBeShared.getJobName(), deviceViewModel.getName());
                break;
        }
        return shareTitle;
    }

    /**
     * Called by the jobs list for one job row. modelToBeShared is stored first so getShareTitle
     * can name the job. The share then starts directly through performCardSharing, without going
     * through MainActivity.share and without disabling the button here.
     */
    @Override
    public void onLatexJobItemShareButtonClick(View root, View shareButton, JobModel jobModel, boolean isHistory, View... viewsToBeHidden) {
        modelToBeShared = jobModel;
        performCardSharing(isHistory ? LatexPanel.HISTORY : LatexPanel.QUEUED, root, shareButton, viewsToBeHidden);
    }
}
