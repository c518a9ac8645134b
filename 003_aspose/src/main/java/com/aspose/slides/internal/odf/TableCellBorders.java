package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Table cell borders.
 */
public class TableCellBorders extends ElementReader 
{

	/**
	 The left border.
	 */
	private BorderLine leftBorder;

	/**
	 The right border.
	 */
	private BorderLine rightBorder;

	/**
	 The top border.
	 */
	private BorderLine topBorder;

	/**
	 The bottom border.
	 */
	private BorderLine bottomBorder;

	/**
	 The InsideH border.
	 */
	private BorderLine insideHBorder;

	/**
	 The InsideV border.
	 */
	private BorderLine insideVBorder;

	/**
	 The Tl2Br border.
	 */
	private BorderLine tl2brBorder;

	/**
	 The Tr2Bl border.
	 */
	private BorderLine tr2blBorder;

	/**
	 The list of extensions.
	 */
	private ExtensionList3 extLst;

	/**
	 Initializes a new instance of class.

	 @param reader The OOXML reader.
	*/
	public TableCellBorders(XmlReader
 reader) 
	{
		// Each child is matched by local name through elementNames, so the case numbers below must
		// follow the order of the names in that index; reordering the NameIndex arguments would
		// route children to the wrong fields.
		this.readChildren(reader, new ElementReader.ChildHandler2 () 
		{
			@Override
			public boolean handle(XmlReader
 node) 
			{
				// The handler reads the outer reader rather than the node parameter; a name not in
				// the index gives an index outside 0 to 8 and falls to the default branch, which
				// returns false and leaves the element to the base reader.
				switch (elementNames.indexOf(reader.getLocalName())) 
				{
					case 0:
						// A repeated child of the same name replaces the earlier one, so only the
						// last occurrence is kept; this differs from the add methods, which refuse
						// a second element.
						leftBorder = new BorderLine(reader); return true;
					case 1:
						rightBorder = new BorderLine(reader); return true;
					case 2:
						topBorder = new BorderLine(reader); return true;
					case 3:
						bottomBorder = new BorderLine(reader); return true;
					case 4:
						insideHBorder = new BorderLine(reader); return true;
					case 5:
						insideVBorder = new BorderLine(reader); return true;
					case 6:
						tl2brBorder = new BorderLine(reader); return true;
					case 7:
						tr2blBorder = new BorderLine(reader); return true;
					case 8:
						// extLst is index 8, the last entry of elementNames; any new border name
						// must be inserted before it together with a matching case here and in
						// writeTo.
						extLst = new ExtensionList3(reader); return true;
					default:
						return false;
				}
			}
		});
	}

	/**
	 Writes the element contents to the writer.

	 @param namespace The namespace prefix.
	 @param writer    The OOXML writer.
	 @param name      The name of the element.
	*/
	@Override
	public void writeTo(String namespace, UriMappingXmlReader
 writer, String name) 
	{
		// Opens the element with the given prefix and name; every child below must be written
		// before endElement, which closes it.
		writer.writeAttribute(namespace, name, null);
		if (this.leftBorder != null) 
		{
			// Children are written in the fixed order left, right, top, bottom, insideH, insideV,
			// tl2br, tr2bl, extLst, matching the order of elementNames, whatever the order they
			// were read or added in; null borders are simply omitted.
			this.leftBorder.writeTo("a", writer, "left");
		}

		if (this.rightBorder != null) 
		{
			this.rightBorder.writeTo("a", writer, "right");
		}

		if (this.topBorder != null) 
		{
			this.topBorder.writeTo("a", writer, "top");
		}

		if (this.bottomBorder != null) 
		{
			this.bottomBorder.writeTo("a", writer, "bottom");
		}

		if (this.insideHBorder != null) 
		{
			this.insideHBorder.writeTo("a", writer, "insideH");
		}

		if (this.insideVBorder != null) 
		{
			this.insideVBorder.writeTo("a", writer, "insideV");
		}

		if (this.tl2brBorder != null) 
		{
			this.tl2brBorder.writeTo("a", writer, "tl2br");
		}

		if (this.tr2blBorder != null) 
		{
			this.tr2blBorder.writeTo("a", writer, "tr2bl");
		}

		if (this.extLst != null) 
		{
			this.extLst.writeTo("a", writer, "extLst");
		}

		writer.endElement();
	}

	/**
	 Initializes a new instance of class.
	*/
	public TableCellBorders() 
	{
	}

	/**
	 Adds left element.

	 @return The element's class instance.
	*/
	public final BorderLine addLeft() 
	{
		// Each border can be created once; a second call throws instead of silently replacing the
		// existing BorderLine the caller may still hold.
		if (this.leftBorder != null) 
		{
			throw new Exception("Only one <left> element can be added.");
		}

		BorderLine x = new BorderLine();
		this.leftBorder = x;
		return x;
	}

