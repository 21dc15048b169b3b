/*
 * Names the Firestore collection and default document id for app configuration.
 */
package com.galnolio.playtq.models

class AppConfig {
    companion object {
        val COLLECTION = "AppConfig"
        val DEFAULT = "DEFAULT"
    }
}
