/*
 * Reads and writes a list style. parseAttributes takes its name, display name and
 * consecutive-numbering flag, and readElement keeps each number, bullet or image level child as a
 * named entry in levels, in document order, skipping other elements. writeElement replays the same
 * entries through each level type's own writer. The level factory from initCallbacks and addLevel
 * let other code append levels, and reset supplies the empty list and the false default they
 * depend on.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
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

/** Represents a list style element with number, bullet and image level styles. */
public class ListStyle2 extends ElementBase2 {
    /** Name of the style, specified by attribute style:name. */
    private String name;
    
    /** Optional *Display Name*, specified by **attribute-name-style:display-name**. */
    private String displayName;
    
    /** Consecutive numbering, specified by the attribute text:consecutive-numbering. **Default value: false**. */
    private boolean consecutiveNumbering;
    
    /** List of level definitions. */
    private List<StyleAttribute> levels;

    /** Functional interface to create level definitions by element name. */
    private StyleAttribute.StyleAttributeSource levelFactory;

    /** Default value of {@code text:consecutive-numbering}. */
    public static final boolean DEFAULT_CONSECUTIVE_NUMBERING = false;
    
    /**
     * Indexes 0 to 2 are level element local names and 3 to 5 are qualified attribute names.
     * readElement, parseAttributes, writeElement and createLevel all switch on these positions, so
     * the order must stay fixed.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(
            "list-level-style-number",
            "list-level-style-bullet",
            "list-level-style-image",
            "style:name",
            "style:display-name",
            "text:consecutive-numbering");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean foundAny = false;
        // When foundAny is set, the reader already sits on the node left by skip(), so it is
        // examined without read(). isEof stops the loop at the end of input.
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
                case 0: // list-level-style-number
                    // Number levels are parsed as ListLevelStyleNumber, bullets as ListLevelStyle
                    // and images as BinaryDataElement. Each entry's name matches its element, so
                    // writeElement can cast it back to the right type.
                    ListLevelStyleNumber numberStyle = new ListLevelStyleNumber(reader);
                    levels.addItem(StyleAttribute.ofElement("list-level-style-number", numberStyle));
                    break;

                case 1: // list-level-style-bullet
                    ListLevelStyle bulletStyle = new ListLevelStyle(reader);
                    levels.addItem(StyleAttribute.ofElement("list-level-style-bullet", bulletStyle));
                    break;

                case 2: // list-level-style-image
                    BinaryDataElement imageStyle = new BinaryDataElement(reader);
                    levels.addItem(StyleAttribute.ofElement("list-level-style-image", imageStyle));
                    break;

                default:
                    // Other children are skipped and lost. foundAny stops the next pass from
                    // reading past the node that skip landed on.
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
            // Attributes not listed here are ignored and not written back.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
            case 3: // style:name
                name = reader.getValue();
                break;

            case 4: // style:display-name
                displayName = reader.getValue();
                break;

            case 5: // text:consecutive-numbering
                // The flag stays false when the attribute is absent, because reset set the
                // default.
                consecutiveNumbering = XmlValueConvert.toBoolean(reader.getValue());
                break;
            }
        }
        reader.moveToElement();
    }

    public ListStyle2(XmlReader reader) {
        super(reader);
    }

    public ListStyle2() {
    }

    @Override
    protected void reset() {
        // levels must exist before parsing, createLevel or addLevel append to it.
        consecutiveNumbering = DEFAULT_CONSECUTIVE_NUMBERING;
        
        levels = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        levelFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String value) {
                return createLevel(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
    
        // style:name is passed to the writer unconditionally, while the display name is skipped
        // when null.
        writer.writeAttributeString("style:name", this.name);
        
        if (displayName != null) {
            writer.writeAttributeString("style:display-name", displayName);
        }
        
        // Written only when true, the non-default value, so an explicit 'false' in the input is
        // dropped on output.
        if (consecutiveNumbering) {
            writer.writeAttributeString("text:consecutive-numbering", 
                    consecutiveNumbering ? "true" : "false");
        }
        
        // Each level is written in the text namespace under its entry name. Entries added through
        // addLevel with any other name are not written.
        for (StyleAttribute attribute : levels) {
            switch (attributeNames.indexOf(attribute.getName())) {
            case 0: // list-level-style-number
                ListLevelStyleNumber numberStyle = (ListLevelStyleNumber) attribute.readValue();
                numberStyle.writeElement("text", writer, attribute.getName());
                break;
                
            case 1: // list-level-style-bullet
                ListLevelStyle bulletStyle = (ListLevelStyle) attribute.readValue();
                bulletStyle.writeElement("text", writer, attribute.getName());
                break;
                
            case 2: // list-level-style-image
                BinaryDataElement imageStyle = (BinaryDataElement) attribute.readValue();
                imageStyle.writeElement("text", writer, attribute.getName());
                break;
            }
        }
        
        writer.writeEndElement();
    }

    /** Can be used to supply element for this class to be parsed. */
    public StyleAttribute.StyleAttributeSource getLevelFactory() {
        return levelFactory;
    }

