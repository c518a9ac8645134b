package com.aspose.slides;

import com.aspose.slides.internal.compression.ResourceLoader;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * Reads the project templates and icons bundled for the XAML export ("wpftemplates/...",
 * "xamarinforms/..."), by name under the class-path root. A resource that is not bundled throws
 * InvalidOperationException.
 */
class ResourceLoader2
{
	/**
	 * The resource's bytes as they are stored.
	 */
	static byte[] loadBytes(String name)
	{
		MemoryStream stream = (MemoryStream) ResourceLoader.openResource("/" + name);
		try
		{
			return stream.toArray();
		}
		finally
		{
			stream.dispose();
		}
	}

	/**
	 * The resource read as UTF-8 text; a leading byte order mark is not part of the text.
	 */
	static String loadText(String name)
	{
		String text = new String(loadBytes(name), java.nio.charset.StandardCharsets.UTF_8);
		return text.startsWith("\uFEFF") ? text.substring(1) : text;
	}
}
