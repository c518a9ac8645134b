/*
 * Reads typed values from XML attributes and writes plain or namespaced attributes, and holds a
 * compact text encoding for integer matrices with four columns per row. The int, boolean and
 * rectangle readers each fetch the raw string with getAttribute and either return a default or
 * parse it. encodeMatrix and decodeMatrix form a pair: readMatrix trims the attribute text and
 * hands it to decodeMatrix. Every member is static, so no state is shared between calls.
 */
package com.aspose.engine.serialization;

import com.aspose.p6a2feef8.QualifiedName;
import com.aspose.p6a2feef8.pbdb106a0.stringparse.ListParser;
import com.aspose.engine.xml.XmlAttributeList;
import com.aspose.engine.xml.XmlAttributes;
import com.aspose.engine.xml.XmlFormatException;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Helpers for reading and writing attribute values.
 */
public class AttributeReader extends AttributeConverterBase {
    /**
     * Private so the class is used only through its static members.
     */
    private AttributeReader() {
    }

    public static boolean readBoolean(XmlAttributes reader, String attribute, boolean defaultValue) {
        String value = reader.getAttribute(attribute);
        if ((value == null))
            return defaultValue;
        // Only a value equal to "True" yields true; any other present value yields false rather
        // than throwing.
        return StringHelper.equals(value, "True");
    }
    
    public static int readIntOrDefault(XmlAttributes reader, String attribute, int defaultValue) {
        String value = reader.getAttribute(attribute);
        return (value == null) ? defaultValue : Int32Converter.parseInt(value);
    }
    
    public static int readRequiredInt(XmlAttributes reader, String attribute) {
        String value = reader.getAttribute(attribute);
        if ((value == null))
            throw new XmlFormatException(StringHelper.concat("Attribute '", attribute, "' is missing"));
        
        return Int32Converter.parseInt(value);
    }
    
    public static int readInt(XmlAttributes reader, String attribute) {
        String value = reader.getAttribute(attribute);
        // Unlike readRequiredInt, a missing attribute gives 0 here instead of an exception.
        return (value == null) ? 0 : Int32Converter.parseInt(value);
    }
    
    public static Bounds readRectangleDouble(XmlAttributes reader, String attribute) {
        // Trimming first keeps leading or trailing whitespace from producing extra empty fields in
        // the whitespace split.
        String s = StringHelper.trim(reader.getAttribute(attribute));
        double[] values = ListParser.splitToDoubles(s, "\\s");
        // A value such as "0 0 10.5 20" passes; three or five numbers throw.
        if ((values.length != 4))
            throw new ArgumentException("Rectangle must consist of 4 double values!");
        return new Bounds(TypeConverter.round(values[0], 14), TypeConverter.round(
            values[1], 14), TypeConverter.round(values[2], 14), TypeConverter
                .round(values[3], 14));
    }
    
    public static Bounds readRectangleInt(XmlAttributes reader, String attribute) {
        String s = reader.getAttribute(attribute);
        // A missing attribute gives Bounds.EMPTY instead of an exception, unlike the double
        // variant.
        if ((s == null))
            return Bounds.EMPTY;
        
        s = StringHelper.trim(s);
        int[] values = ListParser.splitToInts(s, "\\s");
        if ((values.length != 4))
            throw new ArgumentException("Rectangle must consist of 4 int values!");
        return new Bounds(values[0], values[1], values[2], values[3]);
    }
    
    public static int[] readIntArray(XmlAttributes reader, String attribute) {
        String s = reader.getAttribute(attribute);
        if ((s == null))
            return null;
        
        s = StringHelper.trim(s);
        return ListParser.splitToInts(s, "\\s");
    }
    
    public static void addAttributeQName(XmlAttributeList writer, QualifiedName name, String value) {
        String uri = name.getValue();
        String localName = name.getLocalName();
        String qName = name.getRawValue();
        // The namespace URI comes from getValue, and the raw value becomes the qualified name; the
        // attribute type is always "CDATA".
        writer.addAttribute(uri, localName, qName, "CDATA", value);
    }
    
    public static void addAttribute(XmlAttributeList writer, String name, String value) {
        // Plain attributes carry no namespace, so the local and qualified names are both the given
        // name.
        String uri = "";
        String localName = name;
        String qName = localName;
        writer.addAttribute(uri, localName, qName, "CDATA", value);
    }
    
