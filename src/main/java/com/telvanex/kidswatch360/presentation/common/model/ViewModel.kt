/*
 * Declares an empty open class that other classes can extend.
 */
package com.telvanex.kidswatch360.presentation.common.model

open class ViewModel
