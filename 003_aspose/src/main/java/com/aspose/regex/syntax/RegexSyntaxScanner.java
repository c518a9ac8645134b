/*
 * Splits a character stream into typed tokens: fixed symbols, identifiers with backslash-u
 * escapes, decimal, 0-prefixed and hex numbers, quoted strings, comments, whitespace, line breaks,
 * and 0x2f-delimited patterns with trailing flag characters. mTokens asks the escapeState
 * predictor for an alternative and calls at most one parse method. That method consumes characters
 * from input and writes the token's type and channel into state; channel 0 is used for significant
 * tokens and channel 99 for whitespace, newlines and comments. nextToken records each channel-0
 * token in currentToken, and canStartToken and scanNextToken read it to decide whether a pattern
 * literal may begin. initParsers must run in each constructor before scanning starts, and the
 * static DFA tables are unpacked once when the class loads.
 */
package com.aspose.regex.syntax;

public class RegexSyntaxScanner extends com.aspose.internal.internal.Lexer
{
    /**
     * Sentinel meaning no result has been chosen yet; scanNextToken starts each probe with it and
     * returns only values that are zero or above.
     */
    public static final int TOKEN_NONE = (-1);
    /**
     * Token type values. The parse methods write integer literals into state.type rather than
     * reading these constants. Editing a value here therefore changes what scanNextToken returns
     * and what code reading the constant sees, but not the type a parse method emits.
     */
    public static final int TOKEN_ELSE = 4;
    public static final int TOKEN_GOTO = 5;
    public static final int TOKEN_LONG = 6;
    public static final int TOKEN_THIS = 7;
    public static final int TOKEN_VOID = 8;
    public static final int TOKEN_BREAK = 9;
    public static final int TOKEN_CATCH = 10;
    public static final int TOKEN_CLASS = 11;
    public static final int TOKEN_CONST = 12;
    public static final int TOKEN_FINAL = 13;
    public static final int TOKEN_FLOAT = 14;
    public static final int TOKEN_SHORT = 15;
    public static final int TOKEN_SUPER = 16;
    public static final int TOKEN_THROW = 17;
    public static final int TOKEN_WHILE = 18;
    public static final int TOKEN_DOUBLE = 19;
    public static final int TOKEN_IMPORT = 20;
    public static final int TOKEN_NATIVE = 21;
    public static final int TOKEN_PUBLIC = 22;
    public static final int TOKEN_RETURN = 23;
    public static final int TOKEN_STATIC = 24;
    public static final int TOKEN_SWITCH = 25;
    public static final int TOKEN_THROWS = 26;
    public static final int TOKEN_BOOLEAN = 27;
    public static final int TOKEN_DEFAULT = 28;
    public static final int TOKEN_EXTENDS = 29;
    public static final int TOKEN_FINALLY = 30;
    public static final int TOKEN_PACKAGE = 31;
    public static final int TOKEN_PRIVATE = 32;
    public static final int TOKEN_ABSTRACT = 33;
    public static final int TOKEN_CONTINUE = 34;
    public static final int TOKEN_STRICTFP = 35;
    public static final int TOKEN_VOLATILE = 36;
    public static final int TOKEN_INTERFACE = 37;
    public static final int TOKEN_PROTECTED = 38;
    public static final int TOKEN_TRANSIENT = 39;
    public static final int TOKEN_IMPLEMENTS = 40;
    public static final int TOKEN_INSTANCEOF = 41;
    public static final int TOKEN_SYNCHRONIZED = 42;
    /**
     * Numbered-only names for the rest of the type range up to 170. Of this block, scanNextToken
     * reads TOKEN_68 through TOKEN_72 and TOKEN_141.
     */
    public static final int TOKEN_43 = 43;
    public static final int TOKEN_44 = 44;
    public static final int TOKEN_45 = 45;
    public static final int TOKEN_46 = 46;
    public static final int TOKEN_47 = 47;
    public static final int TOKEN_48 = 48;
    public static final int TOKEN_49 = 49;
    public static final int TOKEN_50 = 50;
    public static final int TOKEN_51 = 51;
    public static final int TOKEN_52 = 52;
    public static final int TOKEN_53 = 53;
    public static final int TOKEN_54 = 54;
    public static final int TOKEN_55 = 55;
    public static final int TOKEN_56 = 56;
    public static final int TOKEN_57 = 57;
    public static final int TOKEN_58 = 58;
    public static final int TOKEN_59 = 59;
    public static final int TOKEN_60 = 60;
    public static final int TOKEN_61 = 61;
    public static final int TOKEN_62 = 62;
    public static final int TOKEN_63 = 63;
    public static final int TOKEN_64 = 64;
    public static final int TOKEN_65 = 65;
    public static final int TOKEN_66 = 66;
    public static final int TOKEN_67 = 67;
    public static final int TOKEN_68 = 68;
    public static final int TOKEN_69 = 69;
    public static final int TOKEN_70 = 70;
    public static final int TOKEN_71 = 71;
    public static final int TOKEN_72 = 72;
    public static final int TOKEN_73 = 73;
    public static final int TOKEN_74 = 74;
    public static final int TOKEN_75 = 75;
    public static final int TOKEN_76 = 76;
    public static final int TOKEN_77 = 77;
    public static final int TOKEN_78 = 78;
    public static final int TOKEN_79 = 79;
    public static final int TOKEN_80 = 80;
    public static final int TOKEN_81 = 81;
    public static final int TOKEN_82 = 82;
    public static final int TOKEN_83 = 83;
    public static final int TOKEN_84 = 84;
    public static final int TOKEN_85 = 85;
    public static final int TOKEN_86 = 86;
    public static final int TOKEN_87 = 87;
    public static final int TOKEN_88 = 88;
    public static final int TOKEN_89 = 89;
    public static final int TOKEN_90 = 90;
    public static final int TOKEN_91 = 91;
    public static final int TOKEN_92 = 92;
    public static final int TOKEN_93 = 93;
    public static final int TOKEN_94 = 94;
    public static final int TOKEN_95 = 95;
    public static final int TOKEN_96 = 96;
    public static final int TOKEN_97 = 97;
    public static final int TOKEN_98 = 98;
    public static final int TOKEN_99 = 99;
    public static final int TOKEN_100 = 100;
    public static final int TOKEN_101 = 101;
    public static final int TOKEN_102 = 102;
    public static final int TOKEN_103 = 103;
    public static final int TOKEN_104 = 104;
    public static final int TOKEN_105 = 105;
    public static final int TOKEN_106 = 106;
    public static final int TOKEN_107 = 107;
    public static final int TOKEN_108 = 108;
    public static final int TOKEN_109 = 109;
    public static final int TOKEN_110 = 110;
    public static final int TOKEN_111 = 111;
    public static final int TOKEN_112 = 112;
    public static final int TOKEN_113 = 113;
    public static final int TOKEN_114 = 114;
    public static final int TOKEN_115 = 115;
    public static final int TOKEN_116 = 116;
    public static final int TOKEN_117 = 117;
    public static final int TOKEN_118 = 118;
    public static final int TOKEN_119 = 119;
    public static final int TOKEN_120 = 120;
    public static final int TOKEN_121 = 121;
    public static final int TOKEN_122 = 122;
    public static final int TOKEN_123 = 123;
    public static final int TOKEN_124 = 124;
    public static final int TOKEN_125 = 125;
    public static final int TOKEN_126 = 126;
    public static final int TOKEN_127 = 127;
    public static final int TOKEN_128 = 128;
    public static final int TOKEN_129 = 129;
    public static final int TOKEN_130 = 130;
    public static final int TOKEN_131 = 131;
    public static final int TOKEN_132 = 132;
    public static final int TOKEN_133 = 133;
    public static final int TOKEN_134 = 134;
    public static final int TOKEN_135 = 135;
    public static final int TOKEN_136 = 136;
    public static final int TOKEN_137 = 137;
    public static final int TOKEN_138 = 138;
    public static final int TOKEN_139 = 139;
    public static final int TOKEN_140 = 140;
    public static final int TOKEN_141 = 141;
    public static final int TOKEN_142 = 142;
    public static final int TOKEN_143 = 143;
    public static final int TOKEN_144 = 144;
    public static final int TOKEN_145 = 145;
    public static final int TOKEN_146 = 146;
    public static final int TOKEN_147 = 147;
    public static final int TOKEN_148 = 148;
    public static final int TOKEN_149 = 149;
    public static final int TOKEN_150 = 150;
    public static final int TOKEN_151 = 151;
    public static final int TOKEN_152 = 152;
    public static final int TOKEN_153 = 153;
    public static final int TOKEN_154 = 154;
    public static final int TOKEN_155 = 155;
    public static final int TOKEN_156 = 156;
    public static final int TOKEN_157 = 157;
    public static final int TOKEN_158 = 158;
    public static final int TOKEN_159 = 159;
    public static final int TOKEN_160 = 160;
    public static final int TOKEN_161 = 161;
    public static final int TOKEN_162 = 162;
    public static final int TOKEN_163 = 163;
    public static final int TOKEN_164 = 164;
    public static final int TOKEN_165 = 165;
    public static final int TOKEN_166 = 166;
    public static final int TOKEN_167 = 167;
    public static final int TOKEN_168 = 168;
    public static final int TOKEN_169 = 169;
    public static final int TOKEN_170 = 170;
    /**
     * Last token that nextToken saw on channel 0. It stays null until the first such token, and
     * canStartToken treats null as permission to start a pattern.
     */
    private com.aspose.internal.internal.Token currentToken;
    
    /**
     * Predictor that parseNumber consults to pick one of its three number shapes. Created by
     * initParsers.
     */
    protected QuantifierParser quantifierState;
    
    /**
     * Predictor that mTokens consults to pick which parse method handles the next token. Created
     * by initParsers, which also gives it a CharClassParser through its char_ field.
     */
    protected EscapeParser escapeState;
    
