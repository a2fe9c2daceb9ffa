/*
 * Shows the details screen for one large-format device and lets the user share any of its cards as
 * an image. onCreate reads a serialized DeviceViewModel and an optional panel tag from the intent,
 * then displayModel fills each card (printer header, jobs, substrates, inks, printheads, serial
 * info, alerts) from the model's extra data, showing a "not available" view wherever that data is
 * missing. Ink, printhead, alert and job-item selections arrive as EventBus events on the main
 * thread. Sharing stores the pending card in fields, calls requestShare(), and
 * onSharePermissionsGranted later screenshots that card and hands it to shareImage with a
 * deep-link body.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.AppseeSdk;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents.LatexAlertCardShareEvent;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents.LatexInkModelSelectedEvent;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents.LatexJobShareClickedEvent;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents.LatexPrintHeadSelectedEvent;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProJobsListActivity;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.VerticalProgressBar;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LatexDeviceDetailsActivity extends BaseActivity {

    /**
     * Thresholds in whole minutes for the remaining-time text of the current job: at least
     * MINUTES_10 shows exact minutes, at least MINUTES_5 shows a "less than 10 minutes" string,
     * anything lower shows "less than 5 minutes".
     */
    private static final int MINUTES_5 = 5;
    private static final int MINUTES_10 = 10;

    /**
     * Format for the selected ink's caption: ink name, a space, then the integer percentage
     * followed by a literal percent sign, so "Cyan" at 40 gives "Cyan 40%".
     */
    public static final String INK_DESCRIPTION_NAME = "%1$s %2$d%%";
    private static final String LATEX_SCREEN_SHOT_FILE_NAME = "latex_details_card_screenshot";
    /**
     * Intent extra keys; startLatexDeviceDetailsActivity writes them and onCreate reads them back,
     * so both sides must keep using these constants.
     */
    private static final String ARG_VIEW_MODEL = "param1";
    private static final String SELECTED_PANEL_ARG = "selected_panel_arg";
    private static final String SELECTED_JOB_ARG = "selected_job_arg";
    /**
     * Pattern of the ink expiry string received from the server, used to parse it in
     * onInkSelectedEvent.
     */
    static final String SERVER_EXPIRY_DATE_FORMAT = "yyyy-MM-dd";
    private static final String TAG = "LatexDeviceDetailsActivity";

    /**
     * Builds the extras and starts the screen. The job extra is only written when a panel is also
     * given, so a job without a panel is dropped. An empty or null panel leaves the key absent,
     * which onCreate treats as "no card to jump to".
     */
    public static void startLatexDeviceDetailsActivity(Context context,
                                                       DeviceViewModel deviceViewModel,
                                                       String selectedPanel,
                                                       String selectedJob) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_VIEW_MODEL, deviceViewModel);

        if (!TextUtils.isEmpty(selectedPanel)) {
            args.putString(SELECTED_PANEL_ARG, selectedPanel);
            if (!TextUtils.isEmpty(selectedJob)) {
                args.putSerializable(SELECTED_JOB_ARG, selectedJob);
            }
        }

        Intent intent = new Intent(context, LatexDeviceDetailsActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @BindView(R.id.device_cell_view)
    View deviceCellView;

    @BindView(R.id.current_job_layout)
    ViewGroup currentJobLayout;

    @BindView(R.id.current_job_content_layout)
    View currentJobContentLayout;

    @BindView(R.id.current_job_name_text_view)
    TextView currentJobNameTextView;

    @BindView(R.id.current_job_time_to_complete_text_view)
    TextView currentJobTimeToComplete;

    @BindView(R.id.current_job_status_value_text_view)
    TextView currentJobStatusTextView;

    @BindView(R.id.current_job_data_na_text_view)
    View currentJobDataNotAvailable;

    @BindView(R.id.current_job_image)
    ImageView currentJobImage;

    @BindView(R.id.last_printed_job_content_layout)
    View lastPrintedJobCard;

    @BindView(R.id.last_printed_job_name_text_view)
    TextView lastPrintedJobNameTextView;

    @BindView(R.id.last_printed_job_status_value_text_view)
    TextView lastPrintedJobStatesTextView;

    @BindView(R.id.last_printed_job_print_mode_text_view)
    TextView lastPrintedJobPrintModeTextView;

    @BindView(R.id.ink_level_layout)
    ViewGroup inkLevelLayout;

    @BindView(R.id.ink_list)
    View inkList;

    @BindView(R.id.ink_data_na_text_view)
    View inkNotAvailableView;

    @BindView(R.id.ink_recycler_view)
    RecyclerView inkRecyclerView;

    @BindView(R.id.ink_level_description_status_text_view)
    TextView inkDescriptionStatusTextView;

    @BindView(R.id.ink_name_text_view)
    TextView inkNameTextView;

    @BindView(R.id.ink_title_separator)
    View inkTitleSeparator;

    @BindView(R.id.ink_title_icon)
    ImageView inkHeaderIcon;

    @BindView(R.id.print_head_layout)
    ViewGroup printheadLayout;

    @BindView(R.id.print_head_list)
    View printHeadList;

    @BindView(R.id.print_head_recycler_view)
    RecyclerView printHeadRecyclerView;

    @BindView(R.id.print_head_data_na_text_view)
    View printHeadNotAvailableView;

    @BindView(R.id.print_head_description_status_text_view)
    TextView printHeadDescriptionStatusTextView;

    @BindView(R.id.print_head_title_separator)
    View printHeadTitleSeparator;

    @BindView(R.id.print_head_colors_names_text_view)
    TextView printHeadColorsNamesTextView;

    @BindView(R.id.print_head_description_status_image_view)
    ImageView printHeadDescriptionStatusImageView;

    @BindView(R.id.print_head_status_image_view)
    ImageView printHeadStatusImageView;

    @BindView(R.id.printhead_warning_triangle)
    ImageView printheadWarningTraingle;

    @BindView(R.id.substrate_layout)
    ViewGroup substratesLayout;

    @BindView(R.id.substrate_recycler_view)
    RecyclerView substrateRecyclerView;

    @BindView(R.id.substrate_data_na_text_view)
    View substrateDataUnavailable;

    @BindView(R.id.printer_info_layout)
    ViewGroup printInfoLayout;

    @BindView(R.id.printer_number_value_text_view)
    TextView printerNumberTextView;

    @BindView(R.id.printer_model_value_text_view)
    TextView printerModelTextView;

    @BindView(R.id.printer_serial_number_value_text_view)
    TextView printerSerialNumberTextView;

    @BindView(R.id.printer_firmware_value_text_view)
    TextView printerFirmwareVersionTextView;

    @BindView(R.id.printer_installation_report_value_text_view)
    TextView printerInstallationReportTextView;

    @BindView(R.id.alerts_card)
    AlertsCard alertsCard;

    @BindView(R.id.inks_share_button)
    View inksShareButton;

    @BindView(R.id.printhead_share_button)
    View printheadShareButton;

    @BindView(R.id.substrates_share_button)
    View substrateShareButton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    TextView toolbarTitle;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.updated_time_text_view)
    TextView updateTimeTextView;

    @BindView(R.id.state_color_progress_bar)
    VerticalProgressBar stateColorProgressBar;

    @BindView(R.id.jobs_history_button_text)
    TextView jobsHistoryButtonText;

    @BindView(R.id.press_name_text_view)
    TextView pressNameTextView;

    @BindView(R.id.press_image_view)
    ImageView pressImageView;

    @BindView(R.id.press_state_image)
    ImageView pressStateImage;

    @BindView(R.id.print_volume_unit_text_view)
    TextView printVolumeUnitTextView;

    @BindView(R.id.press_state_text_view)
    TextView pressStateTextView;

    @BindView(R.id.impression_denominator_text_view)
    TextView denominatorPrintVolumeTextView;

    @BindView(R.id.impression_nominator_text_view)
    TextView nominatorPrintVolumeTextView;

    @BindView(R.id.jobs_share_button)
    View jobsShareButton;

    @BindView(R.id.about_share_button)
    View aboutShareButton;
    View jobsButtonLayout;

    /**
     * Pending share state. shareCard or shareCardWithRecyclerView writes these before
     * requestShare(), and onSharePermissionsGranted reads them, so a second share request before
     * the first completes replaces them.
     */
    private View panelLayoutToShare;
    private View sharableLayout;
    private View[] layoutToHideWhileSharing;
    private View shareButton;

    /**
     * Overlay fragment currently shown over the content (queued jobs); onBackPressed removes it
     * when non-null instead of leaving the screen.
     */
    private HPFragment fragment;
    /**
     * Card to open right after the screen is built, parsed from the intent by LatexPanel.fromTag;
     * stays null when the tag is missing or unknown.
     */
    private LatexPanel selectedPanel = null;
    private DeviceViewModel deviceViewModel;
    private DeviceExtraData deviceExtraData;
    private PreferencesData.UnitSystem unitSystem;
    private LatexPanel panelToShare;
    /**
     * Job whose item card is being shared from a jobs list; getShareTitle puts its name into the
     * HISTORY and QUEUED titles, and uses an empty name while it is null.
     */
    private JobModel modelToBeShared = null;
    /**
     * Cached deviceExtraData != null; the display methods test it before reading any extra-data
     * list.
     */
    private boolean hasExtraData;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_latex_device_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.sendEvent("view screen", "LF Device Details");
        // Extras can be absent; then deviceViewModel and deviceExtraData stay null and every
        // display method falls back to its "not available" or unknown state.
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            deviceViewModel = (DeviceViewModel) arguments.getSerializable(ARG_VIEW_MODEL);
            deviceExtraData = deviceViewModel == null ? null : deviceViewModel.getExtraData();
            hasExtraData = deviceExtraData != null;
            if (arguments.containsKey(SELECTED_PANEL_ARG)) {
                selectedPanel = LatexPanel.fromTag(arguments.getString(SELECTED_PANEL_ARG));
            }
            if (arguments.containsKey(SELECTED_JOB_ARG)) {
                arguments.getString(SELECTED_JOB_ARG);
            }
        }

        // The unit system is read before displayModel because the header cell and the substrate
        // adapter format values with it.
        unitSystem = PrintOSPreferences.getInstance(this).getUnitSystem();

        // Toolbar setup comes before displayModel, since displayModel may end in moveToCard, which
        // can open the queued-jobs fragment and replace the toolbar title.
        setUpToolbar();
        displayModel();

        if (deviceViewModel != null) {
            Analytics.sendEvent("view device details", deviceViewModel.getName());
        }
        Analytics.sendEvent("view screen", "latex device details");
        AppseeSdk.getInstance(this).startScreen("LatexDeviceDetails");
    }

    private void setUpToolbar() {
        // Passing null sets the default printer-details title.
        setToolbarTitle(null);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {

            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Asks the activity to rebuild its options menu now that the support action bar is set.
        invalidateOptionsMenu();
    }

    /**
     * Fills every card in a fixed order and only then calls moveToCard, so a jump to a jobs view
     * happens after the base screen already holds its data.
     */
    private void displayModel() {
        displayPrinterInfo();
        displayJobsInfo();
        displaySubstrateInfo();
        displayInkInfo();
        displayPrintHeadInfo();
        displayPrinterSerialInfo();
        if (deviceExtraData != null) {
            alertsCard.setAlerts(deviceExtraData.getAlerts());
        }
        // The alerts card shows only when extra data exists and its alert list is non-null and
        // non-empty; in every other case it is hidden even though setAlerts may not have been
        // called.
        alertsCard.setVisibility(deviceExtraData == null || deviceExtraData.getAlerts() == null
                || deviceExtraData.getAlerts().size() == 0 ? View.GONE : View.VISIBLE);

        moveToCard();
    }

    /**
     * Only QUEUED and HISTORY trigger navigation: QUEUED overlays the queued-jobs fragment,
     * HISTORY starts the jobs list activity; any other panel leaves the screen as built.
     */
    private void moveToCard() {
        if (selectedPanel != null) {
            switch (selectedPanel) {
                case QUEUED:
                    onQueuedJobsClicked();
                    break;
                case HISTORY:
                    onJobsHistoryClicked();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Delegates the header cell (name, image, state, volume) to LatexDeviceDetailsCellBuilder with
     * the same model, extra data and unit system the other cards use.
     */
    private void displayPrinterInfo() {
        LatexDeviceDetailsCellBuilder cellBuilder = new LatexDeviceDetailsCellBuilder();
        cellBuilder.displayPrinterInfo(deviceCellView, deviceViewModel, deviceExtraData, unitSystem);
    }

    @OnClick(R.id.about_share_button)
    public void onAboutShareButtonClicked() {
        HPLogger.d(TAG, "onAboutShare Clicked");
        shareCard(LatexPanel.ABOUT, printInfoLayout, aboutShareButton);
    }

    /**
     * Shows the ink cards in a horizontal list when extra data has a non-empty ink list; otherwise
     * shows the "not available" view and hides the share button so an empty card cannot be shared.
     */
    private void displayInkInfo() {
        if (hasExtraData && deviceExtraData.getInkList() != null && !deviceExtraData.getInkList().isEmpty()) {
            InkAdapter inkAdapter = new InkAdapter(this, deviceExtraData.getInkList());
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            inkRecyclerView.setLayoutManager(layoutManager);
            inkRecyclerView.setAdapter(inkAdapter);
            // Cache size equals the number of inks, so every ink item view stays cached rather
            // than being recycled while scrolling.
            inkRecyclerView.setItemViewCacheSize(inkAdapter.getItemCount());

            inkNotAvailableView.setVisibility(View.GONE);
            inkList.setVisibility(View.VISIBLE);
            boolean hasInkError = false;
            boolean hasInkWarning = false;
            boolean hasInkLock = false;
            boolean hasInkUnkown = false;
            // Each ink counts toward only one category, the first matching one in the order error,
            // warning, lock, unknown; an ink in none of these adds nothing.
            for (InkModel ink : deviceExtraData.getInkList()) {
                InkModel.InkCartridgeStatuses state = InkModel.InkCartridgeStatuses.from(ink.getStateID());
                if (state.hasErrorState()) {
                    hasInkError = true;
                } else if (state.hasWarningState()) {
                    hasInkWarning = true;
                } else if (state.hasLockState()) {
                    hasInkLock = true;
                } else if (state.hasUnknownState()) {
                    hasInkUnkown = true;
                }
            }
            // The header icon reflects the worst category across all inks, error before warning
            // before lock before unknown. For example one warning ink and one locked ink show the
            // warning triangle; with no flagged ink the icon is hidden.
            if (hasInkError) {
                setInkHeaderIcon(R.drawable.not_ok);
            } else if (hasInkWarning) {
                setInkHeaderIcon(R.drawable.warning_triangle);
            } else if (hasInkLock) {
                setInkHeaderIcon(R.drawable.state_lock);
            } else if (hasInkUnkown) {
                setInkHeaderIcon(R.drawable.state_question);
            } else {
                inkHeaderIcon.setVisibility(View.GONE);
            }

            inksShareButton.setVisibility(View.VISIBLE);
        } else {
            inkNotAvailableView.setVisibility(View.VISIBLE);
            inkList.setVisibility(View.GONE);
            inksShareButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the ink card header icon and makes it visible; the "all fine" path hides the icon
     * instead of calling this.
     */
    private void setInkHeaderIcon(int iconResId) {
        inkHeaderIcon.setImageResource(iconResId);
        inkHeaderIcon.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.inks_share_button)
    public void onInksShareButtonClicked() {
        HPLogger.d(TAG, "onInksShare Clicked");
        // Uses the RecyclerView variant so the screenshot can include every ink in the horizontal
        // list; the share button and the title separator are hidden during capture.
        shareCardWithRecyclerView(LatexPanel.INK, inkLevelLayout, inkRecyclerView,
                inksShareButton, inkTitleSeparator);
    }

    /**
     * Shows the printhead cards when extra data has a non-empty printhead list, and sets the
     * single warning icon in the card title from the printhead states.
     */
    private void displayPrintHeadInfo() {
        // Hidden first, so the icon only appears when the loop below finds a printhead that needs
        // it.
        printheadWarningTraingle.setVisibility(View.GONE);

        if (hasExtraData && deviceExtraData.getPrintHeadModels() != null && !deviceExtraData.getPrintHeadModels().isEmpty()) {
            PrintHeadAdapter printHeadAdapter = new PrintHeadAdapter(this, deviceExtraData.getPrintHeadModels());
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            printHeadRecyclerView.setLayoutManager(layoutManager);
            printHeadRecyclerView.setAdapter(printHeadAdapter);
            printHeadNotAvailableView.setVisibility(View.GONE);
            printHeadList.setVisibility(View.VISIBLE);

            // An error printhead sets the error icon and stops the loop, so it wins over
            // everything else; a printhead for which isUsedWithNonHpInk() is true sets the other
            // icon but the loop goes on, so a later error still replaces it. For example the order
            // [non-HP ink, error] ends with the error icon.
            for (PrintHeadModel printHeadModel : deviceExtraData.getPrintHeadModels()) {
                if (PrintHeadAdapter.isError(printHeadModel)) {
                    printheadWarningTraingle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.state_error, null));
                    printheadWarningTraingle.setVisibility(View.VISIBLE);
                    break;
                } else if (printHeadModel.isUsedWithNonHpInk()) {
                    printheadWarningTraingle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.nonhp_brd, null));
                    printheadWarningTraingle.setVisibility(View.VISIBLE);
                }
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
        // Same capture as the ink card: the horizontal printhead list is drawn in full, without
        // the share button or title separator.
        shareCardWithRecyclerView(LatexPanel.PRINT_HEAD, printheadLayout, printHeadRecyclerView,
                printheadShareButton, printHeadTitleSeparator);
    }

    /**
     * Substrates are listed vertically with nested scrolling turned off, so the list grows inside
     * the outer NestedScrollView instead of scrolling on its own.
     */
    private void displaySubstrateInfo() {
        if (hasExtraData && deviceExtraData.getSubstrateList() != null && !deviceExtraData.getSubstrateList().isEmpty()) {
            substrateRecyclerView.setVisibility(View.VISIBLE);
            substrateRecyclerView.setHasFixedSize(true);
            SubstrateAdapter substrateAdapter = new SubstrateAdapter(this, deviceExtraData.getSubstrateList(), unitSystem);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            substrateRecyclerView.setLayoutManager(layoutManager);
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
        // Substrates use the plain capture because the vertical list is already laid out at full
        // height inside the card.
        shareCard(LatexPanel.SUBSTRATE, substratesLayout, substrateShareButton);
    }

    /**
     * Chooses one of three job states: a current printing job (from getPrintingJobs), else the
     * last printed job card (from getPrintedJobs), else the "not available" view. The jobs share
     * button is shown in the first two states only.
     */
    private void displayJobsInfo() {
        boolean historyJobsAvailable = deviceViewModel != null
                && deviceViewModel.getExtraData() != null
                && deviceViewModel.getExtraData().getPrintedJobs() != null
                && deviceViewModel.getExtraData().getPrintedJobs().size() != 0;

        // The history button always opens the jobs list activity, even when no history jobs are
        // available.
        jobsHistoryButtonText.setOnClickListener(view -> onJobsHistoryClicked());

        // Despite its name this holds the printing jobs; the first entry whose isPrinterRoutine()
        // is false becomes the current job.
        final List<JobModel> printedJobs = hasExtraData ? deviceExtraData.getPrintingJobs() : null;
        JobModel printingJob = (printedJobs == null || printedJobs.isEmpty())
                ? null : getLastPrintedJob(deviceExtraData.getPrintingJobs());
        if (printingJob != null) {
            String jobName = printingJob.getJobName();
            if (jobName == null) {
                jobName = getString(R.string.unknown_value);
            }

            currentJobNameTextView.setText(jobName);

            // Remaining time is the job's full start-to-finish span scaled by the unfinished
            // fraction. For a 20-minute span (1,200,000 ms) at progress 25, 1,200,000 × 0.75 =
            // 900,000 ms = 900 s. The -1 default keeps the estimate hidden when either time is
            // missing.
            long secondsToFinish = -1;
            if (printingJob.getFinishTime() != null && printingJob.getStartTime() != null) {
                long jobTimespan = printingJob.getFinishTime().getTime() - printingJob.getStartTime().getTime();
                long millisToFinish = (long) (jobTimespan * ((100.0f - printingJob.getProgress()) / 100.0f));
                secondsToFinish = millisToFinish / 1000;
            }
            // A negative result, from a finish time before the start time or progress above 100,
            // hides the estimate. Zero is kept and shows the shortest text.
            if (secondsToFinish >= 0) {
                currentJobTimeToComplete.setVisibility(View.VISIBLE);
                // Splits the seconds into whole minutes and leftover seconds. 900 s gives 15 min 0
                // s and the minutes-only string; 610 s gives 10 min 10 s and the
                // minutes-and-seconds string; 480 s gives 8 min, which falls in the "less than 10
                // minutes" bucket.
                int mins = (int) (secondsToFinish / 60);
                int secs = (int) (secondsToFinish - (mins * 60));

                String time;
                if (mins >= MINUTES_10) {
                    time = secs == 0 ? getString(R.string.time_format_mins, mins)
                            : getString(R.string.time_format_mins_secs, mins, secs);
                } else if (mins >= MINUTES_5) {
                    time = getString(R.string.devices_details_less_than_10_minutes);
                } else {
                    time = getString(R.string.devices_details_less_than_5_minutes);
                }

                String formatText = getString(R.string.latex_device_detail_estimated_time, time);
                currentJobTimeToComplete.setText(formatText);
            } else {
                currentJobTimeToComplete.setVisibility(View.GONE);
            }

            // Without animation, and with the generic job drawable shown if the job image fails to
            // load.
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .error(R.drawable.job);

            GlideImageLoader.getInstance()
                    .load(printingJob.getJobImageUrl(),
                            options,
                            currentJobImage,
                            true);

            // Without an end state the status text keeps whatever the layout holds.
            if (printingJob.getEndState() != null) {
                currentJobStatusTextView.setText(getString(printingJob.getEndState().getLocalizedNameID()));
                int stateTextColor = ResourcesCompat.getColor(getResources(), printingJob.getEndState().getStateTextColorResId(), null);
                currentJobStatusTextView.setTextColor(stateTextColor);
            }
            // The current job replaces both the "not available" view and the last printed job
            // card.
            currentJobDataNotAvailable.setVisibility(View.GONE);
            currentJobContentLayout.setVisibility(View.VISIBLE);
            lastPrintedJobCard.setVisibility(View.GONE);

            jobsShareButton.setVisibility(View.VISIBLE);
        } else {
            //if there is print history job show the last job card.
            if (historyJobsAvailable) {
                // Takes the first non-routine printed job; if the list holds only routine jobs,
                // job is null and the "not available" view shows instead of the card.
                JobModel job = getLastPrintedJob(deviceViewModel.getExtraData().getPrintedJobs());
                boolean isNoJob = (job == null);

                if (!isNoJob) {
                    String jobName = job.getJobName();
                    if (jobName == null) {
                        jobName = getString(R.string.unknown_value);
                    }

                    lastPrintedJobNameTextView.setText(jobName);

                    if (job.getEndState() != null) {
                        String jobState = getString(job.getEndState().getLocalizedNameID());
                        // The finish date is shown in parentheses after the state, with a today,
                        // yesterday or generic pattern chosen by how recent it is; with no finish
                        // time only the state text is shown.
                        String date = "";
                        if (job.getFinishTime() != null) {
                            String dateFormat;
                            if (HPDateUtils.isToday(job.getFinishTime())) {
                                dateFormat = getString(R.string.latex_device_detail_today_date_format);
                            } else if (HPDateUtils.isYesterday(job.getFinishTime(), null)) {
                                dateFormat = getString(R.string.latex_device_detail_yesterday_date_format);
                            } else {
                                dateFormat = getString(R.string.latex_device_detail_other_date_format);
                            }

                            date = String.format("(%s)", HPDateUtils.formatDate(job.getFinishTime(), dateFormat));
                        }

                        if (TextUtils.isEmpty(date)) {
                            lastPrintedJobStatesTextView.setText(jobState);
                        } else {
                            // The text is "state (date)"; the light typeface span starts at the
                            // first occurrence of the date text and runs its length, so only the
                            // parenthesized date is drawn light.
                            String formatText = String.format("%1$s %2$s", jobState, date);
                            Spannable key = new SpannableString(formatText);
                            int indexStart = formatText.indexOf(date);
                            int indexEnd = indexStart + date.length();
                            key.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_LIGHT)), indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            lastPrintedJobStatesTextView.setText(key);
                        }
                    }

                    // An empty or null print mode shows a dash.
                    lastPrintedJobPrintModeTextView.setText(TextUtils.isEmpty(job.getPrintMode()) ? "-" : job.getPrintMode());
                }
                HPUIUtils.setVisibility(isNoJob, currentJobDataNotAvailable);
                HPUIUtils.setVisibility(!isNoJob, lastPrintedJobCard);

                currentJobContentLayout.setVisibility(View.GONE);
                jobsShareButton.setVisibility(View.VISIBLE);
            } else {
                currentJobDataNotAvailable.setVisibility(View.VISIBLE);
                currentJobContentLayout.setVisibility(View.GONE);
                lastPrintedJobCard.setVisibility(View.GONE);

                jobsShareButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the first job in list order whose isPrinterRoutine() is false, or null when every
     * job is a routine or the list is empty. The list itself must be non-null; callers check it
     * first.
     */
    private JobModel getLastPrintedJob(List<JobModel> jobModelList) {
        for (JobModel jobModel : jobModelList) {
            if (!jobModel.isPrinterRoutine()) {
                return jobModel;
            }
        }
        return null;
    }

    /**
     * Opens the separate jobs list screen for this device; this screen stays underneath.
     */
    private void onJobsHistoryClicked() {
        LFProJobsListActivity.startLFProJobsListActivity(this, deviceViewModel);
        Analytics.sendEvent("LF Device Details jobs finished today clicked");
    }

    /**
     * Overlays the queued-jobs fragment on the content area when the model has a non-null future
     * job list; otherwise nothing happens. The list must be an ArrayList at runtime, because it is
     * cast to one for newInstance.
     */
    private void onQueuedJobsClicked() {

        boolean jobsAvailable = deviceViewModel != null && deviceViewModel.getExtraData() != null && deviceViewModel.getExtraData().getFutureJobs() != null;

        if (!jobsAvailable) {
            return;
        }
        fragment = LatexJobsFragment.newInstance((ArrayList<JobModel>) deviceViewModel.getExtraData().getFutureJobs(), null);
        ((LatexJobsFragment)fragment).setIsHistoryJobs(false);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_layout, fragment);
        // commitAllowingStateLoss lets the transaction go through even if the activity state was
        // already saved, since this can run from onCreate via moveToCard.
        ft.commitAllowingStateLoss();

        // The fragment is stored in the field before the title is set, so onBackPressed can later
        // remove it and reset the title.
        setToolbarTitle(fragment);
        Analytics.sendEvent("view queued jobs");
    }

    @OnClick(R.id.jobs_share_button)
    public void onJobsShareButtonClicked() {
        HPLogger.d(TAG, "onJobsShare Clicked");
        // The whole current-job section is captured, with the share button and jobsButtonLayout
        // hidden meanwhile.
        shareCard(LatexPanel.CURRENT_JOB, currentJobLayout, jobsShareButton, jobsButtonLayout);
    }

    /**
     * Without a view model the about card keeps its layout defaults. Without extra data only the
     * serial number can come from the model; the other four fields show the unknown string.
     */
    private void displayPrinterSerialInfo() {
        if (deviceViewModel == null) {
            return;
        }
        String serialNumberDisplay = deviceViewModel.getSerialNumberDisplay();
        String firmwareVersion = hasExtraData ? deviceExtraData.getFirmwareVersion() : null;
        String model = hasExtraData ? deviceExtraData.getModel() : getString(R.string.unknown_value);
        String modelNumber = hasExtraData ? deviceExtraData.getModelNumber() : null;
        String installationDate = hasExtraData ? HPDateUtils.formatDate(deviceExtraData.getInstallationDate(),
                getString(R.string.date_format_backslash_day_month_year)) : null;

        printerSerialNumberTextView.setText(serialNumberDisplay == null ? getString(R.string.unknown_value) : serialNumberDisplay);
        printerFirmwareVersionTextView.setText(firmwareVersion == null ? getString(R.string.unknown_value) : firmwareVersion);
        printerNumberTextView.setText(modelNumber == null ? getString(R.string.unknown_value) : modelNumber);
        printerModelTextView.setText(model == null ? getString(R.string.unknown_value) : model);
        printerInstallationReportTextView.setText(installationDate == null ? getString(R.string.unknown_value) : installationDate);
    }

    /**
     * Runs when an ink item is selected in the ink list; fills the caption with name and remaining
     * percentage, then the status line with state and expiry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onInkSelectedEvent(LatexInkModelSelectedEvent event) {
        InkModel inkModel = event.getModel();
        int inkLevel = DevicesUtils.getPercentageRemaining(inkModel.getLevel(), inkModel.getCapacity());
        // Inks of the UNKNOWN enum value show the raw API name, since there is no localized string
        // for them.
        String inkName = (inkModel.getInkEnum() == InkModel.InkEnum.UNKNOWN) ? inkModel.getInkApiName() : getString(inkModel.getInkEnum().getLocalizedNameId());

        String formattedInkName = String.format(INK_DESCRIPTION_NAME, inkName, inkLevel);
        // indexOf on the string itself always yields 0, so the black span covers the ink name at
        // the start of the caption; in "Cyan 40%" that is characters 0 to 4.
        int valueStartIndex = formattedInkName.indexOf(formattedInkName);
        int valueEndIndex = valueStartIndex + inkName.length();
        Spannable nameSpannable = new SpannableString(formattedInkName);
        nameSpannable.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.hp_black, null)), valueStartIndex, valueEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        inkNameTextView.setText(nameSpannable);


        // The expiry string is parsed with the server pattern; a missing value gives no date and
        // the display uses a dash.
        Date selectedDate = inkModel.getExpiryDate() != null ? HPDateUtils.parseDate(inkModel.getExpiryDate(), SERVER_EXPIRY_DATE_FORMAT) : null;
        String expiryDate = selectedDate == null ? "-" : HPDateUtils.formatDate(selectedDate,
                PrintOSApplication.getAppContext().getString(R.string.date_range_different_year));

        String statusDescription = getString(InkModel.InkCartridgeStatuses.from(inkModel.getStateID()).getStatusTextResourceId());
        // An ink counts as expired when the current time is strictly after the parsed expiry date;
        // then only the status with the expired wording is shown, without the date.
        if (selectedDate != null && Calendar.getInstance().getTime().compareTo(selectedDate) > 0) {
            inkDescriptionStatusTextView.setText(getString(R.string.latex_device_detail_print_head_description_expired, statusDescription));
        } else {
            if (selectedDate == null) {
                inkDescriptionStatusTextView.setText(statusDescription);
            } else {
                // expiry date exists.
                String formatText = getString(R.string.latex_device_detail_print_head_description, statusDescription, expiryDate);
                Spannable key = new SpannableString(formatText);
                int indexStart = formatText.indexOf(expiryDate);
                int indexEnd = indexStart + expiryDate.length();
                key.setSpan(new RelativeSizeSpan(0.9f), indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                inkDescriptionStatusTextView.setText(key);
            }
        }
        inkDescriptionStatusTextView.setVisibility(View.VISIBLE);
        Analytics.sendEvent("view ink details");
    }

    /**
     * Back first closes the queued-jobs overlay and restores the default title; only when no
     * overlay is open does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();

            fragment = null;
            setToolbarTitle(null);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Null shows the printer-details title; a fragment provides its own title format resource and
     * the argument for it.
     */
    private void setToolbarTitle(HPFragment fragment) {
        if (fragment == null) {
            toolbarTitle.setText(R.string.printer_detail);
        } else {
            toolbarTitle.setText(getString(fragment.getToolbarDisplayName(), fragment.getToolbarDisplayNameExtra()));
        }
    }

    /**
     * Runs when a printhead item is selected; fills the colour and state line, then the status
     * line, which reflects the isUsedWithNonHpInk() flag, warranty or health gauge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPrintHeadSelectedEvent(LatexPrintHeadSelectedEvent event) {
        PrintHeadModel printHeadModel = event.getModel();

        Analytics.sendEvent("view print head details");
        StringBuilder colors = new StringBuilder();
        if (printHeadModel.getInkModelList() != null ) {
            // Colour names are joined with " - " and no trailing separator, so three inks A, B, C
            // give "A - B - C".
            for (int i = 0; i < printHeadModel.getInkModelList().size(); i++) {
                InkModel inkModel = printHeadModel.getInkModelList().get(i);
                String color = (inkModel.getInkEnum() == InkModel.InkEnum.UNKNOWN) ? inkModel.getInkApiName() : getString(inkModel.getInkEnum().getLocalizedNameId());
                colors.append(color);
                colors.append(i == printHeadModel.getInkModelList().size() - 1 ? "" : " - ");
            }
        }

        String stateName;
        // The isUsedWithNonHpInk() flag overrides the status ID for the state icon and name;
        // otherwise the state comes from getStatusID().
        InkModel.StatusDescription statusDescription = printHeadModel.isUsedWithNonHpInk() ? InkModel.StatusDescription.NON_HP : (InkModel.StatusDescription.from(printHeadModel.getStatusID()));
        if (statusDescription.getStateIconId() != 0) {
            printHeadStatusImageView.setImageResource(statusDescription.getStateIconId());
            printHeadStatusImageView.setVisibility(View.VISIBLE);
        } else {
            printHeadStatusImageView.setVisibility(View.GONE);
        }
        stateName = PrintOSApplication.getAppContext().getString(statusDescription.getStateResourceId());

        // With an empty state name only the colours are shown; otherwise the state name, located
        // by its first occurrence in the combined text, is drawn in the light typeface.
        if (TextUtils.isEmpty(stateName)) {
            printHeadColorsNamesTextView.setText(colors.toString());
        } else {
            String formatText = PrintOSApplication.getAppContext().getString(R.string.latex_device_detail_print_head_color_and_state, colors.toString(), stateName);
            Spannable key = new SpannableString(formatText);
            int indexStart = formatText.indexOf(stateName);
            int indexEnd = indexStart + stateName.length();
            key.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_LIGHT)), indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            printHeadColorsNamesTextView.setText(key);
        }
        printHeadColorsNamesTextView.setVisibility(View.VISIBLE);

        // The status line below is chosen in priority order: the isUsedWithNonHpInk() flag, then a
        // non-zero status ID (hides the line), then warranty, then health gauge.
        String statusDesc = null;
        int statusIcon = 0;
        Spannable spannable = null;
        // check warranty status
        if (printHeadModel.isUsedWithNonHpInk()) {
            // Non HP ink in ink system.
            statusDesc = PrintOSApplication.getAppContext().getString(R.string.latex_device_detail_health_gauge_not_available);
            HPUIUtils.setVisibility(true, printHeadDescriptionStatusTextView, printHeadDescriptionStatusImageView);
            statusIcon = R.drawable.nonhp_brd;
        } else {
            // ink is not non-hp
            if (printHeadModel.getStatusID() != 0) {
                // supply error exists.
                HPUIUtils.setVisibilityForViews(false, printHeadDescriptionStatusTextView, printHeadDescriptionStatusImageView);
                return;
            }
            HPUIUtils.setVisibility(true, printHeadDescriptionStatusTextView, printHeadDescriptionStatusImageView);
            if (checkPrintheadStatusOnWarranty(printHeadModel)) {
                statusDesc = PrintOSApplication.getAppContext().getString(InkModel.WarrantyStatus.IN_WARRANTY.getMsgResourceId());
                statusIcon = InkModel.WarrantyStatus.IN_WARRANTY.getIconResourceId();
                // With an expiration date the message gains that date in the device's default
                // locale and time zone, drawn at 90% size.
                if (printHeadModel.getWarrantyExpirationDate() != null) {
                    SimpleDateFormat sdfWarrantyExpireDate = new SimpleDateFormat(PrintOSApplication.getAppContext().getString(R.string.date_year_month_day),
                            Locale.getDefault());
                    sdfWarrantyExpireDate.setTimeZone(TimeZone.getDefault());
                    String expirationDate = sdfWarrantyExpireDate.format(printHeadModel.getWarrantyExpirationDate().getTime());
                    if (!TextUtils.isEmpty(expirationDate)) {
                        statusDesc = getString(R.string.latex_device_detail_print_head_description, statusDesc, expirationDate);
                        spannable = new SpannableString(statusDesc);
                        int indexStart = statusDesc.indexOf(expirationDate);
                        int indexEnd = indexStart + expirationDate.length();
                        spannable.setSpan(new RelativeSizeSpan(0.9f), indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            } else {
                // When not in warranty the health gauge status decides the text and icon; an
                // unmapped value returns null and hides both views.
                InkModel.HealthGaugeStatus healthGaugeStatus = InkModel.HealthGaugeStatus.from(printHeadModel.getHealthGaugeStatus());
                if (healthGaugeStatus == null) {
                    HPUIUtils.setVisibilityForViews(false, printHeadDescriptionStatusTextView, printHeadDescriptionStatusImageView);
                    return;
                }
                statusDesc = PrintOSApplication.getAppContext().getString(healthGaugeStatus.getStateResourceId());
                statusIcon = healthGaugeStatus.getStateIconId();
            }
        }

        printHeadDescriptionStatusTextView.setText(spannable == null ? statusDesc : spannable);
        // Every icon except the one set when isUsedWithNonHpInk() is true gets the light grey
        // background; that one sits on a transparent background.
        if (statusIcon != R.drawable.nonhp_brd) {
            printHeadDescriptionStatusImageView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.supplies_tab_light_grey_color, null));
        } else {
            printHeadDescriptionStatusImageView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        }

        // An icon ID of 0 clears the image; any other value is set as the image resource.
        if (statusIcon == 0 && !TextUtils.isEmpty(statusDesc)) {
            printHeadDescriptionStatusImageView.setImageResource(0);
        } else {
            printHeadDescriptionStatusImageView.setImageResource(statusIcon);
        }
    }

    /**
     * True only when a warranty status exists and InkModel.WarrantyStatus.isInWarranty accepts it.
     */
    private boolean checkPrintheadStatusOnWarranty(PrintHeadModel printHeadModel) {
        return printHeadModel.getWarrantyStatus() != null && InkModel.WarrantyStatus.isInWarranty(printHeadModel.getWarrantyStatus());
    }

    /**
     * The alerts card builds its own share event with the content, button and views to hide, and
     * it goes through the same pending-share path as the other cards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onAlertsShareButtonClickedEvent(LatexAlertCardShareEvent event) {
        View shareContent = event.getShareContent();
        View shareButton = event.getShareButton();
        View[] itemsToHide = event.getItemsToHide();
        shareCard(LatexPanel.ALERTS, shareContent, shareButton, itemsToHide);
    }

    /**
     * Disables the button so repeated taps cannot start another share, records what to capture,
     * then calls requestShare(). The override onSharePermissionsGranted reads these fields, so
     * they must be set before that call.
     */
    public void shareCard(LatexPanel panelToShare, View sharableLayout, View shareButton, View... layoutToHideWhileSharing) {
        shareButton.setEnabled(false);
        shareButton.setClickable(false);

        this.panelToShare = panelToShare;
        this.sharableLayout = sharableLayout;
        this.shareButton = shareButton;
        this.layoutToHideWhileSharing = layoutToHideWhileSharing;
        requestShare();
    }

    /**
     * Same as shareCard, but records the outer card separately from the horizontal RecyclerView,
     * which is what makes onSharePermissionsGranted pick the RecyclerView capture.
     */
    public void shareCardWithRecyclerView(LatexPanel panelToShare, View panelLayoutToShare, RecyclerView sharableLayout, View shareButton, View... layoutToHideWhileSharing) {
        shareButton.setEnabled(false);
        shareButton.setClickable(false);

        this.panelToShare = panelToShare;
        this.panelLayoutToShare = panelLayoutToShare;
        this.sharableLayout = sharableLayout;
        this.shareButton = shareButton;
        this.layoutToHideWhileSharing = layoutToHideWhileSharing;
        requestShare();
    }

    /**
     * Dispatches on the stored sharableLayout: a RecyclerView means the share came from
     * shareCardWithRecyclerView and the outer card plus list are captured; any other view is
     * captured as is.
     */
    @Override
    public void onSharePermissionsGranted() {
        if (sharableLayout instanceof RecyclerView) {
            performCardSharing(panelToShare, panelLayoutToShare, (RecyclerView) sharableLayout, shareButton, layoutToHideWhileSharing);
        } else {
            performCardSharing(panelToShare, sharableLayout, shareButton, layoutToHideWhileSharing);
        }
    }

    /**
     * Captures the given view as a bitmap with the share button and the listed views hidden,
     * restores them at once, stores the bitmap under the fixed screenshot name and builds the
     * share body. The panel's lowercased name goes into the body, which matches what fromTag
     * accepts back.
     */
    public void performCardSharing(LatexPanel panelToShare, View panelLayoutToShare, View shareButton, View... layoutToHideWhileSharing) {
        // Without a model and extra data nothing is shared, and the button stays as the caller
        // left it.
        if (deviceExtraData == null || deviceViewModel == null) {
            return;
        }

        HPUIUtils.setVisibility(false, shareButton);
        if (layoutToHideWhileSharing != null) {
            for (View view : layoutToHideWhileSharing) {
                HPUIUtils.setVisibility(false, view);
            }
        }

        // The views are hidden only around this capture so they do not appear in the image; they
        // are shown again before any further work.
        Bitmap bitmap = FileUtils.getScreenShot(panelLayoutToShare);

        HPUIUtils.setVisibility(true, shareButton);
        if (layoutToHideWhileSharing != null) {
            for (View view : layoutToHideWhileSharing) {
                HPUIUtils.setVisibility(true, view);
            }
        }
        if (bitmap == null) {
            return;
        }
        Uri uri = FileUtils.store(this, bitmap, LATEX_SCREEN_SHOT_FILE_NAME);

        // shareImage runs in the callback with the stored URI, a panel-specific title and the body
        // produced here, plus the panel's share action.
        DeepLinkUtils.getShareBody(this,
                13, panelToShare.name().toLowerCase(), null, deviceViewModel.getSerialNumber(), false,
                shareContent -> shareImage(uri, getShareTitle(panelToShare), shareContent, panelToShare::getShareAction));

        // The button is re-enabled right after getShareBody is called, as the disabled state from
        // shareCard only guards the capture step.
        shareButton.setEnabled(true);
        shareButton.setClickable(true);
    }

    /**
     * RecyclerView variant: the card's background is switched to plain white while the list and
     * outer card are captured together, then set back to the card background drawable.
     */
    public void performCardSharing(LatexPanel panelToShare, View panelLayoutToShare, RecyclerView sharableLayout, View shareButton, View... layoutToHideWhileSharing) {
        if (deviceExtraData == null || deviceViewModel == null) {
            return;
        }

        panelLayoutToShare.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
        HPUIUtils.setVisibility(false, shareButton);
        if (layoutToHideWhileSharing != null) {
            for (View view : layoutToHideWhileSharing) {
                HPUIUtils.setVisibility(false, view);
            }
        }

        Bitmap bitmap = FileUtils.getScreenShotWithHorizontalRecyclerView(panelLayoutToShare, sharableLayout);

        HPUIUtils.setVisibility(true, shareButton);
        if (layoutToHideWhileSharing != null) {
            for (View view : layoutToHideWhileSharing) {
                HPUIUtils.setVisibility(true, view);
            }
        }
        panelLayoutToShare.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.latex_details_card_bg, null));

        if (bitmap == null) {
            return;
        }
        Uri uri = FileUtils.store(this, bitmap, LATEX_SCREEN_SHOT_FILE_NAME);

        DeepLinkUtils.getShareBody(this, 13, panelToShare.name().toLowerCase(), null,
                deviceViewModel.getSerialNumber(), false, shareContent -> shareImage(uri, getShareTitle(panelToShare), shareContent, panelToShare::getShareAction));

        shareButton.setEnabled(true);
        shareButton.setClickable(true);
    }

    /**
     * Builds the share title from the panel and the device name; with missing model or extra data
     * it returns an empty string.
     */
    private String getShareTitle(LatexPanel panelToShare) {
        if (deviceExtraData == null || deviceViewModel == null) {
            return "";
        }
        switch (panelToShare) {
            case ABOUT:
                return getString(R.string.latex_about_share_title, deviceViewModel.getName());
            case ALERTS:
                return getString(R.string.latex_alert_share_title, deviceViewModel.getName());
            case CURRENT_JOB:
                // The current-job title depends on whether the printing-job list has any entry,
                // matching the card, which shows either the current job or the last printed job.
                JobModel job = deviceExtraData.getPrintingJobs() != null && !deviceExtraData.getPrintingJobs().isEmpty() ? deviceExtraData.getPrintingJobs().get(0) : null;
                return getString(job == null ? R.string.latex_last_printed_job_share_title : R.string.latex_jobs_share_title, deviceViewModel.getName());
            case HISTORY:
                return getString(R.string.latex_history_share_title, modelToBeShared == null ? "" : modelToBeShared.getJobName(), deviceViewModel.getName());
            case INK:
                return getString(R.string.latex_int_share_title, deviceViewModel.getName());
            case PRINT_HEAD:
                return getString(R.string.latex_printhead_share_title, deviceViewModel.getName());
            case QUEUED:
                return getString(R.string.latex_queued_share_title, modelToBeShared == null ? "" : modelToBeShared.getJobName(), deviceViewModel.getName());
            case SUBSTRATE:
                // Singular or plural wording depending on whether exactly one substrate is listed.
                boolean hasOneSubstrate = deviceExtraData.getSubstrateList().size() == 1;
                return getString(hasOneSubstrate ? R.string.latex_one_substrate_share_title : R.string.latex_substrates_share_title, deviceViewModel.getName());
        }

        return "";
    }

    /**
     * A job item in the queued or history list asks to be shared. This goes straight to
     * performCardSharing, without shareCard or requestShare, after storing the job so
     * getShareTitle can include its name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLatexJobItemShareButtonClick(LatexJobShareClickedEvent event) {
        this.modelToBeShared = event.getModel();
        boolean isHistory = event.isHistoryJob();
        View root = event.getRoot();
        View shareButton = event.getShareButton();
        View[] hideViews = event.getViewTobeHidden();
        performCardSharing(isHistory ? LatexPanel.HISTORY : LatexPanel.QUEUED, root, shareButton, hideViews);
    }

    /**
     * represents a panel on the printer details screen
     * the {@link #shareAction} is passed along when the panel is shared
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
         * Matches a tag against constant names ignoring case, so "queued" and "QUEUED" both give
         * QUEUED. An empty, null or unmatched tag gives null, which moveToCard treats as no
         * selection.
         */
        public static LatexPanel fromTag(String tag) {
            if (TextUtils.isEmpty(tag)) {
                return null;
            }

            for (LatexPanel panel : LatexPanel.values()) {
                if (panel.name().equalsIgnoreCase(tag)) {
                    return panel;
                }
            }

            return null;
        }
    }
}
