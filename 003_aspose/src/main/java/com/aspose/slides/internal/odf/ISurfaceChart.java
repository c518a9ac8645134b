package com.aspose.slides.internal.odf;

/**
 * A surface chart group element, which can hold c:bandFmts (the formats of its bands).
 */
public interface ISurfaceChart
{
	/**
	 * Replaces the bandFmts child; null removes it.
	 */
	void setBandFormats(NamespaceScope value);
}
