/*
 * Holders implement this so BaseAdapter can pass each item on.
 */
package com.telvanex.kidswatch360.presentation.common

interface Binder<T> {
    fun bind(data: T)
}
