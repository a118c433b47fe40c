/*
 * Builds the contacts screen for one watch device, showing a device header, two guardian slots, a
 * list of pending follow requests and a list of other contacts. The activity is started with a
 * DeviceBundle extra. In onCreate it attaches itself to the injected ContactsPresenter, and on
 * every onResume it asks the presenter for that device's contacts. The presenter answers through
 * the ContactsView callbacks here, which fill or hide each section. Tapping a guardian, a contact
 * row or either add button opens the contact detail screen with a ContactBundle of type "new" or
 * "modify", plus the presenter's current adminsCount and emergencyCount.
 */
package com.telvanex.kidswatch360.presentation.dashboard.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.contacts.Contact
import com.telvanex.kidswatch360.domain.model.contacts.FollowRequest
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.dashboard.contacts.adapters.ContactAdapter
import com.telvanex.kidswatch360.presentation.dashboard.contacts.adapters.FollowRequestAdapter
import com.telvanex.kidswatch360.presentation.dashboard.contacts.detail.ContactBundle
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.DeviceBundle
import com.telvanex.kidswatch360.presentation.utils.SwipeDeleteCallback
import com.telvanex.kidswatch360.presentation.utils.extensions.loadImageWithBorder
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import kotlinx.android.synthetic.main.activity_contacts.*
import javax.inject.Inject

class ContactsActivity : BaseActivity(), ContactsView {
    companion object {
        private const val KEY_DEVICE = "device"

        /**
         * Stores the bundle under KEY_DEVICE. onCreate reads it back with getSerializable and a
         * non-null cast, so an intent built any other way, without this extra, makes that cast
         * throw.
         */
        fun buildIntent(
            context: Context,
            deviceBundle: DeviceBundle
        ): Intent {
            val intent = Intent(context, ContactsActivity::class.java)
            intent.putExtra(KEY_DEVICE, deviceBundle)
            return intent
        }
    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_contacts
    }

    /**
     * Used from onCreate onward and by every click and swipe handler; attachView in onCreate links
     * it to this view before onResume requests any data.
     */
    @Inject
    lateinit var presenter: ContactsPresenter

