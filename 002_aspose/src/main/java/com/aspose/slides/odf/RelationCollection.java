/*
 * Reads and writes an XML element that holds a list of ProxyElement children and an optional
 * "v:ext" version attribute. readElement parses the attributes, then builds a ProxyElement from
 * each child named "r" and skips every other child. writeElement emits the version only when it is
 * non-zero, then writes each held relation back as "r". Apart from parsing, relations are added
 * only through the factory and adder callbacks created in initCallbacks. The nested Visitor,
 * Consumer and Producer delegates can run their method directly or through AsyncInvoker as a
 * begin/end pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.VersionAttr;

public class RelationCollection extends ElementBase2 {
    private int version;
    /**
     * Created only in reset; readElement, createRelation and addRelation all call addItem on it,
     * so reset must have run first.
     */
    private List<ProxyElement> relations;
    private ProxyElement.ProxyFactory relationFactory;
    private ProxyElement.ProxyVisitor relationAdder;
    public static final int RELATION_INDEX = 0;
    /**
     * Shared by the child and attribute lookups. Children are kept only at index 0 ("r") and
     * attributes only at index 1 ("v:ext"), so a child named "v:ext" is skipped like any unknown
     * one.
     */
    private static final StringSwitchMap RELATION_TAGS = new StringSwitchMap("r", "v:ext");

    @Override
    protected void readElement(XmlReader xmlReader) {
        boolean switchNested = false;
        String elementName = xmlReader.getName();
        // Attributes are read before the empty-element check, so a self-closing element still gets
        // its version.
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Walks the children up to the matching end element; switchNested marks an unrecognised child.
        while ((switchNested && !xmlReader.isEndElement() || xmlReader.readNext())
                && (xmlReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equalsIgnoreCase(xmlReader.getName(), elementName))) {
            switchNested = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                switch (RELATION_TAGS.indexOf(xmlReader.getName())) {
                    case 0: {
                        // ProxyElement reads the child from the current reader position; the flag
                        // stays false, so the loop then advances with readNext.
                        ProxyElement relation = new ProxyElement(xmlReader);
                        relations.addItem(relation);
                        continue;
                    }
                    default:
                        xmlReader.skip();
                        // The flag stops the next loop test from calling readNext, so the node the
                        // reader now stands on is examined first.
                        switchNested = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            switch (RELATION_TAGS.indexOf(getAttributeName(xmlReader))) {
                case 1:
                    version = VersionAttr.parse(xmlReader.getAttributeValue());
                    break;
                default:
            }
        }
        // Returns the reader from its last attribute to the element node, where readElement
        // continues.
        xmlReader.moveToElement();
    }

    public RelationCollection(XmlReader xmlReader) {
        super(xmlReader);
    }

    public RelationCollection() {
    }

    @Override
    protected void reset() {
        // Version 0 means unset; writeElement omits the attribute in that case.
        version = 0;
        relations = new List<ProxyElement>();
    }

    @Override
    protected void initCallbacks() {
        relationFactory = new ProxyElement.ProxyFactory() {
            @Override
            public ProxyElement create() {
                return createRelation();
            }
        };
        relationAdder = new ProxyElement.ProxyVisitor() {
            @Override
            public void apply(ProxyElement element) {
                addRelation(element);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter xmlWriter, String elementName) {
        xmlWriter.writeStartElement(namespace, elementName, null);
        // Example: after reset, a version of 0 and no relations produce only a start and an end
        // element with no attributes.
        if (version != 0) {
            xmlWriter.writeAttribute("v:ext", VersionAttr.format(version));
        }

        for (ProxyElement relation : relations) {
            // Every relation goes out under "o" and "r", independent of the elementName passed for
            // the collection.
            relation.writeElement("o", xmlWriter, "r");
        }

        xmlWriter.writeEndElement();
    }

    public ProxyElement.ProxyFactory getRelationFactory() {
        return relationFactory;
    }

    public ProxyElement.ProxyVisitor getRelationAdder() {
        return relationAdder;
    }

    /**
     * Builds a default ProxyElement, lists it at once and returns it, so the factory's caller
     * configures an object that is already part of the collection.
     */
    private ProxyElement createRelation() {
        ProxyElement relation = new ProxyElement();
        relations.addItem(relation);
        return relation;
    }

    /**
     * Used by the adder callback; it appends the given element with no null or duplicate check in
     * this method.
     */
    private void addRelation(ProxyElement relation) {
        relations.addItem(relation);
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int value) {
        version = value;
    }

    public ProxyElement[] getRelations() {
        return relations.toArray(new ProxyElement[0]);
    }

    /**
     * beginVisit starts visit through AsyncInvoker in an AsyncCall that holds the caller's context
     * and state; endVisit hands the result handle to endInvoke.
     */
    public abstract static class Visitor extends MulticastDelegate {
        public abstract void visit(RelationCollection element);

        public final AsyncResult beginVisit(RelationCollection element, StreamContext callerContext, Object callerState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callerContext, callerState) {
                @Override
                public void invoke() {
                    Visitor.this.visit(element);
                }
            });
        }

        public final void endVisit(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class Consumer extends MulticastDelegate {
        public abstract void accept(RelationCollection element);

        public final AsyncResult beginAccept(RelationCollection element, StreamContext callerContext, Object callerState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callerContext, callerState) {
                @Override
                public void invoke() {
                    Consumer.this.accept(element);
                }
            });
        }

        public final void endAccept(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * beginProduce keeps the produced collection with pushResult; endProduce reads it with
     * peekResult only after endInvoke returns for the handle.
     */
    public abstract static class Producer extends MulticastDelegate {
        public abstract RelationCollection produce();

        public final AsyncResult beginProduce(StreamContext callerContext, Object callerState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callerContext, callerState) {
                @Override
                public void invoke() {
                    Producer.this.pushResult(Producer.this.produce());
                }
            });
        }

        public final RelationCollection endProduce(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (RelationCollection) peekResult();
        }
    }
}
