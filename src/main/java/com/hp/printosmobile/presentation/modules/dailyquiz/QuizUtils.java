/*
 * Holds one shared daily-quiz state: the question list parsed from locally stored JSON, the next
 * question to show, and the time of the last play. getNextQuestion fetches the user's remote
 * preferences; the subscriber then picks the question after the last answered one, wrapping to the
 * start, and reports it through GetQuestionCallback. saveQuestion writes the answered id and the
 * current time back remotely and updates lastPlayedTime only on success. canPlayQuiz compares that
 * time with today, and clear resets everything so the next fetch reparses the questions.
 */
package com.hp.printosmobile.presentation.modules.dailyquiz;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.UserRemotePreferencesManager;
import com.hp.printosmobile.data.remote.models.DailyQuizQuestionsData;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.CompletableSubscriber;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuizUtils {

    private static final String TAG = "QuizUtils";

    private static QuizUtils instance;

    /**
     * The application context is kept instead of the caller's, so this long-lived instance does
     * not hold on to an activity.
     */
    private final Context context;

    /**
     * Set by the preferences subscriber; it is null when no questions could be loaded.
     */
    private DailyQuizQuestionsViewModel nextQuestion;
    /**
     * Zero means the user has never played, and canPlayQuiz then always allows play.
     */
    private long lastPlayedTime;
    /**
     * Null until loadQuestions parses the stored JSON successfully; the subscriber reloads it
     * whenever it is null or empty.
     */
    private List<DailyQuizQuestionsViewModel> questions;

    private QuizUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's application context is kept for the life of the instance and later
     * contexts are ignored.
     */
    public static QuizUtils getInstance(Context context) {
        if (instance == null) {
            instance = new QuizUtils(context);
        }
        return instance;
    }

    /**
     * An empty stored string leaves questions unchanged, and a parse failure throws before the
     * assignment, so the list also keeps its previous value; null entries in the JSON are skipped.
     */
    private void loadQuestions() {
        String json = PrintOSPreferences.getInstance().getDailyQuizLocalizedQuestionsData();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            // A TypeReference is needed so that Jackson knows the element type of the list, which
            // generic erasure would otherwise hide.
            List<DailyQuizQuestionsData> questionsData = objectMapper.readValue(json, new TypeReference<List<DailyQuizQuestionsData>>() {});
            questions = new ArrayList<>();
            for (DailyQuizQuestionsData question : questionsData) {
                if (question != null) {
                    DailyQuizQuestionsViewModel questionViewModel =
                            new DailyQuizQuestionsViewModel
                                    (question.getQuestionId(), question.getQuestion(),
                                            question.getAnswer(), question.getRealAnswer(), question.getIgnore(), question.getAuthorName(), question.getAuthorCompany());
                    questions.add(questionViewModel);
                }
            }
        } catch (IOException e) {
        }
    }

    /**
     * The subscriber built here is passed to the preferences manager, and the returned observable
     * delivers its results on the main thread.
     */
    public Observable<UserRemotePreferencesData> getNextQuestionObservable(GetQuestionCallback callback) {
        return UserRemotePreferencesManager.getInstance().getPreferences(context, getSubscriber(callback))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void getNextQuestion(GetQuestionCallback callback) {
        // A second subscriber from getSubscriber subscribes on the io scheduler, so the fetch runs
        // off the main thread while observeOn brings results back to it.
        getNextQuestionObservable(callback).subscribeOn(Schedulers.io()).subscribe(getSubscriber(callback));
    }

    private Subscriber<UserRemotePreferencesData> getSubscriber(GetQuestionCallback callback) {
        return new Subscriber<UserRemotePreferencesData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors are posted to the main thread.
                // Anything that is not an APIException is reported as UNEXPECTED.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
                        callback.onError(e instanceof APIException ? (APIException) e : exception);
                    }
                });
            }

            @Override
            public void onNext(UserRemotePreferencesData userRemotePreferencesData) {
                if (userRemotePreferencesData != null) {
                    // A user with no stored quiz data gets the first question, and 0 is reported
                    // as the last answered id.
                    if (userRemotePreferencesData.getDailyQuizData() == null) { //no data means new user
                        if (questions == null || questions.isEmpty()) {
                            loadQuestions();
                        }
                        lastPlayedTime = 0;
                        nextQuestion = questions == null || questions.isEmpty() ? null : questions.get(0);
                        if (callback != null) {
                            callback.onComplete(nextQuestion, lastPlayedTime, 0);
                        }
                    } else {
                        int lastAnswerQuestionId = -1;
                        // Without a recorded play time, the stored id is ignored, so the next
                        // index computed below is −1 + 1 = 0.
                        if (userRemotePreferencesData.getDailyQuizData().getLastPlayedTime() > 0) {
                            lastAnswerQuestionId = userRemotePreferencesData.getDailyQuizData().getLastAnsweredQuestionId();
                        }
                        if (questions == null || questions.isEmpty()) {
                            loadQuestions();
                        }
                        // The stored question id is used as a list position. With 5 questions, an
                        // id of 4 resets to −1, so the next index is 0.
                        if (questions != null && lastAnswerQuestionId >= questions.size() - 1) {
                            // the last question was reached, start over from the beginning
                            lastAnswerQuestionId = -1;
                        }
                        // getNextValidQuestion is reached only with a non-empty list, which its
                        // fallback to element 0 requires.
                        nextQuestion = questions == null || questions.isEmpty() ? null : getNextValidQuestion(lastAnswerQuestionId + 1);
                        lastPlayedTime = userRemotePreferencesData.getDailyQuizData().getLastPlayedTime();
                        if (callback != null) {
                            callback.onComplete(nextQuestion, lastPlayedTime, lastAnswerQuestionId);
                        }
                    }
                } else {
                    APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
                    if (callback != null) {
                        callback.onError(exception);
                    }
                }
            }
        };
    }

    /**
     * Returns the first question from nextQuestionIndex onward that is not ignored. With 5
     * questions, index 2 checks 2, 3 and 4, and index 4 checks only 4. Otherwise it returns element 0
     * even if ignored, so questions must be non-empty.
     */
    private DailyQuizQuestionsViewModel getNextValidQuestion(int nextQuestionIndex) {
        if (nextQuestionIndex >= 0 && nextQuestionIndex < questions.size() - 1) {
            for (DailyQuizQuestionsViewModel question : questions.subList(nextQuestionIndex, questions.size())) {
                if (!question.isIgnore()) {
                    return question;
                }
            }
        } else if (nextQuestionIndex >= 0 && nextQuestionIndex == questions.size() - 1) {
            DailyQuizQuestionsViewModel question = questions.get(nextQuestionIndex);
            if (!question.isIgnore()) {
                return question;
            }
        }
        // A negative index, an index past the end, or a tail in which every question is ignored
        // all land here.
        return questions.get(0);
    }

    DailyQuizQuestionsViewModel getNextQuestion() {
        return nextQuestion;
    }

    long getLastPlayedTime() {
        return lastPlayedTime;
    }

    /**
     * Only the quiz fields are filled in the payload. lastPlayedTime changes locally only after
     * the remote write completes, so a failed save still lets canPlayQuiz allow play.
     */
    void saveQuestion(final Context context, final DailyQuizQuestionsViewModel question, final Subscriber subscriber) {
        final UserRemotePreferencesData data = new UserRemotePreferencesData();
        data.setDailyQuizData(new UserRemotePreferencesData.DailyQuizData());
        data.getDailyQuizData().setLastAnsweredQuestionId(question.getQuestionId());
        data.getDailyQuizData().setLastPlayedTime(System.currentTimeMillis());

        UserRemotePreferencesManager.getInstance().putPreferences(context, data, new CompletableSubscriber() {
            @Override
            public void onCompleted() {
                // On success the subscriber receives only onNext(null); it is not sent
                // onCompleted.
                subscriber.onNext(null);
                lastPlayedTime = data.getDailyQuizData().getLastPlayedTime();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onSubscribe(Subscription d) {
            }
        });
    }


    public interface GetQuestionCallback {
        public void onComplete(DailyQuizQuestionsViewModel question, long lastPlayedTime, int lastAnsweredQuestionId);

        public void onError(APIException exception);
    }

    /**
     * With questions set to null, the next preferences result reparses the stored JSON.
     */
    public void clear() {
        questions = null;
        nextQuestion = null;
        lastPlayedTime = 0;
    }

    /**
     * The comparison uses the default Calendar, so days follow the device's time zone. If the last
     * play was on day 120 and today is day 120 of the same year, play is refused; on day 121, or
     * on day 1 of a later year, it is allowed.
     */
    public boolean canPlayQuiz() {
        boolean play = true;
        Calendar calendar = Calendar.getInstance();
        if (lastPlayedTime != 0) {
            calendar.setTimeInMillis(lastPlayedTime);
            int lastPlayedDay = calendar.get(Calendar.DAY_OF_YEAR);
            int lastPlayedYear = calendar.get(Calendar.YEAR);
            calendar.setTimeInMillis(System.currentTimeMillis());
            int todayDay = calendar.get(Calendar.DAY_OF_YEAR);
            int currentYear = calendar.get(Calendar.YEAR);
            if (currentYear > lastPlayedYear || todayDay > lastPlayedDay) {
                play = true;
            } else {
                play = false;
            }
        }
        return play;
    }
}
