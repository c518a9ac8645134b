/*
 * Represents a shape element with an optional useBgFill attribute and the children nvSpPr, spPr,
 * style, txBody and extLst. readElement reads the attribute, then builds each known child from the
 * reader and skips the rest. writeElement writes the attribute only when it differs from the
 * default, always writes nvSpPr and spPr, and writes style, txBody and extLst only when they are
 * set. initCallbacks binds six delegates to this instance, so outside code can create or assign
 * the three optional children. The create callbacks refuse a second instance, and finish supplies
 * default nvSpPr and spPr objects.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class ShapeElement4 extends ParsingElement {
    /**
     * reset sets it to useDefaultFlag, and only a differing value is serialized.
     */
    private boolean useBgFill;
    private NonVisualShapeProps2 nvProps;
    private ShapeProperties2 shapeProps;
    private StyleReferences style;
    private TextBody txBody;
    private ExtensionList3 extLst;

    /**
     * The six callback fields stay null until initCallbacks runs; the getters below return them
     * unchanged.
     */
    private StyleReferences.StyleValueCallback styleFactory;
    private StyleReferences.StyleApplyCallback styleSetter;
    private TextBody.BuilderAction txBodyFactory;
    private TextBody.ParseAction txBodySetter;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    public static abstract class ShapeAction extends MulticastDelegate {
        public abstract void apply(ShapeElement4 target);

        public final AsyncResult applyAsync(final ShapeElement4 target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ShapeAction.this.apply(target);
                }
            });
        }

        public final void finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Default for useBgFill. Because it is false, writeElement emits the attribute only when
     * useBgFill is true.
     */
    public final static boolean useDefaultFlag = false;

    /**
     * Child element names at indexes 0 to 4 and the attribute name at index 5 share one table.
     * readElement has no case 5, so a child element named useBgFill is skipped, and
     * parseAttributes acts only on index 5.
     */
    private static final StringSwitchMap childNames =
            new StringSwitchMap("nvSpPr", "spPr", "style", "txBody", "extLst", "useBgFill");

    @Override
    protected void readElement(XmlReader reader) {
        String endTag = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element start, 15 an element end
        boolean isStartTag = false, isEmpty = !reader.isEof(), isTextNode = reader.read(),
                isEndTag = (reader.getNodeType() == XmlNodeType.EndElement),
                nameCheck = StringHelper.areEqual(reader.getLocalName(), endTag);

        // Runs while the last read succeeded, or while the previous pass skipped a child and the
        // reader is not at EOF. It ends on the end tag that matches the shape's own local name.
        while (((isStartTag && isEmpty) || isTextNode) && ((isEndTag && nameCheck) == false)) {
            isStartTag = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each known child is built from the reader positioned on its start tag; a
                        // repeated child name replaces the earlier object.
                        nvProps = new NonVisualShapeProps2(reader);
                        break;

                    case 1:
                        shapeProps = new ShapeProperties2(reader);
                        break;

                    case 2:
                        style = new StyleReferences(reader);
                        break;

                    case 3:
                        txBody = new TextBody(reader);
                        break;

                    case 4:
                        extLst = new ExtensionList3(reader);
                        break;

                    default:
                        // After skip the reader is already past the unknown subtree, so isStartTag
                        // makes the next pass examine that node instead of reading past it.
                        reader.skip();
                        isStartTag = true;
                        break;
                }
            }

            isEmpty = !reader.isEof();
            // read() is evaluated only when no skip happened in this pass, because of the &&
            // short-circuit.
            isTextNode = !isStartTag && reader.read();
            isEndTag = (reader.getNodeType() == XmlNodeType.EndElement);
            nameCheck = StringHelper.areEqual(reader.getLocalName(), endTag);
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are ignored.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (childNames.indexOf(getAttributeName(reader))) {
                case 5:
                    // XmlValueConverter.toBoolean converts the string; every other attribute falls
                    // through the switch with no effect.
                    useBgFill = com.aspose.slides.ms.convert.formula.XmlValueConverter.toBoolean(reader.getValue());
                    break;
            }
        }
        // Returns the reader to the element node, so the isEmptyElement check in readElement
        // applies to the shape element itself.
        reader.moveToElement();
    }

    public ShapeElement4(XmlReader reader) {
        super(reader);
    }

    public ShapeElement4() {
    }

    @Override
    protected void reset() {
        useBgFill = useDefaultFlag;
    }

    @Override
    protected void initCallbacks() {
        // The factories create and store an optional child, while the setters assign a value
        // directly and replace any existing one without the one-instance check.
        this.styleFactory = new StyleReferences.StyleValueCallback() {
            @Override
            public StyleReferences compute() {
                return ShapeElement4.this.createStyle();
            }
        };

        this.styleSetter = new StyleReferences.StyleApplyCallback() {
            @Override
            public void apply(StyleReferences value) {
                ShapeElement4.this.setStyle(value);
            }
        };

        this.txBodyFactory = new TextBody.BuilderAction() {
            @Override
            public TextBody create() {
                return ShapeElement4.this.createTxBody();
            }
        };

        this.txBodySetter = new TextBody.ParseAction() {
            @Override
            public void apply(TextBody value) {
                ShapeElement4.this.setTxBody(value);
            }
        };

        this.extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return ShapeElement4.this.createExtLst();
            }
        };

        this.extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase value) {
                ShapeElement4.this.setExtLst(value);
            }
        };

    }

    @Override
    protected void finish() {
        // Sets nvProps and shapeProps to new defaults, replacing any parsed values, because
        // writeElement calls both without null checks. style, txBody and extLst are left as they
        // are.
        nvProps = new NonVisualShapeProps2();
        shapeProps = new ShapeProperties2();
    }

    @Override
    public void writeElement(String pfx, XmlWriter writer, String elementName) {
        writer.writeStartElement(pfx, elementName, null);
        if (useBgFill != useDefaultFlag)
            writer.writeAttributeString("useBgFill", useBgFill ? "1" : "0");

        nvProps.writeElement("p", writer, "nvSpPr");
        // spPr is written through writeTo and the other children through writeElement, all with
        // prefix "p".
        shapeProps.writeTo("p", writer, "spPr");
        if (style != null)
            style.writeElement("p", writer, "style");

        if (txBody != null)
            txBody.writeElement("p", writer, "txBody");

        if (extLst != null)
            extLst.writeElement("p", writer, "extLst");

        writer.writeEndElement();
    }

    @Override
    public StyleReferences.StyleValueCallback getStyleFactory() {
        return this.styleFactory;
    }

    @Override
    public StyleReferences.StyleApplyCallback getStyleSetter() {
        return this.styleSetter;
    }

    private StyleReferences createStyle() {
        // Allows one style per shape. A second create call throws SystemException, whether the
        // first value came from parsing, setStyle or an earlier create.
        if (style != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <style> element can be added.");

        // The new object is stored before it is returned, so the caller fills in the same instance
        // that writeElement later writes.
        style = new StyleReferences();
        return style;
    }

    private void setStyle(StyleReferences value) {
        // Assigns directly and bypasses the single-instance check; null clears the style, so
        // writeElement leaves it out.
        style = value;
    }

    @Override
    public TextBody.BuilderAction getTxBodyFactory() {
        return this.txBodyFactory;
    }

    @Override
    public TextBody.ParseAction getTxBodySetter() {
        return this.txBodySetter;
    }

    private TextBody createTxBody() {
        // Same one-instance rule as createStyle, applied to txBody.
        if (txBody != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <txBody> element can be added.");

        txBody = new TextBody();
        return txBody;
    }

    private void setTxBody(TextBody value) {
        txBody = value;
    }

    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return this.extLstFactory;
    }

    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    private ExtensionBase createExtLst() {
        // Same one-instance rule, applied to extLst; the created object is an ExtensionList3.
        if (extLst != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");

        extLst = new ExtensionList3();
        return extLst;
    }

    private void setExtLst(ExtensionBase value) {
        // The value must be an ExtensionList3 or null; any other ExtensionBase subtype makes the
        // cast throw ClassCastException.
        extLst = (ExtensionList3) value;
    }

    public boolean isUseBgFill() {
        return useBgFill;
    }

    public void setUseBgFill(boolean value) {
        useBgFill = value;
    }

    @Override
    public NonVisualElement getNonVisualProperties() {
        // Returned as the NonVisualElement base type; it stays null until parsing or finish sets
        // it.
        return nvProps;
    }

    @Override
    public ShapeProperties2 getShapeProps() {
        return shapeProps;
    }

    @Override
    public StyleReferences getStyle() {
        return style;
    }

    @Override
    public TextBody getTxBody() {
        return txBody;
    }

    public ExtensionBase getExtLst() {
        return extLst;
    }
}
