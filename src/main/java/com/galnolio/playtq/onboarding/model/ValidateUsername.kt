/*
 * Result of a username check: the name, its validity and a message, all nullable.
 */
package com.galnolio.playtq.onboarding.model

data class ValidateUsername(
        var username: String? = null,
        var valid: Boolean? = null,
        var message: String? = null
)
