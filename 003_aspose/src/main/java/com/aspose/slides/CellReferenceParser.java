/*
 * Parses R1C1-style text into reference objects: a full cell, a cell prefixed by a sheet name, a
 * lone row or a lone column. Each method matches one regular expression and returns null when the
 * text does not match or when an absolute index is below 1. Otherwise it builds RowReference and
 * CellColumnReference parts and joins them in a CellReference for the cell forms. Bare digits
 * after R or C give an absolute index. A bracketed, optionally signed number gives a relative
 * offset, and a missing or empty offset counts as 0.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

class CellReferenceParser {
    /**
     * The pattern must match the whole string, with spaces allowed around it and between the R and
     * C parts. Group 2 holds absolute row digits and group 3 a bracketed relative row offset;
     * groups 5 and 6 do the same for the column. For example, "R3C2" gives absolute row 3 and
     * column 2, "R[-1]C" gives relative row -1 and relative column 0, and "R0C1" returns null.
     */
    public static IReference parseR1C1Reference(String formula, String formulaDoc) {
        String regexString = "^\\s*R((\\d+)|\\[(-?\\d*)\\])?\\s*C((\\d+)|\\[(-?\\d*)\\])?\\s*$";
        int row;
        int col;
        boolean rIsAbsolute;
        boolean cIsAbsolute;

        com.aspose.slides.internal.regex.Match match = new com.aspose.slides.internal.regex.Regex(regexString).match(formula);
        if (!match.isSuccess())
            return null;

        // An absolute row is given as bare digits, and zero is rejected because absolute indexes
        // start at 1.
        if (!StringExtensions.isEqual(match.getGroups().get(2).getValue(), StringExtensions.EMPTY)) {
            row = IntegerParser.parseInt(match.getGroups().get(2).getValue());

            if (row < 1)
                return null;

            rIsAbsolute = true;
        } else {
            // For a relative or omitted row, "R", "R[]" and "R[-]" all give offset 0, while a
            // signed number such as "-2" is parsed as written.
            String stRow = match.getGroups().get(3).getValue();
            row = ("".equals(stRow) || "-".equals(stRow)) ? 0 : IntegerParser.parseInt(stRow);
            rIsAbsolute = false;
        }

        if (!StringExtensions.isEqual(match.getGroups().get(5).getValue(), StringExtensions.EMPTY)) {
            col = IntegerParser.parseInt(match.getGroups().get(5).getValue());

            if (col < 1)
                return null;

            cIsAbsolute = true;
        } else {
            String stCol = match.getGroups().get(6).getValue();
            col = "".equals(stCol) || "-".equals(stCol) ? 0 : IntegerParser.parseInt(stCol);
            cIsAbsolute = false;
        }

        // The same formulaDoc is passed to the row part, the column part and the cell.
        RowReference rowRef = new RowReference(row, rIsAbsolute, formulaDoc);
        CellColumnReference colRef = new CellColumnReference(col, cIsAbsolute, formulaDoc);

        return new CellReference(rowRef, colRef, formulaDoc);
    }

    /**
     * Unlike the other parsers, this pattern is not anchored, so it can find the reference inside
     * longer text. It first tries a quoted sheet name, where the non-greedy group grows past
     * doubled quotes until "'!R" follows. If that fails it tries a bare name made only of letters
     * and digits. Here groups 2 and 3 keep their brackets, so a leading "[" marks the part as
     * relative.
     */
    public static IReference parseSheetCellReference(String formula) {
        String regexString = "'(.*?)'!R(\\d+|\\[-?\\d*\\])?\\s*C(\\d+|\\[-?\\d*\\])?";
        int row;
        int col;
        boolean rIsAbsolute;
        boolean cIsAbsolute;

        com.aspose.slides.internal.regex.Match match = new com.aspose.slides.internal.regex.Regex(regexString).match(formula);

        if (!match.isSuccess()) {
            regexString = "([a-zA-Z0-9]+)!R(\\d+|\\[-?\\d*\\])?\\s*C(\\d+|\\[-?\\d*\\])?";
            match = new com.aspose.slides.internal.regex.Regex(regexString).match(formula);
            if (!match.isSuccess())
                return null;
        }

        String sheetname = match.getGroups().get(1).getValue();
        // Doubled quotes inside a quoted name are unescaped, so 'It''s'!R2C[-1] gives sheet It's,
        // absolute row 2 and relative column -1.
        sheetname = StringExtensions.replace(sheetname, "''", "'");

        if (!StringExtensions.isEqual(match.getGroups().get(2).getValue(), StringExtensions.EMPTY) && !match.getGroups().get(2).getValue().startsWith("[")) {
            row = IntegerParser.parseInt(match.getGroups().get(2).getValue());

            if (row < 1)
                return null;

            rIsAbsolute = true;
        } else {
            // The brackets are stripped before the offset is parsed. An empty group, as in
            // "Sheet1!RC5", also ends up here as relative offset 0.
            String stRow = match.getGroups().get(2).getValue().replace("[", "").replace("]", "");
            row = "".equals(stRow) || "-".equals(stRow) ? 0 : IntegerParser.parseInt(stRow);
            rIsAbsolute = false;
        }

        if (!StringExtensions.isEqual(match.getGroups().get(3).getValue(), StringExtensions.EMPTY) && !match.getGroups().get(3).getValue().startsWith("[")) {
            col = IntegerParser.parseInt(match.getGroups().get(3).getValue());

            if (col < 1)
                return null;

            cIsAbsolute = true;
        } else {
            String stCol = match.getGroups().get(3).getValue().replace("[", "").replace("]", "");
            col = "".equals(stCol) || "-".equals(stCol) ? 0 : IntegerParser.parseInt(stCol);
            cIsAbsolute = false;
        }

        // The sheet name fills the slot that the other parsers give to the formula document.
        RowReference rowRef = new RowReference(row, rIsAbsolute, sheetname);
        CellColumnReference colRef = new CellColumnReference(col, cIsAbsolute, sheetname);

        return new CellReference(rowRef, colRef, sheetname);
    }

    /**
     * Applies the same row rules as parseR1C1Reference to text holding only the R part, and
     * returns a bare RowReference rather than a cell.
     */
    public static IReference parseRowReference(String rowStr, String formulaDoc) {
        String regexString = "^\\s*R((\\d+)|\\[(-?\\d*)\\])?\\s*$";
        int row;
        boolean rIsAbsolute;

        com.aspose.slides.internal.regex.Match match = new com.aspose.slides.internal.regex.Regex(regexString).match(rowStr);
        if (!match.isSuccess())
            return null;

        if (!StringExtensions.isEqual(match.getGroups().get(2).getValue(), StringExtensions.EMPTY)) {
            row = IntegerParser.parseInt(match.getGroups().get(2).getValue());

            if (row < 1)
                return null;

            rIsAbsolute = true;
        } else {
            String stRow = match.getGroups().get(3).getValue();
            row = "".equals(stRow) || "-".equals(stRow) ? 0 : IntegerParser.parseInt(stRow);
            rIsAbsolute = false;
        }
        return new RowReference(row, rIsAbsolute, formulaDoc);
    }

    /**
     * Mirrors parseRowReference for a lone C part: "C4" is absolute column 4, "C[2]" is relative
     * offset 2, "C" is relative 0 and "C0" gives null.
     */
    public static IReference parseColumnReference(String colStr, String formulaDoc) {
        String regexString = "^\\s*C((\\d+)|\\[(-?\\d*)\\])?\\s*$";
        int col;
        boolean cIsAbsolute;

        com.aspose.slides.internal.regex.Match match = new com.aspose.slides.internal.regex.Regex(regexString).match(colStr);
        if (!match.isSuccess())
            return null;

        if (!StringExtensions.isEqual(match.getGroups().get(2).getValue(), StringExtensions.EMPTY)) {
            col = IntegerParser.parseInt(match.getGroups().get(2).getValue());

            if (col < 1)
                return null;

            cIsAbsolute = true;
        } else {
            String stCol = match.getGroups().get(3).getValue();
            col = "".equals(stCol) || "-".equals(stCol) ? 0 : IntegerParser.parseInt(stCol);
            cIsAbsolute = false;
        }

        return new CellColumnReference(col, cIsAbsolute, formulaDoc);
    }

}
