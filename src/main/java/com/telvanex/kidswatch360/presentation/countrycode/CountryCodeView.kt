/*
 * Extends the base view with a callback that receives the loaded country code list.
 */
package com.telvanex.kidswatch360.presentation.countrycode

import com.telvanex.kidswatch360.domain.model.CountryCodeModel
import com.telvanex.kidswatch360.presentation.common.BaseView

interface CountryCodeView: BaseView {

    fun getContryCodesSuccess(countryCodesList: List<CountryCodeModel>)

}
