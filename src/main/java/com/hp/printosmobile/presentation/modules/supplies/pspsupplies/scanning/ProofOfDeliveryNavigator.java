/*
 * Chooses which proof-of-delivery screen to open for the given data. The scan-capable screen is
 * used only when the main-supply scanning permission and the stored scanning flag are both on, and
 * the mode is proof of delivery or open orders in transit. Every other case opens the plain
 * activity for a result with the mode passed along.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.app.Activity;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SimPermissionManager;

public class ProofOfDeliveryNavigator {

    public static void navigateToProofOfDelivery(Activity activity, Object data, ProofOfDeliveryActivity.PODScreenModesEnum screenMode) {
        boolean simScanningEnabled = SimPermissionManager.getInstance().isMainSupplyScanningEnabled() &&
                PrintOSPreferences.getInstance().isSimScanningFeatureEnabled();

        boolean isPodCompatibleScreenMode = screenMode == ProofOfDeliveryActivity.PODScreenModesEnum.PROOF_OF_DELIVERY_MODE ||
                screenMode == ProofOfDeliveryActivity.PODScreenModesEnum.OPEN_ORDERS_IN_TRANSIT;

        if (simScanningEnabled && isPodCompatibleScreenMode) {
            // The scan-capable screen receives only the data, not the mode.
            ProofOfDeliveryWithScanSupportActivity.startProofOfDeliveryWithScanSupportActivity(activity, data);
        } else {
            //fallback when sim scanning is not enabled or the screen mode doesn't support it
            ProofOfDeliveryActivity.startActivityForResult(activity, data, screenMode);
        }
    }
}
