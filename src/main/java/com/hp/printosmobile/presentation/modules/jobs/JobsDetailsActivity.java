/*
 * Shows one print job's details on a scrolling screen and lets the user share them as an image or
 * jump to related jobs. startJobsDetailsActivity packs the job, date range, summary, view-only
 * flag and optional org id into intent extras. onCreate reads them back into fields, and init
 * fills the header, time, summary, ink and substrate cards from the job model. Ink and substrate
 * rows come from two inner adapters, and a tap on a substrate row offers a jobs-list search that
 * reuses the stored dates, summary, flag and org id. Sharing checks storage permission, captures
 * the screen into one stored image and titles the share by the length of the date range.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.filters.DeviceFilterViewModel;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager;
import com.hp.printosmobilelib.ui.widgets.HPProgressBar;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class JobsDetailsActivity extends BaseActivity {

    /**
     * Base name under which performSharing stores the combined screenshot.
     */
    private static final String JOB_DETAIL_SCREEN_SHOT_FILE_NAME = "job_details_screenshot";

    /**
     * Extra keys shared by startJobsDetailsActivity and onCreate; each value written under one key
     * is read back under the same key.
     */
    public static final String SUMMARY_ARG = "SUMMARY_ARG";
    public static final String FROM_DATE_ARG = "FROM_DATE_ARG";
    private static final String JOB_VIEW_MODEL_ARG = "JOB_VIEW_MODEL_ARG";
    public static final String TO_DATE_ARG = "TO_DATE_ARG";
    private static final String IS_VIEW_ONLY_ARG = "IS_VIEW_ONLY_ARG";
    private static final String ORG_ID_ARG = "org_id_arg";

    /**
     * The quoted newline puts the date on one line and the 12-hour time with its AM/PM marker on
     * the next, in both the start and end time views.
     */
    private static final String TIME_FORMAT = "MMM dd, yyyy'\n'hh:mm aa";
    /**
     * Day thresholds for the share title: up to 7 days reads as a week, up to 14 as two weeks, and
     * anything longer as a month.
     */
    private static final long WEEK_OFFSET = 7;
    /**
     * Full scale of the ink bars in percent; the ink adapter multiplies it by 10 so the bars move
     * in tenths of a percent.
     */
    private static final int MAX_PROGRESS = 100;
    /**
     * Passed to the permission request and matched again in onPermissionGranted to trigger the
     * share.
     */
    private static final int READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayTitle;

    // Header
    @BindView(R.id.header_card)
    View headerCard;
    @BindView(R.id.jobs_name_text_view)
    TextView jobsNameTextView;
    @BindView(R.id.device_name_text_view)
    TextView deviceNameTextVIew;
    // Header

    @BindView(R.id.scroll_container)
    NestedScrollView scrollContainer;

    // Time Card
    @BindView(R.id.time_card)
    View timeCard;
    @BindView(R.id.start_time_text_view)
    TextView startTimeTextView;
    @BindView(R.id.end_time_text_view)
    TextView endTimeTextView;
    @BindView(R.id.job_duration_text_view)
    TextView jobDurationTextView;
    @BindView(R.id.printing_time_text_view)
    TextView printingTimeTextView;
    // Time Card

    // Summary
    @BindView(R.id.net_print_time_card)
    View netPrintTimeCard;
    @BindView(R.id.net_print_time_text_view)
    TextView netPrintTimeTextView;

    @BindView(R.id.failure_card)
    View failureCard;
    @BindView(R.id.failure_text_view)
    TextView failureTextView;
    @BindView(R.id.failure_label_text_view)
    TextView failureLabelTextView;

    @BindView(R.id.attempts_card)
    View attemptsCard;
    @BindView(R.id.print_attempts_text_view)
    TextView printAttemptsTextView;
    @BindView(R.id.attempts_label_text_view)
    TextView attemptsLabelTextView;

    @BindView(R.id.copies_card)
    View copiesCard;
    @BindView(R.id.copies_text_view)
    TextView copiesTextView;
    @BindView(R.id.copies_label_text_view)
    TextView copiesLabelTextView;
    // Summary

    // Ink
    @BindView(R.id.inks_card)
    View inksCard;
    @BindView(R.id.total_off_text_view)
    TextView totalOffTextView;
    @BindView(R.id.ink_data_na_text_view)
    View inkDataNotAvailableView;
    @BindView(R.id.ink_list)
    RecyclerView inkList;
    @BindView(R.id.epm_layout)
    View empView;
    @BindView(R.id.epm_message_text_view)
    TextView epmMessageTextView;
    // Ink

    // Substrate
    @BindView(R.id.substrates_card)
    View substratesCard;
    @BindView(R.id.substrate_usage_text_view)
    TextView substrateUsageTextView;
    @BindView(R.id.substrate_data_na_text_view)
    View substrateDataNotAvailableView;
    @BindView(R.id.substrates_list)
    RecyclerView substratesList;
    // Substrate

    @BindView(R.id.detailed_information_button)
    TextView detailedInformationButton;
    @BindView(R.id.share_button)
    View shareButton;

    @BindView(R.id.ll_content)
    View contentLayout;

    /**
     * Job shown on the screen; when the extras lack it, init returns before binding anything.
     */
    private JobsViewModel.JobViewModel jobViewModel;
    /**
     * Summary forwarded to the jobs list opened from a substrate row.
     */
    private JobsSummaryViewModel.JobSummaryViewModel jobSummaryViewModel;
    /**
     * Range the job was picked from; it sets the share title and is forwarded to the substrate
     * search, and either end may be null.
     */
    private Date fromDate;
    private Date toDate;
    /**
     * Hides the share button and is forwarded to the jobs list; it is false unless the extras say
     * otherwise.
     */
    private boolean isViewOnly;
    private String orgID;

    /**
     * Entry point for opening this screen. Values go into the extras as serializables or
     * primitives, so the models and dates must be Serializable. A null orgID is left out of the
     * bundle, and onCreate then reads it back as null.
     */
    public static void startJobsDetailsActivity(Activity context, JobsViewModel.JobViewModel jobViewModel,
                                                Date fromDate, Date toDate,
                                                JobsSummaryViewModel.JobSummaryViewModel jobSummaryViewModel,
                                                boolean isViewOnly, String orgID) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(JOB_VIEW_MODEL_ARG, jobViewModel);
        bundle.putSerializable(FROM_DATE_ARG, fromDate);
        bundle.putSerializable(TO_DATE_ARG, toDate);
        bundle.putSerializable(SUMMARY_ARG, jobSummaryViewModel);
        bundle.putBoolean(IS_VIEW_ONLY_ARG, isViewOnly);
        if (orgID != null) {
            bundle.putString(ORG_ID_ARG, orgID);
        }
        Intent intent = new Intent(context, JobsDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras come from startJobsDetailsActivity, which always attaches a bundle. Each key
        // is read only when present, so a missing key leaves its field at the default.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey(JOB_VIEW_MODEL_ARG)) {
            jobViewModel = (JobsViewModel.JobViewModel) bundle.getSerializable(JOB_VIEW_MODEL_ARG);
        }

        if (bundle.containsKey(FROM_DATE_ARG)) {
            fromDate = (Date) bundle.getSerializable(FROM_DATE_ARG);
        }

        if (bundle.containsKey(TO_DATE_ARG)) {
            toDate = (Date) bundle.getSerializable(TO_DATE_ARG);
        }

        if (bundle.containsKey(SUMMARY_ARG)) {
            jobSummaryViewModel = (JobsSummaryViewModel.JobSummaryViewModel) bundle.getSerializable(SUMMARY_ARG);
            // The summary's value is overwritten with its total before this object is handed to
            // the jobs list in the substrate search.
            jobSummaryViewModel.setValue(jobSummaryViewModel.getTotal());
        }

        isViewOnly = false;
        if (bundle.containsKey(IS_VIEW_ONLY_ARG)) {
            isViewOnly = bundle.getBoolean(IS_VIEW_ONLY_ARG);
        }

        orgID = null;
        if (bundle.containsKey(ORG_ID_ARG)) {
            orgID = bundle.getString(ORG_ID_ARG);
        }

        init();
    }

    private void init() {
        // With no job there is nothing to show, so the toolbar, the cards, the share button
        // visibility and the analytics event are all skipped.
        if (jobViewModel == null) {
            return;
        }

        initToolbar();

        bindJobNameCard();
        bindTimeCard();
        bindSummaryCard();
        bindInkCard();
        bindSubstrateCard();

        // The link text is formatted into a sentence and then found with indexOf, so only that
        // part is underlined and colored; for a 5-character link text found at index 10, the spans
        // cover 10 to 15.
        String str = getString(R.string.jobs_detail_activity_print_beat_web);
        String detailedStr = getString(R.string.jobs_detail_activity_detailed_info, str);
        int start = detailedStr.indexOf(str);
        int end = start + str.length();
        SpannableString styledText = new SpannableString(detailedStr);
        styledText.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.c62, null)),
                start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        detailedInformationButton.setText(styledText);

        // Reset the scroll position to the top shortly after the content is bound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollContainer.scrollTo(0, 0);
            }
        }, 200);

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift for
        // view-only users.
        shareButton.setVisibility(isViewOnly ? View.INVISIBLE : View.VISIBLE);

        Analytics.sendEvent("job details view action");
    }

    private void initToolbar() {
        toolbarDisplayTitle.setText(R.string.jobs_detail_activity_title);
        setSupportActionBar(toolbar);
        // getSupportActionBar refers to the toolbar only after setSupportActionBar, so the back
        // icon is set afterwards.
        getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void bindJobNameCard() {
        setValeOrUnknown(jobsNameTextView, jobViewModel.getJobName());
        // When the job has no press name but does have a serial number, the name is looked up
        // among the devices of the current business unit's filter model.
        String pressName = jobViewModel.getPressName();

        if (TextUtils.isEmpty(pressName) && !TextUtils.isEmpty(jobViewModel.getSerialNumber())) {
            BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
            if (businessUnitViewModel != null && businessUnitViewModel.getFilterModel() != null && businessUnitViewModel.getFilterModel().getDevices() != null) {
                for (FilterItem filterItem : businessUnitViewModel.getFilterModel().getDevices()) {
                    if (filterItem instanceof DeviceFilterViewModel) {
                        DeviceFilterViewModel deviceFilterViewModel = (DeviceFilterViewModel) filterItem;
                        // Serial numbers match case-insensitively, and the loop does not stop at a
                        // hit, so when several devices match, the last one's name is used.
                        if (deviceFilterViewModel.getSerialNumber() != null && deviceFilterViewModel.getSerialNumber().equalsIgnoreCase(jobViewModel.getSerialNumber())) {
                            pressName = filterItem.getName();
                        }
                    }
                }
            }
        }
        // A null or empty name, even after the lookup, shows the unknown placeholder.
        setValeOrUnknown(deviceNameTextVIew, pressName);
    }

    private void bindTimeCard() {
        startTimeTextView.setText(HPDateUtils.formatDate(jobViewModel.getJobStartTime(), TIME_FORMAT));
        endTimeTextView.setText(HPDateUtils.formatDate(jobViewModel.getEndTime(), TIME_FORMAT));

        // Durations arrive in milliseconds and are truncated to whole seconds: 90,500 ms becomes
        // 90 s.
        jobDurationTextView.setText(HPLocaleUtils.getLocalizedSecondStringV2(this,
                (int) (jobViewModel.getTotalJobDuration() / 1000)));
        printingTimeTextView.setText(HPLocaleUtils.getLocalizedSecondStringV2(this,
                (int) (jobViewModel.getTotalPrintingTime() / 1000)));
    }

    private void bindSummaryCard() {
        // The escaped %% makes the formatted number end with a literal percent sign.
        netPrintTimeTextView.setText(String.format("%s%%", HPLocaleUtils.getDecimalString(jobViewModel.getNetPrintingTimePercent(), true, 2)));
        failureTextView.setText(HPLocaleUtils.getLocalizedValue(jobViewModel.getFailures()));
        // Only a count of exactly 1 takes the singular label; 0 and every other count use the
        // plural, and the same rule applies to attempts and copies.
        failureLabelTextView.setText(jobViewModel.getFailures() == 1 ? R.string.jobs_detail_activity_failure_label
                : R.string.jobs_detail_activity_failures_label);
        printAttemptsTextView.setText(HPLocaleUtils.getLocalizedValue(jobViewModel.getPrintAttempts()));
        attemptsLabelTextView.setText(jobViewModel.getPrintAttempts() == 1 ? R.string.jobs_detail_activity_attempt_label
                : R.string.jobs_detail_activity_attempts_label);
        copiesTextView.setText(HPLocaleUtils.getLocalizedValue(jobViewModel.getCopies()));
        copiesLabelTextView.setText(jobViewModel.getCopies() == 1 ? R.string.jobs_detail_activity_copy_label
                : R.string.jobs_detail_activity_copies_label);
    }

    private void bindInkCard() {
        // The font span runs from the start of the sentence to the end of the impressions number,
        // so any prefix and the number get the regular typeface while text after it keeps the
        // view's own font.
        String impressionsStr = HPLocaleUtils.getLocalizedValue(jobViewModel.getImpressions());
        String totalOfStr = getString(R.string.jobs_detail_activity_total_of, impressionsStr);
        SpannableString totalOffSpannableString = new SpannableString(totalOfStr);
        totalOffSpannableString.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_REGULAR)),
                0, totalOfStr.indexOf(impressionsStr) + impressionsStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        totalOffTextView.setText(totalOffSpannableString);

        // The EPM line shows only when getSepEPM is positive. A value equal to the impressions
        // count picks the fully-printed message, and any other positive value picks the partial
        // one, with bold text up to the count; zero or less hides the line.
        if (jobViewModel.getSepEPM() > 0) {
            if (jobViewModel.getSepEPM() == jobViewModel.getImpressions()) {
                epmMessageTextView.setText(R.string.jobs_detail_activity_printed_fully_on_epm);
            } else {
                String sepEPmStr = HPLocaleUtils.getLocalizedValue(jobViewModel.getSepEPM());
                String epmStr = getString(R.string.jobs_detail_activity_printed_partially_on_epm, sepEPmStr);
                SpannableString spanEpmStr = new SpannableString(epmStr);
                spanEpmStr.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_BOLD)),
                        0, epmStr.indexOf(sepEPmStr) + sepEPmStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                epmMessageTextView.setText(spanEpmStr);
            }
            empView.setVisibility(View.VISIBLE);
        } else {
            empView.setVisibility(View.GONE);
        }

        // A null list counts as empty and shows the not-available view instead of the list.
        int inkCount = jobViewModel.getInkViewModels() == null ? 0 : jobViewModel.getInkViewModels().size();
        if (inkCount == 0) {
            inkDataNotAvailableView.setVisibility(View.VISIBLE);
            inkList.setVisibility(View.GONE);
        } else {
            inkDataNotAvailableView.setVisibility(View.GONE);
            inkList.setVisibility(View.VISIBLE);

            inkList.setHasFixedSize(false);
            // With nested scrolling off, scroll gestures go to the outer NestedScrollView rather
            // than to the list.
            inkList.setNestedScrollingEnabled(false);
            inkList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The impression total is passed so each ink row can size its bar as a share of it.
            JobDetailsInkAdapter jobDetailsInkAdapter = new JobDetailsInkAdapter(this, jobViewModel.getInkViewModels(), jobViewModel.getImpressions());
            inkList.setAdapter(jobDetailsInkAdapter);
        }
    }

    private void bindSubstrateCard() {
        // A null list counts as zero substrates; exactly one substrate picks the singular
        // sentence, and any other count picks the plural.
        int substrateCount = jobViewModel.getSubstrateViewModels() == null ? 0 : jobViewModel.getSubstrateViewModels().size();

        SpannableString substrateUsageTextViewStr;
        // With both value and unit present, the value is formatted through the unit's own string
        // resource and only that part gets the regular typeface. Otherwise the sentence is built
        // from the unit string, or from an empty string when that is null, with no span.
        if (jobViewModel.getSubstrateValue() != null && jobViewModel.getSubstrateUnit() != null) {
            String subStrateValStr = getString(jobViewModel.getSubstrateUnit().getStringID(), jobViewModel.getSubstrateValue());
            String onSubstrateStr = getString(substrateCount == 1 ? R.string.jobs_detail_activity_on_substrate : R.string.jobs_detail_activity_on_substrates, subStrateValStr);

            int start = onSubstrateStr.indexOf(subStrateValStr);
            int end = start + subStrateValStr.length();
            substrateUsageTextViewStr = new SpannableString(onSubstrateStr);
            substrateUsageTextViewStr.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_REGULAR)),
                    start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            String onSubstrateStr = getString(substrateCount == 1 ? R.string.jobs_detail_activity_on_substrate : R.string.jobs_detail_activity_on_substrates,
                    jobViewModel.getSubstrateUnitString() == null ? "" : jobViewModel.getSubstrateUnitString());
            substrateUsageTextViewStr = new SpannableString(onSubstrateStr);
        }

        substrateUsageTextView.setText(substrateUsageTextViewStr);

        if (substrateCount == 0) {
            substrateDataNotAvailableView.setVisibility(View.VISIBLE);
            substratesList.setVisibility(View.GONE);
        } else {
            substrateDataNotAvailableView.setVisibility(View.GONE);
            substratesList.setVisibility(View.VISIBLE);

            // Unlike the ink list, this one is marked fixed size, which tells RecyclerView that
            // adapter changes do not alter the list's own size.
            substratesList.setHasFixedSize(true);
            substratesList.setNestedScrollingEnabled(false);
            substratesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            JobDetailsSubstrateAdapter jobDetailsSubstrateAdapter = new JobDetailsSubstrateAdapter(jobViewModel.getSubstrateViewModels());
            substratesList.setAdapter(jobDetailsSubstrateAdapter);
        }
    }

    @OnClick(R.id.detailed_information_button)
    public void onDetailedInformationClicked() {
        PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance();
        // Opens the jobs path appended to the server URL stored in preferences.
        AppUtils.startApplication(this, Uri.parse(printOSPreferences.getServerUrl() + "/pb/#/jobs"), true);
    }

    /**
     * Null text views are skipped, and null or empty values show the unknown placeholder string.
     */
    private void setValeOrUnknown(TextView textView, String val) {
        if (textView != null) {
            textView.setText(TextUtils.isEmpty(val) ? getString(R.string.unknown_value) : val);
        }
    }

    @OnClick(R.id.share_button)
    public void onShareClicked() {
        // GRANTED shares at once and BLOCKED shows a snackbar. For any other status nothing
        // happens here, and onPermissionGranted performs the share when it is called with this
        // request code.
        RuntimePermissionManager.PermissionStatus permissionStatus = RuntimePermissionManager
                .checkRequestReadWritePermission(this, READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE);

        if (permissionStatus == RuntimePermissionManager.PermissionStatus.GRANTED) {
            performSharing();
        }

        if (permissionStatus == RuntimePermissionManager.PermissionStatus.BLOCKED) {
            showBlockedPermissionSnackbar(contentLayout);
        }
    }

    @Override
    protected void onPermissionGranted(String[] permissions, int requestCode) {
        super.onPermissionGranted(permissions, requestCode);
        // Only this screen's request code leads to sharing; other permission results that reach
        // this callback are ignored here.
        if (requestCode == READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            performSharing();
        }
    }

    @Override
    protected void onPermissionDenied(String[] permissions, int requestCode) {
        // A denial needs no action beyond the base handling, and the share does not happen.
        super.onPermissionDenied(permissions, requestCode);
    }

    @Override
    protected void onPermissionBlocked(String[] permissions, int requestCode) {
        super.onPermissionBlocked(permissions, requestCode);
        // Shows the same snackbar as a BLOCKED status from the initial check, anchored on the
        // content layout.
        showBlockedPermissionSnackbar(contentLayout);
    }

    private void performSharing() {
        // The header card and the scroll container are captured separately and joined into one
        // image; if either capture or the join yields null, nothing is shared.
        Bitmap bitmapHeader = FileUtils.getScreenShot(headerCard);
        Bitmap bitmap = FileUtils.takeScreenShotForScrollView(scrollContainer);
        Bitmap combinedBitmap = null;
        if (bitmapHeader != null && bitmap != null) {
            combinedBitmap = FileUtils.combineImages(bitmapHeader, bitmap);
        }
        if (combinedBitmap == null) {
            return;
        }

        Uri uri = FileUtils.store(this, combinedBitmap, JOB_DETAIL_SCREEN_SHOT_FILE_NAME);

        // The range in whole days picks the share title. toDays truncates, so 7 days and 23 hours
        // still counts as 7 and reads as a week, and missing dates leave 0, which is also a week.
        long vectorDaysRange = 0;
        if (fromDate != null && toDate != null) {
            vectorDaysRange = TimeUnit.MILLISECONDS.toDays(toDate.getTime() - fromDate.getTime());
        }

        String shareTitle;
        // Example: 10 days is above 7 but not above 14, giving the two-week title, while 30 days
        // gives the month title.
        if (vectorDaysRange <= WEEK_OFFSET) {
            shareTitle = getString(R.string.jobs_detail_activity_share_title, getString(R.string.week));
        } else if (vectorDaysRange <= (WEEK_OFFSET * 2)) {
            shareTitle = getString(R.string.jobs_detail_activity_share_title, getString(R.string.week_2));
        } else {
            shareTitle = getString(R.string.jobs_detail_activity_share_title, getString(R.string.month));
        }

        // The image is shared only inside the body callback, so the stored uri and the chosen
        // title are captured by the lambda; the anonymous SharableObject supplies the action name
        // for this share.
        DeepLinkUtils.getShareBody(this, 17, null, HomePresenter.isShiftSupport(),
                null, false, body -> shareImage(uri, shareTitle, body, new SharableObject() {

            @Override
            public String getShareAction() {
                return "job details share action";
            }
        }));

        // These lines run right after getShareBody returns, not from its callback.
        shareButton.setEnabled(true);
        shareButton.setClickable(true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_jobs_details;
    }

    /**
     * The adapter is an inner, non-static class so its view holders can read the activity's dates,
     * summary, view-only flag and org id when a row is tapped. Each row shows only the substrate's
     * name.
     */
    public class JobDetailsSubstrateAdapter extends RecyclerView.Adapter<JobDetailsSubstrateAdapter.JobDetailsSubstrateViewHolder> {

        List<JobsViewModel.JobViewModel.JobDetailsSubstrateViewModel> substrateViewModels;

        public JobDetailsSubstrateAdapter(List<JobsViewModel.JobViewModel.JobDetailsSubstrateViewModel> substrateViewModels) {
            this.substrateViewModels = substrateViewModels;
        }

        @Override
        public JobDetailsSubstrateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new JobDetailsSubstrateViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_jobs_details_substrate_item, parent, false));
        }

        @Override
        public void onBindViewHolder(JobDetailsSubstrateViewHolder holder, int position) {
            JobsViewModel.JobViewModel.JobDetailsSubstrateViewModel substrateViewModel = substrateViewModels.get(position);
            holder.substrateNameTextView.setText(substrateViewModel.getName());
        }

        @Override
        public int getItemCount() {
            // A null list yields no rows, matching the empty check in bindSubstrateCard.
            return substrateViewModels == null ? 0 : substrateViewModels.size();
        }

        /**
         * Holds one substrate row; ButterKnife.bind in the constructor fills its field and hooks
         * up the click.
         */
        public class JobDetailsSubstrateViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.substrate_name_text_view)
            TextView substrateNameTextView;

            public JobDetailsSubstrateViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.item_container)
            public void onSubstrateItemClicked() {
                // The name is read back from the row's text view, so the search uses exactly the
                // text the row displays.
                String selectedSubstrate = substrateNameTextView.getText().toString();
                // The positive button opens the jobs list for all jobs and passes this substrate
                // name along with the same dates, summary, view-only flag and org id as this
                // screen. The negative button has no action of its own.
                HPDialog.Builder.create().setBody(getString(R.string.jobs_detail_activity_substrate_alert_msg, selectedSubstrate))
                        .setPositiveButton(getString(R.string.jobs_detail_activity_substrate_alert_search), view -> {
                            JobsListActivity.startJobsListActivity(JobsDetailsActivity.this,
                                    fromDate, toDate, JobsDataManager.JobsEnum.ALL_JOBS, jobSummaryViewModel,
                                    isViewOnly, orgID, selectedSubstrate);
                            Analytics.sendEvent("search job substrate action");
                        })
                        .setNegativeButton(getString(R.string.jobs_detail_activity_substrate_alert_cancel), null)
                        .setButtonStyle(1)
                        .build().show(getSupportFragmentManager());
            }
        }
    }

    /**
     * Shows one row per ink: the color name, its impression count and a bar sized by that count
     * against the job's total impressions.
     */
    public class JobDetailsInkAdapter extends RecyclerView.Adapter<JobDetailsInkAdapter.JobDetailsInkViewHolder> {

        private Context context;
        List<JobsViewModel.JobViewModel.JobDetailsInkViewModel> inkViewModels;
        private int totalImpressions;

        public JobDetailsInkAdapter(Context context, List<JobsViewModel.JobViewModel.JobDetailsInkViewModel> inkViewModels, int totalImpressions) {
            this.inkViewModels = inkViewModels;
            this.totalImpressions = totalImpressions;
            this.context = context;
        }

        @Override
        public JobDetailsInkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new JobDetailsInkViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_jobs_details_ink_item, parent, false));
        }

        @Override
        public void onBindViewHolder(JobDetailsInkViewHolder holder, int position) {
            JobsViewModel.JobViewModel.JobDetailsInkViewModel inkViewModel = inkViewModels.get(position);
            // nameID is passed to setText as a string resource, so the row shows that resource's
            // text.
            holder.colorNameTextView.setText(inkViewModel.getInkEnum().nameID);
            holder.impressionValueTextView.setText(HPLocaleUtils.getLocalizedValue(inkViewModel.getImpression()));

            float percent;
            // With a zero total, any ink with impressions gets a full bar and an ink without
            // impressions gets an empty bar, which also avoids dividing by zero.
            if (totalImpressions == 0) {
                percent = inkViewModel.getImpression() == 0 ? 0 : 1;
            } else {
                percent = (float) inkViewModel.getImpression() / totalImpressions;
            }
            // Value and maximum are both scaled by 10 to give tenths of a percent: 300 of 1,200
            // impressions gives 0.25, so the bar shows 250 of 1000.
            holder.inkProgressBar.setValues((int) (percent * 100 * 10), MAX_PROGRESS * 10);
            holder.inkProgressBar.setProgressBarCorner(10.0f);
            // Inks whose pattern id is not -1 draw that pattern, and the rest fill with the ink's
            // color; both branches pass the same second color.
            if (inkViewModel.getInkEnum().getPatternID() != -1) {
                holder.inkProgressBar.setPattern(inkViewModel.getInkEnum().patternID,
                        ResourcesCompat.getColor(context.getResources(), R.color.c80d, null));
            } else {
                holder.inkProgressBar.setColors(
                        ResourcesCompat.getColor(context.getResources(), inkViewModel.getInkEnum().colorID, null),
                        ResourcesCompat.getColor(context.getResources(), R.color.c80d, null));
            }
        }

        @Override
        public int getItemCount() {
            // A null list yields no rows, matching the empty check in bindInkCard.
            return inkViewModels == null ? 0 : inkViewModels.size();
        }

        /**
         * Holds one ink row; ButterKnife.bind in the constructor fills its three fields.
         */
        public class JobDetailsInkViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.color_name_text_view)
            TextView colorNameTextView;
            @BindView(R.id.impression_value_text_view)
            TextView impressionValueTextView;
            @BindView(R.id.ink_progress_bar)
            HPProgressBar inkProgressBar;

            public JobDetailsInkViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
