/*
 * Shows one automatic feed post inside the shared post item: setupPostContent fills its title,
 * text, action list, image, resolve toggle and resolved stamp in turn, and this class also
 * supplies the author avatar, author name and more-action button for the base class. Each step
 * shows or hides its own views in both branches, because a recycled holder may still show an
 * earlier discussion. Taps leave the holder as a dialog, an activity start or an event: a long
 * press on the text posts MoreActionClickedEvent, and a tap on an action row posts
 * AutoActionClickedEvent through AutomaticPostActionsAdapter. Read-only users get neither the
 * resolve toggle nor the more-action icon.
 */
package com.hp.printosmobile.presentation.modules.focus.feed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder;
import com.hp.printosmobile.presentation.modules.focus.FocusPermissionsManager;
import com.hp.printosmobile.presentation.modules.focus.ImagePreviewActivity;
import com.hp.printosmobile.presentation.modules.focus.ResolveDiscussionDialog;
import com.hp.printosmobile.presentation.modules.focus.events.MoreActionClickedEvent;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusAssetViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusInsightViewModel;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.eventbus.AnalyticsEvent;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.squareup.picasso.Callback;

import java.util.List;

/**
 * Automatic feed post item view holder class.
 */
public class AutoPostItemViewHolder extends PostItemViewHolder {

    /**
     * Tag for the log line written when the image preview transition fails.
     */
    private static final String TAG = AutoPostItemViewHolder.class.getSimpleName();
    /**
     * Views of the automatic content layout, looked up once in bindViews and rewritten on every
     * bind by the setup steps below.
     */
    private LinearLayout postTitleContainer;
    private HPTextView postTitleLabel;
    private HPTextView postContentView;
    private RecyclerView actionsRecycler;
    private CardView imageContainer;
    private ImageView imageView;
    private ViewGroup resolveDiscussionContainer;
    private ImageView resolveDiscussionIcon;
    private HPTextView resolveDiscussionText;
    private View resolveStampContainer;
    private View resolveStampIcon;

    public AutoPostItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * bind views to ViewHolder
     *
     * @param view
     */
    @Override
    protected void bindViews(View view) {
        postTitleContainer = view.findViewById(R.id.ll_post_title_container);
        postTitleLabel = view.findViewById(R.id.tv_auto_post_title);
        postContentView = view.findViewById(R.id.tv_post_content);
        actionsRecycler = view.findViewById(R.id.rv_actions_list);
        imageContainer = view.findViewById(R.id.cv_image_container);
        imageView = view.findViewById(R.id.iv_post_image);
        resolveDiscussionContainer = view.findViewById(R.id.ll_resolve_discussion_container);
        resolveDiscussionIcon = view.findViewById(R.id.iv_resolve_discussion);
        resolveDiscussionText = view.findViewById(R.id.tv_resolve_discussion_text);
        resolveStampContainer = view.findViewById(R.id.rl_resolved_stamp_container);
        resolveStampIcon = view.findViewById(R.id.iv_resolve_stamp);
    }

    /**
     * setup post content area by post model.
     *
     * @param discussion
     */
    @Override
    protected void setupPostContent(FocusDiscussionViewModel discussion) {
        setupPostTitle(discussion);
        setupPostText(discussion);
        setupPostActions(discussion);
        setupPostImage(discussion);
        setupResolveDiscussion(discussion);
        setupResolveStampContainer(discussion);
    }

    private void setupResolveStampContainer(FocusDiscussionViewModel discussion) {
        // The stamp container and its icon are shown only for a resolved discussion and hidden for
        // an open one.
        HPUIUtils.setVisibility(discussion.isResolved(), resolveStampContainer, resolveStampIcon);
    }

