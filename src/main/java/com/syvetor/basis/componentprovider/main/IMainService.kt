/*
 * Declares six ways to submit a Runnable for main-thread work; each takes the task and returns
 * nothing.
 */
package com.syvetor.basis.componentprovider.main

/**
 * 主线程任务服务：页面与流程把要在主线程执行的任务交给它。
 */
interface IMainService {
    fun runTask(task: Runnable)

    fun execute(task: Runnable)

    fun runWhenReady(task: Runnable)

    fun runAfterTasksReady(task: Runnable)

    fun runAfterInit(task: Runnable)

    fun getNextRedPocketInfo(task: Runnable)
}
