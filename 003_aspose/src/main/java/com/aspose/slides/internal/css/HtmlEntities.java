/*
 * Holds a fixed list of named character references, each paired with a decimal numeric reference
 * string, and recognises those names in text through a trie whose levels are built on demand. The
 * list is filled when the object is created, and the single shared instance is the only object
 * because the constructor is private. matchEntity builds the first trie level from the list on its
 * first call. It then moves a StringCursor through the source one character at a time. Each
 * TrieNode splits its entities by the next name character only when it is first visited, so the
 * trie grows in place and is reused by every later call on instance. iterator and joinValues
 * expose the same list in insertion order.
 */
package com.aspose.slides.internal.css;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class HtmlEntities implements IGenericEnumerable<HtmlEntity> {
    /**
     * Filled by the field initialiser, so the list exists before any other member runs. It is the
     * source both for enumeration and for building the trie.
     */
    private final IGenericList<HtmlEntity> entries = createEntries();
    /**
     * Null until the first matchEntity call. Keys are the first characters of names, and each
     * value is a depth-0 TrieNode holding every entity whose name starts with that key.
     */
    private Dictionary<Character, TrieNode> rootNodes;

    /**
     * Private, so the static instance at the end of the class is the only object ever built.
     */
    private HtmlEntities() {
    }

    /**
     * Every value has the form "&#N;" and every name is non-empty and starts with a letter, which
     * matchEntity relies on: no name can begin with '#', and the root level never ends a name.
     * Several names are prefixes of others, such as "not"/"notin", "sup"/"sup1"/"supe" and
     * "pi"/"piv", and these produce trie nodes that are both terminal and have children.
     */
    private static IGenericList<HtmlEntity> createEntries() {
        IGenericList<HtmlEntity> list = new List<HtmlEntity>();
        list.addItem(new HtmlEntity("nbsp", "&#160;"));
        list.addItem(new HtmlEntity("iexcl", "&#161;"));
        list.addItem(new HtmlEntity("cent", "&#162;"));
        list.addItem(new HtmlEntity("pound", "&#163;"));
        list.addItem(new HtmlEntity("curren", "&#164;"));
        list.addItem(new HtmlEntity("yen", "&#165;"));
        list.addItem(new HtmlEntity("brvbar", "&#166;"));
        list.addItem(new HtmlEntity("sect", "&#167;"));
        list.addItem(new HtmlEntity("uml", "&#168;"));
        list.addItem(new HtmlEntity("copy", "&#169;"));
        list.addItem(new HtmlEntity("ordf", "&#170;"));
        list.addItem(new HtmlEntity("laquo", "&#171;"));
        list.addItem(new HtmlEntity("not", "&#172;"));
        list.addItem(new HtmlEntity("shy", "&#173;"));
        list.addItem(new HtmlEntity("reg", "&#174;"));
        list.addItem(new HtmlEntity("macr", "&#175;"));
        list.addItem(new HtmlEntity("deg", "&#176;"));
        list.addItem(new HtmlEntity("plusmn", "&#177;"));
        list.addItem(new HtmlEntity("sup2", "&#178;"));
        list.addItem(new HtmlEntity("sup3", "&#179;"));
        list.addItem(new HtmlEntity("acute", "&#180;"));
        list.addItem(new HtmlEntity("micro", "&#181;"));
        list.addItem(new HtmlEntity("para", "&#182;"));
        list.addItem(new HtmlEntity("middot", "&#183;"));
        list.addItem(new HtmlEntity("cedil", "&#184;"));
        list.addItem(new HtmlEntity("sup1", "&#185;"));
        list.addItem(new HtmlEntity("ordm", "&#186;"));
        list.addItem(new HtmlEntity("raquo", "&#187;"));
        list.addItem(new HtmlEntity("frac14", "&#188;"));
        list.addItem(new HtmlEntity("frac12", "&#189;"));
        list.addItem(new HtmlEntity("frac34", "&#190;"));
        list.addItem(new HtmlEntity("iquest", "&#191;"));
        list.addItem(new HtmlEntity("Agrave", "&#192;"));
        list.addItem(new HtmlEntity("Aacute", "&#193;"));
        list.addItem(new HtmlEntity("Acirc", "&#194;"));
        list.addItem(new HtmlEntity("Atilde", "&#195;"));
        list.addItem(new HtmlEntity("Auml", "&#196;"));
        list.addItem(new HtmlEntity("Aring", "&#197;"));
        list.addItem(new HtmlEntity("AElig", "&#198;"));
        list.addItem(new HtmlEntity("Ccedil", "&#199;"));
        list.addItem(new HtmlEntity("Egrave", "&#200;"));
        list.addItem(new HtmlEntity("Eacute", "&#201;"));
        list.addItem(new HtmlEntity("Ecirc", "&#202;"));
        list.addItem(new HtmlEntity("Euml", "&#203;"));
        list.addItem(new HtmlEntity("Igrave", "&#204;"));
        list.addItem(new HtmlEntity("Iacute", "&#205;"));
        list.addItem(new HtmlEntity("Icirc", "&#206;"));
        list.addItem(new HtmlEntity("Iuml", "&#207;"));
        list.addItem(new HtmlEntity("ETH", "&#208;"));
        list.addItem(new HtmlEntity("Ntilde", "&#209;"));
        list.addItem(new HtmlEntity("Ograve", "&#210;"));
        list.addItem(new HtmlEntity("Oacute", "&#211;"));
        list.addItem(new HtmlEntity("Ocirc", "&#212;"));
        list.addItem(new HtmlEntity("Otilde", "&#213;"));
        list.addItem(new HtmlEntity("Ouml", "&#214;"));
        list.addItem(new HtmlEntity("times", "&#215;"));
        list.addItem(new HtmlEntity("Oslash", "&#216;"));
        list.addItem(new HtmlEntity("Ugrave", "&#217;"));
        list.addItem(new HtmlEntity("Uacute", "&#218;"));
        list.addItem(new HtmlEntity("Ucirc", "&#219;"));
        list.addItem(new HtmlEntity("Uuml", "&#220;"));
        list.addItem(new HtmlEntity("Yacute", "&#221;"));
        list.addItem(new HtmlEntity("THORN", "&#222;"));
        list.addItem(new HtmlEntity("szlig", "&#223;"));
        list.addItem(new HtmlEntity("agrave", "&#224;"));
        list.addItem(new HtmlEntity("aacute", "&#225;"));
        list.addItem(new HtmlEntity("acirc", "&#226;"));
        list.addItem(new HtmlEntity("atilde", "&#227;"));
        list.addItem(new HtmlEntity("auml", "&#228;"));
        list.addItem(new HtmlEntity("aring", "&#229;"));
        list.addItem(new HtmlEntity("aelig", "&#230;"));
        list.addItem(new HtmlEntity("ccedil", "&#231;"));
        list.addItem(new HtmlEntity("egrave", "&#232;"));
        list.addItem(new HtmlEntity("eacute", "&#233;"));
        list.addItem(new HtmlEntity("ecirc", "&#234;"));
        list.addItem(new HtmlEntity("euml", "&#235;"));
        list.addItem(new HtmlEntity("igrave", "&#236;"));
        list.addItem(new HtmlEntity("iacute", "&#237;"));
        list.addItem(new HtmlEntity("icirc", "&#238;"));
        list.addItem(new HtmlEntity("iuml", "&#239;"));
        list.addItem(new HtmlEntity("eth", "&#240;"));
        list.addItem(new HtmlEntity("ntilde", "&#241;"));
        list.addItem(new HtmlEntity("ograve", "&#242;"));
        list.addItem(new HtmlEntity("oacute", "&#243;"));
        list.addItem(new HtmlEntity("ocirc", "&#244;"));
        list.addItem(new HtmlEntity("otilde", "&#245;"));
        list.addItem(new HtmlEntity("ouml", "&#246;"));
        list.addItem(new HtmlEntity("divide", "&#247;"));
        list.addItem(new HtmlEntity("oslash", "&#248;"));
        list.addItem(new HtmlEntity("ugrave", "&#249;"));
        list.addItem(new HtmlEntity("uacute", "&#250;"));
        list.addItem(new HtmlEntity("ucirc", "&#251;"));
        list.addItem(new HtmlEntity("uuml", "&#252;"));
        list.addItem(new HtmlEntity("yacute", "&#253;"));
        list.addItem(new HtmlEntity("thorn", "&#254;"));
        list.addItem(new HtmlEntity("yuml", "&#255;"));
        list.addItem(new HtmlEntity("fnof", "&#402;"));
        list.addItem(new HtmlEntity("Alpha", "&#913;"));
        list.addItem(new HtmlEntity("Beta", "&#914;"));
        list.addItem(new HtmlEntity("Gamma", "&#915;"));
        list.addItem(new HtmlEntity("Delta", "&#916;"));
        list.addItem(new HtmlEntity("Epsilon", "&#917;"));
        list.addItem(new HtmlEntity("Zeta", "&#918;"));
        list.addItem(new HtmlEntity("Eta", "&#919;"));
        list.addItem(new HtmlEntity("Theta", "&#920;"));
        list.addItem(new HtmlEntity("Iota", "&#921;"));
        list.addItem(new HtmlEntity("Kappa", "&#922;"));
        list.addItem(new HtmlEntity("Lambda", "&#923;"));
        list.addItem(new HtmlEntity("Mu", "&#924;"));
        list.addItem(new HtmlEntity("Nu", "&#925;"));
        list.addItem(new HtmlEntity("Xi", "&#926;"));
        list.addItem(new HtmlEntity("Omicron", "&#927;"));
        list.addItem(new HtmlEntity("Pi", "&#928;"));
        list.addItem(new HtmlEntity("Rho", "&#929;"));
        list.addItem(new HtmlEntity("Sigma", "&#931;"));
        list.addItem(new HtmlEntity("Tau", "&#932;"));
        list.addItem(new HtmlEntity("Upsilon", "&#933;"));
        list.addItem(new HtmlEntity("Phi", "&#934;"));
        list.addItem(new HtmlEntity("Chi", "&#935;"));
        list.addItem(new HtmlEntity("Psi", "&#936;"));
        list.addItem(new HtmlEntity("Omega", "&#937;"));
        list.addItem(new HtmlEntity("alpha", "&#945;"));
        list.addItem(new HtmlEntity("beta", "&#946;"));
        list.addItem(new HtmlEntity("gamma", "&#947;"));
        list.addItem(new HtmlEntity("delta", "&#948;"));
        list.addItem(new HtmlEntity("epsilon", "&#949;"));
        list.addItem(new HtmlEntity("zeta", "&#950;"));
        list.addItem(new HtmlEntity("eta", "&#951;"));
        list.addItem(new HtmlEntity("theta", "&#952;"));
        list.addItem(new HtmlEntity("iota", "&#953;"));
        list.addItem(new HtmlEntity("kappa", "&#954;"));
        list.addItem(new HtmlEntity("lambda", "&#955;"));
        list.addItem(new HtmlEntity("mu", "&#956;"));
        list.addItem(new HtmlEntity("nu", "&#957;"));
        list.addItem(new HtmlEntity("xi", "&#958;"));
        list.addItem(new HtmlEntity("omicron", "&#959;"));
        list.addItem(new HtmlEntity("pi", "&#960;"));
        list.addItem(new HtmlEntity("rho", "&#961;"));
        list.addItem(new HtmlEntity("sigmaf", "&#962;"));
        list.addItem(new HtmlEntity("sigma", "&#963;"));
        list.addItem(new HtmlEntity("tau", "&#964;"));
        list.addItem(new HtmlEntity("upsilon", "&#965;"));
        list.addItem(new HtmlEntity("phi", "&#966;"));
        list.addItem(new HtmlEntity("chi", "&#967;"));
        list.addItem(new HtmlEntity("psi", "&#968;"));
        list.addItem(new HtmlEntity("omega", "&#969;"));
        list.addItem(new HtmlEntity("thetasym", "&#977;"));
        list.addItem(new HtmlEntity("upsih", "&#978;"));
        list.addItem(new HtmlEntity("piv", "&#982;"));
        list.addItem(new HtmlEntity("bull", "&#8226;"));
        list.addItem(new HtmlEntity("hellip", "&#8230;"));
        list.addItem(new HtmlEntity("prime", "&#8242;"));
        list.addItem(new HtmlEntity("Prime", "&#8243;"));
        list.addItem(new HtmlEntity("oline", "&#8254;"));
        list.addItem(new HtmlEntity("frasl", "&#8260;"));
        list.addItem(new HtmlEntity("weierp", "&#8472;"));
        list.addItem(new HtmlEntity("image", "&#8465;"));
        list.addItem(new HtmlEntity("real", "&#8476;"));
        list.addItem(new HtmlEntity("trade", "&#8482;"));
        list.addItem(new HtmlEntity("alefsym", "&#8501;"));
        list.addItem(new HtmlEntity("larr", "&#8592;"));
        list.addItem(new HtmlEntity("uarr", "&#8593;"));
        list.addItem(new HtmlEntity("rarr", "&#8594;"));
        list.addItem(new HtmlEntity("darr", "&#8595;"));
        list.addItem(new HtmlEntity("harr", "&#8596;"));
        list.addItem(new HtmlEntity("crarr", "&#8629;"));
        list.addItem(new HtmlEntity("lArr", "&#8656;"));
        list.addItem(new HtmlEntity("uArr", "&#8657;"));
        list.addItem(new HtmlEntity("rArr", "&#8658;"));
        list.addItem(new HtmlEntity("dArr", "&#8659;"));
        list.addItem(new HtmlEntity("hArr", "&#8660;"));
        list.addItem(new HtmlEntity("forall", "&#8704;"));
        list.addItem(new HtmlEntity("part", "&#8706;"));
        list.addItem(new HtmlEntity("exist", "&#8707;"));
        list.addItem(new HtmlEntity("empty", "&#8709;"));
        list.addItem(new HtmlEntity("nabla", "&#8711;"));
        list.addItem(new HtmlEntity("isin", "&#8712;"));
        list.addItem(new HtmlEntity("notin", "&#8713;"));
        list.addItem(new HtmlEntity("ni", "&#8715;"));
        list.addItem(new HtmlEntity("prod", "&#8719;"));
        list.addItem(new HtmlEntity("sum", "&#8721;"));
        list.addItem(new HtmlEntity("minus", "&#8722;"));
        list.addItem(new HtmlEntity("lowast", "&#8727;"));
        list.addItem(new HtmlEntity("radic", "&#8730;"));
        list.addItem(new HtmlEntity("prop", "&#8733;"));
        list.addItem(new HtmlEntity("infin", "&#8734;"));
        list.addItem(new HtmlEntity("ang", "&#8736;"));
        list.addItem(new HtmlEntity("and", "&#8743;"));
        list.addItem(new HtmlEntity("or", "&#8744;"));
        list.addItem(new HtmlEntity("cap", "&#8745;"));
        list.addItem(new HtmlEntity("cup", "&#8746;"));
        list.addItem(new HtmlEntity("int", "&#8747;"));
        list.addItem(new HtmlEntity("there4", "&#8756;"));
        list.addItem(new HtmlEntity("sim", "&#8764;"));
        list.addItem(new HtmlEntity("cong", "&#8773;"));
        list.addItem(new HtmlEntity("asymp", "&#8776;"));
        list.addItem(new HtmlEntity("ne", "&#8800;"));
        list.addItem(new HtmlEntity("equiv", "&#8801;"));
        list.addItem(new HtmlEntity("le", "&#8804;"));
        list.addItem(new HtmlEntity("ge", "&#8805;"));
        list.addItem(new HtmlEntity("sub", "&#8834;"));
        list.addItem(new HtmlEntity("sup", "&#8835;"));
        list.addItem(new HtmlEntity("nsub", "&#8836;"));
        list.addItem(new HtmlEntity("sube", "&#8838;"));
        list.addItem(new HtmlEntity("supe", "&#8839;"));
        list.addItem(new HtmlEntity("oplus", "&#8853;"));
        list.addItem(new HtmlEntity("otimes", "&#8855;"));
        list.addItem(new HtmlEntity("perp", "&#8869;"));
        list.addItem(new HtmlEntity("sdot", "&#8901;"));
        list.addItem(new HtmlEntity("lceil", "&#8968;"));
        list.addItem(new HtmlEntity("rceil", "&#8969;"));
        list.addItem(new HtmlEntity("lfloor", "&#8970;"));
        list.addItem(new HtmlEntity("rfloor", "&#8971;"));
        list.addItem(new HtmlEntity("lang", "&#9001;"));
        list.addItem(new HtmlEntity("rang", "&#9002;"));
        list.addItem(new HtmlEntity("loz", "&#9674;"));
        list.addItem(new HtmlEntity("spades", "&#9824;"));
        list.addItem(new HtmlEntity("clubs", "&#9827;"));
        list.addItem(new HtmlEntity("hearts", "&#9829;"));
        list.addItem(new HtmlEntity("diams", "&#9830;"));
        list.addItem(new HtmlEntity("quot", "&#34;"));
        list.addItem(new HtmlEntity("amp", "&#38;"));
        list.addItem(new HtmlEntity("lt", "&#60;"));
        list.addItem(new HtmlEntity("gt", "&#62;"));
        list.addItem(new HtmlEntity("OElig", "&#338;"));
        list.addItem(new HtmlEntity("oelig", "&#339;"));
        list.addItem(new HtmlEntity("Scaron", "&#352;"));
        list.addItem(new HtmlEntity("scaron", "&#353;"));
        list.addItem(new HtmlEntity("Yuml", "&#376;"));
        list.addItem(new HtmlEntity("circ", "&#710;"));
        list.addItem(new HtmlEntity("tilde", "&#732;"));
        list.addItem(new HtmlEntity("ensp", "&#8194;"));
        list.addItem(new HtmlEntity("emsp", "&#8195;"));
        list.addItem(new HtmlEntity("thinsp", "&#8201;"));
        list.addItem(new HtmlEntity("zwnj", "&#8204;"));
        list.addItem(new HtmlEntity("zwj", "&#8205;"));
        list.addItem(new HtmlEntity("lrm", "&#8206;"));
        list.addItem(new HtmlEntity("rlm", "&#8207;"));
        list.addItem(new HtmlEntity("ndash", "&#8211;"));
        list.addItem(new HtmlEntity("mdash", "&#8212;"));
        list.addItem(new HtmlEntity("lsquo", "&#8216;"));
        list.addItem(new HtmlEntity("rsquo", "&#8217;"));
        list.addItem(new HtmlEntity("sbquo", "&#8218;"));
        list.addItem(new HtmlEntity("ldquo", "&#8220;"));
        list.addItem(new HtmlEntity("rdquo", "&#8221;"));
        list.addItem(new HtmlEntity("bdquo", "&#8222;"));
        list.addItem(new HtmlEntity("dagger", "&#8224;"));
        list.addItem(new HtmlEntity("Dagger", "&#8225;"));
        list.addItem(new HtmlEntity("permil", "&#8240;"));
        list.addItem(new HtmlEntity("lsaquo", "&#8249;"));
        list.addItem(new HtmlEntity("rsaquo", "&#8250;"));
        list.addItem(new HtmlEntity("euro", "&#8364;"));
        return list;
    }

    @Override
    public final IGenericEnumerator<HtmlEntity> iterator() {
        // Hands out the backing list's own iterator, so enumeration follows the order in which
        // createEntries added the entities.
        return this.entries.iterator();
    }

    /**
     * Concatenates every entity's value in list order, for example "&#160;&#161;…" for the first
     * entries. An enumerator that is IDisposable is disposed even if appending throws.
     */
    public final String joinValues() {
        StringAccumulator builder = new StringAccumulator();
        Iterator<HtmlEntity> iterator = iterator();
        try {
            while (iterator.hasNext()) {
                builder.append(iterator.next().getValue());
            }
        } finally {
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return builder.toString();
    }

    /**
     * Tries to recognise a named entity reference in source. The character at sourceOffset itself
     * is never examined, because the cursor's first hasNext() moves past it. Matching starts at
     * sourceOffset + 1, so for "&amp;" at offset 0 the first character checked is 'a' at index 1.
     * On true, entryParam[0] holds the matched entity, or null when the reference is numeric.
     * Names are matched case-sensitively, and no trailing ';' is required or checked.
     */
    public final boolean matchEntity(String source, int sourceOffset, HtmlEntity[] entryParam) {
        // The first trie level is built lazily on first use.
        if (this.rootNodes == null) {
            // At index 0 buildChildren never marks a name as ending, because no listed name is
            // empty. Its entity output returns through the temporary array into entryParam[0], and
            // the next step clears that value anyway.
            boolean terminal = false;
            boolean[] tempVar = new boolean[]{terminal};
            HtmlEntity[] tempVar2 = new HtmlEntity[]{entryParam[0]};
            this.rootNodes = TrieNode.buildChildren(this.entries, 0, tempVar, tempVar2);
            terminal = tempVar[0];
            entryParam[0] = tempVar2[0];
        }

        // Cleared before any return, so a false result or a numeric reference always leaves null
        // behind.
        entryParam[0] = null;
        // The cursor starts on sourceOffset, which is expected to be the '&' but is not checked.
        StringCursor cursor = new StringCursor(source, sourceOffset);
        // Returns false when sourceOffset is the last index of source or beyond it, for example a
        // lone "&" at the end of the text.
        if (!cursor.hasNext()) {
            return false;
        }
        // A '#' that does not start any entity name means a numeric reference such as "&#160;". It
        // reports true with a null entity, so callers must null-check entryParam[0] even on
        // success.
        if (!rootNodes.containsKey(cursor.currentChar())) {
            return cursor.currentChar() == '#';
        }

        // Reaching this point means the first character starts at least one name, for example 'n'
        // for "nbsp", "not", "notin", "ni" and others.
        TrieNode node = rootNodes.get_Item(cursor.currentChar());
        // If the source ends right after the first name character, the result is false. Every
        // listed name has at least two characters, so "&a" at the end of the text cannot match
        // anything.
        if (!cursor.hasNext()) {
            return false;
        }

        // The cursor now sits on the second name character, which is exactly the character the
        // depth-0 node's childMap is keyed by.
        return node.matchFrom(cursor, entryParam);
    }

    /**
     * Wraps a string and an index. hasNext both tests for and moves to the next character, while
     * currentChar and next only read the current one, so hasNext is the only call that advances
     * the cursor.
     */
    private static class StringCursor implements IGenericEnumerator {
        private String s;
        /**
         * Index of the current character. It starts at start and is changed only by hasNext and
         * reset.
         */
        private int i;
        private int start;

        public StringCursor(String s, int start) {
            this.s = s;
            this.i = this.start = start;
        }

        @Override
        public final boolean hasNext() {
            // Advances only when another character exists. At the end i stays on the last
            // character. For "&lt" with i at 2, the test 3 < 3 fails and currentChar still reads
            // 't'.
            if (i + 1 < s.length()) {
                i++;
                return true;
            }

            return false;
        }

        @Override
        public final void reset() {
            // Goes back to the construction index, so the next hasNext lands on start + 1 again.
            i = start;
        }

        public final Character currentChar() {
            // Boxed to Character so the result can be used directly as a Dictionary key. In
            // matchEntity it is read only after hasNext has returned true, which keeps i inside
            // the string.
            return s.charAt(i);
        }

        @Override
        public final void dispose() {
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            // Returns the current character without advancing, unlike a usual iterator, so a loop
            // driven by next alone would not move.
            return currentChar();
        }
    }

    /**
     * One trie level. It collects the entities whose names share the prefix ending with its
     * character, and it builds childMap, terminal and entry from them only on the first expand.
     */
    private static class TrieNode {
        private char character;
        /**
         * Index within the name of this node's own character. The 't' node of "not" has depth 2,
         * so its children are split by the character at index 3.
         */
        private int depth;
        /**
         * Entities added by buildChildren while the parent level was built. After that they are
         * read only by expand.
         */
        private IGenericList<HtmlEntity> children;
        /**
         * Null until expand runs, so every reader must call expand or isTerminal first.
         */
        private Dictionary<Character, TrieNode> childMap;
        /**
         * Meaningful only after expand. It is true when a name has exactly depth + 1 characters,
         * meaning it ends on this node.
         */
        private boolean terminal;
        private HtmlEntity entry;
        private boolean expanded;

        public TrieNode(char character, int depth) {
            this.character = character;
            this.depth = depth;
            this.children = new List<HtmlEntity>();
        }

        public final void addChild(HtmlEntity entry) {
            children.addItem(entry);
        }

        /**
         * expand is what computes terminal and entry, so reading the flag without it would wrongly
         * report false. matchFrom reads node.entry only after this call for the same reason.
         */
        public final boolean isTerminal() {
            if (!expanded) expand();
            return terminal;
        }

        /**
         * Walks down the trie one character per level. The longest matching name wins over a name
         * that is a prefix of it: "&notin;" gives "notin", while "&notit;" gives "not".
         */
        public final boolean matchFrom(StringCursor cursor, HtmlEntity[] entry) {
            // Guarantees childMap is built before it is looked up.
            if (!expanded) expand();

            // Reset so that a failed descent reports null. Each recursive call clears it again
            // before trying deeper levels.
            entry[0] = null;
            // The cursor is on the name character at index depth + 1, which is the key level of
            // this node's childMap.
            if (childMap.containsKey(cursor.currentChar())) {
                TrieNode node = childMap.get_Item(cursor.currentChar());
                // hasNext moves the cursor onto the character the child will test. If the deeper
                // match fails, the cursor is not moved back, but this level reads nothing from it
                // afterwards.
                if (cursor.hasNext() && node.matchFrom(cursor, entry)) {
                    return true;
                }
                // The source ended right after the child's character. For "&lt" the 't' at
                // index 2 completes "lt" although hasNext() then fails.
                if (node.isTerminal()) {
                    entry[0] = node.entry;
                    return true;
                }
            }

            // terminal means some name ends exactly at this node.
            if (terminal) {
                entry[0] = this.entry;
                return true;
            }
            return false;
        }

        /**
         * Runs its body once per node. The children list stays in place after expansion.
         */
        private void expand() {
            if (!expanded) {
                boolean[] terminal = new boolean[]{this.terminal};
                HtmlEntity[] entry = new HtmlEntity[]{this.entry};
                // Uses depth + 1 because this node's own character sits at depth, and its children
                // are keyed by the character after it.
                this.childMap = TrieNode.buildChildren(this.children, this.depth + 1, terminal, entry);

                this.terminal = terminal[0];
                this.entry = entry[0];
                this.expanded = true;
            }
        }

        /**
         * Groups data by the character at index i into new nodes of depth i. Through the
         * one-element arrays it reports whether some name has length i or less. If several names
         * qualify, the last one in list order is the entity reported.
         */
        public static Dictionary<Character, TrieNode> buildChildren(
                IGenericList<HtmlEntity> data, int i, boolean[] terminal, HtmlEntity[] entry) {
            Dictionary<Character, TrieNode> childMap = new Dictionary<Character, TrieNode>();
            // Both outputs are reset first, so the values a caller passes in never survive into
            // the result.
            terminal[0] = false;
            entry[0] = null;
            Iterator<HtmlEntity> iterator = data.iterator();
            try {
                while (iterator.hasNext()) {
                    HtmlEntity element = iterator.next();
                    // A name no longer than i ends at this level. The node becomes terminal with
                    // that entity, and the longer names are still sorted into childMap.
                    if (i >= element.getName().length()) {
                        terminal[0] = true;
                        entry[0] = element;
                        continue;
                    }

                    // Safe to index because the length test above guarantees that i is less than
                    // the name's length.
                    char c = element.getName().charAt(i);
                    TrieNode node;
                    // The first entity with a given character creates the node and later ones join
                    // it, so each node's children keep list order.
                    if (!childMap.containsKey(c)) {
                        node = new TrieNode(c, i);
                        childMap.addItem(c, node);
                    } else {
                        node = childMap.get_Item(c);
                    }

                    node.addChild(element);
                }
            } finally {
                // The iterator is disposed when it is IDisposable, even if grouping throws,
                // matching the handling in joinValues.
                if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            return childMap;
        }
    }

    /**
     * The only HtmlEntities object. Its trie is built and expanded during the first matchEntity
     * calls and reused by every caller afterwards.
     */
    public static final HtmlEntities instance = new HtmlEntities();
}
