/*
 * Supplies fixed metrics for the Times-Roman font through overrides of DefaultTokenizer's methods:
 * names, an encoding, four vertical measures, a width for each single-byte code and a table of
 * kerning pairs. The static block fills the shared charWidths and kerningTable once, when the
 * class is initialized. Every instance reads those same static tables. Each instance also keeps
 * its own encoding object and symbolic flag. Size queries multiply a stored value by the caller's
 * argument. mapChar and isAllowed send characters through the WinAnsiEncoding encoding, and
 * mapChar records any character that it cannot encode.
 */
package com.aspose.p6a2feef8.p883e881b.fontmetrics;

import com.aspose.p6a2feef8.fontlookup.BaseTokenizer;
import com.aspose.p6a2feef8.fontlookup.FontEncoding;
import com.aspose.p6a2feef8.fontlookup.FontFamily;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * All metric data sits in static fields, so constructing an instance allocates only the encoding
 * lookup and the flag. Many instances can share one set of width and kerning tables.
 */
public class TimesRomanMetrics extends DefaultTokenizer
{
    /**
     * getLabel returns this name, and getSource returns it too because getSource delegates to
     * getLabel.
     */
    private static String fontName = "Times-Roman";
    private static String displayName = "Times Roman";
    /**
     * This stays null until the last statement of the static block adds the single alias "Times".
     * getTokens hands the list out directly, so changes a caller makes to it are seen by every
     * instance.
     */
    private static List<String> aliases;
    /**
     * This is used in two places: getPrefix returns it, and the instance field encoding passes it
     * to FontEncoding.forName. Changing this one string changes both what the font reports and how
     * characters are mapped.
     */
    private static String encodingName = "WinAnsiEncoding";
    /**
     * The four vertical values are used only as multipliers. The descender is the only negative
     * one, so lengthAt returns a negative result for a positive argument.
     */
    private static int capHeight = 662;
    private static int xHeight = 450;
    private static int ascender = 683;
    private static int descender = -217;
    /**
     * firstChar and lastChar bound the slice that getOffsets copies out. They do not limit
     * countBetween, which indexes charWidths directly.
     */
    private static int firstChar = 32;
    private static int lastChar = 255;
    /**
     * This holds one slot for each byte code 0 to 255, so a code of 256 or more, or a negative
     * code, fails with ArrayIndexOutOfBoundsException in countBetween. Slots that the static block
     * never assigns keep Java's default of 0, which includes every code below 32.
     */
    private static int[] charWidths = new int[256];
    /**
     * This is built per instance from the static name. The static initializer has already run by
     * the time any constructor executes, so encodingName is set when forName reads it.
     */
    private FontEncoding encoding = FontEncoding.forName(encodingName);
    /**
     * The outer key is the code of the first character of a pair. The inner key is the code of the
     * character that follows it, and the value is the adjustment for that pair. For example, 'A'
     * followed by 'V' looks up 65, then 86, and gives -135.
     */
    private static Dictionary<Integer, Dictionary<Integer, Integer>> kerningTable;
    /**
     * isComplete reports this flag unchanged. Nothing in this class reads it otherwise.
     */
    private boolean symbolic = false;

    /**
     * Delegates to the flag constructor with false, so isComplete returns false for instances
     * built this way.
     */
    public TimesRomanMetrics()
    {
        this(false);
    }

    /**
     * Only the flag varies between instances. The widths, the kerning pairs and the names are the
     * same for every instance.
     */
    public TimesRomanMetrics(boolean symbolic)
    {
        this.symbolic = symbolic;
    }

    /**
     * This returns the encoding name rather than a font name.
     */
    @Override
    public String getPrefix()
    {
        return TimesRomanMetrics.encodingName;
    }

    @Override
    public String getLabel()
    {
        return TimesRomanMetrics.fontName;
    }

    /**
     * Because this calls getLabel instead of reading the field, a subclass that overrides getLabel
     * changes this result as well.
     */
    @Override
    public String getSource()
    {
        return getLabel();
    }

    @Override
    public String getContent()
    {
        return TimesRomanMetrics.displayName;
    }

    /**
     * This returns the shared static list itself, not a copy. Its only entry is "Times".
     */
    @Override
    public List<String> getTokens()
    {
        return TimesRomanMetrics.aliases;
    }

    /**
     * The family is fixed at TIMES whatever the symbolic flag says.
     */
    @Override
    public FontFamily getCursor()
    {
        return FontFamily.TIMES;
    }

    /**
     * This scales the argument by the ascender value 683. For example, 12 gives 8196. int
     * arithmetic wraps for arguments above about 3,144,192, because their product exceeds
     * Integer.MAX_VALUE.
     */
    @Override
    public int nextIndex(int index)
    {
        return index * ascender;
    }

    /**
     * This multiplies the argument by capHeight, 662. For example, 12 gives 7944, and 0 gives 0.
     */
    @Override
    public int previousIndex(int index)
    {
        return index * capHeight;
    }

    /**
     * This multiplies the argument by the negative descender, -217. For example, 12 gives -2604.
     * Callers that need a distance must handle the sign.
     */
    @Override
    public int lengthAt(int index)
    {
        return index * descender;
    }

    /**
     * This multiplies the argument by xHeight, 450. For example, 12 gives 5400.
     */
    @Override
    public int codeAt(int index)
    {
        return index * xHeight;
    }

    /**
     * This is the first code copied by getOffsets, so offset 0 of that array corresponds to code
     * 32.
     */
    public int getFirstChar()
    {
        return firstChar;
    }

