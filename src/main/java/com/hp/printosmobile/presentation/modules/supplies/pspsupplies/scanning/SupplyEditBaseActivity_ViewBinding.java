/*
 * Fills two resource fields of a SupplyEditBaseActivity: the panel border color and the
 * back-button drawable. Both convenience constructors forward to the Context constructor, so every
 * path reads from the same context. unbind has nothing to release because only resource values are
 * assigned.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.hp.printosmobile.R;

public class SupplyEditBaseActivity_ViewBinding implements Unbinder {
  public SupplyEditBaseActivity_ViewBinding(SupplyEditBaseActivity target) {
    this(target, target);
  }

  @Deprecated
  public SupplyEditBaseActivity_ViewBinding(SupplyEditBaseActivity target, View source) {
    this(target, source.getContext());
  }

  public SupplyEditBaseActivity_ViewBinding(SupplyEditBaseActivity target, Context context) {
    target.panelViewBorderColor = ContextCompat.getColor(context, R.color.panel_view_border_color);
    target.backButton = ContextCompat.getDrawable(context, R.drawable.back_button);
  }

  @Override
  public void unbind() {
  }
}
