/*
 * Compound view that wraps one day toggle button and copies android:textOn and android:textOff
 * from its XML tag onto that toggle when they reference string resources. Without attributes the
 * toggle keeps its layout defaults.
 */
package com.telvanex.kidswatch360.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvanex.kidswatch360.R

class DayOfWeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_day_of_week, this)

        if (attrs != null) {
            initView(attrs)
        }
    }

    private fun initView(attrs: AttributeSet) {
        // Reads raw attributes in the Android namespace, where -1 is the fallback returned when
        // the attribute is absent, so it marks "not set".
        val attributeTextOn =
            attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textOn", -1)
        val attributeTextOff =
            attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textOff", -1)

        // Each label is applied on its own, so setting only one leaves the other untouched.
        if (attributeTextOn != -1) {
            val view: ToggleButton = findViewById(R.id.toggleDay)
            view.textOn = context.resources.getString(attributeTextOn)
        }

        if (attributeTextOff != -1) {
            val view: ToggleButton = findViewById(R.id.toggleDay)
            view.textOff = context.resources.getString(attributeTextOff)
        }
    }
}
