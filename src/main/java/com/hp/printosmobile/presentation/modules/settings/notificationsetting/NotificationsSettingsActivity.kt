/*
 * Shows which notification events a user is subscribed to, grouped by application, and on which
 * channels (mobile push, browser, email) each one arrives. On creation the view model loads the
 * supported events; once they arrive, an outer adapter is built with one expandable group per
 * application and the user's own subscriptions are requested. Those subscriptions are then merged
 * into the same event objects. Each group holds a nested list of events. Tapping an event opens a
 * dialog whose result is written back into the matching event through onDestinationSubscription. A
 * banner with a clickable span lets the user turn on system notifications while they are disabled.
 */
package com.hp.printosmobile.presentation.modules.settings.notificationsetting

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.AppseeSdk
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.databinding.ActivityNotificationsSettingsBinding
import com.hp.printosmobile.databinding.FragmentNotificationsSettingApplicationEventItemBinding
import com.hp.printosmobile.databinding.FragmentNotificationsSettingApplicationItemBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.errorview.ErrorView
import com.hp.printosmobile.presentation.modules.insights.kz.actions.VerticalSpaceItemDecoration
import com.hp.printosmobile.presentation.modules.settings.NotificationDestinationSubscriptionDialog
import com.hp.printosmobile.presentation.modules.settings.NotificationDestinationSubscriptionViewModel.NotificationDestination
import com.hp.printosmobile.utils.AppUtils
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.logging.HPLogger
import java.util.LinkedList

