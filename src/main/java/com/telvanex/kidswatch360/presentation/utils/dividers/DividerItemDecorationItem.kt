/*
 * Adds padding (converted with toPx) only around the last item of a RecyclerView: left and right
 * for horizontal lists, top and bottom otherwise. Every other item keeps the offsets
 * DividerItemDecoration computes.
 */
package com.telvanex.kidswatch360.presentation.utils.dividers

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.presentation.utils.extensions.toPx

class DividerItemDecorationItem(
    var padding: Int,
    private val context: Context,
    private val orientation: Int
) : DividerItemDecoration(context, orientation) {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        when {
            // Views with no adapter position, such as those being removed, return early with the
            // superclass's offsets.
            parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION -> return
            orientation == HORIZONTAL -> {
                // With state.itemCount of 3, only position 2 passes this check; positions 0 and 1
                // are left untouched.
                if (state.itemCount - 1 == parent.getChildAdapterPosition(view)) {
                    outRect.set(padding.toPx(), view.paddingTop, padding.toPx(), view.paddingBottom)
                }
            }
            else -> {
                if (state.itemCount - 1 == parent.getChildAdapterPosition(view)) {
                    outRect.set(view.paddingLeft, padding.toPx(), view.paddingRight, padding.toPx())
                }
            }
        }
    }

}
