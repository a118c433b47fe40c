/*
 * Loads country codes through the interactor, keeps the result and filters it by name for the
 * view.
 */
package com.telvanex.kidswatch360.presentation.countrycode

import com.telvanex.kidswatch360.domain.interactors.GetCountryCodesInteractor
import com.telvanex.kidswatch360.domain.model.CountryCodeModel
import com.telvanex.kidswatch360.presentation.common.Presenter
import javax.inject.Inject

class CountryCodePresenter @Inject constructor(
    private val getCountryCodesInteractor: GetCountryCodesInteractor
): Presenter<CountryCodeView>() {

    private lateinit var countryCodesList: List<CountryCodeModel>

    fun filterCountryCodes(textSearched: String): List<CountryCodeModel> {
        // Matching is a case-insensitive substring test on the name, so "an" keeps "Spain" and an
        // empty query keeps every entry. Call it only after a load has finished, because the list
        // is lateinit.
        return countryCodesList.filter { it.name.toLowerCase().contains(textSearched.toLowerCase()) }
    }

    fun getCountryCodes() {
        view.showLoading()
        execute(getCountryCodesInteractor, ::onGetCountryCodesSuccess)
    }

    private fun onGetCountryCodesSuccess(data: Any) {
        // The result arrives as Any and is cast unchecked to the model list.
        countryCodesList = (data as List<CountryCodeModel>)
        view.hideLoading()
        view.getContryCodesSuccess(countryCodesList)
    }

    override fun onViewAttached() = Unit

}