class NotificationsSettingsActivity : BaseActivity(),
    NotificationDestinationSubscriptionDialog.NotificationDestinationSubscriptionListener {

    private lateinit var binding: ActivityNotificationsSettingsBinding
    /**
     * Set by consumeClicks and cleared 500 ms later by a posted callback, so a burst of taps opens
     * only one dialog.
     */
    private var freezeClicks = false
    private lateinit var notificationSettingViewModel: NotificationSettingViewModel
    /**
     * Assigned only in initView, so setSubscriptions must not run before the supported events have
     * arrived.
     */
    private lateinit var notificationsAdapter: ApplicationAdapter

    /**
     * Registered in onCreate because the activity result API requires registration before the
     * activity reaches STARTED; the banner's click handler launches it later.
     */
    private var notificationPermissionResultLauncher: ActivityResultLauncher<String>? = null

    companion object {
        private const val TAG = "NotificationSubscription"
        private const val ANIMATION_DURATION = 250L
        private const val SETTINGS_URL = "/home/#/subscriptions-edit"

        fun getNewInstance(): NotificationsSettingsActivity = NotificationsSettingsActivity()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding()
        setContentView(binding.root)
        AppseeSdk.getInstance(this).startScreen("NotificationSettings")
        Analytics.sendEvent("view notifications settings")
        // Must come before the first possible permission request, which can only happen from the
        // banner once the UI exists.
        setupNotificationResultLauncher()
        setUpViewModel()
        setupToolbar()
        setupUi()
        // Observers are attached after the UI is set up, so any value emitted while the view model
        // loads already has views to update.
        observeData()
        initActionListeners()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on creation, so the banner's visibility follows the
        // current system setting when the user returns from the app's settings screen.
        setupNotificationPermissionBanner()
    }

    private fun setupNotificationResultLauncher() {
        notificationPermissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                val msg = "notification permission granted : $isGranted"
                HPLogger.logD(TAG, msg)
                HPLogger.d(TAG, msg)
                // A grant hides the banner and starts the registration service; a refusal sends
                // the user to the application settings screen instead.
                when (isGranted) {
                    true -> {
                        HPUIUtils.setVisibility(false, binding.notifPermissionBanner)
                        startRegistrationService()
                    }
                    else -> moveToApplicationSettings()
                }
            }
    }

    private fun setupNotificationPermissionBanner() {
        val permissionBanner = getString(R.string.notif_settings_permission_banner)
        val turnOnHereText = getString(R.string.notif_settings_permission_turn_on_here)
        // The link text is appended to the banner text and located with indexOf. For example, a
        // 30-character banner followed by a 12-character link gives a span covering 30 to 42.
        val text = permissionBanner + turnOnHereText
        val turnOnHereTextStart = text.indexOf(turnOnHereText)
        val turnOnHereTextEnd = turnOnHereTextStart + turnOnHereText.length
        val stringToSpan = SpannableString(text)
        val underlineSpan = UnderlineSpan()
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); on
                // older versions notifications can only be re-enabled from the settings screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestNotificationsPermissions()
                } else {
                    moveToApplicationSettings()
                }
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                // Forces the underline even if the theme's link style would remove it, so the
                // clickable part still looks like a link.
                textPaint.isUnderlineText = true
            }
        }
        stringToSpan.setSpan(
            underlineSpan,
            turnOnHereTextStart,
            turnOnHereTextEnd,
            0
        )
        stringToSpan.setSpan(
            clickSpan,
            turnOnHereTextStart,
            turnOnHereTextEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.notifPermissionBanner.text = stringToSpan
        // Without LinkMovementMethod the ClickableSpan would receive no taps; the transparent
        // highlight stops the tapped range from being tinted.
        binding.notifPermissionBanner.movementMethod = LinkMovementMethod.getInstance()
        binding.notifPermissionBanner.highlightColor = Color.TRANSPARENT

        val areEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()

        // The banner is shown only while notifications are disabled for the app.
        HPUIUtils.setVisibility(!areEnabled, binding.notifPermissionBanner)
    }

    private fun requestNotificationsPermissions() {
        val isPermissionGranted =
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        // Skips the request when notifications are already enabled or the platform has no such
        // runtime permission. The launcher was assigned in onCreate, which makes the forced unwrap
        // hold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isPermissionGranted) {
            notificationPermissionResultLauncher!!.launch(POST_NOTIFICATIONS)
        }
    }

    private fun setUpViewModel() {
        notificationSettingViewModel = ViewModelProvider(this, PrintOSApplication.getViewModelFactory())
            .get(NotificationSettingViewModel::class.java)
        // Starts loading the supported events. tryAgain calls this again to reload everything
        // after an error.
        notificationSettingViewModel.init()
    }

    private fun setupToolbar() {
        binding.toolbarLayout.toolbarDisplayTitle.text =
            getString(R.string.menu_push_notifications_settings)
        binding.toolbarLayout.toolbarUnderline.setBackgroundColor(getColor(R.color.c62))
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupToolbar(
            binding.toolbarLayout.toolbar,
            ResourcesCompat.getDrawable(resources, R.drawable.back_button, null)
        )
    }

    private fun setupUi() {
        // The content and the more-info message stay hidden until the supported events and user
        // subscriptions have arrived.
        HPUIUtils.setVisibility(false, binding.moreInfoMsg, binding.contentLayout)
        val clickSpan = getString(
            R.string.notification_fragment_here
        )
        val msg = getString(R.string.notification_fragment_more_info_msg, clickSpan)
        val informationMsg: Spannable = SpannableString(msg)
        // The link word is passed as a format argument, so indexOf finds where it landed in the
        // localized sentence. Colour and underline are applied only to that range, but the click
        // listener set in initActionListeners covers the whole TextView.
        val clickSpanStartIndex = msg.indexOf(clickSpan)
        val clickSpanEndIndex = clickSpanStartIndex + clickSpan.length
        informationMsg.setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(
                    resources,
                    R.color.c62,
                    null
                )
            ), clickSpanStartIndex, clickSpanEndIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        informationMsg.setSpan(
            UnderlineSpan(), clickSpanStartIndex, clickSpanEndIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.moreInfoMsg.text = informationMsg
    }

    private fun observeData() {
        notificationSettingViewModel.availableSubscriptionsLiveData.observe(this) {
            setSupportedSubscriptions(
                it
            )
        }
        notificationSettingViewModel.userSubscriptionsLiveData.observe(this) {
            setSubscriptions(
                it
            )
        }
        // Both failure streams go to the same handler. The forced unwrap expects these streams
        // never to emit null, since a null value would throw here.
        notificationSettingViewModel.availableSubscriptionsFailedLiveData.observe(this) {
            onFailedToGetSubscription(
                it!!
            )
        }
        notificationSettingViewModel.userSubscriptionsFailedLiveData.observe(this) {
            onFailedToGetSubscription(
                it!!
            )
        }
        notificationSettingViewModel.loadingLiveData.observe(this) {
            HPUIUtils.setVisibility(it, binding.loadingView)
        }
    }

    fun setSupportedSubscriptions(events: List<SubscriptionEventDataModel>?) {
        // An empty or null list shows the empty message instead of the content. A null list is
        // also what an unauthorized failure passes here.
        if (events.isNullOrEmpty()) {
            HPUIUtils.setVisibility(false, binding.contentLayout, binding.moreInfoMsg)
            HPUIUtils.setVisibility(true, binding.emptyListMsg)
        } else {
            initView(events)
            // User subscriptions are requested only after the adapter exists, because merging them
            // needs the full list of supported events.
            notificationSettingViewModel.getUserSubscriptions()
        }
    }

    private fun initView(events: List<SubscriptionEventDataModel>) {
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.notificationsServiceList.layoutManager = layoutManager
        notificationsAdapter = ApplicationAdapter(events)
        binding.notificationsServiceList.adapter = notificationsAdapter
        // initView runs again whenever the supported events are delivered again, for example after
        // a retry. Adding the decoration only once keeps the 20 dp spacing from stacking.
        if (binding.notificationsServiceList.itemDecorationCount == 0) binding.notificationsServiceList.addItemDecoration(
            VerticalSpaceItemDecoration(
                HPUIUtils.dpToPx(
                    this,
                    20
                )
            )
        )
        binding.notificationsServiceList.setHasFixedSize(true)
    }

    fun setSubscriptions(events: List<SubscriptionEventDataModel>) {
        HPUIUtils.setVisibility(true, binding.contentLayout, binding.moreInfoMsg)
        // The content and the more-info message become visible at the same moment the subscription
        // state is merged into the list.
        notificationsAdapter.setSubscriptions(events)
    }

    fun initActionListeners() {
        binding.errorLayout.retryButton.setOnClickListener { tryAgain() }
        binding.moreInfoMsg.setOnClickListener { onMoreInfoClicked() }
    }

    fun onFailedToGetSubscription(apiException: APIException) {
        // An unauthorized error is shown as the empty-list state; every other error fills the
        // error layout and hides the content, the more-info message and the empty message.
        if (apiException.kind == APIException.Kind.UNAUTHORIZED) {
            setSupportedSubscriptions(null)
        } else {
            val errorView = ErrorView()
            val errorMessage = HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), apiException)
            errorView.displayErrorView(
                binding.errorLayout.errorLayout,
                errorMessage,
                apiException.kind,
                false,
                true,
                true,
                null
            )
            HPUIUtils.setVisibility(
                false, binding.contentLayout, binding.moreInfoMsg,
                binding.emptyListMsg
            )
            binding.errorLayout.ivError.setImageDrawable(getDrawable(R.drawable.alien))
        }
    }

    private fun tryAgain() {
        HPLogger.d(TAG, "tryAgain clicked")
        // Hides the error before reloading; a new failure shows it again through
        // onFailedToGetSubscription.
        HPUIUtils.setVisibility(false, binding.errorLayout.errorLayout)
        notificationSettingViewModel.init()
    }

    private fun onMoreInfoClicked() {
        // Opens the subscription editing page on the configured server: the stored server URL with
        // SETTINGS_URL appended.
        AppUtils.startApplication(
            this,
            Uri.parse(
                PrintOSPreferences.getInstance()
                    .serverUrl
                    .plus(SETTINGS_URL)
            ),
            true
        )
    }

    /**
     * Called by the destination dialog after the user changes a channel.
     */
    override fun onDestinationSubscription(
        descriptionKey: String?,
        subscriptionID: String?,
        destination: NotificationDestination?,
        subscribed: Boolean
    ) {
        val adapter = binding.notificationsServiceList.adapter
        // Ignored when no destination is given, or when the list has no ApplicationAdapter yet
        // because no data has loaded.
        if (adapter is ApplicationAdapter && destination != null) {
            adapter.updateEventWithSubscription(
                descriptionKey,
                subscriptionID,
                destination,
                subscribed
            )
        }
    }

    /**
     * Returns true for the first call and false for every call in the next 500 ms. For example,
     * taps at 0 ms and 200 ms open one dialog, and a tap at 600 ms opens another. The reset is
     * posted on the main looper.
     */
    @Synchronized
    fun consumeClicks(): Boolean {
        if (freezeClicks) {
            return false
        }
        freezeClicks = true
        android.os.Handler(Looper.getMainLooper()).postDelayed({ freezeClicks = false }, 500)
        return true
    }

    private fun getBinding(): ActivityNotificationsSettingsBinding {
        return ActivityNotificationsSettingsBinding.inflate(layoutInflater)
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_notifications_settings
    }

    /**
     * Outer list with one row per application. It keeps the supported event list it was built with
     * and changes those same event objects in place when subscription state comes in.
     */
    inner class ApplicationAdapter(private val notificationEvents: List<SubscriptionEventDataModel>) :
        RecyclerView.Adapter<ApplicationAdapter.ApplicationViewHolder>() {

        private val expandableModels = LinkedList<ExpandableModel>()

        init {
            // The LinkedHashMap groups events by applicationID in order of first appearance. For
            // example, events with ids A, B, A give two groups: A holding the first and third
            // events, and B holding the second. Events with a null id share one group.
            val modelMap = LinkedHashMap<String?, MutableList<SubscriptionEventDataModel>>()
            for (i in 0 until notificationEvents.size) {
                val model = notificationEvents[i]
                if (!modelMap.containsKey(model.applicationID)) {
                    modelMap[model.applicationID] = ArrayList()
                }
                modelMap[model.applicationID]?.add(model)
            }
            for (entry in modelMap.entries) {
                val events = entry.value
                val expandableModel = ExpandableModel()
                // all applications are expanded
                expandableModel.expanded = true
                // The group is titled with the localized application name of its first event.
                expandableModel.title = if (events.isNotEmpty()) {
                    events[0].applicationLocalizedName.toString()
                } else {
                    ""
                }
                expandableModel.subscriptionEvents = events
                expandableModels.add(expandableModel)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplicationViewHolder {
            val layoutBinding =
                FragmentNotificationsSettingApplicationItemBinding.inflate(
                    getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater
                )
            return ApplicationViewHolder(layoutBinding)
        }

        override fun onBindViewHolder(holder: ApplicationViewHolder, position: Int) {
            val expandableModel = expandableModels[position]
            // The model is set before updateDropDownButton, which reads it. Visibility is set
            // without animation so a recycled row shows this group's state, not the previous
            // group's.
            holder.model = expandableModel
            holder.binding.applicationName.text = expandableModel.title
            holder.setEvents(expandableModel.subscriptionEvents)
            holder.binding.eventsList.visibility =
                if (expandableModel.expanded) View.VISIBLE else View.GONE
            holder.updateDropDownButton()
        }

        override fun getItemCount(): Int {
            return expandableModels.size
        }

        // copies the user's subscription state onto the matching supported events
        fun setSubscriptions(subscriptions: List<SubscriptionEventDataModel?>) {
            var hasFilteredResults = false
            for (event in notificationEvents) {
                for (subscription in subscriptions) {
                    if (subscription == null || subscription.eventDescriptionName == null ||
                        event.eventDescriptionName == null ||
                        subscription.eventDescriptionName != event.eventDescriptionName
                    ) {
                        continue
                    }
                    event.userSubscriptionID = subscription.userSubscriptionID
                    event.isEmail = subscription.isEmail
                    event.isBrowser = subscription.isBrowser
                    event.isMobile = subscription.isMobile
                    break
                }
                hasFilteredResults = hasFilteredResults || event.isMobile
            }
            // Rebinds every group, which hands each nested adapter its event list again, so the
            // changed flags are shown.
            notifyDataSetChanged()
        }

        /**
         * Updates only the first event whose eventDescriptionName equals descriptionName; a null
         * name matches nothing. The subscription ID is stored whatever the destination, while only
         * the flag for the given channel changes; other destinations leave the flags as they are.
         */
        @Synchronized
        fun updateEventWithSubscription(
            descriptionName: String?,
            subscriptionID: String?,
            destination: NotificationDestination,
            subscribed: Boolean
        ) {
            for (model in notificationEvents) {
                if (descriptionName == null) continue
                if (descriptionName != model.eventDescriptionName) continue

                model.userSubscriptionID = subscriptionID
                when (destination) {
                    NotificationDestination.EMAIL -> model.isEmail = subscribed
                    NotificationDestination.WEB -> model.isBrowser = subscribed
                    NotificationDestination.PHONE -> model.isMobile = subscribed
                    else -> {}
                }
                notifyDataSetChanged()
                break
            }
        }

        /**
         * Per-application group state. It is kept in the adapter, not in the view holder, so the
         * expanded flag survives row recycling.
         */
        inner class ExpandableModel {
            lateinit var title: String
            var expanded = false
            lateinit var subscriptionEvents: List<SubscriptionEventDataModel>
        }

        inner class ApplicationViewHolder(
            var binding: FragmentNotificationsSettingApplicationItemBinding
        ) :
            RecyclerView.ViewHolder(
                binding.root
            ) {
            /**
             * Null until the first bind; the drop-down click and updateDropDownButton do nothing
             * while it is null.
             */
            var model: ExpandableModel? = null
            /**
             * Each row holder owns one nested adapter and reuses it for whichever group it is
             * bound to.
             */
            private val adapter: EventsAdapter

            init {
                adapter = EventsAdapter()
                binding.dropDownButton.setOnClickListener {
                    model?.apply {
                        // Flips the stored flag first so that the expand or collapse animation and
                        // the arrow both follow the new state.
                        expanded = !expanded
                        if (expanded) {
                            HPUIUtils.expand(binding.eventsList, null, ANIMATION_DURATION)
                        } else {
                            HPUIUtils.collapse(binding.eventsList, ANIMATION_DURATION)
                        }
                        updateDropDownButton()
                    }
                }
                // Stops the inner list from scrolling on its own inside the outer list.
                binding.eventsList.isNestedScrollingEnabled = false
            }

            private fun getAdapter(): EventsAdapter {
                // Attaches this holder's adapter to the inner list each time it is fetched, so the
                // events passed in are always the ones displayed.
                binding.eventsList.adapter = adapter
                return adapter
            }

            fun updateDropDownButton() {
                if (model == null) {
                    return
                }
                binding.dropDownImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        PrintOSApplication.getAppContext().resources, if (model?.expanded == true)
                            R.drawable.arrow_up_blue else R.drawable.arrow_down_blue, null
                    )
                )
            }

            fun setEvents(events: List<SubscriptionEventDataModel>) {
                getAdapter().setEvents(events)
            }
        }
    }

    inner class EventsAdapter : RecyclerView.Adapter<EventsAdapter.EventViewHolder>() {
        /**
         * Must be set through setEvents before the list asks for its count, or the lateinit access
         * throws; setEvents is called on every group bind.
         */
        lateinit var notificationEvents: List<SubscriptionEventDataModel>
        fun setEvents(notificationEvents: List<SubscriptionEventDataModel>) {
            this.notificationEvents = notificationEvents
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
            val layoutBinding =
                FragmentNotificationsSettingApplicationEventItemBinding.inflate(
                    getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater
                )
            return EventViewHolder(layoutBinding)
        }

        override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
            val model = notificationEvents[position]
            // Lists the enabled channels in the fixed order mobile, browser, email, separated by
            // ", ". For example, mobile and email give "<mobile>, <email>", and no channels gives
            // the off label.
            val destinations = StringBuilder()
            if (model.isMobile) {
                destinations.append(getString(R.string.notifications_settings_mobile_push))
            }
            if (model.isBrowser) {
                if (!TextUtils.isEmpty(destinations)) destinations.append(", ")
                destinations.append(getString(R.string.notifications_settings_browser))
            }
            if (model.isEmail) {
                if (!TextUtils.isEmpty(destinations)) destinations.append(", ")
                destinations.append(getString(R.string.notifications_settings_email))
            }
            // destinationsStr refers to the same StringBuilder, so the off label appended after
            // the emptiness check still appears in the text view.
            val destinationsStr: CharSequence = destinations
            if (TextUtils.isEmpty(destinationsStr)) {
                destinations.append(getString(R.string.notifications_settings_off))
            }
            // The position is stored so the click handler can find this row's event in the current
            // list.
            holder.index = position
            holder.binding.eventNameTextView.text = model.eventLocalizedName
            holder.binding.destinationsTextView.text = destinationsStr
        }

        override fun getItemCount(): Int {
            return notificationEvents.size
        }

        inner class EventViewHolder(var binding: FragmentNotificationsSettingApplicationEventItemBinding) :
            RecyclerView.ViewHolder(
                binding.root
            ) {
            var index = 0
            private fun onEventClicked() {
                if (!consumeClicks()) {
                    return
                }
                // The bounds check uses the list as it is when the user taps, which guards against
                // a stored index that is out of range.
                val size: Int = notificationEvents.size
                if (index >= 0 && index < size) {
                    val model: SubscriptionEventDataModel = notificationEvents[index]
                    // Each channel's current flag is passed only if that channel is enabled for
                    // the event; otherwise null is passed. For example, emailEnabled false sends
                    // null for email. commitAllowingStateLoss lets the dialog open even after
                    // state has been saved, at the cost of that transaction not being restored.
                    supportFragmentManager
                        .beginTransaction()
                        .add(
                            NotificationDestinationSubscriptionDialog.getInstance(
                                model.eventLocalizedName,
                                model.eventLocalizedDescription,
                                model.userSubscriptionID,
                                model.eventDescriptionName,
                                if (model.mobileEnabled) model.isMobile else null,
                                if (model.browserEnabled) model.isBrowser else null,
                                if (model.emailEnabled) model.isEmail else null
                            ), NotificationDestinationSubscriptionDialog.TAG
                        )
                        .commitAllowingStateLoss()
                }
            }

            init {
                binding.eventCell.setOnClickListener { onEventClicked() }
            }
        }
    }
}
