package com.hp.printosmobile.presentation.modules.performance_tracking_drilldown;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.insights.CorrectiveActionsDialog;
import com.hp.printosmobile.presentation.modules.insights.InsightsViewModel;
import com.hp.printosmobile.presentation.modules.insights.KpiInsightPanel;
import com.hp.printosmobile.presentation.modules.insights.events.KpiInsightPanelDateSelectedEvent;
import com.hp.printosmobile.presentation.modules.printvolumetrend.PrintVolumeTrendViewModel;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzePresenter;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Activity that will show all the cards that are provided based on the ViewModel sent to it.
 * If no viewmodel is passed, the top5 summary is requested first.
 */
public class PerformanceTrackingDrilldownActivity extends BaseActivity implements PerformanceTrackingDrilldownView, CorrectiveActionsDialog.CorrectiveActionsDialogCallback,
        KpiInsightPanel.KpiInsightPanelCallback, AnalyzePresenter.AnalyzeView {

    /**
     * Tag used for this activity's log messages.
     */
    private final static String TAG = PerformanceTrackingDrilldownActivity.class.getSimpleName();

    // time delay in ms for scrolling/focusing panels in scroll view.
    private static final long PANEL_SCROLL_DELAY = 200;

    // used to pass viewmodels to the Activity
    private static final String ARG_KEY_PTDD_VIEWMODEL = PerformanceTrackingDrilldownActivity.class.getSimpleName() + "_PTDD_VIEWMODEL";

    /**
     * The tag to control if the Activity is in viewonly or normally drawn mode
     */
    private static final String ARG_KEY_IS_VIEW_ONLY = PerformanceTrackingDrilldownActivity.class.getSimpleName() + "_IS_VIEW_ONLY";

    /**
     * The tag to be used when we want to focus a panel inside the scroll view.
     * Can receive the value fo the panel's deeplink in PANEL enum, or can be null
     */
    private static final String ARG_KEY_FOCUSABLE_PANEL_TAG = PerformanceTrackingDrilldownActivity.class.getSimpleName() + "_FOCUSABLE_PANEL_TAG";

    /**
     * Used to track the orgID to be used in Presenter.
     */
    private static final String ARG_KEY_ORG_ID = PerformanceTrackingDrilldownActivity.class.getSimpleName() + "_ORG_ID";

    @BindView(R.id.tv_no_data)
    HPTextView noDataLabel;
    @BindView(R.id.pb_loading_indicator)
    ProgressBar loadingProgressBar;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.toolbar_display_title)
    HPTextView toolbarLabel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_data_container)
    RelativeLayout dataContainer;
    @BindView(R.id.rl_no_data_container)
    RelativeLayout unavailableDataContainer;
    @BindView(R.id.rl_loading_intercepting_container)
    RelativeLayout loadInterceptContainer;
    @BindView(R.id.sv_panels_container_scroll)
    ScrollView panelsScroll;
    @BindView(R.id.ll_panels_container)
    LinearLayout panelsContainer;

    // map containing the panel views keyed by their Panel identifier.
    private HashMap<Panel, PrintOSPanelView> panelMap = new HashMap<>();

    /**
     * Holds the share target between requestShare and onSharePermissionsGranted. Every share call
     * overwrites it, including with null.
     */
    private Object objectToBeShared;

    /**
     * Null until it is read from the intent or delivered by onTop5Summary. Both data requests pass
     * it to the presenter as it is.
     */
    private PerformanceTrackingDrilldownViewModel ptddViewModel;
    private PerformanceTrackingDrilldownPresenter presenter;
    private AnalyzePresenter analyzePresenter;
    private boolean isViewOnly = false;
    private String orgID;

    /**
     * Static method to create and start the Activity
     *
     * @param context The caller context
     * @param map     the viewmodel to drill down into, or null to load the top5 summary.
     */
    public static void startActivity(Context context, PerformanceTrackingDrilldownViewModel map, boolean isViewOnly, String orgID) {
        // The view model is stored with putSerializable, so it must be Serializable. A null map
        // stays null and makes the screen load the top5 summary.
        Bundle bundle = getBundle(map, isViewOnly, orgID);
        Intent intent = new Intent(context, PerformanceTrackingDrilldownActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private static Bundle getBundle(PerformanceTrackingDrilldownViewModel map, boolean isViewOnly, String orgID) {
        Bundle bundle = new Bundle();
        // A null map is stored as a null extra, and readIntent reads it back as null.
        bundle.putSerializable(ARG_KEY_PTDD_VIEWMODEL, map);
        bundle.putBoolean(ARG_KEY_IS_VIEW_ONLY, isViewOnly);
        bundle.putString(ARG_KEY_ORG_ID, orgID);
        return bundle;
    }

    /**
     * static method to create and start the Activity and send a panel to be focused.
     *
     * @param context             The caller context
     * @param map                 the viewmodel to drill down into, or null to load the top5 summary.
     * @param focusablePanelEnum  The panel that needs to be focused for the drilldown so that user can view it.
     */
    public static void startActivityForFocus(Context context, PerformanceTrackingDrilldownViewModel map, boolean isViewOnly, String OrgID, String focusablePanelEnum) {
        Bundle bundle = getBundle(map, isViewOnly, OrgID);
        Intent intent = new Intent(context, PerformanceTrackingDrilldownActivity.class);
        intent.putExtras(bundle);
        // The focus tag is a separate extra added after the bundle. It is later compared, ignoring
        // case, with the deep link tags of the jam and failure panels.
        intent.putExtra(ARG_KEY_FOCUSABLE_PANEL_TAG, focusablePanelEnum);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_performance_tracking_drilldown;
    }

    /**
     * Runs on every start, so the intent is re-read and data is requested each time the screen
     * becomes visible. The presenter must exist before initPTDDViewModel, because requestData
     * calls it. readIntent must run before initPTDDViewModel, because it decides between the top5
     * summary path and the direct request.
     */
    @Override
    protected void onStart() {
        super.onStart();

        initPresenter();
        presenter.attachView(this);

        setupNavigation();
        readIntent();
        decorate();
        initPTDDViewModel();
        // This analytics event is sent on every start, not only on first creation.
        Analytics.sendEvent("view screen", "top5 screen");
    }

    /**
     * With no view model from the intent, the summary is fetched first and onTop5Summary continues
     * the flow. Otherwise the title is set and the panel data is requested directly.
     */
    private void initPTDDViewModel() {

        if (ptddViewModel == null) {
            // then load it from backend
            getAnalyzePresenter().getTop5Summary();
        } else {
            // we have a viewmodel from panel click
            setupToolbarTitle();
            requestData();
        }
    }

    /**
     * Creates the presenter early. initPresenter only creates it once, so the call in onStart does
     * nothing afterwards.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    protected void onDestroy() {
        if (analyzePresenter != null) {
            analyzePresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Lazy creation. The view is attached only when the presenter is first created.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new PerformanceTrackingDrilldownPresenter();
            presenter.attachView(this);
        }
    }

    /**
     * Lazy creation, used only on the path where no view model was passed in.
     */
    private AnalyzePresenter getAnalyzePresenter() {
        if (analyzePresenter == null) {
            analyzePresenter = new AnalyzePresenter();
            analyzePresenter.attachView(this);
        }
        return analyzePresenter;
    }

    /**
     * If there are no extras, the fields keep their current values. getBoolean returns false when
     * the key is absent.
     */
    public void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                isViewOnly = extras.getBoolean(ARG_KEY_IS_VIEW_ONLY);
                orgID = extras.getString(ARG_KEY_ORG_ID);
                // The cast result is null when the key is absent or holds null.
                ptddViewModel = (PerformanceTrackingDrilldownViewModel) extras.get(ARG_KEY_PTDD_VIEWMODEL);
            }
        }
    }

    @Override
    public void requestData() {
        presenter.requestData(ptddViewModel, orgID);
    }

    public void decorate() {
        panelsScroll.setSmoothScrollingEnabled(true);
    }

    @Override
    public void onJamsDataRetrieved(InsightsViewModel insightsViewModel) {
        // The first result creates the panel; later results, such as date changes, update the
        // existing one. An empty first result shows the unavailable layer and adds no panel, so
        // the next result goes through this branch again.
        if (!panelMap.containsKey(Panel.JAM_CHART)) {
            // no such panel was received before (initial request)
            if (insightsViewModel.getInsightModels().size() > 0) {
                // show ONLY if has data
                KpiInsightPanel jamsPanel = new KpiInsightPanel(this,isViewOnly);
                // View-only mode turns sharing off for the panel.
                jamsPanel.setSharable(!isViewOnly);
                jamsPanel.updateViewModel(insightsViewModel);
                // The panel goes into the map before the container, because addPanelToContainer
                // tries to focus it by looking it up in panelMap.
                addPanelToMap(Panel.JAM_CHART, jamsPanel);
                addPanelToContainer(jamsPanel);
            } else {
                // no data!
                unavailableDataLayerVisibility(true);
            }
        } else {
            // already had this panel ready and added!
            // so just update it
            PrintOSPanelView panel = panelMap.get(Panel.JAM_CHART);
            if (panel instanceof KpiInsightPanel) {
                panel.updateViewModel(insightsViewModel);
                ((KpiInsightPanel) panel).addCallback(this);
            }
        }
    }

    /**
     * Adds the panel and its object to the map to be able to retrieve it and its viewmodel later
     *
     * @param panel     The enum identifier
     * @param jamsPanel the panel view
     */
    private void addPanelToMap(Panel panel, KpiInsightPanel jamsPanel) {
        panelMap.put(panel, jamsPanel);
        jamsPanel.addCallback(this);
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread, queued behind the posting code, so
     * presenter requests start from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onChartViewDateChanged(KpiInsightPanelDateSelectedEvent event) {
        Date from = event.getFrom();
        Date to = event.getTo();
        // KPI values other than FAILURE and JAM are ignored.
        if (event.getKpiEnum()
                == InsightsViewModel.InsightKpiEnum.FAILURE) {
            // its the failure view card being swiped
            presenter.requestFailuresData(ptddViewModel, orgID, from, to);
        } else if (event.getKpiEnum()
                == InsightsViewModel.InsightKpiEnum.JAM) {
            // its the jams view card being swiped
            presenter.requestJamsData(ptddViewModel, orgID, from, to);
        }
    }

    @Override
    public void onFailuresDataRetrieved(InsightsViewModel insightsViewModel) {
        // Same create-or-update rule as the jam panel, keyed by FAILURE_CHART.
        if (!panelMap.containsKey(Panel.FAILURE_CHART)) {
            // no such panel was received before (initial request)
            if (insightsViewModel.getInsightModels().size() > 0) {
                // show ONLY if has data
                KpiInsightPanel kpiInsightPanel = new KpiInsightPanel(this, isViewOnly);
                kpiInsightPanel.setSharable(!isViewOnly);
                kpiInsightPanel.updateViewModel(insightsViewModel);
                addPanelToMap(Panel.FAILURE_CHART, kpiInsightPanel);
                addPanelToContainer(kpiInsightPanel);
            } else {
                // no data!
                unavailableDataLayerVisibility(true);
            }
        } else {
            // already had this panel ready and added!
            // so just update it
            PrintOSPanelView panel = panelMap.get(Panel.FAILURE_CHART);
            if (panel instanceof KpiInsightPanel) {
                panel.updateViewModel(insightsViewModel);
            }
        }
    }

    /**
     * Focus is retried after every add, because the jam and failure panels arrive in separate
     * callbacks in either order.
     */
    private void addPanelToContainer(KpiInsightPanel kpiInsightPanel) {
        LinearLayout.LayoutParams layoutParams = HPUIUtils.getPanelLayoutParams(this);
        panelsContainer.addView(kpiInsightPanel, layoutParams);
        attemptToFocusPanel();
    }

    /**
     * Methods used for focusing a panel
     */
    private void attemptToFocusPanel() {
        // attempt to focus panel
        Intent intent = getIntent();
        if (intent == null) {
            // for focusing the panel
            HPLogger.logD(TAG, "null intent reference , cant access panel tag to focus ");
        } else {
            // for focusing the panel
            String focusPanelTag = intent.getStringExtra(ARG_KEY_FOCUSABLE_PANEL_TAG);
            // A null tag means no panel was asked to be focused.
            if (focusPanelTag != null) {
                // should try to find that given panel in the map
                boolean jamTagExists = focusPanelTag.equalsIgnoreCase(Panel.JAM_CHART.getDeepLinkTag());
                boolean failureTagExists = focusPanelTag.equalsIgnoreCase(Panel.FAILURE_CHART.getDeepLinkTag());

                PrintOSPanelView panelToFocus = null;

                if (jamTagExists) {
                    panelToFocus = panelMap.get(Panel.JAM_CHART);
                }
                // If a tag matched both panels, the failure panel would win, since it is checked
                // last.
                if (failureTagExists) {
                    panelToFocus = panelMap.get(Panel.FAILURE_CHART);
                }

                // This check is also false for null, meaning the panel has not been added yet. The
                // tag then stays in the intent, so a later add tries again.
                if (panelToFocus instanceof KpiInsightPanel) {
                    // found and valid panel to focus
                    focusPanel(panelToFocus);
                    // The tag is removed only after a focus succeeds.
                    removeDeeplinkTag();
                }
            }
        }
    }

    private void removeDeeplinkTag() {
        // remove it from the intent so it doesn't try to focus it next time
        // e.g on rotation.
        Intent data = getIntent();
        if (data != null) {
            data.removeExtra(ARG_KEY_FOCUSABLE_PANEL_TAG);
        }
    }

    // focusing the panel that is not null
    private void focusPanel(PrintOSPanelView panelToFocus) {

        // The 200 ms delay makes the scroll run after the just-added panel has been laid out in
        // the container.
        panelsScroll.postDelayed(() -> panelsScroll.requestChildFocus(panelToFocus, panelToFocus), PANEL_SCROLL_DELAY);
    }

    @OnClick(R.id.retry_button)
    public void onRetryBtnClicked() {
        presenter.requestData(ptddViewModel, orgID);
    }

    @Override
    public void loadingLayerVisibility(boolean b) {
        HPUIUtils.setVisibility(b, loadInterceptContainer);
    }

    @Override
    public void errorRetryLayerVisibility(boolean b, APIException e) {
        HPUIUtils.setVisibility(b, errorLayout);

        if (e != null) {
            // The error view is filled only when an exception is given. Hiding the layer with a
            // null exception leaves its content as it was.
            new ErrorView().displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, e), e.getKind(), false, true, true, null);
        }
    }

    @Override
    public void unavailableDataLayerVisibility(boolean b) {
        HPUIUtils.setVisibility(b, unavailableDataContainer);
    }

    @Override
    public void dataLayerVisibility(boolean b) {
        HPUIUtils.setVisibility(b, dataContainer);
    }

    @Override
    public void updatePrintVolumeTrend(PrintVolumeTrendViewModel printVolumeTrendViewModel) {
        // empty since not handling this
    }

    public void setupToolbarTitle() {
        // A null view model gets the mixed title.
        boolean isProofOnlyChart = ptddViewModel != null && ptddViewModel.isWeb();
        String title = "";
        if (isProofOnlyChart) {
            title = getResources().getString(R.string.top_data_screen_summary_title_web);
            toolbarLabel.setText(title);
        } else {
            // mixed data between proof and press jobs
            title = getResources().getString(R.string.top_data_screen_summary_title_mix);
            toolbarLabel.setText(title);
        }
    }

    public void setupNavigation() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onShareButtonClicked(Panel panel) {
        share(panel);
    }

    @Override
    public void onScreenshotCreated(Panel panel, Uri uri, String shareMessage, String shareWithFriendTitle, SharableObject sharableObject) {
        shareImage(uri, shareMessage, shareWithFriendTitle, sharableObject);
    }

    @Override
    public void onScreenshotCreated(InsightsViewModel.InsightModel model, Uri bitmapPath, SharableObject sharableObject) {
        // not handled here
    }

    @Override
    public void onDialogDismiss() {

    }

    @Override
    public void onTop5Summary(PerformanceTrackingDrilldownViewModel ptddViewModel) {
        this.ptddViewModel = ptddViewModel;
        setupToolbarTitle();
        requestData();
    }

    /**
     * Keeps the object to be shared and requests the share permissions.
     *
     * @param objectToBeShared The object that will be shared
     */
    public void share(Object objectToBeShared) {
        // The object is stored before the null check, so sharing null clears any earlier target.
        this.objectToBeShared = objectToBeShared;
        if (objectToBeShared == null) {
            // nothing to do here
            return;
        }
        requestShare();
    }

    @Override
    public void onSharePermissionsGranted() {
        // Shares whatever the last share call stored.
        performSharing(objectToBeShared);
    }

    /**
     * Performs the actual sharing of the object that is passed.
     * The object could be a panel, which will use the share on a panel, or a dialog like the RCA that uses a different method.
     *
     * @param objectToBeShared The object that will be shared
     */
    public void performSharing(Object objectToBeShared) {
        if (objectToBeShared != null) {
            // A Panel key that is not in the map, because that panel was never added, is skipped
            // without error. A CorrectiveActionsDialog shares itself. Other types are ignored.
            if (objectToBeShared instanceof Panel) {
                if (panelMap.containsKey(objectToBeShared)) {
                    PrintOSPanelView panel = panelMap.get(objectToBeShared);
                    panel.sharePanel();
                }
            } else if (objectToBeShared instanceof CorrectiveActionsDialog) {
                CorrectiveActionsDialog rcaDialog = (CorrectiveActionsDialog) objectToBeShared;
                rcaDialog.performSharing();
            }
        }
    }
}
