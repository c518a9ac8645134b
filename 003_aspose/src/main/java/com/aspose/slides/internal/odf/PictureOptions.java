package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The pictureOptions element of a chart series, data point or wall (how a picture fill is
 * stretched or stacked), kept whole as raw XML in a document (see XmlFragment), so it is written
 * back unchanged and can be read or edited through getDocument.
 */
public class PictureOptions extends XmlFragment
{
	/**
	 * Reads the whole pictureOptions element, leaving the reader on the node after it.
	 */
	public PictureOptions(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * An empty pictureOptions; its XML is given later through setContent.
	 */
	public PictureOptions()
	{
	}
}
