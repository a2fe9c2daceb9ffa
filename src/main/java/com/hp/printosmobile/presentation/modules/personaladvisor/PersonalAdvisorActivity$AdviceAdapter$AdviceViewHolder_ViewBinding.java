/*
 * Binds the single card view of an advice list row: the constructor finds the
 * personal_advisor_view inside the row and stores it as the holder's cardView, failing if it is
 * missing or of the wrong type. unbind clears that reference and throws if called a second time.
 */
package com.hp.printosmobile.presentation.modules.personaladvisor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class PersonalAdvisorActivity$AdviceAdapter$AdviceViewHolder_ViewBinding implements Unbinder {
  private PersonalAdvisorActivity.AdviceAdapter.AdviceViewHolder target;

  public PersonalAdvisorActivity$AdviceAdapter$AdviceViewHolder_ViewBinding(
      PersonalAdvisorActivity.AdviceAdapter.AdviceViewHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.personal_advisor_view, "field 'cardView'", PersonalAdvisorCardView.class);
  }

  @Override
  public void unbind() {
    PersonalAdvisorActivity.AdviceAdapter.AdviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
  }
}
