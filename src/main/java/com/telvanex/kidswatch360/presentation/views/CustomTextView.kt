/*
 * Compound view that inflates a hint label, a value text with a dropdown arrow, and an underline
 * into itself, then configures them from XML attributes. The constructor inflates the layout
 * first, because every later step finds child views by id and would fail before it. The hint comes
 * from the styled attributes. The value is read and written through the text property or through
 * setText/getText, and both are backed by the same prefix TextView. setColor tints the parts in
 * two groups and runs once at init with white for both.
 */
package com.telvanex.kidswatch360.presentation.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat

import com.telvanex.kidswatch360.R

class CustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Passing this view as root with attachToRoot true makes the inflated hierarchy children
        // of this layout.
        LayoutInflater.from(context).inflate(R.layout.view_text_view, this, true)

        attrs.let {
            val styledAttributes = context.obtainStyledAttributes(it, R.styleable.CustomTextView)
            setHint(styledAttributes)
            setColor(R.color.white, R.color.white)
            styledAttributes.recycle()
        }
    }

    private fun setHint(typedArray: TypedArray) {
        // Index 0 of the CustomTextView styleable holds the hint text
        if (typedArray.hasValue(0)) {
            val view: TextView = findViewById(R.id.textHint)
            view.text = typedArray.getText(
                0
            )
        }
    }

    /**
     * JvmName renames the accessors because their default JVM names getText/setText would clash
     * with the explicit functions below.
     */
    var text: String
        @JvmName("textValue") get() = getText()
        @JvmName("setTextValue") set(value) = setText(value)

    fun setText(text: String) {
        val view: TextView = findViewById(R.id.textPrefix)
        view.text = text
    }

    fun getText(): String {
        val view: TextView = findViewById(R.id.textPrefix)
        return view.text.toString()
    }

    /**
     * textColor goes only to the value text, while restColor tints the hint, the dropdown arrow
     * and the underline.
     */
    fun setColor(textColor: Int, restColor: Int) {
        val viewHint: TextView = findViewById(R.id.textHint)
        viewHint.setTextColor(context.getColor(restColor))

        val viewPrefix: TextView = findViewById(R.id.textPrefix)
        viewPrefix.setTextColor(context.getColor(textColor))

        val drawable = DrawableCompat.wrap(context.getDrawable(R.drawable.ic_dropdown)!!)
        DrawableCompat.setTint(drawable, context.getColor(restColor))
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)

        val drawableView: TextView = findViewById(R.id.textPrefix)
        drawableView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

        val view: View = findViewById(R.id.viewUnderline)
        view.setBackgroundColor(context.getColor(restColor))
    }
}
