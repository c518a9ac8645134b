/*
 * Recognizes operator tokens inside a string by longest match against a fixed list of operator
 * spellings, each one to three characters long. On first use the single shared instance files
 * every spelling into one of three dictionaries, chosen by the spelling's length. Callers then ask
 * longestMatchLength how many characters at a given position form an operator. The lookup tries
 * the longest length that fits first and falls back to shorter ones, so "|||" wins over "||" and
 * "|" when all three are present. Only key presence matters, since every stored value is null.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.MathFunctions;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Callers reach the object through getInstance because the constructor is private. The tables are
 * filled once during construction and not changed afterwards, so longestMatchLength only reads
 * them.
 */
class MathOperatorTable {

    /**
     * Null until the first getInstance call creates the table; from then on every call returns
     * this same object.
     */
    private static MathOperatorTable instance = null;
    /**
     * Bucket i holds the spellings whose length is i + 1: index 0 has one-character operators,
     * index 1 two-character ones such as "->" and "==", and index 2 three-character ones such as
     * "..." and "|||". The array length, 3, also caps how far longestMatchLength looks ahead from
     * a position.
     */
    private Dictionary<String, String>[] operatorsByLength;
    /**
     * Source list for the lookup tables; its order does not affect matching, because buildTables
     * files each entry only by its length. Length is counted in chars, so one escape is one char
     * and a pair of escapes is two, the same as an ASCII pair like "+=" or "!!". Every entry must
     * be between one and three chars long, or buildTables would index outside the three buckets.
     */
    private final String[] operators = {"\u2018", "\u2019", "\u201c", "\u201d", "(", ")", "[", "]", "{", "|", "||", "|||",
            "}", "\u2016", "\u2308", "\u2309", "\u230a", "\u230b", "\u2329", "\u232a", "\u2772", "\u2773", "\u27e6",
            "\u27e7", "\u27e8", "\u27e9", "\u27ea", "\u27eb", "\u27ec", "\u27ed", "\u27ee", "\u2980", "\u2983",
            "\u2984", "\u2985", "\u2986", "\u2987", "\u2988", "\u2989", "\u298a", "\u298b", "\u298c", "\u298d",
            "\u298e", "\u298f", "\u2990", "\u2991", "\u2992", "\u2993", "\u2994", "\u2995", "\u2996", "\u2997",
            "\u2998", "\u29fc", "\u29fd", ";", ",", "\u2063", "\u2234", "\u2235", "->", "..", "...", ":", "\u03f6",
            "\u2026", "\u22ee", "\u22ef", "\u22f1", "\u220b", "\u22a2", "\u22a3", "\u22a4", "\u22a8", "\u22a9",
            "\u22ac", "\u22ad", "\u22ae", "\u22af", "\u2228", "&", "\u2227", "\u2200", "\u2203", "\u2204", "\u2201",
            "\u2208", "\u2209", "\u220c", "\u2282", "\u2282\u20d2", "\u2283", "\u2283\u20d2", "\u2284", "\u2285",
            "\u2286", "\u2287", "\u2288", "\u2289", "\u228a", "\u228b", "<=", "\u2264", "\u2265", ">", ">=", "\u226f",
            "<", "\u226e", "\u2248", "\u223c", "\u2249", "\u2262", "\u2260", "!=", "*=", "+=", "-=", "/=", ":=", "=",
            "==", "\u221d", "\u2224", "\u2225", "\u2226", "\u2241", "\u2243", "\u2244", "\u2245", "\u2246", "\u2247",
            "\u224d", "\u2254", "\u2257", "\u2259", "\u225a", "\u225b", "\u225c", "\u225f", "\u2261", "\u2268",
            "\u2269", "\u226a", "\u226a\u0338", "\u226b", "\u226b\u0338", "\u226d", "\u2270", "\u2271", "\u227a",
            "\u227b", "\u227c", "\u227d", "\u2280", "\u2281", "\u22a5", "\u22b4", "\u22b5", "\u22c9", "\u22ca",
            "\u22cb", "\u22cc", "\u22d4", "\u22d6", "\u22d7", "\u22d8", "\u22d9", "\u22ea", "\u22eb", "\u22ec",
            "\u22ed", "\u25a0", "\u25a1", "\u25aa", "\u25ab", "\u25ad", "\u25ae", "\u25af", "\u25b0", "\u25b1",
            "\u25b3", "\u25b4", "\u25b5", "\u25b6", "\u25b7", "\u25b8", "\u25b9", "\u25bc", "\u25bd", "\u25be",
            "\u25bf", "\u25c0", "\u25c1", "\u25c2", "\u25c3", "\u25c4", "\u25c5", "\u25c6", "\u25c7", "\u25c8",
            "\u25c9", "\u25cc", "\u25cd", "\u25ce", "\u25cf", "\u25d6", "\u25d7", "\u25e6", "\u29c0", "\u29c1",
            "\u29e3", "\u29e4", "\u29e5", "\u29e6", "\u29f3", "\u2a87", "\u2a88", "\u2aaf", "\u2aaf\u0338", "\u2ab0",
            "\u2ab0\u0338", "\u2044", "\u2206", "\u220a", "\u220d", "\u220e", "\u2215", "\u2217", "\u2218", "\u2219",
            "\u221f", "\u2223", "\u2236", "\u2237", "\u2238", "\u2239", "\u223a", "\u223b", "\u223d", "\u223d\u0331",
            "\u223e", "\u223f", "\u2242", "\u2242\u0338", "\u224a", "\u224b", "\u224c", "\u224e", "\u224e\u0338",
            "\u224f", "\u224f\u0338", "\u2250", "\u2251", "\u2252", "\u2253", "\u2255", "\u2256", "\u2258", "\u225d",
            "\u225e", "\u2263", "\u2266", "\u2266\u0338", "\u2267", "\u226c", "\u2272", "\u2273", "\u2274", "\u2275",
            "\u2276", "\u2277", "\u2278", "\u2279", "\u227e", "\u227f", "\u227f\u0338", "\u228c", "\u228d", "\u228e",
            "\u228f", "\u228f\u0338", "\u2290", "\u2290\u0338", "\u2291", "\u2292", "\u2293", "\u2294", "\u229a",
            "\u229b", "\u229c", "\u229d", "\u22a6", "\u22a7", "\u22aa", "\u22ab", "\u22b0", "\u22b1", "\u22b2",
            "\u22b3", "\u22b6", "\u22b7", "\u22b9", "\u22ba", "\u22bb", "\u22bc", "\u22bd", "\u22be", "\u22bf",
            "\u22c4", "\u22c6", "\u22c7", "\u22c8", "\u22cd", "\u22ce", "\u22cf", "\u22d0", "\u22d1", "\u22d2",
            "\u22d3", "\u22d5", "\u22da", "\u22db", "\u22dc", "\u22dd", "\u22de", "\u22df", "\u22e0", "\u22e1",
            "\u22e2", "\u22e3", "\u22e4", "\u22e5", "\u22e6", "\u22e7", "\u22e8", "\u22e9", "\u22f0", "\u22f2",
            "\u22f3", "\u22f4", "\u22f5", "\u22f6", "\u22f7", "\u22f8", "\u22f9", "\u22fa", "\u22fb", "\u22fc",
            "\u22fd", "\u22fe", "\u22ff", "\u25b2", "\u2758", "\u2981", "\u2982", "\u29a0", "\u29a1", "\u29a2",
            "\u29a3", "\u29a4", "\u29a5", "\u29a6", "\u29a7", "\u29a8", "\u29a9", "\u29aa", "\u29ab", "\u29ac",
            "\u29ad", "\u29ae", "\u29af", "\u29b0", "\u29b1", "\u29b2", "\u29b3", "\u29b4", "\u29b5", "\u29b6",
            "\u29b7", "\u29b8", "\u29b9", "\u29ba", "\u29bb", "\u29bc", "\u29bd", "\u29be", "\u29bf", "\u29c2",
            "\u29c3", "\u29c4", "\u29c5", "\u29c6", "\u29c7", "\u29c8", "\u29c9", "\u29ca", "\u29cb", "\u29cc",
            "\u29cd", "\u29ce", "\u29cf", "\u29cf\u0338", "\u29d0", "\u29d0\u0338", "\u29d1", "\u29d2", "\u29d3",
            "\u29d4", "\u29d5", "\u29d6", "\u29d7", "\u29d8", "\u29d9", "\u29db", "\u29dc", "\u29dd", "\u29de",
            "\u29e0", "\u29e1", "\u29e2", "\u29e7", "\u29e8", "\u29e9", "\u29ea", "\u29eb", "\u29ec", "\u29ed",
            "\u29ee", "\u29f0", "\u29f1", "\u29f2", "\u29f5", "\u29f6", "\u29f7", "\u29f8", "\u29f9", "\u29fa",
            "\u29fb", "\u29fe", "\u29ff", "\u2a1d", "\u2a1e", "\u2a1f", "\u2a20", "\u2a21", "\u2a22", "\u2a23",
            "\u2a24", "\u2a25", "\u2a26", "\u2a27", "\u2a28", "\u2a29", "\u2a2a", "\u2a2b", "\u2a2c", "\u2a2d",
            "\u2a2e", "\u2a30", "\u2a31", "\u2a32", "\u2a33", "\u2a34", "\u2a35", "\u2a36", "\u2a37", "\u2a38",
            "\u2a39", "\u2a3a", "\u2a3b", "\u2a3c", "\u2a3d", "\u2a3e", "\u2a40", "\u2a41", "\u2a42", "\u2a43",
            "\u2a44", "\u2a45", "\u2a46", "\u2a47", "\u2a48", "\u2a49", "\u2a4a", "\u2a4b", "\u2a4c", "\u2a4d",
            "\u2a4e", "\u2a4f", "\u2a50", "\u2a51", "\u2a52", "\u2a53", "\u2a54", "\u2a55", "\u2a56", "\u2a57",
            "\u2a58", "\u2a59", "\u2a5a", "\u2a5b", "\u2a5c", "\u2a5d", "\u2a5e", "\u2a5f", "\u2a60", "\u2a61",
            "\u2a62", "\u2a63", "\u2a64", "\u2a65", "\u2a66", "\u2a67", "\u2a68", "\u2a69", "\u2a6a", "\u2a6b",
            "\u2a6c", "\u2a6d", "\u2a6e", "\u2a6f", "\u2a70", "\u2a71", "\u2a72", "\u2a73", "\u2a74", "\u2a75",
            "\u2a76", "\u2a77", "\u2a78", "\u2a79", "\u2a7a", "\u2a7b", "\u2a7c", "\u2a7d", "\u2a7d\u0338", "\u2a7e",
            "\u2a7e\u0338", "\u2a7f", "\u2a80", "\u2a81", "\u2a82", "\u2a83", "\u2a84", "\u2a85", "\u2a86", "\u2a89",
            "\u2a8a", "\u2a8b", "\u2a8c", "\u2a8d", "\u2a8e", "\u2a8f", "\u2a90", "\u2a91", "\u2a92", "\u2a93",
            "\u2a94", "\u2a95", "\u2a96", "\u2a97", "\u2a98", "\u2a99", "\u2a9a", "\u2a9b", "\u2a9c", "\u2a9d",
            "\u2a9e", "\u2a9f", "\u2aa0", "\u2aa1", "\u2aa1\u0338", "\u2aa2", "\u2aa2\u0338", "\u2aa3", "\u2aa4",
            "\u2aa5", "\u2aa6", "\u2aa7", "\u2aa8", "\u2aa9", "\u2aaa", "\u2aab", "\u2aac", "\u2aad", "\u2aae",
            "\u2ab1", "\u2ab2", "\u2ab3", "\u2ab4", "\u2ab5", "\u2ab6", "\u2ab7", "\u2ab8", "\u2ab9", "\u2aba",
            "\u2abb", "\u2abc", "\u2abd", "\u2abe", "\u2abf", "\u2ac0", "\u2ac1", "\u2ac2", "\u2ac3", "\u2ac4",
            "\u2ac5", "\u2ac6", "\u2ac7", "\u2ac8", "\u2ac9", "\u2aca", "\u2acb", "\u2acc", "\u2acd", "\u2ace",
            "\u2acf", "\u2ad0", "\u2ad1", "\u2ad2", "\u2ad3", "\u2ad4", "\u2ad5", "\u2ad6", "\u2ad7", "\u2ad8",
            "\u2ad9", "\u2ada", "\u2adb", "\u2add", "\u2add\u0338", "\u2ade", "\u2adf", "\u2ae0", "\u2ae1", "\u2ae2",
            "\u2ae3", "\u2ae4", "\u2ae5", "\u2ae6", "\u2ae7", "\u2ae8", "\u2ae9", "\u2aea", "\u2aeb", "\u2aec",
            "\u2aed", "\u2aee", "\u2aef", "\u2af0", "\u2af1", "\u2af2", "\u2af3", "\u2af4", "\u2af5", "\u2af6",
            "\u2af7", "\u2af8", "\u2af9", "\u2afa", "\u2afb", "\u2afd", "\u2afe", "\u2190", "\u2191", "\u2192",
            "\u2193", "\u2194", "\u2195", "\u2196", "\u2197", "\u2198", "\u2199", "\u219a", "\u219b", "\u219c",
            "\u219d", "\u219e", "\u219f", "\u21a0", "\u21a1", "\u21a2", "\u21a3", "\u21a4", "\u21a5", "\u21a6",
            "\u21a7", "\u21a8", "\u21a9", "\u21aa", "\u21ab", "\u21ac", "\u21ad", "\u21ae", "\u21af", "\u21b0",
            "\u21b1", "\u21b2", "\u21b3", "\u21b4", "\u21b5", "\u21b6", "\u21b7", "\u21b8", "\u21b9", "\u21ba",
            "\u21bb", "\u21bc", "\u21bd", "\u21be", "\u21bf", "\u21c0", "\u21c1", "\u21c2", "\u21c3", "\u21c4",
            "\u21c5", "\u21c6", "\u21c7", "\u21c8", "\u21c9", "\u21ca", "\u21cb", "\u21cc", "\u21cd", "\u21ce",
            "\u21cf", "\u21d0", "\u21d1", "\u21d2", "\u21d3", "\u21d4", "\u21d5", "\u21d6", "\u21d7", "\u21d8",
            "\u21d9", "\u21da", "\u21db", "\u21dc", "\u21dd", "\u21de", "\u21df", "\u21e0", "\u21e1", "\u21e2",
            "\u21e3", "\u21e4", "\u21e5", "\u21e6", "\u21e7", "\u21e8", "\u21e9", "\u21ea", "\u21eb", "\u21ec",
            "\u21ed", "\u21ee", "\u21ef", "\u21f0", "\u21f1", "\u21f2", "\u21f3", "\u21f4", "\u21f5", "\u21f6",
            "\u21f7", "\u21f8", "\u21f9", "\u21fa", "\u21fb", "\u21fc", "\u21fd", "\u21fe", "\u21ff", "\u22b8",
            "\u27f0", "\u27f1", "\u27f5", "\u27f6", "\u27f7", "\u27f8", "\u27f9", "\u27fa", "\u27fb", "\u27fc",
            "\u27fd", "\u27fe", "\u27ff", "\u2900", "\u2901", "\u2902", "\u2903", "\u2904", "\u2905", "\u2906",
            "\u2907", "\u2908", "\u2909", "\u290a", "\u290b", "\u290c", "\u290d", "\u290e", "\u290f", "\u2910",
            "\u2911", "\u2912", "\u2913", "\u2914", "\u2915", "\u2916", "\u2917", "\u2918", "\u2919", "\u291a",
            "\u291b", "\u291c", "\u291d", "\u291e", "\u291f", "\u2920", "\u2921", "\u2922", "\u2923", "\u2924",
            "\u2925", "\u2926", "\u2927", "\u2928", "\u2929", "\u292a", "\u292b", "\u292c", "\u292d", "\u292e",
            "\u292f", "\u2930", "\u2931", "\u2932", "\u2933", "\u2934", "\u2935", "\u2936", "\u2937", "\u2938",
            "\u2939", "\u293a", "\u293b", "\u293c", "\u293d", "\u293e", "\u293f", "\u2940", "\u2941", "\u2942",
            "\u2943", "\u2944", "\u2945", "\u2946", "\u2947", "\u2948", "\u2949", "\u294a", "\u294b", "\u294c",
            "\u294d", "\u294e", "\u294f", "\u2950", "\u2951", "\u2952", "\u2953", "\u2954", "\u2955", "\u2956",
            "\u2957", "\u2958", "\u2959", "\u295a", "\u295b", "\u295c", "\u295d", "\u295e", "\u295f", "\u2960",
            "\u2961", "\u2962", "\u2963", "\u2964", "\u2965", "\u2966", "\u2967", "\u2968", "\u2969", "\u296a",
            "\u296b", "\u296c", "\u296d", "\u296e", "\u296f", "\u2970", "\u2971", "\u2972", "\u2973", "\u2974",
            "\u2975", "\u2976", "\u2977", "\u2978", "\u2979", "\u297a", "\u297b", "\u297c", "\u297d", "\u297e",
            "\u297f", "\u2999", "\u299a", "\u299b", "\u299c", "\u299d", "\u299e", "\u299f", "\u29df", "\u29ef",
            "\u29f4", "\u2b45", "\u2b46", "+", "-", "\u00b1", "\u2212", "\u2213", "\u2214", "\u229e", "\u229f",
            "\u2211", "\u2a0a", "\u2a0b", "\u222c", "\u222d", "\u2295", "\u2296", "\u2298", "\u2a01", "\u222b",
            "\u222e", "\u222f", "\u2230", "\u2231", "\u2232", "\u2233", "\u2a0c", "\u2a0d", "\u2a0e", "\u2a0f",
            "\u2a10", "\u2a11", "\u2a12", "\u2a13", "\u2a14", "\u2a15", "\u2a16", "\u2a17", "\u2a18", "\u2a19",
            "\u2a1a", "\u2a1b", "\u2a1c", "\u22c3", "\u2a03", "\u2a04", "\u22c0", "\u22c1", "\u22c2", "\u2a00",
            "\u2a02", "\u2a05", "\u2a06", "\u2a07", "\u2a08", "\u2a09", "\u2afc", "\u2aff", "\u2240", "\u220f",
            "\u2210", "\u2229", "\u222a", "*", ".", "\u00d7", "\u2022", "\u2043", "\u2062", "\u22a0", "\u22a1",
            "\u22c5", "\u2a2f", "\u2a3f", "\u00b7", "\u2297", "%", "\\", "\u2216", "/", "\u00f7", "\u2220", "\u2221",
            "\u2222", "\u00ac", "\u2299", "\u2202", "\u2207", "**", "<>", "^", "\u2032", "\u266d", "\u266e", "\u266f",
            "!", "!!", "//", "@", "?'", "\u2145", "\u2146", "\u221a", "\u221b", "\u221c", "\u2061", "\"", "'", "++",
            "--", "_", "`", "~", "\u00a8", "\u00aa", "\u00af", "\u00b0", "\u00b2", "\u00b3", "\u00b4", "\u00b8",
            "\u00b9", "\u00ba", "\u02c6", "\u02c7", "\u02c9", "\u02ca", "\u02cb", "\u02cd", "\u02d8", "\u02d9",
            "\u02da", "\u02dc", "\u02dd", "\u02f7", "\u0302", "\u0311", "\u201a", "\u201b", "\u201e", "\u201f",
            "\u2033", "\u2034", "\u2035", "\u2036", "\u2037", "\u203e", "\u2057", "\u2064", "\u20db", "\u20dc",
            "\u23b4", "\u23b5", "\u23dc", "\u23dd", "\u23de", "\u23df", "\u23e0", "\u23e1"};

