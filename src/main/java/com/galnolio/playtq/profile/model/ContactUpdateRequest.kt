/*
 * Holds phone number strings that Gson maps to the phoneNumbers key, starting from an empty list.
 */
package com.galnolio.playtq.profile.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ContactUpdateRequest : Serializable {
    @SerializedName("phoneNumbers")
    var phoneNumbers: MutableList<String> = ArrayList()
}
