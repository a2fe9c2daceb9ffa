/*
 * Hosts the learn-with-HP navigation graph and picks its start screen from the launch intent. A
 * serialized LearningContent opens that content's details directly; otherwise the home screen
 * shows data from LearnWithHpRepository and tracks its loading state. The activity also handles
 * event-bus traffic for sharing and returning home. Child screens post share requests and share
 * images, the activity asks for permission and posts back a sticky grant, and sticky events are
 * removed on receipt and all cleared when the activity is destroyed.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView

import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityLearnWithHpBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnShareImage
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnSharePermissionGranted
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnShareRequested
import com.hp.printosmobile.presentation.modules.learnwithhp.events.ReturnToLearnHomeEvent
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.ContentNavUtils
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.LearnDataStateUtils
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler

import java.io.Serializable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LearnWithHpActivity : BaseActivity() {

    companion object {
        private const val CONTENT_ARG = "contentArg"

        /**
         * When content is given, it is passed as a serializable extra together with the deep-link
         * course id. When an ImageView is also given, the image becomes a shared-element
         * transition keyed by the content id. With null content no extras are attached, so the
         * deep-link id is not passed and the activity opens its home screen.
         */
        fun startLearnWithHpActivity(
            activity: Activity,
            content: LearningContent?,
            imageView: ImageView?,
            deepLinkLpCourseId: String
        ) {
            var contentBundle: Bundle? = null
            content?.let {
                contentBundle = Bundle()
                contentBundle?.putSerializable(CONTENT_ARG, it)
            }
            val options: ActivityOptionsCompat? =
                content?.let { content ->
                    imageView?.let {
                        ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, content.id)
                    }
                }
            val intent = Intent(activity, LearnWithHpActivity::class.java)
            contentBundle?.putString("lp_course_ID", deepLinkLpCourseId)

            contentBundle?.let {
                intent.putExtras(it)
            }

            activity.startActivity(intent, options?.toBundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 13 (TIRAMISU) added the type-checked getSerializable overload. Older versions
        // use the untyped call plus an is-check, so an extra of another type yields null instead
        // of a cast error.
        val content : LearningContent? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable(CONTENT_ARG, LearningContent::class.java)
        } else {
            @Suppress("DEPRECATION") val intentItem : Serializable? = intent.extras?.getSerializable(CONTENT_ARG)
            if (intentItem is LearningContent) intentItem else null
        }
        val binding = ActivityLearnWithHpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        content?.let {
            // Built to pop up to and including the categories destination, so the details screen
            // replaces the category screen rather than sitting on top of it.
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.categories, true).build()
            val deepLinkLpCourseId: String? = intent.extras?.getString("lp_course_ID")
            // nav_host_fragment must hold a NavHostFragment, since the cast throws otherwise.
            val navController =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment).let { hostFragment ->
                    (hostFragment as NavHostFragment).navController
                }

            ContentNavUtils.openContentDetailsScreen(navController, it, supportFragmentManager, navOptions, deepLinkLpCourseId)
        } ?: run {
            // With no content, fresh repository data is displayed unless cached data is already on
            // screen. A null state skips this step entirely.
            LearnWithHpRepository.dataState.value?.let {
                if (it != LearnWithHpRepository.DataState.CACHE_DISPLAYED) {
                    LearnWithHpRepository.displayNewData(true)
                }
            }
            LearnDataStateUtils.observeDataState(binding.dataStateView, this)
        }
    }

    /**
     * Share flow: a fragment posts OnShareRequested, requestShare asks for permission, and
     * onSharePermissionsGranted posts a sticky OnSharePermissionGranted for the requester to pick
     * up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun requestSharePermission(event: OnShareRequested) {
        requestShare()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    fun onShareImage(event: OnShareImage) {
        // Removing the sticky event before acting keeps it from being redelivered, so each post
        // opens the share sheet once.
        IEventBusHandler.removeStickyEvent(event)
        shareImage(event.storageUri, event.subject, event.body, event.sharableObject);
    }

    override fun onSharePermissionsGranted() {
        OnSharePermissionGranted().stickySelfPost()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    fun onReturnHPLearnHome(event: ReturnToLearnHomeEvent) {
        IEventBusHandler.removeStickyEvent(event)
        findNavController(R.id.nav_host_fragment).navigateSafe(R.id.action_to_home)
    }

    override fun onDestroy() {
        // Clears every sticky event on the bus, not only this screen's, so a pending share or
        // return-home event cannot reach a later instance.
        IEventBusHandler.removeAllStickyEvents()
        super.onDestroy()
    }

    override fun getLayoutResource(): Int = R.layout.activity_learn_with_hp

    override fun isDataBindingEnabled(): Boolean = true
}
