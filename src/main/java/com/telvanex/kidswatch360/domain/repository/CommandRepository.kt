/*
 * Declares remote commands for a device: beep, flash, shutdown and reboot. Each returns
 * BaseSuccessResponse and is annotated to throw Exception.
 */
package com.telvanex.kidswatch360.domain.repository

import com.telvanex.kidswatch360.data.api.request.command.BaseCommandRequest
import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse

interface CommandRepository {

    @Throws(Exception::class)
    fun sendBeep(sendBeepRequest: BaseCommandRequest): BaseSuccessResponse

    @Throws(Exception::class)
    fun sendFlash(sendFlashRequest: BaseCommandRequest): BaseSuccessResponse

    /**
     * Shutdown and reboot take only a BaseDeviceIdRequest, while beep and flash take a
     * BaseCommandRequest.
     */
    @Throws(Exception::class)
    fun remoteShutdown(remoteShutdownRequest: BaseDeviceIdRequest): BaseSuccessResponse

    @Throws(Exception::class)
    fun remoteReboot(remoteRebootRequest: BaseDeviceIdRequest): BaseSuccessResponse

}
