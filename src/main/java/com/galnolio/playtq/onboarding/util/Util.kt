/*
 * Holds stateless onboarding helpers. They map newsfeed API objects into the app's NewsFeed and
 * Comment models, check phone numbers with libphonenumber, read files from app assets and work out
 * the user's country from telephony data. extractNewsFeed is the main path; it calls the enum
 * mappers for mention, content and media types, and each mapper falls back to a default for values
 * it does not list. The other helpers depend neither on each other nor on the mapping code.
 */
package com.galnolio.playtq.onboarding.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.telephony.TelephonyManager
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedSource
import com.galnolio.playtq.models.NewsFeedStat
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.dorbefen.api.newsfeed.Newsfeed.Comment.MentionEntity
import com.dorbefen.api.newsfeed.Newsfeed.Content
import java.io.IOException
import java.io.InputStream
import java.util.Date
import java.util.Locale

class Util {

    companion object {

        /**
         * USER and HASHTAG map one to one, while null or any other value falls back to USER; for
         * example, null gives USER.
         */
        fun getMentionType(type: MentionEntity.Type?): Comment.MentionEntity.Type {
            type?.apply {

                when (type) {
                    MentionEntity.Type.USER -> {
                        return Comment.MentionEntity.Type.USER
                    }
                    MentionEntity.Type.HASHTAG -> {
                        return Comment.MentionEntity.Type.HASHTAG
                    }
                    else -> {

                    }
                }
            }


            return Comment.MentionEntity.Type.USER
        }

        /**
         * Copies one Content into a new NewsFeed field by field. The featured comment is attached
         * only when it exists and its text is neither null nor blank. Source and stat are read
         * without null checks, so Content has to supply them.
         */
        fun extractNewsFeed(content: Content): NewsFeed {
            val tmpFeed = NewsFeed()
            tmpFeed.id = content.contentId
            tmpFeed.caption = content.caption
            tmpFeed.slug = content.slug
            tmpFeed.displayImageUrl = content.displayImage
            if (content.featuredComment != null) {
                if (!(content.featuredComment.text.isNullOrBlank())) {
                    val tmpComment = Comment()
                    tmpComment.text = content.featuredComment.text
                    tmpComment.name = content.featuredComment.name
                    tmpComment.channel = content.featuredComment.channel
                    tmpComment.userId = content.featuredComment.userId
                    val tmpEntities =
                        content.featuredComment.mentionEntitiesList?.map {
                            val tmpEntity = Comment.MentionEntity()
                            tmpEntity.id = it.id
                            tmpEntity.name = it.name

                            tmpEntity.type = getMentionType(it.type)
                            tmpEntity.startIndex = it.startIndex
                            tmpEntity.endIndex = it.endIndex
                            tmpEntity
                        } ?: emptyList<Comment.MentionEntity>()
                    tmpComment.mentionedEntities = tmpEntities.toMutableList()
                    tmpComment.highScore = content.featuredComment.highScore.toLong()
                    // Date reads the timestamp as milliseconds since the epoch, and the content
                    // timestamp below is read the same way.
                    tmpComment.timestamp = Date(content.featuredComment.timestamp)
                    tmpComment.sticky = content.featuredComment.sticky
                    tmpFeed.featuredComment = tmpComment
                }
            }
            tmpFeed.tag = content.tag
            val tmpSource = NewsFeedSource()
            tmpSource.name = content.source.name
            tmpSource.displayImage = content.source.displayImage

            tmpFeed.source = tmpSource
            tmpFeed.link = content.link
            tmpFeed.timestamp = Date(content.timestamp)
            tmpFeed.contentType = getContentType(content.type)
            // Media items keep the reply's order, and each type goes through getMediaType.
            tmpFeed.mediaItems = content.mediaList.map {
                val tmpMedia = NewsFeed.Media()
                tmpMedia.duration = it.duration
                tmpMedia.link = it.link
                tmpMedia.size = it.size
                tmpMedia.type = getMediaType(it.type)
                tmpMedia
            }.toMutableList()
            val tmpStat = NewsFeedStat()
            tmpStat.comments = content.stat.comments
            tmpStat.likes = content.stat.likes
            tmpStat.shares = content.stat.shares

            tmpFeed.stat = tmpStat

            return tmpFeed
        }

        /**
         * Only VIDEO keeps its own value; MIXED and any other content type give MIXED.
         */
        private fun getContentType(type: Content.ContentType): NewsFeed.Type {
            when (type) {
                Content.ContentType.MIXED -> {
                    return NewsFeed.Type.MIXED
                }
                Content.ContentType.VIDEO -> {
                    return NewsFeed.Type.VIDEO
                }
                else -> {

                }
            }
            return NewsFeed.Type.MIXED
        }

        /**
         * Only VIDEO maps to VIDEO; IMAGE and any other media type give IMAGE.
         */
        private fun getMediaType(type: Content.MediaItem.MediaType): NewsFeed.Media.Type {
            when (type) {
                Content.MediaItem.MediaType.IMAGE -> {
                    return NewsFeed.Media.Type.IMAGE
                }
                Content.MediaItem.MediaType.VIDEO -> {
                    return NewsFeed.Media.Type.VIDEO
                }
                else -> {

                }
            }
            return NewsFeed.Media.Type.IMAGE
        }


        /**
         * Parses mobNumber as a number of the region that owns the numeric calling code in
         * countryCode; for example, "1" resolves to region US. The parsed calling code and
         * national number are copied into the response. valid becomes true only when the number is
         * valid and of mobile or fixed-line-or-mobile type. A parse, format or null error leaves
         * valid false.
         */
        fun isPhoneNumberValid(mobNumber: String?, countryCode: String): PhoneValidateResponse {
            val response = PhoneValidateResponse()
            var phoneNumber: Phonenumber.PhoneNumber? = null
            var mNumberValid = false
            var numberType: PhoneNumberUtil.PhoneNumberType? = null
            val phoneUtil = PhoneNumberUtil.getInstance()
            try {
                // A non-numeric countryCode makes Integer.valueOf throw NumberFormatException. An
                // unknown code resolves to region ZZ, where only numbers written with a leading
                // plus sign parse.
                val d_code = phoneUtil.getRegionCodeForCountryCode(Integer.valueOf(countryCode))
                phoneNumber = phoneUtil.parse(mobNumber, d_code)
                mNumberValid = phoneUtil.isValidNumber(phoneNumber)
                numberType = phoneUtil.getNumberType(phoneNumber)
                response.code = phoneNumber.countryCode.toString()
                response.phone = phoneNumber.nationalNumber.toString()
                response.valid = false

            } catch (ex: NumberParseException) {
                ex.printStackTrace()
            } catch (ex: NullPointerException) {
                ex.printStackTrace()
            } catch (ex: NumberFormatException) {
                ex.printStackTrace()
            }


            // validate mobile or fixed Line code here........
            if (mNumberValid) {
                // A number that is valid but only fixed-line fails this check.
                if ((PhoneNumberUtil.PhoneNumberType.MOBILE == numberType) || (PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE == numberType)) {
                    response.valid = true
                }
            }
            return response
        }

        /**
         * Decodes the asset at countries/ plus path, returning null if opening or decoding fails;
         * every exception is swallowed, and the stream is closed in finally either way.
         */
        fun loadDrawableFromAsset(context: Context, path: String): Drawable? {
            var inputStream: InputStream? = null
            var drawable: Drawable? = null
            try {
                inputStream = context.assets.open("countries/" + path)
                drawable = Drawable.createFromStream(inputStream, null)
            } catch (e: Exception) {
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: Exception) {
                    }

                }
            }
            return drawable
        }

        @Throws(IOException::class)
        fun loadJSONFileAsString(context: Context) : String {

            val file = context.assets.open("countries/country_codes.json")

            // Sizes the buffer from available() and fills it with one read, so the result holds
            // the whole file only when available() reports its full length.
            val formArray = ByteArray(file.available())
            file.read(formArray)
            file.close()

            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            return String(formArray)

        }

        @Throws(IOException::class)
        fun loadJSONInterest(context: Context) : String {

            // Uses the same single-read approach as loadJSONFileAsString, on interests.json at the
            // asset root.
            val file = context.assets.open("interests.json")

            val formArray = ByteArray(file.available())
            file.read(formArray)
            file.close()

            return String(formArray)

        }

        /**
         * Returns a lower-case two-letter country code, preferring the SIM's to the network's, or
         * null; for example, a SIM reporting "IN" gives "in". Any exception, including from the
         * service lookup, also yields null.
         */
        fun getUserCountry(context: Context): String? {
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val simCountry = tm.simCountryIso
                if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                    return simCountry.toLowerCase(Locale.US)
                } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA device
                    val networkCountry = tm.networkCountryIso
                    if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                        return networkCountry.toLowerCase(Locale.US)
                    }
                }
            } catch (e: Exception) {
            }

            return null
        }
    }

}
