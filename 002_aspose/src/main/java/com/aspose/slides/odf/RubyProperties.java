/*
 * Holds the ruby-position and ruby-align settings of an ODF ruby-properties element, reading them
 * from an XmlReader and writing them back with an XmlWriter. readElement runs parseAttributes
 * first. That step decodes the two known attributes into ints through the codecs and keeps other
 * attributes not prefixed xmlns as string StyleAttributes. After that, each child element becomes
 * a ChildElement. writeElement emits the two settings only when non-zero, then the kept attributes
 * and the children in the order they were collected. The callbacks and the nested delegate types
 * let other code create, add or process instances without a reader.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.RubyPositionCodec;
import com.aspose.slides.internal.odf.RubyAlignCodec;

public class RubyProperties extends ElementBase2 {
    /**
     * Codec value of style:ruby-position; 0 (NONE_POSITION) means absent and keeps the attribute
     * out of the output.
     */
    private int rubyPosition;
    /**
     * Codec value of style:ruby-align; 0 (NONE_ALIGN) means absent and keeps the attribute out of
     * the output.
     */
    private int rubyAlign;
    /**
     * Attributes other than the two ruby ones, stored as name/value strings under the reader's
     * qualified name so writeElement can emit them as read.
     */
    private List<StyleAttribute> attributes;
    /**
     * Child elements in document order, followed by any appended through childFactory or
     * childCallback.
     */
    private List<ChildElement> children;
    private Cell3DBase.Cell3DFactory childFactory;
    private ChildElement.ChildElementConsumer childCallback;
    public static final int NONE_POSITION = 0;
    public static final int NONE_ALIGN = 0;

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at this element's own end tag.
        String name = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no content and no end tag, so reading on would run into the
        // following siblings.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean loop = false;

        // while "loop" is set the current node is examined again instead of reading the next one
        while ((loop && !reader.isEof()) || reader.read()) {
            loop = false;

            int type = reader.getNodeType();

            // The reader is left on the matching end tag for the caller to move past.
            if (type == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name)) {
                break;
            }

            if (type == XmlNodeType.Element) {
                String childName = reader.getLocalName();

                // Only the default branch exists, so every child element, whatever its name, is
                // handed to a ChildElement built from the reader.
                switch (RUBY_ATTRIBUTES.indexOf(childName)) {
                    default:
                        ChildElement child = new ChildElement(reader);
                        this.children.addItem(child);
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not style data and are not stored in attributes.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // This name is compared with prefixed names such as style:ruby-align, while the
            // default branch stores reader.getName() instead.
            String attributeName = getAttributeName(reader);

            switch (RUBY_ATTRIBUTES.indexOf(attributeName)) {
                case 0:
                    this.rubyPosition = RubyPositionCodec.parse(reader.getValue());
                    break;
                case 1:
                    this.rubyAlign = RubyAlignCodec.parse(reader.getValue());
                    break;
                default:
                    this.attributes.addItem(StyleAttribute.ofString(reader.getName(), reader.getValue()));
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, which readElement needs
        // before it calls isEmptyElement and reads onward.
        reader.moveToElement();
    }

    /**
     * Index 0 is ruby-position and 1 is ruby-align; readElement also looks child names up here,
     * and no child name matches either.
     */
    private static final StringSwitch RUBY_ATTRIBUTES = new StringSwitch("style:ruby-position", "style:ruby-align");

    public RubyProperties(XmlReader reader) {
        super(reader);
    }

    public RubyProperties() { }

    @Override
    protected void reset() {
        // Zeroing both settings makes writeElement omit them until a value is parsed or set.
        this.rubyPosition = NONE_POSITION;
        this.rubyAlign = NONE_ALIGN;
        this.attributes = new List<StyleAttribute>();
        this.children = new List<ChildElement>();
    }

    @Override
    protected void initCallbacks() {
        // Appends a fresh empty ChildElement to children and returns it for the caller to fill.
        this.childFactory = new Cell3DBase.Cell3DFactory() {
            @Override
            public Cell3DBase create() {
                return createChild();
            }
        };

        // Appends an already built ChildElement as given.
        this.childCallback = new ChildElement.ChildElementConsumer() {
            @Override
            public void accept(ChildElement obj) {
                addChild(obj);
            }
        };
    }

    @Override
    protected void finish() { }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String name) {
        writer.writeStartElement(namespace, name, null);

        if (this.rubyPosition != 0) {
            writer.writeAttribute("style:ruby-position", RubyPositionCodec.format(this.rubyPosition));
        }

        if (this.rubyAlign != NONE_ALIGN) {
            writer.writeAttribute("style:ruby-align", RubyAlignCodec.format(this.rubyAlign));
        }

        for (StyleAttribute attribute : this.attributes) {
            // Entries from parseAttributes were made with StyleAttribute.ofString, so the String
            // cast holds for them.
            writer.writeAttribute(attribute.getName(), (String) attribute.readValue() );
        }

        for (ChildElement child : this.children) {
            child.writeElement("", writer, "");
        }

        writer.writeEndElement();
    }

    public Cell3DBase.Cell3DFactory getChildFactory() {
        return this.childFactory;
    }

    public ChildElement.ChildElementConsumer getChildCallback() {
        return this.childCallback;
    }

    private ChildElement createChild() {
        ChildElement res = new ChildElement();
        this.children.addItem(res);

        return res;
    }

    private void addChild(ChildElement obj) {
        this.children.addItem(obj);
    }

    public int getRubyPosition() {
        return this.rubyPosition;
    }

    public void setRubyPosition(int value) {
        this.rubyPosition = value;
    }

    public int getRubyAlign() {
        return this.rubyAlign;
    }

    public void setRubyAlign(int value) {
        this.rubyAlign = value;
    }

    public StyleAttribute[] getAttributes() {
        return this.attributes.toArray(new StyleAttribute[0]);
    }

    public ChildElement[] getChildren() {
        return this.children.toArray(new ChildElement[0]);
    }

    /**
     * apply receives an instance; invokeAsync starts apply(obj) through AsyncInvoker.beginInvoke
     * and returns the AsyncResult that complete must later receive to end the call.
     */
    public static abstract class RubyConsumer extends MulticastDelegate {
        public abstract void apply(RubyProperties obj);

        public final AsyncResult invokeAsync(final RubyProperties obj, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    RubyConsumer.this.apply(obj);
                }
            });
        }

        public final void complete(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Same shape as RubyConsumer: an abstract apply plus the asynchronous begin and end helpers.
     */
    public static abstract class RubyVisitor extends MulticastDelegate {
        public abstract void apply(RubyProperties obj);

        public final AsyncResult invokeAsync(final RubyProperties obj, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    RubyVisitor.this.apply(obj);
                }
            });
        }

        public final void complete(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * invoke pushes compute's result onto the delegate, and getResult ends the call before
     * peekResult reads it back, so getResult needs the AsyncResult returned by invokeAsync.
     */
    public static abstract class RubyFactory extends MulticastDelegate {
        public abstract RubyProperties compute();

        public final AsyncResult invokeAsync(StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    RubyFactory.this.pushResult(RubyFactory.this.compute());
                }
            });
        }

        public final RubyProperties getResult(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (RubyProperties)peekResult();
        }
    }
}
