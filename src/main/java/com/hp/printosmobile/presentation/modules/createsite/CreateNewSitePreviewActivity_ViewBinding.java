/*
 * Binds the preview screen's toolbar, title and message views by id and makes the create button
 * call onCreateClicked through a debounced listener. The constructor does all the lookups, and a
 * missing view fails there. unbind clears the fields and detaches the listener, and must run only
 * once, because a repeat call throws.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class CreateNewSitePreviewActivity_ViewBinding implements Unbinder {
  private CreateNewSitePreviewActivity target;

  private View createButtonView;

  @UiThread
  public CreateNewSitePreviewActivity_ViewBinding(CreateNewSitePreviewActivity target) {
    // Uses the window's decor view as the root for the lookups, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNewSitePreviewActivity_ViewBinding(final CreateNewSitePreviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    target.previewMsgTextView = Utils.findRequiredViewAsType(source, R.id.preview_msg, "field 'previewMsgTextView'", TextView.class);
    // The quoted text names the click method, for the error thrown if the button is missing.
    view = Utils.findRequiredView(source, R.id.create_button, "method 'onCreateClicked'");
    createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewSitePreviewActivity target = this.target;
    // A repeat unbind is rejected, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarDisplayName = null;
    target.previewMsgTextView = null;

    // Removing the listener drops its reference to the activity held through the button.
    createButtonView.setOnClickListener(null);
    createButtonView = null;
  }
}
