package com.galnolio.playtq.data.responses

/**
 * The outcome of a call: its data, or the exception it failed with.
 */
sealed class TQResult<out T> {
    data class Success<out T>(val data: T) : TQResult<T>()
    data class Error(val exception: Exception) : TQResult<Nothing>()
}
