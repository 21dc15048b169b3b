/*
 * Runs when a question's answer time is up. If no choice is recorded yet, it stores an empty
 * choice, submits "-" as the answer stamped with the current time when a context is present, and
 * logs a timeout analytics event for the round. In every case it then disables the option list so
 * a late tap cannot be taken.
 */
package com.galnolio.playtq.livegame.view

import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics

import org.json.JSONObject

internal class OptionTimeoutRunnable(
        private val listener: QuestionCardAnimatorListener
) : Runnable {

    override fun run() {

        if (!listener.game.optionChoicesMap.containsKey(listener.currentRound.question?.qid))
        {
            // This empty entry is what makes AnimationEndRunnable treat the question as
            // unanswered.
            listener.game.optionChoicesMap[listener.currentRound.question?.qid!!] = ""
            // Without a context the user id cannot be read, so only the local entry and analytics
            // are kept.
            if (listener.game.context != null) {
                listener.game.gameViewModel.submitOptionChoice(
                        Prefs.with(listener.game.context!!).userId,
                        listener.game.gameSchedule?.scheduleId!!,
                        listener.currentRound.question?.qid!!,
                        "-",
                        Common.nowDateTime
                )
            }

            val json = JSONObject().apply {
                put("screen", "SynchronizedLiveGame")
                put("roundId", listener.game.roundId)
                put("action", "OptionChosen")
                put("gameType", "SynchronizedLiveGame")
            }

            MyApplication.instance.analyticsTracker?.logEvent(TQAnalytics.LITE_OPTION_TIMEOUT, json)
        }
        listener.questionCardBinding.questionOptionsList.isEnabled = false
    }
}
