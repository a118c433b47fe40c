/*
 * Gson fills this holder from the contacts response: the contact list, a contact limit and pending
 * follow requests.
 */
package com.telvanex.kidswatch360.data.api.response.contacts

import com.google.gson.annotations.SerializedName

data class BaseContactResponse(
    @SerializedName("contacts")
    val contacts: List<ContactApiModel>,
    @SerializedName("contact_limit")
    val limit: Int,
    @SerializedName("follow_request")
    val followRequests: List<FollowRequestApiModel>
)
