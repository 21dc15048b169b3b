package com.galnolio.playtq.utils

import com.galnolio.playtq.MyApplication

/**
 * Plays the app's sound effects from the application's sound pool.
 */
object SoundUtil {

    fun playTapSound() {
        MyApplication.instance.playTapSoundFx()
    }

    fun playWrongSound() {
        MyApplication.instance.playWrongSoundFx()
    }
}
