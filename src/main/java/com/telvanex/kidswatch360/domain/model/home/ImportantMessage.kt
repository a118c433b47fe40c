/*
 * Groups three integer values, sos, tamper and changeModeReq, into one serializable domain model.
 */
package com.telvanex.kidswatch360.domain.model.home

import com.telvanex.kidswatch360.domain.model.DomainModel
import java.io.Serializable

data class ImportantMessage(
    val sos: Int,
    val tamper: Int,
    val changeModeReq: Int,
): DomainModel(), Serializable
