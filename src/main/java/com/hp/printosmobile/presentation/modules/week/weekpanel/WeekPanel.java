/*
 * Shows a weekly performance panel: a list of weeks, each with KPI scores per grouping, browsed
 * one week at a time with previous and next buttons. updateViewModel binds the grouping tabs,
 * selects the last week in the list and calls navigateToNextWeekWithOffset. That method clamps the
 * index and calls bindWeekData, which fills the header, warning sign, KPI tabs, explanation view
 * and week score. selectedWeek, selectedGrouping and selectedKpi are shared by the navigation
 * code, the two inner adapters' click handlers and the share code. bindViews must run before any
 * update, because it installs the adapters the binding code looks up. A week number passed to
 * updatePbWeekNumber is applied and then cleared at the end of the next updateViewModel.
 */
package com.hp.printosmobile.presentation.modules.week.weekpanel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.kpiview.KPIScoreStateEnum;
import com.hp.printosmobile.presentation.modules.kpiview.KPIViewModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.reportkpibreakdown.KpiBreakdownEnum;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.PanelShareCallbacks;
import com.hp.printosmobile.presentation.modules.week.events.KpiSelectedEvent;
import com.hp.printosmobile.presentation.modules.week.events.StatusWarningIndicatorClickedEvent;
import com.hp.printosmobile.presentation.modules.week.events.WeekGroupSelectedEvent;
import com.hp.printosmobile.presentation.modules.week.events.WeekPanelSelectedEvent;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KPIExplanationView;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationEnum;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.util.Date;
import java.util.List;

public class WeekPanel extends PrintOSPanelView<WeekCollectionViewModel> implements SharableObject {
    public static final String TAG = WeekPanel.class.getSimpleName();
    /**
     * Vertical offset in dp, converted to pixels in bindViews before it is passed to
     * replacePanelContentLayout.
     */
    private static final int NO_INFO_TOP_MARGIN_OFFSET = 20;
    private WeekPanelCallbacks callback;
    @BindView(R.id.week_content_kpi_explanation)
    KPIExplanationView kpiExplanationView;
    @BindView(R.id.kpi_list)
    RecyclerView kpiList;
    @BindView(R.id.indicator_spacerLeft)
    View indicatorSpacerLeft;
    @BindView(R.id.previous_button)
    TextView previousWeekButton;
    @BindView(R.id.next_button)
    TextView nextWeekButton;
    @BindView(R.id.segment_indicator_container)
    LinearLayout segmentIndicatorContainer;
    @BindView(R.id.segment_indicator_spacerLeft)
    View segmentIndicatorSpacerLeft;
    @BindView(R.id.segment_list)
    RecyclerView segmentList;
    @BindView(R.id.segmented_control)
    View segmentedControl;
    @BindView(R.id.week_header)
    TextSwitcher weekHeader;
    @BindView(R.id.week_score_value_text_switcher)
    TextSwitcher weekScoreTextSwitcher;
    @BindView(R.id.indicator_container)
    LinearLayout slidingIndicatorView;
    @BindView(R.id.week_content_layout)
    LinearLayout weekContentLayout;
    @BindView(R.id.week_press_status_warning_indicator)
    View warningSign;
    @BindView(R.id.week_panel_share_button)
    View weekPanelShareButton;
    /**
     * Index into the view model's week list, or -1 until a week list has been bound. The
     * navigation code clamps it to the list bounds.
     */
    private int selectedWeek = -1;
    /**
     * Key used to pick each week's KPI list from its KPI map. bindGroupingSegments keeps it across
     * updates only while the grouping is still offered.
     */
    private KpiExplanationEnum.Grouping selectedGrouping = KpiExplanationEnum.Grouping.DEFAULT;
    /**
     * Index of the selected KPI within the current grouping's list. onKpiSelected sets it, and
     * bindWeekData resets it to 0 each time a week is bound.
     */
    private int selectedKpi = -1;
    /**
     * Week number requested by navigation, stored as text. readIntent applies it and then empties
     * it, so it affects one update only.
     */
    private String pbWeekNumberFromNavigation = "";

