/*
 * Renders one Device into a home-screen card, choosing a layout from the admin string: a pending
 * card, a card with no guardian, or a full card. The full card splits again on whether the
 * location has an address. Since holders are reused, the branches switch most panels on or off
 * explicitly rather than relying on what a previous item left behind. Click handling is attached
 * separately through four methods that each wrap a caller-supplied callback, and these do not
 * depend on bind having run.
 */
package com.telvanex.kidswatch360.presentation.home.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.Binder
import com.telvanex.kidswatch360.presentation.utils.extensions.getDateFromMilliseconds
import com.telvanex.kidswatch360.presentation.utils.extensions.loadImageWithPicasso
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import com.telvanex.kidswatch360.presentation.utils.extensions.setPlaceholder

/**
 * Implements Binder<Device> so an adapter can call bind generically. Every call looks views up
 * again with findViewById instead of caching them.
 */
class DeviceHomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Device> {
    override fun bind(data: Device) {
        // The admin value is compared as a string. "-1" selects the pending card, "0" selects the
        // no-guardian card, and any other value, including unexpected ones, falls to the full
        // card.
        when (data.admin) {
            "-1" -> {
                // The pending state hides the device container and the tracking button, leaving
                // only viewPending shown. The picture, name and badge are not touched in this
                // branch.
                itemView.findViewById<FloatingActionButton>(R.id.imageTrackingHome).makeGone()
                itemView.findViewById<ConstraintLayout>(R.id.layoutDeviceContainer).makeGone()
                itemView.findViewById<ConstraintLayout>(R.id.viewNoLocation).makeGone()
                itemView.findViewById<ConstraintLayout>(R.id.viewNoGuardian).makeGone()
                itemView.findViewById<ConstraintLayout>(R.id.viewPending).makeVisible()
            }
            "0" -> {
                // Passes the device's placeholder and the target ImageView to the Picasso loading
                // extension together with the icon URL.
                data.iconUrl.loadImageWithPicasso(
                    data.setPlaceholder(),
                    itemView.findViewById<ImageView>(R.id.imageDevicePicture)
                )
                itemView.findViewById<TextView>(R.id.textDeviceName).text = data.name
                // The phone number gets a leading plus and a space after the code. For example,
                // countryCode "44" with phoneNumber "7700900123" shows "+44 7700900123".
                itemView.findViewById<TextView>(R.id.textDevicePhone).text =
                    "+${data.countryCode} ${data.phoneNumber}"
                itemView.findViewById<ConstraintLayout>(R.id.layoutDeviceContainer).makeVisible()
                // The no-guardian card keeps the header but hides the location info and tracking
                // button, showing viewNoGuardian in their place.
                itemView.findViewById<ConstraintLayout>(R.id.viewMiddleCardInfo).makeGone()
                itemView.findViewById<FloatingActionButton>(R.id.imageTrackingHome).makeGone()
                itemView.findViewById<ConstraintLayout>(R.id.viewNoLocation).makeGone()
                itemView.findViewById<ConstraintLayout>(R.id.viewPending).makeGone()
                itemView.findViewById<ConstraintLayout>(R.id.viewNoGuardian).makeVisible()
                // The unread count is shown only when it is positive, and zero or below hides the
                // view. Setting visibility both ways keeps a reused row from showing an earlier
                // item's number.
                if (data.badge > 0) {
                    itemView.findViewById<TextView>(R.id.textUnreadMessages).text =
                        data.badge.toString()
                    itemView.findViewById<TextView>(R.id.textUnreadMessages).makeVisible()
                } else {
                    itemView.findViewById<TextView>(R.id.textUnreadMessages).makeGone()
                }
            }
            else -> {
                data.iconUrl.loadImageWithPicasso(
                    data.setPlaceholder(),
                    itemView.findViewById<ImageView>(R.id.imageDevicePicture)
                )
                itemView.findViewById<TextView>(R.id.textDeviceName).text = data.name
                itemView.findViewById<TextView>(R.id.textDevicePhone).text =
                    "+${data.countryCode} ${data.phoneNumber}"
                itemView.findViewById<ConstraintLayout>(R.id.layoutDeviceContainer).makeVisible()
                // A null address is treated as having no location to show. None of the other
                // location fields are read in that case, and viewNoLocation replaces the middle
                // info and the tracking button.
                if (data.location.addr == null) {
                    itemView.findViewById<ConstraintLayout>(R.id.viewMiddleCardInfo).makeGone()
                    itemView.findViewById<ConstraintLayout>(R.id.viewNoGuardian).makeGone()
                    itemView.findViewById<FloatingActionButton>(R.id.imageTrackingHome).makeGone()
                    itemView.findViewById<ConstraintLayout>(R.id.viewPending).makeGone()
                    itemView.findViewById<ConstraintLayout>(R.id.viewNoLocation).makeVisible()
                } else {
                    // Builds the address line as the localized "near" label followed by address,
                    // city, province and country, separated by commas.
                    itemView.findViewById<TextView>(R.id.textDeviceAddress).text =
                        "${itemView.context.getString(R.string.home_label_near)} " +
                                "${data.location.addr}, ${data.location.city}, " +
                                "${data.location.province}, ${data.location.country}"
                    // location.time is handed to getDateFromMilliseconds, so it is treated as a
                    // millisecond timestamp.
                    itemView.findViewById<TextView>(R.id.textDeviceDate).text =
                        getDateFromMilliseconds(data.location.time)
                    // Picks the locate-type icon by exact string match. "wifi" and "gps" each get
                    // their own drawable, and any other value falls back to ic_card_red.
                    val locateType = when (data.location.locateType) {
                        "wifi" -> {
                            itemView.context.getDrawable(R.drawable.ic_card_wifi)
                        }
                        "gps" -> {
                            itemView.context.getDrawable(R.drawable.ic_card_gps)
                        }
                        else -> {
                            itemView.context.getDrawable(R.drawable.ic_card_red)
                        }
                    }
                    itemView.findViewById<ImageView>(R.id.imageDeviceLocateType)
                        .setImageDrawable(locateType)
                    // rad is passed as the format argument of the accuracy string resource.
                    itemView.findViewById<TextView>(R.id.textDeviceAccuracy).text =
                        itemView.context.getString(
                            R.string.home_label_locationAccuracy,
                            data.location.rad
                        )
                    // Follow requests only appear on a located card, using the same positive-only
                    // rule as the unread badge.
                    if (data.followRequestNum > 0) {
                        itemView.findViewById<TextView>(R.id.textFollowRequests).text =
                            data.followRequestNum.toString()
                        itemView.findViewById<TextView>(R.id.textFollowRequests).makeVisible()
                    } else {
                        itemView.findViewById<TextView>(R.id.textFollowRequests).makeGone()
                    }
                    // The other state panels are hidden and the tracking button and middle info
                    // are shown, so this branch fully overrides an earlier state on a reused row.
                    itemView.findViewById<ConstraintLayout>(R.id.viewNoGuardian).makeGone()
                    itemView.findViewById<ConstraintLayout>(R.id.viewPending).makeGone()
                    itemView.findViewById<ConstraintLayout>(R.id.viewNoLocation).makeGone()
                    itemView.findViewById<FloatingActionButton>(R.id.imageTrackingHome)
                        .makeVisible()
                    itemView.findViewById<ConstraintLayout>(R.id.viewMiddleCardInfo).makeVisible()
                }
                if (data.badge > 0) {
                    itemView.findViewById<TextView>(R.id.textUnreadMessages).text =
                        data.badge.toString()
                    itemView.findViewById<TextView>(R.id.textUnreadMessages).makeVisible()
                } else {
                    itemView.findViewById<TextView>(R.id.textUnreadMessages).makeGone()
                }
            }
        }

    }

