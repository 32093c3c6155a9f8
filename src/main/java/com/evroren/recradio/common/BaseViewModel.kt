/*
 * Collects the subscriptions passed to intoDefault and disposes them when the ViewModel is
 * cleared.
 */
package com.evroren.recradio.common

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A ViewModel whose subscriptions end with it.
 */
abstract class BaseViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    protected fun intoDefault(disposable: Disposable): Disposable {
        compositeDisposable.add(disposable)
        return disposable
    }

    override fun onCleared() {
        // clear disposes every added subscription.
        compositeDisposable.clear()
        super.onCleared()
    }
}
