/*
 * Scanner screen for a single main-supply part, built on the shared new-shipment scanner.
 * startActivity packs the common extras plus an optional part description and banner message, and
 * readIntent reads them back into fields. Those fields then drive the banner, the toolbar title
 * and the part lookup. Done returns through back navigation. An OK result from the item list
 * screen is passed up and this screen closes.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.shared.SIMPartNumberManager;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList.PSPMainSupplyItemListActivity;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class PSPMainSupplySerialScanner extends NewShipmentScannerActivity {


    private static final String TAG = PSPMainSupplySerialScanner.class.getSimpleName();

    private static final String KEY_PART_DESCRIPTION = TAG + "_PART_DESCRIPTION";
    private static final String KEY_BANNER_MSG = TAG + "_BANNER_MSG";

    private static final int ITEM_LIST_REQUEST_CODE = 1001;

    private String scanningBannerMsg;
    private String partDescription;

    /**
     * Common extras go through writeIntent. The part description is stored only when a part number
     * is given, and the banner message only when it is non-null.
     */
    public static void startActivity(Context context, String warehouseId,
                                     String deliveryCompanyId, String deliveryCompanyName, String partNumber,
                                     String partDescription, String scanningBannerMsg, boolean palletSupport) {
        Intent intent = new Intent(context, PSPMainSupplySerialScanner.class);
        writeIntent(intent, warehouseId, deliveryCompanyId, deliveryCompanyName, partNumber, palletSupport, false);

        if (partNumber != null) {
            intent.putExtra(KEY_PART_DESCRIPTION, partDescription);
        }

        if (scanningBannerMsg != null) {
            intent.putExtra(KEY_BANNER_MSG, scanningBannerMsg);
        }

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the banner text taken from the intent in the PSP scanning banner color.
        displayBanner(scanningBannerMsg, R.color.psp_scanning_banner);
    }

    @Override
    protected void readIntent() {
        super.readIntent();
        Intent intent = getIntent();
        if (intent.hasExtra(KEY_PART_DESCRIPTION)) {
            this.partDescription = intent.getStringExtra(KEY_PART_DESCRIPTION);
        }

        if (intent.hasExtra(KEY_BANNER_MSG)) {
            this.scanningBannerMsg = intent.getStringExtra(KEY_BANNER_MSG);
        }
    }

    @Override
    protected void moveToItemListScreen() {
        // The item list is opened for a result so that a finished item list can close this scanner
        // too, as handled in onActivityResult.
        Intent intent = PSPMainSupplyItemListActivity.getIntent(this, warehouseId, endUserId, endUserName, hasPalletSupport);
        startActivityForResult(intent, ITEM_LIST_REQUEST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the item list's OK result is forwarded. This screen then reports OK to its own
        // caller and finishes, so completion carries up the activity stack.
        if (requestCode == ITEM_LIST_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void setupDoneButtonView(boolean isEnabled) {
        HPTextView doneButton = getDoneButton();
        // mutate gives this button its own drawable state, so tinting it does not change other
        // views that share the same drawable resource.
        Drawable background = getResources().getDrawable(R.drawable.approve_filter_button).mutate();
        int drawableColorId = isEnabled ? R.color.c62 : R.color.hp_gray;
        int activeDrawbleColor = getResources().getColor(drawableColorId);
        // SRC_IN keeps the drawable's shape and alpha and replaces its color: c62 when enabled,
        // gray when disabled.
        background.setColorFilter(new PorterDuffColorFilter(activeDrawbleColor, PorterDuff.Mode.SRC_IN));
        doneButton.setBackground(background);
    }

    @Override
    protected void onDoneButtonClicked() {
        // Done behaves exactly like the back button, with no extra submission step.
        onBackPressed();
    }

    @Override
    protected boolean shouldLookForMixedParts() {
        return super.shouldLookForMixedParts();
    }

    @Override
    protected PartNumber getCurrentPartNumber() {
        // Resolves the stored part number name to a PartNumber through SIMPartNumberManager on
        // every call, rather than caching it.
        return getPartNumber();
    }

    private PartNumber getPartNumber() {
        return SIMPartNumberManager.getPartNumberByName(this, partNumber);
    }

    @Override
    protected CharSequence getToolbarTitle() {
        // Uses the part description as the title when one was supplied, and otherwise falls back
        // to the base title.
        if (TextUtils.isEmpty(partDescription)) {
            return super.getToolbarTitle();
        }
        return partDescription;
    }

    @Override
    protected String getAnalyticsScreenLabel() {
        return "main supply scanner screen ";
    }
}
