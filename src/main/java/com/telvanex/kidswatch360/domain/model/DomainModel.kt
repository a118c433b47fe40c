/*
 * An empty open class with no state or behavior of its own.
 */
package com.telvanex.kidswatch360.domain.model

open class DomainModel {

}
