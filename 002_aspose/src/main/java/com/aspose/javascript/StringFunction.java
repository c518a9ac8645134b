/*
 * Implements the script engine's built-in string methods, with one callable function object per
 * method name. call picks a Java method by methodName; that method turns the this value into a
 * Java string, computes a result and wraps it through the Realm's string, number or array
 * factories. For a RegExp pattern, replace stores its match state in static fields so the static
 * helpers callReplacer, substituteTemplate and expandReplacement can read it. replace sets those
 * fields while holding the class lock, and substitute is static synchronized on the same class. A
 * method name that is not handled throws ScriptException.
 */
package com.aspose.javascript;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.ms.lang.TokenLookup;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.internal.regex.GroupCollection;
import com.aspose.slides.internal.regex.MatchCollection;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.regex.Match;

public class StringFunction extends ScriptFunction {
	
	/**
	 * Realm used to create every returned value and to reach the interpreter for callbacks; set
	 * once by the constructor.
	 */
	private Realm context;
	// Match state shared with the static replacement helpers.
	private static String matched;
	private static String prefix;
	private static String suffix;
	private static String replacement;
	/**
	 * Groups of the current regex match, or null for a plain-text replace; with null, every $n
	 * reference is left as written.
	 */
	private static GroupCollection groups;
	/**
	 * RegExp being applied; callReplacer and substituteTemplate set its lastIndex when it is not
	 * global.
	 */
	private static RegExpObject regExp;
	private static Realm scope;
	/**
	 * Whole subject string; it is the callback's last argument and the source of the prefix and
	 * suffix in substituteTemplate.
	 */
	private static String input;
	/**
	 * Script function called once per match when replace gets a callable second argument.
	 */
	private static ScriptFunction replaceFunction;
	/**
	 * Text of replace's second argument, expanded for each regex match when there is no callback.
	 */
	private static String replacementTemplate;

	/**
	 * Turns one $ token into its text. The first four cases come from specialTokens; any other
	 * token is $n, parsed from the digits after the $. For example, $2 gives group 2's value,
	 * while $0, or any $n when groups is null, is returned unchanged.
	 */
	private static String expandReplacement(Match match) {
		String result;
		switch (specialTokens.find(match.getValue())) {
		case 0:
			result = "$";
			break;
		case 1:
			result = matched;
			break;
		case 2:
			result = prefix;
			break;
		case 3:
			result = suffix;
			break;
		default:
			int groupIndex = Int32Converter.parse(StringHelper.substringFrom(
					match.getValue(), 1));
			result = groupIndex == 0 || groups == null ? match.getValue() : groups.get(
					groupIndex).getValue();
			break;
		}
		return result;
	}

	/**
	 * Builds the callback arguments in script replace order: the matched text, each capture group
	 * (undefined when the group did not take part), the match index, then the whole input. It
	 * calls replaceFunction with a null this and returns the interpreter's last result as a
	 * string.
	 */
	private static String callReplacer(Match match) {
		// For a non-global RegExp, lastIndex is set to one past the match start.
		if (!regExp.isGlobal())
			regExp.put("lastIndex", scope.getNumbers().newNumber(
					match.getIndex() + 1));
		ArrayList arguments = new ArrayList();
		arguments.addItem(scope.getStrings().newString(match.getValue()));
		// Group 0 is the whole match, which is already the first argument, so groups start at 1.
		for (int i = 1; i < match.getGroups().getCount(); i++) {
			if (match.getGroups().get(i).isSuccess())
				arguments.addItem(scope.getStrings().newString(
						match.getGroups().get(i).getValue()));
			else
				arguments.addItem(UndefinedValue.UNDEFINED);
		}
		arguments.addItem(scope.getNumbers().newNumber(match.getIndex()));
		arguments.addItem(scope.getStrings().newString(input));
		// The list is copied into a Value array because the interpreter's call takes an array.
		Value[] argumentsArray = new Value[arguments.size()];
		int index = 0;
		for (Value argument : (Iterable<Value>) arguments)
			argumentsArray[index++] = argument;
		scope.getInterpreter().call(replaceFunction, null, argumentsArray);
		return scope.getInterpreter().getLastResult().toString();
	}

