/*
 * Defines an error with no fields that, unlike the other error classes here, extends DomainModel.
 */
package com.telvanex.kidswatch360.domain.model.errors

import com.telvanex.kidswatch360.domain.model.DomainModel

class TokenExpiredError: DomainModel()