    /**
     * Construction builds all three dictionaries, so the first caller pays the whole setup cost
     * and later calls only return the stored field.
     */
    public static MathOperatorTable getInstance() {
        if (instance == null)
            instance = new MathOperatorTable();

        return instance;
    }

    /**
     * Returns how many characters starting at position form the longest operator in the table, or
     * 0 when none does. It relies on the buckets built by the constructor, which getInstance
     * provides. value must not be null, because its length is read before anything else. A
     * position at or past the end of value yields 0, because the loop bound is then zero or
     * negative and the body never runs.
     */
    public final int longestMatchLength(String value, int position) {
        // Starts at the smaller of the longest stored length (3) and the number of characters
        // left, so the candidate never runs past the end of value. Example: for "x->" at position
        // 1 only two characters remain, so the first try is length 2, which finds "->".
        for (int i = MathFunctions.min(this.operatorsByLength.length, value.length() - position); i > 0; --i) {
            // The candidate is the i characters starting at position, checked against the bucket
            // for length i.
            String substring = StringExtensions.substring(value, position, i);
            // Returning on the first hit while counting down makes the match longest-first.
            // Example: for "a||b" at position 1, length 3 tries "||b", which is not an operator,
            // then length 2 finds "||" and returns 2 without ever trying "|".
            if (this.operatorsByLength[i - 1].containsKey(substring))
                return i;
        }
        // Reached when no candidate of any tried length is an operator, or when no characters
        // remain at position; callers get 0 and must treat it as "no operator here".
        return 0;
    }

