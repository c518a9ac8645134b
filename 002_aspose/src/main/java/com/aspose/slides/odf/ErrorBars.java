/*
 * Reads and writes an error-bars chart element whose children all use the namespace argument "c".
 * readElement walks the child start tags, looks each name up in ELEMENT_NAMES and builds the
 * matching child object from the same reader, skipping any tag it does not know. writeElement
 * emits the children in a fixed order and leaves out optional ones that are null, while errBarType
 * and errValType are written unconditionally. initCallbacks builds a factory and setter pair for
 * each optional child: factories refuse a second copy and setters replace the current one. The
 * nested abstract delegates run a call that takes or returns an ErrorBars through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 Error bars element with the child elements errDir, errBarType, errValType, noEndCap, plus, minus, val,
 spPr and extLst. The errBarType and errValType elements are always written.
 */
public class ErrorBars extends ElementBase2 {
    /**
     * Fields without initializers start as null, and reset assigns none of them, so each optional
     * child stays null until it is read, created or set; writeElement writes nothing for a null
     * child.
     */
    private IntValue2 errDir;
    /**
     * errBarType and errValType have no factory or setter and are written without a null check, so
     * both must be non-null before writeElement runs; finish assigns fresh instances to them.
     */
    private ErrorBarType errBarType;
    private PercentageValue errValType;
    private BoolElement noEndCap;
    private NumDataSource plus;
    private NumDataSource minus;
    private CustomUnit val;
    private ShapeProperties2 spPr;
    private ExtensionList2 extLst;

    /**
     * These fields hold the factory and setter pair for each optional child. They stay null until
     * initCallbacks fills them, and the public getters return whatever they hold at the time.
     */
    private IntValue2.Producer errDirFactory;
    private IntValue2.Applier errDirSetter;
    private BoolElement.ValueFactory noEndCapFactory;
    private BoolElement.ValueSetter noEndCapSetter;
    private NumDataSource.ReadTask plusFactory;
    private NumDataSource.WriteTask plusSetter;
    private NumDataSource.ReadTask minusFactory;
    private NumDataSource.WriteTask minusSetter;
    private CustomUnit.ValueFactory valFactory;
    private CustomUnit.ValueSetter valSetter;
    private ShapeProperties2.ShapePropertiesFactory spPrFactory;
    private ShapeProperties2.ShapePropertiesSetter spPrSetter;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    /**
     * The position of each name is its case label in readElement, with errDir at 0 and extLst at
     * 8, so adding or reordering a name means renumbering the switch.
     */
    private static final NameIndex ELEMENT_NAMES
            = new NameIndex("errDir", "errBarType", "errValType",
            "noEndCap", "plus", "minus", "val", "spPr", "extLst");