	/**
	 * Expands replacementTemplate for one regex match, handing substitute the match text, the
	 * input before and after it, and the match's groups.
	 */
	private static String substituteTemplate(Match match) {
		String result;
		if (!regExp.isGlobal())
			regExp.put("lastIndex", scope.getNumbers().newNumber(
					match.getIndex() + 1));
		// The suffix start is capped at length. For example, input "abcd" with a match at 1 of
		// length 2 takes the suffix from index 3, giving "d".
		String suffix = StringHelper.substringFrom(
				input,
				MathHelper.min(input.length(), match.getIndex()
						+ match.getLength()));
		// The prefix is the input up to the match start; for "abcd" with a match at 1 it is "a".
		result = substitute(match.getValue(), StringHelper.substring(input, 0,
				match.getIndex()), suffix, replacementTemplate,
				match.getGroups());
		return result;
	}

	// Expands $$, $&, $`, $' and $n references in the replacement text.
	private static synchronized String substitute(String matched, String prefix,
			String suffix, String replacement, GroupCollection groups) {
		String result;
		// Replacement text with no $ is returned as is and leaves the static fields untouched.
		if (StringHelper.indexOf(replacement, "$") != -1) {
			// These fields carry this call's data to expandReplacement, which the token loop below
			// calls.
			StringFunction.matched = matched;
			StringFunction.prefix = prefix;
			StringFunction.suffix = suffix;
			StringFunction.replacement = replacement;
			StringFunction.groups = groups;
			// Tokens are found in the original text. Each one is then swapped in the working
			// string with String.replace, which changes every occurrence of that token text. For
			// "$1-$1" with group 1 "x", the first token already yields "x-x" and the second finds
			// nothing left to change.
			MatchCollection matches = new Regex("\\$\\$|\\$&|\\$`|\\$'|\\$\\d{1,2}", 0)
					.matches(new String(replacement));
			for (int i = 0; i < matches.getCount(); i++) {
				Match match = matches.get(i);
				String value = expandReplacement(match);
				replacement = replacement.replace(match.getValue(), value);
			}
		}
		result = replacement;
		return result;
	}

	/**
	 * Token order sets the case numbers in expandReplacement: 0 for $$, 1 for $&, 2 for $` and 3
	 * for $'.
	 */
	private static final TokenLookup specialTokens = new TokenLookup("$$",
			"$&", "$`", "$'");
	/**
	 * Implements split. With no separator, or an undefined one, the result holds the whole string
	 * at index 0. The optional limit goes through doubleToInt32 and defaults to Int32 max. A
	 * RegExp separator splits with its regex; any other separator is turned into text and split on
	 * literally. Pieces are stored under the keys "0", "1" and so on of a new array object.
	 */
	public Value split2(ThisValue thisValue, Value[] arguments) {
		ScriptObject result = context.getArrays().create();
		String input = thisValue.toString();
		String separator;
		if (ArrayBase.wrap(arguments).getLength() == 0
				|| arguments[0] == UndefinedValue.UNDEFINED) {
			result.put("0", context.getStrings().newString(input));
			return result;
		}
		int count = (arguments.length > 1) ? ValueConverter
				.doubleToInt32(Double.valueOf(arguments[1].toNumber()))
				: 2147483647;
		String[] items;
		
		if ("RegExp".equals(arguments[0].getClassName())) {
			items = ((RegExpObject)arguments[0]).getRegex().split(input, count);
		} else {
			separator = arguments[0].toString();
			items = StringHelper.split(input, new String[]{separator}, count, 0);
		}
		for (int i = 0; i < ArrayBase.wrap(items).getLength(); i++) {
			result.put(Int32Converter.intToString(i), context
					.getStrings().newString(items[i]));
		}
		return result;
	}

