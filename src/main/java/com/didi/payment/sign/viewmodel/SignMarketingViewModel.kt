/*
 * One Gson instance lives as long as the ViewModel, surviving configuration changes.
 */
package com.didi.payment.sign.viewmodel

import androidx.lifecycle.ViewModel
import com.google.gson.Gson

/**
 * Holds the Gson that parses the sign marketing replies.
 */
class SignMarketingViewModel : ViewModel() {
    val gson = Gson()
}
