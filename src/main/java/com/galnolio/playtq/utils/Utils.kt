/*
 * A set of stateless helpers held in one companion object. They answer device questions (is the
 * process in front, is there a network), check whether a URL belongs to the app's own domain, and
 * build initials from a name. They also open an invite chat with a share fallback, turn dates into
 * calendar or relative labels, parse a link string into a DeepLinkData, and build a photo URL.
 * Nothing is shared between calls: each method works only from its arguments, the clock and fixed
 * English-locale formatters.
 */
package com.galnolio.playtq.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.text.format.DateUtils
import android.util.Log

import java.net.URI
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * This covers the deprecated calls used below, such as activeNetworkInfo, isConnectedOrConnecting
 * and String.toLowerCase.
 */
@Suppress("DEPRECATION")
class Utils {

    companion object {

        const val DAILY_REMINDER_REQUEST_CODE = 77


        /**
         * getMyMemoryState fills the passed RunningAppProcessInfo for the calling process. The
         * process counts as in front when its importance is either FOREGROUND or VISIBLE, so a
         * process that is visible but not focused also returns true.
         */
        fun foregrounded(): Boolean {
            val appProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(appProcessInfo)
            return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
        }


        /**
         * Any URL that fails to parse, or has no host, lands in the catch and returns false. The
         * match ignores case and passes the name itself or any subdomain, e.g. "play.quizapp.example".
         */
        fun hasTQDomain(url: String): Boolean {
            return try {
                var host = URI(url).host
                if (host.startsWith("www.")) {
                    host = host.substring(4)
                }
                host.toLowerCase(Locale.ENGLISH) == "quizapp.example" || host.endsWith(".quizapp.example", true)
            } catch (ignored: Exception) {
                false
            }
        }


        /**
         * A null context, or a service that isn't a ConnectivityManager, returns false instead of
         * throwing.
         */
        fun isConnected(context: Context?): Boolean {
            // get a reference to the ConnectivityManager to check state of network connectivity
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val activeNetwork = connectivityManager.activeNetworkInfo
            // A network that is still connecting also counts as connected.
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting
        }

        /**
         * The result holds at most two characters, taken in their original case. A null or empty
         * name gives "".
         */
        fun getInitials(name: String?): String {
            val initials = StringBuilder()
            // This starts as true, so the first character of the name can be an initial.
            var mightStartInitials = true

            name?.forEach { character ->
                if (character == ' ' || character == '-' || character == '.') {
                    // Runs of separators just keep the flag set, so "a  b" still gives "ab".
                    mightStartInitials = true
                    // exit if there are already 2 initials
                } else if (mightStartInitials && initials.length >= 2) {
                    // The method stops at the start of a third word. For example, "Mary-Jane
                    // Smith" gives 'M', then 'J' after the '-', and returns "MJ" when it reaches
                    // 'S'.
                    return initials.toString()
                    // only the first character after a separator can be an initial
                } else if (mightStartInitials) {
                    initials.append(character)
                    mightStartInitials = false
                }
            }

            return initials.toString()
        }

        fun whatsappInvite(context: Context, name: String, phoneNumber: String) {
            // The invite code is read from Prefs at call time. The name and the code are the only
            // variable parts of the message.
            val message = String.format(
                    Locale.ENGLISH,   //Desired locale
                    "Hi %s! Join me on Trivia Quest by downloading the app from https://app.quizapp.example and use my invite code %s",
                    name, Prefs.with(context).inviteCode)
            val pm = context.packageManager
            val sendIntent = Intent(Intent.ACTION_VIEW)
            try {
                // Only the message is URL-encoded. The phone number goes into the query as it
                // stands, so it must already be in a form the link accepts.
                val url = "https://api.whatsapp.com/send?phone=$phoneNumber&text=" + URLEncoder.encode(message, "UTF-8")
                // Pinning the package makes resolveActivity check that messaging app alone, not
                // any browser that could open the link.
                sendIntent.setPackage("com.whatsapp")
                sendIntent.data = Uri.parse(url)
                if (sendIntent.resolveActivity(pm) != null) {   //Check if WhatsApp can handle the link
                    context.startActivity(sendIntent)
                } else {
                    // Fallback to sharing
                    val whatsappIntent = Intent(Intent.ACTION_SEND)
                    whatsappIntent.type = "text/plain"
                    // The fallback text has neither the name nor the invite code.
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT,
                            "Join me on Trivia Quest by downloading the app from https://app.quizapp.example")
                    context.startActivity(Intent.createChooser(whatsappIntent, "Join me on TQ"))
                }
            } catch (e: Exception) {
                // Any failure, such as encoding or a missing activity, is printed and swallowed,
                // so the caller gets no signal.
                e.printStackTrace()
            }
        }

