/*
 * Lists kinds of reaction on posts, expos and comments, such as likes, shares and showing a post.
 */
package com.galnolio.playtq.models

enum class NewsFeedReactionType {
    LIKE_POST,
    LIKE_EXPO,
    SHARE_EXPO,
    LIKE_EXPO_COMMENT,
    SHARE_POST,
    LIKE_COMMENT,
    COMMENT_ON_POST,
    UNLIKE_POST,
    SHOW_POST
}
