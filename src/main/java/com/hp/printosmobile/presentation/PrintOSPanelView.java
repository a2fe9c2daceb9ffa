package com.hp.printosmobile.presentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.common.HPView;

import butterknife.ButterKnife;

/**
 * A card of the dashboards: a header with the title, a badge and a share button, the panel's own
 * content (getContentView), a loading indicator and an empty card with getEmptyCardText.
 * The content is inflated and the subclass's views are bound (ButterKnife) in the constructor,
 * before bindViews runs. The view model is held here; updateViewModel is the subclass's.
 */
public abstract class PrintOSPanelView<T> extends FrameLayout implements HPView<T> {

    /**
     * The card that holds header, content, loading and empty card.
     */
    protected ViewGroup containerView;
    protected View headerView;
    /**
     * The layout hidden while the empty card or the loading indicator shows. A subclass may
     * replace it with replacePanelContentLayout.
     */
    protected View panelContentLayout;
    /**
     * The button whose clicks reach onShareClicked. A subclass may replace it with a button of
     * its own content.
     */
    protected View shareButton;

    private ViewGroup contentFrame;
    private ViewGroup headerLeftView;
    private TextView titleTextView;
    private TextView badgeTextView;
    private TextView emptyCardTextView;
    private View loadingView;
    /**
     * Shown only where posting a panel to the focus feed is enabled (see hasPostToFocusEnabled).
     */
    protected View postToFocusButton;
    private View view;

    private T viewModel;
    private boolean isLoading;
    private boolean isSharable = true;

    public PrintOSPanelView(Context context) {
        super(context);
        init();
    }