	/**
	 * Returns the this string unchanged when called without arguments. A RegExp pattern replaces
	 * every match if global, else the first; any other pattern is turned into text and only its
	 * first occurrence is replaced. In both cases a callable second argument computes each
	 * replacement; otherwise the second argument's text is expanded for $ references.
	 */
	public Value replace(ThisValue thisValue, Value[] arguments) {
		if(ArrayBase.wrap(arguments).getLength() == 0)
			return context.getStrings().newString(thisValue.toString());
		Value pattern = arguments[0];
		Value replacement = UndefinedValue.UNDEFINED;
		if (ArrayBase.wrap(arguments).getLength() > 1)
			replacement = arguments[1];
		String input = thisValue.toString();
		// Null when the second argument is not a ScriptFunction; this decides between callback and
		// template replacement in both branches.
		ScriptFunction callback = TypeConverter.as(
				replacement, ScriptFunction.class);		
		if ("RegExp".equals(pattern.getClassName())) {
			// count caps how many matches are replaced: all of them for a global regex, one
			// otherwise.
			int count = ((RegExpObject) arguments[0]).isGlobal() ? 2147483647
					: 1;
			
			RegExpObject regexObject = (RegExpObject) arguments[0];
			
			
			int startAt = regexObject.isGlobal() ? 0 : MathHelper.max(0, (int) regexObject.get("lastIndex")
					.toNumber() - 1);
			// A global replace resets lastIndex to 0.
			if (regexObject.isGlobal())
				regexObject.put("lastIndex", (Value) context
						.getNumbers().newNumber(0.0));
			String result;
			MatchCollection matches;
			int i;
			
			// The class lock is held while the static fields are set and read, so another replace
			// on another thread, and substitute, which locks the same class, cannot run in
			// between.
			synchronized (StringFunction.class) {
			if (callback != null) {
				regExp = regexObject;
				scope = context;
				StringFunction.input = input;
				replaceFunction = callback;
				result = new String(input);
				// All matches are collected over the whole input first; the loop stops after count
				// replacements.
				matches = ((RegExpObject)arguments[0]).getRegex().matches(result);
				StringBuilder built = new StringBuilder();
				int last = 0, done = 0;
				// Each step appends the text between the previous match end and this match, then
				// the replacement, and moves last past the match. StringHelper.substring takes a
				// start and a length here. For example, "a1b2" with /\d/g and a callback returning
				// "#" gives "a#b#".
				for (i = 0; i < matches.getCount() && done < count; i++) {
					Match req = matches.get(i);
					// A replace called from the callback may have changed the static fields.
					regExp = regexObject;
					scope = context;
					StringFunction.input = input;
					replaceFunction = callback;
					String value = callReplacer(req);
					built.append(StringHelper.substring(input, last, req.getIndex() - last));
					built.append(value);
					last = req.getIndex() + req.getLength();
					done++;
				}
				// Text after the last replaced match is kept as is.
				built.append(StringHelper.substringFrom(input, last));
				result = built.toString();
				return context.getStrings().newString(result);
			}
			// Template path: the second argument's text is stored for substituteTemplate, which
			// expands it once per match.
			replacementTemplate = arguments[1].toString();
			regExp = regexObject;
			scope = context;
			StringFunction.input = input;
			String pattern2 = thisValue.toString();
			String result2 = new String(pattern2);
			result = result2;
			matches = ((RegExpObject)arguments[0]).getRegex().matches(result);
			StringBuilder built = new StringBuilder();
			int last = 0, done = 0;
			for (i = 0; i < matches.getCount() && done < count; i++) {
				Match req = matches.get(i);
				// Same rebuild as the callback branch, with substituteTemplate producing each
				// piece; "ab" with /b/ and "[$&]" gives "a[b]".
				String value = substituteTemplate(req).toString();
				built.append(StringHelper.substring(input, last, req.getIndex() - last));
				built.append(value);
				last = req.getIndex() + req.getLength();
				done++;
			}
			built.append(StringHelper.substringFrom(input, last));
			result = built.toString();
			return context.getStrings().newString(result);
			}
		}
		// Plain-text pattern: only the first occurrence found by indexOf is replaced, and no
		// occurrence returns the input unchanged.
		String patternText = pattern.toString();
		int index = StringHelper.indexOf(input, patternText);
		if (index != -1) {
			// The callback receives the matched text, its index and the whole input, with no group
			// arguments because there is no regex.
			if (callback != null) {
				ArrayList arguments2 = new ArrayList();
				arguments2.addItem(context.getStrings().newString(patternText));
				arguments2.addItem((Value) context.getNumbers().newNumber(index));
				arguments2.addItem(context.getStrings().newString(input));
				Value[] argumentsArray = new Value[arguments2.size()];
				int i = 0;
				for (Value argument : (Iterable<Value>) arguments2)
					argumentsArray[i++] = argument;
				context.getInterpreter().call(callback, null, argumentsArray);
				Value returnObject2 = context.getInterpreter().getLastResult();
				return context.getStrings().newString(StringHelper.concat(
						new String[] { StringHelper.substring(input, 0, index),
								returnObject2.toString(),
								StringHelper.substringFrom(input, index
										+ patternText.length()) }));
			}
			// Groups are passed as null, so $n stays as written; "abc" with "b" and "[$`]" gives
			// "a[a]c".
			String prefix = StringHelper.substring(input, 0, index);
			String suffix = StringHelper.substringFrom(input, index
					+ patternText.length());
			String value = substitute(patternText, prefix, suffix,
					replacement.toString(), null);
			return context.getStrings().newString(
					StringHelper.concat(prefix, value, suffix));
		}
		return context.getStrings().newString(input);
	}

