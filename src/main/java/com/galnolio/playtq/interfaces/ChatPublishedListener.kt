/*
 * Chat publishing result callbacks; both default to no-ops, so implementers override only the ones
 * they need.
 */
package com.galnolio.playtq.interfaces

import com.galnolio.playtq.models.Comment

interface ChatPublishedListener {

    fun chatPublishedError() {}

    fun chatPublishedSuccess(conversation: Comment) {}
}
