/*
 * Holds an XML element's content as generic data so it can be written back. parseAttributes stores
 * each attribute, except those with the xmlns prefix, as a qualified name and string value.
 * readElement keeps child elements, text and whitespace as '_AnyElement' or '_TEXT' entries in one
 * list, in document order, and writeElement replays both lists in that order. reset creates the
 * two lists. The child factory built in initCallbacks lets other code append empty entries by name
 * through createChild, and the nested delegate classes wrap accept or create calls for
 * AsyncInvoker.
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
import com.aspose.slides.ms.lang.StringSwitchMap;

/** Element with arbitrary attributes, child elements and text. */
public class ListLevelContent extends ElementBase2 {
    /** Private list of attributes. */
    private List<StyleAttribute> attributes;
    /** Private list of child elements. */
    private List<StyleAttribute> children;
    
    /** Functional interface to create child elements of arbitrary type. */
    private StyleAttribute.StyleAttributeSource childFactory;
    
    /**
     * Only indexes 0 and 1 matter, where writeElement and createChild use them to tell stored
     * elements from text. The parsing switches also use this map but have only a default branch,
     * so every name takes the same path there.
     */
    private static final StringSwitchMap childNames = new StringSwitchMap(
            "_AnyElement",   // 0
            "_TEXT");        // 1

    @Override
    protected void readElement(XmlReader reader) {
        // Saved so the loop stops only at the end tag whose local name matches this element.
        String elementName = reader.getLocalName();

        // Attributes are read while the reader is still on the start tag, and parseAttributes
        // returns it there.
        parseAttributes(reader);
        
        // An empty element such as <a/> produces no EndElement node, so the loop would not find a
        // matching end tag and would read past this element.
        if (reader.isEmptyElement()) {
            return;
        }
        
        boolean foundAny = false;
        
        // When foundAny is true, the reader is already on an unread node and is examined without
        // read(). Otherwise read() advances, and the loop ends once it reports no more input.
        while ((foundAny && !reader.isEof()) || reader.read()) {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }

            foundAny = false;

            // 1: element; 3: text; 13, 14: whitespace
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNames.indexOf(reader.getLocalName())) {
                default:
                    // ChildElement parses the child from the reader. It is stored under the fixed
                    // name '_AnyElement', which writeElement switches on.
                    ChildElement child = new ChildElement(reader);
                    children.addItem(StyleAttribute.ofElement("_AnyElement", child));
                    break;
                }
            } else if (reader.getNodeType() == XmlNodeType.Text
                    || reader.getNodeType() == XmlNodeType.Whitespace
                    || reader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                // Text and both kinds of whitespace go into the same list as elements, so their
                // position relative to child elements is kept when writing.
                String text = reader.getValue();
                children.addItem(StyleAttribute.ofString("_TEXT", text));
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (childNames.indexOf(getAttributeName(reader))) {
            default:
                // Stored under the qualified name from reader.getName(), which writeElement uses
                // unchanged as the output attribute name.
                attributes.addItem(StyleAttribute.ofString(reader.getName(), reader.getValue()));
                break;
            }
        }
        
        // Moves the reader from the last attribute back to the element node, so isEmptyElement and
        // read start from the start tag.
        reader.moveToElement();
    }

    public ListLevelContent(XmlReader reader) {
        super(reader);
    }

    public ListLevelContent() {
    }
    
    @Override
    protected void reset() {
        // Both lists must exist before readElement, addChild or createChild call addItem on them.
        attributes = new List<StyleAttribute>();
        children = new List<StyleAttribute>();
    }
    
    @Override
    protected void initCallbacks() {
        childFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String value) {
                return createChild(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        
        // Values are cast to String. Every entry that parseAttributes adds holds one.
        for (StyleAttribute attribute : attributes) {
            writer.writeAttributeString(attribute.getName(), 
                    (String) attribute.readValue());
        }
        
        for (StyleAttribute child : children) {
            // Entries named neither '_AnyElement' nor '_TEXT' are not written; addChild accepts
            // such entries.
            switch (childNames.indexOf(child.getName())) {
            case 0:
                ChildElement childElement = (ChildElement) child.readValue();
                childElement.writeElement("", writer, child.getName());
                break;
            
            case 1:
                String text = (String) child.readValue();
                writer.writeString(text);
                break;
            }
        }
        
        writer.writeEndElement();
    }

    /** Can be used to supply element for this class to be parsed. */
    public StyleAttribute.StyleAttributeSource getChildFactory() {
        return childFactory;
    }

    /**
     * Makes an empty entry for the given name, appends it to children and returns it for the
     * caller to fill. For example, '_TEXT' adds a text entry holding an empty string, while an
     * unknown name throws SystemException with 'Wrong element: ' plus the name, and nothing is
     * added.
     */
    private StyleAttribute createChild(String value) {
        StyleAttribute res;
        switch (childNames.indexOf(value)) {
        case 0:
            res = StyleAttribute.ofElement("_AnyElement", 
                    new ChildElement());
            break;

        case 1:
            res = StyleAttribute.ofString("_TEXT", 
                    StringHelper.EMPTY);
            break;
            
        default:
            throw new SystemException(StringHelper.concat("Wrong element: ", value));
        }
        
        children.addItem(res);
        
        return res;
    }

    public void addChild(StyleAttribute child) {
        children.addItem(child);
    }

    /* Getters and setters */
    
    public StyleAttribute[] getAttributes() {
        return attributes.toArray(new StyleAttribute[] {});
    }
    
    public StyleAttribute[] getChildren() {
        return children.toArray(new StyleAttribute[] {});
    }
    
    /**
     * Delegate that takes one ListLevelContent. beginAccept wraps accept(obj) in an AsyncCall for
     * AsyncInvoker.beginInvoke with the given context and state, and endAccept passes the
     * AsyncResult to AsyncInvoker.endInvoke.
     */
    public static abstract class ListLevelContentAction extends MulticastDelegate {
        public abstract void accept(ListLevelContent obj);

        public final AsyncResult beginAccept(final ListLevelContent obj, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
                    ListLevelContentAction.this.accept(obj);
                }
            });
        }

        public final void endAccept(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as ListLevelContentAction, declared as a separate type.
     */
    public static abstract class ListLevelContentConsumer extends MulticastDelegate {
        public abstract void accept(ListLevelContent obj);

        public final AsyncResult beginAccept(final ListLevelContent obj, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
                    ListLevelContentConsumer.this.accept(obj);
                }
            });
        }

        public final void endAccept(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ListLevelContentFactory extends MulticastDelegate {
        public abstract ListLevelContent create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
                    // The created object is stored with pushResult, and endCreate reads it back
                    // through peekResult after endInvoke.
                    ListLevelContentFactory.this.pushResult(ListLevelContentFactory.this.create());
                }
            });
        }

        public final ListLevelContent endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ListLevelContent) peekResult();
        }
    }
}
