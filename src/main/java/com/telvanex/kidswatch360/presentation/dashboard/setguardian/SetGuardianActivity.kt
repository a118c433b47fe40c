/*
 * Lets the user pick one of a device's contacts as guardian and save that choice. onCreate
 * attaches the presenter, reads the DeviceIdBundle from the intent and asks the presenter for
 * contacts, which come back through showContacts. A row tap goes to presenter.checkContact, which
 * either shows the no-account alert or calls markContact; markContact moves the admin flag in the
 * shared contacts list and enables the button. The button sends the marked guardian to
 * presenter.setGuardian, and on success a countdown dialog returns RESULT_OK and closes the
 * screen.
 */
package com.telvanex.kidswatch360.presentation.dashboard.setguardian

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.contacts.Contact
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.dashboard.DeviceIdBundle
import com.telvanex.kidswatch360.presentation.dashboard.setguardian.adapter.SetGuardianAdapter
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.utils.extensions.enableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import kotlinx.android.synthetic.main.activity_set_guardian.*
import javax.inject.Inject

class SetGuardianActivity : BaseActivity(), SetGuardianView {

    @Inject
    lateinit var presenter: SetGuardianPresenter

    private var itemDecoration: DividerItemDecoration? = null
    private lateinit var setGuardianAdapter: SetGuardianAdapter<Contact>
    private lateinit var deviceIdBundle: DeviceIdBundle
    private lateinit var contacts: List<Contact>
    private lateinit var guardian: Contact
    private var dialog: AlertDialog? = null

    companion object {
        private const val DEVICE_ID = "deviceId"

        /**
         * Stores the bundle under DEVICE_ID, the same key onCreate reads back, so callers should
         * start this screen through this intent.
         */
        fun buildIntent(context: Context, bundle: DeviceIdBundle) =
                Intent(context, SetGuardianActivity::class.java).apply {
                    putExtra(DEVICE_ID, bundle)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached before getContacts, because the presenter calls view.showLoading right away.
        presenter.attachView(this)

        setToolbarTitle(R.string.alert_removeWatch_title, R.color.black)
        setToolbarNavigationButton(R.drawable.ic_close, R.color.black)

        // Built once here, then added to the list in showContacts.
        itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration?.setDrawable(
                getDrawable(R.drawable.divider_margin_white_smoke)
        )

        // The extra must be present: a null extra cast to the non-null DeviceIdBundle throws.
        deviceIdBundle = intent.extras?.getSerializable(DEVICE_ID) as DeviceIdBundle
        presenter.getContacts(deviceIdBundle.deviceId)

        initUI()
    }

    /**
     * The presenter calls this only for a non-empty list; the list is kept so markContact can find
     * and clear the previous guardian.
     */
    override fun showContacts(contacts: List<Contact>) {
        this.contacts = contacts

        recyclerContacts.layoutManager = LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
        )

        setGuardianAdapter = createContactsAdapter(contacts)
        recyclerContacts.adapter = setGuardianAdapter

        itemDecoration?.let {
            recyclerContacts.addItemDecoration(it)
        }
        recyclerContacts.makeVisible()
    }

    /**
     * When the dialog's countdown ends, the caller receives RESULT_OK and this screen finishes.
     */
    override fun setGuardianSuccess() {
        val dialogHelper = GenericDialogHelper(this)

        dialogHelper.showCountdownDialog(
                image = getDrawable(R.drawable.ic_popup_ok),
                title = getString(R.string.alert_common_saved),
                text = getString(R.string.alert_guardianAssigned_description)
        )
        dialogHelper.countDownEndListener {
            setResult(RESULT_OK)
            finish()
        }
        // The dialog field holds whichever dialog was shown last.
        dialog = dialogHelper.create()
        dialog?.show()
    }

    override fun showNoAccountAlert() {
        val dialogHelper = GenericDialogHelper(this)

        dialogHelper.showErrorDialog(
                getString(R.string.contacts_newGuardian_noaccount),
                getString(R.string.alert_common_ok)
        )
        dialog = dialogHelper.create()
        dialog?.show()
    }

    /**
     * Reached only after the presenter has checked that the contact has a qid.
     */
    override fun markContact(contact: Contact) {

        // Clears the first flagged contact. For example, with A admin "1" and B "0", tapping B
        // sets A to "0" and B to "1", and the adapter then redraws both rows.
        contacts.firstOrNull { it.admin.isTrue() }?.admin = "0"

        guardian = contact
        guardian.admin = "1"

        setGuardianAdapter.notifyDataSetChanged()
        // Enabled here, after guardian has been assigned.
        buttonSetGuardian.enableButton()
    }

    fun initUI() {
        // Sends the contact held in guardian, whose admin value markContact set to "1".
        buttonSetGuardian.setOnClickListener {
            presenter.setGuardian(deviceIdBundle.deviceId, guardian)
        }
    }

    private fun createContactsAdapter(contacts: List<Contact>): SetGuardianAdapter<Contact> {
        // Row clicks go through presenter.checkContact rather than directly to markContact.
        return object : SetGuardianAdapter<Contact>(contacts, { presenter.checkContact(it) }) {
            override fun getLayoutId(position: Int, obj: Contact) = R.layout.item_set_guardian

            override fun getViewHolder(view: View, viewType: Int) =
                    HolderFactory.create(view)
        }
    }

    override fun getActivityLayout() = R.layout.activity_set_guardian
}
