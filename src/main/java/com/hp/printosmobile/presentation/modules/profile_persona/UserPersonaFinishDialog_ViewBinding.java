/*
 * Connects UserPersonaFinishDialog to its inflated view: it looks up the three labels and two
 * buttons by id, attaches click handlers that call the dialog's Done and Keep editing methods, and
 * loads the five strings from the view context's resources. The two button views are kept in
 * fields so that unbind can detach their listeners later.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class UserPersonaFinishDialog_ViewBinding implements Unbinder {
  private UserPersonaFinishDialog target;

  private View view2131362148;

  private View view2131362152;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or has
   * the wrong type, so the layout must contain all five views.
   */
  public UserPersonaFinishDialog_ViewBinding(UserPersonaFinishDialog target, View source) {
    this.target = target;

    View view;
    target.headerLabel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'headerLabel'", HPTextView.class);
    target.dialogTitleLabel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'dialogTitleLabel'", HPTextView.class);
    target.dialogSubTitleLabel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_sub_title, "field 'dialogSubTitleLabel'", HPTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'buttonDone' and method 'onDoneClicked'");
    target.buttonDone = Utils.castView(view, R.id.btn_done, "field 'buttonDone'", HPButton.class);
    view2131362148 = view;
    // The debouncing listener stops repeated clicks in quick succession from calling onDoneClicked
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_keep_editing, "field 'buttonKeepEditing' and method 'onKeepEditingClicked'");
    target.buttonKeepEditing = Utils.castView(view, R.id.btn_keep_editing, "field 'buttonKeepEditing'", HPButton.class);
    view2131362152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onKeepEditingClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.personaFinishTitleNoStateString = res.getString(R.string.persona_finish_dialog_no_state_title);
    target.personaDoneString = res.getString(R.string.persona_finish_popup_done);
    target.personaKeepEditingString = res.getString(R.string.persona_finish_popup_keep_editing);
    target.subtitlePlural = res.getString(R.string.persona_finish_dialog_semi_state_title_plural);
    target.subtitleSingular = res.getString(R.string.persona_finish_dialog_semi_state_title_singular);
  }

  /**
   * Can run only once, and a second call throws. It clears the view fields and removes both click
   * listeners so the dialog keeps no references to old views; the string fields are left in place.
   */
  @Override
  public void unbind() {
    UserPersonaFinishDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLabel = null;
    target.dialogTitleLabel = null;
    target.dialogSubTitleLabel = null;
    target.buttonDone = null;
    target.buttonKeepEditing = null;

    view2131362148.setOnClickListener(null);
    view2131362148 = null;
    view2131362152.setOnClickListener(null);
    view2131362152 = null;
  }
}
