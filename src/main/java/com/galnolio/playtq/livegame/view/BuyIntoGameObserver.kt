/*
 * Reacts to the buy-in result by loading a game schedule and showing it, with each follow-up
 * observer bound to the game's view lifecycle.
 */
package com.galnolio.playtq.livegame.view

import androidx.lifecycle.Observer

/*
Used to observe the Buy In Success
 */
internal class BuyIntoGameObserver(val game: LiveGame) : Observer<String> {

    override fun onChanged(gameId: String?) {

        // A non-blank id loads that special game; null, empty or whitespace-only ids fall back to
        // querying the current live game.
        if (gameId != null && !gameId.isBlank()) {

            game.gameViewModel.getSpecialGame(gameId)
                    .observe(
                            game.viewLifecycleOwner,
                            BuyIntoGameSpecialObserver(this)
                    )

        } else {

            game.gameViewModel.queryLiveGame()
                    .observe(
                            game.viewLifecycleOwner,
                            BuyIntoGameQueryObserver(this)
                    )
        }
    }

}
