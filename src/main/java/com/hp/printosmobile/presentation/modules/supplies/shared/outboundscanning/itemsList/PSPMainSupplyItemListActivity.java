/*
 * Shows the serials scanned for one end user during outbound scanning, reading parts and counts
 * from the shared OutboundScannedSerialsSubject, keyed by endUserId and hasPalletSupport. The base
 * OutboundItemListActivity runs the screen and calls back here for the title, header layout,
 * confirm-area flags and deletions. Each updateScreen refreshes the header label and then the
 * serials gallery from the subject's current counts. Callers launch it through startActivity or
 * getIntent, which store the warehouse, end user and pallet flag with writeIntent. Confirming sets
 * RESULT_OK and finishes.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.components.ScannedSerialsGallery;
import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundScannedSerialsSubject;
import com.hp.printosmobilelib.core.utils.StringUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.List;

public class PSPMainSupplyItemListActivity extends OutboundItemListActivity {

    private static final String TAG = PSPMainSupplyItemListActivity.class.getSimpleName();

    /**
     * Only this view is injected by the generated binding; the label and gallery below are
     * assigned in onCreateHeaderView from the inflated header.
     */
    @BindView(R.id.long_press_separator)
    View longPressSeparator;
    HPTextView scannedItemLabel;
    ScannedSerialsGallery scannedSerialsGallery;

    @BindString(R.string.outbound_item_list_screen_title)
    String screenTitle;
    @BindString(R.string.done)
    String confirmButtonText;

    /**
     * Wraps getIntent so both entry points put the same extras into the intent.
     */
    public static void startActivity(Context context, String warehouseId, String endUserEUID, String endUserName, boolean isPalletSupported) {
        context.startActivity(getIntent(context, warehouseId, endUserEUID, endUserName, isPalletSupported));
    }

    public static Intent getIntent(Context context, String warehouseId, String endUserEUID, String endUserName, boolean isPalletSupported) {
        Intent intent = new Intent(context, PSPMainSupplyItemListActivity.class);
        OutboundItemListActivity.writeIntent(intent, warehouseId, endUserEUID, endUserName, isPalletSupported);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs longPressSeparator to be bound by the time super.onCreate returns, or this call
        // would hit a null field.
        longPressSeparator.setVisibility(View.VISIBLE);
    }

    @Override
    protected CharSequence getScreenToolbarTitle() {
        return screenTitle;
    }


    @Override
    protected void onCreateHeaderView(View root) {
        // Both ids must exist in the layout from getHeaderLayoutResource, because setupHeader and
        // setupGallery use these fields without null checks.
        scannedItemLabel = root.findViewById(R.id.tv_items_serials_scanned_header);
        scannedSerialsGallery = root.findViewById(R.id.scanned_serials_gallery);

    }

    @Override
    protected void setupHeader() {
        final int itemsCount = getItemsCount();
        // The singular template is used only when the count is exactly 1, so 0 takes the plural
        // form; for 3 items the plural template is formatted with 3.
        final String formatSource = itemsCount == 1 ? scannedCountTemplateSingularItems : scannedCountTemplatePluralItems;
        final String text = String.format(formatSource, itemsCount);
        SpannableStringBuilder spannedString = new SpannableStringBuilder(text);
        // Bolds the count's digits inside the formatted text, e.g. the "3" in the plural label.
        StringUtils.spanSubstring(spannedString, text, String.valueOf(itemsCount), CustomTypefaceSpan.boldSpanInstance(this));
        scannedItemLabel.setText(spannedString);
    }

    @Override
    protected void updateScreen() {
        // The base update runs first, and then the header and gallery are redrawn from the
        // subject's current counts.
        super.updateScreen();
        setupHeader();
        setupGallery();
    }

    private void setupGallery() {
        int unitsCount = getGalleryUnitsCount();
        int boxesCount = getGalleryBoxesCount();
        int palletsCount = getGalleryPalletsCount();
        // The gallery takes pallets, boxes and units in that order, which differs from the order
        // they are fetched; the pallet view is then hidden whatever hasPalletSupport is.
        scannedSerialsGallery.update(palletsCount, boxesCount, unitsCount);
        scannedSerialsGallery.showPallet(false);
    }


    @Override
    protected void deletePartFromUserCollection(ShipmentPartSerialsViewModel viewModel) {
        // Removal goes straight to the shared subject for this end user, so later count and list
        // lookups no longer include the part.
        OutboundScannedSerialsSubject.deleteShipmentPartSerialsViewModel(endUserId, viewModel);
    }


    @Override
    protected void deleteSerialFromUserCollection(ShipmentPartSerialsViewModel.SingleSerialViewModel pendingSerial) {
        OutboundScannedSerialsSubject.deleteSingleViewModel(endUserId, pendingSerial);
    }

    @Override
    protected int getGalleryPalletsCount() {
        // The pallet flag is passed through, so the subject may count boxes and units differently
        // when pallets are supported.
        return OutboundScannedSerialsSubject.getPalletsCount(endUserId, hasPalletSupport);
    }

    @Override
    protected int getGalleryBoxesCount() {
        return OutboundScannedSerialsSubject.getBoxesCount(endUserId, hasPalletSupport);
    }

    @Override
    protected int getGalleryUnitsCount() {
        return OutboundScannedSerialsSubject.getUnitsCount(endUserId, hasPalletSupport);
    }

    @Override
    protected CharSequence getConfirmButtonText() {
        return confirmButtonText;
    }

    @Override
    protected void onConfirmButtonClicked() {
        // Returns RESULT_OK to the launching activity before closing.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected boolean showConfirmButton() {
        // The confirm container is shown, but its button and message are hidden.
        return false;
    }

    @Override
    protected boolean showConfirmContainer() {
        return true;
    }

    @Override
    protected boolean showConfirmMessage() {
        return false;
    }


    @Override
    protected List<ShipmentPartSerialsViewModel> getShipmentPartsList() {
        // The list is read fresh from the subject for this end user each time it is requested.
        return OutboundScannedSerialsSubject.getShipmentPartSerialsViewModels(endUserId);
    }

    @Override
    protected int getHeaderLayoutResource() {
        return R.layout.tt_item_list_header;
    }
}
