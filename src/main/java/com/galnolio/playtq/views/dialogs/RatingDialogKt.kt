/*
 * Process-wide rating state: a message, a submit callback and a nullable flag starting false.
 */
@file:JvmName("RatingDialogKt")

package com.galnolio.playtq.views.dialogs

import com.galnolio.playtq.models.Rating

var userRatingMessage: String? = null
var onClickRatingSubmit: ((Rating) -> Int)? = null
var hasRatedOnPlaystore: Boolean? = false
