/*
 * Shows the outbound pending orders of one selected warehouse in a swipe-refreshable list,
 * switching between loading, data, empty and error layers as PendingOrderPresenter reports
 * progress. The host sets the selected warehouse and the channel warehouse list before the
 * fragment starts. Each onStart, swipe or retry asks the presenter to fetch orders, and the
 * presenter answers through the OutboundPendingShipmentView callbacks. A tapped order arrives as a
 * PendingOrderClickedEvent on the main thread. An order created and managed by HP opens a warning
 * dialog that can launch the web dashboard; any other order goes to pack-and-scan, using a cached
 * copy of the order when one exists.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pending_shipment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundOrderDataModel;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundWarningDialog;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan.OutboundPackAndScanActivity;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.chromecustometabs.ChromeCustomTabUtility;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutboundPendingShipmentFragment extends BaseFragment implements OutboundPendingShipmentView {

    /**
     * Only controls how long the swipe spinner stays visible after a refresh starts; it is
     * unrelated to when the data actually arrives.
     */
    public static final long SWIPE_REFRESH_DELAY_MILLIS = 300;

    @BindView(R.id.cl_data_container)
    protected ViewGroup dataContainer;

    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv_shipments)
    protected RecyclerView shipmentsList;

    @BindView(R.id.cl_no_data_container)
    protected ConstraintLayout noDataContainer;

    @BindView(R.id.tv_empty_message)
    protected HPTextView noDataLabel;

    @BindView(R.id.error_layout)
    protected LinearLayout errorLayout;

    @BindView(R.id.cl_loading_container)
    protected ConstraintLayout loadingContainer;

    private static final String TAG = OutboundPendingShipmentFragment.class.getSimpleName();


    /**
     * Created lazily by getPresenter so one instance survives stop/start cycles; it is detached in
     * onStop and reattached on the next load.
     */
    private PendingOrderPresenter presenter;

    /**
     * Must be set before onStart. loadPendingOrders hands it to the presenter, which reads its
     * euid for the request and uses it to resolve customer names; it is also passed on to
     * pack-and-scan.
     */
    private WarehouseViewModel selectedWarehouse;

    /**
     * Used by the presenter to resolve customer names and to decide whether a requester is an
     * INDIGO-sourced site. It may be null, in which case those lookups find nothing and names fall
     * back to the raw requester id.
     */
    private List<WarehouseViewModel> channelWarehousesList;

    /**
     * Returns a fresh fragment with no warehouse set, so setSelectedWarehouse must be called
     * before it starts.
     */
    public static OutboundPendingShipmentFragment getInstance() {
        return new OutboundPendingShipmentFragment();
    }

    public void setSelectedWarehouse(WarehouseViewModel selectedWarehouse) {
        this.selectedWarehouse = selectedWarehouse;
    }

    public void setChannelWarehousesList(List<WarehouseViewModel> channelWarehousesList) {
        this.channelWarehousesList = channelWarehousesList;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initScreen();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_outbound_pinding_shipment;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Orders are reloaded every time the fragment becomes visible, which pairs with the detach
        // in onStop.
        loadPendingOrders();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Detaching drops the view reference and stops the presenter's subscriptions, so a
        // response arriving after stop does not reach this fragment's views.
        getPresenter().detachView();
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.outbound_pending_orders;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    private void initScreen() {
        setupRefreshLayout();
    }

    private void setupRefreshLayout() {
        // Starts a reload and hides the spinner after a fixed delay instead of waiting for the
        // response; the loading layer shows the real progress.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadPendingOrders();
            hideSwipeLayout();
        });
    }

    private void hideSwipeLayout() {
        Handler handler = new Handler();
        handler.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), SWIPE_REFRESH_DELAY_MILLIS);
    }

    private void loadPendingOrders() {
        getPresenter().getPendingOrders(selectedWarehouse, channelWarehousesList);
    }

    /**
     * Reattaches this view on every call, not only on creation. This means a load or retry after
     * onStop has detached it routes callbacks back here.
     */
    private PendingOrderPresenter getPresenter() {
        if (presenter == null) {
            presenter = new PendingOrderPresenter();
        }

        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void onPendingOrdersReceived(List<OutboundOrderViewModel> pendingOrderList) {
        // Each result installs a new adapter rather than updating the previous list.
        PendingOrdersAdapter adapter = new PendingOrdersAdapter(pendingOrderList);
        shipmentsList.setAdapter(adapter);
    }

    @Override
    public void startLoading() {
        setLoadingLayerVisibility(true);
    }

    @Override
    public void stopLoading() {
        setLoadingLayerVisibility(false);
    }

    @Override
    public void onDataAvailable() {
        // The loading layer is left to stopLoading, which the presenter calls before this
        // callback.
        setDataLayerVisibility(true);
        setErrorLayerVisibility(false);
        setNoDataLayerVisibility(false);
    }

    @Override
    public void onNoDataAvailable() {
        // Hides every other layer so that only the empty message remains.
        setLoadingLayerVisibility(false);
        setDataLayerVisibility(false);
        setErrorLayerVisibility(false);
        setNoDataLayerVisibility(true);
    }

    @Override
    public void onError(APIException error, String tag) {
        // The error replaces all other layers. errorLayout then hosts the ErrorView, which is
        // filled with a localized message and the exception's kind.
        setLoadingLayerVisibility(false);
        setDataLayerVisibility(false);
        setNoDataLayerVisibility(false);
        setErrorLayerVisibility(true);

        String errorMessage = HPLocaleUtils.getSimpleErrorMsg(getContext(), error, true);
        ErrorView errorView = new ErrorView();
        errorView.displayErrorView(errorLayout, errorMessage, error.getKind(),
                false, true, true, null);
    }

    private void setDataLayerVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, dataContainer);
    }

    private void setNoDataLayerVisibility(boolean isVisible) {
        // The message is rebuilt on every visibility change, whether the layer is being shown or
        // hidden. The new-shipment label is wrapped in single quotes before formatting, so for a
        // label X the bolded mark is 'X', quotes included.
        HPUIUtils.setVisibility(isVisible, noDataContainer);

        String noDataMessage = getResources().getString(R.string.outbound_no_pending_orders);
        String newShipment = "'" + getResources().getString(R.string.outbound_new_shipment) + "'";

        SpannableStringBuilder noData = toBoldSpan(String.format(noDataMessage, newShipment), newShipment);
        noDataLabel.setText(noData);
    }

    private void setErrorLayerVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, errorLayout);
    }

    private void setLoadingLayerVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, loadingContainer);
    }

    @OnClick(R.id.retry_button)
    public void onTryAgainClicked() {
        loadPendingOrders();
    }

    /**
     * Runs on the main thread in posting order. The event is removed as a sticky event before
     * handling, so it is consumed once and not redelivered.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPendingOrderClicked(PendingOrderClickedEvent event) {
        //consume event
        IEventBusHandler.removeStickyEvent(event);

        OutboundOrderViewModel viewModel = event.getViewModel();

        // Without a context neither the dialog nor the activity can be opened, so the click is
        // only logged.
        if (getContext() != null) {
            // An HP-managed created order is not packed here; the user is told so and offered the
            // web dashboard instead.
            if (viewModel.isCreatedOrderAndMangedByHp()) {
                showCreatedOrderManagedByHP(viewModel);

            } else {
                TTPendingOrdersCache ttPendingOrdersCache = TTPendingOrdersCache.getInstance();

                String orderNumber = viewModel.getOrderNumber();

                // The first click stores this model under its order number. Later clicks on the
                // same number pass the stored object to pack-and-scan, not the model freshly built
                // from the latest list.
                OutboundOrderViewModel cachedOrder = ttPendingOrdersCache.getModel(orderNumber);
                if (cachedOrder == null) {
                    ttPendingOrdersCache.addModel(orderNumber, viewModel);
                } else {
                    viewModel = cachedOrder;
                }

                moveToPackAndScanScreen(viewModel);
            }
        }

        // Analytics is sent even when the context was null and nothing was opened.
        logUserClickPendingOrder(viewModel.getOrderStatus());
    }

    private void logUserClickPendingOrder(OutboundOrderDataModel.OrderStatus orderStatus) {
        String type;

        // Only CREATED and SHIPMENT_PROCESS get a label; any other status sends an empty type.
        if (orderStatus == OutboundOrderDataModel.OrderStatus.CREATED) {
            type = "select pending order ";
        } else if (orderStatus == OutboundOrderDataModel.OrderStatus.SHIPMENT_PROCESS) {
            type = "select allocated order ";
        } else {
            type = "";
        }

        Analytics.sendEvent("outbound customer orders tab", type);
    }

    /**
     * Bolds only the first occurrence of mark and returns the text unstyled when mark is absent.
     * For example, "Order from Acme" with mark "Acme" gives start 11 and end 15, so exactly those
     * four characters are bold. requireContext fails if the fragment is detached.
     */
    private SpannableStringBuilder toBoldSpan(String wholeText, String mark) {
        SpannableStringBuilder sb = new SpannableStringBuilder(wholeText);
        if (wholeText.contains(mark)) {
            CustomTypefaceSpan boldSpan = CustomTypefaceSpan.boldSpanInstance(requireContext());
            int start = wholeText.indexOf(mark);
            sb.setSpan(boldSpan, start, start + mark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return sb;
    }

    /**
     * The customer name is formatted into the message and bolded; the dialog's positive-button
     * callback opens the web dashboard.
     */
    private void showCreatedOrderManagedByHP(OutboundOrderViewModel viewModel) {
        String customerName = viewModel.getRequestFromName();
        String message = String.format(getString(R.string.customer_order_managed_by_hp), customerName);

        SpannableStringBuilder boldMessage = toBoldSpan(message, customerName);

        OutboundWarningDialog outboundWarningDialog = OutboundWarningDialog.getInstance(boldMessage,
                getString(R.string.open_printos),
                getString(R.string.supply_psp_got_it),
                new OutboundWarningDialog.OutboundWarningDialogCallback() {
                    @Override
                    public void onPosButtonClicked() {
                        //onClick open Track&Trace web dashboard
                        openTTWebDashboard();
                    }
                });

        openDialog(outboundWarningDialog, OutboundWarningDialog.TAG);
    }

    private void moveToPackAndScanScreen(OutboundOrderViewModel viewModel) {
        OutboundPackAndScanActivity.startActivity(requireContext(), selectedWarehouse, viewModel);
    }

    /**
     * Appends the fixed path /sim/#/dashboard to the server URL stored in preferences and opens it
     * in a custom tab.
     */
    private void openTTWebDashboard() {
        String serverUrl = PrintOSPreferences.getInstance().getServerUrl();
        String url = String.format("%s/sim/#/dashboard", serverUrl);

        ChromeCustomTabUtility.openPrintOSUrl(requireContext(), Uri.parse(url));
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the activity saved its state, at
     * the cost that the addition can be lost if that state is restored.
     */
    private void openDialog(@NonNull DialogFragment dialogFragment, @NonNull String tag) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();

        fragmentManager.beginTransaction()
                .add(dialogFragment, tag)
                .commitAllowingStateLoss();
    }

}
