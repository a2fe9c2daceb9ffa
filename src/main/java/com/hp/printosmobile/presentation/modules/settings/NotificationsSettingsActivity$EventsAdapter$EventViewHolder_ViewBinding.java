/*
 * Connects an EventViewHolder to one event row. It fills the holder's cell, name and destinations
 * fields from the given root and routes clicks on the cell to onEventClicked. unbind must run only
 * once: it nulls the fields, detaches the click listener, and throws if called again.
 */
package com.hp.printosmobile.presentation.modules.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class NotificationsSettingsActivity$EventsAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private NotificationsSettingsActivity.EventsAdapter.EventViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove the listener after the holder's
   * fields are nulled.
   */
  private View eventCellView;

  @UiThread
  public NotificationsSettingsActivity$EventsAdapter$EventViewHolder_ViewBinding(final NotificationsSettingsActivity.EventsAdapter.EventViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.event_cell, "field 'eventCell' and method 'onEventClicked'");
    target.eventCell = view;
    eventCellView = view;
    // The debouncing listener drops rapid repeat taps before they reach onEventClicked, which
    // applies its own 500 ms guard as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClicked();
      }
    });
    target.eventName = Utils.findRequiredViewAsType(source, R.id.event_name_text_view, "field 'eventName'", TextView.class);
    target.destinationsTextView = Utils.findRequiredViewAsType(source, R.id.destinations_text_view, "field 'destinationsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsSettingsActivity.EventsAdapter.EventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventCell = null;
    target.eventName = null;
    target.destinationsTextView = null;

    eventCellView.setOnClickListener(null);
    eventCellView = null;
  }
}
