/*
 * Opens the manual bind screen from activity_manual_bind, with an ic_back toolbar navigation
 * button tinted mediumjunglegreen.
 */
package com.telvanex.kidswatch360.presentation.bind.manual

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.common.BaseActivity

// TODO Implement manual bind
class ManualBindActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarNavigationButton(R.drawable.ic_back, R.color.mediumjunglegreen)
    }

    override fun getActivityLayout(): Int = R.layout.activity_manual_bind

    companion object {

        /**
         * The intent carries no extras, so this screen receives no launch parameters.
         */
        fun buildIntent(context: Context): Intent {
            return Intent(context, ManualBindActivity::class.java)
        }

    }

}
