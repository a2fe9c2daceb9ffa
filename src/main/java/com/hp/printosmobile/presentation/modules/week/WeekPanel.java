/*
 * Shows a weekly performance card: a list of weeks from the collection view model, each drawn as a
 * date header, a coloured score, a row of KPI tabs and an explanation of the selected KPI. Three
 * indexes hold the shared state: selectedWeek picks the week, selectedGrouping picks which KPI
 * list from that week's map is shown, and selectedKpi picks the tab. updateViewModel stores the
 * model, binds the grouping segments, then jumps to the last week. navigateToNextWeekWithOffset
 * clamps the week index and calls bindWeekData, which redraws the header, the tabs and the score,
 * and selects the first KPI. Clicks are turned into bus events through selfPost, and sharing
 * captures a screenshot with the buttons hidden.
 */
package com.hp.printosmobile.presentation.modules.week;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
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

    /**
     * Top offset in dp; bindViews converts it to pixels and passes it with the content layout to
     * replacePanelContentLayout.
     */
    private static final int NO_INFO_TOP_MARGIN_OFFSET = 20;

    public static final String TAG = WeekPanel.class.getSimpleName();

    /**
     * Joins the share and deep-link callback contracts and adds nothing of its own. The single
     * instance kept in callback receives both share results and deep-link responses.
     */
    public interface WeekPanelCallbacks extends PanelShareCallbacks, DeepLinkUtils.DeepLinkCallbacks {
    };

    /**
     * Stays null until addWeekPanelListener is called. sharePanel and onShareClicked check it
     * before use.
     */
    private WeekPanelCallbacks callback;

    @BindView(R.id.week_panel_share_button)
    View weekPanelShareButton;

    @BindView(R.id.week_content_kpi_explanation)
    KPIExplanationView kpiExplanationView;

    @BindView(R.id.kpi_list)
    RecyclerView kpiList;

    @BindView(R.id.indicator_spacerLeft)
    View indicatorSpacerLeft;

    @BindView(R.id.indicator_container)
    LinearLayout slidingIndicatorView;

    @BindView(R.id.segmented_control)
    View segmentedControl;

    @BindView(R.id.segment_list)
    RecyclerView segmentList;

    @BindView(R.id.segment_indicator_container)
    LinearLayout segmentIndicatorContainer;

    @BindView(R.id.segment_indicator_spacerLeft)
    View segmentIndicatorSpacerLeft;

    @BindView(R.id.week_header)
    TextSwitcher weekHeader;

    @BindView(R.id.week_score_value_text_switcher)
    TextSwitcher weekScoreTextSwitcher;

    @BindView(R.id.week_press_status_warning_indicator)
    View warningSign;

    @BindView(R.id.next_button)
    TextView nextWeekButton;

    @BindView(R.id.previous_button)
    TextView previousWeekButton;

    @BindView(R.id.week_content_layout)
    LinearLayout weekContentLayout;

    /**
     * Index into getViewModel().getWeeks(), with -1 meaning no week yet. getCurrentWeek treats any
     * out-of-range value as no selection. updateViewModel sets it to the last index, and
     * navigateToNextWeekWithOffset moves and clamps it.
     */
    private int selectedWeek = -1;
    /**
     * Key into each week's KPI map. bindGroupingSegments replaces it when the current grouping
     * list does not contain it.
     */
    private KpiExplanationEnum.Grouping selectedGrouping = KpiExplanationEnum.Grouping.DEFAULT;
    /**
     * Index into the current week's KPI list for selectedGrouping. onKpiSelected sets it, and
     * every bound week with KPIs resets it to 0 by selecting its first KPI.
     */
    private int selectedKpi = -1;

    /**
     * A previous-week card neither shows a share button nor reports itself as sharable. Any other
     * card does both.
     */
    public WeekPanel(Context context, boolean isPreviousWeekCard) {
        super(context);
        if (isPreviousWeekCard) {
            setShareButtonVisibility(false);
            setSharable(false);
        } else {
            setShareButtonVisibility(true);
            setSharable(true);
        }
    }

    public WeekPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeekPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindViews() {
        // Binds the annotated fields first, because every later step in this method uses them.
        ButterKnife.bind(this, getView());

        SegmentTabAdapter adapter = new SegmentTabAdapter();
        segmentList.setAdapter(adapter);
        segmentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The list width is known only after layout, so a one-shot listener removes itself and
        // hands the measured width to the adapter once. The adapter divides that width evenly, so
        // 900 px with 3 groupings gives 300 px tabs.
        segmentList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                segmentList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adapter.setListWidth(segmentList.getMeasuredWidth());
            }
        });

        weekPanelShareButton.setOnClickListener(view -> onShareClicked());
        // With post-to-focus enabled, the panel's own share button is hidden. Otherwise it is
        // handed to the base class as shareButton.
        if (hasPostToFocusEnabled()) {
            HPUIUtils.setVisibility(false, weekPanelShareButton);
        } else {
            shareButton = weekPanelShareButton;
        }

        replacePanelContentLayout(weekContentLayout, HPUIUtils.dpToPx(getContext(), NO_INFO_TOP_MARGIN_OFFSET));
        // INVISIBLE keeps the space reserved while there is no data. bindGroupingSegments later
        // switches the segment row to VISIBLE or GONE.
        segmentedControl.setVisibility(View.INVISIBLE);
        weekContentLayout.setVisibility(View.INVISIBLE);
        KpiTabAdapter kpiTabAdapter = new KpiTabAdapter();
        kpiList.setAdapter(kpiTabAdapter);
        kpiList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Same one-shot width measurement as for the segment list, so each KPI tab gets an equal
        // share of the row.
        kpiList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                kpiList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                kpiTabAdapter.setListWidth(kpiList.getMeasuredWidth());
            }
        });

        // A TextSwitcher needs a factory for the two child views it swaps between. Each call
        // inflates a label layout and returns its inner text view.
        weekHeader.setFactory(() -> LayoutInflater.from(getContext()).inflate(R.layout.week_content_header_label, containerView, false)
                .findViewById(R.id.label_text));

        weekScoreTextSwitcher.setFactory(() -> LayoutInflater.from(getContext()).inflate(R.layout.week_content_score_label, containerView, false)
                .findViewById(R.id.label_text));
        // Shows the unknown-value placeholder until a week's score is bound.
        weekScoreTextSwitcher.setCurrentText(getContext().getString(R.string.unknown_value));
        warningSign.setOnClickListener((v) -> onWarningClicked());
        weekScoreTextSwitcher.setOnClickListener((v) -> onWeekScoreClicked());
    }

    /**
     * Posts the current week's press statuses and low-volume flag so the warning details can be
     * shown. Does nothing when no week is selected.
     */
    private void onWarningClicked() {
        WeekViewModel currentWeek = getCurrentWeek();
        if(currentWeek != null) {
            (new StatusWarningIndicatorClickedEvent(currentWeek.getWeekPressStatuses(), currentWeek.isLowPrintVolume())).selfPost();
        }
    }

    /**
     * For the SCITEX_PRESS business unit, taps are ignored while a non-default grouping is shown.
     * Otherwise the switcher is disabled for 500 ms so quick repeated taps post only one
     * WeekPanelSelectedEvent.
     */
    private void onWeekScoreClicked() {
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.SCITEX_PRESS
                && selectedGrouping != KpiExplanationEnum.Grouping.DEFAULT) {
            return;
        }
        weekScoreTextSwitcher.setEnabled(false);
        (new WeekPanelSelectedEvent()).selfPost();
        // The no-argument Handler uses the current thread's looper, so re-enabling happens on the
        // UI thread that handled the click.
        new Handler().postDelayed(() -> weekScoreTextSwitcher.setEnabled(true), 500);
    }

    /**
     * Returns null when there is no model, no week list, or selectedWeek lies outside it, for
     * example -1 before the first update.
     */
    private WeekViewModel getCurrentWeek() {
        if (getViewModel() == null || getViewModel().getWeeks() == null) {
            return null;
        }
        List<WeekViewModel> weeks = getViewModel().getWeeks();
        if (selectedWeek < 0 || selectedWeek >= weeks.size()) {
            return null;
        }
        return weeks.get(selectedWeek);
    }

    /**
     * Resolves the KPI at selectedKpi inside the current week's list for selectedGrouping. Returns
     * null when any link in that chain is missing or the index is out of range.
     */
    private KPIViewModel getCurrentKpi() {
        WeekViewModel currentWeek = getCurrentWeek();
        if (currentWeek == null || currentWeek.getKpiMap() == null) {
            return null;
        }
        List<KPIViewModel> kpis = currentWeek.getKpiMap().get(selectedGrouping);

        if (kpis == null || selectedKpi < 0 || selectedKpi >= kpis.size()) {
            return null;
        }
        return kpis.get(selectedKpi);
    }

    /**
     * Share Callback methods
     */

    @Override
    protected boolean hasSharingButton() {
        // The base result is ignored, so this panel always reports a sharing button.
        super.hasSharingButton();
        return true;
    }

    @Override
    protected void onShareClicked() {
        // Tells the listener which panel asked to share. The capture itself happens in sharePanel.
        super.onShareClicked();
        if (callback != null) {
            callback.onShareButtonClicked(Panel.PERFORMANCE);
        }
    }

    /**
     * Needs both a listener and a selected week, because the share title is built from that week's
     * score and number.
     */
    @Override
    public void sharePanel() {
        if (callback == null) {
            return;
        }

        WeekViewModel model = getCurrentWeek();
        if (model == null) {
            return;
        }

        // The share button is unlocked inside the share-body callback below, or at once when the
        // capture fails.
        lockShareButton(true);
        // Stores the capture to a file and passes its Uri to the listener.
        Bitmap panelScreenshot = getShareableBitmap();
        if (panelScreenshot != null) {
            final Uri imageUri = FileUtils.store(getContext(), panelScreenshot, "PrintOS");

            // The share body arrives asynchronously. The title is filled with the current week's
            // score and week number, and the panel itself is passed along as the sharable object.
            DeepLinkUtils.getShareBody(getContext(), 21, getPanelTag(), null, null, false, shareBody -> {
                callback.onScreenshotCreated(
                        Panel.PERFORMANCE,
                        imageUri,
                        getContext().getString(R.string.share_weekly_panel_title, model.getWeekScore(), model.getWeekNumber()),
                        shareBody,
                        this);
                lockShareButton(false);
            });
        } else {
            lockShareButton(false);
        }
    }

    @Override
    public Bitmap getShareableBitmap() {
        // The share and post-to-focus buttons are hidden just for the capture and shown again
        // right after, so the image shows only the card content.
        setShareButtonVisibility(false);
        setPostToFocusButtonVisibility(false);
        Bitmap screeshot = FileUtils.getScreenShot(this);
        setShareButtonVisibility(true);
        setPostToFocusButtonVisibility(true);

        return screeshot;
    }

    @Override
    public Spannable getTitleSpannable() {
        // An empty title goes with showPanelHeader returning false; this card draws its own week
        // header instead.
        return new SpannableString("");
    }

    @Override
    protected boolean showPanelHeader() {
        // The base result is ignored, so the shared panel header is never shown.
        super.showPanelHeader();
        return false;
    }

    @Override
    public void updateViewModel(WeekCollectionViewModel viewModel) {
        // The header is cleared and the warning hidden before the empty check, so an empty card
        // shows no stale week data.
        setViewModel(viewModel);
        weekHeader.setCurrentText("");
        warningSign.setVisibility(View.GONE);
        // When the empty card is shown, the deep-link request is still answered, with the flag set
        // to true, and nothing else is bound.
        if (showEmptyCard(false)) {
            DeepLinkUtils.respondToIntentForPanel(this, callback, true);
            return;
        }
        // Groupings are bound before the week index is set. With several groupings,
        // onGroupSelected already binds the old index, which clamps to 0 on the first call; the
        // block below then rebinds the last week.
        bindGroupingSegments();

        // start from the last week
        if (viewModel.getWeeks() != null && !viewModel.getWeeks().isEmpty()) {
            // Five weeks give index 4, the newest entry, and offset 0 binds it without moving.
            selectedWeek = viewModel.getWeeks().size() - 1;
            navigateToNextWeekWithOffset(0);
        }

        // Answered only after the data is bound, so a deep link targeting this panel finds the
        // week content in place.
        DeepLinkUtils.respondToIntentForPanel(this, callback, false);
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
     * An offset of 0 rebinds the current week, for example after a grouping change. With 5 weeks
     * and selectedWeek 4, an offset of +1 gives 5, which clamps back to 4 and rebinds week 4.
     */
    public void navigateToNextWeekWithOffset(int weekOffset) {
        if (getViewModel() != null) {
            List<WeekViewModel> weeks = getViewModel().getWeeks();

            if (weeks != null) {
                selectedWeek += weekOffset;
                selectedWeek = Math.max(0, selectedWeek);
                // With an empty list the upper clamp gives -1, so the range check below skips
                // binding.
                selectedWeek = Math.min(weeks.size() - 1, selectedWeek);
                if (selectedWeek >= 0 && selectedWeek < weeks.size()) {
                    // Positive offsets animate to the right; zero and negative offsets animate to
                    // the left.
                    bindWeekData(weeks.get(selectedWeek), weekOffset > 0);
                }
            }
        }
        updateWeekNavigationButtons();

        // Logs weeks counted back from the newest: with 5 weeks, index 4 gives "Week-1" and index
        // 0 gives "Week-5".
        Analytics.sendEvent("week view", String.format("Week-%d", getNumberOfWeek() - selectedWeek));
    }

    private int getNumberOfWeek() {
        return (getViewModel() != null && getViewModel().getWeeks() != null) ?
                getViewModel().getWeeks().size() : 0;
    }

    /**
     * Gives an empty header when either date is missing. Otherwise it formats the localized date
     * range together with the week number.
     */
    private String getWeekHeader(Date fromDate, Date toDate, int weekNumber) {
        if (fromDate == null || toDate == null) {
            return "";
        }
        String date = HPLocaleUtils.getDateRangeString(getContext(), fromDate, toDate);
        return getContext().getString(R.string.week_number_header_format, date, String.valueOf(weekNumber));
    }

    private void bindGroupingSegments() {
        List<KpiExplanationEnum.Grouping> groupingList = KpiExplanationEnum.Grouping.getGroupingList();

        // Keeps the current grouping if it is still offered. Otherwise it falls back to the first
        // grouping, or to DEFAULT when the list is empty.
        if (!groupingList.contains(selectedGrouping)) {
            if (!groupingList.isEmpty()) {
                selectedGrouping = groupingList.get(0);
            } else {
                selectedGrouping = KpiExplanationEnum.Grouping.DEFAULT;
            }
        }

        (new WeekGroupSelectedEvent(getViewModel(), selectedGrouping)).selfPost();
        // With zero or one grouping, the segment row is removed and onGroupSelected is not called,
        // so rebinding the week is left to updateViewModel.
        if (groupingList.size() <= 1) {
            segmentedControl.setVisibility(View.GONE);
            return;
        }
        segmentedControl.setVisibility(View.VISIBLE);
        RecyclerView.Adapter adapter = segmentList.getAdapter();
        if (adapter instanceof SegmentTabAdapter) {
            ((SegmentTabAdapter) adapter).setGroupingList(groupingList);
            // The weight sum equals the tab count, so each indicator slot takes one equal share of
            // the width.
            segmentIndicatorContainer.setWeightSum(adapter.getItemCount());
            if (!groupingList.isEmpty()) {
                // setGroupingList reset the adapter selection to 0, so this restores the kept
                // grouping's index. It moves the indicator, rebinds the week and posts the event a
                // second time.
                onGroupSelected(groupingList.indexOf(selectedGrouping), selectedGrouping);
            }
        }
    }

    private void bindWeekData(WeekViewModel viewModel, boolean isAnimateRight) {
        updateHeader(viewModel, isAnimateRight);

        int calculatedWeekScore = 0;
        RecyclerView.Adapter adapter = kpiList.getAdapter();
        if (adapter instanceof KpiTabAdapter) {
            // A week without a KPI map yields null, which the adapter shows as zero tabs.
            List<KPIViewModel> kpiViewModels = viewModel.getKpiMap() != null ? viewModel.getKpiMap().get(selectedGrouping) : null;
            ((KpiTabAdapter) adapter).setKpiList(kpiViewModels);
            kpiList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(),
                    isAnimateRight ? R.anim.layout_slide_right : R.anim.layout_slide_left));
            kpiList.scheduleLayoutAnimation();
            // With no KPIs the weight sum is 0 and onKpiSelected is skipped, so the explanation
            // view keeps the KPI it showed before.
            slidingIndicatorView.setWeightSum(adapter.getItemCount());
            if (kpiViewModels != null && !kpiViewModels.isEmpty()) {
                // The sum is used only for SCITEX_PRESS; scores of 20, 30 and 25 show 75.
                for (KPIViewModel kpiViewModel : kpiViewModels) {
                    calculatedWeekScore += kpiViewModel.getScore();
                }
                // Every bound week starts on its first KPI tab, which also resets selectedKpi to
                // 0.
                onKpiSelected(0, kpiViewModels.get(0), isAnimateRight);
            }
        }

        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.SCITEX_PRESS) {
            setWeekScore(calculatedWeekScore, R.color.hp_black, viewModel.isLowPrintVolume(), isAnimateRight);
        } else {
            // Other business units show the week's own score, coloured by its performance state,
            // or the EMPTY state colour when performance is null.
            setWeekScore(viewModel.getWeekScore(), viewModel.getPerformance() == null ? KPIScoreStateEnum.EMPTY.getColorId() : viewModel.getPerformance().getColorId(), viewModel.isLowPrintVolume(), isAnimateRight);
        }
    }

    private void updateHeader(WeekViewModel viewModel, boolean isAnimateForward) {
        // The header always drops down, whatever the direction; only the score and the tabs slide
        // sideways.
        Animation dropDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.drop_down);
        Animation dropDownExitAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.exit_down);
        weekHeader.setInAnimation(dropDownAnimation);
        weekHeader.setOutAnimation(dropDownExitAnimation);
        String headerText = getWeekHeader(viewModel.fromDate, viewModel.toDate, viewModel.getWeekNumber());
        weekHeader.setText(headerText);
        List<WeekViewModel.WeekPressStatus> weekPressStatuses = viewModel.getWeekPressStatuses();

        // The warning sign shows when any press status is not READY, or when print volume is low.
        // The loop stops at the first status that is not READY.
        boolean isWarnings = false;
        if (weekPressStatuses != null) {
            for (WeekViewModel.WeekPressStatus weekPressStatus : weekPressStatuses) {
                if (weekPressStatus.getWeeklyPressStatusEnum() != WeekViewModel.WeekPressStatus.WeeklyPressStatusEnum.READY) {
                    isWarnings = true;
                    break;
                }
            }
        }

        HPUIUtils.setVisibility(isWarnings || viewModel.isLowPrintVolume(), warningSign);
    }

    /**
     * Moving forward slides the new score in from the right and the old one out to the left;
     * moving back does the opposite.
     */
    private void setWeekScore(int weekScore, int color, boolean isLowPrintVolume, boolean isAnimateRight) {
        Animation slideInAnimation = AnimationUtils.loadAnimation(
                getContext(),
                isAnimateRight ? R.anim.text_change_slide_in_right : R.anim.text_change_slide_in_left);
        Animation slideOutAnimation = AnimationUtils.loadAnimation(
                getContext(),
                isAnimateRight ? R.anim.text_change_slide_out_left : R.anim.text_change_slide_out_right);

        weekScoreTextSwitcher.setInAnimation(slideInAnimation);
        weekScoreTextSwitcher.setOutAnimation(slideOutAnimation);

        String text = HPLocaleUtils.getLocalizedValue(weekScore);
        // Low print volume overrides the passed colour with c204.
        final int colorId = isLowPrintVolume ? R.color.c204 : color;

        int argbColor = ContextCompat.getColor(getContext(), colorId);
        Spannable spannable = new SpannableString(text);
        // The colour span covers the whole localized text.
        spannable.setSpan(new ForegroundColorSpan(argbColor), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        weekScoreTextSwitcher.setText(spannable);
    }

    /**
     * The left spacer's weight equals the tab index, which pushes the indicator past that many
     * slots. With 3 groupings and index 2, the spacer takes 2 of the 3 weight units and the
     * indicator sits in the last slot. ChangeBounds animates the move over 200 ms.
     */
    private void onGroupSelected(int groupingIndex, KpiExplanationEnum.Grouping grouping) {
        selectedGrouping = grouping;
        TransitionManager.beginDelayedTransition(segmentIndicatorContainer, new ChangeBounds().setDuration(200));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) segmentIndicatorSpacerLeft.getLayoutParams();
        params.weight = groupingIndex;
        segmentIndicatorSpacerLeft.setLayoutParams(params);
        RecyclerView.Adapter adapter = segmentList.getAdapter();
        if (adapter instanceof SegmentTabAdapter) {
            ((SegmentTabAdapter) adapter).setSelectedIndex(groupingIndex);
        }
        // Rebinds the same week so its KPI list is reloaded from the map under the new grouping.
        navigateToNextWeekWithOffset(0);
        (new WeekGroupSelectedEvent(getViewModel(), selectedGrouping)).selfPost();
    }

    /**
     * Positions the KPI indicator with the same spacer-weight scheme used for groupings, then
     * shows the KPI's explanation with a slide matching the direction of the move.
     */
    private void onKpiSelected(int kpiIndex, KPIViewModel kpiViewModel, boolean isAnimateRight) {
        selectedKpi = kpiIndex;
        TransitionManager.beginDelayedTransition(slidingIndicatorView, new ChangeBounds().setDuration(200));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorSpacerLeft.getLayoutParams();
        params.weight = kpiIndex;
        indicatorSpacerLeft.setLayoutParams(params);
        RecyclerView.Adapter adapter = kpiList.getAdapter();
        if (adapter instanceof KpiTabAdapter) {
            ((KpiTabAdapter) adapter).setSelectedIndex(kpiIndex);
        }
        displayKpi(kpiViewModel);
        kpiExplanationView.getKpiContentView().setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(),
                isAnimateRight ? R.anim.layout_slide_right : R.anim.layout_slide_left));
        kpiExplanationView.getKpiContentView().scheduleLayoutAnimation();
        // Logs the name of each KPI that gets shown, including the first KPI selected
        // automatically when a week is bound.
        Analytics.sendEvent("weekly panel kpi change", kpiViewModel.getName());
    }

    private void displayKpi(KPIViewModel kpiViewModel) {
        kpiExplanationView.setViewModel(kpiViewModel);
    }

    /**
     * Lays out the grouping tabs at equal widths. selectedIndex is used only by the click listener
     * to ignore taps on the current tab; setSelectedIndex does not rebind because the tab views do
     * not depend on it.
     */
    class SegmentTabAdapter extends RecyclerView.Adapter<SegmentTabAdapter.SegmentTabViewHolder> {

        private List<KpiExplanationEnum.Grouping> groupingList;
        private int selectedIndex = 0;
        private int listWidth = 0;

        void setGroupingList(List<KpiExplanationEnum.Grouping> groupingList) {
            this.groupingList = groupingList;
            // Replacing the list resets the selection to the first tab, until bindGroupingSegments
            // selects the kept grouping.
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
        public SegmentTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SegmentTabViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.week_content_segment_tab, parent, false));
        }

        @Override
        public void onBindViewHolder(SegmentTabViewHolder holder, int position) {
            KpiExplanationEnum.Grouping grouping = groupingList.get(position);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Integer division, so 1000 px across 3 tabs gives 333 px each. Until the width is
            // measured, listWidth is 0.
            layoutParams.width = listWidth / getItemCount();
            holder.itemView.setLayoutParams(layoutParams);
            holder.name.setText(grouping.getName());

            // The holder keeps its position and grouping so its click listener can report them
            // without asking the adapter.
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

                itemView.setOnClickListener((v) -> {
                    // Taps on the already selected tab, or on a holder that has not been bound
                    // yet, are ignored.
                    if (position != selectedIndex && grouping != null) {
                        onGroupSelected(position, grouping);
                    }
                });
            }
        }
    }

    /**
     * Same equal-width tab scheme as SegmentTabAdapter, applied to the KPI list of the current
     * week and grouping.
     */
    class KpiTabAdapter extends RecyclerView.Adapter<KpiTabAdapter.KpiTabViewHolder> {

        private List<KPIViewModel> kpiList;
        private int selectedIndex = 0;
        private int listWidth = 0;

        void setKpiList(List<KPIViewModel> kpiList) {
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
            return new KpiTabViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.week_content_kpi_tab, parent, false));
        }

        @Override
        public void onBindViewHolder(KpiTabViewHolder holder, int position) {
            KPIViewModel viewModel = kpiList.get(position);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = listWidth / getItemCount();
            holder.itemView.setLayoutParams(layoutParams);
            holder.kpiIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), viewModel.getKpiDrawable()));
            // CONSUMABLES shows the unknown placeholder in black instead of a score. Other KPIs
            // show their localized score in their score-state colour.
            holder.kpiScore.setText(viewModel.getKpiEnum() == KpiExplanationEnum.CONSUMABLES ? PrintOSApplication.getAppContext().getString(R.string.unknown_value) : HPLocaleUtils.getLocalizedValue(viewModel.getScore()));
            holder.kpiScore.setTextColor(ContextCompat.getColor(getContext(), viewModel.getKpiEnum() == KpiExplanationEnum.CONSUMABLES ? R.color.hp_black : viewModel.getScoreState().getColorId()));
            holder.position = position;
            holder.kpiViewModel = viewModel;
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

                itemView.setOnClickListener((v) -> {
                    if (position != selectedIndex && kpiViewModel != null) {
                        // Animates to the right when the tapped tab lies right of the current one,
                        // which matches the week navigation convention.
                        boolean isAnimateRight = selectedIndex < position;
                        onKpiSelected(position, kpiViewModel, isAnimateRight);
                    }
                });
            }
        }
    }

    /**
     * Updates the previous / next week button labels and shows the buttons after a short delay.
     */
    private void updateWeekNavigationButtons() {
        // Both buttons are disabled at once and re-enabled 300 ms later, so taps during the week
        // transition are dropped.
        previousWeekButton.setEnabled(false);
        nextWeekButton.setEnabled(false);

            if (selectedWeek > 0) {
                // The label carries the neighbouring week's number, taken from the week list after
                // clamping.
                previousWeekButton.setText(getContext().getString(
                        R.string.week_panel_week_number, HPLocaleUtils.getLocalizedValue(getNavigationWeekNumber(-1))
                ));
            }
            if (selectedWeek < getNumberOfWeek()) {
                nextWeekButton.setText(getContext().getString(
                        R.string.week_panel_week_number, HPLocaleUtils.getLocalizedValue(getNavigationWeekNumber(1))
                ));
            }

        new Handler().postDelayed(() -> {
            // Previous shows only past the first week, and next only before the last one.
            // INVISIBLE keeps the row's layout steady.
            previousWeekButton.setVisibility(selectedWeek > 0 ? View.VISIBLE : View.INVISIBLE);
            nextWeekButton.setVisibility(selectedWeek < getNumberOfWeek() - 1 ? View.VISIBLE : View.INVISIBLE);
            previousWeekButton.setEnabled(true);
            nextWeekButton.setEnabled(true);
        }, 300);
    }

    /**
     * Returns the number of the week according to the offset (prev, next)
     */
    private int getNavigationWeekNumber(int offset) {
        // The clamp means that at the first week an offset of -1 yields index 0, which is the
        // current week's own number. It returns -1 when the model or its week list is missing.
        int weekNumber = -1; // default as none
        if (getViewModel() != null && getViewModel().getWeeks() != null) {
            // adding offset to move previous / next, clamped to the list bounds
            int selectedWeekWithOffset = selectedWeek + offset;
            selectedWeekWithOffset = Math.max(0, selectedWeekWithOffset);
            selectedWeekWithOffset = Math.min(getViewModel().getWeeks().size() - 1, selectedWeekWithOffset);
            weekNumber = (getViewModel() != null && getViewModel().getWeeks() != null) ?
                    getViewModel().getWeeks().get(selectedWeekWithOffset).getWeekNumber() : -1;
        }
        return weekNumber;
    }

    @Override
    protected boolean isValidViewModel() {
        // Valid only with at least one week in the list.
        return getViewModel() != null && getViewModel().getWeeks() != null && !getViewModel().getWeeks().isEmpty();
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    public void addWeekPanelListener(WeekPanelCallbacks callback) {
        // Replaces any earlier listener, since only one is kept.
        this.callback = callback;
    }

    @Override
    public int getContentView() {
        return R.layout.week_content;
    }

    @Override
    public String getShareAction() {
        // A fixed label for the share action, independent of the week shown.
        return "Weekly PB Score";
    }

    @Override
    public boolean hasShadow() {
        return true;
    }

    @Override
    public String getPanelTag() {
        // Uses the same PERFORMANCE panel value that onShareClicked and sharePanel report, so deep
        // links and shares refer to one panel identity.
        return Panel.PERFORMANCE.getDeepLinkTag();
    }

    public void openKpiBreakdown(String kpiName) {
        // Maps the KPI name to a breakdown entry for the current business unit, or for null when
        // there is none, and posts its key.
        KpiBreakdownEnum kpi = KpiBreakdownEnum.from(kpiName, BusinessUnitManager.getInstance().getBusinessUnitViewModel() == null ? null : BusinessUnitManager.getInstance().getBusinessUnitViewModel().getBusinessUnit());
        (new KpiSelectedEvent(kpi.getKey())).selfPost();
    }

    public void openFirstKpi() {
        // Same as openKpiBreakdown, but takes the first breakdown entry for the business unit.
        KpiBreakdownEnum kpi = KpiBreakdownEnum.getFirst(BusinessUnitManager.getInstance().getBusinessUnitViewModel() == null ? null : BusinessUnitManager.getInstance().getBusinessUnitViewModel().getBusinessUnit());
        (new KpiSelectedEvent(kpi.getKey())).selfPost();
    }

    /**
     * Posts the same event as tapping the score, but without the SCITEX_PRESS check or the 500 ms
     * lock.
     */
    public void openOverAll() {
        (new WeekPanelSelectedEvent()).selfPost();
    }

    @Override
    protected boolean isPanelRounded() {
        // The base result is ignored, so this panel is always drawn rounded.
        super.isPanelRounded();
        return true;
    }
}
