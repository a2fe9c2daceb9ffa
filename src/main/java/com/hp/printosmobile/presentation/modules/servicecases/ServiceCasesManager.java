/*
 * Keeps one shared instance that fetches the service calls for a business unit and pushes each
 * result to registered observers. getServiceCases collects the serial numbers of the unit's device
 * filter items, cancels any running request and calls the service. parse converts the response on
 * an I/O thread, and the result is delivered on the main thread. A result, null included, replaces
 * the kept model and goes to a copy of the observer list. It is then announced as a sticky fetch
 * event whose flag says whether there is a model. An error clears the kept model and reaches
 * observers through onServiceCasesError. clear drops the kept model and cancels the request
 * without touching observers.
 */
package com.hp.printosmobile.presentation.modules.servicecases;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.ServiceCallsData;
import com.hp.printosmobile.presentation.modules.filters.DeviceFilterViewModel;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesDataManager;
import com.hp.printosmobile.presentation.modules.supportcases.events.SupportCasesFetchEvent;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the service calls of the business unit's presses and hands the result to its observers
 * (the menu, the home's panel, the press details screen), and tells the menu, whose view may come
 * later, whether they could be fetched. The last result is kept.
 */
public class ServiceCasesManager {

    private static final String TAG = ServiceCasesManager.class.getSimpleName();
    /**
     * Created lazily by getInstance, which has no locking; two threads calling it first at the
     * same time could each create an instance.
     */
    private static ServiceCasesManager instance;

    public interface ServiceCasesObserver {
        void updateServiceCasesObserver(ServiceCasesViewModel viewModel);

        void onServiceCasesError(APIException error);
    }

    /**
     * Holds no duplicates or nulls and keeps registration order, which is the order callbacks are
     * made in.
     */
    private final List<ServiceCasesObserver> observers = new ArrayList<>();
    private ServiceCasesViewModel serviceCasesViewModel;
    /**
     * The request in flight, cancelled when a new fetch starts or on clear.
     */
    private Subscription subscription;

    public static ServiceCasesManager getInstance() {
        if (instance == null) {
            instance = new ServiceCasesManager();
        }
        return instance;
    }

    public void addObserver(ServiceCasesObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(ServiceCasesObserver observer) {
        observers.remove(observer);
    }

    public ServiceCasesViewModel getServiceCasesViewModel() {
        return serviceCasesViewModel;
    }

    /**
     * Drops the kept result and any running request.
     */
    public void clear() {
        serviceCasesViewModel = null;
        if (subscription != null) {
            // The field keeps the cancelled subscription; unsubscribing it again later does
            // nothing.
            subscription.unsubscribe();
        }
    }

    /**
     * The open calls of one press, or null before any result.
     */
    public List<ServiceCasesViewModel.CaseViewModel> getOpenServiceCallsForPress(String serialNumber) {
        // Null means no result yet, or the last fetch failed or was cleared. A result with no open
        // calls for the press gives an empty list instead.
        if (serviceCasesViewModel == null) {
            return null;
        }
        List<ServiceCasesViewModel.CaseViewModel> result = new ArrayList<>();
        for (ServiceCasesViewModel.CaseViewModel caseViewModel : serviceCasesViewModel.getCases(ServiceCasesViewModel.ServiceCaseStateEnum.OPEN)) {
            // A null serial number matches no call.
            if (serialNumber != null && serialNumber.equals(caseViewModel.getSerialNumber())) {
                result.add(caseViewModel);
            }
        }
        return result;
    }

    public void getServiceCases(BusinessUnitViewModel businessUnitViewModel, String organizationId) {
        List<String> serialNumbers = new ArrayList<>();
        // Without a filter or devices the list stays empty, and the request is still made with it.
        if (businessUnitViewModel != null && businessUnitViewModel.getFilterModel() != null
                && businessUnitViewModel.getFilterModel().getDevices() != null) {
            for (FilterItem device : businessUnitViewModel.getFilterModel().getDevices()) {
                // Only DeviceFilterViewModel items add a serial number; other filter items are
                // skipped.
                if (device instanceof DeviceFilterViewModel) {
                    serialNumbers.add(((DeviceFilterViewModel) device).getSerialNumber());
                }
            }
        }
        if (subscription != null) {
            // Cancelling first means a slower earlier response cannot overwrite the result of this
            // one.
            subscription.unsubscribe();
        }
        subscription = PrintOSApplication.getApiServicesProvider().getServiceCallsService()
                .getServiceCalls(organizationId, serialNumbers)
                .map(this::parse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ServiceCasesViewModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "error fetching service calls: " + e.getMessage());
                        serviceCasesViewModel = null;
                        // Any other throwable reaches observers as an UNEXPECTED APIException.
                        APIException exception = e instanceof APIException ? (APIException) e : APIException.create(APIException.Kind.UNEXPECTED);
                        // Loops over a copy, so an observer may add or remove observers from its
                        // callback without a ConcurrentModificationException.
                        for (ServiceCasesObserver observer : new ArrayList<>(observers)) {
                            observer.onServiceCasesError(exception);
                        }
                        new SupportCasesFetchEvent(false).stickySelfPost();
                    }

                    @Override
                    public void onNext(ServiceCasesViewModel viewModel) {
                        // A null from parse is stored and passed on as is, and the event reports
                        // false for it.
                        serviceCasesViewModel = viewModel;
                        for (ServiceCasesObserver observer : new ArrayList<>(observers)) {
                            observer.updateServiceCasesObserver(viewModel);
                        }
                        new SupportCasesFetchEvent(viewModel != null).stickySelfPost();
                    }
                });
    }

    /**
     * A failed response gives null (no service calls to show).
     */
    private ServiceCasesViewModel parse(Response<ServiceCallsData> response) {
        // Any missing piece or unsuccessful status gives null rather than an error, so onNext, not
        // onError, handles it.
        if (response == null || !response.isSuccessful() || response.body() == null
                || response.body().getServiceCalls() == null) {
            return null;
        }
        ServiceCasesViewModel viewModel = new ServiceCasesViewModel();
        for (ServiceCallsData.ServiceCall call : response.body().getServiceCalls()) {
            ServiceCasesViewModel.CaseViewModel caseViewModel = new ServiceCasesViewModel.CaseViewModel();
            caseViewModel.setId(call.getId());
            caseViewModel.setSerialNumber(call.getSerialNumber());
            caseViewModel.setPressName(call.getPressName());
            caseViewModel.setState(ServiceCasesViewModel.ServiceCaseStateEnum.from(call.getState()));
            caseViewModel.setDateOpened(SupportCasesDataManager.parseDate(call.getDateOpened()));
            caseViewModel.setDateClosed(SupportCasesDataManager.parseDate(call.getDateClosed()));
            caseViewModel.setContact(call.getContact());
            caseViewModel.setCategory(call.getCategory());
            caseViewModel.setDescription(call.getDescription());
            caseViewModel.setMachineDown(call.isMachineDown());
            caseViewModel.setManageUrl(call.getManageUrl());
            // Calls are added one by one in the order the response lists them.
            viewModel.addCase(caseViewModel);
        }
        return viewModel;
    }
}
