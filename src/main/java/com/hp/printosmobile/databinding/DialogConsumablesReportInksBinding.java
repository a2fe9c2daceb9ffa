/*
 * Binds the consumables report inks dialog layout, whose ConstraintLayout root holds a card, a
 * RecyclerView for the inks, text views for the title and the total inks label, value and unit,
 * and a got-it text view. Both inflate paths end in bind, which resolves the eight children by ID
 * in order and throws on the first one missing. Only a full set of views reaches the private
 * constructor.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogConsumablesReportInksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HPTextView btnGotIt;

  @NonNull
  public final CardView cardView;

  /**
   * Nothing in this class sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvInks;

  @NonNull
  public final View separator;

  @NonNull
  public final HPTextView tvDialogTitle;

  @NonNull
  public final HPTextView tvTotalInksLabel;

  @NonNull
  public final HPTextView tvTotalInksUnit;

  @NonNull
  public final HPTextView tvTotalInksValue;

  private DialogConsumablesReportInksBinding(@NonNull ConstraintLayout rootView,
      @NonNull HPTextView btnGotIt, @NonNull CardView cardView, @NonNull RecyclerView rvInks,
      @NonNull View separator, @NonNull HPTextView tvDialogTitle,
      @NonNull HPTextView tvTotalInksLabel, @NonNull HPTextView tvTotalInksUnit,
      @NonNull HPTextView tvTotalInksValue) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.cardView = cardView;
    this.rvInks = rvInks;
    this.separator = separator;
    this.tvDialogTitle = tvDialogTitle;
    this.tvTotalInksLabel = tvTotalInksLabel;
    this.tvTotalInksUnit = tvTotalInksUnit;
    this.tvTotalInksValue = tvTotalInksValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsumablesReportInksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumablesReportInksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's root; if
    // attachToParent is true, the root is added to parent afterwards, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_consumables_report_inks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; that cast happens only in the return below, after all
   * eight children are found.
   */
  @NonNull
  public static DialogConsumablesReportInksBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is overwritten before every lookup, so a break leaves it on the first absent view, e.g.
      // R.id.card_view if the card is gone but btn_got_it exists.
      id = R.id.btn_got_it;
      HPTextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.rv_inks;
      RecyclerView rvInks = ViewBindings.findChildViewById(rootView, id);
      if (rvInks == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      HPTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_inks_label;
      HPTextView tvTotalInksLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInksLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_inks_unit;
      HPTextView tvTotalInksUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInksUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_inks_value;
      HPTextView tvTotalInksValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInksValue == null) {
        break missingId;
      }

      // Reached only if every lookup found its view. The object given as rootView is stored as is
      // and becomes what getRoot returns.
      return new DialogConsumablesReportInksBinding((ConstraintLayout) rootView, btnGotIt, cardView,
          rvInks, separator, tvDialogTitle, tvTotalInksLabel, tvTotalInksUnit, tvTotalInksValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
