/*
 * Groups a mode string, a device, a contact, and admin and emergency counts into one Serializable
 * object that the contact detail presenter reads.
 */
package com.telvanex.kidswatch360.presentation.dashboard.contacts.detail

import com.telvanex.kidswatch360.domain.model.contacts.Contact
import com.telvanex.kidswatch360.domain.model.home.Device

import java.io.Serializable

class ContactBundle(
        var type: String,
        var device: Device,
        var contact: Contact,
        var adminsCount: Int,
        var emergencyCount: Int
) : Serializable
