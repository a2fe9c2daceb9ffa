/*
 * Connects ManualScanningPopup's No button field and its click handler to the view with that id
 * under the given root, and undoes this in unbind. A missing view or a view of the wrong type
 * fails at construction, and a second unbind call throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.manualScanning;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class ManualScanningPopup_ViewBinding implements Unbinder {
  private ManualScanningPopup target;

  /**
   * No button view, kept so unbind can remove its click listener.
   */
  private View view2131364000;

  @UiThread
  public ManualScanningPopup_ViewBinding(final ManualScanningPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.no_button, "field 'noButton' and method 'onNoButtonClicked'");
    target.noButton = Utils.castView(view, R.id.no_button, "field 'noButton'", TextView.class);
    view2131364000 = view;
    // Rapid repeat taps are filtered out before onNoButtonClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ManualScanningPopup target = this.target;
    // target is set to null first, so a second unbind throws this exception instead of clearing
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noButton = null;

    view2131364000.setOnClickListener(null);
    view2131364000 = null;
  }
}
