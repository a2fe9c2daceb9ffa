/*
 * Builds the body text of the Scitex jobs help tooltip and shows it in an HPDialog with a title
 * and an OK button. Each enum constant, in declaration order, supplies one string resource that
 * becomes a paragraph. A LeadingMarginSpan indents the paragraph, and section entries are indented
 * further than main points. A running offset tracks where each paragraph starts, so every span
 * covers exactly that paragraph's text.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

import android.text.SpannableStringBuilder;
import android.text.style.LeadingMarginSpan;
import android.view.Gravity;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

public class ScitexJobsInfoTooltipUtils {

    private static final int POINT_PADDING_START = 26;
    private static final int SECTION_PADDING_START = 50;
    private static final int SECTION_PADDING_START_LINE_1 = 30;

    public static void displayJobsInfoTooltip(BaseActivity baseActivity) {
        // Offset in content where the current paragraph's text begins.
        int totalStringLength = 0;
        ScitexJobsInfoTooltip[] tooltipsValues = ScitexJobsInfoTooltip.values();

        SpannableStringBuilder content = new SpannableStringBuilder();

        for (ScitexJobsInfoTooltip tooltipsValue : tooltipsValues) {
            boolean isSection = tooltipsValue.isSection();
            String currentLine = baseActivity.getString(tooltipsValue.tooltipResourceId);
            // Each paragraph gets a blank line after it, except the last, which ends with a single
            // newline. The text is passed as a format argument, so a % inside it is not read as a
            // format specifier.
            content.append(String.format("%s\n" + (tooltipsValue == tooltipsValues[tooltipsValues.length - 1] ? "" : "\n"), currentLine));
            // The span covers only the paragraph text, not its trailing newlines. For example, a
            // 10-character first line spans 0 to 10, content then has length 12, and the next span
            // starts at 12.
            content.setSpan(new LeadingMarginSpan.Standard(HPUIUtils.dpToPx(baseActivity, isSection ? SECTION_PADDING_START_LINE_1 : 0), HPUIUtils.dpToPx(baseActivity, isSection ? SECTION_PADDING_START : POINT_PADDING_START)), totalStringLength, totalStringLength + currentLine.length(), 0);
            // Next line starts after the appended text, including its line breaks
            totalStringLength = content.length();
        }
        HPDialog.Builder.create().setTitle(baseActivity.getString(R.string.jobs_tooltip_title)).setBody(content).setBodyGravity(Gravity.START).setPositiveButton(baseActivity.getString(R.string.jobs_tooltip_ok), null).build().show(baseActivity.getSupportFragmentManager());
    }

    /**
     * Declaration order is display order; isSection chooses the deeper indentation in
     * displayJobsInfoTooltip.
     */
    public enum ScitexJobsInfoTooltip {

        FIRST(R.string.scitex_jobs_tooltip_first_point, false),
        SECOND(R.string.scitex_jobs_tooltip_second_point, false),
        THIRD(R.string.scitex_jobs_tooltip_third_point, false),
        FOURTH(R.string.scitex_jobs_tooltip_forth_point, false),
        FOURTH_A(R.string.scitex_jobs_tooltip_forth_point_a_section, true),
        FOURTH_B(R.string.scitex_jobs_tooltip_forth_point_b_section, true),
        FIFTH(R.string.scitex_jobs_tooltip_fifth_point, false),
        FIFTH_A(R.string.scitex_jobs_tooltip_fifth_point_a_section, true),
        FIFTH_B(R.string.scitex_jobs_tooltip_fifth_point_b_section, true);


        private final int tooltipResourceId;
        private final boolean isSection;

        ScitexJobsInfoTooltip(int resourceId, boolean isSection) {
            this.tooltipResourceId = resourceId;
            this.isSection = isSection;
        }

        public int getTooltipResourceId() {
            return this.tooltipResourceId;
        }

        public boolean isSection() {
            return this.isSection;
        }
    }
}
