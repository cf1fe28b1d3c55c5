/*
 * Every IMainService entry point here goes to runTask. runTask runs tasks on the main thread
 * through a Handler bound to the main Looper.
 */
package com.syvetor.basis.componentprovider.main

import android.os.Handler
import android.os.Looper

/**
 * 把任务放到主线程执行；已在主线程时直接执行。
 */
class MainServiceImpl(private val handler: Handler = Handler(Looper.getMainLooper())) : IMainService {

    override fun runTask(task: Runnable) {
        // On the main thread the task runs before runTask returns; on any other thread it is
        // posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            handler.post(task)
        }
    }

    override fun execute(task: Runnable) = runTask(task)

    override fun runWhenReady(task: Runnable) = runTask(task)

    override fun runAfterTasksReady(task: Runnable) = runTask(task)

    override fun runAfterInit(task: Runnable) = runTask(task)

    override fun getNextRedPocketInfo(task: Runnable) = runTask(task)
}
