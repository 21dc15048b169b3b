/*
 * Formats a millisecond duration as unpadded minutes, a colon and two-digit seconds, always with
 * English digits.
 */
package com.galnolio.playtq.playanytime

import java.util.Locale
import java.util.concurrent.TimeUnit

class Util {
    companion object {

        /**
         * Minutes never roll over into hours and signs are dropped, so 125000 gives 2:05, 3600000
         * gives 60:00, and -125000 also gives 2:05.
         */
        fun getTime(duration: Long): String {
            return String.format(
                Locale.ENGLISH,
                "%d:%02d",
                Math.abs(TimeUnit.MILLISECONDS.toMinutes(duration)),
                Math.abs(
                    TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit
                        .MINUTES
                        .toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
                )
            )
        }
    }
}
