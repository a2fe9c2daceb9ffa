/*
 * Shows a ranking history graph in a WebView, with a tooltip row that describes the point the user
 * touches, and lets the user share a screenshot of the panel. updateViewModel stores the model and
 * sets the title, then either hides the graph for the empty state or draws it through
 * RankBreakdownUtils and registers a JavaScript bridge. The bridge's tooltipChanged receives a
 * point index from the page, throttles an analytics event and posts updateTooltipText to the UI
 * thread. Sharing runs from the share icon through onShareClicked to sharePanel, which captures
 * getShareableBitmap, stores it, builds a share body asynchronously and passes everything to the
 * registered callback. bindViews must run before updateViewModel, because the bound view fields
 * stay null until then.
 */
package com.hp.printosmobile.presentation.modules.ranking;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.PanelShareCallbacks;
import com.hp.printosmobile.presentation.modules.today.WebViewCustomeTouchListener;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

public class RankingBreakdownPanel extends PrintOSPanelView<RankBreakdownViewModel> implements SharableObject {

    /**
     * Script in the graph page reaches the bridge under this name, for example
     * rankBreakdown.tooltipChanged("3").
     */
    private static final String WEB_VIEW_INTERFACE_NAME = "rankBreakdown";

    /**
     * Filled with the area type key and then lowercased in getShareAction, so a key "Region" gives
     * "ranking history - region".
     */
    private static final String SHARE_ACTION = "Ranking history - %s";
    /**
     * Puts a colon and a space after the week label, so "Week 12" becomes "Week 12: ".
     */
    private static final String TOOLTIP_FORMAT = "%s: ";

    @BindView(R.id.panel_content)
    View panelContent;

