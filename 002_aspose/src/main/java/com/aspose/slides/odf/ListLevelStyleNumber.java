/*
 * Reads and writes a numbered list level. parseAttributes fills the level, style name, number
 * format, letter sync, prefix, suffix, display levels and start value from known attributes.
 * readElement keeps the last list-level-properties and text-properties children it meets and skips
 * any other element. reset sets the defaults that writeElement compares against, so display levels
 * and start value are written only when they differ from 1, and letter sync only when it holds a
 * value. The factories and setters built in initCallbacks let other code create or assign the two
 * child objects, and the factories refuse a second one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConvert;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * This class represents element for number list levels.
 * 
 */
public class ListLevelStyleNumber extends ElementBase2 {
    /** (text:level) */
    private long level;
    /** Style name (text:style-name) */
    private String styleName;
    /** Number format (style:num-format) */
    private String numFormat;
    /** Number letter synchronize (style:num-letter-sync) */
    private byte numLetterSync;
    /** Number prefix (style:num-prefix) */
    private String numPrefix;
    /** Number suffix (style:num-suffix) */
    private String numSuffix;
    /** Display levels (text:display-levels) */
    private long displayLevels;
    /** Start value (text:start-value) */
    private long startValue;
    /** Optional list level properties. */
    private ListLevelProperties listLevelProperties;
    /** Optional text properties */
    private TextProperties textProperties;
    /** Functional interface to create value of {@link ListLevelProperties} type. */
    private ListLevelProperties.ListLevelPropertiesFactory listLevelPropertiesFactory;
    /** Functional interface to assign value of {@link ListLevelProperties} type.*/
    private ListLevelProperties.LevelPropertiesSetter listLevelPropertiesSetter;
    /** Functional interface to create value of {@link TextProperties} type.*/
    private TextProperties.TextPropertiesSupplier textPropertiesFactory;
    /** Functional interface to assign value of {@link TextProperties} type.*/
    private TextProperties.ApplyToTextPropertiesAction textPropertiesSetter;
    
    /**
     * Used as value of {@link #numLetterSync}:
     * the attribute {@code style:num-letter-sync} is not set.
     */
    public static final byte UNSET_NUM_LETTER_SYNC = -1;
    
    /** Default value of {@code text:display-levels}. */
    public static final long DEFAULT_DISPLAY_LEVELS = 1;
    
    /** Default value of {@code text:start-value}. */
    public static final long DEFAULT_START_VALUE = 1;
    
