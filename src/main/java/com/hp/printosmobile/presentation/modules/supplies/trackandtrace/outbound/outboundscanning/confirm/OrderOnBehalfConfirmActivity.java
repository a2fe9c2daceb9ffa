/*
 * Confirms an order placed on behalf of an end user, taking the end user id and name, the
 * warehouse id and a pallet-support flag as intent extras set by startActivity. readIntent and the
 * instance-state callbacks keep those four values in fields. The confirm button sends them, with
 * the form's PO, tracking, carrier and ETA values, to OrderOnBehalfConfirmPresenter. On success
 * the presenter calls onShipmentDelivered, which shows a success dialog with pallet, box and unit
 * counts. Dismissing that dialog posts an event that clears the scanned serials for this end user
 * and returns to the outbound screen.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ConfirmationSuccessDialog;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.ShipmentConfirmationDismissedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.TTOutboundActivity;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderOnBehalfConfirmActivity extends OutboundConfirmActivity{
	/**
	 * Looks up the scanning manager for the current endUserId field, so it needs readIntent or
	 * onRestoreInstanceState to have run first.
	 */
	private SerialsScanningManager getSerialsScanningManager() {
		return  SerialsScanningManager.from(endUserId);
	}

	private static final String TAG = "OrderOnBehalfConfirmActivity";

	/**
	 * Prefixing keys with TAG keeps these extras and bundle entries distinct from keys used by the
	 * base activity.
	 */
	private static final String KEY_END_USER_ID = TAG.concat("_END_USER_ID");
	private static final String KEY_END_USER_NAME = TAG.concat("_END_USER_NAME");
	private static final String KEY_WAREHOUSE_ID = TAG.concat("_WAREHOUSE_ID");
	private static final String HAS_PALLET_SUPPORT = TAG.concat("_HAS_PALLET_SUPPORT");

	public static void startActivity(Context context,String endUserId, String warehouseID,String endUserName,boolean hasPalletSupport){
		Intent intent = new Intent(context,OrderOnBehalfConfirmActivity.class);
		intent.putExtra(KEY_END_USER_ID,endUserId);
		intent.putExtra(KEY_END_USER_NAME,endUserName);
		intent.putExtra(KEY_WAREHOUSE_ID,warehouseID);
		intent.putExtra(HAS_PALLET_SUPPORT,hasPalletSupport);
		context.startActivity(intent);
	}
	private OrderOnBehalfConfirmPresenter presenter;

	private String endUserId;
	private String warehouseID;
	private String endUserName;
	private boolean hasPalletSupport;


	/**
	 * Each field is set only when its extra is present, so a missing extra leaves the field null
	 * or false.
	 */
	@Override
	protected void readIntent (){
		Intent intent = getIntent();
		if (intent != null && intent.hasExtra(KEY_END_USER_ID)){
			endUserId = intent.getStringExtra(KEY_END_USER_ID);
		}

		if (intent != null && intent.hasExtra(KEY_WAREHOUSE_ID)){
			warehouseID = intent.getStringExtra(KEY_WAREHOUSE_ID);
		}

		if (intent != null && intent.hasExtra(KEY_END_USER_NAME)){
			endUserName = intent.getStringExtra(KEY_END_USER_NAME);
		}

		if (intent != null && intent.hasExtra(HAS_PALLET_SUPPORT)){
			hasPalletSupport = intent.getBooleanExtra(HAS_PALLET_SUPPORT,false);
		}
	}


	/**
	 * Writes the same four values under the same keys that readIntent uses, so a recreated
	 * activity gets its end user and warehouse back.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_END_USER_ID,endUserId);
		outState.putString(KEY_END_USER_NAME,endUserName);
		outState.putString(KEY_WAREHOUSE_ID,warehouseID);
		outState.putBoolean(HAS_PALLET_SUPPORT,hasPalletSupport);

	}

	/**
	 * Runs after onStart on recreation and overwrites the fields only for keys present in the
	 * saved bundle.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState.containsKey(KEY_END_USER_ID)){
			endUserId = savedInstanceState.getString(KEY_END_USER_ID);
		}

		if (savedInstanceState.containsKey(KEY_WAREHOUSE_ID)){
			warehouseID = savedInstanceState.getString(KEY_WAREHOUSE_ID);
		}
		if (savedInstanceState.containsKey(KEY_END_USER_NAME)){
			endUserName = savedInstanceState.getString(KEY_END_USER_NAME);
		}
		if (savedInstanceState.containsKey(HAS_PALLET_SUPPORT)){
			hasPalletSupport = savedInstanceState.getBoolean(HAS_PALLET_SUPPORT,false);
		}
	}

	@Override
	protected CharSequence getToolbarTitle (){
		return getString(R.string.outbound_confirm_shipment);
	}



	/**
	 * The end user id goes to the presenter as the customer id, and the warehouse id is where the
	 * order is requested.
	 */
	@Override
	protected void onConfirmButtonClicked(){
		getPresenter()
				.confirmNewShipment(endUserId,warehouseID,
						getPONumber(),getTrackingNumber(),
						getTrackingCarrier(),getETADate());
	}


	/**
	 * Creates the presenter once but attaches the view on every call, so a call after onStop's
	 * detach reattaches this activity.
	 */
	private OrderOnBehalfConfirmPresenter getPresenter (){
		if (presenter == null)
			presenter = new OrderOnBehalfConfirmPresenter();
		presenter.attachView(this);
		return presenter;
	}


	@Override
	protected void onStop (){
		super.onStop();
		getPresenter().detachView();
	}

	/**
	 * A failed confirmation shows the cancel button, which gives the user a way back to the
	 * outbound screen.
	 */
	@Override
	public void onError (APIException e, String message){
		super.onError(e, message);
		logShipmentFailedToConfirm();
		showCancel();
		HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this,e,true));
	}

	private void logShipmentConfirmSuccess () {

		Analytics.sendEvent("outbound confirm shipment success");
	}

	private void logShipmentFailedToConfirm() {
		Analytics.sendEvent("outbound confirm shipment failure");
	}

	@Override
	public void onShipmentDelivered (String shipmentNumber) {
		logShipmentConfirmSuccess();
		// Counts are read from the scanning manager before the dismissal handler deletes the
		// scanned data.
		openDialog(ConfirmationSuccessDialog.getOutboundInstance(endUserName, getPalletsCount(endUserId), getBoxesCount(endUserId), getUnitsCount(endUserId))
				, ConfirmationSuccessDialog.TAG);
	}


	/**
	 * commitAllowingStateLoss avoids the IllegalStateException a plain commit throws when a
	 * response arrives after the state has been saved.
	 */
	private void openDialog(DialogFragment dialogFragment, String tag) {
		FragmentManager fragmentManager = getSupportFragmentManager ();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.add(dialogFragment,tag);
		ft.commitAllowingStateLoss();
	}

	/**
	 * MAIN_ORDERED queues delivery on the main thread, so the handler runs after the poster's
	 * current work ends. Deleting before navigating leaves no scanned serials for this end user
	 * when the outbound screen shows again.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
	public void onShipmentConfirmationDismissed(ShipmentConfirmationDismissedEvent event) {
		getSerialsScanningManager().deleteAll();
		moveToOutboundActivity();
	}

	private void moveToOutboundActivity() {
		Intent intent = TTOutboundActivity.getStartIntent(this);
		// With FLAG_ACTIVITY_CLEAR_TOP, if the outbound activity is already in the task, the
		// activities above it, including this one, are finished.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Count comes from the manager bound to the endUserId field and depends on hasPalletSupport.
	 */
	protected int getPalletsCount (String endUserId) {
		return getSerialsScanningManager().getStandalonePalletsCount(hasPalletSupport);
	}

	protected int  getBoxesCount (String endUserId) {
		return getSerialsScanningManager().getStandaloneBoxesCount(hasPalletSupport);
	}

	protected int getUnitsCount (String endUserId) {
		return getSerialsScanningManager().getStandAloneUnitsCount(hasPalletSupport);
	}

	/**
	 * Unlike dialog dismissal, this path leaves the scanned serials in place when it leaves the
	 * screen.
	 */
	private void showCancel () {
		HPUIUtils.setVisibility(true, cancelButton);
		cancelButton.setOnClickListener(view -> moveToOutboundActivity());
	}

}
