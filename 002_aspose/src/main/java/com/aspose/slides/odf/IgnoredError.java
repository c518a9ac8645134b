package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.internal.conversion.NameIndex;

/// <summary>
/// Represents the <c>&lt;ignoredError&gt;</c> element in SpreadsheetML.
/// Specifies which error-checking rules are ignored for the given range.
/// </summary>
public class IgnoredError extends ElementBase2 {
    private String cellRange;
    private boolean evalError;
    private boolean twoDigitTextYear;
    private boolean numberStoredAsText;
    private boolean formula;
    private boolean formulaRange;
    private boolean unlockedFormula;
    private boolean emptyCellReference;
    private boolean listDataValidation;
    private boolean calculatedColumn;
    /**
     * Every flag defaults to false. resetFields restores these values, and writeElement leaves out
     * any flag still equal to its default. Changing a default therefore changes both what a fresh
     * entry holds and which attributes get written.
     */
    public final static boolean DEFAULT_EVAL_ERROR = false, DEFAULT_TWO_DIGIT_TEXT_YEAR = false, DEFAULT_NUMBER_STORED_AS_TEXT = false, DEFAULT_FORMULA = false, DEFAULT_FORMULA_RANGE = false, DEFAULT_UNLOCKED_FORMULA = false, DEFAULT_EMPTY_CELL_REFERENCE = false, DEFAULT_LIST_DATA_VALIDATION = false, DEFAULT_CALCULATED_COLUMN = false;

    /**
     * The position of each name is the case number used in readAttributes. Reordering or inserting
     * a name here requires renumbering those cases.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "sqref",  //0
        "evalError", //1
        "twoDigitTextYear", //2
        "numberStoredAsText", //3
        "formula", //4
        "formulaRange", //5
        "unlockedFormula", //6
        "emptyCellReference", //7
        "listDataValidation", //8
        "calculatedColumn"); //9

    /**
     * Reads the attributes first, then walks the child content until the matching end tag. This
     * element defines no child elements, so any child found is treated as unknown.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attributes are read, so the loop can recognise the end tag that
        // closes this element rather than one belonging to a nested child.
        String endTagName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no content and no end tag, so returning here keeps the loop
        // from reading past it.
        if (reader.isEmpty()) {
            return;
        }

        boolean hasUnknown = false;
        // After an unknown child has been skipped, the node reached is looked at without another
        // read unless the input has ended.
        while ((hasUnknown && !reader.isEndOfElement()) || reader.read()) {
            hasUnknown = false;
            // 15: end element
            if (reader.getEventType() == 15 &&
                StringHelper.sameString(reader.getName(), endTagName)) {
                break;
            }
            // 1: start element
            if (reader.getEventType() == 1) {
                // The switch has no cases, so even a child whose name appears in the attribute
                // table ends up in default.
                switch (attributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        hasUnknown = true;
                        continue;
                }
            }

        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Namespace declarations share the attribute list. Skipping the plain xmlns
            // declaration keeps it out of the name lookup.
            if ("xmlns".equals(reader.getAttributeName())) continue;

            // The lookup uses the local name, so a prefixed attribute still matches. A name
            // outside the table matches no case and its value is skipped.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    // The range list is kept as the raw attribute string and is neither parsed nor
                    // checked here.
                    cellRange = reader.getAttributeValue();
                    break;
                case 1:
                    evalError = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 2:
                    twoDigitTextYear = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 3:
                    numberStoredAsText = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 4:
                    formula = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 5:
                    formulaRange = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 6:
                    unlockedFormula = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 7:
                    emptyCellReference = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 8:
                    listDataValidation = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 9:
                    calculatedColumn = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
            }
        }
        // Called once after the loop, including when the element carries no attributes.
        reader.endAttributes();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="IgnoredError"/> class from an XML reader.
    public IgnoredError(XmlReader reader) {
        super(reader);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="IgnoredError"/> class.
    public IgnoredError() {
    }

    @Override
    protected void reset() {
        // Each flag goes back to its DEFAULT_ constant, which keeps a fresh entry consistent with
        // the omit-if-default rule in writeElement.
        evalError = DEFAULT_EVAL_ERROR;
        twoDigitTextYear = DEFAULT_TWO_DIGIT_TEXT_YEAR;
        numberStoredAsText = DEFAULT_NUMBER_STORED_AS_TEXT;
        formula = DEFAULT_FORMULA;
        formulaRange = DEFAULT_FORMULA_RANGE;
        unlockedFormula = DEFAULT_UNLOCKED_FORMULA;
        emptyCellReference = DEFAULT_EMPTY_CELL_REFERENCE;
        listDataValidation = DEFAULT_LIST_DATA_VALIDATION;
        calculatedColumn = DEFAULT_CALCULATED_COLUMN;

    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /// <summary>
    /// Writes this element with the given prefix and node name.
    /// </summary>
    @Override
    public void writeElement(String parentPrefix, XmlWriter writer, String nodeName) {
        // The element is written with no namespace URI. The prefix and name come from the caller.
        writer.writeStartElement(parentPrefix, nodeName, null);
        // sqref is written unconditionally. Each flag below appears only when it differs from its
        // default, written as "1" or "0".
        writer.writeAttribute("sqref", cellRange);
        // Since all defaults are false, only true flags are emitted. For example, an entry with
        // evalError and formula set writes evalError="1" formula="1" and no other flag attributes.
        if (evalError != IgnoredError.DEFAULT_EVAL_ERROR) writer.writeAttribute("evalError", evalError ? "1" : "0");
        if (twoDigitTextYear != IgnoredError.DEFAULT_TWO_DIGIT_TEXT_YEAR)
            writer.writeAttribute("twoDigitTextYear", twoDigitTextYear ? "1" : "0");
        if (numberStoredAsText != IgnoredError.DEFAULT_NUMBER_STORED_AS_TEXT)
            writer.writeAttribute("numberStoredAsText", numberStoredAsText ? "1" : "0");
        if (formula != IgnoredError.DEFAULT_FORMULA) writer.writeAttribute("formula", formula ? "1" : "0");
        if (formulaRange != IgnoredError.DEFAULT_FORMULA_RANGE) writer.writeAttribute("formulaRange", formulaRange ? "1" : "0");
        if (unlockedFormula != IgnoredError.DEFAULT_UNLOCKED_FORMULA) writer.writeAttribute("unlockedFormula", unlockedFormula ? "1" : "0");
        if (emptyCellReference != IgnoredError.DEFAULT_EMPTY_CELL_REFERENCE) writer.writeAttribute("emptyCellReference", emptyCellReference ? "1" : "0");
        if (listDataValidation != IgnoredError.DEFAULT_LIST_DATA_VALIDATION) writer.writeAttribute("listDataValidation", listDataValidation ? "1" : "0");
        if (calculatedColumn != IgnoredError.DEFAULT_CALCULATED_COLUMN) writer.writeAttribute("calculatedColumn", calculatedColumn ? "1" : "0");
        writer.writeEndElement();
    }

    /// <summary>
    /// Gets or sets the cell ranges to which this entry applies.
    /// </summary>
    /// <remarks>
    /// This is the value of the <c>sqref</c> attribute in the XML.
    /// </remarks>
    public String getCellRange() {
        return cellRange;
    }

    /**
     * There is no validation. The string is stored and later written as the sqref value exactly as
     * given.
     */
    public void setCellRange(String cellRange) {
        this.cellRange = cellRange;
    }

