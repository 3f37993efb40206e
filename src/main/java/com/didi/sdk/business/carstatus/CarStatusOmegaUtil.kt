/*
 * Offers one static hook whose body is empty, so calling it does nothing.
 */
package com.didi.sdk.business.carstatus

class CarStatusOmegaUtil {

    companion object{
        @JvmStatic
        fun kf_home_orderInErrCard_sw(){
        }
    }
}
