/*
 * Pop-up with the advices of one press, taken from the shared factory by serial number and paged
 * with a dot indicator. The serial number and view-only flag travel in the fragment arguments and
 * are read in onCreateView before the adapter is built. While the view exists, the dialog observes
 * the factory: each change reloads this press's advices, and the dialog closes once none are left
 * shown. The like icon follows the advice on the current page. Sharing hands a screenshot to the
 * activity.
 */
package com.hp.printosmobile.presentation.modules.personaladvisor;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.personaladvisor.presenter.PersonalAdvisorFactory;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.HPViewPager;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * The advices of one press in a pop-up: page through them, like, hide or share one, or go to the
 * personal advisor screen of the press.
 */
public class PersonalAdvisorDialog extends DialogFragment implements SharableObject,
        PersonalAdvisorAdapter.PersonalAdviseCallback, PersonalAdvisorFactory.PersonalAdvisorObserver {

    public static final String TAG = PersonalAdvisorDialog.class.getSimpleName();
    /**
     * Argument keys are prefixed with the class name.
     */
    private static final String ARG_SERIAL_NUMBER = TAG + "_SERIAL_NUMBER";
    private static final String ARG_IS_VIEW_ONLY = TAG + "_IS_VIEW_ONLY";
    private static final String ADVICE_SCREEN_SHOT_FILE_NAME = "advice_screenshot";

    /**
     * What the dialog asks of the screen that opened it.
     */
    public interface PersonalAdvisorDialogCallback {
        /**
         * The hosting activity must implement this for sharing to work; otherwise performSharing
         * does nothing.
         */
        void onScreenshotCreated(Panel panel, Uri imageUri, String textContent, SharableObject obj);
    }

    @BindView(R.id.image_advice_icon)
    ImageView iconImageView;
    @BindView(R.id.text_advice_title)
    TextView titleTextView;
    @BindView(R.id.advise_pager)
    HPViewPager advisesPager;
    @BindView(R.id.advice_pager_indicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.button_view_all)
    View viewAllButton;
    @BindView(R.id.dialog_layout)
    View dialogLayout;
    @BindView(R.id.advice_title_view)
    View adviceTitleView;
    @BindView(R.id.like_button)
    ImageView likeButton;
    @BindView(R.id.share_button)
    ImageView shareButton;
    @BindView(R.id.screen_shot_layout)
    View screenShotView;
    @BindView(R.id.close_button)
    View closeButton;

    private String deviceSerialNumber;
    private boolean isViewOnly;
    private PersonalAdvisorAdapter adapter;
    private Unbinder unbinder;

    public static PersonalAdvisorDialog getInstance(String deviceSerialNumber, boolean isViewOnly) {
        PersonalAdvisorDialog dialog = new PersonalAdvisorDialog();
        Bundle args = new Bundle();
        args.putString(ARG_SERIAL_NUMBER, deviceSerialNumber);
        args.putBoolean(ARG_IS_VIEW_ONLY, isViewOnly);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_personal_advisor, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fields keep their defaults (null serial, not view-only) when there are no arguments;
        // a null serial makes getAdvices empty.
        if (getArguments() != null) {
            deviceSerialNumber = getArguments().getString(ARG_SERIAL_NUMBER);
            isViewOnly = getArguments().getBoolean(ARG_IS_VIEW_ONLY);
        }
        // The device name is hidden because every page belongs to the same press.
        adapter = new PersonalAdvisorAdapter(getContext(), getAdvices(), this, false);
        advisesPager.setAdapter(adapter);
        circlePageIndicator.setViewPager(advisesPager);
        // Keeps the like icon in step with the page being shown.
        advisesPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateLikeButton();
            }
        });
        // View-only mode hides like and share.
        HPUIUtils.setVisibility(!isViewOnly, likeButton, shareButton);
        titleTextView.setText(R.string.personal_advisor_panel_title);
        updateLikeButton();
        // Added last because, once advices are loaded, addObserver calls
        // updatePersonalAdvisorObserver at once. That call needs the adapter and the bound views,
        // and it may close the dialog right away if no advice is shown.
        PersonalAdvisorFactory.getInstance().addObserver(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removed before unbinding so a later notification can't reach views that are gone.
        PersonalAdvisorFactory.getInstance().removeObserver(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    private PersonalAdvisorViewModel getAdvices() {
        // Builds a new model on each call; its advice objects are the factory's own, so likes and
        // hiding made elsewhere show here.
        return PersonalAdvisorFactory.getInstance().getDeviceAdvices(deviceSerialNumber);
    }

    private AdviceViewModel getCurrentAdvice() {
        // Null before the adapter exists or when the pager has no page.
        return adapter == null ? null : adapter.getAdvice(advisesPager.getCurrentItem());
    }

    private void updateLikeButton() {
        AdviceViewModel advice = getCurrentAdvice();
        // A null liked value counts as not liked.
        boolean liked = advice != null && advice.getLiked() != null && advice.getLiked();
        likeButton.setImageResource(liked ? R.drawable.like_selected : R.drawable.like);
    }

    void goToPersonalAdvisor() {
        // requireContext throws if the dialog is no longer attached.
        PersonalAdvisorActivity.startPersonalAdvisorActivity(requireContext(), deviceSerialNumber, isViewOnly);
        dismissAllowingStateLoss();
    }

    void onLikeClicked() {
        onLikeClicked(getCurrentAdvice());
    }

    void onSuppressClicked() {
        onSuppressClicked(getCurrentAdvice());
    }

    void share() {
        performSharing();
    }

    void close() {
        dismissAllowingStateLoss();
    }

    /**
     * Shares a picture of the shown advice, without the dialog's buttons.
     */
    public void performSharing() {
        // Nothing happens without a callback activity or a bound screenshot view.
        if (!(getActivity() instanceof PersonalAdvisorDialogCallback) || screenShotView == null) {
            return;
        }
        Bitmap screenshot = FileUtils.getScreenShot(screenShotView);
        if (screenshot != null) {
            // The press serial number goes out as the text content with the image.
            Uri uri = FileUtils.store(getContext(), screenshot, ADVICE_SCREEN_SHOT_FILE_NAME);
            ((PersonalAdvisorDialogCallback) getActivity()).onScreenshotCreated(Panel.PERSONAL_ADVISOR, uri, deviceSerialNumber, this);
        }
    }

    @Override
    public void onSuppressClicked(AdviceViewModel adviceViewModel) {
        if (adviceViewModel != null) {
            // The factory then notifies its observers, and this dialog rebuilds its pages or
            // closes.
            PersonalAdvisorFactory.getInstance().suppressAdvice(adviceViewModel);
        }
    }

    @Override
    public void onLikeClicked(AdviceViewModel adviceViewModel) {
        if (adviceViewModel != null) {
            // Toggles the like. The factory sets it on the advice before returning, so the icon
            // can be updated at once.
            boolean liked = adviceViewModel.getLiked() != null && adviceViewModel.getLiked();
            PersonalAdvisorFactory.getInstance().likeAdvice(adviceViewModel, !liked);
            updateLikeButton();
        }
    }

    @Override
    public void onReadMoreClicked(View view) {
        // Lets the pager measure the page whose content just expanded or collapsed.
        advisesPager.measureCurrentView(view);
    }

    @Override
    public void updatePersonalAdvisorObserver() {
        // Ignored until onCreateView has built the adapter.
        if (adapter == null) {
            return;
        }
        PersonalAdvisorViewModel advices = getAdvices();
        // Closes once the last advice of this press is hidden.
        if (advices.getUnsuppressedAdvices().isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }
        adapter.setViewModel(advices);
        adapter.notifyDataSetChanged();
        updateLikeButton();
    }

    @Override
    public void notifyPersonalAdvisorRemoval(int position) {
    }

    @Override
    public void onPersonalAdvisorError(APIException e, String tag) {
    }

    @Override
    public String getShareAction() {
        // Label of the share action for this object.
        return "Advice";
    }
}
