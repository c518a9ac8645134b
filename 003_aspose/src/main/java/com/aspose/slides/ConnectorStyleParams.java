/*
 * Builds connector settings from the typed parameters of an algorithm element, starting from
 * defaults and overwriting a field for each recognised parameter type. Unrecognised types are
 * ignored, and a repeated type keeps its last value. Site lists, curve type, dimension, anchor
 * side and the two flip flags are turned from their text forms into the numeric codes that
 * ConnectorRouter2 switches on.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.Algorithm;
import com.aspose.slides.internal.odf.TypeValueElement2;
import com.aspose.slides.internal.openxml.NameIndex;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Convert;

class ConnectorStyleParams extends FormulaBase
{
	private String name;
	private String label;

	public final String getName()
	{
		return name;
	}

	public final String getLabel()
	{
		return label;
	}

	// Dimension mapping: "1D"->0, "2D"->1, "custom"->2. Default: 1
	private int dimension = 1;

	public final int getDimension()
	{
		return dimension;
	}

	// Parsed start connection sites.
	// Default [bCtr, midL, midR, tCtr] = [1, 5, 6, 7]
	private int[] startSites;

	public final int[] getStartSites()
	{
		return startSites;
	}

	// Parsed end connection sites
	// Default [bCtr, midL, midR, tCtr] = [1, 5, 6, 7]
	private int[] endSites;

	public final int[] getEndSites()
	{
		return endSites;
	}

	// Curve type mapping: "bend"->1, "curve"->2, "longCurve"->3
	// Default: 0 (straight)
	private int curveType;

	public final int getCurveType()
	{
		return curveType;
	}

	// Anchor side mapping: "beg"->1, "end"->2, anything else->0. Default: 0
	private int anchorSide;

	public final int getAnchorSide()
	{
		return anchorSide;
	}

	// true when the value is "arr", false otherwise. Default: false
	private boolean arrayForm = false;

	public final boolean isArrayForm()
	{
		return arrayForm;
	}

	// true when the value is "arr", false otherwise. Default: true
	private boolean enabled = true;

	public final boolean isEnabled()
	{
		return enabled;
	}

	private boolean hidden;

	private String altText;

	private String linkedId;

	/**
	 * A site name's position in this list is its numeric code, so the order must stay in step with
	 * getSitePoint's cases and with the radial check for 10.
	 */
	private static final NameIndex PRESET_POSITIONS = new NameIndex(new String[] {
		"auto", "bCtr", "bL", "bR", "ctr", "midL", "midR", "tCtr", "tL", "tR", "radial"
	});

	public ConnectorStyleParams(Algorithm algorithm)
	{
		// Default values
		this.startSites = new int[] { 1, 5, 6, 7 };
		this.endSites = new int[] { 1, 5, 6, 7 };
		this.curveType = 0;

		// Only the parameter's type code picks the field; the value text is parsed by the matching
		// helper.
		for (TypeValueElement2 tval : algorithm.getParams())
		{
			if (tval.getType() == 44)
			{
				this.name = tval.getVal();
			}
			else if (tval.getType() == 14)
			{
				this.label = tval.getVal();
			}
			else if (tval.getType() == 3)
			{
				this.startSites = ValueHelper.toIntArray(parseSitesList(tval.getVal()));
			}
			else if (tval.getType() == 15)
			{
				this.endSites = ValueHelper.toIntArray(parseSitesList(tval.getVal()));
			}
			else if (tval.getType() == 10)
			{
				this.curveType = parseCurveType(tval.getVal());
			}
			else if (tval.getType() == 4)
			{
				this.arrayForm = parseArrayFlag(tval.getVal());
			}
			else if (tval.getType() == 16)
			{
				this.enabled = parseArrayFlag(tval.getVal());
			}
			else if (tval.getType() == 13)
			{
				this.dimension = parseDimension(tval.getVal());
			}
			else if (tval.getType() == 0)
			{
				// Convert.parseBoolean decides how the text maps to true or false.
				this.hidden = Convert.parseBoolean(tval.getVal());
			}
			else if (tval.getType() == 21)
			{
				this.altText = tval.getVal();
			}
			else if (tval.getType() == 54)
			{
				this.linkedId = tval.getVal();
			}
			else if (tval.getType() == 5)
			{
				this.anchorSide = parseAnchorSide(tval.getVal());
			}
		}
	}

	private boolean parseArrayFlag(String val)
	{
		// Any value other than exactly "arr", including null, gives false; this is why the enabled
		// flag becomes false as soon as its parameter is present with another value.
		return "arr".equals(val);
	}

	private int parseDimension(String val)
	{
		if ("1D".equals(val)) { return 0; }
		if ("2D".equals(val)) { return 1; }
		if ("custom".equals(val)) { return 2; }
		// Unknown or null text falls back to 1, the same as the field's default.
		return 1;  // default to 2D
	}

	private int parseAnchorSide(String val)
	{
		if ("beg".equals(val)) { return 1; }
		if ("end".equals(val)) { return 2; }
		return 0;  // auto
	}

	private List<Integer> parseSitesList(String val)
	{
		List list = new List();
		// Commas and spaces both act as separators. Empty tokens and unknown names are dropped
		// because they are not in the name list, so "tL, bR" gives [8, 3].
		String normalized = StringExtensions.replace(val, ',', ' ');
		String[] parts = StringExtensions.split(normalized, ' ');
		for (int i = 0; i < parts.length; ++i)
		{
			String part = StringExtensions.trim(parts[i]);
			if (PRESET_POSITIONS.containsName(part))
			{
				list.addItem(PRESET_POSITIONS.getIndex(part));
			}
		}
		// If no valid sites found, default to "auto" (index 0)
		if (list.size() == 0)
		{
			// A list with no known names, such as "foo", becomes the single auto site, so the
			// router always has at least one site to try.
			list.addItem(0); // auto
		}
		return list;
	}

	private int parseCurveType(String val)
	{
		if ("bend".equals(val)) { return 1; }
		if ("curve".equals(val)) { return 2; }
		if ("longCurve".equals(val)) { return 3; }
		// Unknown text falls back to 0, the straight connector.
		return 0;  // straight
	}
}
