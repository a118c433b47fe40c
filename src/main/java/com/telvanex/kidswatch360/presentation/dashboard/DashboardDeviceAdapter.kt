/*
 * Picks the row layout for each device in a device list and builds its view holders through
 * DeviceAdapter's HolderFactory, which receives the viewType so one factory can serve both
 * layouts.
 */
package com.telvanex.kidswatch360.presentation.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.dashboard.adapter.DeviceAdapter

internal class DashboardDeviceAdapter(
  private val activity: DashboardActivity,
  list: List<Device>,
  onClickListener: (Device) -> Unit,
  onItemClickListener: (Device) -> Unit
) :
  DeviceAdapter<Device>(list, onClickListener, onItemClickListener) {

  override fun getLayoutId(position: Int, obj: Device): Int {
    // A device whose deviceId is the literal "addDevice" gets the add-device card; any other id
    // gets the normal device card.
    return when (obj.deviceId) {
      "addDevice" -> {
        R.layout.item_card_adddevice
      }
      else -> R.layout.item_card_device
    }
  }

  override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
    return DeviceAdapter.HolderFactory.create(view, viewType)
  }
}