    private void setupResolveDiscussion(FocusDiscussionViewModel discussion) {
        // For read-only users the container is hidden and the return skips setting its icon, text
        // and click listener.
        boolean resolveActionVisible = !FocusPermissionsManager.getInstance().isReadOnlyUser();
        HPUIUtils.setVisibility(resolveActionVisible, resolveDiscussionContainer);
        if(!resolveActionVisible) {
            return;
        }
        // The id and resolved flag are read into locals at bind time, so the click uses them as
        // they were then: a resolved discussion opens the dialog with resolved true and logs
        // "unresolve discussion clicked".
        long discussionId = discussion.getId();
        boolean resolved = discussion.isResolved();
        // The toggle offers the opposite of the current state: a resolved discussion shows "mark
        // as open", an open one shows "mark as resolved".
        if (resolved) {
            Drawable markAsOpenIcon = ContextCompat.getDrawable(context, R.drawable.ic_mark_as_open);
            resolveDiscussionIcon.setImageDrawable(markAsOpenIcon);
            String markAsOpenText = context.getString(R.string.focus_mark_as_open);
            resolveDiscussionText.setText(markAsOpenText);
        } else {
            Drawable markAsResolvedIcon = ContextCompat.getDrawable(context, R.drawable.ic_mark_as_resolved);
            resolveDiscussionIcon.setImageDrawable(markAsResolvedIcon);
            String markAsResolvedText = context.getString(R.string.focus_mark_as_resolved);
            resolveDiscussionText.setText(markAsResolvedText);
        }
        // getContext() is cast to BaseActivity, so the holder must sit inside that activity type
        // for the dialog to open.
        resolveDiscussionContainer.setOnClickListener(v -> {
            //open dialog
            DialogManager.openDialog(ResolveDiscussionDialog.getInstance(discussionId, resolved),
                    ((BaseActivity) getContext()), ResolveDiscussionDialog.TAG);
            if (resolved) {
                Analytics.sendEvent("unresolve discussion clicked");
            } else {
                Analytics.sendEvent("resolve discussion clicked");
            }
        });
    }

    /**
     * setup more action icon button
     *
     * @param discussion
     */
    @Override
    protected void setupMoreActionButton(FocusDiscussionViewModel discussion) {
        // The icon is hidden for read-only users; a tap hands the bound discussion to the base
        // class's onMoreActionClicked.
        boolean moreActionVisible = !FocusPermissionsManager.getInstance().isReadOnlyUser();
        HPUIUtils.setVisibility(moreActionVisible, getMoreActionIcon());
        getMoreActionIcon().setOnClickListener(v -> onMoreActionClicked(discussion));
    }

    /**
     * setup automatic post actions by post model,
     * actions list is taken from the insight view model
     *
     * @param discussion
     */
    private void setupPostActions(FocusDiscussionViewModel discussion) {
        // Actions come only from the insight model, and the list is hidden when there is no
        // insight model or its action list is null or empty.
        FocusInsightViewModel insightViewModel = discussion.getInsightViewModel();
        if (insightViewModel == null) {
            onActionsListNotFound();
            return;
        }
        List<FocusInsightViewModel.InsightAction> actions = insightViewModel.getInsightActions();
        if (actions == null || actions.isEmpty()) {
            onActionsListNotFound();
            return;
        }
        onActionsFound(discussion, actions);
    }

    private void onActionsFound(FocusDiscussionViewModel post, List<FocusInsightViewModel.InsightAction> actions) {
        // A new adapter is built on every bind, while the layout manager is created only on the
        // first bind, because the recycler keeps it across rebinds.
        HPUIUtils.setVisibility(true, actionsRecycler);
        configureActionsRecycler();
        populateActionsRecycler(actions);
    }

    private void populateActionsRecycler(List<FocusInsightViewModel.InsightAction> actions) {
        AutomaticPostActionsAdapter adapter = new AutomaticPostActionsAdapter(actions);
        actionsRecycler.setAdapter(adapter);
    }

    private void configureActionsRecycler() {
        if (actionsRecycler.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            actionsRecycler.setLayoutManager(layoutManager);
        }
        // Nested scrolling is off so the inner action list does not take scroll gestures from the
        // feed that contains it.
        actionsRecycler.setNestedScrollingEnabled(false);
    }

    private void onActionsListNotFound() {
        HPUIUtils.setVisibility(false, actionsRecycler);
    }

    private void setupPostTitle(FocusDiscussionViewModel discussion) {
        // A null or empty title hides both the title container and the label.
        CharSequence postTitle = discussion.getPostTitle();
        if (postTitle == null || TextUtils.isEmpty(postTitle)) {
            onTitleNotFound();
            return;
        }
        onTitleFound(postTitle);
    }

    private void onTitleFound(CharSequence postTitle) {
        HPUIUtils.setVisibility(true, postTitleContainer, postTitleLabel);
        postTitleLabel.setText(postTitle);
    }

    private void onTitleNotFound() {
        HPUIUtils.setVisibility(false, postTitleContainer, postTitleLabel);
    }

