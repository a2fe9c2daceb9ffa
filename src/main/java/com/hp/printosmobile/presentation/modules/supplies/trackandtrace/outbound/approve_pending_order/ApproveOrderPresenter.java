/*
 * Drives the approve-pending-order screen. It changes an outbound customer order's status on the
 * server and loads a customer's supplies summary. Each order action shows loading first,
 * serializes the order's companion data model to JSON with Jackson, and sends it through
 * TrackAndTraceDataManager. Results are observed on the Android main thread. Successful status
 * changes fire a sticky UpdateAggregationDataEvent. Every view call is guarded by isViewAttached,
 * and subscriptions registered with addSubscriber are stopped in detachView.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.InventoryDataModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.UpdateAggregationDataEvent;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApproveOrderPresenter extends Presenter<ApproveOrderView> {

	private static final String APPLICATION_JSON = "application/json";

	public static final String TAG = "ApproveOrderPresenter";

	public ApproveOrderPresenter() {
	}

	/**
	 * Drops the view reference and stops every registered subscription, so requests still in
	 * flight no longer reach their handlers.
	 */
	@Override
	public void detachView() {
		this.mView = null;
		stopSubscribers();
	}

	/**
	 * The order's companion data model is changed in place before it is sent. For a CREATED order,
	 * it sends APPROVED, and on success sends SHIPMENT_PROCESS, which is two requests. For an
	 * APPROVED order, it sends SHIPMENT_PROCESS only. For any other status, no request is sent.
	 */
	public void approveOrder(final String warehouseEUID, final TTCustomerOrderViewModel model) {
		onPreRequest();

		Action1<Throwable> onRequestFail = this::onRequestFail;
		OutboundCustomerOrderDataModel orderDataModel = model.getOICompanion().getCompanionDataModel();

		Observable<OutboundCustomerOrderDataModel> observable = null;
		
		// The status is captured before any change, so after the CREATED branch sets APPROVED on
		// the data model, the APPROVED branch below still sees CREATED and does not run again.
		OutboundCustomerOrderDataModel.OrderStatus status = OutboundCustomerOrderDataModel.OrderStatus.from(orderDataModel.getOrderStatus());
		if (status == OutboundCustomerOrderDataModel.OrderStatus.CREATED) { //approve for shipment command on New order
			orderDataModel.setOrderStatus(OutboundCustomerOrderDataModel.OrderStatus.APPROVED.getKey());
			observable = this.updateOrderStatus(warehouseEUID, orderDataModel, onRequestFail);
			if (observable != null) {
				// observeOn before switchMap makes onOrderApproved run on the main thread between
				// the two requests. The second request is subscribed on the io scheduler.
				observable = observable
						.observeOn(AndroidSchedulers.mainThread())
						.switchMap((Func1<OutboundCustomerOrderDataModel, Observable<OutboundCustomerOrderDataModel>>) outboundCustomerOrderDataModel -> {
							onOrderApproved();
							outboundCustomerOrderDataModel.setOrderStatus(OutboundCustomerOrderDataModel.OrderStatus.SHIPMENT_PROCESS.getKey());
							return this.updateOrderStatus(warehouseEUID, outboundCustomerOrderDataModel, onRequestFail)
									.subscribeOn(Schedulers.io());
						});
			}

		}

		if (status == OutboundCustomerOrderDataModel.OrderStatus.APPROVED) { //approve for shipment command on an already approved order
			orderDataModel.setOrderStatus(OutboundCustomerOrderDataModel.OrderStatus.SHIPMENT_PROCESS.getKey());
			observable = this.updateOrderStatus(warehouseEUID, orderDataModel, onRequestFail);
		}

		// onOrderAllocated receives the result of the last request in the chain: the
		// SHIPMENT_PROCESS update in both branches.
		if (observable != null) {
			addSubscriber(observable
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(this::onOrderAllocated, onRequestFail));
		}
	}

	private void onOrderApproved() {
		if (isViewAttached()) {
			mView.onOrderApproved();
		}
		UpdateAggregationDataEvent.fireSticky();
	}

	private void onOrderAllocated(OutboundCustomerOrderDataModel dataModel) {
		if (isViewAttached()) {
			mView.onOrderAllocated();
		}
		UpdateAggregationDataEvent.fireSticky();
	}

	/**
	 * Sets DECLINED on the companion data model and sends a single status update.
	 */
	public void denyOrder(final String warehouseEUID, final TTCustomerOrderViewModel model) {
		onPreRequest();

		Action1<Throwable> onRequestFail = this::onRequestFail;
		Action1<OutboundCustomerOrderDataModel> onOrderDenied = dataModel -> onOrderDenied();
		OutboundCustomerOrderDataModel orderDataModel = model.getOICompanion().getCompanionDataModel();
		orderDataModel.setOrderStatus(OutboundCustomerOrderDataModel.OrderStatus.DECLINED.getKey());
		Observable<OutboundCustomerOrderDataModel> observable = this.updateOrderStatus(warehouseEUID, orderDataModel, onRequestFail);

		if (observable != null) {
			addSubscriber(observable
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(onOrderDenied, onRequestFail));
		}
	}

	private void onOrderDenied() {
		onPostResponse();
		if (isViewAttached()) {
			mView.onOrderDenied();
		}
		UpdateAggregationDataEvent.fireSticky();
	}

	/**
	 * A failure that is not an APIException is reported to the view as an UNEXPECTED APIException.
	 * Logging happens only while a view is attached.
	 */
	private void onRequestFail(Throwable throwable) {
		onPostResponse();
		if (isViewAttached()) {
			Throwable communicationException = APIException.create(APIException.Kind.UNEXPECTED);
			if (throwable instanceof APIException) {
				communicationException = (APIException) throwable;
			}
			HPLogger.logE(TAG, "error in TT pending orders ", communicationException);
			HPLogger.d(TAG, throwable.getMessage());
			mView.onRequestFail((APIException) communicationException);
		}
	}

	/**
	 * Returns null when the order cannot be serialized to JSON, after passing the error to
	 * onRequestFail. Callers check for null before subscribing.
	 */
	private Observable<OutboundCustomerOrderDataModel> updateOrderStatus(final String warehouseEUID,
																		 final OutboundCustomerOrderDataModel orderDataModel,
																		 final Action1<Throwable> onRequestFail) {
		try {
			return TrackAndTraceDataManager.updateOrderStatus(warehouseEUID, getRequestBody(orderDataModel));
		} catch (JsonProcessingException e) {
			onRequestFail.call(e);
		}
		return null;
	}

	/**
	 * Serializes the given object with a fresh ObjectMapper on every call and wraps it as an
	 * application/json body.
	 */
	protected RequestBody getRequestBody(Object object) throws JsonProcessingException {
		String json = new ObjectMapper().writeValueAsString(object);
		return RequestBody.create(MediaType.parse(APPLICATION_JSON), json);
	}

	protected void onPreRequest() {
		if (isViewAttached()) {
			mView.showLoading();
		}
	}

	protected void onPostResponse() {
		if (isViewAttached()) {
			mView.hideLoading();
		}
	}

	/**
	 * Results go to onCustomerSummaryReceived on success and to onError on failure. Both hide the
	 * loading indicator.
	 */
	public void getCustomerSummary(String customerEUID) {
		onPreRequest();
		Observable<InventoryDataModel> observable = SuppliesDataManager.getSuppliesInSite(customerEUID, null);
		addSubscriber(observable
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(this::onCustomerSummaryReceived, this::onError));
	}

	/**
	 * Unlike onRequestFail, this also switches the screen from the data layer to the error layer.
	 */
	private void onError(Throwable throwable) {
		onPostResponse();
		if (isViewAttached()) {
			Throwable communicationException = APIException.create(APIException.Kind.UNEXPECTED);
			if (throwable instanceof APIException) {
				communicationException = (APIException) throwable;
			}
			HPLogger.logE(TAG, "error in TT pending orders ", communicationException);
			HPLogger.d(TAG, throwable.getMessage());
			mView.onError((APIException) communicationException);
			mView.setDataLayer(false);
			mView.setErrorLayer(true);
		}
	}

	/**
	 * Shows the data layer and hides the error layer before handing over the summary.
	 */
	private void onCustomerSummaryReceived(InventoryDataModel inventoryDataModel) {
		onPostResponse();
		if (isViewAttached()) {
			mView.setDataLayer(true);
			mView.setErrorLayer(false);
			mView.onCustomerSummaryReceived(inventoryDataModel);
		}
	}
}
