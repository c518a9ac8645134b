/*
 * Implements the built-in methods of script strings, with one instance per method name. call picks
 * the method by functionName, each method builds its result through the realm's string, number and
 * array factories, and call stores that result in the call context. replace does regex replacement
 * through static state: under the class lock it sets regExp, savedRealm, subject and either
 * thisArg or replacement, and the evaluators callReplacementFunction and replaceMatch read those
 * fields on each match. applyReplacementPatterns expands $ patterns in a template by putting the
 * match parts into a second set of static fields, which expandMatch reads.
 */
package com.aspose.slides.internal.jsfunction;
import com.aspose.javascript.RegExpObject;
import com.aspose.javascript.ScriptException;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.regex.GroupCollection;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.MatchEvaluator;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class StringFunction extends FunctionBase {
	/**
	 * Supplies the string, number, array and regex factories, and the interpreter that runs
	 * replacement callbacks.
	 */
	private Realm realm;

	// Replacement state read by the static match evaluators.
	private static String matchedText;
	private static String prefixText;
	private static String suffixText;
	private static String replaceTemplate;
	/**
	 * Null when the search was a plain string, so $n patterns are then left as written.
	 */
	private static GroupCollection captureGroups;

	/**
	 * Maps one pattern found in the template to its text. Its position in replacementKinds picks
	 * $$, $&, $` or $'. Any other pattern is $ followed by one or two digits, read as a group
	 * number. For "$2" it returns group 2's value, while "$0", or any $n when there are no groups,
	 * stays as written.
	 */
	private static String expandMatch(Match match) {
		switch (replacementKinds.indexOf(match.getValue())) {
			case 0:
				return "$";
			case 1:
				return matchedText;
			case 2:
				return prefixText;
			case 3:
				return suffixText;
		}

		int groupIndex = IntegerParser.parseInt(StringExtensions.substringFrom(match.getValue(), 1));
		return groupIndex == 0 || captureGroups == null ? match.getValue() : captureGroups.get(groupIndex).getValue();
	}

	/**
	 * The order matters, because expandMatch's cases 0 to 3 follow the order of these names.
	 */
	private static final NameIndex replacementKinds = new NameIndex("$$", "$&", "$`", "$'");

	/**
	 * Set by replace just before it calls the regex evaluators. Because they are static, replace
	 * holds the class lock while using them, and a nested script call restores them afterwards.
	 */
	private static RegExpObject regExp;
	private static Realm savedRealm;
	private static String subject;
	/**
	 * The script function called once per match on the function path of replace.
	 */
	private static FunctionBase thisArg;

	/**
	 * Builds the callback arguments as script replace does: the matched text, then each capture
	 * group (undefined for a group that did not take part), then the match index and the whole
	 * subject. For /(a)(b)?/ matching "a" at 3 in "xxxa", the arguments are "a", "a", undefined,
	 * 3, "xxxa".
	 */
	private static String callReplacementFunction(Match match) {
		IGenericList
			<JsValue>
			list = new List
			<JsValue>
			();
		// A non-global regex records the position just past the match start in lastIndex.
		if (!regExp.isGlobal())
			regExp.put("lastIndex", savedRealm.getNumbers().createNumber(match.getIndex() + 1));

		list.addItem(savedRealm.getStrings().createString(match.getValue()));

		for (int i = 1; i < match.getGroups().getCount(); i++) {
			if (match.getGroups().get(i).isSuccess())
				list.addItem(savedRealm.getStrings().createString(match.getGroups().get(i).getValue()));
			else
				list.addItem(JsUndefined.UNDEFINED);
		}

		list.addItem(savedRealm.getNumbers().createNumber(match.getIndex()));
		list.addItem(savedRealm.getStrings().createString(subject));

		// Copies the list into an array, and disposes of the iterator in finally when it is
		// disposable.
		JsValue[] args = new JsValue[list.size()];

		int arrayIndex = 0;
		Iterator<JsValue> iterator = list.iterator();
		try {
			while (iterator.hasNext()) {
				JsValue item = iterator.next();
				args[arrayIndex++] = item;
			}
		} finally {
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}

		// The replacement text is read from the interpreter's last result after the call.
		RegExpObject outerRegExp = regExp;
		Realm outerRealm = savedRealm;
		String outerSubject = subject;
		FunctionBase outerThisArg = thisArg;
		// The class lock is reentrant, so a script that calls replace again on this thread
		// overwrites the static fields. The values saved just above are written back right after
		// the call, so later matches of this replace still see their own regex, realm, subject and
		// function.
		savedRealm.getInterpreter().invoke(thisArg, null, args);
		regExp = outerRegExp;
		savedRealm = outerRealm;
		subject = outerSubject;
		thisArg = outerThisArg;
		// Read after the fields are restored. The returned text is the interpreter's last result,
		// converted to a string.
		return savedRealm.getInterpreter().getLastResult().toString();
	}

	/**
	 * Template for the regex path that has no callback. replace sets it under the class lock.
	 */
	private static String replacement;

	/**
	 * Per-match evaluator for a template: it takes the subject text before and after the match and
	 * expands the template with them.
	 */
	private static String replaceMatch(Match match) {
		if (!regExp.isGlobal())
			regExp.put("lastIndex", savedRealm.getNumbers().createNumber(match.getIndex() + 1));

		// The tail starts where the match ends, capped at the subject's last index.
		String tail = StringExtensions.substringFrom(subject, IndexMath.min(subject.length() - 1, match.getIndex() + match.getLength()));
		return applyReplacementPatterns(match.getValue(), StringExtensions.substring(subject, 0, match.getIndex()), tail, replacement, match.getGroups());
	}

	/**
	 * Returns the template unchanged when it has no "$". Otherwise it stores the match parts in
	 * the static fields and rewrites each $$, $&, $`, $' and $n through expandMatch. Being
	 * synchronized on the class stops another thread from changing those fields during the
	 * rewrite. For example, the template "[$&]" with the matched text "b" gives "[b]".
	 */
	private static synchronized String applyReplacementPatterns(
		String matchedText, String prefixText, String suffixText, String replaceTemplate, GroupCollection captureGroups) {
		if (StringExtensions.indexOf(replaceTemplate, "$") != -1) {
			StringFunction.matchedText = matchedText;
			StringFunction.prefixText = prefixText;
			StringFunction.suffixText = suffixText;
			StringFunction.replaceTemplate = replaceTemplate;
			StringFunction.captureGroups = captureGroups;
			// \d{1,2} reads at most two digits, so "$12" is group 12 and "$123" is group 12
			// followed by "3".
			return new Regex("\\$\\$|\\$&|\\$`|\\$'|\\$\\d{1,2}", 0).replace(replaceTemplate, new MatchEvaluator() {
				@Override
				public String getDelegateId() {
					return "Aspose.JavaScript.StringFunction.matchEvaluator1(System.Text.RegularExpressions.Match)";
				}

				@Override
				public String evaluate(Match match) {
					return expandMatch(match);
				}
			});
		}

		return replaceTemplate;
	}

	/**
	 * functionName selects which method call runs; realm builds every result.
	 */
	public StringFunction(Realm realm, String functionName, JsObject scope) {
		super(scope);
		this.functionName = functionName;
		this.realm = realm;
	}

	/**
	 * With no separator, or an undefined one, element 0 holds the whole string. A RegExp separator
	 * splits through its compiled regex, and any other separator is turned into text. Each part is
	 * stored under its index as a string key.
	 */
	public final JsValue split(ResultInfo thisValue, JsValue[] args) {
		JsObject array = realm.getArrays().createEmpty();
		String s = thisValue.toString();

		if (args.length == 0 || args[0] == JsUndefined.UNDEFINED) {
			array.put("0", realm.getStrings().createString(s));
			return array;
		}

		JsValue separator = args[0];
		// A second argument is converted to an int limit for the splitter. Without it the limit is
		// Integer.MAX_VALUE.
		int limit = (args.length > 1) ? (ConvertHelper.toInt(Double.valueOf(args[1].toNumber()))) : (Integer.MAX_VALUE);
		String[] parts;

		if ("RegExp".equals(separator.getClassName()))
			parts = ((RegExpObject)args[0]).getRegex().split(s, limit);
		else
			parts = StringExtensions.split(s, new String[] {separator.toString()}, limit, 0);

		for (int i = 0; i < parts.length; i++)
			array.put(IntegerParser.toString(i), realm.getStrings().createString(parts[i]));

		return array;
	}

	/**
	 * With no arguments, returns the receiver's text. A RegExp pattern takes the regex paths
	 * below. Any other pattern is turned into text, and only its first occurrence is replaced.
	 */
	public final JsValue replace(ResultInfo thisValue, JsValue[] args) {
		if (args.length == 0)
			return realm.getStrings().createString(thisValue.toString());

		JsValue pattern = args[0];
		JsValue replacementValue = JsUndefined.UNDEFINED;

		if (args.length > 1)
			replacementValue = args[1];

		String input = thisValue.toString();
		// When this is not null, each replacement is computed by calling it. Otherwise the second
		// argument is a template.
		FunctionBase replacementFunction = ValueConverter.castTo(replacementValue, FunctionBase.class);

		if ("RegExp".equals(pattern.getClassName())) {
			// The limit passed to the regex replace is 1 for a non-global regex and
			// Integer.MAX_VALUE for a global one.
			int limit = ((RegExpObject)args[0]).isGlobal() ? Integer.MAX_VALUE : 1;
			RegExpObject regExpObject = (RegExpObject)args[0];
			// Every replace starts at 0. A global regex also resets lastIndex to 0.
			int startIndex = 0;

			if (regExpObject.isGlobal()) {
				regExpObject.put("lastIndex", realm.getNumbers().createNumber(0.0));
			}

			// The lock covers both setting the static fields and the whole regex replace, so the
			// evaluators read only values set by this call.
			synchronized (StringFunction.class) {
			if (replacementFunction != null) {
				regExp = regExpObject;
				savedRealm = realm;
				subject = input;
				thisArg = replacementFunction;
				String result = ((RegExpObject)args[0]).getRegex().replace(input, new MatchEvaluator() {
					@Override
					public String getDelegateId() {
						return "Aspose.JavaScript.StringFunction.matchEvaluator2(System.Text.RegularExpressions.Match)";
					}

					@Override
					public String evaluate(Match match) {
						return callReplacementFunction(match);
					}
				},
				limit, startIndex);
				return realm.getStrings().createString(result);
			} else {
				// The second argument's text is the template that replaceMatch expands for each
				// match.
				replacement = args[1].toString();
				regExp = regExpObject;
				savedRealm = realm;
				subject = input;
				String result =
					((RegExpObject)args[0]).getRegex().replace(thisValue.toString(), new MatchEvaluator() {
						@Override
						public String getDelegateId() {
							return "Aspose.JavaScript.StringFunction.matchEvaluator3(System.Text.RegularExpressions.Match)";
						}

						@Override
						public String evaluate(Match match) {
							return replaceMatch(match);
						}
					},
					limit, startIndex);
				return realm.getStrings().createString(result);
			}
			}
		}

		// Plain-text search: only the first occurrence is found, by exact text.
		String searchText = pattern.toString();
		int matchIndex = StringExtensions.indexOf(input, searchText);

		if (matchIndex != -1) {
			if (replacementFunction != null) {
				IGenericList
					<JsValue>
					list = new List
					<JsValue>
					();
				// On this path the callback gets the matched text, its index and the whole input,
				// with no capture groups.
				list.addItem(realm.getStrings().createString(searchText));
				list.addItem(realm.getNumbers().createNumber(matchIndex));
				list.addItem(realm.getStrings().createString(input));

				JsValue[] args1 = new JsValue[list.size()];

				int arrayIndex = 0;
				Iterator<JsValue> iterator = list.iterator();
				try {
					while (iterator.hasNext()) {
						JsValue item = iterator.next();
						args1[arrayIndex++] = item;
					}
				} finally {
					if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
						((IDisposable)iterator).dispose();
					}
				}

				// As in the regex path, this result comes from the interpreter's last result, not
				// its output.
				realm.getInterpreter().invoke(replacementFunction, null, args1);

				JsValue lastResult = realm.getInterpreter().getLastResult();
				// Joins the input before the match, the callback's last result as text, and the
				// input after the match. For "a-b", searching "-" with a callback that returns
				// "+", the result is "a+b".
				return realm.getStrings().createString(StringExtensions.concat3(StringExtensions.substring(input, 0, matchIndex),
						lastResult.toString(), StringExtensions.substringFrom(input, matchIndex + searchText.length())));
			} else {
				String before = StringExtensions.substring(input, 0, matchIndex);
				String after = StringExtensions.substringFrom(input, matchIndex + searchText.length());
				// Groups are null here, so $n in the template stays literal, while $&, $` and $'
				// still expand.
				String replaced =
					applyReplacementPatterns(searchText, before, after, replacementValue.toString(), null);
				return realm.getStrings().createString(StringExtensions.concat3(before, replaced, after));
			}
		}

		// When nothing matches, the input comes back unchanged.
		return realm.getStrings().createString(input);
	}

	/**
	 * A string argument becomes a regex built from its text, with all three boolean flags false;
	 * any other argument is cast to RegExp. The regex factory is invoked on the receiver, and its
	 * array-like result is copied element by element into a new array.
	 */
	public final JsValue callMatch(ResultInfo thisValue, JsValue[] args) {
		RegExpObject regExpObject;

		if ("String".equals(args[0].getClassName()))
			regExpObject = realm.getRegExpFactory().createRegExp(args[0].toString(), false, false, false);
		else
			regExpObject = (RegExpObject)args[0];

		JsArrayLike arrayLike = (JsArrayLike)realm.getRegExpFactory().invoke(regExpObject, new JsValue[] {thisValue});
		JsValue[] results = new JsValue[arrayLike.getLength()];

		for (int i = 0; i < arrayLike.getLength(); i++)
			results[i] = arrayLike.get(realm.getNumbers().createNumber(i));

		return realm.getArrays().createFrom(results);
	}

	public final JsValue toStringValue(ResultInfo thisValue, JsValue[] args) {
		return realm.getStrings().createString(thisValue.toString());
	}

	public final JsValue substring(ResultInfo thisValue, JsValue[] args) {
		String s = thisValue.toString();
		int start = 0;
		int end = s.length();

		// A missing or NaN start counts as 0. A missing, undefined or NaN end counts as the
		// length.
		if (args.length > 0 && !FloatUtil.isNaN(args[0].toNumber()))
			start = ConvertHelper.toInt(args[0].toNumber());

		if (args.length > 1 && args[1] != JsUndefined.UNDEFINED && !FloatUtil.isNaN(args[1].toNumber()))
			end = ConvertHelper.toInt(args[1].toNumber());

		// The begin and end indexes are kept within 0 to length. An end below the begin swaps
		// the two.
		int begin = IndexMath.min(IndexMath.max(start, 0), s.length());
		end = IndexMath.min(IndexMath.max(end, 0), s.length());

		// For "hello" with 4 and 1, begin is 4 and end is 1, so the text starts at 1 and is 3
		// long, giving "ell".
		String result = StringExtensions.substring(s, IndexMath.min(begin, end), Math.abs(end - begin));
		return realm.getStrings().createString(result);
	}

	public final JsValue substr(ResultInfo thisValue, JsValue[] args) {
		String s = thisValue.toString();
		int start = 0;
		int length = s.length();

		if (args.length > 0 && !FloatUtil.isNaN(args[0].toNumber()))
			start = ConvertHelper.toInt(args[0].toNumber());

		if (args.length > 1 && args[1] != JsUndefined.UNDEFINED && !FloatUtil.isNaN(args[1].toNumber()))
			length = ConvertHelper.toInt(args[1].toNumber());

		// The second argument is a length counted from the begin index. For "hello" with
		// arguments 1 and 3, this returns "ell".
		int begin = IndexMath.min(IndexMath.max(start, 0), IndexMath.max(0, s.length() - 1));
		String result =
			StringExtensions.substring(s, begin, IndexMath.min(IndexMath.max(length, 0), s.length() - begin));
		return realm.getStrings().createString(result);
	}

	/**
	 * A string argument is turned into a regex with all flags false and written back into args[0].
	 * Returns the index of the first match, or -1 when nothing matches.
	 */
	public final JsValue search(ResultInfo thisValue, JsValue[] args) {
		if ("String".equals(args[0].getClassName()))
			args[0] = realm.getRegExpFactory().createRegExp(args[0].toString(), false, false, false);

		Match match = ((RegExpObject)args[0]).getRegex().match(thisValue.toString());

		if (match != null && match.isSuccess())
			return realm.getNumbers().createNumber(match.getIndex());

		return realm.getNumbers().createNumber(-1.0);
	}

	/**
	 * call casts the receiver to UnitConverter before passing it here, and this returns that
	 * value's text.
	 */
	public final JsValue valueOf(UnitConverter value, JsValue[] args) {
		return realm.getStrings().createString(value.toString());
	}

	/**
	 * Joins the receiver's text and each argument's text, in order.
	 */
	public final JsValue concat(ResultInfo thisValue, JsValue[] args) {
		StringAccumulator accumulator = new StringAccumulator();
		accumulator.append(thisValue.toString());

		for (int i = 0; i < args.length; i++)
			accumulator.append(args[i].toString());

		return realm.getStrings().createString(accumulator.toString());
	}

	/**
	 * Passes the range from pos to pos + 1 to substring. For "abc" and 1 this gives "b". A
	 * position past the end gives an empty string, because substring clamps both ends to the
	 * length.
	 */
	public final JsValue charAt(ResultInfo thisValue, JsValue[] args) {
		return substring(thisValue, new JsValue[] {args[0], realm.getNumbers().createNumber(args[0].toNumber() + 1.0)});
	}

	/**
	 * Returns undefined for an empty string or for an index outside 0 to length - 1. Otherwise it
	 * returns the UTF-16 code unit at that index as a number.
	 */
	public final JsValue charCodeAt(ResultInfo thisValue, JsValue[] args) {
		String s = thisValue.toString();
		int index = ValueConverter.toInt32(args[0].toNumber(), 14);

		if (StringExtensions.isNullOrEmpty(s) || index < 0 || index > s.length() - 1)
			return realm.getUndefined();

		return realm.getNumbers().createNumber(ConvertHelper.toInt32(s.charAt(index)));
	}

	public final JsValue lastIndexOf(ResultInfo thisValue, JsValue[] args) {
		String s = thisValue.toString();
		String search = args[0].toString();

		// Only matches starting at or before the position are found. Without a position, the
		// whole string is searched.
		int index = (args.length > 1) ? (ValueConverter.toInt32(Double.valueOf(args[1].toNumber()), 14)) : (s.length());
		index = IndexMath.min(IndexMath.max(index, 0), s.length());

		// For "abcabc", searching "bc" from 2, the prefix has length min(6, 4) = 4, which is
		// "abca", and the last "bc" in it is at 1.
		return realm.getNumbers().createNumber(StringExtensions.lastIndexOf(StringExtensions.substring(s, 0, IndexMath.min(s.length(), index + search.length())), search));
	}

	public final JsValue indexOf(ResultInfo thisValue, JsValue[] args) {
		String s = thisValue.toString();
		String search = args[0].toString();

		int index = (args.length > 1) ? (ValueConverter.toInt32(Double.valueOf(args[1].toNumber()), 14)) : (0);

		// An empty search returns the given position capped at the length, or 0 when no position
		// is given.
		if (StringExtensions.isNullOrEmpty(search)) {
			if (args.length > 1)
				return realm.getNumbers().createNumber(IndexMath.min(s.length(), index));

			return realm.getNumbers().createNumber(0.0);
		}

		// A position at or past the end returns -1 before any search is done.
		if (index >= s.length())
			return realm.getNumbers().createNumber(-1.0);

		return realm.getNumbers().createNumber(StringExtensions.indexOfFrom(s, search, index));
	}

	public final JsValue toLowerCase(ResultInfo thisValue, JsValue[] args) {
		return realm.getStrings().createString(StringExtensions.toLowerCase(thisValue.toString()));
	}

	public final JsValue toLocaleLowerCase(ResultInfo thisValue, JsValue[] args) {
		return realm.getStrings().createString(StringExtensions.toLocaleLowerCase(thisValue.toString()));
	}

	public final JsValue toUpperCase(ResultInfo thisValue, JsValue[] args) {
		return realm.getStrings().createString(StringExtensions.toUpperCase(thisValue.toString()));
	}

	public final JsValue toLocaleUpperCase(ResultInfo thisValue, JsValue[] args) {
		return realm.getStrings().createString(StringExtensions.toLocaleUpperCase(thisValue.toString()));
	}

	/**
	 * The length is counted in UTF-16 code units of the receiver's text.
	 */
	public final JsValue getLength(ResultInfo thisValue) {
		String s = thisValue.toString();
		return realm.getNumbers().createNumber(s.length());
	}

	public final JsValue localeCompare(ResultInfo thisValue, JsValue[] args) {
		return realm.getNumbers()
			.createNumber(StringExtensions.localeCompare(thisValue.toString(), args[0].toString()));
	}

	/**
	 * length holds the end index here. Negative start and end values count back from the string's
	 * length, both are clamped to 0 to length, and an end before the start gives an empty string.
	 * For "hello" with -3 and -1, start is 2 and end is 4, giving "ll".
	 */
	public final JsValue slice(ResultInfo thisValue, JsValue[] args) {
		String s = thisValue.toString();
		int start = ValueConverter.toInt32(args[0].toNumber(), 14);
		int length = s.length();

		if (args.length > 1) {
			length = ValueConverter.toInt32(args[1].toNumber(), 14);

			if (length < 0)
				length = s.length() + length;
		}

		if (start < 0)
			start = s.length() + start;

		start = IndexMath.min(IndexMath.max(start, 0), s.length());
		length = IndexMath.min(IndexMath.max(length, 0), s.length());
		return realm.getStrings().createString(StringExtensions.substring(s, start, IndexMath.max(0, length - start)));
	}

	/**
	 * Each argument is reduced to an unsigned 16-bit value and appended as one char, so 65 and 66
	 * give "AB".
	 */
	public final JsValue fromCharCode(ResultInfo thisValue, JsValue[] args) {
		String result = "";

		for (JsValue arg : args)
			result = StringExtensions.concat(
				result, ConvertHelper.toCharString(ConvertHelper.toUint16(arg.toNumber()))
			);

		return realm.getStrings().createString(result);
	}

	/**
	 * Sends functionName to its method, with "get_length" serving the length property. toString
	 * and toLocaleString share one method, and an unmatched name throws ScriptException. The
	 * result is stored in the context before it is returned.
	 */
	@Override
	public JsValue call(CallContext context, ResultInfo thisValue, JsValue[] args) {
		JsValue result;

		if ("get_length".equals(functionName)) {
			result = getLength(thisValue);
		} else if ("split".equals(functionName)) {
			result = split(thisValue, args);
		} else if ("replace".equals(functionName)) {
			result = replace(thisValue, args);
		} else if ("toString".equals(functionName)) {
			result = toStringValue(thisValue, args);
		} else if ("toLocaleString".equals(functionName)) {
			result = toStringValue(thisValue, args);
		} else if ("match".equals(functionName)) {
			result = callMatch(thisValue, args);
		} else if ("localeCompare".equals(functionName)) {
			result = localeCompare(thisValue, args);
		} else if ("substring".equals(functionName)) {
			result = substring(thisValue, args);
		} else if ("substr".equals(functionName)) {
			result = substr(thisValue, args);
		} else if ("search".equals(functionName)) {
			result = search(thisValue, args);
		} else if ("valueOf".equals(functionName)) {
			result = valueOf(ValueConverter.castTo(thisValue, UnitConverter.class), args);
		} else if ("concat".equals(functionName)) {
			result = concat(thisValue, args);
		} else if ("charAt".equals(functionName)) {
			result = charAt(thisValue, args);
		} else if ("charCodeAt".equals(functionName)) {
			result = charCodeAt(thisValue, args);
		} else if ("lastIndexOf".equals(functionName)) {
			result = lastIndexOf(thisValue, args);
		} else if ("indexOf".equals(functionName)) {
			result = indexOf(thisValue, args);
		} else if ("toLowerCase".equals(functionName)) {
			result = toLowerCase(thisValue, args);
		} else if ("toLocaleLowerCase".equals(functionName)) {
			result = toLocaleLowerCase(thisValue, args);
		} else if ("toUpperCase".equals(functionName)) {
			result = toUpperCase(thisValue, args);
		} else if ("toLocaleUpperCase".equals(functionName)) {
			result = toLocaleUpperCase(thisValue, args);
		} else if ("slice".equals(functionName)) {
			result = slice(thisValue, args);
		} else if ("fromCharCode".equals(functionName)) {
			result = fromCharCode(thisValue, args);
		} else {
			throw new ScriptException("unknown error function");
		}

		context.setResult(result);
		return result;
	}

	@Override
	public String toString() {
		return StringExtensions.format("function {0}", getName());
	}
}
