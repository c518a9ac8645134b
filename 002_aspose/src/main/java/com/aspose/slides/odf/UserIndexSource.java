/*
 * Reads and writes a user index element with four attributes: a style name, a name, a three-state
 * protection flag and a protection key. It also holds two children, an index source and an index
 * body, each parsed by its own class. readElement reads the attributes first, then passes the
 * "user-index-source" and "index-body" children to the IndexSource and ContentContainer
 * constructors and skips anything else. writeElement writes the attributes, then the source and
 * the body under the "text" prefix, always in that order whatever order they were read in.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringIndexer;

public class UserIndexSource extends ElementBase2 {
    private String styleName;
    private String name;
    /**
     * Three states: PROTECTION_UNSET means no attribute, 1 means true and 0 means false.
     */
    private byte protectedFlag;
    private String protectionKey;
    private IndexSource source;
    private ContentContainer body;

    /**
     * 0xFF cast to byte is -1, which neither parse outcome (0 or 1) can produce.
     */
    public static final byte PROTECTION_UNSET = (byte) 0xFF;

    /**
     * Indexes 0 and 1 are child element names, and 2 to 5 are attribute names.
     */
    private static final StringIndexer attributeNames = new StringIndexer(
            "user-index-source",
            "index-body",
            "text:style-name",
            "text:name",
            "text:protected",
            "text:protection-key"
    );

    @Override
    protected void readElement(XmlReader reader) {
        String elName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        boolean skip = false;
        // When skip is set, reader.skip() has already moved to the next node, so that node is
        // examined without another readNext.
        while ((skip && !reader.isEof()) || reader.readNext()) {
            if (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getLocalName(), elName)) {
                skip = false;
                if (reader.getNodeType() == XmlNodeType.Element) {
                    int attributeName = attributeNames.indexOf(reader.getLocalName());
                    switch (attributeName) {
                        case 0: {
                            // If the same child appears twice, the later one replaces the earlier.
                            source = new IndexSource(reader);
                            break;
                        }
                        case 1: {
                            body = new ContentContainer(reader);
                            break;
                        }
                        default: {
                            reader.skip();
                            skip = true;
                            break;
                        }
                    }
                }
            } else {
                break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            if (!"xmlns".equals(reader.getAttributeName())) {
                int attributeName = attributeNames.indexOf(getAttributeName(reader));
                switch (attributeName) {
                    case 2:
                        styleName = reader.getValue();
                        break;
                    case 3:
                        name = reader.getValue();
                        break;
                    case 4:
                        // Only 1 or 0 is stored here, so a text:protected attribute that was read
                        // always replaces the unset marker.
                        protectedFlag = (byte) ((XmlValues.parseBoolean(reader.getValue())) ? 1 : 0);
                        break;
                    case 5:
                        protectionKey = reader.getValue();
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    public UserIndexSource(XmlReader reader) {
        super(reader);
    }

    public UserIndexSource() {
    }

    @Override
    protected void reset() {
        // Starting at the unset marker makes writeElement leave out text:protected unless it was
        // read or set.
        protectedFlag = PROTECTION_UNSET;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        source = new IndexSource();
        body = new ContentContainer();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        if (styleName != null) {
            writer.writeAttribute("text:style-name", styleName);
        }

        writer.writeAttribute("text:name", name);
        // Any value other than the marker and 1 is written as "false"; for example,
        // setProtectedFlag((byte) 2) gives text:protected="false".
        if (protectedFlag != PROTECTION_UNSET) {
            writer.writeAttribute("text:protected", ((protectedFlag == 1) ? "true" : "false"));
        }

        if (protectionKey != null) {
            writer.writeAttribute("text:protection-key", protectionKey);
        }

        // source and body are dereferenced without null checks, so both must be assigned before
        // writing. They come after all attributes, because an XML writer takes attributes only
        // before child content.
        source.writeElement("text", writer, "user-index-source");
        body.writeElement("text", writer, "index-body");
        writer.writeEndElement();
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String value) {
        styleName = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public byte getProtectedFlag() {
        return protectedFlag;
    }

    public void setProtectedFlag(byte value) {
        protectedFlag = value;
    }

    public String getProtectionKey() {
        return protectionKey;
    }

    public void setProtectionKey(String value) {
        protectionKey = value;
    }

    /**
     * There are no setters for source and body, so callers change them through the objects these
     * getters return.
     */
    public IndexSource getSource() {
        return source;
    }

    public ContentContainer getBody() {
        return body;
    }

    /**
     * schedule wraps apply for the given instance in an AsyncCall started through
     * AsyncInvoker.beginInvoke, and await completes it with endInvoke.
     */
    abstract public static class UserIndexSourceVoidAction extends MulticastDelegate {
        public abstract void apply(UserIndexSource instance);

        public final AsyncResult schedule(final UserIndexSource instance, StreamContext ctx, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, asyncState) {
                @Override
                public void invoke() {
                    UserIndexSourceVoidAction.this.apply(instance);
                }
            });
        }

        public final void await(AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
        }
    }

    abstract public static class UserIndexSourceVoidCallback extends MulticastDelegate {
        public abstract void apply(UserIndexSource instance);

        public final AsyncResult schedule(final UserIndexSource instance, StreamContext ctx, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, asyncState) {
                @Override
                public void invoke() {
                    UserIndexSourceVoidCallback.this.apply(instance);
                }
            });
        }

        public final void await(AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
        }
    }

    /**
     * compute's result is stored with pushResult inside the call, and await returns it through
     * peekResult cast to UserIndexSource.
     */
    abstract public static class UserIndexSourceResultAction extends MulticastDelegate {
        public abstract UserIndexSource compute();

        public final AsyncResult schedule(StreamContext ctx, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, asyncState) {
                @Override
                public void invoke() {
                    UserIndexSourceResultAction.this.pushResult(UserIndexSourceResultAction.this.compute());
                }
            });
        }

        public final UserIndexSource await(AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
            return ((UserIndexSource) peekResult());
        }
    }
}
