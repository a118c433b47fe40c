/*
 * Pairs a string value with a mutable selected flag for list items.
 */
package com.telvanex.kidswatch360.presentation.common.model

data class ItemListViewModel(val value: String, var selected: Boolean)
