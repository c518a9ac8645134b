package com.aspose.render.fontlookup.state;

import com.aspose.p6a2feef8.fontlookup.FontLookup;
import com.aspose.p6a2feef8.fontlookup.LookupKey;
import com.aspose.slides.Collections.Generic.List;

/**
 * The font substitutions of a font source: each one registers the face found for a target key
 * under further keys as well, so requests for those keys get that face. Substitutions are applied
 * in list order. No caller adds substitutions, so apply changes nothing.
 */
public class FilterState
{
	private final List<LookupKey[]> sources = new List<LookupKey[]>();
	private final List<LookupKey> targets = new List<LookupKey>();

	/**
	 * Registers each substitution's face name under its source keys. A substitution whose target
	 * key has no face in the lookup is skipped.
	 */
	public void apply(FontLookup lookup)
	{
		for (int i = 0; i < targets.size(); i++)
		{
			String name = lookup.getFamilyName(targets.get_Item(i));
			if (name == null)
				continue;
			for (LookupKey key : sources.get_Item(i))
				lookup.addName(name, key);
		}
	}
}
