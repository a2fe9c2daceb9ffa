/*
 * Connects CommentItemViewHolder's view fields to the child views of an inflated row, and later
 * releases them. The constructor looks up each id in source and assigns the result to the target's
 * matching field, failing if a view is missing or has the wrong type. unbind sets every field back
 * to null and may run only once per binding.
 */
package com.hp.printosmobile.presentation.modules.focus.drilldown;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentItemViewHolder_ViewBinding implements Unbinder {
  private CommentItemViewHolder target;

  public CommentItemViewHolder_ViewBinding(CommentItemViewHolder target, View source) {
    this.target = target;

    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.rl_comment_container, "field 'rootContainer'", RelativeLayout.class);
    target.commentTimestampLabel = Utils.findRequiredViewAsType(source, R.id.tv_comment_timestamp, "field 'commentTimestampLabel'", HPTextView.class);
    target.authorAvatar = Utils.findRequiredViewAsType(source, R.id.civ_comment_author_avatar, "field 'authorAvatar'", CircleImageView.class);
    target.commentBodyContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_body_container, "field 'commentBodyContainer'", LinearLayout.class);
    target.authorNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_comment_author_name, "field 'authorNameLabel'", HPTextView.class);
    target.commentContentLabel = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'commentContentLabel'", HPTextView.class);
    target.screenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'screenshot'", ImageView.class);
    // Looked up without a type check because the field only needs to be a plain View.
    target.moreActionButton = Utils.findRequiredView(source, R.id.iv_action_more_horiz, "field 'moreActionButton'");
  }

  @Override
  public void unbind() {
    CommentItemViewHolder target = this.target;
    // A second unbind fails here, because the reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call is caught by the check above.
    this.target = null;

    target.rootContainer = null;
    target.commentTimestampLabel = null;
    target.authorAvatar = null;
    target.commentBodyContainer = null;
    target.authorNameLabel = null;
    target.commentContentLabel = null;
    target.screenshot = null;
    target.moreActionButton = null;
  }
}
