/*
 * Recognizes named HTML character entities at a given position in text, each name paired with a
 * decimal numeric character reference. A single shared instance holds the list built once by
 * buildEntities, and iteration and concatEntries walk that list in insertion order. matchEntity
 * builds the top level of a character-keyed prefix tree on its first call, then walks the text
 * with an EntityCursor through TrieNode.continueMatch and returns the longest name found. Each
 * TrieNode builds its children only when matching first reaches it, by splitting the entries that
 * share its prefix on their next character.
 */
package com.aspose.fo.style;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.convert.text.StringBuilder;

// Named HTML character entities, with a lazily built prefix tree for matching entity names in text.
class HtmlEntities implements IGenericEnumerable<EntityDeclaration> {
	
	/**
	 * Creates the instance on the first call only. The unlocked null test lets later calls skip
	 * the lock, and the second test inside the lock stops two threads that both saw null from each
	 * building a list. Callers after creation receive the same object, so they share its list and
	 * its trie.
	 */
	public static HtmlEntities getInstance() {
		if (HtmlEntities.instance == null) {
			synchronized (HtmlEntities.lock) {
				if (HtmlEntities.instance == null) {
					HtmlEntities.instance = new HtmlEntities();
				}
			}
		}
		
		return HtmlEntities.instance;
	}
	
	/**
	 * Private, so getInstance is the only way to obtain an object. The trie is left null here and
	 * is built by the first matchEntity call.
	 */
	private HtmlEntities() {
		this.entities = HtmlEntities.buildEntities();
	}
	
	/**
	 * Declarations in the order buildEntities added them; iteration, concatEntries and the trie
	 * all read this one list.
	 */
	private IGenericList<EntityDeclaration> entities;
	
	/**
	 * Top level of the prefix tree, mapping the first character of each name, boxed as Character,
	 * to its TrieNode; null until matchEntity first runs.
	 */
	private Hashtable trie;
	
	/**
	 * Shared object returned by getInstance; null until the first call creates it.
	 */
	static HtmlEntities instance;
	
	/**
	 * Monitor that getInstance holds while creating instance.
	 */
	static final Object lock = new Object(); 
	
