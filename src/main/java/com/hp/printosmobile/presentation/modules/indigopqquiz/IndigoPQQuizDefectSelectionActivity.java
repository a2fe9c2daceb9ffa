/*
 * Shows a fixed list of defect names from a string array and sends the tapped one as a single-vote
 * answer for the image URL to the quiz service; on success the list marks that defect and shows
 * each defect's share of the votes returned. While a request runs, the visible loading indicator
 * acts as the in-flight flag for both the tap guard and onSaveInstanceState. A recreated screen is
 * rebuilt from the saved defect and votes. When coins are enabled, a successful answer shows the
 * reward, collects it through the store view model and then increments the rewarded-play count in
 * remote preferences.
 */
package com.hp.printosmobile.presentation.modules.indigopqquiz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.UserRemotePreferencesManager;
import com.hp.printosmobile.data.remote.models.IndigoPQQuizVotesModel;
import com.hp.printosmobile.databinding.ActivityIndigoPqQuizDefectItemBinding;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.Collections;
import java.util.Map;

import retrofit2.Response;
import rx.CompletableSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The quiz's answer: the user picks the defect seen in the image; the answer is sent and the
 * list then shows how all players voted. A rewarded play collects its coins into the store balance
 * and counts towards the daily limit kept in the user's remote preferences. Ends with close (the quiz ends) or play again (a new image), as the
 * result to IndigoPQQuizActivity.
 */
public class IndigoPQQuizDefectSelectionActivity extends BaseActivity {

    private static final String TAG = IndigoPQQuizDefectSelectionActivity.class.getSimpleName();

    /**
     * Result codes start at RESULT_FIRST_USER so they cannot clash with RESULT_OK or
     * RESULT_CANCELED; leaving by back keeps the activity's default result instead.
     */
    static final int RESULT_CLOSE = RESULT_FIRST_USER;
    static final int RESULT_PLAY_AGAIN = RESULT_FIRST_USER + 1;

    private static final String ARG_IMAGE_URL = "imageUrl";
    private static final String ARG_BEAT_COINS_ENABLED = "beatCoinsEnabled";
    /**
     * Keys under which onSaveInstanceState keeps the answered defect and the votes for onCreate to
     * restore.
     */
    private static final String STATE_ANSWERED_DEFECT = "answeredDefect";
    private static final String STATE_VOTES = "votes";

    @BindColor(R.color.w_color) int white;

    @BindView(R.id.toolbar) ViewGroup toolbar;
    @BindView(R.id.back_button) TextView backButton;
    @BindView(R.id.close_button) TextView closeButton;
    @BindView(R.id.beat_coin_slider) ViewGroup beatCoinSlider;
    @BindView(R.id.beat_coin_label) TextView beatCoinLabel;
    @BindView(R.id.header_section) ViewGroup headerSection;
    @BindView(R.id.thanks_for_playing_header) View thanksForPlayingHeader;
    @BindView(R.id.header_title) View headerTitle;
    @BindView(R.id.defect_list) RecyclerView defectList;
    @BindView(R.id.loading_indicator) View loadingIndicator;
    @BindView(R.id.footer_section) ViewGroup footerSection;
    @BindView(R.id.preview_image_button) View previewImageButton;
    @BindView(R.id.play_again_button) View playAgainButton;

    private String imageUrl;
    private boolean beatCoinsEnabled;
    private DefectsAdapter adapter;
    private Subscription subscription;
    /**
     * Defect of the request being sent; the adapter only records a defect after success, so this
     * is what gets saved while the request is still running.
     */
    private String sentDefect;

