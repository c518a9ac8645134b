/*
 * Compares two evaluated formula operands and returns their order as a CellValue holding an int
 * sign. compare passes duplicates of both operands to dispatchCompare, which picks a method by the
 * pair of operand types. Each mixed pair has one method, and the swapped pair calls it with the
 * arguments reversed and negates the result. Reference operands are resolved against the
 * evaluator's current cell, and the target cell is read from its sheet and compared by cell type
 * through the *Value methods. Failures come back as a message in a one-element string array plus
 * Integer.MIN_VALUE, and compare turns a set message into an EvalException.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.odf.CellType;
import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

/// <summary>
/// Компаратор используется для сравнения результатов двух нод
/// </summary>
class CellComparator {
    /**
     * Evaluator whose context supplies the current cell reference and worksheet that every
     * reference operand is resolved against.
     */
    private CellEvaluator context;

    public CellComparator(CellEvaluator context) {
        this.context = context;
    }

    /**
     * Returns a CellValue of the sign when no message was produced; otherwise throws EvalException
     * carrying it, such as "#VALUE!" for an unresolvable reference or the error text of a
     * referenced error cell.
     */
    public final CellValue compare(CellValue left, CellValue right) {
        // One-element array used as an out parameter, which dispatchCompare and the reference
        // helpers fill with an error message.
        String[] rVar = new String[]{null};
        int sign = dispatchCompare(left.duplicate(), right.duplicate(), rVar);
        if (StringExtensions.isNullOrEmpty(rVar[0]))
            return new CellValue(sign);

        throw new EvalException(rVar[0]);
    }

    // Типы результата: 0 - логическое, 1 - число, 2 - строка, 3 - ссылка на ячейку
    private int dispatchCompare(CellValue left, CellValue right, java.lang.String[] error) {
        // Cleared first so that a message left from an earlier use of the array cannot be taken as
        // a failure of this comparison.
        error[0] = null;

        // The {0} placeholder receives the name of the unsupported operand type.
        String INVALID_OPERAND_TYPE = "Unknown node result type '{0}' is encountered.";
        if (left.getValueType() == 0) {
            if (right.getValueType() == 0)
                return compareBooleans(ValueConverter.castNonNull(left.getValue(), boolean.class), ValueConverter.castNonNull(right.getValue(), boolean.class));
            if (right.getValueType() == 1)
                return compareBooleanNumber(ValueConverter.castNonNull(left.getValue(), boolean.class), toDouble(right.getValue()).copy());
            if (right.getValueType() == 2)
                return compareBooleanString(ValueConverter.castNonNull(left.getValue(), boolean.class), (String) right.getValue());
            if (right.getValueType() == 3)
                return compareBooleanReference(ValueConverter.castNonNull(left.getValue(), boolean.class), (IReference) right.getValue(), error);

            throw new CellUnsupportedDataException(StringExtensions.format(INVALID_OPERAND_TYPE, EnumHelper.getName(ValueType.class, right.getValueType())));
        }
        if (left.getValueType() == 1) {
            // Swapped pair: the boolean/number method expects the boolean first, so its result is
            // negated. For a number against true, compareBooleanNumber gives 1 and this returns
            // -1.
            if (right.getValueType() == 0)
                return -compareBooleanNumber(ValueConverter.castNonNull(right.getValue(), boolean.class), toDouble(left.getValue()).copy());
            if (right.getValueType() == 1)
                return compareNumbers(toDouble(left.getValue()).copy(), toDouble(right.getValue()).copy());
            if (right.getValueType() == 2)
                return compareNumberString(toDouble(left.getValue()).copy(), (String) right.getValue());
            if (right.getValueType() == 3)
                return compareNumberReference(toDouble(left.getValue()).copy(), (IReference) right.getValue(), error);

            throw new CellUnsupportedDataException(StringExtensions.format(INVALID_OPERAND_TYPE, EnumHelper.getName(ValueType.class, right.getValueType())));
        }
        if (left.getValueType() == 2) {
            if (right.getValueType() == 0)
                return -compareBooleanString(ValueConverter.castNonNull(right.getValue(), boolean.class), (String) left.getValue());
            if (right.getValueType() == 1)
                return -compareNumberString(toDouble(right.getValue()).copy(), (String) left.getValue());
            if (right.getValueType() == 2)
                return compareStrings((String) left.getValue(), (String) right.getValue());
            if (right.getValueType() == 3)
                return compareStringReference((String) left.getValue(), (IReference) right.getValue(), error);

            throw new CellUnsupportedDataException(StringExtensions.format(INVALID_OPERAND_TYPE, EnumHelper.getName(ValueType.class, right.getValueType())));
        }
        if (left.getValueType() == 3) {
            // Negating Integer.MIN_VALUE wraps back to Integer.MIN_VALUE, so the error marker
            // returned by the reference helpers survives these negated branches unchanged.
            if (right.getValueType() == 0)
                return -compareBooleanReference(ValueConverter.castNonNull(right.getValue(), boolean.class), (IReference) left.getValue(), error);
            if (right.getValueType() == 1)
                return -compareNumberReference(toDouble(right.getValue()).copy(), (IReference) left.getValue(), error);
            if (right.getValueType() == 2)
                return -compareStringReference((String) right.getValue(), (IReference) left.getValue(), error);
            if (right.getValueType() == 3)
                return compareReferences((IReference) left.getValue(), (IReference) right.getValue(), error);

            throw new CellUnsupportedDataException(StringExtensions.format(INVALID_OPERAND_TYPE, EnumHelper.getName(ValueType.class, right.getValueType())));
        }

        // Reached for any left type code other than the four handled above.
        throw new CellUnsupportedDataException(StringExtensions.format(INVALID_OPERAND_TYPE, EnumHelper.getName(ValueType.class, left.getValueType())));
    }

    /// <summary>
    /// Конвертирование в число, в случае не получилось, то возвращается нулевой объект, {x => !x.HasValue}
    /// </summary>
    private Nullable<Double> toDouble(Object value) {
        if (ValueConverter.isInstanceOf(value, Double.class)) {
            return new Nullable<Double>((Double) value);
        }
        else if (ValueConverter.isInstanceOf(value, Decimal.class)) {
            return new Nullable<Double>(Decimal.toDouble(ValueConverter.castNonNull(value, Decimal.class).copy()));
        }

        return new Nullable<Double>();
    }

    /// <summary>
    /// Логические значение мы поддерживаем равенство значений true == true and false == false
    /// </summary>
    private int compareBooleans(boolean left, boolean right) {
        // Orders true above false: (true, false) gives 1, (false, true) gives -1, and equal values
        // give 0.
        return left ? (right ? 0 : 1) : (right ? -1 : 0);
    }

    /// <summary>
    /// Число всегда проигрывает логическиму значению
    /// </summary>
    private int compareBooleanNumber(boolean left, Nullable<Double> right) {
        // Any number with a value ranks below any boolean. An empty number equals false and ranks
        // below true, so (false, empty) gives 0 and (true, empty) gives 1.
        return right.hasValue() ? 1 : left ? 1 : 0;
    }

    /// <summary>
    /// Любое логичное значение (true/false) больше строки
    /// </summary>
    private int compareBooleanString(boolean left, String right) {
        // The string is never inspected, so the result is 1 even for an empty string.
        return 1;
    }

    private int compareBooleanReference(boolean left, IReference right, String[] error) {
        // References resolve against the current cell. An unresolvable reference yields
        // "#VALUE!" with the MIN_VALUE marker.
        CellReference address = right.resolveAddress(context.getContext().getCellReference());
        if (address == null) {
            error[0] = "#VALUE!";
            return Integer.MIN_VALUE;
        }

        return compareBooleanValue(left, getReferencedCell(address), error);
    }

    /**
     * The cell an address points at, read from the address's own sheet; an address that names no
     * sheet reads the current sheet.
     */
    private EvalResult getReferencedCell(CellReference address) {
        FormulaSheet sheet = context.getContext().getWorksheet();
        // A sheet name equal to the current sheet's name skips the workbook lookup; any other name
        // is fetched from the workbook.
        if (!StringExtensions.isNullOrEmpty(address.getSheetName()) && !StringExtensions.areEqual(address.getSheetName(), sheet.getName()))
            sheet = sheet.getWorkbook().getWorksheet(address.getSheetName());

        return sheet.getCell(address.getRow().getIndex(), address.getColumn().getIndex());
    }

    private int compareNumbers(Nullable<Double> left, Nullable<Double> right) {
        // Empty operands count as 0, so a value that could not be converted compares equal to 0.
        double leftD = left.hasValue() ? left.getValue() : 0D;
        double rightD = right.hasValue() ? right.getValue() : 0D;

        // Differences below an absolute 1e-15 count as equal. 2 against 3 differs by 1 and returns
        // -1, while 0.1 + 0.2 against 0.3 differs by about 5.6e-17 and returns 0.
        return IndexMath.abs(leftD - rightD) < 1e-15
                ? 0
                : leftD < rightD
                ? -1
                : +1;
    }

    private int compareNumberString(Nullable<Double> left, String right) {
        // Numbers with a value always rank below strings. An empty number equals only the empty
        // string and ranks below any other string.
        return left.hasValue() ? -1 : "".equals(right) ? 0 : -1;
    }

    private int compareNumberReference(Nullable<Double> left, IReference right, String[] error) {
        CellReference address = right.resolveAddress(context.getContext().getCellReference());
        if (address == null) {
            error[0] = "#VALUE!";
            return Integer.MIN_VALUE;
        }
        EvalResult result = getReferencedCell(address);

        return compareNumberValue(left.copy(), result, error);
    }

    private int compareStrings(String left, String right) {
        // Both strings are case-normalised first, so values differing only in letter case compare
        // as 0. The value from StringExtensions.compare is returned as is.
        return StringExtensions.compare(StringExtensions.normalizeCase(left), StringExtensions.normalizeCase(right));
    }

    private int compareStringReference(String left, IReference right, String[] error) {
        CellReference address = right.resolveAddress(context.getContext().getCellReference());
        if (address == null) {
            error[0] = "#VALUE!";
            return Integer.MIN_VALUE;
        }

        return compareStringValue(left, getReferencedCell(address), error);
    }

    private int compareReferences(IReference left, IReference right, String[] error) {
        // Both references resolve against the same current cell, one after the other.
        CellReference addressLeft = left.resolveAddress(context.getContext().getCellReference());
        if (addressLeft == null) {
            error[0] = "#VALUE!";
            return Integer.MIN_VALUE;
        }

        CellReference addressRight = right.resolveAddress(context.getContext().getCellReference());
        if (addressRight == null) {
            error[0] = "#VALUE!";
            return Integer.MIN_VALUE;
        }

        // The left reference is resolved first, so its error wins when both fail.
        return compareValues(getReferencedCell(addressLeft), getReferencedCell(addressRight), error);
    }

    // Типы ячейки: 0 - логическое, 1 - число, 2 - ошибка, 3-5 - текст
    private int compareBooleanValue(boolean left, EvalResult right, String[] error) {
        error[0] = null;
        // An empty referenced cell, detected by a null value, acts like false: it equals false and
        // ranks below true.
        if (right.getValue() == null)
            return left ? 1 : 0;

        switch (right.getValueType()) {
            case 0: {
                return compareBooleans(left, ValueConverter.castNonNull(right.getValue(), boolean.class));
            }

            case 1: {
                return compareBooleanNumber(left, toDouble(right.getValue()).copy());
            }

            // An error cell's value is its error text, which becomes the message compare throws,
            // paired with the Integer.MIN_VALUE marker.
            case 2: {
                error[0] = (String) right.getValue();
                return Integer.MIN_VALUE;
            }
            // Cell types 3, 4 and 5 are all text and are compared the same way.
            case 3:
            case 4:
            case 5: {
                return compareBooleanString(left, (String) right.getValue());
            }
            default:
                // Cell type codes outside 0 to 5 are rejected, and the message carries the code's
                // name.
                throw new ArgumentException(StringExtensions.concatThree("Unexpected cell type ", EnumHelper.getName(CellType.class, right.getValueType()), " is encountered."));
        }
    }

    private int compareNumberValue(Nullable<Double> left, EvalResult right, String[] error) {
        error[0] = null;
        // Unlike the boolean and string variants, there is no empty-cell check here; the value
        // goes straight to the type switch.
        switch (right.getValueType()) {
            case 0: {
                // The boolean method expects the boolean first, so its result is negated to keep
                // the number as the left side.
                return -compareBooleanNumber(ValueConverter.castNonNull(right.getValue(), boolean.class), left.copy());
            }

            case 1: {
                return compareNumbers(left.copy(), toDouble(right.getValue()).copy());
            }

            case 2: {
                error[0] = (String) right.getValue();
                return Integer.MIN_VALUE;
            }
            case 3:
            case 4:
            case 5: {
                return compareNumberString(left.copy(), (String) right.getValue());
            }
            default:
                throw new ArgumentException(StringExtensions.concatThree("Unexpected cell type ", EnumHelper.getName(CellType.class, right.getValueType()), " is encountered."));
        }
    }

    private int compareStringValue(String left, EvalResult right, String[] error) {
        error[0] = null;
        // A null or empty string on the left equals an empty referenced cell before the cell type
        // is consulted.
        if (StringExtensions.isNullOrEmpty(left) && right.getValue() == null)
            return 0;
        switch (right.getValueType()) {
            case 0: {
                // Negated because the boolean is on the right, so a string always ranks below a
                // boolean cell and this returns -1.
                return -compareBooleanString(ValueConverter.castNonNull(right.getValue(), boolean.class), left);
            }

            case 1: {
                // A referenced number with a value ranks below the string, so this returns 1. An
                // empty number against an empty string returns 0.
                return -compareNumberString(toDouble(right.getValue()).copy(), left);
            }

            case 2: {
                error[0] = (String) right.getValue();
                return Integer.MIN_VALUE;
            }
            case 3:
            case 4:
            case 5: {
                return compareStrings(left, (String) right.getValue());
            }
            default:
                throw new ArgumentException(StringExtensions.concatThree("Unexpected cell type ", EnumHelper.getName(CellType.class, right.getValueType()), " is encountered."));
        }
    }

    private int compareValues(EvalResult left, EvalResult right, String[] error) {
        error[0] = null;
        // Dispatches on the left cell's type and converts its value. It then hands the right cell
        // to the matching *Value method, which dispatches on the right cell's type.
        switch (left.getValueType()) {
            case 0: {
                return compareBooleanValue(ValueConverter.castNonNull(left.getValue(), boolean.class), right, error);
            }

            case 1: {
                return compareNumberValue(toDouble(left.getValue()).copy(), right, error);
            }

            // An error in the left cell is reported without looking at the right cell.
            case 2: {
                error[0] = (String) left.getValue();
                return Integer.MIN_VALUE;
            }
            case 3:
            case 4:
            case 5: {
                return compareStringValue((String) left.getValue(), right, error);
            }
            default:
                throw new ArgumentException(StringExtensions.concatThree("Unexpected cell type ", EnumHelper.getName(CellType.class, left.getValueType()), " is encountered."));
        }
    }
}
