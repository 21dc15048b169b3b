/*
 * Request body carrying a username to look up, which defaults to null.
 */
package com.galnolio.playtq.playanytime.model

class TwitterRequest(var username: String? = null)
