package net.solnorix.kiosk.android.domain.usecase

import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.solnorix.kiosk.android.common.WebSocketEvent
import net.solnorix.kiosk.android.common.WebSocketFlow
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.data.dto.parse.AppMode
import net.solnorix.kiosk.android.domain.repository.WebsocketRepository
import org.json.JSONObject
import timber.log.Timber

/**
 * Recover the data for login from the websocket
 * and send it to the ui using webSocketFlow event
 * monitor the websocket connection status and if the
 * connection is lost, try to reconnect the websocket
 */
class RemoteLoginUseCase @Inject constructor(
    private val loginWebsocket: WebsocketRepository,
    private val configurationData: ConfigurationData,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private var lastSync: LocalDateTime? = null
    private var socketScope: CoroutineScope? = null
    private var counterScope: CoroutineScope? = null
    private var markingCoroutineScope: CoroutineScope? = null
    private var job: Job? = Job()
    private var objectId: String = ""
    private var sessionToken: String = ""
    private var isWebsocketConnected: Boolean = false

    @Inject
    lateinit var syncMarkingLocalUseCase: SyncMarkingLocalUseCase

    /**
     * Connection to the websocket
     */
    @Synchronized
    fun connect(objectId: String, sessionToken: String) {

        this.objectId = objectId
        this.sessionToken = sessionToken

        try {
            // Any earlier listener is cancelled first, so only one collection of socket events
            // runs at a time.
            resetCoroutineScope()

            socketScope?.launch {
                // Connect and listen for messages or failures
                loginWebsocket.connect(objectId, sessionToken)
                    ?.collect { event ->
                        handleSocketEvent(event)
                    }
            }
        } catch (ex: Throwable) {
            Timber.e(ex)
        }

    }

    /**
     * Reconnection to the websocket
     */
    @Synchronized
    fun connect() {
        // The no-argument reconnect runs only when the repository reports an authenticated
        // session.
        if (!loginWebsocket.isAuth) return

        resetCoroutineScope()

        socketScope?.launch {
            // Connect and listen for messages or failures
            loginWebsocket.connect()
                ?.collect { event ->
                    handleSocketEvent(event)
                }
        }
    }

    /**It restarts the coRoutine job and the socketScope**/
    private fun resetCoroutineScope(){
        // Cancel the job if it exists
        job?.cancel()
        // Cancel the coroutine scope
        socketScope?.cancel()
        // Set the coroutine scope to null
        socketScope = null
        // Restart the job
        job = Job()
        // Restart the coroutine scope
        socketScope = CoroutineScope(dispatcher + job!!)
    }

    /**Function to reconnect the websocket in case of loose connect**/
    @Synchronized
    internal fun reconnect(objectId: String, sessionToken: String) {
        resetCoroutineScope()
        socketScope?.launch {
            // Connect and listen for messages or failures
            loginWebsocket.reconnect(objectId, sessionToken)
                ?.collect { event ->
                    handleSocketEvent(event)
                }
        }
    }

    internal fun handleSocketEvent(event: WebSocketEvent) {
        when (event) {
            is WebSocketEvent.OnSocketOpened -> {
                // The marking scope is created on open and cancelled in onFailure, so marking
                // syncs run only while a socket is open.
                startMarkingCoroutineScope() // Iniciar coroutine para el marcado

                // An open socket makes the retry timer unnecessary.
                stopCounter() // Stop reconnection function in previous errors
                // Configurate cable
                loginWebsocket.connectToServer()
            }

            is WebSocketEvent.OnConnected -> {
                // The status timer reads this flag to decide whether a reconnect is needed.
                isWebsocketConnected = true
                loginWebsocket.subscribeToServer() // Subscribe to main server actions

                // Subscribe to Reset pin server
                if (configurationData.deviceObjectId != "" && configurationData.sessionToken != "") {
                    subscribeToResetPin()
                }
            }

            is WebSocketEvent.OnLoadData -> {
                onLoadData(event)
            }

            is WebSocketEvent.OnFailure -> {
                // A failure and a close are handled the same way.
                onFailure()
            }

            is WebSocketEvent.OnClosed -> {
                onFailure()
            }

            else -> {
                // Events not handled above are passed to the UI unchanged.
                WebSocketFlow.send(event)
            }
        }
    }

    /**Function to try a reconnection when there is no connection**/
    private fun startCounter() {
        // OnFailure and OnClosed can both arrive for one drop. This guard keeps a single timer
        // alive, and stopCounter on the next open clears it.
        if (counterScope == null) {
            // The counter gets its own Job, so resetCoroutineScope cancelling socketScope on each
            // reconnect leaves the retry timer running.
            counterScope = CoroutineScope(dispatcher + Job())
            counterScope?.launch {
                // With 10000 ms, the first check runs 10 s after a failure and then every 10 s.
                websocketTimerForCheckStatus(10000).collect { shouldConnect ->
                    if (shouldConnect) {
                        reconnect(objectId, sessionToken)
                    }
                }
            }
        }
    }


    private fun stopCounter() {
        counterScope?.cancel()
        counterScope = null
    }

    private fun startMarkingCoroutineScope() {
        if (markingCoroutineScope == null) {
            markingCoroutineScope = CoroutineScope(dispatcher)
        }
    }

    private fun stopMarkingCoroutineScope() {
        markingCoroutineScope?.cancel()
        markingCoroutineScope = null
    }


    /**Fun handler error and call a reconnection**/
    private fun onFailure() {
        // The flag is cleared first so the timer sees the socket as down. Then one reconnect is
        // tried at once, and the timer keeps retrying every period after that.
        isWebsocketConnected = false
        stopMarkingCoroutineScope()
        reconnect(objectId, sessionToken)
        startCounter()
    }

    /**
     * Subscribe to check if the PIN has been modified on the server in real time
     */
    private fun subscribeToResetPin() {
        // Connect to Reset Pin In Server if is login in the application
        val objectId = configurationData.deviceObjectId
        val sessionToken = configurationData.sessionToken

        loginWebsocket.subscribeToResetPinServer(objectId, sessionToken)
    }

    /**It is used to filter events from the server and fire a logout or login event to the ui**/
    private fun onLoadData(event: WebSocketEvent.OnLoadData) {
        val data = event.data

        Timber.d("SIA_KIOSK ${(data["object"] as? Map<*, *>)?.containsKey("logoutSent")}")
        // Logout kiosk app - force logout
        if (data.containsKey("object") &&
            (data["object"] as Map<*, *>).containsKey("enabledToDoLogout") &&
            (data["object"] as Map<*, *>).containsKey("logoutSent")
        ) {
            val enabledToDoLogout: Boolean =
                (data["object"] as Map<*, *>)["enabledToDoLogout"] as Boolean
            val logoutSent: Boolean =
                (data["object"] as Map<*, *>)["logoutSent"] as Boolean

            // Logout fires only when logoutSent is true and enabledToDoLogout is false.
            // Non-Boolean values make the casts throw.
            if (!enabledToDoLogout && logoutSent) {
                dispatchLogoutEvent()
            }
        }
        // When have resetAppPin flag
        if (data.containsKey("object") && (data["object"] as Map<*, *>).containsKey("resetAppPin")) {
            // Check if we have a valid new PIN in string
            val strPin: String? = (data["object"] as Map<*, *>)["appPinStr"] as? String
            // appPinStr wins over appPin. A non-numeric string makes toInt throw, and if neither
            // key gives a value the pin is 0 and nothing is saved.
            val pin: Int = strPin?.toInt() ?: ((data["object"] as Map<*, *>)["appPin"] as? Number)?.toInt() ?: 0

            if (pin > 0) {
                // Digits are padded on the left to four, e.g. 7 gives [0, 0, 0, 7] and 1234 gives
                // [1, 2, 3, 4]. Longer pins keep all their digits.
                val newPin = "%d".format(pin).toCharArray().map { it.digitToInt() }.toMutableList()

                // Check if necessary add zeros
                while (newPin.count() < 4) {
                    newPin.add(0, 0)
                }

                configurationData.pin = newPin
            }

            // Unlock the PIN when the server asks for it
            val pinUnlock: Boolean? = (data["object"] as Map<*, *>)["pinUnlock"] as? Boolean
            if (pinUnlock == true) {
                configurationData.setUnlockPin()
            }

        }

        if (data.containsKey("object") && (data["object"] as Map<*, *>).containsKey("forceSyncCheckData")) {
            // Force a sync of the local markings when the flag is 1
            val forceSync: Number? = (data["object"] as Map<*, *>)["forceSyncCheckData"] as? Number
            if (forceSync != null && forceSync.toInt() == 1) {
                // markingCoroutineScope exists only between OnSocketOpened and a failure, so a
                // force-sync flag that arrives outside that window is dropped.
                markingCoroutineScope?.launch {
                    syncMarkingLocalUseCase.invoke(1)
                }
            }

        }

        // When loginSent arrives, stop here unless it is set and 30 s have passed since the last one, then remember the sync time
        if (data.containsKey("object") && (data["object"] as Map<*, *>).containsKey("loginSent")) {
            val loginSent: Boolean? = (data["object"] as Map<*, *>)["loginSent"] as? Boolean
            val allowed = LocalDateTime.now().minusSeconds(30).let { evaluationTime ->
                lastSync == null || evaluationTime >= lastSync
            }
            // Only a Boolean true passes. Returning here skips only the login dispatch below,
            // because the logout, PIN and sync handling above has already run.
            if (loginSent != true || !allowed) {
                return
            }
            lastSync = LocalDateTime.now()

        }

        // Send data login to loginEventFlow
        if (data.containsKey("object")) {
            // Login kiosk app
            if ((data["object"] as Map<*, *>).containsKey("loginTokenObj") && !(data["object"] as Map<*, *>).containsKey(
                    "enabledToDoLogout"
                )
            ) {

                // Place and dynamic user ids are saved even when the kiosk is already
                // authenticated. Only the OnLogin event is gated.
                val objectMap = data["object"] as Map<*, *>
                saveWebSocketDynamicObjectIdIfNecessary(objectMap)
                saveWebSocketPlaceIfNecessary(objectMap)

                dispatchLoginEvent(data)

            }
        }
    }

    /**Change a string to array of char**/
    private fun toCharacterArray(str: String) = str.toCharArray().toTypedArray()

    /**
     * Save the place uuid if it exists in the user login data
     */
    private fun saveWebSocketPlaceIfNecessary(objectMap: Map<*, *>) {
        if (objectMap.containsKey("place")) {
            val place = objectMap["place"] as Map<*, *>
            // A missing objectId is saved as the text "null".
            val placeObjectId = place["objectId"].toString()
            configurationData.saveWebSocketPlaceObjectId(placeObjectId)
        }
    }

    /**
     * Save the dynamic object uuid if it exists in the user login data
     */
    private fun saveWebSocketDynamicObjectIdIfNecessary(objectMap: Map<*, *>) {
        if (objectMap.containsKey("dynamicUser")) {
            val dynamicObj = objectMap["dynamicUser"] as Map<*, *>
            val dynamicObjectId = dynamicObj["objectId"].toString()
            configurationData.saveDynamicObjectId(dynamicObjectId)
        }
    }

    /**
     * Packages the login data to send it thanks to the webSocketFlow
     */
    private fun dispatchLoginEvent(
        data: Map<*, *>
    ) {
        val loginTokenMap =
            (data["object"] as Map<*, *>)["loginTokenObj"] as Map<*, *>
        val username = loginTokenMap["username"].toString()
        val password = loginTokenMap["password"].toString()
        // A missing label turns into the text "null" through toString, which becomes "". Any
        // "null" inside a real label is removed too.
        val label = loginTokenMap["label"].toString().replace("null", "")
        // appMode must be a map, because a missing value makes this cast throw.
        val appModeObject = getAppModeObject(loginTokenMap["appMode"] as Map<*, *>)

        // OnLogin is sent only while not authenticated, so repeated login pushes after a login are
        // ignored.
        if (!configurationData.isAuthenticate()) {
            WebSocketFlow.send(
                WebSocketEvent.OnLogin(
                    username = username,
                    password = password,
                    label = label,
                    appMode = appModeObject,
                )
            )
            subscribeToResetPin()
        }
    }

    /**Function to launch a logout event to the View**/
    private fun dispatchLogoutEvent() {
        WebSocketFlow.send(WebSocketEvent.OnLogout)
    }

    private fun getAppModeObject(appModeMap: Map<*, *>): AppMode? {
        // The map is turned back into JSON text so that Moshi can bind it to AppMode.
        val jsonObjectString = JSONObject(appModeMap).toString()

        val moshi: Moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(AppMode::class.java)

        return jsonAdapter.fromJson(jsonObjectString)
    }

    /**
     * Flow to check the status of the websocket connection every given period
     */
    private fun websocketTimerForCheckStatus(period: Long): Flow<Boolean> = flow {
        // Delay initial
        delay(period)
        // Check periodically
        while (true) {
            try {
                Timber.e("ping to verify internet connection")
                // Reconnect is asked for only when the socket is down and a TCP connect to port 80
                // succeeds within the socket timeout.
                val shouldConnect =
                    !isWebsocketConnected && isHostAvailable("www.google.com", 80)
                Timber.e("should connect to websocket = $shouldConnect")
                emit(shouldConnect)
                // Timer repeat
                delay(period)
            } catch (ex: IOException) {
                Timber.e(ex)
            }
        }
    }

    /**Function to try internet connection**/
    internal fun isHostAvailable(host: String, port: Int): Boolean {
        // Try to open a TCP socket
        return try {
            Socket().use { socket ->
                val socketAddress = InetSocketAddress(host, port)
                // A host that does not answer is given up on after 2 s. use closes the socket
                // whether or not the connect succeeds.
                socket.connect(socketAddress, 2000) // 2000ms timeout
            }
            true // The connection was successful
        } catch (e: IOException) {
            Timber.e("Timber1 $e")
            false // Failed to connect
        }
    }
}
