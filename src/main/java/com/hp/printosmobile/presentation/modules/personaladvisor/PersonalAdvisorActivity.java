/*
 * Shows personal advisor advices as a list of cards, either for one device or the filtered set for
 * all devices, with a message view for the empty and all-hidden cases. The factory singleton holds
 * the advices. The activity registers as its observer after its first draw and re-reads the view
 * model each time it is notified, until onDestroy removes it. The inner adapter passes itself to
 * every card as the callback. A card's share tap returns here for the storage permission check,
 * and its screenshot returns here for the share intent. The tapped card is kept in cardView across
 * the permission request.
 */
package com.hp.printosmobile.presentation.modules.personaladvisor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.personaladvisor.presenter.PersonalAdvisorFactory;
import com.hp.printosmobile.presentation.modules.personaladvisor.presenter.PersonalAdvisorPresenter;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.utils.AnalyticsUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager;
import com.hp.printosmobilelib.ui.utils.SpaceItemDecoration;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import java.util.List;

public class PersonalAdvisorActivity extends BaseActivity implements PersonalAdvisorFactory.PersonalAdvisorObserver {

    private static final String TAG = "PersonalAdvisorActivity";

    /**
     * Gap between list cards in dp, turned into pixels in init.
     */
    private static final int SPACER_HEIGHT_DP = 15;
    /**
     * Request code for the storage permission asked before sharing; the permission callbacks match
     * on it to resume sharing or show the snackbar.
     */
    private static final int READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    /**
     * Extra keys written by startPersonalAdvisorActivity and read back in onCreate.
     */
    private static final String DEVICE_SERIAL_NUMBER_ARG = "device_serial_number_arg";
    private static final String IS_VIEW_ONLY_ARG = "is_view_only_arg";

