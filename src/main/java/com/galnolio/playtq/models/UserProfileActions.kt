/*
 * Enumerates profile actions; reordering entries changes their ordinal values.
 */
package com.galnolio.playtq.models

enum class UserProfileActions {
    SHOW_FOLLOWERS, SHOW_FOLLOWING, EDIT_PROFILE, CHANGE_PICTURE, DM, FOLLOW_USER, UNFOLLOW_USER, PLAY_NOW,SHOW_PROFILE, SHOW_TQ_IQ

}