        fun getTimeDescription(date: Date): String {
            // For today's dates the label depends only on the hour: 18:00 or later gives
            // "Tonight", and anything earlier gives "Today".
            if (DateUtils.isToday(date.time)) {
                val hour = SimpleDateFormat("HH", Locale.ENGLISH).format(date)
                Log.e("StartHOUR", "startTime:: $hour")
                return if (Integer.parseInt(hour) >= 18) {
                    "Tonight"
                } else {
                    "Today"
                }
            } else if (Common.getDaysDiff(date) > 1) {
                // When Common.getDaysDiff is over 3, the label is a short weekday, day and month.
                // For 2 or 3 it is "on " plus the full weekday name.
                return if (Common.getDaysDiff(date) > 3) {
                    val df = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                    df.applyPattern("EEE, d MMM") // Fri, 8 Jul
                    df.format(date)

                } else {
                    val df = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                    df.applyPattern("EEEE") // Saturday
                    "on ${df.format(date)}"
                }
            }
            // Any date that is not today and whose getDaysDiff is at most 1 ends up here. This
            // includes dates whose diff is zero or negative.
            return "Tomorrow"
        }

        /**
         * Measures the gap from now. Math.abs makes a future date read the same as a past one,
         * still with "ago". The checks run from the smallest unit up, so the first unit under its
         * limit wins. For example, 90 s gives "1 minute ago", 20 days gives "2 weeks ago", and 400
         * days gives "1 year ago". An exception returns "".
         */
        fun covertTimeToText(dataDate: Date): String {
            var convTime = ""

            try {
                val prefix = ""
                val suffix = "ago"

                var date = dataDate
                val nowDate = Date()

                // The Date only carries the millisecond gap from now. Each unit below is cut down
                // to whole units before the comparisons.
                date = Date(nowDate.time - date.time)

                val second = Math.abs(TimeUnit.MILLISECONDS.toSeconds(date.time))
                val minute = Math.abs(TimeUnit.MILLISECONDS.toMinutes(date.time))
                val hour = Math.abs(TimeUnit.MILLISECONDS.toHours(date.time))
                val day = Math.abs(TimeUnit.MILLISECONDS.toDays(date.time))

                // A gap of 0 or 1 second both read "1 second ago".
                if (second < 60) {
                    convTime = if (second.toInt() == 0 || second.toInt() == 1) {
                        prefix + "1 second " + suffix
                    } else {
                        prefix + second + " seconds " + suffix
                    }
                } else if (minute < 60) {
                    convTime = if (minute.toInt() == 1) {
                        prefix + "$minute minute $suffix"
                    } else {
                        prefix + "$minute minutes $suffix"
                    }
                } else if (hour < 24) {
                    convTime = if (hour.toInt() == 1) {
                        prefix + "$hour hour $suffix"
                    } else {
                        prefix + "$hour hours $suffix"
                    }
                } else if (day >= 7) {
                    if (day > 30 && day <= 360) {
                        convTime = if (day / 30 == 1L) {
                            prefix + day / 30 + " month " + suffix
                        } else {
                            prefix + day / 30 + " months " + suffix
                        }
                    } else if (day > 360) {
                        convTime = if (day / 360 == 1L) {
                            prefix + day / 360 + " year " + suffix
                        } else {
                            prefix + day / 360 + " years " + suffix
                        }
                    } else {
                        convTime = if (day / 7 == 1L) {
                            prefix + day / 7 + " week " + suffix
                        } else {
                            prefix + day / 7 + " weeks " + suffix
                        }
                    }
                } else if (day < 7) {
                    convTime = if (day.toInt() == 1) {
                        "yesterday"
                    } else {
                        prefix + "$day days " + suffix
                    }
                }

            } catch (j: Exception) {
                j.printStackTrace()
            }

            return convTime
        }

        /**
         * This is the same unit ladder as covertTimeToText, with compact labels: "Just Now" for 0
         * or 1 second, then "45s", "5m ago", "3h ago", "yesterday", "3d ago", "2w ago", "1 month
         * ago" or "2 months ago", and "2y ago".
         */
        fun covertTimeToShortTextForDM(dataDate: Date): String {
            var convTime = ""
            try {
                var date = dataDate
                val nowDate = Date()

                date = Date(nowDate.time - date.time)

                val second = Math.abs(TimeUnit.MILLISECONDS.toSeconds(date.time))
                val minute = Math.abs(TimeUnit.MILLISECONDS.toMinutes(date.time))
                val hour = Math.abs(TimeUnit.MILLISECONDS.toHours(date.time))
                val day = Math.abs(TimeUnit.MILLISECONDS.toDays(date.time))
                if (second < 60) {
                    convTime = if (second.toInt() == 0 || second.toInt() == 1) {
                        "Just Now"
                    } else {
                        second.toString() + "s"
                    }
                } else if (minute < 60) {
                    convTime = minute.toString() + "m ago"
                } else if (hour < 24) {
                    convTime = hour.toString() + "h ago"
                } else if (day >= 7) {
                    if (day > 30 && day <= 360) {
                        convTime = if (day / 30 == 1L) {
                            (day / 30).toString() + " month ago"
                        } else {
                            (day / 30).toString() + " months ago"
                        }
                    } else if (day > 360) {
                        convTime = (day / 360).toString() + "y ago"
                    } else {
                        convTime = (day / 7).toString() + "w ago"
                    }
                } else if (day < 7) {
                    convTime = if (day.toInt() == 1) {
                        "yesterday"
                    } else {
                        day.toString() + "d ago"
                    }
                }
            } catch (j: Exception) {
                j.printStackTrace()
            }

            return convTime
        }

