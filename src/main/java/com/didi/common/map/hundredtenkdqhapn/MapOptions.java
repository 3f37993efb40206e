/*
 * Base for option objects holding a map type, an enabled flag and a highlighted flag. Its setters
 * return this so calls can chain. Defaults are type 0, enabled and not highlighted, and subclasses
 * can read the protected fields directly.
 */
package com.didi.common.map.hundredtenkdqhapn;

public abstract class MapOptions {
	protected int mapType = 0;
	protected boolean enabled = true;
	protected boolean highlighted = false;  // default: un-high light

	/*
	 * Map Type
	 */
	public MapOptions setMapType(int mapType) {
		this.mapType = mapType;
		return this;
	}
	
	public int getMapType() {
        return mapType;
    }
	
	/*
	 * Enabled
	 */
	public MapOptions setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	public boolean isEnabled() {
        return this.enabled;
	}
	
	/*
	 * High light
	 */
	public MapOptions setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        return this;
	}
	
	public boolean isHighlighted() {
        return this.highlighted;
	}
}
