package com.galnolio.playtq.data.local.entity

/**
 * A reaction document as Firestore holds it: objectType 1 is a post, 2 a comment.
 */
class FeedFromFirestore {
    var objectId: String = ""
    var objectType: Int = 0
}
