/*
 * Passes favorite results on to a PublishSubject, sending false for a null or false result, and
 * also forwards errors.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import rx.Subscriber
import rx.subjects.PublishSubject

class FavSubjectSubscriber( private val asFavSubject: PublishSubject<Boolean>) : Subscriber<Boolean>() {
	override fun onNext(success: Boolean?) {
		asFavSubject.onNext(success == true)
	}

	override fun onCompleted() {}

	override fun onError(e: Throwable?) {
		// forward the error to the subject's subscribers
		asFavSubject.onError(e)
	}
}
