/*
 * Shows one daily true/false quiz question passed in as a serialized extra, takes the user's
 * answer, and on a correct answer awards coins with a balance ticker and confetti. An answer tap
 * disables the buttons and shows a correct or wrong header. onAnswer then asks QuizUtils for the
 * next question: if its id still matches the shown one, the answer is saved; otherwise the screen
 * closes to the rewards screen. After a correct save, coins are collected through
 * PBStoreViewModel, whose status LiveData drives onClaimCoinsSucceeded or onClaimCoinsFailed.
 * Failures at any step replace the content with an ErrorView.
 */
package com.hp.printosmobile.presentation.modules.dailyquiz;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreRepository;
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreViewModel;
import com.hp.printosmobile.utils.ConfettiUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ImageLoadingUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import rx.Subscriber;

public class QuizActivity extends BaseActivity {

    public static final String EXTRA_QUESTION = "question_extra";
    /**
     * Milliseconds the balance ticker takes to roll from one value to the next.
     */
    private static final long ANIMATION_DURATION = 1500;
    /**
     * Time-to-live passed to each of the two confetti parties started in showConfetti.
     */
    private static final long CONFETTI_TTL = 2000;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;

    @BindView(R.id.header_view_text)
    HPTextView headerTextView;

    @BindView(R.id.header_icon)
    ImageView headerIcon;

    @BindView(R.id.true_button)
    HPTextView trueButton;

    @BindView(R.id.false_button)
    HPTextView falseButton;

    @BindView(R.id.got_it_button)
    HPTextView gotItButton;

    @BindView(R.id.balance_text_view)
    TickerView balanceTextView;

    @BindView(R.id.add_coins_to_balance_text_view)
    TextView addCoinsToBalanceTextView;

    @BindView(R.id.header_view)
    LinearLayout headerView;

    @BindView(R.id.question_view)
    View questionView;

    @BindView(R.id.answers_view)
    View answersView;

    @BindView(R.id.balance_view)
    View balanceView;

    @BindView(R.id.try_again_tomorrow_text_view)
    HPTextView tryAgainTomorrowTextView;

