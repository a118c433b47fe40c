/*
 * Formats and parses dates and durations for display and for the "yyyy-MM-dd" style strings used
 * elsewhere in the app. Most functions build a fresh SimpleDateFormat on each call, parse with one
 * pattern and format with another, and return an empty string when parsing or formatting throws.
 * Some pairs are inverses: formatToEventDate and formatEvenDateToApi, and minutesToHours and
 * hoursToMinutes. Month and weekday names depend on the default locale, and getWeekDaysFirstLetter
 * also needs the application context to be set.
 */
package com.telvanex.kidswatch360.presentation.utils.extensions

import com.telvanex.kidswatch360.MyTelvanexApplication
import com.telvanex.kidswatch360.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/*
  Functions for conversion between MilliSeconds, String(Minutes, Seconds), String(Hours, Minutes), String format dates
  Ex: String, "2018-02-01 18:15:08"
*/

fun millisecondsToString(millisUntilFinished: Long): String {
    // Minutes are not capped at 59, so 3,700,000 ms gives 61 minutes and 40 seconds, shown as
    // "61:40"; 125,000 ms gives "02:05".
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
    // Takes away the whole minutes so that only the leftover milliseconds are turned into seconds.
    val secondsOnly = millisUntilFinished - TimeUnit.MINUTES.toMillis(minutes)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(secondsOnly)
    return "%02d:%02d".format(Locale.getDefault(), minutes, seconds)
}

fun millisecondsToHourAndMinutes(millis: Long): String {
    return try {
        // The time is shown in the device's default time zone, so the same millis can show a
        // different "HH:mm" on another device.
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(millis))
    }catch (ex: Exception){
        ""
    }
}

fun formatFromApiToDesign(stringDate: String): String {
    try {
        // Expects the full date and time with seconds; a date-only string fails to parse and the
        // function returns "".
        val date1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(stringDate)
        // The month is written out in full in the default locale, for example "February 01, 2018,
        // 18:15".
        return SimpleDateFormat("MMMM dd, yyyy, HH:mm").format(date1)
    }catch (ex: Exception){
        return ""
    }
}

fun formatToCalendarHeader(stringDate: String): String {
    try {
        // Any time part after the date is ignored, because parse reads only as much of the string
        // as it needs.
        val date1 = SimpleDateFormat("yyyy-MM-dd").parse(stringDate)
        return SimpleDateFormat("MMMM dd, yyyy").format(date1)
    }catch (ex: Exception){
        return ""
    }
}

fun formatDateToApi(date: Date) : String{
    try {
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }catch (ex: Exception){
        return ""
    }
}

fun getCalendarWeekday(date: Date): String {
    try {
        // "EEEE" gives the full weekday name in the default locale, for example "Thursday".
        return SimpleDateFormat("EEEE", Locale.getDefault()).format(date)
    }catch (ex: Exception){
        return ""
    }

}

fun getCalendarDate(date: Date): String {
    return try {
        SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(date)
    }catch (ex: Exception){
        ""
    }
}

fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
    // ERA is compared so that equal year numbers before and after year zero are not treated as the
    // same day; DAY_OF_YEAR is only meaningful once the year matches.
    return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
            cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR))
}

fun isSameMonth(cal1: Calendar, cal2: Calendar): Boolean {
    return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
            cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH))
}

fun getCalendarMonth(month: Int): String {
    // The month argument is counted from 1, so 1 gives January; 0 or 13 is out of range and
    // throws.
    return java.text.DateFormatSymbols().months[month-1]
}

fun minutesToHours(minutes: String): String {
    return try {
        val mins = minutes.toLong()

        // With "135", this gives 15 leftover minutes and 2 hours, so the result is "02:15"; text
        // that is not a number returns "".
        val minutesPart = mins % 60
        val hours = TimeUnit.MINUTES.toHours(mins)
        "%02d:%02d".format(Locale.getDefault(), hours, minutesPart)
    }catch (ex: Exception){
        ""
    }
}

