/*
 * Looks up the toolbar and its title view by id, assigns them to the activity's fields, and clears
 * them in unbind, which throws if called twice. The one-argument constructor searches the activity
 * window's decor view, so it must run after the activity's content view has been set.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class RankingLeaderBoardActivity_ViewBinding implements Unbinder {
  private RankingLeaderBoardActivity target;

  public RankingLeaderBoardActivity_ViewBinding(RankingLeaderBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankingLeaderBoardActivity_ViewBinding(RankingLeaderBoardActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingLeaderBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