    /**
     * Private, so instances come only from getInstance; the buckets are complete before the new
     * object is stored in instance.
     */
    private MathOperatorTable() {
        this.buildTables();
    }

    /**
     * Files every entry of operators into the bucket for its length. It runs from the constructor
     * and assigns a fresh bucket array, so calling it again would rebuild the buckets from
     * scratch.
     */
    private void buildTables() {
        // Three buckets because the longest entries are three chars. The unchecked cast is needed
        // because Java cannot create an array of a generic type directly.
        this.operatorsByLength = (Dictionary<String, String>[]) new Dictionary[3];
        // Each bucket starts empty so that addItem below always has a dictionary to fill.
        for (int i = 0; i < 3; ++i)
            this.operatorsByLength[i] = new Dictionary<String, String>();

        int length1 = this.operators.length;
        for (int index = 0; index < length1; ++index) {
            String operator = this.operators[index];
            // Two-char escape pairs land in bucket 1 alongside ASCII pairs like "->", and
            // three-char entries such as "..." go to bucket 2.
            int length2 = operator.length();
            // The spelling is stored as a key with a null value, since longestMatchLength only
            // checks containsKey. An entry of length 0 or longer than 3 would make length2 - 1
            // fall outside the three buckets and throw ArrayIndexOutOfBoundsException.
            this.operatorsByLength[length2 - 1].addItem(operator, null);
        }
    }
}