    /**
     * Setting a listener replaces any earlier one on the same view, so calling this again on a
     * reused holder points the view at the new callback.
     */
    fun callClickListener(function: () -> Unit) {
        itemView.findViewById<TextView>(R.id.textCall).setOnClickListener {
            function()
        }
    }

    fun messageClickListener(function: () -> Unit) {
        itemView.findViewById<TextView>(R.id.textMessage).setOnClickListener {
            function()
        }
    }

    fun moreClickListener(function: () -> Unit) {
        itemView.findViewById<TextView>(R.id.textMore).setOnClickListener {
            function()
        }
    }

    /**
     * Each call builds a fresh animation that turns the view a full 0 to 360 degrees around its
     * own centre. One turn takes 1000 ms at a steady rate and repeats without end.
     */
    fun trackingClickListener(function: () -> Unit) {
        val rotateAnimation = RotateAnimation(
            0.toFloat(),
            360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 1000

        rotateAnimation.repeatCount = Animation.INFINITE
        // On tap, the spin starts before the callback runs, and nothing in this method stops it
        // afterwards.
        itemView.findViewById<FloatingActionButton>(R.id.imageTrackingHome).setOnClickListener {
            itemView.findViewById<FloatingActionButton>(R.id.imageTrackingHome)
                .startAnimation(rotateAnimation)
            function()
        }
    }

}
