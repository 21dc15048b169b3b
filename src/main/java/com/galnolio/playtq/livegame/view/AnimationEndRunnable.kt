/*
 * Runs after the question card's countdown ends and swipes the card away, flagging it as wrong
 * with a sound unless a non-empty choice was recorded.
 */
package com.galnolio.playtq.livegame.view

import com.galnolio.playtq.utils.SoundUtil

internal class AnimationEndRunnable(private val listener:QuestionCardAnimatorListener) : Runnable {

    override fun run() {
        // A blank entry, as stored on timeout, counts as unanswered.
        if (listener.game.optionChoicesMap.containsKey(listener.currentRound.question?.qid!!) &&
                listener.game.optionChoicesMap[listener.currentRound.question?.qid!!] != "") {
            listener.game.swipeCard(listener.questionCardBinding.root, false, true)
        } else {
            SoundUtil.playWrongSound()
            listener.game.swipeCard(listener.questionCardBinding.root, true, true)
        }
    }
}
