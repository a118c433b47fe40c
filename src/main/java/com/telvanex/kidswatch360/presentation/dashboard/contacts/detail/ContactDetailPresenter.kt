/*
 * Drives the contact detail screen from a ContactBundle that must be passed to setContactBundle
 * first, since the other methods read the lateinit bundle and would throw
 * UninitializedPropertyAccessException before it is set. setViewType and setInfoText choose the
 * layout and header from the bundle type, the contact's admin and emergency flags, and whether the
 * contact's qid equals the value stored under "preferenceQid". save, deleteContact and setAvatar
 * each build a request, give it to the matching interactor through setParams and run it with
 * execute. Each shows a loading state that its success callback hides before reporting to the
 * view. validateForm only toggles the save button.
 */
package com.telvanex.kidswatch360.presentation.dashboard.contacts.detail

import android.graphics.Bitmap

import com.telvanex.kidswatch360.data.api.request.contacts.AddContactRequest
import com.telvanex.kidswatch360.data.api.request.contacts.DeleteContactRequest
import com.telvanex.kidswatch360.data.api.request.contacts.DeleteFriendRequest
import com.telvanex.kidswatch360.data.api.request.contacts.ModifyContactRequest
import com.telvanex.kidswatch360.data.api.request.contacts.SetContactAvatarRequest
import com.telvanex.kidswatch360.data.api.response.contacts.SetContactAvatarResponse
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.domain.interactors.contacts.AddContactInteractor
import com.telvanex.kidswatch360.domain.interactors.contacts.DeleteContactInteractor
import com.telvanex.kidswatch360.domain.interactors.contacts.DeleteFriendInteractor
import com.telvanex.kidswatch360.domain.interactors.contacts.ModifyContactInteractor
import com.telvanex.kidswatch360.domain.interactors.contacts.SetContactAvatarInteractor
import com.telvanex.kidswatch360.presentation.common.Presenter
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue

import javax.inject.Inject

