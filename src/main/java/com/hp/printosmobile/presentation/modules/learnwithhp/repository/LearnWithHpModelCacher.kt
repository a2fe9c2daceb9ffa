/*
 * Caching step that stores a loaded data model and its fetch time in the repository, then passes
 * the model on unchanged.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearnWithHpDataModel
import rx.functions.Func1

internal val learnWithHpModelPersistor = Func1<LearnWithHpDataModel, LearnWithHpDataModel> { dataModel ->
    LearnWithHpRepository.apiFetchedDataModel.set(dataModel)
    LearnWithHpRepository.fetchTimeStamp.set(System.currentTimeMillis())
    dataModel
}
