/*
 * Pairs a mode string with a Config in one serializable domain model.
 */
package com.telvanex.kidswatch360.domain.model.home

import com.telvanex.kidswatch360.domain.model.DomainModel
import java.io.Serializable

data class ModuleX(
    val mode: String,
    val config: Config
): DomainModel(), Serializable
