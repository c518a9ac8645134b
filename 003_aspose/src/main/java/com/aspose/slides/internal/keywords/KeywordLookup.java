/*
 * Maps numeric codes to Keyword objects through one static table that a static initializer fills
 * once, when the class is first initialized. getKeyword is the only read path: it checks the table
 * and returns the registered object, or a single DefaultKeyword for any code the table lacks. The
 * table holds 119 entries covering codes 1 through 122 except 69, 107 and 117, so those three
 * codes, zero, negatives and anything above 122 all reach the fallback. Every registered object is
 * built once and returned on each later lookup, so all callers asking for one code share that one
 * instance.
 */
package com.aspose.slides.internal.keywords;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.keywordtypes.Keyword17;
import com.aspose.slides.internal.keywordtypes.Keyword24;
import com.aspose.slides.internal.keywordtypes.Keyword16;
import com.aspose.slides.internal.keywordtypes.Keyword28;
import com.aspose.slides.internal.keywordtypes.Keyword58;
import com.aspose.slides.internal.keywordtypes.Keyword50;
import com.aspose.slides.internal.keywordtypes.Keyword15;
import com.aspose.slides.internal.keywordtypes.Keyword19;
import com.aspose.slides.internal.keywordtypes.Keyword20;
import com.aspose.slides.internal.keywordtypes.Keyword21;
import com.aspose.slides.internal.keywordtypes.Keyword22;
import com.aspose.slides.internal.keywordtypes.Keyword97;
import com.aspose.slides.internal.keywordtypes.Keyword86;
import com.aspose.slides.internal.keywordtypes.Keyword71;
import com.aspose.slides.internal.keywordtypes.Keyword3;
import com.aspose.slides.internal.keywordtypes.Keyword52;
import com.aspose.slides.internal.keywordtypes.Keyword43;
import com.aspose.slides.internal.keywordtypes.Keyword51;
import com.aspose.slides.internal.keywordtypes.Keyword34;
import com.aspose.slides.internal.keywordtypes.Keyword44;
import com.aspose.slides.internal.keywordtypes.Keyword33;
import com.aspose.slides.internal.keywordtypes.Keyword31;
import com.aspose.slides.internal.keywordtypes.Keyword32;
import com.aspose.slides.internal.keywordtypes.Keyword67;
import com.aspose.slides.internal.keywordtypes.Keyword37;
import com.aspose.slides.internal.keywordtypes.Keyword48;
import com.aspose.slides.internal.keywordtypes.Keyword57;
import com.aspose.slides.internal.keywordtypes.Keyword25;
import com.aspose.slides.internal.keywordtypes.Keyword18;
import com.aspose.slides.internal.keywordtypes.Keyword13;
import com.aspose.slides.internal.keywordtypes.Keyword23;
import com.aspose.slides.internal.keywordtypes.Keyword100;
import com.aspose.slides.internal.keywordtypes.Keyword80;
import com.aspose.slides.internal.keywordtypes.Keyword98;
import com.aspose.slides.internal.keywordtypes.Keyword112;
import com.aspose.slides.internal.keywordtypes.Keyword113;
import com.aspose.slides.internal.keywordtypes.Keyword115;
import com.aspose.slides.internal.keywordtypes.Keyword119;
import com.aspose.slides.internal.keywordtypes.Keyword78;
import com.aspose.slides.internal.keywordtypes.Keyword120;
import com.aspose.slides.internal.keywordtypes.Keyword11;
import com.aspose.slides.internal.keywordtypes.Keyword12;
import com.aspose.slides.internal.keywordtypes.Keyword9;
import com.aspose.slides.internal.keywordtypes.Keyword10;
import com.aspose.slides.internal.keywordtypes.Keyword35;
import com.aspose.slides.internal.keywordtypes.Keyword108;
import com.aspose.slides.internal.keywordtypes.Keyword77;
import com.aspose.slides.internal.keywordtypes.Keyword81;
import com.aspose.slides.internal.keywordtypes.Keyword63;
import com.aspose.slides.internal.keywordtypes.Keyword64;
import com.aspose.slides.internal.keywordtypes.Keyword116;
import com.aspose.slides.internal.keywordtypes.DefaultKeyword;
import com.aspose.slides.internal.keywordtypes.Keyword106;
import com.aspose.slides.internal.keywordtypes.Keyword70;
import com.aspose.slides.internal.keywordtypes.Keyword111;
import com.aspose.slides.internal.keywordtypes.Keyword36;
import com.aspose.slides.internal.keywordtypes.Keyword121;
import com.aspose.slides.internal.keywordtypes.Keyword39;
import com.aspose.slides.internal.keywordtypes.Keyword109;
import com.aspose.slides.internal.keywordtypes.Keyword27;
import com.aspose.slides.internal.keywordtypes.Keyword53;
import com.aspose.slides.internal.keywordtypes.Keyword101;
import com.aspose.slides.internal.keywordtypes.Keyword110;
import com.aspose.slides.internal.keywordtypes.Keyword75;
import com.aspose.slides.internal.keywordtypes.Keyword26;
import com.aspose.slides.internal.keywordtypes.Keyword122;
import com.aspose.slides.internal.keywordtypes.Keyword83;
import com.aspose.slides.internal.keywordtypes.Keyword99;
import com.aspose.slides.internal.keywordtypes.Keyword55;
import com.aspose.slides.internal.keywordtypes.Keyword74;
import com.aspose.slides.internal.keywordtypes.SharedKeyword;
import com.aspose.slides.internal.keywordtypes.Keyword47;
import com.aspose.slides.internal.keywordtypes.Keyword30;
import com.aspose.slides.internal.keywordtypes.Keyword40;
import com.aspose.slides.internal.keywordtypes.Keyword73;
import com.aspose.slides.internal.keywordtypes.Keyword45;
import com.aspose.slides.internal.keywordtypes.Keyword102;
import com.aspose.slides.internal.keywordtypes.Keyword104;
import com.aspose.slides.internal.keywordtypes.Keyword79;
import com.aspose.slides.internal.keywordtypes.Keyword85;
import com.aspose.slides.internal.keywordtypes.Keyword88;
import com.aspose.slides.internal.keywordtypes.Keyword5;
import com.aspose.slides.internal.keywordtypes.Keyword105;
import com.aspose.slides.internal.keywordtypes.Keyword76;
import com.aspose.slides.internal.keywordtypes.Keyword2;
import com.aspose.slides.internal.keywordtypes.Keyword92;
import com.aspose.slides.internal.keywordtypes.Keyword84;
import com.aspose.slides.internal.keywordtypes.Keyword62;
import com.aspose.slides.internal.keywordtypes.Keyword118;
import com.aspose.slides.internal.keywordtypes.Keyword42;
import com.aspose.slides.internal.keywordtypes.Keyword56;
import com.aspose.slides.internal.keywordtypes.Keyword87;
import com.aspose.slides.internal.keywordtypes.Keyword14;
import com.aspose.slides.internal.keywordtypes.Keyword89;
import com.aspose.slides.internal.keywordtypes.Keyword94;
import com.aspose.slides.internal.keywordtypes.Keyword29;
import com.aspose.slides.internal.keywordtypes.Keyword72;
import com.aspose.slides.internal.keywordtypes.Keyword93;
import com.aspose.slides.internal.keywordtypes.Keyword82;
import com.aspose.slides.internal.keywordtypes.Keyword54;
import com.aspose.slides.internal.keywordtypes.Keyword6;
import com.aspose.slides.internal.keywordtypes.Keyword49;
import com.aspose.slides.internal.keywordtypes.Keyword95;
import com.aspose.slides.internal.keywordtypes.Keyword1;
import com.aspose.slides.internal.keywordtypes.Keyword46;
import com.aspose.slides.internal.keywordtypes.Keyword4;
import com.aspose.slides.internal.keywordtypes.Keyword90;
import com.aspose.slides.internal.keywordtypes.Keyword103;
import com.aspose.slides.internal.keywordtypes.Keyword7;
import com.aspose.slides.internal.keywordtypes.Keyword38;
import com.aspose.slides.internal.keywordtypes.Keyword91;
import com.aspose.slides.internal.keywordtypes.Keyword8;
import com.aspose.slides.internal.keywordtypes.Keyword96;
import com.aspose.slides.internal.keywordtypes.Keyword41;

