package com.evroren.recradio.common

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * View model whose subscriptions end with it: whatever goes through intoDefault is disposed in
 * onCleared.
 */
abstract class BaseViewModel : ViewModel() {

    private val defaultDisposables = CompositeDisposable()

    /**
     * Keeps the subscription until the view model is cleared and returns it unchanged.
     */
    protected fun intoDefault(disposable: Disposable): Disposable {
        defaultDisposables.add(disposable)
        return disposable
    }

    override fun onCleared() {
        defaultDisposables.dispose()
        super.onCleared()
    }
}
