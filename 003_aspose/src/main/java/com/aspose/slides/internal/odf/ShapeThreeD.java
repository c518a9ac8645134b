/*
 * Holds the DrawingML 3D shape properties (a:sp3d): three lengths, a preset material, and optional
 * top and bottom bevels, extrusion and contour colors and an extension list. The reader
 * constructor first resets the defaults, then fills the four attributes and the five children from
 * one shared name table. Lengths are stored in points and converted to and from EMUs only at the
 * XML boundary. writeTo leaves out any length that is zero, omits a material equal to the default,
 * and writes only the children that exist, always in schema order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeThreeD extends ElementReader
{
    /**
     * Depth in points (attribute z); 0 means unset and is not written.
     */
    private double depth;
    private double extrusionHeight;
    private double contourWidth;
    /**
     * A MaterialCodec code; it starts as defaultMaterial, so an absent prstMaterial reads as
     * warmMatte.
     */
    private int presetMaterial;
    private Bevel topBevel;
    private Bevel bottomBevel;
    private ColorChoice2 extrusionColor;
    private ColorChoice2 contourColor;
    private ExtensionList3 extensionList;
    public static final int defaultMaterial = MaterialCodec.parse("warmMatte");
    /**
     * Indices 0 to 3 are attributes and 4 to 8 are child elements. Each handler switches only on
     * its own range, so a child name seen as an attribute, or the reverse, falls to default and is
     * declined.
     */
    private static final NameIndex
        propertyNames = new NameIndex("z", "extrusionH", "contourW", "prstMaterial", "bevelT",
            "bevelB", "extrusionClr", "contourClr", "extLst");

    public ShapeThreeD(final XmlReader reader)
    {
        // Resets first, so every attribute missing from the XML keeps its default rather than the
        // Java field default.
        reset();
        // Lengths are kept in points; the XML holds EMUs (12700 per point).
        readAttributes(reader, new AttributeHandler() {

            @Override
            public boolean handle(String wrappedArg1, String wrappedArg2)
            {
                switch (propertyNames.indexOf(wrappedArg1))
                {
                    case 0: 
                        // For example, z="25400" gives 25400 / 12700.0 = 2.0 points.
                        depth = NumberParser.toInt64(wrappedArg2) / 12700.0;
                        return true;

                    case 1: 
                        extrusionHeight = NumberParser.toInt64(wrappedArg2) / 12700.0;
                        return true;

                    case 2: 
                        contourWidth = NumberParser.toInt64(wrappedArg2) / 12700.0;
                        return true;

                    case 3: 
                        presetMaterial = MaterialCodec.parse(wrappedArg2);
                        return true;

                    default: 
                        return false;
                }
            }
        });

        // Children can arrive in any order and are stored by name. A repeated child replaces the
        // earlier one and does not throw the way the add methods do.
        readChildren(reader, new ChildHandler2() {

            @Override
            public boolean handle(XmlReader wrappedArg1)
            {
                switch (propertyNames.indexOf(reader.getLocalName()))
                {
                    case 4: 
                        topBevel = new Bevel(reader);
                        break;

                    case 5: 
                        bottomBevel = new Bevel(reader);
                        break;

                    case 6: 
                        extrusionColor = new ColorChoice2(reader);
                        break;

                    case 7: 
                        contourColor = new ColorChoice2(reader);
                        break;

                    case 8: 
                        extensionList = new ExtensionList3(reader);
                        break;

                    default: 
                        return false;
                }
                return true;
            }
        });
    }

    public ShapeThreeD()
    {
        reset();
    }

    /**
     * Shared by both constructors. The bevels, colors and extension list are left null, meaning
     * absent.
     */
    private void reset()
    {
        depth = 0.0;
        extrusionHeight = 0.0;
        contourWidth = 0.0;
        presetMaterial = defaultMaterial;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // When the writer does not give "a" for the DrawingML namespace URI, the element is opened
        // with that URI; otherwise it is opened with no namespace argument.
        if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
            writer.writeAttribute(prefix, localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        else
            writer.writeAttribute(prefix, localName, null);
        // Converts back to whole EMUs with rounding. For example, 1.5 points gives 1.5 * 12700 =
        // 19050.
        if (depth != 0)
            writer.writeUriAttribute("z", NumberParser.toString(ValueConverter.toInt64(IndexMath.round
                (depth * 12700.0), 14)));
        if (extrusionHeight != 0)
            writer.writeUriAttribute("extrusionH", NumberParser.toString(ValueConverter.toInt64(IndexMath
                .round(extrusionHeight * 12700.0), 14)));
        if (contourWidth != 0)
            writer.writeUriAttribute("contourW", NumberParser.toString(ValueConverter.toInt64(IndexMath
                .round(contourWidth * 12700.0), 14)));
        // A material that was read explicitly but equals warmMatte is not written, since absent
        // and warmMatte read back the same.
        if (presetMaterial != defaultMaterial)
            writer.writeUriAttribute("prstMaterial", MaterialCodec.format(presetMaterial));

        // Children are written in the fixed order bevelT, bevelB, extrusionClr, contourClr,
        // extLst, whatever order they were read in.
        if (topBevel != null)
            topBevel.writeTo("a", writer, "bevelT");

        if (bottomBevel != null)
            bottomBevel.writeTo("a", writer, "bevelB");

        if (extrusionColor != null)
            extrusionColor.writeTo("a", writer, "extrusionClr");

        if (contourColor != null)
            contourColor.writeTo("a", writer, "contourClr");

        if (extensionList != null)
            extensionList.writeTo("a", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * This and the other add methods create an empty child and throw if that child already exists,
     * whether it was read or added before.
     */
    public final Bevel addTopBevel()
    {
        if (topBevel != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <bevelT> element can be added.");

        topBevel = new Bevel();
        return topBevel;
    }

    public final Bevel addBottomBevel()
    {
        if (bottomBevel != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <bevelB> element can be added.");

        bottomBevel = new Bevel();
        return bottomBevel;
    }

    public final ColorChoice2 addExtrusionColor()
    {
        if (extrusionColor != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extrusionClr> element can be added.");

        extrusionColor = new ColorChoice2();
        return extrusionColor;
    }

    public final ColorChoice2 addContourColor()
    {
        if (contourColor != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <contourClr> element can be added.");

        contourColor = new ColorChoice2();
        return contourColor;
    }

    /**
     * Returns points, not EMUs; a value of 0 means the attribute is left out on save.
     */
    public final double getDepth()
    {
        return depth;
    }

    public final void setDepth(double depth)
    {
        this.depth = depth;
    }

    public final double getExtrusionHeight()
    {
        return extrusionHeight;
    }

    public final void setExtrusionHeight(double extrusionHeight)
    {
        this.extrusionHeight = extrusionHeight;
    }

    public final double getContourWidth()
    {
        return contourWidth;
    }

    public final void setContourWidth(double contourWidth)
    {
        this.contourWidth = contourWidth;
    }

    public final int getPresetMaterial()
    {
        return presetMaterial;
    }

    /**
     * Expects a MaterialCodec code. Setting defaultMaterial has the same effect as clearing the
     * attribute.
     */
    public final void setPresetMaterial(int presetMaterial)
    {
        this.presetMaterial = presetMaterial;
    }

    public final Bevel getTopBevel()
    {
        return topBevel;
    }

    public final Bevel getBottomBevel()
    {
        return bottomBevel;
    }

    public final ColorChoice2 getExtrusionColor()
    {
        return extrusionColor;
    }

    public final ColorChoice2 getContourColor()
    {
        return contourColor;
    }
}
