/*
 * Shows the explanation panel for one KPI: its name, a score over a maximum, a progress bar, three
 * property lists, a description, a sub-KPI label, a tooltip and a hyperlink. setViewModel stores
 * the model and picks one of three layouts, based on whether an explanation model exists, whether
 * its enum is UNKNOWN and how many children it has. setLayoutType sets the visibility of each view
 * first, and then either only the name and score or the full explanation is filled in. The click
 * handlers use the stored model to post a KpiSelectedEvent or a KpiExplanationDialogEvent, or to
 * open a tooltip dialog. Each handler disables its button for 500 ms so that quick repeated taps
 * do nothing. init inflates and binds every view, so it runs in all three constructors before any
 * setter can be called.
 */
package com.hp.printosmobile.presentation.modules.week.kpiexplanation;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.kpiview.KPIViewModel;
import com.hp.printosmobile.presentation.modules.week.events.KpiExplanationDialogEvent;
import com.hp.printosmobile.presentation.modules.week.events.KpiSelectedEvent;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.common.HPView;
import com.hp.printosmobilelib.ui.widgets.HPDrawableBasedProgressBar;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

import java.util.ArrayList;
import java.util.List;

public class KPIExplanationView extends FrameLayout implements HPView<KPIViewModel> {

    /**
     * Formats the maximum as a slash followed by the value, so a limit of 100 is shown as "/100"
     * next to the score.
     */
    private static final String DENOMINATOR_STRING = "/%s";
    private static final String SCORE_FORMAT = "%.1f";
    /**
     * Layout types chosen in setViewModel and applied in setLayoutType: EMPTY shows only name and
     * score, SINGLE_KPI shows property lists, AGGREGATE_KPI shows the sub-KPI drill-down.
     */
    public static final int EMPTY = 0;
    public static final int SINGLE_KPI = 1;
    public static final int AGGREGATE_KPI = 2;

    @IntDef(value = {EMPTY, SINGLE_KPI, AGGREGATE_KPI})
    public @interface TYPE {
    }

    @BindView(R.id.kpi_explanation_root)
    ViewGroup kpiExplanationRoot;
    @BindView(R.id.kpi_name_text_view)
    TextView kpiName;
    @BindView(R.id.score_nominator_text_view)
    TextView kpiScore;
    @BindView(R.id.score_denominator_text_view)
    TextView kpiMaxScore;
    @BindView(R.id.description_text_view)
    TextView descriptionTextView;
    @BindView(R.id.description_text_view_section3)
    TextView descriptionTextViewSection3;
    @BindView(R.id.properties_recycler_view_section1)
    RecyclerView kpiPropertyListSection1;
    @BindView(R.id.properties_recycler_view_section2)
    RecyclerView kpiPropertyListSection2;
    @BindView(R.id.properties_recycler_view_section3)
    RecyclerView kpiPropertyListSection3;
    @BindView(R.id.kpi_progress_bar)
    HPDrawableBasedProgressBar kpiProgress;
    @BindView(R.id.properties_explanation_button)
    View propertiesExplanationButton;
    @BindView(R.id.drill_down_buttons)
    View drillDownButtons;
    @BindView(R.id.sub_kpi_drill_down)
    TextView subKpiDrillDown;
    @BindView(R.id.tooltip_button)
    View tooltipButton;
    @BindView(R.id.no_information_text)
    View noInformationToDisplay;
    @BindView(R.id.hyper_link_text_view)
    TextView hyperLinkTextView;

    @BindView(R.id.explanation_button_label)
    TextView explanationButtonLabel;

    @BindView(R.id.explanation_button_image)
    View explanationButtonImage;

    @BindView(R.id.explanation_button)
    View explanationButton;

    @BindColor(R.color.hp_black)
    int hpBlack;

    /**
     * Set by setViewModel; while it is null the click handlers post no events and open no dialog,
     * but still disable and re-enable their buttons.
     */
    private KPIViewModel boundModel;

    public KPIExplanationView(Context context) {
        super(context);
        init();
    }

