/*
 * Base RecyclerView holder for a discussion card in the focus feed. The constructor binds the
 * shared card views, inflates a subclass-chosen content layout into the placeholder and passes the
 * result to bindViews. bind then fills avatar, author, timestamp, actions, subclass content,
 * comment section and listeners in a fixed order. User actions are not handled here: they are
 * posted as events or open the drill-down activity. Read-only users lose the action container and
 * the add-comment button. getSeeMoreText truncates text longer than six lines after layout and
 * appends a styled "see more" span.
 */
package com.hp.printosmobile.presentation.modules.focus.feed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder;
import com.hp.printosmobile.presentation.modules.focus.FocusDateFormatter;
import com.hp.printosmobile.presentation.modules.focus.FocusPermissionsManager;
import com.hp.printosmobile.presentation.modules.focus.drilldown.FeedDrillDownActivity;
import com.hp.printosmobile.presentation.modules.focus.drilldown.events.CommentViewLongClickEvent;
import com.hp.printosmobile.presentation.modules.focus.events.MoreActionClickedEvent;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusAssetViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusCommentViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusUserViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ImageLoadingUtils;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public abstract class PostItemViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = PostItemViewHolder.class.getSimpleName();
    protected Context context;
    /**
     * Threshold for truncation: text laid out on more than six lines is cut near the end of the
     * sixth.
     */
    private static final int MAX_LINE_COUNT = 6;

    /**
     * Bound by ButterKnife in the constructor, so every id here must exist in the item layout that
     * holds the placeholder.
     */
    @BindView(R.id.content_placeholder) ViewGroup contentPlaceHolder;
    @BindView(R.id.civ_post_author_avatar) CircleImageView authorAvatar;
    @BindView(R.id.tv_post_author_name) HPTextView authorNameLabel;
    @BindView(R.id.tv_post_elapsed_timestamp) HPTextView timestampLabel;
    @BindView(R.id.iv_action_more_horiz) ImageView moreActionIcon;
    @BindView(R.id.ll_post_comment_container) ViewGroup addCommentButton;
    @BindView(R.id.ll_comment_section) LinearLayout commentSectionContainer;
    @BindView(R.id.tv_view_more_comments) HPTextView viewMoreCommentsLabel;
    @BindView(R.id.rl_latest_comment_container) RelativeLayout latestCommentContainer;
    @BindView(R.id.civ_latest_comment_author_avatar) CircleImageView latestCommentAuthorAvatar;
    @BindView(R.id.tv_latest_comment_author_name) HPTextView latestCommentAuthorNameLabel;
    @BindView(R.id.tv_latest_comment_content) HPTextView latestCommentContentLabel;
    @BindView(R.id.iv_screenshot) ImageView latestCommentAttachment;
    @BindView(R.id.ll_post_helpful_container) ViewGroup helpfulActionButton;
    @BindView(R.id.ll_post_item_actions_container) ViewGroup postItemActionsContainer;
    @BindString(R.string.focus_see_more) String seeMore;
    @BindString(R.string.focus_view_more_comments_plural) String viewMorePlural;
    @BindString(R.string.focus_view_more_comments_singular) String viewMoreSingular;

    public PostItemViewHolder(View itemView) {
        super(itemView);
        // Binding must come first because inflateContent uses contentPlaceHolder as parent. The
        // context must be set before inflation uses it. bindViews is a subclass call made before
        // the subclass's own field initializers have run.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        View mainView = inflateContent();
        bindViews(mainView);
    }

    protected abstract int getContentLayout();
    protected abstract void bindViews(View mainView);

    protected View inflateContent() {
        // Because a non-null root is passed, the inflated layout is attached to the placeholder
        // and the placeholder itself is returned. Subclasses still find their views inside it by
        // id.
        return LayoutInflater.from(context).inflate(getContentLayout(), contentPlaceHolder);
    }

    /**
     * Every call resets each view and listener because holders are reused for different
     * discussions as the list scrolls.
     */
    public void bind(FocusDiscussionViewModel model) {
        setupAuthorAvatar(model);
        setupPostAuthorName(model);
        setupTimestamp(model);
        setupMoreActionButton(model);
        setupPostContent(model);
        setupPostItemActionsContainer();
        setupCommentSection(model);
        setupAddCommentButton(model);
        setupHelpfulButton(model);
        setupPostLongClickListener(model);
        setupLatestCommentClickListener(model);
    }

    private void setupLatestCommentClickListener(FocusDiscussionViewModel model) {
        List<FocusCommentViewModel> latestComments = model.getLatestCommentsList();

        // An empty list attaches no listeners. setupLatestComment hides the container in that case
        // when the post has comments, and the whole section is hidden otherwise.
        if (latestComments.isEmpty()) {
            return;
        }

        // Only the first entry is treated as the latest comment, matching what setupLatestComment
        // displays.
        final FocusCommentViewModel latestComment = latestComments.get(0);

        latestCommentContainer.setOnClickListener(v->{
            // Opens the drill-down with false as the last argument, while the add-comment button
            // passes true for the same activity.
            FeedDrillDownActivity.startActivityWithDiscussionModel(context, model, false);
        });
        latestCommentContainer.setOnLongClickListener(view -> {
            Long postID = model.getId();
            // The post id is passed as a string together with the comment, so a listener can act
            // on that comment within its discussion.
            new CommentViewLongClickEvent(String.valueOf(postID), latestComment).selfPost();
            return true;
        });
    }

    private void setupPostLongClickListener(FocusDiscussionViewModel model) {
        itemView.setOnLongClickListener(view -> {
            new MoreActionClickedEvent(model).selfPost();
            return true;
        });
    }

    private void setupPostItemActionsContainer() {
        // Read-only users see no action bar at all; the add-comment button is also hidden
        // separately in setupAddCommentButton.
        HPUIUtils.setVisibility(!FocusPermissionsManager.getInstance().isReadOnlyUser(), postItemActionsContainer);
    }

    protected abstract void setupMoreActionButton(FocusDiscussionViewModel model);

    /**
     * override to handle helpful button
     */
    protected void setupHelpfulButton(FocusDiscussionViewModel post) {
        // Default behaviour posts an event carrying the post; subclasses may replace it, as
        // ManualPostItemViewHolder does by hiding the button.
        helpfulActionButton.setOnClickListener(view -> new HelpfulClickedEvent(post).selfPost());
    }

    protected void onMoreActionClicked(FocusDiscussionViewModel post) {
        new MoreActionClickedEvent(post).selfPost();
    }

    private void setupAddCommentButton(FocusDiscussionViewModel post) {
        HPUIUtils.setVisibility(!FocusPermissionsManager.getInstance().isReadOnlyUser(), addCommentButton);
        // True as the last argument distinguishes this entry into the drill-down from tapping the
        // post or the latest comment.
        addCommentButton.setOnClickListener(v ->  FeedDrillDownActivity.startActivityWithDiscussionModel(context, post, true));
    }

    /**
     * set the author avatar
     */
    protected void setupAuthorAvatar(FocusDiscussionViewModel post) {
        FocusUserViewModel userViewModel = post.getUserViewModel();
        Picasso picasso = AuthPicassoBuilder.getInstance().getPicasso(context);
        // A null user or null URL loads the bundled profile drawable through Picasso instead.
        // Routing it through Picasso means it replaces any earlier request Picasso has for this
        // avatar view.
        if (userViewModel != null && userViewModel.getAvatarUrl() != null) {
            picasso.load(userViewModel.getAvatarUrl())
                    .error(R.drawable.user_profile)
                    .placeholder(R.drawable.user_profile)
                    .into(authorAvatar);
        } else {
            picasso.load(R.drawable.user_profile).into(authorAvatar);
        }
    }

    /**
     * called when the user is not found
     * override this if needed
     */
    protected void onAuthorNotFound() {

    }

    /**
     * setup the comment section
     * if no comments - don't show
     */
    private void setupCommentSection(FocusDiscussionViewModel post) {
        // hasComments alone decides whether the whole comment section is shown; the latest-comment
        // block is then checked separately against the list.
        if (post.hasComments()) {
            onCommentsAvailable();
            setupViewMoreComments(post);
            setupLatestComment(post);
        } else {
            onNoComments();
        }
    }

    /**
     * show latest comment
     */
    private void setupLatestComment(FocusDiscussionViewModel post) {
        List<FocusCommentViewModel> latestComments = post.getLatestCommentsList();
        boolean available = !latestComments.isEmpty();
        HPUIUtils.setVisibility(available, latestCommentContainer);
        if (available) {
            //Display the first exposed comment as latest
            final FocusCommentViewModel latestComment = latestComments.get(0);
            CharSequence commentContent = latestComment.getDisplayText();
            //Hide latest comment if no comment provided
            HPUIUtils.setVisibility(commentContent.toString() != null &&
                            !TextUtils.isEmpty(commentContent.toString().trim()),
                    latestCommentContentLabel
            );
            latestCommentContentLabel.setText(commentContent);
            //Set author data
            FocusUserViewModel commentAuthor = latestComment.getUser();
            if (commentAuthor != null) {
                latestCommentAuthorNameLabel.setText(commentAuthor.getDisplayName());
                //Set author avatar
                ImageLoadingUtils.setLoadedImageFromUrl(context, latestCommentAuthorAvatar, commentAuthor.getAvatarUrl(),
                        R.drawable.user_profile, null, true, false);
            } else {
                // Cleared explicitly so a recycled holder does not show the previous comment's
                // author.
                latestCommentAuthorNameLabel.setText("");
                latestCommentAuthorAvatar.setImageResource(R.drawable.user_profile);
            }
            //Now let's try to display asset
            FocusAssetViewModel assetViewModel = latestComment.getAsset();
            if (assetViewModel != null && assetViewModel.getAssetURL() != null) {
                String assetURL = assetViewModel.getAssetURL();
                // Hidden before loading so an earlier attachment is not shown; it becomes visible
                // only when the new load succeeds.
                HPUIUtils.setVisibility(false, latestCommentAttachment);
                AuthPicassoBuilder.getInstance().getPicasso(context).load(assetURL).into(latestCommentAttachment, new Callback() {
                    @Override
                    public void onSuccess() {
                        HPUIUtils.setVisibility(true, latestCommentAttachment);
                    }

                    @Override
                    public void onError() {
                        HPUIUtils.setVisibility(false, latestCommentAttachment);
                    }
                });
            } else {
                // Cancelling prevents a pending load from an earlier bind from filling the
                // now-hidden attachment view.
                AuthPicassoBuilder.getInstance().getPicasso(context).cancelRequest(latestCommentAttachment);
                HPUIUtils.setVisibility(false, latestCommentAttachment);
            }
        }
    }

    private void setupViewMoreComments(FocusDiscussionViewModel post) {
        // The label is hidden when the count is zero but its text is still set. A count of 1 uses
        // the singular string and 3 uses the plural; both are formatted with the count as the only
        // argument.
        long count = post.getViewMoreCount();
        HPUIUtils.setVisibility(count > 0, viewMoreCommentsLabel);

        String viewMoreText = String.format(viewMoreSingular, count);
        if (count > 1) {
            viewMoreText = String.format(viewMorePlural, count);
        }

        viewMoreCommentsLabel.setText(viewMoreText);
    }

    private void onCommentsAvailable() {
        getCommentSectionContainer().setVisibility(View.VISIBLE);
    }

    private void onNoComments() {
        getCommentSectionContainer().setVisibility(View.GONE);
    }

    /**
     * show post short info
     */
    protected abstract void setupPostContent(FocusDiscussionViewModel post);
    protected abstract void setupPostAuthorName(FocusDiscussionViewModel post);

    /**
     * add "see more" if needed
     */
    protected Runnable getSeeMoreText(TextView textView, CharSequence displayText) {
        return getSeeMoreText(textView, displayText, MAX_LINE_COUNT);
    }

    private Runnable getSeeMoreText(TextView textView, CharSequence displayText, int lineCount) {
        textView.setText(displayText);
        return () -> {
            // Runs after layout. With lineCount 6, end is the character offset where the sixth
            // visible line ends.
            if (textView.getLineCount() > lineCount) {
                int end = textView.getLayout().getLineVisibleEnd(lineCount - 1);

                CharSequence seeMoreText = getSeeMoreSpannable();

                // Space for "see more" is taken from the end. For example, end 300 and a span of
                // length 8 keep the first 292 characters, followed by a space and the span.
                int newLimit = end - seeMoreText.length();

                int stop = newLimit + 0;

                // Truncation is skipped unless the cut point is positive and inside the text, so
                // short or oddly laid-out text stays whole.
                if (stop > 0 && stop < displayText.length()) {
                    CharSequence mainText = displayText.subSequence(0, newLimit);

                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    sb.append(mainText);
                    sb.append(" ");
                    sb.append(seeMoreText);
                    textView.setText(sb);
                    // Allowing one extra line keeps the appended " see more" from being clipped
                    // when it wraps past the sixth line.
                    textView.setMaxLines(lineCount + 1);
                }
            }
        };
    }

    protected void moveToDetails(FocusDiscussionViewModel post) {
        // The analytics event is sent before the drill-down activity starts.
        Analytics.sendEvent("Focus open post detailed clicked");
        FeedDrillDownActivity.startActivityWithDiscussionModel(context, post, false);
    }

    protected CharSequence getSeeMoreSpannable() {
        // Both spans cover the whole label and are exclusive at both ends, so text appended after
        // it in getSeeMoreText does not inherit the style.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(seeMore);
        TextAppearanceSpan span1 = new TextAppearanceSpan(context, R.style.focus_feed_see_more);
        CustomTypefaceSpan medium = CustomTypefaceSpan.regularSpanInstance(context);

        int len = stringBuilder.length();
        stringBuilder.setSpan(span1, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(medium, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return stringBuilder;
    }

    /**
     * set the timestamp
     */
    protected void setupTimestamp(FocusDiscussionViewModel model) {
        // Cleared before formatting so the previous post's time never lingers; the formatter's
        // result for the creation date then replaces it.
        timestampLabel.setText("");
        Date assetDate = model.getCreatedDate();
        String tsVal = FocusDateFormatter.getInstance().toPostFeedFormat(assetDate);
        timestampLabel.setText(tsVal);
    }

    /**
     * Protected accessors let subclasses in other packages reach the package-private bound views.
     */
    protected CircleImageView getAuthorAvatar() {
        return authorAvatar;
    }

    protected HPTextView getAuthorNameLabel() {
        return authorNameLabel;
    }

    protected HPTextView getTimestampLabel() {
        return timestampLabel;
    }

    protected ImageView getMoreActionIcon() {
        return moreActionIcon;
    }

    protected ViewGroup getAddCommentButton() {
        return addCommentButton;
    }

    protected LinearLayout getCommentSectionContainer() {
        return commentSectionContainer;
    }

    protected HPTextView getViewMoreCommentsLabel() {
        return viewMoreCommentsLabel;
    }

    protected RelativeLayout getLatestCommentContainer() {
        return latestCommentContainer;
    }

    protected CircleImageView getLatestCommentAuthorAvatar() {
        return latestCommentAuthorAvatar;
    }

    protected HPTextView getLatestCommentAuthorNameLabel() {
        return latestCommentAuthorNameLabel;
    }

    protected HPTextView getLatestCommentContentLabel() {
        return latestCommentContentLabel;
    }

    protected View getHelpfulActionButton() {
        return helpfulActionButton;
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Posted by the default helpful button listener; receivers read the discussion through
     * getPost.
     */
    public static class HelpfulClickedEvent extends HPEvent {
        private final FocusDiscussionViewModel post;

        public HelpfulClickedEvent(FocusDiscussionViewModel post){
            this.post = post;
        }

        public FocusDiscussionViewModel getPost() {
            return post;
        }
    }
}
