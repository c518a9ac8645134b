/*
 * Holds one table column element: its numeric and text attributes plus up to four optional child
 * elements, and moves them between XML and fields. readElement first hands the attributes to
 * readAttributes, then walks the children, building a Formula, XmlPr or ExtensionList5 for
 * recognized names and skipping the rest. writeElement emits the same data back, leaving out
 * attributes that still hold the unset marker or the default totals function. Callback objects
 * built in initCallbacks let other code create or replace each child, and the nested delegate
 * classes pass a column in or out through synchronous or begin/end calls.
 */
package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.TotalsRowFunctionValues;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class TableColumn2 extends ElementBase2 {
    private long id;
    private String uniqueName;
    private String name;
    /**
     * Holds a code produced by TotalsRowFunctionValues.parse, and is written back through
     * TotalsRowFunctionValues.toXmlValue.
     */
    private int totalsRowFunction;
    private String totalsRowLabel;
    private long queryTableFieldId;
    private long headerRowDxfId;
    private long dataDxfId;
    private long totalsRowDxfId;
    private String headerRowCellStyle;
    private String dataCellStyle;
    private String totalsRowCellStyle;
    /**
     * The four child fields stay null until a matching child is read, created through a getter
     * callback, or assigned through a setter callback; writeElement skips any that are null.
     */
    private Formula calculatedColumnFormula;
    private Formula totalsRowFormula;
    private XmlPr xmlColumnPr;
    private ExtensionList5 extLst;
    /**
     * These callback fields stay null until initCallbacks assigns them, so the public getters for
     * them return null before that.
     */
    private Formula.FormulaGetter calculatedColumnFormulaGetter;
    private Formula.FormulaSetter calculatedColumnFormulaSetter;
    private Formula.FormulaGetter totalsRowFormulaGetter;
    private Formula.FormulaSetter totalsRowFormulaSetter;
    private XmlPr.Producer xmlColumnPrGetter;
    private XmlPr.Applier xmlColumnPrSetter;
    private ExtensionList5.ExtensionFactory extLstGetter;
    private ExtensionList5.ExtensionProcessor extLstSetter;
    /**
     * One map serves both passes: indices 0 to 3 are child element names used by readElement, and
     * indices 4 to 15 are attribute names used by readAttributes, so each switch acts only on its
     * own range.
     */
    private static final StringSwitchMap childElementNames;
    /**
     * Parsed once from "none"; writeElement writes totalsRowFunction only when the stored code
     * differs from this value.
     */
    public static final int defaultTotalsRowFunction;
    // 4294967295L marks an optional numeric attribute that is not set.
    public static final long UNSET_LONG = 4294967295L;
    public static final long UNSET_QUERY_FIELD_ID = 4294967295L;
    public static final long UNSET_HEADER_DXF_ID = 4294967295L;
    public static final long UNSET_DATA_DXF_ID = 4294967295L;

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attributes are visited, because the loop's end test compares each
        // EndElement name against it.
        String elementName = reader.getLocalName();
        this.readAttributes(reader);
        // An empty element has no children and no end tag, so the loop must not run or it would
        // read into the content that follows.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set when an unrecognized child element is seen, so the next loop test calls skip to move
        // past that child before reading further.
        boolean skipElement = false;

        // Reads child elements up to the matching end element (node type 15).
        while((skipElement && !reader.skip() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            skipElement = false;
            // Text, whitespace and other non-element nodes fall through without action; only
            // element starts reach the switch.
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childElementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // The Formula constructor takes over the reader for this child; a repeated
                        // child here replaces the earlier one without error, unlike
                        // createCalculatedColumnFormula.
                        this.calculatedColumnFormula = new Formula(reader);
                        continue;
                    case 1:
                        this.totalsRowFormula = new Formula(reader);
                        continue;
                    case 2:
                        this.xmlColumnPr = new XmlPr(reader);
                        continue;
                    case 3:
                        this.extLst = new ExtensionList5(reader);
                        continue;
                    default:
                        // Unknown child names, and names at the attribute indices 4 to 15, end up
                        // here and are skipped as whole elements.
                        skipElement = true;
                }
            }
        }

    }

    private void readAttributes(XmlReader reader) {
        while(reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not column data, so they are
            // passed over.
            if (!"xmlns".equals(reader.getPrefix())) {
                // Matches on the attribute name from getAttributeName; for example "name" maps to
                // index 6 and is stored through setName, while unknown names or child-element
                // names fall through the switch and are dropped.
                switch (childElementNames.indexOf(this.getAttributeName(reader))) {
                    case 4:
                        // The text goes through XmlValueConverter.parseNumber and then
                        // TypeConverter.changeType before it is stored in the long field.
                        this.setId(TypeConverter.changeType(XmlValueConverter.parseNumber(reader.getValue()), 11));
                        break;
                    case 5:
                        this.setUniqueName(reader.getValue());
                        break;
                    case 6:
                        this.setName(reader.getValue());
                        break;
                    case 7:
                        // An unset totalsRowFunction keeps the value set in reset, which matches
                        // defaultTotalsRowFunction.
                        this.setTotalsRowFunction(TotalsRowFunctionValues.parse(reader.getValue()));
                        break;
                    case 8:
                        this.setTotalsRowLabel(reader.getValue());
                        break;
                    case 9:
                        this.setQueryTableFieldId(TypeConverter.changeType(XmlValueConverter.parseNumber(reader.getValue()), 11));
                        break;
                    case 10:
                        this.setHeaderRowDxfId(TypeConverter.changeType(XmlValueConverter.parseNumber(reader.getValue()), 11));
                        break;
                    case 11:
                        this.setDataDxfId(TypeConverter.changeType(XmlValueConverter.parseNumber(reader.getValue()), 11));
                        break;
                    case 12:
                        this.setTotalsRowDxfId(TypeConverter.changeType(XmlValueConverter.parseNumber(reader.getValue()), 11));
                        break;
                    case 13:
                        this.setHeaderRowCellStyle(reader.getValue());
                        break;
                    case 14:
                        this.setDataCellStyle(reader.getValue());
                        break;
                    case 15:
                        this.setTotalsRowCellStyle(reader.getValue());
                }
            }
        }

        // Returns the reader from the last attribute to the element itself, so the isEmptyElement
        // check in readElement sees the element and not an attribute.
        reader.moveToElement();
    }

    public TableColumn2(XmlReader reader) {
        super(reader);
    }

    public TableColumn2() {
    }

    @Override
    protected void reset() {
        // Puts the totals function at its "none" default and the four numeric ids at the unset
        // marker, so writeElement leaves them out unless a parsed or assigned value replaces them;
        // id, name and the text fields are not touched here.
        this.setTotalsRowFunction(defaultTotalsRowFunction);
        this.setQueryTableFieldId(4294967295L);
        this.setHeaderRowDxfId(4294967295L);
        this.setDataDxfId(4294967295L);
        this.setTotalsRowDxfId(4294967295L);
    }

    @Override
    protected void initCallbacks() {
        // Each getter creates a new child and throws if one is already stored, while each setter
        // stores the given object unchecked; for example calling
        // calculatedColumnFormulaGetter.get() twice throws on the second call.
        this.calculatedColumnFormulaGetter = new Formula.FormulaGetter() {
            @Override
            public Formula get() {
                return TableColumn2.this.createCalculatedColumnFormula();
            }
        };
        this.calculatedColumnFormulaSetter = new Formula.FormulaSetter() {
            @Override
            public void set(Formula formula) {
                TableColumn2.this.setCalculatedColumnFormula(formula);
            }
        };
        this.totalsRowFormulaGetter = new Formula.FormulaGetter() {
            @Override
            public Formula get() {
                return TableColumn2.this.createTotalsRowFormula();
            }
        };
        this.totalsRowFormulaSetter = new Formula.FormulaSetter() {
            @Override
            public void set(Formula formula) {
                TableColumn2.this.setTotalsRowFormula(formula);
            }
        };
        this.xmlColumnPrGetter = new XmlPr.Producer() {
            @Override
            public XmlPr produce() {
                return TableColumn2.this.createXmlColumnPr();
            }
        };
        this.xmlColumnPrSetter = new XmlPr.Applier() {
            @Override
            public void apply(XmlPr xmlPr) {
                TableColumn2.this.setXmlColumnPr(xmlPr);
            }
        };
        this.extLstGetter = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create() {
                return TableColumn2.this.createExtLst();
            }
        };
        this.extLstSetter = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(ExtensionList5 extensionList) {
                TableColumn2.this.setExtLst(extensionList);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // The element itself uses the caller's prefix and local name, while every child below is
        // written with the fixed "ssml" prefix.
        writer.writeStartElement(prefix, localName, null);
        // id and name are written with no unset or null check, so a column whose id was never set
        // writes the field's Java default of 0.
        writer.writeAttribute("id", XmlValueConverter.formatNumber(this.getId()));
        if (this.getUniqueName() != null) {
            writer.writeAttribute("uniqueName", this.getUniqueName());
        }

        writer.writeAttribute("name", this.getName());
        if (this.getTotalsRowFunction() != defaultTotalsRowFunction) {
            writer.writeAttribute("totalsRowFunction", TotalsRowFunctionValues.toXmlValue(this.getTotalsRowFunction()));
        }

        if (this.getTotalsRowLabel() != null) {
            writer.writeAttribute("totalsRowLabel", this.getTotalsRowLabel());
        }

        // Both sides pass through changeType before comparing; a column read without
        // headerRowDxfId keeps the marker from reset and writes nothing, while one read with
        // headerRowDxfId="3" writes "3" back.
        if (TypeConverter.changeType(Long.valueOf(this.getQueryTableFieldId()), 10) != TypeConverter.changeType(Long.valueOf(4294967295L), 10)) {
            writer.writeAttribute("queryTableFieldId", XmlValueConverter.formatNumber(this.getQueryTableFieldId()));
        }

        if (TypeConverter.changeType(Long.valueOf(this.getHeaderRowDxfId()), 10) != TypeConverter.changeType(Long.valueOf(4294967295L), 10)) {
            writer.writeAttribute("headerRowDxfId", XmlValueConverter.formatNumber(this.getHeaderRowDxfId()));
        }

        if (TypeConverter.changeType(Long.valueOf(this.getDataDxfId()), 10) != TypeConverter.changeType(Long.valueOf(4294967295L), 10)) {
            writer.writeAttribute("dataDxfId", XmlValueConverter.formatNumber(this.getDataDxfId()));
        }

        if (TypeConverter.changeType(Long.valueOf(this.getTotalsRowDxfId()), 10) != TypeConverter.changeType(Long.valueOf(4294967295L), 10)) {
            writer.writeAttribute("totalsRowDxfId", XmlValueConverter.formatNumber(this.getTotalsRowDxfId()));
        }

        if (this.getHeaderRowCellStyle() != null) {
            writer.writeAttribute("headerRowCellStyle", this.getHeaderRowCellStyle());
        }

        if (this.getDataCellStyle() != null) {
            writer.writeAttribute("dataCellStyle", this.getDataCellStyle());
        }

        if (this.getTotalsRowCellStyle() != null) {
            writer.writeAttribute("totalsRowCellStyle", this.getTotalsRowCellStyle());
        }

        // Children are written in this fixed order: calculatedColumnFormula, totalsRowFormula,
        // xmlColumnPr, extLst, regardless of the order they were read in.
        if (this.calculatedColumnFormula != null) {
            this.calculatedColumnFormula.writeElement("ssml", writer, "calculatedColumnFormula");
        }

        if (this.totalsRowFormula != null) {
            this.totalsRowFormula.writeElement("ssml", writer, "totalsRowFormula");
        }

        if (this.xmlColumnPr != null) {
            this.xmlColumnPr.writeElement("ssml", writer, "xmlColumnPr");
        }

        if (this.extLst != null) {
            this.extLst.writeElement("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public Formula.FormulaGetter getCalculatedColumnFormulaGetter() {
        return this.calculatedColumnFormulaGetter;
    }

    public Formula.FormulaSetter getCalculatedColumnFormulaSetter() {
        return this.calculatedColumnFormulaSetter;
    }

    /**
     * Reached only through calculatedColumnFormulaGetter; the new Formula is stored before it is
     * returned, so the caller fills in the object this column will write.
     */
    private Formula createCalculatedColumnFormula() {
        if (this.calculatedColumnFormula != null) {
            throw new SystemException("Only one <calculatedColumnFormula> element can be added.");
        } else {
            this.calculatedColumnFormula = new Formula();
            return this.calculatedColumnFormula;
        }
    }

    /**
     * Replaces any existing formula without the duplicate check; passing null removes the child
     * from the output.
     */
    private void setCalculatedColumnFormula(Formula value) {
        this.calculatedColumnFormula = value;
    }

    public Formula.FormulaGetter getTotalsRowFormulaGetter() {
        return this.totalsRowFormulaGetter;
    }

    public Formula.FormulaSetter getTotalsRowFormulaSetter() {
        return this.totalsRowFormulaSetter;
    }

    private Formula createTotalsRowFormula() {
        if (this.totalsRowFormula != null) {
            throw new SystemException("Only one <totalsRowFormula> element can be added.");
        } else {
            this.totalsRowFormula = new Formula();
            return this.totalsRowFormula;
        }
    }

    private void setTotalsRowFormula(Formula value) {
        this.totalsRowFormula = value;
    }

    public XmlPr.Producer getXmlColumnPrGetter() {
        return this.xmlColumnPrGetter;
    }

    public XmlPr.Applier getXmlColumnPrSetter() {
        return this.xmlColumnPrSetter;
    }

    private XmlPr createXmlColumnPr() {
        if (this.xmlColumnPr != null) {
            throw new SystemException("Only one <xmlColumnPr> element can be added.");
        } else {
            this.xmlColumnPr = new XmlPr();
            return this.xmlColumnPr;
        }
    }

    private void setXmlColumnPr(XmlPr value) {
        this.xmlColumnPr = value;
    }

    public ExtensionList5.ExtensionFactory getExtLstGetter() {
        return this.extLstGetter;
    }

    public ExtensionList5.ExtensionProcessor getExtLstSetter() {
        return this.extLstSetter;
    }

    private ExtensionList5 createExtLst() {
        if (this.extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        } else {
            this.extLst = new ExtensionList5();
            return this.extLst;
        }
    }

    private void setExtLst(ExtensionList5 value) {
        this.extLst = value;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long value) {
        this.id = value;
    }

    public String getUniqueName() {
        return this.uniqueName;
    }

    public void setUniqueName(String value) {
        this.uniqueName = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public int getTotalsRowFunction() {
        return this.totalsRowFunction;
    }

    public void setTotalsRowFunction(int value) {
        this.totalsRowFunction = value;
    }

    public String getTotalsRowLabel() {
        return this.totalsRowLabel;
    }

    public void setTotalsRowLabel(String value) {
        this.totalsRowLabel = value;
    }

    public long getQueryTableFieldId() {
        return this.queryTableFieldId;
    }

    public void setQueryTableFieldId(long value) {
        this.queryTableFieldId = value;
    }

    public long getHeaderRowDxfId() {
        return this.headerRowDxfId;
    }

    public void setHeaderRowDxfId(long value) {
        this.headerRowDxfId = value;
    }

    public long getDataDxfId() {
        return this.dataDxfId;
    }

    public void setDataDxfId(long value) {
        this.dataDxfId = value;
    }

    public long getTotalsRowDxfId() {
        return this.totalsRowDxfId;
    }

    public void setTotalsRowDxfId(long value) {
        this.totalsRowDxfId = value;
    }

    public String getHeaderRowCellStyle() {
        return this.headerRowCellStyle;
    }

    public void setHeaderRowCellStyle(String value) {
        this.headerRowCellStyle = value;
    }

    public String getDataCellStyle() {
        return this.dataCellStyle;
    }

    public void setDataCellStyle(String value) {
        this.dataCellStyle = value;
    }

    public String getTotalsRowCellStyle() {
        return this.totalsRowCellStyle;
    }

    public void setTotalsRowCellStyle(String value) {
        this.totalsRowCellStyle = value;
    }

    public Formula getCalculatedColumnFormula() {
        return this.calculatedColumnFormula;
    }

    public Formula getTotalsRowFormula() {
        return this.totalsRowFormula;
    }

    public XmlPr getXmlColumnPr() {
        return this.xmlColumnPr;
    }

    public ExtensionList5 getExtLst() {
        return this.extLst;
    }

    static {
        childElementNames = new StringSwitchMap("calculatedColumnFormula", "totalsRowFormula", "xmlColumnPr", "extLst", "id", "uniqueName", "name", "totalsRowFunction", "totalsRowLabel", "queryTableFieldId", "headerRowDxfId", "dataDxfId", "totalsRowDxfId", "headerRowCellStyle", "dataCellStyle", "totalsRowCellStyle");
        // Runs after childElementNames is built; defaultTotalsRowFunction is set once here and
        // shared by reset and writeElement.
        defaultTotalsRowFunction = TotalsRowFunctionValues.parse("none");
    }

    /**
     * Wraps a method that receives a column; beginSet queues set through AsyncInvoker with the
     * given callback and state, and endSet completes that call.
     */
    public abstract static class TableColumnSetter extends MulticastDelegate {
        public abstract void set(TableColumn2 column);

        /**
         * The column is captured by the AsyncCall, so set receives the column passed at begin
         * time.
         */
        public final AsyncResult beginSet(final TableColumn2 column, final StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    TableColumnSetter.this.set(column);
                }
            });
        }

        public final void endSet(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public abstract static class TableColumnConsumer extends MulticastDelegate {
        public abstract void accept(TableColumn2 column);

        public final AsyncResult beginAccept(final TableColumn2 column, final StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    TableColumnConsumer.this.accept(column);
                }
            });
        }

        public final void endAccept(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Produces a column; beginGet runs get and pushes its result onto this delegate, and endGet
     * reads it back.
     */
    public abstract static class TableColumnGetter extends MulticastDelegate {
        public abstract TableColumn2 get();

        public final AsyncResult beginGet(final StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    // The value from get is stored with pushResult so endGet can fetch it after
                    // the call completes.
                    TableColumnGetter.this.pushResult(TableColumnGetter.this.get());
                }
            });
        }

        public final TableColumn2 endGet(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            // Reads the value pushed in beginGet with peekResult, so endGet must follow a beginGet
            // on the same delegate.
            return (TableColumn2)this.peekResult();
        }
    }
}
