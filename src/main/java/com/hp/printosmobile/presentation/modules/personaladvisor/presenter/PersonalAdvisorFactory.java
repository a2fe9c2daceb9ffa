/*
 * Keeps one process-wide list of advices, loaded from the personal advisor service, and a list of
 * observers that are told of each change. loadData asks for the advices of the filtered or all
 * presses on an io thread and, on the main thread, replaces the held list through setAdvices,
 * which notifies the observers. Likes, hiding and unhiding change the held advices at once and
 * send the change with send, whose result is only logged. getDeviceAdvices and getFilteredAdvises
 * return models holding the same advice objects, so a change made through one is seen by all.
 */
package com.hp.printosmobile.presentation.modules.personaladvisor.presenter;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.PersonalAdvisorData;
import com.hp.printosmobile.data.remote.services.PersonalAdvisorService;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.personaladvisor.AdviceViewModel;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the personal advisor's advices of the selected devices and tells its observers when
 * they change.
 */
public class PersonalAdvisorFactory {
    private static final String TAG = PersonalAdvisorFactory.class.getSimpleName();
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static PersonalAdvisorFactory instance;

    /**
     * Holds each observer once. Every notification loops over a copy, so an observer may remove
     * itself, or close its screen, while being told.
     */
    private final List<PersonalAdvisorObserver> observers = new ArrayList<>();
    private PersonalAdvisorViewModel personalAdvisorViewModel = new PersonalAdvisorViewModel();
    /**
     * Set to true only by setAdvices with a non-null model.
     */
    private boolean isLoaded;

    private PersonalAdvisorFactory() {
    }

    public static synchronized PersonalAdvisorFactory getInstance() {
        if (instance == null) {
            instance = new PersonalAdvisorFactory();
        }
        return instance;
    }

    /**
     * Once advices are held, a new observer reads them at once, so a screen opened after the
     * load shows them.
     */
    public void addObserver(PersonalAdvisorObserver observer) {
        // A second add of the same observer does nothing, not even the immediate update.
        if (!observers.contains(observer)) {
            observers.add(observer);
            if (isLoaded) {
                observer.updatePersonalAdvisorObserver();
            }
        }
    }

    public void removeObserver(PersonalAdvisorObserver observer) {
        observers.remove(observer);
    }

    public void notifyAllObservers() {
        for (PersonalAdvisorObserver observer : new ArrayList<>(observers)) {
            observer.updatePersonalAdvisorObserver();
        }
    }

    /**
     * The advices of one press, among those held.
     */
    public PersonalAdvisorViewModel getDeviceAdvices(String serialNumber) {
        PersonalAdvisorViewModel deviceAdvices = new PersonalAdvisorViewModel();
        for (AdviceViewModel advice : personalAdvisorViewModel.getAllAdvices()) {
            // A null serial number matches nothing, so the model returned is empty.
            if (serialNumber != null && serialNumber.equals(advice.getDeviceSerialNumber())) {
                deviceAdvices.getAllAdvices().add(advice);
            }
        }
        return deviceAdvices;
    }

