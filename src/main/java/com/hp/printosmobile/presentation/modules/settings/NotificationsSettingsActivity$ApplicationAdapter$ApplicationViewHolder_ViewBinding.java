/*
 * Connects an ApplicationViewHolder to the views of one application row. The constructor looks up
 * the name text, drop-down button, arrow image and nested event list under the given root and
 * stores them in the holder, and unbind clears them again. Each lookup is required, so a missing
 * id or a wrong view type fails at binding time rather than later.
 */
package com.hp.printosmobile.presentation.modules.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class NotificationsSettingsActivity$ApplicationAdapter$ApplicationViewHolder_ViewBinding implements Unbinder {
  private NotificationsSettingsActivity.ApplicationAdapter.ApplicationViewHolder target;

  @UiThread
  public NotificationsSettingsActivity$ApplicationAdapter$ApplicationViewHolder_ViewBinding(NotificationsSettingsActivity.ApplicationAdapter.ApplicationViewHolder target,
      View source) {
    this.target = target;

    target.applicationNameTextView = Utils.findRequiredViewAsType(source, R.id.application_name, "field 'applicationNameTextView'", TextView.class);
    target.dropDownButton = Utils.findRequiredView(source, R.id.drop_down_button, "field 'dropDownButton'");
    target.dropDownImage = Utils.findRequiredViewAsType(source, R.id.drop_down_image, "field 'dropDownImage'", ImageView.class);
    target.eventList = Utils.findRequiredViewAsType(source, R.id.events_list, "field 'eventList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsSettingsActivity.ApplicationAdapter.ApplicationViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of nulling an
    // already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applicationNameTextView = null;
    target.dropDownButton = null;
    target.dropDownImage = null;
    target.eventList = null;
  }
}