class ContactDetailPresenter @Inject constructor(
        private val addContactInteractor: AddContactInteractor,
        private val modifyContactInteractor: ModifyContactInteractor,
        private val deleteContactInteractor: DeleteContactInteractor,
        private val deleteFriendInteractor: DeleteFriendInteractor,
        private val setContactAvatarInteractor: SetContactAvatarInteractor,
        private val preferences: DiskDataStore
) : Presenter<ContactDetailView>() {

    /**
     * Set by setContactBundle and read by every public method here except onViewAttached and
     * validateForm.
     */
    private lateinit var contactBundle: ContactBundle

    override fun onViewAttached() {}

    fun setContactBundle(bundle: ContactBundle) {
        contactBundle = bundle
    }

    fun setViewType() {
        // Only the exact string "new" selects the add layout; any other type falls into the modify
        // branch.
        if (contactBundle.type == "new") {
            view.showAddView()
        } else {
            view.showModifyView()
            // An admin whose qid matches the stored "preferenceQid" gets the own-guardian edit. An
            // admin with a different qid has editing and delete disabled. Non-admin contacts keep
            // the plain modify view.
            if (contactBundle.contact.admin.isTrue() && contactBundle.contact.qid == preferences.getString("preferenceQid"))
                view.ownGuardianEdit()
            else if (contactBundle.contact.admin.isTrue() && contactBundle.contact.qid != preferences.getString("preferenceQid")) {
                view.disableEdit()
                view.hideDeleteOption()
            }
        }
        // Runs after both branches, so the emergency option is hidden in the add and modify
        // layouts alike.
        view.hideEmergency()
    }

    private fun addContact(name: String, countryCode: String, phoneNumber: String, emergency: String, urlAvatar: String) {
        view.showLoading()

        val deviceId = contactBundle.device.deviceId
        // Only the device id identifies the target; the contact has no id yet.
        val request = AddContactRequest(deviceId, name, countryCode, phoneNumber, emergency, urlAvatar)

        addContactInteractor.setParams(request)
        execute(addContactInteractor, this::onSaveContactSuccess)
    }

    private fun modifyContact(name: String, emergency: String, admin: String, urlAvatar: String) {
        view.showLoading()

        val deviceId = contactBundle.device.deviceId
        val id = contactBundle.contact.id
        // The constructor order is deviceId, name, urlAvatar, admin, emergency, id, which differs
        // from the order of this method's parameters.
        val request = ModifyContactRequest(deviceId, name, urlAvatar, admin, emergency, id)

        modifyContactInteractor.setParams(request)
        execute(modifyContactInteractor, this::onSaveContactSuccess)
    }

    fun deleteContact() {
        // Member group 2 is removed as a friend, all others as a contact
        if (contactBundle.contact.memberGroup == 2) {
            view.showLoading()

            val deviceId = contactBundle.device.deviceId
            val id = contactBundle.contact.id
            // Friend and contact deletion both send just the device id and contact id, and both
            // report through onDeleteContactSuccess.
            val request = DeleteFriendRequest(deviceId, id)

            deleteFriendInteractor.setParams(request)
            execute(deleteFriendInteractor, this::onDeleteContactSuccess)
        } else {
            view.showLoading()

            val deviceId = contactBundle.device.deviceId
            val id = contactBundle.contact.id
            val request = DeleteContactRequest(deviceId, id)

            deleteContactInteractor.setParams(request)
            execute(deleteContactInteractor, this::onDeleteContactSuccess)
        }
    }

    fun setAvatar(avatar: Bitmap) {
        view.showLoading()

        val deviceId = contactBundle.device.deviceId
        // The request carries the device id and bitmap but no contact id. The returned image URL
        // goes to the view through onSetContactAvatarSuccess and is not stored here.
        val request = SetContactAvatarRequest(deviceId, avatar)

        setContactAvatarInteractor.setParams(request)
        execute(setContactAvatarInteractor, this::onSetContactAvatarSuccess)
    }

    fun save(name: String, countryCode: String, phoneNumber: String, emergency: String, admin: String, urlAvatar: String) {
        // Only type "modify" edits; every other type adds. setViewType instead tests for "new", so
        // a type such as "x" shows the modify layout but saves as an add.
        if (contactBundle.type == "modify") {

            // For the signed-in guardian's own entry, emergency and admin are sent as empty
            // strings, so only the name and avatar change. countryCode and phoneNumber are not
            // sent on either modify path.
            if (contactBundle.contact.admin.isTrue() && contactBundle.contact.qid == preferences.getString("preferenceQid")) {
                modifyContact(name, "", "", urlAvatar)
            } else {
                modifyContact(name, emergency, admin, urlAvatar)
            }

        } else {
            addContact(name, countryCode, phoneNumber, emergency, urlAvatar)
        }
    }

    fun setInfoText() {
        // Admin wins: a contact flagged as both admin and emergency shows only the guardian
        // header, and a contact with neither flag shows no header.
        if (contactBundle.contact.admin.isTrue()) {
            view.showHeaderGuardianText()
        } else if (contactBundle.contact.emergency.isTrue())
            view.showHeaderEmergencyText()
    }

    private fun onSaveContactSuccess(data: Any?) {
        view.hideLoading()
        // Hands the bundle type back to the view unchanged, e.g. "new" or "modify".
        view.saveContactSuccess(contactBundle.type)
    }

    private fun onDeleteContactSuccess(data: Any?) {
        view.hideLoading()
        view.deleteContactSuccess()
    }

    private fun onSetContactAvatarSuccess(data: Any?) {
        // The cast expects the avatar interactor's result to be a SetContactAvatarResponse.
        // Loading is hidden only after the URL reaches the view.
        val response = data as SetContactAvatarResponse
        view.refreshAvatar(response.imageUrl)
        view.hideLoading()
    }

    fun validateForm(name: String, countryCode: String, phoneNumber: String, changeOption: Boolean) {
        // The name is checked untrimmed while country code and phone are trimmed, so a name of " "
        // passes but a phone of " " disables saving. changeOption must also be true.
        if (name.isNotEmpty()
                && countryCode.trim().isNotEmpty()
                && phoneNumber.trim().isNotEmpty()
                && changeOption) {
            view.enableSaveButton()
        } else {
            view.disableSaveButton()
        }
    }
}
