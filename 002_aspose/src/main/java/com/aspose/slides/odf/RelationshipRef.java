package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

/**
 * OOXML element with a relationship reference and an optional &lt;p:extLst> child.
 * Attributes:
 *   r:id - Relationship ID
 */
public class RelationshipRef extends ElementBase2 {

    // region child elements
    private ExtensionList3 extensionList;
    // endregion

    // region child getters/setters
    private ExtensionBase.ExtensionFactory childGetter;
    private ExtensionBase.ExtensionSetter childSetter;
    // endregion

    // region attribute names & defaults
    private String relId;
    /**
     * One map serves both lookups. Index 0 (extLst) is matched against child element names in
     * parse, and index 1 (r:id) against qualified attribute names in readAttributes. Reordering
     * the entries changes both switches.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap("extLst", "r:id");
    // endregion

    // region deserialization
    /**
     * Initializes a new instance of the RelationshipRef class while parsing.
     * @param reader XML-reader for parsing.
     */
    public RelationshipRef(XmlReader reader) {
        super(reader);
    }

    @Override
    protected void readElement(XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no end tag to stop the loop, so continuing would read into
        // the following siblings.
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes up to the closing tag of this element; unknown children are skipped.
        boolean anyTag = false;
        // An unrecognized element sets anyTag, so the next pass skips its subtree instead of
        // reading into it. The loop stops at a type-15 node named like this element.
        while (((anyTag && !reader.skip()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), localName))) {
            anyTag = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Only index 0 is handled as a child. A repeated extLst replaces the earlier one.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        this.extensionList = new ExtensionList3(reader);
                        break;
                    default:
                        anyTag = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations appear among the attributes but hold no data for this
            // element.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Attributes are matched by qualified name, so the r:id entry only matches when
            // getQualifiedName reports the r prefix.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 1:
                    this.relId = reader.getValue();
                    break;
            }
        }

        // Returns the reader to the element node. parse calls isEmptyElement next, which has to be
        // asked of the element rather than its last attribute.
        reader.moveToElement();
    }
    // endregion

    // region constructors & initializers
    /**
     * Initializes a new instance of the RelationshipRef class.
     */
    public RelationshipRef() {
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void initCallbacks() {
        this.childGetter = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return addExtensionList();
            }
        };
        this.childSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase elem) {
                setExtensionList(elem);
            }
        };
    }

    @Override
    protected void finish() {

    }
    // endregion

    // region lifecycle
    @Override
    public void writeElement(String defaultPrefix, XmlWriter writer, String elemName) {
        writer.writeStartElement(defaultPrefix, elemName, null);
        // r:id is written unconditionally, with no default check, unlike the optional attributes
        // of the other elements here.
        writer.writeAttributeString("r:id", this.relId);

        if (this.extensionList != null) {
            this.extensionList.writeElement("p", writer, "extLst");
        }

        writer.writeEndElement();
    }
    // endregion

    // region properties
    // attributes
    /**
     * Relationship Id
     * @return Relationship Id
     */
    public String getRelId() {
        return this.relId;
    }

    /**
     * Relationship Id
     * @param value Relationship Id
     */
    public void setRelId(String value) {
        this.relId = value;
    }

    // children
    /**
     * Gets the child element getter.
     * @return A child getter delegate.
     */
    public ExtensionBase.ExtensionFactory getChildGetter() {
        return this.childGetter;
    }

    /**
     * Gets the child element setter.
     * @return A child setter delegate.
     */
    public ExtensionBase.ExtensionSetter getChildSetter() {
        return this.childSetter;
    }

    /**
     * Creates the single allowed extLst child. Throws SystemException if one is already present,
     * whether parsed or added earlier.
     */
    private ExtensionBase addExtensionList() {
        if (this.extensionList != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }

        this.extensionList = new ExtensionList3();
        return this.extensionList;
    }

    private void setExtensionList(ExtensionBase value) {
        // The cast rejects any ExtensionBase other than ExtensionList3 with a ClassCastException.
        // A null value passes the cast and removes the child.
        this.extensionList = (ExtensionList3)value;
    }

    public ExtensionBase getExtensionList() {
        return this.extensionList;
    }

    // endregion

    // region abstract delegates
    /**
     * A delegate with RelationshipRef instance factory.
     */
    abstract public static class Supplier extends MulticastDelegate {
        public abstract RelationshipRef get();

        public final AsyncResult begin(StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Supplier.this.pushResult(Supplier.this.get());
                }
            });
        }

        public final RelationshipRef finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (RelationshipRef)peekResult();
        }
    }

    /**
     * A delegate with RelationshipRef child element setter.
     */
    abstract public static class Consumer extends MulticastDelegate {
        public abstract void accept(RelationshipRef value);

        public final AsyncResult begin(final RelationshipRef value, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Consumer.this.accept(value);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * A delegate that accepts a RelationshipRef instance.
     */
    abstract public static class Callback extends MulticastDelegate {
        public abstract void accept(RelationshipRef value);

        public final AsyncResult begin(final RelationshipRef value, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Callback.this.accept(value);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    // endregion
}