	/**
	 * Handles both toString and toLocaleString by returning the this value's text as a new string.
	 */
	public Value toStringValue(ThisValue thisValue, Value[] arguments) {
		return context.getStrings().newString(thisValue.toString());
	}

	/**
	 * A String argument is compiled into a new RegExp with all three boolean flags false; any
	 * other argument is cast to RegExpObject. The exec result is copied element by element,
	 * indexes 0 to size minus 1, into a new array.
	 */
	public Value match(ThisValue thisValue, Value[] arguments) {
		RegExpObject regExpObject = "String".equals(arguments[0].getClassName())
				? context.getRegExps().create(
						arguments[0].toString(), false, false, false)
				: (RegExpObject) arguments[0];
		ArrayObject array = context.getRegExps()
				.exec(regExpObject, new Value[] { thisValue });
		Value[] result = new Value[array.size()];
		for (int i = 0; i < array.size(); i++) {
			result[i] = array.get(context.getNumbers().newNumber(
					i));
		}
		return context.getArrays().createArray(result);
	}

	public Value localeCompare(ThisValue thisValue, Value[] arguments) {
		return context.getNumbers().newNumber(
				StringHelper.compare(thisValue.toString(),
						arguments[0].toString()));
	}

	/**
	 * A NaN or missing argument keeps its default. start and end are clamped to [0, length] and
	 * swapped when end is below start. For example, "hello" with (1, 3) or (3, 1) gives "el".
	 */
	public Value substring(ThisValue thisValue, Value[] arguments) {
		String input = thisValue.toString();
		int start = 0;
		int end = input.length();
		if (ArrayBase.wrap(arguments).getLength() > 0
				&& !DoubleHelper.isNaN(arguments[0].toNumber()))
			start = ValueConverter.doubleToInt32(arguments[0].toNumber());
		if (ArrayBase.wrap(arguments).getLength() > 1
				&& (arguments[1] != UndefinedValue.UNDEFINED)
				&& !DoubleHelper.isNaN(arguments[1].toNumber())) {
			end = ValueConverter.doubleToInt32(arguments[1].toNumber());
		}
		start = MathHelper.min(MathHelper.max(start, 0),
				input.length());
		end = MathHelper.min(MathHelper.max(end, 0), input.length());
		// Using the smaller index as start and |end - start| as length does the swap without
		// reordering the variables.
		String result = StringHelper.substring(input, MathHelper.min(start, end), Math.abs(end - start));
		return context.getStrings().newString(result);
	}

	/**
	 * The start is clamped to [0, length]; the second argument is a length. For
	 * example, "hello" with (1, 3) gives "ell".
	 */
	public Value substr(ThisValue thisValue, Value[] arguments) {
		String input = thisValue.toString();
		int start = 0;
		int end = input.length();
		if (ArrayBase.wrap(arguments).getLength() > 0
				&& !DoubleHelper.isNaN(arguments[0].toNumber()))
			start = ValueConverter.doubleToInt32(arguments[0].toNumber());
		if (ArrayBase.wrap(arguments).getLength() > 1
				&& (arguments[1] != UndefinedValue.UNDEFINED)
				&& !DoubleHelper.isNaN(arguments[1].toNumber())) {
			end = ValueConverter.doubleToInt32(arguments[1].toNumber());
		}
		start = MathHelper.min(MathHelper.max(start, 0),
				input.length());
		// The length is capped at what remains after start, so "hello" with (3, 10) gives "lo".
		end = MathHelper.min(MathHelper.max(end, 0),
				input.length() - start);
		String result = StringHelper.substring(input, start, end);
		return context.getStrings().newString(result);
	}

	/**
	 * A String argument is replaced in the caller's arguments array by a new RegExp built from it.
	 * The result is the index of the first match, or -1.
	 */
	public Value search(ThisValue thisValue, Value[] arguments) {
		if ("String".equals(arguments[0].getClassName())) {
			String pattern = arguments[0].toString();
			arguments[0] = (Value) context.getRegExps().create(pattern,
					false, false, false);
		}
		Match match = ((RegExpObject)arguments[0]).getRegex().match(thisValue.toString());
		if (match != null && match.isSuccess())
			return context.getNumbers().newNumber(match.getIndex());
		else
			return context.getNumbers().newNumber(-1.0);
	}

	public Value valueOf(Wrapper thisValue, Value[] arguments) {
		return context.getStrings().newString(
				thisValue.toString());
	}

