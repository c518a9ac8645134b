/*
 * Supplies the HTML wrapper methods under the String host name: each name in knownTags formats the
 * receiver into a tag, and any other name goes to the base MethodHost. Tags with an attribute take
 * its value from the first argument with double quotes escaped, and the others ignore their
 * arguments.
 */
package com.aspose.xml.scripting;

import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.MethodHost;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.conversion.NameIndex;

public class HtmlTagFormatter extends MethodHost {
	/**
	 * Positions are the case labels in resolveMethod; the cases turn fixed into tt and bold into
	 * b.
	 */
	private static final NameIndex knownTags = new NameIndex(
		"anchor",
		"big",
		"blink",
		"bold",
		"fixed",
		"fontcolor",
		"fontsize",
		"italics",
		"link",
		"small",
		"strike",
		"sub",
		"sup"
	);

	@Override
	public void registerProperties() {
		defineMethod("anchor");
		defineMethod("big");
		defineMethod("blink");
		defineMethod("bold");
		defineMethod("fixed");
		defineMethod("fontcolor");
		defineMethod("fontsize");
		defineMethod("italics");
		defineMethod("link");
		defineMethod("small");
		defineMethod("strike");
		defineMethod("sub");
		defineMethod("sup");
	}

	@Override
	protected String getHostName() {
		return "String";
	}

	@Override
	protected Value resolveMethod(String name, Value self, Value[] arguments) {
		String val;
		switch (knownTags.indexOf(name)) {
			case 0:
				// Only double quotes in the first argument are escaped, because the value sits
				// inside a double-quoted attribute. With no argument the value is empty. Example:
				// "x".anchor("a\"b") gives <a name="a&quot;b">x</a>.
				val = ArrayBase.wrap(arguments).getLength() > 0 ? arguments[0].toString().replace("\"", "&quot;") : StringHelper.EMPTY;
				// In the pattern, {0} is the receiver and {1} is the escaped argument.
				return wrapString(StringHelper.format("<a name=\"{1}\">{0}</a>", self, val));

			case 1:
				// Tags without an attribute ignore any arguments.
				return wrapString(StringHelper.format("<big>{0}</big>", self));

			case 2:
				return wrapString(StringHelper.format("<blink>{0}</blink>", self));

			case 3:
				return wrapString(StringHelper.format("<b>{0}</b>", self));

			case 4:
				return wrapString(StringHelper.format("<tt>{0}</tt>", self));

			case 5:
				// Uses the same escaping as anchor; for example, "x".fontcolor("red") gives <font
				// color="red">x</font>.
				val = ArrayBase.wrap(arguments).getLength() > 0 ? arguments[0].toString().replace("\"", "&quot;") : StringHelper.EMPTY;
				return wrapString(StringHelper.format("<font color=\"{1}\">{0}</font>", self, val));

			case 6:
				// With no argument the attribute is empty, so "x".fontsize() gives <font
				// size="">x</font>.
				val = ArrayBase.wrap(arguments).getLength() > 0 ? arguments[0].toString().replace("\"", "&quot;") : StringHelper.EMPTY;
				return wrapString(StringHelper.format("<font size=\"{1}\">{0}</font>", self, val));

			case 7:
				return wrapString(StringHelper.format("<i>{0}</i>", self));

			case 8:
				val = ArrayBase.wrap(arguments).getLength() > 0 ? arguments[0].toString().replace("\"", "&quot;") : StringHelper.EMPTY;
				// For example, "x".link("u") gives <a href="u">x</a>.
				return wrapString(StringHelper.format("<a href=\"{1}\">{0}</a>", self, val));

			case 9:
				return wrapString(StringHelper.format("<small>{0}</small>", self));

			case 10:
				return wrapString(StringHelper.format("<strike>{0}</strike>", self));

			case 11:
				return wrapString(StringHelper.format("<sub>{0}</sub>", self));

			case 12:
				return wrapString(StringHelper.format("<sup>{0}</sup>", self));

			default:
				// Any name without a case here is resolved by MethodHost.
				return super.resolveMethod(name, self, arguments);
		}
	}
}
