/*
 * Shows the reward screen with the user's store balance. If the stored preference says the user
 * has a store account, it shows a daily-quiz entry. Otherwise it shows an auto-scrolling gallery
 * of store images that asks the user to create an account. initView picks the branch and decides
 * whether the play button is enabled, using the fields question and lastAnswerTime. Those fields
 * are filled from the quiz cache or from an async fetch. While the button is disabled, Handler
 * posts refresh a countdown to tomorrow's midnight and re-check the button once it runs out.
 * Tapping play passes the question to QuizActivity and closes this screen.
 */
package com.hp.printosmobile.presentation.modules.dailyquiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreRepository;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ImageLoadingUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

public class RewardsAndCoinsActivity extends BaseActivity {

    @BindView(R.id.toolbar_display_title)
    TextView screenTitleTextView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.store_balance_text_view)
    TextView storeBalanceTextView;

    @BindView(R.id.play_quiz_button)
    TextView playQuizButton;

    @BindView(R.id.next_question_time_text_view)
    TextView nextQuestionTextView;

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    @BindView(R.id.play_quiz_layout)
    View playQuizLayout;

    @BindView(R.id.store_images_pager)
    AutoScrollViewPager viewPager;

    @BindView(R.id.pager_indicator)
    SpringDotsIndicator pagerIndicator;

    @BindView(R.id.daily_quiz_bottom_layout)
    View dailyQuizBottomLayout;

    @BindView(R.id.create_store_account_layout)
    View createStoreAccountLayout;

    @BindView(R.id.create_store_account_disclaimer)
    TextView createStoreAccountDisclaimer;

    @BindView(R.id.layout_parent)
    View parentLayout;

    @BindView(R.id.screen_progress_bar)
    View screenProgressBar;

    /**
     * Stroke width, in pixels, applied to the outlined copy of the header text in initHeaderText.
     */
    private static final float TITLE_STROKE_WIDTH = 20f;
    private static final long VIEW_PAGER_SCROLLING_INTERVAL_PER_PAGE = 3000; // 3 seconds per image.
    /**
     * The next quiz question, or null until the cache or the fetch callback supplies one. While it
     * is null, the countdown stays hidden and tapping play shows an error toast instead of opening
     * the quiz.
     */
    private DailyQuizQuestionsViewModel question;
    /**
     * Time of the last answer in epoch milliseconds, compared against System.currentTimeMillis and
     * tomorrow's midnight in timeToNextQuestion.
     */
    private long lastAnswerTime;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RewardsAndCoinsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_rewards_and_coins;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.sendEvent("user enters the Rewards & Coins  screen");
        setupToolbar(toolbar);

        initView();
        if (ImageLoadingUtils.isValidContextForGlide(this)) {
            Glide.with(this).load(Integer.valueOf(R.drawable.bg_quiz)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    parentLayout.setBackground(resource);
                }
            });
        }
    }

    /**
     * Used only when there is no store account. The pager cycles right through the pages every
     * interval and wraps at the ends. The disclaimer bolds the user's email through a span from
     * the email's first index in the formatted message. For example, with the email at index 20
     * and 15 characters long, the span covers 20 to 35.
     */
    private void initImagesAdapter() {
        viewPager.setAdapter(new ImagesAdapter());
        viewPager.setInterval(VIEW_PAGER_SCROLLING_INTERVAL_PER_PAGE);
        viewPager.setDirection(AutoScrollViewPager.Direction.RIGHT);
        viewPager.setCycle(true);
        viewPager.setBorderAnimation(true);
        viewPager.setSlideBorderMode(AutoScrollViewPager.SlideBorderMode.CYCLE);
        viewPager.startAutoScroll();
        pagerIndicator.setViewPager(viewPager);

        String userEmail = PrintOSPreferences.getInstance(this).getUserEmail();
        String createStoreAccountDisclaimerString = getString(R.string.daily_quiz_create_store_account_message, userEmail);
        SpannableString createStoreAccountDisclaimerSpannableString = new SpannableString(createStoreAccountDisclaimerString);

        createStoreAccountDisclaimerSpannableString.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_BOLD)), createStoreAccountDisclaimerString.indexOf(userEmail), createStoreAccountDisclaimerString.indexOf(userEmail) + userEmail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        createStoreAccountDisclaimer.setText(createStoreAccountDisclaimerSpannableString);
    }

    /**
     * Also called again from onPlayQuizClicked after a failed tap, so it must be able to run more
     * than once. setupPlayQuizButton runs once up front with whatever question is already held. It
     * runs again once a question is known, so the button reflects the loaded state.
     */
    private void initView() {
        screenTitleTextView.setText(getString(R.string.coins_and_rewards_screen_title));

        final boolean hasStoreAccount = PrintOSPreferences.getInstance(this).hasStoreAccount();

        screenProgressBar.setVisibility(View.GONE);
        parentLayout.setVisibility(View.VISIBLE);

        initHeaderText(hasStoreAccount);

        initBalanceTextView();
        setupPlayQuizButton();

        if (hasStoreAccount) {
            // The cached question is tried first. Only a null result starts the network fetch
            // behind the loading indicator.
            question = QuizUtils.getInstance(this).getNextQuestion();
            lastAnswerTime = QuizUtils.getInstance(this).getLastPlayedTime();

            if (question == null) {
                showLoading();
                // On success, both fields are replaced and the button is re-evaluated. On error
                // only the indicator is hidden, so the button keeps the state it got before the
                // fetch.
                QuizUtils.getInstance(this).getNextQuestion(new QuizUtils.GetQuestionCallback() {
                    @Override
                    public void onComplete(DailyQuizQuestionsViewModel question, long lastAnswerTime, int lastAnsweredQuestionId) {
                        hideLoading();
                        RewardsAndCoinsActivity.this.question = question;
                        RewardsAndCoinsActivity.this.lastAnswerTime = lastAnswerTime;
                        setupPlayQuizButton();
                    }

                    @Override
                    public void onError(APIException e) {
                        hideLoading();
                    }
                });
            } else {
                setupPlayQuizButton();
            }
        } else {
            initImagesAdapter();
        }

        // Exactly one of the two sections is visible, chosen by the same store-account flag.
        HPUIUtils.setVisibility(!hasStoreAccount, createStoreAccountLayout);
        HPUIUtils.setVisibility(hasStoreAccount, playQuizLayout);
    }

    /**
     * The same title goes into two views, and the second is painted as a stroked outline. The
     * coins amount is formatted into the title only when the user has a store account.
     */
    private void initHeaderText(boolean hasStoreAccount) {
        TextView textView = findViewById(R.id.textViewId);
        TextView textViewWithBorder = findViewById(R.id.textViewShadowId);
        final String text = hasStoreAccount ? getString(R.string.daily_quiz_title, PrintOSPreferences.getInstance().getDailyQuizCoinsAmount()) : getString(R.string.daily_quiz_title_no_store_account);
        textView.setText(text);
        textViewWithBorder.setText(text);
        textViewWithBorder.getPaint().setStrokeWidth(TITLE_STROKE_WIDTH);
        textViewWithBorder.getPaint().setStyle(Paint.Style.STROKE);
    }

    /**
     * Enabled and blue only when canPlayQuiz passes. Otherwise it is gray and disabled. In that
     * case the countdown shows, and starts its refresh chain, only if a question is already held.
     */
    private void setupPlayQuizButton() {
        if (canPlayQuiz()) {
            playQuizButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.play_quiz_blue_button_drawable, null));
            playQuizButton.setEnabled(true);
            nextQuestionTextView.setVisibility(View.INVISIBLE);
        } else {
            playQuizButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.play_quiz_gray_button_drawable, null));
            playQuizButton.setEnabled(false);
            nextQuestionTextView.setVisibility(question == null ? View.INVISIBLE : View.VISIBLE);
            if (question != null) {
                initNextQuestionTextView();
            }
        }
    }

    /**
     * The repository balance is localized and then inserted into the balance format string.
     */
    private void initBalanceTextView() {
        String storeBalanceString = HPLocaleUtils.getLocalizedValue(PBStoreRepository.INSTANCE.storeBalance());
        String text = getString(R.string.daily_quiz_store_balance_beat_coins, storeBalanceString);
        storeBalanceTextView.setText(text);
    }

    /**
     * timeToNextQuestion returns -1 when the last answer time is not before both now and midnight.
     * That sentinel, or an invalid device clock, shows the wrong-date message and schedules no
     * refresh. Otherwise the label is drawn at once, then refreshed every minute while more than
     * an hour remains, or every second after that. For example, 2 hours left gives a 60000 ms
     * delay, and 30 minutes left gives 1000 ms.
     */
    private void initNextQuestionTextView() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        final long timeToNextQuestionInMillis = timeToNextQuestion();
        if (!PermissionsManager.getInstance().isDeviceTimeValid() || timeToNextQuestionInMillis <= -1) {
            nextQuestionTextView.setText(R.string.daily_quiz_wrong_date_time);
        } else {
            updateNextQuestionInLabel(timeToNextQuestionInMillis);
            
            long delay = timeToNextQuestionInMillis > TimeUnit.HOURS.toMillis(1) ? TimeUnit.MINUTES.toMillis(1) : 1000;
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each tick stops once the activity is finishing or destroyed, so no label
                    // update runs on a closed screen.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    final long timeToNextQuestionInMillis = timeToNextQuestion();
                    updateNextQuestionInLabel(timeToNextQuestionInMillis);
                    
                    long delay = timeToNextQuestionInMillis > TimeUnit.HOURS.toMillis(1) ? TimeUnit.MINUTES.toMillis(1) : 1000;
                    // When a second or less remains, the chain stops rescheduling. One second
                    // later the button is re-evaluated so it can become enabled after midnight.
                    if (timeToNextQuestionInMillis <= 1000) {
                        new Handler().postDelayed(() -> {
                            if (!isFinishing() && !isDestroyed()) {
                                setupPlayQuizButton();
                            }
                        }, 1000);
                    } else {
                        // Reposts this same runnable on the same handler, with the delay
                        // recomputed for the remaining time.
                        handler.postDelayed(this, delay);
                    }
                }
            }, delay);
        }
    }

    /**
     * At one hour or more, whole minutes go to the localized time formatter. Under an hour, the
     * label switches to minutes and seconds. For example, 125000 ms gives 125 s, which is 2
     * minutes and 5 seconds. 45000 ms gives 0 minutes, so it shows 45 seconds. Any value from 1000
     * to 1999 ms uses the singular one-second string.
     */
    private void updateNextQuestionInLabel(long timeToNextQuestionInMillis) {
        final long timeToNextQuestionInSeconds = timeToNextQuestionInMillis / 1000;
        final long timeToNextQuestionInMinutes = timeToNextQuestionInSeconds / 60;
        String localizedFormattedTime = HPLocaleUtils.getLocalizedTimeString(this, timeToNextQuestionInMinutes, TimeUnit.MINUTES, false);

        if (timeToNextQuestionInMillis < TimeUnit.HOURS.toMillis(1)) {
            int minutes = (int) timeToNextQuestionInMinutes;
            int seconds = (int) (timeToNextQuestionInSeconds - (minutes * 60));

            if (minutes == 0) {
                localizedFormattedTime = seconds == 1 ? getString(R.string.time_1_second) : getString(R.string.time_x_seconds, seconds);
            } else {
                localizedFormattedTime = getString(R.string.time_minute_second, minutes, seconds);
            }
        }

        nextQuestionTextView.setText(getString(R.string.daily_quiz_next_question, localizedFormattedTime));
    }

    /**
     * Requires both a valid device clock and the quiz helper's own permission to play.
     */
    private boolean canPlayQuiz() {
        return PermissionsManager.getInstance().isDeviceTimeValid() && QuizUtils.getInstance(this).canPlayQuiz();
    }

    /**
     * Returns milliseconds until tomorrow's midnight, but only if the last answer lies before both
     * midnight and now. For example, at 22:00 with a 21:00 last answer it returns 2 hours in
     * milliseconds. A last answer later than now gives -1.
     */
    private long timeToNextQuestion() {
        final Date midnight = HPDateUtils.tomorrowMidnight();
        final long currentTimeInMillis = System.currentTimeMillis();
        if (midnight.getTime() > lastAnswerTime && currentTimeInMillis > lastAnswerTime) {
            return midnight.getTime() - currentTimeInMillis;
        } else {
            return -1;
        }
    }

    private void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Needs both non-empty localized question data and a held question. On success the button is
     * disabled against a second tap, and the question travels under the extra key question_extra.
     * This screen finishes before QuizActivity starts. On failure a toast is shown and initView
     * runs again to reload the state.
     */
    @OnClick(R.id.play_quiz_button)
    void onPlayQuizClicked() {
        final String questionsData = PrintOSPreferences.getInstance().getDailyQuizLocalizedQuestionsData();

        if (!TextUtils.isEmpty(questionsData) && question != null) {
            playQuizButton.setEnabled(false);
            Intent intent = new Intent(RewardsAndCoinsActivity.this, QuizActivity.class);
            intent.putExtra("question_extra", question);
            finish();
            startActivity(intent);
        } else {
            HPUIUtils.displayToast(PrintOSApplication.getAppContext(), getString(R.string.daily_quiz_failed_fetching_questions_message));
            initView();
        }
    }

    /**
     * Logs an analytics event and opens the store's home address through
     * AppUtils.startApplication.
     */
    @OnClick(R.id.store_Balance_layout)
    void onStoreBalanceLabelClicked() {
        Analytics.sendEvent("open printbeat store");
        Uri uri = Uri.parse("http://www.rewards-shop.example/");
        AppUtils.startApplication(this, uri);
    }

    /**
     * Opens the store's account login address. Each gallery page also calls this when tapped.
     */
    @OnClick(R.id.create_store_account_button)
    void onCreateStoreAccountClicked() {
        Uri uri = Uri.parse("https://www.rewards-shop.example/Account/Login");
        AppUtils.startApplication(this, uri);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The image list is read from preferences once, when the adapter is created. The count is one
     * more than the list size, because the last page shows the more-items text instead of an
     * image. For example, 3 images give 4 pages, and position 3 is the text. An empty list gives a
     * single text page.
     */
    private class ImagesAdapter extends PagerAdapter {
        private final List<String> images = PrintOSPreferences.getInstance().getStoreAccountImages();

        @Override
        public int getCount() {
            return images.size() + 1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(RewardsAndCoinsActivity.this).inflate(R.layout.create_store_account_image, container, false);
            ImageView imageView = view.findViewById(R.id.image_store);
            TextView moreTextView = view.findViewById(R.id.text_more_items);

            if (position >= images.size()) {
                imageView.setVisibility(View.GONE);
                moreTextView.setVisibility(View.VISIBLE);
            } else {
                RequestOptions requestOptions = new RequestOptions().fitCenter();
                GlideImageLoader.getInstance().load(images.get(position), requestOptions, imageView, true);
                imageView.setVisibility(View.VISIBLE);
                moreTextView.setVisibility(View.GONE);
            }
            view.setOnClickListener(v -> onCreateStoreAccountClicked());

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, because that view is also the key
            // object returned for the page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the inflated view itself
            // as the page key.
            return view == object;
        }
    }
}
