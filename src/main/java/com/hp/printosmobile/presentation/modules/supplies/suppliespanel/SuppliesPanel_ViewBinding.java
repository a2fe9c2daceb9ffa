/*
 * Links SuppliesPanel's fields and its click handler to views found under a source view. The
 * constructor looks up each view by id, failing with the field's name when it is missing, and
 * makes a tap on ll_content call onContentClicked. unbind reverses all of it and can run only
 * once.
 */
package com.hp.printosmobile.presentation.modules.supplies.suppliespanel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class SuppliesPanel_ViewBinding implements Unbinder {
  private SuppliesPanel target;

  private View contentView;

  public SuppliesPanel_ViewBinding(SuppliesPanel target) {
    // Uses the panel itself as the root for the view lookups.
    this(target, target);
  }

  public SuppliesPanel_ViewBinding(final SuppliesPanel target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'panelContent' and method 'onContentClicked'");
    target.panelContent = Utils.castView(view, R.id.ll_content, "field 'panelContent'", ViewGroup.class);
    // The view is kept so unbind can remove its click listener.
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContentClicked();
      }
    });
    target.panelIcon = Utils.findRequiredViewAsType(source, R.id.iv_panel_icon, "field 'panelIcon'", ImageView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.panel_title, "field 'titleLabel'", HPTextView.class);
  }

  @Override
  public void unbind() {
    SuppliesPanel target = this.target;
    // Calling unbind a second time throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panelContent = null;
    target.panelIcon = null;
    target.titleLabel = null;

    // Removing the listener stops the view from holding a reference to the panel after unbinding.
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
