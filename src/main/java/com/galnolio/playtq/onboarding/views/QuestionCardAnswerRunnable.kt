/*
 * Grades the round when run. A missing or empty recorded choice plays the wrong sound and swipes
 * with true; any other choice swipes with false. Both cases then show the answer states.
 */
package com.galnolio.playtq.onboarding.views

import com.galnolio.playtq.utils.SoundUtil

internal class QuestionCardAnswerRunnable(private val listener: QuestionCardAnimationListener): Runnable {

    override fun run() {
        // qid!! throws if the round has no question or the question has no id.
        if(!listener.anytime.optionChoicesMap.containsKey(listener.currentRound.question?.qid!!) ||
            listener.anytime.optionChoicesMap[listener.currentRound.question?.qid!!] == ""){
            SoundUtil.playWrongSound()
            listener.anytime.swipeCard(listener.questionCardBinding.root, true)
            listener.anytime.showQuestionAnswersState()
        }else{
            listener.anytime.swipeCard(listener.questionCardBinding.root, false)
            listener.anytime.showQuestionAnswersState()
        }
    }
}
