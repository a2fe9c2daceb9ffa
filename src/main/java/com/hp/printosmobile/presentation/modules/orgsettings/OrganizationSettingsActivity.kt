/*
 * Shows an organization's settings screen: its name, logo, counts of sites, devices and users, and
 * entries that open site editing, invites and the ranking leaderboard. onCreate binds the views
 * and click listeners, then creates the view model, asks it for data and observes its LiveData,
 * with each observer turning one value into text or visibility. A logo change runs from a floater
 * menu through a runtime permission check to ImagePicker, started with a request code. The picked
 * image comes back in onActivityResult and goes to the view model for upload. Name changes arrive
 * as a sticky EventBus event that is saved to preferences before the name is redrawn.
 */
package com.hp.printosmobile.presentation.modules.orgsettings

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.dhaval2404.imagepicker.ImagePicker
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.databinding.ActivityOrganizationSettingsBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.PermissionsManager
import com.hp.printosmobile.presentation.modules.createsite.SiteListingActivity
import com.hp.printosmobile.presentation.modules.invites.InvitesActivity
import com.hp.printosmobile.presentation.modules.orgsettings.orgname.OrganizationNameChangeDialog
import com.hp.printosmobile.presentation.modules.orgsettings.orgname.OrganizationNameSuccessfulChangeEvent
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.RankingLeaderBoardActivity
import com.hp.printosmobile.utils.GlideImageLoader
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrganizationSettingsActivity : BaseActivity() {

    /**
     * Assigned in initViewModel; the click listeners set earlier in initCards read it only when
     * tapped, which is after onCreate has finished.
     */
    private lateinit var viewModel: OrganizationSettingsViewModel
    private lateinit var binding: ActivityOrganizationSettingsBinding

    override fun getLayoutResource(): Int = R.layout.activity_organization_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.sendEvent("view screen", "organization settings")
        binding = ActivityOrganizationSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initCards()
        // initViewModel must run before observeData, which reads viewModel. requestData fires
        // before the observers attach, but LiveData hands its latest value to a new observer, so
        // no result is lost.
        initViewModel()
        observeData()
    }

    private fun initToolbar() {
        binding.simpleToolbar.toolbarDisplayTitle.setText(R.string.organization_settings_screen_title)
        val toolbar = binding.simpleToolbar.toolbar
        setupToolbar(toolbar)
    }

    private fun initCards() {
        // The edit buttons are shown only with update permission, the same check that
        // onUpdatePhotoClicked applies before opening the menu.
        HPUIUtils.setVisibility(hasUpdatePermission(), binding.btnEditLogo, binding.btnEditName)

        displayOrganizationName()
        binding.viewLogoLayout.setOnClickListener { onUpdatePhotoClicked() }

        binding.checkboxRanking.setOnClickListener { onRankingLeaderboardToggleClicked() }
        binding.btnEditName.setOnClickListener { onEditOrganizationNameClicked() }
        binding.viewEditSites.setOnClickListener { openSiteListing() }
        binding.viewInvites.setOnClickListener { openInvites() }
        binding.viewUsers.setOnClickListener { Analytics.sendEvent("organization settings - click on users") }
        binding.viewSites.setOnClickListener { Analytics.sendEvent("organization settings - click on sites") }
        binding.viewDevices.setOnClickListener { Analytics.sendEvent("organization settings - click on devices") }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(
            OrganizationSettingsViewModel::class.java
        )
        viewModel.requestData()
    }

    private fun observeData() {
        viewModel.sitesCount.observe(this, Observer {
            // A null count shows "-" instead of a number.
            binding.tvSitesCount.text = it?.toString() ?: "-"
        })

        viewModel.organizationStats.observe(this, Observer {
            // Each count falls back to "-" when either the stats object or that field is null;
            // otherwise it is formatted through HPLocaleUtils.
            binding.tvDevicesCount.text = it?.devicesCount?.let { HPLocaleUtils.getLocalizedValue(it) } ?: "-"
            binding.tvUsersCount.text = it?.usersCount?.let { HPLocaleUtils.getLocalizedValue(it) } ?: "-"
        })

        viewModel.logoUrl.observe(this, Observer {
            if (it != null) {
                // Crops to center first, then rounds the corners; the radius dimension is cut to
                // whole pixels by toInt.
                val options = RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(resources.getDimension(R.dimen.org_logo_image_corner_radius).toInt())
                )
                GlideImageLoader.getInstance().load(it, options, binding.imageLogo, true)
                HPUIUtils.setVisibility(true, binding.imageLogo)
            } else {
                HPUIUtils.setVisibility(false, binding.imageLogo)
            }
        })

        viewModel.photoLoading.observe(this, Observer {
            // Example: while loading, the progress bar shows and both logo buttons hide. When
            // done, with permission and a logo, only edit shows. With no logo, add shows whether
            // or not the user has permission. hasLogo is read when this value changes, not when
            // logoUrl changes.
            HPUIUtils.setVisibility(it, binding.pbLogo)

            val isVisible = !it && hasUpdatePermission()
            val hasLogo = viewModel.hasLogo()
            HPUIUtils.setVisibility(hasLogo && isVisible, binding.btnEditLogo)
            HPUIUtils.setVisibility(!hasLogo && !it, binding.btnAddLogo)
        })

        viewModel.invitesEnabled.observe(this, Observer {
            HPUIUtils.setVisibility(it, binding.viewInvites)
        })

        viewModel.editSiteEnabled.observe(this, Observer {
            HPUIUtils.setVisibility(it, binding.viewEditSites)
            // The warning icon is recomputed only when editSiteEnabled emits.
            HPUIUtils.setVisibility(viewModel.showSiteWarningIcon(), binding.imageEditSiteWarning)
        })

        viewModel.loading.observe(this, Observer {
            HPUIUtils.setVisibility(it, binding.pbSites, binding.pbDevices, binding.pbUsers)
        })

        viewModel.showRankingCard.observe(this, Observer {
            HPUIUtils.setVisibility(it, binding.viewRanking)
        })

        viewModel.rankingLeaderboardEnabled.observe(this, Observer {
            // isSelected holds the enabled state, and onRankingLeaderboardToggleClicked reads it
            // back to choose the action.
            binding.checkboxRanking.isSelected = it
            binding.checkboxRanking.visibility = View.VISIBLE
        })

        viewModel.errorMsg.observe(this, Observer {
            // Null messages are ignored, so clearing the error shows nothing.
            it?.let {
                HPUIUtils.displayErrorMsg(it, this)
            }
        })
    }

    private fun displayOrganizationName() {
        binding.tvOrganizationName.text = organizationName
    }

    private fun openCamera() {
        // Camera only, square crop, at most PROFILE_IMAGE_REQUESTED_SIZE on each side;
        // CAMERA_REQUEST_CODE lets onActivityResult recognize the result.
        ImagePicker.with(this)
            .cropSquare()
            .cameraOnly()
            .maxResultSize(PROFILE_IMAGE_REQUESTED_SIZE, PROFILE_IMAGE_REQUESTED_SIZE)
            .start(CAMERA_REQUEST_CODE)
    }

    private fun openImagePicker() {
        // Same as openCamera but gallery only, tagged with IMAGE_PICKER_REQUEST_CODE.
        ImagePicker.with(this)
            .cropSquare()
            .galleryOnly()
            .maxResultSize(PROFILE_IMAGE_REQUESTED_SIZE, PROFILE_IMAGE_REQUESTED_SIZE)
            .start(IMAGE_PICKER_REQUEST_CODE)
    }

    override fun onPermissionGranted(permissions: Array<String>, requestCode: Int) {
        super.onPermissionGranted(permissions, requestCode)
        // After a grant, the request code chooses which picker to open, so the user does not have
        // to pick the menu option again.
        if (requestCode == CAMERA_REQUEST_CODE) {
            openCamera()
        } else if (requestCode == IMAGE_PICKER_REQUEST_CODE) {
            openImagePicker()
        }
    }

    override fun onPermissionDenied(permissions: Array<String>, requestCode: Int) {
        super.onPermissionDenied(permissions, requestCode)
    }

    override fun onPermissionBlocked(permissions: Array<String>, requestCode: Int) {
        super.onPermissionBlocked(permissions, requestCode)
        // The snackbar appears only for the two image request codes.
        if (requestCode == CAMERA_REQUEST_CODE || requestCode == IMAGE_PICKER_REQUEST_CODE) {
            showBlockedPermissionSnackbar(binding.container)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only successful results from the two image requests are handled; a null intent or a
        // missing data URI is ignored without an event.
        if (resultCode == Activity.RESULT_OK && (requestCode == CAMERA_REQUEST_CODE || requestCode == IMAGE_PICKER_REQUEST_CODE)) {
            intent?.data?.let {
                Analytics.sendEvent("organization settings - change logo")
                viewModel.uploadProfileImage(it)
            }
        }
    }

    private fun onUpdatePhotoClicked() {
        // Taps are ignored while photoLoading is true, so a second upload or delete cannot start
        // during one in flight.
        if (viewModel.photoLoading.value == true) return
        if (!hasUpdatePermission()) {
            HPUIUtils.displayToast(this, getString(R.string.organization_settings_no_permission))
            return
        }
        val deleteLabel = getString(R.string.organization_settings_image_picker_delete_image)
        val takePictureLabel = getString(R.string.organization_settings_image_picker_take_picture)
        val selectPictureLabel =
            getString(R.string.organization_settings_image_picker_select_image)

        val builder = HPFloater.Builder.create<String>()

        // The delete entry is added only when a logo exists. The menu order is delete, take
        // picture, select picture.
        if (viewModel.hasLogo()) {

            builder.addActionList(
                *arrayOf(
                    HPFloater.Entry(
                        deleteLabel,
                        deleteLabel,
                        R.color.bar_red
                    )
                )
            )
        }

        builder.addActionList(
            *arrayOf(
                HPFloater.Entry(
                    takePictureLabel,
                    takePictureLabel,
                    R.color.c2
                )
            )
        )
        builder.addActionList(
            *arrayOf(
                HPFloater.Entry(
                    selectPictureLabel,
                    selectPictureLabel,
                    R.color.c2
                )
            )
        )

        // The chosen option is compared with the label strings, so the three labels must differ
        // for each branch to be reachable.
        val callback = HPFloater.FloaterActionCallback<String> { option, _, _ ->
            when {
                option == deleteLabel -> {
                    Analytics.sendEvent("organization settings - delete logo")
                    viewModel.deleteOrganizationImage()
                }
                option == takePictureLabel -> {
                    // GRANTED opens the picker at once and BLOCKED shows the snackbar. Any other
                    // status does nothing here; a later grant arrives in onPermissionGranted with
                    // this same request code.
                    when (RuntimePermissionManager.checkRequestReadWritePermission(this, CAMERA_REQUEST_CODE)) {
                        RuntimePermissionManager.PermissionStatus.GRANTED -> openCamera()
                        RuntimePermissionManager.PermissionStatus.BLOCKED -> showBlockedPermissionSnackbar(binding.container)
                        else -> {
                        }
                    }
                }
                option == selectPictureLabel ->
                    when (RuntimePermissionManager.checkRequestReadWritePermission(this, IMAGE_PICKER_REQUEST_CODE)) {
                        RuntimePermissionManager.PermissionStatus.GRANTED -> openImagePicker()
                        RuntimePermissionManager.PermissionStatus.BLOCKED -> showBlockedPermissionSnackbar(binding.container)
                        else -> {
                        }
                    }
            }
        }
        // Touching outside or pressing the cancel label closes the menu with no action.
        builder.setCancelableOnTouchOutSide(true)
            .setCancelMessage(getString(R.string.dialog_cancel))
            .setFloaterCallback(callback)
            .show(supportFragmentManager)
    }

    /**
     * Without update permission a tap does nothing. Unselected opens the leaderboard screen;
     * selected disables the leaderboard through the view model.
     */
    private fun onRankingLeaderboardToggleClicked() {
        if (PermissionsManager.getInstance().hasUpdatePermission()) {
            if (!binding.checkboxRanking.isSelected) {
                openRankingLeaderboard()
            } else {
                viewModel.disableRankingLeaderboard()
            }
        }
    }

    /**
     * Sticky delivery also hands over the last posted event when a subscriber registers.
     * MAIN_ORDERED queues the handler on the main thread. The name is saved first because
     * displayOrganizationName reads it back from preferences.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    fun onOrganizationNameSuccessfullyChanged(event: OrganizationNameSuccessfulChangeEvent) {
        PrintOSPreferences.getInstance().saveOrganizationName(event.newName)
        displayOrganizationName()
    }

    private fun onEditOrganizationNameClicked() {
        // The dialog gets the current name; TAG is the fragment tag.
        OrganizationNameChangeDialog.getInstance(organizationName)
            .show(supportFragmentManager, TAG)
    }

    private fun openRankingLeaderboard() {
        RankingLeaderBoardActivity.startActivity(this)
        Analytics.sendEvent("organization settings - click on ranking leaderboard")
    }

    private fun openSiteListing() {
        SiteListingActivity.startActivity(this)
        Analytics.sendEvent("organization settings - click on edit site")
    }

    private fun openInvites() {
        InvitesActivity.startInvitesActivity(this)
        Analytics.sendEvent("organization settings - click on invites")
    }

    private fun hasUpdatePermission(): Boolean = PermissionsManager.getInstance().hasUpdatePermission()

    // Read from preferences on each access so a renamed organization is shown.
    private val organizationName
        get() = PrintOSPreferences.getInstance().selectedOrganization.organizationName

    companion object {

        private const val TAG = "OrganizationSettingsActivity"
        /**
         * Largest width and height, in pixels, that ImagePicker is asked to return.
         */
        private const val PROFILE_IMAGE_REQUESTED_SIZE = 300

        /**
         * These codes tell camera and gallery apart in both the permission callbacks and
         * onActivityResult, so they must stay distinct.
         */
        private const val CAMERA_REQUEST_CODE = 1
        private const val IMAGE_PICKER_REQUEST_CODE = 3

        private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, OrganizationSettingsActivity::class.java))
        }
    }
}