	/**
	 * Returns a new list on every call, pairing each entity name with a value in the form &#n;.
	 * Names are case-sensitive, so pairs such as Agrave and agrave are separate entries and follow
	 * separate trie paths. List order sets the order seen by iteration and concatEntries. In the
	 * trie, a repeated name would leave the later declaration as the node's entry, because
	 * partitionByChar overwrites it on each pass.
	 */
	static IGenericList<EntityDeclaration> buildEntities() {
		final IGenericList<EntityDeclaration> list = new List<EntityDeclaration>();
        list.addItem(new EntityDeclaration("nbsp", "&#160;"));
        list.addItem(new EntityDeclaration("iexcl", "&#161;"));
        list.addItem(new EntityDeclaration("cent", "&#162;"));
        list.addItem(new EntityDeclaration("pound", "&#163;"));
        list.addItem(new EntityDeclaration("curren", "&#164;"));
        list.addItem(new EntityDeclaration("yen", "&#165;"));
        list.addItem(new EntityDeclaration("brvbar", "&#166;"));
        list.addItem(new EntityDeclaration("sect", "&#167;"));
        list.addItem(new EntityDeclaration("uml", "&#168;"));
        list.addItem(new EntityDeclaration("copy", "&#169;"));
        list.addItem(new EntityDeclaration("ordf", "&#170;"));
        list.addItem(new EntityDeclaration("laquo", "&#171;"));
        list.addItem(new EntityDeclaration("not", "&#172;"));
        list.addItem(new EntityDeclaration("shy", "&#173;"));
        list.addItem(new EntityDeclaration("reg", "&#174;"));
        list.addItem(new EntityDeclaration("macr", "&#175;"));
        list.addItem(new EntityDeclaration("deg", "&#176;"));
        list.addItem(new EntityDeclaration("plusmn", "&#177;"));
        list.addItem(new EntityDeclaration("sup2", "&#178;"));
        list.addItem(new EntityDeclaration("sup3", "&#179;"));
        list.addItem(new EntityDeclaration("acute", "&#180;"));
        list.addItem(new EntityDeclaration("micro", "&#181;"));
        list.addItem(new EntityDeclaration("para", "&#182;"));
        list.addItem(new EntityDeclaration("middot", "&#183;"));
        list.addItem(new EntityDeclaration("cedil", "&#184;"));
        list.addItem(new EntityDeclaration("sup1", "&#185;"));
        list.addItem(new EntityDeclaration("ordm", "&#186;"));
        list.addItem(new EntityDeclaration("raquo", "&#187;"));
        list.addItem(new EntityDeclaration("frac14", "&#188;"));
        list.addItem(new EntityDeclaration("frac12", "&#189;"));
        list.addItem(new EntityDeclaration("frac34", "&#190;"));
        list.addItem(new EntityDeclaration("iquest", "&#191;"));
        list.addItem(new EntityDeclaration("Agrave", "&#192;"));
        list.addItem(new EntityDeclaration("Aacute", "&#193;"));
        list.addItem(new EntityDeclaration("Acirc", "&#194;"));
        list.addItem(new EntityDeclaration("Atilde", "&#195;"));
        list.addItem(new EntityDeclaration("Auml", "&#196;"));
        list.addItem(new EntityDeclaration("Aring", "&#197;"));
        list.addItem(new EntityDeclaration("AElig", "&#198;"));
        list.addItem(new EntityDeclaration("Ccedil", "&#199;"));
        list.addItem(new EntityDeclaration("Egrave", "&#200;"));
        list.addItem(new EntityDeclaration("Eacute", "&#201;"));
        list.addItem(new EntityDeclaration("Ecirc", "&#202;"));
        list.addItem(new EntityDeclaration("Euml", "&#203;"));
        list.addItem(new EntityDeclaration("Igrave", "&#204;"));
        list.addItem(new EntityDeclaration("Iacute", "&#205;"));
        list.addItem(new EntityDeclaration("Icirc", "&#206;"));
        list.addItem(new EntityDeclaration("Iuml", "&#207;"));
        list.addItem(new EntityDeclaration("ETH", "&#208;"));
        list.addItem(new EntityDeclaration("Ntilde", "&#209;"));
        list.addItem(new EntityDeclaration("Ograve", "&#210;"));
        list.addItem(new EntityDeclaration("Oacute", "&#211;"));
        list.addItem(new EntityDeclaration("Ocirc", "&#212;"));
        list.addItem(new EntityDeclaration("Otilde", "&#213;"));
        list.addItem(new EntityDeclaration("Ouml", "&#214;"));
        list.addItem(new EntityDeclaration("times", "&#215;"));
        list.addItem(new EntityDeclaration("Oslash", "&#216;"));
        list.addItem(new EntityDeclaration("Ugrave", "&#217;"));
        list.addItem(new EntityDeclaration("Uacute", "&#218;"));
        list.addItem(new EntityDeclaration("Ucirc", "&#219;"));
        list.addItem(new EntityDeclaration("Uuml", "&#220;"));
        list.addItem(new EntityDeclaration("Yacute", "&#221;"));
        list.addItem(new EntityDeclaration("THORN", "&#222;"));
        list.addItem(new EntityDeclaration("szlig", "&#223;"));
        list.addItem(new EntityDeclaration("agrave", "&#224;"));
        list.addItem(new EntityDeclaration("aacute", "&#225;"));
        list.addItem(new EntityDeclaration("acirc", "&#226;"));
        list.addItem(new EntityDeclaration("atilde", "&#227;"));
        list.addItem(new EntityDeclaration("auml", "&#228;"));
        list.addItem(new EntityDeclaration("aring", "&#229;"));
        list.addItem(new EntityDeclaration("aelig", "&#230;"));
        list.addItem(new EntityDeclaration("ccedil", "&#231;"));
        list.addItem(new EntityDeclaration("egrave", "&#232;"));
        list.addItem(new EntityDeclaration("eacute", "&#233;"));
        list.addItem(new EntityDeclaration("ecirc", "&#234;"));
        list.addItem(new EntityDeclaration("euml", "&#235;"));
        list.addItem(new EntityDeclaration("igrave", "&#236;"));
        list.addItem(new EntityDeclaration("iacute", "&#237;"));
        list.addItem(new EntityDeclaration("icirc", "&#238;"));
        list.addItem(new EntityDeclaration("iuml", "&#239;"));
        list.addItem(new EntityDeclaration("eth", "&#240;"));
        list.addItem(new EntityDeclaration("ntilde", "&#241;"));
        list.addItem(new EntityDeclaration("ograve", "&#242;"));
        list.addItem(new EntityDeclaration("oacute", "&#243;"));
        list.addItem(new EntityDeclaration("ocirc", "&#244;"));
        list.addItem(new EntityDeclaration("otilde", "&#245;"));
        list.addItem(new EntityDeclaration("ouml", "&#246;"));
        list.addItem(new EntityDeclaration("divide", "&#247;"));
        list.addItem(new EntityDeclaration("oslash", "&#248;"));
        list.addItem(new EntityDeclaration("ugrave", "&#249;"));
        list.addItem(new EntityDeclaration("uacute", "&#250;"));
        list.addItem(new EntityDeclaration("ucirc", "&#251;"));
        list.addItem(new EntityDeclaration("uuml", "&#252;"));
        list.addItem(new EntityDeclaration("yacute", "&#253;"));
        list.addItem(new EntityDeclaration("thorn", "&#254;"));
        list.addItem(new EntityDeclaration("yuml", "&#255;"));
        list.addItem(new EntityDeclaration("fnof", "&#402;"));
        list.addItem(new EntityDeclaration("Alpha", "&#913;"));
        list.addItem(new EntityDeclaration("Beta", "&#914;"));
        list.addItem(new EntityDeclaration("Gamma", "&#915;"));
        list.addItem(new EntityDeclaration("Delta", "&#916;"));
        list.addItem(new EntityDeclaration("Epsilon", "&#917;"));
        list.addItem(new EntityDeclaration("Zeta", "&#918;"));
        list.addItem(new EntityDeclaration("Eta", "&#919;"));
        list.addItem(new EntityDeclaration("Theta", "&#920;"));
        list.addItem(new EntityDeclaration("Iota", "&#921;"));
        list.addItem(new EntityDeclaration("Kappa", "&#922;"));
        list.addItem(new EntityDeclaration("Lambda", "&#923;"));
        list.addItem(new EntityDeclaration("Mu", "&#924;"));
        list.addItem(new EntityDeclaration("Nu", "&#925;"));
        list.addItem(new EntityDeclaration("Xi", "&#926;"));
        list.addItem(new EntityDeclaration("Omicron", "&#927;"));
        list.addItem(new EntityDeclaration("Pi", "&#928;"));
        list.addItem(new EntityDeclaration("Rho", "&#929;"));
        list.addItem(new EntityDeclaration("Sigma", "&#931;"));
        list.addItem(new EntityDeclaration("Tau", "&#932;"));
        list.addItem(new EntityDeclaration("Upsilon", "&#933;"));
        list.addItem(new EntityDeclaration("Phi", "&#934;"));
        list.addItem(new EntityDeclaration("Chi", "&#935;"));
        list.addItem(new EntityDeclaration("Psi", "&#936;"));
        list.addItem(new EntityDeclaration("Omega", "&#937;"));
        list.addItem(new EntityDeclaration("alpha", "&#945;"));
        list.addItem(new EntityDeclaration("beta", "&#946;"));
        list.addItem(new EntityDeclaration("gamma", "&#947;"));
        list.addItem(new EntityDeclaration("delta", "&#948;"));
        list.addItem(new EntityDeclaration("epsilon", "&#949;"));
        list.addItem(new EntityDeclaration("zeta", "&#950;"));
        list.addItem(new EntityDeclaration("eta", "&#951;"));
        list.addItem(new EntityDeclaration("theta", "&#952;"));
        list.addItem(new EntityDeclaration("iota", "&#953;"));
        list.addItem(new EntityDeclaration("kappa", "&#954;"));
        list.addItem(new EntityDeclaration("lambda", "&#955;"));
        list.addItem(new EntityDeclaration("mu", "&#956;"));
        list.addItem(new EntityDeclaration("nu", "&#957;"));
        list.addItem(new EntityDeclaration("xi", "&#958;"));
        list.addItem(new EntityDeclaration("omicron", "&#959;"));
        list.addItem(new EntityDeclaration("pi", "&#960;"));
        list.addItem(new EntityDeclaration("rho", "&#961;"));
        list.addItem(new EntityDeclaration("sigmaf", "&#962;"));
        list.addItem(new EntityDeclaration("sigma", "&#963;"));
        list.addItem(new EntityDeclaration("tau", "&#964;"));
        list.addItem(new EntityDeclaration("upsilon", "&#965;"));
        list.addItem(new EntityDeclaration("phi", "&#966;"));
        list.addItem(new EntityDeclaration("chi", "&#967;"));
        list.addItem(new EntityDeclaration("psi", "&#968;"));
        list.addItem(new EntityDeclaration("omega", "&#969;"));
        list.addItem(new EntityDeclaration("thetasym", "&#977;"));
        list.addItem(new EntityDeclaration("upsih", "&#978;"));
        list.addItem(new EntityDeclaration("piv", "&#982;"));
        list.addItem(new EntityDeclaration("bull", "&#8226;"));
        list.addItem(new EntityDeclaration("hellip", "&#8230;"));
        list.addItem(new EntityDeclaration("prime", "&#8242;"));
        list.addItem(new EntityDeclaration("Prime", "&#8243;"));
        list.addItem(new EntityDeclaration("oline", "&#8254;"));
        list.addItem(new EntityDeclaration("frasl", "&#8260;"));
        list.addItem(new EntityDeclaration("weierp", "&#8472;"));
        list.addItem(new EntityDeclaration("image", "&#8465;"));
        list.addItem(new EntityDeclaration("real", "&#8476;"));
        list.addItem(new EntityDeclaration("trade", "&#8482;"));
        list.addItem(new EntityDeclaration("alefsym", "&#8501;"));
        list.addItem(new EntityDeclaration("larr", "&#8592;"));
        list.addItem(new EntityDeclaration("uarr", "&#8593;"));
        list.addItem(new EntityDeclaration("rarr", "&#8594;"));
        list.addItem(new EntityDeclaration("darr", "&#8595;"));
        list.addItem(new EntityDeclaration("harr", "&#8596;"));
        list.addItem(new EntityDeclaration("crarr", "&#8629;"));
        list.addItem(new EntityDeclaration("lArr", "&#8656;"));
        list.addItem(new EntityDeclaration("uArr", "&#8657;"));
        list.addItem(new EntityDeclaration("rArr", "&#8658;"));
        list.addItem(new EntityDeclaration("dArr", "&#8659;"));
        list.addItem(new EntityDeclaration("hArr", "&#8660;"));
        list.addItem(new EntityDeclaration("forall", "&#8704;"));
        list.addItem(new EntityDeclaration("part", "&#8706;"));
        list.addItem(new EntityDeclaration("exist", "&#8707;"));
        list.addItem(new EntityDeclaration("empty", "&#8709;"));
        list.addItem(new EntityDeclaration("nabla", "&#8711;"));
        list.addItem(new EntityDeclaration("isin", "&#8712;"));
        list.addItem(new EntityDeclaration("notin", "&#8713;"));
        list.addItem(new EntityDeclaration("ni", "&#8715;"));
        list.addItem(new EntityDeclaration("prod", "&#8719;"));
        list.addItem(new EntityDeclaration("sum", "&#8721;"));
        list.addItem(new EntityDeclaration("minus", "&#8722;"));
        list.addItem(new EntityDeclaration("lowast", "&#8727;"));
        list.addItem(new EntityDeclaration("radic", "&#8730;"));
        list.addItem(new EntityDeclaration("prop", "&#8733;"));
        list.addItem(new EntityDeclaration("infin", "&#8734;"));
        list.addItem(new EntityDeclaration("ang", "&#8736;"));
        list.addItem(new EntityDeclaration("and", "&#8743;"));
        list.addItem(new EntityDeclaration("or", "&#8744;"));
        list.addItem(new EntityDeclaration("cap", "&#8745;"));
        list.addItem(new EntityDeclaration("cup", "&#8746;"));
        list.addItem(new EntityDeclaration("int", "&#8747;"));
        list.addItem(new EntityDeclaration("there4", "&#8756;"));
        list.addItem(new EntityDeclaration("sim", "&#8764;"));
        list.addItem(new EntityDeclaration("cong", "&#8773;"));
        list.addItem(new EntityDeclaration("asymp", "&#8776;"));
        list.addItem(new EntityDeclaration("ne", "&#8800;"));
        list.addItem(new EntityDeclaration("equiv", "&#8801;"));
        list.addItem(new EntityDeclaration("le", "&#8804;"));
        list.addItem(new EntityDeclaration("ge", "&#8805;"));
        list.addItem(new EntityDeclaration("sub", "&#8834;"));
        list.addItem(new EntityDeclaration("sup", "&#8835;"));
        list.addItem(new EntityDeclaration("nsub", "&#8836;"));
        list.addItem(new EntityDeclaration("sube", "&#8838;"));
        list.addItem(new EntityDeclaration("supe", "&#8839;"));
        list.addItem(new EntityDeclaration("oplus", "&#8853;"));
        list.addItem(new EntityDeclaration("otimes", "&#8855;"));
        list.addItem(new EntityDeclaration("perp", "&#8869;"));
        list.addItem(new EntityDeclaration("sdot", "&#8901;"));
        list.addItem(new EntityDeclaration("lceil", "&#8968;"));
        list.addItem(new EntityDeclaration("rceil", "&#8969;"));
        list.addItem(new EntityDeclaration("lfloor", "&#8970;"));
        list.addItem(new EntityDeclaration("rfloor", "&#8971;"));
        list.addItem(new EntityDeclaration("lang", "&#9001;"));
        list.addItem(new EntityDeclaration("rang", "&#9002;"));
        list.addItem(new EntityDeclaration("loz", "&#9674;"));
        list.addItem(new EntityDeclaration("spades", "&#9824;"));
        list.addItem(new EntityDeclaration("clubs", "&#9827;"));
        list.addItem(new EntityDeclaration("hearts", "&#9829;"));
        list.addItem(new EntityDeclaration("diams", "&#9830;"));
        // These four are appended after the larger groups, so they come late in iteration order;
        // the trie result does not depend on where a name sits in the list.
        list.addItem(new EntityDeclaration("quot", "&#34;"));
        list.addItem(new EntityDeclaration("amp", "&#38;"));
        list.addItem(new EntityDeclaration("lt", "&#60;"));
        list.addItem(new EntityDeclaration("gt", "&#62;"));

        // Latin Extended-A
        list.addItem(new EntityDeclaration("OElig", "&#338;"));
        list.addItem(new EntityDeclaration("oelig", "&#339;"));
        list.addItem(new EntityDeclaration("Scaron", "&#352;"));
        list.addItem(new EntityDeclaration("scaron", "&#353;"));
        list.addItem(new EntityDeclaration("Yuml", "&#376;"));

        // Spacing Modifier Letters
        list.addItem(new EntityDeclaration("circ", "&#710;"));
        list.addItem(new EntityDeclaration("tilde", "&#732;"));

        // General Punctuation
        list.addItem(new EntityDeclaration("ensp", "&#8194;"));
        list.addItem(new EntityDeclaration("emsp", "&#8195;"));
        list.addItem(new EntityDeclaration("thinsp", "&#8201;"));
        list.addItem(new EntityDeclaration("zwnj", "&#8204;"));
        list.addItem(new EntityDeclaration("zwj", "&#8205;"));
        list.addItem(new EntityDeclaration("lrm", "&#8206;"));
        list.addItem(new EntityDeclaration("rlm", "&#8207;"));
        list.addItem(new EntityDeclaration("ndash", "&#8211;"));
        list.addItem(new EntityDeclaration("mdash", "&#8212;"));
        list.addItem(new EntityDeclaration("lsquo", "&#8216;"));
        list.addItem(new EntityDeclaration("rsquo", "&#8217;"));
        list.addItem(new EntityDeclaration("sbquo", "&#8218;"));
        list.addItem(new EntityDeclaration("ldquo", "&#8220;"));
        list.addItem(new EntityDeclaration("rdquo", "&#8221;"));
        list.addItem(new EntityDeclaration("bdquo", "&#8222;"));
        list.addItem(new EntityDeclaration("dagger", "&#8224;"));
        list.addItem(new EntityDeclaration("Dagger", "&#8225;"));
        list.addItem(new EntityDeclaration("permil", "&#8240;"));
        list.addItem(new EntityDeclaration("lsaquo", "&#8249;"));
        list.addItem(new EntityDeclaration("rsaquo", "&#8250;"));
        list.addItem(new EntityDeclaration("euro", "&#8364;"));
        return list;
	}

