/*
 * Binds one device row of the important-messages list. It shows the device name plus a line for
 * each nonzero tamper, SOS or mode-change value, and hides the others.
 */
package com.telvanex.kidswatch360.presentation.utils.dialogs.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.Binder
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible

class ImportantMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    Binder<Device> {

    /**
     * Every view's visibility is set on each bind, because a recycled holder keeps whatever the
     * previous device left.
     */
    override fun bind(data: Device) {

        // A device without any pending tamper, SOS or mode change message gets no row text
        if (data.importantMessage?.tamper == 0 && data.importantMessage!!.sos == 0 && data.importantMessage!!.changeModeReq == 0) {
            itemView.findViewById<TextView>(R.id.textDevice).makeGone()
            itemView.findViewById<TextView>(R.id.textTamper).makeGone()
            itemView.findViewById<TextView>(R.id.textSOS).makeGone()
            itemView.findViewById<TextView>(R.id.textChangeMode).makeGone()
        } else {
            itemView.findViewById<TextView>(R.id.textDevice).text = data.name
            itemView.findViewById<TextView>(R.id.textDevice).makeVisible()

            // Example: tamper 1, sos 0, changeModeReq 0 shows the name and the tamper line only.
            if (data.importantMessage?.tamper == 0) {
                itemView.findViewById<TextView>(R.id.textTamper).makeGone()
            } else {
                itemView.findViewById<TextView>(R.id.textTamper).makeVisible()
            }
            if (data.importantMessage?.sos == 0) {
                itemView.findViewById<TextView>(R.id.textSOS).makeGone()
            } else {
                itemView.findViewById<TextView>(R.id.textSOS).makeVisible()
            }
            if (data.importantMessage?.changeModeReq == 0) {
                itemView.findViewById<TextView>(R.id.textChangeMode).makeGone()
            } else {
                itemView.findViewById<TextView>(R.id.textChangeMode).makeVisible()
            }
        }

    }
}
