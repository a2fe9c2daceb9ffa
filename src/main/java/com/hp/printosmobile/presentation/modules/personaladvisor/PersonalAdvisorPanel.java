/*
 * Shows the user's personal advices as pages of a view pager inside a panel, with header buttons
 * that like, hide or share the advice on the current page. bindViews must run before
 * updateViewModel, because the pager, the indicator and the header buttons are bound there. Data
 * arrives through updateViewModel, either from the host or from PersonalAdvisorFactory's observer
 * callback, which re-reads the filtered advices. Actions on an advice go back to the factory
 * singleton. currentAdviceIndex and wasPagerScrolled are shared by several page and layout
 * listeners. The pager height is only fitted to the screen when a PersonalAdvicePanelCallback is
 * set.
 */
package com.hp.printosmobile.presentation.modules.personaladvisor;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.personaladvisor.presenter.PersonalAdvisorFactory;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PanelShareCallbacks;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.widgets.CustomSlidingAnimation;
import com.hp.printosmobilelib.ui.widgets.HPViewPager;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;
import com.viewpagerindicator.CirclePageIndicator;

public class PersonalAdvisorPanel extends PrintOSPanelView<PersonalAdvisorViewModel> implements SharableObject,
        PersonalAdvisorAdapter.PersonalAdviseCallback,
        View.OnClickListener, PersonalAdvisorFactory.PersonalAdvisorObserver {
    public static final String TAG = PersonalAdvisorPanel.class.getName();

    private static final long CAPTURE_SCREENSHOT_DELAY_MILLI_SECONDS = 200;
    private static final String ADVICE_SCREEN_SHOT_FILE_NAME = "advice_screenshot";
    /**
     * Index of the advice page last known to be current; -1 until a page is selected or the first
     * layout runs, and clamped back to 0 when the advice list shrinks.
     */
    int currentAdviceIndex = -1;
    PersonalAdvisorAdapter advisorAdapter;
    @BindView(R.id.advise_pager)
    HPViewPager advicesPager;
    @BindView(R.id.advice_pager_indicator)
    CirclePageIndicator advicesPagerIndicator;
    @BindView(R.id.button_unhide_all)
    TextView unSuppressAllTextView;
    @BindView(R.id.separator_view)
    View separatorView;

    private ImageView likeButton, shareButton, suppressButton;

    PersonalAdvicePanelCallback callback;

    /**
     * Stays true once the pager has reported any position other than 0, and is reset only when a
     * new adapter is built; it gates the callback fired on each animation frame.
     */
    boolean wasPagerScrolled = false;

    private boolean isViewOnly;

    public PersonalAdvisorPanel(Context context, boolean isViewOnly) {
        super(context);
        this.isViewOnly = isViewOnly;
    }

    public PersonalAdvisorPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonalAdvisorPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentView() {
        return R.layout.personal_advisor_content;
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, getView());

        View headerButtonsView = inflate(getContext(), R.layout.personal_advisor_panel_header_left_view,
                getHeaderLeftView());
        likeButton = headerButtonsView.findViewById(R.id.personal_advisor_like_button);
        suppressButton = headerButtonsView.findViewById(R.id.personal_advisor_suppress_button);
        shareButton = headerButtonsView.findViewById(R.id.personal_advisor_share_button);
        likeButton.setOnClickListener(this);
        suppressButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        Handler handler = new Handler();
        advicesPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the pager has settled on a page, so 100 ms later the pager
                // is re-measured to the page view tagged with that position.
                if (positionOffset == 0) {
                    handler.postDelayed(() -> advicesPager.measureCurrentView(advicesPager.findViewWithTag(position)), 100);
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentAdviceIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableStringBuilder(getContext().getString(R.string.personal_advisor_panel_title));
    }

    @Override
    public void updateViewModel(PersonalAdvisorViewModel model) {
        hideLoading();
        setViewModel(model);
        boolean isViewModelMissing = getViewModel() == null;
        // If showEmptyCard(false) returns true, nothing else is updated.
        if (showEmptyCard(false)) {
            return;
        }
        // A new adapter is built only when none exists yet or the model is null; otherwise the
        // existing adapter gets the new model and the pager keeps its position.
        if (isViewModelMissing || advisorAdapter == null) {
            wasPagerScrolled = false;
            advisorAdapter = new PersonalAdvisorAdapter(getContext(), model, this, true);
            advicesPager.setAdapter(advisorAdapter);
            advicesPagerIndicator.setViewPager(advicesPager);
            // With zero advices the indicator is set to -1 so that it marks no page.
            if (advisorAdapter.getCount() == 0) {
                advicesPagerIndicator.setCurrentItem(-1);
            }
            advisorAdapter.notifyDataSetChanged();
            setHeaderButtonsAndPagerIndicatorVisibility();
            // The unhide button is shown only if there are hidden advices.
            setUnHideAdvicesButtonVisibility((getViewModel().getAllAdvices().size() == getViewModel().getUnsuppressedAdvices().size()) ? false : true);

            advicesPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Starts at 0, the page shown when the adapter is first set, so the first move
                // sets the direction from there.
                int prevPosition = 0;
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // For example, settling on page 1 reports position 1 and sets the flag;
                    // scrolling back to page 0 leaves it true.
                    wasPagerScrolled = position != 0 || wasPagerScrolled;
                }

                @Override
                public void onPageSelected(int position) {
                    currentAdviceIndex = position;
                    if (callback != null) {
                        callback.onReadMoreClicked();
                    }
                    if (position != prevPosition) {
                        // Moving from page 1 to page 2 sends "swipe left", and from 2 to 1 sends
                        // "swipe right". setCurrentItem also fires onPageSelected, so a
                        // programmatic scroll sends these events too.
                        String eventType = position > prevPosition ? "swipe left" : "swipe right";
                        Analytics.sendEvent("personal adviser", eventType);
                        prevPosition = position;
                    }
                    // The position indexes the unsuppressed list, which matches the adapter's
                    // pages, so it is bounds-checked before the like icon is read.
                    if (position > -1 && position < getViewModel().getUnsuppressedAdvices().size()) {
                        updateLikeButton(getViewModel().getUnsuppressedAdvices().get(position));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            advicesPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the work below runs once, on the first layout after the
                    // adapter is set.
                    advicesPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (advicesPager.getAdapter() != null && advicesPager.getAdapter().getCount() > 0) {
                        advicesPager.measureCurrentView(advicesPager.findViewWithTag(0));
                        currentAdviceIndex = 0;
                    }
                    if (callback != null) {
                        // getAvailableHeight needs the callback's fragment height, so the cap is
                        // applied only when a callback is present.
                        advicesPager.setMaxHeight(getAvailableHeight());
                    }
                    advicesPager.addCustomAnimationCallback(new CustomSlidingAnimation.CustomAnimationCallback() {
                        @Override
                        public void onAnimationFrame() {
                            if (callback != null && wasPagerScrolled) {
                                callback.onReadMoreClicked();
                            }
                        }
                    });
                }
            });
        } else {
            // Reusing the adapter keeps the pager's current page; only the data and the header
            // state are refreshed.
            advisorAdapter.setViewModel(model);
            advisorAdapter.notifyDataSetChanged();
            setHeaderButtonsAndPagerIndicatorVisibility();
            // The unhide button is shown only if there are hidden advices.
            setUnHideAdvicesButtonVisibility((getViewModel().getAllAdvices().size() == getViewModel().getUnsuppressedAdvices().size()) ? false : true);
            // Keeps the index inside the new page count. For example, index 3 with only 2 pages
            // left becomes 0.
            if (advisorAdapter != null && advisorAdapter.getCount() > 0 && (currentAdviceIndex >= advisorAdapter.getCount() || currentAdviceIndex < 0)) {
                currentAdviceIndex = 0;
            }

            // Both bounds are checked again because the index can still be -1 when there are no
            // pages.
            if (!getViewModel().getUnsuppressedAdvices().isEmpty() &&
                    currentAdviceIndex >= 0 && currentAdviceIndex < getViewModel().getUnsuppressedAdvices().size()) {
                updateLikeButton(getViewModel().getUnsuppressedAdvices().get(currentAdviceIndex));
            }
        }
    }

    @Override
    protected boolean isValidViewModel() {
        // The panel counts as valid as long as any advice exists, hidden ones included, so hiding
        // every advice still leaves the pager and the unhide button in place.
        return getViewModel() != null && getViewModel().getAllAdvices() != null && !getViewModel().getAllAdvices().isEmpty();
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    protected boolean hasSharingButton() {
        super.hasSharingButton();
        // Returns false whatever the base class returns; sharing goes through the header share
        // button instead.
        return false;
    }

    @Override
    protected boolean isPanelRounded() {
        return true;
    }

    @Override
    public void sharePanel() {
        // Sharing needs a callback to deliver the result to and a laid-out view for the current
        // page.
        if (callback != null && advisorAdapter != null && advisorAdapter.getCount() > 0 && advicesPager.findViewWithTag(advicesPager.getCurrentItem()) != null) {
            // The share button stays locked until the share body has been built or capture fails,
            // which blocks a second share from starting.
            lockShareButton(true);
            AdviceViewModel adviceViewModel = getViewModel().getUnsuppressedAdvices().get(advicesPager.getCurrentItem());
            if (!adviceViewModel.getIsReadMoreClicked()) {
                // The advice text is expanded first so that the screenshot shows all of it.
                advicesPager.findViewWithTag(advicesPager.getCurrentItem()).findViewById(R.id.read_more_button).performClick();
            }
            // wait for read more to expand
            new Handler().postDelayed(() -> {
                Bitmap bitmap = getShareableBitmap();
                if (bitmap == null) {
                    lockShareButton(false);
                    return;
                }
                Uri screenShotUri = FileUtils.store(getContext(), bitmap, ADVICE_SCREEN_SHOT_FILE_NAME);
                // The share body is built asynchronously; the screenshot URI and body go to the
                // callback only once it is ready.
                DeepLinkUtils.getShareBody(getContext(),
                        2, getPanelTag(), null,
                        adviceViewModel.getDeviceSerialNumber(), false, shareBody -> {
                            callback.onScreenshotCreated(Panel.PERSONAL_ADVISOR,
                                    screenShotUri, getContext().getString(R.string.share_advice_panel_title),
                                    shareBody, PersonalAdvisorPanel.this);
                            lockShareButton(false);
                        });
            }, CAPTURE_SCREENSHOT_DELAY_MILLI_SECONDS);
        }
    }

    @Override
    public Bitmap getShareableBitmap() {
        // Visibility is recorded before the controls are hidden, so each one is restored to its
        // earlier state after the capture.
        boolean isPagerIndicatorShown = advicesPagerIndicator.isShown();
        boolean isUnhideTextShown = unSuppressAllTextView.isShown();
        boolean isLikeButtonShown = likeButton.isShown();

        HPUIUtils.setVisibility(false, advicesPagerIndicator, unSuppressAllTextView, separatorView,
                suppressButton, shareButton, likeButton, postToFocusButton);

        Bitmap bitmap = FileUtils.getScreenShot(this);

        HPUIUtils.setVisibilityForViews(isPagerIndicatorShown, advicesPagerIndicator);
        HPUIUtils.setVisibility(isUnhideTextShown, unSuppressAllTextView, separatorView);
        // The like button's earlier state also decides whether share, suppress and post-to-focus
        // reappear; they were all hidden together.
        HPUIUtils.setVisibility(isLikeButtonShown, likeButton, shareButton, suppressButton, postToFocusButton);
        return bitmap;
    }

    @Override
    public void lockShareButton(boolean lock) {
        shareButton.setEnabled(!lock);
        shareButton.setClickable(!lock);
    }

    private void updateLikeButton(AdviceViewModel adviceViewModel) {
        if (adviceViewModel == null) {
            return;
        }
        likeButton.setImageResource(adviceViewModel.getLiked() ? R.drawable.like_selected : R.drawable.like);
    }

    private void setHeaderButtonsAndPagerIndicatorVisibility() {
        // The indicator appears only with two or more pages; a single page has nothing to switch
        // to.
        HPUIUtils.setVisibilityForViews(advisorAdapter.getCount() > 1, advicesPagerIndicator);
        HPUIUtils.setVisibility(advisorAdapter.getCount() > 0, advicesPager);
        // View-only panels never show the action buttons, even when there are advices.
        HPUIUtils.setVisibility(advisorAdapter.getCount() > 0 && !isViewOnly, shareButton, likeButton, suppressButton);
    }

    private void setUnHideAdvicesButtonVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, unSuppressAllTextView, separatorView);
        // Changing the unhide button's visibility changes the space left for the pager, so the
        // height cap is recomputed once, after the next layout.
        unSuppressAllTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                unSuppressAllTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (callback != null) {
                    advicesPager.setMaxHeight(getAvailableHeight());
                }
            }
        });
    }

    /**
     * Takes away the panel header, the indicator, the unhide button (if it is not GONE) and three
     * vertical margins from the fragment height. For example, 1600 - 120 - 40 - 100 - 3 * 16 =
     * 1292 pixels. Without a callback the result is 0.
     */
    private int getAvailableHeight() {
        if (callback != null) {
            int appBarHeight = getContext().getResources().getDimensionPixelSize(R.dimen.panel_view_header_height);
            int pagerIndicatorHeight = advicesPagerIndicator.getHeight();
            // The fixed dimension is used here rather than the measured height, so a button that
            // is only INVISIBLE still takes its space.
            int unhideAdvicesButtonHeight = unSuppressAllTextView.getVisibility() != View.GONE ?
                    getContext().getResources().getDimensionPixelSize(R.dimen.personal_advisor_unhide_all_button_hight) : 0;
            int tempSpace = getContext().getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin) * 3;
            return callback.getFragmentHeight() - appBarHeight - pagerIndicatorHeight - unhideAdvicesButtonHeight - tempSpace;
        }
        return 0;
    }

    public void addPersonalAdvisorPanelCallback(PersonalAdvicePanelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuppressClicked(AdviceViewModel adviceViewModel) {
        if (adviceViewModel == null) {
            return;
        }
        // Hiding is left to the factory; the panel changes nothing here.
        PersonalAdvisorFactory.getInstance().suppressAdvice(adviceViewModel);
    }

    @Override
    public void onLikeClicked(AdviceViewModel adviceViewModel) {
        if (adviceViewModel == null) {
            return;
        }
        // Toggles the like: the factory is asked to set the opposite of the advice's current
        // state.
        PersonalAdvisorFactory.getInstance().likeAdvice(adviceViewModel, !adviceViewModel.getLiked());
    }

    @OnClick(R.id.button_unhide_all)
    void onUnhideAllAdvicesClicked() {
        PersonalAdvisorFactory.getInstance().unhideAllAdvices();
    }


    @Override
    public void onReadMoreClicked(View view) {
        // An expanded page gets taller, so the pager is re-measured to the view passed in.
        advicesPager.measureCurrentView(view);
        if (callback != null) {
            callback.onReadMoreClicked();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when the pager's current page does not fall inside the unsuppressed
        // list.
        if (advicesPager == null || advicesPager.getCurrentItem() < 0 || advicesPager.getCurrentItem() > getViewModel().getUnsuppressedAdvices().size() - 1) {
            return;
        }
        AdviceViewModel adviceViewModel = getViewModel().getUnsuppressedAdvices().get(advicesPager.getCurrentItem());
        switch (v.getId()) {
            case R.id.personal_advisor_share_button:
                sharePanel();
                break;
            case R.id.personal_advisor_like_button:
                onLikeClicked(adviceViewModel);
                break;
            case R.id.personal_advisor_suppress_button:
                onSuppressClicked(adviceViewModel);
                break;
            default:
                break;
        }
    }

    @Override
    public void onShareClicked() {
        // Unlike most methods here, the callback is not checked for null before use.
        callback.onShareButtonClicked(Panel.PERSONAL_ADVISOR);
    }

    /**
     * @param adviceToOpen if not null will scroll to this advice.
     *                     if adviceToOpen is null will scroll to the first advice of deviceToOpen device.
     *                     if deviceToOpen is also null nothing happens.
     * @param deviceToOpen if adviceToOpen is null, scroll to the first advice of this device.
     */
    public void scrollToAdvice(DeviceViewModel deviceToOpen, AdviceViewModel adviceToOpen) {
        if (getViewModel() == null || getViewModel().getUnsuppressedAdvices() == null) {
            return;
        }
        int positionToScroll = -1;

        // A given advice takes priority over the device. A match needs both the advice id and the
        // device serial number to be equal, so the same advice on two devices is told apart.
        if (adviceToOpen != null) {
            for (AdviceViewModel adviceViewModel : getViewModel().getUnsuppressedAdvices()) {
                if (adviceViewModel.getAdviseId().equals(adviceToOpen.getAdviseId())
                        && adviceViewModel.getDeviceSerialNumber().equals(adviceToOpen.getDeviceSerialNumber())) {
                    positionToScroll = getViewModel().getUnsuppressedAdvices().indexOf(adviceViewModel);
                    break;
                }
            }
        } else if (deviceToOpen != null) {
            String deviceSerialNumber = deviceToOpen.getSerialNumber();
            for (AdviceViewModel adviceViewModel : getViewModel().getUnsuppressedAdvices()) {
                if (adviceViewModel.getDeviceSerialNumber().equals(deviceSerialNumber)) {
                    positionToScroll = getViewModel().getUnsuppressedAdvices().indexOf(adviceViewModel);
                    break;
                }
            }
        }

        // -1 means nothing matched, and the pager stays where it is.
        if (positionToScroll > -1) {
            advicesPager.setCurrentItem(positionToScroll, true);
        }
    }

    public void enableAdviceScrolling(boolean isScrollEnabled) {
        // Only the current page's scroll view is switched; if that page has no view yet, the call
        // has no effect.
        if (currentAdviceIndex >= 0) {
            View currentAdviceLayout;
            if ((currentAdviceLayout = advicesPager.findViewWithTag(currentAdviceIndex)) != null) {
                NestedScrollView sv = currentAdviceLayout.findViewById(R.id.scroll_view);
                sv.setNestedScrollingEnabled(isScrollEnabled);
            }
        }
    }

    public void scrollToNewestAdvice() {
        if (getViewModel() == null || getViewModel().getUnsuppressedAdvices() == null) {
            return;
        }
        int positionToScroll = -1;

        // The first advice flagged as new wins, in list order.
        for (AdviceViewModel adviceViewModel : getViewModel().getUnsuppressedAdvices()) {
            if (adviceViewModel.isNew()) {
                positionToScroll = getViewModel().getUnsuppressedAdvices().indexOf(adviceViewModel);
                break;
            }
        }

        if (positionToScroll > -1) {
            advicesPager.setCurrentItem(positionToScroll, true);
        }
    }

    @Override
    public void updatePersonalAdvisorObserver() {
        HPLogger.d(TAG, "updating Personal Advisor Observer");
        // The panel is updated only for a non-null model, but the callback is told even when the
        // model is null.
        PersonalAdvisorViewModel viewModel = PersonalAdvisorFactory.getInstance().getFilteredAdvises();
        if (viewModel != null) {
            updateViewModel(viewModel);
        }
        if (callback != null) {
            callback.updatePersonalAdvisorPanel(viewModel);
        }
    }

    @Override
    public void notifyPersonalAdvisorRemoval(int position) {
        // The position is not used; the whole list is re-read and the panel refreshed.
        updatePersonalAdvisorObserver();
    }

    @Override
    public void onPersonalAdvisorError(APIException e, String tag) {
        if (callback != null) {
            // The panel's own TAG is passed on in place of the tag received.
            callback.onPersonalAdvisorError(e, TAG);
        }
    }

    @Override
    public String getShareAction() {
        return "Advice";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the panel so the factory stops calling back into a destroyed view.
        PersonalAdvisorFactory.getInstance().removeObserver(this);
    }

    /**
     * Implemented by the host screen. getFragmentHeight drives the pager's height cap, and
     * onReadMoreClicked is called on page changes, on expansion, and on animation frames after a
     * scroll.
     */
    public interface PersonalAdvicePanelCallback extends PanelShareCallbacks {
        void onReadMoreClicked();

        void onPersonalAdvisorError(APIException e, String tag);

        int getFragmentHeight();

        void updatePersonalAdvisorPanel(PersonalAdvisorViewModel viewModel);
    }
}