    private lateinit var deviceBundle: DeviceBundle
    /**
     * Set only from the presenter's guardian callbacks. A null callback leaves any earlier value
     * in place.
     */
    private lateinit var firstGuardian: Contact
    private lateinit var secondGuardian: Contact
    /**
     * A single divider instance is shared by both recycler views. Each show method removes it
     * before adding it, so repeated refreshes do not stack extra dividers.
     */
    private var itemDecoration : DividerItemDecoration? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.contactList_title, R.color.mediumjunglegreen)
        setToolbarNavigationButton(R.drawable.ic_back, R.color.mediumjunglegreen)
        setToolbarActionPrimaryImage(R.drawable.ic_add_white, R.color.mediumjunglegreen)
        itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration?.setDrawable(getDrawable(R.drawable.divider_margin_white_smoke))

        presenter.attachView(this)

        // Read once per creation. The device header and every ContactBundle built later use this
        // same device, so the header is not refreshed on resume.
        deviceBundle = intent.extras?.getSerializable(KEY_DEVICE) as DeviceBundle

        // Listeners only read deviceBundle and the presenter counts when they run, so registering
        // them here before any data has loaded is enough.
        setListeners()

        setDeviceInfo(deviceBundle.device)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the screen, so edits made on the contact detail screen show up
        // when the user comes back.
        initUI()
    }

    private fun initUI() {
        presenter.getContacts(deviceBundle.device.deviceId)

    }

    override fun showFirstGuardian(firstGuardian: Contact?) {
        // A null guardian leaves the slot and the stored field unchanged rather than clearing
        // them.
        if (firstGuardian != null) {
            this.firstGuardian = firstGuardian

            firstGuardian.urlAvatar.loadImageWithBorder(R.drawable.img_ph_user, imageFirstGuardian)
            textFirstGuardianName.text = firstGuardian.name
            // Joins country code and number with a space and no plus sign; for example, code "1"
            // and number "5550100" show as "1 5550100".
            textFirstGuardianPhoneNumber.text = "${firstGuardian.countryCode} ${firstGuardian.phoneNumber}"
        }
    }

    override fun showSecondGuardian(secondGuardian: Contact?) {
        if (secondGuardian != null) {
            this.secondGuardian = secondGuardian

            secondGuardian.urlAvatar.loadImageWithBorder(R.drawable.img_ph_user, imageSecondGuardian)
            textSecondGuardianName.text = secondGuardian.name
            textSecondGuardianPhoneNumber.text = "${secondGuardian.countryCode} ${secondGuardian.phoneNumber}"
            // Made visible here because hideSecondGuardian may have hidden it on an earlier load.
            viewSecondGuardian.makeVisible()
        }
    }

    override fun hideSecondGuardian() {
        viewSecondGuardian.makeGone()
    }

    override fun showFollowRequests(followRequests: List<FollowRequest>) {

        // A new layout manager and adapter are set on every call, so each refresh fully replaces
        // the rows.
        recyclerPending.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerPending.adapter = createFollowRequestAdapter(followRequests)

        itemDecoration?.let {
            recyclerPending.removeItemDecoration(it)
            recyclerPending.addItemDecoration(it)
        }

        textTitlePending.makeVisible()
        recyclerPending.makeVisible()

        // A swipe passes only the adapter position, so the presenter finds the request by index;
        // this works only while the rows keep the order of the list given to the adapter.
        val deleteCallback = object : SwipeDeleteCallback(this@ContactsActivity) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                presenter.deleteFollowRequest(viewHolder.adapterPosition)
            }
        }

        // A new touch helper is created and attached to recyclerPending each time follow requests
        // are shown.
        val deleteTouchHelper = ItemTouchHelper(deleteCallback)
        deleteTouchHelper.attachToRecyclerView(recyclerPending)

        // The loading indicator is hidden at the end of both follow-request outcomes, this one and
        // hideFollowRequest.
        hideLoading()
    }

    /**
     * Same replace-everything pattern as showFollowRequests: a fresh adapter, then the shared
     * divider is re-added once.
     */
    override fun showContacts(contacts: List<Contact>) {

        recyclerContacts.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerContacts.adapter = createContactsAdapter(contacts)

        itemDecoration?.let {
            recyclerContacts.removeItemDecoration(it)
            recyclerContacts.addItemDecoration(it)
        }

        groupEmptyList.makeGone()
        recyclerContacts.makeVisible()
    }

    /**
     * Swaps the list for the empty-state group. showContacts reverses this swap.
     */
    override fun showContactsEmpty() {
        groupEmptyList.makeVisible()
        recyclerContacts.makeGone()
    }

    /**
     * Issues the same request as onResume for the bundle's device.
     */
    override fun refreshContactList() {
        presenter.getContacts(deviceBundle.device.deviceId)
    }

    override fun hideFollowRequest() {
        textTitlePending.makeGone()
        recyclerPending.makeGone()
        hideLoading()
    }

    private fun setDeviceInfo(device: Device) {
        device.iconUrl.loadImageWithBorder(R.drawable.img_ph_user, imageDevice)
        textNameDevice.text = device.name
        // Unlike the guardian numbers, the device number gets a leading plus, so code "1" and
        // number "5550100" show as "+1 5550100".
        textPhoneNumberDevice.text = "+${device.countryCode} ${device.phoneNumber}"
    }

    private fun setListeners() {

        // Opens the detail screen with an all-blank Contact and memberGroup 0 as the starting form
        // for a new entry.
        imagePrimaryAction.setOnClickListener(View.OnClickListener {
            navigator.navigateToContactDetail(
                context = this,
                bundle = ContactBundle(
                    type = "new",
                    device = deviceBundle.device,
                    contact = Contact(
                        id = "",
                        qid = "",
                        countryCode = "",
                        phoneNumber = "",
                        name = "",
                        admin = "",
                        urlAvatar = "",
                        emergency = "",
                        memberGroup = 0
                    ),
                    adminsCount = presenter.adminsCount,
                    emergencyCount = presenter.emergencyCount
                )
            )
        })

        // The guardian lateinit fields are set only in showFirstGuardian and showSecondGuardian. A
        // first-guardian tap before that is ignored; the second guardian shows only once it is set.
        viewFirstGuardian.setOnClickListener(View.OnClickListener {
            if (!::firstGuardian.isInitialized) return@OnClickListener
            // The guardian's fields are copied one by one into a new Contact, so any field added
            // to Contact must be added to this copy too.
            navigator.navigateToContactDetail(
                context = this,
                bundle = ContactBundle(
                    type = "modify",
                    device = deviceBundle.device,
                    contact = Contact(
                        id = firstGuardian.id,
                        qid = firstGuardian.qid,
                        countryCode = firstGuardian.countryCode,
                        phoneNumber = firstGuardian.phoneNumber,
                        name = firstGuardian.name,
                        admin = firstGuardian.admin,
                        urlAvatar = firstGuardian.urlAvatar,
                        emergency = firstGuardian.emergency,
                        memberGroup = firstGuardian.memberGroup
                    ),
                    adminsCount = presenter.adminsCount,
                    emergencyCount = presenter.emergencyCount
                )
            )
        })

        viewSecondGuardian.setOnClickListener(View.OnClickListener {
            // Builds the same field-by-field copy as the first guardian, so the two copies must be
            // kept in step.
            navigator.navigateToContactDetail(
                context = this,
                bundle = ContactBundle(
                    type = "modify",
                    device = deviceBundle.device,
                    contact = Contact(
                        id = secondGuardian.id,
                        qid = secondGuardian.qid,
                        countryCode = secondGuardian.countryCode,
                        phoneNumber = secondGuardian.phoneNumber,
                        name = secondGuardian.name,
                        admin = secondGuardian.admin,
                        urlAvatar = secondGuardian.urlAvatar,
                        emergency = secondGuardian.emergency,
                        memberGroup = secondGuardian.memberGroup
                    ),
                    adminsCount = presenter.adminsCount,
                    emergencyCount = presenter.emergencyCount
                )
            )
        })

        // Does the same as the toolbar add action: it opens an empty "new" contact form.
        buttonAddContact.setOnClickListener(View.OnClickListener {
            navigator.navigateToContactDetail(
                context = this,
                bundle = ContactBundle(
                    type = "new",
                    device = deviceBundle.device,
                    contact = Contact(
                        id = "",
                        qid = "",
                        countryCode = "",
                        phoneNumber = "",
                        name = "",
                        admin = "",
                        urlAvatar = "",
                        emergency = "",
                        memberGroup = 0
                    ),
                    adminsCount = presenter.adminsCount,
                    emergencyCount = presenter.emergencyCount
                )
            )
        })
    }

    /**
     * Confirming a row sends that request's deviceId and accountId to the presenter. The result
     * comes back through the view callbacks, not through this adapter.
     */
    private fun createFollowRequestAdapter(list: List<FollowRequest>) = object :
        FollowRequestAdapter<FollowRequest>(list, { it ->
            presenter.confirmFollowRequest(it.deviceId, it.accountId)
        }) {
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return HolderFactory.create(view)
        }

        // Every follow-request row uses the same layout, whatever its position or data.
        override fun getLayoutId(position: Int, obj: FollowRequest): Int {
            return R.layout.item_follow_request
        }
    }

    /**
     * Contact rows pass the tapped Contact object directly into the bundle, unlike the guardian
     * slots, which build a copy field by field.
     */
    private fun createContactsAdapter(
        list: List<Contact>
    ) = object : ContactAdapter<Contact>(list,{ it ->
        //Navegación a ContactDetail
        navigator.navigateToContactDetail(
            context = this@ContactsActivity,
            bundle = ContactBundle(
                type = "modify",
                device = deviceBundle.device,
                contact = it,
                adminsCount = presenter.adminsCount,
                emergencyCount = presenter.emergencyCount
            )
        )
    }) {
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return HolderFactory.create(view)
        }

        // Every contact row uses the same layout, whatever its position or data.
        override fun getLayoutId(position: Int, obj: Contact): Int {
            return R.layout.item_contact
        }
    }
}