    /**
     * Asks for the advices of the business unit's selected presses, holds them and tells the
     * observers; a failure is told to them too.
     */
    public void loadData(BusinessUnitViewModel businessUnitViewModel) {
        if (businessUnitViewModel == null || businessUnitViewModel.getBusinessUnit() == null) {
            return;
        }
        List<String> serialNumbers = businessUnitViewModel.getFilterModel() != null
                ? businessUnitViewModel.getFilterModel().getSerialNumbers() : null;
        // The filter's presses are used; when the filter is missing or empty, every device of the
        // unit is used instead. For example, an empty filter with 3 devices asks for those 3. If
        // both are missing, null is sent.
        if ((serialNumbers == null || serialNumbers.isEmpty()) && businessUnitViewModel.getDevices() != null) {
            serialNumbers = new ArrayList<>(businessUnitViewModel.getDevices().keySet());
        }
        getService().getAdvices(businessUnitViewModel.getBusinessUnit().getName(), serialNumbers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<PersonalAdvisorData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.e(TAG, "failed to load the advices", e);
                        // Errors that are not an APIException are reported as UNEXPECTED.
                        notifyError(e instanceof APIException ? (APIException) e : APIException.create(APIException.Kind.UNEXPECTED));
                    }

                    @Override
                    public void onNext(Response<PersonalAdvisorData> response) {
                        // A non-success response is reported as an error, and the held advices
                        // stay as they were.
                        if (response.isSuccessful()) {
                            // A null body parses to an empty model, which still counts as loaded.
                            setAdvices(parse(response.body()));
                        } else {
                            notifyError(APIException.create(APIException.Kind.UNEXPECTED));
                        }
                    }
                });
    }

    private static PersonalAdvisorService getService() {
        return PrintOSApplication.getApiServicesProvider().getPersonalAdvisorService();
    }

    /**
     * Read-more starts false for every advice because it isn't copied from the data.
     */
    private static PersonalAdvisorViewModel parse(PersonalAdvisorData data) {
        PersonalAdvisorViewModel viewModel = new PersonalAdvisorViewModel();
        if (data != null && data.getAdvices() != null) {
            for (PersonalAdvisorData.Advice advice : data.getAdvices()) {
                AdviceViewModel adviceViewModel = new AdviceViewModel();
                adviceViewModel.setAdviseId(advice.getAdviceId());
                adviceViewModel.setDeviceSerialNumber(advice.getDevice());
                adviceViewModel.setTitle(advice.getTitle());
                adviceViewModel.setContent(advice.getContent());
                adviceViewModel.setLiked(advice.isLiked());
                adviceViewModel.setSuppressed(advice.isSuppressed());
                adviceViewModel.setIsNew(advice.isNew());
                viewModel.getAllAdvices().add(adviceViewModel);
            }
        }
        return viewModel;
    }

    private void notifyError(APIException e) {
        for (PersonalAdvisorObserver observer : new ArrayList<>(observers)) {
            observer.onPersonalAdvisorError(e, TAG);
        }
    }

    /**
     * Likes or unlikes the advice, here at once and on the server.
     */
    public void likeAdvice(AdviceViewModel adviceViewModel, boolean like) {
        if (adviceViewModel == null) {
            return;
        }
        // Set before the request is sent and left in place if the request fails.
        adviceViewModel.setLiked(like);
        send(getService().likeAdvice(adviceViewModel.getAdviseId(), adviceViewModel.getDeviceSerialNumber(), like));
    }

    /**
     * Hides the advice: the observers are told its place among the shown advices and then read
     * the advices again; the server keeps it hidden.
     */
    public void suppressAdvice(AdviceViewModel adviceViewModel) {
        if (adviceViewModel == null) {
            return;
        }
        // Taken before the advice is marked hidden, because afterwards it is no longer in the
        // shown list and indexOf would give -1. The result is -1 for an advice object not held
        // here.
        int position = personalAdvisorViewModel.getUnsuppressedAdvices().indexOf(adviceViewModel);
        adviceViewModel.setSuppressed(true);
        send(getService().suppressAdvice(adviceViewModel.getAdviseId(), adviceViewModel.getDeviceSerialNumber()));
        for (PersonalAdvisorObserver observer : new ArrayList<>(observers)) {
            // Removal is told first, then a full update follows.
            observer.notifyPersonalAdvisorRemoval(position);
        }
        notifyAllObservers();
    }

    /**
     * Shows again every hidden advice of the held presses.
     */
    public void unhideAllAdvices() {
        List<String> serialNumbers = new ArrayList<>();
        // Collects each non-null serial number once, in order of first appearance.
        for (AdviceViewModel advice : personalAdvisorViewModel.getAllAdvices()) {
            if (advice.getDeviceSerialNumber() != null && !serialNumbers.contains(advice.getDeviceSerialNumber())) {
                serialNumbers.add(advice.getDeviceSerialNumber());
            }
        }
        personalAdvisorViewModel.unSuppressAll();
        // The request names only presses that have held advices.
        send(getService().unhideAllAdvices(serialNumbers));
        notifyAllObservers();
    }

    /**
     * Sends a change of the user's advices; a failure is only logged, the change stays shown.
     */
    static void send(Observable<Response<ResponseBody>> observable) {
        // The request runs on an io thread and its result is handled on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.e(TAG, "advice change failed", e);
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        if (!response.isSuccessful()) {
                            HPLogger.e(TAG, "advice change failed " + response.code());
                        }
                    }
                });
    }

    /**
     * All held advices.
     */
    public PersonalAdvisorViewModel getFilteredAdvises() {
        // Returns the held model itself, not a copy.
        return personalAdvisorViewModel;
    }

    /**
     * Replaces the held advices and tells the observers.
     */
    public void setAdvices(PersonalAdvisorViewModel viewModel) {
        // A null model is replaced by an empty one and leaves isLoaded false, so observers added
        // later get no immediate update.
        personalAdvisorViewModel = viewModel == null ? new PersonalAdvisorViewModel() : viewModel;
        isLoaded = viewModel != null;
        notifyAllObservers();
    }

    /**
     * What a screen that shows advices hears when they change.
     */
    public interface PersonalAdvisorObserver {

        /**
         * Called after any change to the held advices, and on add once they are loaded.
         */
        void updatePersonalAdvisorObserver();

        /**
         * Receives the hidden advice's former position among all shown advices, or -1.
         */
        void notifyPersonalAdvisorRemoval(int position);

        /**
         * Receives load failures together with this class's tag.
         */
        void onPersonalAdvisorError(APIException e, String tag);
    }
}
