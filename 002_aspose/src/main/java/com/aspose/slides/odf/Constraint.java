/*
 * Reads and writes one constraint element. It holds an enum-valued type, the shape and point kind
 * it applies to, an optional reference shape and point kind, an operator, a value and a factor,
 * plus an optional extLst child. readElement takes the attributes through readAttributes, then
 * reads only the extLst child and skips every other child. writeElement always writes type and
 * writes each other attribute only when it differs from its default constant. The extension list
 * can also come from the factory and setter built in initCallbacks. The factory refuses a second
 * list; the setter replaces without checking.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.ForAxis;
import com.aspose.slides.internal.odf.OperatorEnum;

public class Constraint extends ElementBase2 {
    private int type;
    private int forType;
    private String forName;
    private int ptType;
    private int refType;
    private int refFor;
    private String refForName;
    private int refPtType;
    private int op;
    private double value;
    private double factor;
    /**
     * Null until an extLst child is read, the factory creates one or the setter assigns one;
     * writeElement emits it only when it is non-null.
     */
    private ExtensionList extLst;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    /**
     * Used by reset as starting values and by writeElement to decide which attributes to leave
     * out.
     */
    public static final int DEFAULT_FOR = ForAxis.parse("self");
    public static final String DEFAULT_FOR_NAME = "";
    public static final int DEFAULT_PT_TYPE = com.aspose.slides.internal.odf.PointType.parse("all");
    /**
     * The default for refType; reset starts type itself at -1.
     */
    public static final int DEFAULT_TYPE = ShapeNameTable.lookupIndex("none");
    public static final int DEFAULT_REF_FOR = ForAxis.parse("self");
    public static final String DEFAULT_REF_FOR_NAME = "";
    public static final int DEFAULT_REF_PT_TYPE = com.aspose.slides.internal.odf.PointType.parse("all");
    public static final int DEFAULT_OP = OperatorEnum.indexOf("none");
    public static final double DEFAULT_VAL = 0;
    public static final double DEFAULT_FACT = 1.000000;

    /**
     * Index 0 names the only child element this class reads; indexes 1 to 11 are attribute names,
     * in the order readAttributes switches on them.
     */
    private static final NameIndex ATTR_NAMES =
            new NameIndex("extLst", "type", "for", "forName", "ptType", "refType", "refFor", "refForName", "refPtType",
                    "op", "val", "fact");


    @Override
    protected void readElement(XmlReader reader) {
        // Lets the loop stop only at the end tag of this constraint, not at the end tag of a
        // nested element with another name.
        String parentName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // Set after skip() so the next test looks at the node skip left the reader on, instead of
        // calling read() first. At end of file read() is used so the loop can end.
        boolean needToUseCustomParser = false;
        // reads until the closing tag of this element (event type 15)
        while (((needToUseCustomParser && !reader.isEof()) || reader.read())
                && (reader.getEventType() != 15 || !StringHelper.areEqual(reader.getName(), parentName))) {
            needToUseCustomParser = false;

            // event type 1: start of a child element
            if (reader.getEventType() == 1)
                switch (ATTR_NAMES.indexOf(reader.getName())) {
                    case 0:
                        // A second extLst child replaces the first without the check that
                        // createExtLst applies.
                        extLst = new ExtensionList(reader);

                        break;
                    // Attribute names such as type or val that appear as child element names also
                    // land here and are skipped.
                    default:
                        reader.skip();
                        needToUseCustomParser = true;

                        break;
                }
        }
    }


    protected void readAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            // Each recognised attribute overwrites its reset value; unrecognised ones leave every
            // field unchanged.
            switch (ATTR_NAMES.indexOf(getAttributeName(reader))) {
                case 1:
                    // type and refType are indexes into ShapeNameTable, which writeElement later
                    // uses to turn the index back into a name.
                    type = ShapeNameTable.lookupIndex(reader.getAttributeValue());

                    break;
                case 2:
                    forType = ForAxis.parse(reader.getAttributeValue());

                    break;
                case 3:
                    forName = reader.getAttributeValue();

                    break;
                case 4:
                    ptType = com.aspose.slides.internal.odf.PointType.parse(reader.getAttributeValue());

                    break;
                case 5:
                    refType = ShapeNameTable.lookupIndex(reader.getAttributeValue());

                    break;
                case 6:
                    refFor = ForAxis.parse(reader.getAttributeValue());

                    break;
                case 7:
                    refForName = reader.getAttributeValue();

                    break;
                case 8:
                    refPtType = com.aspose.slides.internal.odf.PointType.parse(reader.getAttributeValue());

                    break;
                case 9:
                    // The operator is kept as an OperatorEnum index and turned back into text with
                    // OperatorEnum.nameOf on write.
                    op = OperatorEnum.indexOf(reader.getAttributeValue());

                    break;
                case 10:
                    // val and fact go through parseDouble. Example: fact="0.5" stores 0.5, which
                    // writeElement emits again because it differs from 1.
                    value = parseDouble(reader.getAttributeValue());

                    break;
                case 11:
                    factor = parseDouble(reader.getAttributeValue());

                    break;
            }
        }

        reader.finishAttributes();
    }


    public Constraint(XmlReader reader) {
        super(reader);
    }


    public Constraint() {
    }


    @Override
    protected void reset() {
        // type starts at -1 rather than DEFAULT_TYPE. extLst is not touched here, so only the
        // listed fields are restored.
        type = -1;
        forType = DEFAULT_FOR;
        forName = DEFAULT_FOR_NAME;
        ptType = DEFAULT_PT_TYPE;
        refType = DEFAULT_TYPE;
        refFor = DEFAULT_REF_FOR;
        refForName = DEFAULT_REF_FOR_NAME;
        refPtType = DEFAULT_REF_PT_TYPE;
        op = DEFAULT_OP;
        value = DEFAULT_VAL;
        factor = DEFAULT_FACT;
    }


    @Override
    protected void initCallbacks

            () {
        // The factory calls createExtLst, which throws if a list already exists.
        extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return Constraint.this.createExtLst();
            }
        };

        // The setter goes straight to assignExtLst, which has no existing-list check.
        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase value) {
                Constraint.this.assignExtLst(value);
            }
        };
    }

    @Override
    protected void finish() {
    }


    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);

        // type is the one attribute written without a default check; each attribute below is
        // written only when it differs from its DEFAULT constant.
        writer.writeAttribute("type", ShapeNameTable.lookupName(type));
        if (forType != DEFAULT_FOR)
            writer.writeAttribute("for", ForAxis.format(forType));
        if (!DEFAULT_FOR_NAME.equals(forName))
            writer.writeAttribute("forName", forName);
        if (ptType != DEFAULT_PT_TYPE)
            writer.writeAttribute("ptType", com.aspose.slides.internal.odf.PointType.format(ptType));
        if (refType != DEFAULT_TYPE)
            writer.writeAttribute("refType", ShapeNameTable.lookupName(refType));
        if (refFor != DEFAULT_REF_FOR)
            writer.writeAttribute("refFor", ForAxis.format(refFor));
        if (!DEFAULT_REF_FOR_NAME.equals(refForName))
            writer.writeAttribute("refForName", refForName);
        if (refPtType != DEFAULT_REF_PT_TYPE)
            writer.writeAttribute("refPtType", com.aspose.slides.internal.odf.PointType.format(refPtType));
        if (op != DEFAULT_OP)
            writer.writeAttribute("op", OperatorEnum.nameOf(op));
        // Doubles are compared exactly. Example: val="0" parses to 0 and is omitted, while 0.25 is
        // written through NumberParser.toXmlString.
        if (value != DEFAULT_VAL)
            writer.writeAttribute("val", NumberParser.toXmlString(value));
        if (factor != DEFAULT_FACT)
            writer.writeAttribute("fact", NumberParser.toXmlString(factor));

        // The extension list follows all attributes and uses the fixed prefix "dgm".
        if (extLst != null)
            extLst.writeElement("dgm", writer, "extLst");

        writer.writeEndElement();
    }

    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }


    /**
     * Creates and stores an empty ExtensionList and returns it for the caller to fill. It throws
     * if one already exists, so a list read from XML or made earlier is never replaced this way.
     */
    private ExtensionBase createExtLst() {
        if (extLst != null)
            throw new SystemException("Only one <extLst> element can be added.");

        extLst = new ExtensionList();

        return extLst;
    }


    /**
     * Replaces extLst without checking for an existing list; the cast throws ClassCastException if
     * value is some other ExtensionBase subtype.
     */
    private void assignExtLst(ExtensionBase value) {
        extLst = (ExtensionList) value;
    }

    public int getType() {
        return type;
    }

    public void setType(int value) {
        type = value;
    }

    public int getForType() {
        return forType;
    }

    public void setForType(int value) {
        forType = value;
    }

    public String getForName() {
        return forName;
    }

    public void setForName(String value) {
        forName = value;
    }

    public int getPtType() {
        return ptType;
    }

    public void setPtType(int value) {
        ptType = value;
    }

    public int getRefType() {
        return refType;
    }

    public void setRefType(int value) {
        refType = value;
    }

    public int getRefFor() {
        return refFor;
    }

    public void setRefFor(int value) {
        refFor = value;
    }

    public String getRefForName() {
        return refForName;
    }

    public void setRefForName(String value) {
        refForName = value;
    }

    public int getRefPtType() {
        return refPtType;
    }

    public void setRefPtType(int value) {
        refPtType = value;
    }

    public int getOp() {
        return op;
    }

    public void setOp(int value) {
        op = value;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getFactor() {
        return factor;
    }

    public void setFactor(double value) {
        factor = value;
    }

    /**
     * Returns null when no extension list has been read, created or assigned.
     */
    public ExtensionBase getExtLst() {
        return extLst;
    }

    /**
     * begin hands apply for the given Constraint to AsyncInvoker; end must receive the AsyncResult
     * that begin returned.
     */
    public static abstract class ConstraintCallback extends MulticastDelegate {
        public abstract void apply(Constraint object);

        public final AsyncResult begin(final Constraint object, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            ConstraintCallback.this.apply(object);
                        }
                    });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same shape as ConstraintCallback; Constraints uses a subclass of this type as its setter,
     * which appends to its list.
     */
    public static abstract class ConstraintAction extends MulticastDelegate {
        public abstract void apply(Constraint object);

        public final AsyncResult begin(final Constraint object, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            ConstraintAction.this.apply(object);
                        }
                    });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * invoke pushes the result of create; end completes the call and returns that value through
     * peekResult, cast to Constraint. Constraints uses a subclass of this type as its factory.
     */
    public static abstract class ConstraintTask extends MulticastDelegate {
        public abstract Constraint create();

        public final AsyncResult begin(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            ConstraintTask.this.pushResult(ConstraintTask.this.create());
                        }
                    });
        }

        public final Constraint end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (Constraint) peekResult();
        }
    }

}
