package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;
import com.aspose.slides.internal.odf.ShadowConverter;

/**
 * Defines the Line serialization class.
 */
public class LineElement extends ElementBase2 {
    /// <summary>
    /// Gets or sets the border type.
    /// </summary>
    private int type;

    /**
     * Gets or sets the width.
     */
    private int width;

    /**
     * Gets or sets the shadow.
     */
    private int shadow;

    public final static int typeIndex = 0;
    public final static int widthIndex = 0;
    public final static int shadowIndex = 0;

    /**
     * Order matters: readAttributes maps position 0 to type, 1 to width and 2 to shadow.
     * readElement also looks up child element names in this table.
     */
    private static final NameLookup attributeNames = new NameLookup(
            "type",
            "width",
            "shadow");

    /// <summary>
    /// Reads current XML element: its attributes first, then its content
    /// up to the matching end element.
    /// </summary>
    @Override
    protected void readElement(XmlReader reader) {
        // Taken before readAttributes moves the reader onto the attributes.
        String startName = reader.getName();
        readAttributes(reader);

        // readAttributes ends with moveToElement, so this check sees the element and not its last
        // attribute.
        if (reader.isEmptyElement()) {
            return;
        }

        // When endLoop is set and the reader is not on an end element, the short-circuit skips
        // hasNext() for that pass.
        for (boolean endLoop = false; ((endLoop && !reader.isEndElement()) || reader.hasNext()); ) {
            endLoop = false;
            if (reader.getNodeType() == XmlNodeType.EndElement && (StringHelper.equals(reader.getName(), startName))) {
                break;
            }

            if (reader.getNodeType() == XmlNodeType.Element) {
                // Child names are looked up in the attribute table. With no case labels, every
                // child start element takes the default branch.
                switch (attributeNames.indexOf(reader.getName())) {
                    default:
                        // No child element is known here.
                        reader.skip();
                        endLoop = true;
                        break;
                }
            }
        }
    }

    /// <summary>
    /// Reads all attributes of current XML element.
    /// If any attribute is not found in element definition then ignores this value.
    /// </summary>

    private void readAttributes(XmlReader reader) {
        // An attribute whose name is not in attributeNames leaves every field unchanged.
        while (reader.moveToNextAttribute()) {
            // Only an attribute named exactly "xmlns" is skipped. All other attributes are matched
            // by local name.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    // For example, "dash" parses to 7, which is BorderTypes.Dash.
                    type = BorderTypeConverter.parseBorderType(reader.getAttributeValue());
                    break;
                case 1:
                    width = NumberParser.parseInt(reader.getAttributeValue());
                    break;
                case 2:
                    shadow = ShadowConverter.parse(reader.getAttributeValue());
                    break;
                default:
                    break;
            }
        }
        // Returns the reader to the element so that readElement can test isEmptyElement and go on
        // with the content.
        reader.moveToElement();
    }

    /// <summary>
    /// Initializes a new instance of <see cref="LineElement"/> class.
    /// </summary>
    /// <param name="reader">Source reader.</param>
    public LineElement(XmlReader reader) {
        super(reader);
    }

    /// <summary>
    /// Initializes a new instance of <see cref="LineElement"/> class.
    /// </summary>
    public LineElement() {
    }

    @Override
    protected void reset() {
        // 0 marks each field as unset, matching writeElement, which omits any attribute whose
        // value is 0.
        type = 0;
        width = 0;
        shadow = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /// <summary>
    /// Writes the <see cref="LineElement"/> instance to <see cref="XmlWriter"/>.
    /// </summary>
    /// <param name="prefix">prefix</param>
    /// <param name="writer">Destination writer stream.</param>
    /// <param name="name">Name of the current element.</param>
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        // Attributes are written in the order type, width, shadow, each only when non-zero.
        writer.writeStartElement(prefix, name, null);

        // A type of 0 (NotDefined) writes nothing, so after reset it reads back as 0.
        if (type != 0) {
            writer.writeAttributeString("type", BorderTypeConverter.formatBorderType(type));
        }

        // A width of 0 cannot be written explicitly. A missing width attribute reads as 0.
        if (width != 0) {
            writer.writeAttributeString("width", NumberParser.format(width));
        }

        if (shadow != 0) {
            writer.writeAttributeString("shadow", ShadowConverter.format(shadow));
        }

        writer.writeEndElement();
    }

    /// <summary>
    /// Gets or sets the border type.
    /// </summary>
    public int getType() {
        return type;
    }

    public void setType(int value) {
        type = value;
    }

    /**
     * Gets or sets the width.
     */
    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    /**
     * Gets or sets the shadow.
     */
    public int getShadow() {
        return shadow;
    }

    public void setShadow(int value) {
        shadow = value;
    }

    public static abstract class LineApplier extends MulticastDelegate {
        public abstract void apply(LineElement element);

        /**
         * The element is captured by the Work, and apply runs when the scheduler executes the job.
         */
        public final AsyncResult beginInvoke(LineElement element, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    callback, state) {
                @Override
                public void invoke() {
                    LineApplier.this.apply(element);
                }
            });
        }

        public final void endInvoke(AsyncResult job) {
            AsyncInvoker.endInvoke(this, job);
        }
    }

    public static abstract class LineUpdater extends MulticastDelegate {
        public abstract void apply(LineElement element);

        public final AsyncResult beginInvoke(LineElement element, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    callback, state) {
                @Override
                public void invoke() {
                    LineUpdater.this.apply(element);
                }
            });
        }

        public final void endInvoke(AsyncResult job) {
            AsyncInvoker.endInvoke(this, job);
        }
    }

    public static abstract class LineFactory extends MulticastDelegate {
        public abstract LineElement create();

        public final AsyncResult beginInvoke(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    callback, state) {
                @Override
                public void invoke() {
                    // The created element is pushed as the result, and endInvoke reads it back
                    // with peekResult.
                    LineFactory.this.pushResult(LineFactory.this.create());
                }
            });
        }

        public final LineElement endInvoke(AsyncResult job) {
            AsyncInvoker.endInvoke(this, job);
            return (LineElement) peekResult();
        }
    }
}
