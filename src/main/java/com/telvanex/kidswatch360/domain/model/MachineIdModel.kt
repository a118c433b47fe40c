/*
 * Open base class holding a mutable machine_id defaulting to empty; LoginModel extends it.
 */
package com.telvanex.kidswatch360.domain.model

open class MachineIdModel(
    var machine_id: String = ""
){
}
