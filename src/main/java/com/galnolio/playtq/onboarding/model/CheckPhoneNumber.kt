/*
 * Mutable holder for a phone number check: the number, verification id and code, status and token,
 * all nullable.
 */
package com.galnolio.playtq.onboarding.model

data class CheckPhoneNumber(
        var phoneNumber: String? = null,
        var verificationId: String? = null,
        var verificationCode: String? = null,
        var status: Boolean? = null,
        var token: String? = null

)
