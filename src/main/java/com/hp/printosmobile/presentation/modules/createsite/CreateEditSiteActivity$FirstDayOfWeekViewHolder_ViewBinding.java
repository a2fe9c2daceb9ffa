/*
 * Binds the item view of a first-day-of-week holder and reads its resources. The constructor looks
 * up the required day label in the item view. It also reads two text colors and a rounded
 * background from the view's context into the holder's fields. unbind clears the holder reference
 * and the label, and it can run only once: a second call throws IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public class CreateEditSiteActivity$FirstDayOfWeekViewHolder_ViewBinding implements Unbinder {
  private CreateEditSiteActivity.FirstDayOfWeekViewHolder target;

  @UiThread
  public CreateEditSiteActivity$FirstDayOfWeekViewHolder_ViewBinding(
      CreateEditSiteActivity.FirstDayOfWeekViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing, and its error message names this
    // field.
    target.dayAbbreviationLabel = Utils.findRequiredViewAsType(source, R.id.tv_day_abbreviation, "field 'dayAbbreviationLabel'", ResizeTextView.class);

    Context context = source.getContext();
    target.selectedTextColor = ContextCompat.getColor(context, R.color.white);
    target.idleTextColor = ContextCompat.getColor(context, R.color.c62);
    target.selectedBg = ContextCompat.getDrawable(context, R.drawable.site_name_first_day_bg_rounded);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEditSiteActivity.FirstDayOfWeekViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayAbbreviationLabel = null;
  }
}
