package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders.SuppliesOpenOrderViewModel;

import java.io.Serializable;

/**
 * The proof of delivery screen opened when main-supply serial scanning is on. It shows a shipment
 * found by scanning (proof of delivery mode) or an open order in transit, as the plain screen does.
 */
public class ProofOfDeliveryWithScanSupportActivity extends ProofOfDeliveryActivity {

    // The extras the proof of delivery screen reads in onCreate.
    private static final String MODEL_ARG = "model_arg";
    private static final String SCREEN_MODE = "SCREEN_MODE";

    public static void startProofOfDeliveryWithScanSupportActivity(Activity activity, Object data) {
        PODScreenModesEnum screenMode = data instanceof SuppliesOpenOrderViewModel
                ? PODScreenModesEnum.OPEN_ORDERS_IN_TRANSIT : PODScreenModesEnum.PROOF_OF_DELIVERY_MODE;
        Bundle bundle = new Bundle();
        bundle.putSerializable(MODEL_ARG, (Serializable) data);
        Intent intent = new Intent(activity, ProofOfDeliveryWithScanSupportActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(SCREEN_MODE, screenMode.getName());
        activity.startActivityForResult(intent, SupplyScreenDetailType.PROOF_OF_DELIVERY.requestCode);
    }
}
