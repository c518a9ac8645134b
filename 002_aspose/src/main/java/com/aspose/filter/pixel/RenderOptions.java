/*
 * Stores a count and an enabled flag given at construction.
 */
package com.aspose.filter.pixel;

public class RenderOptions {
	private int count;
	private boolean enabled;

	public RenderOptions(int count, boolean enabled) {
		this.count = count;
		this.enabled = enabled;
	}

}
