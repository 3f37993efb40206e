/*
 * Declares string constants in a companion object: toggle names for request parameter control,
 * JSON exception adapting and idc degrade, keys for config, cache max age and white list config,
 * and tags naming value types from string to JSON arrays.
 */
package com.didi.sdk.foundation.net.apollo

class NetApolloToggles {

    companion object {
        const val configKey = "config"

        const val cacheMaxAgeKey = "cache_max_age"
        // 请求通用参数控制
        const val requestParamsControlToggle = "hhdriver_request_params_control"
        // 请求通用异常适配
        const val jsonExceptionAdapterKey = "hhdriver_json_exception_adapter"
        // idc降级
        const val idcDegradeKey = "hhdriver_idc_degrade"
        // 数据类型
        const val stringKey = "string"
        const val intKey = "int"
        const val longKey = "long"
        const val shortKey = "short"
        const val floatKey = "float"
        const val doubleKey = "double"
        const val booleanKey = "boolean"
        const val listKey = "list"
        const val setKey = "set"
        const val mapKey = "map"
        /**
         * The JsonObject and JSONObject pairs differ only in letter case; names and values are
         * case-sensitive, so all four keys are distinct.
         */
        const val JsonObjectKey = "JsonObject"
        const val JsonArrayKey = "JsonArray"
        const val JSONObjectKey = "JSONObject"
        const val JSONArrayKey = "JSONArray"
        // 白名单以及配置
        const val whiteListConfigKey = "white_list_config"
    }
}