    /**
     * Creates an empty level object for the element name, appends it to levels and returns the
     * entry for the caller to fill. For example, 'list-level-style-bullet' yields a ListLevelStyle
     * entry, while an unknown name throws SystemException with 'Wrong element: ' plus the name,
     * and nothing is appended.
     */
    private StyleAttribute createLevel(String value) {
        StyleAttribute res;
        switch (attributeNames.indexOf(value)) {
        case 0: // list-level-style-number
            res = StyleAttribute.ofElement("list-level-style-number",  
                    new ListLevelStyleNumber());
            break;

        case 1: // list-level-style-bullet
            res = StyleAttribute.ofElement("list-level-style-bullet", 
                    new ListLevelStyle());
            break;

        case 2: // list-level-style-image
            res = StyleAttribute.ofElement("list-level-style-image", 
                    new BinaryDataElement());
            break;

        default:
            throw new SystemException(StringHelper.concat("Wrong element: ", value));
        }

        levels.addItem(res);

        return res;
    }

    /** Use to supply additional level definitions manually. */
    public void addLevel(StyleAttribute level) {
        // No name check is made here. The entry's name decides whether writeElement writes it.
        levels.addItem(level);
    }

    /** Name of the style, specified by attribute style:name.*/
    public String getName() {
        return name;
    };

    public void setName(String value) {
        this.name = value;
    }
    
    /** Display Name */
    public String getDisplayName() {
        return displayName;
    }
    
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    /** Consecutive numbering. The default value is false. */
    public boolean isConsecutiveNumbering() {
        return consecutiveNumbering;
    }
    
    public void setConsecutiveNumbering(boolean value) {
        this.consecutiveNumbering = value;
    }

    /**
     * Levels come back in the order they were parsed or added, which is the order writeElement
     * uses.
     */
    public StyleAttribute[] getLevels() {
        return levels.toArray(new StyleAttribute[] {});
    }
    
    /**
     * Delegate that takes one ListStyle2. beginAccept wraps accept(obj) in an AsyncCall for
     * AsyncInvoker.beginInvoke with the given context and state, and endAccept passes the
     * AsyncResult to AsyncInvoker.endInvoke.
     */
    public static abstract class ListStyleAction extends MulticastDelegate {
        public abstract void accept(ListStyle2 obj);

        public final AsyncResult beginAccept(final ListStyle2 obj, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
                    ListStyleAction.this.accept(obj);
                }
            });
        }

        public final void endAccept(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as ListStyleAction, declared as a separate type.
     */
    public static abstract class ListStyleConsumer extends MulticastDelegate {
        public abstract void accept(ListStyle2 obj);

        public final AsyncResult beginAccept(final ListStyle2 obj, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
                    ListStyleConsumer.this.accept(obj);
                }
            });
        }

        public final void endAccept(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ListStyleFactory extends MulticastDelegate {
        public abstract ListStyle2 create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
                    // The created object is stored with pushResult, and endCreate returns it
                    // through peekResult after endInvoke.
                    ListStyleFactory.this.pushResult(ListStyleFactory.this.create());
                }
            });
        }

        public final ListStyle2 endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ListStyle2) peekResult();
        }
    }
}
