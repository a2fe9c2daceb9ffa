/*
 * Runs the print-quality quiz screen by reflecting LiveData from IndigoPQQuizViewModel into the
 * views. A new imageUrl value makes loadImage fetch it with Picasso and report the outcome back to
 * the view model. Identify defect opens the defect selection for a result: close ends this
 * activity, play again clears the image and loads new content. The current URL is saved with the
 * instance state and passed to initialize when the activity is recreated. A sticky event opens a
 * dialog explaining why coins can't be redeemed.
 */
package com.hp.printosmobile.presentation.modules.indigopqquiz;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.ActivityIndigoPqQuizBinding;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.indigopqquiz.events.IndigoPQQuizCoinRedemptionDisabledEvent;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The print-quality quiz: shows a random print image (IndigoPQQuizViewModel fetches it) and
 * leads to the defect selection, where the user answers. Opened by MainActivity on
 * StartIndigoPQQuizEvent.
 */
public class IndigoPQQuizActivity extends BaseActivity {

    /**
     * Bundle key for the image URL kept across recreation.
     */
    private static final String ARG_IMAGE_URL = "imageUrl";
    /**
     * Lets onActivityResult tell the defect selection's result from any other.
     */
    private static final int DEFECT_SELECTION_REQUEST_CODE = 1;

    private ActivityIndigoPqQuizBinding binding;
    private IndigoPQQuizViewModel viewModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_indigo_pq_quiz;
    }

    @Override
    protected boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIndigoPqQuizBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar);

        // Scoped to this activity, so the view model and its LiveData outlive a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(IndigoPQQuizViewModel.class);
        observeViewModel();

        binding.identifyDefectButton.setOnClickListener(v -> onIdentifyDefectClicked());
        binding.expandButton.setOnClickListener(v -> onExpandClicked());
        binding.imagePreview.setOnClickListener(v -> onExpandClicked());
        binding.whyButton.setOnClickListener(v -> DialogManager.openDialog(new IndigoPQQuizDialog.Builder()
                .setTitle(R.string.indigo_pq_quiz_why_title)
                .setMsg(R.string.indigo_pq_quiz_why_msg)
                .setButton(R.string.indigo_pq_quiz_ok)
                .build(), this, IndigoPQQuizDialog.class.getSimpleName()));
        // Retry reloads the whole content, not just the image.
        binding.mainErrorLayout.retryButton.setOnClickListener(v -> viewModel.loadContent());

        // Null on a first start; after recreation, the URL saved in onSaveInstanceState.
        viewModel.initialize(savedInstanceState == null ? null : savedInstanceState.getString(ARG_IMAGE_URL));
        Analytics.sendEvent("view screen", "pq quiz screen");
    }

    private void observeViewModel() {
        // A null LiveData value is treated as false.
        viewModel.mainLoading.observe(this, loading ->
                HPUIUtils.setVisibility(loading != null && loading, binding.mainLoadingIndicator));
        viewModel.showContent.observe(this, show ->
                HPUIUtils.setVisibility(show != null && show, binding.mainContainerLayout));
        viewModel.mainErrorMsg.observe(this, msg -> {
            // A null or empty message hides the error layout.
            if (TextUtils.isEmpty(msg)) {
                binding.mainErrorLayout.getRoot().setVisibility(View.GONE);
            } else {
                // Exception and retry flag are read when the message changes, so the view model
                // has to set them before it sets mainErrorMsg, or the error view shows their older
                // values.
                APIException exception = viewModel.exception.getValue();
                Boolean withRetry = viewModel.mainErrorWithRetry.getValue();
                new ErrorView().displayErrorView(binding.mainErrorLayout.getRoot(), msg,
                        exception == null ? null : exception.getKind(), false, true,
                        withRetry != null && withRetry, null);
            }
        });
        viewModel.imageLoading.observe(this, loading ->
                HPUIUtils.setVisibility(loading != null && loading, binding.imageLoadingIndicator));
        // Runs on every new URL, including the null set before play again.
        viewModel.imageUrl.observe(this, this::loadImage);
    }

    private void loadImage(String imageUrl) {
        // A null or empty URL loads nothing, which is the case after play again until new content
        // arrives.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // The view model is told the load started; the callbacks then end it with null on success
        // or an exception on failure.
        viewModel.onImageLoading();
        Picasso.with(this).load(IndigoPQQuizUtils.getImageFullUrl(imageUrl)).into(binding.imagePreview, new Callback() {
            @Override
            public void onSuccess() {
                viewModel.onImageLoaded(null);
            }

            @Override
            public void onError() {
                // Picasso's callback carries no error detail, so the failure is reported with the
                // UNEXPECTED kind.
                viewModel.onImageLoaded(APIException.create(APIException.Kind.UNEXPECTED));
            }
        });
    }

    private void onExpandClicked() {
        // Passes the current URL, which may be null when no image has loaded yet.
        IndigoPQQuizImageInspectorActivity.startActivity(this, viewModel.imageUrl.getValue(), null);
    }

    private void onIdentifyDefectClicked() {
        String imageUrl = viewModel.imageUrl.getValue();
        // Without an image there is nothing to answer about, so the tap does nothing.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        Analytics.sendEvent("pq identify defect");
        startActivityForResult(IndigoPQQuizDefectSelectionActivity.createIntent(this, imageUrl,
                viewModel.isBeatcoinsEnabled()), DEFECT_SELECTION_REQUEST_CODE);
    }

    /**
     * The defect selection ends with close (the quiz ends) or play again (a new image).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored.
        if (requestCode != DEFECT_SELECTION_REQUEST_CODE) {
            return;
        }
        if (resultCode == IndigoPQQuizDefectSelectionActivity.RESULT_CLOSE) {
            finish();
        } else if (resultCode == IndigoPQQuizDefectSelectionActivity.RESULT_PLAY_AGAIN) {
            // Cleared first so identify and the image view don't act on the finished image while
            // loadContent fetches the next one.
            viewModel.imageUrl.setValue(null);
            viewModel.loadContent();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCoinRedemptionDisabled(IndigoPQQuizCoinRedemptionDisabledEvent event) {
        // Removed from the bus before the dialog opens so the sticky event isn't delivered again,
        // for instance after recreation.
        IEventBusHandler.removeStickyEvent(event);
        // The time zone reason picks its own message; any other reason gets the attempts message.
        DialogManager.openDialog(new IndigoPQQuizDialog.Builder()
                .setTitle(R.string.indigo_pq_quiz_no_coins_title)
                .setMsg(event.getReason() == IndigoPQQuizCoinRedemptionDisabledEvent.Reason.INVALID_TIME_ZONE
                        ? R.string.indigo_pq_quiz_no_coins_time_msg : R.string.indigo_pq_quiz_no_coins_attempts_msg)
                .setButton(R.string.indigo_pq_quiz_ok)
                .build(), this, IndigoPQQuizDialog.class.getSimpleName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated activity keeps showing the same image rather than fetching another.
        outState.putString(ARG_IMAGE_URL, viewModel.imageUrl.getValue());
    }
}
