/*
 * Collects static helpers used while reading CSS: character tests for hex digits and identifier
 * characters, and factories that build a CssException with a formatted message. The factories only
 * create the exception. Callers decide whether to throw it, as CounterPropertyHandler and
 * CssTreeBuilder do, or to hand it to a listener. The class keeps no state.
 */
package com.aspose.css.mediaquery;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.parser.tree.css.CharSource;

public class CssErrors {
    // Bit masks over ASCII (32 characters per entry) of characters allowed at the start of an identifier.
    static final long[] identStartMask = new long[]{TypeConverter.toLong(0, 9), TypeConverter.toLong(0, 9), 2281701374L, TypeConverter.toLong(134217726, 9)};
    // Bit masks over ASCII of characters allowed inside an identifier.
    static final long[] identMask = new long[]{TypeConverter.toLong(0, 9), TypeConverter.toLong(67051520, 9), 2281701374L, TypeConverter.toLong(134217726, 9)};

    public CssErrors() {
    }

    public static boolean isHexDigit(char c) {
        return c >= '0' && c <= '9' || c >= 'a' && c <= 'f' || c >= 'A' && c <= 'F';
    }

    /**
     * Digits give the difference of their character codes from '0'. Any other character is treated
     * as a letter from 'a' to 'f', so 'c' gives 2 + 10 = 12.
     */
    public static int hexValue(char c) {
        return c >= '0' && c <= '9' ? TypeConverter.convert(Character.valueOf(c), 4) - TypeConverter.convert(Character.valueOf('0'), 4) : TypeConverter.convert(Character.valueOf(c), 4) - TypeConverter.convert(Character.valueOf('a'), 4) + 10;
    }

    /**
     * Any character at 128 or above passes. Below 128, c >> 5 picks one of the four mask entries
     * and c & 31 picks the bit, so 'A' (65) tests bit 1 of entry 2.
     */
    public static boolean isNameStart(char c) {
        return c >= 128 || TypeConverter.convertLong(Long.valueOf(TypeConverter.castToLong(Long.valueOf(identStartMask[TypeConverter.convert(Integer.valueOf(c >> 5), 4)]), 10) & TypeConverter.castToLong(Integer.valueOf(1 << (TypeConverter.convert(Character.valueOf(c), 4) & 31)), 9)), 11) != 0L;
    }

    /**
     * Uses the same lookup as isNameStart, but against identMask.
     */
    public static boolean isNameChar(char c) {
        return c >= 128 || TypeConverter.convertLong(Long.valueOf(TypeConverter.castToLong(Long.valueOf(identMask[TypeConverter.convert(Integer.valueOf(c >> 5), 4)]), 10) & TypeConverter.castToLong(Integer.valueOf(1 << (TypeConverter.convert(Character.valueOf(c), 4) & 31)), 9)), 11) != 0L;
    }

    /**
     * Only the message of the given exception is carried into the new CssException.
     */
    public static CssException toCssException(Exception ex) {
        return new CssException(ex.getMessage());
    }

    public static CssException newCssException(String text) {
        return new CssException(text);
    }

    /**
     * The message holds the source text together with its line and column, joined as line:column.
     */
    public static CssException invalidColor(CharSource source) {
        return new CssException(StringHelper.format("Invalid color '{0}' at line {1}:{2}", new Object[]{source.getText(), Integer.valueOf(source.getLine()), Integer.valueOf(source.getColumn())}));
    }

    public static CssException invalidIdentifier(String name) {
        String text = StringHelper.format("Invalid identifier '{0}'.", new Object[]{name});
        return new CssException(text);
    }

    public static CssException invalidIdentifierToken(String name) {
        String text = StringHelper.format("Invalid identifier '{0}'.", new Object[]{name});
        return new CssException(text);
    }

    public static CssException invalidTokenAt(CharSource source) {
        return invalidToken(source.getType(), source.getText());
    }

    /**
     * Only the text is placed in the message.
     */
    public static CssException invalidToken(int tokenType, String text) {
        String value = StringHelper.format("Invalid token '{0}'.", new Object[]{text});
        return new CssException(value);
    }

    /**
     * The numeric unit type is boxed and shown in the message as is, so 35 gives "Lexical unit
     * '35' is not supported."
     */
    public static CssException unsupportedLexicalUnit(short unitType) {
        String text = StringHelper.format("Lexical unit '{0}' is not supported.", new Object[]{TypeConverter.box(unitType)});
        return new CssException(text);
    }

    public static CssException invalidPropertyName(String name) {
        String text = StringHelper.format("Invalid property name '{0}'.", new Object[]{name});
        return new CssException(text);
    }

    public static CssException invalidPropertyValue(String text1) {
        String text = StringHelper.format("Invalid property value '{0}'.", new Object[]{text1});
        return new CssException(text);
    }

    public static CssException invalidPropertyValues(String text1) {
        String text = StringHelper.format("Invalid property values '{0}'.", new Object[]{text1});
        return new CssException(text);
    }

    public static CssException malformedFunction(String name) {
        String text = StringHelper.format("Malformed function '{0}'.", new Object[]{name});
        return new CssException(text);
    }
}
