/*
 * A dialog fragment lists version names passed in its arguments, with one of them preselected, and
 * posts an event carrying the chosen name when Done is pressed. It must be built through
 * getInstance so that the lazy argument reads find their keys. The view is inflated in
 * onCreateView, and the adapter and button listeners are attached in onStart. Cancel and Done both
 * dismiss it, allowing state loss.
 */
package com.hp.printosmobile.presentation.modules.printos_json_settings.versions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.DialogVersionNamesBinding
import com.hp.printosmobilelib.core.eventbus.core.HPEvent
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration

class VersionNamesDialog : DialogFragment() {

    private lateinit var binding: DialogVersionNamesBinding

    /**
     * Both lazy values read the arguments set by getInstance on first use, so a dialog created
     * without either key throws at that point.
     */
    private val versionNamesList by lazy { arguments!!.getStringArrayList(KEY_VERSION_NAMES_LIST)!! }
    private val selectedVersionName by lazy { arguments!!.getString(KEY_SELECTED)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStyle(STYLE_NO_TITLE, R.style.EditPodItemPopup)
        super.onCreateView(inflater, container, savedInstanceState)
        return DialogVersionNamesBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onStart() {
        super.onStart()
        setupVersionNamesAdapter()
        setupListener()
    }

    private fun setupListener() {
        binding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnDone.setOnClickListener {
            val adapter = binding.rvVersions.adapter
            if (adapter is VersionNamesAdapter) {
                val selectedItem = adapter.selectedItem
                // When the adapter reports no selection, nothing is posted, but the dialog still
                // closes.
                if (selectedItem != null) {
                    notifySelectedVersionName(selectedItem)
                }
            }
            dismissAllowingStateLoss()
        }
    }

    private fun notifySelectedVersionName(versionName: String) {
        VersionNameSelectedEvent(versionName).selfPost()
    }

    private fun setupVersionNamesAdapter() {
        // onStart runs each time the dialog becomes visible again, so this guard stops the divider
        // from being added twice; a new adapter is still built from the same arguments every time.
        if (binding.rvVersions.itemDecorationCount == 0) {
            binding.rvVersions.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    versionNamesList.size,
                    false
                )
            )
        }
        val adapter = VersionNamesAdapter(versionNamesList, selectedVersionName)
        binding.rvVersions.adapter = adapter
    }

    companion object {
        const val TAG = "VersionNamesDialog"
        private const val KEY_VERSION_NAMES_LIST: String = "KEY_VERSION_NAMES_LIST"
        private const val KEY_SELECTED: String = "KEY_SELECTED"

        /**
         * Keeping the values in the arguments Bundle lets them survive the fragment being
         * recreated.
         */
        fun getInstance(versionNamesList: ArrayList<String>, selected: String): VersionNamesDialog {
            return VersionNamesDialog().also {
                it.arguments = Bundle().apply {
                    putStringArrayList(KEY_VERSION_NAMES_LIST, versionNamesList)
                    putString(KEY_SELECTED, selected)
                }
            }
        }
    }

    /**
     * This is posted through selfPost; being inner, each instance holds a reference to this
     * dialog.
     */
    inner class VersionNameSelectedEvent(var versionName: String) : HPEvent()
}
