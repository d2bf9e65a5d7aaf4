/*
 * Converts server timestamps in the form year-month-day hour:minute:second into display text and
 * numbers, and builds counted phrases for minutes and podcast tracks. Each date method parses the
 * input with a new SimpleDateFormat in the default locale and time zone, so a string that does not
 * match the pattern throws ParseException. The count methods pick a string resource by the last
 * two digits of the number and fill the chosen pattern with the number, which needs the App
 * context to be reachable. getStatusYear compares two month and year pairs that callers can get
 * from the current-month and current-year helpers.
 */
package com.evroren.recradio.util

import com.evroren.recradio.App
import com.evroren.recradio.getContext
import com.evroren.recradio2.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object StringUtils {

    @JvmStatic
    fun convertDateTime(dateTime: String): String {
        val serverDateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputYearFormat = SimpleDateFormat("yyyy")
        val currentYear: String = outputYearFormat.format(Date())
        val resultYear: String = outputYearFormat.format(serverDateTimeFormat.parse(dateTime)!!)

        val outputDateTimeFormat: SimpleDateFormat = currentYear.equals(resultYear).let {
            return@let SimpleDateFormat("d MMMM yyyy")
        }
        // The result is day, full month name and year, formatted in the default locale.
        return outputDateTimeFormat.format(serverDateTimeFormat.parse(dateTime)!!)
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun convertDateTimeToMonthPremium(dateTime: String): Int {
        val serverDateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputYearFormat = SimpleDateFormat("yyyy")
        val currentYear: String = outputYearFormat.format(Date())
        val resultYear: String = outputYearFormat.format(serverDateTimeFormat.parse(dateTime)!!)

        val outputMonthFormat: SimpleDateFormat = currentYear.equals(resultYear).let {
            return@let SimpleDateFormat("M")
        }
        // Returns the month from zero to eleven: a timestamp in March gives "3", and subtracting
        // one gives 2. getNumberMonthCurrent returns months from one to twelve, so the two do not
        // line up directly.
        return outputMonthFormat.format(serverDateTimeFormat.parse(dateTime)!!).toInt() - 1
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun convertDateTimeToYearPremium(dateTime: String): Int {
        val serverDateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputYearFormat = SimpleDateFormat("yyyy")
        val currentYear: String = outputYearFormat.format(Date())
        val resultYear: String = outputYearFormat.format(serverDateTimeFormat.parse(dateTime)!!)

        val outputYearFormat1: SimpleDateFormat = currentYear.equals(resultYear).let {
            return@let SimpleDateFormat("yyyy")
        }
        // Returns the full year of the timestamp as a number.
        return outputYearFormat1.format(serverDateTimeFormat.parse(dateTime)!!).toInt()
    }

    @JvmStatic
    fun getMinutesAgoString(minutes: Int): String {
        val stringParam = getMinutesString(minutes)
        // The minutes_ago resource receives the already formatted minutes phrase as its argument.
        return App.getContext().getString(R.string.minutes_ago, stringParam)
    }

    @JvmStatic
    fun getMinutesString(minutes: Int): String {
        // The last two digits decide the word form. For example, 112 gives 12, which falls in 11
        // to 19, and 21 gives 21 and then a last digit of 1. A negative count keeps its sign under
        // %, so -1 falls to minutes_0.
        val beforeTwoNumbers = minutes % 100
        val pattern = when (beforeTwoNumbers) {
            in 11..19 -> App.getContext().getString(R.string.minutes_11_19)
            else -> when (beforeTwoNumbers % 10) {
                1 -> App.getContext().getString(R.string.minutes_1)
                2 -> App.getContext().getString(R.string.minutes_2)
                3 -> App.getContext().getString(R.string.minutes_3)
                4 -> App.getContext().getString(R.string.minutes_4)
                5 -> App.getContext().getString(R.string.minutes_5)
                6 -> App.getContext().getString(R.string.minutes_6)
                7 -> App.getContext().getString(R.string.minutes_7)
                8 -> App.getContext().getString(R.string.minutes_8)
                9 -> App.getContext().getString(R.string.minutes_9)
                else -> App.getContext().getString(R.string.minutes_0)
            }
        }
        // Each minutes resource must hold a placeholder that accepts an Int, because the raw count
        // is passed in, not the reduced digits.
        return String.format(pattern, minutes)
    }

    @JvmStatic
    fun getNumberMonthCurrent(): Int {
        // Calendar.MONTH counts from zero, so adding one gives January as 1 and December as 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1
    }

    @JvmStatic
    fun getNumberYeatCurrent(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)
    }

    @JvmStatic
    fun getStatusYear(yearNumber1: Int, yearNumber2: Int, numberMonth: Int, numberMonth2: Int): Boolean {
        var status = false
        if (yearNumber1 == yearNumber2) {
            status = numberMonth - numberMonth2 == 1
            if (numberMonth == numberMonth2) {
                status = true
            }
        }
        // Of the four checks in this block, only the December-to-January case sets true. The other
        // three reset status to false.
        if (yearNumber1 != yearNumber2) {
            if (numberMonth2 == 12 && numberMonth == 1) {
                status = true
            }
            if (numberMonth2 == 12 && numberMonth > 1) {
                status = false
            }
            if (numberMonth2 < 12 && numberMonth == 1) {
                status = false
            }
            if (numberMonth2 < 12 && numberMonth > 1) {
                status = false
            }
        }
        return status
    }

    @JvmStatic
    fun getPodcastTracksCountString(count: Int): String {
        // Works in the same way as getMinutesString: 11 to 19 take their own form, and otherwise
        // the last digit picks the resource.
        val beforeTwoNumbers = count % 100
        val pattern = when {
            (11 .. 19).contains(beforeTwoNumbers) -> App.getContext().getString(R.string.podcast_tracks_11_19)

            else -> when (beforeTwoNumbers % 10) {
                1 -> App.getContext().getString(R.string.podcast_tracks_1)
                2 -> App.getContext().getString(R.string.podcast_tracks_2)
                3 -> App.getContext().getString(R.string.podcast_tracks_3)
                4 -> App.getContext().getString(R.string.podcast_tracks_4)
                5 -> App.getContext().getString(R.string.podcast_tracks_5)
                6 -> App.getContext().getString(R.string.podcast_tracks_6)
                7 -> App.getContext().getString(R.string.podcast_tracks_7)
                8 -> App.getContext().getString(R.string.podcast_tracks_8)
                9 -> App.getContext().getString(R.string.podcast_tracks_9)
                else -> App.getContext().getString(R.string.podcast_tracks_0)
            }
        }
        // The pattern is filled with the full count, so 111 reads as 111 in the
        // podcast_tracks_11_19 form.
        return String.format(pattern, count)
    }
}
