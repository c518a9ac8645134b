/*
 * Holds one formula operand as a value plus a small integer type code, and turns it into a
 * boolean, number, integer or text on demand for the cell evaluator. Reference operands are not
 * stored resolved. Each conversion, and resolveReference, looks up the target cell through
 * evaluateReference, using the calling EvalResult's cell as the base address and its workbook to
 * find the sheet. valueTypeOfCell translates an evaluated cell's type code into this class's
 * codes, and error results come out as EvalException carrying the error text. copyTo, duplicate
 * and the clone methods copy both fields into a new or given instance, and equals and hashCode
 * both use the value and the type code.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.hashing.HashCodes;
import com.aspose.slides.odf.CellType;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

class CellValue extends Struct {
    /**
     * Holds a boxed Double, a Boolean, a String or an IReference, matching valueType; null marks
     * an empty operand, and every converter checks for null before it looks at the type.
     */
    private Object value;

    public final Object getValue() {
        return value;
    }

    // 0 - boolean, 1 - number, 2 - text, 3 - reference
    private int valueType;

    public final int getValueType() {
        return valueType;
    }

    /**
     * Lets fromEvalResult and resolveReference pair any object with a type code that is already
     * translated, without going through the typed constructors.
     */
    private CellValue(Object value, int valueType) {
        this.value = value;
        this.valueType = valueType;
    }

    public static CellValue blank() {
        return new CellValue(null, 1);
    }

    public CellValue(double value) {
        this.value = value;
        this.valueType = 1;
    }

    public CellValue(boolean value) {
        this.value = value;
        this.valueType = 0;
    }

    public CellValue(String value) {
        this.value = value;
        this.valueType = 2;
    }

    public CellValue(IReference reference) {
        this.value = reference;
        this.valueType = 3;
    }

    /**
     * The result's cell type code goes through valueTypeOfCell, so an error-typed result (code 2)
     * throws #VALUE! here rather than producing a CellValue.
     */
    public static CellValue fromEvalResult(EvalResult result) {
        return new CellValue(result.getValue(), valueTypeOfCell(result.getValueType()));
    }

    /**
     * The default instance is a null boolean; duplicate starts from it and then overwrites both
     * fields through copyTo.
     */
    public CellValue() {
        value = null;
        valueType = 0;
    }

    /**
     * Text counts as a boolean only when it reads TRUE or FALSE in any letter case, e.g. "true"
     * gives true and "yes" throws #VALUE!; a number is true when it is non-zero.
     */
    public final boolean toBoolean(CellEvaluator cellEvaluator) {
        if (getValue() == null) {
            return false;
        }

        switch (getValueType()) {
            case 0:
                return ValueConverter.castNonNull(getValue(), boolean.class);
            case 1:
                return ValueConverter.castNonNull(getValue(), double.class) != 0;
            case 2:
                String s = StringExtensions.toUpperInvariant((String) getValue());
                if ("FALSE".equals(s)) {
                    return false;
                }
                if ("TRUE".equals(s)) {
                    return true;
                }
                throw new EvalException("#VALUE!");
            case 3:
                // The evaluator's context serves as the current result, so the reference is
                // resolved relative to the cell being computed.
                EvalResult evalResult =
                        evaluateReference(cellEvaluator.getContext(), (IReference) getValue());
                if (evalResult == null) {
                    throw new EvalException("#VALUE!");
                }

                // A referenced result of type 2 is rethrown with its own value as the message, so
                // the target's error text propagates instead of a generic #VALUE!.
                if (evalResult.getValueType() == 2) {
                    throw new EvalException(evalResult.getValue().toString());
                }

                // A referenced cell whose content cannot be read as a boolean gives null here,
                // which becomes #VALUE!.
                if (evalResult.getBoolean() == null) {
                    throw new EvalException("#VALUE!");
                }
                return evalResult.getBoolean();
        }

        // Reached only when valueType lies outside 0 to 3; the message names the code through the
        // ValueType enum.
        final String s1 = "Unknown result type '{0}' is encountered in calculation.";
        throw new CellUnsupportedDataException(StringExtensions.format(s1,
                EnumHelper.getName(ValueType.class, getValueType())));
    }

    public final int toInt(CellEvaluator cellEvaluator) {
        if (getValue() == null) {
            return 0;
        }
        return ValueConverter.toInt32(toDouble(cellEvaluator), 14);
    }

    public final double toDouble(CellEvaluator cellEvaluator) {
        if (getValue() == null) {
            return 0;
        }

        switch (getValueType()) {
            case 0:
                // true converts to 1 and false to 0.
                return ValueConverter.castNonNull(getValue(), boolean.class) ? 1 : 0;
            case 1:
                return ValueConverter.castNonNull(getValue(), double.class);
            case 2:
                // Text is parsed by DoubleParser, which is given the current workbook; text that
                // does not parse, such as "abc", returns null and becomes #VALUE!.
                Double d = DoubleParser.parse((String) getValue(),
                        cellEvaluator.getContext().getWorksheet().getWorkbook());
                if (d == null) {
                    throw new EvalException("#VALUE!");
                }
                return d;
            case 3:
                EvalResult evalResult =
                        evaluateReference(cellEvaluator.getContext(), (IReference) getValue());
                if (evalResult == null) {
                    throw new EvalException("#VALUE!");
                }

                if (evalResult.getValueType() == 2) {
                    throw new EvalException(evalResult.getValue().toString());
                }

                if (evalResult.getDouble() == null) {
                    throw new EvalException("#VALUE!");
                }
                return evalResult.getDouble();
        }

        final String s1 = "Unknown result type '{0}' is encountered in calculation.";
        throw new CellUnsupportedDataException(StringExtensions.format(s1,
                EnumHelper.getName(ValueType.class, getValueType())));
    }

    public final String toText(CellEvaluator cellEvaluator) {
        if (getValue() == null) {
            return StringExtensions.EMPTY;
        }

        switch (getValueType()) {
            case 0:
                // Boolean.toString gives lower case, so true becomes "TRUE".
                return StringExtensions.toUpperInvariant(getValue().toString());
            case 1:
                // Numbers are formatted with the invariant culture, so the text does not depend on
                // the machine's locale.
                return FloatUtil.format(ValueConverter.castNonNull(getValue(), double.class),
                        CultureInfo.getInvariantCulture());
            case 2:
                return (String) getValue();
            case 3:
                EvalResult evalResult =
                        evaluateReference(cellEvaluator.getContext(), (IReference) getValue());
                if (evalResult == null) {
                    throw new EvalException("#VALUE!");
                }

                if (evalResult.getValueType() == 2) {
                    throw new EvalException(evalResult.getValue().toString());
                }
                // Unlike the boolean and number paths, a null string from the referenced cell is
                // returned as is rather than turned into #VALUE!.
                return evalResult.getString();
        }

        final String s1 = "Unknown result type '{0}' is encountered in calculation.";
        throw new CellUnsupportedDataException(StringExtensions.format(s1,
                EnumHelper.getName(ValueType.class, getValueType())));
    }

    /**
     * A non-reference operand comes back as this same instance, not a copy.
     */
    public final CellValue resolveReference(EvalResult curEvalResult) {
        if (getValueType() != 3) {
            return this;
        }

        EvalResult evalResult = evaluateReference(curEvalResult, (IReference) getValue());
        if (evalResult == null) {
            throw new EvalException("#VALUE!");
        }

        Object value;
        // An empty referenced cell of numeric type becomes 0.0, so arithmetic on a blank cell sees
        // zero rather than null.
        if (evalResult.getValue() == null && evalResult.getValueType() == 1) {
            value = (double) 0;
        } else {
            value = evalResult.getValue();
        }

        // valueTypeOfCell throws #VALUE! when the referenced cell has type 2, so an error in the
        // target stops resolution here.
        return new CellValue(value, valueTypeOfCell(evalResult.getValueType()));
    }

    public final Expression2 toExpression(CellEvaluator cellEvaluator) {
        if (getValueType() != 3) {
            // Wrapping a duplicate keeps the expression's operand separate from later copyTo calls
            // that target this instance.
            return new ValueExpression(duplicate(), cellEvaluator);
        }

        // A reference is turned into a FormulaBody parsed in the current worksheet's context, and
        // that body is handed to CellValueIterator together with the evaluator.
        ParserContext parserContext = new ParserContext(cellEvaluator.getContext().getWorksheet());
        FormulaBody formulaValue = ((IReference) getValue()).accept(parserContext);
        return new CellValueIterator(formulaValue, cellEvaluator);

    }

    /**
     * Cell type 1 stays number and 0 stays boolean, while 3, 4 and 5 all become text; 2 raises
     * #VALUE!, and any other code raises CellUnsupportedDataException naming it through the
     * CellType enum.
     */
    public static int valueTypeOfCell(byte cellType) {
        switch (cellType) {
            case 1:
                return 1;
            case 0:
                return 0;

            case 3:
            case 4:
            case 5:
                return 2;

            case 2:
                throw new EvalException("#VALUE!");
        }


        final String s1 = "Unknown cell type '{0}' is encountered in calculation.";
        throw new CellUnsupportedDataException(
                StringExtensions.format(s1, EnumHelper.getName(CellType.class, cellType)));

    }

    /**
     * Returns null only when the reference cannot be resolved to an address, and each caller turns
     * that into #VALUE!. Otherwise the sheet is looked up by name in the current worksheet's
     * workbook and the cell is fetched by its row and column indices.
     */
    private EvalResult evaluateReference(EvalResult curEvalResult, IReference reference) {
        CellReference cellAddr = reference.resolveAddress(curEvalResult.getCellReference());

        if (cellAddr == null) {
            return null;
        }

        return curEvalResult.getWorksheet().getWorkbook().getWorksheet(cellAddr.getSheetName())
                .getCell(cellAddr.getRow().getIndex(), cellAddr.getColumn().getIndex());

    }

    /**
     * Copies the value reference itself, so both instances share the same stored object.
     */
    public void copyTo(CellValue dest) {
        dest.value = value;
        dest.valueType = valueType;
    }

    public CellValue duplicate() {
        CellValue dupe = new CellValue();
        copyTo(dupe);
        return dupe;
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    /**
     * Two CellValues are equal only when ObjectEquality finds their values equal and their type
     * codes match; a blank numeric operand and a default boolean differ even though both hold
     * null.
     */
    private boolean valuesEqual(CellValue other) {
        return (ObjectEquality.areEqual(other.value, value)) && (other.valueType == valueType);
    }

    @Override
    public int hashCode() {
        return HashCodes.combine(value, valueType);

    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }

        // Objects of any other type compare unequal instead of throwing.
        CellValue other = obj instanceof CellValue ? (CellValue) obj : null;
        if (other == null) {
            return false;
        }

        return valuesEqual(other);
    }

    /**
     * Clone and clone both return a duplicate, a new CellValue with the same value and type code.
     */
    @Override
    public Object Clone() {
        return duplicate();
    }

    @Override
    public void CloneTo(Object dest) {
        copyTo((CellValue) dest);
    }
}