	/**
	 * Enumerates the shared list directly, so the for-each loop in concatEntries and any outside
	 * caller see entries in insertion order.
	 */
	@Override
	public IGenericEnumerator<EntityDeclaration> iterator() {
		return this.entities.iterator();
	}
	
	/**
	 * Returns the same enumerator as iterator, typed as the non-generic interface.
	 */
	public IEnumerator getEnumerator() {
		return this.iterator();
	}
	
	/**
	 * Appends each declaration's toEntityDeclaration text in list order with no separator; an
	 * empty list would give an empty string.
	 */
	public String concatEntries() {
		final StringBuilder buffer = new StringBuilder();
		for (EntityDeclaration decl : this) {
			buffer.append(decl.toEntityDeclaration());
		}
		
		return buffer.toString();
	}
	
	/**
	 * Tries to recognize a name that starts just after position idx, since the cursor steps past
	 * idx before reading, so idx is expected to point at the character before the name, such as
	 * '&'. The boolean says whether something was recognized and result[0] carries the
	 * declaration, so result needs at least one element. True with result[0] null means a '#'
	 * followed, which the caller must parse as a numeric reference itself. The count of matched
	 * characters is not returned, so a caller takes it from the name in result[0].
	 */
	public boolean matchEntity(String text, int idx, EntityDeclaration[] result) {
		// Built on the first call only. Partitioning at index 0 groups every name by its first
		// character. found and result receive the root's terminal flag and entry, which stay false
		// and null because no name in the list is empty, and result[0] is cleared again just
		// below.
		if (this.trie == null) {
			boolean[] found = new boolean[1];
			this.trie = TrieNode.partitionByChar(this.entities, 0, found, result);
		}
		
		result[0] = null;
		// The cursor starts at idx, and the hasNext below moves it to idx + 1 before any character
		// is read.
		final EntityCursor cur = new EntityCursor(text, idx);
		// Nothing follows idx, for example when idx is the last character, so there is no name to
		// match.
		if (!cur.hasNext()) {
			return false;
		}
		
		// The first character after idx is not the first letter of any name.
		if (!this.trie.containsKey(cur.currentChar())) {
			// No name starts with '#', so that case always lands here and returns true while
			// result[0] is still null.
			if (cur.currentChar() == '#') {
				// &#ddd; or &#xhhh; syntax
				return true;
			} else {
				return false;
			}
		}
		
		// Keys were boxed from char in partitionByChar, and the boxed currentChar finds them by
		// value.
		TrieNode match = (TrieNode)this.trie.get_Item(cur.currentChar());
		// The text ends right after the first name character; this returns false without checking
		// whether that character alone is a name.
		if (!cur.hasNext()) {
			return false;
		}
		// Example: for "&amp;" with idx 0, the cursor visits 'a', 'm', 'p' and returns the "amp"
		// declaration. The ';' is neither required nor consumed.
		return match.continueMatch(cur, result);
	}
	
