/*
 * Gives the WiFiAdapter base one layout, item_wifi, for every network, and builds holders through
 * WiFiAdapter's HolderFactory, which ignores viewType.
 */
package com.telvanex.kidswatch360.presentation.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.settings.WiFi
import com.telvanex.kidswatch360.presentation.dashboard.wifi.adapters.WiFiAdapter

internal class DashboardWifisAdapter(
  list: List<WiFi>,
  onClickListener: (WiFi) -> Unit
) : WiFiAdapter<WiFi>(list, onClickListener) {

  override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
    return WiFiAdapter.HolderFactory.create(view)
  }

  override fun getLayoutId(position: Int, obj: WiFi): Int {
    return R.layout.item_wifi
  }
}
