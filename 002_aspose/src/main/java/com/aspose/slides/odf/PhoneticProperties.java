package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.PhoneticAlignment;
import com.aspose.slides.internal.odf.PhoneticType;

/**
 * Represents the phonetic properties.
 */
public class PhoneticProperties extends ElementBase2 {
    /**
     * Reads content.
     * 
     * @param reader The reader.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // Taken before the attributes are walked. End tags are compared with this name to find
        // where the element closes.
        String elementTagName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag. Running the loop would consume the parent's
        // content.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isSkipped = false;
        // Stops at the end tag of this element.
        while (((isSkipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementTagName))) {
            isSkipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // No child elements are defined here, so every child start tag takes the default
                // branch.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        isSkipped = true;
                        break;
                }
            }
        }
    }

    /**
     * Read the element attributes
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are reported as attributes and are not matched against
            // ATTRIBUTE_NAMES.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Case numbers are positions in ATTRIBUTE_NAMES: 0 fontId, 1 type, 2 alignment. Other
            // attributes are ignored.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    // The attribute is parsed as unsigned and then converted for the long field.
                    fontId = TypeConverter.convertToLong(XmlValueConverter.parseUInt32(reader.getValue()), 11);
                    break;
                case 1:
                    type = PhoneticType.parse(reader.getValue());
                    break;
                case 2:
                    alignment = PhoneticAlignment.parse(reader.getValue());
                    break;
            }
        }
        // Returns the reader from the last attribute to the element before readContent tests
        // isEmptyElement.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance.
     * 
     * @param context The XML reader of the element.
     */
    public PhoneticProperties(XmlReader context) {
        super(context);
    }

    /**
     * Initializes a new instance of the {@link PhoneticProperties} class.
     */
    public PhoneticProperties() {
    }

    /**
     * Resets default attribute values.
     */
    @Override
    protected void reset() {
        // fontId is not reset and has no default constant. It keeps the field's initial 0 until
        // read or set.
        type = DEFAULT_TYPE;
        alignment = DEFAULT_ALIGNMENT;
    }

    /**
     * Initializes accessors for nested elements; this element has none.
     */
    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    // String nsKey - Namespace key.
    // XmlWriter writer - Result document writer.
    // String elName - Element name.
    /**
     * Writes the element.
     * 
     * @param writer The writer.
     */
    @Override
    public void writeElement(String nsKey, XmlWriter writer, String elName) {
        writer.writeStartElement(nsKey, elName, null);
        // Unlike the other attributes, fontId is always written. An element that never received
        // one therefore emits its initial 0.
        writer.writeAttributeString("fontId", XmlValueConverter.formatLong(fontId));
        if (type != DEFAULT_TYPE) {
            writer.writeAttributeString("type", PhoneticType.format(type));
        }
        if (alignment != DEFAULT_ALIGNMENT) {
            writer.writeAttributeString("alignment", PhoneticAlignment.format(alignment));
        }
        writer.writeEndElement();
    }

    /**
     * A long holds the full unsigned 32-bit range without turning negative.
     */
    private long fontId;
    private int type;
    private int alignment;

    /**
     * Represents the default value for Type.
     */
    public static final int DEFAULT_TYPE = PhoneticType
            .parse("fullwidthKatakana");
    /**
     * Represents the default value for Alignment.
     */
    public static final int DEFAULT_ALIGNMENT = PhoneticAlignment
            .parse("left");
    /**
     * Name order fixes the case numbers in readAttributes. Reordering shifts every later case.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("fontId", "type",
            "alignment");

    /**
     * Gets the value of the long property font-id.
     * 
     */
    public long getFontId() {
        return fontId;
    }

    /**
     * Sets the value of the long property font-id.
     * 
     */
    public void setFontId(long value) {
        fontId = value;
    }

    /**
     * Gets the value of the int property type.
     * 
     */
    public int getType() {
        return type;
    }

    /**
     * Sets the value of the int property type.
     * 
     */
    public void setType(int value) {
        type = value;
    }

    /**
     * Gets the value of the int property alignment.
     * 
     */
    public int getAlignment() {
        return alignment;
    }

    /**
     * Sets the value of the int property alignment.
     * 
     */
    public void setAlignment(int value) {
        alignment = value;
    }


    /**
     * Provides custom code for updating {@link PhoneticProperties} elements.
     */
    public static abstract class PhoneticUpdater extends MulticastDelegate {
        public abstract void update(PhoneticProperties properties);

        /**
         * update runs on the captured properties through AsyncInvoker. Pass the returned result to
         * await to wait for it.
         */
        public final AsyncResult createTask(final PhoneticProperties properties, StreamContext arguments, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, arguments, state) {
                @Override
                public void invoke() {
                    PhoneticUpdater.this.update(properties);
                }
            }
            );
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Provides custom factory implementation for creating a {@link PhoneticProperties} element.
     */
    public static abstract class PhoneticFactory extends MulticastDelegate {
        /**
         * Creates a {@link PhoneticProperties} element instance.
         */
        public abstract PhoneticProperties create();

        public final AsyncResult createTask(StreamContext arguments, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, arguments, state) {
                @Override
                public void invoke() {
                    // create runs inside the task. Its element is handed back through pushResult.
                    PhoneticFactory.this.pushResult(PhoneticFactory.this.create());
                }
            }
            );
        }

        public final PhoneticProperties await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            // Read only after endInvoke returns, when the task has pushed its element.
            return (PhoneticProperties)peekResult();
        }
    }

    /**
     * Provides custom applier implementation for the {@link PhoneticProperties} element.
     */
    public static abstract class PhoneticApplier extends MulticastDelegate {
        /**
         * Apply custom code to the {@link PhoneticProperties} element.
         * 
         * @param element The {@link PhoneticProperties} element.
         */
        public abstract void apply(PhoneticProperties element);

        public final AsyncResult createTask(final PhoneticProperties properties, StreamContext arguments, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, arguments, state) {
                @Override
                public void invoke() {
                    PhoneticApplier.this.apply(properties);
                }
            }
            );
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
