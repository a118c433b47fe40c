/*
 * Exception with no message or fields, thrown to signal an expired token.
 */
package com.telvanex.kidswatch360.data.exceptions

class TokenExpiredException : Exception()