    private void setupPostText(FocusDiscussionViewModel post) {
        // The runnable from getSeeMoreText is posted to the text view rather than run here, so it
        // runs from the view's message queue after this bind returns.
        CharSequence content = post.getDisplayPostContent();
        Runnable seeMoreRunnable = getSeeMoreText(postContentView, content);
        postContentView.post(seeMoreRunnable);
        // A tap opens the details of the post; a long press posts MoreActionClickedEvent and
        // returns true to consume the press, so the tap listener does not also fire.
        postContentView.setOnClickListener(v -> moveToDetails(post));
        postContentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new MoreActionClickedEvent(post).selfPost();
                return true;
            }
        });
    }

    private void setupPostImage(FocusDiscussionViewModel post) {
        // The image is shown only for an asset whose URL is non-empty and accepted by
        // URLUtil.isValidUrl; every other case takes the not-found path.
        FocusAssetViewModel asset = post.getAsset();
        if (asset == null) {
            onImageAssetNotFound();
            return;
        }
        String assetURL = asset.getAssetURL();
        boolean isValidUrl = !TextUtils.isEmpty(assetURL) && URLUtil.isValidUrl(assetURL);
        if (!isValidUrl) {
            onImageAssetNotFound();
            return;
        }
        onImageAssetFound(assetURL);
    }

    private void onImageAssetNotFound() {
        // Cancelling the Picasso request stops a load started for an earlier post on this recycled
        // holder from finishing into the hidden image view.
        AuthPicassoBuilder.getInstance().getPicasso(context).cancelRequest(imageView);
        HPUIUtils.setVisibility(false, imageContainer, imageView);
    }

    private void onImageAssetFound(String asset) {
        // Visibility is set only in the callbacks, so the container keeps its previous state until
        // the load succeeds (shown) or fails (hidden).
        AuthPicassoBuilder.getInstance()
                .getPicasso(context)
                .load(asset)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        HPUIUtils.setVisibility(true, imageContainer, imageView);
                    }

                    @Override
                    public void onError() {
                        HPUIUtils.setVisibility(false, imageContainer, imageView);
                    }
                });
        imageView.setOnClickListener(v -> openImagePreviewScreen(asset));
    }

    private void openImagePreviewScreen(String asset) {
        // A shared-element transition from the image view is tried first; if anything throws, for
        // example when the context is not an Activity and the cast fails, the error is logged and
        // the same intent is started without the animation.
        Intent intent = ImagePreviewActivity.getStartIntent(getContext(), asset);
        try {
            String transitionName = getContext().getResources().getString(R.string.feed_image_transition_key);
            ActivityOptions options = ActivityOptions
                    .makeSceneTransitionAnimation((Activity) getContext(), imageView, transitionName);
            // start the new activity
            getContext().startActivity(intent, options.toBundle());
        } catch (Exception ex) {
            HPLogger.e(TAG, "An exception occurred while moving from feed to image display screen " + ex);
            getContext().startActivity(intent);
        }
    }

    @Override
    protected void setupAuthorAvatar(FocusDiscussionViewModel post) {
        FocusInsightViewModel insightViewModel = post.getInsightViewModel();
        // The launcher icon is the default avatar, and it is swapped for the other drawable only
        // when the insight application is one of the two matching enum constants.
        Drawable iconDrawable = context.getResources().getDrawable(R.mipmap.ic_launcher, null);

        if (insightViewModel != null) {
            FocusInsightViewModel.InsightApplication insightApplication = insightViewModel.getInsightApplication();
            boolean isPrintbeat = insightApplication == FocusInsightViewModel.InsightApplication.PRINT_BEAT
                    || insightApplication == FocusInsightViewModel.InsightApplication.PRINTBEAT;
            if (isPrintbeat) {
                iconDrawable = context.getResources().getDrawable(R.drawable.icon_printbeat);
            }
        }
        Glide.with(context).load(iconDrawable).into(authorAvatar);
        int color = context.getResources().getColor(R.color.white);
        // White fill and border give the avatar the same frame whichever icon Glide loads.
        getAuthorAvatar().setFillColor(color);
        getAuthorAvatar().setBorderColor(color);
    }

    @Override
    protected void setupPostAuthorName(FocusDiscussionViewModel post) {
        // A null or empty display name is passed to the base class's onAuthorNotFound, and the
        // label is left unset.
        String authorName = post.getAuthorDisplayName();
        if (TextUtils.isEmpty(authorName)) {
            onAuthorNotFound();
            return;
        }
        getAuthorNameLabel().setText(authorName);
    }

    @Override
    protected int getContentLayout() {
        // Layout resource holding the content views that bindViews looks up.
        return R.layout.post_content_automatic;
    }

    /**
     * automatic post action is clicked
     */
    public static class AutoActionClickedEvent extends HPEvent {

        /**
         * Posted by AutomaticPostActionsAdapter when an action row is tapped. The constructor adds
         * an analytics event as an intermediate event, so every tap is also logged, and the event
         * carries the tapped action to its subscriber.
         */
        private final FocusInsightViewModel.InsightAction action;

        public AutoActionClickedEvent(FocusInsightViewModel.InsightAction action) {
            addIntermediateEvent(new AnalyticsEvent("Focus post actions clicked"));
            this.action = action;
        }

        public FocusInsightViewModel.InsightAction getAction() {
            return action;
        }

    }
}
