/*
 * Shows the notification events the user can subscribe to, grouped by application, with the
 * destinations each event currently goes to. onCreate sets up the views and starts the presenter.
 * Its list of available events reaches setSupportedSubscriptions, which builds the grouped adapter
 * and only then asks for the user's own subscriptions. setSubscriptions merges those into the same
 * event objects. Tapping an event opens a destination dialog, whose callback
 * onDestinationSubscription changes one flag on the matching event. The grouped lists and the flat
 * list hold the same event objects, so any change shows after the outer adapter's
 * notifyDataSetChanged rebinds its rows.
 */
package com.hp.printosmobile.presentation.modules.settings;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.AppseeSdk;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NotificationsSettingsActivity extends BaseActivity implements NotificationsSubMenuView,
        NotificationDestinationSubscriptionDialog.NotificationDestinationSubscriptionListener {

    private static final String TAG = "NotificationSubscription";
    /**
     * Duration handed to HPUIUtils expand and collapse when an application row's event list is
     * toggled.
     */
    private static final long ANIMATION_DURATION = 250;
    /**
     * Appended to the stored server URL to build the page opened by the more-info link.
     */
    private static final String SETTINGS_URL = "/home/#/subscriptions-edit";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_display_title) TextView toolbarDisplayName;
    @BindView(R.id.toolbar_underline) View underLine;

    @BindView(R.id.content_layout) View contentLayout;
    @BindView(R.id.notifications_service_list) RecyclerView notificationServiceList;
    @BindView(R.id.more_info_msg) TextView moreInfoMsg;

    @BindView(R.id.error_layout) LinearLayout errorLayout;
    @BindView(R.id.empty_list_msg) TextView emptyListMsg;
    @BindView(R.id.loading_view) View loadingView;

    @BindColor(R.color.c62) int blue;

    ApplicationAdapter notificationsAdapter;
    NotificationsPresenter presenter;

    /**
     * Set by consumeClicks and cleared 500 ms later; while it is set, event taps are ignored.
     */
    private boolean freezeClicks = false;

    public static NotificationsSettingsActivity getNewInstance() {
        return new NotificationsSettingsActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppseeSdk.getInstance(this).startScreen("NotificationSettings");
        Analytics.sendEvent("view notifications settings");
        setupToolbar();
        setupUi();
        initPresenter();
    }

    private void setupUi() {
        // Both stay hidden until setSubscriptions shows them, after the user's subscriptions have
        // been merged in.
        moreInfoMsg.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        String here = getString(R.string.notification_fragment_here);
        String moreInfoFullText = getString(R.string.notification_fragment_more_info_msg, here);

        Spannable spanMoreInfo = new SpannableString(moreInfoFullText);
        // The formatted message must contain the "here" text, because indexOf gives -1 otherwise
        // and that would not be a valid span range. For example, if "here" starts at index 20, the
        // colored and underlined span covers 20 to 24.
        int start = moreInfoFullText.indexOf(here);
        int end = start + here.length();
        // EXCLUSIVE_INCLUSIVE extends the span over text inserted at its end, but not over text
        // inserted at its start.
        spanMoreInfo.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.c62, null)),
                start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanMoreInfo.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        moreInfoMsg.setText(spanMoreInfo);
    }

    private void initPresenter() {
        // attachView comes before the request so the result has a view to report to.
        presenter = new NotificationsPresenter();
        presenter.attachView(this);
        presenter.getAvailableSubscriptions();
    }

    /**
     * The loading view is left showing on purpose: content appears only once setSubscriptions has
     * applied the user's choices.
     */
    private void initView(List<SubscriptionEvent> supportedSubscriptions) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        notificationServiceList.setLayoutManager(linearLayoutManager);

        notificationsAdapter = new ApplicationAdapter(supportedSubscriptions);

        notificationServiceList.setAdapter(notificationsAdapter);
        // Lets the RecyclerView skip remeasuring itself when the adapter's contents change.
        notificationServiceList.setHasFixedSize(true);
        HPUIUtils.setVisibility(false, contentLayout, errorLayout, emptyListMsg);
        HPUIUtils.setVisibility(true, loadingView);
    }

    private void setupToolbar() {
        toolbarDisplayName.setText(this.getString(R.string.menu_push_notifications_settings));
        underLine.setBackgroundColor(blue);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setSupportedSubscriptions(List<SubscriptionEvent> supportedSubscriptions) {
        // A null or empty list shows only the empty message. onFailedToGetSubscription also routes
        // unauthorized failures here by passing null.
        if (supportedSubscriptions == null || supportedSubscriptions.isEmpty()) {
            HPUIUtils.setVisibility(false, loadingView, contentLayout, moreInfoMsg, errorLayout);
            HPUIUtils.setVisibility(true, emptyListMsg);
            return;
        }

        initView(supportedSubscriptions);
        // User subscriptions are requested only after the adapter exists, so setSubscriptions has
        // something to merge into.
        presenter.getUserSubscriptions();
    }

    @Override
    public void setSubscriptions(List<SubscriptionEvent> userSubscriptions) {
        HPUIUtils.setVisibility(false, loadingView, errorLayout, emptyListMsg);
        HPUIUtils.setVisibility(true, contentLayout, moreInfoMsg);

        if (notificationsAdapter != null) {
            notificationsAdapter.setSubscriptions(userSubscriptions);
        }
    }

    @Override
    public void onFailedToGetSubscription(APIException exception) {
        // An unauthorized reply is shown as an empty list rather than as the error view with a
        // retry option.
        if (exception.getKind() == APIException.Kind.UNAUTHORIZED) {
            setSupportedSubscriptions(null);
        } else {
            new ErrorView().displayErrorView(errorLayout,
                    HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), exception),
                    exception.getKind(),
                    false, true, true, null);
            HPUIUtils.setVisibility(false, loadingView, contentLayout, moreInfoMsg, emptyListMsg);
        }
    }

    @OnClick(R.id.retry_button)
    public void tryAgain() {
        HPLogger.d(TAG, "tryAgain clicked");
        HPUIUtils.setVisibility(false, errorLayout, contentLayout, emptyListMsg);
        HPUIUtils.setVisibility(true, loadingView);
        presenter.getAvailableSubscriptions();
    }

    @OnClick(R.id.more_info_msg)
    public void onMoreInfoClicked() {
        AppUtils.startApplication(this, Uri.parse(PrintOSPreferences.getInstance().getServerUrl() + SETTINGS_URL), true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_notifications_settings;
    }

    @Override
    public void onDestinationSubscription(String eventDescriptionName, String userSubscriptionId,
                                          NotificationDestinationSubscriptionViewModel.NotificationDestination notificationDestination,
                                          boolean status) {
        // The adapter is read from the list, not from the field, so a callback that arrives before
        // the list is populated does nothing.
        RecyclerView.Adapter adapter = notificationServiceList.getAdapter();
        if(adapter instanceof ApplicationAdapter) {
            ((ApplicationAdapter) adapter).updateEventWithSubscription(eventDescriptionName, userSubscriptionId, notificationDestination, status);
        }
    }

    /**
     * Holds one expandable row per application id. Each row nests its own EventsAdapter that shows
     * the events of that application.
     */
    class ApplicationAdapter extends RecyclerView.Adapter<ApplicationAdapter.ApplicationViewHolder> {

        /**
         * The flat list received from the presenter. The grouped lists contain the same objects,
         * so updates made through this list appear in the rows.
         */
        private final List<SubscriptionEvent> notificationEvents;
        private final List<ExpandableModel> expandableModels;

        ApplicationAdapter(List<SubscriptionEvent> notificationEvents) {
            this.notificationEvents = notificationEvents;
            // LinkedHashMap keeps the order in which application ids first appear. For example,
            // events A1(app X), B1(app Y), A2(app X) become the rows X [A1, A2] and Y [B1].
            Map<String, List<SubscriptionEvent>> events = new LinkedHashMap<>();

            for (int i = 0; i < notificationEvents.size(); i++) {
                SubscriptionEvent notificationEvent = notificationEvents.get(i);
                if (!events.containsKey(notificationEvent.getApplicationID())) {
                    events.put(notificationEvent.getApplicationID(), new ArrayList<>());
                }
                if (events.get(notificationEvent.getApplicationID()) != null) {
                    events.get(notificationEvent.getApplicationID()).add(notificationEvent);
                }
            }
            expandableModels = new LinkedList<>();
            for (String s : events.keySet()){
                List<SubscriptionEvent> list = events.get(s);
                ExpandableModel expandableModel = new ExpandableModel();
                // Every group starts expanded, overriding the model's default of false.
                expandableModel.expanded = true;
                // The row title is taken from the first event of the group; each group holds at
                // least one event, because a list is only created when an event is added to it.
                expandableModel.title = list != null && list.size() > 0 ? list.get(0).getApplicationLocalizedName() : "";
                expandableModel.subscriptionEvents = list;
                expandableModels.add(expandableModel);
            }
        }

        @Override
        public ApplicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_notifications_setting_application_item, parent, false);
            return new ApplicationViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ApplicationViewHolder holder, int position) {
            ExpandableModel expandableModel = expandableModels.get(position);
            // The model is stored on the holder so the drop-down click toggles the state of the
            // row that is bound now.
            holder.model = expandableModel;
            holder.applicationNameTextView.setText(expandableModel.title);
            // Rebinding pushes the group's list into the nested adapter, which is how an outer
            // notifyDataSetChanged refreshes the event rows.
            holder.setEvents(expandableModel.subscriptionEvents);
            // Visibility is reset from the model on every bind, so a recycled holder does not keep
            // another row's expanded state.
            holder.eventList.setVisibility(expandableModel.expanded ? View.VISIBLE : View.GONE);
            holder.updateDropDownButton();
        }

        @Override
        public int getItemCount() {
            return expandableModels == null ? 0 : expandableModels.size();
        }

        /**
         * Each supported event is matched by event description name against the user's
         * subscriptions. The first match copies its subscription id and its email, browser and
         * mobile flags. Events without a match keep their current values, and a null list returns
         * without any refresh.
         */
        void setSubscriptions(List<SubscriptionEvent> userSubscriptions) {
            if (userSubscriptions == null) {
                return;
            }
            boolean isMobileSubscribed = false;
            for (SubscriptionEvent notificationSubscriptionEvent : notificationEvents) {
                for (SubscriptionEvent subscriptionEvent : userSubscriptions) {
                    if (subscriptionEvent.getEventDescriptionName() != null && notificationSubscriptionEvent.getEventDescriptionName() != null &&
                            subscriptionEvent.getEventDescriptionName().equals(notificationSubscriptionEvent.getEventDescriptionName())) {
                        notificationSubscriptionEvent.setUserSubscriptionID(subscriptionEvent.getUserSubscriptionID());
                        notificationSubscriptionEvent.setEmail(subscriptionEvent.isEmail());
                        notificationSubscriptionEvent.setBrowser(subscriptionEvent.isBrowser());
                        notificationSubscriptionEvent.setMobile(subscriptionEvent.isMobile());
                        break;
                    }
                }
                if (isMobileSubscribed || notificationSubscriptionEvent.isMobile()) {
                    isMobileSubscribed = true;
                }
            }
            // A single refresh after all events are merged rebinds every row.
            notifyDataSetChanged();
        }

        /**
         * Changes only the first event whose description name equals the given one. A null name
         * matches nothing. PHONE sets the mobile flag, WEB the browser flag and EMAIL the email
         * flag, and the subscription id is replaced in every case.
         */
        synchronized void updateEventWithSubscription(String eventDescriptionName, String userSubscriptionId,
                                                      NotificationDestinationSubscriptionViewModel.NotificationDestination notificationDestination,
                                                      boolean status) {
            for (SubscriptionEvent notificationSubscriptionEvent : notificationEvents) {
                if (eventDescriptionName != null && eventDescriptionName.equals(notificationSubscriptionEvent.getEventDescriptionName())) {
                    notificationSubscriptionEvent.setUserSubscriptionID(userSubscriptionId);
                    switch (notificationDestination){
                        case PHONE:
                            notificationSubscriptionEvent.setMobile(status);
                            break;
                        case WEB:
                            notificationSubscriptionEvent.setBrowser(status);
                            break;
                        case EMAIL:
                            notificationSubscriptionEvent.setEmail(status);
                            break;
                    }
                    // The outer refresh rebinds the rows, which passes the updated events down to
                    // the nested adapters.
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        class ApplicationViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.application_name) TextView applicationNameTextView;
            @BindView(R.id.drop_down_button) View dropDownButton;
            @BindView(R.id.drop_down_image) ImageView dropDownImage;
            @BindView(R.id.events_list) RecyclerView eventList;
            ExpandableModel model;

            private EventsAdapter adapter;

            ApplicationViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Before the first bind, model is null and the tap is ignored. Otherwise the
                // stored state is flipped first, so the animation and the arrow both follow the
                // new value.
                dropDownButton.setOnClickListener(v -> {
                    if (model != null) {
                        model.expanded = !model.expanded;
                        if (model.expanded) {
                            HPUIUtils.expand(eventList, null, ANIMATION_DURATION);
                        } else {
                            HPUIUtils.collapse(eventList, ANIMATION_DURATION);
                        }
                        updateDropDownButton();
                    }

                });
                // Turning off nested scrolling lets the inner event list move with the outer list
                // instead of scrolling separately.
                eventList.setNestedScrollingEnabled(false);
            }

            private void updateDropDownButton() {
                if (model == null) {
                    return;
                }
                // The arrow points up while the row is expanded and down while it is collapsed.
                dropDownImage.setImageDrawable(ResourcesCompat.getDrawable(
                        PrintOSApplication.getAppContext().getResources(),
                        model.expanded ? R.drawable.arrow_up_blue : R.drawable.arrow_down_blue,
                        null));
            }

            void setEvents(List<SubscriptionEvent> notificationEvents) {
                getAdapter().setEvents(notificationEvents);
            }

            /**
             * Creates one EventsAdapter per holder on first use and keeps it, so a recycled holder
             * only swaps the list it shows.
             */
            private synchronized EventsAdapter getAdapter() {
                if(adapter == null){
                    adapter = new EventsAdapter();
                    eventList.setAdapter(adapter);
                }
                return adapter;
            }
        }

        /**
         * Per-application row state: the events shown, the header text and whether the event list
         * is open.
         */
        class ExpandableModel {
            List<SubscriptionEvent> subscriptionEvents;
            String title;
            boolean expanded = false;
        }
    }

    /**
     * Lists the events of one application. It uses the activity's getString and fragment manager,
     * so it lives only as long as the activity.
     */
    class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.EventViewHolder> {
        private List<SubscriptionEvent> notificationEvents;

        @Override
        public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_notifications_setting_application_event_item, parent, false);
            return new EventViewHolder(v);
        }

        @Override
        public void onBindViewHolder(EventViewHolder holder, int position) {
            SubscriptionEvent event = notificationEvents.get(position);
            // Builds the destination summary in the order mobile, browser, email, separated by ",
            // ". For example, with mobile and email on and browser off it gives "<mobile push>,
            // <email>"; with none on it shows the "off" string.
            StringBuilder valuesStringBuilder = new StringBuilder();
            if (event.isMobile()) {
                valuesStringBuilder.append(getString(R.string.notifications_settings_mobile_push));
            }
            if (event.isBrowser()) {
                if(!TextUtils.isEmpty(valuesStringBuilder)){
                    valuesStringBuilder.append(", ");
                }
                valuesStringBuilder.append(getString(R.string.notifications_settings_browser));
            }
            if (event.isEmail()) {
                if(!TextUtils.isEmpty(valuesStringBuilder)){
                    valuesStringBuilder.append(", ");
                }
                valuesStringBuilder.append(getString(R.string.notifications_settings_email));
            }
            if(TextUtils.isEmpty(valuesStringBuilder)) {
                valuesStringBuilder.append(getString(R.string.notifications_settings_off));
            }

            // Stored so the click handler can find the event. It is refreshed on every bind
            // because holders are reused at other positions.
            holder.index = position;
            holder.eventName.setText(event.getEventLocalizedName());
            holder.destinationsTextView.setText(valuesStringBuilder);
        }

        @Override
        public int getItemCount() {
            return notificationEvents == null ? 0 : notificationEvents.size();
        }

        public void setEvents(List<SubscriptionEvent> notificationEvents) {
            // The list is kept by reference, so later changes to the shared event objects show on
            // the next bind.
            this.notificationEvents = notificationEvents;
            notifyDataSetChanged();
        }

        class EventViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.event_cell) View eventCell;
            @BindView(R.id.event_name_text_view) TextView eventName;
            @BindView(R.id.destinations_text_view) TextView destinationsTextView;
            int index;

            EventViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.event_cell)
            public void onEventClicked() {
                // consumeClicks runs first, so a second tap within 500 ms opens no second dialog.
                // The index is bounds-checked against the current list before use.
                if (consumeClicks() && notificationEvents != null && index >= 0 && index < notificationEvents.size()) {
                    SubscriptionEvent event = notificationEvents.get(index);
                    getSupportFragmentManager().beginTransaction()
                            .add(NotificationDestinationSubscriptionDialog.getInstance(event.getEventLocalizedName(),
                                    event.getEventLocalizedDescription(), event.getUserSubscriptionID(),
                                    event.getEventDescriptionName(), event.isMobileEnabled() ? event.isMobile() : null,
                                    event.isBrowserEnabled() ? event.isBrowser() : null, event.isEmailEnabled() ? event.isEmail() : null),
                                    NotificationDestinationSubscriptionDialog.TAG)
                            .commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Returns true once and then false until the posted reset runs 500 ms later. For example, a
     * tap at 0 ms passes, a tap at 300 ms is refused, and a tap at 600 ms passes. The no-argument
     * Handler posts the reset to the calling thread's looper.
     */
    private synchronized boolean consumeClicks() {
        if (freezeClicks) {
            return false;
        }
        freezeClicks = true;
        Handler handler = new Handler();
        handler.postDelayed(() -> freezeClicks = false, 500);
        return true;
    }
}
