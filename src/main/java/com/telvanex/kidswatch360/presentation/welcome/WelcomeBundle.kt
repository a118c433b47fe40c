/*
 * Serializable flag that picks the welcome screen's mode when put in the intent.
 */
package com.telvanex.kidswatch360.presentation.welcome

import java.io.Serializable

class WelcomeBundle(var isRegister: Boolean) : Serializable
