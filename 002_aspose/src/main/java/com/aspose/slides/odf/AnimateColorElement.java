/*
 * Reads and writes one color animation element. readElement takes the "clrSpc" and "dir"
 * attributes and the "cBhvr", "by", "from" and "to" children from an XmlReader, and writeElement
 * emits them back in that fixed order. Byte fields use -1 to mark an absent attribute, so unset
 * attributes are left out of the output. initCallbacks builds adapters that let outside code
 * create or replace the by, from and to children through private methods. The nested delegate
 * classes run a visit or produce call through AsyncInvoker and collect it with await.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.ColorSpaceConverter;

public class AnimateColorElement extends ElementBase2 {
    /**
     * writeElement writes this field without a null check, so it must be set before writing.
     * finish() puts a fresh AnimationBehavior2 here.
     */
    private AnimationBehavior2 behavior;
    private ColorTransformHolder by;
    private ColorChoice from;
    private ColorChoice to;
    /**
     * Both bytes hold converter codes. The value -1 (CLR_SPACE_UNSET, DIR_UNSET) means the
     * attribute was not given.
     */
    private byte clrSpace;
    private byte dir;

    @Override
    protected void readElement(XmlReader reader) {
        // The name is captured before readAttributes moves the reader among the attributes. It is
        // later matched against end tags to find this element's own closing tag.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so the loop below would otherwise
        // read on into the nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean unknownChild = false;
        // After skip(), the condition tests isEnd() instead of calling hasMore(). This way the
        // node that skip() landed on is examined in the next pass rather than read past.
        while ((unknownChild && !reader.isEnd()) || reader.hasMore()) {
            // node type 15 is an end tag, node type 1 a start tag
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getName(), elementName)) {
                break;
            }

            unknownChild = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // Child names share ATTR_NAMES with attribute names, but only indexes 0 to 3 are
                // children here. A child element named "clrSpc" or "dir" falls to default and is
                // skipped. A repeated child replaces the earlier one, whereas the create methods
                // throw on a second child.
                switch (ATTR_NAMES.indexOf(reader.getName())) {
                    case 0:
                        behavior = new AnimationBehavior2(reader);
                        break;
                    case 1:
                        by = new ColorTransformHolder(reader);
                        break;
                    case 2:
                        from = new ColorChoice(reader);
                        break;
                    case 3:
                        to = new ColorChoice(reader);
                        break;
                    default:
                        reader.skip();
                        unknownChild = true;
                        break;
                }
            }
        }
    }

    /**
     * Only ATTR_NAMES entries 4 and 5 are handled here. Any other attribute, including one named
     * like a child, is ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) continue;
            String attribute = getAttributeName(reader);

            switch (ATTR_NAMES.indexOf(attribute)) {
                case 4:
                    this.clrSpace = ColorSpaceConverter.parse(reader.getAttributeValue());
                    break;
                case 5:
                    this.dir = com.aspose.slides.internal.odf.ColorDirectionCodec.parse(reader.getAttributeValue());
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so isEmptyElement and
        // the child loop in readElement start from the element itself.
        reader.moveToElement();
    }

    public AnimateColorElement(XmlReader reader) {
        super(reader);
    }

    public AnimateColorElement() {
    }

    /**
     * Restores the -1 absent marks. A value of -1 passed to setClrSpace or setDir is likewise
     * treated as absent and is not written.
     */
    @Override
    protected void reset() {
        this.clrSpace = CLR_SPACE_UNSET;
        this.dir = DIR_UNSET;
    }

    @Override
    protected void initCallbacks() {
        // Each adapter forwards to a private create or set method of this instance. Outside code
        // reaches those methods only through the getters below.
        this.byFactory = new ColorTransformHolder.ColorSupplier() {
            @Override
            public final ColorTransformHolder produce() {
                return AnimateColorElement.this.createBy();
            }
        };
        this.byUpdater = new ColorTransformHolder.ColorVisitor() {
            @Override
            public final void visit(ColorTransformHolder node) {
                AnimateColorElement.this.setBy(node);
            }
        };
        this.fromFactory = new ColorChoice.ColorChoiceCreator() {
            @Override
            public final ColorChoice compute() {
                return AnimateColorElement.this.createFrom();
            }
        };
        this.fromUpdater = new ColorChoice.ColorChoiceApplier() {
            @Override
            public final void apply(ColorChoice color) {
                AnimateColorElement.this.setFrom(color);
            }
        };
        this.toFactory = new ColorChoice.ColorChoiceCreator() {
            @Override
            public final ColorChoice compute() {
                return AnimateColorElement.this.createTo();
            }
        };
        this.toUpdater = new ColorChoice.ColorChoiceApplier() {
            @Override
            public final void apply(ColorChoice color) {
                AnimateColorElement.this.setTo(color);
            }
        };
    }

    @Override
    protected void finish() {
        this.behavior = new AnimationBehavior2();
    }

    @Override
    public void writeElement(String elementName, XmlWriter writer, String localName) {
        writer.writeStartElement(elementName, localName, null);
        if (this.clrSpace != CLR_SPACE_UNSET) {
            writer.writeAttributeString("clrSpc", ColorSpaceConverter.format(this.clrSpace));
        }
        if (this.dir != DIR_UNSET) {
            writer.writeAttributeString("dir", com.aspose.slides.internal.odf.ColorDirectionCodec.format(this.dir));
        }
        behavior.writeElement("p", writer, "cBhvr");
        if (this.by != null) {
            by.writeElement("p", writer, "by");
        }
        if (this.from != null) {
            from.writeElement("p", writer, "from");
        }
        if (this.to != null) {
            to.writeElement("p", writer, "to");
        }
        writer.writeEndElement();
    }

    public ColorTransformHolder.ColorSupplier getByFactory() {
        return byFactory;
    }

    public ColorTransformHolder.ColorVisitor getByUpdater() {
        return byUpdater;
    }

    private ColorTransformHolder.ColorSupplier byFactory;
    private ColorTransformHolder.ColorVisitor byUpdater;

    /**
     * Creates the by child only once. A second call throws SystemException and keeps the first
     * child, so replacing a child has to go through setBy via getByUpdater.
     */
    private ColorTransformHolder createBy() {
        if (by != null) {
            throw new SystemException("Only one <by> element can be added.");
        }
        by = new ColorTransformHolder();
        return by;
    }

    private void setBy(ColorTransformHolder value) {
        by = value;
    }

    public ColorChoice.ColorChoiceCreator getFromFactory() {
        return fromFactory;
    }

    public ColorChoice.ColorChoiceApplier getFromUpdater() {
        return fromUpdater;
    }

    private ColorChoice.ColorChoiceCreator fromFactory;
    private ColorChoice.ColorChoiceApplier fromUpdater;

    private ColorChoice createFrom() {
        if (from != null) {
            throw new SystemException("Only one <from> element can be added.");
        }
        from = new ColorChoice();
        return from;
    }

    private void setFrom(ColorChoice value) {
        from = value;
    }

    public ColorChoice.ColorChoiceCreator getToFactory() {
        return toFactory;
    }

    public ColorChoice.ColorChoiceApplier getToUpdater() {
        return toUpdater;
    }

    private ColorChoice.ColorChoiceCreator toFactory;
    private ColorChoice.ColorChoiceApplier toUpdater;

    private ColorChoice createTo() {
        if (to != null) {
            throw new SystemException("Only one <to> element can be added.");
        }
        to = new ColorChoice();
        return to;
    }

    private void setTo(ColorChoice value) {
        to = value;
    }

    public byte getClrSpace() {
        return clrSpace;
    }

    public void setClrSpace(byte value) {
        this.clrSpace = value;
    }

    public byte getDir() {
        return dir;
    }

    public void setDir(byte value) {
        this.dir = value;
    }

    public AnimationBehavior2 getBehavior() {
        return this.behavior;
    }

    public ColorTransformHolder getBy() {
        return this.by;
    }

    public ColorChoice getFrom() {
        return this.from;
    }

    public ColorChoice getTo() {
        return this.to;
    }

    public static final byte CLR_SPACE_UNSET = -1;
    public static final byte DIR_UNSET = -1;

    /**
     * The case numbers in readElement and readAttributes are positions in this list. Reordering or
     * inserting names changes which branch handles each name.
     */
    private static final StringSwitch ATTR_NAMES = new StringSwitch(
            "cBhvr",
            "by",
            "from",
            "to",
            "clrSpc",
            "dir"
    );

    /**
     * schedule wraps visit(node) in an AsyncCall carrying the given context and state, and starts
     * it with AsyncInvoker.beginInvoke. await passes the returned AsyncResult to endInvoke to
     * finish the call.
     */
    public abstract static class ElementVisitor extends MulticastDelegate
    {
        public abstract void visit(AnimateColorElement node);

        public final AsyncResult schedule(final AnimateColorElement node, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public final void invoke() { ElementVisitor.this.visit(node); }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ElementUpdater extends MulticastDelegate
    {
        public abstract void visit(AnimateColorElement node);

        public final AsyncResult schedule(final AnimateColorElement node, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public final void invoke() { ElementUpdater.this.visit(node); }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * The produced element is stored with pushResult inside the invoked call. await reads it back
     * with peekResult after endInvoke, so it expects the AsyncResult that schedule returned.
     */
    public abstract static class ElementFactory extends MulticastDelegate
    {
        public abstract AnimateColorElement produce();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public final void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.produce());
                }
            });
        }

        public final AnimateColorElement await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);

            return (AnimateColorElement)peekResult();
        }
    }
}