	// private static class members
	
	private static class EntityCursor implements IGenericEnumerator {
		
		/**
		 * Keeps the whole text and the start index. position begins at start, moves forward only
		 * through hasNext, and reset returns it to start.
		 */
		public EntityCursor(String text, int start) {
			this.text = text;
			this.start = start;
			this.position = start;
		}
		
		private String text;
		
		/**
		 * Index of the character that currentChar and next return.
		 */
		private int position;
		
		private int start;
		
		/**
		 * Unlike a usual iterator, this both tests and advances. It moves to the next index and
		 * returns true only if that index lies inside the text, otherwise it leaves position
		 * unchanged. With text "&lt" and start 0, successive calls land on 'l', then 't', then
		 * return false.
		 */
		@Override
		public boolean hasNext() {
			if (this.position + 1 < this.text.length()) {
				this.position++;
				return true;
			} else {
				return false;
			}
		}
		
		@Override
		public void reset() {
			this.position = this.start;
		}
		
		/**
		 * Reads the character at position without moving. Callers call hasNext first to step off
		 * the start character. The value is boxed so it can be used directly as a Hashtable key.
		 */
		public Character currentChar() {
			return this.text.charAt(this.position);
		}
		
		@Override
		public void dispose() { }
		
		/**
		 * Removal is not supported; the cursor only reads the text.
		 */
		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
		
