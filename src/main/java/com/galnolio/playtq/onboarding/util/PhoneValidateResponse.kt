package com.galnolio.playtq.onboarding.util

/**
 * Result of Util.isPhoneNumberValid: the parsed country code and national number, and whether the
 * number is a valid mobile number.
 */
class PhoneValidateResponse {
    var code: String? = null
    var phone: String? = null
    var valid: Boolean = false
}