    /// <summary>
    /// Gets or sets whether <c>evalError</c> errors are ignored.
    /// </summary>
    /// <remarks>
    /// This is the value of the <c>evalError</c> attribute.
    /// </remarks>
    public boolean getEvalError() {
        return evalError;
    }

    public void setEvalError(boolean evalError) {
        this.evalError = evalError;
    }

    /// <summary>
    /// Gets or sets whether <c>twoDigitTextYear</c> errors are ignored.
    /// </summary>
    /// <remarks>
    /// This is the value of the <c>twoDigitTextYear</c> attribute.
    /// </remarks>
    public boolean getTwoDigitTextYear() {
        return twoDigitTextYear;
    }

    public void setTwoDigitTextYear(boolean twoDigitTextYear) {
        this.twoDigitTextYear = twoDigitTextYear;
    }

    /// <summary>
    /// Gets or sets whether <c>numberStoredAsText</c> errors are ignored.
    /// </summary>
    /// <remarks>
    /// This is the value of the <c>numberStoredAsText</c> attribute.
    /// </remarks>
    public boolean getNumberStoredAsText() {
        return numberStoredAsText;
    }

    public void setNumberStoredAsText(boolean numberStoredAsText) {
        this.numberStoredAsText = numberStoredAsText;
    }

    /// <summary>
    /// Gets or sets whether <c>formula</c> errors are ignored.
    /// </summary>
    /// <remarks>
    /// This is the value of the <c>formula</c> attribute.
    /// </remarks>
    public boolean getFormula() {
        return formula;
    }

    public void setFormula(boolean formula) {
        this.formula = formula;
    }

    /// <summary>
    /// Gets or sets whether <c>formulaRange</c> errors are ignored.
    /// </summary>
    /// <remarks>
    /// This is the value of the <c>formulaRange</c> attribute.
    /// </remarks>
    public boolean getFormulaRange() {
        return formulaRange;
    }