    public PrintOSPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PrintOSPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.printos_panel_view, this);
        containerView = findViewById(R.id.panel_container);
        headerView = findViewById(R.id.panel_header);
        headerLeftView = findViewById(R.id.panel_header_left_layout);
        titleTextView = findViewById(R.id.panel_title);
        badgeTextView = findViewById(R.id.panel_badge);
        shareButton = findViewById(R.id.panel_share_button);
        postToFocusButton = findViewById(R.id.panel_post_to_focus_button);
        contentFrame = findViewById(R.id.panel_content_layout);
        emptyCardTextView = findViewById(R.id.panel_empty_card_text);
        loadingView = findViewById(R.id.panel_loading);
        panelContentLayout = contentFrame;

        view = LayoutInflater.from(getContext()).inflate(getContentView(), contentFrame, false);
        contentFrame.addView(view);

        if (containerView instanceof CardView) {
            CardView card = (CardView) containerView;
            card.setRadius(isPanelRounded() ? getResources().getDimension(R.dimen.panel_corner_radius) : 0);
            card.setCardElevation(hasShadow() ? getResources().getDimension(R.dimen.panel_elevation) : 0);
        }

        HPUIUtils.setVisibility(showPanelHeader(), headerView);
        HPUIUtils.setVisibility(hasSharingButton(), shareButton);
        HPUIUtils.setVisibility(false, postToFocusButton, badgeTextView, emptyCardTextView, loadingView);
        shareButton.setOnClickListener(v -> onShareClicked());
        setTitle(getTitleSpannable());

        ButterKnife.bind(this);
        bindViews();
    }

    /**
     * The layout of the panel's own content.
     */
    public abstract int getContentView();

    /**
     * Runs once, in the constructor, after the content is inflated and bound.
     */
    public abstract void bindViews();

    public abstract Spannable getTitleSpannable();

    protected abstract String getEmptyCardText();

    public abstract void updateViewModel(T viewModel);

    /**
     * The content view inflated from getContentView.
     */
    public View getView() {
        return view;
    }

    public T getViewModel() {
        return viewModel;
    }

    @Override
    public void setViewModel(T viewModel) {
        this.viewModel = viewModel;
    }

    protected boolean isValidViewModel() {
        return viewModel != null;
    }

    protected boolean showPanelHeader() {
        return true;
    }

    protected boolean hasSharingButton() {
        return false;
    }

    protected boolean isPanelRounded() {
        return true;
    }

    /**
     * Public because android-all, which the app compiles against, has a hidden public
     * View.hasShadow().
     */
    public boolean hasShadow() {
        return true;
    }

    /**
     * A panel that is not loadable never shows the loading indicator.
     */
    protected boolean isLoadable() {
        return true;
    }

    /**
     * Called by the share button. Subclasses start their sharing here.
     */
    protected void onShareClicked() {
    }

    /**
     * Shares the panel. MainActivity calls it once the share permissions are granted.
     */
    public void sharePanel() {
    }

    /**
     * Identifies the panel in deep links and shared links.
     */
    public String getPanelTag() {
        return getClass().getSimpleName();
    }

    /**
     * The picture of the panel that is shared.
     */
    public Bitmap getShareableBitmap() {
        return FileUtils.getScreenShot(this);
    }

    public Spannable getBadgeTitleSpannable() {
        return null;
    }

    public void setTitle(Spannable title) {
        titleTextView.setText(title);
        HPUIUtils.setVisibility(!TextUtils.isEmpty(title), titleTextView);
    }

    public void setBadgeInTitle(Spannable badge) {
        badgeTextView.setText(badge);
        HPUIUtils.setVisibility(!TextUtils.isEmpty(badge), badgeTextView);
    }

    /**
     * Views added here stand at the left of the header.
     */
    public ViewGroup getHeaderLeftView() {
        return headerLeftView;
    }

    public void setShareButtonVisibility(Boolean visible) {
        if (shareButton != null) {
            shareButton.setVisibility(isSharable && visible != null && visible ? VISIBLE : GONE);
        }
    }

    /**
     * A panel that is not sharable keeps its share button hidden.
     */
    public void setSharable(boolean sharable) {
        this.isSharable = sharable;
        if (!sharable) {
            setShareButtonVisibility(false);
        }
    }

    public boolean isSharable() {
        return isSharable;
    }

    /**
     * Locked while a share is being prepared, so that a second tap starts no second share.
     */
    public void lockShareButton(boolean lock) {
        if (shareButton != null) {
            shareButton.setEnabled(!lock);
            shareButton.setClickable(!lock);
        }
    }

    /**
     * No panel posts itself to the focus feed: the tree has no handler for such a post, so the
     * post-to-focus button is never offered.
     */
    protected boolean hasPostToFocusEnabled() {
        return false;
    }

    public void setPostToFocusButtonVisibility(boolean visible) {
        HPUIUtils.setVisibility(visible && hasPostToFocusEnabled(), postToFocusButton);
    }

    /**
     * Makes the given layout the one the empty card and the loading indicator replace, and moves
     * the empty card's text down by topMarginOffset pixels.
     */
    public void replacePanelContentLayout(View layout, int topMarginOffset) {
        if (layout == null) {
            return;
        }
        panelContentLayout = layout;
        ViewGroup.LayoutParams params = emptyCardTextView.getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).topMargin += topMarginOffset;
            emptyCardTextView.setLayoutParams(params);
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void showLoading() {
        if (!isLoadable()) {
            return;
        }
        isLoading = true;
        HPUIUtils.setVisibility(true, loadingView);
        HPUIUtils.setVisibility(false, emptyCardTextView);
        if (panelContentLayout != null) {
            panelContentLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        isLoading = false;
        HPUIUtils.setVisibility(false, loadingView);
        if (panelContentLayout != null && emptyCardTextView.getVisibility() != VISIBLE) {
            panelContentLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the empty card when the view model is not valid. While loading the card stays hidden
     * unless ignoreLoadingState is set. Returns whether the view model is invalid, i.e. whether
     * the caller should skip filling the content.
     */
    public boolean showEmptyCard(boolean ignoreLoadingState) {
        boolean invalid = !isValidViewModel();
        if (invalid && (ignoreLoadingState || !isLoading)) {
            showErrorMessage(getEmptyCardText(), false);
        } else if (!invalid) {
            showContentLayout();
        }
        return invalid;
    }

    /**
     * Shows message in place of the content (and stops loading). With keepContentVisible the
     * content stays visible below it.
     */
    public void showErrorMessage(String message, boolean keepContentVisible) {
        isLoading = false;
        HPUIUtils.setVisibility(false, loadingView);
        emptyCardTextView.setText(message);
        HPUIUtils.setVisibility(true, emptyCardTextView);
        if (panelContentLayout != null) {
            panelContentLayout.setVisibility(keepContentVisible ? VISIBLE : INVISIBLE);
        }
    }

    public void showContentLayout() {
        HPUIUtils.setVisibility(false, emptyCardTextView);
        if (!isLoading) {
            HPUIUtils.setVisibility(false, loadingView);
        }
        if (panelContentLayout != null) {
            panelContentLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Called when the screen refreshes its data: the panel shows its loading state until the new
     * view model arrives.
     */
    public void onRefresh() {
        showLoading();
    }

    /**
     * Called when the hosting screen goes away. Subclasses release what they hold.
     */
    public void onDestroy() {
    }
}
