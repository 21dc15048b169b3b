package com.galnolio.playtq.utils.websocket

/**
 * How a [TQSocket] that lost its connection tries again: after [delay] ms, at most [maxAttempts]
 * times in a row. A connection that opens starts the count again.
 */
class ReconnectStrategy(val delay: Long = 3000, val maxAttempts: Int = 10) {
    internal var attempts = 0
}
