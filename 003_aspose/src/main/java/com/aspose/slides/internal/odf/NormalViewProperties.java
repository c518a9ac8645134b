/*
 * Models a normal-view settings element. Five flags and bar states come from attributes, and
 * restoredLeft, restoredTop and an extension list come from child elements. The reading
 * constructor sets defaults, then overwrites them from attributes and builds a TextScale or
 * ExtensionList for each matching child. writeTo emits only the attributes that differ from their
 * defaults, then both TextScale children and the extension list when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NormalViewProperties extends ElementReader
{
	private boolean showOutlineIcons;
	private boolean snapVertSplitter;
	private int vertBarState;
	/**
	 * Both bar-state defaults come from parsing "restored", so they hold whatever int
	 * BarStateCodec maps that name to. writeTo compares against them to decide whether a state is
	 * written.
	 */
	public static final int DEFAULT_VERT_BAR_STATE = BarStateCodec.parse("restored");
	private int horzBarState;
	public static final int DEFAULT_HORZ_BAR_STATE = BarStateCodec.parse("restored");
	private boolean preferSingleView;
	private TextScale restoredLeft;
	private TextScale restoredTop;
	private ExtensionList extLst;

	/**
	 * One index serves both the attribute names (cases 0 to 4) and the child element names (cases
	 * 5 to 7), so the case numbers in both handlers depend on this order.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"showOutlineIcons", "snapVertSplitter", "vertBarState", "horzBarState", "preferSingleView", "restoredLeft",
		"restoredTop", "extLst");

	public NormalViewProperties(final XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler() { @Override public boolean handle(String key, String value) { switch (attributeNames.indexOf(key))
		{
			case 0:
				showOutlineIcons = NumberParser.parseBoolean(value); return true;
			case 1:
				snapVertSplitter = NumberParser.parseBoolean(value); return true;
			case 2:
				vertBarState = BarStateCodec.parse(value); return true;
			case 3:
				horzBarState = BarStateCodec.parse(value); return true;
			case 4:
				preferSingleView = NumberParser.parseBoolean(value); return true;
			default:
				return false;
		}}});
		// A recognised child is built from the reader and the handler returns true. An unknown
		// child returns false for readChildren to deal with, and a child that never appears leaves
		// its field null.
		readChildren(reader, new ChildHandler2() { @Override public boolean handle(XmlReader child) { switch (attributeNames.indexOf(reader.getLocalName()))
		{
			case 5:
				restoredLeft = new TextScale(reader); break;
			case 6:
				restoredTop = new TextScale(reader); break;
			case 7:
				extLst = new ExtensionList(reader); break;
			default:
				return false;
		} return true; }});
	}

	public NormalViewProperties()
	{
		initDefaults();
		
		// writeTo calls writeTo on both TextScale fields without a null check, so an object built
		// here must have them. Each starts with a NaN size and autoAdjust true.
		restoredLeft = new TextScale();
		restoredTop = new TextScale();
	}

	private void initDefaults()
	{
		showOutlineIcons = true;
		snapVertSplitter = false;
		vertBarState = DEFAULT_VERT_BAR_STATE;
		horzBarState = DEFAULT_HORZ_BAR_STATE;
		preferSingleView = false;
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader u1, String localName)
	{
		u1.writeAttribute(prefix, localName, null);

		// Each flag is written only when it differs from its default. Inside this branch the
		// ternary therefore always yields "0", while snapVertSplitter and preferSingleView can
		// only be written as "1".
		if (!showOutlineIcons)
			u1.writeUriAttribute("showOutlineIcons", showOutlineIcons ? "1" : "0");
		if (snapVertSplitter)
			u1.writeUriAttribute("snapVertSplitter", snapVertSplitter ? "1" : "0");
		if (vertBarState != DEFAULT_VERT_BAR_STATE)
			u1.writeUriAttribute("vertBarState", BarStateCodec.format(vertBarState));
		if (horzBarState != DEFAULT_HORZ_BAR_STATE)
			u1.writeUriAttribute("horzBarState", BarStateCodec.format(horzBarState));
		if (preferSingleView)
			u1.writeUriAttribute("preferSingleView", preferSingleView ? "1" : "0");

		// Children are written in the order restoredLeft, restoredTop, extLst, always with the p
		// prefix whatever prefix this element was given.
		restoredLeft.writeTo("p", u1, "restoredLeft");
		restoredTop.writeTo("p", u1, "restoredTop");
		
		if (extLst != null)
			extLst.writeTo("p", u1, "extLst");

		u1.writeEndElement();
	}
	
	public final boolean isShowOutlineIcons() { return showOutlineIcons; }
	public final void setShowOutlineIcons(boolean value) { showOutlineIcons = value; }
	public final boolean isSnapVertSplitter() { return snapVertSplitter; }
	public final void setSnapVertSplitter(boolean value) { snapVertSplitter = value; }
	public final int getVertBarState() { return vertBarState; }
	public final void setVertBarState(int value) { vertBarState = value; }
	public final int getHorzBarState() { return horzBarState; }
	public final void setHorzBarState(int value) { horzBarState = value; }
	public final boolean isPreferSingleView() { return preferSingleView; }
	public final void setPreferSingleView(boolean value) { preferSingleView = value; }
	public final TextScale getRestoredLeft() { return restoredLeft; }
	public final TextScale getRestoredTop() { return restoredTop; }
}
