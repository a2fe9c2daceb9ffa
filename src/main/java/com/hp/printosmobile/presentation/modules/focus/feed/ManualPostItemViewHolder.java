/*
 * Renders a manually written feed post. It inflates its own content layout into the base holder's
 * placeholder and fills four things each time the base bind calls setupPostContent: the text, an
 * optional image attachment, the resolve or reopen toggle and the resolved stamp. Images load
 * through the authenticated Picasso instance, and the image container becomes visible only after a
 * load succeeds. Tapping the image opens a full-screen preview with a shared-element transition.
 * Read-only users see neither the resolve toggle nor the more-action icon, and the helpful button
 * is always hidden for this post type.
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

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder;
import com.hp.printosmobile.presentation.modules.focus.FocusPermissionsManager;
import com.hp.printosmobile.presentation.modules.focus.ImagePreviewActivity;
import com.hp.printosmobile.presentation.modules.focus.ResolveDiscussionDialog;
import com.hp.printosmobile.presentation.modules.focus.events.MoreActionClickedEvent;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusAssetViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ManualPostItemViewHolder extends PostItemViewHolder {
    private static final String TAG = ManualPostItemViewHolder.class.getSimpleName();

    /**
     * These fields are assigned in bindViews, which the superclass constructor calls before this
     * class's own field initializers run. Giving any of them an initializer, even null, would
     * reset it after binding.
     */
    private HPTextView postContentLabel;
    private CardView imageContainer;
    private ImageView image;
    private View resolveDiscussionContainer;
    private ViewGroup resolveStampContainer;
    private View resolveStampIcon;
    private ImageView resolveDiscussionIcon;
    private HPTextView resolveDiscussionText;

    ManualPostItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindViews(View itemView) {
        // Runs from the PostItemViewHolder constructor with the view returned by inflateContent,
        // so only views from post_content_manual or the card around it are found here.
        postContentLabel = itemView.findViewById(R.id.tv_post_content);
        imageContainer = itemView.findViewById(R.id.cv_image_container);
        image = itemView.findViewById(R.id.iv_post_image);
        resolveDiscussionContainer = itemView.findViewById(R.id.ll_resolve_discussion_container);
        resolveDiscussionIcon = itemView.findViewById(R.id.iv_resolve_discussion);
        resolveDiscussionText = itemView.findViewById(R.id.tv_resolve_discussion_text);
        resolveStampContainer = itemView.findViewById(R.id.rl_resolved_stamp_container);
        resolveStampIcon = itemView.findViewById(R.id.iv_resolve_stamp);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.post_content_manual;
    }

    @Override
    protected void setupPostContent(FocusDiscussionViewModel model) {
        // Each step sets visibility and content explicitly, so a recycled holder never keeps state
        // from the previous post.
        setupPost(model);
        setupImage(model);
        setupResolveDiscussion(model);
        setupResolvedStamp(model);
    }

    private void setupResolvedStamp(FocusDiscussionViewModel model) {
        // The stamp and its icon are shown only for resolved discussions and hidden otherwise.
        HPUIUtils.setVisibility(model.isResolved(),resolveStampContainer, resolveStampIcon);
    }

    private void setupResolveDiscussion(FocusDiscussionViewModel model) {
        // A read-only user gets the whole container hidden, and the method returns before any
        // icon, text or listener is set.
        boolean permitted = !FocusPermissionsManager.getInstance().isReadOnlyUser();
        HPUIUtils.setVisibility(permitted, resolveDiscussionContainer);
        if (!permitted) {
            return;
        }
        // The id and state are captured as finals, so the click acts on the state seen at bind
        // time. A resolved post shows the mark-as-open icon and text, and its dialog is opened
        // with isResolved true.
        final long discussionId = model.getId();
        final boolean isResolved = model.isResolved();
        if (isResolved) {
            Drawable resolveDiscussionIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_mark_as_open);
            this.resolveDiscussionIcon.setImageDrawable(resolveDiscussionIconDrawable);
            String markDiscussionUnresolvedText = context.getString(R.string.focus_mark_as_open);
            this.resolveDiscussionText.setText(markDiscussionUnresolvedText);
        } else {
            Drawable resolveDiscussionIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_mark_as_resolved);
            this.resolveDiscussionIcon.setImageDrawable(resolveDiscussionIconDrawable);
            String markDiscussionText = context.getString(R.string.focus_mark_as_resolved);
            this.resolveDiscussionText.setText(markDiscussionText);
        }

        // The listener is replaced on every bind, so tapping always refers to the discussion
        // currently shown in this recycled holder.
        resolveDiscussionContainer.setOnClickListener(s -> {
            DialogManager.openDialog(
                    ResolveDiscussionDialog.getInstance(discussionId, isResolved),
                    (BaseActivity) getContext(),
                    ResolveDiscussionDialog.TAG
            );
            // The analytics event name follows the captured state: a resolved post logs the
            // unresolve event.
            if (isResolved) {
                Analytics.sendEvent("unresolve discussion clicked");
            } else {
                Analytics.sendEvent("resolve discussion clicked");
            }
        });
    }

    /**
     * Three checks run in order: asset present, asset type IMAGE, and a non-empty valid URL.
     * Failing any one hides the image. For example, a non-image asset with a perfectly valid URL
     * still goes to onImageNotFound.
     */
    private void setupImage(FocusDiscussionViewModel model) {
        FocusAssetViewModel assetVM = model.getAsset();
        if (assetVM == null) {
            onImageNotFound();
            return;
        }
        FocusAssetViewModel.AssetType type = assetVM.getEnumAssetType();
        if (type != FocusAssetViewModel.AssetType.IMAGE) {
            onImageNotFound();
            return;
        }
        String url = assetVM.getAssetURL();
        if (TextUtils.isEmpty(url) || !URLUtil.isValidUrl(url)) {
            onImageNotFound();
            return;
        }
        onImageFound(url);
    }

    /**
     * Visibility is decided only in the callback: the container is shown on success and hidden on
     * error, so a broken URL never leaves an empty frame.
     */
    private void onImageFound(String imageUrl) {
        Picasso picasso = AuthPicassoBuilder.getInstance().getPicasso(context);
        picasso.load(imageUrl).into(image, new Callback() {
            @Override
            public void onSuccess() {
                HPUIUtils.setVisibility(true, imageContainer, image);
            }

            @Override
            public void onError() {
                HPUIUtils.setVisibility(false, imageContainer, image);
            }
        });
        // The URL is captured in the lambda, so the preview opens the image bound in this pass.
        image.setOnClickListener(v -> openImagePreviewScreen(imageUrl));
    }

    private void openImagePreviewScreen(String url) {
        Intent startActivityIntent = ImagePreviewActivity.getStartIntent(getContext(), url);
        // If the context cannot serve as an Activity or the transition cannot be built, the
        // exception is logged and the preview starts without the shared-element animation.
        try {
            String transitionName = getContext().getResources().getString(R.string.feed_image_transition_key);
            ActivityOptions options =
                    ActivityOptions.makeSceneTransitionAnimation((Activity) getContext(), image, transitionName);

            getContext().startActivity(startActivityIntent, options.toBundle());
        }catch(Exception exception){
            HPLogger.e(TAG, "An exception occurred while moving from feed to image display screen " + exception);
            getContext().startActivity(startActivityIntent);
        }
    }

    private void onImageNotFound() {
        // Cancelling stops an in-flight load from an earlier bind of this recycled holder from
        // later filling the image view.
        AuthPicassoBuilder.getInstance().getPicasso(context).cancelRequest(image);
        HPUIUtils.setVisibility(false, imageContainer, image);
    }

    /**
     * show post short info
     */
    private void setupPost(FocusDiscussionViewModel post) {
        CharSequence displayText = post.getDisplayPostContent();

        // The runnable is posted so that it runs after the label has been laid out and its line
        // count is known. At that point it may replace the text set next with a truncated version
        // carrying "see more".
        Runnable seeMoreTextSetup = getSeeMoreText(postContentLabel, displayText);
        postContentLabel.post(seeMoreTextSetup);

        postContentLabel.setText(displayText);
        postContentLabel.setOnClickListener(v -> moveToDetails(post));
        postContentLabel.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the text posts the same event as long-pressing the whole card.
                // Returning true consumes the gesture so it is handled once.
                new MoreActionClickedEvent(post).selfPost();
                return true;
            }
        });
    }

    @Override
    protected void setupPostAuthorName(FocusDiscussionViewModel model) {
        String fullName = model.getAuthorDisplayName();
        // With an empty author name, the subclass hook is called and the label text is not
        // touched.
        if (TextUtils.isEmpty(fullName)) {
            onAuthorNotFound();
            return;
        }
        getAuthorNameLabel().setText(fullName);
    }

    @Override
    protected void setupMoreActionButton(FocusDiscussionViewModel model) {
        // More-action is shown only when the user is not read-only, both ids are non-empty and
        // they match ignoring case. That means the current user wrote the post; for example, "Ab1"
        // and "aB1" match.
        String userId = PrintOSPreferences.getInstance(getContext()).getUserInfo().getUserId();
        String discussionAuthorId = model.getUserViewModel() != null ? model.getUserViewModel().getUserAAAId() : null;
        boolean showMoreAction = !FocusPermissionsManager.getInstance().isReadOnlyUser() && !TextUtils.isEmpty(userId)
                && !TextUtils.isEmpty(discussionAuthorId) && userId.equalsIgnoreCase(discussionAuthorId);
        HPUIUtils.setVisibility(showMoreAction, getMoreActionIcon());
        // The listener is attached even when the icon is hidden; it only posts
        // MoreActionClickedEvent through the base method.
        getMoreActionIcon().setOnClickListener(view -> onMoreActionClicked(model));
    }

    @Override
    protected void setupHelpfulButton(FocusDiscussionViewModel post) {
        // Hiding without calling the base method means no HelpfulClickedEvent listener is attached
        // for manual posts.
        HPUIUtils.setVisibility(false, getHelpfulActionButton());
    }
}
