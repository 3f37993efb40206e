/*
 * Function object that puts the response's isRecordPermission value into an Intent as the
 * recordProtocolFlag extra and returns that intent.
 */
package com.didi.sdk.business.carstatus

import android.content.Intent
import com.didi.sdk.business.api.OnlineStateServiceProvider

class RecordPermissionIntentLambda(private val respData: OnlineStateServiceProvider.GetOnlineResponse.RespData) : (Intent) -> Intent{
    override fun invoke(intent: Intent): Intent {
        return intent.putExtra("recordProtocolFlag", respData.isRecordPermission)
    }
}
