/*
 * Connects the popup's likes list, title and close icon to its fields, and routes clicks on the
 * close icon to onCancelButtonClicked. unbind clears the fields and removes the click listener,
 * and it throws if called a second time.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class LikesListPopup_ViewBinding implements Unbinder {
  private LikesListPopup target;

  /**
   * Holds the close icon view so that unbind can detach its listener.
   */
  private View view7f0a0545;

  public LikesListPopup_ViewBinding(LikesListPopup target, View source) {
    this.target = target;

    View view;
    target.likesList = Utils.findRequiredViewAsType(source, R.id.likes_list, "field 'likesList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HPTextView.class);
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onCancelButtonClicked'");
    view7f0a0545 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a double tap calls onCancelButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LikesListPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likesList = null;
    target.tvTitle = null;

    view7f0a0545.setOnClickListener(null);
    view7f0a0545 = null;
  }
}
