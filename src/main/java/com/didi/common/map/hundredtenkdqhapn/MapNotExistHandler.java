/*
 * Static hooks that take a MapNotExistApiException; both bodies are empty, so calling check or
 * ignore changes no control flow.
 */
package com.didi.common.map.hundredtenkdqhapn;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public class MapNotExistHandler {
	public static void check(MapNotExistApiException e) throws MapNotExistApiException {
		// Intentionally does nothing.
	}
	
	public static void ignore(MapNotExistApiException e) {
		// Intentionally does nothing.
	}
}
