/*
 * Shows one large-format job read from the launch intent, filling six cards (header, printer,
 * time, print settings, inks and costs) once, in onCreate. The job model and the user's unit
 * system are stored in fields before any card is bound, and every bind method reads them. Each
 * card shows or hides its sections depending on which job fields are present, with missing text
 * replaced by the unknown-value string. Button clicks open web pages through AppUtils, and sharing
 * runs from requestShare through onSharePermissionsGranted to performSharing, which captures the
 * screen as an image. A nested adapter draws one row per ink channel.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.devicedetails.SubstrateModel;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.List;

/**
 * One LF Pro job, passed in the launch intent: its status, printer and copies, times, print
 * settings, ink use and estimated cost. The cost card asks the user to set prices up on the web
 * when none are set.
 */
public class LFProJobsDetailsActivity extends BaseActivity {

    /**
     * Intent extra key. startJobsDetailsActivity writes the job under it and onCreate reads it
     * back, so both must use this one constant.
     */
    private static final String JOB_VIEW_MODEL_ARG = "JOB_VIEW_MODEL_ARG";
    /**
     * Every share stores its screenshot under this same name through FileUtils.store.
     */
    private static final String JOB_DETAIL_SCREEN_SHOT_FILE_NAME = "lfpro_job_details_screenshot";
    /**
     * Date and time on two lines of one text view.
     */
    private static final String TIME_FORMAT = "MMM dd, yyyy'\n'hh:mm aa";

    @BindView(R.id.ll_content)
    View contentLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayTitle;
    @BindView(R.id.share_button)
    View shareButton;
    /**
     * performSharing captures the whole scrollable content of this container, not just the visible
     * part.
     */
    @BindView(R.id.scroll_container)
    NestedScrollView scrollContainer;

    // Header
    @BindView(R.id.header_card)
    View headerCard;
    @BindView(R.id.jobs_name_text_view)
    TextView jobsNameTextView;
    @BindView(R.id.job_status_icon)
    ImageView jobStatusImageView;

    // Printer
    @BindView(R.id.printer_info_card)
    View printerInfoCard;
    /**
     * Visible only for printer routine jobs, and the job thumbnail is cleared and hidden whenever
     * it shows.
     */
    @BindView(R.id.iv_printer_routine)
    ImageView printerRoutineIcon;
    @BindView(R.id.iv_job_thumbnail)
    ImageView ivJobThumbnail;
    /**
     * Hidden when the requested copies string is null or empty, even if printed copies are known.
     */
    @BindView(R.id.request_copies_view)
    View requestCopiesView;
    @BindView(R.id.requested_copies_text_view)
    TextView requestCopiesTextView;
    @BindView(R.id.printer_name_text_view)
    TextView printerNameTextView;
    @BindView(R.id.dual_side_text_view)
    TextView dualSideTextView;
    @BindView(R.id.image_dimension_layout)
    View imageDimensionLayout;
    @BindView(R.id.image_dimension_text_view)
    TextView imageDimensionValueTextView;
    @BindView(R.id.dual_side_layout)
    LinearLayout dualSideLayout;

    // Time
    @BindView(R.id.time_card_label)
    View timeCardContainerLabel;
    @BindView(R.id.time_card)
    View timeCardConatiner;
    /**
     * Only one of this dual container and singleTimeContainer is visible, chosen by whether the
     * job has a start time.
     */
    @BindView(R.id.ll_dual_time_container)
    View dualTimeContainer;
    @BindView(R.id.start_time_text_view)
    TextView startTimeTextView;
    @BindView(R.id.end_time_text_view)
    TextView endTimeTextView;
    @BindView(R.id.job_duration_text_view)
    TextView jobDurationTextView;
    @BindView(R.id.job_area_text_view)
    TextView jobAreaTextView;
    @BindView(R.id.dimens_text_view)
    TextView dimenTextView;
    /**
     * Shown only when the job reports dimension data, the same flag that gates the image dimension
     * row on the printer card.
     */
    @BindView(R.id.substrate_dimens_layout)
    View substratedimensLayout;
    @BindView(R.id.ll_single_time_layout)
    View singleTimeContainer;
    @BindView(R.id.tv_single_end_time_label)
    HPTextView singleEndTimeViewLabel;
    @BindView(R.id.tv_single_end_time)
    HPTextView singleEndTimeView;

