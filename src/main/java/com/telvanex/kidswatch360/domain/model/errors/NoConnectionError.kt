/*
 * Declares an error class with no fields, constructor parameters or behaviour.
 */
package com.telvanex.kidswatch360.domain.model.errors

class NoConnectionError
