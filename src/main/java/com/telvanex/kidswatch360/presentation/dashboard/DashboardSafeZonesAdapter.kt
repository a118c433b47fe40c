/*
 * Gives the SafetyZoneAdapter base one layout, item_safety_zone, for every zone, and builds
 * holders through SafetyZoneAdapter's HolderFactory.
 */
package com.telvanex.kidswatch360.presentation.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.settings.SafetyZone
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.adapter.SafetyZoneAdapter

internal class DashboardSafeZonesAdapter(
  list: List<SafetyZone>,
  onClickListener: (SafetyZone) -> Unit
) : SafetyZoneAdapter<SafetyZone>(list, onClickListener) {

  /**
   * viewType is dropped because every row uses the same layout.
   */
  override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
    return SafetyZoneAdapter.HolderFactory.create(view)
  }

  override fun getLayoutId(position: Int, obj: SafetyZone): Int {
    return R.layout.item_safety_zone
  }
}
