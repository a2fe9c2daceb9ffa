/*
 * Maps the dialog_kpi_explanation layout onto typed fields. A card, an image, three text views and
 * a RecyclerView are looked up by ID, while the RelativeLayout root is stored twice, as rootView
 * and dialogLayout. bind is the single construction path, and both inflate overloads end there. A
 * missing child stops binding with a NullPointerException that carries the child's resource name,
 * so a partly filled binding is never returned.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * The constructor is private, so instances come only from bind or inflate; all view fields are
 * final.
 */
public final class DialogKpiExplanationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final ImageView kpiImageView;

  @NonNull
  public final HPTextView kpiNameTextView;

  @NonNull
  public final HPTextView scoreDenominatorTextView;

  @NonNull
  public final HPTextView scoreNominatorTextView;

  @NonNull
  public final RecyclerView subKpiList;

  private DialogKpiExplanationBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull RelativeLayout dialogLayout, @NonNull ImageView kpiImageView,
      @NonNull HPTextView kpiNameTextView, @NonNull HPTextView scoreDenominatorTextView,
      @NonNull HPTextView scoreNominatorTextView, @NonNull RecyclerView subKpiList) {
    this.rootView = rootView;
    this.card = card;
    this.dialogLayout = dialogLayout;
    this.kpiImageView = kpiImageView;
    this.kpiNameTextView = kpiNameTextView;
    this.scoreDenominatorTextView = scoreDenominatorTextView;
    this.scoreNominatorTextView = scoreNominatorTextView;
    this.subKpiList = subKpiList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKpiExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater drops the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKpiExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually below; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_kpi_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKpiExplanationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource ID.
    int id;
    // Children are searched in the order card, kpi_image_view, kpi_name_text_view,
    // score_denominator_text_view, score_nominator_text_view, sub_kpi_list. The first null stops
    // the search and leaves id set to that view's ID.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // dialogLayout comes from the root rather than from a lookup, so it cannot be reported
      // missing; the cast still throws ClassCastException if the inflated root is not a
      // RelativeLayout.
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

      id = R.id.kpi_image_view;
      ImageView kpiImageView = ViewBindings.findChildViewById(rootView, id);
      if (kpiImageView == null) {
        break missingId;
      }

      id = R.id.kpi_name_text_view;
      HPTextView kpiNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (kpiNameTextView == null) {
        break missingId;
      }

      id = R.id.score_denominator_text_view;
      HPTextView scoreDenominatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDenominatorTextView == null) {
        break missingId;
      }

      id = R.id.score_nominator_text_view;
      HPTextView scoreNominatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreNominatorTextView == null) {
        break missingId;
      }

      id = R.id.sub_kpi_list;
      RecyclerView subKpiList = ViewBindings.findChildViewById(rootView, id);
      if (subKpiList == null) {
        break missingId;
      }

      return new DialogKpiExplanationBinding((RelativeLayout) rootView, card, dialogLayout,
          kpiImageView, kpiNameTextView, scoreDenominatorTextView, scoreNominatorTextView,
          subKpiList);
    }
    // getResourceName yields the full package:id/entry form; a missing list, for example, gives a
    // message ending in id/sub_kpi_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
