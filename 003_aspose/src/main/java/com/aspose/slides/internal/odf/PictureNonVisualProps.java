/*
 * Holds the three non-visual parts of a picture (cNvPr, cNvPicPr, nvPr), either read from XML or
 * created empty, and writes them back in that order under the p prefix. Its getters return the
 * held objects for in-place editing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PictureNonVisualProps extends NonVisualPictureBase
{
	private ShapeNonVisualProperties drawingProps;
	private PictureNonVisualProperties pictureLocks;
	private MediaProperties applicationProps;


	/**
	 * Index in this list selects the switch case in the reading constructor.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex(
		"cNvPr", "cNvPicPr", "nvPr");


	public PictureNonVisualProps(final XmlReader reader)
	{
		readChildren(reader, new ChildHandler2() { @Override public boolean handle(XmlReader childReader) {
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					PictureNonVisualProps.this.drawingProps = new ShapeNonVisualProperties(reader);
					break;
				case 1:
					PictureNonVisualProps.this.pictureLocks = new PictureNonVisualProperties(reader);
					break;
				case 2:
					PictureNonVisualProps.this.applicationProps = new MediaProperties(reader);
					break;
				default:
					return false;
			}
			return true;
		}});
	}


	/**
	 * Creates all three parts so that writeTo, which has no null checks, can run on a new
	 * instance.
	 */
	public PictureNonVisualProps()
	{
		drawingProps = new ShapeNonVisualProperties();
		pictureLocks = new PictureNonVisualProperties();
		applicationProps = new MediaProperties();
	}


	@Override
	public void writeTo(String defaultPrefix, UriMappingXmlReader writer, String localName)
	{
		// Reading may leave any of the three parts null when its child is absent, and the calls
		// below would then fail.
		writer.writeAttribute(defaultPrefix, localName, null);

		drawingProps.writeTo("p", writer, "cNvPr");
		pictureLocks.writeTo("p", writer, "cNvPicPr");
		applicationProps.writeTo("p", writer, "nvPr");

		writer.endElement();
	}


	@Override
	public ShapeNonVisualProperties getDrawingProps()
	{
		return drawingProps;
	}

	@Override
	public PictureNonVisualProperties getPictureLocks()
	{
		return pictureLocks;
	}

	@Override
	public MediaProperties getApplicationProps()
	{
		return applicationProps;
	}
}
