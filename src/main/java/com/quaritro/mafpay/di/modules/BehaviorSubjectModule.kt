/*
 * Creates the shared Rx subjects: an empty one for auth strings, and one for the current language
 * that is seeded with English.
 */
package com.quaritro.mafpay.di.modules

import com.quaritro.mafpay.domain.model.MafPayLanguage
import io.reactivex.subjects.BehaviorSubject

class BehaviorSubjectModule {

    fun provideAuthSubject(): BehaviorSubject<String> {
        return BehaviorSubject.create()
    }

    fun provideLanguageSubject(): BehaviorSubject<MafPayLanguage> {
        val subject = BehaviorSubject.create<MafPayLanguage>()
        // Because a BehaviorSubject replays its latest value, new subscribers get English at once,
        // while the auth subject emits nothing until its first onNext.
        subject.onNext(MafPayLanguage.ENGLISH)

        return subject
    }
}
