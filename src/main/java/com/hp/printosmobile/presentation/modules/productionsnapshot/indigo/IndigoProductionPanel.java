/*
 * Home-screen card for Indigo presses. updateViewModel fills a plural-aware count of presses
 * printing now and rebuilds the queued and completed cells through
 * JobsPrintAttemptSummaryViewHolder. The cell listeners set in bindViews open nothing themselves;
 * they post an IndigoProductionPanelJobClickEvent for the matching job type, and whatever receives
 * that event decides what to show.
 */
package com.hp.printosmobile.presentation.modules.productionsnapshot.indigo;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.jobs.printattempts.JobsPrintAttemptSummaryViewHolder;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.events.IndigoProductionPanelJobClickEvent;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;

import butterknife.BindView;

/**
 * The Indigo production snapshot of the home screen: how many presses print now, the jobs in
 * the queue and the jobs completed today (or this shift). A click on the queued or completed
 * cell asks the home screen to open that job list.
 */
public class IndigoProductionPanel extends PrintOSPanelView<ProductionViewModel> {

    public static final String TAG = IndigoProductionPanel.class.getSimpleName();

    /**
     * Injected through ButterKnife annotations; bindViews expects queuedCell and completedCell to
     * be injected already.
     */
    @BindView(R.id.production_snapshot_content)
    View productionSnapshotContent;
    @BindView(R.id.number_of_printing_presses)
    TextView numberOfPrintingPressesTextView;
    @BindView(R.id.queued)
    View queuedCell;
    @BindView(R.id.completed)
    View completedCell;

    public IndigoProductionPanel(Context context) {
        super(context);
    }

    public IndigoProductionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndigoProductionPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getContentView() {
        return R.layout.production_snapshot_content_indigo;
    }

    @Override
    public void bindViews() {
        // The listeners are attached once. Later updates rewrite only the cells' contents, so the
        // listeners survive them.
        queuedCell.setOnClickListener(v -> IndigoProductionPanelJobClickEvent
                .getHomeFragmentEvent(DeviceViewModel.JobType.QUEUED).selfPost());
        completedCell.setOnClickListener(v -> IndigoProductionPanelJobClickEvent
                .getHomeFragmentEvent(DeviceViewModel.JobType.COMPLETED).selfPost());
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableStringBuilder(getContext().getString(R.string.production_snapshot_title));
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    public String getPanelTag() {
        return Panel.INDIGO_PRODUCTION.getDeepLinkTag();
    }

    @Override
    public void updateViewModel(ProductionViewModel viewModel) {
        setViewModel(viewModel);
        hideLoading();
        // An empty card leaves the cells as they were.
        if (showEmptyCard(true)) {
            return;
        }
        // The plural form is chosen from the raw count, while the displayed number is localized. A
        // count of 1 picks the singular text, and 3 picks the plural.
        numberOfPrintingPressesTextView.setText(getResources().getQuantityString(R.plurals.production_snapshot_printing_presses,
                viewModel.getNumberOfCurrentlyPrintingPresses(), HPLocaleUtils.getLocalizedValue(viewModel.getNumberOfCurrentlyPrintingPresses())));
        // A new holder wraps the existing cell views on every update, so nothing is kept from one
        // update to the next.
        new JobsPrintAttemptSummaryViewHolder(queuedCell)
                .setLabelIcon(R.string.production_snapshot_queued, R.drawable.ic_jobs_queued)
                .setMsg1(R.string.production_snapshot_jobs_count, HPLocaleUtils.getLocalizedValue(viewModel.getJobsInQueue()));
        new JobsPrintAttemptSummaryViewHolder(completedCell)
                .setLabelIcon(R.string.production_snapshot_completed, R.drawable.ic_jobs_completed)
                .setMsg1(R.string.production_snapshot_jobs_count, HPLocaleUtils.getLocalizedValue(viewModel.getJobsCompleted()));
    }

    @Override
    public boolean hasShadow() {
        return true;
    }
}
