/*
 * Process-wide state that InAppDialog constructors write and init reads back, overwritten by each
 * new dialog.
 */
@file:JvmName("InAppDialogKt")

package com.galnolio.playtq.views.dialogs

import com.galnolio.playtq.models.Notification

var mNotification: Notification? = null
var localIcon: Int? = null
var inAppClickListener: ((Notification) -> Int)? = null
