/*
 * Reads and writes a color map element. parseColorMap walks the reader through the current
 * element's children until that element's end tag. It builds a ColorMapElement from a clrMap
 * child, where a later one replaces an earlier one, and skips every other child element. An empty
 * element, or one with no clrMap child, yields a map built without XML. writeTo emits the twelve
 * mappings, bg1 through folHlink, as attributes in a fixed order.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.ColorMap;
import com.aspose.slides.internal.odf.ColorMapValueConverter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

final class ColorMapElement extends ColorMap {
	/**
	 * Index 0 is clrMap; any other name falls to the default branch and is skipped.
	 */
	private static final NameIndex clrMapTag = new NameIndex("clrMap");

	private ColorMapElement(XmlReader xIN) {
		super(xIN);
	}

	public ColorMapElement() {
		// Builds a map without reading XML, used when parsing finds nothing.
		super(false);
	}

    public static ColorMapElement parseColorMap(XmlReader xIN)
    {
        // The loop stops at the end tag with this name, so end tags of differently named children
        // do not end it.
        String parentTag = xIN.getLocalName();

        // A self-closing element has no end tag, so the loop would read on past it into the
        // following nodes.
        if (xIN.isEmptyElement())
            return new ColorMapElement();

        ColorMapElement result = null;

        // skip() already moves the reader onto the next node. The next pass must test that node
        // instead of calling read() again, or it would be passed over.
        boolean skippedPreviousElement = false;
        // node type 15 is an end element, 1 a start element
        while ((skippedPreviousElement && !xIN.isEof() || xIN.read()) &&
            (xIN.getNodeType() != XmlNodeType.EndElement ||
                !StringHelper.isEqual(xIN.getLocalName(), parentTag)))
        {
            skippedPreviousElement = false;
            if (xIN.getNodeType() == XmlNodeType.Element)
            {
                switch (clrMapTag.indexOf(xIN.getLocalName()))
                {
                    case 0:
                        result = new ColorMapElement(xIN);
                        break;
                    default:
                        xIN.skip();
	                    skippedPreviousElement = true;
	                    break;
                }
            }
        }

        // No clrMap child was found, so an empty map is returned rather than null.
        if (result == null)
            return new ColorMapElement();

        return result;
    }

	@Override
	public void writeTo(String parentPrefix, UriMappingXmlReader parentXOUT, String parentTag)
    {
        // Paired with writeEndElement at the end; every attribute below is written between the
        // two.
        parentXOUT.writeAttribute(parentPrefix, parentTag, null);

        // Declares the DrawingML main namespace under the prefix a.
        parentXOUT.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

        String tempUri;

        // ColorMapValueConverter.format turns each mapping into its attribute text; the call order
        // here fixes the attribute order in the output.
        tempUri = ColorMapValueConverter.format(this.getBg1());
        parentXOUT.writeUriAttribute("bg1", tempUri);
        tempUri = ColorMapValueConverter.format(this.getTx1());
        parentXOUT.writeUriAttribute("tx1", tempUri);
        tempUri = ColorMapValueConverter.format(this.getBg2());
        parentXOUT.writeUriAttribute("bg2", tempUri);
        tempUri = ColorMapValueConverter.format(this.getTx2());
        parentXOUT.writeUriAttribute("tx2", tempUri);
        tempUri = ColorMapValueConverter.format(this.getAccent1());
        parentXOUT.writeUriAttribute("accent1", tempUri);
        tempUri = ColorMapValueConverter.format(this.getAccent2());
        parentXOUT.writeUriAttribute("accent2", tempUri);
        tempUri = ColorMapValueConverter.format(this.getAccent3());
        parentXOUT.writeUriAttribute("accent3", tempUri);
        tempUri = ColorMapValueConverter.format(this.getAccent4());
        parentXOUT.writeUriAttribute("accent4", tempUri);
        tempUri = ColorMapValueConverter.format(this.getAccent5());
        parentXOUT.writeUriAttribute("accent5", tempUri);
        tempUri = ColorMapValueConverter.format(this.getAccent6());
        parentXOUT.writeUriAttribute("accent6", tempUri);
        tempUri = ColorMapValueConverter.format(this.getHlink());
        parentXOUT.writeUriAttribute("hlink", tempUri);
        tempUri = ColorMapValueConverter.format(this.getFolHlink());
        parentXOUT.writeUriAttribute("folHlink", tempUri);
        parentXOUT.writeEndElement();
    }
}