        /**
         * This is the same ladder again with bare suffixes: "1s" for 0 or 1 second, then "5m",
         * "3h", "yesterday", "3d", "2w" and "2y". The month band alone keeps the spelled-out
         * "month ago" or "months ago" text.
         */
        fun covertTimeToShortText(dataDate: Date): String {
            var convTime = ""

            try {
                var date = dataDate
                val nowDate = Date()

                date = Date(nowDate.time - date.time)

                val second = Math.abs(TimeUnit.MILLISECONDS.toSeconds(date.time))
                val minute = Math.abs(TimeUnit.MILLISECONDS.toMinutes(date.time))
                val hour = Math.abs(TimeUnit.MILLISECONDS.toHours(date.time))
                val day = Math.abs(TimeUnit.MILLISECONDS.toDays(date.time))

                if (second < 60) {
                    convTime = if (second.toInt() == 0 || second.toInt() == 1) {
                        "1s"
                    } else {
                        second.toString() + "s"
                    }
                } else if (minute < 60) {
                    convTime = minute.toString() + "m"
                } else if (hour < 24) {
                    convTime = hour.toString() + "h"
                } else if (day >= 7) {
                    if (day > 30 && day <= 360) {
                        convTime = if (day / 30 == 1L) {
                            (day / 30).toString() + " month ago"
                        } else {
                            (day / 30).toString() + " months ago"
                        }
                    } else if (day > 360) {
                        convTime = (day / 360).toString() + "y"
                    } else {
                        convTime = (day / 7).toString() + "w"
                    }
                } else if (day < 7) {
                    convTime = if (day.toInt() == 1) {
                        "yesterday"
                    } else {
                        day.toString() + "d"
                    }
                }

            } catch (j: Exception) {
                j.printStackTrace()
            }

            return convTime
        }

        /**
         * The first value is the day label and the second is the day label with the time. For
         * example, today at 14:05 gives ("Today", "Today, 14:05").
         */
        fun getDateDescription(date: Date): Pair<String, String> {
            return try {
                val dfTime = SimpleDateFormat("HH:mm", Locale.ENGLISH)

                when {
                    DateUtils.isToday(date.time) -> Pair("Today", "Today, " + dfTime.format(date))
                    // Adding one day and checking for today detects yesterday. Future dates,
                    // tomorrow included, fall to the full-date branch.
                    DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS) -> Pair("Yesterday", "Yesterday, " + dfTime.format(date))
                    else -> {
                        // Outside today and yesterday, both values use a two-digit day, the full
                        // month name and the year. The second value also gets ", HH:mm".
                        val full = SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.ENGLISH)
                        val onlyDate = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
                        val dateTime = full.format(date)
                        Pair(onlyDate.format(date), dateTime)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null!!
            }
        }

        fun extractData(data: String): DeepLinkData?{
            try {
                Timber.e("Data is %s ", data)
                val deepLinkData: DeepLinkData

                // The "/feed/" test ignores case. Links without it are treated as profile links.
                return   if (data.contains("/feed/", true)){
                    // The news id is the text after the last '-', so a feed link ending
                    // "some-title-123" gives "123". A link with no '-' returns null.
                    val sp = data.split("-")
                    if (sp.size > 1) {
                        deepLinkData = DeepLinkData()
                        deepLinkData.type = DeepLinkData.TYPE.NEWS
                        deepLinkData.newsId = sp[sp.lastIndex]
                        deepLinkData
                    }else
                        null

                }else {
                    // The ".com/" split is case-sensitive. The username is everything after the
                    // last ".com/", so a link ending ".com/jane" gives "jane", including any path
                    // or query that follows.
                    val sp = data.split(".com/")
                    if (sp.size > 1){
                        deepLinkData = DeepLinkData()
                        deepLinkData.type = DeepLinkData.TYPE.USER_PROFILE
                        deepLinkData.username = sp[sp.lastIndex]
                        deepLinkData
                    }else
                        null

                }
            }catch (e:Exception){
            }
            // Reached only when an exception was swallowed above. It returns the same null as an
            // unparseable link.
            return null
        }


        /**
         * The userId is appended without URL-encoding.
         */
        fun getImageUrlOf(userId: String) = Common.cloudFxAPIEndpoint + "api/photo?uid=" + userId


    }
}