    // Print settings
    @BindView(R.id.print_settings_card)
    View printSettingsCard;
    @BindView(R.id.substrate_image_view)
    ImageView substrateImageView;
    @BindView(R.id.substrate_text_view)
    TextView substrateTextView;
    @BindView(R.id.print_mode_text_view)
    TextView printModeTextView;
    @BindView(R.id.paper_mode_text_view)
    TextView paperModeTextView;

    // Inks
    @BindView(R.id.inks_card)
    View inksCard;
    @BindView(R.id.substrate_usage_text_view)
    TextView substrateUsageTextView;
    @BindView(R.id.ink_view)
    View inkView;
    @BindView(R.id.ink_list)
    RecyclerView inkList;
    @BindView(R.id.total_ink_usage_text_view)
    TextView totalInkUsageTextView;
    @BindView(R.id.ink_data_na_text_view)
    View inkDataNotAvailableView;

    // Costs
    @BindView(R.id.cost_card)
    View costsCard;
    /**
     * Shown and hidden together with the cost description card, so it never appears next to the
     * set-up card.
     */
    @BindView(R.id.cost_estimation_label)
    View costEstimationLabel;
    @BindView(R.id.setup_card)
    View costsSetupCard;
    @BindView(R.id.cost_description_card)
    View costDescriptionCard;
    @BindView(R.id.total_value_text_view)
    TextView totalCostValueTextView;
    @BindView(R.id.substrate_cost_value)
    TextView substrateCostValueTextView;
    /**
     * Shown when only some ink channels have a price, which is a separate flag from the partial
     * assignment that recolours the edit button.
     */
    @BindView(R.id.ink_cost_warning_icon)
    View inkCostWarningIcon;
    @BindView(R.id.ink_cost_value)
    TextView inkCostValueTextView;
    @BindView(R.id.other_cost_value)
    TextView otherCostValueTextView;
    /**
     * Its background and text colour are set in bindCostsCard from the partial assignment flag.
     */
    @BindView(R.id.cost_edit_button)
    TextView costEditButton;

    @BindView(R.id.detailed_information_button)
    TextView detailedInformationButton;

    /**
     * white and black are the two text colours of the cost edit button, on the blue and yellow
     * ripples respectively.
     */
    @BindColor(R.color.w_color)
    int white;
    @BindColor(R.color.hp_black)
    int black;
    @BindColor(R.color.c502)
    int gray;
    /**
     * Background of the edit button when the cost assignment is partial; blueRipple is used
     * otherwise.
     */
    @BindDrawable(R.drawable.bg_yellow_ripple)
    Drawable yellowRipple;
    @BindDrawable(R.drawable.bg_gray_ripple)
    Drawable grayRipple;
    @BindDrawable(R.drawable.bg_blue_ripple)
    Drawable blueRipple;
    @BindDrawable(R.drawable.icon_edit_white)
    Drawable iconEdit;
    @BindString(R.string.blocked_permission_warning_message)
    String blockedPermissionWarningMessage;

    /**
     * Null when the intent lacks the extra. The bind methods run only after onCreate's null check,
     * but click handlers can still fire, so onInfoTooltipButtonClick and performSharing check it
     * again.
     */
    private LFProJobsViewModel.LFProJobViewModel jobViewModel;
    /**
     * Read once in onCreate, so a unit preference changed while this screen is open is not applied
     * until it is recreated.
     */
    private PreferencesData.UnitSystem unitSystem;

    /**
     * The job is stored as a Serializable extra, which onCreate reads back with
     * getSerializableExtra and casts to the job model type.
     */
    public static void startJobsDetailsActivity(Activity activity, LFProJobsViewModel.LFProJobViewModel jobViewModel) {
        Intent intent = new Intent(activity, LFProJobsDetailsActivity.class);
        intent.putExtra(JOB_VIEW_MODEL_ARG, jobViewModel);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_lfpro_jobs_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives null when no extra was put under the key, which leads to the early return below.
        jobViewModel = (LFProJobsViewModel.LFProJobViewModel) getIntent().getSerializableExtra(JOB_VIEW_MODEL_ARG);
        unitSystem = PrintOSPreferences.getInstance().getUnitSystem();
        // Set up before the null check, so even an empty screen has its title and back button.
        initToolbar();
        // Without a job the screen shows its bare layout.
        if (jobViewModel == null) {
            return;
        }
        bindHeaderCard();
        bindPrinterCard();
        bindTimeCard();
        bindPrintSettingsCard();
        bindInksCard();
        bindCostsCard();
        // Sent only for a screen that actually shows a job.
        Analytics.sendEvent("view screen", "LFPro job details screen");
    }

