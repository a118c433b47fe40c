/*
 * Loads a device's contacts and pending follow requests, then pushes them to the ContactsView,
 * splitting admin contacts out into the guardian slots. Each public action shows loading, sets its
 * request on an interactor and hands the result to a private success callback through execute.
 * Confirming or deleting a follow request asks the view to refresh the contact list when the
 * response reports success, and shows a default error otherwise.
 */
package com.telvanex.kidswatch360.presentation.dashboard.contacts

import com.telvanex.kidswatch360.data.api.request.device.ConfirmFollowRequest
import com.telvanex.kidswatch360.data.api.request.device.DeleteFollowRequest
import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.contacts.GetContactsInteractor
import com.telvanex.kidswatch360.domain.interactors.device.ConfirmFollowRequestInteractor
import com.telvanex.kidswatch360.domain.interactors.device.DeleteFollowRequestInteractor
import com.telvanex.kidswatch360.domain.model.contacts.ContactList
import com.telvanex.kidswatch360.domain.model.contacts.FollowRequest
import com.telvanex.kidswatch360.presentation.common.Presenter
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue
import javax.inject.Inject

class ContactsPresenter @Inject constructor(
  private val getContactsInteractor: GetContactsInteractor,
  private val confirmFollowRequestInteractor: ConfirmFollowRequestInteractor,
  private val deleteFollowRequestInteractor: DeleteFollowRequestInteractor
) : Presenter<ContactsView>() {

  /**
   * Filled only from a non-empty getContacts result; deleteFollowRequest indexes into it, so such
   * a result must arrive first.
   */
  private lateinit var followRequests: List<FollowRequest>

  /**
   * Both counts change only when the contact list is non-empty; an empty list leaves the previous
   * values.
   */
  var adminsCount: Int = 0
    private set
  var emergencyCount: Int = 0
    private set

  fun getContacts(deviceId: String) {
    view.showLoading()
    val request = BaseDeviceIdRequest(deviceId)
    getContactsInteractor.setParams(request)
    execute(getContactsInteractor, ::onGetContactsSuccess)
  }

  override fun onViewAttached() {}

  private fun onGetContactsSuccess(data: Any?) {
    // The result is cast straight to ContactList, so the interactor must yield that type.
    val contactList = data as ContactList

    if (contactList.contacts.isNotEmpty()) {
      val admins = contactList.contacts.filter { it.admin.isTrue() }
      adminsCount = admins.size
      emergencyCount = contactList.contacts.filter { it.emergency.isTrue() }.size

      val contacts = contactList.contacts.toMutableList()
      // Admins are removed so they appear only in the guardian slots. Example: three contacts with
      // one admin give the first guardian, a hidden second slot and two listed contacts.
      contacts.removeAll(admins)

      if (admins.isNotEmpty()) {
        view.showFirstGuardian(admins[0])
        // The second slot is shown only for exactly two admins; any other count hides it.
        if (admins.size == 2) {
          view.showSecondGuardian(admins[1])
        } else {
          view.hideSecondGuardian()
        }
      }
      if (contacts.isNotEmpty()) {
        view.showContacts(contacts)
      } else {
        view.showContactsEmpty()
      }
    }

    // Runs even when the contact list is empty and the block above was skipped entirely.
    if (contactList.followRequests.isNotEmpty()) {
      followRequests = contactList.followRequests
      view.showFollowRequests(contactList.followRequests)
    } else {
      view.hideFollowRequest()
    }
  }

  fun confirmFollowRequest(deviceId: String, followerQid: String) {
    view.showLoading()
    val request = ConfirmFollowRequest(deviceId = deviceId, followerQid = followerQid)
    confirmFollowRequestInteractor.setParams(request)
    execute(confirmFollowRequestInteractor, ::onConfirmFollowRequestSuccess)
  }

  private fun onConfirmFollowRequestSuccess(data: Any?) {
    // Any success flag that is not true is shown as the default error.
    if ((data as BaseSuccessResponse).success.isTrue()) {
      view.refreshContactList()
    } else {
      view.showDefaultError()
    }
  }


  fun deleteFollowRequest(position: Int) {
    view.showLoading()
    // position indexes the stored list, in the order it was passed to showFollowRequests.
    val deviceId = followRequests[position].deviceId
    val friendRequestId = followRequests[position].id
    val request = DeleteFollowRequest(deviceId, friendRequestId)
    deleteFollowRequestInteractor.setParams(request)
    execute(deleteFollowRequestInteractor, ::onDeleteFollowRequestSuccess)
  }

  private fun onDeleteFollowRequestSuccess(data: Any?) {
    if ((data as BaseSuccessResponse).success.isTrue()) {
      view.refreshContactList()
    } else {
      view.showDefaultError()
    }
  }
}
