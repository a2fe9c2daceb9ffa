/*
 * Wires the fragment's five view fields to views in the inflated layout by id and later releases
 * them. findRequiredView and findRequiredViewAsType throw when an id is missing or a view has the
 * wrong type, so a layout without these ids fails when the binding is created. unbind nulls the
 * fields and drops the target, and a second unbind throws IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public class RankedNamesListFragment_ViewBinding implements Unbinder {
  private RankedNamesListFragment target;

  public RankedNamesListFragment_ViewBinding(RankedNamesListFragment target, View source) {
    this.target = target;

    target.filterFragmentContentView = Utils.findRequiredView(source, R.id.fragment_filter_content, "field 'filterFragmentContentView'");
    target.filterLayoutView = Utils.findRequiredView(source, R.id.filter_layout_view, "field 'filterLayoutView'");
    target.filterInputField = Utils.findRequiredViewAsType(source, R.id.filter_input_field, "field 'filterInputField'", HPEditText.class);
    target.itemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.items_recycler_view, "field 'itemsRecyclerView'", RecyclerView.class);
    target.emptyListTextView = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'emptyListTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RankedNamesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterFragmentContentView = null;
    target.filterLayoutView = null;
    target.filterInputField = null;
    target.itemsRecyclerView = null;
    target.emptyListTextView = null;
  }
}