    private void initToolbar() {
        toolbarDisplayTitle.setText(R.string.jobs_detail_activity_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Swaps the default up arrow for the app's back button drawable; skipped if no action
            // bar was set.
            getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back_button));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void bindHeaderCard() {
        // A null or empty job name shows the unknown-value string instead.
        setValueOrUnknown(jobsNameTextView, jobViewModel.getJobName());
        LFProJobsDataManager.JobsEnum jobsEnum = jobViewModel.getJobEnum();
        // OTHER has no icon.
        boolean hasStatus = jobsEnum != null && jobsEnum != LFProJobsDataManager.JobsEnum.OTHER;
        // The icon is set only for a known, non-OTHER status; the visibility line below hides the
        // view in every other case, so no stale drawable is shown.
        if (hasStatus) {
            jobStatusImageView.setImageDrawable(ContextCompat.getDrawable(this, jobsEnum.statusDrawableID));
        }
        jobStatusImageView.setVisibility(hasStatus ? View.VISIBLE : View.GONE);
    }

    private void bindPrinterCard() {
        setValueOrUnknown(printerNameTextView, jobViewModel.getPrinterName());

        // A printer routine has no thumbnail; a user's job shows one while it is recent.
        if (jobViewModel.isPrinterRoutineJob()) {
            printerRoutineIcon.setVisibility(View.VISIBLE);
            LFProJobsDataManager.clearAndHideImageView(ivJobThumbnail);
        } else {
            printerRoutineIcon.setVisibility(View.GONE);
            // showLFThumbnailIcon needs the end time; a job without one gets the same cleared,
            // hidden thumbnail as a routine job.
            if (jobViewModel.getEndTime() != null) {
                LFProJobsDataManager.showLFThumbnailIcon(ivJobThumbnail, jobViewModel.getEndTime(), jobViewModel.getThumbnailUrl());
            } else {
                LFProJobsDataManager.clearAndHideImageView(ivJobThumbnail);
            }
        }

        if (TextUtils.isEmpty(jobViewModel.getRequestCopies())) {
            requestCopiesView.setVisibility(View.GONE);
        } else {
            requestCopiesView.setVisibility(View.VISIBLE);
            // Printed copies fall back to the unknown-value string, while requested copies are
            // always present here because the empty case was hidden above.
            requestCopiesTextView.setText(getString(R.string.lfpro_jobs_details_copies_value,
                    valueOrUnknown(jobViewModel.getPrintedCopies()), jobViewModel.getRequestCopies()));
        }

        if (TextUtils.isEmpty(jobViewModel.getDualSide())) {
            dualSideLayout.setVisibility(View.GONE);
        } else {
            dualSideLayout.setVisibility(View.VISIBLE);
            dualSideTextView.setText(jobViewModel.getDualSide());
        }

        // Width by length of the printed image, in the user's unit of length.
        if (jobViewModel.isDimensionDataAvailable()) {
            imageDimensionLayout.setVisibility(View.VISIBLE);
            // Width and length are each formatted to two decimals and followed by the short name
            // of the meter unit for the user's unit system.
            imageDimensionValueTextView.setText(getString(R.string.lfpro_jobs_details_dimensions_value,
                    HPLocaleUtils.getDecimalString(jobViewModel.getWidth(), true, 2),
                    HPLocaleUtils.getDecimalString(jobViewModel.getLength(), true, 2),
                    Unit.METER.getShortName(unitSystem)));
        } else {
            imageDimensionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A job with a start time shows start, end and duration; one without shows its end time only.
     */
    private void bindTimeCard() {
        if (jobViewModel.getJobStartTime() != null) {
            dualTimeContainer.setVisibility(View.VISIBLE);
            singleTimeContainer.setVisibility(View.GONE);
            startTimeTextView.setText(HPDateUtils.formatDate(jobViewModel.getJobStartTime(), TIME_FORMAT));
            endTimeTextView.setText(jobViewModel.getEndTime() == null ? getString(R.string.unknown_value)
                    : HPDateUtils.formatDate(jobViewModel.getEndTime(), TIME_FORMAT));
            if (jobViewModel.getEndTime() != null) {
                // Milliseconds between end and start, divided down to whole seconds; for example a
                // start at 10:00:00 and an end at 10:02:30 give 150000 ms, so 150 seconds.
                long durationSeconds = (jobViewModel.getEndTime().getTime() - jobViewModel.getJobStartTime().getTime()) / 1000;
                // Math.max clamps a negative duration, from an end time earlier than the start, to
                // zero before it is localized.
                jobDurationTextView.setText(HPLocaleUtils.getLocalizedSecondStringV2(this, (int) Math.max(durationSeconds, 0)));
            } else {
                jobDurationTextView.setText(R.string.unknown_value);
            }
        } else {
            dualTimeContainer.setVisibility(View.GONE);
            singleTimeContainer.setVisibility(View.VISIBLE);
            singleEndTimeViewLabel.setText(R.string.lfpro_jobs_details_end_time_label);
            singleEndTimeView.setText(jobViewModel.getEndTime() == null ? getString(R.string.unknown_value)
                    : HPDateUtils.formatDate(jobViewModel.getEndTime(), TIME_FORMAT));
        }

        // Area and dimensions need the same dimension flag as the printer card's dimension row, so
        // both appear or both are hidden.
        if (jobViewModel.isDimensionDataAvailable()) {
            substratedimensLayout.setVisibility(View.VISIBLE);
            jobAreaTextView.setText(Unit.SQM.getUnitTextWithValue(this, unitSystem, Unit.UnitStyle.VALUE,
                    HPLocaleUtils.getDecimalString(jobViewModel.getArea(), true, 2)));
            dimenTextView.setText(getString(R.string.lfpro_jobs_details_dimensions_value,
                    HPLocaleUtils.getDecimalString(jobViewModel.getWidth(), true, 2),
                    HPLocaleUtils.getDecimalString(jobViewModel.getLength(), true, 2),
                    Unit.METER.getShortName(unitSystem)));
        } else {
            substratedimensLayout.setVisibility(View.GONE);
        }
    }

    private void bindPrintSettingsCard() {
        // Only ROLL gets the roll icon; any other media format, including null, falls back to the
        // sheet icon.
        substrateImageView.setImageResource(jobViewModel.getSubstrate() == SubstrateModel.SubstrateMediaFormat.ROLL
                ? R.drawable.lfpro_substrate_roll : R.drawable.lfpro_substrate_sheet);
        setValueOrUnknown(substrateTextView, jobViewModel.getSubstrateName());
        setValueOrUnknown(printModeTextView, jobViewModel.getPrinterMode());
        setValueOrUnknown(paperModeTextView, jobViewModel.getPaperMode());
    }

    private void bindInksCard() {
        // Substrate usage is written regardless of ink data, so it shows even when the ink list
        // below is replaced by the not-available view.
        substrateUsageTextView.setText(getString(R.string.lfpro_jobs_details_substrate_usage,
                Unit.SQM.getUnitTextWithValue(this, unitSystem, Unit.UnitStyle.VALUE,
                        HPLocaleUtils.getDecimalString(jobViewModel.getSubstrateValue(), true, 2))));

        List<LFProJobsViewModel.LFProJobViewModel.LFProJobInkViewModel> inks = jobViewModel.getInkViewModels();
        // A null or empty ink list shows the not-available view and skips building the adapter.
        if (inks == null || inks.isEmpty()) {
            inkDataNotAvailableView.setVisibility(View.VISIBLE);
            inkView.setVisibility(View.GONE);
            return;
        }
        inkDataNotAvailableView.setVisibility(View.GONE);
        inkView.setVisibility(View.VISIBLE);
        // Turning off nested scrolling lets the list move with the outer NestedScrollView instead
        // of scrolling on its own.
        inkList.setNestedScrollingEnabled(false);
        inkList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inkList.setAdapter(new JobDetailsInkAdapter(this, inks, unitSystem));
        // An empty total usage string is passed on as the unknown-value text rather than a number.
        totalInkUsageTextView.setText(Unit.LITERS.getUnitTextWithValue(this, unitSystem, Unit.UnitStyle.VALUE,
                valueOrUnknown(jobViewModel.getInkTotalUsage())));
    }

    /**
     * No cost data hides the card. A job with no price set up shows the set-up card; otherwise the
     * total and its parts, with a warning when some ink channels have no price.
     */
    private void bindCostsCard() {
        LFProJobsViewModel.LFProJobViewModel.LfproJobCostModel costs = jobViewModel.getCostsModel();
        if (costs == null) {
            costsCard.setVisibility(View.GONE);
            return;
        }
        costsCard.setVisibility(View.VISIBLE);
        // The early return leaves the cost value views unwritten, because they sit in the
        // description card that this branch hides.
        if (costs.isNeedsSetup()) {
            costsSetupCard.setVisibility(View.VISIBLE);
            costDescriptionCard.setVisibility(View.GONE);
            costEstimationLabel.setVisibility(View.GONE);
            return;
        }
        costsSetupCard.setVisibility(View.GONE);
        costDescriptionCard.setVisibility(View.VISIBLE);
        costEstimationLabel.setVisibility(View.VISIBLE);
        totalCostValueTextView.setText(costText(costs.getTotalCost(), costs.getCurrency()));
        substrateCostValueTextView.setText(costText(costs.getSubstrateCost(), costs.getCurrency()));
        inkCostValueTextView.setText(costText(costs.getInkCost(), costs.getCurrency()));
        otherCostValueTextView.setText(costText(costs.getOtherCosts(), costs.getCurrency()));
        inkCostWarningIcon.setVisibility(costs.isPartialInkSetup() ? View.VISIBLE : View.GONE);
        // A partial set-up asks for the missing prices: the edit button turns yellow.
        costEditButton.setBackground(costs.isPartialAssignment() ? yellowRipple : blueRipple);
        costEditButton.setTextColor(costs.isPartialAssignment() ? black : white);
    }

    /**
     * A null value gives the unknown-value string; otherwise the amount gets two decimals and is
     * placed in the currency template only when a currency is given.
     */
    private String costText(Double value, String currency) {
        if (value == null) {
            return getString(R.string.unknown_value);
        }
        String amount = HPLocaleUtils.getDecimalString(value, true, 2);
        // For example an amount of 12.5 with an empty currency yields the bare amount text with no
        // currency template.
        return TextUtils.isEmpty(currency) ? amount : getString(R.string.lfpro_jobs_details_cost_value, amount, currency);
    }

    /**
     * Opens the same web settings page as the set-up card button; the two handlers differ only in
     * the analytics event they send.
     */
    @OnClick(R.id.cost_edit_button)
    public void onEditCostsClicked() {
        AppUtils.startApplication(this, Uri.parse(LFProJobsUtils.getLfproWebSettingRedirect()), true);
        Analytics.sendEvent("LFPro job details edit costs");
    }

    @OnClick(R.id.setup_card_button)
    public void onSetupCostsCardClicked() {
        AppUtils.startApplication(this, Uri.parse(LFProJobsUtils.getLfproWebSettingRedirect()), true);
        Analytics.sendEvent("LFPro job details set up costs");
    }

    @OnClick(R.id.detailed_information_button)
    public void onDetailedInformationClicked() {
        // No analytics event is sent for this button, unlike the two cost buttons.
        AppUtils.startApplication(this, Uri.parse(LFProJobsUtils.getLFProWebRedirectUrl(null)), true);
    }

    /**
     * Explains the printed and image areas shown for this job.
     */
    @OnClick(R.id.info_tooltip_button)
    public void onInfoTooltipButtonClick() {
        // With no job both flags are false, so the popup still opens without dimension or
        // substrate information.
        JobAreaInfoPopup.Companion.display(this, jobViewModel != null && jobViewModel.isDimensionDataAvailable(),
                jobViewModel != null && jobViewModel.getSubstrateValue() > 0);
    }

    @OnClick(R.id.share_button)
    public void onShareClicked() {
        // Sharing does not start here; it continues only when onSharePermissionsGranted is called
        // back.
        requestShare();
    }

    @Override
    public void onSharePermissionsGranted() {
        // The base class handler runs first, then the screenshot is taken and shared.
        super.onSharePermissionsGranted();
        performSharing();
    }

    /**
     * The header and the scrolled content are captured and joined; nothing is shared when that
     * fails.
     */
    private void performSharing() {
        // The share title reads the job name, so there is nothing to share without a job.
        if (jobViewModel == null) {
            return;
        }
        // The header card is captured separately from the scroll content and the two are joined,
        // so the shared image has the header on top of the full content.
        Bitmap header = FileUtils.getScreenShot(headerCard);
        Bitmap content = FileUtils.takeScreenShotForScrollView(scrollContainer);
        // Joining is attempted only when both captures succeeded; a null from either leaves
        // combined null and ends sharing.
        Bitmap combined = header != null && content != null ? FileUtils.combineImages(header, content) : null;
        if (combined == null) {
            return;
        }
        // The stored image's Uri is later handed to shareImage together with the title and body.
        Uri uri = FileUtils.store(this, combined, JOB_DETAIL_SCREEN_SHOT_FILE_NAME);
        String title = getString(R.string.lfpro_jobs_details_share_title, valueOrUnknown(jobViewModel.getJobName()));
        // The body is built asynchronously through a callback, which shares the stored image with
        // the title and that body, plus a supplier of the action name.
        DeepLinkUtils.getShareBody(this, 19, null, HomePresenter.isShiftSupport(), null,
                LFProJobsUtils.getLFProWebRedirectUrl(null),
                body -> shareImage(uri, title, body, () -> "job details share action"));
    }

    /**
     * Treats null and the empty string alike, so callers never show a blank value.
     */
    private String valueOrUnknown(String value) {
        return TextUtils.isEmpty(value) ? getString(R.string.unknown_value) : value;
    }

    private void setValueOrUnknown(TextView textView, String value) {
        textView.setText(valueOrUnknown(value));
    }

    /**
     * One row per ink channel: its colour, name and the litres it used.
     */
    public static class JobDetailsInkAdapter extends RecyclerView.Adapter<JobDetailsInkAdapter.JobDetailsInkViewHolder> {

        private final Context context;
        /**
         * Held as given by the activity; getItemCount treats a null list as zero rows.
         */
        private final List<LFProJobsViewModel.LFProJobViewModel.LFProJobInkViewModel> inkViewModels;
        /**
         * Passed down from the activity so the litre values use the same unit system as the rest
         * of the screen.
         */
        private final PreferencesData.UnitSystem unitSystem;

        JobDetailsInkAdapter(Context context, List<LFProJobsViewModel.LFProJobViewModel.LFProJobInkViewModel> inkViewModels,
                             PreferencesData.UnitSystem unitSystem) {
            this.context = context;
            this.inkViewModels = inkViewModels;
            this.unitSystem = unitSystem;
        }

        @Override
        public JobDetailsInkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new JobDetailsInkViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_lfpro_jobs_details_ink_item, parent, false));
        }

