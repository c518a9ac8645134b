package com.aspose.slides;

import java.nio.charset.StandardCharsets;

/**
 * The built-in chart colour styles as UTF-8 XML bytes, ready to be read from a stream; the
 * entries are those of ChartStyleLibrary, keyed 0 to 16.
 */
class ChartColorStyleResources
{
	private final ChartStyleLibrary library = new ChartStyleLibrary();

	public final byte[] getData(int index)
	{
		return library.getColorStyle(index).getBytes(StandardCharsets.UTF_8);
	}
}