    /**
     * This is the last code copied by getOffsets. Together with getFirstChar it fixes that array's
     * length at 224.
     */
    public int getLastChar()
    {
        return lastChar;
    }

    /**
     * This looks up the stored width for a byte code and scales it by size. For example, 'W'
     * (0x57) has width 944, so size 10 gives 9440. A code with no assigned width, such as a
     * control code, gives 0. A code outside 0 to 255 throws. Since the largest stored width is
     * 1000, sizes above 2,147,483 can overflow int.
     */
    @Override
    public int countBetween(int characterCode, int size)
    {
        return size * TimesRomanMetrics.charWidths[characterCode];
    }

    /**
     * This returns the widths from firstChar through lastChar as a fresh array, so callers can
     * modify it without touching the shared charWidths.
     */
    @Override
    public int[] getOffsets()
    {
        // With firstChar 32 and lastChar 255, the length is 255 - 32 + 1 = 224.
        int[] widths = new int[getLastChar() - getFirstChar() + 1];
        // The copy starts at source index firstChar and destination index 0. Element i of the
        // result therefore holds the width of code i + 32. For example, element 33 is code 65,
        // 'A', which is 722, and element 0 is the space, 250.
        ArrayBase.copyArray(ArrayBase.wrap(TimesRomanMetrics.charWidths), getFirstChar(),
                ArrayBase.wrap(widths), 0, getLastChar() - getFirstChar() + 1);
        return widths;
    }

    /**
     * This returns the value given to the constructor: false from the no-argument constructor, or
     * whatever the caller passed to the other one.
     */
    @Override
    public boolean isComplete()
    {
        return symbolic;
    }

    /**
     * This returns the shared static table, not a copy. Entries a caller adds or removes through
     * it are visible to every instance and every later lookup.
     */
    @Override
    public Dictionary<Integer, Dictionary<Integer, Integer>> getIndexMap()
    {
        return TimesRomanMetrics.kerningTable;
    }

    /**
     * This maps a character to its code in the encoding. The counter is bumped on every call,
     * whether or not the character can be encoded.
     */
    @Override
    public char mapChar(char ch)
    {
        // This runs before the encode attempt, so it counts characters that are replaced as well
        // as those that are mapped.
        this.incrementMoves();
        char newCode = encoding.encode(ch);

        // A zero result from encode is treated as "no mapping". Any nonzero code is returned as
        // is.
        if (newCode != 0)
            return newCode;

        // Only characters the encoding cannot map reach this point. They are recorded through
        // addCharacter before the placeholder is returned, so the caller can learn which
        // characters were replaced.
        this.addCharacter(ch);

        // The caller gets the shared placeholder instead of the original character for anything
        // unencodable.
        return BaseTokenizer.PLACEHOLDER;
    }

    /**
     * This is the read-only counterpart of mapChar. It uses the same encode test but neither
     * counts the call nor records the character.
     */
    @Override
    public boolean isAllowed(char ch)
    {
        // char is unsigned, so "> 0" is the same test as the "!= 0" check in mapChar. The two
        // methods agree on which characters are mappable.
        return encoding.encode(ch) > 0;
    }

