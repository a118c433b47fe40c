/*
 * Holds the msg_id that Gson reads from a sent-text reply.
 */
package com.telvanex.kidswatch360.data.api.response.chat

import com.google.gson.annotations.SerializedName

data class SendTextResponse(
    @SerializedName("msg_id") val msgId: Long
)
