/*
 * Data class whose generated equals and hashCode use only these five fields, not inherited
 * machine_id.
 */
package com.telvanex.kidswatch360.domain.model

data class LoginModel(
    var phone_number: String,
    var country_code: String,
    var user_lang: String,
    var time_zone: String,
    var password: String
) : MachineIdModel() {
}
