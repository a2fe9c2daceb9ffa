/*
 * Shows the serials scanned for one end user in the outbound new-shipment flow, reading and
 * deleting them through the static OutboundScannedSerialsSubject keyed by endUserId. startActivity
 * packs the currently selected warehouse from preferences and the end-user arguments into the
 * intent, which the parent reads in onCreate. The parent inflates tt_item_list_header into its
 * header container, and this class then fills the bold item-count label and the pallet/box/unit
 * gallery. Each change notification from the subject runs updateScreen, which refreshes the list,
 * header and gallery together, and the confirm button opens NewShipmentConfirmActivity with the
 * same ids.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;

import butterknife.BindString;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.components.ScannedSerialsGallery;
import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundScannedSerialsSubject;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.confirm.NewShipmentConfirmActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseViewModel;
import com.hp.printosmobilelib.core.utils.StringUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.List;

public class NewShipmentItemListActivity extends OutboundItemListActivity {

    private static final String TAG = "NewShipmentItemListActivity";

    @BindString(R.string.outbound_item_list_screen_title)
    String screenTitle;

    @BindString(R.string.outbound_confirm_shipment)
    String confirmButtonText;

    /**
     * Not bound by annotation; assigned in onCreateHeaderView, so it stays null until the parent's
     * onCreate has inflated the header.
     */
    HPTextView scannedItemLabel;

    ScannedSerialsGallery scannedSerialsGallery;

    private WarehouseViewModel selectedWarehouse;

    public static void startActivity(Context context, String selectedEndUserEUID, String endUserName, boolean hasPalletSupport) {
        // The warehouse comes from preferences at launch time, not from the caller, so the list is
        // tied to whichever warehouse is selected when the screen starts.
        String selectedWarehouseEuid = PrintOSPreferences.getInstance(context).getSelectedWarehouseEuid();
        Intent intent = new Intent(context, NewShipmentItemListActivity.class);
        writeIntent(intent, selectedWarehouseEuid, selectedEndUserEUID, endUserName, hasPalletSupport);
        context.startActivity(intent);
    }

    @Override
    protected CharSequence getScreenToolbarTitle() {
        return screenTitle;
    }

    @Override
    protected void onCreateHeaderView(View parentView) {
        // parentView is the header container itself, because inflate with a non-null parent
        // attaches the layout and returns that parent, so findViewById searches the inflated
        // header inside it.
        scannedItemLabel = (HPTextView) parentView.findViewById(R.id.tv_items_serials_scanned_header);
        scannedSerialsGallery = (ScannedSerialsGallery) parentView.findViewById(R.id.scanned_serials_gallery);
    }

    @Override
    protected void setupHeader() {
        int itemsCount = getItemsCount();
        // A count of exactly 1 picks the singular template; 0 and anything above 1 use the plural
        // one.
        String itemsCountTemplate = itemsCount == 1 ? scannedCountTemplateSingularItems : scannedCountTemplatePluralItems;
        String scannedItems = String.format(itemsCountTemplate, itemsCount);
        SpannableStringBuilder scannedItemsSpan = new SpannableStringBuilder(scannedItems);
        // For example, 3 parts formats the plural template with 3, and the text "3" inside the
        // result is given the bold typeface span.
        StringUtils.spanSubstring(scannedItemsSpan, scannedItems, String.valueOf(itemsCount), CustomTypefaceSpan.boldSpanInstance(this));
        scannedItemLabel.setText(scannedItemsSpan);

    }

    @Override
    protected void updateScreen() {
        super.updateScreen();
        // super.updateScreen may call finish when the list is empty, but execution still returns
        // here, so the header and gallery are refreshed in that case too.
        setupHeader();
        setupGallery();
    }

    private void setupGallery() {
        int unitsCount = getGalleryUnitsCount();
        int boxesCount = getGalleryBoxesCount();
        int palletsCount = getGalleryPalletsCount();
        // The three counts are fetched as units, boxes, pallets but passed as pallets, boxes,
        // units, which is the order update takes.
        scannedSerialsGallery.update(palletsCount, boxesCount, unitsCount);
        scannedSerialsGallery.showPallet(hasPalletSupport);
    }

    @Override
    protected void deletePartFromUserCollection(ShipmentPartSerialsViewModel shipmentPartSerialsViewModel) {
        // Only the shared subject is changed here and no view is touched, so the screen refreshes
        // only through notifyOutboundScannedSerialsChanged.
        OutboundScannedSerialsSubject.deleteShipmentPartSerialsViewModel(endUserId, shipmentPartSerialsViewModel);
    }

    @Override
    protected void deleteSerialFromUserCollection(ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel) {
        OutboundScannedSerialsSubject.deleteSingleViewModel(endUserId, singleSerialViewModel);

    }

    @Override
    protected int getGalleryUnitsCount() {
        // hasPalletSupport is passed to each count, so the subject can count the same scans
        // differently depending on pallet support.
        return OutboundScannedSerialsSubject.getUnitsCount(endUserId, hasPalletSupport);
    }

    @Override
    protected int getGalleryBoxesCount() {
        return OutboundScannedSerialsSubject.getBoxesCount(endUserId, hasPalletSupport);
    }

    @Override
    protected int getGalleryPalletsCount() {
        return OutboundScannedSerialsSubject.getPalletsCount(endUserId, hasPalletSupport);
    }

    @Override
    protected void onConfirmButtonClicked() {
        moveToConfirmScreen();
    }

    private void moveToConfirmScreen() {
        // warehouseId is the value read from the intent, so the confirm screen uses the warehouse
        // selected when this list was started.
        NewShipmentConfirmActivity.startActivity(this, endUserId, warehouseId, endUserName, hasPalletSupport);

    }

    @Override
    protected CharSequence getConfirmButtonText() {
        return confirmButtonText;
    }

    @Override
    protected List<ShipmentPartSerialsViewModel> getShipmentPartsList() {
        // The list is fetched from the subject on every call, so getItemsCount and setupItemsList
        // always see the current scans.
        return OutboundScannedSerialsSubject.getShipmentPartSerialsViewModels(endUserId);
    }

    @Override
    protected int getHeaderLayoutResource() {
        return R.layout.tt_item_list_header;
    }

    @Override
    protected boolean showConfirmButton() {
        // All three confirm hooks return true, so this screen always shows the confirm container,
        // message and button.
        return true;
    }

    @Override
    protected boolean showConfirmContainer() {
        return true;
    }

    @Override
    protected boolean showConfirmMessage() {
        return true;
    }

}
