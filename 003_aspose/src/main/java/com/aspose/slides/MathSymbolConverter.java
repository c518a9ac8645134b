/*
 * Converts text between plain characters and styled mathematical symbols (italic, bold,
 * bold-italic) through static lookup tables that the static initializer builds once. Each style
 * map sends a base character to its styled symbol, and symbolToChar holds the reverse of all
 * three. convertMathSymbols first strips any style back to base characters, then restyles them for
 * the requested font style, and finally replaces a few ASCII characters with special symbols. A
 * symbol may take one or two UTF-16 code units, so every scan steps by 2 at a surrogate and by 1
 * otherwise. tryGetChar exposes the reverse lookup on its own.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.CharExtensions;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

import java.util.Iterator;

class MathSymbolConverter {
    /**
     * Maps each base character to its italic symbol string; the capacity is the length of the base
     * alphabet string, which fillSymbolMap walks in the same order.
     */
    private static final Dictionary<Character, String> italicChars =
            new Dictionary<Character, String>(
                    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\u0391\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u039a\u039b\u039c\u039d\u039e\u039f\u03a0\u03a1\u03a3\u03a4\u03a5\u03a6\u03a7\u03a8\u03a9\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bc\u03bd\u03be\u03bf\u03c0\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u03c7\u03c8\u03c9\u03f5"
                            .length());
    /**
     * Same layout as italicChars, filled from the bold symbol list.
     */
    private static final Dictionary<Character, String> boldChars =
            new Dictionary<Character, String>(
                    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\u0391\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u039a\u039b\u039c\u039d\u039e\u039f\u03a0\u03a1\u03a3\u03a4\u03a5\u03a6\u03a7\u03a8\u03a9\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bc\u03bd\u03be\u03bf\u03c0\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u03c7\u03c8\u03c9\u03f5"
                            .length());
    /**
     * Same layout as italicChars, filled from the bold-italic symbol list.
     */
    private static final Dictionary<Character, String> boldItalicChars =
            new Dictionary<Character, String>(
                    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\u0391\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u039a\u039b\u039c\u039d\u039e\u039f\u03a0\u03a1\u03a3\u03a4\u03a5\u03a6\u03a7\u03a8\u03a9\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bc\u03bd\u03be\u03bf\u03c0\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u03c7\u03c8\u03c9\u03f5"
                            .length());
    /**
     * Reverse map from a styled symbol to its base character, sized for the entries of all three
     * style maps. The italic list uses the plain digits 0 to 9, so those digits map to themselves
     * here.
     */
    private static final Dictionary<String, Character> symbolToChar =
            new Dictionary<String, Character>(3 * "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\u0391\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u039a\u039b\u039c\u039d\u039e\u039f\u03a0\u03a1\u03a3\u03a4\u03a5\u03a6\u03a7\u03a8\u03a9\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bc\u03bd\u03be\u03bf\u03c0\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u03c7\u03c8\u03c9\u03f5"
                    .length());

    /**
     * Maps one-character ASCII strings to the replacement symbols applied at the end of every
     * conversion; it holds three entries.
     */
    private static final Dictionary<String, String> specialSymbols =
            new Dictionary<String, String>(3);

    static {
        // Mathematical Italic symbols
        fillSymbolMap(
                "\ud835\udc4e\ud835\udc4f\ud835\udc50\ud835\udc51\ud835\udc52\ud835\udc53\ud835\udc54\u210e\ud835\udc56\ud835\udc57\ud835\udc58\ud835\udc59\ud835\udc5a\ud835\udc5b\ud835\udc5c\ud835\udc5d\ud835\udc5e\ud835\udc5f\ud835\udc60\ud835\udc61\ud835\udc62\ud835\udc63\ud835\udc64\ud835\udc65\ud835\udc66\ud835\udc67\ud835\udc34\ud835\udc35\ud835\udc36\ud835\udc37\ud835\udc38\ud835\udc39\ud835\udc3a\ud835\udc3b\ud835\udc3c\ud835\udc3d\ud835\udc3e\ud835\udc3f\ud835\udc40\ud835\udc41\ud835\udc42\ud835\udc43\ud835\udc44\ud835\udc45\ud835\udc46\ud835\udc47\ud835\udc48\ud835\udc49\ud835\udc4a\ud835\udc4b\ud835\udc4c\ud835\udc4d0123456789\ud835\udee2\ud835\udee3\ud835\udee4\ud835\udee5\ud835\udee6\ud835\udee7\ud835\udee8\ud835\udee9\ud835\udeea\ud835\udeeb\ud835\udeec\ud835\udeed\ud835\udeee\ud835\udeef\ud835\udef0\ud835\udef1\ud835\udef2\ud835\udef4\ud835\udef5\ud835\udef6\ud835\udef7\ud835\udef8\ud835\udef9\ud835\udefa\ud835\udefc\ud835\udefd\ud835\udefe\ud835\udeff\ud835\udf00\ud835\udf01\ud835\udf02\ud835\udf03\ud835\udf04\ud835\udf05\ud835\udf06\ud835\udf07\ud835\udf08\ud835\udf09\ud835\udf0a\ud835\udf0b\ud835\udf0c\ud835\udf0d\ud835\udf0e\ud835\udf0f\ud835\udf10\ud835\udf11\ud835\udf12\ud835\udf13\ud835\udf14\ud835\udf16",
                italicChars);
        // Mathematical bold symbols
        fillSymbolMap(
                "\ud835\udc1a\ud835\udc1b\ud835\udc1c\ud835\udc1d\ud835\udc1e\ud835\udc1f\ud835\udc20\ud835\udc21\ud835\udc22\ud835\udc23\ud835\udc24\ud835\udc25\ud835\udc26\ud835\udc27\ud835\udc28\ud835\udc29\ud835\udc2a\ud835\udc2b\ud835\udc2c\ud835\udc2d\ud835\udc2e\ud835\udc2f\ud835\udc30\ud835\udc31\ud835\udc32\ud835\udc33\ud835\udc00\ud835\udc01\ud835\udc02\ud835\udc03\ud835\udc04\ud835\udc05\ud835\udc06\ud835\udc07\ud835\udc08\ud835\udc09\ud835\udc0a\ud835\udc0b\ud835\udc0c\ud835\udc0d\ud835\udc0e\ud835\udc0f\ud835\udc10\ud835\udc11\ud835\udc12\ud835\udc13\ud835\udc14\ud835\udc15\ud835\udc16\ud835\udc17\ud835\udc18\ud835\udc19\ud835\udfce\ud835\udfcf\ud835\udfd0\ud835\udfd1\ud835\udfd2\ud835\udfd3\ud835\udfd4\ud835\udfd5\ud835\udfd6\ud835\udfd7\ud835\udea8\ud835\udea9\ud835\udeaa\ud835\udeab\ud835\udeac\ud835\udead\ud835\udeae\ud835\udeaf\ud835\udeb0\ud835\udeb1\ud835\udeb2\ud835\udeb3\ud835\udeb4\ud835\udeb5\ud835\udeb6\ud835\udeb7\ud835\udeb8\ud835\udeba\ud835\udebb\ud835\udebc\ud835\udebd\ud835\udebe\ud835\udebf\ud835\udec0\ud835\udec2\ud835\udec3\ud835\udec4\ud835\udec5\ud835\udec6\ud835\udec7\ud835\udec8\ud835\udec9\ud835\udeca\ud835\udecb\ud835\udecc\ud835\udecd\ud835\udece\ud835\udecf\ud835\uded0\ud835\uded1\ud835\uded2\ud835\uded3\ud835\uded4\ud835\uded5\ud835\uded6\ud835\uded7\ud835\uded8\ud835\uded9\ud835\udeda\ud835\udedc",
                boldChars);
        // Mathematical bold & Italic symbols
        fillSymbolMap(
                "\ud835\udc82\ud835\udc83\ud835\udc84\ud835\udc85\ud835\udc86\ud835\udc87\ud835\udc88\ud835\udc89\ud835\udc8a\ud835\udc8b\ud835\udc8c\ud835\udc8d\ud835\udc8e\ud835\udc8f\ud835\udc90\ud835\udc91\ud835\udc92\ud835\udc93\ud835\udc94\ud835\udc95\ud835\udc96\ud835\udc97\ud835\udc98\ud835\udc99\ud835\udc9a\ud835\udc9b\ud835\udc68\ud835\udc69\ud835\udc6a\ud835\udc6b\ud835\udc6c\ud835\udc6d\ud835\udc6e\ud835\udc6f\ud835\udc70\ud835\udc71\ud835\udc72\ud835\udc73\ud835\udc74\ud835\udc75\ud835\udc76\ud835\udc77\ud835\udc78\ud835\udc79\ud835\udc7a\ud835\udc7b\ud835\udc7c\ud835\udc7d\ud835\udc7e\ud835\udc7f\ud835\udc80\ud835\udc81\ud835\udfce\ud835\udfcf\ud835\udfd0\ud835\udfd1\ud835\udfd2\ud835\udfd3\ud835\udfd4\ud835\udfd5\ud835\udfd6\ud835\udfd7\ud835\udf1c\ud835\udf1d\ud835\udf1e\ud835\udf1f\ud835\udf20\ud835\udf21\ud835\udf22\ud835\udf23\ud835\udf24\ud835\udf25\ud835\udf26\ud835\udf27\ud835\udf28\ud835\udf29\ud835\udf2a\ud835\udf2b\ud835\udf2c\ud835\udf2e\ud835\udf2f\ud835\udf30\ud835\udf31\ud835\udf32\ud835\udf33\ud835\udf34\ud835\udf36\ud835\udf37\ud835\udf38\ud835\udf39\ud835\udf3a\ud835\udf3b\ud835\udf3c\ud835\udf3d\ud835\udf3e\ud835\udf3f\ud835\udf40\ud835\udf41\ud835\udf42\ud835\udf43\ud835\udf44\ud835\udf45\ud835\udf46\ud835\udf47\ud835\udf48\ud835\udf49\ud835\udf4a\ud835\udf4b\ud835\udf4c\ud835\udf4d\ud835\udf4e\ud835\udf50",
                boldItalicChars);
        // Special symbols
        fillSpecialSymbols();
    }

    /**
     * Works as an out parameter: c[0] is written only when a match is found, and the return value
     * says whether symbol is a styled symbol known to any of the three maps.
     */
    static boolean tryGetChar(String symbol, char[] c) {
        Character[] found = new Character[1];
        boolean res = symbolToChar.tryGetValue(symbol, found);
        if (found[0] != null) {
            c[0] = found[0];
        }
        return res;
    }

    /**
     * text must not be null. A fontStyle of 1 skips restyling and returns base characters with
     * only the special symbols replaced; empty text returns an empty string.
     */
    public static String convertMathSymbols(String text, int fontStyle) {
        StringAccumulator math = new StringAccumulator();
        // Convert math symbols to basic characters
        for (int i = 0; i < text.length();) {
            // A surrogate starts a two-unit symbol, so the pair is looked up as one string; e.g.
            // an italic letter stored as a pair becomes its one-character base letter.
            int length = CharExtensions.isSurrogate(text.charAt(i)) ? 2 : 1;
            String mathChar = StringExtensions.substring(text, i, length);
            Character[] charRef = {'\0'};
            // Characters found in no style map, such as spaces or punctuation, are copied
            // unchanged.
            boolean found = symbolToChar.tryGetValue(mathChar, charRef);
            char c = charRef[0];
            if (found)
                math.append(c);
            else
                math.append(text, i, length);
            i += length;
        }

        // Convert basic characters to the math symbols of the requested style
        if (1 != fontStyle) {
            Dictionary<Character, String> chars = null;

            // Styles 0 and 3 both select italic, 2 selects bold and 4 selects bold-italic; any
            // other value except 1 throws NotSupportedException naming the style through the
            // FontStyle enum.
            switch (fontStyle) {
                case 0:
                case 3:
                    chars = italicChars;
                    break;
                case 2:
                    chars = boldChars;
                    break;
                case 4:
                    chars = boldItalicChars;
                    break;
                default:
                    final String str = "The '{0}' font style is not supported by the ConvertMathSymbols function.";
                    throw new NotSupportedException(StringExtensions.format(str,
                            EnumHelper.getName(FontStyle.class, fontStyle)));
            }

            // The first pass's output becomes the input of the second, so text already in another
            // style is restyled, e.g. a bold letter requested as italic comes out italic.
            String srcText = math.toString();
            math = new StringAccumulator();

            for (int i = 0; i < srcText.length();) {
                int length = CharExtensions.isSurrogate(srcText.charAt(i)) ? 2 : 1;

                // The style maps are keyed by single chars, so a surrogate pair left after the
                // first pass cannot match and is copied whole.
                if (length > 1) {
                    math.append(StringExtensions.substring(srcText, i, length));
                } else {
                    String[] valueRef = new String[] {null};
                    // E.g. 'x' with the bold map yields the two-unit bold symbol string, while a
                    // character outside the base alphabet is appended as it is.
                    boolean found = chars.tryGetValue(srcText.charAt(i), valueRef);
                    String s = valueRef[0];
                    if (found)
                        math.append(s);
                    else
                        math.append(srcText.charAt(i));
                }

                i += length;
            }
        }

        // Runs for every style, including 1, replacing each occurrence of the three ASCII
        // characters with its symbol.
        Iterator iterator = specialSymbols.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                math.replace((String) pair.getKey(), (String) pair.getValue());
            }
        } finally {
            // Mirrors a using block: the iterator is disposed only when it implements IDisposable,
            // and this happens even if a replacement throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return math.toString();
    }

    /**
     * Pairs the i-th base character with the i-th symbol in mathSymbols and stores the pair in
     * both dict and symbolToChar. mathSymbols must hold at least one symbol per base character, or
     * charAt runs past its end.
     */
    private static void fillSymbolMap(String mathSymbols, Dictionary<Character, String> dict) {
        for (int char_i = 0, math_i = 0; char_i <
                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\u0391\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u039a\u039b\u039c\u039d\u039e\u039f\u03a0\u03a1\u03a3\u03a4\u03a5\u03a6\u03a7\u03a8\u03a9\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bc\u03bd\u03be\u03bf\u03c0\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u03c7\u03c8\u03c9\u03f5"
                        .length(); char_i++) {
            char c = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\u0391\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u039a\u039b\u039c\u039d\u039e\u039f\u03a0\u03a1\u03a3\u03a4\u03a5\u03a6\u03a7\u03a8\u03a9\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bc\u03bd\u03be\u03bf\u03c0\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u03c7\u03c8\u03c9\u03f5"
                    .charAt(char_i);
            // char_i and math_i advance separately because a base character is always one unit
            // while its symbol may take two; e.g. after the first pair math_i is 2 and char_i is
            // 1.
            int length = CharExtensions.isSurrogate(mathSymbols.charAt(math_i)) ? 2 : 1;
            String symbol = StringExtensions.substring(mathSymbols, math_i, length);
            dict.set_Item(c, symbol);
            // Called once for each style, so the reverse map collects the symbols of all three
            // styles.
            symbolToChar.set_Item(symbol, c);
            math_i += length;
        }
    }

    /**
     * Applies the same pairing as fillSymbolMap to a short fixed list: each character of chars is
     * mapped to the symbol at the matching position of symbols.
     */
    private static void fillSpecialSymbols() {
        String chars = "-*'";
        String symbols = "\u2212\u2217\u2032";

        int char_i = 0, math_i = 0;

        while (char_i < chars.length()) {
            char letter = chars.charAt(char_i);
            int length = CharExtensions.isSurrogate(symbols.charAt(math_i)) ? 2 : 1;
            String symb = StringExtensions.substring(symbols, math_i, length);
            // Keys are one-character strings because convertMathSymbols passes each key to
            // StringAccumulator.replace as a string.
            specialSymbols.set_Item(StringExtensions.repeat(letter, 1), symb);
            math_i += length;
            char_i++;
        }
    }
}
