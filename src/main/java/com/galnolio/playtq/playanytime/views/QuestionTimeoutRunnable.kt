/*
 * Runs when the question's time is up. If no choice is stored for the question, it records one,
 * submits "-" with the current time, logs a timeout analytics event and tracks the timeout. Either
 * way, it then disables the options list.
 */
package com.galnolio.playtq.playanytime.views

import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics

import org.json.JSONObject

// Records an empty choice when the question runs out of time without an answer.
internal class QuestionTimeoutRunnable(private val listener: QuestionCardAnimatorListener) :
    Runnable {
    override fun run() {
        if (!listener.anytime.optionChoicesMap.containsKey(listener.currentRound.question?.qid)) {
            // Storing the key before submitting makes any later run of this check see it and skip
            // the submission. A null qid throws here.
            listener.anytime.optionChoicesMap.put(listener.currentRound.question?.qid!!, "")
            listener.anytime.playAnytimeInitiateViewModel.submitOptionChoice(
                Prefs.with(listener.anytime.context!!).userId,
                listener.anytime.challengeId,
                listener.currentRound.question?.qid!!,
                "-",
                Common.nowDateTime
            )
            val data = JSONObject()
            data.put(
                "screen",
                "SynchronizedLiveGame"
            )
            data.put("roundId", listener.anytime.roundId)
            data.put("action", "OptionChosen")

            data.put("gameType", "SynchronizedLiveGame")
            MyApplication.instance.analyticsTracker?.logEvent(
                TQAnalytics.LITE_OPTION_TIMEOUT, data
            )
            listener.anytime.trackQuestionTimeOut()
        }
        // Runs even when an answer was already stored, so the options lock at timeout in every
        // case.
        listener.questionCardBinding.questionOptionsList.isEnabled = false
    }
}
