/*
 * Response with a status flag and an optional user holding a name and photo, where every field is
 * nullable.
 */
package com.galnolio.playtq.playanytime.model

class TwitterResponse {
  val status: Boolean? = null
  val data: TwitterUser? = null

  class TwitterUser {
    val name: String? = null
    val photo: String? = null
  }
}