/**
 * Has only static members, and after class initialization nothing in this class writes to its
 * table again; the class only answers lookups.
 */
public class KeywordLookup
{

    /**
     * Keyed by boxed Long codes and filled entirely inside the static block below; no method in
     * this class adds or removes entries afterwards, so the contents stay fixed for the life of
     * the class. Because the writes finish during class initialization, Java's initialization
     * rules make the complete table visible to any thread that later calls getKeyword.
     */
    private static final Dictionary<Long, Keyword> keywordMap;

    /**
     * Static initializers run in the order they appear, so this object exists before the static
     * block runs and before any lookup can happen. One object serves every miss: codes 69 and 500,
     * for example, both return this same reference, so a caller cannot tell unknown codes apart by
     * identity.
     */
    private static final DefaultKeyword fallbackKeyword = new DefaultKeyword();

    // Codes without a registered entry resolve to the shared fallback instance.
    public static Keyword getKeyword(long bytes)
    {
        // Starting from the fallback means a miss needs no separate branch; the result is replaced
        // only when the table has the code.
        Keyword result = fallbackKeyword;
        // The long argument is boxed to Long to match the table's keys. Testing containsKey first
        // means get_Item is reached only for a code that is present, so a hit costs two dictionary
        // calls and a miss costs one.
        if (keywordMap.containsKey(bytes))
            result = keywordMap.get_Item(bytes);

        // Every value added in the static block is a freshly constructed object, and the fallback
        // is one too, so the result here is never null.
        return result;
    }