    /**
     * One lookup serves both child element local names (indexes 0 and 1) and qualified attribute
     * names (2 to 9). The switch cases in readElement and parseAttributes depend on these
     * positions, so inserting a name shifts every later case.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(
            "list-level-properties",   // 0
            "text-properties",         // 1
            "text:level",
            "text:style-name",
            "style:num-format",
            "style:num-letter-sync",
            "style:num-prefix",
            "style:num-suffix",
            "text:display-levels",
            "text:start-value");

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at this element's own end tag.
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        
        // An empty element has no EndElement node to stop the loop.
        if (reader.isEmptyElement()) {
            return;
        }
        
        boolean foundAny = false;
        
        // After reader.skip() the reader already rests on the node after the skipped element, so
        // foundAny makes the next pass examine that node without calling read(). isEof ends the
        // loop if skip reached the end of input.
        while ((foundAny && !reader.isEof()) || reader.read()) {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }

            foundAny = false;

            // 1: element
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0: // list-level-properties
                    // ListLevelProperties parses its own subtree. A second list-level-properties
                    // child replaces the first.
                    listLevelProperties = new ListLevelProperties(reader);
                    break;

                case 1: // text-properties
                    // Same rule for text-properties: the last one read is kept.
                    textProperties = new TextProperties(reader);
                    break;

                default:
                    // Unknown children are dropped and never written back.
                    reader.skip();
                    foundAny = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            
            // Matched by qualified name such as 'text:level'. Attributes not listed in
            // attributeNames are ignored and so are not written back.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
            case 2: // text:level
                // Parsed as an unsigned 32-bit value and converted by TypeConverter into the long
                // field. Display levels and start value follow the same path.
                level = TypeConverter.convert(XmlValueConvert.toUInt32(reader.getValue()), 
                        11);
                break;
                
            case 3: // text:style-name
                styleName = reader.getValue();
                break;
                
            case 4: // style:num-format
                numFormat = reader.getValue();
                break;
                
            case 5: // style:num-letter-sync
                // Stores 1 for true and 0 for false. -1 (UNSET_NUM_LETTER_SYNC) remains only when
                // the attribute is absent, so writeElement can tell 'false' from 'not given'.
                numLetterSync = (byte) (XmlValueConvert.toBoolean(reader.getValue()) ? 1 : 0);
                break;
                
            case 6: // style:num-prefix
                numPrefix = reader.getValue();
                break;
                
            case 7: // style:num-suffix
                numSuffix = reader.getValue();
                break;
                
            case 8: // text:display-levels
                displayLevels = TypeConverter.convert(XmlValueConvert.toUInt32(reader.getValue()), 
                        11);
                break;
                
            case 9: // text:start-value
                startValue = TypeConverter.convert(XmlValueConvert.toUInt32(reader.getValue()), 
                        11);
                break;
            }
        }
        
        // Returns the reader to the element node so readElement can test isEmptyElement and read
        // its children.
        reader.moveToElement();
    }

    public ListLevelStyleNumber(XmlReader reader) {
        super(reader);
    }
    
    public ListLevelStyleNumber() {
    }
    
    @Override
    protected void reset() {
        // These are the defaults that writeElement omits or tests for. level keeps Java's 0, and
        // the strings stay null until parsed or set.
        numLetterSync = UNSET_NUM_LETTER_SYNC;
        displayLevels = DEFAULT_DISPLAY_LEVELS;
        startValue = DEFAULT_START_VALUE;
    }
    
    @Override
    protected void initCallbacks() {
        // Built once over this instance, so whoever obtains these callbacks through the getters
        // creates or assigns children on this object.
        listLevelPropertiesFactory = new ListLevelProperties.ListLevelPropertiesFactory() {
            @Override
            public ListLevelProperties create() { return createListLevelProperties(); }
        };

        listLevelPropertiesSetter = new ListLevelProperties.LevelPropertiesSetter() {
            @Override
            public void set(ListLevelProperties value) {
                setListLevelProperties(value);
            }
        };

        textPropertiesFactory = new TextProperties.TextPropertiesSupplier() {
            @Override
            public TextProperties createResult() { return createTextProperties(); }
        };

        textPropertiesSetter = new TextProperties.ApplyToTextPropertiesAction() {
            @Override
            public void applyTo(TextProperties value) { setTextProperties(value); }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);

        // text:level is written in every case, as '0' if it was never read or set.
        writer.writeAttributeString("text:level", 
                XmlValueConvert.toString(level));
        
        if (styleName != null) {
            writer.writeAttributeString("text:style-name", styleName);
        }
        
        if (numFormat != null) {
            writer.writeAttributeString("style:num-format", numFormat);
        }
        
        // Example: a parsed 'false' gives 0 and is written back as 'false', while an untouched -1
        // writes nothing.
        if (numLetterSync != UNSET_NUM_LETTER_SYNC) {
            writer.writeAttributeString("style:num-letter-sync", 
                    (numLetterSync == 1) ? "true" : "false");
        }
        
        if (numPrefix != null) {
            writer.writeAttributeString("style:num-prefix", numPrefix);
        }
        
        if (numSuffix != null) {
            writer.writeAttributeString("style:num-suffix", numSuffix);
        }
        
        // Written only when not the default 1, with both sides going through the same
        // TypeConverter call. For example, displayLevels 3 writes '3', while an input of
        // display-levels='1' comes back without the attribute.
        if (TypeConverter.convert(displayLevels, 10) != TypeConverter.convert(DEFAULT_DISPLAY_LEVELS, 10)) {
            writer.writeAttributeString("text:display-levels", 
                    XmlValueConvert.toString(displayLevels));
        }
        
        // Same rule for the start value: 1 is omitted.
        if (TypeConverter.convert(startValue, 10) != TypeConverter.convert(DEFAULT_START_VALUE, 10)) {
            writer.writeAttributeString("text:start-value", 
                    XmlValueConvert.toString(startValue));
        }
        
        // Children are written in the style namespace in a fixed order, list-level-properties
        // before text-properties, whatever order they were read in.
        if (listLevelProperties != null) {
            listLevelProperties.writeElement("style",
                    writer, "list-level-properties");
        }
        
        if (textProperties != null) {
            textProperties.writeElement("style", 
                    writer, "text-properties");
        }

        writer.writeEndElement();
    }

    /** Can be used to supply element for this class to be parsed. */
    public ListLevelProperties.ListLevelPropertiesFactory getListLevelPropertiesFactory() {
        return listLevelPropertiesFactory;
    }
    
    public ListLevelProperties.LevelPropertiesSetter getListLevelPropertiesSetter() {
        return listLevelPropertiesSetter;
    }

