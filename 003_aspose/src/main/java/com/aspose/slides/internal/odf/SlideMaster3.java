/*
 * Represents a master root element built from common slide data, a color map, optional header and
 * footer settings, a notes text style and an extension list. The XmlReader constructor fills
 * whichever of those five children appear. The default constructor creates only the two that
 * writeTo always needs. writeTo opens the root under the p prefix, declares the namespaces the
 * nested content may use, then writes the children in the order CHILD_NAMES lists them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class SlideMaster3 extends ElementReader
{
	private static final com.aspose.slides.internal.conversion.NameIndex CHILD_NAMES = new com.aspose.slides.internal.conversion.NameIndex("cSld",
			"clrMap", "hf", "notesStyle", "extLst");

	private CommonSlideData commonSlideData;

	public final CommonSlideData getCommonSlideData()
	{
		return commonSlideData;
	}

	private ColorMap colorMap;

	public final ColorMap getColorMap()
	{
		return colorMap;
	}

	private HeaderFooter2 headerFooter;

	public final HeaderFooter2 getHeaderFooter()
	{
		return headerFooter;
	}

	private DefaultTextStyle notesStyle;

	public final DefaultTextStyle getNotesStyle()
	{
		return notesStyle;
	}

	private ExtensionContainer extensionList;

	public final Extension getExtensionList()
	{
		return extensionList;
	}

	public SlideMaster3(XmlReader reader)
	{
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Positions in CHILD_NAMES select the case, from cSld at 0 to extLst at 4. A
				// repeated child replaces the earlier one.
				switch (CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						commonSlideData = new CommonSlideData(reader);
						break;
					case 1:
						colorMap = new ColorMap(reader);
						break;
					case 2:
						headerFooter = new HeaderFooter2(reader);
						break;
					case 3:
						notesStyle = new DefaultTextStyle(reader);
						break;
					case 4:
						extensionList = new ExtensionContainer(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	/**
	 * cSld and clrMap are written without null checks, so a blank master starts with both. hf,
	 * notesStyle and extLst stay null until they are set or created.
	 */
	public SlideMaster3()
	{
		commonSlideData = new CommonSlideData();
		colorMap = new ColorMap();
	}

	@Override
	public void writeTo(String s, UriMappingXmlReader u1, String s1)
	{
		u1.writeAttribute("p", s1, "http://schemas.openxmlformats.org/presentationml/2006/main");
		// Each prefix is declared only if its namespace cannot already be resolved, so a
		// declaration made by an enclosing element is not repeated.
		if (u1.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			u1.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		if (u1.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			u1.writeQualifiedAttribute("xmlns", "r", null,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (u1.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
			u1.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
		if (u1.resolveValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
			u1.writeQualifiedAttribute("xmlns", "w", null,
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		if (u1.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
			u1.writeQualifiedAttribute("xmlns", "wp", null,
					"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
		if (u1.resolveValue("http://schemas.microsoft.com/office/drawing/2010/main") == null)
			u1.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
		if (u1.resolveValue("http://schemas.openxmlformats.org/markup-compatibility/2006") == null)
			u1.writeQualifiedAttribute("xmlns", "mc", null,
					"http://schemas.openxmlformats.org/markup-compatibility/2006");
		if (u1.resolveValue("http://schemas.microsoft.com/office/powerpoint/2010/main") == null)
			u1.writeQualifiedAttribute("xmlns", "p14", null,
					"http://schemas.microsoft.com/office/powerpoint/2010/main");
		// The two mandatory children come first and are written unconditionally. The three
		// optional ones that follow are each skipped when null.
		commonSlideData.writeTo("p", u1, "cSld");
		colorMap.writeTo("p", u1, "clrMap");
		if (headerFooter != null)
			headerFooter.writeTo("p", u1, "hf");
		if (notesStyle != null)
			notesStyle.writeTo("p", u1, "notesStyle");
		if (extensionList != null)
			extensionList.writeTo("p", u1, "extLst");
		u1.endElement();
	}

	/**
	 * Accepts null, which makes writeTo leave out the hf element.
	 */
	public final void setHeaderFooter(HeaderFooter2 value)
	{
		headerFooter = value;
	}

	/**
	 * Throws if notesStyle already exists, whether it was read from XML or created earlier, so at
	 * most one is written.
	 */
	public final DefaultTextStyle createNotesStyle()
	{
		if (notesStyle != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <notesStyle> element can be added.");
		notesStyle = new DefaultTextStyle();
		return notesStyle;
	}

	/**
	 * Requires an ExtensionContainer, so another Extension type fails the cast with
	 * ClassCastException. Null removes extLst from the output.
	 */
	public final void setExtensionList(Extension value)
	{
		extensionList = (ExtensionContainer)value;
	}
}
