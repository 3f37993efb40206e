// Stand-in for the map SDK's exception for a call made when no map exists.
package com.didi.common.map.model.throwable;

public class MapNotExistApiException extends Exception {
}