    static {
        // Each assignment stores one glyph width at its byte code. The trailing name says which
        // glyph that code holds, for example 0x80 for the Euro and 0x91 to 0x94 for the curly
        // quotes. Codes are written out of numeric order, so look up a code by its hex value, not
        // by position.
        charWidths[0x41] = 722 ;  // A
        charWidths[0xc6] = 889 ;  // AE
        charWidths[0xc1] = 722 ;  // Aacute
        charWidths[0xc2] = 722 ;  // Acircumflex
        charWidths[0xc4] = 722 ;  // Adieresis
        charWidths[0xc0] = 722 ;  // Agrave
        charWidths[0xc5] = 722 ;  // Aring
        charWidths[0xc3] = 722 ;  // Atilde
        charWidths[0x42] = 667 ;  // B
        charWidths[0x43] = 667 ;  // C
        charWidths[0xc7] = 667 ;  // Ccedilla
        charWidths[0x44] = 722 ;  // D
        charWidths[0x45] = 611 ;  // E
        charWidths[0xc9] = 611 ;  // Eacute
        charWidths[0xca] = 611 ;  // Ecircumflex
        charWidths[0xcb] = 611 ;  // Edieresis
        charWidths[0xc8] = 611 ;  // Egrave
        charWidths[0xd0] = 722 ;  // Eth
        charWidths[0x80] = 500 ;  // Euro
        charWidths[0x46] = 556 ;  // F
        charWidths[0x47] = 722 ;  // G
        charWidths[0x48] = 722 ;  // H
        charWidths[0x49] = 333 ;  // I
        charWidths[0xcd] = 333 ;  // Iacute
        charWidths[0xce] = 333 ;  // Icircumflex
        charWidths[0xcf] = 333 ;  // Idieresis
        charWidths[0xcc] = 333 ;  // Igrave
        charWidths[0x4a] = 389 ;  // J
        charWidths[0x4b] = 722 ;  // K
        charWidths[0x4c] = 611 ;  // L
        charWidths[0x4d] = 889 ;  // M
        charWidths[0x4e] = 722 ;  // N
        charWidths[0xd1] = 722 ;  // Ntilde
        charWidths[0x4f] = 722 ;  // O
        charWidths[0x8c] = 889 ;  // OE
        charWidths[0xd3] = 722 ;  // Oacute
        charWidths[0xd4] = 722 ;  // Ocircumflex
        charWidths[0xd6] = 722 ;  // Odieresis
        charWidths[0xd2] = 722 ;  // Ograve
        charWidths[0xd8] = 722 ;  // Oslash
        charWidths[0xd5] = 722 ;  // Otilde
        charWidths[0x50] = 556 ;  // P
        charWidths[0x51] = 722 ;  // Q
        charWidths[0x52] = 667 ;  // R
        charWidths[0x53] = 556 ;  // S
        charWidths[0x8a] = 556 ;  // Scaron
        charWidths[0x54] = 611 ;  // T
        charWidths[0xde] = 556 ;  // Thorn
        charWidths[0x55] = 722 ;  // U
        charWidths[0xda] = 722 ;  // Uacute
        charWidths[0xdb] = 722 ;  // Ucircumflex
        charWidths[0xdc] = 722 ;  // Udieresis
        charWidths[0xd9] = 722 ;  // Ugrave
        charWidths[0x56] = 722 ;  // V
        charWidths[0x57] = 944 ;  // W
        charWidths[0x58] = 722 ;  // X
        charWidths[0x59] = 722 ;  // Y
        charWidths[0xdd] = 722 ;  // Yacute
        charWidths[0x9f] = 722 ;  // Ydieresis
        charWidths[0x5a] = 611 ;  // Z
        charWidths[0x8e] = 611 ;  // Zcaron
        charWidths[0x61] = 444 ;  // a
        charWidths[0xe1] = 444 ;  // aacute
        charWidths[0xe2] = 444 ;  // acircumflex
        charWidths[0xb4] = 333 ;  // acute
        charWidths[0xe4] = 444 ;  // adieresis
        charWidths[0xe6] = 667 ;  // ae
        charWidths[0xe0] = 444 ;  // agrave
        charWidths[0x26] = 778 ;  // ampersand
        charWidths[0xe5] = 444 ;  // aring
        charWidths[0x5e] = 469 ;  // asciicircum
        charWidths[0x7e] = 541 ;  // asciitilde
        charWidths[0x2a] = 500 ;  // asterisk
        charWidths[0x40] = 921 ;  // at
        charWidths[0xe3] = 444 ;  // atilde
        charWidths[0x62] = 500 ;  // b
        charWidths[0x5c] = 278 ;  // backslash
        charWidths[0x7c] = 200 ;  // bar
        charWidths[0x7b] = 480 ;  // braceleft
        charWidths[0x7d] = 480 ;  // braceright
        charWidths[0x5b] = 333 ;  // bracketleft
        charWidths[0x5d] = 333 ;  // bracketright
        charWidths[0xa6] = 200 ;  // brokenbar
        charWidths[0x95] = 350 ;  // bullet
        charWidths[0x63] = 444 ;  // c
        charWidths[0xe7] = 444 ;  // ccedilla
        charWidths[0xb8] = 333 ;  // cedilla
        charWidths[0xa2] = 500 ;  // cent
        charWidths[0x88] = 333 ;  // circumflex
        charWidths[0x3a] = 278 ;  // colon
        charWidths[0x2c] = 250 ;  // comma
        charWidths[0xa9] = 760 ;  // copyright
        charWidths[0xa4] = 500 ;  // currency
        charWidths[0x64] = 500 ;  // d
        charWidths[0x86] = 500 ;  // dagger
        charWidths[0x87] = 500 ;  // daggerdbl
        charWidths[0xb0] = 400 ;  // degree
        charWidths[0xa8] = 333 ;  // dieresis
        charWidths[0xf7] = 564 ;  // divide
        charWidths[0x24] = 500 ;  // dollar
        charWidths[0x65] = 444 ;  // e
        charWidths[0xe9] = 444 ;  // eacute
        charWidths[0xea] = 444 ;  // ecircumflex
        charWidths[0xeb] = 444 ;  // edieresis
        charWidths[0xe8] = 444 ;  // egrave
        charWidths[0x38] = 500 ;  // eight
        charWidths[0x85] = 1000 ;  // ellipsis
        charWidths[0x97] = 1000 ;  // emdash
        charWidths[0x96] = 500 ;  // endash
        charWidths[0x3d] = 564 ;  // equal
        charWidths[0xf0] = 500 ;  // eth
        charWidths[0x21] = 333 ;  // exclam
        charWidths[0xa1] = 333 ;  // exclamdown
        charWidths[0x66] = 333 ;  // f
        charWidths[0x35] = 500 ;  // five
        charWidths[0x83] = 500 ;  // florin
        charWidths[0x34] = 500 ;  // four
        charWidths[0x67] = 500 ;  // g
        charWidths[0xdf] = 500 ;  // germandbls
        charWidths[0x60] = 333 ;  // grave
        charWidths[0x3e] = 564 ;  // greater
        charWidths[0xab] = 500 ;  // guillemotleft
        charWidths[0xbb] = 500 ;  // guillemotright
        charWidths[0x8b] = 333 ;  // guilsinglleft
        charWidths[0x9b] = 333 ;  // guilsinglright
        charWidths[0x68] = 500 ;  // h
        charWidths[0x2d] = 333 ;  // hyphen
        charWidths[0x69] = 278 ;  // i
        charWidths[0xed] = 278 ;  // iacute
        charWidths[0xee] = 278 ;  // icircumflex
        charWidths[0xef] = 278 ;  // idieresis
        charWidths[0xec] = 278 ;  // igrave
        charWidths[0x6a] = 278 ;  // j
        charWidths[0x6b] = 500 ;  // k
        charWidths[0x6c] = 278 ;  // l
        charWidths[0x3c] = 564 ;  // less
        charWidths[0xac] = 564 ;  // logicalnot
        charWidths[0x6d] = 778 ;  // m
        charWidths[0xaf] = 333 ;  // macron
        charWidths[0xb5] = 500 ;  // mu
        charWidths[0xd7] = 564 ;  // multiply
        charWidths[0x6e] = 500 ;  // n
        charWidths[0x39] = 500 ;  // nine
        charWidths[0xf1] = 500 ;  // ntilde
        charWidths[0x23] = 500 ;  // numbersign
        charWidths[0x6f] = 500 ;  // o
        charWidths[0xf3] = 500 ;  // oacute
        charWidths[0xf4] = 500 ;  // ocircumflex
        charWidths[0xf6] = 500 ;  // odieresis
        charWidths[0x9c] = 722 ;  // oe
        charWidths[0xf2] = 500 ;  // ograve
        charWidths[0x31] = 500 ;  // one
        charWidths[0xbd] = 750 ;  // onehalf
        charWidths[0xbc] = 750 ;  // onequarter
        charWidths[0xb9] = 300 ;  // onesuperior
        charWidths[0xaa] = 276 ;  // ordfeminine
        charWidths[0xba] = 310 ;  // ordmasculine
        charWidths[0xf8] = 500 ;  // oslash
        charWidths[0xf5] = 500 ;  // otilde
        charWidths[0x70] = 500 ;  // p
        charWidths[0xb6] = 453 ;  // paragraph
        charWidths[0x28] = 333 ;  // parenleft
        charWidths[0x29] = 333 ;  // parenright
        charWidths[0x25] = 833 ;  // percent
        charWidths[0x2e] = 250 ;  // period
        charWidths[0xb7] = 250 ;  // periodcentered
        charWidths[0x89] = 1000 ;  // perthousand
        charWidths[0x2b] = 564 ;  // plus
        charWidths[0xb1] = 564 ;  // plusminus
        charWidths[0x71] = 500 ;  // q
        charWidths[0x3f] = 444 ;  // question
        charWidths[0xbf] = 444 ;  // questiondown
        charWidths[0x22] = 408 ;  // quotedbl
        charWidths[0x84] = 444 ;  // quotedblbase
        charWidths[0x93] = 444 ;  // quotedblleft
        charWidths[0x94] = 444 ;  // quotedblright
        charWidths[0x91] = 333 ;  // quoteleft
        charWidths[0x92] = 333 ;  // quoteright
        charWidths[0x82] = 333 ;  // quotesinglbase
        charWidths[0x27] = 180 ;  // quotesingle
        charWidths[0x72] = 333 ;  // r
        charWidths[0xae] = 760 ;  // registered
        charWidths[0x73] = 389 ;  // s
        charWidths[0x9a] = 389 ;  // scaron
        charWidths[0xa7] = 500 ;  // section
        charWidths[0x3b] = 278 ;  // semicolon
        charWidths[0x37] = 500 ;  // seven
        charWidths[0x36] = 500 ;  // six
        charWidths[0x2f] = 278 ;  // slash
        charWidths[0x20] = 250 ;  // space
        charWidths[0xa3] = 500 ;  // sterling
        charWidths[0x74] = 278 ;  // t
        charWidths[0xfe] = 500 ;  // thorn
        charWidths[0x33] = 500 ;  // three
        charWidths[0xbe] = 750 ;  // threequarters
        charWidths[0xb3] = 300 ;  // threesuperior
        charWidths[0x98] = 333 ;  // tilde
        charWidths[0x99] = 980 ;  // trademark
        charWidths[0x32] = 500 ;  // two
        charWidths[0xb2] = 300 ;  // twosuperior
        charWidths[0x75] = 500 ;  // u
        charWidths[0xfa] = 500 ;  // uacute
        charWidths[0xfb] = 500 ;  // ucircumflex
        charWidths[0xfc] = 500 ;  // udieresis
        charWidths[0xf9] = 500 ;  // ugrave
        charWidths[0x5f] = 500 ;  // underscore
        charWidths[0x76] = 500 ;  // v
        charWidths[0x77] = 722 ;  // w
        charWidths[0x78] = 500 ;  // x
        charWidths[0x79] = 500 ;  // y
        charWidths[0xfd] = 500 ;  // yacute
        charWidths[0xff] = 500 ;  // ydieresis
        charWidths[0xa5] = 500 ;  // yen
        charWidths[0x7a] = 444 ;  // z
        charWidths[0x9e] = 444 ;  // zcaron
        charWidths[0x30] = 500 ;  // zero

        // The kerning table is created here rather than at its declaration, so it exists before
        // any group below adds entries to it.
        kerningTable = new Dictionary<Integer, Dictionary<Integer, Integer>>();

        // Kerning pairs are keyed by WinAnsi codes; 145-148 are the curly quotes.
        Dictionary<Integer, Integer> currentDict = null;

        // Every group uses this same guard. It creates an inner dictionary only when the leading
        // character has none yet, so a second group for the same leading character would merge
        // into the first instead of adding the outer key again.
        if (!kerningTable.containsKey((int)'O'))
        {
            kerningTable.addItem((int)'O', new Dictionary<Integer, Integer>());
        }
        // currentDict is reused for every group. Each group must fetch it again after the guard,
        // or its pairs would land under the previous leading character.
        currentDict = kerningTable.get_Item((int)'O');
        currentDict.addItem((int)'A', -35);
        currentDict.addItem((int)'W', -35);
        currentDict.addItem((int)'Y', -50);
        currentDict.addItem((int)'T', -40);
        // Pairs stored with 0 still count as present in the inner dictionary. A lookup can
        // therefore tell "listed with no adjustment" from "not listed at all".
        currentDict.addItem((int)'.', 0);
        currentDict.addItem((int)'V', -50);
        currentDict.addItem((int)'X', -40);
        currentDict.addItem((int)',', 0);

        if (!kerningTable.containsKey((int)'k'))
        {
            kerningTable.addItem((int)'k', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'k');
        currentDict.addItem((int)'o', -10);
        currentDict.addItem((int)'y', -15);
        currentDict.addItem((int)'e', -10);

        if (!kerningTable.containsKey((int)'p'))
        {
            kerningTable.addItem((int)'p', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'p');
        currentDict.addItem((int)'y', -10);

        if (!kerningTable.containsKey((int)'P'))
        {
            kerningTable.addItem((int)'P', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'P');
        currentDict.addItem((int)'o', 0);
        currentDict.addItem((int)'a', -15);
        // For 'P' then 'A', the stored -92 makes the pair 92 smaller than the plain sum of the
        // widths. 'P' is 556 and 'A' is 722, so 1278 becomes 1186.
        currentDict.addItem((int)'A', -92);
        currentDict.addItem((int)'.', -111);
        currentDict.addItem((int)'e', 0);
        currentDict.addItem((int)',', -111);

        if (!kerningTable.containsKey((int)'V'))
        {
            kerningTable.addItem((int)'V', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'V');
        currentDict.addItem((int)'o', -129);
        currentDict.addItem((int)'O', -40);
        currentDict.addItem((int)':', -74);
        currentDict.addItem((int)'G', -15);
        currentDict.addItem((int)',', -129);
        currentDict.addItem((int)';', -74);
        currentDict.addItem((int)'-', -100);
        currentDict.addItem((int)'i', -60);
        // 'V' then 'A' gives -135. This value and the mirrored 'A' then 'V' pair in the 'A' group
        // are the largest adjustments in the table.
        currentDict.addItem((int)'A', -135);
        currentDict.addItem((int)'a', -111);
        currentDict.addItem((int)'u', -75);
        currentDict.addItem((int)'.', -129);
        currentDict.addItem((int)'e', -111);

        if (!kerningTable.containsKey((int)'v'))
        {
            kerningTable.addItem((int)'v', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'v');
        currentDict.addItem((int)'o', -20);
        currentDict.addItem((int)'a', -25);
        currentDict.addItem((int)'.', -65);
        currentDict.addItem((int)'e', -15);
        currentDict.addItem((int)',', -65);

        // This group is keyed by the space character (32). It holds pairs where a space comes
        // first and a capital or an opening quote follows.
        if (!kerningTable.containsKey((int)' '))
        {
            kerningTable.addItem((int)' ', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)' ');
        currentDict.addItem((int)'A', -55);
        currentDict.addItem((int)'W', -30);
        // The curly quotes have no char literal in this code page, so their codes 145 to 148 are
        // written as plain integers with a name comment.
        currentDict.addItem(147, 0);  // quotedblleft
        currentDict.addItem((int)'Y', -90);
        currentDict.addItem((int)'T', -18);
        currentDict.addItem(145, 0);  // quoteleft
        currentDict.addItem((int)'V', -50);

        if (!kerningTable.containsKey((int)'a'))
        {
            kerningTable.addItem((int)'a', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'a');
        // Within one group, the inner keys are whatever characters follow the leading one. Here
        // 'a' then 'w' gives -15, while 'a' then 't' is listed with 0.
        currentDict.addItem((int)'w', -15);
        currentDict.addItem((int)'t', 0);
        currentDict.addItem((int)'y', 0);
        currentDict.addItem((int)'p', 0);
        currentDict.addItem((int)'g', 0);
        currentDict.addItem((int)'b', 0);
        currentDict.addItem((int)'v', -20);

        if (!kerningTable.containsKey((int)'F'))
        {
            kerningTable.addItem((int)'F', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'F');
        currentDict.addItem((int)'o', -15);
        currentDict.addItem((int)'i', 0);
        currentDict.addItem((int)'r', 0);
        currentDict.addItem((int)'a', -15);
        currentDict.addItem((int)'A', -74);
        currentDict.addItem((int)'.', -80);
        currentDict.addItem((int)'e', 0);
        currentDict.addItem((int)',', -80);

        if (!kerningTable.containsKey((int)'U'))
        {
            kerningTable.addItem((int)'U', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'U');
        currentDict.addItem((int)'A', -40);
        currentDict.addItem((int)'.', 0);
        currentDict.addItem((int)',', 0);

        if (!kerningTable.containsKey((int)'d'))
        {
            kerningTable.addItem((int)'d', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'d');
        // This 'd' group stores only zero adjustments. Every entry marks a pair as present without
        // changing its spacing.
        currentDict.addItem((int)'d', 0);
        currentDict.addItem((int)'w', 0);
        currentDict.addItem((int)'y', 0);
        currentDict.addItem((int)'.', 0);
        currentDict.addItem((int)'v', 0);
        currentDict.addItem((int)',', 0);

        if (!kerningTable.containsKey((int)'S'))
        {
            kerningTable.addItem((int)'S', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'S');
        currentDict.addItem((int)'.', 0);
        currentDict.addItem((int)',', 0);

        if (!kerningTable.containsKey((int)'z'))
        {
            kerningTable.addItem((int)'z', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'z');
        currentDict.addItem((int)'o', 0);
        currentDict.addItem((int)'e', 0);

        if (!kerningTable.containsKey((int)'D'))
        {
            kerningTable.addItem((int)'D', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'D');
        currentDict.addItem((int)'A', -40);
        currentDict.addItem((int)'W', -30);
        currentDict.addItem((int)'Y', -55);
        currentDict.addItem((int)'.', 0);
        currentDict.addItem((int)'V', -40);
        currentDict.addItem((int)',', 0);

        // quoteright
        if (!kerningTable.containsKey(146))
        {
            // The outer key here is the integer 146 rather than a char literal. Callers must look
            // up the right single quote by that code to reach these pairs.
            kerningTable.addItem(146, new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item(146);
        currentDict.addItem(148, 0);  // quotedblright
        currentDict.addItem((int)'d', -50);
        currentDict.addItem((int)' ', -74);
        // Quoteright followed by another quoteright is kerned -74. The same code serves as both
        // the outer key and the inner key.
        currentDict.addItem(146, -74);  // quoteright
        currentDict.addItem((int)'r', -50);
        currentDict.addItem((int)'t', -18);
        currentDict.addItem((int)'l', -10);
        currentDict.addItem((int)'s', -55);
        currentDict.addItem((int)'v', -50);

        if (!kerningTable.containsKey((int)':'))
        {
            kerningTable.addItem((int)':', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)':');
        currentDict.addItem((int)' ', 0);

        if (!kerningTable.containsKey((int)'w'))
        {
            kerningTable.addItem((int)'w', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'w');
        currentDict.addItem((int)'o', -10);
        currentDict.addItem((int)'a', -10);
        currentDict.addItem((int)'h', 0);
        currentDict.addItem((int)'.', -65);
        currentDict.addItem((int)'e', 0);
        currentDict.addItem((int)',', -65);

        if (!kerningTable.containsKey((int)'K'))
        {
            kerningTable.addItem((int)'K', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'K');
        currentDict.addItem((int)'o', -35);
        currentDict.addItem((int)'O', -30);
        currentDict.addItem((int)'u', -15);
        currentDict.addItem((int)'y', -25);
        currentDict.addItem((int)'e', -25);

        if (!kerningTable.containsKey((int)'R'))
        {
            kerningTable.addItem((int)'R', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'R');
        currentDict.addItem((int)'O', -40);
        currentDict.addItem((int)'W', -55);
        currentDict.addItem((int)'U', -40);
        currentDict.addItem((int)'Y', -65);
        currentDict.addItem((int)'T', -60);
        currentDict.addItem((int)'V', -80);

        // quoteleft
        if (!kerningTable.containsKey(145))
        {
            kerningTable.addItem(145, new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item(145);
        currentDict.addItem((int)'A', -80);
        // Two left single quotes in a row also close up by 74, matching the right-quote pair
        // above.
        currentDict.addItem(145, -74);  // quoteleft

        if (!kerningTable.containsKey((int)'g'))
        {
            kerningTable.addItem((int)'g', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'g');
        currentDict.addItem((int)'o', 0);
        currentDict.addItem((int)'i', 0);
        currentDict.addItem((int)'r', 0);
        currentDict.addItem((int)'a', -5);
        currentDict.addItem((int)'y', 0);
        currentDict.addItem((int)'.', 0);
        currentDict.addItem((int)'g', 0);
        currentDict.addItem((int)'e', 0);
        currentDict.addItem((int)',', 0);

        if (!kerningTable.containsKey((int)'B'))
        {
            kerningTable.addItem((int)'B', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'B');
        currentDict.addItem((int)'A', -35);
        currentDict.addItem((int)'U', -10);
        currentDict.addItem((int)'.', 0);
        currentDict.addItem((int)',', 0);

        if (!kerningTable.containsKey((int)'b'))
        {
            kerningTable.addItem((int)'b', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'b');
        currentDict.addItem((int)'u', -20);
        currentDict.addItem((int)'y', 0);
        currentDict.addItem((int)'.', -40);
        currentDict.addItem((int)'l', 0);
        currentDict.addItem((int)'b', 0);
        currentDict.addItem((int)'v', -15);
        currentDict.addItem((int)',', 0);

        if (!kerningTable.containsKey((int)'Q'))
        {
            kerningTable.addItem((int)'Q', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'Q');
        currentDict.addItem((int)'U', -10);
        currentDict.addItem((int)'.', 0);
        currentDict.addItem((int)',', 0);

        if (!kerningTable.containsKey((int)','))
        {
            kerningTable.addItem((int)',', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)',');
        currentDict.addItem(148, -70);  // quotedblright
        currentDict.addItem((int)' ', 0);
        currentDict.addItem(146, -70);  // quoteright

        if (!kerningTable.containsKey((int)'f'))
        {
            kerningTable.addItem((int)'f', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'f');
        currentDict.addItem(148, 0);  // quotedblright
        currentDict.addItem((int)'o', 0);
        currentDict.addItem((int)'i', -20);
        // 'f' followed by quoteright is +55, the one positive adjustment in the table. It moves
        // the pair apart instead of closer.
        currentDict.addItem(146, 55);  // quoteright
        currentDict.addItem((int)'a', -10);
        currentDict.addItem((int)'f', -25);
        currentDict.addItem((int)'.', 0);
        currentDict.addItem((int)'l', 0);
        currentDict.addItem((int)'e', 0);
        currentDict.addItem((int)',', 0);

        if (!kerningTable.containsKey((int)'T'))
        {
            kerningTable.addItem((int)'T', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'T');
        currentDict.addItem((int)'o', -80);
        currentDict.addItem((int)'O', -18);
        currentDict.addItem((int)'w', -80);
        currentDict.addItem((int)':', -50);
        currentDict.addItem((int)'r', -35);
        currentDict.addItem((int)'h', 0);
        currentDict.addItem((int)',', -74);
        currentDict.addItem((int)';', -55);
        currentDict.addItem((int)'-', -92);
        currentDict.addItem((int)'i', -35);
        // 'T' then 'A' is -93, while 'A' then 'T' further down is -111. The table is not
        // symmetric, so the order of the two characters matters on lookup.
        currentDict.addItem((int)'A', -93);
        currentDict.addItem((int)'a', -80);
        currentDict.addItem((int)'u', -45);
        currentDict.addItem((int)'y', -80);
        currentDict.addItem((int)'.', -74);
        currentDict.addItem((int)'e', -70);

        if (!kerningTable.containsKey((int)'y'))
        {
            kerningTable.addItem((int)'y', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'y');
        currentDict.addItem((int)'o', 0);
        currentDict.addItem((int)'a', 0);
        currentDict.addItem((int)'.', -65);
        currentDict.addItem((int)'e', 0);
        currentDict.addItem((int)',', -65);

        if (!kerningTable.containsKey((int)'x'))
        {
            kerningTable.addItem((int)'x', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'x');
        currentDict.addItem((int)'e', -15);

        if (!kerningTable.containsKey((int)'e'))
        {
            kerningTable.addItem((int)'e', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'e');
        currentDict.addItem((int)'w', -25);
        currentDict.addItem((int)'y', -15);
        currentDict.addItem((int)'p', 0);
        currentDict.addItem((int)'.', 0);
        currentDict.addItem((int)'g', -15);
        currentDict.addItem((int)'b', 0);
        currentDict.addItem((int)'x', -15);
        currentDict.addItem((int)'v', -25);
        currentDict.addItem((int)',', 0);

        if (!kerningTable.containsKey((int)'c'))
        {
            kerningTable.addItem((int)'c', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'c');
        currentDict.addItem((int)'k', 0);
        currentDict.addItem((int)'h', 0);
        currentDict.addItem((int)'y', -15);
        currentDict.addItem((int)'.', 0);
        currentDict.addItem((int)'l', 0);
        currentDict.addItem((int)',', 0);

        if (!kerningTable.containsKey((int)'W'))
        {
            kerningTable.addItem((int)'W', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'W');
        currentDict.addItem((int)'o', -80);
        currentDict.addItem((int)'O', -10);
        currentDict.addItem((int)':', -37);
        currentDict.addItem((int)'h', 0);
        currentDict.addItem((int)',', -92);
        currentDict.addItem((int)';', -37);
        currentDict.addItem((int)'-', -65);
        currentDict.addItem((int)'i', -40);
        currentDict.addItem((int)'A', -120);
        currentDict.addItem((int)'a', -80);
        currentDict.addItem((int)'u', -50);
        currentDict.addItem((int)'y', -73);
        currentDict.addItem((int)'.', -92);
        currentDict.addItem((int)'e', -80);

        if (!kerningTable.containsKey((int)'h'))
        {
            kerningTable.addItem((int)'h', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'h');
        currentDict.addItem((int)'y', -5);

        if (!kerningTable.containsKey((int)'G'))
        {
            kerningTable.addItem((int)'G', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'G');
        currentDict.addItem((int)'.', 0);
        currentDict.addItem((int)',', 0);

        if (!kerningTable.containsKey((int)'i'))
        {
            kerningTable.addItem((int)'i', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'i');
        currentDict.addItem((int)'v', -25);

        if (!kerningTable.containsKey((int)'A'))
        {
            kerningTable.addItem((int)'A', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'A');
        currentDict.addItem((int)'O', -55);
        // A capital A followed by a right single quote (146) closes by 111. The quote comes
        // second, so it is an inner key under the 'A' outer key.
        currentDict.addItem(146, -111);  // quoteright
        currentDict.addItem((int)'w', -92);
        currentDict.addItem((int)'W', -90);
        currentDict.addItem((int)'C', -40);
        currentDict.addItem((int)'p', 0);
        currentDict.addItem((int)'Q', -55);
        currentDict.addItem((int)'G', -40);
        // This mirrors the -135 of 'V' then 'A'. It is the other largest value in the table.
        currentDict.addItem((int)'V', -135);
        currentDict.addItem((int)'v', -74);
        currentDict.addItem(148, 0);  // quotedblright
        currentDict.addItem((int)'U', -55);
        currentDict.addItem((int)'u', 0);
        currentDict.addItem((int)'Y', -105);
        currentDict.addItem((int)'y', -92);
        currentDict.addItem((int)'T', -111);

        // quotedblleft
        if (!kerningTable.containsKey(147))
        {
            kerningTable.addItem(147, new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item(147);
        currentDict.addItem((int)'A', -80);
        currentDict.addItem(145, 0);  // quoteleft

        if (!kerningTable.containsKey((int)'N'))
        {
            kerningTable.addItem((int)'N', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'N');
        currentDict.addItem((int)'A', -35);
        currentDict.addItem((int)'.', 0);
        currentDict.addItem((int)',', 0);

        if (!kerningTable.containsKey((int)'s'))
        {
            kerningTable.addItem((int)'s', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'s');
        currentDict.addItem((int)'w', 0);

        if (!kerningTable.containsKey((int)'o'))
        {
            kerningTable.addItem((int)'o', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'o');
        currentDict.addItem((int)'w', -25);
        currentDict.addItem((int)'y', -10);
        currentDict.addItem((int)'g', 0);
        currentDict.addItem((int)'x', 0);
        currentDict.addItem((int)'v', -15);

        if (!kerningTable.containsKey((int)'r'))
        {
            kerningTable.addItem((int)'r', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'r');
        currentDict.addItem((int)'o', 0);
        currentDict.addItem((int)'d', 0);
        currentDict.addItem((int)'k', 0);
        // The 'r' group lists many following letters with 0 and kerns only 'g', comma, hyphen and
        // period. A lookup for 'r' then 'r' finds an entry whose value is 0.
        currentDict.addItem((int)'r', 0);
        currentDict.addItem((int)'c', 0);
        currentDict.addItem((int)'p', 0);
        currentDict.addItem((int)'g', -18);
        currentDict.addItem((int)'l', 0);
        currentDict.addItem((int)'q', 0);
        currentDict.addItem((int)'v', 0);
        currentDict.addItem((int)',', -40);
        currentDict.addItem((int)'-', -20);
        currentDict.addItem((int)'i', 0);
        currentDict.addItem((int)'m', 0);
        currentDict.addItem((int)'a', 0);
        currentDict.addItem((int)'u', 0);
        currentDict.addItem((int)'t', 0);
        currentDict.addItem((int)'y', 0);
        currentDict.addItem((int)'.', -55);
        currentDict.addItem((int)'n', 0);
        currentDict.addItem((int)'s', 0);
        currentDict.addItem((int)'e', 0);

        if (!kerningTable.containsKey((int)'l'))
        {
            kerningTable.addItem((int)'l', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'l');
        currentDict.addItem((int)'w', -10);
        currentDict.addItem((int)'y', 0);

        if (!kerningTable.containsKey((int)'L'))
        {
            kerningTable.addItem((int)'L', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'L');
        currentDict.addItem(148, 0);  // quotedblright
        currentDict.addItem(146, -92);  // quoteright
        currentDict.addItem((int)'W', -74);
        currentDict.addItem((int)'Y', -100);
        currentDict.addItem((int)'y', -55);
        currentDict.addItem((int)'T', -92);
        currentDict.addItem((int)'V', -100);

        // quotedblright
        if (!kerningTable.containsKey(148))
        {
            kerningTable.addItem(148, new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item(148);
        currentDict.addItem((int)' ', 0);

        if (!kerningTable.containsKey((int)'m'))
        {
            kerningTable.addItem((int)'m', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'m');
        currentDict.addItem((int)'u', 0);
        currentDict.addItem((int)'y', 0);

        if (!kerningTable.containsKey((int)'Y'))
        {
            kerningTable.addItem((int)'Y', new Dictionary<Integer, Integer>());
        }
        // 'Y' closes up heavily before punctuation and lowercase letters. For example, 'Y' then
        // '.' and 'Y' then ',' are both -129.
        currentDict = kerningTable.get_Item((int)'Y');
        currentDict.addItem((int)'o', -110);
        currentDict.addItem((int)'-', -111);
        currentDict.addItem((int)'i', -55);
        currentDict.addItem((int)'O', -30);
        currentDict.addItem((int)':', -92);
        currentDict.addItem((int)'a', -100);
        currentDict.addItem((int)'A', -120);
        currentDict.addItem((int)'u', -111);
        currentDict.addItem((int)'.', -129);
        currentDict.addItem((int)'e', -100);
        currentDict.addItem((int)';', -92);
        currentDict.addItem((int)',', -129);

        if (!kerningTable.containsKey((int)'J'))
        {
            kerningTable.addItem((int)'J', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'J');
        currentDict.addItem((int)'o', 0);
        currentDict.addItem((int)'a', 0);
        currentDict.addItem((int)'A', -60);
        currentDict.addItem((int)'u', 0);
        currentDict.addItem((int)'.', 0);
        currentDict.addItem((int)'e', 0);
        currentDict.addItem((int)',', 0);

        // Period followed by a closing curly quote (148 or 146) is -70, the same as the comma
        // group above.
        if (!kerningTable.containsKey((int)'.'))
        {
            kerningTable.addItem((int)'.', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'.');
        currentDict.addItem(148, -70);  // quotedblright
        currentDict.addItem(146, -70);  // quoteright

        if (!kerningTable.containsKey((int)'n'))
        {
            kerningTable.addItem((int)'n', new Dictionary<Integer, Integer>());
        }
        currentDict = kerningTable.get_Item((int)'n');
        currentDict.addItem((int)'u', 0);
        currentDict.addItem((int)'y', -15);
        currentDict.addItem((int)'v', -40);
        // The alias list is filled only after the kerning table. Until the static block finishes,
        // getTokens would return null.
        aliases = new List<String>();aliases.addItem("Times") ;


}
}
