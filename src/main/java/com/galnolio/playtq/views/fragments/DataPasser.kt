/*
 * Game-screen update callbacks for countdown, lives, score, header, ring and confetti, each with
 * an empty default body, so an implementer overrides only the ones it needs.
 */
package com.galnolio.playtq.views.fragments

interface DataPasser {
    fun headerCountdown(seconds: Int) {

    }

    fun updateExtraLivesCount(lives: String){

    }

    fun updateCurrentRoundScore(score: Int){

    }

    fun startGame(restart: Boolean) {

    }

    fun hideCircularRing(state: Boolean) {

    }

    /**
     * This overload is separate from the one-argument version, so overriding one leaves the other
     * empty.
     */
    fun hideCircularRing(state: Boolean, play: Boolean) {

    }

    fun showGameHeader(show: Boolean) {

    }

    fun showGameHeaderLogo(show: Boolean) {

    }

    fun triggerConfetti() {

    }

    fun notifyToHideExtraLifeFab() {

    }
}
