/*
 * Small View helpers cover visibility and enabled toggles, showing and hiding the keyboard through
 * InputMethodManager, snap-helper wiring for RecyclerView and dp-to-pixel conversion with the
 * system display density.
 */
package com.telvanex.kidswatch360.presentation.utils.extensions

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.telvanex.kidswatch360.presentation.utils.snaphelper.OnSnapPositionChangeListener
import com.telvanex.kidswatch360.presentation.utils.snaphelper.SnapOnScrollListener

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

/**
 * Without the JvmName, this function and the View.makeGone extension would both compile to
 * makeGone(View) and clash.
 */
@JvmName("makeGoneView")
fun makeGone(view: View) = view.makeGone()

@JvmName("makeVisibleView")
fun makeVisible(view: View) = view.makeVisible()

fun View.isVisibile(): Boolean = visibility == View.VISIBLE

fun View.enableButton() {
    isEnabled = true
}

fun View.disableButton() {
    isEnabled = false
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The receiver only supplies the context, and the keyboard goes to the view argument.
 */
fun View.showKeyboard(view: View) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    // The listener reports positions found by this same snapHelper.
    addOnScrollListener(SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener))
}

/**
 * Uses the system density and truncates, so 3 dp at density 2.625 gives 7.875 and becomes 7 px.
 */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun Int.toPx(): Int = getPx(this)

val Int.px: Int
    @JvmName("intPx") get() = getPx(this)
