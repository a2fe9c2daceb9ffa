/*
 * Looks up the row's container, checkbox image and label by id and stores them in the holder's
 * fields; the lookups throw if any id is missing. unbind clears these fields and can run only
 * once.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class UserPersonaPositionViewHolder_ViewBinding implements Unbinder {
  private UserPersonaPositionViewHolder target;

  public UserPersonaPositionViewHolder_ViewBinding(UserPersonaPositionViewHolder target,
      View source) {
    this.target = target;

    target.userPositionContainer = Utils.findRequiredViewAsType(source, R.id.ll_position_container, "field 'userPositionContainer'", LinearLayout.class);
    target.userPositionCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'userPositionCheckbox'", ImageView.class);
    target.userPositionLabel = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'userPositionLabel'", HPTextView.class);
  }

  @Override
  public void unbind() {
    UserPersonaPositionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPositionContainer = null;
    target.userPositionCheckbox = null;
    target.userPositionLabel = null;
  }
}
