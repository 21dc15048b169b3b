/*
 * Value bundle of a user's chosen option for a question within a challenge.
 */
package com.galnolio.playtq.models

data class SubmitOptionCall(var uid: String,
                        var qid: String,
                        var challengeId: String,
                        var duration: Long,
                        var option: String)
