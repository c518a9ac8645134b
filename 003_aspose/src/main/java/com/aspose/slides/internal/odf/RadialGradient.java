/*
 * Models a radial gradient definition: SVG-style attributes for units, transform, spread method,
 * centre, radius and focal point, draw naming attributes, and its ordered stop children, each
 * parsed as a GradientStop. The reader constructor applies defaults, parses attributes against
 * indices 0 to 9 of a shared name index, then parses children against index 10. writeTo writes
 * back each attribute that differs from its default or was given, always writes the draw name, and
 * then writes the stops in input order under the svg prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RadialGradient extends ElementReader {
    private int gradientUnits;
    private String gradientTransform;
    private int spreadMethod;
    private String name;
    private String displayName;
    private String cx;
    private String cy;
    /**
     * Centre, radius and focus are kept as strings, so values with units such as percentages pass
     * through unchanged.
     */
    private String r;
    private String fx;
    private String fy;
    private List<GradientStop> stops;

    public RadialGradient(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    gradientUnits = GradientUnits.parse(value);
                    break;

                case 1:
                    gradientTransform = value;
                    break;

                case 2:
                    spreadMethod = SpreadMethod.parse(value);
                    break;

                case 3:
                    // The handler's name parameter hides the field, so the outer instance has to
                    // be named explicitly; a bare name = value would only change the parameter.
                    RadialGradient.this.name = value;
                    break;

                case 4:
                    displayName = value;
                    break;

                case 5:
                    cx = value;
                    break;

                case 6:
                    cy = value;
                    break;

                case 7:
                    r = value;
                    break;

                case 8:
                    fx = value;
                    break;

                case 9:
                    fy = value;
                    break;

                default:
                    return false;
                }

                return true;
            }
        });

        readChildren(reader, new ChildHandler2() {
             @Override
             public boolean handle(XmlReader r) {
                // The handled flag gives the same result as the early returns in the attribute
                // handler: true only for a stop child.
                boolean handled = true;

                switch (attributeNames.indexOf(reader.localName())) {
                case 10:
                    GradientStop gradientStop = new GradientStop(reader);
                    stops.addItem(gradientStop);
                    break;

                default:
                    handled = false;
                    break;
                }

                return handled;
            }
        });
    }

    public RadialGradient() {
    	initDefaults();
    }

    /**
     * cx, cy and r start at 50%, and fx and fy at null; units and spread start at the object
     * bounding box and pad values from the converters below.
     */
    private void initDefaults() {
        gradientUnits = defaultUnits;
        spreadMethod = defaultSpread;
        cx = "50%";
        cy = "50%";
        r = "50%";
        stops = new List<GradientStop>();
    }

    /**
     * Both defaults are computed once at class load through the same parse methods the reader
     * uses, so writeTo can compare the parsed ints directly.
     */
    public static final int defaultUnits = GradientUnits.parse("objectBoundingBox");

    public static final int defaultSpread = SpreadMethod.parse("pad");

    private static final NameIndex attributeNames = new NameIndex(
        "svg:gradientUnits",
        "svg:gradientTransform",
        "svg:spreadMethod",
        "draw:name",
        "draw:display-name",
        "svg:cx",
        "svg:cy",
        "svg:r",
        "svg:fx",
        "svg:fy",
        "stop");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        if (gradientUnits != defaultUnits) {
            writer.writeUriAttribute("svg:gradientUnits", GradientUnits.format(gradientUnits));
        }

        if (gradientTransform != null) {
            writer.writeUriAttribute("svg:gradientTransform", gradientTransform);
        }

        if (spreadMethod != defaultSpread) {
            writer.writeUriAttribute("svg:spreadMethod", SpreadMethod.format(spreadMethod));
        }

        writer.writeUriAttribute("draw:name", name);

        if (displayName != null) {
            writer.writeUriAttribute("draw:display-name", displayName);
        }

        // The default check is an exact string match, so an equivalent but differently written
        // value such as 50.0% is still written out.
        if (!("50%").equals(cx)) {
            writer.writeUriAttribute("svg:cx", cx);
        }

        if (!("50%").equals(cy)) {
            writer.writeUriAttribute("svg:cy", cy);
        }

        if (!("50%").equals(r)) {
            writer.writeUriAttribute("svg:r", r);
        }

        // fx and fy have no string default; they are written only when the input supplied them.
        if (fx != null) {
            writer.writeUriAttribute("svg:fx", fx);
        }

        if (fy != null) {
            writer.writeUriAttribute("svg:fy", fy);
        }

        Iterator<GradientStop> iterator = stops.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeTo("svg", writer, "stop");
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.endElement();
    }
}
