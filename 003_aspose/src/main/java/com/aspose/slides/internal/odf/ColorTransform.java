/*
 * Wraps one color model, either rgb or hsl, as a NamedElement that pairs the element name with a
 * RgbColor2 or HslColor instance. Parsing stores whichever child arrives, and createTransform
 * builds an empty one on demand. writeTo looks the stored name up in the same index to pick the
 * type to cast to and write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/*
 Holds a single rgb or hsl child element.
*/
public class ColorTransform extends ElementReader {
    private NamedElement transform;

    private static final NameIndex attributeKeys = new NameIndex("rgb", "hsl");

    public ColorTransform(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:/*rgb*/
                        // Each recognized child replaces any earlier one, so if both rgb and hsl
                        // appear, the last one read is kept.
                        transform = new NamedElement("rgb", new RgbColor2(reader));
                        break;
                    case 1:/*hsl*/
                        transform = new NamedElement("hsl", new HslColor(reader));
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public ColorTransform() {
    }

    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String tagName) {
        writer.writeAttribute(namespace, tagName, null);
        // With no transform set, only the empty enclosing element is written.
        if (transform != null) {
            // The stored name always comes from the literals "rgb" or "hsl", so it maps back to
            // index 0 or 1 and the cast matches the value type.
            switch (attributeKeys.indexOf(transform.getName())) {
                case 0:
                    ((RgbColor2) transform.getValue()).writeTo("p", writer, transform.getName());
                    break;
                case 1:
                    ((HslColor) transform.getValue()).writeTo("p", writer, transform.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    public final NamedElement createTransform(String name) {
        // A transform can be created only once, and one read from XML counts. Call this only on an
        // instance built with the no-argument constructor, or it throws.
        if (transform != null) {
            throw new Exception("ColorTransform already is initialized.");
        }
        switch (attributeKeys.indexOf(name)) {
            case 0:
                transform = new NamedElement("rgb", new RgbColor2());
                break;
            case 1:
                transform = new NamedElement("hsl", new HslColor());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }
        return transform;
    }

    public final NamedElement getTransform() {
        return transform;
    }
}
