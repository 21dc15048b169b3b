/*
 * Carries a reply's message and its string-keyed data map.
 */
package com.galnolio.playtq.models

class CFxResponse {
    var message: String? = null
    var data: Map<String, Any> = HashMap()
}
