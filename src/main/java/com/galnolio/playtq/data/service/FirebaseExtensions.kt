package com.galnolio.playtq.data.service

import com.galnolio.playtq.data.responses.TQResult
import com.galnolio.playtq.utils.websocket.TQSocket
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Used to await for firestore completions.
 *
 * Returns a [TQResult] to indicate success state
 */
suspend fun <T> Task<T>.await(): TQResult<T> {
    return if (isComplete){
        if (exception == null){
            // A cancelled Task has no exception, so cancellation is only checked once exception is
            // null; here it is returned as an Error instead of thrown.
            if (isCanceled) TQResult.Error(CancellationException("Task $this was cancelled normally."))
            else TQResult.Success(result as T)
        } else{
            TQResult.Error(exception!!)
        }
    } else {
        suspendCancellableCoroutine { cont ->
            addOnCompleteListener {
                if (it.exception == null) {
                    // Unlike the already-complete branch, a cancelled task here cancels the
                    // caller's coroutine, so it throws CancellationException rather than returning
                    // an Error.
                    if (it.isCanceled) cont.cancel()
                    else cont.resume(TQResult.Success(it.result as T))
                }
                else cont.resume(TQResult.Error(it.exception!!))
            }
        }
    }
}

/**
 * Returns a flow representing the latest Query state
 */
fun Query.getQuerySnapshotFlow(): Flow<QuerySnapshot> = channelFlow {
    val listenerRegistration =
        addSnapshotListener { snapshot, exception ->
            if (exception != null) {
                // Closes the flow with the Firestore error as its cause, so collectors receive it
                // and awaitClose then removes the listener.
                cancel(message = "An error occurred", cause = exception)
                return@addSnapshotListener
            }
            else {
                // offer does not suspend, which the listener callback cannot do.
                offer(snapshot)
            }
        }

    // Keeps the producer running until the collector stops; removing the registration ends
    // Firestore updates.
    awaitClose {
        listenerRegistration.remove()
    }
}

/**
 * Maps each emitted [QuerySnapshot] with [mapper]
 */
fun <T> Query.awaitRealtime(mapper: (QuerySnapshot) -> T): Flow<T> {
    return getQuerySnapshotFlow().map { mapper(it) }
}

/**
 * Returns a flow representing the latest DocumentReference state
 */
fun DocumentReference.getQuerySnapshotFlow(): Flow<DocumentSnapshot> = channelFlow {
    val listenerRegistration =
        addSnapshotListener { snapshot, exception ->
            if (exception != null) {
                // Closes the flow with the Firestore error as its cause, so collectors receive it.
                cancel(message = "An error occurred", cause = exception)
                return@addSnapshotListener
            }
            else {
                offer(snapshot)
            }
        }

    awaitClose {
        listenerRegistration.remove()
    }
}

/**
 * Returns a flow of the data received on the socket's "message" event
 */
fun TQSocket.getRealTimeData(): Flow<Any> = channelFlow{
    val handler: (String, Any) -> Unit = { _, data ->
        offer(data)
    }
    val emitter = on("message", handler)

    // Keeps the flow open until the collector stops, then stops handling the event.
    awaitClose {
        Timber.e("Await Close being called")
        emitter.off("message", handler)
    }
}

/**
 * Returns a flow of the data received on the socket's "challenge" event
 */
fun TQSocket.getReadyStateData(): Flow<Any> = channelFlow{
    val handler: (String, Any) -> Unit = { event,data ->
        Timber.e("Ready is $event ${Gson().toJson(data)}")
        offer(data)
    }
    val emitter = on("challenge", handler)

    awaitClose {
        Timber.e("Await Close being called")
        emitter.off("challenge", handler)
    }
}
/**
 * Maps each emitted [DocumentSnapshot] with [mapper]
 */
fun <T> DocumentReference.awaitRealtime(mapper: (DocumentSnapshot) -> T): Flow<T> {
    return getQuerySnapshotFlow().map { mapper(it) }
}

/**
 * Maps each "message" payload of the [TQSocket] with [mapper]
 */
fun <T> TQSocket.awaitRealtime(mapper: (Any) -> T): Flow<T> {
    return getRealTimeData().map { mapper(it) }
}

/**
 * Maps each "challenge" payload of the [TQSocket] with [mapper]
 */
fun <T> TQSocket.awaitReadyState(mapper: (Any) -> T): Flow<T> {
    return getReadyStateData().map { mapper(it)  }
}