		/**
		 * Returns the current character without advancing, since only hasNext advances.
		 */
		@Override
		public Object next() {
			return this.currentChar();
		}
		
	}
	
	private static class TrieNode {
		
		/**
		 * key is the character found at index depth in every name in entries, and entries collects
		 * each declaration whose name has this node's prefix. Children stay unbuilt until
		 * ensureExpanded.
		 */
		public TrieNode(char key, int depth) {
			this.key = key;
			this.depth = depth;
			this.entries = new List<EntityDeclaration>();
		}
		
		private char key;
		
		/**
		 * Index of key within each name in entries; children are partitioned at depth + 1.
		 */
		private int depth;
		
		public char getKey() {
			return this.key;
		}
		
		/**
		 * Declarations that pass through this node, filled by partitionByChar before the node is
		 * expanded.
		 */
		private IGenericList<EntityDeclaration> entries;
		
		/**
		 * Entries added after expansion would not reach any child, because children are built from
		 * entries once and never rebuilt.
		 */
		public void addEntry(EntityDeclaration decl) {
			this.entries.addItem(decl);
		}
		
		/**
		 * Maps the next character, as Character, to the child TrieNode; null until ensureExpanded
		 * runs.
		 */
		private Hashtable children;
		
		/**
		 * True when some name in entries ends exactly at this node. It is only computed at
		 * expansion, so read it through isTerminal unless the node is known to be expanded.
		 */
		private boolean terminal;
		
