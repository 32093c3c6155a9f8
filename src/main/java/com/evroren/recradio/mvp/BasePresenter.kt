/*
 * Holds the MVP view through a weak reference and runs actions against it. execute drops an action
 * when no view is reachable, while executeBounded queues it and bindView replays queued actions in
 * order as soon as a view binds.
 */
package com.evroren.recradio.mvp

import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

open class BasePresenter<T : MvpView>() : Presenter<T> {

    private var mViewWeakReference: WeakReference<T>? = null
    private val mActionQueue: Queue<ViewAction<T>> = LinkedList()

    private val view: T?
        get() = mViewWeakReference?.get()

    override fun bindView(mvpView: T) {
        mViewWeakReference = WeakReference(mvpView)

        // poll returns null once the queue is empty, which ends the loop.
        var action: ViewAction<T>?
        while (mActionQueue.poll().also { action = it } != null) {
            action?.call(mvpView)
        }
    }

    fun execute(action: ViewAction<T>){
        view?.let(action::call)
    }

    fun executeBounded(action: ViewAction<T>){
        view?.let { action.call(it) } ?: mActionQueue.add(action)
    }

    override fun unbindView() {
        mViewWeakReference = null
    }

    fun interface ViewAction<V : MvpView?> {
        fun call(v: V)
    }

}
