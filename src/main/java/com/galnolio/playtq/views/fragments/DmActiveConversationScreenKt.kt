/*
 * Holds the conversation list shared by DmActiveConversationScreen and its companion lookup.
 */
@file:JvmName("DmActiveConversationScreenKt")

package com.galnolio.playtq.views.fragments

import com.galnolio.playtq.models.DMActiveConversation

internal var dmActiveConversations = ArrayList<DMActiveConversation>()
