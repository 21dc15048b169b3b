/*
 * Holds a single nullable name, null until it is set.
 */
package com.galnolio.playtq.models

class DMParticipant {
    var name: String? = null
}
