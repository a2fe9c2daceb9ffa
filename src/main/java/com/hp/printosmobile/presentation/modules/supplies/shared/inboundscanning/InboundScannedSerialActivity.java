/*
 * Shows the scanned serials either for one part found by number in InboundPartsPresenter, or for a
 * serial list passed in directly. Two static launchers put one of these, plus the screen origin
 * and pallet flag, into the intent extras. onCreate reads them and init chooses the source. For a
 * single part, the banner colour and message and the Done button depend on whether received units
 * still exceed scanned units. Done returns RESULT_OK to the caller, and serial breakdown events
 * from the list open a breakdown dialog.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.inboundscanning;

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
import com.hp.printosmobile.presentation.modules.supplies.components.SerialBreakdownDialog;
import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.components.TrackTraceSerialsListViewComponent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.SerialBreakdownShowDialogEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InboundScannedSerialActivity extends BaseActivity {
    private static final String TAG = InboundScannedSerialActivity.class.getSimpleName();

    private static final String PART_NUMBER_ARG = "model_arg";
    private static final String LIST_ARG = "list_arg";
    private static final String SCANNING_SCREEN_ORIGIN_ARG = "scanning_screen_origin";
    private static final String HAS_PALLET_SUPPORT_ARG = "has_pallet_support_arg";

    /**
     * A null part number launches nothing, so the activity never starts with neither source.
     */
    public static void startScannedSerialActivity(Activity activity, String partNumber, int requestCode, int scanningScreenOrigin, boolean hasPalletSupport){
        if(partNumber == null){
            return;
        }

        Bundle args = new Bundle();
        args.putString(PART_NUMBER_ARG, partNumber);
        args.putInt(SCANNING_SCREEN_ORIGIN_ARG, scanningScreenOrigin);
        args.putBoolean(HAS_PALLET_SUPPORT_ARG, hasPalletSupport);
        Intent intent = new Intent(activity, InboundScannedSerialActivity.class);
        intent.putExtras(args);

        activity.startActivityForResult(intent, requestCode);

    }

    public static void startScannedSerialActivity(Activity activity, ArrayList<ShipmentPartSerialsViewModel> serialsViewModels, int requestCode, int scanningScreenOrigin, boolean hasPalletSupport){
        Bundle args = new Bundle();
        // A null list becomes an empty one so the extra is always present.
        args.putSerializable(LIST_ARG,serialsViewModels == null?new ArrayList<ShipmentPartSerialsViewModel>() :serialsViewModels);
        args.putInt(SCANNING_SCREEN_ORIGIN_ARG, scanningScreenOrigin);
        args.putBoolean(HAS_PALLET_SUPPORT_ARG, hasPalletSupport);
        Intent intent = new Intent(activity, InboundScannedSerialActivity.class);
        intent.putExtras(args);

        activity.startActivityForResult(intent, requestCode);

    }

    private String partNumber;

    private List<ShipmentPartSerialsViewModel> shipmentPartSerialsViewModels;

    /**
     * Origin used when the extra is absent; 0 forces the finished banner in updateBanner.
     */
    private int scanningScreenOrigin = 1;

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
    private boolean hasPalletSupport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getIntent().getExtras();

        partNumber = null;
        shipmentPartSerialsViewModels = null;

        if(args != null){

            // The part number wins when both keys exist; the list is read only without it.
            if(args.containsKey(PART_NUMBER_ARG)){
                partNumber = args.getString(PART_NUMBER_ARG);
            }else if(args.containsKey(LIST_ARG)){
                shipmentPartSerialsViewModels = (ArrayList<ShipmentPartSerialsViewModel>) args.getSerializable(LIST_ARG);
            }

            if(args.containsKey(SCANNING_SCREEN_ORIGIN_ARG)){
                scanningScreenOrigin = args.getInt(SCANNING_SCREEN_ORIGIN_ARG,1);
            }

            if(args.containsKey(HAS_PALLET_SUPPORT_ARG)){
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
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(),R.drawable.back_button,null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    private void init(){
        // Without the shared presenter there is no part data, so the activity closes.
        InboundPartsPresenter inboundPartsPresenter = InboundPartsPresenter.getInstance();

        if(inboundPartsPresenter == null){
            finish();
            return;
        }

        InboundPartViewModel viewModel = inboundPartsPresenter.getShipmentPart(partNumber);

        if(viewModel == null && shipmentPartSerialsViewModels==null){
            finish();
        }

        List<ShipmentPartSerialsViewModel> serialsViewModels = new ArrayList<>();
        boolean isViewModelFullyScanned = true;

        // The list path always shows the finished banner, the warning view and the Done button.
        if(viewModel == null){
            serialsViewModels = shipmentPartSerialsViewModels;
            updateBanner(true);
            warningMsgTextView.setVisibility(View.VISIBLE);
            doneButtonLayout.setVisibility(View.VISIBLE);
        }else {
            serialsViewModels.add(viewModel.getSerialsViewModel());
            // Example: received 10, scanned 7 gives 3, so the part counts as not fully scanned and
            // Done is hidden.
            int deltaItems = viewModel.getReceivedQuantity()-viewModel.getNumberOfScannedUnits();
            if(deltaItems > 0){
                isViewModelFullyScanned = false;
            }
            updateBanner(isViewModelFullyScanned);
            doneButtonLayout.setVisibility(isViewModelFullyScanned?View.VISIBLE:View.GONE);
        }
        this.serialsListViewComponent.setSerials(serialsViewModels, hasPalletSupport);
    }

    private void updateBanner(boolean isViewModelFullyScanned) {
        String bannerMsg = getString(R.string.inbound_finished_scanning);
        String warningBannerMsg = getString(R.string.inbound_keep_on_scanning);

        String message = isViewModelFullyScanned?bannerMsg:warningBannerMsg;

        int bannerColor = ResourcesCompat.getColor(getResources(),R.color.inbound_finished_scanning,null);
        int warningBannerColor = ResourcesCompat.getColor(getResources(),R.color.inbound_keep_on_scanning,null);

        int color = isViewModelFullyScanned?bannerColor:warningBannerColor;

        // Origin 0 always shows the finished banner
        if(this.scanningScreenOrigin == 0){
            message = bannerMsg;
            color = bannerColor;
        }

        this.warningMsgTextView.setText(message);
        this.warningMsgTextView.setBackgroundColor(color);
    }

    @SuppressWarnings({"unused", "RedundantSuppression"})
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onOpenSerialBreakdown(SerialBreakdownShowDialogEvent event) {
        // Opens the dialog only when isClicksEnabled allows it, and calls tempFreezeClicks before
        // adding it.
        if (isClicksEnabled()) {
            tempFreezeClicks();
            SerialBreakdownDialog dialog = SerialBreakdownDialog.getInstance(event.getViewModel(),event.getDrawableID());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(dialog, TAG)
                    .commitAllowingStateLoss();
        }
    }

    @SuppressWarnings({"unused", "RedundantSuppression"})
    @OnClick(R.id.finish_button)
    public void onDoneButtonClicked() {
        // Tells the launching screen, through onActivityResult, that the user finished here.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.track_trace_scanned_serial_activity;
    }
}