    @BindView(R.id.loading_indicator)
    View loadingView;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.question_text_view)
    HPTextView questionTextView;

    @BindView(R.id.correct_answer)
    HPTextView correctAnswer;

    @BindView(R.id.confettiView) KonfettiView confettiView;

    @BindView(R.id.coin_image) View coinImage;

    @BindView(R.id.layout_parent)
    View parentLayout;

    @BindView(R.id.author_name)
    HPTextView authorName;

    @BindView(R.id.author_company)
    HPTextView authorCompany;

    private PBStoreViewModel storeViewModel;

    /**
     * The question read from EXTRA_QUESTION. The answer handlers and layouts read it directly, so
     * they rely on the extra being present.
     */
    private DailyQuizQuestionsViewModel question;
    /**
     * Last outcome recorded by the correct or wrong layout (true for correct), which
     * onTryAgainClicked resends.
     */
    private boolean userAnswer;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setupToolbar(toolbar);
        toolbarDisplayName.setText(getString(R.string.quiz_screen_title));

        // Without a question extra, the question and author fields keep their layout defaults and
        // no "quiz question shown" analytics event is sent.
        if (getIntent().getExtras() != null){
            question =  (DailyQuizQuestionsViewModel) getIntent().getExtras().getSerializable(EXTRA_QUESTION);
            if(question != null)
                Analytics.sendEvent("quiz question shown", String.valueOf(question.getQuestionId()));
        }

        // The background is loaded asynchronously with Glide, only while the activity is a valid
        // Glide context, and is applied once the resource is ready.
        if (ImageLoadingUtils.isValidContextForGlide(this)) {
            Glide.with(this)
                    .load(R.drawable.bg_quiz).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    parentLayout.setBackground(resource);
                }
            });
        }
        initView();


    }

    private void initView() {
        setupPBStoreObserver();
        if (question != null){
            questionTextView.setText(question.getQuestion());

            // A missing author name falls back to a default name and hides the company line
            // entirely rather than showing it empty.
            if (TextUtils.isEmpty(question.getAuthorName())){
                authorName.setText(getString(R.string.daily_quiz_default_author_name));
                authorCompany.setVisibility(View.GONE);
            }else{
                authorName.setText(question.getAuthorName());
                authorCompany.setText(question.getAuthorCompany());
            }
        }

        // The ticker starts at the store balance. With a balance of 100 it shows 100.
        int totalLastBalance = PBStoreRepository.INSTANCE.storeBalance();
        // The ticker needs a digit character list to animate between numbers, and the initial
        // value is set with animation off so it appears at once.
        balanceTextView.setCharacterLists(TickerUtils.provideNumberList());
        balanceTextView.setAnimationDuration(ANIMATION_DURATION);
        balanceTextView.setText(HPLocaleUtils.getLocalizedValue(totalLastBalance), false);
        balanceTextView.setTypeface(TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_BOLD));
    }

    private void setupPBStoreObserver() {
        // The ViewModel is scoped to this activity, and observing with the activity as lifecycle
        // owner ties the status callbacks to its lifecycle.
        storeViewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(PBStoreViewModel.class);
        storeViewModel.getCollectCoinsStatus().observe(this, status -> {
            // Statuses other than FAILED and SUCCESS are ignored, so any intermediate status
            // leaves the screen as it is.
            if (status == PBStoreViewModel.CollectCoinsStatus.FAILED) {
                onClaimCoinsFailed();
            } else if (status ==  PBStoreViewModel.CollectCoinsStatus.SUCCESS) {
                onClaimCoinsSucceeded();
            }
        });
    }

    /**
     * Both buttons are disabled first so a second tap cannot start another request. A true answer
     * means the statement is true, so tapping True is correct only in that case.
     */
    @OnClick(R.id.true_button)
    void onTrueButtonClicked(){
        disableButtons();
        if (question.getAnswer()){
            showCorrectAnswerLayout(true);
        }else{
            showWrongAnswerLayout(true, true);
        }
    }

    /**
     * Mirror of the True handler: a false answer makes this the correct choice, and otherwise the
     * wrong layout is told the real answer is true.
     */
    @OnClick(R.id.false_button)
    void onFalseButtonClicked(){
        disableButtons();
        if (question.getAnswer()){
            showWrongAnswerLayout(false, true);
        }else{
            showCorrectAnswerLayout(true);
        }
    }

    private void disableButtons(){
        trueButton.setEnabled(false);
        falseButton.setEnabled(false);
    }

    /**
     * Reruns onAnswer with the outcome stored in userAnswer, so the same correct or wrong result
     * is sent again without asking the user.
     */
    @OnClick(R.id.try_again_tomorrow_text_view)
    void onTryAgainClicked(){
        onAnswer(question, userAnswer);
    }

    @OnClick(R.id.got_it_button)
    void onGotItClicked(){
        onBackPressed();
    }

    /**
     * sendRequest is true on the first tap. It is false when the layout is redrawn after a
     * successful save, so no second request starts.
     */
    private void showCorrectAnswerLayout(boolean sendRequest){
        answersView.setVisibility(View.GONE);
        headerTextView.setText(R.string.daily_quiz_header_correct_answer);
        headerTextView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        tryAgainTomorrowTextView.setText(R.string.daily_quiz_com_back_tomorrow);
        headerIcon.setVisibility(View.VISIBLE);
        headerIcon.setImageResource(R.drawable.love);
        userAnswer = true;
        if (sendRequest) onAnswer(question, true);
    }

    /**
     * Shows the loading view, then asks QuizUtils for the next question. The returned
     * lastPlayedTime and lastAnsweredQuestionId are not used here.
     */
    private void onAnswer(DailyQuizQuestionsViewModel question, boolean isCorrect) {
        showLoading();
        QuizUtils.getInstance(this).getNextQuestion(new QuizUtils.GetQuestionCallback() {
            @Override
            public void onComplete(DailyQuizQuestionsViewModel newQuestion, long lastPlayedTime, int lastAnsweredQuestionId) {
                // Matching ids mean the answer is saved. For example, if the shown id is 42, a
                // returned id of 42 saves, while a returned id of 43 takes the already-answered
                // branch.
                hideLoading();
                //the shown question is still the pending one
                if(newQuestion.getQuestionId().equals(QuizActivity.this.question.getQuestionId())){
                    QuizUtils.getInstance(QuizActivity.this).saveQuestion(QuizActivity.this, newQuestion, new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The correct or mistake analytics event is sent even when the save
                            // fails. Any error that is not an APIException is then shown as an
                            // UNEXPECTED one.
                            if (isCorrect)
                            {
                                Analytics.sendEvent("quiz question correct", String.valueOf(newQuestion.getQuestionId()));
                            }
                            else{
                                Analytics.sendEvent("quiz question mistake", String.valueOf(newQuestion.getQuestionId()));
                            }
                            APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
                            if (e instanceof APIException) {
                                apiException = (APIException) e;
                            }
                            showErrorLayout(apiException);
                        }

                        @Override
                        public void onNext(Object o) {
                            // Only a correct, saved answer triggers coin collection, and its
                            // result arrives later through the observer set up in
                            // setupPBStoreObserver.
                            if (isCorrect)
                            {
                                Analytics.sendEvent("quiz question correct", String.valueOf(newQuestion.getQuestionId()));
                                headerView.setVisibility(View.VISIBLE);
                                showCorrectAnswerLayout(false);
                                if (storeViewModel != null){
                                    storeViewModel.collectCoins(PrintOSPreferences.getInstance(QuizActivity.this).getDailyQuizCoinsAmount(), PBStoreViewModel.CollectCoinsSource.DAILY_QUIZ);
                                }
                            }
                            else{
                                Analytics.sendEvent("quiz question mistake", String.valueOf(newQuestion.getQuestionId()));
                                // The wrong layout is redrawn from the returned question with
                                // sendRequest false, so no second save starts. The error layout is
                                // hidden in case an earlier attempt showed it.
                                showWrongAnswerLayout(!newQuestion.getAnswer(), false);
                                HPUIUtils.setVisibility(false, errorLayout);
                                HPUIUtils.setVisibilityForViews(true, gotItButton, tryAgainTomorrowTextView, headerView, questionView);
                            }

                        }
                    });
                }
                //question already answered
                else{
                    // The quiz screen is closed and replaced by the rewards screen, with a toast
                    // saying the question was already answered.
                    finish();
                    openCoinsRewardsScreen();
                    HPUIUtils.displayToastWithCenteredText(QuizActivity.this,
                            getString(R.string.daily_quiz_already_answer));
                }
            }

            @Override
            public void onError(APIException exception) {
               // A failed fetch of the next question leaves the answer unsaved. The error is shown
               // through showErrorLayout, which also hides the loading view.
               showErrorLayout(exception);
            }
        });
    }



    public void openCoinsRewardsScreen() {
        RewardsAndCoinsActivity.startActivity(this);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.INVISIBLE);
    }

    private void showErrorLayout(APIException exception) {
        hideLoading();
        // All quiz content is hidden so only the error layout remains. A null exception, as passed
        // by onClaimCoinsFailed, gets the generic message and no error kind.
        HPUIUtils.setVisibilityForViews(false, answersView, gotItButton, tryAgainTomorrowTextView, headerView, questionView);
        String errorMsg = exception != null ? HPLocaleUtils.getSimpleErrorMsg(this, exception) // handle by display simple error message
                : getString(R.string.error_something_went_wrong);
        APIException.Kind errorKind = exception != null ? exception.getKind() : null;
        new ErrorView().displayErrorView(errorLayout, errorMsg, errorKind, false, true, true, null);

    }

    /**
     * realAnswerIsFalse selects the "it's false" or "it's true" header. The question text is
     * replaced by getRealAnswer when the statement is false and kept when it is true.
     */
    private void showWrongAnswerLayout(boolean realAnswerIsFalse, boolean sendRequest){
        answersView.setVisibility(View.GONE);
        headerTextView.setText(realAnswerIsFalse ? R.string.daily_quiz_header_wrong_answer_its_false : R.string.daily_quiz_header_wrong_answer_its_true);
        headerTextView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        questionTextView.setText(question.getAnswer() ?  question.getQuestion() : question.getRealAnswer());
        tryAgainTomorrowTextView.setText(R.string.daily_quiz_try_again_tomorrow);
        headerIcon.setVisibility(View.VISIBLE);
        headerIcon.setImageResource(R.drawable.sad);
        userAnswer = false;
        if (sendRequest) onAnswer(question, false);
    }

    /**
     * Swaps the question for the balance panel and animates the ticker to the store balance plus
     * the quiz reward; with a balance of 100 and a reward of 10 it rolls to 110. Two confetti
     * parties start, one at x 0 and one at the view's current width, both at y 0.
     */
    private void showConfetti() {
        questionView.setVisibility(View.GONE);
        balanceView.setVisibility(View.VISIBLE);
        correctAnswer.setText(question.getAnswer() ?  question.getQuestion() : question.getRealAnswer());
        addCoinsToBalanceTextView.setText(getString(R.string.daily_quiz_add_coins_to_balance, PrintOSPreferences.getInstance().getDailyQuizCoinsAmount()));
        int totalLastBalance = PBStoreRepository.INSTANCE.storeBalance() + PrintOSPreferences.getInstance().getDailyQuizCoinsAmount();
        balanceTextView.setText(HPLocaleUtils.getLocalizedValue(totalLastBalance), true);
        confettiView.setVisibility(View.VISIBLE);
        Party party1 = ConfettiUtils.Companion.getConfettiParty(0, 0, CONFETTI_TTL);
        Party party2 = ConfettiUtils.Companion.getConfettiParty(confettiView.getWidth(), 0, CONFETTI_TTL);
        confettiView.start(party1, party2);
    }

    /**
     * Called by the status observer on SUCCESS. It clears the loading and error views and shows
     * both closing actions, Got it and the come-back-tomorrow text.
     */
    public void onClaimCoinsSucceeded() {
        showConfetti();
        hideLoading();
        HPUIUtils.setVisibility(false, errorLayout);
        gotItButton.setVisibility(View.VISIBLE);
        tryAgainTomorrowTextView.setVisibility(View.VISIBLE);
    }

    public void onClaimCoinsFailed() {
        showErrorLayout(null);
    }

    /**
     * Calls finish after the default back handling; the Got it button also closes the screen
     * through this method.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_quiz;
    }
}
