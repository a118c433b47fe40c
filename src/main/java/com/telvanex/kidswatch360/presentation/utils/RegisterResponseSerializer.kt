/*
 * Builds a RegisterResponse from raw JSON by hand instead of letting Gson map it field by field.
 * It reads two top-level status flags, then the token and secret from the nested user_info object.
 * It puts all of these together with an empty UserInfoApiModel.
 */
package com.telvanex.kidswatch360.presentation.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.telvanex.kidswatch360.data.api.response.account.RegisterResponse
import com.telvanex.kidswatch360.data.api.response.account.RegisterUserInfoApiModel
import com.telvanex.kidswatch360.data.api.response.account.UserInfoApiModel
import java.lang.reflect.Type

class RegisterResponseSerializer : JsonDeserializer<RegisterResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): RegisterResponse {
        val jsonObject     = json.asJsonObject
        // If user_info or any key read below is missing, get returns null, and calling
        // asJsonObject or asString on that null throws.
        val user_info      = jsonObject.get("user_info").asJsonObject

        // asString turns any JSON primitive into text, so a boolean true arrives as "true" and a
        // number 1 arrives as "1".
        val alreadyRegistered = jsonObject.get("already_registered").asString
        val registerSucess    = jsonObject.get("register_success").asString

        val token             = user_info.get("token").asString
        val secret            = user_info.get("secret").asString

        // Placeholder, the constructor requires a user info model
        val fakeUserInfo = UserInfoApiModel()

        return  RegisterResponse(
                alreadyRegistered = alreadyRegistered,
                registerSuccess = registerSucess,
                userInfo = RegisterUserInfoApiModel(
                        token   = token,
                        secret  = secret,
                        userInfo = fakeUserInfo
                )
            )
    }
}
