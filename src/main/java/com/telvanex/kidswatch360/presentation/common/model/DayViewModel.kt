/*
 * Holds a named entry whose state string can change after creation.
 */
package com.telvanex.kidswatch360.presentation.common.model

data class DayViewModel(val name: String, var state: String)
