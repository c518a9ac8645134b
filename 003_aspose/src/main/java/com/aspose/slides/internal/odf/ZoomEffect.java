/*
 * Reads and writes a zoom animation: a three-state zoomContents flag, a bounceEnd amount, a cBhvr
 * behavior and at most one each of the by, from and to offsets. The reading constructor fills
 * fields from attributes and children, and the no-argument constructor prepares an empty behavior.
 * addBy, addFrom and addTo create the offsets one at a time. writeTo writes the set attributes,
 * then cBhvr, by, from and to in that fixed order, then closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/*
 Element with zoomContents and p14:bounceEnd attributes, a cBhvr child that is always written
 and optional by, from and to children.
*/
public class ZoomEffect extends ElementReader {
    private byte zoomContents;
    private float bounceEnd;
    private AnimateBehavior commonBehavior;
    private PointOffset byValue;
    private PointOffset fromValue;
    private PointOffset toValue;

    /**
     * Indices 0 and 1 are attribute names and indices 2 to 5 are child names. The bounceEnd key
     * keeps its p14 prefix, so it matches only a name passed to the handler in that prefixed form.
     */
    private static final NameIndex attributeKeys = new NameIndex("zoomContents", "p14:bounceEnd", "cBhvr", "by", "from",
            "to");

    public ZoomEffect(XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeKeys.indexOf(name)) {
                    case 0:/*zoomContents*/
                        // The result goes into a byte so that -1 stays free as the absent marker
                        // set in resetDefaults.
                        zoomContents = parseBoolean(value);
                        return true;
                    case 1:/*p14:bounceEnd*/
                        // a trailing '%' means a percentage, otherwise the value is in thousandths
                        bounceEnd = value.charAt(value.length() - 1) == '%'
                                ? (float) NumberParser.parsePercent(
                                        StringExtensions.substring(value, 0, value.length() - 1))
                                : NumberParser.parseMilli(value) / 1000f;
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 2:/*cBhvr*/
                        // A repeated child replaces the earlier one, whereas addBy, addFrom and
                        // addTo refuse a second instance.
                        commonBehavior = new AnimateBehavior(reader);
                        break;
                    case 3:/*by*/
                        byValue = new PointOffset(reader);
                        break;
                    case 4:/*from*/
                        fromValue = new PointOffset(reader);
                        break;
                    case 5:/*to*/
                        toValue = new PointOffset(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public ZoomEffect() {
        resetDefaults();
        this.commonBehavior = new AnimateBehavior();
    }

    private void resetDefaults() {
        // -1 and NaN mark the attributes as absent, and writeTo checks for exactly these markers.
        this.zoomContents = -1;
        this.bounceEnd = Float.NaN;
    }

    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String tagName) {
        writer.writeAttribute(namespace, tagName, null);
        if (zoomContents != -1) {
            // Any set value other than 1 is written as "0".
            writer.writeUriAttribute("zoomContents", this.zoomContents == 1 ? "1" : "0");
        }
        if (!FloatChecker.isNaN(bounceEnd)) {
            // bounceEnd uses the same output switch as the color elements. Under mapUris it is a
            // float with '%' appended; otherwise it is round(value * 1000), so 0.35 becomes 350.
            if (writer.mapUris) {
                writer.writeUriAttribute("p14:bounceEnd",
                        StringExtensions.concat(NumberParser.formatFloat(bounceEnd), "%"));
            } else {
                writer.writeUriAttribute("p14:bounceEnd",
                        NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(bounceEnd * 1000), 14)));
            }
        }
        // Children are written in a fixed order, cBhvr then by, from and to, whatever order they
        // were read in.
        this.commonBehavior.writeTo("p", writer, "cBhvr");
        if (byValue != null) {
            this.byValue.writeTo("p", writer, "by");
        }
        if (fromValue != null) {
            this.fromValue.writeTo("p", writer, "from");
        }
        if (toValue != null) {
            this.toValue.writeTo("p", writer, "to");
        }

        writer.writeEndElement();
    }

    public final PointOffset addBy() {
        // Throws once a by offset exists, including one that came from parsing, so each add method
        // works at most once per instance.
        if (this.byValue != null) {
            throw new Exception("Only one <by> element can be added.");
        }
        this.byValue = new PointOffset();
        return this.byValue;
    }

    public final PointOffset addFrom() {
        // Same single-instance rule as addBy, applied to the from offset.
        if (this.fromValue != null) {
            throw new Exception("Only one <from> element can be added.");
        }
        this.fromValue = new PointOffset();
        return this.fromValue;
    }

    public final PointOffset addTo() {
        // Same single-instance rule as addBy, applied to the to offset.
        if (this.toValue != null) {
            throw new Exception("Only one <to> element can be added.");
        }
        this.toValue = new PointOffset();
        return this.toValue;
    }

    public final byte getZoomContents() {
        return zoomContents;
    }

    public final void setZoomContents(byte value) {
        this.zoomContents = value;
    }

    public final AnimateBehavior getCommonBehavior() {
        return commonBehavior;
    }

    public final PointOffset getBy() {
        return byValue;
    }

    public final PointOffset getFrom() {
        return fromValue;
    }

    public final PointOffset getTo() {
        return toValue;
    }
}
