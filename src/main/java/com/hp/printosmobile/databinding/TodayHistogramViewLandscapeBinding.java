/*
 * Gives typed access to the views of the today_histogram_view_landscape layout: a TableLayout, its
 * TableRows, and the HPTextView legends and label, under a LinearLayout root. Each inflate
 * overload inflates the layout without attaching it, adds it to a parent when asked, and calls
 * bind. bind looks up ten views by id in a fixed order, stops at the first one missing and throws
 * with its resource name, and otherwise builds the binding through the private constructor.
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

public final class TodayHistogramViewLandscapeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's top element must be a LinearLayout because bind casts to it.
   */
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

  /**
   * Found by its own id like the rows; the rows are not looked up through the table.
   */
  @NonNull
  public final TableLayout table;

  @NonNull
  public final HPTextView valuesLabel;

  @NonNull
  public final TableRow valuesRow;

  /**
   * Only bind calls this, after every lookup succeeded, so all ten public fields are non-null.
   */
  private TodayHistogramViewLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow histogramRow, @NonNull TableRow meterRow,
      @NonNull HPTextView metersLegend, @NonNull HPTextView sheetsLegend,
      @NonNull TableRow sheetsRow, @NonNull HPTextView sqmLegend,
      @NonNull TableRow squareMeterRow, @NonNull TableLayout table,
      @NonNull HPTextView valuesLabel, @NonNull TableRow valuesRow) {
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
  public static TodayHistogramViewLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null and
   * throws.
   */
  @NonNull
  public static TodayHistogramViewLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.today_histogram_view_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups cover the whole subtree below rootView, so the rows need not be direct children of the
   * root.
   */
  @NonNull
  public static TodayHistogramViewLandscapeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Example: if sheets_row and values_row are both missing, sheets_row is checked first, the
    // break leaves id at R.id.sheets_row, and values_row is never looked up.
    missingId: {
      id = R.id.histogram_row;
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

      // Reached only when all ten lookups returned a view; the cast throws ClassCastException for
      // a root that is not a LinearLayout.
      return new TodayHistogramViewLandscapeBinding((LinearLayout) rootView, histogramRow, meterRow,
          metersLegend, sheetsLegend, sheetsRow, sqmLegend, squareMeterRow, table, valuesLabel,
          valuesRow);
    }
    // getResourceName turns the stored id into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