    /**
     * Builds the launch intent; the coin flag defaults to false in onCreate when the extra is
     * missing.
     */
    static Intent createIntent(Context context, String imageUrl, boolean beatCoinsEnabled) {
        Intent intent = new Intent(context, IndigoPQQuizDefectSelectionActivity.class);
        intent.putExtra(ARG_IMAGE_URL, imageUrl);
        intent.putExtra(ARG_BEAT_COINS_ENABLED, beatCoinsEnabled);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_indigo_pq_quiz_defect_selection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrl = getIntent().getStringExtra(ARG_IMAGE_URL);
        beatCoinsEnabled = getIntent().getBooleanExtra(ARG_BEAT_COINS_ENABLED, false);

        adapter = new DefectsAdapter(getResources().getStringArray(R.array.indigo_pq_quiz_defects));
        defectList.setLayoutManager(new LinearLayoutManager(this));
        defectList.setAdapter(adapter);

        // Starts in question mode: title and back shown, while everything that belongs to the
        // answered state and the loader is hidden.
        HPUIUtils.setVisibility(false, thanksForPlayingHeader, footerSection, beatCoinSlider, loadingIndicator, closeButton);
        HPUIUtils.setVisibility(true, headerTitle, backButton);
        // A recreated screen shows the answer given before and takes no other; an answer still on
        // its way then had its request dropped with the old screen, so it shows without votes.
        String answeredDefect = savedInstanceState == null ? null : savedInstanceState.getString(STATE_ANSWERED_DEFECT);
        if (answeredDefect != null) {
            HPUIUtils.setVisibility(false, headerTitle, backButton);
            HPUIUtils.setVisibility(true, thanksForPlayingHeader, footerSection, closeButton);
            // Setting selectedDefect here also makes onDefectSelected ignore further taps, so the
            // restored screen stays answered; votes may be null and then no percentages are drawn.
            adapter.showVotes(answeredDefect, (IndigoPQQuizVotesModel) savedInstanceState.getSerializable(STATE_VOTES));
        }
        Analytics.sendEvent("view screen", "pq defect selection screen");
    }

