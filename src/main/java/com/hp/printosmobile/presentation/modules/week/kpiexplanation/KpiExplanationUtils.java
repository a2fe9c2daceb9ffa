/*
 * Turns a scorable of the weekly report into a KpiExplanationViewModel and draws its score on the
 * explanation's bar. The three public parse methods differ only in the business unit they pass,
 * and that unit decides which KpiExplanationEnum the scorable and its items match. Parsing fills
 * up to three property sections from the first items and collects a child for every item that
 * names a known KPI. displayKpiProgress then reads the score and limit set during parsing.
 */
package com.hp.printosmobile.presentation.modules.week.kpiexplanation;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.WeekData;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.ui.widgets.HPDrawableBasedProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the explanation of a weekly KPI from the report's scorable and shows its score on the
 * explanation's bar.
 */
public class KpiExplanationUtils {

    /**
     * One section per setter on the view model: section 1, 2 and 3.
     */
    private static final int MAX_SECTIONS = 3;

    private KpiExplanationUtils() {
    }

    /**
     * The business unit passed on decides which KPI keys the scorable's name and item names can
     * match, since some keys are shared between units.
     */
    public static KpiExplanationViewModel parseKpiExplanationItemForIndigo(WeekData.Scorable scorable, Context context, int maxScore) {
        return parseKpiExplanationItem(scorable, context, maxScore, BusinessUnitEnum.INDIGO_PRESS);
    }

    public static KpiExplanationViewModel parseKpiExplanationItemForLatex(WeekData.Scorable scorable, Context context, int maxScore) {
        return parseKpiExplanationItem(scorable, context, maxScore, BusinessUnitEnum.LATEX_PRINTER);
    }

    public static KpiExplanationViewModel parseKpiExplanationItemForScitex(WeekData.Scorable scorable, Context context, int maxScore) {
        return parseKpiExplanationItem(scorable, context, maxScore, BusinessUnitEnum.SCITEX_PRESS);
    }

    /**
     * A scorable without explanation items has no explanation (null). Each of its first three
     * items fills one section with its properties; an item named after a KPI of the business unit
     * is also a sub-KPI (child) of the explanation.
     */
    private static KpiExplanationViewModel parseKpiExplanationItem(WeekData.Scorable scorable, Context context, int maxScore,
                                                                   BusinessUnitEnum businessUnitEnum) {
        // A missing scorable, or one with a null or empty item list, gives null instead of a view
        // model, so callers must handle null.
        if (scorable == null || scorable.getKpiExplanationItems() == null || scorable.getKpiExplanationItems().isEmpty()) {
            return null;
        }
        KpiExplanationViewModel viewModel = new KpiExplanationViewModel();
        // The result is UNKNOWN when the scorable's name is not a key of this business unit. The
        // score, limit and text are still filled.
        viewModel.setKpiExplanationEnum(KpiExplanationEnum.from(context, scorable.getName(), businessUnitEnum));
        viewModel.setScore(scorable.getScore());
        viewModel.setLimit(maxScore);
        viewModel.setDescriptionText(scorable.getCustomText());

        List<KpiExplanationViewModel> children = new ArrayList<>();
        List<List<KpiExplanationViewModel.Property>> sections = new ArrayList<>();
        String section3Name = null;
        for (WeekData.KpiExplanationItem item : scorable.getKpiExplanationItems()) {
            // Null items are skipped entirely. They neither become children nor take up a section.
            if (item == null) {
                continue;
            }
            // Children are gathered from every item, including those after the third, which give
            // no section.
            KpiExplanationEnum childEnum = KpiExplanationEnum.from(context, item.getName(), businessUnitEnum);
            if (childEnum != KpiExplanationEnum.UNKNOWN) {
                KpiExplanationViewModel child = new KpiExplanationViewModel();
                child.setKpiExplanationEnum(childEnum);
                children.add(child);
            }
            // Items past the third are still checked for children but add no section. For example,
            // five items whose fourth and fifth name KPIs give three sections and two children.
            if (sections.size() < MAX_SECTIONS) {
                List<KpiExplanationViewModel.Property> properties = new ArrayList<>();
                // An item without properties still takes up a section, as an empty list.
                if (item.getProperties() != null) {
                    for (WeekData.Property property : item.getProperties()) {
                        properties.add(new KpiExplanationViewModel.Property(
                                HPLocaleUtils.getDecimalString(property.getValue(), true, 1), property.getName()));
                    }
                }
                // When two sections already exist, this item becomes the third, so its name is
                // kept as the third section's description.
                if (sections.size() == 2) {
                    section3Name = item.getName();
                }
                sections.add(properties);
            }
        }
        viewModel.setChildren(children);
        // Sections that were never filled are set to null rather than to an empty list. The
        // properties adapter shows null as zero rows.
        viewModel.setSection1Properties(sections.size() > 0 ? sections.get(0) : null);
        viewModel.setSection2Properties(sections.size() > 1 ? sections.get(1) : null);
        viewModel.setSection3Properties(sections.size() > 2 ? sections.get(2) : null);
        if (sections.size() > 2) {
            viewModel.setSection3DescriptionText(section3Name);
        }
        return viewModel;
    }

    /**
     * Shows the score against the limit on the bar: the rounded score above it, 0 and the limit
     * at its ends.
     */
    public static void displayKpiProgress(KpiExplanationViewModel viewModel, HPDrawableBasedProgressBar progressBar, TextView kpiScore) {
        if (viewModel == null || progressBar == null) {
            return;
        }
        // The score is rounded to the nearest whole number for both the bar and the labels, so 7.5
        // becomes 8 and 7.4 becomes 7.
        int score = (int) Math.round(viewModel.getScore());
        int limit = viewModel.getLimit();
        // The bar is looked up inside the widget. If no ProgressBar is found there, the bar is
        // left as it is, but the labels are still set.
        View bar = progressBar.findViewById(R.id.progress_bar);
        if (bar instanceof ProgressBar) {
            ((ProgressBar) bar).setMax(Math.max(limit, 1));
            ((ProgressBar) bar).setProgress(Math.max(0, Math.min(score, limit)));
        }
        setText(progressBar, R.id.actual_score_text_view, HPLocaleUtils.getLocalizedValue(score));
        setText(progressBar, R.id.min_value_text_view, HPLocaleUtils.getLocalizedValue(0));
        setText(progressBar, R.id.max_value_text_view, HPLocaleUtils.getLocalizedValue(limit));
        // The separate score view is optional. The bar labels are set either way.
        if (kpiScore != null) {
            kpiScore.setText(HPLocaleUtils.getLocalizedValue(score));
        }
    }

    /**
     * A missing view, or one that is not a TextView, is skipped without an error.
     */
    private static void setText(View parent, int id, String text) {
        View view = parent.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
