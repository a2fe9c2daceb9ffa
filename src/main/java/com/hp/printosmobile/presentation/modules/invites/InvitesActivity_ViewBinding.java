/*
 * Finds the invite screen's toolbar, tab, pager, loading and error views by id and assigns them to
 * the InvitesActivity fields. It then resolves the white colour from the source view's context.
 * Each lookup is required, so a layout missing any of these ids fails at bind time instead of
 * leaving a null field. unbind nulls the same fields and throws if called twice.
 */
package com.hp.printosmobile.presentation.modules.invites;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;

public class InvitesActivity_ViewBinding implements Unbinder {
  private InvitesActivity target;

  /**
   * Binds against the activity window's decor view, so the activity's layout must already be set
   * before this runs.
   */
  public InvitesActivity_ViewBinding(InvitesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitesActivity_ViewBinding(InvitesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", TextView.class);
    target.invitesPagerContainer = Utils.findRequiredView(source, R.id.invites_pager_container, "field 'invitesPagerContainer'");
    target.invitesTabs = Utils.findRequiredViewAsType(source, R.id.invites_tabs, "field 'invitesTabs'", TabLayout.class);
    target.invitesPages = Utils.findRequiredViewAsType(source, R.id.invites_pages, "field 'invitesPages'", ViewPager2.class);
    target.userNotMemberErrorMsgView = Utils.findRequiredViewAsType(source, R.id.tv_not_member_error_msg, "field 'userNotMemberErrorMsgView'", TextView.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.errorListLayout = Utils.findRequiredView(source, R.id.error_list_layout, "field 'errorListLayout'");
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_text_view, "field 'errorTextView'", TextView.class);
    target.turnOnTextView = Utils.findRequiredViewAsType(source, R.id.button_turn_on, "field 'turnOnTextView'", TextView.class);

    // Read through the source view's context, so the colour comes from that context's resources
    // and theme.
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    InvitesActivity target = this.target;
    // A cleared target marks an unbind that already finished; running it again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.invitesPagerContainer = null;
    target.invitesTabs = null;
    target.invitesPages = null;
    target.userNotMemberErrorMsgView = null;
    target.loadingIndicator = null;
    target.errorListLayout = null;
    target.errorTextView = null;
    target.turnOnTextView = null;
  }
}
