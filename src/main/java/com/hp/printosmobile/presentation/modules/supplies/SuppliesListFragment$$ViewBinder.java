/*
 * Butter Knife binder that finds the supplies recycler view and the empty-category text view in
 * the given source and assigns them to the fragment's fields; findRequiredView fails if either id
 * is missing from the layout.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hp.printosmobile.R;

public class SuppliesListFragment$$ViewBinder<T extends SuppliesListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.supplies_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.supplies_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_category_text_view, "field 'emptyCategoryTextView'");
    target.emptyCategoryTextView = finder.castView(view, R.id.empty_category_text_view, "field 'emptyCategoryTextView'");
  }

  /**
   * Clears both view references so the fragment keeps no views after unbinding; they must be bound
   * again before use.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.emptyCategoryTextView = null;
  }
}
