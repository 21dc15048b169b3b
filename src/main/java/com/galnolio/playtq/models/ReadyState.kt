/*
 * Single-flag model whose ready value stays false until set.
 */
package com.galnolio.playtq.models

class ReadyState {
    var ready: Boolean = false
}