    public void setFormulaRange(boolean formulaRange) {
        this.formulaRange = formulaRange;
    }

    /// <summary>
    /// Gets or sets whether <c>unlockedFormula</c> errors are ignored.
    /// </summary>
    /// <remarks>
    /// This is the value of the <c>unlockedFormula</c> attribute.
    /// </remarks>
    public boolean getUnlockedFormula() {
        return unlockedFormula;
    }

    public void setUnlockedFormula(boolean unlockedFormula) {
        this.unlockedFormula = unlockedFormula;
    }

    /// <summary>
    /// Gets or sets whether <c>emptyCellReference</c> errors are ignored.
    /// </summary>
    /// <remarks>
    /// This is the value of the <c>emptyCellReference</c> attribute.
    /// </remarks>
    public boolean getEmptyCellReference() {
        return emptyCellReference;
    }

    public void setEmptyCellReference(boolean emptyCellReference) {
        this.emptyCellReference = emptyCellReference;
    }

    /// <summary>
    /// Gets or sets whether <c>listDataValidation</c> errors are ignored.
    /// </summary>
    /// <remarks>
    /// This is the value of the <c>listDataValidation</c> attribute.
    /// </remarks>
    public boolean getListDataValidation() {
        return listDataValidation;
    }

    public void setListDataValidation(boolean listDataValidation) {
        this.listDataValidation = listDataValidation;
    }

    /// <summary>
    /// Gets or sets whether <c>calculatedColumn</c> errors are ignored.
    /// </summary>
    /// <remarks>
    /// This is the value of the <c>calculatedColumn</c> attribute.
    /// </remarks>
    public boolean getCalculatedColumn() {
        return calculatedColumn;
    }

    public void setCalculatedColumn(boolean calculatedColumn) {
        this.calculatedColumn = calculatedColumn;
    }

    /// <summary>
    /// Callback that takes an <see cref="IgnoredError"/> instance.
    /// </summary>
    public static abstract class IgnoredErrorApplier extends MulticastDelegate {
        /// <summary>
        /// Invokes the callback with the given instance.
        /// </summary>
        public abstract void apply(IgnoredError instance);

        /// <summary>
        /// Begins an asynchronous call of <see cref="apply"/>.
        /// </summary>
        public final AsyncResult beginApply(final IgnoredError instance, StreamContext context, Object callback) {
            // The instance is captured as a final local so the queued action can pass it to apply
            // when it runs.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    IgnoredErrorApplier.this.apply(instance);
                }
            });
        }

        /// <summary>
        /// Completes an asynchronous call of <see cref="apply"/>.
        /// </summary>
        public final void endApply(AsyncResult asyncResult) {
            // Passes the result back to AsyncHelper together with this object, the same object the
            // action was bound to in beginApply.
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /// <summary>
    /// Callback that receives an <see cref="IgnoredError"/> instance.
    /// </summary>
    public static abstract class IgnoredErrorSetter extends MulticastDelegate {
        /// <summary>
        /// Invokes the callback with the given instance.
        /// </summary>
        public abstract void accept(IgnoredError instance);

        /// <summary>
        /// Begins an asynchronous call of <see cref="accept"/>.
        /// </summary>
        public final AsyncResult beginAccept(final IgnoredError instance, StreamContext context, Object callback) {
            // Same pattern as beginApply: the action calls accept with the captured instance.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    IgnoredErrorSetter.this.accept(instance);
                }
            });
        }

        /// <summary>
        /// Completes an asynchronous call of <see cref="accept"/>.
        /// </summary>
        public final void endAccept(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /// <summary>
    /// Represents a method that returns an <see cref="IgnoredError"/> instance.
    /// </summary>
    public static abstract class IgnoredErrorFactory extends MulticastDelegate {
        /// <summary>
        /// Returns an <see cref="IgnoredError"/> instance.
        /// </summary>
        public abstract IgnoredError get();

        /// <summary>
        /// Begins an asynchronous factory operation.
        /// </summary>
        public final AsyncResult beginGet(StreamContext context, Object callback) {
            // The action stores the return value of get() with pushResult, and endGet reads it
            // back.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    IgnoredErrorFactory.this.pushResult(IgnoredErrorFactory.this.get());
                }
            });
        }

        /// <summary>
        /// Completes an asynchronous factory operation and returns the result.
        /// </summary>
        public final IgnoredError endGet(AsyncResult asyncResult) {
            // AsyncHelper.end is called before peekResult, which then returns the value the action
            // pushed. The cast assumes that value is an IgnoredError or null.
            AsyncInvoker.endInvoke(this, asyncResult);
            return (IgnoredError) peekResult();
        }
    }
}