	/**
	 * Appends each argument's text, in order, after this string's text; with no arguments it
	 * returns just this string's text.
	 */
	public Value concat(ThisValue thisValue, Value[] arguments) {
		StringBuilder result = new StringBuilder();
		result.append(thisValue.toString());
		for (int i = 0; i < ArrayBase.wrap(arguments).getLength(); i++) {
			result.append(arguments[i].toString());
		}
		return context.getStrings().newString(result.toString());
	}

	/**
	 * An index at or past the length gives an empty string. Otherwise the character is taken as
	 * substring(index, index + 1), whose clamping also turns a negative index into an empty
	 * result.
	 */
	public Value charAt(ThisValue thisValue, Value[] arguments) {
		if (arguments[0].toNumber() >= thisValue.toString().length())
			return context.getStrings().newString(StringHelper.EMPTY);
		return substring(
				thisValue,
				new Value[] { arguments[0],
						(Value) context.getNumbers().newNumber(
								arguments[0].toNumber() + 1.0) });
	}

	/**
	 * An empty string or an index past the last character gives undefined; otherwise the UTF-16
	 * code unit at p. The (int) cast truncates, so 1.9 reads index 1.
	 */
	public Value charCodeAt(ThisValue thisValue, Value[] arguments) {
		String input = thisValue.toString();
		int p = (int) arguments[0].toNumber();
		if (StringHelper.isEmpty(input) || p > input.length() - 1) {
			return (Value) context.getUndefined();
		}
		return context.getNumbers().newNumber(
				ValueConverter.charToInt32(input.charAt(p)));
	}

	/**
	 * Only matches starting at or before end are found; end is clamped to [0, length].
	 */
	public Value lastIndexOf(ThisValue thisValue, Value[] arguments) {
		String input = thisValue.toString();
		String pattern = arguments[0].toString();
		// The second argument defaults to the length and is truncated by the (int) cast.
		int end = (int) (ArrayBase.wrap(arguments).getLength() > 1 ? arguments[1].toNumber()
				: input.length());
		end = MathHelper.min(MathHelper.max(end, 0), input.length());
		// Cutting the input at end plus the pattern length leaves room only for matches that start
		// by end; "abcabc" with "abc" and end 2 searches "abcab" and gives 0.
		input = StringHelper.substring(input, 0, MathHelper.min(input.length(), end + pattern.length()));
		return context.getNumbers().newNumber(
				StringHelper.lastIndexOf(input, pattern));
	}

	/**
	 * An empty pattern returns the start capped at the length ("abc" with "" and 5 gives 3), or 0
	 * with no start argument. A start at or past the length returns -1; otherwise the search
	 * begins at startIndex.
	 */
	public Value indexOf(ThisValue thisValue, Value[] arguments) {
		String input = thisValue.toString();
		String pattern = arguments[0].toString();
		int startIndex = (ArrayBase.wrap(arguments).getLength() > 1) ? (int) arguments[1]
				.toNumber()
				: 0;
		if (StringHelper.isEmpty(pattern)) {
			if (ArrayBase.wrap(arguments).getLength() > 1)
				return context.getNumbers().newNumber(
						MathHelper.min(input.length(), startIndex));
			return context.getNumbers().newNumber(0.0);
		}
		if (startIndex >= input.length()) {
			return context.getNumbers().newNumber(-1.0);
		}
		return context.getNumbers().newNumber(
				StringHelper.indexOfFrom(input, pattern, startIndex));
	}

	public Value toLowerCase(ThisValue thisValue, Value[] arguments) {
		return context.getStrings().newString(
				StringHelper.toLowerCase(thisValue.toString()));
	}

	public Value toLocaleLowerCase(ThisValue thisValue, Value[] arguments) {
		return context.getStrings().newString(
				StringHelper.toLocaleLowerCase(thisValue.toString()));
	}

	public Value toUpperCase(ThisValue thisValue, Value[] arguments) {
		return context.getStrings().newString(
				StringHelper.toUpperCase(thisValue.toString()));
	}

	public Value toLocaleUpperCase(ThisValue thisValue, Value[] arguments) {
		String result = thisValue.toString();
		return context.getStrings().newString(
				StringHelper.toLocaleUpperCase(result));
	}

	/**
	 * Handles the get_length name that StringObject registers, returning the this value's
	 * character count.
	 */
	public Value getLength(ThisValue thisValue) {
		String s = thisValue.toString();
		return context.getNumbers().newNumber(s.length());
	}

