/*
 * Maps a certification response to learning certifications, writes the result into the
 * repository's shared certification reference and returns what that reference then holds.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.data.remote.models.learnwithhp.HPCertificationData
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.asLearningCertification
import retrofit2.Response
import rx.functions.Func1

internal val certificationResponseMapper = Func1 { response: Response<List<HPCertificationData>>? ->
    LearnWithHpRepository.certificationDataModel.also { reference ->
        reference.set(
            if (response?.isSuccessful == true) {
                response?.body()?.map { it.asLearningCertification() }
            } else {
                // A failed response stores null, replacing any certifications stored earlier
                // instead of keeping them.
                null
            }
        )
    }.get()
}
