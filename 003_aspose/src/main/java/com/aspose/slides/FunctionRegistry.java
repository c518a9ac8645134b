/*
 * Holds static regular-expression tables, each entry a FormulaToken that pairs a token kind with a
 * pattern. There are four lists: general tokens (booleans, numbers, strings, operators,
 * parentheses, function names, commas and concatenated literals), R1C1 references, A1 references
 * and external sheet references. The static block registers an activator so ValueConverter can
 * create empty FormulaToken instances. Each getter returns the same shared list on every call.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.conversion.Activator;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;

class FunctionRegistry {
    /**
     * Numbers match forms such as 3, .5 and 1.5e-3, and string literals may contain doubled
     * quotes. Kind 21 matches an upper-case name with its opening parenthesis, such as SUM( or
     * _xlfn.STDEV(.
     */
    private static final IGenericList<FormulaToken> tokenPatterns = ArrayBase.asGenericList(new FormulaToken[] {
        new FormulaToken(2, "[Ff][Aa][Ll][Ss][Ee]|[Tt][Rr][Uu][Ee]"),
        new FormulaToken(3, "\\d*\\.?\\d+([eE][-+]?\\d+)?"),
        new FormulaToken(4, "\"([^\"]|\"\")*\""),

        new FormulaToken(6, "\\+"),
        new FormulaToken(7, "\\-"),
        new FormulaToken(8, "\\*"),
        new FormulaToken(9, "\\/"),
        new FormulaToken(10, "\\^"),
        new FormulaToken(11, "\\%"),

        new FormulaToken(12, "\\:"),

        new FormulaToken(13, "\\="),
        new FormulaToken(14, "\\<\\>"),
        new FormulaToken(15, "\\<"),
        new FormulaToken(16, "\\<\\="),
        new FormulaToken(17, "\\>"),
        new FormulaToken(18, "\\>\\="),

        new FormulaToken(19, "\\("),
        new FormulaToken(20, "\\)"),

        new FormulaToken(21, "(_xlfn\\.)?[A-Z]+\\("),
        new FormulaToken(22, "\\,"),

        new FormulaToken(23, "&\"(.*?)\"&?|&?\"(.*?)\"&")
    });

    /**
     * Row and column parts are either plain digits or a bracketed signed offset. So R1C1,
     * R[-1]C[2] and even RC match kind 24, R2 matches kind 25 and C[3] matches kind 26.
     */
    private static final IGenericList<FormulaToken> r1c1ReferencePatterns = ArrayBase.asGenericList(new FormulaToken[] {
        new FormulaToken(24,
                "R(\\d+|\\[-?\\d*\\])?\\s*C(\\d+|\\[-?\\d*\\])?"),
        new FormulaToken(25, "R(\\d+|\\[-?\\d*\\])?"),
        new FormulaToken(26, "C(\\d+|\\[-?\\d*\\])?")
    });

    /**
     * The A1 list reuses kinds 24 to 26: a single cell such as $A$1, a row range such as 1:3, and
     * a column range such as A:C.
     */
    private static final IGenericList<FormulaToken> a1ReferencePatterns = ArrayBase.asGenericList(new FormulaToken[] {
        new FormulaToken(24, "\\$?[a-zA-Z]+\\$?\\d+"),
        new FormulaToken(25, "\\$?\\d+:\\$?\\d+"),
        new FormulaToken(26, "\\$?[a-zA-Z]+:\\$?[a-zA-Z]+")
    });

    /**
     * All four external forms share kind 27. Each is an alphanumeric or single-quoted sheet name,
     * then !, then an A1 or R1C1 cell.
     */
    private static final IGenericList<FormulaToken> externalReferencePatterns = ArrayBase
            .asGenericList(new FormulaToken[] {
                new FormulaToken(27,
                        "[a-zA-Z0-9]+!\\$?[a-zA-Z]+\\$?\\d+"),
                new FormulaToken(27,
                        "[a-zA-Z0-9]+!R(\\d+|\\[-?\\d*\\])?\\s*C(\\d+|\\[-?\\d*\\])?"),
                new FormulaToken(27,
                        "'(.*?)'!R(\\d+|\\[-?\\d*\\])?\\s*C(\\d+|\\[-?\\d*\\])?"),
                new FormulaToken(27,
                        "'(.*?)'!\\$?[a-zA-Z]+\\$?\\d+"),
            });

    static {
        ValueConverter.registerActivator(
                FormulaToken.class,
                new Activator() {
                    public FormulaToken create() {
                        return new FormulaToken();
                    }

                    @Override
                    public Object createInstance() {
                        return create();
                    }
                });
    }

    public static IGenericList<FormulaToken> getTokenPatterns() {
        return tokenPatterns;
    }

    public static IGenericList<FormulaToken> getR1C1ReferencePatterns() {
        return r1c1ReferencePatterns;
    }

    public static IGenericList<FormulaToken> getA1ReferencePatterns() {
        return a1ReferencePatterns;
    }

    public static IGenericList<FormulaToken> getExternalReferencePatterns() {
        return externalReferencePatterns;
    }
}
