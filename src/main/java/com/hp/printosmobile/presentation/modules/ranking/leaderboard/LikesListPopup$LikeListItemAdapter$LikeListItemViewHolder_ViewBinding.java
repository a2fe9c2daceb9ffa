/*
 * Copies the two row views of a likes-list entry into the view holder's fields and clears them
 * again on unbind. The constructor looks each view up by id in source and fails if a view is
 * missing or has the wrong type. unbind may run only once, because a second call finds target
 * already null and throws.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LikesListPopup$LikeListItemAdapter$LikeListItemViewHolder_ViewBinding implements Unbinder {
  private LikesListPopup.LikeListItemAdapter.LikeListItemViewHolder target;

  public LikesListPopup$LikeListItemAdapter$LikeListItemViewHolder_ViewBinding(
      LikesListPopup.LikeListItemAdapter.LikeListItemViewHolder target, View source) {
    this.target = target;

    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    LikesListPopup.LikeListItemAdapter.LikeListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.ivFlag = null;
  }
}
