/*
 * Replaces the offsets of DividerItemDecoration with padding-based ones so that each item gets
 * `padding` (converted with toPx) on its leading edge and the last item also gets it on its
 * trailing edge. For a horizontal list the leading and trailing edges are left and right; for a
 * vertical list they are top and bottom. The other sides take the item view's own paddings.
 */
package com.telvanex.kidswatch360.presentation.utils.dividers

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.presentation.utils.extensions.toPx

class DividerItemDecorationFirstItem(
    var padding: Int,
    private val context: Context,
    val orientation: Int
) : DividerItemDecoration(context, orientation) {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The superclass fills outRect first, but every branch below except the NO_POSITION one
        // overwrites all four sides.
        super.getItemOffsets(outRect, view, parent, state)

        when {
            // A view being removed or not yet bound has NO_POSITION and keeps the superclass's
            // offsets.
            parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION -> return
            orientation == HORIZONTAL -> {
                // For example, with state.itemCount of 5, only position 4 matches and gets padding
                // on both sides.
                if (state.itemCount - 1 == parent.getChildAdapterPosition(view)) {
                    outRect.set(padding.toPx(), view.paddingTop, padding.toPx(), view.paddingBottom)
                } else {
                    // Non-last items take the view's paddingRight on the trailing side, so the gap
                    // between neighbours is the next item's leading padding plus that value.
                    outRect.set(
                        padding.toPx(),
                        view.paddingTop,
                        view.paddingRight,
                        view.paddingBottom
                    )
                }
            }
            else -> {
                if (state.itemCount - 1 == parent.getChildAdapterPosition(view)) {
                    outRect.set(view.paddingLeft, padding.toPx(), view.paddingRight, padding.toPx())
                } else {
                    outRect.set(
                        view.paddingLeft,
                        padding.toPx(),
                        view.paddingRight,
                        view.paddingBottom
                    )
                }
            }
        }
    }

}