		/**
		 * Expands first because terminal is not known until partitionByChar has scanned this
		 * node's entries.
		 */
		public boolean isTerminal() {
			if (!this.expanded) {
				this.ensureExpanded();
			}
			return this.terminal;
		}
		
		/**
		 * Declaration whose name ends at this node when terminal is true; otherwise null.
		 */
		private EntityDeclaration entry;
		
		/**
		 * Set once by ensureExpanded; guards against building children twice.
		 */
		private boolean expanded;

		/**
		 * Expects the cursor on the character after this node's key. The longest matching name
		 * wins over any name that is a prefix of it. For example, text "notin" yields "notin",
		 * while "notx" yields "not". On false, result[0] is null.
		 */
		public boolean continueMatch(EntityCursor cur, EntityDeclaration[] result) {
			// Expansion must come before the children lookup, which would otherwise meet a null
			// table.
			if (!this.expanded) {
				this.ensureExpanded();
			}
			
			// Guarantees that result[0] is null on every path that returns false.
			result[0] = null;
			// Some name continues with this character, so a longer match is tried first.
			if (this.children.containsKey(cur.currentChar())) {
				TrieNode child = (TrieNode)this.children.get_Item(cur.currentChar());
				// hasNext moves the cursor onto the character after the child's key, as the
				// child's continueMatch expects. The cursor is not moved back if the child fails,
				// which is harmless because the caller discards the cursor.
				if (cur.hasNext() && child.continueMatch(cur, result)) {
					return true;
				}
				// The text ran out right after the child's key; accept it if a name ends there.
				if (child.isTerminal()) {
					result[0] = child.entry;
					return true;
				}
			}
			
			// No longer name matched, so fall back to a name ending at this node.
			if (this.terminal) {
				// For "notx" this runs at the node for the 't' of "not": 'x' has no child there,
				// and "not" ends at that node.
				result[0] = this.entry;
				return true;
			}
			
			// No name ends at this node or at any deeper node along the text.
			result[0] = null;
			return false;
		}
		
