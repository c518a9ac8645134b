/*
 * Models a cubic Bezier segment as a list of Point2D2 control points. The reading constructor
 * appends one point for each pt child, and the default constructor makes three blank ones. The
 * getters read list indexes 0 to 2, and writeTo emits those three as a:pt children between the
 * element's start and its end.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;

public class CubicBezierTo extends ElementReader
{
    /**
     * The getters and writeTo need at least three entries here. Entries beyond the third are kept
     * but never written.
     */
    private List<Point2D2> points;

    private static final com.aspose.slides.internal.conversion.NameIndex POINT_NAMES = new com.aspose.slides.internal.conversion.NameIndex("pt");

    public CubicBezierTo(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        initPoints();

        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child)
            {
                switch (POINT_NAMES.indexOf(reader.name()))
                {
                case (byte)0: { Point2D2 point = new Point2D2(reader); points.addItem(point); return true; }
                default: return false;
                }
            }
        });
    }

    public CubicBezierTo()
    {
        initPoints();

        this.points.addItem(new Point2D2());
        this.points.addItem(new Point2D2());
        this.points.addItem(new Point2D2());
    }

    /**
     * Both constructors call this first, so points is never null after construction.
     */
    private void initPoints()
    {
        this.points = new List<Point2D2>();
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);

        this.getPoint1().writeTo("a", writer, "pt");
        this.getPoint2().writeTo("a", writer, "pt");
        this.getPoint3().writeTo("a", writer, "pt");

        writer.writeEndElement();
    }

    public final Point2D2 getPoint1()
    {
        return this.points.get_Item(0);
    }

    public final Point2D2 getPoint2()
    {
        return this.points.get_Item(1);
    }

    public final Point2D2 getPoint3()
    {
        return this.points.get_Item(2);
    }
}
