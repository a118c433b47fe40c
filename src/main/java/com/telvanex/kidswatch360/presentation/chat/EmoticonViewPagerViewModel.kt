/*
 * One emoticon page, whose first eight strings EmoticonViewPager reads.
 */
package com.telvanex.kidswatch360.presentation.chat

data class EmoticonViewPagerViewModel(val list: List<String>)
