/*
 * Wires PersonaDetailsEditActivity to its layout through Butter Knife. The constructor looks up
 * each required view by id and casts it into the activity's fields. It also attaches debounced
 * click listeners that forward to the activity's handlers, and fills drawable and string fields
 * from resources. unbind reverses the view part: it nulls the view fields and detaches the three
 * listeners, so the activity stops holding views after teardown. The constructor must run after
 * the activity's content view is set, because every lookup fails on an id that is missing from the
 * hierarchy.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonaDetailsEditActivity_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and cleared first in unbind; a null value is how unbind detects a
   * second call.
   */
  private PersonaDetailsEditActivity target;

  /**
   * Profile image view, kept only so unbind can clear the click listener that forwards to
   * onUserProfileClicked.
   */
  private View view2131361925;

  /**
   * Done button, kept for the same reason; no activity field receives it, because only its click
   * handler is bound.
   */
  private View view2131362576;

  /**
   * Position answer label, kept so unbind can detach the listener that calls
   * onPositionsAnswerClicked.
   */
  private View view2131362580;

  /**
   * Binds against the window's decor view, so lookups search the whole activity layout; calling it
   * before the layout is inflated makes the required lookups throw.
   */
  public PersonaDetailsEditActivity_ViewBinding(PersonaDetailsEditActivity target) {
    this(target, target.getWindow()
        .getDecorView());
  }

  public PersonaDetailsEditActivity_ViewBinding(final PersonaDetailsEditActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call looks the id up under source and casts the view to the
    // given class. A missing id or a view of another type raises an exception naming the quoted
    // field, so the layout and the field declarations must stay in step.
    target.dataLayerContainer = Utils.findRequiredViewAsType(source, R.id.rl_data_layer_container, "field 'dataLayerContainer'", RelativeLayout.class);
    target.headersContainer = Utils.findRequiredViewAsType(source, R.id.ll_headers_container, "field 'headersContainer'", LinearLayout.class);
    target.hasStoreAccountContainer = Utils.findRequiredViewAsType(source, R.id.ll_has_store_account_container, "field 'hasStoreAccountContainer'", LinearLayout.class);
    target.hasStoreAccountLabel = Utils.findRequiredViewAsType(source, R.id.tv_has_store_account_header, "field 'hasStoreAccountLabel'", HPTextView.class);
    target.noStoreAccountContainer = Utils.findRequiredViewAsType(source, R.id.ll_no_store_account_container, "field 'noStoreAccountContainer'", LinearLayout.class);
    target.noStoreAccountLabel = Utils.findRequiredViewAsType(source, R.id.tv_no_store_account_header, "field 'noStoreAccountLabel'", HPTextView.class);
    // A view that carries both a field and a click handler is found once with findRequiredView and
    // then cast into the field, so the same instance gets the listener and is remembered for
    // unbind.
    view = Utils.findRequiredView(source, R.id.civ_profile_image, "field 'userProfileImage' and method 'onUserProfileClicked'");
    target.userProfileImage = Utils.castView(view, R.id.civ_profile_image, "field 'userProfileImage'", CircleImageView.class);
    view2131361925 = view;
    // The debounced listener drops a repeated click that arrives before the previous one has been
    // handled, so a fast double tap does not call onUserProfileClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserProfileClicked();
      }
    });
    target.editUserProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_edit_image, "field 'editUserProfileImage'", ImageView.class);
    target.editUserProfileLabel = Utils.findRequiredViewAsType(source, R.id.tv_profile_section_label, "field 'editUserProfileLabel'", HPTextView.class);
    target.editProfileFlameIcon = Utils.findRequiredViewAsType(source, R.id.iv_profile_section_flame_icon, "field 'editProfileFlameIcon'", ImageView.class);
    target.profileLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.pb_loading_indicator, "field 'profileLoadingIndicator'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_job_position_section_answer, "field 'editPositionAnswerLabel' and method 'onPositionsAnswerClicked'");
    target.editPositionAnswerLabel = Utils.castView(view, R.id.tv_job_position_section_answer, "field 'editPositionAnswerLabel'", HPTextView.class);
    view2131362580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositionsAnswerClicked();
      }
    });
    target.editPositionQuestionLabel = Utils.findRequiredViewAsType(source, R.id.tv_job_position_section_question, "field 'editPositionQuestionLabel'", HPTextView.class);
    target.editPositionFlameIcon = Utils.findRequiredViewAsType(source, R.id.iv_job_position_section_flame_icon, "field 'editPositionFlameIcon'", ImageView.class);
    target.editJobTitleQuestionLabel = Utils.findRequiredViewAsType(source, R.id.tv_job_title_section_question, "field 'editJobTitleQuestionLabel'", HPTextView.class);
    target.editJobTitleAnswerLabel = Utils.findRequiredViewAsType(source, R.id.et_job_title_section_answer, "field 'editJobTitleAnswerLabel'", HPEditText.class);
    target.editJobTitleSectionFlameIcon = Utils.findRequiredViewAsType(source, R.id.iv_job_title_section_flame_icon, "field 'editJobTitleSectionFlameIcon'", ImageView.class);
    target.screenStateLabel = Utils.findRequiredViewAsType(source, R.id.tv_screen_state, "field 'screenStateLabel'", HPTextView.class);
    target.coinImage = Utils.findRequiredViewAsType(source, R.id.iv_coins_image, "field 'coinImage'", ImageView.class);
    target.errorLayerContainer = Utils.findRequiredViewAsType(source, R.id.rl_error_layer_container, "field 'errorLayerContainer'", RelativeLayout.class);
    target.errorLabel = Utils.findRequiredViewAsType(source, R.id.tv_error_label, "field 'errorLabel'", HPTextView.class);
    target.loadingLayerContainer = Utils.findRequiredViewAsType(source, R.id.rl_loading_layer_container, "field 'loadingLayerContainer'", RelativeLayout.class);
    // The Done button is looked up only for its click handler, so no activity field is assigned
    // here.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneButtonClicked'");
    view2131362576 = view;
    view2131362576.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneButtonClicked();
      }
    });

    // Resources come from the source view's context, which for the one-argument constructor is the
    // activity's own window.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The flame drawables and the placeholder image are loaded once here; unbind leaves them in
    // place and clears only views.
    target.activeFlameDrawable = ContextCompat.getDrawable(context, R.drawable.icons_24_flame_active);
    target.idleFlameDrawable = ContextCompat.getDrawable(context, R.drawable.icons_24_flame_inactive);
    target.imageProfilePlaceHolder = ContextCompat.getDrawable(context, R.drawable.user_profile);

    // Strings are read without format arguments, so the activity receives the raw resource text.
    target.personaHeaderWithStoreAccount = res.getString(R.string.persona_header_with_store_account);
    target.editPositionQuestionResource = res.getString(R.string.profile_personal_position);
    target.jobTitleQuestioninfixString = res.getString(R.string.profile_persona_job_title_question_infix);
    target.jobTitleQuestionPofixString = res.getString(R.string.profile_persona_job_title_question_postfix);
    target.personaCompletionString = res.getString(R.string.profile_persona_state);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still null the activity's fields.
    PersonaDetailsEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target reference is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the views, so the activity does not keep its view hierarchy
    // reachable.
    target.dataLayerContainer = null;
    target.headersContainer = null;
    target.hasStoreAccountContainer = null;
    target.hasStoreAccountLabel = null;
    target.noStoreAccountContainer = null;
    target.noStoreAccountLabel = null;
    target.userProfileImage = null;
    target.editUserProfileImage = null;
    target.editUserProfileLabel = null;
    target.editProfileFlameIcon = null;
    target.profileLoadingIndicator = null;
    target.editPositionAnswerLabel = null;
    target.editPositionQuestionLabel = null;
    target.editPositionFlameIcon = null;
    target.editJobTitleQuestionLabel = null;
    target.editJobTitleAnswerLabel = null;
    target.editJobTitleSectionFlameIcon = null;
    target.screenStateLabel = null;
    target.coinImage = null;
    target.errorLayerContainer = null;
    target.errorLabel = null;
    target.loadingLayerContainer = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable through the views.
    view2131361925.setOnClickListener(null);
    view2131361925 = null;
    view2131362580.setOnClickListener(null);
    view2131362580 = null;
    view2131362576.setOnClickListener(null);
    view2131362576 = null;
  }
}