fun hoursToMinutes(hours: String): String {
    // Reverses minutesToHours: "02:15" gives "135". There is no catch here, so input without a
    // colon or with a non-numeric part throws.
    val hourMinute = hours.split(":")
    return (hourMinute[0].toInt()*60 + hourMinute[1].toInt()).toString()
}

fun formatToEventDate(stringDate: String): String {
    return try {
        val date = SimpleDateFormat("yyyy-MM-dd").parse(stringDate)
        // The result must be read back by formatEvenDateToApi with the same default locale,
        // because the month name is in that locale's language.
        SimpleDateFormat("dd MMMM yyyy").format(date)
    } catch (ex: Exception) {
        ""
    }
}

fun formatEvenDateToApi(stringDate: String): String {
    return try {
        // Only parses strings in the "dd MMMM yyyy" form that formatToEventDate writes, such as
        // "01 February 2018".
        val date = SimpleDateFormat("dd MMMM yyyy").parse(stringDate)
        SimpleDateFormat("yyyy-MM-dd").format(date)
    } catch (ex: Exception) {
        ""
    }
}

fun getWeekDaysFirstLetter(): List<String> {
    val days: MutableList<String> = mutableListOf()
    val calendar = Calendar.getInstance(Locale.getDefault())
    // The order follows the locale's first day of the week: Monday first when the locale starts on
    // Monday, otherwise Sunday first.
    if(calendar.firstDayOfWeek == Calendar.MONDAY){
            // Needs MyTelvanexApplication.appContext to be set before this is called; if it is
            // null, the !! throws.
            days.add(0, MyTelvanexApplication.appContext!!.getString(R.string.calendar_alert_monday))
            days.add(1, MyTelvanexApplication.appContext!!.getString(R.string.calendar_alert_tuesday))
            days.add(2, MyTelvanexApplication.appContext!!.getString(R.string.calendar_alert_wednesday))
            days.add(3, MyTelvanexApplication.appContext!!.getString(R.string.calendar_alert_thursday))
            days.add(4, MyTelvanexApplication.appContext!!.getString(R.string.calendar_alert_friday))
            days.add(5, MyTelvanexApplication.appContext!!.getString(R.string.calendar_alert_saturday))
            days.add(6, MyTelvanexApplication.appContext!!.getString(R.string.calendar_alert_sunday))

        }else{
            days.add(0, MyTelvanexApplication.appContext!!.getString(R.string.calendar_alert_sunday))
            days.add(1, MyTelvanexApplication.appContext!!.getString(R.string.calendar_alert_monday))
            days.add(2, MyTelvanexApplication.appContext!!.getString(R.string.calendar_alert_tuesday))
            days.add(3, MyTelvanexApplication.appContext!!.getString(R.string.calendar_alert_wednesday))
            days.add(4, MyTelvanexApplication.appContext!!.getString(R.string.calendar_alert_thursday))
            days.add(5, MyTelvanexApplication.appContext!!.getString(R.string.calendar_alert_friday))
            days.add(6, MyTelvanexApplication.appContext!!.getString(R.string.calendar_alert_saturday))
        }

    return days
}

fun getDateFromMilliseconds(milliSeconds: Long): String {
    // Create a DateFormatter object for displaying date in specified format.
    val formatter = SimpleDateFormat("MMMM dd, yyyy, HH:mm")

    // Create a calendar object that will convert the date and time value in milliseconds to date.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = milliSeconds
    // Uses the default time zone and locale, and produces the same layout as
    // formatFromApiToDesign.
    return formatter.format(calendar.time)
}

fun getDateFromMillisecondsChat(milliSeconds: Long): String {
    // Create a DateFormatter object for displaying date in specified format.
    val formatter = SimpleDateFormat("dd MMMM yyyy")

    // Create a calendar object that will convert the date and time value in milliseconds to date.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = milliSeconds
    // Produces the same "dd MMMM yyyy" layout as formatToEventDate, but starts from milliseconds.
    return formatter.format(calendar.time)
}
