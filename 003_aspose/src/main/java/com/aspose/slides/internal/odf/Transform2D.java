/*
 * Reads a 2D transform element, with rotation and flip attributes plus off, ext, chOff and chExt
 * child elements, and writes it back. The constructor fills the scalar fields from attributes and
 * builds Position2D or ShapeExtent objects from children. writeTo emits only non-default
 * attributes and the children that are present, in a fixed order. The add methods create empty
 * children for building output, each at most once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.XmlWriter;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * DrawingML 2D transform element (rotation, flips, offsets and extents).
 * */
public class Transform2D extends ElementReader
{
	/**
	 * "5400000" reads as 90, and writeTo rounds 90 * 60000 back to 5400000.
	 */
	private float rotation;
	private boolean flipH;
	private boolean flipV;
	private Position2D offset;
	private ShapeExtent extents;
	private Position2D childOffset;
	private ShapeExtent childExtents;
	
	/**
	 * Indices 0 to 2 are matched only as attributes and 3 to 6 only as child elements, so off,
	 * ext, chOff and chExt are never read from attributes.
	 */
	private static final NameIndex attributeNames = new NameIndex("rot", "flipH", "flipV", "off", "ext", "chOff", "chExt");
	
	public Transform2D(XmlReader reader)
	{
		reset();
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value)
            {
                switch (attributeNames.indexOf(name))
                {
                    case 0:
                        // stored in 60000ths of a degree
                        rotation = NumberParser.parseInt(value) / 60000f;
                        return true;
                    case 1:
                        flipH = NumberParser.parseBoolean(value);
                        return true;
                    case 2:
                        flipV = NumberParser.parseBoolean(value);
                        return true;
                }

                return false;
            }
		});
		this.readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child)
            {
				// The name comes from the constructor's reader, not the child argument; a repeated
				// child replaces the earlier one, and an unmatched child returns false.
				switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 3:
                        offset = new Position2D(reader);
                        break;
                    case 4:
                        extents = new ShapeExtent(reader);
                        break;
                    case 5:
                        childOffset = new Position2D(reader);
                        break;
                    case 6:
                        childExtents = new ShapeExtent(reader);
                        break;
                    default:
                    	return false;
                }

                return true;
            }
		});	
	}
	
	public Transform2D()
	{
		reset();
	}
	
	/**
	 * Only the scalar fields are reset; the four child objects start null until they are read or
	 * added.
	 */
	private void reset()
	{
		this.rotation = 0;
		this.flipH = false;
		this.flipV = false;
	}
	
	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// A zero rotation is left out, so it reads back as the default.
		if (this.rotation != 0)
			writer.writeUriAttribute("rot", NumberParser.format(ValueConverter.toInt32(IndexMath.round(this.rotation * 60000),14)));
		
		// Because of the guard this always writes "1"; a false flip is represented by the
		// attribute being absent.
		if (this.flipH)
			writer.writeUriAttribute("flipH", this.flipH ? "1" : "0");
		if (this.flipV)
			writer.writeUriAttribute("flipV", this.flipV ? "1" : "0");
		// Children are written in off, ext, chOff, chExt order regardless of input order, always
		// with the "a" prefix.
		if (this.offset != null)
			this.offset.writeTo("a", writer, "off");
		if (this.extents != null)
			this.extents.writeTo("a", writer, "ext");
		if (this.childOffset != null)
			this.childOffset.writeTo("a", writer, "chOff");
		if (this.childExtents != null)
			this.childExtents.writeTo("a", writer, "chExt");
		writer.writeEndElement();
	}	
		
	/**
	 * Each add method creates an empty child once and throws on a second call instead of replacing
	 * the existing object.
	 */
	public final Position2D addOffset()
	{
		if (this.offset != null)
			throw new Exception("Only one <off> element can be added.");

		this.offset = new Position2D();
		return this.offset;
	}

	public final ShapeExtent addExtents() 
	{
		if (this.extents != null)
			throw new Exception("Only one <ext> element can be added.");

		this.extents = new ShapeExtent();
		return this.extents;
	}

	public final Position2D addChildOffset() 
	{
		if (this.childOffset != null)
			throw new Exception("Only one <chOff> element can be added.");

		this.childOffset = new Position2D();
		return this.childOffset;
	}

	public final ShapeExtent addChildExtents()
	{
		if (this.childExtents != null)
			throw new Exception("Only one <chExt> element can be added.");

		this.childExtents = new ShapeExtent();
		return this.childExtents;
	}
	
	public final float getRotation() { return this.rotation;}
	public final void setRotation(float value) { this.rotation = value;}

	public final boolean isFlipH() { return this.flipH;}
	public final void setFlipH(boolean value) { this.flipH = value;}
	public final boolean isFlipV() { return this.flipV;}
	public final void setFlipV(boolean value) { this.flipV = value;}
	/**
	 * These return the live child objects, or null when that child was neither read nor added.
	 */
	public final Position2D getOffset() { return this.offset;}
	public final ShapeExtent getExtents() { return this.extents;}
	public final Position2D getChildOffset() { return this.childOffset;}
	public final ShapeExtent getChildExtents() { return this.childExtents;}
}
