package com.telvanex.kidswatch360.presentation.utils.transitions

import com.telvanex.kidswatch360.R

/**
 * Animations for opening a screen (initEnter, initExit) and for leaving it (endEnter, endExit).
 */
enum class ActivityTransition(val initEnter: Int, val initExit: Int, val endEnter: Int, val endExit: Int) {
    MODAL(R.anim.slide_in_up, R.anim.stay, R.anim.stay, R.anim.slide_out_down),
    BROTHER(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
}
