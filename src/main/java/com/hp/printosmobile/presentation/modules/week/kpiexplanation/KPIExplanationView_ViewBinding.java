/*
 * Connects each annotated view field of a KPIExplanationView to the view with the matching id
 * under a source view, resolves the black colour once, and clears the view fields again in unbind.
 * Each lookup is required: a missing id or a view of the wrong type makes binding fail with an
 * exception that names the field. One binder serves one target, and only until unbind is called.
 */
package com.hp.printosmobile.presentation.modules.week.kpiexplanation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPDrawableBasedProgressBar;

public class KPIExplanationView_ViewBinding implements Unbinder {
  private KPIExplanationView target;

  /**
   * Uses the target view itself as the root to search for ids in.
   */
  public KPIExplanationView_ViewBinding(KPIExplanationView target) {
    this(target, target);
  }

  public KPIExplanationView_ViewBinding(KPIExplanationView target, View source) {
    this.target = target;

    target.kpiExplanationRoot = Utils.findRequiredViewAsType(source, R.id.kpi_explanation_root, "field 'kpiExplanationRoot'", ViewGroup.class);
    target.kpiName = Utils.findRequiredViewAsType(source, R.id.kpi_name_text_view, "field 'kpiName'", TextView.class);
    target.kpiScore = Utils.findRequiredViewAsType(source, R.id.score_nominator_text_view, "field 'kpiScore'", TextView.class);
    target.kpiMaxScore = Utils.findRequiredViewAsType(source, R.id.score_denominator_text_view, "field 'kpiMaxScore'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.descriptionTextViewSection3 = Utils.findRequiredViewAsType(source, R.id.description_text_view_section3, "field 'descriptionTextViewSection3'", TextView.class);
    target.kpiPropertyListSection1 = Utils.findRequiredViewAsType(source, R.id.properties_recycler_view_section1, "field 'kpiPropertyListSection1'", RecyclerView.class);
    target.kpiPropertyListSection2 = Utils.findRequiredViewAsType(source, R.id.properties_recycler_view_section2, "field 'kpiPropertyListSection2'", RecyclerView.class);
    target.kpiPropertyListSection3 = Utils.findRequiredViewAsType(source, R.id.properties_recycler_view_section3, "field 'kpiPropertyListSection3'", RecyclerView.class);
    target.kpiProgress = Utils.findRequiredViewAsType(source, R.id.kpi_progress_bar, "field 'kpiProgress'", HPDrawableBasedProgressBar.class);
    target.propertiesExplanationButton = Utils.findRequiredView(source, R.id.properties_explanation_button, "field 'propertiesExplanationButton'");
    target.drillDownButtons = Utils.findRequiredView(source, R.id.drill_down_buttons, "field 'drillDownButtons'");
    target.subKpiDrillDown = Utils.findRequiredViewAsType(source, R.id.sub_kpi_drill_down, "field 'subKpiDrillDown'", TextView.class);
    target.tooltipButton = Utils.findRequiredView(source, R.id.tooltip_button, "field 'tooltipButton'");
    target.noInformationToDisplay = Utils.findRequiredView(source, R.id.no_information_text, "field 'noInformationToDisplay'");
    target.hyperLinkTextView = Utils.findRequiredViewAsType(source, R.id.hyper_link_text_view, "field 'hyperLinkTextView'", TextView.class);
    target.explanationButtonLabel = Utils.findRequiredViewAsType(source, R.id.explanation_button_label, "field 'explanationButtonLabel'", TextView.class);
    target.explanationButtonImage = Utils.findRequiredView(source, R.id.explanation_button_image, "field 'explanationButtonImage'");
    target.explanationButton = Utils.findRequiredView(source, R.id.explanation_button, "field 'explanationButton'");

      // The colour is resolved once at bind time from the source's context, so later changes to
      // the theme or configuration do not update it.
      target.hpBlack = ContextCompat.getColor(source.getContext(), R.color.hp_black);

  }

  /**
   * A second call throws, because the first call cleared the target. hpBlack keeps its value,
   * since a primitive field cannot be set to null.
   */
  @Override
  public void unbind() {
    KPIExplanationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kpiExplanationRoot = null;
    target.kpiName = null;
    target.kpiScore = null;
    target.kpiMaxScore = null;
    target.descriptionTextView = null;
    target.descriptionTextViewSection3 = null;
    target.kpiPropertyListSection1 = null;
    target.kpiPropertyListSection2 = null;
    target.kpiPropertyListSection3 = null;
    target.kpiProgress = null;
    target.propertiesExplanationButton = null;
    target.drillDownButtons = null;
    target.subKpiDrillDown = null;
    target.tooltipButton = null;
    target.noInformationToDisplay = null;
    target.hyperLinkTextView = null;
    target.explanationButtonLabel = null;
    target.explanationButtonImage = null;
    target.explanationButton = null;
  }
}