	/**
	 Adds right element.

	 @return The element's class instance.
	*/
	public final BorderLine addRight() 
	{
		if (this.rightBorder != null) 
		{
			throw new Exception("Only one <right> element can be added.");
		}

		BorderLine x = new BorderLine();
		this.rightBorder = x;
		return x;
	}

	/**
	 Adds top element.

	 @return The element's class instance.
	*/
	public final BorderLine addTop() 
	{
		if (this.topBorder != null) 
		{
			throw new Exception("Only one <top> element can be added.");
		}

		BorderLine x = new BorderLine();
		this.topBorder = x;
		return x;
	}

	/**
	 Adds bottom element.

	 @return The element's class instance.
	*/
	public final BorderLine addBottom() 
	{
		if (this.bottomBorder != null) 
		{
			throw new Exception("Only one <bottom> element can be added.");
		}

		BorderLine x = new BorderLine();
		this.bottomBorder = x;
		return x;
	}

	/**
	 Adds insideH element.

	 @return The element's class instance.
	*/
	public final BorderLine addInsideH() 
	{
		if (this.insideHBorder != null) 
		{
			throw new Exception("Only one <insideH> element can be added.");
		}

		BorderLine x = new BorderLine();
		this.insideHBorder = x;
		return x;
	}

	/**
	 Adds insideV element.

	 @return The element's class instance.
	*/
	public final BorderLine addInsideV() 
	{
		if (this.insideVBorder != null) 
		{
			throw new Exception("Only one <insideV> element can be added.");
		}

		BorderLine x = new BorderLine();
		this.insideVBorder = x;
		return x;
	}

	/**
	 Adds tl2br element.

	 @return The element's class instance.
	*/
	public final BorderLine addTl2br() 
	{
		if (this.tl2brBorder != null) 
		{
			throw new Exception("Only one <tl2br> element can be added.");
		}

		BorderLine x = new BorderLine();
		this.tl2brBorder = x;
		return x;
	}

	/**
	 Adds tr2bl element.

	 @return The element's class instance.
	*/
	public final BorderLine addTr2bl() 
	{
		if (this.tr2blBorder != null) 
		{
			throw new Exception("Only one <tr2bl> element can be added.");
		}

		BorderLine x = new BorderLine();
		this.tr2blBorder = x;
		return x;
	}

	/**
	 Sets extLst element.

	 @param value Extension.
	*/
	public final void setExtLst(Extension value) 
	{
		// The cast fails with a ClassCastException for any Extension that is not an
		// ExtensionList3; a null argument passes the cast and clears the list so nothing is
		// written.
		this.extLst = (ExtensionList3) value;
	}

	/**
	 Returns left element. 
	 This element specifies the left border for a table cell.
	*/
	public final BorderLine getLeft() 
	{
		return leftBorder;
	}

	/**
	 Returns right element. 
	 This element specifies the right border for a table cell.
	*/
	public final BorderLine getRight() 
	{
		return rightBorder;
	}

	/**
	 Returns top element. 
	 This element specifies the top border for a table cell.
	*/
	public final BorderLine getTop() 
	{
		return topBorder;
	}

	/**
	 Returns bottom element. 
	 This element specifies the bottom border for a table cell.
	*/
	public final BorderLine getBottom() 
	{
		return bottomBorder;
	}

	/**
	 Returns insideH element. 
	 This element specifies the internal horizontal border for a table cell.
	*/
	public final BorderLine getInsideH() 
	{
		return insideHBorder;
	}

	/**
	 Returns insideV element. 
	 This element specifies the internal vertical border for a table cell.
	*/
	public final BorderLine getInsideV() 
	{
		return insideVBorder;
	}

	/**
	 Returns tl2br element. 
	 This element specifies the diagonal border from the top left corner to the bottom right corner of a table cell.
	*/
	public final BorderLine getTl2br() 
	{
		return tl2brBorder;
	}

	/**
	 Returns tr2bl element. 
	 This element specifies the diagonal border from the top right corner to the bottom left corner of a table cell.
	*/
	public final BorderLine getTr2bl() 
	{
		return tr2blBorder;
	}

	/**
	 Returns extLst element. 
	 This element specifies the list of extensions.
	*/
	public final Extension getExtLst() 
	{
		return extLst;
	}

	/**
	 The ordered set of child elements.
	 @see #tl2brBorder
	 @see #topBorder
	 @see #tr2blBorder
	 @see #extLst
	 @see #rightBorder
	 @see #insideHBorder
	 @see #bottomBorder
	 @see #insideVBorder
	 @see #leftBorder
	*/
	private static final NameIndex elementNames = new NameIndex("left", "right", "top", "bottom", "insideH", "insideV", "tl2br", "tr2bl", "extLst");
}
