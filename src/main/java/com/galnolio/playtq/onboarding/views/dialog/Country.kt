package com.galnolio.playtq.onboarding.views.dialog

/**
 * One entry of assets/countries/country_codes.json: the name, the dial code with its plus sign
 * ("+234") and the ISO code ("NG"), which also names the flag image countries/<code>.png.
 */
class Country {
    var name: String? = null
    var dialCode: String? = null
    var code: String? = null
}
