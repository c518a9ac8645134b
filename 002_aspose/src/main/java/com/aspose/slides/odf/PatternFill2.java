package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Represents a pattern fill, where fgColor is the foreground color and bgColor is background color.
 */
public class PatternFill2 extends ElementBase2 {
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
        // A self-closing fill has no children and no end tag, so the loop must not run.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isSkipped = false;
        // Stops at the end tag of this element.
        while (((isSkipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementTagName))) {
            isSkipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // ATTRIBUTE_NAMES serves both children and attributes. Positions 0 and 1 are the
                // fgColor and bgColor child elements and 2 is the patternType attribute, so a
                // child named patternType is skipped.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated fgColor child replaces the earlier one here. Only
                        // createFgColor rejects a second instance.
                        fgColor = new ColorElement(reader);
                        break;
                    case 1:
                        bgColor = new ColorElement(reader);
                        break;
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
            // Namespace declarations are reported as attributes and must not be matched by name.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Only position 2, patternType, is an attribute. fgColor or bgColor given as
            // attributes match no case and are ignored.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 2:
                    patternType = PatternTypes2.parse(reader.getValue());
                    break;
            }
        }
        // Returns the reader to the element so readContent's isEmptyElement test applies to the
        // element itself.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance.
     * 
     * @param context The XML reader of the element.
     */
    public PatternFill2(XmlReader context) {
        super(context);
    }

    /**
     * Initializes a new instance of the {@link PatternFill2} class.
     */
    public PatternFill2() {
    }

    /**
     * Resets default attribute values.
     */
    @Override
    protected void reset() {
        // fgColor and bgColor are not reset. They stay null until a child, a supplier or a setter
        // fills them.
        patternType = DEFAULT_PATTERN_TYPE;
    }

    /**
     * Initializes accessors required for working with nested elements.
     */
    @Override
    protected void initCallbacks() {
        // The suppliers and setters are bound to this instance, so items they create or assign
        // land in this element's fields.
        fgColorSupplier = new ColorElement.ColorItemFactory() {
            @Override
            public ColorElement create() {
                return PatternFill2.this.createFgColor();
            }
        };
        fgColorSetter = new ColorElement.ColorSetter() {
            @Override
            public void set(ColorElement item) {
                PatternFill2.this.setFgColor(item);
            }
        };
        bgColorSupplier = new ColorElement.ColorItemFactory() {
            @Override
            public ColorElement create() {
                return PatternFill2.this.createBgColor();
            }
        };
        bgColorSetter = new ColorElement.ColorSetter() {
            @Override
            public void set(ColorElement item) {
                PatternFill2.this.setBgColor(item);
            }
        };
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
        // A patternType of 0 equals the default and is omitted.
        if (patternType != DEFAULT_PATTERN_TYPE) {
            writer.writeAttributeString("patternType", PatternTypes2.format(patternType));
        }
        if (fgColor != null) {
            // Children use the "ssml" namespace key, and fgColor is always written before bgColor.
            fgColor.writeElement("ssml", writer, "fgColor");
        }
        if (bgColor != null) {
            bgColor.writeElement("ssml", writer, "bgColor");
        }
        writer.writeEndElement();
    }

    private ColorElement.ColorItemFactory fgColorSupplier;
    private ColorElement.ColorSetter fgColorSetter;
    private ColorElement fgColor;

    /**
     * Gets a factory object, which creates new {@link ColorElement} instances.
     * 
     * @return Color factory instance.
     */
    public ColorElement.ColorItemFactory getFgColorSupplier() {
        return fgColorSupplier;
    }

    /**
     * Gets a setter object, which assigns color items to the {@link PatternFill2} element.
     * 
     * @return Setter object instance.
     */
    public ColorElement.ColorSetter getFgColorSetter() {
        return fgColorSetter;
    }

    private ColorElement createFgColor() {
        // Allows a single fgColor: a second call throws, while setFgColor replaces without this
        // check.
        if (fgColor != null) {
            throw new SystemException(
                    "Only one <fgColor> element can be added.");
        }
        // Stored before it is returned, so the caller fills in the same instance this element will
        // write.
        return fgColor = new ColorElement();
    }

    private void setFgColor(ColorElement value) {
        fgColor = value;
    }

    private ColorElement.ColorItemFactory bgColorSupplier;
    private ColorElement.ColorSetter bgColorSetter;
    private ColorElement bgColor;

    /**
     * Gets a factory object, which creates new {@link ColorElement} instances.
     * 
     * @return Color factory instance.
     */
    public ColorElement.ColorItemFactory getBgColorSupplier() {
        return bgColorSupplier;
    }

    /**
     * Gets a setter object, which assigns color items to the {@link PatternFill2} element.
     * 
     * @return Setter object instance.
     */
    public ColorElement.ColorSetter getBgColorSetter() {
        return bgColorSetter;
    }

    private ColorElement createBgColor() {
        // Allows a single bgColor: a second call throws, while setBgColor replaces without this
        // check.
        if (bgColor != null) {
            throw new SystemException(
                    "Only one <bgColor> element can be added.");
        }
        return bgColor = new ColorElement();
    }

    private void setBgColor(ColorElement value) {
        bgColor = value;
    }

    private int patternType;

    /**
     * Represents the default value for PatternType.
     */
    public static final int DEFAULT_PATTERN_TYPE = 0;
    /**
     * Name order fixes the case numbers used in both readContent and readAttributes.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("fgColor",
            "bgColor", "patternType");

    /**
     * Gets the value of the int property pattern-type.
     * 
     */
    public int getPatternType() {
        return patternType;
    }

    /**
     * Sets the value of the int property pattern-type.
     * 
     */
    public void setPatternType(int value) {
        patternType = value;
    }

    /**
     * Gets the foreground {@link ColorElement} item.
     */
    public ColorElement getFgColor() {
        return fgColor;
    }

    /**
     * Gets the background {@link ColorElement} item.
     */
    public ColorElement getBgColor() {
        return bgColor;
    }

    /**
     * Provides custom factory implementation for creating a {@link PatternFill2} element.
     */
    public static abstract class PatternFactory extends MulticastDelegate {
        /**
         * Creates a {@link PatternFill2} element instance.
         */
        public abstract PatternFill2 create();

        public final AsyncResult createTask(StreamContext arguments, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, arguments, state) {
                @Override
                public void invoke() {
                    // create runs inside the task. Its element is handed back through pushResult.
                    PatternFactory.this.pushResult(PatternFactory.this.create());
                }
            }
            );
        }

        public final PatternFill2 await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            // Read only after endInvoke returns, when the task has pushed its element.
            return (PatternFill2)peekResult();
        }
    }

    /**
     * Provides custom applier implementation for the {@link PatternFill2} element.
     */
    public static abstract class PatternApplier extends MulticastDelegate {
        /**
         * Apply custom code to the {@link PatternFill2} element.
         * 
         * @param element The {@link PatternFill2} element.
         */
        public abstract void apply(PatternFill2 element);

        public final AsyncResult createTask(final PatternFill2 fill, StreamContext arguments, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, arguments, state) {
                @Override
                public void invoke() {
                    // apply runs on the captured fill through AsyncInvoker. Pass the returned
                    // result to await to wait for it.
                    PatternApplier.this.apply(fill);
                }
            }
            );
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Provides custom code for updating {@link PatternFill2} elements.
     */
    public static abstract class PatternUpdater extends MulticastDelegate {
        public abstract void update(PatternFill2 fill);

        public final AsyncResult createTask(final PatternFill2 fill, StreamContext arguments, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, arguments, state) {
                @Override
                public void invoke() {
                    PatternUpdater.this.update(fill);
                }
            }
            );
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
