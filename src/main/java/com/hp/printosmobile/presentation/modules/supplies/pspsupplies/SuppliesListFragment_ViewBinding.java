/*
 * Butter Knife binding for SuppliesListFragment. The constructor finds the list view and the
 * empty-text view in the given root and assigns them to the fragment's fields, and unbind clears
 * those fields again.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SuppliesListFragment_ViewBinding implements Unbinder {

    private SuppliesListFragment target;

    public SuppliesListFragment_ViewBinding(SuppliesListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.supplies_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyCategoryTextView = Utils.findRequiredViewAsType(source, R.id.empty_category_text_view, "field 'emptyCategoryTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SuppliesListFragment target = this.target;
        // A second unbind call finds target null and throws, so each binding must be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyCategoryTextView = null;
    }
}
