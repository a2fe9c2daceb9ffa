/*
 * Holds the LiveData state of the quiz screen: whether coin rewards apply, the main loading and
 * error state, and the image URL. initialize must run first. It sets the services that the
 * random-image request uses, decides coin eligibility, and then either loads content or adopts the
 * given URL. When coins apply, the remote preferences are read to enforce the daily play limit
 * before an image is requested. Otherwise the image is requested directly. Request failures funnel
 * into onMainError. All requests join one CompositeSubscription, which onCleared cancels.
 */
package com.hp.printosmobile.presentation.modules.indigopqquiz;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.UserRemotePreferencesManager;
import com.hp.printosmobile.data.remote.services.IndigoPQQuizServices;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData;
import com.hp.printosmobile.presentation.modules.indigopqquiz.events.IndigoPQQuizCoinRedemptionDisabledEvent;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class IndigoPQQuizViewModel extends AndroidViewModel {
    MutableLiveData<Boolean> beatcoinsEnabled = new MutableLiveData<>();
    /**
     * Cleared before each request and set on failure. It also triggers a recompute of showContent.
     */
    MediatorLiveData<APIException> exception = new MediatorLiveData<>();
    MutableLiveData<Boolean> mainLoading = new MutableLiveData<>();
    MutableLiveData<String> mainErrorMsg = new MutableLiveData<>();
    MutableLiveData<Boolean> mainErrorWithRetry = new MutableLiveData<>();
    /**
     * Derived in initMediators from its sources and never set directly elsewhere.
     */
    MediatorLiveData<Boolean> showContent = new MediatorLiveData<>();
    MutableLiveData<String> imageUrl = new MutableLiveData<>();
    MutableLiveData<Boolean> imageLoading = new MutableLiveData<>();
    MutableLiveData<String> imageErrorMsg = new MutableLiveData<>();
    MediatorLiveData<Boolean> imageAvailable = new MediatorLiveData<>();


    private IndigoPQQuizServices services;
    /**
     * Collects every Rx subscription so that onCleared can cancel requests still in flight.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();


    public IndigoPQQuizViewModel(Application application) {
        super(application);
        initMediators();
    }

    void initialize(String imageUrl) {
        services = PrintOSApplication.getApiServicesProvider().getIndigoPrintQualityQuizServices();

        checkBeatcoinFeature();

        // When a URL is supplied, no request is made and mainLoading keeps no value.
        if (TextUtils.isEmpty(imageUrl)) {
            loadContent();
        } else {
            this.imageUrl.setValue(imageUrl);
        }
    }

    private void checkBeatcoinFeature() {
        boolean isStoreAccount = PrintOSPreferences.getInstance().hasStoreAccount();
        boolean isTimeValid = PermissionsManager.getInstance().isDeviceTimeValid();
        boolean isBeatCoinsFeatureEnabled = PrintOSPreferences.getInstance().isBeatCoinFeatureEnabled();
        // Coins need a store account, a valid device time and the feature flag. checkNumberOfPlays
        // may later turn them off.
        boolean beatcoinsEnabled = isStoreAccount && isTimeValid && isBeatCoinsFeatureEnabled;
        this.beatcoinsEnabled.setValue(beatcoinsEnabled);

        // The sticky disabled event with the invalid-time reason is posted only when the time
        // check alone blocks coins.
        if (isStoreAccount && isBeatCoinsFeatureEnabled && !isTimeValid) {
            new IndigoPQQuizCoinRedemptionDisabledEvent(IndigoPQQuizCoinRedemptionDisabledEvent.Reason.INVALID_TIME_ZONE)
                    .stickySelfPost();
        }
    }

    private void initMediators() {
        Observer showContentObserver = o -> {
            // A null loading value counts as not loading.
            boolean loading = mainLoading.getValue() != null && mainLoading.getValue();
            boolean hasError = !TextUtils.isEmpty(mainErrorMsg.getValue());
            // Example: loading false and error text null give true. Loading true, or any non-empty
            // error text, gives false.
            showContent.setValue(!loading && !hasError);
        };
        showContent.addSource(mainLoading, showContentObserver);
        showContent.addSource(mainErrorMsg, showContentObserver);
        // The exception source only triggers a recompute, and its value is never read.
        showContent.addSource(exception, showContentObserver);
    }

    boolean isBeatcoinsEnabled() {
        // Null, before checkBeatcoinFeature has run, counts as disabled.
        return beatcoinsEnabled.getValue() != null && beatcoinsEnabled.getValue();
    }

    void loadContent() {
        // Also the retry entry point. With coins on, the play limit is read again before each
        // image request.
        if (isBeatcoinsEnabled()) {
            checkNumberOfPlays();
        } else {
            getARandomImage();
        }
    }

    private void checkNumberOfPlays() {
        // Clearing the error state here hides any earlier error while the preferences load.
        mainLoading.setValue(true);
        mainErrorMsg.setValue(null);
        exception.setValue(null);
        // Preferences load on the io scheduler and arrive on the main thread, where LiveData
        // setValue must be called.
        compositeSubscription.add(UserRemotePreferencesManager.getInstance().getPreferences(PrintOSApplication.getAppContext(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getPrefSubscriber()));
    }

    private Subscriber<UserRemotePreferencesData> getPrefSubscriber() {
        return new Subscriber<UserRemotePreferencesData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onMainError(e);
            }

            @Override
            public void onNext(UserRemotePreferencesData userRemotePreferencesData) {
                boolean areAttemptsExceeded = IndigoPQQuizUtils.areAttemptsExceeded(userRemotePreferencesData);

                if (areAttemptsExceeded) {
                    new IndigoPQQuizCoinRedemptionDisabledEvent(IndigoPQQuizCoinRedemptionDisabledEvent.Reason.MAX_ATTEMPTS_PER_DAY_EXCEEDED)
                            .stickySelfPost();
                }
                // Reached only when coins were enabled, so this turns them off just when today's
                // limit is used up.
                beatcoinsEnabled.setValue(!areAttemptsExceeded);

                // The image is fetched whether or not the limit was hit, and only the coin state
                // differs.
                getARandomImage();
            }
        };
    }

    private void getARandomImage() {
        mainErrorMsg.setValue(null);
        exception.setValue(null);

        // Once a URL is known, a retry only ends loading instead of fetching another image.
        if (!TextUtils.isEmpty(imageUrl.getValue())) {
            mainLoading.setValue(false);
            return;
        }

        mainLoading.setValue(true);

        compositeSubscription.add(services.getRandomImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onMainError(e);
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        // 204 (no content) means there are no images left to show.
                        if (response.code() == 204) {
                            onNoMoreImagesLeft();
                        } else {
                            try {
                                // Loading is cleared before the URL is published. If reading the
                                // body fails, onMainError still resets loading and sets an error.
                                mainLoading.setValue(false);
                                // The response body text becomes the image URL as it is.
                                imageUrl.setValue(response.body().string());
                            } catch (Exception e) {
                                onMainError(e);
                            }

                        }
                    }
                }));
    }

    private void onNoMoreImagesLeft() {
        mainLoading.setValue(false);
        // Unlike onMainError, this offers no retry when images run out.
        mainErrorWithRetry.setValue(false);
        exception.setValue(null);
        mainErrorMsg.setValue(PrintOSApplication.getAppContext().getString(R.string.indigo_pq_quiz_no_more_images));
        Analytics.sendEvent("pq no images left");
    }

    private void onMainError(Throwable e) {
        e.printStackTrace();
        APIException exp;
        if (e instanceof APIException) {
            exp = (APIException) e;
        } else {
            // Failures that are not an APIException are wrapped as UNEXPECTED, so a single message
            // path serves both kinds.
            exp = APIException.create(APIException.Kind.UNEXPECTED);
        }
        exception.setValue(exp);
        mainErrorWithRetry.setValue(true);
        mainLoading.setValue(false);
        // Setting the error text last makes showContent false through its non-empty value.
        mainErrorMsg.setValue(HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), exp));
    }

    void onImageLoading() {
        imageLoading.setValue(true);
        // Clearing the main error lets content show while the image loads, because imageLoading
        // does not feed showContent.
        mainErrorMsg.setValue(null);
    }

    /**
     * Receives null after a successful image load or the exception on failure, and both loading
     * flags end false either way.
     */
    void onImageLoaded(APIException exp) {
        imageLoading.setValue(false);
        mainLoading.setValue(false);
        // Retry stays on, so an error set here can be retried.
        mainErrorWithRetry.setValue(true);
        if (exp != null) {
            exception.setValue(exp);
            mainErrorMsg.setValue(HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), exp));
        } else {
            mainErrorMsg.setValue(null);
        }
    }

    @Override
    protected void onCleared() {
        // Unsubscribing cancels pending requests so that no callback writes LiveData after the
        // model is cleared.
        compositeSubscription.unsubscribe();
        compositeSubscription.clear();
        super.onCleared();
    }

    /**
     * A subscriber that ignores every preference value, error and completion.
     */
    private class EmptySubscriber extends Subscriber<UserRemotePreferencesData> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(UserRemotePreferencesData userRemotePreferencesData) {
        }
    }
}
