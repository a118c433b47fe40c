/*
 * Carries a type string and a SchoolMode together as one Serializable value that can be put into
 * an Intent extra.
 */
package com.telvanex.kidswatch360.presentation.dashboard.schoolmode.detail

import com.telvanex.kidswatch360.domain.model.settings.SchoolMode

import java.io.Serializable

class SchoolModeBundle(
    var type: String,
    var schoolMode: SchoolMode
) : Serializable