    public KPIExplanationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KPIExplanationView(Context context, AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Binding has to follow inflation, because the views are looked up by id inside the inflated
     * layout. Each list gets its own adapter here, and displayProperties later fetches that
     * adapter and fills it.
     */
    private void init() {
        inflate(getContext(), R.layout.view_kpi_explanation, this);
        ButterKnife.bind(this, this);

        kpiPropertyListSection1.setAdapter(new KPIExplanationPropertiesAdapter());
        kpiPropertyListSection1.setHasFixedSize(true);

        kpiPropertyListSection2.setAdapter(new KPIExplanationPropertiesAdapter());
        kpiPropertyListSection2.setHasFixedSize(true);

        kpiPropertyListSection3.setAdapter(new KPIExplanationPropertiesAdapter());
        kpiPropertyListSection3.setHasFixedSize(true);

        explanationButton.setOnClickListener(view -> diveIntoKpi());

        propertiesExplanationButton.setOnClickListener(view -> diveIntoKpi());

        subKpiDrillDown.setOnClickListener(view -> displaySubKpi());

        tooltipButton.setOnClickListener(view -> displayTooltip());

        //force measure explanation button label to break between the two lines properly
        explanationButton.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed on its first call, so the label width is set
                        // only once. Measured widths are known only after the first layout pass: a
                        // 300 px button with a 60 px image gives the label a maximum width of 240
                        // px, so its text wraps before the image.
                        explanationButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int buttonWidth = explanationButton.getMeasuredWidth();
                        int imageWidth = explanationButtonImage.getMeasuredWidth();
                        int labelWidth = buttonWidth - imageWidth;
                        explanationButtonLabel.setMaxWidth(labelWidth);
                    }
                });
    }

    /**
     * Both explanation buttons lead here and are disabled together, so a double tap posts at most
     * one KpiSelectedEvent. They are enabled again after 500 ms through a Handler on the current
     * thread's looper, which is the UI thread for clicks.
     */
    private void diveIntoKpi() {
        explanationButtonImage.performClick();
        explanationButton.setEnabled(false);
        propertiesExplanationButton.setEnabled(false);
        if(boundModel != null) {
            String kpiName = boundModel.getName();
            KpiSelectedEvent kpiSelectedEvent = new KpiSelectedEvent(kpiName);
            kpiSelectedEvent.selfPost();
        }
        new Handler().postDelayed(() -> {
            explanationButton.setEnabled(true);
            propertiesExplanationButton.setEnabled(true);
        }, 500);
    }

    /**
     * Wraps the bound model in a one-element list and opens it at index 0; the button is
     * re-enabled after 500 ms even when no model is bound.
     */
    private void displaySubKpi() {
        subKpiDrillDown.setEnabled(false);
        if (boundModel != null) {
            List<KPIViewModel> list = new ArrayList<>();
            list.add(boundModel);
            new KpiExplanationDialogEvent(list, 0).selfPost();
        }
        new Handler().postDelayed(() -> subKpiDrillDown.setEnabled(true), 500);
    }

    private void displayTooltip() {
        tooltipButton.setEnabled(false);
        Context context = getContext();
        // The dialog needs the support fragment manager, so it is shown only when the context is
        // an AppCompatActivity and the model has an enum that can provide the tooltip text.
        if (boundModel != null && boundModel.getKpiEnum() != null && context instanceof AppCompatActivity) {
            HPDialog hpDialog = HPDialog.Builder.create()
                    .setBody(boundModel.getKpiEnum().getTooltip())
                    .setBodyGravity(Gravity.CENTER)
                    .setPositiveButton(getContext().getString(R.string.dialog_got_it), null)
                    .build();
            hpDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager());
        }

        new Handler().postDelayed(() -> tooltipButton.setEnabled(true), 500);
    }

    /**
     * The score and maximum are hidden only for CONSUMABLES. A null enum hides the deep-dive
     * buttons, tooltip and hyperlink. The description and no-information views always start
     * hidden; displayDescription and displayProperties show them again when there is content.
     */
    private void setLayoutType(int type, KpiExplanationEnum kpiExplanationEnum) {
        HPUIUtils.setVisibility(kpiExplanationEnum != KpiExplanationEnum.CONSUMABLES, kpiScore, kpiMaxScore);

        HPUIUtils.setVisibility(type != EMPTY, kpiProgress);
        HPUIUtils.setVisibility(kpiExplanationEnum != null && kpiExplanationEnum.hasDeepDive() && type == SINGLE_KPI, propertiesExplanationButton);
        HPUIUtils.setVisibility(type == SINGLE_KPI, kpiPropertyListSection1, kpiPropertyListSection2, kpiPropertyListSection3, descriptionTextViewSection3);
        HPUIUtils.setVisibility(type != SINGLE_KPI, explanationButton);
        HPUIUtils.setVisibility(kpiExplanationEnum != null && kpiExplanationEnum.hasDeepDive() && type == AGGREGATE_KPI, subKpiDrillDown);
        HPUIUtils.setVisibility(type != AGGREGATE_KPI, explanationButtonLabel);
        HPUIUtils.setVisibility(kpiExplanationEnum != null && kpiExplanationEnum.hasDeepDive() && type != SINGLE_KPI, drillDownButtons);
        HPUIUtils.setVisibility(false, descriptionTextView, noInformationToDisplay);
        HPUIUtils.setVisibility(kpiExplanationEnum != null && kpiExplanationEnum.hasTooltip(), tooltipButton);
        HPUIUtils.setVisibility(kpiExplanationEnum != null && kpiExplanationEnum.hasHyperLink(), hyperLinkTextView);
    }

    @Override
    public void setViewModel(KPIViewModel viewModel) {
        this.boundModel = viewModel;
        // The viewModel must not be null, because its enum is read right away.
        KpiExplanationEnum kpiExplanationEnum = boundModel.getKpiEnum();
        KpiExplanationViewModel kpiExplanationViewModel = boundModel.getKpiExplanationViewModels();

        // More than one child is needed: two children give AGGREGATE_KPI, while a single child
        // still gives SINGLE_KPI.
        boolean hasSubKpi = kpiExplanationViewModel != null
                && kpiExplanationViewModel.getChildren() != null
                &&  kpiExplanationViewModel.getChildren().size() > 1;

        // With no explanation model or an UNKNOWN enum, the layout is EMPTY and the name and score
        // come directly from the KPIViewModel.
        boolean simpleKpi = kpiExplanationViewModel == null
                || kpiExplanationEnum == KpiExplanationEnum.UNKNOWN;

        int layoutType;

        if (simpleKpi) {
            layoutType = EMPTY;
        } else {
            if (hasSubKpi) {
                layoutType = AGGREGATE_KPI;
            } else {
                layoutType = SINGLE_KPI;
            }
        }

        // Visibility is applied before the content, so the display methods can then hide single
        // views, such as an empty property list.
        setLayoutType(layoutType, kpiExplanationEnum);

        if (simpleKpi) {
            displayKpiNameScore(boundModel);
        } else {
            setExplanationViewModel(kpiExplanationViewModel);
        }
        // isShowBar overrides the progress bar visibility that setLayoutType chose, even for the
        // EMPTY layout.
        if (kpiExplanationEnum != null) {
            kpiProgress.setVisibility(kpiExplanationEnum.isShowBar() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fills the views in a fixed order. The progress step also receives kpiScore, so it runs after
     * displayKpiNameScore has set the score text.
     */
    public void setExplanationViewModel(KpiExplanationViewModel viewModel) {

        displayKpiNameScore(viewModel);
        displayProperties(viewModel);
        displayDescription(viewModel);
        KpiExplanationUtils.displayKpiProgress(viewModel, kpiProgress, kpiScore);
        displaySubKpiLabel(viewModel);
        displayHyperLink(viewModel);
    }

    /**
     * The score is rounded to a whole number before localizing, so 87.6 is shown as 88, and the
     * limit is shown as, for example, "/100".
     */
    public void displayKpiNameScore(KpiExplanationViewModel model) {
        String kpiNameString = getContext().getString(model.getKpiExplanationEnum().getLocalizedNameStringID());
        displayName(model.getKpiExplanationEnum(), kpiNameString);
        String formatedScore = HPLocaleUtils.getLocalizedValue(Math.round(model.getScore()));
        kpiScore.setText(formatedScore);
        kpiMaxScore.setText(String.format(DENOMINATOR_STRING, model.getLimit()));
    }

    /**
     * Shows the score with one decimal place, coloured by the model's score state, unlike the
     * explanation overload, which rounds and keeps the text colour.
     */
    public void displayKpiNameScore(KPIViewModel model) {
        String kpiNameString = model.getLocalizedName();
        displayName(model.getKpiEnum(), kpiNameString);
        String score = HPLocaleUtils.getDecimalString(model.getScore(), true, 1);
        kpiScore.setText(score);
        kpiScore.setTextColor(ContextCompat.getColor(getContext(), model.getScoreState().getColorId()));
        kpiMaxScore.setText(String.format(DENOMINATOR_STRING, model.getMaxScore()));
    }

    private void displayName(KpiExplanationEnum kpiExplanationEnum, String kpiNameString) {
        String displayString = kpiNameString;
        // For the C500 grouping with several Scitex C500 presses selected in the current filter,
        // the name is wrapped in the per-press string. The span still covers only the name inside
        // that longer text: it is enlarged 1.43 times and drawn in black.
        if (kpiExplanationEnum != null && kpiExplanationEnum.getGrouping() == KpiExplanationEnum.Grouping.C500
                && BusinessUnitManager.getInstance().getBusinessUnitViewModel() != null
                && BusinessUnitManager.getInstance().getBusinessUnitViewModel().getFilterModel() != null
                && BusinessUnitManager.getInstance().getBusinessUnitViewModel().getFilterModel().areMultipleScitexC500Selected()) {
            displayString = PrintOSApplication.getAppContext().getString(R.string.kpi_explanation_per_press, kpiNameString);
        }
        kpiName.setText(HPUIUtils.spanSubstring(displayString, kpiNameString,
                new RelativeSizeSpan(1.43f),
                new ForegroundColorSpan(hpBlack)));
    }

    private void displayProperties(KpiExplanationViewModel viewModel) {
        // The instanceof check skips a list whose adapter is not the one set in init. Each list is
        // hidden when its adapter holds no items after setProperties.
        RecyclerView.Adapter adapter = kpiPropertyListSection1.getAdapter();
        if (adapter instanceof KPIExplanationPropertiesAdapter) {
            ((KPIExplanationPropertiesAdapter) adapter).setProperties(viewModel.getSection1Properties());
            HPUIUtils.setVisibilityForViews(adapter.getItemCount() > 0, kpiPropertyListSection1);
        }

        adapter = kpiPropertyListSection2.getAdapter();
        if (adapter instanceof KPIExplanationPropertiesAdapter) {
            ((KPIExplanationPropertiesAdapter) adapter).setProperties(viewModel.getSection2Properties());
            HPUIUtils.setVisibility(adapter.getItemCount() > 0, kpiPropertyListSection2);
        }

        adapter = kpiPropertyListSection3.getAdapter();
        if (adapter instanceof KPIExplanationPropertiesAdapter) {
            ((KPIExplanationPropertiesAdapter) adapter).setProperties(viewModel.getSection3Properties());
            HPUIUtils.setVisibility(adapter.getItemCount() > 0, kpiPropertyListSection3);
        }
        descriptionTextViewSection3.setText(viewModel.getSection3DescriptionText());

        HPUIUtils.setVisibility(!TextUtils.isEmpty(viewModel.getSection3DescriptionText()),
                descriptionTextViewSection3);

        // The message is reset first, so it does not stay visible from an earlier model.
        noInformationToDisplay.setVisibility(GONE);
        // When all three sections are null or empty, the tooltip is hidden. For the C500 grouping,
        // the no-information message is also shown.
        if ((viewModel.getSection1Properties() == null || viewModel.getSection1Properties().isEmpty()) &&
                (viewModel.getSection2Properties() == null || viewModel.getSection2Properties().isEmpty()) &&
                (viewModel.getSection3Properties() == null || viewModel.getSection3Properties().isEmpty())) {
            tooltipButton.setVisibility(GONE);

            if (viewModel.getKpiExplanationEnum() != null
                    && viewModel.getKpiExplanationEnum().getGrouping() == KpiExplanationEnum.Grouping.C500) {
                noInformationToDisplay.setVisibility(VISIBLE);
            }
        }
    }

    private void displayDescription(KpiExplanationViewModel viewModel) {
        // Only a null description hides the view; an empty string still leaves it visible with no
        // text.
        if (viewModel.getDescriptionText() != null) {
            descriptionTextView.setText(viewModel.getDescriptionText());
        }
        HPUIUtils.setVisibility(viewModel.getDescriptionText() != null, descriptionTextView);
    }

    private void displaySubKpiLabel(KpiExplanationViewModel viewModel) {
        // With no children, the label is left as it was. Child names are joined two at a time with
        // the conjunction string, so A, B, C becomes conjunction(conjunction(A, B), C).
        if (viewModel.getChildren() != null
                && !viewModel.getChildren().isEmpty()) {

            String learnMoreString = getContext().getString(R.string.kpi_explanation_learn_more);
            String mainKpi = getContext().getString(viewModel.getKpiExplanationEnum().getLocalizedNameStringID());
            String subKpi = "";
            for (int i = 0; i < viewModel.getChildren().size(); ++i) {
                String nextSubKpi = getContext().getString(viewModel.getChildren().get(i).getKpiExplanationEnum().getLocalizedNameStringID());
                if (!subKpi.isEmpty()) {
                    subKpi = getContext().getString(R.string.kpi_explanation_two_word_conjunction, subKpi, nextSubKpi);
                }
                else {
                    subKpi = nextSubKpi;
                }
            }

            String subKpiLabel;
            // TECHNICAL and SUPPLIES_LIFE_SPAN use fixed labels that include only the learn-more
            // text; any other KPI names itself and its children.
            if (viewModel.getKpiExplanationEnum() == KpiExplanationEnum.TECHNICAL) {
                subKpiLabel = getContext().getString(R.string.kpi_explanation_sub_kpi_label_technical_issue,
                        learnMoreString);
            } else if (viewModel.getKpiExplanationEnum() == KpiExplanationEnum.SUPPLIES_LIFE_SPAN) {
                subKpiLabel = getContext().getString(R.string.kpi_explanation_sub_kpi_label_supplies_lifespan,
                        learnMoreString);
            } else {
                subKpiLabel = getContext().getString(R.string.kpi_explanation_sub_kpi_label,
                        mainKpi, subKpi, learnMoreString);
            }

            // The formatted label must contain the learn-more text: otherwise startIndex is -1 and
            // setSpan throws an IndexOutOfBoundsException.
            int startIndex = subKpiLabel.indexOf(learnMoreString);
            int endIndex = startIndex + learnMoreString.length();

            Spannable interactableLabel = new SpannableString(subKpiLabel);
            interactableLabel.setSpan(new UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            interactableLabel.setSpan(new ForegroundColorSpan
                            (ContextCompat.getColor(getContext(), R.color.c62)), startIndex, endIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            subKpiDrillDown.setText(interactableLabel);
        }
    }

    private void displayHyperLink(KpiExplanationViewModel viewModel) {
        // Runs even when setLayoutType hid the link. The whole display text is underlined, and a
        // click opens the enum's URI, which is read again at the time of the click.
        String displayStr = viewModel.getKpiExplanationEnum().getHyperLinkDisplayText();
        CharSequence spannableString = HPUIUtils.getSpannable(displayStr, displayStr, new UnderlineSpan());
        hyperLinkTextView.setText(spannableString);
        hyperLinkTextView.setOnClickListener((view) ->
                AppUtils.startApplication(getContext(), Uri.parse(viewModel.getKpiExplanationEnum().getHyperLink()), true));
    }

    /**
     * Returns the root of the inflated layout, which holds all of the panel's content.
     */
    public ViewGroup getKpiContentView() {
        return kpiExplanationRoot;
    }

    /**
     * Does nothing; this view has no loading state of its own.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
