/*
 * Connects ResolveDiscussionDialog's @BindView fields to views in its inflated layout when
 * ButterKnife.bind runs: the constructor looks up each ID in source and assigns the matching
 * field, failing if a view is absent or of another type, and unbind sets every field back to null.
 * Each instance binds one target once.
 */
package com.hp.printosmobile.presentation.modules.focus;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class ResolveDiscussionDialog_ViewBinding implements Unbinder {
  private ResolveDiscussionDialog target;

  @UiThread
  public ResolveDiscussionDialog_ViewBinding(ResolveDiscussionDialog target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when a lookup fails.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title_text_view, "field 'titleTextView'", HPTextView.class);
    target.dialogBodyContainer = Utils.findRequiredViewAsType(source, R.id.ll_dialog_body_container, "field 'dialogBodyContainer'", ViewGroup.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_dialog_subtitle, "field 'subtitleTextView'", HPTextView.class);
    target.dialogComment = Utils.findRequiredViewAsType(source, R.id.et_dialog_comment, "field 'dialogComment'", HPEditText.class);
    target.posButtonContainer = Utils.findRequiredViewAsType(source, R.id.positive_button_layout, "field 'posButtonContainer'", CardView.class);
    target.positiveButtonTextView = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'positiveButtonTextView'", HPTextView.class);
    target.negativeButtonTextView = Utils.findRequiredViewAsType(source, R.id.negative_button, "field 'negativeButtonTextView'", HPTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResolveDiscussionDialog target = this.target;
    // target is cleared before the fields, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.dialogBodyContainer = null;
    target.subtitleTextView = null;
    target.dialogComment = null;
    target.posButtonContainer = null;
    target.positiveButtonTextView = null;
    target.negativeButtonTextView = null;
  }
}