    @Override
    protected void readElement(XmlReader reader) {
        // The start tag's name is taken before the loop moves the reader, because the loop ends
        // only on an end tag (event 15) with this same name.
        final String ELEMENT_NAME = reader.getName();
        boolean skipChildElement = false;

        readAttributes(reader);

        // A self-closing element has no end tag and no children, so entering the loop would run
        // past this element looking for an end tag that never comes.
        if (reader.isEmptyElement()) {
            return;
        }

        // Event type 1 is a start element, 15 an end element.
        while ((skipChildElement && !reader.isEof() || reader.hasNext())
                && !(reader.getEventType() == 15 && StringHelper.isEqual(reader.getName(), ELEMENT_NAME))) {
            // The flag is true only on the pass after reader.skip(). While it is true and the
            // reader is not at end of file, the loop condition is met without calling hasNext, so
            // the node the reader sits on after the skip is examined directly. The flag is cleared
            // here so that later passes go back to using hasNext.
            skipChildElement = false;

            // Only start tags (event 1) are handled; any other event type matches no case and the
            // loop moves on.
            switch (reader.getEventType()) {
                case 1:
                    // Each known child is built by its own constructor from this reader. A
                    // repeated name replaces the earlier object, so two errDir tags leave only the
                    // second IntValue2 in errDir.
                    switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                        case 0:
                            errDir = new IntValue2(reader);
                            break;
                        case 1:
                            errBarType = new ErrorBarType(reader);
                            break;
                        case 2:
                            errValType = new PercentageValue(reader);
                            break;
                        case 3:
                            noEndCap = new BoolElement(reader);
                            break;
                        case 4:
                            plus = new NumDataSource(reader);
                            break;
                        case 5:
                            minus = new NumDataSource(reader);
                            break;
                        case 6:
                            val = new CustomUnit(reader);
                            break;
                        case 7:
                            spPr = new ShapeProperties2(reader);
                            break;
                        case 8:
                            extLst = new ExtensionList2(reader);
                            break;
                        default:
                            // An unknown child is skipped along with its content, and the flag
                            // tells the loop condition that the reader already sits on the next
                            // node.
                            reader.skip();
                            skipChildElement = true;
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * No attributes are read for this element, so the call in readElement has no effect.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     Creates a new instance of {@link ErrorBars} by specified {@link XmlReader}.

     @param reader The XML reader.
     */
    public ErrorBars(XmlReader reader) {
        super(reader);
    }

    /**
     Creates a new instance of {@link ErrorBars}.
     */
    public ErrorBars() {
    }

    /**
     * Nothing is set here: the optional children already default to null, and the two required
     * ones are assigned in finish.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Each anonymous class only forwards to a private create or set method, so the one-copy
        // check for each child exists in a single place.
        errDirFactory = new IntValue2.Producer() {

            @Override
            public IntValue2 produce() {
                return createErrDir();
            }
        };

        errDirSetter = new IntValue2.Applier() {

            @Override
            public void apply(IntValue2 errDir) {
                setErrDir(errDir);
            }
        };

        noEndCapFactory = new BoolElement.ValueFactory() {

            @Override
            public BoolElement create() {
                return createNoEndCap();
            }
        };

        noEndCapSetter = new BoolElement.ValueSetter() {

            @Override
            public void apply(BoolElement noEndCap) {
                setNoEndCap(noEndCap);
            }
        };

        plusFactory = new NumDataSource.ReadTask() {

            @Override
            public NumDataSource execute() {
                return createPlus();
            }
        };

        plusSetter = new NumDataSource.WriteTask() {

            @Override
            public void execute(NumDataSource plus) {
                setPlus(plus);
            }
        };

        minusFactory = new NumDataSource.ReadTask() {

            @Override
            public NumDataSource execute() {
                return createMinus();
            }
        };

        minusSetter = new NumDataSource.WriteTask() {

            @Override
            public void execute(NumDataSource minus) {
                setMinus(minus);
            }
        };

        valFactory = new CustomUnit.ValueFactory() {

            @Override
            public CustomUnit create() {
                return createVal();
            }
        };

        valSetter = new CustomUnit.ValueSetter() {

            @Override
            public void handle(CustomUnit val) {
                setVal(val);
            }
        };

        spPrFactory = new ShapeProperties2.ShapePropertiesFactory() {

            @Override
            public ShapeProperties2 create() {
                return createSpPr();
            }
        };

        spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {

            @Override
            public void apply(ShapeProperties2 shapeProperties) {
                setSpPr(shapeProperties);
            }
        };

        extLstFactory = new ExtensionBase.ExtensionFactory() {

            @Override
            public ExtensionBase create() {
                return createExtLst();
            }
        };

        // The setter takes any ExtensionBase, but setExtLst casts it to ExtensionList2, so passing
        // any other subtype throws ClassCastException.
        extLstSetter = new ExtensionBase.ExtensionSetter() {

            @Override
            public void apply(ExtensionBase extensionList) {
                setExtLst(extensionList);
            }
        };
    }

    /**
     * Both fields get new default-constructed objects, and whatever they held before this call is
     * replaced. This gives writeElement's unchecked writes something to write.
     */
    @Override
    protected void finish() {
        errBarType = new ErrorBarType();
        errValType = new PercentageValue();
    }

    /**
     Write {@link ErrorBars} to specified {@link XmlWriter}.

     @param writer       The XML writer.
     @param namespace    The namespace for element.
     @param elementLocalName The local name for element.
     */
    @Override
    public void writeElement(String namespace, XmlWriter writer, String elementLocalName) {
        // Only the outer element uses the caller's namespace; every child is written with the
        // fixed namespace argument "c".
        writer.writeStartElement(namespace, elementLocalName, null);
        // Children are written in the same order as ELEMENT_NAMES, errDir first and extLst last,
        // and an optional child that is null adds nothing to the output.
        if (errDir != null) {
            errDir.writeElement("c", writer, "errDir");
        }

        // With the default BOTH value this writes an errBarType element with no val attribute,
        // because ErrorBarType omits val for BOTH.
        errBarType.writeElement("c", writer, "errBarType");

        errValType.writeElement("c", writer, "errValType");

        if (noEndCap != null) {
            noEndCap.writeElement("c", writer, "noEndCap");
        }

        if (plus != null) {
            plus.writeElement("c", writer, "plus");
        }

        if (minus != null) {
            minus.writeElement("c", writer, "minus");
        }

        if (val != null) {
            val.writeElement("c", writer, "val");
        }

        // spPr is written through writeTo instead of writeElement, with the same argument order.
        if (spPr != null) {
            spPr.writeTo("c", writer, "spPr");
        }

        // extLst comes last, after every other child.
        if (extLst != null) {
            extLst.writeElement("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     Gets the factory that creates the {@code c:errDir} element.
     */
    public IntValue2.Producer getErrDirFactory() {
        return errDirFactory;
    }

    /**
     Gets the setter that applies the {@code c:errDir} element.
     */
    public IntValue2.Applier getErrDirSetter() {
        return errDirSetter;
    }

    /**
     * A second call while errDir is non-null throws SystemException instead of replacing the
     * child. The new object is stored before it is returned, so the caller fills the same instance
     * that writeElement will output.
     */
    private IntValue2 createErrDir() {
        if (errDir != null) {
            throw new SystemException("Only one <errDir> element can be added.");
        }

        errDir = new IntValue2();
        return errDir;
    }

    /**
     * Unlike createErrDir, this replaces any existing errDir without a check and accepts null,
     * which removes the child from the output.
     */
    private void setErrDir(IntValue2 errDir) {
        this.errDir = errDir;
    }

    /**
     Gets the factory that creates the {@code c:noEndCap} element.
     */
    public BoolElement.ValueFactory getNoEndCapFactory() {
        return noEndCapFactory;
    }

    /**
     Gets the setter that applies the {@code c:noEndCap} element.
     */
    public BoolElement.ValueSetter getNoEndCapSetter() {
        return noEndCapSetter;
    }

    /**
     * Uses the same one-copy rule as createErrDir: a second call throws while noEndCap is set.
     */
    private BoolElement createNoEndCap() {
        if (noEndCap != null) {
            throw new SystemException("Only one <noEndCap> element can be added.");
        }

        noEndCap = new BoolElement();
        return noEndCap;
    }

    private void setNoEndCap(BoolElement noEndCap) {
        this.noEndCap = noEndCap;
    }

    /**
     Gets the factory that creates the {@code c:plus} element.
     */
    public NumDataSource.ReadTask getPlusFactory() {
        return plusFactory;
    }

    /**
     Gets the setter that applies the {@code c:plus} element.
     */
    public NumDataSource.WriteTask getPlusSetter() {
        return plusSetter;
    }

    /**
     * plus and minus are checked independently, so one of each may be created even though both are
     * NumDataSource.
     */
    private NumDataSource createPlus() {
        if (plus != null) {
            throw new SystemException("Only one <plus> element can be added.");
        }

        plus = new NumDataSource();
        return plus;
    }

    private void setPlus(NumDataSource plus) {
        this.plus = plus;
    }

    /**
     Gets the factory that creates the {@code c:minus} element.
     */
    public NumDataSource.ReadTask getMinusFactory() {
        return minusFactory;
    }

    /**
     Gets the setter that applies the {@code c:minus} element.
     */
    public NumDataSource.WriteTask getMinusSetter() {
        return minusSetter;
    }

    /**
     * Throws only if minus is already set, whatever the state of plus.
     */
    private NumDataSource createMinus() {
        if (minus != null) {
            throw new SystemException("Only one <minus> element can be added.");
        }

        minus = new NumDataSource();
        return minus;
    }

    private void setMinus(NumDataSource minus) {
        this.minus = minus;
    }

    /**
     Gets the factory that creates the {@code c:val} element.
     */
    public CustomUnit.ValueFactory getValFactory() {
        return valFactory;
    }

    /**
     Gets the setter that applies the {@code c:val} element.
     */
    public CustomUnit.ValueSetter getValSetter() {
        return valSetter;
    }

    /**
     * Refuses a second val in the same way, storing the new CustomUnit before returning it.
     */
    private CustomUnit createVal() {
        if (val != null) {
            throw new SystemException("Only one <val> element can be added.");
        }

        val = new CustomUnit();
        return val;
    }

    private void setVal(CustomUnit val) {
        this.val = val;
    }

    /**
     Gets the factory that creates the {@code c:spPr} element.
     */
    public ShapeProperties2.ShapePropertiesFactory getSpPrFactory() {
        return spPrFactory;
    }

    /**
     Gets the setter that applies the {@code c:spPr} element.
     */
    public ShapeProperties2.ShapePropertiesSetter getSpPrSetter() {
        return spPrSetter;
    }

    /**
     * Refuses a second spPr; calling setSpPr(null) first allows a new one to be created.
     */
    private ShapeProperties2 createSpPr() {
        if (spPr != null) {
            throw new SystemException("Only one <spPr> element can be added.");
        }

        spPr = new ShapeProperties2();
        return spPr;
    }

    private void setSpPr(ShapeProperties2 spPr) {
        this.spPr = spPr;
    }

    /**
     Gets the factory that creates the {@code c:extLst} element.
     */
    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    /**
     Gets the setter that applies the {@code c:extLst} element.
     */
    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * The new list is stored as an ExtensionList2 but returned as ExtensionBase to match the
     * factory's signature.
     */
    private ExtensionBase createExtLst() {
        if (extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * The cast throws ClassCastException for any ExtensionBase that is not an ExtensionList2; a
     * null argument passes the cast and clears the child.
     */
    private void setExtLst(ExtensionBase extLst) {
        this.extLst = (ExtensionList2) extLst;
    }

    /**
     Gets the {@code c:errDir} element.
     */
    public IntValue2 getErrDir() {
        return errDir;
    }

    /**
     Gets the {@code c:errBarType} element.
     */
    public ErrorBarType getErrBarType() {
        // Unlike the optional getters, which return null for an absent child, this returns the
        // object that finish or readElement assigned.
        return errBarType;
    }

    /**
     Gets the {@code c:errValType} element.
     */
    public PercentageValue getErrValType() {
        return errValType;
    }

    /**
     Gets the {@code c:noEndCap} element.
     */
    public BoolElement getNoEndCap() {
        return noEndCap;
    }

    /**
     Gets the {@code c:plus} element.
     */
    public NumDataSource getPlus() {
        return plus;
    }

    /**
     Gets the {@code c:minus} element.
     */
    public NumDataSource getMinus() {
        return minus;
    }

    /**
     Gets the {@code c:val} element.
     */
    public CustomUnit getVal() {
        return val;
    }

    /**
     Gets the {@code c:spPr} element.
     */
    public ShapeProperties2 getSpPr() {
        return spPr;
    }

    /**
     Gets the {@code c:extLst} element.
     */
    public ExtensionBase getExtLst() {
        // The declared type is ExtensionBase, but the stored object is always an ExtensionList2 or
        // null, because the field has that type.
        return extLst;
    }

    /**
     Asynchronous delegate that takes an {@link ErrorBars}.
     */
    public abstract static class ErrorBarsReader extends MulticastDelegate {
        /**
         * Subclasses supply applyTo; begin and end run it through AsyncInvoker.
         */
        public abstract void applyTo(ErrorBars errorBars);

        /**
         * Begins an asynchronous call of {@link #applyTo(ErrorBars)}.
         */
        public final AsyncResult begin(final ErrorBars errorBars, StreamContext streamContext, Object state) {
            // errorBars is final so that the anonymous AsyncCall can pass it to applyTo when
            // invoked; streamContext and state go to the AsyncCall constructor unchanged.
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ErrorBarsReader.this.applyTo(errorBars);
                }
            };
            // The returned handle is the one that end must later receive for this same delegate.
            return AsyncInvoker.beginInvoke(task);
        }

        public final void end(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     Asynchronous delegate that takes an {@link ErrorBars}.
     */
    public abstract static class ErrorBarsWriter extends MulticastDelegate {
        /**
         * Has the same structure as ErrorBarsReader; only the type name differs.
         */
        public abstract void applyTo(ErrorBars errorBars);

        /**
         * Begins an asynchronous call of {@link #applyTo(ErrorBars)}.
         */
        public final AsyncResult begin(final ErrorBars errorBars, StreamContext streamContext, Object state) {
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ErrorBarsWriter.this.applyTo(errorBars);
                }
            };
            return AsyncInvoker.beginInvoke(task);
        }

        public final void end(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     Asynchronous delegate that returns an {@link ErrorBars}.
     */
    public abstract static class ErrorBarsResult extends MulticastDelegate {
        public abstract ErrorBars getResult();

        /**
         * Begins an asynchronous call of {@link #getResult()}.
         */
        public final AsyncResult begin(StreamContext streamContext, Object state) {
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The value from getResult is pushed onto the delegate so that end can read it
                    // back with peekResult.
                    ErrorBarsResult.this.pushResult(ErrorBarsResult.this.getResult());
                }
            };
            return AsyncInvoker.beginInvoke(task);
        }

        public final ErrorBars end(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // peekResult returns Object, which is cast back to ErrorBars; it is read only after
            // endInvoke has returned for this handle.
            return (ErrorBars) peekResult();
        }
    }
}
