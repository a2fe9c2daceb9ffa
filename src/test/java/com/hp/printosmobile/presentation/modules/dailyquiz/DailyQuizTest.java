/*
 * Each test starts a signed-in backend seeded with English quiz questions, some flagged to be
 * ignored, and one German question. The presenter fetches the questions, which end up in
 * preferences in the user's language. QuizUtils then gives the next question through a callback,
 * saves an answer through an Rx subscriber, and gives the next question again. The tests check
 * that the first question comes first and that ignored questions are passed over. waitUntil idles
 * the main looper while it polls, because the callbacks are delivered there.
 */
package com.hp.printosmobile.presentation.modules.dailyquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.hp.printosmobile.CoreTestBackend;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backendstandin.Backend;
import rx.Subscriber;

import static org.robolectric.Shadows.shadowOf;

/**
 * The daily quiz as the app runs it: the questions are fetched in the user's language at start-up,
 * the first question is asked, and once it is answered the next one that is not skipped comes.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyQuizTest {

    /**
     * Fresh data directory for each test.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @After
    public void tearDown() {
        // backend is assigned inside the test body, so it is still null if startup fails there.
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Question JSON in which every answer is true and the author is the same; for example,
     * question("en", 1, "Skipped today", true) makes a question that must be passed over.
     */
    private static String question(String lang, int id, String text, boolean ignore) {
        return "{\"lang\": \"" + lang + "\", \"questionId\": " + id + ", \"question\": \"" + text + "\","
                + " \"answer\": true, \"realAnswer\": \"\", \"ignore\": " + ignore + ","
                + " \"authorName\": \"Ana\", \"authorCompany\": \"Print Co\"}";
    }

    /**
     * Polls up to 200 times, idling the main looper and then sleeping 25 ms each time, which gives
     * roughly five seconds; the final assert fails with a message naming what was awaited.
     */
    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("waited for " + what, condition.getAsBoolean());
    }

    /**
     * Turns the callback API into a blocking call; onError is left empty, so an error shows up as
     * this wait timing out.
     */
    private static DailyQuizQuestionsViewModel nextQuestion(QuizUtils quizUtils) throws InterruptedException {
        // An atomic holder, so the value set in the callback is seen by the polling thread.
        AtomicReference<DailyQuizQuestionsViewModel> asked = new AtomicReference<>();
        quizUtils.getNextQuestion(new QuizUtils.GetQuestionCallback() {
            @Override
            public void onComplete(DailyQuizQuestionsViewModel question, long lastPlayedTime, int lastAnsweredQuestionId) {
                asked.set(question);
            }

            @Override
            public void onError(APIException exception) {
            }
        });
        waitUntil("the next question", () -> asked.get() != null);
        return asked.get();
    }

    @Test
    public void questionsInTheUsersLanguageThenTheNextUnskippedAfterAnAnswer() throws Exception {
        backend = CoreTestBackend.startSignedIn(dataDir.getRoot().toPath(), Map.of(
                "users", "[{\"userName\": \"dana@example.com\", \"password\": \"dana-secret\","
                        + " \"user\": {\"userId\": \"u1\"}, \"context\": {\"id\": \"org-1\"}}]",
                "daily_quiz_questions", "[" + question("en", 0, "Inks dry in light", false) + ","
                        + question("en", 1, "Skipped today", true) + ","
                        + question("en", 2, "Paper has a grain", false) + ","
                        + question("en", 3, "Last one", false) + ","
                        + question("de", 0, "Tinte trocknet", false) + "]"),
                "dana@example.com", "dana-secret");
        Context context = ApplicationProvider.getApplicationContext();

        DailyQuizQuestionsPresenter presenter = new DailyQuizQuestionsPresenter();
        presenter.attachView((exception, tag) -> {
        });
        // The fetch is asynchronous; its result lands in preferences, which the next wait polls.
        presenter.getDailyQuizQuestionsData();
        waitUntil("the questions", () -> PrintOSPreferences.getInstance().getDailyQuizLocalizedQuestionsData() != null
                && !PrintOSPreferences.getInstance().getDailyQuizLocalizedQuestionsData().isEmpty());
        assertTrue(PrintOSPreferences.getInstance().getDailyQuizLocalizedQuestionsData().contains("Inks dry in light"));
        // The German question is left out, because the user's language here is English.
        assertTrue(!PrintOSPreferences.getInstance().getDailyQuizLocalizedQuestionsData().contains("Tinte"));

        QuizUtils quizUtils = QuizUtils.getInstance(context);
        DailyQuizQuestionsViewModel first = nextQuestion(quizUtils);
        assertEquals("Inks dry in light", first.getQuestion());

        AtomicReference<Boolean> saved = new AtomicReference<>();
        // The subscriber records true on onNext and false on onError, and the wait below ends on
        // either.
        quizUtils.saveQuestion(context, first, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                saved.set(false);
            }

            @Override
            public void onNext(Object o) {
                saved.set(true);
            }
        });
        waitUntil("the answer saved", () -> saved.get() != null);
        assertTrue(saved.get());

        // The answered question is stored with the user; the skipped one is passed over.
        assertEquals("Paper has a grain", nextQuestion(quizUtils).getQuestion());
    }

    @Test
    public void theLastQuestionIsAskedWhenAllBeforeItAreSkipped() throws Exception {
        backend = CoreTestBackend.startSignedIn(dataDir.getRoot().toPath(), Map.of(
                "users", "[{\"userName\": \"dana@example.com\", \"password\": \"dana-secret\","
                        + " \"user\": {\"userId\": \"u1\"}, \"context\": {\"id\": \"org-1\"}}]",
                "daily_quiz_questions", "[" + question("en", 0, "Inks dry in light", false) + ","
                        + question("en", 1, "Skipped today", true) + ","
                        + question("en", 2, "Last one", false) + "]"),
                "dana@example.com", "dana-secret");
        Context context = ApplicationProvider.getApplicationContext();

        DailyQuizQuestionsPresenter presenter = new DailyQuizQuestionsPresenter();
        presenter.attachView((exception, tag) -> {
        });
        presenter.getDailyQuizQuestionsData();
        // Waits for the last question's text, so the whole list is stored before questions are
        // asked.
        waitUntil("the questions", () -> PrintOSPreferences.getInstance().getDailyQuizLocalizedQuestionsData() != null
                && PrintOSPreferences.getInstance().getDailyQuizLocalizedQuestionsData().contains("Last one"));

        QuizUtils quizUtils = QuizUtils.getInstance(context);
        // Cleared before the first question is asked, so the sequence starts at question 0 as
        // asserted below.
        quizUtils.clear();
        DailyQuizQuestionsViewModel first = nextQuestion(quizUtils);
        assertEquals("Inks dry in light", first.getQuestion());

        AtomicReference<Boolean> saved = new AtomicReference<>();
        quizUtils.saveQuestion(context, first, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                saved.set(false);
            }

            @Override
            public void onNext(Object o) {
                saved.set(true);
            }
        });
        waitUntil("the answer saved", () -> saved.get() != null);
        assertTrue(saved.get());

        // Question 1 is flagged to be ignored, so answering question 0 leads straight to the last
        // one.
        assertEquals("Last one", nextQuestion(quizUtils).getQuestion());
    }
}
