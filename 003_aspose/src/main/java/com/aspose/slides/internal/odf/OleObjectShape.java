/*
 * Represents an OLE object element on a slide: identifying attributes, an image size converted
 * between EMU and points, either an embed or a link child, and an optional picture. The reading
 * constructor sets defaults, parses attributes, then wraps the embed or link child in a
 * NamedElement whose name later selects how it is written. When building from scratch,
 * addOleObject and addPic each create their child once and throw on a second call. writeTo always
 * writes a p-prefixed element in the presentation namespace, declares r and a when needed, and
 * leaves out attributes still at their defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OleObjectShape extends ElementReader
{
	private String shapeId;
	private String name;
	private boolean showAsIcon;
	private String relId;
	private double imgWidth;
	private double imgHeight;
	private String progId;
	private NamedElement oleObject;
	private PictureElement pic;
	
	/**
	 * Cases 0 to 6 are attribute names and 7 to 9 are child element names. writeTo and
	 * addOleObject also switch on the embed and link positions, so this order must stay fixed.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"spid", "name", "showAsIcon", "r:id", "imgW", "imgH", "progId", "embed", "link", "pic");

	public OleObjectShape(final XmlReader reader)
	{
		resetDefaults();
		readAttributes(reader, new AttributeHandler() { @Override public boolean handle(String key, String value) { switch (attributeNames.indexOf(key))
		{
			case 0:
				shapeId = value; return true;
			case 1:
				name = value; return true;
			case 2:
				showAsIcon = NumberParser.parseBoolean(value); return true;
			case 3:
				relId = value; return true;
			case 4:
				// EMU to points
				imgWidth = NumberParser.parseDouble(value) / 12700.0; return true;
			case 5:
				// The height uses the same scale as the width: 12700 EMU make one point, so a
				// value of 914400 becomes 72.0.
				imgHeight = NumberParser.parseDouble(value) / 12700.0; return true;
			case 6:
				progId = value; return true;
			default:
				return false;
		}}});
		readChildren(reader, new ChildHandler2() { @Override public boolean handle(XmlReader child) { switch (attributeNames.indexOf(reader.getLocalName()))
		{
			case 7:
				// embed and link share the oleObject field, so if both children appear the later
				// one wins. The stored name records which settings type is inside.
				oleObject = new NamedElement("embed", new ColorSchemeSettings(reader)); break;
			case 8:
				oleObject = new NamedElement("link", new AutoUpdateSettings(reader)); break;
			case 9:
				pic = new PictureElement(reader); break;
			default:
				return false;
		} return true; }});
	}

	public OleObjectShape()
	{
		resetDefaults();
	}
	
	/**
	 * NaN marks an image size that was never set, and writeTo leaves out imgW and imgH while they
	 * are NaN. An empty name likewise means no name attribute.
	 */
	private void resetDefaults()
	{
		name = "";
		showAsIcon = false;
		imgWidth = Double.NaN;
		imgHeight = Double.NaN;
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader u1, String localName)
	{
		// The prefix argument is not used: the element is always written as p in the presentation
		// namespace.
		u1.writeAttribute("p", localName, "http://schemas.openxmlformats.org/presentationml/2006/main");
		if (u1.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			u1.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (u1.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			u1.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		
		if (shapeId != null)
			u1.writeUriAttribute("spid", shapeId);
		if (!"".equals(name))
			u1.writeUriAttribute("name", name);
		if (showAsIcon)
			u1.writeUriAttribute("showAsIcon", showAsIcon ? "1" : "0");
		if (relId != null)
		{
			if (u1.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
				u1.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			u1.writeUriAttribute("r:id", relId);
		}
		// points back to EMU
		if (!FloatUtil.isNaN(imgWidth))
			u1.writeUriAttribute("imgW", NumberParser.formatLong(ValueConverter.toLong(IndexMath.round(imgWidth * 12700.0), 14)));
		// The height is scaled back by 12700 and rounded to a whole number of EMU, so 72.0 points
		// is written as 914400.
		if (!FloatUtil.isNaN(imgHeight))
			u1.writeUriAttribute("imgH", NumberParser.formatLong(ValueConverter.toLong(IndexMath.round(imgHeight * 12700.0), 14)));
		if (progId != null)
			u1.writeUriAttribute("progId", progId);

		if (oleObject != null)
		{
			// The name saved when the child was read or added picks the cast back to its settings
			// type. A name other than embed or link writes nothing.
			switch (attributeNames.indexOf(oleObject.getName()))
			{
				case 7:
					(((ColorSchemeSettings)oleObject.getValue())).writeTo("p", u1, oleObject.getName()); break;
				case 8:
					(((AutoUpdateSettings)oleObject.getValue())).writeTo("p", u1, oleObject.getName()); break;
			}
		}

		if (pic != null)
			pic.writeTo("p", u1, "pic");

		u1.writeEndElement();
	}
	
	/**
	 * Creates the picture child on the first call and returns it. Later calls throw because only
	 * one picture is kept.
	 */
	public final PictureElement addPic()
	{
		if (pic != null)
			throw new Exception("Only one <pic> element can be added.");
		return (pic = new PictureElement());
	}
	
	/**
	 * Accepts only "embed" or "link" and creates the matching empty settings object. Any other
	 * name throws, as does a call made once either child exists. The returned wrapper gives the
	 * caller the new settings to fill.
	 */
	public final NamedElement addOleObject(String elementName)
	{
		if (oleObject != null)
			throw new Exception("OleObject already is initialized.");
		
		switch (attributeNames.indexOf(elementName))
		{
			case 7:
				oleObject = new NamedElement("embed", new ColorSchemeSettings()); break;
			case 8:
				oleObject = new NamedElement("link", new AutoUpdateSettings()); break;
			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", elementName));
		}
		return oleObject;
	}
	
	public final String getShapeId() { return shapeId; }
	public final void setShapeId(String value) { shapeId = value; }
	public final String getName() { return name; }
	public final void setName(String value) { name = value; }
	public final boolean isShowAsIcon() { return showAsIcon; }
	public final void setShowAsIcon(boolean value) { showAsIcon = value; }
	public final String getRelId() { return relId; }
	public final void setRelId(String value) { relId = value; }
	public final double getImgWidth() { return imgWidth; }
	public final void setImgWidth(double value) { imgWidth = value; }
	public final double getImgHeight() { return imgHeight; }
	public final void setImgHeight(double value) { imgHeight = value; }
	public final String getProgId() { return progId; }
	public final void setProgId(String value) { progId = value; }

	public final NamedElement getOleObject() { return oleObject; }
	public final PictureElement getPic() { return pic; }
}
