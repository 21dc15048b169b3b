/*
 * Top-level news lists that onboarding screens share for the whole process lifetime.
 */
@file:JvmName("PleaseWaitKt")

package com.galnolio.playtq.onboarding.views

import com.galnolio.playtq.models.NewsFeed

var onboardingNews: MutableList<NewsFeed> = mutableListOf()
val fallback: MutableList<NewsFeed> = mutableListOf()
