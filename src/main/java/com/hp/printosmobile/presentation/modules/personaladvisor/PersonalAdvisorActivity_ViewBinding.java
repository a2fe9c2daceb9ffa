/*
 * Connects the activity's fields to its layout. The constructor finds each required view by id and
 * stores it on the activity; it fails with the field name in the message when a view is missing or
 * has the wrong type. The unhide button also gets a debouncing click listener that calls
 * unhideAllAdvices. unbind nulls the fields and detaches that listener.
 */
package com.hp.printosmobile.presentation.modules.personaladvisor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class PersonalAdvisorActivity_ViewBinding implements Unbinder {
  private PersonalAdvisorActivity target;

  private View unhideButtonView;

  public PersonalAdvisorActivity_ViewBinding(PersonalAdvisorActivity target) {
    // Searches the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalAdvisorActivity_ViewBinding(final PersonalAdvisorActivity target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // The button is also kept in unhideButtonView, so unbind can still remove its listener after
    // the activity's field is cleared.
    view = Utils.findRequiredView(source, R.id.unhide_button, "field 'unhideButton' and method 'unhideAllAdvices'");
    target.unhideButton = view;
    unhideButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unhideAllAdvices();
      }
    });
    target.advicesList = Utils.findRequiredViewAsType(source, R.id.advices_list, "field 'advicesList'", RecyclerView.class);
    target.msgLayout = Utils.findRequiredView(source, R.id.message_layout, "field 'msgLayout'");
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msg_text_view, "field 'msgTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalAdvisorActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.unhideButton = null;
    target.advicesList = null;
    target.msgLayout = null;
    target.msgTextView = null;

    unhideButtonView.setOnClickListener(null);
    unhideButtonView = null;
  }
}