		// Builds the child nodes on first use.
		private void ensureExpanded() {
			// terminal and entry are copied into the arrays, but partitionByChar resets both
			// before scanning. After expansion they therefore reflect only a name exactly as long
			// as this node's prefix, depth + 1 characters. For the 't' node of "not", depth is 2,
			// and "not" has length 3, so the node becomes terminal.
			if (!this.expanded) {
				boolean[] term = new boolean[1];
				EntityDeclaration[] decl = new EntityDeclaration[1];
				term[0] = this.terminal;
				decl[0] = this.entry;
				this.children = TrieNode.partitionByChar(this.entries, this.depth + 1, term, decl);
				this.terminal = term[0];
				this.entry = decl[0];
				// Set last so that isTerminal and later continueMatch calls skip the work.
				this.expanded = true;
			}
		}
		
		/**
		 * Groups content by the character at index into new child nodes created with depth index.
		 * It reports through outTerminal and outEntry whether some name has no character at index,
		 * and both arrays need at least one element. For "not" and "notin" at index 3, "not" sets
		 * the terminal outputs and "notin" goes into a child keyed 'i'. An empty content list
		 * gives an empty table with false and null.
		 */
		public static Hashtable partitionByChar(IGenericList<EntityDeclaration> content, int index, boolean[] outTerminal, EntityDeclaration[] outEntry) {
			Hashtable children = new Hashtable();
			outTerminal[0] = false;
			outEntry[0] = null;
			for (EntityDeclaration decl : content) {
				// The name has no character at index, so the current prefix is itself a complete
				// name. The node is marked terminal and the remaining names are still partitioned.
				if (index >= decl.getName().length()) {
					outTerminal[0] = true;
					outEntry[0] = decl;
					continue;
				}
				
				// Names that share this character go to one child, which keeps them all for its
				// own later expansion.
				char key = decl.getName().charAt(index);
				TrieNode next;
				if (!children.containsKey(key)) {
					next = new TrieNode(key, index);
					children.addItem(key, next);
				} else {
					next = (TrieNode)children.get_Item(key);
				}
				
				next.addEntry(decl);
			}
			
			return children;
		}
		
	}
	
}
