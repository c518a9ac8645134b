/*
 * Holds one chart data label in the "c" namespace: its index, delete flag, layout, text, number
 * format, shape and text properties, position, show flags, separator and extension list, each kept
 * in a nullable field. readElement fills these fields by looking up each child's local name in
 * childNames, and writeElement writes them back in that same fixed order, leaving out null ones.
 * initCallbacks builds factory and setter objects that forward to private create and set methods.
 * Each create method refuses to replace a child that is already present, while the setters and the
 * reader overwrite freely. The nested task classes wrap a single callback so it can be run through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class DataLabel extends ElementBase2
{
    /**
     * Callback that acts on a DataLabel: schedule wraps apply in an AsyncCall carrying the stream
     * context and caller state and hands it to AsyncInvoker.beginInvoke, and finish passes the
     * returned AsyncResult to endInvoke.
     */
    public abstract static class VoidTask extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(DataLabel context);
        public final AsyncResult schedule(DataLabel context, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                    @Override
                    public void invoke() {
                        // The anonymous call captures the context argument, so the label it acts
                        // on is fixed when the call is scheduled.
                        apply(context);
                    }
                });
        }
        public final void finish(AsyncResult returnValue) {
            AsyncInvoker.endInvoke(this, returnValue);
        }
    }

    /**
     * Callback that produces a new DataLabel; because invoke returns nothing, the scheduled call
     * keeps the created label on the delegate with pushResult.
     */
    public abstract static class FactoryTask extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract DataLabel create();

        public final AsyncResult schedule(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                    @Override
                    public void invoke() {
                        pushResult(create());
                    }
                });
        }

        public final DataLabel finish(AsyncResult returnValue) {
            AsyncInvoker.endInvoke(this, returnValue);
            // peekResult is read only after endInvoke returns, and the cast assumes the stored
            // value is the label pushed by create.
            return (DataLabel)peekResult();
        }
    }

    /**
     * Same scheduling shape as VoidTask, under a separate type.
     */
    public abstract static class SetterTask extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(DataLabel context);

        public final AsyncResult schedule(DataLabel context, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                    @Override
                    public void invoke() {
                        apply(context);
                    }
                });
        }

        public final void finish(AsyncResult returnValue) {
            AsyncInvoker.endInvoke(this, returnValue);
        }
    }

    /**
     * Set only by readElement and finish; writeElement dereferences it without a null check, so it
     * must be non-null before writing.
     */
    private LongValue idx;
    private ManualLayoutContainer layout;
    private TextElement text;
    private NumberFormat numberFormat;
    private ShapeProperties2 shapeProperties;
    private TextBody textProperties;
    private DataLabelPosition position;
    private BoolElement showLegendKey;
    private BoolElement showVal;
    private BoolElement showCatName;
    private BoolElement showSerName;
    private BoolElement showPercent;
    private BoolElement showBubbleSize;
    /**
     * Kept as a plain string, not an element object; readElement joins every text run inside
     * <separator> into it.
     */
    private String separator;
    /**
     * Wraps the <delete> BoolElement together with its element name; writeElement emits it only
     * when that name resolves to the "delete" entry of childNames.
     */
    private StyleAttribute delete;
    private ExtensionList2 extLst;

    @Override
    protected void readElement(XmlReader context)
    {
        // The element's own name is saved so the loop can recognise its closing tag.
        String name = context.getLocalName();
        readAttributes(context);
        // A self-closing label has no children, so every field keeps its current value.
        if (context.isEmptyElement())
            return;

        // after an unknown child the reader is not advanced again
        boolean error = false;
        // && binds tighter than ||, so read() is skipped only when the previous pass set error and
        // the reader is not at end of file; on every other pass the reader advances one node.
        while (error && !context.isEof() || context.read())
        {
            if (context.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(context.getLocalName(), name))
                break;
            // Cleared on each pass so that a known child following a skipped one makes the next
            // pass read normally.
            error = false;

            if (context.getNodeType() == XmlNodeType.Element)
            {
                // Case numbers are positions in childNames, for example "dLblPos" sits at index 7;
                // reordering that list would remap every case here as well as the delete checks in
                // writeElement and createDelete.
                switch (childNames.indexOf(context.getLocalName()))
                {
                case 0:// idx

                    // A repeated child simply replaces the earlier one here, whereas the create
                    // methods throw on a second child.
                    idx = new LongValue(context);
                    break;
                case 2:// layout

                    layout = new ManualLayoutContainer(context);
                    break;
                case 3:// tx

                    text = new TextElement(context);
                    break;
                case 4:// numFmt

                    numberFormat = new NumberFormat(context);
                    break;
                case 5:// spPr

                    shapeProperties = new ShapeProperties2(context);
                    break;
                case 6:// txPr

                    textProperties = new TextBody(context);
                    break;
                case 7:// dLblPos

                    position = new DataLabelPosition(context);
                    break;
                case 8:// showLegendKey

                    showLegendKey = new BoolElement(context);
                    break;
                case 9:// showVal

                    showVal = new BoolElement(context);
                    break;
                case 10://  showCatName

                    showCatName = new BoolElement(context);
                    break;
                case 11:// showSerName

                    showSerName = new BoolElement(context);
                    break;
                case 12:// showPercent

                    showPercent = new BoolElement(context);
                    break;
                case 13:// showBubbleSize

                    showBubbleSize = new BoolElement(context);
                    break;
                case 14:// separator

                    // Takes the element's text up to the first non-text node; for a self-closing
                    // <separator/> the value stops at whatever this returns.
                    separator = context.readString();
                    if (context.isEmptyElement())
                        break;

                    // If markup such as a comment splits the text, each further read and
                    // readString appends the next run until an end tag is reached, so text "a", a
                    // comment, then "b" yields "ab".
                    while (context.getNodeType() != XmlNodeType.EndElement)
                    {
                        context.read();
                        separator = StringHelper.concat(separator, context.readString());
                    }
                    break;
                case 1:// delete
                    // Stored under the name "delete" so that writeElement and createDelete
                    // recognise it as childNames index 1.
                    delete = StyleAttribute.ofElement("delete", new BoolElement(context));
                    break;
                case 15:// extLst
                    extLst = new ExtensionList2(context);
                    break;
                default:
                    // skip moves past the whole unknown subtree and leaves the reader already on
                    // the following node; setting error keeps the loop condition from reading past
                    // that node.
                    context.skip();
                    error = true;
                }
            }
        }
    }

    /**
     * A data label has no attributes to read, and the reader stays on the element for the
     * isEmptyElement check that follows.
     */
    private void readAttributes(XmlReader context)
    {
    }

    /**
     * Shared by readElement, writeElement and createDelete; the index of each name is the case
     * number those switches use, and the order is also the order in which writeElement writes the
     * children.
     */
    private static final StringSwitchMap childNames = new StringSwitchMap(
        "idx", "delete", "layout", "tx",
        "numFmt", "spPr", "txPr", "dLblPos",
        "showLegendKey", "showVal", "showCatName", "showSerName",
        "showPercent", "showBubbleSize", "separator", "extLst");

    public DataLabel(XmlReader context) {
        super(context);
    }

    /**
     * Every child, idx included, starts null.
     */
    public DataLabel() {
    }

    @Override
    protected void reset()
    {
    }

    /**
     * Binds each public factory and setter to this instance's private create and set methods;
     * until this runs, every getter for a factory or setter returns null. Factories refuse a
     * second child of the same kind, while setters replace it. delete has a factory only and is
     * replaced through the public setDelete; idx and separator have neither.
     */
    @Override
    protected void initCallbacks()
    {
        layoutFactory = new ManualLayoutContainer.ResultAction() {
            @Override
            public ManualLayoutContainer produce() {
                return createLayout();
            }
        };
        layoutSetter = new ManualLayoutContainer.AttributeAction() {
            @Override
            public void apply(ManualLayoutContainer value) {
                setLayout(value);
            }
        };
        textFactory = new TextElement.TextElementFactory() {
            @Override
            public TextElement create() {
                return createText();
            }
        };
        textSetter = new TextElement.TextElementSetter() {
            @Override
            public void assign(TextElement value) {
                setText(value);
            }
        };
        numFmtFactory = new NumberFormat.ReadTask() {
            @Override
            public NumberFormat execute() {
                return createNumFmt();
            }
        };
        numFmtSetter = new NumberFormat.ApplyTask() {
            @Override
            public void execute(NumberFormat obj) {
                setNumFmt(obj);
            }
        };
        shapePropertiesFactory = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public ShapeProperties2 create() {
                return createShapeProperties();
            }
        };
        shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public void apply(ShapeProperties2 value) {
                setShapeProperties(value);
            }
        };
        textPropertiesFactory = new TextBody.BuilderAction() {
            @Override
            public TextBody create() {
                return createTextProperties();
            }
        };
        textPropertiesSetter = new TextBody.ParseAction() {
            @Override
            public void apply(TextBody value) {
                setTextProperties(value);
            }
        };
        positionFactory = new DataLabelPosition.FactoryTask() {
            @Override
            public DataLabelPosition create() {
                return createPosition();
            }
        };
        positionSetter = new DataLabelPosition.SetterTask() {
            @Override
            public void apply(DataLabelPosition value) {
                setPosition(value);
            }
        };
        showLegendKeyFactory = new BoolElement.ValueFactory() {
            @Override
            public BoolElement create() {
                return createShowLegendKey();
            }
        };
        showLegendKeySetter = new BoolElement.ValueSetter() {
            @Override
            public void apply(BoolElement obj) {
                setShowLegendKey(obj);
            }
        };
        showValFactory = new BoolElement.ValueFactory() {
            @Override
            public BoolElement create() {
                return createShowVal();
            }
        };
        showValSetter = new BoolElement.ValueSetter() {
            @Override
            public void apply(BoolElement obj) {
                setShowVal(obj);
            }
        };
        showCatNameFactory = new BoolElement.ValueFactory() {
            @Override
            public BoolElement create() {
                return createShowCatName();
            }
        };
        showCatNameSetter = new BoolElement.ValueSetter() {
            @Override
            public void apply(BoolElement obj) {
                setShowCatName(obj);
            }
        };
        showSerNameFactory = new BoolElement.ValueFactory() {
            @Override
            public BoolElement create() {
                return createShowSerName();
            }
        };
        showSerNameSetter = new BoolElement.ValueSetter() {
            @Override
            public void apply(BoolElement obj) {
                setShowSerName(obj);
            }
        };
        showPercentFactory = new BoolElement.ValueFactory() {
            @Override
            public BoolElement create() {
                return createShowPercent();
            }
        };
        showPercentSetter = new BoolElement.ValueSetter() {
            @Override
            public void apply(BoolElement obj) {
                setShowPercent(obj);
            }
        };
        showBubbleSizeFactory = new BoolElement.ValueFactory() {
            @Override
            public BoolElement create() {
                return createShowBubbleSize();
            }
        };
        showBubbleSizeSetter = new BoolElement.ValueSetter() {
            @Override
            public void apply(BoolElement obj) {
                setShowBubbleSize(obj);
            }
        };
        // The delete factory receives an element name and accepts only "delete".
        deleteFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createDelete(name);
            }
        };
        // Typed as ExtensionBase; setExtLst casts the value back to ExtensionList2.
        extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtLst();
            }
        };
        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase value) {
                setExtLst(value);
            }
        };
    }

    /**
     * Assigns a fresh default LongValue to idx, replacing any previous value, so writeElement has
     * an index to write.
     */
    @Override
    protected void finish()
    {
        idx = new LongValue();
    }

    /**
     * Writes the children in childNames order, all with the "c" prefix, and omits every null child
     * except idx.
     */
    @Override
    public void writeElement(String namespace, XmlWriter xmlWriter, String childName)
    {
        xmlWriter.writeStartElement(namespace, childName, null);
        // idx is always written and must be non-null at this point.
        idx.writeElement("c", xmlWriter, "idx");

        // delete is written only when its stored name maps to index 1, and the cast expects
        // readValue to hold the BoolElement that readElement and createDelete store; a
        // StyleAttribute under any other name is left out.
        if (delete != null)
            switch (childNames.indexOf(delete.getName()))
            {
            case 1:
            ((BoolElement)delete.readValue()).writeElement("c", xmlWriter, delete.getName());
            break;
            }

        if (layout != null)
            layout.writeElement("c", xmlWriter, "layout");

        if (text != null)
            text.writeElement("c", xmlWriter, "tx");

        if (numberFormat != null)
            numberFormat.writeElement("c", xmlWriter, "numFmt");

        if (shapeProperties != null)
            shapeProperties.writeElement("c", xmlWriter, "spPr");

        if (textProperties != null)
            textProperties.writeElement("c", xmlWriter, "txPr");

        if (position != null)
            position.writeElement("c", xmlWriter, "dLblPos");

        if (showLegendKey != null)
            showLegendKey.writeElement("c", xmlWriter, "showLegendKey");

        if (showVal != null)
            showVal.writeElement("c", xmlWriter, "showVal");

        if (showCatName != null)
            showCatName.writeElement("c", xmlWriter, "showCatName");

        if (showSerName != null)
            showSerName.writeElement("c", xmlWriter, "showSerName");

        if (showPercent != null)
            showPercent.writeElement("c", xmlWriter, "showPercent");

        if (showBubbleSize != null)
            showBubbleSize.writeElement("c", xmlWriter, "showBubbleSize");

        // The separator goes out as a text element holding the raw stored string.
        if (separator != null)
            writeTextElement("c", xmlWriter, "separator", separator, false);

        // extLst is written last, matching its position in childNames.
        if (extLst != null)
            extLst.writeElement("c", xmlWriter, "extLst");
        xmlWriter.writeEndElement();
    }

    private ManualLayoutContainer.ResultAction layoutFactory;
    /**
     * Null until initCallbacks runs, like every other factory and setter getter here.
     */
    public ManualLayoutContainer.ResultAction getLayoutFactory()
    {
        return layoutFactory;
    }

    private ManualLayoutContainer.AttributeAction layoutSetter;
    public ManualLayoutContainer.AttributeAction getLayoutSetter()
    {
        return layoutSetter;
    }

    /**
     * Creates and attaches an empty layout. A second call throws SystemException, so replacing an
     * existing layout has to go through the layout setter.
     */
    private ManualLayoutContainer createLayout()
    {
        if (layout != null)
            throw new SystemException("Only one <" + "layout" + "> element can be added.");

        layout = new ManualLayoutContainer();
        return layout;
    }

    /**
     * Overwrites without checks; passing null removes the layout from writeElement output.
     */
    private void setLayout(ManualLayoutContainer value)
    {
        layout = value;
    }

    private TextElement.TextElementFactory textFactory;
    public TextElement.TextElementFactory getTextFactory()
    {
        return textFactory;
    }

    private TextElement.TextElementSetter textSetter;
    public TextElement.TextElementSetter getTextSetter()
    {
        return textSetter;
    }

    /**
     * Same one-only rule as createLayout, applied to the tx child.
     */
    private TextElement createText()
    {
        if (text != null)
            throw new SystemException("Only one <" + "tx" + "> element can be added.");

        text = new TextElement();
        return text;
    }

    private void setText(TextElement value)
    {
        text = value;
    }

    private NumberFormat.ReadTask numFmtFactory;
    public NumberFormat.ReadTask getNumFmtFactory()
    {
        return numFmtFactory;
    }

    private NumberFormat.ApplyTask numFmtSetter;
    public NumberFormat.ApplyTask getNumFmtSetter()
    {
        return numFmtSetter;
    }

    /**
     * Same one-only rule, applied to numFmt.
     */
    private NumberFormat createNumFmt()
    {
        if (numberFormat != null)
            throw new SystemException("Only one <" + "numFmt" + "> element can be added.");

        numberFormat = new NumberFormat();
        return numberFormat;
    }

    private void setNumFmt(NumberFormat value)
    {
        numberFormat = value;
    }

    private ShapeProperties2.ShapePropertiesFactory shapePropertiesFactory;
    public ShapeProperties2.ShapePropertiesFactory getShapePropertiesFactory()
    {
        return shapePropertiesFactory;
    }

    private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;
    public ShapeProperties2.ShapePropertiesSetter getShapePropertiesSetter()
    {
        return shapePropertiesSetter;
    }

    /**
     * Same one-only rule, applied to spPr.
     */
    private ShapeProperties2 createShapeProperties()
    {
        if (shapeProperties != null)
            throw new SystemException("Only one <" + "spPr" + "> element can be added.");

        shapeProperties = new ShapeProperties2();
        return shapeProperties;
    }

    private void setShapeProperties(ShapeProperties2 value)
    {
        shapeProperties = value;
    }

    private TextBody.BuilderAction textPropertiesFactory;
    public TextBody.BuilderAction getTextPropertiesFactory()
    {
        return textPropertiesFactory;
    }

    private TextBody.ParseAction textPropertiesSetter;
    public TextBody.ParseAction getTextPropertiesSetter()
    {
        return textPropertiesSetter;
    }

    /**
     * Same one-only rule, applied to txPr; the new TextBody starts empty.
     */
    private TextBody createTextProperties()
    {
        if (textProperties != null)
            throw new SystemException("Only one <" + "txPr" + "> element can be added.");

        textProperties = new TextBody();
        return textProperties;
    }

    private void setTextProperties(TextBody value)
    {
        textProperties = value;
    }

    private DataLabelPosition.FactoryTask positionFactory;
    public DataLabelPosition.FactoryTask getPositionFactory()
    {
        return positionFactory;
    }

    private DataLabelPosition.SetterTask positionSetter;
    public DataLabelPosition.SetterTask getPositionSetter()
    {
        return positionSetter;
    }

    /**
     * Same one-only rule, applied to dLblPos; the new position holds the default code 0 until its
     * value is set.
     */
    private DataLabelPosition createPosition()
    {
        if (position != null)
            throw new SystemException("Only one <" + "dLblPos" + "> element can be added.");

        position = new DataLabelPosition();
        return position;
    }

    private void setPosition(DataLabelPosition value)
    {
        position = value;
    }

    private BoolElement.ValueFactory showLegendKeyFactory;
    public BoolElement.ValueFactory getShowLegendKeyFactory()
    {
        return showLegendKeyFactory;
    }

    private BoolElement.ValueSetter showLegendKeySetter;
    public BoolElement.ValueSetter getShowLegendKeySetter()
    {
        return showLegendKeySetter;
    }

    /**
     * The six show-flag create methods follow the same one-only rule, each on its own field.
     */
    private BoolElement createShowLegendKey()
    {
        if (showLegendKey != null)
            throw new SystemException("Only one <" + "showLegendKey" + "> element can be added.");

        showLegendKey = new BoolElement();
        return showLegendKey;
    }

    private void setShowLegendKey(BoolElement value)
    {
        showLegendKey = value;
    }

    private BoolElement.ValueFactory showValFactory;
    public BoolElement.ValueFactory getShowValFactory()
    {
        return showValFactory;
    }

    private BoolElement.ValueSetter showValSetter;
    public BoolElement.ValueSetter getShowValSetter()
    {
        return showValSetter;
    }

    private BoolElement createShowVal()
    {
        if (showVal != null)
            throw new SystemException("Only one <" + "showVal" + "> element can be added.");

        showVal = new BoolElement();
        return showVal;
    }

    private void setShowVal(BoolElement value)
    {
        showVal = value;
    }


    private BoolElement.ValueFactory showCatNameFactory;
    public BoolElement.ValueFactory getShowCatNameFactory()
    {
        return showCatNameFactory;
    }

    private BoolElement.ValueSetter showCatNameSetter;
    public BoolElement.ValueSetter getShowCatNameSetter()
    {
        return showCatNameSetter;
    }

    private BoolElement createShowCatName()
    {
        if (showCatName != null)
            throw new SystemException("Only one <" + "showCatName" + "> element can be added.");

        showCatName = new BoolElement();
        return showCatName;
    }

    private void setShowCatName(BoolElement value)
    {
        showCatName = value;
    }

    private BoolElement.ValueFactory showSerNameFactory;
    public BoolElement.ValueFactory getShowSerNameFactory()
    {
        return showSerNameFactory;
    }

    private BoolElement.ValueSetter showSerNameSetter;
    public BoolElement.ValueSetter getShowSerNameSetter()
    {
        return showSerNameSetter;
    }

    private BoolElement createShowSerName()
    {
        if (showSerName != null)
            throw new SystemException("Only one <" + "showSerName" + "> element can be added.");

        showSerName = new BoolElement();
        return showSerName;
    }

    private void setShowSerName(BoolElement value)
    {
        showSerName = value;
    }

    private BoolElement.ValueFactory showPercentFactory;
    public BoolElement.ValueFactory getShowPercentFactory()
    {
        return showPercentFactory;
    }

    private BoolElement.ValueSetter showPercentSetter;
    public BoolElement.ValueSetter getShowPercentSetter()
    {
        return showPercentSetter;
    }

    private BoolElement createShowPercent()
    {
        if (showPercent != null)
            throw new SystemException("Only one <" + "showPercent" + "> element can be added.");

        showPercent = new BoolElement();
        return showPercent;
    }

    private void setShowPercent(BoolElement value)
    {
        showPercent = value;
    }

    private BoolElement.ValueFactory showBubbleSizeFactory;
    public BoolElement.ValueFactory getShowBubbleSizeFactory()
    {
        return showBubbleSizeFactory;
    }

    private BoolElement.ValueSetter showBubbleSizeSetter;
    public BoolElement.ValueSetter getShowBubbleSizeSetter()
    {
        return showBubbleSizeSetter;
    }

    /**
     * Last of the show-flag factories; it throws if showBubbleSize was already read or created.
     */
    private BoolElement createShowBubbleSize()
    {
        if (showBubbleSize != null)
            throw new SystemException("Only one <" + "showBubbleSize" + "> element can be added.");

        showBubbleSize = new BoolElement();
        return showBubbleSize;
    }

    private void setShowBubbleSize(BoolElement value)
    {
        showBubbleSize = value;
    }

    private ExtensionBase.ExtensionFactory extLstFactory;
    public ExtensionBase.ExtensionFactory getExtLstFactory()
    {
        return extLstFactory;
    }

    private ExtensionBase.ExtensionSetter extLstSetter;
    public ExtensionBase.ExtensionSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    /**
     * Stores a new ExtensionList2 but returns it as ExtensionBase to fit the factory type.
     */
    private ExtensionBase createExtLst()
    {
        if (extLst != null)
            throw new SystemException("Only one <" + "extLst" + "> element can be added.");

        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * The value must be an ExtensionList2 or null; any other ExtensionBase subtype throws
     * ClassCastException.
     */
    private void setExtLst(ExtensionBase value)
    {
        extLst = (ExtensionList2)value;
    }

    private StyleAttribute.StyleAttributeSource deleteFactory;
    public StyleAttribute.StyleAttributeSource getDeleteFactory()
    {
        return deleteFactory;
    }

    /**
     * Throws when delete is already set, even for a valid name. Otherwise it accepts only "delete"
     * (childNames index 1); createDelete("idx"), for example, maps to index 0, matches no case and
     * throws "Wrong element: idx".
     */
    private StyleAttribute createDelete(String name)
    {
        if (delete != null)
            throw new SystemException("Delete already is initialized.");

        switch (childNames.indexOf(name))
        {
        case 1:
                delete = StyleAttribute.ofElement("delete", new BoolElement());
                return delete;
        }

        throw new SystemException(StringHelper.concatValues("Wrong element: ", name));
    }

    /**
     * Null until the element is read or finish runs.
     */
    public LongValue getIdx()
    {
        return idx;
    }

    public ManualLayoutContainer getLayout()
    {
        return layout;
    }

    public TextElement getText()
    {
        return text;
    }

    public NumberFormat getNumFmt()
    {
        return numberFormat;
    }

    public ShapeProperties2 getShapeProperties()
    {
        return shapeProperties;
    }

    public TextBody getTextProperties()
    {
        return textProperties;
    }

    public DataLabelPosition getPosition()
    {
        return position;
    }

    public BoolElement getShowLegendKey()
    {
        return showLegendKey;
    }

    public BoolElement getShowVal()
    {
        return showVal;
    }

    public BoolElement getShowCatName()
    {
        return showCatName;
    }

    public BoolElement getShowSerName()
    {
        return showSerName;
    }

    public BoolElement getShowPercent()
    {
        return showPercent;
    }

    public BoolElement getShowBubbleSize()
    {
        return showBubbleSize;
    }

    /**
     * Returns the joined text as read, or the value last passed to setSeparator.
     */
    public String getSeparator()
    {
        return separator;
    }

    /**
     * No check is made; null drops the separator from the written output.
     */
    public void setSeparator(String value)
    {
        separator = value;
    }

    public StyleAttribute getDelete()
    {
        return delete;
    }

    /**
     * Bypasses createDelete's one-only and name checks; the value is still written only if its
     * name is "delete".
     */
    public void setDelete(StyleAttribute value)
    {
        delete = value;
    }

    /**
     * Returns the stored ExtensionList2 typed as its base class.
     */
    public ExtensionBase getExtLst()
    {
        return extLst;
    }
}
