package com.galnolio.playtq.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import com.galnolio.playtq.MyApplication
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object MiscUtils {

    private val UNITS = arrayOf("K", "M", "B", "T")

    /**
     * Counts as the screens show them, cut (not rounded) to one decimal: 999 gives "999", 1,250
     * gives "1.2K", 2,000,000 gives "2M".
     */
    fun format(count: Long): String {
        if (count < 1000) return count.toString()
        var value = count.toDouble()
        var unit = -1
        while (value >= 1000 && unit < UNITS.lastIndex) {
            value /= 1000
            unit++
        }
        val decimal = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH))
        decimal.roundingMode = RoundingMode.DOWN
        return decimal.format(value) + UNITS[unit]
    }

    /**
     * Opens the app's page in the Play Store app, or on the Play Store web site without it.
     */
    fun gotoPlaystore(context: Context) {
        val packageName = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * The installed version code, as the manifest gives it.
     */
    val appVersionCode: Long
        get() {
            val app = MyApplication.instance
            return PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
        }
}
