/*
 * Reads and writes a target element made of a spid attribute and one of five child choices: bg,
 * subSp, oleChartEl, txEl or graphicEl. The choice is kept in one StyleAttribute that pairs the
 * child's element name with its parsed object. writeElement looks that name up again to pick the
 * cast and writes the child under the same name. Code that builds a target from scratch uses the
 * shapeFactory callback, which calls createShape and refuses a second choice. Reading from XML and
 * setShape replace the choice without that check.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class TargetShape extends ElementBase2 {
    /**
     * Indexes 0 to 4 are the child choices and index 5 is the spid attribute. readElement,
     * writeElement and createShape switch on 0 to 4, and readAttributes only on 5.
     */
    private static final StringSwitchMap attrNames;
    private String shapeId;
    /**
     * Null until a child is read, createShape runs or setShape is called. The name stored in it
     * decides how writeElement casts the value.
     */
    private StyleAttribute shape;
    private StyleAttribute.StyleAttributeSource shapeFactory;

    @Override
    protected void readElement(XmlReader xmlReader) {
        String wrapperName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Marks an unrecognised child. The next loop pass calls skip, and calls read only when
        // skip returns true.
        boolean unknown = false;
        // Reads child elements up to the end tag of this element.
        while (((unknown && !xmlReader.skip()) || xmlReader.read()) &&
                !(xmlReader.getNodeType() == XmlNodeType.EndElement &&
                        StringHelper.areEqual(xmlReader.getLocalName(), wrapperName))) {
            unknown = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                switch (attrNames.indexOf(xmlReader.getLocalName())) {
                    // Each recognised child replaces shape, so if several appear, the last one
                    // read is kept.
                    case 0:
                        shape = StyleAttribute
                                .ofElement("bg", new EmptyElement(xmlReader));
                        break;
                    case 1:
                        shape = StyleAttribute
                                .ofElement("subSp", new ShapeId(xmlReader));
                        break;
                    case 2:
                        shape = StyleAttribute
                                .ofElement("oleChartEl", new OleChartElement(xmlReader));
                        break;
                    case 3:
                        shape = StyleAttribute
                                .ofElement("txEl", new RangeTarget(xmlReader));
                        break;
                    case 4:
                        shape = StyleAttribute
                                .ofElement("graphicEl", new GraphicElement(xmlReader));
                        break;
                    // This branch also covers spid: a child element named spid is skipped like any
                    // unknown one.
                    default:
                        unknown = true;
                        break;
                }
            }
        }

    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            switch (attrNames.indexOf(getAttributeName(xmlReader))) {
                // spid is the only attribute read, and its text is stored unparsed.
                case 5:
                    shapeId = xmlReader.getValue();
                    break;
            }
        }
        // Returns the reader to the element so the child loop in readElement starts from it.
        xmlReader.moveToElement();
    }

    public TargetShape(XmlReader reader) {
        super(reader);
    }

    public TargetShape() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Exposes createShape through the StyleAttributeSource interface, so callers can add the
        // choice by element name.
        shapeFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String localName) {
                return TargetShape.this.createShape(localName);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String wrapperName) {
        xmlWriter.writeStartElement(prefix, wrapperName, null);
        // spid is written before any child, and without a null check.
        xmlWriter.writeAttributeString("spid", shapeId);
        // With no choice set, the element is written with spid and no child.
        if (shape != null) {
            // The stored name selects both the cast and the output name. For example, a shape
            // built for txEl has index 3, is cast to RangeTarget and is written as p:txEl. A name
            // outside the five choices, which only setShape can store, writes no child.
            switch (attrNames.indexOf(shape.getName())) {
                case 0:
                    ((EmptyElement) shape.readValue())
                            .writeElement("p", xmlWriter, shape.getName());
                    break;
                case 1:
                    ((ShapeId) shape.readValue())
                            .writeElement("p", xmlWriter, shape.getName());
                    break;
                case 2:
                    ((OleChartElement) shape.readValue())
                            .writeElement("p", xmlWriter, shape.getName());
                    break;
                case 3:
                    ((RangeTarget) shape.readValue())
                            .writeElement("p", xmlWriter, shape.getName());
                    break;
                case 4:
                    ((GraphicElement) shape.readValue())
                            .writeElement("p", xmlWriter, shape.getName());
                    break;
            }
        }
        xmlWriter.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getShapeFactory() {
        return shapeFactory;
    }

    /**
     * Builds an empty object for the named choice, stores it in shape and returns that same
     * StyleAttribute. It throws SystemException if a choice already exists, including one read
     * from XML, and for any other name, including spid.
     */
    private StyleAttribute createShape(String elementName) {
        if (shape != null) {
            throw new SystemException("TargetShape already is initialized.");
        }
        switch (attrNames.indexOf(elementName)) {
            case 0:
                shape = StyleAttribute.ofElement("bg", new EmptyElement());
                break;
            case 1:
                shape = StyleAttribute.ofElement("subSp", new ShapeId());
                break;
            case 2:
                shape = StyleAttribute
                        .ofElement("oleChartEl", new OleChartElement());
                break;
            case 3:
                shape = StyleAttribute.ofElement("txEl", new RangeTarget());
                break;
            case 4:
                shape = StyleAttribute
                        .ofElement("graphicEl", new GraphicElement());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
        }
        return shape;
    }

    public String getShapeId() {
        return shapeId;
    }

    public void setShapeId(String shapeId) {
        this.shapeId = shapeId;
    }

    public StyleAttribute getShape() {
        return shape;
    }

    /**
     * Replaces the choice without the single-choice check that createShape applies.
     */
    public void setShape(StyleAttribute shape) {
        this.shape = shape;
    }

    static {
        attrNames = new StringSwitchMap("bg", "subSp", "oleChartEl", "txEl", "graphicEl", "spid");
    }

    public static abstract class ElementConsumer extends MulticastDelegate {
        public abstract void accept(TargetShape element);

        /**
         * Runs accept on element inside an AsyncCall started by AsyncInvoker. endInvoke finishes
         * it with the returned AsyncResult.
         */
        public final AsyncResult beginInvoke(final TargetShape element,
                                             StreamContext callback,
                                             Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementConsumer.this.accept(element);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class ElementVisitor extends MulticastDelegate {
        public abstract void accept(TargetShape element);

        public final AsyncResult beginInvoke(final TargetShape element,
                                             StreamContext callback,
                                             Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementVisitor.this.accept(element);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Supplier delegate. The produced TargetShape is stored with pushResult, and endInvoke returns
     * it by reading it back with peekResult and casting.
     */
    public static abstract class ElementSupplier extends MulticastDelegate {
        public abstract TargetShape produce();

        public final AsyncResult beginInvoke(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementSupplier.this.pushResult(ElementSupplier.this.produce());
                }
            });
        }

        public final TargetShape endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (TargetShape) peekResult();
        }
    }
}
