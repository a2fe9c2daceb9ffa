/*
 * Shows certifications in a RecyclerView, one card each with name, code and an expiry line.
 * setCertificationList swaps the list and redraws every row, and each bind fills the holder's
 * views from one LearningCertification and styles the card by whether it has expired.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ItemLearningCertificationBinding
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCertification
import com.hp.printosmobilelib.core.utils.HPDateUtils
import com.hp.printosmobilelib.ui.widgets.TypefaceManager

class LearningCertificationAdapter : RecyclerView.Adapter<LearningCertificationAdapter.CertificationViewHolder>() {
    private var certificationList: List<LearningCertification> = emptyList()

    /**
     * Replaces the list without a diff, so notifyDataSetChanged rebinds every visible row.
     */
    fun setCertificationList(certificationList: List<LearningCertification>) {
        this.certificationList = certificationList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CertificationViewHolder {
        val binding = ItemLearningCertificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CertificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CertificationViewHolder, position: Int) {
        holder.setLearningCertification(certificationList[position])
    }

    override fun getItemCount(): Int = certificationList.size

    inner class CertificationViewHolder(private val binding: ItemLearningCertificationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setLearningCertification(certification: LearningCertification) {
            with(binding.certificationName) { text = certification.certificationsName }
            with(binding.certificationCode) { text = certification.certificationsCode }
            with(binding.expirationLabel) {
                // Checks run in order: an expired certification shows the expired text even if it
                // has a date; a non-expired one without a date never expires; otherwise the date
                // is formatted as dd/MM/yyyy.
                text = when {
                    certification.isExpired -> PrintOSApplication.getAppContext().getString(R.string.learn_with_hp_certification_expired)
                    certification.expirationDate == null -> PrintOSApplication.getAppContext().getString(R.string.learn_with_hp_certification_never_expires)
                    else -> PrintOSApplication.getAppContext().getString(R.string.learn_with_hp_certification_expiration, HPDateUtils.formatDate(certification.expirationDate, "dd/MM/yyyy"))
                }
            }
            // Expired certifications get a half-transparent icon and typeface 4 on the label,
            // others full opacity and typeface 9; both are set on every bind because holders are
            // reused.
            binding.certificationIcon.alpha = if (certification.isExpired) 0.5f else 1.0f
            binding.expirationLabel.typeface = TypefaceManager.getTypeface(binding.expirationLabel.context, if (certification.isExpired) 4 else 9)
        }

    }
}
