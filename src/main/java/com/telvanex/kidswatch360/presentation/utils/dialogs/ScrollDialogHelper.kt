/*
 * Builds a scrollable alert dialog that lists devices with pending important messages above a
 * title, body text and one button. The layout is inflated once and handed to the builder when the
 * helper is constructed. Its child views are looked up lazily from that layout on first use.
 * showImportantMessagesDialog fills the list and labels, and buttonListener sets what the button
 * runs before it dismisses the dialog from BaseDialogHelper.
 */
package com.telvanex.kidswatch360.presentation.utils.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.utils.dialogs.adapter.ImportantMessageAdapter

class ScrollDialogHelper(val context: Context) : BaseDialogHelper() {

    override val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.scroll_dialog, null)
    }

    /**
     * This is evaluated during construction, so dialogView is inflated here. It must stay declared
     * after dialogView, because property initializers run in order and the lazy delegate would not
     * exist yet.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.GenericDialogTheme)
        .setView(dialogView)

    val parentConstraint: ConstraintLayout by lazy {
        dialogView.findViewById(R.id.parentConstraint)
    }

    private val button: AppCompatButton by lazy {
        dialogView.findViewById(R.id.dialogButton)
    }

    val icon: AppCompatImageView by lazy {
        dialogView.findViewById(R.id.dialogImageView)
    }

    val title: AppCompatTextView by lazy {
        dialogView.findViewById(R.id.dialogTitle)
    }

    val text: AppCompatTextView by lazy {
        dialogView.findViewById(R.id.dialogText)
    }

    val importantMessages: RecyclerView by lazy {
        dialogView.findViewById(R.id.recyclerImportantMessages)
    }

    /**
     * With no func, the button only dismisses the dialog; a second call replaces the earlier
     * listener.
     */
    fun buttonListener(func: (() -> Unit)? = null) {
        setClickListenerButton(button, func)
    }

    private fun setClickListenerButton(view: View, func: (() -> Unit)?) {
        // The callback runs before dismissal, and nothing is dismissed while dialog is null.
        view.setOnClickListener {
            func?.invoke()
            dialog?.dismiss()
        }
    }

    /**
     * Populates the views only, replacing any list adapter and labels a previous call set.
     */
    fun showImportantMessagesDialog(
        deviceList: List<Device>, title: String, text: String, buttonText: String
    ) {
        importantMessages.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        importantMessages.adapter = createImportantMessagesAdapter(deviceList)
        this.title.text = title
        this.text.text = text
        button.text = buttonText
    }

    /**
     * Every row uses item_scroll_dialog and the HolderFactory holder, whatever its position or
     * view type.
     */
    private fun createImportantMessagesAdapter(list: List<Device>): ImportantMessageAdapter<Device> =
        object : ImportantMessageAdapter<Device>(list) {
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return HolderFactory.create(view)
            }

            override fun getLayoutId(position: Int, obj: Device): Int {
                return R.layout.item_scroll_dialog
            }
        }
}
