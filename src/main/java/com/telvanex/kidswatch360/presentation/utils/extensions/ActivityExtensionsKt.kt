/*
 * Collects list and display helpers: a single-layout adapter factory, QR bitmap rendering with
 * ZXing, and metre-to-kilometre formatting. It also rotates a seven-character weekday string
 * between Sunday-first and Monday-first order, choosing by the default locale's first day of week.
 * Such a string converts to DayViewModel lists and back.
 */
@file:JvmName("ActivityExtensionsKt")

package com.telvanex.kidswatch360.presentation.utils.extensions

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.telvanex.kidswatch360.presentation.common.BaseAdapter
import com.telvanex.kidswatch360.presentation.common.model.DayViewModel

import java.util.Calendar
import java.util.Locale

/**
 * Holders are built by reflection from viewHolder's first public constructor, which is called with
 * the item View as its only argument. The class should therefore declare just that one
 * constructor.
 */
fun <T> createAdapter(
    list: List<Any>,
    layoutId: Int,
    viewHolder: Class<T>
): BaseAdapter<Any> = object : BaseAdapter<Any>(list) {
    override fun getLayoutId(position: Int, obj: Any): Int = layoutId

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
        viewHolder.constructors[0].newInstance(view) as RecyclerView.ViewHolder
}

fun Activity.generateQR(code: String): Bitmap {
    val writer = QRCodeWriter()
    // The 400 by 400 size is a request, so the real size is read back from the matrix.
    val bitMatrix = writer.encode(code, BarcodeFormat.QR_CODE, 400, 400)
    val width = bitMatrix.width
    val height = bitMatrix.height
    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    for (x in 0 until width) {
        for (y in 0 until height) {
            bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    return bmp
}

/**
 * For example, 1250 becomes 12.5 after scaling, rounds to 13 and gives "1.3"; results always have
 * one decimal place.
 */
fun metersToKm(meters: Int): String = (Math.round(meters / 1000f * 10.0) / 10.0).toString()

fun String.checkMondayWeekdays(): String {
    val calendar = Calendar.getInstance(Locale.getDefault())
    return when (calendar.firstDayOfWeek) {
        Calendar.SUNDAY -> this
        // The first character moves to the end, so "abcdefg" becomes "bcdefga"; an empty string
        // throws.
        Calendar.MONDAY -> "${substring(1)}${this[0]}"
        else -> this
    }
}

fun String.setSundayWeekdays(): String {
    val calendar = Calendar.getInstance(Locale.getDefault())
    return when (calendar.firstDayOfWeek) {
        Calendar.SUNDAY -> this
        // This undoes checkMondayWeekdays: "bcdefga" becomes "abcdefg".
        Calendar.MONDAY -> "${this[this.length-1]}${this.removeRange(this.length-1, this.length + 0)}"
        else -> this
    }
}

fun createDaysOfWeekList(week: String): List<DayViewModel> {
    val daysList = mutableListOf<DayViewModel>()
    // Kotlin's split("") yields a leading empty string, so subList(1, 8) takes the first seven
    // characters. Input shorter than seven characters throws.
    val mapDaysList = week.split("").subList(1, 8).toList()
    // The current list size is the index, so the i-th character is paired with the i-th entry of
    // getWeekDaysFirstLetter().
    mapDaysList.forEach { daysList.add(DayViewModel(getWeekDaysFirstLetter()[daysList.size], it)) }
    return daysList
}

fun getDaysOfWeekValues(daysList: List<DayViewModel>): String {
    var availableDays = ""
    daysList.forEach {
        // Concatenating the states in order rebuilds the string that createDaysOfWeekList split.
        availableDays += it.state
    }
    return availableDays
}

fun booleanToString(state: Boolean): String = if (state) "1" else "0"
