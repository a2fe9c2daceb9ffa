/*
 * Screen listing the inbound shipments for one warehouse EUID. onCreate reads the EUID from the
 * intent, sets up the toolbar and asks InboundShipmentsPresenter for data. The presenter answers
 * through the InboundShipmentsView callbacks, which show the list, an empty message or a retryable
 * error. A tap on a row arrives as an InboundShipmentClickedEvent on the main thread and opens
 * InboundPartsActivity for that shipment. The presenter is created once, reused for every reload
 * and detached in onDestroy.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.insights.kz.actions.VerticalSpaceItemDecoration;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentClickedEvent;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InboundShipmentsActivity extends BaseActivity implements InboundShipmentsView {

    /**
     * Extras key written by startInboundShipmentActivity and read in onCreate; both must use this
     * same string.
     */
    private static final String WAREHOUSE_EUID_ARG = "warehouse_euid_arg";

    @BindView(R.id.root_container)
    ViewGroup rootContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;
    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.shipments_list)
    RecyclerView shipmentsList;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    /**
     * Created lazily by the first getShipmentsData call, then reused by retries and result-driven
     * reloads.
     */
    private InboundShipmentsPresenter presenter;
    private String euid;
    /**
     * Built on the first non-empty result. Later results replace its data instead of setting up
     * the list again.
     */
    private InboundShipmentsAdapter adapter;

    /**
     * Gap between cards in dp. It is converted to pixels with dpToPx before it is given to the
     * decoration.
     */
    private static final int VERTICAL_SPACE = 8;

    public static void startInboundShipmentActivity(Context context, String euid) {
        Bundle bundle = new Bundle();
        // A null EUID is stored as an empty string, so the extra is always present and onCreate
        // never reads a null from this launcher.
        bundle.putString(WAREHOUSE_EUID_ARG, euid == null ? "" : euid);
        Intent intent = new Intent(context, InboundShipmentsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Default for an intent that has no extras or lacks the EUID key.
        euid = "";

        if (extras != null && extras.containsKey(WAREHOUSE_EUID_ARG)) {
            euid = extras.getString(WAREHOUSE_EUID_ARG);
        }

        setUpToolbar();
        getShipmentsData();
        Analytics.sendEvent("user enter shipment screen");
    }

    private void setUpToolbar() {
        toolbarDisplayName.setText(getString(R.string.track_trace_inbound_activity_title));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void getShipmentsData() {
        // The loading indicator is shown on every fetch, retries included. Either the data
        // callback or the error callback hides it again.
        HPUIUtils.setVisibility(true, loadingIndicator);

        // This guard keeps a single attached presenter across retries and onActivityResult
        // reloads.
        if (presenter == null) {
            presenter = new InboundShipmentsPresenter();
            presenter.attachView(this);
        }

        presenter.getInboundShipments(euid);
    }

    @Override
    public void onInboundShipmentsDataRetrieved(List<InboundShipmentsViewModel> models) {
        // Results that arrive after the activity has begun finishing are dropped, so no views of a
        // closing screen are touched.
        if (isFinishing()) {
            return;
        }

        loadingIndicator.setVisibility(View.GONE);
        // Null and empty lists are handled the same way: the list becomes INVISIBLE, the header is
        // removed and an informational message is shown.
        if (models == null || models.isEmpty()) {
            shipmentsList.setVisibility(View.INVISIBLE);
            headerLayout.setVisibility(View.GONE);
            // Removes any retry listener left by an earlier onError, so tapping the empty message
            // does not trigger a reload.
            errorLayout.setOnClickListener(null);
            new ErrorView().displayErrorView(errorLayout,
                    getString(R.string.track_trace_no_shipments_on_rout),
                    null, false, false, false, null);
        } else {
            errorLayout.setVisibility(View.GONE);
            HPUIUtils.setVisibility(true, shipmentsList, headerLayout);
            // Only the first non-empty result sets the adapter, layout manager and decoration.
            // Adding the decoration on every reload would stack the spacing between cards.
            if (adapter == null) {
                adapter = new InboundShipmentsAdapter(this, models);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                VerticalSpaceItemDecoration decoration = new VerticalSpaceItemDecoration(HPUIUtils.dpToPx(this, VERTICAL_SPACE), true);
                shipmentsList.setAdapter(adapter);
                shipmentsList.setLayoutManager(linearLayoutManager);
                shipmentsList.addItemDecoration(decoration);
            } else {
                // setData swaps the list and calls notifyDataSetChanged, so all rows rebind.
                adapter.setData(models);
            }
        }
    }

    @Override
    public void onError(APIException e, String method) {
        // The base class handles the error first. Then the loader and the header are hidden, while
        // the list keeps whatever it last showed.
        super.onError(e, method);
        HPUIUtils.setVisibility(false, loadingIndicator, headerLayout);
        // Unlike the empty state, the error view can be tapped, and a tap reruns the full fetch
        // through getShipmentsData.
        errorLayout.setOnClickListener(v -> onTryAgainClicked());
        new ErrorView().displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, e),
                e.getKind(), false, true, true, null);
    }

    public void onTryAgainClicked() {
        getShipmentsData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.track_trace_activity_inbound_shipments;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so the next screen is always started from
     * the UI thread, whichever thread posted the click event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onInboundShipmentSelected(InboundShipmentClickedEvent event) {
        // Passes this screen's warehouse EUID together with the tapped shipment number.
        InboundPartsActivity.StartInboundPartActivity(this, euid, event.getShipmentNumber());
        Analytics.sendEvent("user select shipment");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list is reloaded only for request code 1 with RESULT_OK. Any other result leaves the
        // current list untouched.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getShipmentsData();
        }
    }
}
