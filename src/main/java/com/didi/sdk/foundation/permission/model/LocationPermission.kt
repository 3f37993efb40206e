package com.didi.sdk.foundation.permission.model

/**
 * The location permission checker.
 */
class LocationPermission
