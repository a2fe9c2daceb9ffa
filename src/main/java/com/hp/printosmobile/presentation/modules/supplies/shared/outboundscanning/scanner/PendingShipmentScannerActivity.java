/*
 * Runs the outbound scanner for one line item of a pending customer shipment and keeps the scanned
 * total in line with that item's quantities. Scanned serials live in a shared collection in
 * OutboundScannedSerialsSubject, keyed by end user, shipment number and part number, so every
 * count re-reads that collection instead of holding its own. The static startActivity puts the
 * item and order into the intent, and readIntent must restore them before any other member runs.
 * After each scan or manual add, a banner is picked by comparing the count with
 * getMaxQuantityLimit. Done or Save confirm any mismatch with the requested quantity, then the
 * presenter caches the serials and onSerialsCachedToService writes the count back, posts a sticky
 * update event and closes.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import butterknife.BindString;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundScannedSerialsSubject;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList.PendingShipmentItemsListActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan.OrderItemResetEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan.OrderItemUpdatedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig;

import java.util.Objects;

public class PendingShipmentScannerActivity extends OutboundScannerActivity {
  private static final String TAG = PendingShipmentScannerActivity.class.getSimpleName();

  // the shipment order the scanned item belongs to
  private TTCustomerShipmentOrderViewModel shipmentViewModel;
  // this is the selected tt item view model that we are packing items scanned for
  private TTOutboundItem ttOutboundItem;

  @BindString(R.string.outbound_updated_exceed_requested_warning_meesage)
  String exceedWarningMessage;

  @BindString(R.string.outbound_updated_subceed_requested_warning_meesage)
  String subceedWarningMessage;

  @BindString(R.string.outbound_requested_qty)
  String headerDescriptionMessage;

  @BindString(R.string.outbound_pending_scanning_banner_message)
  String scanningBannerMessage;
  
  @BindString(R.string.track_trace_we_are_good_to_go)
  String weAreGoodToGoMessage;

  /**
   * The class-name prefix keeps these two keys apart from the extras that
   * OutboundScannerActivity.writeIntent puts in the same intent.
   */
  private static final String KEY_ORDER_ITEM_VIEWMODEL = PendingShipmentScannerActivity.class
      .getSimpleName() + "_ORDER_ITEM_VIEWMODEL";
  private static final String KEY_ORDER_VM = PendingShipmentScannerActivity.class.getSimpleName()
      + "_ORDER_VM";


  public TTCustomerShipmentOrderViewModel getCurrentModel() {
    return shipmentViewModel;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Refreshing on start makes the banner show serials already held in the shared collection,
    // such as those left from an earlier visit to this item.
    if (shouldValidateQuantities()) {
      showCurrentStateBanner();
    }
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
  }


  /**
   * Returns true here, and every banner refresh and the presenter's validation flag depend on it,
   * so an override returning false turns both off.
   */
  protected boolean shouldValidateQuantities() {
    return true;
  }
  /**
   * outboundItem and orderModel must be non-null; both travel as Serializable extras under the
   * keys above and are read back in readIntent.
   */
  public static void startActivity(Context context, String warehouseId,
                                   TTOutboundItem outboundItem, TTCustomerShipmentOrderViewModel orderModel,
                                   boolean hasPalletSupport) {
    String partNumberName = outboundItem.getPartNumber().getName();
    Intent intent = new Intent(context, PendingShipmentScannerActivity.class);
    OutboundScannerActivity.writeIntent(intent, warehouseId, orderModel.getOrderRequestFromId(),
        orderModel.getOrderRequestFromName(), partNumberName,
        hasPalletSupport, true);
    intent.putExtra(KEY_ORDER_ITEM_VIEWMODEL, outboundItem);
    intent.putExtra(KEY_ORDER_VM, orderModel);
    context.startActivity(intent);
  }

  /**
   * Depends on readIntent having set ttOutboundItem; the presenter, the banner and the manual add
   * checks all use this one limit.
   */
  protected int getMaxQuantityLimit() {
    return ttOutboundItem.getMaxUpdateQuantityAllowed();
  }

  @Override
  protected void readIntent() {
    super.readIntent();
    Intent intent = getIntent();
    // When an extra is missing its field stays null, and later calls such as getPartNumber or
    // getShipmentNumber then throw a NullPointerException.
    if (intent != null && intent.hasExtra(KEY_ORDER_ITEM_VIEWMODEL)) {
      ttOutboundItem =
          (TTOutboundItem) intent.getSerializableExtra(KEY_ORDER_ITEM_VIEWMODEL);
    }

    if (intent != null && intent.hasExtra(KEY_ORDER_VM)) {
      shipmentViewModel =
          (TTCustomerShipmentOrderViewModel) intent.getSerializableExtra(KEY_ORDER_VM);
    }

  }

  @Override
  public void onSerialsCachedToService() {
    // The quantity is written onto the item before the sticky event is posted, so listeners of the
    // event see the new count.
    int serialsCount = getScannedItemsCollection().getAllEmbeddedUnitsCount();
    ttOutboundItem.setUpdatedQuantity(serialsCount);
    publishOrderShipmentUpdateEvent();
    finish();
  }

  @Override
  public void onFailedToCacheSerialsToService(APIException exception) {
    HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, exception, true));
  }

  @Override
  protected CharSequence getToolbarTitle(){
    return getPartNumber()
            .getDescription();
  }

  private PartNumber getPartNumber() {
    // Fails at once with a NullPointerException if the item carries no part number, instead of
    // passing null on to the collection lookup.
    return Objects.requireNonNull(ttOutboundItem.getPartNumber());
  }

  @Override
  protected boolean shouldLookForMixedParts() {
    return false;
  }

  @Override
  protected void onSuccess() {
    showDefSuccessScanToast();
    if (shouldValidateQuantities()) {
      showCurrentStateBanner();
    }
  }

  /**
   * Example with a limit of 10: a count of 12 hides the banner, 7 shows keep-on-scanning and 10
   * shows good-to-go. The last branch is the only case left, so exactly one of the three always
   * runs.
   */
  private void showCurrentStateBanner() {
    int scannedCount = getScannedItemsCollection().getAllEmbeddedUnitsCount();

    if (scannedCount > getMaxQuantityLimit()) {
      hideScanningBanner();
    } else if (scannedCount < getMaxQuantityLimit()) {
      showKeepOnScanningBanner();
    } else if (scannedCount == getMaxQuantityLimit()) {
      showWeAreGoodToGoBanner();
    }
  }

  private ScannedItemsCollection getScannedItemsCollection() {
    // The same key of end user, shipment number and part number is used by
    // getNumberOfAllScannedUnits, containsSerial and onDiscardChangesClicked, so they all see one
    // set of serials.
    return OutboundScannedSerialsSubject.getScannedItemsCollection(endUserId,
        shipmentViewModel.getShipmentNumber(), getPartNumber());
  }

  @Override
  protected String getAnalyticsScreenLabel() {
    return "pending orders scanner screen";
  }

  @Override
  protected void setupPresenter(OutboundScannerPresenter presenter) {
    // The presenter gets the same part, shipment, limit and validation flag as the activity, so
    // the checks on both sides match.
    presenter.setPartNumber(getPartNumber().getName());
    presenter.setShipmentNumber(shipmentViewModel.getShipmentNumber());
    presenter.setQuantityMaxLimit(getMaxQuantityLimit());
    presenter.setShouldValidateQuantities(shouldValidateQuantities());
    presenter.setEndUserId(endUserId);
  }

  @Override
  protected boolean isToolbarSubTitleVisible() {
    return false;
  }

  @Override
  protected CharSequence getHeaderDescriptionMessage() {
    PartNumber partNumber = getPartNumber();
    // The requested quantity is shown as a boxes-and-units text, split by SuppliesDataManager
    // using the part's getMPS value.
    int mps = partNumber.getMPS();
    int requestedQty = ttOutboundItem.getRequestedQuantity();

    String boxesAndUnitsText = SuppliesUtils.getBoxesAndUnitsText(
        SuppliesDataManager.getNumberOfBoxes(mps, requestedQty),
        SuppliesDataManager.getNumberOfUnits(mps, requestedQty), false);

    return String.format(headerDescriptionMessage, boxesAndUnitsText);
  }

  @Override
  protected boolean isHeaderDescriptionVisible() {
    return true;
  }

  @Override
  protected void setupDoneButtonView(boolean activated) {
    HPTextView doneButton = getDoneButton();
    // mutate gives this drawable its own state, so the tint does not change other drawables loaded
    // from the same resource.
    Drawable drawable = getResources().getDrawable(R.drawable.approve_filter_button);
    drawable = drawable.mutate();
    int colorId = activated ? R.color.c62 : R.color.hp_gray;
    int color = getResources().getColor(colorId);
    PorterDuffColorFilter filter =
        new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    drawable.setColorFilter(filter);
    doneButton.setBackground(drawable);
  }

  @Override
  protected void onDoneButtonClicked() {
    PartNumber partNumber = getPartNumber();
    ScannedItemsCollection collection = getScannedItemsCollection();

    int mps = partNumber.getMPS();
    int scannedQty = collection.getAllEmbeddedUnitsCount();
    int scannedBoxes = SuppliesDataManager.getNumberOfBoxes(mps, scannedQty);
    int scannedUnits = SuppliesDataManager.getNumberOfUnits(mps, scannedQty);

    int requestedQty = ttOutboundItem.getRequestedQuantity();
    int requestedBoxes = SuppliesDataManager.getNumberOfBoxes(mps, requestedQty);
    int requestedUnits = SuppliesDataManager.getNumberOfUnits(mps, requestedQty);

    String confirm = getString(R.string.confirm);
    String cancel = getString(R.string.track_trace_cancel);

    TextConfig bodyAppearance = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
    TextConfig positiveBtnAppearance = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
    TextConfig negativeBtnAppearance = new TextConfig(R.color.c2, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);

    // Compares against the requested quantity, not the max limit. More or fewer scanned units each
    // need confirmation in a dialog that cannot be dismissed by back or an outside tap. Cancel has
    // no listener, so it only closes the dialog and scanning stays open. An exact match caches
    // straight away.
    if (scannedQty > requestedQty) {
      HPDialog.Builder
          .create()
          .setBody(exceedWarningMessage)
          .setBodyAppearance(bodyAppearance)
          .setPositiveButton(confirm, v -> cacheSerialsToService(scannedQty))
          .setPositiveButtonAppearance(positiveBtnAppearance)
          .setNegativeButton(cancel, null)
          .setNegativeButtonAppearance(negativeBtnAppearance)
          .setCancelable(false)
          .setCancelableOnTouchOutside(false)
          .build()
          .show(getSupportFragmentManager());

    } else if (scannedQty < requestedQty) {
      String requestedMsg = SuppliesUtils.getBoxesAndUnitsText(requestedBoxes,
          requestedUnits, true);
      String scannedMsg = SuppliesUtils.getBoxesAndUnitsText(scannedBoxes,
          scannedUnits, true);

      // The format string takes the requested text first and the scanned text second, both built
      // with true as the last argument of getBoxesAndUnitsText.
      String warningMessage = String.format(subceedWarningMessage, requestedMsg, scannedMsg);

      HPDialog.Builder
          .create()
          .setBody(warningMessage)
          .setBodyAppearance(bodyAppearance)
          .setPositiveButton(confirm, v -> cacheSerialsToService(scannedQty))
          .setPositiveButtonAppearance(positiveBtnAppearance)
          .setNegativeButton(cancel, null)
          .setNegativeButtonAppearance(negativeBtnAppearance)
          .setCancelable(false)
          .setCancelableOnTouchOutside(false)
          .build()
          .show(getSupportFragmentManager());

    } else {
      cacheSerialsToService(scannedQty);
    }
  }

  private void cacheSerialsToService(int serialsCount) {
    // The warehouse euid is read from preferences at call time and sent to the presenter alongside
    // the activity's endUserId.
    String euid =
        PrintOSPreferences.getInstance(PendingShipmentScannerActivity.this)
            .getSelectedWarehouseEuid();
    getPresenter().cacheSerialsToService(euid, shipmentViewModel, getPartNumber(), endUserId,
        serialsCount);
  }

  @Override
  protected void onDiscardChangesClicked() {
    // Order matters: the stored serials are deleted first, then the item is reset and its sticky
    // reset event is posted before the screen closes.
    OutboundScannedSerialsSubject.deleteShipmentPartSerialsViewModel(endUserId,
        shipmentViewModel.getShipmentNumber(), getPartNumber());
    ttOutboundItem.reset();
    new OrderItemResetEvent(ttOutboundItem).stickySelfPost();
    finish();
  }

  @Override
  protected void onSaveChangesClicked() {
    // Saving takes the same path as Done, including the mismatch dialogs.
    onDoneButtonClicked();
  }


  private void publishOrderShipmentUpdateEvent() {
    // A sticky post keeps the event available to subscribers that register after this activity has
    // finished.
    new OrderItemUpdatedEvent(ttOutboundItem).stickySelfPost();
  }

  private void showWeAreGoodToGoBanner() {
    displayBanner(weAreGoodToGoMessage, R.color.trend_up);
  }

  private void showKeepOnScanningBanner() {
    displayBanner(scanningBannerMessage, R.color.outbound_scanning_banner);
  }

  @Override
  protected void onScannedItemsAlreadyAtMaxLimit() {
    // Runs when the collection already matches the limit: a toast explains it and the good-to-go
    // banner is shown.
    showToast(getString(R.string.tt_outbound_pending_already_scanned_the_requested_quantity));
    showWeAreGoodToGoBanner();
  }

  @Override
  protected void onTotalItemsExceedMaxLimit() {
    // Runs when a scan would push the total past the limit: a toast explains it and the
    // keep-on-scanning banner stays up.
    showToast(getString(R.string.tt_outbound_pending_more_units_than_needs_packing));
    showKeepOnScanningBanner();
  }

  @Override
  protected void addNoSerialUnit(PartNumber partNumber) {
    int scannedCount = getScannedItemsCollection().getAllEmbeddedUnitsCount();

    // A serial-less unit adds one. With a limit of 10, a count of 9 is accepted and a count of 10
    // is refused with a toast. The banner is refreshed either way.
    if (scannedCount + 1 <= getMaxQuantityLimit()) {
      super.addNoSerialUnit(partNumber);
    } else {
      HPUIUtils.displayToast(this, getString(R.string.tt_no_serial_addition_exceed_required));
    }
    if (shouldValidateQuantities()) {
      showCurrentStateBanner();
    }
  }

  @Override
  protected void addNoSerialBox(PartNumber partNumber) {
    int scannedCount = getScannedItemsCollection().getAllEmbeddedUnitsCount();
    
    // A serial-less box adds getMPS units at once. With an MPS of 4, a count of 7 and a limit of
    // 10, the result is 11, so the box is refused.
    if (scannedCount + partNumber.getMPS() <= getMaxQuantityLimit()) {
      super.addNoSerialBox(partNumber);
    } else {
      HPUIUtils.displayToast(this, getString(R.string.tt_no_serial_addition_exceed_required));
    }

    if (shouldValidateQuantities()) {
      showCurrentStateBanner();
    }
  }

  @Override
  protected void onShowSerialsButtonClicked() {
    PendingShipmentItemsListActivity.startActivity(this, endUserId, shipmentViewModel,
        ttOutboundItem);
  }

  @Override
  protected int getScannedUnitsCount() {
    // The unit, pallet and box counts pass hasPalletSupport to the collection, which sets how
    // items are grouped in the totals.
    return getScannedItemsCollection().getUnitsCount(hasPalletSupport);
  }

  @Override
  protected int getScannedPalletsCount() {
    return getScannedItemsCollection().getPalletsCount(hasPalletSupport);
  }

  @Override
  protected int getScannedBoxesCount() {
    return getScannedItemsCollection().getBoxesCount(hasPalletSupport);
  }

  @Override
  protected int getNumberOfAllScannedUnits() {
    // Gives the same total as getScannedItemsCollection().getAllEmbeddedUnitsCount(), looked up
    // under the same key.
    return OutboundScannedSerialsSubject.getScannedItemsCollection(endUserId,
        shipmentViewModel.getShipmentNumber(), getPartNumber())
        .getAllEmbeddedUnitsCount();
  }

  @Override
  protected boolean containsSerial(String currentCode) {
    // Looks for duplicates only among serials stored for this end user, shipment and part.
    return OutboundScannedSerialsSubject.containsSerial(endUserId,
        shipmentViewModel.getShipmentNumber(), getPartNumber(), currentCode);
  }

  @Override
  protected PartNumber getCurrentPartNumber() {
    return getPartNumber();
  }
}
