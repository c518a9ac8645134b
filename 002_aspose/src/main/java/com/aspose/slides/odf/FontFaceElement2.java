/*
 * Reads and writes an XML element whose children are font-face-uri and font-face-name elements,
 * held as named StyleAttribute items in one list. readElement walks the element's subtree, builds
 * a FontFaceUriElement or SvgNameElement from the reader for each recognised child, appends it and
 * skips every other child. writeElement replays the list in its stored order, passing "svg" as the
 * namespace to each child. createChild, reached through the resolver callback, and addChild append
 * to that same list. The nested ReadAction, WriteAction and CreateAction classes wrap a run or
 * create method so it can be started and finished through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 Element holding font-face-uri and font-face-name children.
*/
public class FontFaceElement2 extends ElementBase2
{


    @Override
    protected void readElement(XmlReader reader) {
        // The start name is kept before reading any further, because the loop compares each end
        // tag against it to find where this element closes.
        String startName = reader.getName();
        readAttributes(reader);

        // A self-closing element has no end tag, so without this return the loop would read on
        // into the nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // After skip() the reader already sits on the node that follows the skipped subtree, so
        // the loop only checks for end of input instead of calling read(), which would step over
        // that node.
        while ((skipped && !reader.isEof()) || reader.read()) {
            // node type 15 closes an element, 1 opens one
            if (reader.getNodeType() == XmlNodeType.EndElement &&
                    StringHelper.areEqual(reader.getName(), startName)) {
                break;
            }
            // The flag is cleared before any branch that can set it again, so the next pass calls
            // read() unless another skip happens.
            skipped = false;
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // The index comes from childNames: 0 for "font-face-uri", 1 for "font-face-name" and
            // -1 for any other name, which falls to the skip branch.
            switch (childNames.indexOf(reader.getName())) {
            case 0:
            {
                FontFaceUriElement child = new FontFaceUriElement(reader);
                items.addItem(StyleAttribute.ofElement("font-face-uri", child));
                break;
            }
            case 1:
            {
                SvgNameElement child = new SvgNameElement(reader);
                items.addItem(StyleAttribute.ofElement("font-face-name", child));
                break;
            }
            default:
                reader.skip();
                skipped = true;
            }
        }
    }

    private void readAttributes(XmlReader reader) {}

    public FontFaceElement2(XmlReader reader) {
        super(reader);
    }

    public FontFaceElement2() {
    }

    @Override
    protected void reset() {
        // Replaces the child list with an empty one, dropping every child added earlier.
        items = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // The callback forwards to createChild, so each style created through getResolver() is
        // also appended to this element's children.
        resolver = new StyleAttribute.StyleAttributeSource() {

            @Override
            public StyleAttribute createStyle(String styleName) {
                return createChild(styleName);
            }

        };
    }

    @Override
    protected void finish() {}

    @Override
    public void writeElement(String namespace, XmlWriter writer, String name)
    {
        writer.writeStartElement(namespace, name, null);
        // Items whose name is not in childNames match no case and are left out of the output
        // without an error.
        for (final StyleAttribute childElement : items)
        {
            switch (childNames.indexOf(childElement.getName()))
            {
            case 0:
                ((FontFaceUriElement)childElement.readValue()).writeElement("svg", writer, childElement.getName());
                break;
            case 1:
                ((SvgNameElement)childElement.readValue()).writeElement("svg", writer, childElement.getName());
                break;
            }
        }
        writer.writeEndElement();
    }

    /// Factory that creates a child element by name and adds it to this element.
    private StyleAttribute.StyleAttributeSource resolver;
    public StyleAttribute.StyleAttributeSource getResolver() { return resolver; }

    /**
     * For example, createChild("font-face-name") appends an item named "font-face-name" that wraps
     * a new, empty SvgNameElement and returns that item.
     */
    private StyleAttribute createChild(String childName)
    {
        final StyleAttribute item;
        switch (childNames.indexOf(childName))
        {
        case 0:
            item = StyleAttribute.ofElement("font-face-uri", new FontFaceUriElement());
            break;
        case 1:
            item = StyleAttribute.ofElement("font-face-name", new SvgNameElement());
            break;
        default:
            // An unknown name throws before anything is appended, so the list is unchanged on
            // failure.
            throw new SystemException(StringHelper.concat("Wrong element: ", childName));
        }
        items.addItem(item);
        return item;
    }

    /// Adds a child element.
    public void addChild(StyleAttribute item)
    {
        // The item's name is not checked here; writeElement drops names that childNames does not
        // recognise.
        items.addItem(item);
    }


    private List<StyleAttribute> items;
    public StyleAttribute[] getChildren() {
        return items.toArray(new StyleAttribute[0]);
    }

    /**
     * The position of each name fixes its case number in readElement, writeElement and
     * createChild, so a new name needs a matching case in all three.
     */
    private static final StringSwitchMap childNames;
    static {
        childNames = new StringSwitchMap
            ("font-face-uri", "font-face-name"
            );
    }

    /**
     * begin runs run(element) through AsyncInvoker.beginInvoke and returns the handle; end passes
     * that handle to AsyncInvoker.endInvoke.
     */
    public static abstract class ReadAction extends MulticastDelegate
    {
        public abstract void run(FontFaceElement2 element);

        public final AsyncResult begin(FontFaceElement2 element, StreamContext result, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, result, state)
            {
                @Override
                public void invoke() { ReadAction.this.run(element); }
            });
        }

        public final void end(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    public static abstract class WriteAction extends MulticastDelegate
    {
        public abstract void run(FontFaceElement2 element);

        public final AsyncResult begin(FontFaceElement2 element, StreamContext result, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, result, state)
            {
                @Override
                public void invoke() { WriteAction.this.run(element); }
            });
        }

        public final void end(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    /**
     * The invoked call stores create()'s result with pushResult, and end reads it back with
     * peekResult and casts it, so end is meant to receive the handle that begin returned.
     */
    public static abstract class CreateAction extends MulticastDelegate
    {
        public abstract FontFaceElement2 create();

        public final AsyncResult begin(StreamContext result, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, result, state)
            {
                @Override
                public void invoke() { CreateAction.this.pushResult(CreateAction.this.create()); }
            });
        }

        public final FontFaceElement2 end(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
            return (FontFaceElement2)peekResult();
        }
    }
}
