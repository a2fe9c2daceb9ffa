/*
 * Connects TTMixedPartNumberWarningDialog to its inflated layout and resources. The constructor
 * finds the title, message and two button views by id, casts them to HPTextView, and reads the
 * four strings from the resources of the view's context. unbind clears the four view fields and
 * may run only once; the string fields keep their values.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class TTMixedPartNumberWarningDialog_ViewBinding implements Unbinder {
  private TTMixedPartNumberWarningDialog target;

  @UiThread
  public TTMixedPartNumberWarningDialog_ViewBinding(TTMixedPartNumberWarningDialog target,
      View source) {
    this.target = target;

    // The strings come from the layout's context, so they follow that context's locale and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleView'", HPTextView.class);
    target.warningMsgView = Utils.findRequiredViewAsType(source, R.id.msg_text_view, "field 'warningMsgView'", HPTextView.class);
    target.negButton = Utils.findRequiredViewAsType(source, R.id.neg_button, "field 'negButton'", HPTextView.class);
    target.posButton = Utils.findRequiredViewAsType(source, R.id.pos_button, "field 'posButton'", HPTextView.class);
    target.dialogTitle = res.getString(R.string.tt_mixed_part_warning_dialog_title);
    target.mixedPartDescTemplate = res.getString(R.string.tt_mixed_part_warning_desc_template);
    target.posButtonText = res.getString(R.string.tt_mixed_part_warning_pos_btn_text);
    target.negButtonText = res.getString(R.string.tt_mixed_part_warning_neg_btn_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTMixedPartNumberWarningDialog target = this.target;
    // A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.warningMsgView = null;
    target.negButton = null;
    target.posButton = null;
  }
}
