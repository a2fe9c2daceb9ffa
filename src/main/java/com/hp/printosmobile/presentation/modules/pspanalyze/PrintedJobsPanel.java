/*
 * Card showing the printed-jobs count of a JobsSummaryViewModel. It also holds a Bundle, set by
 * updateJobsData, that it never reads itself; getJobsBundle returns it to the code that opens the
 * jobs screen. The breakdown link posts a PrintedJobsClickedEvent through a debounce, and
 * handleDeepLink hands this panel and the callback from setCallback to DeepLinkUtils.
 */
package com.hp.printosmobile.presentation.modules.pspanalyze;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.PanelPrintedJobsBinding;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.jobs.JobsSummaryViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.PanelShareCallbacks;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;

/**
 * The number of jobs printed in the period. "See breakdown" opens the jobs screen
 * (PrintedJobsClickedEvent).
 */
public class PrintedJobsPanel extends PrintOSPanelView<JobsSummaryViewModel> {

    /**
     * Null until setCallback is called; handleDeepLink passes it on unchecked.
     */
    private PrintJobsPanelCallback callback;
    /**
     * Null until updateJobsData is called; getJobsBundle may therefore return null.
     */
    private Bundle jobsBundle;
    private PanelPrintedJobsBinding binding;

    public PrintedJobsPanel(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.panel_printed_jobs;
    }

    @Override
    public void bindViews() {
        binding = PanelPrintedJobsBinding.bind(getView());
        // The post is wrapped in HPUIUtils.debounce, keyed on the text view, to guard against
        // repeated taps.
        binding.seeBreakdownTextView.setOnClickListener(v ->
                HPUIUtils.debounce(binding.seeBreakdownTextView, () -> new PrintedJobsClickedEvent().selfPost()));
    }

    public void setCallback(PrintJobsPanelCallback callback) {
        this.callback = callback;
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableString(getContext().getString(R.string.printed_jobs_panel_title));
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    protected boolean isValidViewModel() {
        // Valid as soon as the all-jobs entry exists; its value may still be 0.
        return getViewModel() != null && getViewModel().getAllJobs() != null;
    }

    @Override
    public String getPanelTag() {
        return Panel.PRINTED_JOBS.getDeepLinkTag();
    }

    @Override
    public void updateViewModel(JobsSummaryViewModel viewModel) {
        setViewModel(viewModel);
        if (showEmptyCard(true)) {
            return;
        }
        // The string resource formats the localized count into the panel's sentence.
        binding.printedJobsTextView.setText(getContext().getString(R.string.printed_jobs_panel_count,
                HPLocaleUtils.getLocalizedValue(viewModel.getAllJobs().getValue())));
    }

    /**
     * The jobs bundle (summary and production data) the jobs screen opens with.
     */
    public void updateJobsData(Bundle jobsBundle) {
        this.jobsBundle = jobsBundle;
    }

    public Bundle getJobsBundle() {
        return jobsBundle;
    }

    /**
     * Brings the panel into view when the screen was opened by a link to it.
     */
    public void handleDeepLink() {
        // The last argument is true when the model is not valid, which tells DeepLinkUtils that
        // the panel currently shows its empty card.
        DeepLinkUtils.respondToIntentForPanel(this, callback, !isValidViewModel());
    }

    public interface PrintJobsPanelCallback extends PanelShareCallbacks, DeepLinkUtils.DeepLinkCallbacks {
    }
}
