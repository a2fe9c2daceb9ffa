package com.hp.printosmobile.presentation.modules.today.histogrambreakdown;

import androidx.fragment.app.Fragment;

/**
 * The print-volume breakdown screen's root. Its resolution is the period one bar covers.
 */
public class HistogramBreakDownRootFragment extends Fragment {

    /**
     * The period of one histogram bar, with the name the reports API takes for it.
     */
    public enum HistogramResolution {
        DAILY("Day"), WEEKLY("Week"), MONTHLY("Month");

        private final String apiTag;

        HistogramResolution(String apiTag) {
            this.apiTag = apiTag;
        }

        public String getApiTag() {
            return apiTag;
        }
    }
}
