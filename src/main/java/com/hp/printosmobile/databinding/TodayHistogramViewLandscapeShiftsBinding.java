/*
 * Wraps the landscape shifts histogram layout as a view binding. The two inflate methods build the
 * view tree from its layout resource, and bind resolves ten required descendants into public final
 * fields. Callers reach the root through getRoot and reach the rows, legends, label and table
 * through the fields. Instances are created only inside bind, so every field is non-null once a
 * binding exists. A missing view stops binding with an exception instead of producing a partial
 * object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TodayHistogramViewLandscapeShiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow histogramRow;

  @NonNull
  public final TableRow meterRow;

  @NonNull
  public final HPTextView metersLegend;

  @NonNull
  public final HPTextView sheetsLegend;

  @NonNull
  public final TableRow sheetsRow;

  @NonNull
  public final HPTextView sqmLegend;

  @NonNull
  public final TableRow squareMeterRow;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final HPTextView valuesLabel;

  @NonNull
  public final TableRow valuesRow;

  private TodayHistogramViewLandscapeShiftsBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow histogramRow, @NonNull TableRow meterRow, @NonNull HPTextView metersLegend,
      @NonNull HPTextView sheetsLegend, @NonNull TableRow sheetsRow, @NonNull HPTextView sqmLegend,
      @NonNull TableRow squareMeterRow, @NonNull TableLayout table, @NonNull HPTextView valuesLabel,
      @NonNull TableRow valuesRow) {
    this.rootView = rootView;
    this.histogramRow = histogramRow;
    this.meterRow = meterRow;
    this.metersLegend = metersLegend;
    this.sheetsLegend = sheetsLegend;
    this.sheetsRow = sheetsRow;
    this.sqmLegend = sqmLegend;
    this.squareMeterRow = squareMeterRow;
    this.table = table;
    this.valuesLabel = valuesLabel;
    this.valuesRow = valuesRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayHistogramViewLandscapeShiftsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the XML are not resolved against any
    // container, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayHistogramViewLandscapeShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching is
    // always false here and happens separately below.
    View root = inflater.inflate(R.layout.today_histogram_view_landscape_shifts, parent, false);
    // When attachToParent is true, the parent must be non-null; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayHistogramViewLandscapeShiftsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this block leaves id
    // naming exactly the view that was missing. Lookups run in field order and stop at the first
    // failure.
    missingId: {
      id = R.id.histogram_row;
      // The lookup's result is cast to the declared type on assignment, so a view of the wrong
      // class under this ID throws ClassCastException rather than taking the missing-view path.
      TableRow histogramRow = ViewBindings.findChildViewById(rootView, id);
      if (histogramRow == null) {
        break missingId;
      }

      id = R.id.meter_row;
      TableRow meterRow = ViewBindings.findChildViewById(rootView, id);
      if (meterRow == null) {
        break missingId;
      }

      id = R.id.meters_legend;
      HPTextView metersLegend = ViewBindings.findChildViewById(rootView, id);
      if (metersLegend == null) {
        break missingId;
      }

      id = R.id.sheets_legend;
      HPTextView sheetsLegend = ViewBindings.findChildViewById(rootView, id);
      if (sheetsLegend == null) {
        break missingId;
      }

      id = R.id.sheets_row;
      TableRow sheetsRow = ViewBindings.findChildViewById(rootView, id);
      if (sheetsRow == null) {
        break missingId;
      }

      id = R.id.sqm_legend;
      HPTextView sqmLegend = ViewBindings.findChildViewById(rootView, id);
      if (sqmLegend == null) {
        break missingId;
      }

      id = R.id.square_meter_row;
      TableRow squareMeterRow = ViewBindings.findChildViewById(rootView, id);
      if (squareMeterRow == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.values_label;
      HPTextView valuesLabel = ViewBindings.findChildViewById(rootView, id);
      if (valuesLabel == null) {
        break missingId;
      }

      id = R.id.values_row;
      TableRow valuesRow = ViewBindings.findChildViewById(rootView, id);
      if (valuesRow == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new TodayHistogramViewLandscapeShiftsBinding((LinearLayout) rootView, histogramRow,
          meterRow, metersLegend, sheetsLegend, sheetsRow, sqmLegend, squareMeterRow, table,
          valuesLabel, valuesRow);
    }
    // Example: if sheets_legend is absent, id still holds R.id.sheets_legend, and the message ends
    // with its full resource name in package:id/sheets_legend form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
