/*
 * Callback contract that reports a snap position as an integer.
 */
package com.telvanex.kidswatch360.presentation.utils.snaphelper

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
