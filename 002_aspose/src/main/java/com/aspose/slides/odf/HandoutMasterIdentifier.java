/*
 * Parses and writes an element that holds at most one handoutMasterId child, kept as a
 * RelationshipRef. readElement builds that child from the reader and skips any other child
 * element. writeElement emits the child only when one is set. initCallbacks creates a getter
 * delegate and a setter delegate, and getChildGetter and getChildSetter return them. The getter
 * creates a child and refuses a second one. The setter replaces the child with no checks. The
 * nested delegate classes run get or accept through AsyncInvoker as begin and finish pairs.
 */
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
 * OOXML element holding a single &lt;p:handoutMasterId> child.
 */
public class HandoutMasterIdentifier extends ElementBase2 {

    // region child elements
    private RelationshipRef handoutMasterRef;
    // endregion

    // region child getters/setters
    private RelationshipRef.Supplier childGetter;
    private RelationshipRef.Consumer childSetter;
    // endregion

    // region tags names
    private static final StringSwitchMap elementNames = new StringSwitchMap("handoutMasterId");
    // endregion

    // region deserialization
    /**
     * Initializes a new instance of the HandoutMasterIdentifier class while parsing.
     * @param reader XML-reader for parsing.
     */
    public HandoutMasterIdentifier(XmlReader reader) {
        super(reader);
    }

    @Override
    protected void readElement(XmlReader reader) {
        // The name is saved so the loop stops only at this element's own end tag and not at the
        // end tag of some child.
        String localName = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no end tag, so reading on would consume nodes that belong to the
        // parent.
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes up to the closing tag of this element; unknown children are skipped.
        boolean anyTag = false;
        while (((anyTag && !reader.skip()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), localName))) {
            // The flag is cleared on each pass, so only an element just found to be unknown is
            // skipped on the next pass.
            anyTag = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // The child is built from the current reader position. A second
                        // handoutMasterId replaces the first here, whereas addHandoutMasterRef
                        // would throw.
                        this.handoutMasterRef = new RelationshipRef(reader);
                        break;
                    default:
                        // Marks the element as unknown so the next loop test calls skip and passes
                        // over its whole subtree.
                        anyTag = true;
                        break;
                }
            }
        }
    }

    /**
     * This element reads no attributes, so the reader's position is left unchanged.
     */
    private void readAttributes(XmlReader reader) {

    }
    // endregion

    // region constructors & initializers
    /**
     * Initializes a new instance of the HandoutMasterIdentifier class.
     */
    public HandoutMasterIdentifier() {
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void initCallbacks() {
        // Creation goes through addHandoutMasterRef, so a second call to the getter throws rather
        // than replacing the child.
        childGetter = new RelationshipRef.Supplier() {
            @Override
            public RelationshipRef get() {
                return addHandoutMasterRef();
            }
        };
        childSetter = new RelationshipRef.Consumer() {
            @Override
            public void accept(RelationshipRef elem) {
                setHandoutMasterRef(elem);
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

        // With no child set, the element is written with no content.
        if (handoutMasterRef != null) {
            // The child always uses the "p" prefix and the name handoutMasterId, whatever
            // defaultPrefix the caller passes.
            handoutMasterRef.writeElement("p", writer, "handoutMasterId");
        }

        writer.writeEndElement();
    }
    // endregion

    // region properties
    /**
     * Gets the child element getter.
     * @return A child getter delegate.
     */
    public RelationshipRef.Supplier getChildGetter() {
        // This returns null until initCallbacks has run, because that method is the only place the
        // field is assigned.
        return this.childGetter;
    }

    /**
     * Gets the child element setter.
     * @return A child setter delegate.
     */
    public RelationshipRef.Consumer getChildSetter() {
        return this.childSetter;
    }

    private RelationshipRef addHandoutMasterRef() {
        // This check keeps the rule of a single child for programmatic creation.
        if (this.handoutMasterRef != null) {
            throw new SystemException("Only one <handoutMasterId> element can be added.");
        }

        this.handoutMasterRef = new RelationshipRef();
        return this.handoutMasterRef;
    }

    private void setHandoutMasterRef(RelationshipRef value) {
        // A null value clears the child, and writeElement then omits it.
        this.handoutMasterRef = value;
    }

    public RelationshipRef getHandoutMasterRef() {
        return this.handoutMasterRef;
    }

    // endregion

    // region abstract delegates
    /**
     * A delegate with HandoutMasterIdentifier instance factory.
     */
    abstract public static class Supplier extends MulticastDelegate {
        public abstract HandoutMasterIdentifier get();

        public final AsyncResult begin(StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // The created instance is stored with pushResult, and finish reads it back
                    // with peekResult.
                    Supplier.this.pushResult(Supplier.this.get());
                }
            });
        }

        public final HandoutMasterIdentifier finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // finish should be given the AsyncResult returned by begin on this delegate, since the
            // value comes from the result pushed during that call.
            return (HandoutMasterIdentifier)peekResult();
        }
    }

    /**
     * A delegate with HandoutMasterIdentifier child element setter.
     */
    abstract public static class Consumer extends MulticastDelegate {
        public abstract void accept(HandoutMasterIdentifier value);

        public final AsyncResult begin(final HandoutMasterIdentifier value, StreamContext context, final Object state) {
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
     * A delegate that accepts a HandoutMasterIdentifier instance.
     */
    abstract public static class Callback extends MulticastDelegate {
        public abstract void accept(HandoutMasterIdentifier value);

        public final AsyncResult begin(final HandoutMasterIdentifier value, StreamContext context, final Object state) {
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
