/*
 * Binds a post item holder to its layout by looking up each view field by id in a source view, and
 * reads three localized strings from that view's resources. The constructor does all lookups at
 * once, so the holder's view fields are usable as soon as it returns. Calling unbind afterwards
 * drops the view references and marks the binding as spent. A second unbind call throws rather
 * than repeating the work.
 */
package com.hp.printosmobile.presentation.modules.focus.feed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder whose fields this binding fills. It is set to null by unbind, and that null is what
     * marks the bindings as cleared.
     */
    private PostItemViewHolder target;

    public PostItemViewHolder_ViewBinding(PostItemViewHolder target, View source) {
        this.target = target;

		// Each lookup is required: ButterKnife throws if the id is missing from the source or the
		// view is not of the given type. The quoted field description is used in that error
		// message.
		target.authorAvatar = Utils.findRequiredViewAsType(source, R.id.civ_post_author_avatar, "field 'authorAvatar'", CircleImageView.class);
		target.authorNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_post_author_name, "field 'authorNameLabel'", HPTextView.class);
		target.timestampLabel = Utils.findRequiredViewAsType(source, R.id.tv_post_elapsed_timestamp, "field 'timestampLabel'", HPTextView.class);
		target.moreActionIcon = Utils.findRequiredViewAsType(source, R.id.iv_action_more_horiz, "field 'moreActionIcon'", ImageView.class);
		target.contentPlaceHolder = Utils.findRequiredViewAsType(source, R.id.content_placeholder, "field 'contentPlaceHolder'", ViewGroup.class);
		target.addCommentButton = Utils.findRequiredViewAsType(source, R.id.ll_post_comment_container, "field 'addCommentButton'", ViewGroup.class);
		target.commentSectionContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_section, "field 'commentSectionContainer'", LinearLayout.class);
		target.viewMoreCommentsLabel = Utils.findRequiredViewAsType(source, R.id.tv_view_more_comments, "field 'viewMoreCommentsLabel'", HPTextView.class);
		target.latestCommentContainer = Utils.findRequiredViewAsType(source, R.id.rl_latest_comment_container, "field 'latestCommentContainer'", RelativeLayout.class);
		target.latestCommentAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.civ_latest_comment_author_avatar, "field 'latestCommentAuthorAvatar'", CircleImageView.class);
		target.latestCommentAuthorNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_latest_comment_author_name, "field 'latestCommentAuthorNameLabel'", HPTextView.class);
		target.latestCommentContentLabel = Utils.findRequiredViewAsType(source, R.id.tv_latest_comment_content, "field 'latestCommentContentLabel'", HPTextView.class);
		target.latestCommentAttachment = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'latestCommentAttachment'", ImageView.class);
		target.helpfulActionButton = Utils.findRequiredViewAsType(source, R.id.ll_post_helpful_container, "field 'helpfulActionButton'", ViewGroup.class);
		target.postItemActionsContainer = Utils.findRequiredViewAsType(source, R.id.ll_post_item_actions_container, "field 'postItemActionsContainer'", ViewGroup.class);

		// The strings are read once, at bind time, from the source view's context. Because they
		// are not view references, unbind leaves them in place.
		Resources res = source.getContext().getResources();
		target.viewMorePlural = res.getString(R.string.focus_view_more_comments_plural);
		target.viewMoreSingular = res.getString(R.string.focus_view_more_comments_singular);
		target.seeMore = res.getString(R.string.focus_see_more);
    }

    @Override
	public void unbind() {
        // The target is copied to a local and the field is nulled before any clearing. A repeated
        // unbind therefore hits the null check and throws IllegalStateException.
        PostItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

		// Only the view fields are reset here; viewMorePlural, viewMoreSingular and seeMore keep
		// their values.
		target.authorAvatar = null;
		target.authorNameLabel = null;
		target.timestampLabel = null;
		target.moreActionIcon = null;
		target.contentPlaceHolder = null;
		target.addCommentButton = null;
		target.commentSectionContainer = null;
		target.viewMoreCommentsLabel = null;
		target.latestCommentContainer = null;
		target.latestCommentAuthorAvatar = null;
		target.latestCommentAuthorNameLabel = null;
		target.latestCommentContentLabel = null;
		target.latestCommentAttachment = null;
		target.helpfulActionButton = null;
		target.postItemActionsContainer = null;
    }
}