    /**
     * Runs once, on first use of the class, before getKeyword can return anything. Entries are
     * added in no numeric order; since each code is added only once, the order has no effect on
     * what a lookup returns.
     */
    static
    {
        // Created empty here rather than at the declaration, so the final field is assigned
        // exactly once, inside this block.
        keywordMap = new Dictionary<>();
        // Keyword114 is written with its full package name because it is not among the imports
        // above, unlike the other numbered types in this table.
        keywordMap.addItem(114L, new com.aspose.slides.internal.keywordtypes.Keyword114());
        keywordMap.addItem(76L, new Keyword76());
        keywordMap.addItem(78L, new Keyword78());
        keywordMap.addItem(79L, new Keyword79());
        keywordMap.addItem(80L, new Keyword80());
        keywordMap.addItem(77L, new Keyword77());
        keywordMap.addItem(81L, new Keyword81());
        keywordMap.addItem(116L, new Keyword116());
        keywordMap.addItem(29L, new Keyword29());
        keywordMap.addItem(75L, new Keyword75());
        keywordMap.addItem(30L, new Keyword30());
        keywordMap.addItem(26L, new Keyword26());
        keywordMap.addItem(67L, new Keyword67());
        keywordMap.addItem(28L, new Keyword28());
        // Code 69 has no entry, so it falls back even though its neighbours 68 and 70 are both
        // registered.
        keywordMap.addItem(70L, new Keyword70());
        keywordMap.addItem(14L, new Keyword14());
        // Code 1 is the lowest registered value; a code of 0 has no entry and resolves to the
        // fallback.
        keywordMap.addItem(1L, new Keyword1());
        keywordMap.addItem(41L, new Keyword41());
        keywordMap.addItem(45L, new Keyword45());
        keywordMap.addItem(55L, new Keyword55());
        keywordMap.addItem(46L, new Keyword46());
        keywordMap.addItem(42L, new Keyword42());
        keywordMap.addItem(53L, new Keyword53());
        keywordMap.addItem(83L, new Keyword83());
        keywordMap.addItem(84L, new Keyword84());
        keywordMap.addItem(62L, new Keyword62());
        keywordMap.addItem(71L, new Keyword71());
        keywordMap.addItem(72L, new Keyword72());
        // Code 117 is never added, so it resolves to the fallback even though 116 and 118 both
        // have entries.
        keywordMap.addItem(118L, new Keyword118());
        keywordMap.addItem(54L, new Keyword54());
        keywordMap.addItem(74L, new Keyword74());
        keywordMap.addItem(47L, new Keyword47());
        keywordMap.addItem(2L, new Keyword2());
        keywordMap.addItem(85L, new Keyword85());
        keywordMap.addItem(5L, new Keyword5());
        keywordMap.addItem(88L, new Keyword88());
        keywordMap.addItem(56L, new Keyword56());
        keywordMap.addItem(92L, new Keyword92());
        keywordMap.addItem(3L, new Keyword3());
        keywordMap.addItem(86L, new Keyword86());
        keywordMap.addItem(4L, new Keyword4());
        keywordMap.addItem(87L, new Keyword87());
        keywordMap.addItem(6L, new Keyword6());
        keywordMap.addItem(89L, new Keyword89());
        keywordMap.addItem(8L, new Keyword8());
        keywordMap.addItem(91L, new Keyword91());
        keywordMap.addItem(7L, new Keyword7());
        keywordMap.addItem(90L, new Keyword90());
        keywordMap.addItem(96L, new Keyword96());
        keywordMap.addItem(97L, new Keyword97());
        keywordMap.addItem(43L, new Keyword43());
        keywordMap.addItem(44L, new Keyword44());
        keywordMap.addItem(15L, new Keyword15());
        // Code 107 is the third gap: 106 and 108 are registered, 107 is not.
        keywordMap.addItem(108L, new Keyword108());
        keywordMap.addItem(63L, new Keyword63());
        keywordMap.addItem(64L, new Keyword64());
        keywordMap.addItem(105L, new Keyword105());
        keywordMap.addItem(106L, new Keyword106());
        keywordMap.addItem(110L, new Keyword110());
        keywordMap.addItem(39L, new Keyword39());
        keywordMap.addItem(99L, new Keyword99());
        // Code 122 is the highest registered value; any larger code, such as 123, resolves to the
        // fallback.
        keywordMap.addItem(122L, new Keyword122());
        keywordMap.addItem(94L, new Keyword94());
        keywordMap.addItem(93L, new Keyword93());
        keywordMap.addItem(49L, new Keyword49());
        keywordMap.addItem(38L, new Keyword38());
        keywordMap.addItem(82L, new Keyword82());
        keywordMap.addItem(95L, new Keyword95());
        keywordMap.addItem(111L, new Keyword111());
        keywordMap.addItem(101L, new Keyword101());
        keywordMap.addItem(40L, new Keyword40());
        keywordMap.addItem(51L, new Keyword51());
        keywordMap.addItem(37L, new Keyword37());
        keywordMap.addItem(48L, new Keyword48());
        keywordMap.addItem(100L, new Keyword100());
        keywordMap.addItem(50L, new Keyword50());
        keywordMap.addItem(103L, new Keyword103());
        keywordMap.addItem(102L, new Keyword102());
        // Codes 68, 59, 61, 60, 65 and 66 all use the SharedKeyword class, yet each line
        // constructs its own object, so the six codes get six distinct instances; a lookup for 59
        // and one for 60 return objects of the same type but different references.
        keywordMap.addItem(68L, new SharedKeyword());
        keywordMap.addItem(59L, new SharedKeyword());
        keywordMap.addItem(61L, new SharedKeyword());
        keywordMap.addItem(60L, new SharedKeyword());
        keywordMap.addItem(65L, new SharedKeyword());
        keywordMap.addItem(66L, new SharedKeyword());
        keywordMap.addItem(121L, new Keyword121());
        keywordMap.addItem(109L, new Keyword109());
        keywordMap.addItem(73L, new Keyword73());
        keywordMap.addItem(27L, new Keyword27());
        keywordMap.addItem(104L, new Keyword104());
        keywordMap.addItem(52L, new Keyword52());
        keywordMap.addItem(34L, new Keyword34());
        keywordMap.addItem(33L, new Keyword33());
        keywordMap.addItem(31L, new Keyword31());
        keywordMap.addItem(32L, new Keyword32());
        keywordMap.addItem(57L, new Keyword57());
        keywordMap.addItem(25L, new Keyword25());
        keywordMap.addItem(18L, new Keyword18());
        keywordMap.addItem(13L, new Keyword13());
        keywordMap.addItem(23L, new Keyword23());
        keywordMap.addItem(98L, new Keyword98());
        keywordMap.addItem(112L, new Keyword112());
        keywordMap.addItem(113L, new Keyword113());
        keywordMap.addItem(115L, new Keyword115());
        keywordMap.addItem(119L, new Keyword119());
        keywordMap.addItem(17L, new Keyword17());
        keywordMap.addItem(16L, new Keyword16());
        keywordMap.addItem(58L, new Keyword58());
        keywordMap.addItem(19L, new Keyword19());
        keywordMap.addItem(20L, new Keyword20());
        keywordMap.addItem(21L, new Keyword21());
        keywordMap.addItem(22L, new Keyword22());
        keywordMap.addItem(24L, new Keyword24());
        keywordMap.addItem(120L, new Keyword120());
        keywordMap.addItem(11L, new Keyword11());
        keywordMap.addItem(12L, new Keyword12());
        keywordMap.addItem(9L, new Keyword9());
        keywordMap.addItem(10L, new Keyword10());
        keywordMap.addItem(36L, new Keyword36());
        // Last entry; after this line the table holds 119 codes. Adding a new type means one more
        // addItem line in this block with a code that no other line uses, keeping each code added
        // once.
        keywordMap.addItem(35L, new Keyword35());
    }
}
