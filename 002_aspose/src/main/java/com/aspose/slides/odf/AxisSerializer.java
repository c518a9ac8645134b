/*
 * Models one chart axis element. It reads an XML subtree into one field per child element and
 * writes those fields back as c-prefixed children in a fixed order. readElement walks the reader
 * up to the matching end tag and dispatches on each child's position in ELEMENT_NAMES;
 * writeElement uses the same table to decide how the crossing choice is written. To build an axis
 * in code, initCallbacks wires factory and writer objects onto private create and set methods, and
 * each create refuses a second instance of its child. finish fills the four children that
 * writeElement emits without a null check.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class AxisSerializer extends SeriesAxisBase {
    /**
     * The positions in this table are the case labels used in readElement, writeElement and
     * createCrossing, so inserting or reordering a name shifts every case after it. For example,
     * "crosses" sits at index 14 and "crossesAt" at 15, and both lookups and switches rely on
     * exactly those numbers.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex(
            "axId",
            "scaling",
            "delete",
            "axPos",
            "majorGridlines",
            "minorGridlines",
            "title",
            "numFmt",
            "majorTickMark",
            "minorTickMark",
            "tickLblPos",
            "spPr",
            "txPr",
            "crossAx",
            "crosses",
            "crossesAt",
            "tickLblSkip",
            "tickMarkSkip",
            "extLst");

    /**
     * axId, scaling, axPos and crossAx are written unconditionally by writeElement, so they must
     * be non-null at write time. Every other child is optional and is left out of the output while
     * null.
     */
    private BreakValueProperty axId;
    private Scaling scaling;
    private BoolElement delete;
    private IntValue axPos;
    private ChartShapeProps majorGridlines;
    private ChartShapeProps minorGridlines;
    private Title title;
    private NumberFormat numFmt;
    private TickMarkProperty majorTickMark;
    private TickMarkProperty minorTickMark;
    private TickLblPosProperty tickLblPos;
    private ShapeProperties2 spPr;
    private TextBody txPr;
    private BreakValueProperty crossAx;
    /**
     * Holds whichever of the mutually exclusive crosses or crossesAt children was seen or set
     * last, tagged by its element name. That name decides how writeElement casts and writes the
     * stored value.
     */
    private StyleAttribute crossing;
    private FloatValueProperty tickLblSkip;
    private FloatValueProperty tickMarkSkip;
    private ExtensionList2 extLst;

    @Override
    protected void readElement(XmlReader r) {
        // Captured before the reader moves, so the loop can tell when it reaches this element's
        // own closing tag.
        String outer = r.getName();
        prepareParse(r);
        // A self-closing axis element has no children, so every field keeps whatever value it
        // already had.
        if (r.isEmptyElement())
            return;

        // Set after skipping an unrecognised child. The skip already leaves the reader on the
        // following node, so the next loop test checks that node instead of calling advance, which
        // would step past it unread.
        boolean unknown = false;
        while ((unknown && !r.isAtEnd()) || r.advance()) {
            // node type 15: end element
            if (r.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(r.getName(), outer))
                break;

            // Cleared on every node so the no-advance shortcut applies only to the single node
            // right after a skip.
            unknown = false;
            // node type 1: element
            if (r.getNodeType() == XmlNodeType.Element) {
                // Each recognised child is built by its own type's reader constructor. A repeated
                // child in the input simply replaces the earlier instance; no duplicate check
                // applies here, unlike the create methods.
                switch (ELEMENT_NAMES.indexOf(r.getName())) {
                    case 0:
                        axId = new BreakValueProperty(r);
                        break;
                    case 1:
                        scaling = new Scaling(r);
                        break;
                    case 2:
                        delete = new BoolElement(r);
                        break;
                    case 3:
                        axPos = new IntValue(r);
                        break;
                    case 4:
                        majorGridlines = new ChartShapeProps(r);
                        break;
                    case 5:
                        minorGridlines = new ChartShapeProps(r);
                        break;
                    case 6:
                        title = new Title(r);
                        break;
                    case 7:
                        numFmt = new NumberFormat(r);
                        break;
                    case 8:
                        majorTickMark = new TickMarkProperty(r);
                        break;
                    case 9:
                        minorTickMark = new TickMarkProperty(r);
                        break;
                    case 10:
                        tickLblPos = new TickLblPosProperty(r);
                        break;
                    case 11:
                        spPr = new ShapeProperties2(r);
                        break;
                    case 12:
                        txPr = new TextBody(r);
                        break;
                    case 13:
                        crossAx = new BreakValueProperty(r);
                        break;
                    case 14:
                        // crosses and crossesAt share the crossing field, so when both appear the
                        // later one wins. The name string recorded here must match ELEMENT_NAMES
                        // for writeElement to emit the value.
                        crossing = StyleAttribute.ofElement("crosses", new ValueElement2(r));
                        break;
                    case 15:
                        crossing = StyleAttribute.ofElement("crossesAt", new CustomUnit(r));
                        break;
                    case 16:
                        tickLblSkip = new FloatValueProperty(r);
                        break;
                    case 17:
                        tickMarkSkip = new FloatValueProperty(r);
                        break;
                    case 18:
                        extLst = new ExtensionList2(r);
                        break;
                    default:
                        // Unknown children are discarded without error and do not reappear when
                        // the axis is written back.
                        r.skip();
                        unknown = true;
                        break;
                }
            }
        }
    }

    /* -------------------- helper method stubs -------------------- */

    private void prepareParse(XmlReader r) {
    }

    /* -------------------- Constructors -------------------- */

    public AxisSerializer(XmlReader r) {
        super(r);
    }

    public AxisSerializer() {
    }

    /* -------------------- Initialization methods -------------------- */

    @Override
    protected void reset() {
    }

    /**
     * Binds each public factory and writer to the private create and set methods below, so they
     * act on this instance's fields. These fields are assigned nowhere else, so the getters return
     * null until this runs. Crossing gets only a factory; replacing it goes through setCrossing.
     */
    @Override
    protected void initCallbacks() {
        deleteFactory = new BoolElement.ValueFactory() {
            @Override
            public BoolElement create() {
                return createDelete();
            }
        };

        deleteWriter = new BoolElement.ValueSetter() {
            @Override
            public void apply(BoolElement b) {
                setDelete(b);
            }
        };

        // Major and minor gridlines share the ChartShapeProps factory and handler types but get
        // distinct instances bound to distinct fields, so each has its own duplicate check.
        majorGridlinesFactory = new ChartShapeProps.ShapePropsFactory() {
            @Override
            public ChartShapeProps create() {
                return createMajorGridlines();
            }
        };

        majorGridlinesWriter = new ChartShapeProps.ShapePropsHandler() {
            @Override
            public void handle(ChartShapeProps p) {
                setMajorGridlines(p);
            }
        };

        minorGridlinesFactory = new ChartShapeProps.ShapePropsFactory() {
            @Override
            public ChartShapeProps create() {
                return createMinorGridlines();
            }
        };

        minorGridlinesWriter = new ChartShapeProps.ShapePropsHandler() {
            @Override
            public void handle(ChartShapeProps p) {
                setMinorGridlines(p);
            }
        };

        titleFactory = new Title.TitleSupplier() {
            @Override
            public Title create() {
                return createTitle();
            }
        };

        titleWriter = new Title.TitleConsumer() {
            @Override
            public void accept(Title t) {
                setTitle(t);
            }
        };

        numFmtFactory = new NumberFormat.ReadTask() {
            @Override
            public NumberFormat execute() {
                return createNumFmt();
            }
        };

        numFmtWriter = new NumberFormat.ApplyTask() {
            @Override
            public void execute(NumberFormat nf) {
                setNumFmt(nf);
            }
        };

        majorTickMarkFactory = new TickMarkProperty.Factory() {
            @Override
            public TickMarkProperty create() {
                return createMajorTickMark();
            }
        };

        majorTickMarkWriter = new TickMarkProperty.Setter() {
            @Override
            public void apply(TickMarkProperty p) {
                setMajorTickMark(p);
            }
        };

        minorTickMarkFactory = new TickMarkProperty.Factory() {
            @Override
            public TickMarkProperty create() {
                return createMinorTickMark();
            }
        };

        minorTickMarkWriter = new TickMarkProperty.Setter() {
            @Override
            public void apply(TickMarkProperty p) {
                setMinorTickMark(p);
            }
        };

        tickLblPosFactory = new TickLblPosProperty.Factory() {
            @Override
            public TickLblPosProperty create() {
                return createTickLblPos();
            }
        };

        tickLblPosWriter = new TickLblPosProperty.Setter() {
            @Override
            public void apply(TickLblPosProperty p) {
                setTickLblPos(p);
            }
        };

        spPrFactory = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public ShapeProperties2 create() {
                return createSpPr();
            }
        };

        spPrWriter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public void apply(ShapeProperties2 p) {
                setSpPr(p);
            }
        };

        txPrFactory = new TextBody.BuilderAction() {
            @Override
            public TextBody create() {
                return createTxPr();
            }
        };

        txPrWriter = new TextBody.ParseAction() {
            @Override
            public void apply(TextBody b) {
                setTxPr(b);
            }
        };

        // The factory passes the element name through, which createCrossing uses to choose between
        // the crosses and crossesAt value types.
        crossingFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String outer) {
                return createCrossing(outer);
            }
        };

        tickLblSkipFactory = new FloatValueProperty.FloatResultProducer() {
            @Override
            public FloatValueProperty compute() {
                return createTickLblSkip();
            }
        };

        tickLblSkipWriter = new FloatValueProperty.FloatExecutor() {
            @Override
            public void execute(FloatValueProperty p) {
                setTickLblSkip(p);
            }
        };

        tickMarkSkipFactory = new FloatValueProperty.FloatResultProducer() {
            @Override
            public FloatValueProperty compute() {
                return createTickMarkSkip();
            }
        };

        tickMarkSkipWriter = new FloatValueProperty.FloatExecutor() {
            @Override
            public void execute(FloatValueProperty p) {
                setTickMarkSkip(p);
            }
        };

        // This pair is typed on ExtensionBase while the stored field is an ExtensionList2, so the
        // writer relies on the cast in setExtLst.
        extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtLst();
            }
        };

        extLstWriter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase b) {
                setExtLst(b);
            }
        };
    }

    /**
     * Assigns fresh empty instances to the four children that writeElement writes unconditionally,
     * replacing any value they held. delete and the other optional children are left untouched.
     */
    @Override
    protected void finish() {
        axId = new BreakValueProperty();
        scaling = new Scaling();
        axPos = new IntValue();
        crossAx = new BreakValueProperty();
    }

    /* -------------------- Writing related methods -------------------- */

    @Override
    public void writeElement(String prefix, XmlWriter w, String outer) {
        // The caller's prefix applies only to the axis element itself; every child is written
        // under the fixed prefix c.
        w.writeStartElement(prefix, outer, null);
        final String ns = "c";

        // Child order is fixed by the sequence of calls below, not by the order in which elements
        // were read or set.
        axId.writeElement(ns, w, "axId");

        scaling.writeElement(ns, w, "scaling");

        if (delete != null)
            delete.writeElement(ns, w, "delete");

        axPos.writeElement(ns, w, "axPos");

        if (majorGridlines != null)
            majorGridlines.writeElement(ns, w, "majorGridlines");

        if (minorGridlines != null)
            minorGridlines.writeElement(ns, w, "minorGridlines");

        if (title != null)
            title.writeElement(ns, w, "title");

        if (numFmt != null)
            numFmt.writeElement(ns, w, "numFmt");

        if (majorTickMark != null)
            majorTickMark.writeElement(ns, w, "majorTickMark");

        if (minorTickMark != null)
            minorTickMark.writeElement(ns, w, "minorTickMark");

        if (tickLblPos != null)
            tickLblPos.writeElement(ns, w, "tickLblPos");

        if (spPr != null)
            spPr.writeElement(ns, w, "spPr");

        if (txPr != null)
            txPr.writeElement(ns, w, "txPr");

        crossAx.writeElement(ns, w, "crossAx");

        // Dispatch on the recorded name: crosses (index 14) is written from a ValueElement2 and
        // crossesAt (index 15) from a CustomUnit. A crossing with any other name, set through
        // setCrossing, is left out of the output, and a value of the wrong type for its name fails
        // the cast.
        if (crossing != null) {
            switch (ELEMENT_NAMES.indexOf(crossing.getName())) {
                case 14:
                    ((ValueElement2) crossing.readValue()).writeElement(ns, w, crossing.getName());
                    break;
                case 15:
                    ((CustomUnit) crossing.readValue()).writeElement(ns, w, crossing.getName());
                    break;
            }
        }

        if (tickLblSkip != null)
            tickLblSkip.writeElement(ns, w, "tickLblSkip");

        if (tickMarkSkip != null)
            tickMarkSkip.writeElement(ns, w, "tickMarkSkip");

        if (extLst != null)
            extLst.writeElement(ns, w, "extLst");

        w.writeEndElement();
    }

    /* -------------------- member methods -------------------- */

    private BoolElement.ValueFactory deleteFactory;

    @Override
    public BoolElement.ValueFactory getDeleteFactory() {
        return deleteFactory;
    }

    private BoolElement.ValueSetter deleteWriter;

    @Override
    public BoolElement.ValueSetter getDeleteWriter() {
        return deleteWriter;
    }

    /**
     * Creates and stores an empty delete child for the caller to fill. It throws instead of
     * replacing one that is already present, whether read from XML or created earlier. The create
     * methods below follow the same rule for their own children.
     */
    private BoolElement createDelete() {
        if (delete != null)
            throw new SystemException("Only one <delete> element can be added.");

        delete = new BoolElement();
        return delete;
    }

    /**
     * Unlike createDelete, the setter overwrites without a check and accepts null, which drops the
     * child from the written output.
     */
    private void setDelete(BoolElement p) {
        delete = p;
    }

    /**
     * A delegate type whose apply acts on an axis. schedule wraps that call in an AsyncCall for
     * AsyncInvoker.beginInvoke, and finish passes the returned AsyncResult to
     * AsyncInvoker.endInvoke.
     */
    public abstract static class AxisChildFactory extends MulticastDelegate {
        public abstract void apply(AxisSerializer target);

        public final AsyncResult schedule(final AxisSerializer target, StreamContext callback, Object state) {
            // The anonymous call captures target, so apply runs against that axis when the invoker
            // executes the call.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    AxisChildFactory.this.apply(target);
                }
            });
        }

        public final void finish(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    private ChartShapeProps.ShapePropsFactory majorGridlinesFactory;

    @Override
    public ChartShapeProps.ShapePropsFactory getMajorGridlinesFactory() {
        return majorGridlinesFactory;
    }

    private ChartShapeProps.ShapePropsHandler majorGridlinesWriter;

    @Override
    public ChartShapeProps.ShapePropsHandler getMajorGridlinesWriter() {
        return majorGridlinesWriter;
    }

    private ChartShapeProps createMajorGridlines() {
        if (majorGridlines != null)
            throw new SystemException("Only one <majorGridlines> element can be added.");

        majorGridlines = new ChartShapeProps();
        return majorGridlines;
    }

    private void setMajorGridlines(ChartShapeProps p) {
        majorGridlines = p;
    }

    private ChartShapeProps.ShapePropsFactory minorGridlinesFactory;

    @Override
    public ChartShapeProps.ShapePropsFactory getMinorGridlinesFactory() {
        return minorGridlinesFactory;
    }

    private ChartShapeProps.ShapePropsHandler minorGridlinesWriter;

    @Override
    public ChartShapeProps.ShapePropsHandler getMinorGridlinesWriter() {
        return minorGridlinesWriter;
    }

    private ChartShapeProps createMinorGridlines() {
        if (minorGridlines != null)
            throw new SystemException("Only one <minorGridlines> element can be added.");

        minorGridlines = new ChartShapeProps();
        return minorGridlines;
    }

    private void setMinorGridlines(ChartShapeProps p) {
        minorGridlines = p;
    }

    private Title.TitleSupplier titleFactory;

    @Override
    public Title.TitleSupplier getTitleFactory() {
        return titleFactory;
    }

    private Title.TitleConsumer titleWriter;

    @Override
    public Title.TitleConsumer getTitleWriter() {
        return titleWriter;
    }

    private Title createTitle() {
        if (title != null)
            throw new SystemException("Only one <title> element can be added.");

        title = new Title();
        return title;
    }

    private void setTitle(Title p) {
        title = p;
    }

    private NumberFormat.ReadTask numFmtFactory;

    @Override
    public NumberFormat.ReadTask getNumFmtFactory() {
        return numFmtFactory;
    }

    private NumberFormat.ApplyTask numFmtWriter;

    @Override
    public NumberFormat.ApplyTask getNumFmtWriter() {
        return numFmtWriter;
    }

    private NumberFormat createNumFmt() {
        if (numFmt != null)
            throw new SystemException("Only one <numFmt> element can be added.");

        numFmt = new NumberFormat();
        return numFmt;
    }

    private void setNumFmt(NumberFormat p) {
        numFmt = p;
    }

    private TickMarkProperty.Factory majorTickMarkFactory;

    @Override
    public TickMarkProperty.Factory getMajorTickMarkFactory() {
        return majorTickMarkFactory;
    }

    private TickMarkProperty.Setter majorTickMarkWriter;

    @Override
    public TickMarkProperty.Setter getMajorTickMarkWriter() {
        return majorTickMarkWriter;
    }

    /**
     * majorTickMark and minorTickMark share a type but keep separate fields, factories and
     * duplicate checks, so creating one does not block the other.
     */
    private TickMarkProperty createMajorTickMark() {
        if (majorTickMark != null)
            throw new SystemException("Only one <majorTickMark> element can be added.");

        majorTickMark = new TickMarkProperty();
        return majorTickMark;
    }

    private void setMajorTickMark(TickMarkProperty value) {
        majorTickMark = value;
    }

    private TickMarkProperty.Factory minorTickMarkFactory;

    @Override
    public TickMarkProperty.Factory getMinorTickMarkFactory() {
        return minorTickMarkFactory;
    }

    private TickMarkProperty.Setter minorTickMarkWriter;

    @Override
    public TickMarkProperty.Setter getMinorTickMarkWriter() {
        return minorTickMarkWriter;
    }

    private TickMarkProperty createMinorTickMark() {
        if (minorTickMark != null)
            throw new SystemException("Only one <minorTickMark> element can be added.");

        minorTickMark = new TickMarkProperty();
        return minorTickMark;
    }

    private void setMinorTickMark(TickMarkProperty value) {
        minorTickMark = value;
    }

    private TickLblPosProperty.Factory tickLblPosFactory;

    @Override
    public TickLblPosProperty.Factory getTickLblPosFactory() {
        return tickLblPosFactory;
    }

    private TickLblPosProperty.Setter tickLblPosWriter;

    @Override
    public TickLblPosProperty.Setter getTickLblPosWriter() {
        return tickLblPosWriter;
    }

    private TickLblPosProperty createTickLblPos() {
        if (tickLblPos != null)
            throw new SystemException("Only one <tickLblPos> element can be added.");

        tickLblPos = new TickLblPosProperty();
        return tickLblPos;
    }

    private void setTickLblPos(TickLblPosProperty p) {
        tickLblPos = p;
    }

    private ShapeProperties2.ShapePropertiesFactory spPrFactory;

    @Override
    public ShapeProperties2.ShapePropertiesFactory getSpPrFactory() {
        return spPrFactory;
    }

    private ShapeProperties2.ShapePropertiesSetter spPrWriter;

    @Override
    public ShapeProperties2.ShapePropertiesSetter getSpPrWriter() {
        return spPrWriter;
    }

    private ShapeProperties2 createSpPr() {
        if (spPr != null)
            throw new SystemException("Only one <spPr> element can be added.");

        spPr = new ShapeProperties2();
        return spPr;
    }

    private void setSpPr(ShapeProperties2 p) {
        spPr = p;
    }

    private TextBody.BuilderAction txPrFactory;

    @Override
    public TextBody.BuilderAction getTxPrFactory() {
        return txPrFactory;
    }

    private TextBody.ParseAction txPrWriter;

    @Override
    public TextBody.ParseAction getTxPrWriter() {
        return txPrWriter;
    }

    private TextBody createTxPr() {
        if (txPr != null)
            throw new SystemException("Only one <txPr> element can be added.");

        txPr = new TextBody();
        return txPr;
    }

    private void setTxPr(TextBody b) {
        txPr = b;
    }

    private StyleAttribute.StyleAttributeSource crossingFactory;

    @Override
    public StyleAttribute.StyleAttributeSource getCrossingFactory() {
        return crossingFactory;
    }

    /**
     * Accepts only crosses or crossesAt as outer and builds an empty value of the matching type;
     * any other name throws with that name in the message. Both choices share one field, so it
     * also throws if either is already present. For example, calling it with crosses after
     * crossesAt was read fails.
     */
    private StyleAttribute createCrossing(String outer) {
        if (crossing != null)
            throw new SystemException("Crossing already is initialized.");

        switch (ELEMENT_NAMES.indexOf(outer)) {
            case 14:
                crossing = StyleAttribute.ofElement("crosses", new ValueElement2());
                break;
            case 15:
                crossing = StyleAttribute.ofElement("crossesAt", new CustomUnit());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", outer));
        }
        return crossing;
    }

    private FloatValueProperty.FloatResultProducer tickLblSkipFactory;

    @Override
    public FloatValueProperty.FloatResultProducer getTickLblSkipFactory() {
        return tickLblSkipFactory;
    }

    private FloatValueProperty.FloatExecutor tickLblSkipWriter;

    @Override
    public FloatValueProperty.FloatExecutor getTickLblSkipWriter() {
        return tickLblSkipWriter;
    }

    private FloatValueProperty createTickLblSkip() {
        if (tickLblSkip != null)
            throw new SystemException("Only one <tickLblSkip> element can be added.");

        tickLblSkip = new FloatValueProperty();
        return tickLblSkip;
    }

    private void setTickLblSkip(FloatValueProperty p) {
        tickLblSkip = p;
    }

    private FloatValueProperty.FloatResultProducer tickMarkSkipFactory;

    @Override
    public FloatValueProperty.FloatResultProducer getTickMarkSkipFactory() {
        return tickMarkSkipFactory;
    }

    private FloatValueProperty.FloatExecutor tickMarkSkipWriter;

    @Override
    public FloatValueProperty.FloatExecutor getTickMarkSkipWriter() {
        return tickMarkSkipWriter;
    }

    private FloatValueProperty createTickMarkSkip() {
        if (tickMarkSkip != null)
            throw new SystemException("Only one <tickMarkSkip> element can be added.");

        tickMarkSkip = new FloatValueProperty();
        return tickMarkSkip;
    }

    private void setTickMarkSkip(FloatValueProperty p) {
        tickMarkSkip = p;
    }

    private ExtensionBase.ExtensionFactory extLstFactory;

    @Override
    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    private ExtensionBase.ExtensionSetter extLstWriter;

    @Override
    public ExtensionBase.ExtensionSetter getExtLstWriter() {
        return extLstWriter;
    }

    /**
     * Stores a new ExtensionList2 but returns it as ExtensionBase to match the factory interface.
     */
    private ExtensionBase createExtLst() {
        if (extLst != null)
            throw new SystemException("Only one <extLst> element can be added.");

        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * Casts to ExtensionList2, so passing any other ExtensionBase subtype throws
     * ClassCastException. null passes the cast and clears the child.
     */
    private void setExtLst(ExtensionBase b) {
        extLst = (ExtensionList2) b;
    }

    /* -------------------- properties -------------------- */

    @Override
    public BreakValueProperty getAxId() {
        // Getters hand out the stored child objects themselves, so changes made through them show
        // up in the next writeElement.
        return axId;
    }

    @Override
    public Scaling getScaling() {
        return scaling;
    }

    @Override
    public BoolElement getDelete() {
        return delete;
    }

    @Override
    public IntValue getAxPos() {
        return axPos;
    }

    @Override
    public ChartShapeProps getMajorGridlines() {
        return majorGridlines;
    }

    @Override
    public ChartShapeProps getMinorGridlines() {
        return minorGridlines;
    }

    @Override
    public Title getTitle() {
        return title;
    }

    @Override
    public NumberFormat getNumFmt() {
        return numFmt;
    }

    @Override
    public TickMarkProperty getMajorTickMark() {
        return majorTickMark;
    }

    @Override
    public TickMarkProperty getMinorTickMark() {
        return minorTickMark;
    }

    @Override
    public TickLblPosProperty getTickLblPos() {
        return tickLblPos;
    }

    @Override
    public ShapeProperties2 getSpPr() {
        return spPr;
    }

    @Override
    public TextBody getTxPr() {
        return txPr;
    }

    @Override
    public BreakValueProperty getCrossAx() {
        return crossAx;
    }

    @Override
    public StyleAttribute getCrossing() {
        return crossing;
    }

    /**
     * Replaces crossing without the duplicate or name checks that createCrossing applies.
     * writeElement emits the value only when its name is crosses or crossesAt.
     */
    @Override
    public void setCrossing(StyleAttribute value) {
        crossing = value;
    }

    @Override
    public FloatValueProperty getTickLblSkip() {
        return tickLblSkip;
    }

    @Override
    public FloatValueProperty getTickMarkSkip() {
        return tickMarkSkip;
    }

    /**
     * Typed as ExtensionBase, though every path that assigns the field leaves it holding an
     * ExtensionList2 or null.
     */
    @Override
    public ExtensionBase getExtLst() {
        return extLst;
    }
}
