/*
 * A tappable summary card whose title depends on whether its view model is web-only, and whose tap
 * posts a PTDDPanelClickedEvent carrying that view model. updateViewModel routes through
 * setViewModel, which stores the model in the base panel and then sets the title. The overrides
 * turn off the header, the sharing button and the loading indicator, keep a rounded, shadowed
 * card, and give an empty string as the empty-card text.
 */
package com.hp.printosmobile.presentation.modules.performance_tracking_drilldown;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.events.PTDDPanelClickedEvent;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * The class is a simple Panel extension that should only display its content and not contain any logic.
 * It has an image view for the icon, a textview for the title, and a panel click listener.
 */
public class PerformanceTrackingDrilldownPanel extends PrintOSPanelView<PerformanceTrackingDrilldownViewModel> {

    public PerformanceTrackingDrilldownPanel(Context context) {
        super(context);
    }

    public PerformanceTrackingDrilldownPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PerformanceTrackingDrilldownPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateViewModel(PerformanceTrackingDrilldownViewModel model) {
        // Delegates so the title refresh in setViewModel runs on every update.
        setViewModel(model);
    }

    @Override
    public Spannable getTitleSpannable() {
        return null;
    }

    @Override
    protected String getEmptyCardText() {
        return "";
    }

    @Override
    protected boolean hasSharingButton() {
        return false;
    }

    @Override
    public boolean hasShadow() {
        return true;
    }

    @Override
    protected boolean isPanelRounded() {
        return true;
    }

    @Override
    protected boolean showPanelHeader() {
        return false;
    }

    @Override
    protected boolean isValidViewModel() {
        // Only a null model counts as invalid; both setViewModel and the tap handler depend on
        // this check.
        return getViewModel() != null;
    }

    @Override
    public void bindViews() {
        // Binds against the inflated content view, where the title, icon and content ids live.
        ButterKnife.bind(this, getView());
    }

    /**
     * Left empty because this card has no loading state to show.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setViewModel(PerformanceTrackingDrilldownViewModel viewModel) {
        // The model is stored first so isValidViewModel, which reads getViewModel, sees the new
        // value; a null model returns here and leaves the old title text in place.
        super.setViewModel(viewModel);

        if (!isValidViewModel()) return;

        // A web model gets the web title; any other model, including a mixed one, gets the mix
        // title.
        if (viewModel.isWeb()) {
            String title = getResources().getString(R.string.panel_top_data_summary_title_web);
            titleLabel.setText(title);
        } else {
            String title = getResources().getString(R.string.panel_top_data_summary_title_mix);
            titleLabel.setText(title);
        }
    }

    public static final String TAG = PerformanceTrackingDrilldownPanel.class.getSimpleName();

    @Override
    public int getContentView() {
        return R.layout.panel_performance_tracking_drilldown;
    }

    @BindView(R.id.panel_title)
    HPTextView titleLabel;

    @BindView(R.id.iv_panel_icon)
    ImageView panelIcon;

    @BindView(R.id.ll_content)
    ViewGroup panelContent;

    @OnClick(R.id.ll_content)
    public void onContentClicked() {
        // check I have a viewmodel I can use
        if (isValidViewModel()) {
            PerformanceTrackingDrilldownViewModel ptddViewModel = getViewModel();
            // The event carries the same view model the card shows, so whoever receives it can
            // open the drilldown for it.
            new PTDDPanelClickedEvent(ptddViewModel).selfPost();
            // briefly disable the content to avoid repeated clicks
            panelContent.setEnabled(false);
            // Re-enabled 1500 ms later, so a tap at 0 s posts an event, a tap at 1 s is ignored
            // while the view is disabled, and a tap at 2 s posts again.
            panelContent.postDelayed(() -> panelContent.setEnabled(true), 1500);
        }
    }
}
