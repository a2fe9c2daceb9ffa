/*
 * Hosts the organization sites screen: creating it starts a sites load on the shared view model
 * and shows the Compose navigator, and destroying it resets that view model.
 */
package com.hp.printosmobile.presentation.modules.organizationsites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.organizationsites.components.OrganizationSitesNavigator

class OrganizationSitesActivity : BaseActivity() {

    val viewModel: OrganizationSitesViewModel = OrganizationSitesViewModel

    companion object {

        fun startActivity(context: Context) {
            Analytics.sendEvent("view screen", "organization sites")
            context.startActivity(Intent(context, OrganizationSitesActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.getSites()

        setContent { OrganizationSitesNavigator(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is a process-wide object, so without this reset the next opening would
        // show the old sites, selection and cached settings.
        viewModel.reset()
    }

    override fun isDataBindingEnabled() = true

    override fun getLayoutResource() = 0
}
