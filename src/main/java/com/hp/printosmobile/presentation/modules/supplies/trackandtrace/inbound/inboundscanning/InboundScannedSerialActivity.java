/*
 * Lists the scanned serials for inbound parts and tells the user whether scanning is complete. The
 * screen is started for a result in one of two ways: with a part number, which is looked up in the
 * presenter singleton, or with a ready list of serial view models. onCreate reads the extras and
 * sets up the toolbar. init then picks the serials and the banner state and hands the serials to
 * the list component. init shows the done button only when scanning counts as finished, and that
 * button returns RESULT_OK.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.TrackTraceSerialsListViewComponent;

import java.util.ArrayList;
import java.util.List;

public class InboundScannedSerialActivity extends BaseActivity {

    private static final String TAG = InboundScannedSerialActivity.class.getSimpleName();
    /**
     * Extra keys shared by the two starters and onCreate; the part-number key and the list key are
     * alternatives.
     */
    private static final String PART_NUMBER_ARG = "model_arg";
    private static final String LIST_ARG = "list_arg";
    private static final String SCANNING_SCREEN_ORIGIN_ARG = "scanning_screen_origin";
    private static final String HAS_PALLET_SUPPORT_ARG = "has_pallet_support_arg";

    private String partNumber;
    private List<ShipmentPartSerialsViewModel> shipmentPartSerialsViewModels;
    /**
     * Defaults to 1 when the extra is missing; only the value 0 changes the banner.
     */
    private int scanningScreenOrigin = 1;
    /**
     * Passed unchanged to the serial list component.
     */
    private boolean hasPalletSupport;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;
    @BindView(R.id.warning_msg_text_view)
    TextView warningMsgTextView;
    @BindView(R.id.track_trace_serial_list_component)
    TrackTraceSerialsListViewComponent serialsListViewComponent;
    @BindView(R.id.done_button_layout)
    View doneButtonLayout;

    /**
     * A null part number returns without starting the screen.
     */
    public static void startScannedSerialActivity(Activity activity, String podItemNumber, int requestCode, int scanningScreenOrigin, boolean hasPalletSupport) {
        if (podItemNumber == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString(PART_NUMBER_ARG, podItemNumber);
        args.putInt(SCANNING_SCREEN_ORIGIN_ARG, scanningScreenOrigin);
        args.putBoolean(HAS_PALLET_SUPPORT_ARG, hasPalletSupport);

        Intent i = new Intent(activity, InboundScannedSerialActivity.class);
        i.putExtras(args);
        activity.startActivityForResult(i, requestCode);
    }

    public static void startScannedSerialActivity(Activity activity, ArrayList<ShipmentPartSerialsViewModel> serialsViewModels, int requestCode, int scanningScreenOrigin, boolean hasPalletSupport) {
        Bundle args = new Bundle();
        // A null list is replaced by an empty one, so the list extra is always present and
        // onCreate takes the list branch.
        args.putSerializable(LIST_ARG, serialsViewModels == null ? new ArrayList<>() : serialsViewModels);
        args.putInt(SCANNING_SCREEN_ORIGIN_ARG, scanningScreenOrigin);
        args.putBoolean(HAS_PALLET_SUPPORT_ARG, hasPalletSupport);

        Intent intent = new Intent(activity, InboundScannedSerialActivity.class);
        intent.putExtras(args);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.track_trace_scanned_serial_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras();
        // Both data sources are reset first. If the extras held both keys, the part number would
        // win because of the else-if.
        partNumber = null;
        shipmentPartSerialsViewModels = null;
        if (args != null) {
            if (args.containsKey(PART_NUMBER_ARG)) {
                partNumber = args.getString(PART_NUMBER_ARG);
            } else if (args.containsKey(LIST_ARG)) {
                shipmentPartSerialsViewModels = (ArrayList<ShipmentPartSerialsViewModel>) args.getSerializable(LIST_ARG);
            }
            if (args.containsKey(SCANNING_SCREEN_ORIGIN_ARG)) {
                scanningScreenOrigin = args.getInt(SCANNING_SCREEN_ORIGIN_ARG, 1);
            }
            if (args.containsKey(HAS_PALLET_SUPPORT_ARG)) {
                hasPalletSupport = args.getBoolean(HAS_PALLET_SUPPORT_ARG, false);
            }
        }
        setUpToolbar();
        init();
        Analytics.sendEvent("user enters POD Item serials list");
    }

    private void setUpToolbar() {
        toolbarDisplayName.setText(getString(R.string.track_trace_inbound_serial_activity_title));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void init() {
        // Without the presenter singleton there is nothing to look up, so the screen closes at
        // once.
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        if (presenter == null) {
            finish();
            return;
        }
        // The branch below is chosen by whether this lookup finds a part, not by which extra was
        // passed.
        InboundPartViewModel podItemViewModel = presenter.getShipmentPart(partNumber);
        if (podItemViewModel == null && shipmentPartSerialsViewModels == null) {
            // fall back, go back.
            finish();
        }
        boolean isFinished;
        List<ShipmentPartSerialsViewModel> serialsViewModels = new ArrayList<>();

        if (podItemViewModel == null) {
            // A list of serials was passed in.
            serialsViewModels = shipmentPartSerialsViewModels;
            // A passed list is always treated as finished: the finished banner and the done button
            // are shown whatever the counts.
            isFinished = true;
            updateBanner(isFinished);
            warningMsgTextView.setVisibility(View.VISIBLE);
            doneButtonLayout.setVisibility(View.VISIBLE);
        } else {
            // A single part was passed in.
            serialsViewModels.add(podItemViewModel.getSerialsViewModel());
            // Finished when no received units remain unscanned. Received 10 and scanned 10 gives
            // 0, which shows the done button; received 10 and scanned 7 gives 3, which hides it.
            isFinished = podItemViewModel.getReceivedQuantity() - podItemViewModel.getNumberOfScannedUnits() <= 0;

            updateBanner(isFinished);
            doneButtonLayout.setVisibility(isFinished ? View.VISIBLE : View.GONE);
        }
        // The two empty lists fill the component's other slots; only the serial models carry data
        // here.
        serialsListViewComponent.setItems(new ArrayList<>(), new ArrayList<>(), serialsViewModels, hasPalletSupport);
    }

    /**
     * Picks the text and the colour from the same flag, so the banner always shows a matching
     * finished or keep-scanning pair.
     */
    private void updateBanner(boolean isFinished) {
        String finishedScanningTxt = getString(R.string.inbound_finished_scanning);
        String keepOnScanningTxt = getString(R.string.inbound_keep_on_scanning);
        String bannerText = isFinished ? finishedScanningTxt : keepOnScanningTxt;
        int finishedScanningColor = ResourcesCompat.getColor(getResources(), R.color.inbound_finished_scanning, null);
        int keepOnScanningColor = ResourcesCompat.getColor(getResources(), R.color.inbound_keep_on_scanning, null);
        int bannerColor = isFinished ? finishedScanningColor : keepOnScanningColor;
        // Origin 0 always shows the finished banner.
        if (scanningScreenOrigin == 0) {
            bannerColor = finishedScanningColor;
            bannerText = finishedScanningTxt;
        }
        warningMsgTextView.setText(bannerText);
        warningMsgTextView.setBackgroundColor(bannerColor);
    }

    @OnClick(R.id.finish_button)
    public void onDoneButtonClicked() {
        // RESULT_OK tells the caller of startActivityForResult that the user confirmed with the
        // done button; leaving by back keeps the default canceled result.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
