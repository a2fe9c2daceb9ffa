/*
 * Renders three region radio buttons in the HP regular typeface and maps the checked button to a
 * LearningRegion. The radio group listener forwards the matching region to a callback. The owner
 * must supply that callback through setOnRegionSelectedListener before the user can check a
 * button.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.LearnWithHpSelectRegionBinding
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningRegion
import com.hp.printosmobilelib.ui.widgets.TypefaceManager

class LearnWithHpSelectRegionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        LearnWithHpSelectRegionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typeFace = TypefaceManager.getTypeface(getContext(), TypefaceManager.HPTypeface.HP_REGULAR)
        binding.apjRadioButton.typeface = typeFace
        binding.emeaRadioButton.typeface = typeFace
        binding.amsRadioButton.typeface = typeFace

        // Fires once per check change with the new id. Ids not listed are ignored, so only the
        // three radio buttons produce a callback; for example, checking emea_radio_button passes
        // LearningRegion.EMEA.
        binding.regionsRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.ams_radio_button -> callback(
                    LearningRegion.AMS
                )
                R.id.apj_radio_button -> callback(
                    LearningRegion.APJ
                )
                R.id.emea_radio_button -> callback(
                    LearningRegion.EMEA
                )
            }
        }
    }

    /**
     * Only the most recent listener is kept, and setting a new one replaces the previous one.
     */
    private lateinit var callback: (LearningRegion) -> Unit
    fun setOnRegionSelectedListener(callback: (LearningRegion) -> Unit) {
        this.callback = callback
    }
}
