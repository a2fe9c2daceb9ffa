/*
 * Fetches localized daily quiz questions from the mobile storage service and caches them in
 * preferences as one JSON string. The request is sent with the stored app language mapped to a
 * quiz language code. It runs on the io scheduler and delivers its result on the Android main
 * thread. The result is dropped if the view has been detached or the returned list is missing or
 * empty, and request errors are ignored.
 */
package com.hp.printosmobile.presentation.modules.dailyquiz;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.DailyQuizQuestionsData;
import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.shared.LanguageEnum;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DailyQuizQuestionsPresenter extends Presenter<MVPView> {

    private static final String TAG = "DailyQuizQuestionsPresenter";

    private static final String FEATURE_NAME = "quiz";

    /**
     * Holds only the most recent request, because each call overwrites it. detachView unsubscribes
     * just this one, although every subscription is also passed to addSubscriber.
     */
    private Subscription subscription;

    public void getDailyQuizQuestionsData() {
        if (mView == null) {
            return;
        }

        // LanguageEnum.from maps the saved language setting to an enum, and its
        // getDailyQuizLangCode supplies the code sent along with the "quiz" feature name.
        LanguageEnum language = LanguageEnum.from(PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getLanguage());
        String languageCode = language.getDailyQuizLangCode();
        subscription = PrintOSApplication.getApiServicesProvider().getMobileStorageService().getDailyQuizQuestions(languageCode, FEATURE_NAME)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<List<DailyQuizQuestionsData>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        //do nothing
                    }

                    @Override
                    public void onNext(Response<List<DailyQuizQuestionsData>> response) {
                        // the view may have been detached meanwhile
                        if (mView == null) {
                            return;
                        }

                        if (response == null || response.body() == null || response.body().isEmpty()) {
                            return;
                        }

                        try {
                            // Jackson serializes the whole response list back to JSON so it fits
                            // in a single string preference. If serialization fails, the
                            // previously stored questions stay unchanged and the failure is only
                            // logged.
                            ObjectMapper objectMapper = new ObjectMapper();
                            String json = objectMapper.writeValueAsString(response.body());
                            PrintOSPreferences.getInstance().setDailyQuizLocalizedQuestionsData(json);

                        } catch (JsonProcessingException e) {
                            HPLogger.e(TAG, "Failed to get the Daily Quiz questions.");
                        }
                    }
                });
        addSubscriber(subscription);
    }

    @Override
    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