    private void onDefectSelected(String defect) {
        // Only one answer per screen: taps are dropped once an answer is shown or while one is on
        // its way.
        if (adapter.selectedDefect != null || loadingIndicator.getVisibility() == View.VISIBLE) {
            return;
        }
        IndigoPQQuizVotesModel answer = new IndigoPQQuizVotesModel();
        answer.setImageName(imageUrl);
        // The answer carries one vote; choosing defect D sends answers {D: 1} with answersCount 1.
        answer.setAnswers(Collections.singletonMap(defect, 1));
        answer.setAnswersCount(1);

        // The loader must become visible before subscribing, since the guard above and
        // onSaveInstanceState both read it to know a request is pending.
        HPUIUtils.setVisibility(true, loadingIndicator);
        sentDefect = defect;
        // Kept so onDestroy can unsubscribe and no callback reaches a destroyed screen.
        subscription = PrintOSApplication.getApiServicesProvider().getIndigoPrintQualityQuizServices()
                .submitAnswer(answer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<IndigoPQQuizVotesModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that are not APIException become UNEXPECTED, so onAnswerFailed
                        // always gets an APIException.
                        onAnswerFailed(e instanceof APIException ? (APIException) e
                                : APIException.create(APIException.Kind.UNEXPECTED));
                    }

                    @Override
                    public void onNext(Response<IndigoPQQuizVotesModel> response) {
                        // A success code with an empty body also counts as a failure; otherwise
                        // the failure kind comes from the HTTP status code.
                        if (response.isSuccessful() && response.body() != null) {
                            onAnswerSent(defect, response.body());
                        } else {
                            onAnswerFailed(APIException.create(APIException.Kind.from(response.code())));
                        }
                    }
                });
    }

    /**
     * Switches to the answered layout and hands the server's tallies to the adapter, which also
     * sets selectedDefect and so blocks further answers.
     */
    private void onAnswerSent(String defect, IndigoPQQuizVotesModel votes) {
        Analytics.sendEvent("pq answer sent", defect);
        HPUIUtils.setVisibility(false, loadingIndicator, headerTitle, backButton);
        HPUIUtils.setVisibility(true, thanksForPlayingHeader, footerSection, closeButton);
        adapter.showVotes(defect, votes);

        if (beatCoinsEnabled) {
            // The reward amount comes from local preferences, not from the answer response.
            int reward = PrintOSPreferences.getInstance().getIndigoPQTestBeatcoinReward();
            beatCoinLabel.setText(getString(R.string.indigo_pq_quiz_coins_earned, HPLocaleUtils.getLocalizedValue(reward)));
            HPUIUtils.setVisibility(true, beatCoinSlider);
            // The coins go to the user's store balance, which is loaded again once they are in.
            new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(PBStoreViewModel.class)
                    .collectCoins(reward, PBStoreViewModel.CollectCoinsSource.INDIGO_PRINT_QUALITY_QUIZ);
            // Runs only for rewarded plays; its failures are just logged, so the screen still
            // shows the coins earned.
            countRewardedPlay();
        }
    }

    /**
     * Hiding the loader reopens the guard in onDefectSelected, and selectedDefect is still null,
     * so the user can pick again.
     */
    private void onAnswerFailed(APIException exception) {
        HPUIUtils.setVisibility(false, loadingIndicator);
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, exception));
    }

    /**
     * Adds this play to today's rewarded attempts in the user's remote preferences.
     */
    private void countRewardedPlay() {
        // Read-modify-write: the current remote preferences are fetched, passed through
        // IndigoPQQuizUtils.incrementAttempts, and the result is written back; a failure at either
        // step is only logged.
        UserRemotePreferencesManager manager = UserRemotePreferencesManager.getInstance();
        manager.getPreferences(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(preferences -> manager.putPreferences(this, IndigoPQQuizUtils.incrementAttempts(preferences),
                        new CompletableSubscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                HPLogger.e(TAG, "failed to count the rewarded play: " + e);
                            }

                            @Override
                            public void onSubscribe(Subscription d) {
                            }
                        }),
                        e -> HPLogger.e(TAG, "failed to read the rewarded plays: " + e));
    }

    /**
     * Goes through onBackPressed without setting a result, so the caller gets neither close nor
     * play again.
     */
    @OnClick(R.id.back_button)
    public void onBackButtonClicked() {
        onBackPressed();
    }

    @OnClick(R.id.close_button)
    public void onCloseButtonClicked() {
        setResult(RESULT_CLOSE);
        finish();
    }

    @OnClick(R.id.preview_image_button)
    public void onPreviewImageButton() {
        IndigoPQQuizImageInspectorActivity.startActivity(this, imageUrl, null);
    }

    @OnClick(R.id.play_again_button)
    public void onPlayAgainClicked() {
        Analytics.sendEvent("pq play again");
        setResult(RESULT_PLAY_AGAIN);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // While loading, selectedDefect is still null, so the in-flight defect is saved instead
        // and votes are saved as null; e.g. rotating during the request restores the answered
        // layout with no percentages.
        outState.putString(STATE_ANSWERED_DEFECT, loadingIndicator.getVisibility() == View.VISIBLE ? sentDefect : adapter.selectedDefect);
        outState.putSerializable(STATE_VOTES, adapter.votes);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending answer request so onAnswerSent or onAnswerFailed cannot run after the
        // screen is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * One row per defect name; votes and selectedDefect stay null until showVotes, and the
     * activity reads both to guard taps and save state.
     */
    private class DefectsAdapter extends RecyclerView.Adapter<DefectsAdapter.DefectViewHolder> {

        private final String[] defects;
        private IndigoPQQuizVotesModel votes;
        private String selectedDefect;

        DefectsAdapter(String[] defects) {
            this.defects = defects;
        }

        void showVotes(String selectedDefect, IndigoPQQuizVotesModel votes) {
            this.selectedDefect = selectedDefect;
            this.votes = votes;
            // Every row is rebound, since both the selection mark and the percentages may change
            // on each.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public DefectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DefectViewHolder(ActivityIndigoPqQuizDefectItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DefectViewHolder holder, int position) {
            String defect = defects[position];
            holder.binding.defectName.setText(defect);
            // Each row gets a click listener even after answering; onDefectSelected itself filters
            // repeated or concurrent answers.
            holder.binding.defectItem.setOnClickListener(v -> onDefectSelected(defect));
            holder.binding.defectItem.setSelected(defect.equals(selectedDefect));
            if (votes == null) {
                holder.binding.votePercentage.setVisibility(View.GONE);
                return;
            }
            Map<String, Integer> answers = votes.getAnswers();
            Integer count = answers == null ? null : answers.get(defect);
            // Share of all votes, rounded: 3 votes out of answersCount 8 give 300/8 = 37.5, which
            // rounds to 38; a zero or negative total or a missing entry shows 0 instead of
            // dividing.
            int percentage = votes.getAnswersCount() <= 0 || count == null ? 0
                    : Math.round(count * 100f / votes.getAnswersCount());
            holder.binding.votePercentage.setText(getString(R.string.indigo_pq_quiz_vote_percentage, percentage));
            holder.binding.votePercentage.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return defects.length;
        }

        class DefectViewHolder extends RecyclerView.ViewHolder {
            final ActivityIndigoPqQuizDefectItemBinding binding;

            DefectViewHolder(ActivityIndigoPqQuizDefectItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
