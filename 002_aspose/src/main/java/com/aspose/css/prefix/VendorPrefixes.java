/*
 * Recognizes a vendor prefix at the start of a name and splits it off. getPrefixRules builds, once
 * and lazily, an ordered list of PrefixRule objects, each tying a VendorPrefixKeyword to one or
 * more anchored regular expressions. matchPrefix walks that list in order and reports the first
 * rule that matches. Results come back through one-element arrays supplied by the caller, so both
 * kind and restText need at least one slot.
 */
package com.aspose.css.prefix;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;

class VendorPrefixes 
{
	/**
	 * Volatile, so a thread that sees a non-null value also sees the fully built list; it is
	 * assigned only after every rule has been added.
	 */
	private static volatile IGenericList<PrefixRule> prefixRules;
	private static Object lock = new Object();

	public static IGenericList<PrefixRule> getPrefixRules()
	{
		if (prefixRules == null)
		{
			// Double-checked: the second null test inside the lock stops two threads that both saw
			// null from each building a list.
			synchronized (lock)
			{
				if (prefixRules == null)
				{
					// The list is built in a local and published in one assignment below, so
					// readers never see it half filled. List order is match order: when two rules
					// could match the same text, the one added earlier wins.
					IGenericList<PrefixRule> rules = new List<PrefixRule>();
					// vendor prefixes
					rules.addItem(new PrefixRule(VendorPrefixKeyword.MS, "-ms-", "mso-"));
					rules.addItem(new PrefixRule(VendorPrefixKeyword.MOZ, "-moz-"));
					rules.addItem(new PrefixRule(VendorPrefixKeyword.O, "-o-", "-xv-"));
					rules.addItem(new PrefixRule(VendorPrefixKeyword.ATSC, "-atsc-"));
					rules.addItem(new PrefixRule(VendorPrefixKeyword.WAP, "-wap-"));
					rules.addItem(new PrefixRule(VendorPrefixKeyword.KHTML, "-khtml-"));
					rules.addItem(new PrefixRule(VendorPrefixKeyword.WEBKIT, "-webkit-"));
					rules.addItem(new PrefixRule(VendorPrefixKeyword.PRINCE, "prince-"));
					rules.addItem(new PrefixRule(VendorPrefixKeyword.AH, "-ah-"));
					rules.addItem(new PrefixRule(VendorPrefixKeyword.HP, "-hp-"));
					rules.addItem(new PrefixRule(VendorPrefixKeyword.RO, "-ro-"));
					rules.addItem(new PrefixRule(VendorPrefixKeyword.RIM, "-rim-"));
					rules.addItem(new PrefixRule(VendorPrefixKeyword.TC, "-tc-"));
					prefixRules = rules;
				}
			}
		}
		return prefixRules;
	}

	/**
	 * Finds the vendor prefix at the start of text; kind[0] gets its keyword (NONE if none)
	 * and restText[0] the text after it.
	 */
	public static boolean matchPrefix(String text, VendorPrefixKeyword[] kind, String[] restText)
	{
		// Tries rules in list order. For "-webkit-transform", the earlier rules fail, and WEBKIT's
		// "-webkit-" matches. restText[0] then becomes "transform" and kind[0] becomes WEBKIT. For
		// "color", no rule fits and the fallback below runs.
		for (PrefixRule p : getPrefixRules())
		{
			if (p.matches(text, restText))
			{
				kind[0] = p.getKind();
				return true;
			}
		}
		// Each failing rule left restText[0] as null, so this restores the whole text as the
		// remainder.
		restText[0] = text;
		kind[0] = VendorPrefixKeyword.NONE;
		return false;
	}

	public static class PrefixRule
	{
		/**
		 * Replaced by the constructor argument; this default instance only exists until then.
		 */
		private VendorPrefixKeyword kind = new VendorPrefixKeyword();
		private Regex[] patterns;

		public PrefixRule(VendorPrefixKeyword kind, String... prefixTexts)
		{
			this.kind = kind;
			// One compiled pattern per prefix text, kept in the order the texts were given.
			this.patterns = new Regex[ArrayBase.wrap(prefixTexts).getLength()];
			for (int i = 0; i < ArrayBase.wrap(prefixTexts).getLength(); i++)
			{
				String prefixText = prefixTexts[i];
				// \G ties each match to the position where the search begins, so only a prefix at
				// the start of the text can match.
				this.patterns[i] = new Regex(StringHelper.concat("\\G", prefixText), 66);
			}
		}

		public VendorPrefixKeyword getKind()
		{
			return kind;
		}

		/**
		 * On a match restText[0] gets text without the matched prefix, else null.
		 */
		public boolean matches(String text, String[] restText)
		{
			// Patterns are tried in the order given. For the MS rule on "mso-font", "-ms-" fails
			// and "mso-" matches with length 4, so restText[0] becomes "font".
			for (Regex pattern : patterns)
			{
				Match match = pattern.match(text);
				if (match.isSuccess())
				{
					// The match starts at the first character, so its length equals the prefix
					// length, and cutting there leaves only the remainder.
					restText[0] = StringHelper.substring(text, match.getLength());
					return true;
				}
			}
			// Null marks a miss for direct callers; matchPrefix overwrites it with the full text.
			restText[0] = null;
			return false;
		}
	}
}