    /**
     * Backs the factory callback. It creates, stores and returns a new empty ListLevelProperties,
     * and throws SystemException if one is already present, whether it was parsed, created or set.
     */
    private ListLevelProperties createListLevelProperties() {
        if (listLevelProperties != null) {
            throw new SystemException("Only one <list_level_properties> element can be added.");
        }
        this.listLevelProperties = new ListLevelProperties();
        return listLevelProperties;
    }
    
    /**
     * Backs the setter callback. Unlike the factory, it replaces any existing value, and null
     * clears it so nothing is written.
     */
    private void setListLevelProperties(ListLevelProperties value) {
        this.listLevelProperties = value;
    }
    
    /** Can be used to supply element for this class to be parsed. */
    public TextProperties.TextPropertiesSupplier getTextPropertiesFactory() {
        return textPropertiesFactory;
    }
    
    public TextProperties.ApplyToTextPropertiesAction getTextPropertiesSetter() {
        return textPropertiesSetter;
    }

    /**
     * Same one-only rule as createListLevelProperties, applied to TextProperties.
     */
    private TextProperties createTextProperties() {
        if (textProperties != null) {
            throw new SystemException("Only one <text_properties> element can be added.");
        }
        this.textProperties = new TextProperties();
        return textProperties;
    }

    /**
     * Replaces the value without the one-only check that the factory applies.
     */
    private void setTextProperties(TextProperties value) {
        this.textProperties = value;
    }

    /** Text: level */
    public long getLevel() {
        return level;
    };

    public void setLevel(long value) {
        this.level = value;
    }

    /** Style name */
    public String getStyleName() {
        return styleName;
    }
    
    public void setStyleName(String value) {
        this.styleName = value;
    }
    
    /** Number format */
    public String getNumFormat() {
        return numFormat;
    }
    
    public void setNumFormat(String value) {
        this.numFormat = value;
    }

    /** Number letter synchronize */
    public byte getNumLetterSync() {
        // -1 means unset, 1 true and 0 false. setNumLetterSync takes the same encoding, and
        // writeElement writes any value other than -1 and 1 as 'false'.
        return numLetterSync;
    }
    
    public void setNumLetterSync(byte value) {
        this.numLetterSync = value;
    }

    /** Number prefix */
    public String getNumPrefix() {
        return numPrefix;
    }
    
    public void setNumPrefix(String value) {
        this.numPrefix = value;
    }

    /** Number suffix */
    public String getNumSuffix() {
        return numSuffix;
    }
    
    public void setNumSuffix(String value) {
        this.numSuffix = value;
    }
    
    /** Display levels (text:display-levels). */
    public long getDisplayLevels() {
        return displayLevels;
    }
    
    /**
     * Setting 1 makes writeElement leave the attribute out.
     */
    public void setDisplayLevels(long value) {
        this.displayLevels = value;
    }

    /** Start value (text:start-value). */
    public long getStartValue() {
        return startValue;
    }
    
    public void setStartValue(long value) {
        this.startValue = value;
    }

    /* Getters and setters */    

    public ListLevelProperties getListLevelProperties() {
        return listLevelProperties;
    }

    public TextProperties getTextProperties() {
        return textProperties;
    }

    /**
     * Delegate that takes one ListLevelStyleNumber. beginAccept wraps accept(obj) in an AsyncCall
     * for AsyncInvoker.beginInvoke with the given context and state, and endAccept passes the
     * AsyncResult to AsyncInvoker.endInvoke.
     */
    public static abstract class ListLevelStyleNumberAction extends MulticastDelegate {
        public abstract void accept(ListLevelStyleNumber obj);

        public final AsyncResult beginAccept(final ListLevelStyleNumber obj, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
                    ListLevelStyleNumberAction.this.accept(obj);
                }
            });
        }

        public final void endAccept(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as ListLevelStyleNumberAction, declared as a separate type.
     */
    public static abstract class ListLevelStyleNumberConsumer extends MulticastDelegate {
        public abstract void accept(ListLevelStyleNumber obj);

        public final AsyncResult beginAccept(final ListLevelStyleNumber obj, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
                    ListLevelStyleNumberConsumer.this.accept(obj);
                }
            });
        }

        public final void endAccept(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ListLevelStyleNumberFactory extends MulticastDelegate {
        public abstract ListLevelStyleNumber create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
                    // The created object is stored with pushResult, and endCreate returns it
                    // through peekResult once endInvoke completes.
                    ListLevelStyleNumberFactory.this.pushResult(ListLevelStyleNumberFactory.this.create());
                }
            });
        }

        public final ListLevelStyleNumber endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ListLevelStyleNumber) peekResult();
        }
    }
}
