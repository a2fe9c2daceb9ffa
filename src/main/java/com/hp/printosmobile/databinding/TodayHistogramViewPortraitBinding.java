/*
 * Binds the portrait histogram layout. inflate builds the tree from its layout resource, and bind
 * resolves the histogram row, the legend list and the table. A binding exists only when all three
 * are present. The legend here is one list view rather than separate text views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class TodayHistogramViewPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow histogramRow;

  @NonNull
  public final RecyclerView legendList;

  @NonNull
  public final TableLayout table;

  private TodayHistogramViewPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow histogramRow, @NonNull RecyclerView legendList,
      @NonNull TableLayout table) {
    this.rootView = rootView;
    this.histogramRow = histogramRow;
    this.legendList = legendList;
    this.table = table;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayHistogramViewPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not resolved and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayHistogramViewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root layout parameters for
    // that parent.
    View root = inflater.inflate(R.layout.today_histogram_view_portrait, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayHistogramViewPortraitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the error path below reports the first view found missing,
    // in the order histogram_row, legend_list, table.
    missingId: {
      id = R.id.histogram_row;
      TableRow histogramRow = ViewBindings.findChildViewById(rootView, id);
      if (histogramRow == null) {
        break missingId;
      }

      id = R.id.legend_list;
      RecyclerView legendList = ViewBindings.findChildViewById(rootView, id);
      if (legendList == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      return new TodayHistogramViewPortraitBinding((LinearLayout) rootView, histogramRow,
          legendList, table);
    }
    // The ID becomes its full resource name for the message. For example, a missing legend_list
    // gives package:id/legend_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
