/*
 * Bundles distance, step count, target step and calories as integers in one serializable domain
 * model.
 */
package com.telvanex.kidswatch360.domain.model.home

import com.telvanex.kidswatch360.domain.model.DomainModel
import java.io.Serializable

data class StepInfo(
    val distance: Int,
    val stepCount: Int,
    val targetStep: Int,
    val calories: Int,
): DomainModel(), Serializable
