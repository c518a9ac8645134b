/*
 * Wraps one optional spPr shape-properties child, which can be read from the element's children,
 * added once through createShapeProperties or reused through obtainShapeProperties, and is written
 * back by writeTo only when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class UpDownBars2 extends ElementReader {

    // private fields

    private ShapeProperties2 shapeProperties;

    private static final NameIndex shapePropertiesKeys = new NameIndex
    (
        "spPr"
    );

    // constructors

    public UpDownBars2(final XmlReader reader) {
        readChildren
        (
            reader,
            new ChildHandler2()
            {
                @Override
                public boolean handle(XmlReader childReader)
                {
                    // Only spPr is recognised; any other child returns false as unhandled, and a
                    // repeated spPr replaces the earlier one.
                    switch (shapePropertiesKeys.indexOf(reader.getName()))
                    {
                        case 0:
                            shapeProperties = new ShapeProperties2(reader);
                            return true;
                    }

                    return false;
                }
            }
        );
    }

    public UpDownBars2() {
        // empty constructor
    }

    // override methods

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // The child is written with the c prefix, whatever prefix this element itself is given.
        writer.writeAttribute(prefix, localName, null);

        if (shapeProperties != null) {
            shapeProperties.writeTo("c", writer, "spPr");
        }

        writer.writeEndElement();
    }

    // public methods

    public final ShapeProperties2 createShapeProperties() {
        // Throws on a second call or after spPr was read, so callers unsure whether the child
        // exists should use obtainShapeProperties.
        if (shapeProperties != null) {
            throw new Exception("Only one <spPr> element can be added.");
        }
        else {
            shapeProperties = new ShapeProperties2();
            return shapeProperties;
        }
    }

    /** Returns the spPr child, creating an empty one first if there is none. */
    public final ShapeProperties2 obtainShapeProperties() {
        return shapeProperties != null ? shapeProperties : createShapeProperties();
    }

    // public properties

    public final ShapeProperties2 getShapeProperties() {
        return shapeProperties;
    }

}