    /**
     * Encodes the first four columns of each row: the row count first, then the
     * non-zero values, with runs of zeros written as "0" (single) or "Z" plus the run length.
     */
    public static String encodeMatrix(int[][] matrix, int nrows) {
        StringBuilder sb = new StringBuilder();
        // The zero count carries across row boundaries, so a run can span rows; for
        // {{0,5,0,0},{0,0,0,7}} the output is "2 0 5 Z5 7".
        int zeros = 0;
        sb.append(nrows);
        for (int i = 0; i < nrows; i++) {
            int[] row = matrix[i];
            for (int j = 0; j < 4; j++) {
                int v = row[j];
                if ((v != 0)) {
                    writeZeroRunAndValue(sb, zeros, v);
                    zeros = 0;
                } else
                    zeros++;
            }
        }
        
        // Flushes any trailing zeros; passing 0 as the value writes only the run, so an all-zero
        // single row gives "1 Z4".
        writeZeroRunAndValue(sb, zeros, 0);
        return sb.toString();
    }
    
    public static String encodeMatrix(int[][] matrix) {
        return encodeMatrix(matrix, matrix.length);
    }
    
    private static void writeZeroRunAndValue(StringBuilder sb, int zeros, int v) {
        writeZeroRun(sb, zeros);
        writeValue(sb, v);
    }
    
    private static void writeZeroRun(StringBuilder sb, int zeros) {
        if ((zeros > 0)) {
            sb.append(' ');
            if ((zeros == 1))
                sb.append('0');
            else {
                sb.append('Z');
                sb.append(zeros);
            }
        }
    }
    
    private static void writeValue(StringBuilder sb, int v) {
        if ((v != 0)) {
            sb.append(' ');
            sb.append(v);
        }
    }
    
    /**
     * Decodes a string produced by {@link #encodeMatrix(int[][], int)} into rows of four values.
     */
    public static int[][] decodeMatrix(String encoded) {
        int[][] matrix = null;
        if (encoded != null) {
            // Each token is either a literal cell value or a Z-prefixed skip; a literal "0" just
            // stores zero and advances one cell.
            String[] tokens = Regex.split(encoded, "\\s");
            if ((tokens != null) && (tokens.length > 0)) {
                int nRows = Int32Converter.parseInt(tokens[0]);
                if ((nRows < 0))
                    throw new XmlFormatException("Matrix row count must not be negative");
                // Computed in long so the bound checks below cannot overflow for large row counts.
                long nCells = (long) nRows * 4;
                // Rows start zero-filled, so skipped cells need no writes.
                matrix = new int[nRows][];
                for (int i = 0; i < nRows; i++)
                    matrix[i] = new int[4];
                
                int nTokens = tokens.length;
                int col = 0;
                for (int i = 1; i < nTokens; i++) {
                    String t = tokens[i];
                    // Tracing "2 0 5 Z5 7": cells 0 and 1 get 0 and 5, Z5 moves col from 2 to 7,
                    // and 7 lands in matrix[1][3].
                    if ((t.charAt(0) == 'Z')) {
                        int run = Int32Converter.parseInt(StringHelper.substring(t, 1));
                        // Negative runs and runs past the declared cell count are rejected before
                        // col moves.
                        if ((run < 0) || ((long) col + run > nCells))
                            throw new XmlFormatException("Matrix data exceeds the declared row count");
                        col += run;
                    } else {
                        if ((col >= nCells))
                            throw new XmlFormatException("Matrix data exceeds the declared row count");
                        // col counts cells across the whole matrix in row-major order, so division
                        // and remainder by 4 give the row and column.
                        matrix[col / 4][col % 4] = Int32Converter.parseInt(t);
                        col++;
                    }
                }
            }
        }
        
        // Stays null when the input is null.
        return matrix;
    }
    
    public static int[][] readMatrix(XmlAttributes reader, String attribute) {
        String value = reader.getAttribute(attribute);
        if ((value == null))
            return null;
        // Trimming avoids an empty first token, which would otherwise fail to parse as the row
        // count.
        return decodeMatrix(StringHelper.trim(value));
    }
}
