/*
 * Abstract list adapter for school-mode rows: after the base class binds a row, it wires the row's
 * tap and switch tap to the two callbacks, passing that row's item. HolderFactory supplies the
 * matching view holder type.
 */
package com.telvanex.kidswatch360.presentation.dashboard.schoolmode.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.domain.model.settings.SchoolMode
import com.telvanex.kidswatch360.presentation.common.BaseAdapter

abstract class SchoolModeAdapter<T>(
    list: List<T>,
    private val onClick: (SchoolMode) -> Unit,
    private val onSwitchClick: (SchoolMode) -> Unit
) : BaseAdapter<T>(list) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as SchoolModeViewHolder).run {
            itemClicked {
                // The item is cast to SchoolMode, so every list entry must be one at runtime.
                onClick.invoke(list[position] as SchoolMode)
            }
            switchClicked {
                onSwitchClick.invoke(list[position] as SchoolMode)
            }
        }
    }

    object HolderFactory {
        fun create(view: View): RecyclerView.ViewHolder =
            SchoolModeViewHolder(view)
    }
}
