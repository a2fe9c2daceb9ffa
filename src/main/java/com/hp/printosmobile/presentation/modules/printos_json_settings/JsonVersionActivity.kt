/*
 * Shows a settings hub screen with three cards, each opening its own settings screen for versions,
 * messages or configuration. The companion starter lets any Context launch it. onCreate inflates
 * the view binding, and onStart then sets the toolbar title and attaches the card click listeners,
 * so the binding must exist before onStart runs.
 */
package com.hp.printosmobile.presentation.modules.printos_json_settings

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityPrintosJsonSettingsBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.printos_json_settings.configuration.ConfigurationSettingsActivity
import com.hp.printosmobile.presentation.modules.printos_json_settings.messages.MessagesSettingsActivity
import com.hp.printosmobile.presentation.modules.printos_json_settings.versions.VersionSettingsActivity

class JsonVersionActivity: BaseActivity() {
    companion object {

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, JsonVersionActivity::class.java))
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_printos_json_settings
    }

    /**
     * Assigned in onCreate, which the lifecycle runs before onStart, where setupToolbar and
     * setupCards read it.
     */
    lateinit var binding: ActivityPrintosJsonSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPrintosJsonSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        setupToolbar()
        setupCards()
    }

    private fun setupCards() {
        binding.run {
            versionsCard.setOnClickListener {
                VersionSettingsActivity.startActivity(this@JsonVersionActivity)
            }
            messagesCard.setOnClickListener {
                MessagesSettingsActivity.startActivity(this@JsonVersionActivity)
            }
            configurationCard.setOnClickListener {
                ConfigurationSettingsActivity.startActivity(this@JsonVersionActivity)
            }
        }
    }

    private fun setupToolbar() {
        binding.run {
            // The title text comes from resources. The toolbar view is then handed to the
            // one-argument setupToolbar, not to this private no-argument overload.
            simpleToolbar.toolbarDisplayTitle.setText(getString(R.string.printos_json_settings_screen_title))

            val toolbar = simpleToolbar.toolbar
            setupToolbar(toolbar)
        }
    }
}