        @Override
        public void onBindViewHolder(JobDetailsInkViewHolder holder, int position) {
            // Rows follow the list's order, one channel per position.
            LFProJobsViewModel.LFProJobViewModel.LFProJobInkViewModel ink = inkViewModels.get(position);
            holder.colorNameTextView.setText(ink.getInkEnum().getLocalizedNameId());
            // A patterned ink gets a drawable as its image, while a solid ink only gets a
            // background colour.
            if (ink.getInkEnum().isPattern()) {
                holder.inkColorView.setImageDrawable(ContextCompat.getDrawable(context, ink.getInkEnum().getPatternResId()));
            } else {
                holder.inkColorView.setBackgroundColor(ContextCompat.getColor(context, ink.getInkEnum().getColor()));
            }
            // The ink's value string is placed into the litre unit template for the user's unit
            // system.
            holder.consumptionValueTextView.setText(Unit.LITERS.getUnitTextWithValue(context, unitSystem, Unit.UnitStyle.VALUE, ink.getValue()));
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty list view rather than an exception.
            return inkViewModels == null ? 0 : inkViewModels.size();
        }

        static class JobDetailsInkViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ink_color_view)
            ImageView inkColorView;
            @BindView(R.id.color_name_text_view)
            TextView colorNameTextView;
            @BindView(R.id.consumption_value_text_view)
            TextView consumptionValueTextView;

            JobDetailsInkViewHolder(View itemView) {
                super(itemView);
                // Fills the three annotated views from this row's layout, so they can be used in
                // onBindViewHolder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
