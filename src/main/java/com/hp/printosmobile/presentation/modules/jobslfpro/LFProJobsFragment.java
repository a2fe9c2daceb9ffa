/*
 * Shows job counts for a chosen time period on four cards (all, completed, failed, canceled) plus
 * a currently-printing value, and gets the counts from LFProJobsSummaryPresenter. loadData is the
 * single fetch path. It runs only while dataLoaded is false, all four cards are bound and the
 * selected business unit is LATEX_PRINTER. It then builds a date range from selectedTimePeriod,
 * takes serial numbers from the active filter and asks the presenter for a summary, which comes
 * back through onJobsSummaryDataRetrieved. Business-unit changes, filter changes, swipe refresh
 * and a time selection event each reset dataLoaded before calling loadData, otherwise the call
 * would be skipped. Swipe-to-refresh stays disabled from the start of each load until a result or
 * failure arrives, and freezeClicks blocks repeated taps for a short delay.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.jobslfpro.events.OpenLFProPrintingJobsListEvent;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.IMainFragment;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Represents the LFPro Jobs KPIs screen
 */
public class LFProJobsFragment extends BaseFragment implements LFProJobsSummaryPresenter.LFProJobsView, IMainFragment, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Also used as the fragment manager tag when the time action sheet is shown.
     */
    private static final String TAG = LFProJobsFragment.class.getSimpleName();

    /**
     * Converted from dp to pixels in onViewCreated before being applied as the printing card's
     * elevation.
     */
    private static final int ELEVATION_IN_DP = 5;
    /**
     * Each offset is stored in TimePeriod together with Calendar.DAY_OF_MONTH as its calendar
     * field, for example WEEK holds -7 with DAY_OF_MONTH.
     */
    private static final int DAY_OFFSET = -1;
    private static final int WEEK_OFFSET = -7;
    private static final int MONTH_OFFSET = -30;
    /**
     * Serves two timers: the delay before the swipe spinner is hidden in onRefresh, and the length
     * of the tap freeze in setFreezeClicks.
     */
    private static final long SWIPE_TO_REFRESH_DELAY_IN_MILLS = 500;

    /**
     * Keys matched case-insensitively by TimePeriod.from; a null or unmatched key falls back to
     * TODAY.
     */
    private static String LFPRO_JOBS_SHARE_TAG_TODAY = "lfpro_jobs_share_tag_last_today";
    private static String LFPRO_JOBS_SHARE_TAG_LAST_WEEK = "lfpro_jobs_share_tag_last_week";
    private static String LFPRO_JOBS_SHARE_TAG_LAST_MONTH = "lfpro_jobs_share_tag_last_month";

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.currently_printing_value_text_view)
    TextView currentlyPrintingValueTextView;
    @BindView(R.id.printing_card)
    View printingCard;
    @BindView(R.id.printing_warning_indicator)
    View printingWarnigIndicator;
    @BindView(R.id.time_action_sheet_label)
    TextView timeActionSheetLabel;
    @BindView(R.id.all_jobs_card)
    LFProJobsCardView allJobsCard;
    @BindView(R.id.completed_card)
    LFProJobsCardView completedCard;
    @BindView(R.id.failed_card)
    LFProJobsCardView failedCard;
    @BindView(R.id.canceled_card)
    LFProJobsCardView canceledCard;
    @BindView(R.id.printer_routines_disclaimer_text)
    TextView printerRoutineDisclaimerText;

    /**
     * Created lazily on the first loadData that passes its guard, and detached in onDestroy.
     */
    private LFProJobsSummaryPresenter presenter;

    /**
     * Set to TODAY in onViewCreated and replaced by onTimeSelected; loadData also restores TODAY
     * if this is null.
     */
    private TimePeriod selectedTimePeriod;

    /**
     * Null means the value is unknown; the printing card ignores taps while it is null.
     */
    private Integer currentlyPrinting;

    /**
     * Becomes true only after a non-null summary arrives, so a failed load leaves it false and the
     * next trigger retries.
     */
    private boolean dataLoaded;
    /**
     * While true, taps on the cards and the printing card are ignored; setFreezeClicks clears it
     * after the delay.
     */
    private boolean freezeClicks = false;

    public static LFProJobsFragment getInstance() {
        Bundle args = new Bundle();
        LFProJobsFragment fragment = new LFProJobsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Elevation is set in pixels, so the dp constant is converted first: 5 dp becomes 10 px on
        // a display scaled by 2.
        printingCard.setElevation(HPUIUtils.dpToPx(PrintOSApplication.getAppContext(), ELEVATION_IN_DP));
        allJobsCard.setJobsEnum(LFProJobsDataManager.JobsEnum.ALL_JOBS);
        completedCard.setJobsEnum(LFProJobsDataManager.JobsEnum.COMPLETED);
        failedCard.setJobsEnum(LFProJobsDataManager.JobsEnum.FAILED);
        canceledCard.setJobsEnum(LFProJobsDataManager.JobsEnum.CANCELED);
        dataLoaded = false;
        // Sets both the field and the label text, so the sheet label shows TODAY before any data
        // is loaded.
        setTimePeriod(TimePeriod.TODAY);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Refresh stays off until the first result or failure re-enables it.
        enableSwipeToRefresh(false);
        Analytics.sendEvent("LF jobs time picker changed", PrintOSApplication.getAppContext().getString(TimePeriod.TODAY.getLabelId()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the printer-routines preference each time the fragment resumes, so the
        // disclaimer reflects the stored value.
        setPrinterRoutineDisclaimerText();
    }

    private void setPrinterRoutineDisclaimerText() {
        final boolean includePrinterRoutines = PrintOSPreferences.getInstance(getContext()).lfproJobsIncludePrinterRoutines();
        printerRoutineDisclaimerText.setText(includePrinterRoutines ? R.string.lfpro_jobs_printer_routines_on_disclaimer_text : R.string.lfpro_jobs_printer_routines_off_disclaimer_text);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lfpro_jobs_fragment;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.lfpro_jobs_fragment_screen_title;
    }

    /**
     * Only the first call creates and attaches a presenter; later calls reuse it.
     */
    private void initPresenter() {
        if (this.presenter == null) {
            this.presenter = new LFProJobsSummaryPresenter();
            this.presenter.attachView(this);
        }
    }

    /**
     * Synchronized so overlapping triggers cannot both pass the dataLoaded check. The card null
     * checks skip calls made before the views are bound or after unbind, and any business unit
     * other than LATEX_PRINTER also skips the load.
     */
    public synchronized void loadData(String deepLinkTimePeriod) {
        // Reads the business unit null-safely because the manager may not yet hold a view model.
        final BusinessUnitEnum businessUnitEnum = (BusinessUnitManager.getInstance().getBusinessUnitViewModel() == null) ? null : BusinessUnitManager.getInstance().getBusinessUnitViewModel().getBusinessUnit();
        if (!dataLoaded && allJobsCard != null && completedCard != null && failedCard != null && canceledCard != null && businessUnitEnum == BusinessUnitEnum.LATEX_PRINTER) {

            if (!TextUtils.isEmpty(deepLinkTimePeriod)) {
                setDeepLinkTimePeriod(deepLinkTimePeriod);
            }
            // Disabled while the request runs; onJobsSummaryDataRetrieved turns it back on for
            // both success and failure.
            enableSwipeToRefresh(false);
            initPresenter();

            // Each card shows a loading state until onJobsSummaryDataRetrieved sets a value or a
            // failure.
            allJobsCard.setLoading();
            completedCard.setLoading();
            failedCard.setLoading();
            canceledCard.setLoading();

            // Starts as an empty list and is replaced only when both the business unit view model
            // and its filter model exist.
            List<String> serialNumbers = new ArrayList<>();
            final BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
            if (businessUnitViewModel != null) {
                final FilterModel filterModel = businessUnitViewModel.getFilterModel();
                if (filterModel != null) {
                    serialNumbers = filterModel.getSerialNumbers();
                }
            }
            selectedTimePeriod = selectedTimePeriod != null ? selectedTimePeriod : TimePeriod.TODAY; // in case selectedTime period is null
            // The range runs from the start date derived from the selected period to the end date
            // from LFProJobsUtils.
            final Date from = LFProJobsUtils.getStartOfDate(selectedTimePeriod);
            final Date to = LFProJobsUtils.getEndOfDate();
            Analytics.sendEvent("LF jobs time picker changed", PrintOSApplication.getAppContext().getString(selectedTimePeriod.getLabelId()));
            presenter.getJobsSummary(serialNumbers, from, to);
        }
    }

    private void setDeepLinkTimePeriod(String deepLinkTimePeriod) {
    }

    @Override
    public void onJobsSummaryDataRetrieved(LFProJobsSummaryViewModel lfProJobsSummaryViewModel) {
        if (lfProJobsSummaryViewModel == null) {
            allJobsCard.onFailure();
            completedCard.onFailure();
            failedCard.onFailure();
            canceledCard.onFailure();

            if (getActivity() != null && !getActivity().isFinishing() && isAdded() && getContext() != null) {
                HPUIUtils.displayToast(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.lfpro_jobs__fragment_error_toast_msg));
            }
        } else {
            dataLoaded = true;
            allJobsCard.setValue(lfProJobsSummaryViewModel.getAllJobs());
            completedCard.setValue(lfProJobsSummaryViewModel.getCompleted());
            failedCard.setValue(lfProJobsSummaryViewModel.getFailed());
            canceledCard.setValue(lfProJobsSummaryViewModel.getCanceled());
        }
        enableSwipeToRefresh(true);
    }

    @OnClick(R.id.time_action_sheet_button)
    public void onTimeActionSheetButtonClicked() {
        // Debounced against the label view so rapid taps open a single sheet.
        HPUIUtils.debounce(timeActionSheetLabel, this::showTimeActionSheet);
    }

    private void showTimeActionSheet() {
        // Passes the current period to the sheet so it opens with that period preselected.
        LFProJobsSettings.newInstance(selectedTimePeriod).show(getChildFragmentManager(), TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    void updateProductionData(Integer printing) {
        // Null shows the unknown text, hides the value view and shows the warning indicator; a
        // number hides the indicator and shows the localized value.
        currentlyPrinting = printing;
        currentlyPrintingValueTextView.setText(printing == null ? PrintOSApplication.getAppContext().getString(R.string.unknown_value) : HPLocaleUtils.getLocalizedValue(printing));
        HPUIUtils.setVisibility(printing != null, currentlyPrintingValueTextView);
        HPUIUtils.setVisibility(printing == null, printingWarnigIndicator);
    }

    @Override
    public void onMainError(String error, boolean isDismissable, boolean retriable, boolean showDialog) {

    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return true;
    }

    @Override
    public boolean respondToValidationPeriodExceedance() {
        return false;
    }

    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel businessUnitViewModel) {
        // Clearing dataLoaded first is required; otherwise loadData returns without fetching.
        dataLoaded = false;
        loadData(null);
    }

    @Override
    public void onFiltersChanged(BusinessUnitViewModel businessUnitViewModel) {
        dataLoaded = false;
        loadData(null);
    }

    @Override
    public void didFinishGettingBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> filtersForBUs) {
    }

    @Override
    public void onValidationCompleted() {
    }

    @Override
    public boolean isFilteringAvailable() {
        return true;
    }

    private void setTimePeriod(TimePeriod timePeriod) {
        // The period must be non-null, since its label id is read right away.
        selectedTimePeriod = timePeriod;
        timeActionSheetLabel.setText(PrintOSApplication.getAppContext().getString(selectedTimePeriod.getLabelId()));
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden after the fixed delay whatever the load outcome; the cards show
        // their own loading state.
        new Handler().postDelayed(() -> swipeRefreshLayout.setRefreshing(false), SWIPE_TO_REFRESH_DELAY_IN_MILLS);
        dataLoaded = false;
        loadData(null);
    }

    private void enableSwipeToRefresh(boolean enable) {
        // Null after unbind, so late calls do nothing.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    @OnClick(R.id.all_jobs_card)
    public void onAllJobsCardClicked() {
        // A card opens the jobs list only while the fragment is attached, the card holds a
        // non-null value and taps are not frozen. The period, job type and card value are passed
        // to the list activity.
        if (getActivity() != null && isAdded() && allJobsCard != null && allJobsCard.getValue() != null && !freezeClicks) {
            setFreezeClicks();
            LFProJobsListActivity.startLFProJobsListActivity(getActivity(), selectedTimePeriod, LFProJobsDataManager.JobsEnum.ALL_JOBS, allJobsCard.getValue());
            Analytics.sendEvent("LF jobs KPI clicked", "ALL FINISHED JOBS");
        }
    }

    @OnClick(R.id.completed_card)
    public void onCompletedCardClicked() {
        if (getActivity() != null && isAdded() && completedCard != null && completedCard.getValue() != null && !freezeClicks) {
            setFreezeClicks();
            LFProJobsListActivity.startLFProJobsListActivity(getActivity(), selectedTimePeriod, LFProJobsDataManager.JobsEnum.COMPLETED, completedCard.getValue());
            Analytics.sendEvent("LF jobs KPI clicked", "COMPLETED");
        }
    }

    @OnClick(R.id.failed_card)
    public void onFailedCardClicked() {
        if (getActivity() != null && isAdded() && failedCard != null && failedCard.getValue() != null && !freezeClicks) {
            setFreezeClicks();
            LFProJobsListActivity.startLFProJobsListActivity(getActivity(), selectedTimePeriod, LFProJobsDataManager.JobsEnum.FAILED, failedCard.getValue());
            Analytics.sendEvent("LF jobs KPI clicked", "FAILED");
        }
    }

    @OnClick(R.id.canceled_card)
    public void onCanceledCardClicked() {
        if (getActivity() != null && isAdded() && canceledCard != null && canceledCard.getValue() != null && !freezeClicks) {
            setFreezeClicks();
            LFProJobsListActivity.startLFProJobsListActivity(getActivity(), selectedTimePeriod, LFProJobsDataManager.JobsEnum.CANCELED, canceledCard.getValue());
            Analytics.sendEvent("LF jobs KPI clicked", "CANCELED");
        }
    }

    /**
     * Synchronized because both the tap handlers and the delayed reset write the flag. The Handler
     * posts to the calling thread's looper, and that is the main thread for click callbacks.
     */
    private synchronized void setFreezeClicks() {
        freezeClicks = true; // to prevent several taps in a short period of time
        new Handler().postDelayed(() -> freezeClicks = false, SWIPE_TO_REFRESH_DELAY_IN_MILLS);
    }

    @OnClick(R.id.printing_card)
    public void onCurrentlyPrintingCardClicked() {
        // Requires a known printing count; the list is opened through an event rather than by
        // starting an activity directly.
        if (currentlyPrinting != null && !freezeClicks) {
            setFreezeClicks(); // to prevent several taps in a short period of time
            new OpenLFProPrintingJobsListEvent().selfPost();
            Analytics.sendEvent("LF jobs currently printing clicked");
        }
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread through a queue, so it never runs inside
     * the posting call. The presenter's subscribers are stopped before dataLoaded is reset and a
     * load starts for the new period.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onTimeSelected(final LFProJobsSettingsEvent event) {
        selectedTimePeriod = event.getTimePeriod();
        setTimePeriod(selectedTimePeriod);
        // The printer-routines preference is re-read here as well as on resume.
        setPrinterRoutineDisclaimerText();
        if (presenter != null) {
            presenter.stopSubscribers();
        }
        dataLoaded = false;
        loadData(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Each entry holds a short label, a label used with a time, a share key, and a day offset with
     * the calendar field it applies to. TODAY uses the same string for both labels.
     */
    public enum TimePeriod {
        TODAY(R.string.lfpro_jobs_today_time_label, R.string.lfpro_jobs_today_time_label, LFPRO_JOBS_SHARE_TAG_TODAY, DAY_OFFSET, Calendar.DAY_OF_MONTH),
        WEEK(R.string.lfpro_jobs_last_week_time_label, R.string.lfpro_jobs_last_week_time_label_with_time, LFPRO_JOBS_SHARE_TAG_LAST_WEEK, WEEK_OFFSET, Calendar.DAY_OF_MONTH),
        MONTH(R.string.lfpro_jobs_action_sheet_last_month, R.string.lfpro_jobs_action_sheet_last_month_with_time, LFPRO_JOBS_SHARE_TAG_LAST_MONTH, MONTH_OFFSET, Calendar.DAY_OF_MONTH);

        private final int labelId;
        private final int labelIdWithTime;
        private final String shareTag;
        private final int offset;
        private final int calendarDeterminant;

        TimePeriod(int labelId, int labelIdWithTime, String shareTag, int offset, int calendarDeterminant) {
            this.labelId = labelId;
            this.labelIdWithTime = labelIdWithTime;
            this.shareTag = shareTag;
            this.offset = offset;
            this.calendarDeterminant = calendarDeterminant;
        }

        /**
         * Walks values() in declaration order and returns the first match; null or unknown input
         * yields TODAY.
         */
        static TimePeriod from(String shareTag) {
            if (shareTag != null) {
                for (TimePeriod timePeriod: TimePeriod.values()) {
                    if (timePeriod.shareTag.equalsIgnoreCase(shareTag)) {
                        return timePeriod;
                    }
                }
            }
            return TODAY; // default type
        }

        public int getLabelId() {
            return labelId;
        }

        public int getLabelIdWithTime() {
            return labelIdWithTime;
        }

        public String getShareTag() {
            return shareTag;
        }

        public int getOffset() {
            return offset;
        }

        public int getCalendarDeterminant() {
            return calendarDeterminant;
        }
    }
}
