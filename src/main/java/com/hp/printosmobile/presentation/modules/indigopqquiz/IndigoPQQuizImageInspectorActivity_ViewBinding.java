/*
 * Binds IndigoPQQuizImageInspectorActivity's seven view fields, its black color and its close and
 * retry tap handlers to the layout, and undoes that in unbind. Views are found by id in the source
 * tree and cast to ViewGroup, PhotoView or RelativeLayout where the activity declares those types.
 * The close and retry views are kept privately so their debouncing listeners can be removed. The
 * retry button has no field on the activity and is bound only for its click. unbind throws if
 * called twice.
 */
package com.hp.printosmobile.presentation.modules.indigopqquiz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.hp.printosmobile.R;

public class IndigoPQQuizImageInspectorActivity_ViewBinding implements Unbinder {
  private IndigoPQQuizImageInspectorActivity target;

  private View closeButtonView;

  private View retryButtonView;

  @UiThread
  public IndigoPQQuizImageInspectorActivity_ViewBinding(
      IndigoPQQuizImageInspectorActivity target) {
    // The decor view is the root, so every id in the activity's layout can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndigoPQQuizImageInspectorActivity_ViewBinding(
      final IndigoPQQuizImageInspectorActivity target, View source) {
    this.target = target;

    View view;
    target.inspectorLayout = Utils.findRequiredViewAsType(source, R.id.inspector_layout, "field 'inspectorLayout'", ViewGroup.class);
    target.collapsibleHeader = Utils.findRequiredViewAsType(source, R.id.collapsible_header, "field 'collapsibleHeader'", ViewGroup.class);
    target.instructionToast = Utils.findRequiredView(source, R.id.instruction_toast, "field 'instructionToast'");
    // The close button is both a field, because hideToast makes it visible, and a click target for
    // onCloseButtonClicked.
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseButtonClicked'");
    target.closeButton = view;
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    // The retry button lives inside the error layout and is bound only for its listener, which
    // calls onRetryClicked.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClicked'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
    Context context = source.getContext();
    // The color is resolved here into black, which the activity later uses as the image background
    // after a successful load.
    target.black = ContextCompat.getColor(context, R.color.light_black);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndigoPQQuizImageInspectorActivity target = this.target;
    // This guard makes unbind one-shot: a cleared target means the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inspectorLayout = null;
    target.collapsibleHeader = null;
    target.instructionToast = null;
    target.closeButton = null;
    target.image = null;
    target.loadingIndicator = null;
    target.errorLayout = null;

    // The listeners are detached through the private references, because the activity's fields
    // were nulled above.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
