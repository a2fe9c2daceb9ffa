/*
 * Looks up the panel's pager, indicator, unhide button and separator in a source view, assigns
 * them to the panel's fields, and routes clicks on the unhide button to onUnhideAllAdvicesClicked.
 * unbind reverses this and may be called only once.
 */
package com.hp.printosmobile.presentation.modules.personaladvisor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class PersonalAdvisorPanel_ViewBinding implements Unbinder {
  private PersonalAdvisorPanel target;

  private View viewButtonUnhideAll;

  public PersonalAdvisorPanel_ViewBinding(PersonalAdvisorPanel target) {
    this(target, target);
  }

  public PersonalAdvisorPanel_ViewBinding(final PersonalAdvisorPanel target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has the wrong type; the
    // message string names the field involved.
    target.advicesPager = Utils.findRequiredViewAsType(source, R.id.advise_pager, "field 'advicesPager'", HPViewPager.class);
    target.advicesPagerIndicator = Utils.findRequiredViewAsType(source, R.id.advice_pager_indicator, "field 'advicesPagerIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.button_unhide_all, "field 'unSuppressAllTextView' and method 'onUnhideAllAdvicesClicked'");
    target.unSuppressAllTextView = Utils.castView(view, R.id.button_unhide_all, "field 'unSuppressAllTextView'", TextView.class);
    // The button is kept so unbind can detach its click listener.
    viewButtonUnhideAll = view;
    // The debouncing listener drops extra clicks that arrive while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUnhideAllAdvicesClicked();
      }
    });
    target.separatorView = Utils.findRequiredView(source, R.id.separator_view, "field 'separatorView'");
  }

  @Override
  public void unbind() {
    PersonalAdvisorPanel target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advicesPager = null;
    target.advicesPagerIndicator = null;
    target.unSuppressAllTextView = null;
    target.separatorView = null;

    // Removing the listener drops the button's reference back to the panel.
    viewButtonUnhideAll.setOnClickListener(null);
    viewButtonUnhideAll = null;
  }
}
