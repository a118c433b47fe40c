/*
 * Backs the event detail screen, which adds a new event or modifies or deletes an existing one.
 * setEventDetailBundle must run first. It stores the bundle and picks the add or modify layout,
 * and every send reads respDate from that bundle. Each of the three sends shows loading, sets a
 * request on its interactor and runs it through the base Presenter's execute. The success callback
 * then passes the returned List<Event> to updateEventList and hides loading.
 */
package com.telvanex.kidswatch360.presentation.dashboard.events.detail

import com.telvanex.kidswatch360.data.api.request.settings.events.AddEventRequest
import com.telvanex.kidswatch360.data.api.request.settings.events.DeleteEventRequest
import com.telvanex.kidswatch360.data.api.request.settings.events.ModifyEventRequest
import com.telvanex.kidswatch360.domain.interactors.settings.events.AddEventInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.events.DeleteEventInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.events.ModifyEventInteractor
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.presentation.common.Presenter

import javax.inject.Inject

class EventDetailPresenter @Inject constructor(private val addEventInteractor: AddEventInteractor,private val deleteEventInteractor: DeleteEventInteractor,private val modifyEventInteractor: ModifyEventInteractor):Presenter<EventDetailView>(){

    /**
     * Calling setViewType, addEvent, deleteEvent or modifyEvent before setEventDetailBundle throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventDetailBundle :EventDetailBundle

    fun setEventDetailBundle(bundle : EventDetailBundle){
        this.eventDetailBundle = bundle
        setViewType()
    }

    fun setViewType(){
        // Only the exact string "new" shows the add view. Any other type, such as "edit" or "New",
        // shows the modify view.
        if(eventDetailBundle.type == "new")
            view.showAddView()
        else{
            view.showModifyView()
        }
    }

    fun validateForm(title:String, startTime:String, startDate:String, endDate:String){
        // endDate does not affect the result. For example, title "Walk" and start time "08:00"
        // with a blank start date still disable saving.
        if(title.trim().equals("") || startTime.trim().equals("") || startDate.trim().equals("")){
            view.disableSaveButton()
        }else{
            view.enableSaveButton()
        }


    }

    fun addEvent(deviceId:String, alarmName: String, alarmTime: String, startDate: String, endDate: String, weekday: String){
        view.showLoading()
        var respDate = eventDetailBundle.respDate

        // The respDate sent with the request comes from the stored bundle, not from the caller.
        addEventInteractor.setParams(AddEventRequest(deviceId, alarmName,alarmTime, startDate, endDate, weekday, respDate))
        execute(addEventInteractor,this::onAddEventInteractorSuccess)
    }

    private fun onAddEventInteractorSuccess(data: Any) {
        data as List<Event>
        view.updateEventList(data)
        view.hideLoading()

    }

    fun deleteEvent(deviceId:String, alarmId: String){
        view.showLoading()
        var respDate = eventDetailBundle.respDate

        deleteEventInteractor.setParams(DeleteEventRequest(deviceId, alarmId , respDate))
        execute(deleteEventInteractor,this::onDeleteEventInteractorSuccess)
    }

    private fun onDeleteEventInteractorSuccess(data: Any) {
        data as List<Event>
        view.updateEventList(data)


        view.hideLoading()
    }

    fun modifyEvent(deviceId:String, alarmId: String,alarmName: String, alarmTime: String, startDate: String, endDate: String, weekday: String){
        view.showLoading()
        var respDate = eventDetailBundle.respDate

        modifyEventInteractor.setParams(ModifyEventRequest(deviceId, alarmId, alarmName,alarmTime, startDate, endDate, weekday,respDate))
        execute(modifyEventInteractor,this::onModifyEventInteractorSuccess)
    }

    private fun onModifyEventInteractorSuccess(data: Any) {
        data as List<Event>
        view.updateEventList(data)


        view.hideLoading()
    }



    override fun onViewAttached() {

    }
}
