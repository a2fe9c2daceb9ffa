/*
 * Draws one advice as a card with a title, HTML content and like, hide and share buttons, and
 * turns those taps into factory updates or a screenshot share. bindAdvice must run before the
 * buttons do anything, because it supplies the view model and the callback. View-only mode hides
 * all three buttons, and like and hide also need the update permission. Sharing takes two steps.
 * share locks the button and, after a short delay, asks the callback, which checks permission and
 * calls performSharing. performSharing takes the screenshot with the buttons hidden and hands the
 * stored file back to the callback.
 */
package com.hp.printosmobile.presentation.modules.personaladvisor;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.insights.events.PersonalAdvisorCardViewRemoveEvent;
import com.hp.printosmobile.presentation.modules.personaladvisor.presenter.PersonalAdvisorFactory;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPStringUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

public class PersonalAdvisorCardView extends LinearLayout implements SharableObject {

    private String TAG = "PersonalAdvisorCardView";

    private static final String ADVICE_SCREEN_SHOT_FILE_NAME = "advice_screenshot";
    /**
     * Delay before asking the callback to share; it is also how long the hide button stays
     * disabled after a tap.
     */
    private static final long CAPTURE_SCREENSHOT_DELAY_MILLI_SECONDS = 200;

    @BindView(R.id.advice_title_text_view) TextView titleTextView;
    @BindView(R.id.personal_advisor_description) TextView personalAdvisorDescription;
    @BindView(R.id.share_button) View shareButton;
    @BindView(R.id.like_button) ImageView likeButton;
    @BindView(R.id.hide_button) View hideButton;

    private AdviceViewModel viewModel;
    private PersonalAdvisorCardViewCallback callback;
    private boolean isViewOnly;

    public PersonalAdvisorCardView(Context context) {
        super(context);
        init();
    }

    public PersonalAdvisorCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PersonalAdvisorCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PersonalAdvisorCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor inflates the card layout into this view and binds the fields, so the views
     * exist before bindAdvice runs.
     */
    private void init() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_personal_advisor, this));
    }

    /**
     * A null view model returns early and leaves the card's previous advice and callback in place.
     * Titles have each space-separated word capitalized.
     */
    public void bindAdvice(AdviceViewModel adviceViewModel, boolean isViewOnly, PersonalAdvisorCardViewCallback callback) {
        if (adviceViewModel == null)
            return;

        this.viewModel = adviceViewModel;
        this.isViewOnly = isViewOnly;
        this.callback = callback;
        titleTextView.setText(HPStringUtils.capitalizeWords(viewModel.getTitle(), " "));
        setAdviceContentText(viewModel, personalAdvisorDescription);
        HPUIUtils.setVisibility(!isViewOnly && PermissionsManager.getInstance().hasPermission(PermissionsManager.Permission.UPDATE), likeButton, hideButton);
        HPUIUtils.setVisibility(!isViewOnly, shareButton);
        // A null like state is shown as not liked.
        setLiked(adviceViewModel.getLiked() != null ? adviceViewModel.getLiked() : false);
    }

    private void setAdviceContentText(AdviceViewModel adviceViewModel, TextView detailsTextview) {
        // Content is parsed as HTML in legacy mode.
        detailsTextview.setText(Html.fromHtml(adviceViewModel.getContent(), Html.FROM_HTML_MODE_LEGACY));
    }

    private void setLiked(boolean liked) {
        likeButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), liked ? R.drawable.like_selected : R.drawable.like, null));
    }

    @OnClick(R.id.hide_button)
    public void onHideButtonClicked() {
        hideButton.setEnabled(false);
        new Handler().postDelayed(() -> hideButton.setEnabled(true), CAPTURE_SCREENSHOT_DELAY_MILLI_SECONDS);
        HPLogger.d(TAG, "onSuppress Clicked adviceID: " + (viewModel == null ? "null " : viewModel.getAdviseId()));
        if (viewModel != null)
            removeAdvice(this);
    }

    private void removeAdvice(PersonalAdvisorCardView personalAdvisorCardView) {
        PersonalAdvisorFactory.getInstance().suppressAdvice(viewModel);
        new PersonalAdvisorCardViewRemoveEvent(this).selfPost();
    }

    @OnClick(R.id.like_button)
    public void onLikeClicked() {
        if (viewModel != null) {
            // an unset like state counts as not liked
            boolean currValue = viewModel.getLiked() != null && viewModel.getLiked();
            HPLogger.d(TAG, "onShare Clicked adviceID: " + viewModel.getAdviseId());
            // The new state goes to the factory, and the icon flips at once rather than waiting
            // for a reply.
            PersonalAdvisorFactory.getInstance().likeAdvice(viewModel, !currValue);
            setLiked(!currValue);
        }
    }

    @OnClick(R.id.share_button)
    public void share() {
        HPLogger.d(TAG, "onShare Clicked");
        if (callback != null) {
            // The share button stays locked until performSharing has run.
            lockShareButton(true);
            new Handler().postDelayed(() -> {
                if (callback != null) {
                    callback.onShareClicked(this);
                }
            }, CAPTURE_SCREENSHOT_DELAY_MILLI_SECONDS);
        }
    }

    /**
     * The buttons are hidden only while the bitmap is taken, so they stay out of the image, and
     * are then restored by the same rules as bindAdvice. A missing view model gives an empty
     * serial number. The share button is unlocked in both branches, so a failed screenshot does
     * not leave it disabled.
     */
    public void performSharing() {
        String deviceSerialNumber = viewModel != null ? viewModel.getDeviceSerialNumber() : "";
        HPUIUtils.setVisibility(false, shareButton, likeButton, hideButton);
        Bitmap screenshot = FileUtils.getScreenShot(this);
        HPUIUtils.setVisibility(!isViewOnly && PermissionsManager.getInstance().hasPermission(PermissionsManager.Permission.UPDATE), likeButton, hideButton);
        HPUIUtils.setVisibility(!isViewOnly, shareButton);
        if (screenshot != null && callback != null) {
            final Uri fileUri = FileUtils.store(getContext(), screenshot, ADVICE_SCREEN_SHOT_FILE_NAME);
            callback.onScreenshotCreated(Panel.PERSONAL_ADVISOR, fileUri, deviceSerialNumber, this);
            lockShareButton(false);
        } else {
            lockShareButton(false);
        }
    }

    /**
     * true disables the share button and makes it unclickable; false enables it again.
     */
    public void lockShareButton(boolean value) {
        shareButton.setEnabled(!value);
        shareButton.setClickable(!value);
    }

    @Override
    public String getShareAction() {
        // Action name that the activity's shareImage sends with the share analytics event.
        return "Advice";
    }

    /**
     * Implemented by the activity's adapter. The first call starts the permission check, and the
     * second receives the stored screenshot to share.
     */
    public interface PersonalAdvisorCardViewCallback {

        void onShareClicked(PersonalAdvisorCardView personalAdvisorCardView);

        void onScreenshotCreated(Panel panel, Uri fileUri, String deviceSerialNumber, SharableObject sharableObject);
    }
}
