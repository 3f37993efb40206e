/*
 * Adds a reload operation to MapLifecycle, declared to throw MapNotExistApiException.
 */
package com.didi.common.map.hundredtenkdqhapn;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapReloadable extends MapLifecycle {
	void reload() throws MapNotExistApiException;
}
