/*
 * Shared flow of the support forms. onCreate sets the toolbar title, hides the progress bar, runs
 * the subclass's init, and then loads the profile when fetchUserData asks for it. A send tap
 * validates through isFormFilled, locks the form, shows progress and calls sendRequest. After
 * that, the subclass must undo the loading state and lock itself on failure. An image attachment
 * works in two steps: onAttachImageClicked stores the view's callback and opens the gallery
 * picker, and onActivityResult hands the picked Uri to that callback.
 */
package com.hp.printosmobile.presentation.modules.contacthp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.contacthp.shared.AttachImageView;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ImageFetchListener;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the forms sent to support (a question, a new support case): toolbar title, the send
 * button (which validates the form, locks it and sends it), the progress indicator, image
 * attachments picked from the gallery, and the user's profile when the form needs it.
 */
public abstract class ContactHPBaseActivity extends BaseActivity implements AttachImageView.AttachImageClickListener {

    public static final String TAG = ContactHPBaseActivity.class.getSimpleName();
    /**
     * Matches the picker's result in onActivityResult.
     */
    private static final int PICK_IMAGE_REQUEST_CODE = 3001;
    /**
     * Largest width and height, in pixels, the picker returns.
     */
    private static final int IMAGE_REQUESTED_SIZE = 1000;

    /**
     * Used as the view whose window the soft keyboard is hidden from.
     */
    @BindView(R.id.case_layout)
    protected View caseLayout;
    @BindView(R.id.progress_arc)
    protected ProgressBar progressArc;
    @BindView(R.id.send_button)
    protected View sendButton;

    /**
     * Callback from the latest add tap; a later tap replaces it, so only one pick is delivered at
     * a time.
     */
    private ImageFetchListener imageFetchListener;
    /**
     * Holds the profile request so onDestroy can cancel it.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Fills the form; the views are bound when it runs.
     */
    protected abstract void init();

    public abstract int getTitleResourceID();

    public abstract boolean isFormFilled();

    public abstract void sendRequest();

    public abstract void setFormEnable(boolean isEnable);

    /**
     * True when the form needs the user's profile (onUserRetrieved then receives it).
     */
    public abstract boolean fetchUserData();

    public abstract void onUserUpdated();

    /**
     * Called before onUserRetrieved on both the success and the error path.
     */
    public abstract void setHasPhone(boolean hasPhone);

    public abstract void onUserRetrieved(UserData.User user, APIException exception);

    public abstract void onCountriesRetrieved(HashMap<String, String> countries, APIException exception);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only when the layout has both a toolbar and a title view.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setupToolbar(toolbar);
            TextView title = findViewById(R.id.toolbar_display_title);
            if (title != null) {
                title.setText(getTitleResourceID());
            }
        }
        // The progress bar stays hidden until a send starts.
        setLoading(false);
        // init runs before the profile load, so the subclass's views exist before the load starts.
        init();
        if (fetchUserData()) {
            loadUser();
        }
    }

    private void loadUser() {
        subscriptions.add(PrintOSApplication.getApiServicesProvider().getUserDataService().getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<retrofit2.Response<UserData.User>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        setHasPhone(false);
                        onUserRetrieved(null, e instanceof APIException ? (APIException) e : APIException.create(APIException.Kind.UNEXPECTED));
                    }

                    @Override
                    public void onNext(retrofit2.Response<UserData.User> response) {
                        // An unsuccessful HTTP response is treated like a failure: the user is
                        // null and an UNEXPECTED error is reported.
                        UserData.User user = response != null && response.isSuccessful() ? response.body() : null;
                        // The phone option is offered only for a non-empty primary phone number.
                        setHasPhone(user != null && !TextUtils.isEmpty(user.getPrimaryPhone()));
                        onUserRetrieved(user, user == null ? APIException.create(APIException.Kind.UNEXPECTED) : null);
                    }
                }));
    }

    @OnClick(R.id.send_button)
    public void onSendClicked() {
        // When the form is incomplete, isFormFilled has already shown the warning, and nothing is
        // locked.
        if (isFormFilled()) {
            // Locking the form and the send button keeps a second tap from sending the request
            // again while this one runs.
            setEnabled(false);
            setLoading(true);
            sendRequest();
        }
    }

    protected void setLoading(boolean isLoading) {
        HPUIUtils.setVisibility(isLoading, progressArc);
    }

    /**
     * Locks or unlocks the form and the send button.
     */
    protected void setEnabled(boolean isEnabled) {
        setFormEnable(isEnabled);
        sendButton.setEnabled(isEnabled);
    }

    /**
     * False, with the message as a toast, when the text is empty.
     */
    protected boolean displayWarningMessage(String text, int warningMessageResId) {
        // Trimming makes whitespace-only text fail too; for example, "   " trims to "" and shows
        // the warning.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            HPUIUtils.displayToast(this, getString(warningMessageResId));
            return false;
        }
        return true;
    }

    protected void hideSoftKeyboard() {
        HPUIUtils.hideSoftKeyboard(this, caseLayout);
    }

    @Override
    public void onAttachImageClicked(ImageFetchListener imageFetchListener) {
        // Replaces any callback left over from an earlier tap.
        this.imageFetchListener = imageFetchListener;
        hideSoftKeyboard();
        // Only the gallery is offered, and the result is capped at 1000 by 1000 pixels.
        ImagePicker.Companion.with(this).provider(ImageProvider.GALLERY)
                .maxResultSize(IMAGE_REQUESTED_SIZE, IMAGE_REQUESTED_SIZE).start(PICK_IMAGE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes, results without a Uri and a missing callback are
        // all ignored.
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null && imageFetchListener != null) {
            imageFetchListener.onImageFetched(data.getData());
        }
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
