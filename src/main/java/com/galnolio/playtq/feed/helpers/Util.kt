/*
 * Maps a Social.UserProfile from the social API into the app's User model, copying name, uid,
 * phone number, username and both photo URLs.
 */
package com.galnolio.playtq.feed.helpers

import com.galnolio.playtq.models.User
import com.dorbefen.api.social.Social

 object  Util {

    fun getUser(profile: Social.UserProfile): User {
        val user = User()
        user.name = profile.name
        user.uid = profile.uid
        user.phoneNumber= profile.phoneNumber
        user.username = profile.username
        user.largePhotoURL = profile.displayImageLarge
        user.photoURL = profile.displayImage
        return user
    }
}
