/*
 * Builds plain-text share intents and shows them through the system chooser.
 */
package com.galnolio.playtq.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

object SocialEventUtil {

    fun getGenericShareIntent(text: String): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
    }

    /**
     * Opens the system chooser titled with title, sharing text as plain text.
     */
    fun genericShareToOthers(context: Context, title: String, text: String) {
        val chooser = Intent.createChooser(getGenericShareIntent(text), title)
        // Starting an activity from a context that is not an activity needs a new task, so the
        // flag is added only in that case.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
