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
        DAILY("Day", 30), WEEKLY("Week", 16), MONTHLY("Month", 12);

        private final String apiTag;
        private final int apiOffset;

        HistogramResolution(String apiTag, int apiOffset) {
            this.apiTag = apiTag;
            this.apiOffset = apiOffset;
        }

        public String getApiTag() {
            return apiTag;
        }

        /**
         * How many periods of this resolution the print volume report goes back.
         */
        public int getApiOffset() {
            return apiOffset;
        }
    }
}
