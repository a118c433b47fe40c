/*
 * Wraps TelvanexRepository.getCountryCodes as an Interactor: it takes no parameters and returns
 * the repository's list unchanged from the suspend execution.
 */
package com.telvanex.kidswatch360.domain.interactors

import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.CountryCodeModel
import com.telvanex.kidswatch360.domain.repository.TelvanexRepository

import javax.inject.Inject

class GetCountryCodesInteractor @Inject constructor(
    private val repository: TelvanexRepository
) : Interactor(){

    override suspend fun execution(): List<CountryCodeModel> {
       return repository.getCountryCodes()
    }
}
