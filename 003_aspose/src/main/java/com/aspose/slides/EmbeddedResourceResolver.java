/*
 * Resolves XML entity requests from an in-memory table of byte arrays keyed by path, returning
 * each match as a read-only-flagged memory stream and null otherwise.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.conversion.ValueConverter;

class EmbeddedResourceResolver extends
		com.aspose.slides.ms.System.Xml.XmlResolver {
	private SortedList<String, byte[]> resources = new SortedList<String, byte[]>();

	public EmbeddedResourceResolver(SortedList<String, byte[]> resources) {
		this.resources = new SortedList<String, byte[]>(resources);
	}

	@Override
	public Object resolveEntity(
			com.aspose.slides.ms.System.Uri absoluteUri,
			String role, com.aspose.slides.ms.convert.ParameterType ofObjectToReturn) {
		// Matching uses only the URI's absolute path, so scheme and host are ignored; a null URI
		// or an unknown path gives null.
		if ((absoluteUri != null)
				&& resources.containsKey(absoluteUri.getAbsolutePath())) {
			try {
				return new MemoryStream(
						ValueConverter.<byte[]> convertValue(resources.get_Item(absoluteUri
								.getAbsolutePath()), byte[].class), false);
			} catch (RuntimeException ex) {
				// A failed conversion looks to the caller exactly like a missing resource.
				ValueHelper.swallow(ex);
				return null;
			}
		}

		return null;
	}
}
