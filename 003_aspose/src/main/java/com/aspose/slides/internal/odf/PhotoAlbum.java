package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The photo album settings of the presentation properties (photoAlbum: black and white, captions,
 * layout and frame). It is kept whole as raw outer XML and written back verbatim (see
 * NamespaceScope).
 */
public class PhotoAlbum extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public PhotoAlbum(XmlReader reader)
	{
		super(reader);
	}
}
