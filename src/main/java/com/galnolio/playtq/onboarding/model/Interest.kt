/*
 * Interest shown in the picker, with id, name and icon text, all nullable.
 */
package com.galnolio.playtq.onboarding.model

data class Interest(
        var id: String? = null,
        var name: String? = null,
        var icon: String? = null
)