	/**
	 * Negative indexes count from the end. For example, "hello" with -3 gives start 2 and returns
	 * "llo". Both are then clamped to [0, length]; an end below start gives an empty string.
	 */
	public Value slice(ThisValue thisValue, Value[] arguments) {
		int start, end;
		String input = thisValue.toString();
		// arguments[0] is read with no length check, so slice needs at least one argument.
		start = (int) arguments[0].toNumber();
		end = input.length();
		if (ArrayBase.wrap(arguments).getLength() > 1) {
			end = (int) arguments[1].toNumber();
			// A negative end counts from the end like start; "hello" with (1, -1) gives "ell".
			if (end < 0) {
				end = input.length() + end;
			}
		}
		if (start < 0) {
			start = input.length() + start;
		}
		start = MathHelper.min(MathHelper.max(start, 0), input.length());
		end = MathHelper.min(MathHelper.max(end, 0), input.length());
		return context.getStrings().newString(
				StringHelper.substring(input, start, MathHelper.max(0, end - start)));
	}

	/**
	 * Each argument is converted through doubleToUInt32 and then to a char, and the chars are
	 * appended in order; with no arguments the result is the empty string.
	 */
	public Value fromCharCode(ThisValue thisValue, Value[] arguments) {
		String result = StringHelper.EMPTY;
		for (Value arg : arguments) {
			result = StringHelper.append(result, ValueConverter
					.longToChar(ValueConverter.doubleToUInt32(arg
							.toNumber())));
		}
		return context.getStrings().newString(result);
	}

	/**
	 * Chooses the handler by methodName, which the constructor sets; the result is also stored in
	 * callContext before it is returned.
	 */
	@Override
	public Value call(CallContext callContext, ThisValue thisValue,
			Value[] arguments) {
		Value result;
		if ("get_length".equals(methodName)) {
			result = getLength(thisValue);
		} else if ("split".equals(methodName)) {
			result = split2(thisValue, arguments);
		} else if ("replace".equals(methodName)) {
			result = replace(thisValue, arguments);
		} else if ("toString".equals(methodName)) {
			result = toStringValue(thisValue, arguments);
		} else if ("toLocaleString".equals(methodName)) {
			result = toStringValue(thisValue, arguments);
		} else if ("match".equals(methodName)) {
			result = match(thisValue, arguments);
		} else if ("localeCompare".equals(methodName)) {
			result = localeCompare(thisValue, arguments);
		} else if ("substring".equals(methodName)) {
			result = substring(thisValue, arguments);
		} else if ("substr".equals(methodName)) {
			result = substr(thisValue, arguments);
		} else if ("search".equals(methodName)) {
			result = search(thisValue, arguments);
		} else if ("valueOf".equals(methodName)) {
			result = valueOf(TypeConverter.cast(
					thisValue, Wrapper.class), arguments);
		} else if ("concat".equals(methodName)) {
			result = concat(thisValue, arguments);
		} else if ("charAt".equals(methodName)) {
			result = charAt(thisValue, arguments);
		} else if ("charCodeAt".equals(methodName)) {
			result = charCodeAt(thisValue, arguments);
		} else if ("lastIndexOf".equals(methodName)) {
			result = lastIndexOf(thisValue, arguments);
		} else if ("indexOf".equals(methodName)) {
			result = indexOf(thisValue, arguments);
		} else if ("toLowerCase".equals(methodName)) {
			result = toLowerCase(thisValue, arguments);
		} else if ("toLocaleLowerCase".equals(methodName)) {
			result = toLocaleLowerCase(thisValue, arguments);
		} else if ("toUpperCase".equals(methodName)) {
			result = toUpperCase(thisValue, arguments);
		} else if ("toLocaleUpperCase".equals(methodName)) {
			result = toLocaleUpperCase(thisValue, arguments);
		} else if ("slice".equals(methodName)) {
			result = slice(thisValue, arguments);
		} else if ("fromCharCode".equals(methodName)) {
			result = fromCharCode(thisValue, arguments);
		} else {
			throw new ScriptException("unknown error function");
		}
		callContext.setResult(result);
		return result;
	}

	@Override
	public String toString() {
		return StringHelper.format("function {0}",
				new Object[] { getName() });
	}

	/**
	 * methodName picks the handler in call, and scope becomes the Realm used for all values this
	 * function creates.
	 */
	public StringFunction(Realm scope, String methodName,
			ScriptObject prototype) {
		super(prototype);
		this.methodName = methodName;
		context = scope;
	}
}