    /**
     * Encoded source strings for the NUMBER DFA tables. They are compile-time constants, and the
     * unpacked arrays below pass literals directly rather than reading them.
     */
    private static final String NUMBER_EOT_S = "";
    private static final String NUMBER_EOF_S = "";
    private static final String NUMBER_MIN_S = "";
    private static final String NUMBER_MAX_S = "";
    private static final String NUMBER_ACCEPT_S = "";
    private static final String NUMBER_SPECIAL_S = "";
    /**
     * Encoded transition rows for the NUMBER DFA, one string per element. This is an array, so it
     * is built at class initialisation and must stay declared above NUMBER_TRANSITION, which reads
     * it.
     */
    static final String[] NUMBER_TRANSITION_S = {"", "",
            "", "", "", "", ""};
    /**
     * Each NUMBER table is decoded once at class load by the DFA helper. unpackEncodedString
     * yields shorts and unpackEncodedStringToUnsignedChars yields chars, matching the element type
     * of each array.
     */
    static final short[] NUMBER_EOT = com.aspose.internal.internal.DFA.unpackEncodedString("");
    static final short[] NUMBER_EOF = com.aspose.internal.internal.DFA.unpackEncodedString("");
    static final char[] NUMBER_MIN = com.aspose.internal.internal.DFA.unpackEncodedStringToUnsignedChars("");
    static final char[] NUMBER_MAX = com.aspose.internal.internal.DFA.unpackEncodedStringToUnsignedChars("");
    static final short[] NUMBER_ACCEPT = com.aspose.internal.internal.DFA.unpackEncodedString("");
    static final short[] NUMBER_SPECIAL = com.aspose.internal.internal.DFA.unpackEncodedString("");
    /**
     * Builds the two-dimensional transition table from the encoded rows, one row per element of
     * NUMBER_TRANSITION_S.
     */
    static final short[][] NUMBER_TRANSITION = com.aspose.internal.internal.DFA.do__8(RegexSyntaxScanner.NUMBER_TRANSITION_S);
    /**
     * Joined with StringUtil.concat, so this is not a compile-time constant; it is assigned during
     * static initialisation in textual order. It must therefore stay above TOKENS_EOT, which reads
     * it.
     */
    private static final String TOKENS_EOT_S = com.aspose.slides.util.internal.StringUtil.concat("",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "");
    private static final String TOKENS_EOF_S = "";
    /**
     * Encoded minimum-character table for the TOKENS DFA, joined from pieces at class load. It
     * must stay declared above TOKENS_MIN.
     */
    private static final String TOKENS_MIN_S = com.aspose.slides.util.internal.StringUtil.concat("",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "", "");
    /**
     * Encoded maximum-character table for the TOKENS DFA, joined the same way. It must stay
     * declared above TOKENS_MAX.
     */
    private static final String TOKENS_MAX_S = com.aspose.slides.util.internal.StringUtil.concat("",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "", "");
    /**
     * Encoded accept table for the TOKENS DFA. It must stay declared above TOKENS_ACCEPT for the
     * same static-ordering reason.
     */
    private static final String TOKENS_ACCEPT_S = com.aspose.slides.util.internal.StringUtil.concat("",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "", "");
    private static final String TOKENS_SPECIAL_S = "";
    /**
     * Encoded transition rows for the TOKENS DFA. Some elements are single literals and others are
     * joined with concat. Because the array is built at class load, it must precede
     * TOKENS_TRANSITION.
     */
    static final String[] TOKENS_TRANSITION_S = {com.aspose.slides.util.internal.StringUtil.concat("",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "", ""),
            "", "", "", "",
            "",
            "", "", "", "",
            "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "", "", "", "",
            "", "", "", "", "",
            "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "",
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "", "", "",
            "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "",
            "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""),
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "",
            "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""),
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "",
            "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "", "", "",
            "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "",
            "", "", "", "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""),
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "",
            "", "", "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""),
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""),
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "",
            "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "", "", "", "", "",
            "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""),
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""),
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "", "", "",
            "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""),
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""),
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""),
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "", "", "", "", "", "",
            "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""),
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "", "", "",
            "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""),
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""),
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), "", "", "", "", "", "", "",
            com.aspose.slides.util.internal.StringUtil.concat("",
            ""), ""};
    /**
     * Each of these reads a string field declared earlier. If one of them were moved above its
     * source, it would see that static field while still null, because concat results are assigned
     * in declaration order.
     */
    static final short[] TOKENS_EOT = com.aspose.internal.internal.DFA.unpackEncodedString(RegexSyntaxScanner.TOKENS_EOT_S);
    static final short[] TOKENS_EOF = com.aspose.internal.internal.DFA.unpackEncodedString("");
    static final char[] TOKENS_MIN = com.aspose.internal.internal.DFA.unpackEncodedStringToUnsignedChars(RegexSyntaxScanner.TOKENS_MIN_S);
    static final char[] TOKENS_MAX = com.aspose.internal.internal.DFA.unpackEncodedStringToUnsignedChars(RegexSyntaxScanner.TOKENS_MAX_S);
    /**
     * Accept table decoded as shorts, like the EOT and EOF tables.
     */
    static final short[] TOKENS_ACCEPT = com.aspose.internal.internal.DFA.unpackEncodedString(RegexSyntaxScanner.TOKENS_ACCEPT_S);
    static final short[] TOKENS_SPECIAL = com.aspose.internal.internal.DFA.unpackEncodedString("");
    /**
     * Final transition table for the TOKENS DFA, one decoded row per element of
     * TOKENS_TRANSITION_S.
     */
    static final short[][] TOKENS_TRANSITION = com.aspose.internal.internal.DFA.do__8(RegexSyntaxScanner.TOKENS_TRANSITION_S);
    
    /**
     * Answers whether a pattern literal may begin at the current position, judged only from the
     * type of the last channel-0 token. parseGroupName and both states of scanNextToken call it.
     * Because nextToken updates currentToken only after a token is finished, the check always
     * concerns the previous token, never the one being scanned.
     */
    private boolean canStartToken()
    {
        //
        // Regex literals cannot start after these tokens.
        //
        if (currentToken == null)
            return true;
        
        // Hidden-channel tokens never reach currentToken, so whitespace or comments between, say,
        // a number and the next character do not change the answer.
        switch (currentToken.getType())
        {
            // These are the types written by parseNumber (36), parseToken54, parseHexLiteral (68),
            // parseNameStart (69), parseToken108, parseBinaryLiteral (112), parseToken126,
            // parseToken131, parseStringLiteral (145), parseToken152 and parseToken156. For
            // example, after the number 42 (type 36), the result is false.
            case 36:
            case 54:
            case 68:
            case 69:
            case 108:
            case 112:
            case 126:
            case 131:
            case 145:
            case 152:
            case 156:
                return false;
            default:
                return true;
        }
    }
    
    /**
     * Handles a name whose first character is not an ASCII letter, 0x24, 0x5f or 0x5c;
     * parseNameStart routes those cases here. The first character must pass
     * CharUtil.isIdentifierStart. The remaining characters are taken one at a time by
     * parseAtomChar.
     */
    private void parseIdentifier()
    {
        // Only input.LA(1) is tested, so a single start character decides the branch and nothing
        // is consumed before the test.
        if (isIdentifierStartChar(input.LA(1)))
        {
            // Consumes the start character as-is; it has already passed the Unicode start check.
            matchAny();
            
            // Same character test as the loops in parseIdentifierRest and parseGroupName. ASCII
            // ranges are checked first, and any other character goes to CharUtil.isIdentifierPart.
            while (input.LA(1) == '$' ||
                    input.LA(1) >= '0' && input.LA(1) <= '9' ||
                    input.LA(1) >= 'A' && input.LA(1) <= 'Z' ||
                    input.LA(1) == '\\' ||
                    input.LA(1) == '_' ||
                    input.LA(1) >= 'a' && input.LA(1) <= 'z' ||
                    isIdentifierPartChar(input.LA(1)))
            {
                // A 0x5c here leads through parseAtomChar to parseEscapeClass, which then demands
                // 0x75 and four hex digits. A lone backslash inside a name therefore throws
                // instead of ending the name.
                parseAtomChar();
            }
            
            return;
        }
        
        // Thrown without a message or input reference when the first character is not an
        // identifier start.
        throw new com.aspose.internal.internal.NoViableAltException();
    }
    
    /**
     * Narrows the int to char before asking CharUtil, so only the low 16 bits of the lookahead
     * value are tested.
     */
    private boolean isIdentifierPartChar(int ch)
    {
        return com.aspose.slides.util.internal.CharUtil.isIdentifierPart((char)ch);
    }
    
    /**
     * Same narrowing as isIdentifierPartChar, applied to the start-character test.
     */
    private boolean isIdentifierStartChar(int ch)
    {
        return com.aspose.slides.util.internal.CharUtil.isIdentifierStart((char)ch);
    }
    
    // Remembers the last token on the default channel.
    @Override
    public com.aspose.internal.internal.Token nextToken()
    {
        // The token comes from the base class. This method adds only the bookkeeping below and
        // returns the token unchanged.
        com.aspose.internal.internal.Token token = super.nextToken();
        
        // Channel 99 tokens (whitespace, newlines, comments) are skipped here, so currentToken
        // keeps the last significant token across them.
        if (token.getChannel() == 0)
        {
            currentToken = token;
        }
        
        return token;
    }
    
    /**
     * No input stream is attached here. initParsers still runs, so the predictors exist before any
     * input is supplied.
     */
    public RegexSyntaxScanner()
    {
        initParsers();
    }
    
    /**
     * Delegates with a null shared state; what the base class does with null is decided there.
     */
    public RegexSyntaxScanner(com.aspose.internal.internal.CharStream text)
    {
        this(text, null);
    }
    
    public RegexSyntaxScanner(com.aspose.internal.internal.CharStream text, com.aspose.internal.internal.RecognizerSharedState syntax)
    {
        // The base constructor must run first. initParsers passes this to the predictors, and they
        // are built after the lexer is set up.
        super(text, syntax);
        // Without this call, quantifierState and escapeState stay null, and mTokens or parseNumber
        // would fail on first use.
        initParsers();
    }
    
    @Override
    public java.lang.String getGrammarFileName()
    {
        return "";
    }
    
    /**
     * Same shape as every fixed-token method below: match the expected text, then set the type and
     * channel 0. mTokens reaches it as alternative 1. If match fails, state.type is never written.
     */
    public void parseThrowKeyword()
    {
        match("");
        state.type = 4;
        state.channel = 0;
    }
    
    /**
     * A single-character token: match(int) checks exactly one code, here 0x2b, and it emits type 5
     * on channel 0. mTokens reaches it as alternative 2.
     */
    public void parseWhileKeyword()
    {
        match(0x2b);
        state.type = 5;
        state.channel = 0;
    }
    
    public void parseDoubleKeyword()
    {
        match("");
        state.type = 6;
        state.channel = 0;
    }
    
    public void parseImportKeyword()
    {
        // Single code 0x26, emitting type 7; mTokens reaches it as alternative 4.
        match(0x26);
        state.type = 7;
        state.channel = 0;
    }
    
    public void parseNativeKeyword()
    {
        match("");
        state.type = 8;
        state.channel = 0;
    }
    
    public void parsePublicKeyword()
    {
        // Single code 0x3d, emitting type 11. mTokens reaches it as alternative 6.
        match(0x3d);
        state.type = 11;
        state.channel = 0;
    }
    
    public void parseReturnKeyword()
    {
        match("");
        state.type = 14;
        state.channel = 0;
    }
    
    public void parseStaticKeyword()
    {
        match("");
        state.type = 15;
        state.channel = 0;
    }
    
    public void parseSwitchKeyword()
    {
        match("");
        state.type = 19;
        state.channel = 0;
    }
    
    public void parseThrowsKeyword()
    {
        match("");
        state.type = 21;
        state.channel = 0;
    }
    
    public void parseBooleanKeyword()
    {
        match("");
        state.type = 22;
        state.channel = 0;
    }
    
    public void parseDefaultKeyword()
    {
        match("");
        state.type = 24;
        state.channel = 0;
    }
    
    public void parseExtendsKeyword()
    {
        match("");
        state.type = 26;
        state.channel = 0;
    }
    
    public void parseFinallyKeyword()
    {
        // Single code 0x3a, emitting type 27; mTokens alternative 14.
        match(0x3a);
        state.type = 27;
        state.channel = 0;
    }
    
    public void parsePackageKeyword()
    {
        // Single code 0x2c, emitting type 28; mTokens alternative 15.
        match(0x2c);
        state.type = 28;
        state.channel = 0;
    }
    
    public void parsePrivateKeyword()
    {
        match("");
        state.type = 29;
        state.channel = 0;
    }
    
    public void parseAbstractKeyword()
    {
        match("");
        state.type = 30;
        state.channel = 0;
    }
    
    public void parseContinueKeyword()
    {
        match("");
        state.type = 32;
        state.channel = 0;
    }
    
    public void parseStrictfpKeyword()
    {
        match("");
        state.type = 33;
        state.channel = 0;
    }
    
    public void parseVolatileKeyword()
    {
        match("");
        state.type = 37;
        state.channel = 0;
    }
    
    public void parseInterfaceKeyword()
    {
        match("");
        state.type = 38;
        state.channel = 0;
    }
    
    /**
     * Matches the single code 0x2f and emits type 39. mTokens uses it as alternative 22, and
     * parseGroupName calls it for both delimiters of a pattern, after which parseGroupName
     * overwrites the type with 129.
     */
    public void parseProtectedKeyword()
    {
        match(0x2f);
        state.type = 39;
        state.channel = 0;
    }
    
    public void parseTransientKeyword()
    {
        match("");
        state.type = 40;
        state.channel = 0;
    }
    
    public void parseImplementsKeyword()
    {
        match("");
        state.type = 41;
        state.channel = 0;
    }
    
    public void parseInstanceofKeyword()
    {
        // Single code 0x2e, emitting type 42; mTokens alternative 25.
        match(0x2e);
        state.type = 42;
        state.channel = 0;
    }
    
    public void parseSynchronizedKeyword()
    {
        match("");
        state.type = 43;
        state.channel = 0;
    }
    
    public void parseToken45()
    {
        match("");
        state.type = 45;
        state.channel = 0;
    }
    
    public void parseToken46()
    {
        match("");
        state.type = 46;
        state.channel = 0;
    }
    
    public void parseToken48()
    {
        match("");
        state.type = 48;
        state.channel = 0;
    }
    
    public void parseToken51()
    {
        match("");
        state.type = 51;
        state.channel = 0;
    }
    
    public void parseToken53()
    {
        match("");
        state.type = 53;
        state.channel = 0;
    }
    
    /**
     * Type 54 is one of the types after which canStartToken refuses a pattern literal.
     */
    public void parseToken54()
    {
        match("");
        state.type = 54;
        state.channel = 0;
    }
    
    public void parseToken56()
    {
        match("");
        state.type = 56;
        state.channel = 0;
    }
    
    public void parseToken57()
    {
        match("");
        state.type = 57;
        state.channel = 0;
    }
    
    public void parseToken58()
    {
        match("");
        state.type = 58;
        state.channel = 0;
    }
    
    public void parseToken59()
    {
        // match(String) has to see the whole sequence in order; the type is set only if every
        // character matched.
        match("for");
        state.type = 59;
        state.channel = 0;
    }
    
    public void parseToken62()
    {
        match("");
        state.type = 62;
        state.channel = 0;
    }
    
    public void parseToken63()
    {
        match("");
        state.type = 63;
        state.channel = 0;
    }
    
    public void parseToken64()
    {
        // Single code 0x3e, emitting type 64.
        match(0x3e);
        state.type = 64;
        state.channel = 0;
    }
    
    public void parseToken65()
    {
        match("");
        state.type = 65;
        state.channel = 0;
    }
    
    public void parseToken73()
    {
        match("");
        state.type = 73;
        state.channel = 0;
    }
    
    public void parseToken74()
    {
        match("");
        state.type = 74;
        state.channel = 0;
    }
    
    public void parseToken75()
    {
        match("");
        state.type = 75;
        state.channel = 0;
    }
    
    public void parseToken76()
    {
        match("");
        state.type = 76;
        state.channel = 0;
    }
    
    public void parseToken77()
    {
        match("");
        state.type = 77;
        state.channel = 0;
    }
    
    public void parseToken78()
    {
        match("");
        state.type = 78;
        state.channel = 0;
    }
    
    public void parseToken79()
    {
        // Multi-character fixed text; as with the other fixed tokens, mTokens relies on its
        // predictor to choose this alternative only when it fits.
        match("int");
        state.type = 79;
        state.channel = 0;
    }
    
    public void parseToken80()
    {
        match("");
        state.type = 80;
        state.channel = 0;
    }
    
    public void parseToken81()
    {
        match(0x7e);
        state.type = 81;
        state.channel = 0;
    }
    
    public void parseToken84()
    {
        match("");
        state.type = 84;
        state.channel = 0;
    }
    
    public void parseToken85()
    {
        match(0x7b);
        state.type = 85;
        state.channel = 0;
    }
    
    public void parseToken86()
    {
        match(0x5b);
        state.type = 86;
        state.channel = 0;
    }
    
    public void parseToken89()
    {
        match("");
        state.type = 89;
        state.channel = 0;
    }
    
    public void parseToken90()
    {
        match("");
        state.type = 90;
        state.channel = 0;
    }
    
    public void parseToken91()
    {
        match(0x28);
        state.type = 91;
        state.channel = 0;
    }
    
    public void parseToken93()
    {
        match(0x3c);
        state.type = 93;
        state.channel = 0;
    }
    
    public void parseToken94()
    {
        match("");
        state.type = 94;
        state.channel = 0;
    }
    
    public void parseToken95()
    {
        match(0x25);
        state.type = 95;
        state.channel = 0;
    }
    
    public void parseToken96()
    {
        match("");
        state.type = 96;
        state.channel = 0;
    }
    
    public void parseToken97()
    {
        match(0x2a);
        state.type = 97;
        state.channel = 0;
    }
    
    public void parseToken98()
    {
        match("");
        state.type = 98;
        state.channel = 0;
    }
    
    public void parseToken101()
    {
        match("");
        state.type = 101;
        state.channel = 0;
    }
    
    public void parseToken104()
    {
        match("");
        state.type = 104;
        state.channel = 0;
    }
    
    public void parseToken105()
    {
        match("new");
        state.type = 105;
        state.channel = 0;
    }
    
    public void parseToken106()
    {
        match(0x21);
        state.type = 106;
        state.channel = 0;
    }
    
    public void parseToken107()
    {
        match("");
        state.type = 107;
        state.channel = 0;
    }
    
    /**
     * Type 108 is one of the types after which canStartToken refuses a pattern literal.
     */
    public void parseToken108()
    {
        match("");
        state.type = 108;
        state.channel = 0;
    }
    
    public void parseToken113()
    {
        match(0x7c);
        state.type = 113;
        state.channel = 0;
    }
    
    public void parseToken114()
    {
        match("");
        state.type = 114;
        state.channel = 0;
    }
    
    public void parseToken115()
    {
        match("");
        state.type = 115;
        state.channel = 0;
    }
    
    public void parseToken120()
    {
        match("");
        state.type = 120;
        state.channel = 0;
    }
    
    public void parseToken121()
    {
        match("");
        state.type = 121;
        state.channel = 0;
    }
    
    public void parseToken123()
    {
        match("");
        state.type = 123;
        state.channel = 0;
    }
    
    public void parseToken124()
    {
        match(0x3f);
        state.type = 124;
        state.channel = 0;
    }
    
    public void parseToken125()
    {
        match(0x7d);
        state.type = 125;
        state.channel = 0;
    }
    
    /**
     * Matches 0x5d and emits type 126, which is listed in canStartToken. A pattern therefore
     * cannot begin right after this token.
     */
    public void parseToken126()
    {
        match(0x5d);
        state.type = 126;
        state.channel = 0;
    }
    
    public void parseToken130()
    {
        match("");
        state.type = 130;
        state.channel = 0;
    }
    
    /**
     * Matches 0x29 and emits type 131, which is also listed in canStartToken.
     */
    public void parseToken131()
    {
        match(0x29);
        state.type = 131;
        state.channel = 0;
    }
    
    public void parseToken132()
    {
        match("");
        state.type = 132;
        state.channel = 0;
    }
    
    public void parseToken133()
    {
        match(0x3b);
        state.type = 133;
        state.channel = 0;
    }
    
    public void parseToken134()
    {
        match("");
        state.type = 134;
        state.channel = 0;
    }
    
    public void parseToken135()
    {
        match("");
        state.type = 135;
        state.channel = 0;
    }
    
    public void parseToken136()
    {
        match("");
        state.type = 136;
        state.channel = 0;
    }
    
    public void parseToken137()
    {
        match("");
        state.type = 137;
        state.channel = 0;
    }
    
    public void parseToken138()
    {
        match("");
        state.type = 138;
        state.channel = 0;
    }
    
    public void parseToken139()
    {
        match("");
        state.type = 139;
        state.channel = 0;
    }
    
    public void parseToken140()
    {
        match("");
        state.type = 140;
        state.channel = 0;
    }
    
    public void parseToken144()
    {
        match("");
        state.type = 144;
        state.channel = 0;
    }
    
    public void parseToken146()
    {
        match(0x2d);
        state.type = 146;
        state.channel = 0;
    }
    
    public void parseToken147()
    {
        match("");
        state.type = 147;
        state.channel = 0;
    }
    
    public void parseToken148()
    {
        match("");
        state.type = 148;
        state.channel = 0;
    }
    
    public void parseToken149()
    {
        match("");
        state.type = 149;
        state.channel = 0;
    }
    
    public void parseToken150()
    {
        match("");
        state.type = 150;
        state.channel = 0;
    }
    
    /**
     * Type 152 is in canStartToken's list, so a pattern cannot follow this token directly.
     */
    public void parseToken152()
    {
        match("");
        state.type = 152;
        state.channel = 0;
    }
    
    public void parseToken153()
    {
        match("");
        state.type = 153;
        state.channel = 0;
    }
    
    public void parseToken154()
    {
        match("");
        state.type = 154;
        state.channel = 0;
    }
    
    public void parseToken155()
    {
        match("");
        state.type = 155;
        state.channel = 0;
    }
    
    /**
     * Type 156 is in canStartToken's list, so a pattern cannot follow this token directly.
     */
    public void parseToken156()
    {
        match("");
        state.type = 156;
        state.channel = 0;
    }
    
    public void parseToken157()
    {
        match("");
        state.type = 157;
        state.channel = 0;
    }
    
    public void parseToken158()
    {
        match("");
        state.type = 158;
        state.channel = 0;
    }
    
    public void parseToken161()
    {
        // Multi-character fixed text emitting type 161; mTokens reaches it as alternative 101.
        match("var");
        state.type = 161;
        state.channel = 0;
    }
    
    public void parseToken162()
    {
        match("");
        state.type = 162;
        state.channel = 0;
    }
    
    public void parseToken163()
    {
        match("");
        state.type = 163;
        state.channel = 0;
    }
    
    public void parseToken165()
    {
        match("");
        state.type = 165;
        state.channel = 0;
    }
    
    public void parseToken167()
    {
        match("");
        state.type = 167;
        state.channel = 0;
    }
    
    public void parseToken168()
    {
        // Single code 0x5e, emitting type 168; mTokens alternative 106.
        match(0x5e);
        state.type = 168;
        state.channel = 0;
    }
    
    public void parseToken169()
    {
        match("");
        state.type = 169;
        state.channel = 0;
    }
    
    /**
     * Consumes one 0x5c and sets no type. It is called at the start of parseEscapeClass's escape
     * branch, parseEscapedChar and parseEscapeSequence.
     */
    public void parseBackslash()
    {
        match(0x5c);
    }
    
    /**
     * Consumes one 0x22 and sets no type. parseStringLiteral calls it for both ends of a
     * double-quoted string.
     */
    public void parseDoubleQuote()
    {
        match(0x22);
    }
    
    /**
     * Consumes one 0x27 and sets no type. parseStringLiteral calls it for both ends of a
     * single-quoted string.
     */
    public void parseSingleQuote()
    {
        match(0x27);
    }
    
    /**
     * These single-character helpers match one fixed code each and set no type or channel.
     * parseWhitespaceRun tests the same codes inline rather than calling them.
     */
    public void parseTab()
    {
        match(9);
    }
    
    public void parseVerticalTab()
    {
        match(0x0b);
    }
    
    public void parseFormFeed()
    {
        match(0x0c);
    }
    
    public void parseSpace()
    {
        match(0x20);
    }
    
    public void parseNbsp()
    {
        match(0xa0);
    }
    
    /**
     * Accepts one of the wider Unicode space codes: 0x1680, 0x180e, 0x2000 through 0x200a, 0x202f,
     * 0x205f or 0x3000. Any other code is passed to recover and then thrown as
     * MismatchedSetException.
     */
    public void parseWhitespace()
    {
        if (input.LA(1) == 0x1680 ||
                input.LA(1) == 0x180e ||
                input.LA(1) >= 0x2000 && input.LA(1) <= 0x200a ||
                input.LA(1) == 0x202f ||
                input.LA(1) == 0x205f ||
                input.LA(1) == 0x3000)
        {
            input.consume();
        }
        else
        {
            com.aspose.internal.internal.MismatchedSetException err= new com.aspose.internal.internal.MismatchedSetException(null, input);
            recover(err);
            throw err;
        }
    }
    
    /**
     * Consumes one or more whitespace codes as a single hidden token. The accepted set joins the
     * tab, vertical tab, form feed, space and 0xa0 codes with the parseWhitespace set. Line
     * terminators are excluded, so they become separate tokens through parseNewLine.
     */
    public void parseWhitespaceRun()
    {
        int num = 0;
        boolean done = false;
        int type_1;
        do
        {
            // Prediction step: 1 means the next code is whitespace and will be consumed, 2 means
            // the run may stop.
            type_1 = (((input.LA(1) == 9 ||
                    input.LA(1) >= 0x0b && input.LA(1) <= 0x0c ||
                    input.LA(1) == 0x20 ||
                    input.LA(1) == 0xa0 ||
                    input.LA(1) == 0x1680 ||
                    input.LA(1) == 0x180e ||
                    input.LA(1) >= 0x2000 && input.LA(1) <= 0x200a ||
                    input.LA(1) == 0x202f ||
                    input.LA(1) == 0x205f ||
                    input.LA(1) == 0x3000)) ? 1 : 2);
            switch (type_1)
            {
                case 1:
                    // Repeats the prediction's test before consuming; the exception below is
                    // raised only if the two tests disagree.
                    if (input.LA(1) == 0x9 || input.LA(1) >= 0xb && input.LA(1) <= 0xc || input.LA(1) == 0x20 || input.LA(1) == 0xa0 || input.LA(1) == 0x1680 || input.LA(1) == 0x180e || input.LA(1) >= 0x2000 && input.LA(1) <= 0x200a || input.LA(1) == 0x202f || input.LA(1) == 0x205f || input.LA(1) == 0x3000)
                    {
                        input.consume();
                        break;
                    }
                    
                    com.aspose.internal.internal.MismatchedSetException eof_1 = new com.aspose.internal.internal.MismatchedSetException(null, input);
                    recover(eof_1);
                    throw eof_1;
                
                default:
                    // num counts completed iterations. For input 0x20, 0x09, 'x', two codes are
                    // consumed, num reaches 2, and 'x' ends the run.
                    if (num >= 1)
                    {
                        done = true;
                    }
                    else
                    {
                        // Reached when the very first code is not whitespace, which enforces the
                        // one-or-more rule.
                        throw new com.aspose.internal.internal.EarlyExitException(1, input);
                    }
                    
                    break;
            }
            
            num++;
        }
        while (!done);
        
        // Type 166 on channel 99, so nextToken leaves currentToken untouched for this token.
        state.type = 166;
        state.channel = 99;
    }
    
    public void parseLineFeed()
    {
        match(0xa);
    }
    
    public void parseCarriageReturn()
    {
        match(0xd);
    }
    
    public void parseLineSeparator()
    {
        match(0x2028);
    }
    
    public void parseParagraphSeparator()
    {
        match(0x2029);
    }
    
    public void parseLineTerminator()
    {
        if (input.LA(1) == 0xa || input.LA(1) == 0xd || input.LA(1) >= 0x2028 && input.LA(1) <= 0x2029)
        {
            input.consume();
        }
        else
        {
            com.aspose.internal.internal.MismatchedSetException err= new com.aspose.internal.internal.MismatchedSetException(null, input);
            recover(err);
            throw err;
        }
    }
    
    /**
     * Consumes one line break and emits it as type 47 on channel 99. The accepted forms are 0x0d
     * followed by 0x0a, a lone 0x0a, 0x2028 and 0x2029.
     */
    public void parseNewLine()
    {
        int choice_1;
        // The choice is made from one lookahead code. 0x0d commits to the two-code form before the
        // second code is checked.
        switch (input.LA(1))
        {
            case 0xd:
                choice_1 = 1;
                break;
            
            case 0xa:
                choice_1 = 2;
                break;
            
            case 0x2028:
                choice_1 = 3;
                break;
            
            case 0x2029:
                choice_1 = 4;
                break;
            
            default:
                // Any code other than the four break codes is rejected, with decision number 2.
                throw new com.aspose.internal.internal.NoViableAltException("", 2, 0, input);
        }
        
        switch (choice_1)
        {
            case 1:
                // A 0x0d that is not followed by 0x0a fails inside parseLineFeed, so a lone
                // carriage return is not accepted as a break.
                parseCarriageReturn();
                parseLineFeed();
                break;
            
            case 2:
                parseLineFeed();
                break;
            
            case 3:
                parseLineSeparator();
                break;
            
            case 4:
                parseParagraphSeparator();
                break;
        }
        
        // Channel 99 keeps line breaks out of currentToken, like whitespace.
        state.type = 47;
        state.channel = 99;
    }
    
    /**
     * Consumes a delimited comment as one hidden token of type 99: an opening match, a body, and a
     * closing match. The body may span line breaks, because the loop accepts codes 0x00 through
     * 0xffff.
     */
    public void parseLineComment()
    {
        int type_2;
        boolean done = false;
        // Opening delimiter. If it does not match, nothing else in the method runs.
        match("");
        
        // Runs until the closing pair 0x2a 0x2f.
        do
        {
            type_2 = 2;
            // A 0x2a continues the body only when the code after it is some value other than 0x2f
            // within 0..0xffff. The pair 0x2a 0x2f therefore stops the loop with both codes still
            // unconsumed.
            if (input.LA(1) == 0x2a)
            {
                // LA(2) is checked as well, so a 0x2a followed by a lookahead value outside
                // 0..0xffff also ends the body.
                if (input.LA(2) >= 0x0 && input.LA(2) <= 0x2e || input.LA(2) >= 0x30 && input.LA(2) <= 0xffff)
                {
                    type_2 = 1;
                }
            }
            else if (input.LA(1) >= 0x0 && input.LA(1) <= 0x29 || input.LA(1) >= 0x2b && input.LA(1) <= 0xffff)
            {
                type_2 = 1;
            }
            switch (type_2)
            {
                case 1:
                    matchAny();
                    break;
                
                default:
                    done = true;
                    break;
            }
        }
        while (!done);
        // The closing match must succeed against what the loop left. Input that ends before the
        // closing pair fails here.
        match("");
        
        // Type 99 on channel 99, so the comment never becomes currentToken.
        state.type = 99;
        state.channel = 99;
    }
    
    /**
     * Consumes a comment that runs to the end of the line as a hidden token of type 141. The
     * terminating break code is left for parseNewLine, so the line break still becomes its own
     * token.
     */
    public void parseBlockComment()
    {
        int type_3;
        boolean done = false;
        match("");
        
        // Runs until a line terminator.
        do
        {
            // Any code in 0..0xffff except 0x0a, 0x0d, 0x2028 and 0x2029 extends the comment.
            // There is no one-or-more requirement, so an empty body is accepted.
            type_3 = ((input.LA(1) >= 0x0 && input.LA(1) <= 0x9 ||
                    input.LA(1) >= 0xb && input.LA(1) <= 0xc ||
                    input.LA(1) >= 0xe && input.LA(1) <= 0x2027 ||
                    input.LA(1) >= 0x202a && input.LA(1) <= 0xffff) ? 1 : 2);
            switch (type_3)
            {
                case 1:
                    if (input.LA(1) >= 0x0 && input.LA(1) <= 0x9 || input.LA(1) >= 0xb && input.LA(1) <= 0xc || input.LA(1) >= 0xe && input.LA(1) <= 0x2027 || input.LA(1) >= 0x202a && input.LA(1) <= 0xffff)
                    {
                        input.consume();
                        break;
                    }
                    
                    com.aspose.internal.internal.MismatchedSetException eof_2 = new com.aspose.internal.internal.MismatchedSetException(null, input);
                    recover(eof_2);
                    throw eof_2;
                
                default:
                    // Stopping here consumes nothing, so a comment at the very end of input
                    // finishes cleanly.
                    done = true;
                    break;
            }
        }
        while (!done);
        
        // Type 141 on channel 99. The same number is what scanNextToken state 1 returns when a
        // pattern may not start.
        state.type = 141;
        state.channel = 99;
    }
    
    /**
     * Consumes one identifier character from a restricted set: an ASCII letter, 0x24, 0x5f, or an
     * escape of 0x5c, 0x75 and four hex digits. For example, 0x5c 'u' '0' '0' 'e' '9' consumes six
     * codes as one identifier character.
     */
    public void parseEscapeClass()
    {
        int choice_2;
        switch (input.LA(1))
        {
            case 0x61:
            case 0x62:
            case 0x63:
            case 0x64:
            case 0x65:
            case 0x66:
            case 0x67:
            case 0x68:
            case 0x69:
            case 0x6a:
            case 0x6b:
            case 0x6c:
            case 0x6d:
            case 0x6e:
            case 0x6f:
            case 0x70:
            case 0x71:
            case 0x72:
            case 0x73:
            case 0x74:
            case 0x75:
            case 0x76:
            case 0x77:
            case 0x78:
            case 0x79:
            case 0x7a:
                choice_2 = 1;
                break;
            
            case 0x41:
            case 0x42:
            case 0x43:
            case 0x44:
            case 0x45:
            case 0x46:
            case 0x47:
            case 0x48:
            case 0x49:
            case 0x4a:
            case 0x4b:
            case 0x4c:
            case 0x4d:
            case 0x4e:
            case 0x4f:
            case 0x50:
            case 0x51:
            case 0x52:
            case 0x53:
            case 0x54:
            case 0x55:
            case 0x56:
            case 0x57:
            case 0x58:
            case 0x59:
            case 0x5a:
                choice_2 = 2;
                break;
            
            case 0x24:
                choice_2 = 3;
                break;
            
            case 0x5f:
                choice_2 = 4;
                break;
            
            case 0x5c:
                choice_2 = 5;
                break;
            
            default:
                // Digits and non-ASCII characters are rejected here, with decision number 5.
                // parseAtomChar handles those itself before delegating.
                throw new com.aspose.internal.internal.NoViableAltException("", 5, 0, input);
        }
        
        switch (choice_2)
        {
            case 1:
                matchRange('a', 'z');
                break;
            
            case 2:
                matchRange('A', 'Z');
                break;
            
            case 3:
                match('$');
                break;
            
            case 4:
                match('_');
                break;
            
            case 5:
                // The escape form is fixed length. A 0x5c followed by anything but 0x75, or by
                // fewer than four hex digits, throws from the match or parseHexDigit call that
                // fails.
                parseBackslash();
                match('u');
                parseHexDigit();
                parseHexDigit();
                parseHexDigit();
                parseHexDigit();
                break;
        }
    }
    
    /**
     * Consumes one continuation character of an identifier. A digit goes to parseDigit, an ASCII
     * letter, 0x5f, 0x24 or 0x5c goes to parseEscapeClass, and any other code must pass
     * CharUtil.isIdentifierPart.
     */
    public void parseAtomChar()
    {
        int choice_3;
        
        switch (input.LA(1))
        {
            case 0x30:
            case 0x31:
            case 0x32:
            case 0x33:
            case 0x34:
            case 0x35:
            case 0x36:
            case 0x37:
            case 0x38:
            case 0x39:
                choice_3 = 1;
                break;
            
            case 0x61:
            case 0x62:
            case 0x63:
            case 0x64:
            case 0x65:
            case 0x66:
            case 0x67:
            case 0x68:
            case 0x69:
            case 0x6a:
            case 0x6b:
            case 0x6c:
            case 0x6d:
            case 0x6e:
            case 0x6f:
            case 0x70:
            case 0x71:
            case 0x72:
            case 0x73:
            case 0x74:
            case 0x75:
            case 0x76:
            case 0x77:
            case 0x78:
            case 0x79:
            case 0x7a:
            case 0x41:
            case 0x42:
            case 0x43:
            case 0x44:
            case 0x45:
            case 0x46:
            case 0x47:
            case 0x48:
            case 0x49:
            case 0x4a:
            case 0x4b:
            case 0x4c:
            case 0x4d:
            case 0x4e:
            case 0x4f:
            case 0x50:
            case 0x51:
            case 0x52:
            case 0x53:
            case 0x54:
            case 0x55:
            case 0x56:
            case 0x57:
            case 0x58:
            case 0x59:
            case 0x5a:
            case 0x5f:
            case 0x24:
            case 0x5c:
                choice_3 = 2;
                break;
            
            // Choice 3 covers every code outside the ASCII identifier set, including non-ASCII
            // letters.
            default:
                choice_3 = 3;
                break;
        }
        
        switch (choice_3)
        {
            case 1:
                parseDigit();
                break;
            
            case 2:
                parseEscapeClass();
                break;
            
            case 3:
                // The semantic check runs before consuming. A code that fails it raises
                // FailedPredicateException and leaves input at that code.
                if (!isIdentifierPartChar(input.LA(1)))
                {
                    throw new com.aspose.internal.internal.FailedPredicateException(input, "", "");
                }
                matchAny();
                break;
        }
    }
    
    /**
     * Consumes a name that starts with an ASCII-set character. The first character goes through
     * parseEscapeClass, so a leading digit is refused, and the rest goes through parseAtomChar.
     */
    public void parseIdentifierRest()
    {
        boolean done = false;
        
        // parseEscapeClass accepts no digit, so a name such as x1 passes while 1x does not reach
        // this path.
        parseEscapeClass();
        do
        {
            // The loop runs while the next code could continue a name, so a name ends at the first
            // code that fails both the ASCII ranges and CharUtil.isIdentifierPart.
            int type_4 = ((input.LA(1) == '$' ||
                    input.LA(1) >= '0' && input.LA(1) <= '9' ||
                    input.LA(1) >= 'A' && input.LA(1) <= 'Z' ||
                    input.LA(1) == '\\' ||
                    input.LA(1) == '_' ||
                    input.LA(1) >= 'a' && input.LA(1) <= 'z' ||
                    isIdentifierPartChar(input.LA(1))) ? 1 : 2);
            switch (type_4)
            {
                case 1:
                    parseAtomChar();
                    break;
                
                default:
                    done = true;
                    break;
            }
        }
        while (!done);
    }
    
    /**
     * Emits an identifier token of type 69 on channel 0. It picks the ASCII path or the Unicode
     * path from the first code alone.
     */
    public void parseNameStart()
    {
        int choice_4;
        
        // Digits are deliberately absent from this test. A leading non-ASCII code selects
        // parseIdentifier, which applies CharUtil.isIdentifierStart.
        choice_4 = ((input.LA(1) == '$' ||
                input.LA(1) >= 'A' && input.LA(1) <= 'Z' ||
                input.LA(1) == '\\' ||
                input.LA(1) == '_' ||
                input.LA(1) >= 'a' && input.LA(1) <= 'z') ? 1 : 2);
        
        switch (choice_4)
        {
            case 1:
                parseIdentifierRest();
                break;
            
            case 2:
                // Also taken for codes that are neither ASCII nor identifier starts;
                // parseIdentifier then throws NoViableAltException.
                parseIdentifier();
                break;
        }
        
        // Type 69 is in canStartToken's list, so a pattern cannot directly follow an identifier.
        state.type = 69;
        state.channel = 0;
    }
    
    /**
     * Consumes a single code 0x30 through 0x39, or passes the code to recover and throws.
     */
    public void parseDigit()
    {
        if (input.LA(1) >= 0x30 && input.LA(1) <= 0x39)
        {
            input.consume();
        }
        else
        {
            com.aspose.internal.internal.MismatchedSetException err= new com.aspose.internal.internal.MismatchedSetException(null, input);
            recover(err);
            throw err;
        }
    }
    
    /**
     * Accepts 0x30 through 0x39, 0x41 through 0x46 and 0x61 through 0x66, so hex digits are
     * case-insensitive.
     */
    public void parseHexDigit()
    {
        if (input.LA(1) >= 0x30 && input.LA(1) <= 0x39 ||
                input.LA(1) >= 0x41 && input.LA(1) <= 0x46 ||
                input.LA(1) >= 0x61 && input.LA(1) <= 0x66)
        {
            input.consume();
        }
        else
        {
            com.aspose.internal.internal.MismatchedSetException err= new com.aspose.internal.internal.MismatchedSetException(null, input);
            recover(err);
            throw err;
        }
    }
    
    /**
     * Accepts 0x30 through 0x37 only. parseOctalEscape calls it after its lookahead has already
     * checked each digit.
     */
    public void parseOctalDigit()
    {
        if (input.LA(1) >= 0x30 && input.LA(1) <= 0x37)
        {
            input.consume();
        }
        else
        {
            com.aspose.internal.internal.MismatchedSetException err= new com.aspose.internal.internal.MismatchedSetException(null, input);
            recover(err);
            throw err;
        }
    }
    
    /**
     * Consumes an exponent: an E or e, an optional + or -, then one or more decimal digits. For
     * example, e+5 consumes three codes, while E followed by x throws EarlyExitException with
     * decision 10.
     */
    public void parseExponent()
    {
        int num;
        boolean done = false;
        
        if (input.LA(1) == 'E' || input.LA(1) == 'e')
        {
            input.consume();
        }
        else
        {
            com.aspose.internal.internal.MismatchedSetException err= new com.aspose.internal.internal.MismatchedSetException(null, input);
            recover(err);
            throw err;
        }
        
        // Optional sign
        int type_6 = ((input.LA(1) == '+' ||
                input.LA(1) == '-') ? 1 : 2);
        // Choice 1 consumes the sign. Choice 2 consumes nothing, which makes the sign optional.
        switch (type_6)
        {
            case 1:
                if (input.LA(1) == '+' || input.LA(1) == '-')
                {
                    input.consume();
                    break;
                }
                else
                {
                    com.aspose.internal.internal.MismatchedSetException err1= new com.aspose.internal.internal.MismatchedSetException(null, input);
                    recover(err1);
                    throw err1;
                }
            
            default:
                break;
        }
        
        // num counts digits taken so far; the default branch below uses it to demand at least one.
        num = 0;
        int type_7;
        do
        {
            type_7 = ((input.LA(1) >= '0' && input.LA(1) <= '9') ? 1 : 2);
            switch (type_7)
            {
                case 1:
                    if (input.LA(1) >= '0' && input.LA(1) <= '9')
                    {
                        input.consume();
                        break;
                    }
                    
                    com.aspose.internal.internal.MismatchedSetException eof_3 = new com.aspose.internal.internal.MismatchedSetException(null, input);
                    recover(eof_3);
                    throw eof_3;
                
                default:
                    if (num >= 1)
                    {
                        done = true;
                    }
                    else
                    {
                        // Reached when no digit follows the E and optional sign.
                        throw new com.aspose.internal.internal.EarlyExitException(10, input);
                    }
                    
                    break;
            }
            
            num++;
        }
        while (!done);
    }
    
    /**
     * Consumes the integer part of a decimal number: a nonzero digit followed by any number of
     * digits, or a single 0.
     */
    public void parseIntegerPart()
    {
        int choice_5;
        
        switch (input.LA(1))
        {
            case 0x31:
            case 0x32:
            case 0x33:
            case 0x34:
            case 0x35:
            case 0x36:
            case 0x37:
            case 0x38:
            case 0x39:
                choice_5 = 1;
                break;
            
            case 0x30:
                choice_5 = 2;
                break;
            
            default:
                // Rejects any code other than 0x30 through 0x39, with decision number 12.
                throw new com.aspose.internal.internal.NoViableAltException("", 12, 0, input);
        }
        
        switch (choice_5)
        {
            case 1:
                // After the first digit 1 to 9, the loop takes digits greedily with no upper
                // bound, so 1234 is consumed whole.
                matchRange('1', '9');
                boolean done = false;
                int type_8;
                do
                {
                    type_8 = ((input.LA(1) >= '0' && input.LA(1) <= '9') ? 1 : 2);
                    switch (type_8)
                    {
                        case 1:
                            if (input.LA(1) >= '0' && input.LA(1) <= '9')
                            {
                                input.consume();
                                break;
                            }
                            
                            com.aspose.internal.internal.MismatchedSetException eof_4 = new com.aspose.internal.internal.MismatchedSetException(null, input);
                            recover(eof_4);
                            throw eof_4;
                        
                        default:
                            done = true;
                            break;
                    }
                }
                while (!done);
                break;
            
            case 2:
                // A leading 0 stands alone. With input 012, only the 0 is consumed, and 12 remains
                // for the caller.
                match('0');
                break;
        }
    }
    
    /**
     * Emits a decimal number as type 36 on channel 0. quantifierState picks one of three shapes:
     * integer, 0x2e, optional fraction digits and optional exponent; 0x2e, one or more digits and
     * optional exponent; or integer with optional exponent. Examples: 3. uses shape 1, .5e2 shape
     * 2, 42 shape 3.
     */
    public void parseNumber()
    {
        int choice_6;
        
        // The predictor reads ahead without committing. The switch then consumes according to the
        // shape it returned.
        choice_6 = quantifierState.predict(input);
        switch (choice_6)
        {
            case 1:
            {
                // Shape 1 allows zero fraction digits after the 0x2e, so a trailing point is part
                // of the number.
                parseIntegerPart();
                match('.');
                boolean done = false;
                int type_9;
                do
                {
                    type_9 = ((input.LA(1) >= '0' && input.LA(1) <= '9') ? 1 : 2);
                    switch (type_9)
                    {
                        case 1:
                            if (input.LA(1) >= '0' && input.LA(1) <= '9')
                            {
                                input.consume();
                                break;
                            }
                            
                            com.aspose.internal.internal.MismatchedSetException eof_5 = new com.aspose.internal.internal.MismatchedSetException(null, input);
                            recover(eof_5);
                            throw eof_5;
                        
                        default:
                            done = true;
                            break;
                    }
                }
                while (!done);
                int type_10 = ((input.LA(1) == 'E' || input.LA(1) == 'e') ? 1 : 2);
                switch (type_10)
                {
                    case 1:
                        parseExponent();
                        break;
                }
                break;
            }
            
            case 2:
            {
                // Shape 2 begins at 0x2e and needs at least one digit after it.
                match('.');
                int num = 0;
                boolean done = false;
                do
                {
                    int type_11 = ((input.LA(1) >= '0' && input.LA(1) <= '9') ? 1 : 2);
                    switch (type_11)
                    {
                        case 1:
                            if (input.LA(1) >= '0' && input.LA(1) <= '9')
                            {
                                input.consume();
                                break;
                            }
                            
                            com.aspose.internal.internal.MismatchedSetException eof_6 = new com.aspose.internal.internal.MismatchedSetException(null, input);
                            recover(eof_6);
                            throw eof_6;
                        
                        default:
                            if (num >= 1)
                            {
                                done = true;
                            }
                            else
                            {
                                // Raised when 0x2e is not followed by a digit in shape 2.
                                throw new com.aspose.internal.internal.EarlyExitException(15, input);
                            }
                            
                            break;
                    }
                    
                    num++;
                }
                while (!done);
                int type_12 = ((input.LA(1) == 'E' || input.LA(1) == 'e') ? 1 : 2);
                switch (type_12)
                {
                    case 1:
                        parseExponent();
                        break;
                }
                break;
            }
            
            case 3:
            {
                // Shape 3 has no 0x2e. An exponent, if present, follows the integer part directly,
                // as in 7e3.
                parseIntegerPart();
                int type_13 = ((input.LA(1) == 'E' || input.LA(1) == 'e') ? 1 : 2);
                switch (type_13)
                {
                    case 1:
                        parseExponent();
                        break;
                }
                break;
            }
        }
        
        // Type 36 is in canStartToken's list, so a pattern cannot follow a number.
        state.type = 36;
        state.channel = 0;
    }
    
    /**
     * Emits a 0-prefixed literal as type 112: a 0 followed by one or more digits 0 through 7. For
     * example, 017 consumes three codes, and 08 consumes the 0 and then throws because no digit in
     * that range follows.
     */
    public void parseBinaryLiteral()
    {
        int num, type_14;
        boolean done = false;
        
        // The prefix 0 is required; any other first code fails in match.
        match('0');
        
        num = 0;
        do
        {
            type_14 = ((input.LA(1) >= '0' && input.LA(1) <= '7') ? 1 : 2);
            switch (type_14)
            {
                case 1:
                    if (input.LA(1) >= '0' && input.LA(1) <= '7')
                    {
                        input.consume();
                        break;
                    }
                    
                    com.aspose.internal.internal.MismatchedSetException eof_7 = new com.aspose.internal.internal.MismatchedSetException(null, input);
                    recover(eof_7);
                    throw eof_7;
                
                default:
                    if (num >= 1)
                    {
                        done = true;
                    }
                    else
                    {
                        // A lone 0 with no digit 0 through 7 after it ends here with decision
                        // number 19.
                        throw new com.aspose.internal.internal.EarlyExitException(19, input);
                    }
                    
                    break;
            }
            
            num++;
        }
        while (!done);
        
        // Type 112 is in canStartToken's list, so a pattern cannot follow this literal.
        state.type = 112;
        state.channel = 0;
    }
    
    /**
     * Emits a hex literal as type 68: a 0 prefix followed by x or X, then one or more hex digits
     * in either case. Two lookahead codes are examined before anything is consumed.
     */
    public void parseHexLiteral()
    {
        if (input.LA(1) == '0')
        {
            int choice_8;
            // The second lookahead code picks the branch, so the lowercase and uppercase prefixes
            // are matched separately.
            if (input.LA(2) == 'x')
            {
                choice_8 = 1;
            }
            else
            {
                // Any second code other than x or X is rejected with decision 20, state 1.
                if (input.LA(2) != 'X')
                {
                    throw new com.aspose.internal.internal.NoViableAltException("", 20, 1, input);
                }
                choice_8 = 2;
            }
            
            // Each branch calls match with its own string. The digits loop starts only after that
            // match succeeds.
            switch (choice_8)
            {
                case 1:
                    match("");
                    break;
                
                case 2:
                    match("");
                    break;
            }
            
            int num = 0;
            boolean done = false;
            int type_15;
            do
            {
                type_15 = ((input.LA(1) >= '0' && input.LA(1) <= '9' ||
                        input.LA(1) >= 'A' && input.LA(1) <= 'F' ||
                        input.LA(1) >= 'a' && input.LA(1) <= 'f') ? 1 : 2);
                switch (type_15)
                {
                    case 1:
                        if (input.LA(1) >= '0' && input.LA(1) <= '9' || input.LA(1) >= 'A' && input.LA(1) <= 'F' || input.LA(1) >= 'a' && input.LA(1) <= 'f')
                        {
                            input.consume();
                            break;
                        }
                        
                        com.aspose.internal.internal.MismatchedSetException eof_8 = new com.aspose.internal.internal.MismatchedSetException(null, input);
                        recover(eof_8);
                        throw eof_8;
                    
                    default:
                        if (num >= 1)
                        {
                            done = true;
                        }
                        else
                        {
                            // Raised when the prefix is not followed by at least one hex digit.
                            throw new com.aspose.internal.internal.EarlyExitException(21, input);
                        }
                        
                        break;
                }
                
                num++;
            }
            while (!done);
            
            // Type 68 is in canStartToken's list.
            state.type = 68;
            state.channel = 0;
            return;
        }
        
        // Reached when the first code is not 0, with decision 20, state 0.
        throw new com.aspose.internal.internal.NoViableAltException("", 20, 0, input);
    }
    
    /**
     * Accepts the character after a backslash that needs no further decoding. The accepted set
     * excludes line terminators, digits 0x30 through 0x39, 0x75 and 0x78, because parseEscapedChar
     * gives those their own branches.
     */
    public void parseSimpleChar()
    {
        if (input.LA(1) >= 0x0 && input.LA(1) <= 0x9 ||
                input.LA(1) >= 0xb && input.LA(1) <= 0xc ||
                input.LA(1) >= 0xe && input.LA(1) <= 0x2f ||
                input.LA(1) >= 0x3a && input.LA(1) <= 0x74 ||
                input.LA(1) >= 0x76 && input.LA(1) <= 0x77 ||
                input.LA(1) >= 0x79 && input.LA(1) <= 0x2027 ||
                input.LA(1) >= 0x202a && input.LA(1) <= 0xffff)
        {
            input.consume();
        }
        else
        {
            com.aspose.internal.internal.MismatchedSetException err= new com.aspose.internal.internal.MismatchedSetException(null, input);
            recover(err);
            throw err;
        }
    }
    
    /**
     * Accepts 0x30 through 0x33; parseOctalEscape uses it as the leading digit of the two- and
     * three-digit forms.
     */
    public void parseZeroToThree()
    {
        if (input.LA(1) >= 0x30 && input.LA(1) <= 0x33)
        {
            input.consume();
        }
        else
        {
            com.aspose.internal.internal.MismatchedSetException err= new com.aspose.internal.internal.MismatchedSetException(null, input);
            recover(err);
            throw err;
        }
    }
    
    /**
     * Consumes one to three octal digits, taking as many as the lookahead allows. Three digits are
     * taken only when the first is 0 through 3. For example, 377 uses choice 4, 40 uses choice 3
     * and leaves any third digit, 12x uses choice 2, and 7 alone uses choice 1.
     */
    public void parseOctalEscape()
    {
        int choice_9;
        
        // A first digit 0 through 3 allows up to three digits. The second and third lookahead
        // codes decide how many to take.
        if (input.LA(1) >= 0x30 && input.LA(1) <= 0x33)
        {
            if (input.LA(2) >= 0x30 && input.LA(2) <= 0x37)
            {
                if (input.LA(3) >= 0x30 && input.LA(3) <= 0x37)
                {
                    choice_9 = 4;
                }
                else
                {
                    choice_9 = 2;
                }
            }
            else
            {
                choice_9 = 1;
            }
        }
        else
        {
            // A first digit 4 through 7 allows at most two digits. This keeps the encoded value
            // small: 400 is read as 40 followed by a separate 0.
            if (input.LA(1) >= 0x34 && input.LA(1) <= 0x37)
            {
                if (input.LA(2) >= 0x30 && input.LA(2) <= 0x37)
                {
                    choice_9 = 3;
                }
                else
                {
                    choice_9 = 1;
                }
            }
            else
            {
                
                // Only reachable when the first code is not an octal digit, with decision 22.
                throw new com.aspose.internal.internal.NoViableAltException("", 22, 0, input);
            }
        }
        
        // Each branch consumes exactly the digits its lookahead confirmed, so the parse calls
        // cannot fail after a successful prediction.
        switch (choice_9)
        {
            case 1:
                parseOctalDigit();
                break;
            
            case 2:
                parseZeroToThree();
                parseOctalDigit();
                break;
            
            case 3:
                matchRange('4', '7');
                parseOctalDigit();
                break;
            
            case 4:
                parseZeroToThree();
                parseOctalDigit();
                parseOctalDigit();
                break;
        }
    }
    
    /**
     * Consumes x and exactly two hex digits; fewer digits throw from parseHexDigit.
     */
    public void parseHexEscape()
    {
        match('x');
        parseHexDigit();
        parseHexDigit();
    }
    
    /**
     * Consumes u and exactly four hex digits, the same form parseEscapeClass accepts inside
     * identifiers.
     */
    public void parseUnicodeEscape()
    {
        match('u');
        parseHexDigit();
        parseHexDigit();
        parseHexDigit();
        parseHexDigit();
    }
    
    /**
     * Consumes a backslash escape inside a string literal. After the backslash, a simple
     * character, octal digits, x with two hex digits, u with four hex digits, or a line break
     * (0x0a, or 0x0d then 0x0a) is accepted.
     */
    public void parseEscapedChar()
    {
        int choice_10;
        
        parseBackslash();
        
        // Tested first. The set excludes digits, x, u and all four line-break codes, so those
        // reach the more specific branches below.
        if (input.LA(1) >= 0x0 && input.LA(1) <= 0x9 ||
                input.LA(1) >= 0xb && input.LA(1) <= 0xc ||
                input.LA(1) >= 0xe && input.LA(1) <= 0x2f ||
                input.LA(1) >= 0x3a && input.LA(1) <= 0x74 ||
                input.LA(1) >= 0x76 && input.LA(1) <= 0x77 ||
                input.LA(1) >= 0x79 && input.LA(1) <= 0x2027 ||
                input.LA(1) >= 0x202a && input.LA(1) <= 0xffff)
        {
            choice_10 = 1;
        }
        else
        {
            // Digits 8 and 9 fall through every test and end at NoViableAltException, because they
            // are neither simple characters nor octal.
            if (input.LA(1) >= 0x30 && input.LA(1) <= 0x37)
            {
                choice_10 = 2;
            }
            else
            {
                if (input.LA(1) == 0x78)
                {
                    choice_10 = 3;
                }
                else
                {
                    if (input.LA(1) == 0x75)
                    {
                        choice_10 = 4;
                    }
                    else
                    {
                        // Only 0x0a and 0x0d are accepted as continuation breaks. A backslash
                        // followed by 0x2028 or 0x2029 is rejected.
                        if (input.LA(1) == 0xa || input.LA(1) == 0xd)
                        {
                            choice_10 = 5;
                        }
                        else
                        {
                            // Thrown with decision 24 for 8, 9, 0x2028, 0x2029 or a value outside
                            // 0..0xffff after the backslash.
                            throw new com.aspose.internal.internal.NoViableAltException("", 24, 0, input);
                        }
                    }
                }
            }
        }
        
        switch (choice_10)
        {
            case 1:
                parseSimpleChar();
                break;
            
            case 2:
                parseOctalEscape();
                break;
            
            case 3:
                parseHexEscape();
                break;
            
            case 4:
                parseUnicodeEscape();
                break;
            
            case 5:
                // An optional 0x0d is consumed first, then parseLineFeed requires 0x0a, so a
                // backslash before a lone carriage return fails.
                int type_16 = ((input.LA(1) == 0xd) ? 1 : 2);
                switch (type_16)
                {
                    case 1:
                        if (input.LA(1) == 0xd)
                        {
                            input.consume();
                            break;
                        }
                        
                        com.aspose.internal.internal.MismatchedSetException err= new com.aspose.internal.internal.MismatchedSetException(null, input);
                        recover(err);
                        throw err;
                }
                // Always runs for choice 5, whether or not a 0x0d was consumed.
                parseLineFeed();
                break;
        }
    }
    
    /**
     * Emits a quoted string as type 145 on channel 0. The body may contain any code except line
     * terminators, a backslash and the delimiting quote. A backslash hands control to
     * parseEscapedChar, and any other stop code must be the matching closing quote.
     */
    public void parseStringLiteral()
    {
        int choice_11;
        
        // The opening quote decides which quote may close the string; the other quote is an
        // ordinary body character.
        if (input.LA(1) == '\'')
        {
            choice_11 = 1;
        }
        else
        {
            if (input.LA(1) != '\"')
            {
                throw new com.aspose.internal.internal.NoViableAltException("", 27, 0, input);
            }
            choice_11 = 2;
        }
        
        switch (choice_11)
        {
            case 1:
            {
                parseSingleQuote();
                boolean done = false;
                do
                {
                    int type_17 = 3;
                    // The body set excludes 0x27 and 0x5c as well as the line-break codes, so the
                    // body ends at the closing quote, a backslash or a line break.
                    if (input.LA(1) >= 0x0 && input.LA(1) <= 0x9 || input.LA(1) >= 0xb && input.LA(1) <= 0xc || input.LA(1) >= 0xe && input.LA(1) <= 0x26 || input.LA(1) >= 0x28 && input.LA(1) <= 0x5b || input.LA(1) >= 0x5d && input.LA(1) <= 0x2027 || input.LA(1) >= 0x202a && input.LA(1) <= 0xffff)
                    {
                        type_17 = 1;
                    }
                    else if (input.LA(1) == 0x5c)
                    {
                        type_17 = 2;
                    }
                    
                    // type_17 stays 3 for the closing quote, a line break or out-of-range input,
                    // and the loop ends without consuming it.
                    switch (type_17)
                    {
                        case 1:
                            if (input.LA(1) >= 0x0 && input.LA(1) <= 0x9 || input.LA(1) >= 0xb && input.LA(1) <= 0xc || input.LA(1) >= 0xe && input.LA(1) <= 0x26 || input.LA(1) >= 0x28 && input.LA(1) <= 0x5b || input.LA(1) >= 0x5d && input.LA(1) <= 0x2027 || input.LA(1) >= 0x202a && input.LA(1) <= 0xffff)
                            {
                                input.consume();
                                break;
                            }
                            
                            com.aspose.internal.internal.MismatchedSetException err= new com.aspose.internal.internal.MismatchedSetException(null, input);
                            recover(err);
                            throw err;
                        
                        case 2:
                            parseEscapedChar();
                            break;
                        
                        default:
                            done = true;
                            break;
                    }
                }
                while (!done);
                
                // Requires the closing 0x27. A string broken by a line terminator or by the end of
                // input throws here.
                parseSingleQuote();
                break;
            }
            
            case 2:
            {
                parseDoubleQuote();
                boolean done = false;
                do
                {
                    int type_18 = 3;
                    // Same as the single-quoted body, with 0x22 excluded instead of 0x27.
                    if (input.LA(1) >= 0x0 && input.LA(1) <= 0x9 || input.LA(1) >= 0xb && input.LA(1) <= 0xc || input.LA(1) >= 0xe && input.LA(1) <= 0x21 || input.LA(1) >= 0x23 && input.LA(1) <= 0x5b || input.LA(1) >= 0x5d && input.LA(1) <= 0x2027 || input.LA(1) >= 0x202a && input.LA(1) <= 0xffff)
                    {
                        type_18 = 1;
                    }
                    else if (input.LA(1) == 0x5c)
                    {
                        type_18 = 2;
                    }
                    
                    switch (type_18)
                    {
                        case 1:
                            if (input.LA(1) >= 0x0 && input.LA(1) <= 0x9 || input.LA(1) >= 0xb && input.LA(1) <= 0xc || input.LA(1) >= 0xe && input.LA(1) <= 0x21 || input.LA(1) >= 0x23 && input.LA(1) <= 0x5b || input.LA(1) >= 0x5d && input.LA(1) <= 0x2027 || input.LA(1) >= 0x202a && input.LA(1) <= 0xffff)
                            {
                                input.consume();
                                break;
                            }
                            
                            com.aspose.internal.internal.MismatchedSetException err= new com.aspose.internal.internal.MismatchedSetException(null, input);
                            recover(err);
                            throw err;
                        
                        case 2:
                            parseEscapedChar();
                            break;
                        
                        default:
                            done = true;
                            break;
                    }
                }
                while (!done);
                
                // Requires the closing 0x22, so an unterminated double-quoted string fails here.
                parseDoubleQuote();
                break;
            }
        }
        
        // Type 145 is in canStartToken's list, so a pattern cannot follow a string.
        state.type = 145;
        state.channel = 0;
    }
    
    /**
     * Consumes a backslash and any one following code except the four line-break codes. No further
     * decoding happens, unlike parseEscapedChar.
     */
    public void parseEscapeSequence()
    {
        parseBackslash();
        if (input.LA(1) >= 0x0 && input.LA(1) <= 0x9 ||
                input.LA(1) >= 0xb && input.LA(1) <= 0xc ||
                input.LA(1) >= 0xe && input.LA(1) <= 0x2027 ||
                input.LA(1) >= 0x202a && input.LA(1) <= 0xffff)
        {
            input.consume();
        }
        else
        {
            com.aspose.internal.internal.MismatchedSetException err= new com.aspose.internal.internal.MismatchedSetException(null, input);
            recover(err);
            throw err;
        }
    }
    
    /**
     * Consumes the first body element of a pattern literal: an escape, or one code that is neither
     * a line break, 0x2a, 0x2f nor 0x5c.
     */
    public void parseCharSet()
    {
        int choice_12;
        
        // Refusing 0x2a here means 0x2f followed by 0x2a cannot start a pattern. Refusing 0x2f
        // means an empty pattern is not accepted.
        if (input.LA(1) >= 0x0 && input.LA(1) <= 0x9 ||
                input.LA(1) >= 0xb && input.LA(1) <= 0xc ||
                input.LA(1) >= 0xe && input.LA(1) <= 0x29 ||
                input.LA(1) >= 0x2b && input.LA(1) <= 0x2e ||
                input.LA(1) >= 0x30 && input.LA(1) <= 0x5b ||
                input.LA(1) >= 0x5d && input.LA(1) <= 0x2027 ||
                input.LA(1) >= 0x202a && input.LA(1) <= 0xffff)
        {
            choice_12 = 1;
        }
        else
        {
            if (input.LA(1) == 0x5c)
            {
                choice_12 = 2;
            }
            else
            {
                throw new com.aspose.internal.internal.NoViableAltException("", 28, 0, input);
            }
        }
        
        switch (choice_12)
        {
            case 1:
                if (input.LA(1) >= 0x0 && input.LA(1) <= 0x9 ||
                        input.LA(1) >= 0xb && input.LA(1) <= 0xc ||
                        input.LA(1) >= 0xe && input.LA(1) <= 0x29 ||
                        input.LA(1) >= 0x2b && input.LA(1) <= 0x2e ||
                        input.LA(1) >= 0x30 && input.LA(1) <= 0x5b ||
                        input.LA(1) >= 0x5d && input.LA(1) <= 0x2027 ||
                        input.LA(1) >= 0x202a && input.LA(1) <= 0xffff)
                {
                    input.consume();
                }
                else
                {
                    com.aspose.internal.internal.MismatchedSetException err= new com.aspose.internal.internal.MismatchedSetException(null, input);
                    recover(err);
                    throw err;
                }
                
                break;
            
            case 2:
                parseEscapeSequence();
                break;
        }
    }
    
    /**
     * Consumes a later body element of a pattern. It differs from parseCharSet only in accepting
     * 0x2a, so 0x2a may appear after the first position.
     */
    public void parseCharSetItem()
    {
        int choice_13;
        
        // 0x2f is excluded, so the body ends at the closing delimiter. Line breaks are excluded,
        // so a pattern cannot span lines.
        if (input.LA(1) >= 0x0 && input.LA(1) <= 0x9 ||
                input.LA(1) >= 0xb && input.LA(1) <= 0xc ||
                input.LA(1) >= 0xe && input.LA(1) <= 0x2e ||
                input.LA(1) >= 0x30 && input.LA(1) <= 0x5b ||
                input.LA(1) >= 0x5d && input.LA(1) <= 0x2027 ||
                input.LA(1) >= 0x202a && input.LA(1) <= 0xffff)
        {
            choice_13 = 1;
        }
        else
        {
            if (input.LA(1) == 0x5c)
            {
                choice_13 = 2;
            }
            else
            {
                throw new com.aspose.internal.internal.NoViableAltException("", 29, 0, input);
            }
        }
        
        switch (choice_13)
        {
            case 1:
                if (input.LA(1) >= 0x0 && input.LA(1) <= 0x9 ||
                        input.LA(1) >= 0xb && input.LA(1) <= 0xc ||
                        input.LA(1) >= 0xe && input.LA(1) <= 0x2e ||
                        input.LA(1) >= 0x30 && input.LA(1) <= 0x5b ||
                        input.LA(1) >= 0x5d && input.LA(1) <= 0x2027 ||
                        input.LA(1) >= 0x202a && input.LA(1) <= 0xffff)
                {
                    input.consume();
                }
                else
                {
                    com.aspose.internal.internal.MismatchedSetException err= new com.aspose.internal.internal.MismatchedSetException(null, input);
                    recover(err);
                    throw err;
                }
                
                break;
            
            case 2:
                parseEscapeSequence();
                break;
        }
    }
    
    /**
     * Emits a pattern literal as type 129 on channel 0. The layout is an opening 0x2f, one
     * parseCharSet element, any number of parseCharSetItem elements, a closing 0x2f, then
     * identifier characters as flags. For example, 0x2f a 0x5c 0x2f b 0x2f g is one token, with
     * the escaped 0x2f inside the body.
     */
    public void parseGroupName()
    {
        int type_19;
        boolean done = false;
        
        // The gate is checked before anything is consumed. After a number, name, string or any
        // other listed type, this throws FailedPredicateException and input stays put.
        if (!canStartToken())
        {
            throw new com.aspose.internal.internal.FailedPredicateException(input, "", "");
        }
        
        // Used only to consume the 0x2f delimiter. The type it writes is overwritten at the end of
        // this method.
        parseProtectedKeyword();
        // Exactly one first element is required, which rules out an empty body.
        parseCharSet();
        
        do
        {
            // The loop goes on while the next code is not 0x2f, a line break or out of range. 0x5c
            // falls in this range, so escapes reach parseCharSetItem and then parseEscapeSequence.
            type_19 = ((input.LA(1) >= 0x0 && input.LA(1) <= 0x9 ||
                    input.LA(1) >= 0xb && input.LA(1) <= 0xc ||
                    input.LA(1) >= 0xe && input.LA(1) <= 0x2e ||
                    input.LA(1) >= 0x30 && input.LA(1) <= 0x2027 ||
                    input.LA(1) >= 0x202a && input.LA(1) <= 0xffff) ? 1 : 2);
            switch (type_19)
            {
                case 1:
                    parseCharSetItem();
                    break;
                
                default:
                    done = true;
                    break;
            }
        }
        while (!done);
        
        // Closing delimiter. A line break or end of input before it throws here.
        parseProtectedKeyword();
        
        done = false;
        int type_20;
        do
        {
            // Flag characters use the same test as identifier continuation, so digits and Unicode
            // identifier parts are accepted and zero flags is allowed.
            type_20 = ((input.LA(1) == '$' ||
                    input.LA(1) >= '0' && input.LA(1) <= '9' ||
                    input.LA(1) >= 'A' && input.LA(1) <= 'Z' ||
                    input.LA(1) == '\\' ||
                    input.LA(1) == '_' ||
                    input.LA(1) >= 'a' && input.LA(1) <= 'z' ||
                    isIdentifierPartChar(input.LA(1))) ? 1 : 2);
            switch (type_20)
            {
                case 1:
                    parseAtomChar();
                    break;
                
                default:
                    done = true;
                    break;
            }
        }
        while (!done);
        
        // Must stay after both parseProtectedKeyword calls, which write type 39. Type 129 is not
        // in canStartToken's list.
        state.type = 129;
        state.channel = 0;
    }
    
    /**
     * Dispatches one token: escapeState predicts an alternative from 1 to 117, and the matching
     * parse method consumes it and sets state. Alternative numbers are not token types;
     * alternative 27, for instance, calls parseToken45, which emits 45.
     */
    @Override
    public void mTokens()
    {
        // The prediction reads lookahead without consuming. All input consumption happens in the
        // chosen parse method.
        switch (escapeState.predict(input))
        {
            case 1:
                parseThrowKeyword();
                break;
            case 2:
                parseWhileKeyword();
                break;
            case 3:
                parseDoubleKeyword();
                break;
            case 4:
                parseImportKeyword();
                break;
            case 5:
                parseNativeKeyword();
                break;
            case 6:
                parsePublicKeyword();
                break;
            case 7:
                parseReturnKeyword();
                break;
            case 8:
                parseStaticKeyword();
                break;
            case 9:
                parseSwitchKeyword();
                break;
            case 10:
                parseThrowsKeyword();
                break;
            case 11:
                parseBooleanKeyword();
                break;
            case 12:
                parseDefaultKeyword();
                break;
            case 13:
                parseExtendsKeyword();
                break;
            case 14:
                parseFinallyKeyword();
                break;
            case 15:
                parsePackageKeyword();
                break;
            case 16:
                parsePrivateKeyword();
                break;
            case 17:
                parseAbstractKeyword();
                break;
            case 18:
                parseContinueKeyword();
                break;
            case 19:
                parseStrictfpKeyword();
                break;
            case 20:
                parseVolatileKeyword();
                break;
            case 21:
                parseInterfaceKeyword();
                break;
            // Alternative 22 consumes a standalone 0x2f. Choosing between this and alternative
            // 117, a pattern, is where the TOKENS DFA's scanNextToken hook comes into play.
            case 22:
                parseProtectedKeyword();
                break;
            case 23:
                parseTransientKeyword();
                break;
            case 24:
                parseImplementsKeyword();
                break;
            case 25:
                parseInstanceofKeyword();
                break;
            case 26:
                parseSynchronizedKeyword();
                break;
            case 27:
                parseToken45();
                break;
            case 28:
                parseToken46();
                break;
            case 29:
                parseToken48();
                break;
            case 30:
                parseToken51();
                break;
            case 31:
                parseToken53();
                break;
            case 32:
                parseToken54();
                break;
            case 33:
                parseToken56();
                break;
            case 34:
                parseToken57();
                break;
            case 35:
                parseToken58();
                break;
            case 36:
                parseToken59();
                break;
            case 37:
                parseToken62();
                break;
            case 38:
                parseToken63();
                break;
            case 39:
                parseToken64();
                break;
            case 40:
                parseToken65();
                break;
            case 41:
                parseToken73();
                break;
            case 42:
                parseToken74();
                break;
            case 43:
                parseToken75();
                break;
            case 44:
                parseToken76();
                break;
            case 45:
                parseToken77();
                break;
            case 46:
                parseToken78();
                break;
            case 47:
                parseToken79();
                break;
            case 48:
                parseToken80();
                break;
            case 49:
                parseToken81();
                break;
            case 50:
                parseToken84();
                break;
            case 51:
                parseToken85();
                break;
            case 52:
                parseToken86();
                break;
            case 53:
                parseToken89();
                break;
            case 54:
                parseToken90();
                break;
            case 55:
                parseToken91();
                break;
            case 56:
                parseToken93();
                break;
            case 57:
                parseToken94();
                break;
            case 58:
                parseToken95();
                break;
            case 59:
                parseToken96();
                break;
            case 60:
                parseToken97();
                break;
            case 61:
                parseToken98();
                break;
            case 62:
                parseToken101();
                break;
            case 63:
                parseToken104();
                break;
            case 64:
                parseToken105();
                break;
            case 65:
                parseToken106();
                break;
            case 66:
                parseToken107();
                break;
            case 67:
                parseToken108();
                break;
            case 68:
                parseToken113();
                break;
            case 69:
                parseToken114();
                break;
            case 70:
                parseToken115();
                break;
            case 71:
                parseToken120();
                break;
            case 72:
                parseToken121();
                break;
            case 73:
                parseToken123();
                break;
            case 74:
                parseToken124();
                break;
            case 75:
                parseToken125();
                break;
            case 76:
                parseToken126();
                break;
            case 77:
                parseToken130();
                break;
            case 78:
                parseToken131();
                break;
            case 79:
                parseToken132();
                break;
            case 80:
                parseToken133();
                break;
            case 81:
                parseToken134();
                break;
            case 82:
                parseToken135();
                break;
            case 83:
                parseToken136();
                break;
            case 84:
                parseToken137();
                break;
            case 85:
                parseToken138();
                break;
            case 86:
                parseToken139();
                break;
            case 87:
                parseToken140();
                break;
            case 88:
                parseToken144();
                break;
            case 89:
                parseToken146();
                break;
            case 90:
                parseToken147();
                break;
            case 91:
                parseToken148();
                break;
            case 92:
                parseToken149();
                break;
            case 93:
                parseToken150();
                break;
            case 94:
                parseToken152();
                break;
            case 95:
                parseToken153();
                break;
            case 96:
                parseToken154();
                break;
            case 97:
                parseToken155();
                break;
            case 98:
                parseToken156();
                break;
            case 99:
                parseToken157();
                break;
            case 100:
                parseToken158();
                break;
            case 101:
                parseToken161();
                break;
            case 102:
                parseToken162();
                break;
            case 103:
                parseToken163();
                break;
            case 104:
                parseToken165();
                break;
            case 105:
                parseToken167();
                break;
            case 106:
                parseToken168();
                break;
            case 107:
                parseToken169();
                break;
            // Alternatives 108 to 111 produce hidden channel-99 tokens: whitespace, line breaks
            // and the two comment forms.
            case 108:
                parseWhitespaceRun();
                break;
            case 109:
                parseNewLine();
                break;
            case 110:
                parseLineComment();
                break;
            case 111:
                parseBlockComment();
                break;
            // Alternatives 112 to 116 produce identifiers, decimal numbers, 0-prefixed literals,
            // hex literals and strings, all on channel 0.
            case 112:
                parseNameStart();
                break;
            case 113:
                parseNumber();
                break;
            case 114:
                parseBinaryLiteral();
                break;
            case 115:
                parseHexLiteral();
                break;
            case 116:
                parseStringLiteral();
                break;
            // Pattern literal. parseGroupName rechecks canStartToken even after the predictor
            // picked it.
            case 117:
                parseGroupName();
                break;
            // Any other prediction consumes nothing and leaves state as it was.
            default:
                break;
        }
    }
    
    /**
     * Builds the predictors from this lexer. Both constructors that supply input call it, as does
     * the no-argument one.
     */
    private void initParsers()
    {
        quantifierState = new QuantifierParser(this);
        escapeState = new EscapeParser(this);
        // escapeState must exist before its char_ field can be set, so these two lines cannot
        // swap.
        escapeState.char_ = new CharClassParser(this);
    }
    
    // Resolves the DFA states whose transition depends on canStartToken().
    protected int scanNextToken(com.aspose.internal.internal.DFA context, int state, com.aspose.internal.internal.IntStream reader)
    {
        com.aspose.internal.internal.IntStream input = reader;
        // Kept for the error report, because state is only read in the switch.
        int entryState = state;
        int mark;
        int fallbackToken;
        
        // Only DFA states 0 and 1 have a special transition here; any other state falls through to
        // the exception at the end.
        switch (state)
        {
            case 0:
                // The lookahead code is read before the mark is recorded, so the decision uses the
                // code at the position where prediction entered this state.
                int probe1 = input.LA(1);
                // The position is saved so that seek can restore it after rewind, leaving input
                // where the DFA left it.
                mark = input.index();
                input.rewind();
                fallbackToken = TOKEN_NONE;
                // 0x3d, 0x2a and 0x2f each pick a fixed result, regardless of canStartToken.
                if (probe1 == '=')
                {
                    fallbackToken = TOKEN_68;
                }
                else if (probe1 == '*')
                {
                    fallbackToken = TOKEN_69;
                }
                else if (probe1 == '/')
                {
                    fallbackToken = TOKEN_70;
                }
                else if ((probe1 >= 0x00 && probe1 <= 0x09 || probe1 >= 0x0b && probe1 <= 0x0c || probe1 >= 0x0e && probe1 <= 0x29 || probe1 >= 0x2b && probe1 <= 0x2e || probe1 >= 0x30 && probe1 <= 0x3c || probe1 >= 0x3e && probe1 <= 0x2027 || probe1 >= 0x202a && probe1 <= 0xffff) && canStartToken())
                {
                    fallbackToken = TOKEN_72;
                }
                else
                {
                    fallbackToken = TOKEN_71;
                }
                
                // Restores the saved position before returning, so the probe has no effect on the
                // input.
                input.seek(mark);
                
                // Each branch in state 0 assigns a value that is zero or above, so state 0 returns
                // here.
                if (fallbackToken >= 0) return fallbackToken;
                break;
            
            // In state 1, any code except a line break or an out-of-range value picks TOKEN_72
            // when a pattern may start. Otherwise it picks TOKEN_141, the number parseBlockComment
            // also uses as its type.
            case 1:
                int probe2 = input.LA(1);
                mark = input.index();
                input.rewind();
                fallbackToken = TOKEN_NONE;
                if ((probe2 >= 0x00 && probe2 <= 0x09 || probe2 >= 0x0b && probe2 <= 0x0c || probe2 >= 0x0e && probe2 <= 0x2027 || probe2 >= 0x202a && probe2 <= 0xffff) && canStartToken())
                {
                    fallbackToken = TOKEN_72;
                }
                else
                {
                    fallbackToken = TOKEN_141;
                }
                
                input.seek(mark);
                
                if (fallbackToken >= 0) return fallbackToken;
                break;
        }
        
        // Reported with decision 32 and the state the method was entered with, not a changed copy.
        com.aspose.internal.internal.NoViableAltException fallthroughEx = new com.aspose.internal.internal.NoViableAltException(context.getDescription(), 32, entryState, input);
        // The DFA context is told about the error first, and the same exception is then thrown to
        // the caller.
        context.error(fallthroughEx);
        throw fallthroughEx;
    }
}