    @BindView(R.id.content_layout) ViewGroup contentLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_display_title) TextView toolbarTitle;
    @BindView(R.id.unhide_button) View unhideButton;
    @BindView(R.id.advices_list) RecyclerView advicesList;
    @BindView(R.id.message_layout) View msgLayout;
    @BindView(R.id.msg_text_view) TextView msgTextView;
    /**
     * Empty or null means the all-devices view: update then reads the factory's filtered advices
     * instead of one device's.
     */
    private String deviceSerialNumber = null;
    /**
     * Replaced on each update; null when the factory has nothing for this scope.
     */
    private PersonalAdvisorViewModel personalAdvisorViewModel = null;
    private AdviceAdapter adviceAdapter = null;
    /**
     * Handed to each card on bind; when true the cards hide their share, like and hide buttons.
     */
    private boolean isViewOnly = false;
    /**
     * Card whose share was last tapped, kept so onPermissionGranted can finish its sharing after
     * the permission dialog.
     */
    private PersonalAdvisorCardView cardView;

    /**
     * Packs the extras that onCreate reads and starts this screen. A null serial number is left
     * out, which gives the all-devices view. NEW_TASK lets a context that is not an activity start
     * it.
     */
    public static void startPersonalAdvisorActivity(final Context context, final String deviceSerialNumber, final boolean isViewOnly) {
        Bundle args = new Bundle();
        if (deviceSerialNumber != null) {
            args.putString(PersonalAdvisorActivity.DEVICE_SERIAL_NUMBER_ARG, deviceSerialNumber);
        }
        args.putBoolean(IS_VIEW_ONLY_ARG, isViewOnly);

        Intent intent = new Intent(context, PersonalAdvisorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before init, because init's first update picks the data source from
        // deviceSerialNumber. Missing extras keep the defaults: all devices, not view-only.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(PersonalAdvisorActivity.DEVICE_SERIAL_NUMBER_ARG)) {
                deviceSerialNumber = bundle.getString(PersonalAdvisorActivity.DEVICE_SERIAL_NUMBER_ARG);
            }
            if (bundle.containsKey(IS_VIEW_ONLY_ARG)) {
                isViewOnly = bundle.getBoolean(IS_VIEW_ONLY_ARG);
            }
        }
        init();
        Analytics.sendEvent("view screen", "personal adviser");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_personal_advisor;
    }

    /**
     * Sets up the list, its spacing and the toolbar with a back arrow before the first update,
     * because update writes into these views; the observer is added only after that.
     */
    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adviceAdapter = new AdviceAdapter();
        advicesList.setLayoutManager(layoutManager);
        advicesList.setAdapter(adviceAdapter);
        advicesList.addItemDecoration(new SpaceItemDecoration(HPUIUtils.convertToPixels(this, SPACER_HEIGHT_DP)));
        toolbarTitle.setText(getString(R.string.personal_advisor_activity_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Shows what is held (or that there is nothing) until the factory tells of newer advices.
        updatePersonalAdvisorObserver();
        PersonalAdvisorFactory.getInstance().addObserver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that later factory notifications are not delivered to this destroyed
        // activity.
        PersonalAdvisorFactory.getInstance().removeObserver(this);
    }

    /**
     * Clears every hide for this scope. The all-devices view asks the factory; a device view goes
     * through a new presenter for that serial number. The local view model is then unsuppressed
     * and all observers are notified, which brings this screen back through
     * updatePersonalAdvisorObserver. Nothing happens while no view model is loaded.
     */
    @OnClick(R.id.unhide_button)
    public void unhideAllAdvices() {
        if (personalAdvisorViewModel != null) {
            if (TextUtils.isEmpty(deviceSerialNumber)) {
                PersonalAdvisorFactory.getInstance().unhideAllAdvices();
            } else {
                PersonalAdvisorPresenter presenter = new PersonalAdvisorPresenter();
                presenter.unhideAllAdvicesForDevice(deviceSerialNumber);
            }
            personalAdvisorViewModel.unSuppressAll();
            PersonalAdvisorFactory.getInstance().notifyAllObservers();
        }
    }

    /**
     * Left empty: this screen redraws only on update notifications.
     */
    @Override
    public void notifyPersonalAdvisorRemoval(int removedAdvisorePosition) {
    }

    @Override
    public void onPersonalAdvisorError(APIException exception, String tag) {
    }

    /**
     * Called by the factory on change and once from init. When update has put up a message it
     * stops there. Otherwise it animates the list back in, gives the adapter the unsuppressed
     * advices and puts their count in the title; for example, 3 shown puts the localized 3 into
     * the extra title.
     */
    @Override
    public void updatePersonalAdvisorObserver() {
        if (update()) {
            return;
        }
        // Guards a notification that arrives before init has created the adapter.
        if (adviceAdapter == null)
            return;

        TransitionSet transition = new TransitionSet();
        transition.addTransition(new ChangeBounds().setDuration(500)).addTransition(new Slide(Gravity.RIGHT)).setInterpolator(new FastOutSlowInInterpolator());
        TransitionManager.beginDelayedTransition(contentLayout, transition);
        advicesList.setVisibility(View.VISIBLE);
        msgLayout.setVisibility(View.GONE);
        adviceAdapter.setAdviceViewModels(personalAdvisorViewModel.getUnsuppressedAdvices());
        toolbarTitle.setText(getString(R.string.personal_advisor_activity_title_with_extra, HPLocaleUtils.getLocalizedValue(personalAdvisorViewModel.getUnsuppressedAdvices().size())));
    }

    /**
     * Reloads the view model for this scope and returns true when it shows the message layout
     * instead of the list, so the caller skips filling the list. No advices at all shows the
     * no-advices text and hides the unhide button. Advices that are all hidden show the all-hidden
     * text, keep the unhide button and put 0 in the title.
     */
    private boolean update() {
        TransitionSet transition = new TransitionSet();
        transition.addTransition(new ChangeBounds().setDuration(500)).addTransition(new Slide(Gravity.RIGHT)).setInterpolator(new FastOutSlowInInterpolator());
        if (!TextUtils.isEmpty(deviceSerialNumber)) {
            this.personalAdvisorViewModel = PersonalAdvisorFactory.getInstance().getDeviceAdvices(deviceSerialNumber);
        } else {
            this.personalAdvisorViewModel = PersonalAdvisorFactory.getInstance().getFilteredAdvises();
        }
        if (personalAdvisorViewModel == null || personalAdvisorViewModel.getAllAdvices() == null || personalAdvisorViewModel.getAllAdvices().isEmpty()) {
            TransitionManager.beginDelayedTransition(contentLayout, transition);
            msgTextView.setText(R.string.personal_advisor_has_no_advices_msg);
            advicesList.setVisibility(View.INVISIBLE);
            msgLayout.setVisibility(View.VISIBLE);
            unhideButton.setVisibility(View.GONE);
            toolbarTitle.setText(getString(R.string.personal_advisor_activity_title));
            return true;
        } else if (personalAdvisorViewModel.getUnsuppressedAdvices() == null || personalAdvisorViewModel.getUnsuppressedAdvices().isEmpty()) {
            TransitionManager.beginDelayedTransition(contentLayout, transition);
            msgTextView.setText(R.string.personal_advisor_all_advices_hidden_msg);
            advicesList.setVisibility(View.INVISIBLE);
            msgLayout.setVisibility(View.VISIBLE);
            unhideButton.setVisibility(View.VISIBLE);
            toolbarTitle.setText(getString(R.string.personal_advisor_activity_title_with_extra, "0"));
            return true;
        }

        // Some but not all advices are hidden: for example, 3 unsuppressed of 5 shows the unhide
        // button, while 5 of 5 hides it.
        unhideButton.setVisibility(personalAdvisorViewModel.getUnsuppressedAdvices().size() != personalAdvisorViewModel.getAllAdvices().size() ? View.VISIBLE : View.GONE);

        return false;
    }

    @Override
    protected void shareImage(Uri uri, String shareTitle, String shareBody, SharableObject sharableObject) {
        if (sharableObject != null) {
            AnalyticsUtils.sendShareEvents(this, sharableObject.getShareAction());
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        String tmpTitle = (shareTitle != null) ? shareTitle : "";
        String tmpBody = (shareBody != null) ? shareBody : "";
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, tmpTitle);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, tmpTitle + "\n" + tmpBody);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("*/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(Intent.createChooser(shareIntent, PrintOSApplication.getAppContext().getString(R.string.share_with)), 1009);
        } catch (ActivityNotFoundException exp) {
            HPUIUtils.displayToast(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.no_app_for_sharing));
        }
    }

    @Override
    protected void onPermissionGranted(String[] permissions, int requestCode) {
        super.onPermissionGranted(permissions, requestCode);
        if (requestCode == READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE && cardView != null) {
            cardView.performSharing();
        }
    }

    @Override
    protected void onPermissionDenied(String[] permissions, int requestCode) {
        super.onPermissionDenied(permissions, requestCode);
    }

    @Override
    protected void onPermissionBlocked(String[] permissions, int requestCode) {
        super.onPermissionBlocked(permissions, requestCode);
        if (requestCode == READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            showBlockedPermissionSnackbar(contentLayout);
        }
    }

    /**
     * Lists the unsuppressed advices, one card per row, and is every card's callback for sharing.
     */
    public class AdviceAdapter extends RecyclerView.Adapter<AdviceAdapter.AdviceViewHolder> implements PersonalAdvisorCardView.PersonalAdvisorCardViewCallback {

        private List<AdviceViewModel> adviceViewModels = null;

        /**
         * Replaces the whole list and redraws all rows; a null list gives zero rows through
         * getItemCount.
         */
        public void setAdviceViewModels(List<AdviceViewModel> adviceViewModels) {
            this.adviceViewModels = adviceViewModels;
            notifyDataSetChanged();
        }

        @Override
        public AdviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_personal_advisor_list_item, parent, false);
            return new AdviceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AdviceViewHolder holder, final int position) {
            // Each rebind of a reused card passes this screen's view-only flag and this adapter as
            // the card's callback.
            holder.cardView.bindAdvice(adviceViewModels.get(position), isViewOnly, this);
        }

        @Override
        public int getItemCount() {
            return adviceViewModels == null ? 0 : adviceViewModels.size();
        }

        @Override
        public void onShareClicked(PersonalAdvisorCardView cardView) {
            PersonalAdvisorActivity.this.cardView = cardView;
            if (cardView == null) {
                return;
            }
            RuntimePermissionManager.PermissionStatus permissionStatus = RuntimePermissionManager.checkRequestReadWritePermission(PersonalAdvisorActivity.this, READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            if (permissionStatus == RuntimePermissionManager.PermissionStatus.GRANTED) {
                cardView.performSharing();
            }
            if (permissionStatus == RuntimePermissionManager.PermissionStatus.BLOCKED) {
                showBlockedPermissionSnackbar(contentLayout);
            }
        }

        @Override
        public void onScreenshotCreated(final Panel panel, final Uri fileUri, final String deviceSerialNumber, final SharableObject sharableObject) {
            DeepLinkUtils.getShareBody(PersonalAdvisorActivity.this, 7, Panel.PERSONAL_ADVISOR.getDeepLinkTag(), null, deviceSerialNumber, false,
                    deepLink -> shareImage(fileUri, getString(R.string.share_advice_panel_title), deepLink, sharableObject));
        }

        /**
         * Holds one card; ButterKnife fills cardView from the inflated row.
         */
        class AdviceViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.personal_advisor_view) PersonalAdvisorCardView cardView;

            AdviceViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
