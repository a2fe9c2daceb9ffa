/*
 * Connects EditPodItemPopup to its inflated layout. bind looks up six views by id in the given
 * source, casts the text and boxes-and-units views to their types, and stores them in the target's
 * package-visible fields. It also attaches click listeners that forward the cancel and OK buttons
 * to onCancelClicked and onOkClicked. unbind only clears the six view fields; the button listeners
 * stay on the views. bind must run after the layout is inflated, since every lookup is required.
 */
package com.hp.printosmobile.presentation.modules.supplies.editpoditempopup;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.BoxesAndUnitsLayout;

public class EditPodItemPopup$$ViewBinder<T extends EditPodItemPopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted description if the id is absent from the
    // layout, so a renamed id surfaces at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = view;
    view = finder.findRequiredView(source, R.id.item_number_text_view, "field 'itemNumberTextView'");
    target.itemNumberTextView = finder.<TextView>castView(view, R.id.item_number_text_view, "field 'itemNumberTextView'");
    view = finder.findRequiredView(source, R.id.item_name_text_view, "field 'itemNameTextView'");
    target.itemNameTextView = finder.<TextView>castView(view, R.id.item_name_text_view, "field 'itemNameTextView'");
    view = finder.findRequiredView(source, R.id.boxes_units_layout, "field 'boxesAndUnitsLayout'");
    target.boxesAndUnitsLayout = finder.<BoxesAndUnitsLayout>castView(view, R.id.boxes_units_layout, "field 'boxesAndUnitsLayout'");
    view = finder.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.loadingIndicator = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // does not run onCancelClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ok_button, "method 'onOkClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.contentLayout = null;
    target.itemNumberTextView = null;
    target.itemNameTextView = null;
    target.boxesAndUnitsLayout = null;
    target.loadingIndicator = null;
    target.title = null;
  }
}
