/*
 * Extension functions let an Activity or Fragment configure a dialog helper inside a receiver
 * lambda, then return the AlertDialog produced by that helper's create().
 */
package com.telvanex.kidswatch360.presentation.utils.dialogs

import android.app.Activity
import android.app.AlertDialog
import androidx.fragment.app.Fragment

inline fun Activity.showGenericDialog(func: GenericDialogHelper.() -> Unit): AlertDialog {
    return GenericDialogHelper(context = this).apply(func).create()
}

inline fun Fragment.showGenericDialog(func: GenericDialogHelper.() -> Unit): AlertDialog {
    // context!! throws NullPointerException when the fragment is not attached, so call this only
    // while it is attached.
    return GenericDialogHelper(context = context!!).apply(func).create()
}

inline fun Activity.showGenericBigDialog(func: BigGenericDialogHelper.() -> Unit): AlertDialog {
    return BigGenericDialogHelper(context = this).apply(func).create()
}

inline fun Activity.showScrollDialog(func: ScrollDialogHelper.() -> Unit): AlertDialog {
    return ScrollDialogHelper(context = this).apply(func).create()
}