    public WeekPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeekPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * With hideSharing set, the share button is hidden and the panel is marked as not sharable.
     */
    public WeekPanel(Context context, boolean hideSharing) {
        super(context);
        setShareButtonVisibility(!hideSharing);
        setSharable(!hideSharing);
    }

    /**
     * Installs both adapters and the text switcher factories before any data arrives; the binding
     * code finds the adapters with instanceof checks and skips tab updates when they are missing.
     */
    @Override
    public void bindViews() {
        ButterKnife.bind(this, getView());

        final SegmentTabAdapter segmentAdapter = new SegmentTabAdapter();
        segmentList.setAdapter(segmentAdapter);
        segmentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The list width is known only after the first layout pass. The listener removes itself so
        // it runs once, then hands the measured width to the adapter, which rebinds so that each
        // tab gets an equal share.
        segmentList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                segmentList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                segmentAdapter.setListWidth(segmentList.getMeasuredWidth());
            }
        });


        weekPanelShareButton.setOnClickListener(view -> onShareClicked());
        // With post-to-focus enabled, the panel's own share button stays hidden. Otherwise it is
        // handed to the base class as its share button.
        if(hasPostToFocusEnabled()){
            HPUIUtils.setVisibility(false, weekPanelShareButton);
        }else{
            shareButton = weekPanelShareButton;
        }
        replacePanelContentLayout(weekContentLayout, HPUIUtils.dpToPx(getContext(), NO_INFO_TOP_MARGIN_OFFSET));
        // Both views start invisible. bindGroupingSegments later shows the segmented control or
        // removes it.
        segmentedControl.setVisibility(View.INVISIBLE);
        weekContentLayout.setVisibility(View.INVISIBLE);

        final KpiTabAdapter adapter = new KpiTabAdapter();
        kpiList.setAdapter(adapter);
        kpiList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        kpiList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                kpiList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adapter.setListWidth(kpiList.getMeasuredWidth());
            }
        });

        //Adding header animation
        weekHeader.setFactory(() -> LayoutInflater.from(getContext()).inflate(R.layout.week_content_header_label, containerView, false).findViewById(R.id.label_text));
        // A TextSwitcher needs a factory for its two child TextViews before setText or
        // setCurrentText can be called.
        weekScoreTextSwitcher.setFactory(() -> LayoutInflater.from(getContext()).inflate(R.layout.week_content_score_label, containerView, false).findViewById(R.id.label_text));
        weekScoreTextSwitcher.setCurrentText(getContext().getString(R.string.unknown_value)); // Placeholder until a week is bound

        warningSign.setOnClickListener(view -> onWarningClicked());
        weekScoreTextSwitcher.setOnClickListener(view -> onWeekScoreClicked());
    }

    /**
     * Does nothing when no week is selected, for example before the first bind, when selectedWeek
     * is still -1.
     */
    private void onWarningClicked() {
        WeekViewModel weekViewModel = getCurrentWeek();
        if(weekViewModel != null) {
            new StatusWarningIndicatorClickedEvent(weekViewModel.weekPressStatuses, weekViewModel.isLowPrintVolume()).selfPost();
        }
    }

    /**
     * For SCITEX_PRESS with a non-default grouping, the tap is ignored. Otherwise the switcher is
     * disabled for 500 ms so that fast repeated taps post a single event.
     */
    private void onWeekScoreClicked() {
        if(BusinessUnitManager.getInstance().getBusinessUnitViewModel() != null
                && BusinessUnitManager.getInstance().getBusinessUnitViewModel().getBusinessUnit() == BusinessUnitEnum.SCITEX_PRESS
                && this.selectedGrouping != KpiExplanationEnum.Grouping.DEFAULT){
            return;
        }
        weekScoreTextSwitcher.setEnabled(false);
        new WeekPanelSelectedEvent().selfPost();
        new Handler().postDelayed(() -> weekScoreTextSwitcher.setEnabled(true), 500);
    }

    @Nullable
    private WeekViewModel getCurrentWeek() {
        if (getViewModel() == null || getViewModel().getWeeks() == null) {
            return null;
        }
        List<WeekViewModel> weeks = getViewModel().getWeeks();
        return (selectedWeek < 0 || selectedWeek >= weeks.size()) ? null : weeks.get(selectedWeek);
    }

    @Nullable
    private KPIViewModel getCurrentKpi() {
        WeekViewModel currentWeek = getCurrentWeek();
        if (currentWeek == null || currentWeek.getKpiMap() == null) {
            return null;
        }
        List<KPIViewModel> kpis = currentWeek.getKpiMap().get(this.selectedGrouping);
        if (kpis == null) {
            return null;
        }
        return (selectedKpi < 0 || selectedKpi >= kpis.size()) ? null : kpis.get(selectedKpi);
    }


    @Override
    protected boolean hasSharingButton() {
        super.hasSharingButton();
        return true;
    }

    @Override
    protected void onShareClicked() {
        super.onShareClicked();
        if (callback != null) {
            callback.onShareButtonClicked(Panel.PERFORMANCE);
        }
    }

    @Override
    public void sharePanel() {
        if (callback != null) {
            final WeekViewModel weekViewModel = getViewModel().getWeeks() == null ? null : getViewModel().getWeeks().get(selectedWeek);
            if (weekViewModel == null) {
                return;
            }
            // The share button stays locked until the share body callback runs, or until the
            // screenshot turns out to be null.
            lockShareButton(true);
            Bitmap bitmap = getShareableBitmap();
            if (bitmap != null) {
                Uri uri = FileUtils.store(getContext(), bitmap, "PrintOS");
                DeepLinkUtils.getShareBody(getContext(),
                        21,
                        getPanelTag(),
                        null,
                        null,
                        false,
                        panelShareDetails -> {
                            callback.onScreenshotCreated(Panel.PERFORMANCE,
                                    uri,
                                    getContext()
                                            .getString(R.string.share_weekly_panel_title,
                                                    weekViewModel.getWeekScore(),
                                                    weekViewModel.getWeekNumber()),
                                    panelShareDetails,
                                    this);
                            lockShareButton(false);
                        });
            } else {
                lockShareButton(false);
            }
        }
    }

    @Override
    public Bitmap getShareableBitmap() {
        setShareButtonVisibility(false);
        setPostToFocusButtonVisibility(false);
        Bitmap screenShot = FileUtils.getScreenShot(this);
        setShareButtonVisibility(true);
        setPostToFocusButtonVisibility(true);
        return screenShot;
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableString("");
    }

    @Override
    protected boolean showPanelHeader() {
        super.showPanelHeader();
        return false;
    }

    @Override
    public void updateViewModel(WeekCollectionViewModel viewModel) {
        setViewModel(viewModel);
        weekHeader.setCurrentText("");
        warningSign.setVisibility(View.GONE);
        // In the empty state the deep-link request is answered with the empty flag set, and no
        // binding takes place.
        if (showEmptyCard(false)) {
            DeepLinkUtils.respondToIntentForPanel(this, callback, true);
            return;
        }
        bindGroupingSegments();
        if (viewModel.getWeeks() != null && !viewModel.getWeeks().isEmpty()) {
            // Selects the last entry; for example, five weeks give index 4.
            selectedWeek =  viewModel.getWeeks().size() - 1;
            navigateToNextWeekWithOffset(0);
        }
        DeepLinkUtils.respondToIntentForPanel(this, callback, false);
        readIntent();
    }

    /**
     * Looks for a week whose number equals the pending value and, if one is found, selects and
     * binds it. A value that is not an integer makes Integer.parseInt throw.
     */
    private void readIntent () {
        boolean isValidIntent = false;
        if (this.pbWeekNumberFromNavigation != null && !this.pbWeekNumberFromNavigation.isEmpty()) {
            List<WeekViewModel> weeks = getViewModel().getWeeks();
            if (weeks != null && !weeks.isEmpty()) {
                for (WeekViewModel weekViewModel : weeks) {
                    if (this.pbWeekNumberFromNavigation != null &&
                            (!this.pbWeekNumberFromNavigation.isEmpty() && weekViewModel.getWeekNumber() == Integer.parseInt(this.pbWeekNumberFromNavigation))) {
                        this.selectedWeek = weeks.indexOf(weekViewModel);
                        navigateToNextWeekWithOffset(0);
                        isValidIntent = true;
                        break;
                    }
                }
            }

            // The callback hears whether the requested week was found, but only when a request was
            // pending.
            if (this.callback != null) {
                this.callback.setPbWeeklyNavigationHasValidWeekNumber(isValidIntent);
            }
        }
        // Cleared on every path, so a later update does not jump back to the requested week.
        this.pbWeekNumberFromNavigation = "";
    }

    @OnClick(R.id.next_button)
    public void navigateToNextWeek() {
        navigateToNextWeekWithOffset(1);
    }

    @OnClick(R.id.previous_button)
    public void navigateToPreviousWeek() {
        navigateToNextWeekWithOffset(-1);
    }

    /**
     * Adds the offset, then clamps it to [0, size-1]. For example, with 4 weeks and index 3, an
     * offset of +1 gives 4, which is clamped to 3, so the last week is rebound. An offset of 0
     * rebinds the current week. An empty list gives -1, and nothing is bound. Only a positive
     * offset animates to the right.
     */
    public void navigateToNextWeekWithOffset(int weekOffset) {
        if (getViewModel() != null) {
            List<WeekViewModel> weeks = getViewModel().getWeeks();
            if (weeks != null) {
                selectedWeek += weekOffset;
                selectedWeek = Math.max(0, selectedWeek);
                selectedWeek = Math.min(selectedWeek, weeks.size() - 1);
                if (selectedWeek >= 0 && selectedWeek < weeks.size()) {
                    boolean right = weekOffset > 0;
                    bindWeekData(weeks.get(selectedWeek), right);
                }
            }
        }
        updateWeekNavigationButtons();
        // The label counts back from the newest week: with 4 weeks and index 3 it sends "Week-1",
        // and with index 0 it sends "Week-4".
        Analytics.sendEvent("week view", String.format("Week-%d", getNumberOfWeek() - selectedWeek));
    }

    /**
     * Returns 0 when there is no view model or week list.
     */
    private int getNumberOfWeek() {
        if (getViewModel() != null && getViewModel().getWeeks() != null) {
            return getViewModel().getWeeks().size();
        }
        return 0;
    }

    /**
     * Returns an empty header if either date is missing. Otherwise it fills the format string with
     * the localized date range and the week number.
     */
    private String getWeekHeader(@Nullable Date startDate, @Nullable Date endDate, int weekNumber) {
        if (startDate == null || endDate == null) {
            return "";
        }
        String dateWeekAndNumberOfWeek = HPLocaleUtils.getDateRangeString(getContext(), startDate, endDate);
        return getContext().getString(R.string.week_number_header_format, dateWeekAndNumberOfWeek, String.valueOf(weekNumber));
    }

    /**
     * Shows one equal-width tab per grouping and passes taps to onGroupSelected.
     */
    class SegmentTabAdapter extends RecyclerView.Adapter<SegmentTabAdapter.SegmentTabViewHolder> {
        private List<KpiExplanationEnum.Grouping> groupingList;
        private int selectedIndex = 0;
        private int listWidth = 0;

        /**
         * Replacing the list resets the selection to 0. bindGroupingSegments then calls
         * onGroupSelected, which sets the real index.
         */
        void setGroupingList(@Nullable List<KpiExplanationEnum.Grouping> groupingList) {
            this.groupingList = groupingList;
            selectedIndex = 0;
            notifyDataSetChanged();
        }

        void setListWidth(int listWidth) {
            this.listWidth = listWidth;
            notifyDataSetChanged();
        }

        /**
         * Does not refresh the list. The index is only read by the click guard.
         */
        void setSelectedIndex(int index) {
            selectedIndex = index;
        }

        @Override
        public SegmentTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View segmentTabView = inflater.inflate(R.layout.week_content_segment_tab, parent, false);
            return new SegmentTabViewHolder(segmentTabView);
        }

        @Override
        public void onBindViewHolder(SegmentTabViewHolder holder, int position) {
            KpiExplanationEnum.Grouping grouping = groupingList.get(position);

            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Integer division: a 1000 px list with 3 tabs gives 333 px each. The width is 0 until
            // setListWidth runs after the first layout.
            layoutParams.width = (listWidth / getItemCount());
            holder.itemView.setLayoutParams(layoutParams);

            holder.name.setText(grouping.getName());
            // The click listener is attached once per holder, so position and grouping are stored
            // on each bind to follow recycled holders.
            holder.position = position;
            holder.grouping = grouping;
        }

        @Override
        public int getItemCount() {
            return groupingList == null ? 0 : groupingList.size();
        }

        class SegmentTabViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tab)
            ViewGroup tabView;
            @BindView(R.id.name)
            TextView name;
            int position;
            KpiExplanationEnum.Grouping grouping;

            SegmentTabViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(view -> {
                    // Taps on the selected tab, or on a holder that has never been bound, are
                    // ignored.
                    if (position != selectedIndex && grouping != null) {
                        onGroupSelected(position, grouping);
                    }
                });
            }
        }
    }

    /**
     * Shows one equal-width tab per KPI, with its icon and coloured score, and passes taps to
     * onKpiSelected.
     */
    class KpiTabAdapter extends RecyclerView.Adapter<KpiTabAdapter.KpiTabViewHolder> {
        private List<KPIViewModel> kpiList;
        private int selectedIndex = 0;
        private int listWidth = 0;

        /**
         * Each new week or grouping resets the selection to 0. bindWeekData then selects the first
         * KPI to match.
         */
        void setKpiList(@Nullable List<KPIViewModel> kpiList) {
            this.kpiList = kpiList;
            selectedIndex = 0;
            notifyDataSetChanged();
        }

        void setListWidth(int listWidth) {
            this.listWidth = listWidth;
            notifyDataSetChanged();
        }

        void setSelectedIndex(int index) {
            selectedIndex = index;
        }

        @Override
        public KpiTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View kpiTabView = inflater.inflate(R.layout.week_content_kpi_tab, parent, false);
            return new KpiTabViewHolder(kpiTabView);
        }

        @Override
        public void onBindViewHolder(KpiTabViewHolder holder, int position) {
            KPIViewModel kpiViewModel = kpiList.get(position);

            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = (listWidth / getItemCount());
            holder.itemView.setLayoutParams(layoutParams);

            holder.kpiIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), kpiViewModel.getKpiDrawable()));
            // CONSUMABLES shows the unknown-value placeholder in black instead of its score and
            // state colour.
            holder.kpiScore.setText(kpiViewModel.getKpiEnum() == KpiExplanationEnum.CONSUMABLES ? PrintOSApplication.getAppContext().getString(R.string.unknown_value) : HPLocaleUtils.getLocalizedValue(kpiViewModel.getScore()));
            holder.kpiScore.setTextColor(ContextCompat.getColor(getContext(), kpiViewModel.getKpiEnum() == KpiExplanationEnum.CONSUMABLES ? R.color.hp_black : kpiViewModel.getScoreState().getColorId()));
            holder.position = position;
            holder.kpiViewModel = kpiViewModel;
        }

        @Override
        public int getItemCount() {
            return kpiList == null ? 0 : kpiList.size();
        }

        class KpiTabViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tab)
            ViewGroup tabView;
            @BindView(R.id.kpi_icon)
            ImageView kpiIcon;
            @BindView(R.id.kpi_score)
            TextView kpiScore;
            int position;
            KPIViewModel kpiViewModel;

            KpiTabViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(view -> {
                    if (position != selectedIndex && kpiViewModel != null) {
                        // Moving to a higher index animates to the right, and moving to a lower
                        // index animates to the left.
                        boolean right = selectedIndex < position;
                        onKpiSelected(position, kpiViewModel, right);
                    }
                });
            }
        }
    }

    /**
     * Binds the header, then the KPI tabs for the selected grouping, auto-selecting the first KPI,
     * then the score. For SCITEX_PRESS the score is the sum of KPI scores in black; for example,
     * 10, 20 and 15 give 45. Other units show the week score in the colour of its performance
     * state, or the EMPTY colour when there is none.
     */
    private void bindWeekData(WeekViewModel weekViewModel, boolean right) {
        updateHeader(weekViewModel, right);
        RecyclerView.Adapter adapter = this.kpiList.getAdapter();
        int totalKpiScore = 0;
        if (adapter instanceof KpiTabAdapter) {
            List<KPIViewModel> kpiList = weekViewModel.getKpiMap() == null ? null : weekViewModel.getKpiMap().get(selectedGrouping);
            ((KpiTabAdapter) adapter).setKpiList(kpiList);
            this.kpiList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(), right ? R.anim.layout_slide_right : R.anim.layout_slide_left));
            this.kpiList.scheduleLayoutAnimation();
            // The weight sum equals the tab count, so onKpiSelected can set the left spacer's
            // weight to the selected index.
            slidingIndicatorView.setWeightSum(adapter.getItemCount());

            if (kpiList != null && !kpiList.isEmpty()) {
                for (KPIViewModel currentKpi : kpiList) {
                    totalKpiScore += currentKpi.getScore();
                }
                // With no KPIs nothing is selected, and selectedKpi and the explanation view keep
                // their previous values.
                onKpiSelected(0, kpiList.get(0), right);
            }
        }

        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if(businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.SCITEX_PRESS){
            setWeekScore(totalKpiScore, R.color.hp_black, weekViewModel.isLowPrintVolume(), right);
        }else {
            setWeekScore(weekViewModel.getWeekScore(),
                    weekViewModel.getPerformance() == null ? KPIScoreStateEnum.EMPTY.getColorId() : weekViewModel.getPerformance().getColorId(),
                    weekViewModel.isLowPrintVolume(),
                    right);
        }

    }

    /**
     * Animates the new header in. The warning sign is shown if any press status is not READY, or
     * if the week has low print volume.
     */
    private void updateHeader(WeekViewModel weekViewModel, boolean right) {
        // Applying animation
        Animation dropDownAnim = AnimationUtils.loadAnimation(getContext(), R.anim.drop_down);
        Animation dropUpAnim = AnimationUtils.loadAnimation(getContext(), R.anim.exit_down);
        weekHeader.setInAnimation(dropDownAnim);
        weekHeader.setOutAnimation(dropUpAnim);
        weekHeader.setText(getWeekHeader(weekViewModel.fromDate, weekViewModel.toDate, weekViewModel.getWeekNumber()));
        boolean hasWeekWarning = false;
        List<WeekViewModel.WeekPressStatus> weekPressStatuses = weekViewModel.getWeekPressStatuses();
        if (weekPressStatuses != null) {
            for (WeekViewModel.WeekPressStatus pressStatus : weekPressStatuses) {
                if (pressStatus.getWeeklyPressStatusEnum() != WeekViewModel.WeekPressStatus.WeeklyPressStatusEnum.READY) {
                    hasWeekWarning = true;
                    break;
                }
            }
        }
        hasWeekWarning = hasWeekWarning || weekViewModel.isLowPrintVolume();
        HPUIUtils.setVisibility(hasWeekWarning, warningSign);

    }

    /**
     * The slide direction follows the navigation direction. The colour argument is a colour
     * resource id, applied as a foreground span over the whole score; low print volume replaces it
     * with c204.
     */
    private void setWeekScore(int weekScore, int backgroundColor, boolean isLowPrintVolume, boolean right) {
        // Applying animation
        Animation slideInAnim = AnimationUtils.loadAnimation(getContext(), right ? R.anim.text_change_slide_in_right : R.anim.text_change_slide_in_left);
        Animation slideOutAnim = AnimationUtils.loadAnimation(getContext(), right ? R.anim.text_change_slide_out_left : R.anim.text_change_slide_out_right);
        weekScoreTextSwitcher.setInAnimation(slideInAnim);
        weekScoreTextSwitcher.setOutAnimation(slideOutAnim);

        String weekScoreValue = HPLocaleUtils.getLocalizedValue(weekScore);
        int color = ContextCompat.getColor(getContext(), isLowPrintVolume ? R.color.c204 : backgroundColor);
        SpannableString spannableStringWeekScore = new SpannableString(weekScoreValue);
        spannableStringWeekScore.setSpan(new ForegroundColorSpan(color), 0, weekScoreValue.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        weekScoreTextSwitcher.setText(spannableStringWeekScore);
    }


    /**
     * Moves the grouping indicator, records the tab index, then rebinds the current week with
     * offset 0 so that the KPI tabs show the new grouping. Finally it posts the grouping change.
     */
    private void onGroupSelected(int position, KpiExplanationEnum.Grouping grouping) {
        selectedGrouping = grouping;
        TransitionManager.beginDelayedTransition(segmentIndicatorContainer, new ChangeBounds().setDuration(200));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) segmentIndicatorSpacerLeft.getLayoutParams();
        layoutParams.weight = position;
        segmentIndicatorSpacerLeft.setLayoutParams(layoutParams);

        RecyclerView.Adapter adapter = segmentList.getAdapter();
        if (adapter instanceof SegmentTabAdapter) {
            ((SegmentTabAdapter) adapter).setSelectedIndex(position);
        }
        navigateToNextWeekWithOffset(0);
        new WeekGroupSelectedEvent(getViewModel(), selectedGrouping).selfPost();
    }

    /**
     * Records the index, slides the indicator spacer to it, shows the KPI in the explanation view
     * with a directional animation and logs the change.
     */
    private void onKpiSelected(int position, KPIViewModel kpiViewModel, boolean right) {
        selectedKpi = position;
        TransitionManager.beginDelayedTransition(slidingIndicatorView, new ChangeBounds().setDuration(200));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicatorSpacerLeft.getLayoutParams();
        layoutParams.weight = position;
        indicatorSpacerLeft.setLayoutParams(layoutParams);

        RecyclerView.Adapter adapter = kpiList.getAdapter();
        if (adapter instanceof KpiTabAdapter) {
            ((KpiTabAdapter) adapter).setSelectedIndex(position);
        }

        displayKpi(kpiViewModel);
        kpiExplanationView.getKpiContentView().setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(), right ? R.anim.layout_slide_right : R.anim.layout_slide_left));
        kpiExplanationView.getKpiContentView().scheduleLayoutAnimation();
        Analytics.sendEvent("weekly panel kpi change", kpiViewModel.getName());
    }

    /**
     * Keeps the current grouping if it is still offered; otherwise it falls back to the first
     * offered grouping, or to DEFAULT if none are offered. The grouping event is posted either
     * way. With one grouping or none, the control is removed and no week is bound here. With more,
     * onGroupSelected binds a week at once; on the first load selectedWeek is -1, so it clamps to
     * week 0 before updateViewModel moves to the last week.
     */
    private void bindGroupingSegments() {
        List<KpiExplanationEnum.Grouping> groupingList = KpiExplanationEnum.Grouping.getGroupingList();
        if (!groupingList.contains(this.selectedGrouping)) {
            selectedGrouping = groupingList.isEmpty() ? KpiExplanationEnum.Grouping.DEFAULT : groupingList.get(0);
        }
        new WeekGroupSelectedEvent(getViewModel(), selectedGrouping).selfPost();
        if (groupingList.size() <= 1) {
            segmentedControl.setVisibility(View.GONE);
            return;
        }
        segmentedControl.setVisibility(View.VISIBLE);
        RecyclerView.Adapter adapter = segmentList.getAdapter();
        if (adapter instanceof SegmentTabAdapter) {
            ((SegmentTabAdapter) adapter).setGroupingList(groupingList);
            segmentIndicatorContainer.setWeightSum(adapter.getItemCount());
            if (!groupingList.isEmpty()) {
                onGroupSelected(groupingList.indexOf(selectedGrouping), selectedGrouping);
            }
        }
    }

    private void displayKpi(KPIViewModel kpiViewModel) {
        kpiExplanationView.setViewModel(kpiViewModel);
    }

    /**
     * Both buttons are disabled and relabelled at once. After 300 ms, previous is shown when the
     * index is above 0, next is shown when it is below the last index, and both are enabled again.
     */
    private void updateWeekNavigationButtons() {
        previousWeekButton.setEnabled(false);
        nextWeekButton.setEnabled(false);

        if (selectedWeek > 0) {
            String previousWeekText = getContext().getString(R.string.week_panel_week_number, HPLocaleUtils.getLocalizedValue(getNavigationWeekNumber(-1)));
            previousWeekButton.setText(previousWeekText);
        }
        if (selectedWeek < getNumberOfWeek()) {
            String nextWeekText = getContext().getString(R.string.week_panel_week_number, HPLocaleUtils.getLocalizedValue(getNavigationWeekNumber(1)));
            nextWeekButton.setText(nextWeekText);
        }
        new Handler().postDelayed(() -> {
            previousWeekButton.setVisibility(selectedWeek > 0 ? View.VISIBLE : View.INVISIBLE);
            nextWeekButton.setVisibility(selectedWeek < getNumberOfWeek() - 1 ? View.VISIBLE : View.INVISIBLE);
            previousWeekButton.setEnabled(true);
            nextWeekButton.setEnabled(true);
        }, 300);
    }

    /**
     * Returns the week number of the neighbour at the given offset, clamped to the list bounds. At
     * index 0 an offset of -1 returns the current week's number. It returns -1 when there is no
     * week list.
     */
    private int getNavigationWeekNumber(int week) {
        if (getViewModel() == null || getViewModel().getWeeks() == null) {
            return -1;
        }
        int navigationSelectedWeek = selectedWeek + week;
        int weekSize = getViewModel().getWeeks().size();
        navigationSelectedWeek = Math.min(weekSize - 1, Math.max(0, navigationSelectedWeek));
        if(getViewModel() == null || getViewModel().getWeeks() == null) {
            return -1;
        }
        return getViewModel().getWeeks().get(navigationSelectedWeek).getWeekNumber();
    }

    @Override
    protected boolean isValidViewModel() {
        return getViewModel() != null && getViewModel().getWeeks() != null && !getViewModel().getWeeks().isEmpty();
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    public int getContentView() {
        return R.layout.week_content;
    }

    @Override
    protected boolean hasShadow() {
        return true;
    }

    /**
     * Only one callback is kept; a new call replaces the previous one.
     */
    public void addWeekPanelListener(WeekPanelCallbacks callback) {
        this.callback = callback;
    }

    @Override
    public String getPanelTag() {
        return Panel.PERFORMANCE.getDeepLinkTag();
    }

    @Override
    public String getShareAction() {
        return "Weekly PB Score";
    }

    /**
     * Adds, to the share and deep-link callbacks, a report of whether a requested week number
     * matched a bound week.
     */
    public interface WeekPanelCallbacks extends PanelShareCallbacks, DeepLinkUtils.DeepLinkCallbacks {
        void setPbWeeklyNavigationHasValidWeekNumber(boolean isValidIntent);
    }

    /**
     * Maps the KPI name and the current business unit (null if none) to a breakdown entry and
     * posts its key.
     */
    public void openKpiBreakdown(String kpi) {
        KpiBreakdownEnum target = KpiBreakdownEnum.from(kpi, BusinessUnitManager.getInstance().getBusinessUnitViewModel() == null ? null : BusinessUnitManager.getInstance().getBusinessUnitViewModel().getBusinessUnit());
        new KpiSelectedEvent(target.getKey()).selfPost();
    }

    public void openFirstKpi() {
        KpiBreakdownEnum target = KpiBreakdownEnum.getFirst(BusinessUnitManager.getInstance().getBusinessUnitViewModel() == null ? null : BusinessUnitManager.getInstance().getBusinessUnitViewModel().getBusinessUnit());
        new KpiSelectedEvent(target.getKey()).selfPost();
    }

    /**
     * Posts the same event as tapping the score, but without the SCITEX_PRESS check or the 500 ms
     * lockout.
     */
    public void openOverAll() {
        new WeekPanelSelectedEvent().selfPost();
    }

    @Override
    protected boolean isPanelRounded() {
        super.isPanelRounded();
        return true;
    }

    /**
     * Takes effect only through readIntent, so it must be called before the next updateViewModel.
     */
    public void updatePbWeekNumber(String pbWeekNumber) {
        this.pbWeekNumberFromNavigation = pbWeekNumber;
    }
}
