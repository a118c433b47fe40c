/*
 * Holds two string settings as a Serializable DomainModel, and data class equality compares both
 * of them.
 */
package com.telvanex.kidswatch360.domain.model.home

import com.telvanex.kidswatch360.domain.model.DomainModel
import java.io.Serializable

data class Config(
    val atsLss: String,
    val autoAnswer: String
): DomainModel(), Serializable
