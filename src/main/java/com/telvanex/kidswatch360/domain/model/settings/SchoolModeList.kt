/*
 * Wraps a list of SchoolMode entries as one serializable domain model value.
 */
package com.telvanex.kidswatch360.domain.model.settings

import com.telvanex.kidswatch360.domain.model.DomainModel

import java.io.Serializable

data class SchoolModeList(
    val schoolModes: List<SchoolMode>
): DomainModel(), Serializable
