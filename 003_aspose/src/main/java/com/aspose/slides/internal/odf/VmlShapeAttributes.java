/*
 * Holds the attributes of a VML shape element, reads them from XML, lets other code change some of
 * them, and writes them back under a caller-chosen prefix and namespace. The reading constructor
 * maps each name through the static table to a switch case. It stores text as it is or converts
 * on/off, connect-type and boolean values to ints, then skips the children. writeTo emits only the
 * fields that are set, with null or 0 meaning absent, in a fixed order, and closes the element.
 * The setters change what a later writeTo emits, so an instance built with the no-argument
 * constructor can also be filled in by hand.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlShapeAttributes extends ElementReader {
    private String elementId;
    private String value;
    private String layoutLimits;
    private String textBoxRect;
    private int fillOk;
    private int strokeOk;
    private int shadowOk;
    private int arrowOk;
    private int gradientShapeOk;
    private int textPathOk;
    private int insetPenOk;
    private int connectType;
    private String connectLocs;
    private String connectAngles;
    private int extrusionOk;
    /**
     * Positions 0 to 14 are the case labels of the constructor's switch; for example "limo" at
     * position 2 fills layoutLimits and is written back as "limo".
     */
    private static final NameIndex attributeNames;

    public VmlShapeAttributes(XmlReader reader) {
        // Runs before the attributes are read so that the zero defaults cannot overwrite parsed
        // values.
        resetDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String val) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    elementId = val;
                    return true;

                case 1:
                    value = val;
                    return true;

                case 2:
                    layoutLimits = val;
                    return true;

                case 3:
                    textBoxRect = val;
                    return true;

                case 4:
                    fillOk = OnOffConverter.parse(val);
                    return true;

                case 5:
                    strokeOk = OnOffConverter.parse(val);
                    return true;

                case 6:
                    shadowOk = OnOffConverter.parse(val);
                    return true;

                case 7:
                    arrowOk = OnOffConverter.parse(val);
                    return true;

                case 8:
                    gradientShapeOk = OnOffConverter.parse(val);
                    return true;

                case 9:
                    textPathOk = OnOffConverter.parse(val);
                    return true;

                case 10:
                    insetPenOk = OnOffConverter.parse(val);
                    return true;

                case 11:
                    // Parsed with ConnectTypeConverter, and writeTo formats it back with the same
                    // converter only when the result is not 0.
                    connectType = ConnectTypeConverter.parse(val);
                    return true;

                case 12:
                    connectLocs = val;
                    return true;

                case 13:
                    connectAngles = val;
                    return true;

                case 14:
                    // Uses BoolValue2 rather than OnOffConverter, matching the BoolValue2.format
                    // call in writeTo.
                    extrusionOk = BoolValue2.parse(val);
                    return true;

                default:
                    return false;

                }
            }
        });
        // Children are skipped rather than parsed, so only this element's own attributes are kept.
        skipChildren(reader);
    }

    public VmlShapeAttributes() {
        resetDefaults();
    }

    /**
     * Zeroes all nine int fields; for each of them 0 means the attribute is not written.
     */
    private void resetDefaults() {
        fillOk = 0;
        strokeOk = 0;
        shadowOk = 0;
        arrowOk = 0;
        gradientShapeOk = 0;
        textPathOk = 0;
        insetPenOk = 0;
        connectType = 0;
        extrusionOk = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String uri) {
        // The sequence of checks below fixes the output order, whatever order the attributes had
        // in the input.
        writer.writeAttribute(prefix, uri, null);
        if (elementId != null)
            writer.writeUriAttribute("id", elementId);

        if (value != null)
            writer.writeUriAttribute("v", value);

        if (layoutLimits != null)
            writer.writeUriAttribute("limo", layoutLimits);

        if (textBoxRect != null)
            writer.writeUriAttribute("textboxrect", textBoxRect);

        if (fillOk != 0)
            writer.writeUriAttribute("fillok", OnOffConverter.format(fillOk));

        if (strokeOk != 0)
            writer.writeUriAttribute("strokeok", OnOffConverter.format(strokeOk));

        if (shadowOk != 0)
            writer.writeUriAttribute("shadowok", OnOffConverter.format(shadowOk));

        if (arrowOk != 0)
            writer.writeUriAttribute("arrowok", OnOffConverter.format(arrowOk));

        if (gradientShapeOk != 0)
            writer.writeUriAttribute("gradientshapeok", OnOffConverter.format(gradientShapeOk));

        if (textPathOk != 0)
            writer.writeUriAttribute("textpathok", OnOffConverter.format(textPathOk));

        if (insetPenOk != 0)
            writer.writeUriAttribute("insetpenok", OnOffConverter.format(insetPenOk));

        if (connectType != 0)
            writer.writeUriAttribute("o:connecttype", ConnectTypeConverter.format(connectType));

        if (connectLocs != null)
            writer.writeUriAttribute("o:connectlocs", connectLocs);

        if (connectAngles != null)
            writer.writeUriAttribute("o:connectangles", connectAngles);

        if (extrusionOk != 0)
            writer.writeUriAttribute("o:extrusionok", BoolValue2.format(extrusionOk));
        
        writer.endElement();
    }

    /**
     * Returns the "limo" text as read, or null when the attribute was absent or the object was
     * built empty.
     */
    public final String getLayoutLimits() {
        return layoutLimits;
    }

    public final void setTextBoxRect(String textBoxRect) {
        this.textBoxRect = textBoxRect;
    }

    /**
     * Passing 0 removes "fillok" from the next writeTo; any other value is passed to
     * OnOffConverter.format as it is.
     */
    public final void setFillOk(int fillOk) {
        this.fillOk = fillOk;
    }

    public final void setArrowOk(int arrowOk) {
        this.arrowOk = arrowOk;
    }

    public final void setGradientShapeOk(int gradientShapeOk) {
        this.gradientShapeOk = gradientShapeOk;
    }

    /**
     * Passing 0 removes "o:connecttype" from the output; any other value is formatted with
     * ConnectTypeConverter.
     */
    public final void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    /**
     * Passing null removes "o:connectlocs" from the output.
     */
    public final void setConnectLocs(String connectLocs) {
        this.connectLocs = connectLocs;
    }

    /**
     * Follows the same rule that 0 means absent, but the value is formatted with BoolValue2, not
     * OnOffConverter.
     */
    public final void setExtrusionOk(int extrusionOk) {
        this.extrusionOk = extrusionOk;
    }

    static {
        attributeNames = new NameIndex("id", "v", "limo", "textboxrect", "fillok", "strokeok", "shadowok", "arrowok", "gradientshapeok", "textpathok", "insetpenok", "o:connecttype", "o:connectlocs", "o:connectangles", "o:extrusionok");
    }
}
