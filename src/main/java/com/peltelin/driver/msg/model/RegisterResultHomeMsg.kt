/*
 * Parsed with a default Gson on each call: keys are the field names as written, and empty input
 * returns null instead of a message.
 */
package com.peltelin.driver.msg.model

import com.google.gson.Gson
import com.peltelin.driver.msg.db.HomeMsg

/**
 * A home message of the register-result push.
 */
class RegisterResultHomeMsg : HomeMsg() {

    companion object {
        /** Throws on text that is not a message's JSON. */
        @JvmStatic
        fun fromJson(json: String): RegisterResultHomeMsg? = Gson().fromJson(json, RegisterResultHomeMsg::class.java)
    }
}
