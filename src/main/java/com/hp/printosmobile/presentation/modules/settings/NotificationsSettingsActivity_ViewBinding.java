/*
 * Connects NotificationsSettingsActivity to its layout. The constructor finds each bound view
 * under the source root, stores it in the activity's fields, hooks the more-info text and the
 * retry button to onMoreInfoClicked and tryAgain, and resolves the blue color. unbind reverses
 * this once, nulling the fields and detaching both listeners; a second call throws.
 */
package com.hp.printosmobile.presentation.modules.settings;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class NotificationsSettingsActivity_ViewBinding implements Unbinder {
  private NotificationsSettingsActivity target;

  /**
   * The two clickable views are kept here so their listeners can be removed in unbind.
   */
  private View moreInfoView;

  private View retryButtonView;

  @UiThread
  public NotificationsSettingsActivity_ViewBinding(NotificationsSettingsActivity target) {
    // Without an explicit root, the window's decor view is searched, so this has to run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationsSettingsActivity_ViewBinding(final NotificationsSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    target.underLine = Utils.findRequiredView(source, R.id.toolbar_underline, "field 'underLine'");
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.notificationServiceList = Utils.findRequiredViewAsType(source, R.id.notifications_service_list, "field 'notificationServiceList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_info_msg, "field 'moreInfoMsg' and method 'onMoreInfoClicked'");
    // The same view serves as a field and as a click target; castView checks that it is a TextView
    // before it is stored.
    target.moreInfoMsg = Utils.castView(view, R.id.more_info_msg, "field 'moreInfoMsg'", TextView.class);
    moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreInfoClicked();
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.emptyListMsg = Utils.findRequiredViewAsType(source, R.id.empty_list_msg, "field 'emptyListMsg'", TextView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    // The retry button has no field in the activity, only the tryAgain handler.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'tryAgain'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryAgain();
      }
    });
    Context context = source.getContext();
    // The color is read through the source view's context rather than taken from a field.
    target.blue = ContextCompat.getColor(context, R.color.c62);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsSettingsActivity target = this.target;
    // Nulling target first makes a repeated unbind fail right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarDisplayName = null;
    target.underLine = null;
    target.contentLayout = null;
    target.notificationServiceList = null;
    target.moreInfoMsg = null;
    target.errorLayout = null;
    target.emptyListMsg = null;
    target.loadingView = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
