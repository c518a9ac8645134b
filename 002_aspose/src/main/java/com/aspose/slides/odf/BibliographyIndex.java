/*
 * Reads and writes an XML element that holds a bibliography index: style name, name, a three-state
 * protected flag and a protection key as attributes, plus one bibliography-source child and one
 * index-body child. readElement takes the attributes through parseAttributes and then builds each
 * recognised child from the reader. writeElement writes the attributes and then both children in a
 * fixed order. reset marks the protected flag as unset, and finish gives both children new empty
 * objects. writeElement calls methods on both children, so they must have been set by reading or
 * by finish before it runs.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class BibliographyIndex extends ElementBase2 {
    private String styleName;
    private String name;
    /**
     * Holds three states in a byte: UNSET (-1) when the attribute is absent, 1 for true and 0 for
     * false. This lets writing tell a missing attribute apart from an explicit false.
     */
    private byte protectedFlag;
    private String protectionKey;
    private BibliographySource bibliographySource;
    private ContentContainer indexBody;

    public static final byte UNSET = -1;

    @Override
    protected void readElement(XmlReader reader) {
        // Saved before the attributes are visited so the loop can match this element's own end
        // tag.
        String outerName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children, so nothing more is read.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean parseError = false;
        // After reader.skip() the reader already stands on the following node. parseError keeps
        // read() from stepping over that node on the next pass.
        while ((parseError && !reader.isEof()) || reader.read()) {
            parseError = false;
            // 15: end of this element, 1: start of a child element
            int token = reader.getNodeType();
            if (token == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), outerName)) {
                break;
            }
            else if (token == XmlNodeType.Element) {
                // Indices 0 and 1 are the two child names, and anything else is skipped with its
                // subtree. A repeated child of the same name replaces the earlier one, because the
                // field is reassigned.
                int id = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
                switch (id) {
                    case 0:
                        bibliographySource = new BibliographySource(reader);
                        break;
                    case 1:
                        indexBody = new ContentContainer(reader);
                        break;
                    default:
                        reader.skip();
                        parseError = true;
                }
            }
        }
    }

    /**
     * Indices 0 and 1 are child element names, looked up by local name. Indices 2 to 5 are
     * prefixed attribute names, looked up in parseAttributes.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("bibliography-source", "index-body", "text:style-name", "text:name", "text:protected", "text:protection-key");

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            int id = ATTRIBUTE_NAMES.indexOf(getAttributeName(reader));
            switch (id) {
                case 2:
                    styleName = reader.getValue();
                    break;
                case 3:
                    name = reader.getValue();
                    break;
                case 4:
                    // For example, "true" stores 1 and "false" stores 0. An absent attribute
                    // leaves the UNSET value that reset assigned.
                    boolean value2 = XmlValueConverter.toBoolean(reader.getValue());
                    protectedFlag = value2 ? (byte)1 : (byte)0;
                    break;
                case 5:
                    protectionKey = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so readElement can test
        // isEmptyElement and read the children.
        reader.moveToElement();
    }

    public BibliographyIndex(XmlReader reader) {
        super(reader);
    }

    public BibliographyIndex() {
    }

    @Override
    protected void reset() {
        protectedFlag = UNSET;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        // Replaces both children with new empty instances, overwriting any children already
        // assigned.
        bibliographySource = new BibliographySource();
        indexBody = new ContentContainer();
    }

    @Override
    public void writeElement(String writeNs, XmlWriter writer, String localName) {
        writer.writeStartElement(writeNs, localName, null);
        if (styleName != null) {
            writer.writeAttributeString("text:style-name", styleName);
        }
        // Unlike the other attributes, text:name is written without a null check.
        writer.writeAttributeString("text:name", name);
        // Only a stored 1 is written as "true". UNSET omits the attribute, and 0 or any other
        // stored value writes "false".
        if (protectedFlag != UNSET) {
            writer.writeAttributeString("text:protected", protectedFlag == 1 ? "true" : "false");
        }
        if (protectionKey != null) {
            writer.writeAttributeString("text:protection-key", protectionKey);
        }
        // The children follow the attributes, source before body, each under the "text" prefix.
        bibliographySource.writeElement("text", writer, "bibliography-source");
        indexBody.writeElement("text", writer, "index-body");
        writer.writeEndElement();
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte getProtected() {
        return protectedFlag;
    }

    /**
     * Takes the raw byte, so callers pass UNSET, 0 or 1 in the form writeElement expects.
     */
    public void setProtected(byte protectedFlag) {
        this.protectedFlag = protectedFlag;
    }

    public String getProtectionKey() {
        return protectionKey;
    }

    public void setProtectionKey(String protectionKey) {
        this.protectionKey = protectionKey;
    }

    public BibliographySource getBibliographySource() {
        return bibliographySource;
    }

    public ContentContainer getIndexBody() {
        return indexBody;
    }

    /**
     * createTask wraps apply(obj) in an AsyncCall started by AsyncInvoker.beginInvoke. execute
     * must receive that AsyncResult to complete the call.
     */
    public static abstract class VoidAction extends MulticastDelegate {
        public abstract void apply(BibliographyIndex obj);

        public final AsyncResult createTask(BibliographyIndex obj, StreamContext itemIndex, Object baseItem) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, itemIndex, baseItem){
                @Override
                public void invoke() {
                    apply(obj);
                }
            });
        }

        public final void execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same shape as VoidAction: start with createTask, then finish with execute on its result.
     */
    public static abstract class VoidStep extends MulticastDelegate {
        public abstract void apply(BibliographyIndex obj);

        public final AsyncResult createTask(BibliographyIndex obj, StreamContext itemIndex, Object baseItem) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, itemIndex, baseItem){
                @Override
                public void invoke() {
                    apply(obj);
                }
            });
        }

        public final void execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * The call stores the result of compute() with pushResult. execute ends the call before
     * peekResult reads that value and casts it back.
     */
    public static abstract class ValueStep extends MulticastDelegate {
        public abstract BibliographyIndex compute();

        public final AsyncResult createTask(StreamContext itemIndex, Object baseItem) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, itemIndex, baseItem){
                @Override
                public void invoke() {
                    ValueStep.this.pushResult(compute());
                }
            });
        }

        public final BibliographyIndex execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (BibliographyIndex)peekResult();
        }
    }
}
