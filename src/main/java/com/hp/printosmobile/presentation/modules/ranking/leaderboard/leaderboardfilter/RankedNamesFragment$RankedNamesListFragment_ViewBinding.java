/*
 * Copies the list page's five views from its inflated layout into the RankedNamesListFragment
 * fields, and nulls them again on unbind so the fragment holds no view references after its view
 * is gone.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public class RankedNamesFragment$RankedNamesListFragment_ViewBinding implements Unbinder {
  private RankedNamesFragment.RankedNamesListFragment target;

  public RankedNamesFragment$RankedNamesListFragment_ViewBinding(
      RankedNamesFragment.RankedNamesListFragment target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the layout, Utils throws with the quoted
    // field description, so the layout and these fields must change together.
    target.filterFragmentContentView = Utils.findRequiredView(source, R.id.fragment_filter_content, "field 'filterFragmentContentView'");
    target.filterLayoutView = Utils.findRequiredView(source, R.id.filter_layout_view, "field 'filterLayoutView'");
    target.filterInputField = Utils.findRequiredViewAsType(source, R.id.filter_input_field, "field 'filterInputField'", HPEditText.class);
    target.itemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.items_recycler_view, "field 'itemsRecyclerView'", RecyclerView.class);
    target.emptyListTextView = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'emptyListTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RankedNamesFragment.RankedNamesListFragment target = this.target;
    // Target is set to null just below, so a second unbind call always fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterFragmentContentView = null;
    target.filterLayoutView = null;
    target.filterInputField = null;
    target.itemsRecyclerView = null;
    target.emptyListTextView = null;
  }
}
