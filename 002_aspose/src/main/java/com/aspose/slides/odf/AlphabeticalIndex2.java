/*
 * Holds an ODF element with four text: attributes and two child elements, object-index-source and
 * index-body: readElement fills the fields from an XmlReader, and writeElement writes them back in
 * a fixed order. Attribute names and child names share one StringSwitchMap, with indices 0–1 used
 * for child elements and 2–5 for attributes. The protected attribute is kept as a three-state byte
 * so that an absent attribute is also absent on output. Three nested MulticastDelegate subclasses
 * run a callback on an instance, or one that produces an instance, through AsyncInvoker begin/end
 * calls.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class AlphabeticalIndex2 extends ElementBase2 {
    private String styleName;
    private String name;
    /**
     * Three states: UNSET_PROTECTED (-1) when no text:protected attribute was set, 1 for true and
     * 0 for false. reset() starts it at -1.
     */
    private byte protectedFlag;
    private String protectionKey;
    private ObjectIndexSource objectIndexSource;
    private ContentContainer indexBody;

    /**
     * Sentinel for protectedFlag meaning there is no text:protected attribute. writeElement leaves
     * the attribute out while the flag holds this value.
     */
    public static final byte UNSET_PROTECTED = -1;

    /**
     * readElement matches indices 0 and 1 against child element local names, and readAttributes
     * matches indices 2 to 5 against attribute names. Reordering this list shifts every case label
     * in both switches.
     */
    private static final StringSwitchMap attributeKeys = new StringSwitchMap("object-index-source", "index-body", "text:style-name", "text:name",
            "text:protected", "text:protection-key");

    @Override
    protected void readElement(XmlReader reader) {
        // Saved before the attributes are visited, so the loop can recognise this element's own
        // end tag by its local name.
        String startName = reader.getLocalName();

        readAttributes(reader);

        // Checked after readAttributes has moved the reader back to the element node. An empty
        // element has no children and no end tag to wait for.
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes until the end tag of this element (node type 1 starts an element, 15 ends one).
        boolean unknownElement = false;
        // After an unrecognized child, the test first calls reader.skip() to pass over that
        // child's subtree. read() is evaluated only when no skip was pending or skip() returned
        // true. The loop also stops when read() returns false.
        while (unknownElement && !reader.skip() || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getLocalName(), startName)) {
                break;
            }

            unknownElement = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // A second object-index-source or index-body child replaces the one read before
                // it.
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        this.objectIndexSource = new ObjectIndexSource(reader);
                        break;
                    case 1:
                        this.indexBody = new ContentContainer(reader);
                        break;
                    default:
                        // Flags the child so that the next loop test skips its subtree instead of
                        // walking into its descendants.
                        unknownElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations arrive as attributes with the xmlns prefix and carry no data
            // for this element.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Attribute names are matched in the text:-prefixed form held in attributeKeys. Names
            // outside cases 2 to 5, including unknown ones, are ignored.
            switch (attributeKeys.indexOf(getAttributeName(reader))) {
                case 2:
                    this.styleName = reader.getValue();
                    break;
                case 3:
                    this.name = reader.getValue();
                    break;
                case 4:
                    // A true result from NumberParser.toBoolean stores 1 and a false result stores
                    // 0. For example, text:protected="true" gives 1, which is written back as
                    // "true".
                    this.protectedFlag = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue()) ? (byte)1 : (byte)0;
                    break;
                case 5:
                    this.protectionKey = reader.getValue();
                    break;
            }
        }
        // Returns the reader from its last attribute to the element node, so that readElement's
        // isEmptyElement check and read() calls act on the element itself.
        reader.moveToElement();
    }

    public AlphabeticalIndex2(XmlReader reader) {
        super(reader);
    }

    public AlphabeticalIndex2() {
    }

    @Override
    protected void reset() {
        // Only protectedFlag needs a non-default start value. The other fields are left as they
        // are.
        this.protectedFlag = UNSET_PROTECTED;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        // Replaces both children with new empty instances and drops whatever they held.
        // writeElement dereferences both without a null check, so they must be set before writing.
        this.objectIndexSource = new ObjectIndexSource();
        this.indexBody = new ContentContainer();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String ns) {
        writer.writeStartElement(prefix, ns, null);

        if (this.styleName != null) {
            writer.writeAttributeString("text:style-name", this.styleName);
        }

        // Written even when name is null, unlike styleName and protectionKey, which are left out
        // when null.
        writer.writeAttributeString("text:name", this.name);

        if (this.protectedFlag != UNSET_PROTECTED) {
            // Only 1 writes "true". 0, or any other value except -1, writes "false".
            writer.writeAttributeString("text:protected", this.protectedFlag == 1 ? "true" : "false");
        }

        if (this.protectionKey != null) {
            writer.writeAttributeString("text:protection-key", this.protectionKey);
        }

        // The children come after every attribute, because attributes have to be written while the
        // start element is still open.
        this.objectIndexSource.writeElement("text", writer, "object-index-source");
        this.indexBody.writeElement("text", writer, "index-body");
        writer.writeEndElement();
    }

    public String getStyleName() {
        return this.styleName;
    }

    public void setStyleName(String value) {
        this.styleName = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public byte getProtectedFlag() {
        return this.protectedFlag;
    }

    public void setProtectedFlag(byte value) {
        this.protectedFlag = value;
    }

    public String getProtectionKey() {
        return this.protectionKey;
    }

    public void setProtectionKey(String value) {
        this.protectionKey = value;
    }

    public ObjectIndexSource getObjectIndexSource() {
        return this.objectIndexSource;
    }

    public ContentContainer getIndexBody() {
        return this.indexBody;
    }

    /**
     * Callback that acts on an AlphabeticalIndex2. schedule wraps apply(target) in an AsyncCall
     * started by AsyncInvoker.beginInvoke, and execute passes the returned AsyncResult to
     * endInvoke to finish that call.
     */
    public abstract static class AlphabeticalIndexAction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(AlphabeticalIndex2 target);

        public final AsyncResult schedule(final AlphabeticalIndex2 target, StreamContext __ctx, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __ctx, __state) {
                @Override
                public void invoke() {
                    AlphabeticalIndexAction.this.apply(target);
                }
            });
        }

        public final void execute(AsyncResult __awaiter) {
            AsyncInvoker.endInvoke(this,__awaiter);
        }
    }

    /**
     * Same begin/end shape as AlphabeticalIndexAction, but a distinct type, so one cannot be
     * passed where the other is expected.
     */
    public static abstract class AlphabeticalIndexVisitor extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(AlphabeticalIndex2 target);

        public final AsyncResult schedule(final AlphabeticalIndex2 target, StreamContext __ctx, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __ctx, __state) {
                @Override
                public void invoke() {
                    AlphabeticalIndexVisitor.this.apply(target);
                }
            });
        }

        public final void execute(AsyncResult __awaiter) {
            AsyncInvoker.endInvoke(this, __awaiter);
        }
    }

    /**
     * Produces an AlphabeticalIndex2 through an async call. The invoked call stores get()'s result
     * with pushResult, and execute reads it back with peekResult after endInvoke, so execute needs
     * the AsyncResult that schedule returned.
     */
    public static abstract class AlphabeticalIndexSupplier extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract AlphabeticalIndex2 get();

        public final AsyncResult schedule(StreamContext __ctx, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __ctx, __state) {
                @Override
                public void invoke() {
                    AlphabeticalIndexSupplier.this.pushResult(AlphabeticalIndexSupplier.this.get());
                }
            });
        }

        public final AlphabeticalIndex2 execute(AsyncResult __awaiter) {
            AsyncInvoker.endInvoke(this, __awaiter);
            return (AlphabeticalIndex2)peekResult();
        }
    }
}
