/*
 * Starts the app's background work when the process starts, using dependencies injected by Hilt.
 * onCreate dispatches the register worker right away. It then launches coroutines that cancel the
 * heartbeat and app-config work by tag and dispatch it again. Last, it starts the remote login
 * connection. getWorkManagerConfiguration gives WorkManager the Hilt worker factory, so the
 * workers it builds get their dependencies injected.
 */
package net.solnorix.kiosk.android

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solnorix.kiosk.android.common.workers.AppConfigWorkerDispatcher
import net.solnorix.kiosk.android.common.workers.HeartBeatWorkerDispatcher
import net.solnorix.kiosk.android.common.workers.RegisterWorkerDispatcher
import net.solnorix.kiosk.android.domain.usecase.RemoteLoginUseCase
import timber.log.Timber

@HiltAndroidApp
class SiakApplication : Hilt_SiakApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var heartBeatWorkerDispatcher: HeartBeatWorkerDispatcher

    @Inject
    lateinit var appConfigWorkerDispatcher: AppConfigWorkerDispatcher

    @Inject
    lateinit var registerWorkerDispatcher: RegisterWorkerDispatcher

    @Inject
    lateinit var remoteLoginUseCase: RemoteLoginUseCase

    override fun onCreate() {
        super.onCreate()
        // The catch only sees failures thrown while these calls run. The heartbeat and app-config
        // setup work inside launched coroutines, so errors from there never reach it. The
        // connection below starts even if dispatching throws.
        try {
            registerWorkerDispatcher.dispatch()
            setupHeartBeatWorker()
            setupAppConfigWorker()
        }catch (e:Throwable){
            Timber.e(e)
        }
        initWebSocket()
    }

    private fun setupHeartBeatWorker(){
        GlobalScope.launch {
            withContext(Dispatchers.IO){
                // Cancelling before the check lets the check pass once every tagged item is
                // CANCELLED, so a fresh worker is dispatched on each launch. If cancelling fails,
                // unfinished work can remain and the dispatch is skipped.
                cancelAllWorkWithTag("heartbeat")
                if(isNotWorkerProcessPending("heartbeat")){
                    heartBeatWorkerDispatcher.dispatch()
                }
            }
        }
    }

    private fun setupAppConfigWorker(){
        GlobalScope.launch {
            withContext(Dispatchers.IO){
                cancelAllWorkWithTag("appConfig")
                if(isNotWorkerProcessPending("appConfig")){
                    appConfigWorkerDispatcher.dispatch()
                }
            }
        }
    }

    override fun getWorkManagerConfiguration() =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    private fun initWebSocket(){
      GlobalScope.launch {
          withContext(Dispatchers.IO){
              remoteLoginUseCase.connect()
          }
      }
    }

    /**
     * Returns true when no work has this tag or all of it is CANCELLED. For example, states
     * [CANCELLED, ENQUEUED] filter to [ENQUEUED], so the result is false. get() blocks, so callers
     * run this on Dispatchers.IO.
     */
    private fun isNotWorkerProcessPending(workerTag: String): Boolean {
        val workManager = WorkManager.getInstance(applicationContext)
        val workInfoList = workManager.getWorkInfosByTag(workerTag).get()
        val status = workInfoList.map { it.state }.filter { it != WorkInfo.State.CANCELLED }
        return status.isEmpty()
    }


    /**
     * Cancels by tag and waits for the result. It then cancels by id any item still not CANCELLED.
     * Errors are only logged, so the caller goes on to its pending check.
     */
    private suspend fun cancelAllWorkWithTag(tag: String){
        try {
            val workManager = WorkManager.getInstance(applicationContext)
            workManager.cancelAllWorkByTag(tag).result.await()
            val workInfoList = withContext(Dispatchers.IO) {
                workManager.getWorkInfosByTag(tag).get()
            }
            for (workInfo in workInfoList) {
                if (workInfo.state != WorkInfo.State.CANCELLED) {
                    workManager.cancelWorkById(workInfo.id).result.await()
                }
            }
        }catch (e:Exception){
            Timber.d("HeartBeatWorker: CancelError: ${e.message}")
        }
    }


}
