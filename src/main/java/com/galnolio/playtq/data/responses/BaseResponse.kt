package com.galnolio.playtq.data.responses

/**
 * The plain reply of the REST API: whether the call succeeded, and why not.
 */
class BaseResponse {
    var status: Boolean = false
    var message: String? = null
}
