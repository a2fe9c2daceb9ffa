/*
 * Shows the number of open and closed support cases on a home panel and opens the case list
 * filtered by status when either count is tapped. It can also share a screenshot of the panel.
 * updateViewModel stores the model, fills the two counters and then reports to the deep-link
 * handling with a flag telling whether showEmptyCard took over. Sharing passes through the
 * callback: onShareClicked only notifies it, while sharePanel captures the bitmap, builds the
 * share text asynchronously and hands both back. The two list clicks share one freeze flag that
 * blocks further clicks for a second.
 */
package com.hp.printosmobile.presentation.modules.supportcases;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.PanelShareCallbacks;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

public class SupportCasesPanel extends PrintOSPanelView<SupportCasesViewModel> implements SharableObject {

    public static final String TAG = SupportCasesPanel.class.getName();

    /**
     * Combines the share and deep-link callbacks so the panel needs only one reference. Until
     * setSupportCasesPanelCallback supplies it, onShareClicked and sharePanel do nothing.
     */
    public interface SupportCasesPanelCallback extends PanelShareCallbacks, DeepLinkUtils.DeepLinkCallbacks {
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    public String getShareAction() {
        return "Support cases";
    }

    /**
     * Always returns the support cases deep-link tag, which sharePanel also passes when requesting
     * the share body; the superclass value is not used.
     */
    @Override
    public String getPanelTag() {
        super.getPanelTag();
        return Panel.SUPPORT_CASES.getDeepLinkTag();
    }

    @Override
    protected boolean hasSharingButton() {
        super.hasSharingButton();
        return true;
    }

    /**
     * Only notifies the callback with the panel type; no image is captured here.
     */
    @Override
    protected void onShareClicked() {
        super.onShareClicked();
        if (callback != null) {
            callback.onShareButtonClicked(Panel.SUPPORT_CASES);
        }
    }

    @Override
    public void sharePanel() {
        // Does nothing unless both the callback and the bound content view exist.
        if (callback != null && content != null) {
            // The share button stays locked until the share body callback runs and hands over the
            // stored image, or until the capture fails.
            lockShareButton(true);
            final Bitmap bitmap = getShareableBitmap();
            if (bitmap != null) {
                // The body arrives in a callback, so the bitmap is stored to a file and passed on
                // only once the text is ready. The bitmap is the one captured before the wait,
                // which is why it is held in a final local.
                DeepLinkUtils.getShareBody(getContext(), 1, getPanelTag(), null, null, false, body -> {
                    Uri imageUri = FileUtils.store(getContext(), bitmap, "PrintOS");
                    callback.onScreenshotCreated(Panel.SUPPORT_CASES, imageUri, getContext().getString(R.string.share_support_case_panel_title), body, SupportCasesPanel.this);
                    lockShareButton(false);
                });
            } else {
                lockShareButton(false);
            }
        }
    }

    @Override
    public Bitmap getShareableBitmap() {
        // The post-to-focus and share buttons are hidden only around the capture so they do not
        // appear in the image. The screenshot is taken synchronously between hiding and restoring
        // them.
        setPostToFocusButtonVisibility(false);
        shareButton.setVisibility(View.GONE);
        Bitmap bitmap = FileUtils.getScreenShot(this);
        shareButton.setVisibility(View.VISIBLE);
        setPostToFocusButtonVisibility(true);
        return bitmap;
    }

    @BindView(R.id.service_call_panel_content) View content;
    @BindView(R.id.text_open_calls_value)
    TextView numberOfOpenCalls;
    @BindView(R.id.text_closed_call_value)
    TextView numberOfClosedCalls;

    private SupportCasesPanelCallback callback;

    /**
     * Set for one second after either list click. Both handlers check it, so tapping the other
     * count within that second is also ignored.
     */
    private boolean areClicksFrozen = false;

    public SupportCasesPanel(Context context) {
        super(context);
    }

    public SupportCasesPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportCasesPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableStringBuilder(getContext().getString(R.string.support_cases_panel_title));
    }

    @Override
    protected boolean isValidViewModel() {
        // A model with zero cases still counts as valid; only a missing model fails.
        return getViewModel() != null;
    }


    @Override
    public void updateViewModel(SupportCasesViewModel viewModel) {
        setViewModel(viewModel);
        // When showEmptyCard(false) returns true, the counters keep their previous text and the
        // deep-link response receives true.
        if (showEmptyCard(false)) {
            DeepLinkUtils.respondToIntentForPanel(this, callback, true);
        } else {
            if (viewModel != null) {
                int numberOfClosed = viewModel.getNumberOfClosedCases();
                int numberOfOpen = viewModel.getNumberOfOpenCases();
                numberOfOpenCalls.setText(HPLocaleUtils.getLocalizedValue(numberOfOpen));
                numberOfClosedCalls.setText(HPLocaleUtils.getLocalizedValue(numberOfClosed));

                // The open count takes the colour of the OTHER status and the closed count that of
                // CLOSED, the same two statuses the click handlers pass to the list screen.
                numberOfOpenCalls.setTextColor(ResourcesCompat.getColor(getResources(), SupportCasesViewModel.SupportCaseStatus.OTHER.getColorID(), null));
                numberOfClosedCalls.setTextColor(ResourcesCompat.getColor(getResources(), SupportCasesViewModel.SupportCaseStatus.CLOSED.getColorID(), null));
            }
            // Reached even when viewModel is null, in which case only the deep-link response with
            // false happens.
            DeepLinkUtils.respondToIntentForPanel(this, callback, false);
        }
    }

    @Override
    public void bindViews() {
    }

    @Override
    public int getContentView() {
        return R.layout.support_cases_panel;
    }

    @OnClick(R.id.opened_layout)
    public void onOpenedLayoutClicked() {
        // Nothing happens while the panel is loading. The freeze is set before the list activity
        // starts, so a second tap in the same second is dropped.
        if (!isLoading() && !areClicksFrozen) {
            freezeClicks();
            SupportCasesListActivity.startSupportCasesListActivity(getContext(), getViewModel(), SupportCasesViewModel.SupportCaseStatus.OTHER);
            Analytics.sendEvent("Support cases panel selected", "Open");
        }
    }

    @OnClick(R.id.closed_layout)
    public void onClosedLayoutClicked() {
        if (!isLoading() && !areClicksFrozen) {
            freezeClicks();
            SupportCasesListActivity.startSupportCasesListActivity(getContext(), getViewModel(), SupportCasesViewModel.SupportCaseStatus.CLOSED);
            Analytics.sendEvent("Support cases panel selected", "Closed");
        }
    }

    // Ignores further clicks for one second to avoid opening the list twice
    private void freezeClicks() {
        areClicksFrozen = true;
        // The Handler is created on the calling thread, the UI thread for clicks, and the lambda
        // clears the flag there after 1000 ms.
        new Handler().postDelayed(() -> areClicksFrozen = false, 1000);
    }

    public void setSupportCasesPanelCallback(SupportCasesPanelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRefresh() {
        // After the base refresh, the panel's own click listener is removed; the opened and closed
        // layouts keep the listeners their binding attached.
        super.onRefresh();
        setOnClickListener(null);
    }
}