    @BindView(R.id.web_view_container)
    View webViewContainer;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.tooltip_description)
    TextView tooltipDescription;

    @BindView(R.id.tooltip_week_number)
    TextView weekNumberTextView;

    @BindView(R.id.tooltip_layout)
    LinearLayout tooltipLayout;

    public static final String TAG = "RankingBreakdownPanel";

    private RankBreakdownPanelCallback callbacks;

    /**
     * View captured for sharing; only the (Context, View) constructor sets it, so a panel built
     * from XML attributes leaves it null and sharePanel does nothing.
     */
    View panelContainer;
    /**
     * elapsedRealtime of the last graph-touch analytics event; it starts at 0, so the first touch
     * always sends an event.
     */
    private long lastAnalyticsEventSentTime;

    public RankingBreakdownPanel(Context context, View panelContainer) {
        super(context);
        this.panelContainer = panelContainer;
    }


    public RankingBreakdownPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankingBreakdownPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, getView());
        initView();
    }

    private void initView() {
        webView.setOnTouchListener(new WebViewCustomeTouchListener(getContext()));
        // shareButton is an inherited field, looked up by id here because it only exists once the
        // content view is bound.
        shareButton = findViewById(R.id.share_icon);
        shareButton.setOnClickListener(view -> onShareClicked());
    }

    @Override
    public Spannable getTitleSpannable() {
        return RankBreakdownUtils.getTitle(getContext(), getViewModel());
    }

    @Override
    public void updateViewModel(RankBreakdownViewModel viewModel) {
        setViewModel(viewModel);
        setTitle(getTitleSpannable());

        containerView.setBackgroundResource(android.R.color.transparent);
        // In the empty state the graph views become INVISIBLE, so they keep their layout space
        // instead of collapsing.
        if (showEmptyCard(false)) {
            panelContent.setVisibility(INVISIBLE);
            webView.setVisibility(INVISIBLE);
            webViewContainer.setVisibility(INVISIBLE);
        } else {
            panelContent.setVisibility(VISIBLE);
            tooltipLayout.setVisibility(VISIBLE);
            webViewContainer.setVisibility(VISIBLE);
            webView.setVisibility(VISIBLE);
            // A colour of 0 is fully transparent, so the panel background shows behind the graph,
            // and the software layer draws the WebView without hardware acceleration.
            webView.setBackgroundColor(0);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            RankBreakdownUtils.displayGraph(getContext(), webView, viewModel);
            // Lets touches on the graph call back into tooltipChanged, which updates the tooltip
            // row.
            webView.addJavascriptInterface(new WebViewJavaScriptInterface(), WEB_VIEW_INTERFACE_NAME);

        }
    }

    @Override
    protected boolean hasSharingButton() {
        super.hasSharingButton();
        return true;
    }

    @Override
    protected void onShareClicked() {
        super.onShareClicked();
        sharePanel();
    }

    @Override
    public void sharePanel() {
        // Sharing needs a callback, a model and panelContainer, and otherwise does nothing; the
        // button stays locked so repeated taps cannot start a second share while one is in
        // progress.
        if (callbacks != null && getViewModel() != null && panelContainer != null) {
            lockShareButton(true);
            Bitmap screenShot = getShareableBitmap();
            if (screenShot != null) {
                Uri screenshotUri = FileUtils.store(getContext(), screenShot, "PrintOS");
                // The worldwide type gets a fixed caption, and every other type puts the model's
                // name into the regional caption.
                String shareTitle = getViewModel().getType() == RankingViewModel.RankAreaType.WORLD_WIDE ?
                        getContext().getString(R.string.share_caption_title_leaderboard_graph_worldwide) :
                        getContext().getString(R.string.share_caption_title_leaderboard_graph_region, getViewModel().getName());
                // The share body arrives asynchronously, so the button is unlocked only inside
                // this callback; a null type is sent as an empty key.
                DeepLinkUtils.getShareBody(
                        getContext(),
                        8,
                        getViewModel().getType() == null ? "" : getViewModel().getType().getKey(),
                        null,
                        null,
                        false,
                        (shareBody) -> {
                            callbacks.onScreenshotCreated(Panel.RANKING, screenshotUri, shareTitle, shareBody, this);
                            lockShareButton(false);
                        });
            } else {
                lockShareButton(false);
            }
        }

    }

    @Override
    public Bitmap getShareableBitmap() {
        // Hides the share and post-to-focus buttons only for the moment of capture, so they do not
        // appear in the shared image, then shows them again.
        setPostToFocusButtonVisibility(false);
        shareButton.setVisibility(GONE);
        Bitmap screenShot = FileUtils.getScreenShot(panelContainer);
        shareButton.setVisibility(VISIBLE);
        setPostToFocusButtonVisibility(true);
        return screenShot;
    }

    @Override
    protected boolean isValidViewModel() {
        // Only a null model counts as invalid; a null history list is handled later in
        // updateTooltipText.
        return getViewModel() != null;
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    public void addListener(RankBreakdownPanelCallback callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public String getShareAction() {
        // Returns an empty string when there is no model or no area type.
        if (getViewModel() != null && getViewModel().getType() != null) {
            String bUShortName = "";
            if (BusinessUnitManager.getInstance().getBusinessUnitViewModel() != null &&
                    BusinessUnitManager.getInstance().getBusinessUnitViewModel().getBusinessUnit() != null) {
                bUShortName = BusinessUnitManager.getInstance().getBusinessUnitViewModel().getBusinessUnit().getShortName();
            }
            return String.format(SHARE_ACTION, getViewModel().getType().getKey()).toLowerCase();
        } else {
            return "";
        }
    }

    @Override
    protected boolean showPanelHeader() {
        return false;
    }

    /**
     * An index outside the history list is ignored; with 5 entries, pos 5 or -1 leaves the tooltip
     * unchanged.
     */
    private void updateTooltipText(int pos) {
        RankBreakdownViewModel viewModel = getViewModel();
        if (viewModel != null && viewModel.getHistoryList() != null && pos >= 0 && pos < viewModel.getHistoryList().size()) {
            tooltipDescription.setText(viewModel.getHistoryList().get(pos).getFormattedTooltip(getContext()));
            weekNumberTextView.setText(String.format(TOOLTIP_FORMAT, viewModel.getHistoryList().get(pos).getTooltipWeekNumber(getContext())));

        }
    }

    @Override
    public int getContentView() {
        return R.layout.rank_breakdown_panel_content;
    }

    private class WebViewJavaScriptInterface {
        @JavascriptInterface
        public void tooltipChanged(String dataIndex) {
            int pos;
            try {
                // A non-numeric index such as "abc" is dropped before any analytics event is sent
                // or the tooltip changes.
                pos = Integer.parseInt(dataIndex);
            } catch (Exception e) {
                return;
            }
            long currentTime = SystemClock.elapsedRealtime();

            // Sends at most one event per 5000 ms: after an event at 10000, a touch at 14000 is
            // skipped (gap 4000), while one at 15001 is sent.
            if (currentTime - lastAnalyticsEventSentTime > 5000) {
                Analytics.sendEvent("Ranking leaderboard graph touched");
                lastAnalyticsEventSentTime = currentTime;
            }
            // The UI thread is reached through the Activity, so when the context is not an
            // Activity the tooltip is not updated.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(() -> updateTooltipText(pos));
            }
        }
    }

    /**
     * Adds a share-button notification to the shared panel share callbacks.
     */
    public interface RankBreakdownPanelCallback extends PanelShareCallbacks {
        void onShareButtonClicked(PrintOSPanelView panelView);
    }
}
