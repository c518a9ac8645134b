/*
 * Turns the named equations and modifiers of an enhanced geometry into prefix-form guide
 * expressions, orders them so that operands come first, and evaluates them to numbers. The
 * constructor fixes the view-box bounds and loads the equation formulas only when the enhanced
 * path references equations with "?". build must then run before the results, order, ranks,
 * aliases, variable values or text-area coordinates hold anything useful. Inside build each
 * formula has its function parentheses turned into brackets and its named constants substituted,
 * then is split into temporary "f" entries with one operator each. "$n" and "?name" references are
 * rewritten to alias and equation keys, every entry is converted to prefix form, and the order
 * list is rearranged before evaluation fills the variable table that parseNumber reads back.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.odf.EnhancedEquation;
import com.aspose.slides.internal.odf.EnhancedGeometry;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.regex.MatchEvaluator;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class GuideEvaluator
{
	/**
	 * View-box rectangle as left, top, right, bottom, possibly widened or replaced in the
	 * constructor; build derives width, height and the substituted constants from it.
	 */
	private final IntQuadruple bounds;
	/**
	 * Equation names in source order; empty when the path has no "?" reference, in which case
	 * build does no equation work.
	 */
	private final String[] keys;
	/**
	 * Equation name to original formula text; build works on a copy of it.
	 */
	private final Dictionary<String, String> rawValues = new Dictionary<>();
	/**
	 * Key to expression, for both equation keys and generated "f" keys; it holds infix pieces
	 * while splitting and "op a b c" prefix form after build.
	 */
	private final Dictionary<String, String> results = new Dictionary<>();
	/**
	 * Evaluated values by key; parseNumber looks names up here, so an entry must be stored before
	 * any expression that uses it is evaluated.
	 */
	private final Dictionary<String, NamedValue> variables = new Dictionary<>();
	/**
	 * Maps each equation key to itself; generated keys have no entry, so their NamedValue gets a
	 * null name and getVariableValues leaves them out.
	 */
	private final Dictionary<String, String> origins = new Dictionary<>();
	/**
	 * Modifier aliases "m0", "m1", … mapped to their value, first as decimal text and, after
	 * build, in prefix form such as "val 5000".
	 */
	private final Dictionary<String, String> aliasedValues = new Dictionary<>();
	/**
	 * Evaluation sequence of equation and generated keys; reorderDependencies moves operands ahead
	 * of the entries that use them.
	 */
	private final List<String> order = new List<>();
	/**
	 * Ranks 1..n for modifier aliases in iteration order, -1 to -11 for coordNames, and -12
	 * downward for order entries.
	 */
	private final Dictionary<String, Integer> ranks = new Dictionary<>();
	private final String pathData;
	/**
	 * Copy of the target rectangle; its width and height scale the text-area points in build.
	 */
	private final RectangleF context = new RectangleF();
	/**
	 * Text-area left, top, right, bottom; stays "0", "0", "w", "h" unless build can resolve every
	 * text-area point.
	 */
	private String[] resultCoords;
	/**
	 * Next numeric suffix for generated "f" keys; build starts it at the number of equations.
	 */
	private int counter;
	private static final TripleFromString identityMatrix = new TripleFromString("-5 0 1");
	private static final TripleFromString emptyMatrix = new TripleFromString("");
	private static final TripleFromString defaultMatrix = new TripleFromString("-5 0 1");
	private static final ParsedString emptyPath = new ParsedString("");
	private static final ParenthesizedTriple defaultRect = new ParenthesizedTriple("3.5cm -3.5cm 25cm");
	/**
	 * Eleven names ranked -1 to -11 in build, which is why order entries start at rank -12.
	 */
	static final String[] coordNames = new String[] { "c", "w", "h", "ss", "ls", "hc", "vc", "l", "t", "r", "b" };
	/**
	 * Operation names read by evaluate; the position of a name lines up with argCounts and with
	 * the case numbers in evaluate's switch.
	 */
	private static final NameIndex functionNames = new NameIndex(new String[] { "*/", "+-", "+/", "?:", "abs", "at2", "cat2", "cos", "max", "min", "mod", "pin", "sat2", "sin", "sqrt", "tan", "val" });
	private static final int[] argCounts = new int[] { 3, 3, 3, 3, 1, 2, 3, 2, 2, 2, 3, 3, 3, 2, 1, 2, 1 };
	/**
	 * The position of an infix token here is its case number in toPrefixForm: 0 "*", 1 "/", 2 "+",
	 * 3 "-", then 4 "abs[" through 13 "if[".
	 */
	private static final StringSwitchMap operators = new StringSwitchMap("*", "/", "+", "-", "abs[", "sqrt[", "sin[", "cos[", "tan[", "atan[", "min[", "max[", "atan2[", "if[");

	/**
	 * Copies the rectangle, loads equations only when the enhanced path contains a "?" reference,
	 * and fixes the bounds; resultCoords starts as the full "0 0 w h" box.
	 */
	public GuideEvaluator(EnhancedGeometry geometry, RectangleF rectangle, boolean isStrechd)
	{
		pathData = geometry.getEnhancedPath();
		rectangle.copyTo(context);
		// With no "?" in the path no equation is referenced, so keys stays empty and rawValues is
		// left unfilled.
		if (!StringExtensions.isNullOrEmpty(pathData) && StringExtensions.contains(pathData, "?"))
		{
			keys = new String[geometry.getEquations().length];
		}
		else
		{
			keys = new String[0];
		}
		for (int i = 0; i < keys.length; i++)
		{
			EnhancedEquation eq = geometry.getEquations()[i];
			rawValues.addItem(eq.getName(), eq.getFormula());
			keys[i] = eq.getName();
		}
		int leftTmp = 0;
		int topTmp = 0;
		int rightTmp = 0;
		int bottomTmp = 0;
		// One-element arrays serve as out parameters for parseIntQuad and later parseIntPair.
		int[] ret = new int[]{0};
		int[] retf = new int[]{0};
		int[] reta = new int[]{0};
		int[] retr = new int[]{0};
		CssValues.parseIntQuad(geometry.getViewBox(), ret, retf, reta, retr);
		leftTmp = ret[0];
		topTmp = retf[0];
		rightTmp = reta[0];
		bottomTmp = retr[0];
		int left = leftTmp;
		int top = topTmp;
		int right = rightTmp;
		int bottom = bottomTmp;
		// Stretching applies only to a square 21600 view box and a rectangle of positive size; the
		// view extent along the rectangle's longer side grows to match its aspect ratio. Example:
		// a 200 × 100 rectangle gives right = left + round(21600 × 200 / 100) = left + 43200, and
		// bottom stays.
		if (isStrechd && rectangle.getWidth() > 0.0F && rectangle.getHeight() > 0.0F)
		{
			int width = IndexMath.absInt(right - left);
			int height = IndexMath.absInt(bottom - top);
			if (width == 21600 && height == width)
			{
				if (rectangle.getWidth() > rectangle.getHeight())
				{
					float val1 = height * rectangle.getWidth();
					right = left + ValueConverter.toInt(IndexMath.round(val1 / rectangle.getHeight()), 14);
				}
				else
				{
					float val1 = width * rectangle.getHeight();
					bottom = top + ValueConverter.toInt(IndexMath.round(val1 / rectangle.getWidth()), 14);
				}
			}
		}
		else if (right == 0 && bottom == 0 && CssValues.hasText(geometry.getSubViewSize()))
		{
			reta[0] = right;
			retr[0] = bottom;
			CssValues.parseIntPair(geometry.getSubViewSize(), reta, retr);
			rightTmp = reta[0];
			bottomTmp = retr[0];
			right = rightTmp;
			bottom = bottomTmp;
		}
		bounds = new IntQuadruple(left, top, right, bottom);
		resultCoords = new String[]{"0", "0", "w", "h"};
	}

	public final List<String> getOrder()
	{
		return order;
	}

	public final Dictionary<String, String> getAliasedValues()
	{
		return aliasedValues;
	}

	public final Dictionary<String, String> getResults()
	{
		return results;
	}

	public final Dictionary<String, Integer> getRanks()
	{
		return ranks;
	}

	public final IntQuadruple getBounds()
	{
		return bounds;
	}

	public final String[] getResultCoords()
	{
		return resultCoords;
	}

	/**
	 * Runs the whole pipeline: builds constants and modifier aliases, splits and rewrites each
	 * equation, converts everything to prefix form, orders, ranks and evaluates the entries, then
	 * resolves the text area.
	 */
	public final void build(EnhancedGeometry geometry)
	{
		// "(" is tried first and functions before "*", "/", "+", "-", which gives splitFormula its
		// priority; toPrefixForm starts after index 0 and never tests "(".
		String[] splitters = new String[] { "(", "sin[", "abs[", "sqrt[", "cos[", "tan[", "atan[", "min[", "max[", "atan2[", "if[", "*", "/", "+", "-" };
		// "atan2" precedes "atan" and "tan" so longer names are converted first; once "atan(" has
		// become "atan[", the later "tan(" search no longer matches inside it.
		String[] functions = new String[] { "abs", "sqrt", "sin", "cos", "atan2", "atan", "tan", "min", "max", "if" };
		double[] bnds = getBounds().toArray();
		int[] modifiers = CssValues.parseIntList(geometry.getModifiers());
		double ssx = geometry.getPathStretchPointX();
		double ssy = geometry.getPathStretchPointY();
		// Width and height are view-box sizes; logwidth and logheight are hundredths of them.
		// Example: a 0 0 21600 21600 box gives width 21600 and logwidth 216.
		double width = IndexMath.abs((bnds[2] - bnds[0]));
		double logwidth = width / 100.0;
		double height = IndexMath.abs((bnds[3] - bnds[1]));
		double logheight = height / 100.0;
		double hasstroke = 1.0;
		double hasfill = 1.0;
		// These names are replaced as plain text in list order; "logwidth" and "logheight" come
		// before "width" and "height" so the longer names are replaced whole instead of leaving
		// "log" followed by a number.
		List<KeyValuePair<String, Double>> defctx = new List<KeyValuePair<String, Double>>();
		defctx.addItem(new KeyValuePair<String, Double>("left", IndexMath.round(bnds[0], 0)));
		defctx.addItem(new KeyValuePair<String, Double>("top", IndexMath.round(bnds[1], 0)));
		defctx.addItem(new KeyValuePair<String, Double>("right", IndexMath.round(bnds[2], 0)));
		defctx.addItem(new KeyValuePair<String, Double>("bottom", IndexMath.round(bnds[3], 0)));
		defctx.addItem(new KeyValuePair<String, Double>("xstretch", IndexMath.round(ssx, 0)));
		defctx.addItem(new KeyValuePair<String, Double>("ystretch", IndexMath.round(ssy, 0)));
		defctx.addItem(new KeyValuePair<String, Double>("hasstroke", (hasstroke)));
		defctx.addItem(new KeyValuePair<String, Double>("hasfill", (hasfill)));
		defctx.addItem(new KeyValuePair<String, Double>("logwidth", IndexMath.round(logwidth, 0)));
		defctx.addItem(new KeyValuePair<String, Double>("logheight", IndexMath.round(logheight, 0)));
		defctx.addItem(new KeyValuePair<String, Double>("width", IndexMath.round(width, 0)));
		defctx.addItem(new KeyValuePair<String, Double>("height", IndexMath.round(height, 0)));
		defctx.addItem(new KeyValuePair<String, Double>("pi", (3.0)));
		// gapstore maps reference tokens such as "$0" or "?f3" to the keys they stand for; it is
		// sized for one entry per modifier and per equation.
		Dictionary<String, String> tmpRawValues = new Dictionary<String, String>(rawValues);
		Dictionary<String, String> gapstore = new Dictionary<String, String>(modifiers.length + keys.length);
		// Modifier i gets alias "m" plus the current alias count, so a first build gives m0, m1,
		// …, and "$i" in a formula maps to it.
		for (int i = 0; i < modifiers.length; i++)
		{
			String alias = StringExtensions.concat("m", IntegerParser.toString(this.aliasedValues.size()));
			this.aliasedValues.addItem(alias, IntegerParser.format(modifiers[i], CultureInfo.getInvariantCulture()));
			gapstore.set_Item(StringExtensions.concatChar('$', IntegerParser.format(i, CultureInfo.getInvariantCulture())), alias);
		}
		// Generated keys are numbered from the equation count upward.
		this.counter = keys.length;
		for (int i = 0; i < keys.length; i++)
		{
			String key = keys[i];
			String value = tmpRawValues.get_Item(key);
		 	// Per formula: "name(" becomes "name[", constants are substituted, then the formula is
		 	// stored and appended to order before splitFormula, so its generated pieces land after
		 	// it until reorderDependencies runs.
		 	value = replaceFunctionBrackets(value, functions);
		 	value = substituteValues(value, defctx);
		 	getResults().addItem(key, value);
		 	this.getOrder().addItem(key);
			splitFormula(key, value, getResults(), splitters, functions);
			// "?key" written in other formulas will be rewritten to the bare key.
			gapstore.set_Item(StringExtensions.concat("?", key), key);
			this.origins.addItem(key, key);
		}
		if (getResults().size() > 0)
		{
			// Builds one pattern of escaped tokens joined by "|", each followed by a word boundary
			// so "$1" cannot match the start of "$10".
			final StringAccumulator descbld = new StringAccumulator();
			Iterator gapIterator = gapstore.iterator();
			try
			{
				while (gapIterator.hasNext())
				{
					KeyValuePair<String, String> kv = (KeyValuePair<String, String>)gapIterator.next();
					String desc = StringExtensions.concat(Regex.escape(kv.getKey()), "\\b");
					if (descbld.getLength() > 0)
					{
						descbld.appendChar('|');
					}
					descbld.append(desc);
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(gapIterator, IDisposable.class))
				{
					((IDisposable)gapIterator).dispose();
				}
			}
			Regex rep = new Regex(descbld.toString());
			// Each matched token is replaced by the key gapstore gives for it, e.g. "?f2+$0"
			// becomes "f2+m0".
			MatchEvaluator dynml = new MatchEvaluator()
			{
				@Override
				public String evaluate(Match m)
				{
					return gapstore.get_Item(m.getValue());
				}
			};
			// Iterates over a copy of the keys while writing values back into results.
			List<String> tmpkeys = new List<String>(getResults().getKeys());
			Iterator resultKeyIterator = tmpkeys.iterator();
			try
			{
				while (resultKeyIterator.hasNext())
				{
					String key = (String)resultKeyIterator.next();
					String value = rep.replace(getResults().get_Item(key), dynml);
					// After substitution each entry, holding at most one kind of operator, is
					// converted to prefix form.
					value = toPrefixForm(value, splitters);
					getResults().set_Item(key, value);
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(resultKeyIterator, IDisposable.class))
				{
					((IDisposable)resultKeyIterator).dispose();
				}
			}
		}
		// Modifier values are plain numbers, so this yields "val n" entries, e.g. "5000" becomes
		// "val 5000".
		Iterator aliasKeyIterator = (new List<String>(aliasedValues.getKeys())).iterator();
		try
		{
			while (aliasKeyIterator.hasNext())
			{
				String key = (String)aliasKeyIterator.next();
				String value = aliasedValues.get_Item(key);
				value = toPrefixForm(value, splitters);
				aliasedValues.set_Item(key, value);
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(aliasKeyIterator, IDisposable.class))
			{
				((IDisposable)aliasKeyIterator).dispose();
			}
		}
		// Walks a snapshot because reorderDependencies moves items within order; each entry pulls
		// its operands ahead of itself.
		List<String> backup = new List<String>(getOrder());
		for (int i = 0; i < backup.size(); i++)
		{
			String id = backup.get_Item(i);
			reorderDependencies(getResults(), id);
		}
		// Aliases are evaluated first and ranked 1, 2, …, so equations that use "m" keys find them
		// in variables.
		int count = 0;
		Iterator aliasIterator = getAliasedValues().iterator();
		try
		{
			while (aliasIterator.hasNext())
			{
				KeyValuePair<String, String> alias = (KeyValuePair<String, String>)aliasIterator.next();
				getRanks().addItem(alias.getKey(), ++count);
				variables.set_Item(alias.getKey(), new NamedValue(evaluate(alias.getValue()), null));
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(aliasIterator, IDisposable.class))
			{
				((IDisposable)aliasIterator).dispose();
			}
		}
		int rnkvar = 1;
		for (String var : coordNames)
		{
			getRanks().addItem(var, -(rnkvar++));
		}
		// Evaluates in the rearranged sequence so that parseNumber finds each operand already in
		// variables; only equation keys receive a name from origins.
		for (int ii = 0; ii < getOrder().size(); ii++)
		{
			getRanks().addItem(getOrder().get_Item(ii), -(12 + ii));
			String id = getOrder().get_Item(ii);
			String value = getResults().get_Item(id);
			String[] ret = new String[]{null};
			origins.tryGetValue(id, ret);
			String desc = ret[0];
			double varval = evaluate(value);
			variables.set_Item(id, new NamedValue(varval, desc));
		}
		// Text-area points, with "?" marks stripped, are split on single spaces; the first four
		// are read as left, top, right and bottom.
		if (CssValues.hasText(geometry.getTextAreas()))
		{
			String tarea = geometry.getTextAreas();
			tarea = StringExtensions.replace(tarea, "?", "");
			String[] points = StringExtensions.split(tarea, ' ');
			if (points.length > 3)
			{
				if ((width > 0.0) && (height > 0.0))
				{
					boolean docalc = true;
					for (String point : points)
					{
						// Every token must start with a digit or name an evaluated variable;
						// otherwise resultCoords keeps its defaults.
						if ((point.charAt(0) < '0' || point.charAt(0) > '9') && ! variables.containsKey(point))
						{
							docalc = false;
							break;
						}
					}
					if (docalc)
					{
						double scalex = 1.0;
						double scaley = 1.0;
						if (width > 0.0)
						{
							// Scale is context size × 12700 / view size. Example: context width
							// 100 with view width 21600 gives scalex ≈ 58.796, so point 10800
							// becomes 635000.
							scalex = (double)(context.getWidth() * 12700.0F) / width;
						}
						if (height > 0.0)
						{
							scaley = (double)(context.getHeight() * 12700.0F) / height;
						}
						String point = points[0];
						// A token starting with a non-digit that names a variable takes that
						// value; any other token is parsed as a number. The x scale applies to
						// left and right, the y scale to top and bottom.
						boolean ispoint = point.charAt(0) < '0' || point.charAt(0) > '9';
						ispoint = ispoint && variables.containsKey(point);
						double val = ispoint ? (variables.get_Item(point).getValue()) : ConvertHelper.parse(point);
						int rnd = ValueConverter.toInt((val * scalex), 14);
						resultCoords[0] = IntegerParser.toString(rnd); // l
						point = points[1];
						ispoint = point.charAt(0) < '0' || point.charAt(0) > '9';
						ispoint = ispoint && variables.containsKey(point);
						val = ispoint ? (variables.get_Item(point).getValue()) : ConvertHelper.parse(point);
						rnd = ValueConverter.toInt((val * scaley), 14);
						resultCoords[1] = IntegerParser.toString(rnd); // t
						point = points[2];
						ispoint = point.charAt(0) < '0' || point.charAt(0) > '9';
						ispoint = ispoint && variables.containsKey(point);
						val = ispoint ? (variables.get_Item(point).getValue()) : ConvertHelper.parse(point);
						rnd = ValueConverter.toInt((val * scalex), 14);
						resultCoords[2] = IntegerParser.toString(rnd); // r
						point = points[3];
						ispoint = point.charAt(0) < '0' || point.charAt(0) > '9';
						ispoint = ispoint && variables.containsKey(point);
						val = ispoint ? (variables.get_Item(point).getValue()) : ConvertHelper.parse(point);
						rnd = ValueConverter.toInt((val * scaley), 14);
						resultCoords[3] = IntegerParser.toString(rnd); // b
					}
				}
			}
		}
	}

	/**
	 * Returns name to value for entries carrying a non-empty name, which build gives only to
	 * equation keys; generated "f" keys and modifier aliases are left out.
	 */
	public final Dictionary<String, Double> getVariableValues()
	{
		Dictionary<String, Double> retlst = new Dictionary<String, Double>();
		Iterator variableIterator = variables.iterator();
		try
		{
			while (variableIterator.hasNext())
			{
				KeyValuePair<String, NamedValue> kv = (KeyValuePair<String, NamedValue>)variableIterator.next();
				if (StringExtensions.isNullOrEmpty(kv.getValue().getName()))
				{
					continue;
				}
				retlst.addItem(kv.getValue().getName(), kv.getValue().getValue());
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(variableIterator, IDisposable.class))
			{
				((IDisposable)variableIterator).dispose();
			}
		}
		return retlst;
	}

	/**
	 * Expects an expression with one operator or function call and returns "name a b c" for
	 * evaluate. Every splitter after "(" is tested and the last one found in list order decides,
	 * so "atan[x]" ends in the "atan[" case although "tan[" also matches; with no match the result
	 * is "val x".
	 */
	static String toPrefixForm(String value, String[] splitters)
	{
		value = StringExtensions.trim(value);
		int pos = -1;
		String name = "";
		int index = -1;
		// Maps each infix token to its operation name in functionNames.
		Dictionary<String, String> data = new Dictionary<String, String>();
		data.addItem("*", "*/");
		data.addItem("/", "*/");
		data.addItem("+", "+-");
		data.addItem("-", "+-");
		data.addItem("abs[", "abs");
		data.addItem("sqrt[", "sqrt");
		data.addItem("sin[", "sin");
		data.addItem("cos[", "cos");
		data.addItem("tan[", "tan");
		data.addItem("atan[", "at2");
		data.addItem("min[", "min");
		data.addItem("max[", "max");
		data.addItem("atan2[", "at2");
		data.addItem("if[", "?:");
		for (int diprc = 1; diprc < splitters.length; diprc++)
		{
			String item = splitters[diprc];
			pos = StringExtensions.indexOf(value, item);
			if (pos > -1)
			{
				index = diprc;
				switch (operators.indexOf(splitters[index]))
				{
					case 0:
					{
						// trailing 1 is the divisor of the "*/" operator
						name = StringExtensions.concat(data.get_Item(splitters[index]), " ", StringExtensions.trim(StringExtensions.substring(value, 0, pos)), " ", StringExtensions.trim(StringExtensions.substring(value, pos + 1, value.length() - pos - 1)), " 1");
						break;
					}
					case 1:
					{
						name = StringExtensions.concat(data.get_Item(splitters[index]), " ", StringExtensions.trim(StringExtensions.substring(value, 0, pos)), " 1 ", StringExtensions.trim(StringExtensions.substring(value, pos + 1, value.length() - pos - 1)));
						break;
					}
					// "a+b" becomes "+- a b 0", that is a + b − 0.
					case 2:
					{
						name = StringExtensions.concat(data.get_Item(splitters[index]), " ", StringExtensions.trim(StringExtensions.substring(value, 0, pos)), " ", StringExtensions.trim(StringExtensions.substring(value, pos + 1, value.length() - pos - 1)), " 0");
						break;
					}
					// "a-b" becomes "+- a 0 b". A leading sign is looked past, so "-f3-f4" splits
					// at index 3 into "+- -f3 0 f4".
					case 3:
					{
						boolean issimpl = pos == 0;
						if (issimpl)
						{
							int tmppos = StringExtensions.indexOf(StringExtensions.substringFrom(value, 1), splitters[diprc]);
							if (tmppos > -1)
							{
								// leading sign, split at the following minus
								pos = tmppos + 1;
							}
						}
						// Only a leading minus: a negated "f" or "m" key becomes "+- 0 0 key",
						// that is 0 + 0 − key, while a negative literal becomes "val -5".
						if (pos == 0)
						{
							if ("f".equals(StringExtensions.substring(value, 1, 1))) // is formula
							{
								name = StringExtensions.concat(data.get_Item(splitters[index]), " ", "0 0 ", StringExtensions.trim(StringExtensions.substring(value, pos + 1, value.length() - pos - 1)));
							}
							else if ("m".equals(StringExtensions.substring(value, 1, 1))) // is modifier
							{
								name = StringExtensions.concat(data.get_Item(splitters[index]), " ", "0 0 ", StringExtensions.trim(StringExtensions.substring(value, pos + 1, value.length() - pos - 1)));
							}
							else
							{
								name = StringExtensions.concat("val ", StringExtensions.trim(value));
							}
						}
						else
						{
							name = StringExtensions.concat(data.get_Item(splitters[index]), " ", StringExtensions.trim(StringExtensions.substring(value, 0, pos)), " 0 ", StringExtensions.trim(StringExtensions.substring(value, pos + 1, value.length() - pos - 1)));
						}
						break;
					}
					case 4: // abs[n]
					{
						// The call must span the whole value: the name and "[" are cut from the
						// front and "]" from the end, so "abs[f1]" gives "abs f1".
						String arg = StringExtensions.substring(value, 4, value.length() - 5);
						name = StringExtensions.concat(data.get_Item(splitters[index]), " ", StringExtensions.trim(arg));
						break;
					}
					case 5: // sqrt[n]
					{
						String arg = StringExtensions.substring(value, 5, value.length() - 6);
						name = StringExtensions.concat(data.get_Item(splitters[index]), " ", StringExtensions.trim(arg));
						break;
					}
					// sin, cos and tan get 1 as the multiplier: "sin[f1]" becomes "sin 1 f1",
					// which evaluate reads as 1·sin(f1).
					case 6: // sin[n]
					{
						String arg = StringExtensions.substring(value, 4, value.length() - 5);
						name = StringExtensions.concat(data.get_Item(splitters[index]), " 1 ", StringExtensions.trim(arg));
						break;
					}
					case 7: // cos[n]
					{
						String arg = StringExtensions.substring(value, 4, value.length() - 5);
						name = StringExtensions.concat(data.get_Item(splitters[index]), " 1 ", StringExtensions.trim(arg));
						break;
					}
					case 8: // tan[n]
					{
						String arg = StringExtensions.substring(value, 4, value.length() - 5);
						name = StringExtensions.concat(data.get_Item(splitters[index]), " 1 ", StringExtensions.trim(arg));
						break;
					}
					// "atan[x]" becomes "at2 x 1".
					case 9: // atan[n]
					{
						String arg = StringExtensions.substring(value, 5, value.length() - 6);
						name = StringExtensions.concat(data.get_Item(splitters[index]), " ", StringExtensions.trim(arg), " 1");
						break;
					}
					// 2 args
					case 10: // min[1,2]
					{
						String arg1 = StringExtensions.remove(value, 0, 4);
						arg1 = StringExtensions.remove(arg1, arg1.length() - 1, 1);
						String[] args = StringExtensions.split(arg1, ',');
						name = StringExtensions.concat(data.get_Item(splitters[index]), " ", StringExtensions.trim(args[0]), " ", StringExtensions.trim(args[1]));
						break;
					}
					case 11: // max[1,2]
					{
						String arg1 = StringExtensions.remove(value, 0, 4);
						arg1 = StringExtensions.remove(arg1, arg1.length() - 1, 1);
						String[] args = StringExtensions.split(arg1, ',');
						name = StringExtensions.concat(data.get_Item(splitters[index]), " ", StringExtensions.trim(args[0]), " ", StringExtensions.trim(args[1]));
						break;
					}
					// "atan2[x,y]" becomes "at2 x y".
					case 12: // atan2[1,2]
					{
						String arg1 = StringExtensions.remove(value, 0, 6);
						arg1 = StringExtensions.remove(arg1, arg1.length() - 1, 1);
						String[] args = StringExtensions.split(arg1, ',');
						name = StringExtensions.concat(data.get_Item(splitters[index]), " ", StringExtensions.trim(args[0]), " ", StringExtensions.trim(args[1]));
						break;
					}
					// 3 args
					case 13: // if[1,2,3]
					{
						String arg1 = StringExtensions.remove(value, 0, 3);
						arg1 = StringExtensions.remove(arg1, arg1.length() - 1, 1);
						String[] args = StringExtensions.split(arg1, ',');
						name = StringExtensions.concat(data.get_Item(splitters[index]), " ", StringExtensions.trim(args[0]), " ", StringExtensions.trim(args[1]), " ", StringExtensions.trim(args[2]));
						break;
					}
				}
			}
		}
		// No splitter found: a plain number or key, e.g. "f7" becomes "val f7".
		if (index == -1)
		{
			name = StringExtensions.concat("val ", StringExtensions.trim(value));
		}
		return name;
	}

	/// <summary>
	/// Substitutes known named values (such as width or height) into an expression.
	/// </summary>
	/// <param name="value"> Expression to substitute. </param>
	/// <param name="substitutes"> Values to substitute. </param>
	/// <returns> Substituted expression. </returns>
	static String substituteValues(String value, List<KeyValuePair<String, Double>> substitutes)
	{
		Iterator substituteIterator = substitutes.iterator();
		try
		{
			while (substituteIterator.hasNext())
			{
				KeyValuePair<String, Double> cst = (KeyValuePair<String, Double>)substituteIterator.next();
				// Each constant is formatted with the invariant culture and replaces every
				// occurrence of its name as raw text with no word-boundary check, so list order
				// decides which overlapping names win.
				String replacement = FloatUtil.format(cst.getValue(), CultureInfo.getInvariantCulture());
				value = StringExtensions.replace(value, cst.getKey(), replacement);
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(substituteIterator, IDisposable.class))
			{
				((IDisposable)substituteIterator).dispose();
			}
		}
		return value;
	}

	/**
	 * True once two different items each occur at least once; repeats of one item count once. With
	 * the splitters, "a*b+c" gives true and "abs[a]" gives false.
	 */
	static boolean containsMultiple(String value, String[] items)
	{
		int count = 0;
		for (int diprc = 0; diprc < items.length; diprc++)
		{
			String item = items[diprc];
			if (StringExtensions.indexOf(value, item) > -1)
			{
				count++;
			}
			if (count > 1)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the list position of the first item, in list order, found anywhere in value, not the
	 * leftmost one in the text, so list order sets the priority; returns items.length + 1 when
	 * none occurs.
	 */
	static int indexOfFirst(String value, String[] items)
	{
		int index = items.length + 1;
		int pos = value.length();
		for (int diprc = 0; diprc < items.length; diprc++)
		{
			String item = items[diprc];
			int tmp = StringExtensions.indexOf(value, item);
			if (tmp < pos && tmp > -1 && diprc < index)
			{
				pos = tmp;
				index = diprc;
			}
		}
		return index;
	}

	/**
	 * Recursively breaks value until it holds fewer than two different splitters; each extracted
	 * piece is stored under a new "f" key appended to order and replaced in the parent by that
	 * key.
	 */
	final void splitFormula(String key, String value, Dictionary<String, String> results, String[] splitters, String[] functions)
	{
		String desc = "";
		desc = "";
		if (containsMultiple(value, splitters))
		{
			int index = indexOfFirst(value, splitters);
			int pos = StringExtensions.indexOf(value, splitters[index]);
			// Parentheses first: "(a+b)*c" gives a new key fN = "a+b" and parent "fN*c", then both
			// are split again.
			if ("(".equals(splitters[index]))
			{
				int closBrc = findClosing(value, pos, '(', ')');
				String tmpkey = StringExtensions.concat("f", IntegerParser.toString(counter++));
				String tmpval = StringExtensions.substring(value, pos + 1, closBrc - pos - 1);
				order.addItem(tmpkey);
				results.set_Item(tmpkey, tmpval);
				tmpval = StringExtensions.insert(StringExtensions.remove(value, pos, closBrc - pos + 1), pos, tmpkey);
				results.set_Item(key, tmpval);
				splitFormula(key, tmpval, results, splitters, functions);
				splitFormula(tmpkey, results.get_Item(tmpkey), results, splitters, functions);
				return;
			}
			else if (ArrayBase.indexOf4(functions, StringExtensions.substring(splitters[index], 0, splitters[index].length() - 1)) > -1)
			{
				// The search starts at the "[" so findClosing returns its matching "]", stepping
				// over nested bracket pairs.
				int brcOpen = findClosing(value, pos + splitters[index].length() - 1, '[', ']');
				String valSub = StringExtensions.substring(value, pos + splitters[index].length(), brcOpen - (pos + splitters[index].length()));
				String[] valArgs = StringExtensions.split(valSub, ',');
				valSub = "";
				for (int c = 0; c < valArgs.length; c++)
				{
					String tmpkey = StringExtensions.concat("f", IntegerParser.toString(counter++));
					String item = valArgs[c];
					valSub = StringExtensions.concatPair(valSub, StringExtensions.concat(tmpkey, ","));
					order.addItem(tmpkey);
					results.set_Item(tmpkey, item);
					splitFormula(tmpkey, item, results, splitters, functions);
				}
				// Drops the trailing comma of the joined key list.
				valSub = StringExtensions.substring(valSub, 0, valSub.length() - 1);
				String tmpkey_1 = StringExtensions.concat("f", IntegerParser.toString(counter++));
				String tmpval_1 = StringExtensions.concat(splitters[index], valSub, "]");
				order.addItem(tmpkey_1);
				results.set_Item(tmpkey_1, tmpval_1);
				splitFormula(tmpkey_1, results.get_Item(tmpkey_1), results, splitters, functions);
				tmpval_1 = StringExtensions.insert(StringExtensions.remove(value, pos, brcOpen - pos + 1), pos, tmpkey_1);
				results.set_Item(key, tmpval_1);
				splitFormula(key, tmpval_1, results, splitters, functions);
				return;
			}
			// Operator: the operand span runs from just after the nearest operator before pos to
			// just before the first one after it. Example: "a*b+c" with "*" at 1 gives leftOp -1
			// and rightOp 3, so fN = "a*b" and the parent becomes "fN+c".
			int leftOp = lastOperatorBefore(pos, value, splitters);
			int rightOp = firstOperatorAfter(pos, value, splitters);
			String tmpkey_2 = StringExtensions.concat("f", IntegerParser.toString(counter++));
			String tmpval_2 = StringExtensions.substring(value, leftOp == -1 ? 0 : leftOp + 1, rightOp - leftOp - 1);
			order.addItem(tmpkey_2);
			results.set_Item(tmpkey_2, tmpval_2);
			tmpval_2 = StringExtensions.insert(StringExtensions.remove(value, leftOp == -1 ? 0 : leftOp + 1, rightOp - leftOp - 1), leftOp + 1, tmpkey_2);
			results.set_Item(key, tmpval_2);
			splitFormula(key, tmpval_2, results, splitters, functions);
			splitFormula(tmpkey_2, results.get_Item(tmpkey_2), results, splitters, functions);
		}
	}

	/**
	 * Considers only the first occurrence of each item and returns the largest such position below
	 * pos, or -1 when there is none.
	 */
	static int lastOperatorBefore(int pos, String value, String[] items)
	{
		int tmp = 0;
		int maxpos = -1;
		int maxitem = -1;
		for (int diprc = 0; diprc < items.length; diprc++)
		{
			String item = items[diprc];
			tmp = StringExtensions.indexOf(value, item);
			if (tmp > -1 && tmp > maxpos && tmp < pos)
			{
				maxpos = tmp;
				maxitem = diprc;
			}
		}
		return maxpos;
	}

	/**
	 * Considers only the first occurrence of each item and returns the smallest such position
	 * above pos, or value.length() when there is none, so the span then runs to the end.
	 */
	static int firstOperatorAfter(int pos, String value, String[] items)
	{
		int tmp = 0;
		int minpos = value.length();
		int minitem = -1;
		for (int diprc = 0; diprc < items.length; diprc++)
		{
			String item = items[diprc];
			tmp = StringExtensions.indexOf(value, item);
			if (tmp > -1 && tmp < minpos && tmp > pos)
			{
				minpos = tmp;
				minitem = diprc;
			}
		}
		return minpos;
	}

	/**
	 * For each name only the first "name(" occurrence is converted; value is refreshed from the
	 * accumulator after every name so later searches see earlier changes. Example: "max(a,abs(b))"
	 * becomes "max(a,abs[b])", then "max[a,abs[b]]".
	 */
	static String replaceFunctionBrackets(String value, String[] functions)
	{
		StringAccumulator the = new StringAccumulator(value);
		for (int dips = 0; dips < functions.length; dips++)
		{
			String val = StringExtensions.concatChar(functions[dips], '(');
			int pos = StringExtensions.indexOf(value, val);
			int index = pos + functions[dips].length();
			if (pos > -1)
			{
				int closBrc = findClosing(value, index, '(', ')');
				the.setCharAt(index, '[');
				the.setCharAt(closBrc, ']');
			}
			value = the.toString();
		}
		return value;
	}

	/**
	 * Scans from pos + 1, counting further openers, and returns the index of the closer at depth
	 * zero, or 0 when none is found. Example: "abs((a)+b)" with pos 3 returns 9.
	 */
	static int findClosing(String val, int pos, char chon, char choff)
	{
		int diprc = 0;
		int count = 0;
		for (diprc = pos + 1; diprc < val.length(); diprc++)
		{
			if (val.charAt(diprc) == chon)
			{
				count++;
			}
			if (val.charAt(diprc) == choff)
			{
				if (count == 0)
				{
					return diprc;
				}
				count--;
			}
		}
		return 0;
	}

	final double evaluate(String value)
	{
		int pos = 0;
		int len = value.length();
		while (pos < len && (value.charAt(pos) != ' '))
		{
			pos++;
		}
		String opername = StringExtensions.substring(value, 0, pos);
		int realfunc = functionNames.getIndex(opername);
		byte func = (byte) realfunc;
		int nargs = argCounts[realfunc];
		double a = 0.0;
		double b = 0.0;
		double c = 0.0;
		value = StringExtensions.trim(StringExtensions.substringFrom(value, pos));
		String[] args = StringExtensions.split(value, ' ');
		a = parseNumber(args[0]);
		if (nargs > 1)
		{
			b = parseNumber(args[1]);
			// A missing third operand leaves c at 0.
			if (nargs > 2 && args.length > 2)
			{
				c = parseNumber(args[2]);
			}
		}
		double result = 0.0;
		switch (func)
		{
			case 0: // */
			{
				c = c == 0 ? 1 : c;
				result = (a * b) / c;
				break;
			}
			case 1: // +-
			{
				result = a + b - c;
				break;
			}
			case 4: // abs
			{
				result = IndexMath.abs(a);
				break;
			}
			// 2 args
			case 5: // at2
			{
				// "at2 x y" gives atan2(y, x), the angle of the point (x, y).
				result = IndexMath.atan2(b, a);
				break;
			}
			case 7: // cos
			{
				result = a * IndexMath.cos(b);
				break;
			}
			case 8: // max
			{
				result = IndexMath.max(a, b);
				break;
			}
			case 9: // min
			{
				result = IndexMath.min(a, b);
				break;
			}
			case 13: // sin
			{
				result = a * IndexMath.sin(b);
				break;
			}
			case 14: // sqrt
			{
				result = IndexMath.sqrt(IndexMath.abs(a));
				break;
			}
			case 15: // tan
			{
				result = a * IndexMath.tan(b);
				break;
			}
			// 3 args
			case 3: // ?:
			{
				result = a > 0.0 ? b : c;
				break;
			}
			case 16: // val
			{
				result = a;
				break;
			}
			default:
			{
				break;
			}
		}
		return result;
	}

	/**
	 * For each operand token (after the operation name) that sits later in order than key, moves
	 * it into key's slot and recurses on it so its own operands move ahead too. Tokens not in
	 * order, such as numbers or "m" aliases, are ignored. Example: order [A, B] with A = "+- B 0
	 * 5" becomes [B, A].
	 */
	final void reorderDependencies(Dictionary<String, String> dict, String key)
	{
		int index = -1;
		String val = dict.get_Item(key);
		String[] vals = StringExtensions.split(val, ' ');
		int pos = order.indexOf(key);
		for (int diprc = 1; diprc < vals.length; diprc++)
		{
			if (order.indexOf(vals[diprc]) > -1)
			{
				index = order.indexOf(vals[diprc]);
				if (index > pos)
				{
					order.removeAt(index);
					// pos is not updated, so each moved operand goes into the same slot ahead of
					// the previous one and key shifts back by one.
					order.insertItem(pos, vals[diprc]);
					reorderDependencies(dict, vals[diprc]);
				}
			}
		}
	}

	/**
	 * An empty string gives Long.MAX_VALUE as a double. After leading spaces and an optional sign,
	 * digits accumulate into a long, so "-12" gives -12.0; "f3" resolves through variables and
	 * must already be evaluated.
	 */
	final double parseNumber(String value)
	{
		double result = 0.0;
		if ("".equals(value))
		{
			result = (0x7fffffffffffffffL);
			return result;
		}
		double sign = 1.0;
		int pos = 0;
		int len = value.length();
		while (pos < len && (value.charAt(pos) == ' '))
		{
			pos++;
		}
		if (value.charAt(pos) == '-')
		{
			pos++;
			sign = -1;
			while (pos < len && (value.charAt(pos) == ' '))
			{
				pos++;
			}
		}
		else if (value.charAt(pos) == '+')
		{
			pos++;
			while (pos < len && (value.charAt(pos) == ' '))
			{
				pos++;
			}
		}
		long num = 0;
		while (pos < len)
		{
			char c = value.charAt(pos);
			// On the first non-digit the lookup key is the whole original string, sign and spaces
			// included.
			if ((c < '0') || (c > '9'))
			{
				// not a number, look the name up among computed variables
				return variables.get_Item(value).getValue();
			}
			num *= 10;
			num += (c - '0');
			pos++;
		}
		result = (sign * ((double)num));
		return result;
	}

	/**
	 * Drops one leading "?", so "?f3" gives "f3"; other names are returned unchanged.
	 */
	public static String stripLeadingMark(String name)
	{
		return StringExtensions.startsWith(name, "?") ? StringExtensions.substring(name, 1, name.length() - 1) : name;
	}

}
