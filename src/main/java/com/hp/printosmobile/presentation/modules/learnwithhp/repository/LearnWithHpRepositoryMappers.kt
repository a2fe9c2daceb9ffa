/*
 * Factory functions, one for each step of the learning repository's Rx chains, so the repository
 * builds its pipelines from these names. Some return an existing value or object. Others are
 * called with the ids, codes or flags a step needs and return a step built from them. The two
 * comparator functions build their result by wrapping one comparator inside another.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import rx.subjects.PublishSubject

// The steps LearnWithHpRepository chains; each is a class or value of this package.

internal fun hpRegionMapper() = siteRegionLookup

/**
 * The four Boolean flags go to the fetch step unchanged and in this order. Swapping two of them
 * still compiles, so callers must keep the order.
 */
internal fun materialFlatMapper(languageChanged: Boolean, orgChanged: Boolean, buChanged: Boolean, cacheExpired: Boolean) =
        LearnWithHpMaterialFetch(languageChanged, orgChanged, buChanged, cacheExpired)

/**
 * A step is built on each call, so every chain that asks gets its own subscriber.
 */
internal fun materialSubscriber() = MaterialSubscriber()

internal fun permissionFlatMapper() = learnWithHpMaterialLoader

internal fun learnWithHpModelMapper() = learnWithHpModelPersistor

internal fun userRoleMapper() = PermissionDataMapper

internal fun coursesMapper() = LearningCoursesMapper

internal fun learningPlansMapper() = LearningPlansMapper

internal fun courseMapper() = CourseDataByIdMapper

/**
 * Each step from here on is built from the id or code given on that call, so a request for another
 * plan or course needs a new call.
 */
internal fun lpDataFlatMapper(lpId: String) = LearningPlanLevelsLoader(lpId)

internal fun lpApiErrorHandler(lpId: String) = LearningPlanByIdApiCall(lpId)

internal fun courseContentMapper(courseCode: String) = CourseRelatedContentMapper(courseCode)

internal fun learningPlanLevelsMapper(learningPlanId: String) = LearningPlanLevelsMapper(learningPlanId)

internal fun deepLinkErrorHandler(learningContent: LearningContent) = ContentDeepLinkRetry(learningContent)

internal fun deepLinkStringMapper() = deepLinkExtractor

internal fun enrollErrorHandler(type: LearningContent.CourseType, id: String) = EnrollToContentErrorHandler(type, id)

internal fun enrollResponseMapper(id: String) = EnrollToContentNotifier(id)

internal fun setFavMapper(id: String, isFav: Boolean) = FavResponseMapper(id, isFav)

internal fun setFavSubscriber(subject: PublishSubject<Boolean>) = FavSubjectSubscriber(subject)

internal fun certificationsMapper() = certificationResponseMapper

/**
 * Like materialSubscriber, this builds a subscriber on each call.
 */
internal fun certificationsSubscriber() = CertificationsSubscriber()

/**
 * Journeys list recommended content first, then favorites.
 */
internal fun learningJourneyComparator(): Comparator<LearningContent> =
        JourneyFavoriteComparator(JourneyRecommendedComparator())

/**
 * All content: in-progress first, then not started, then completed; within each, recommended and
 * then favorites first.
 */
internal fun allContentComparator(): Comparator<LearningContent> =
        PlanFavoriteComparator(PlanRecommendedComparator(PlanSortOrderComparator()))
