/*
 * Turns a text of rules into an array of Rule objects, where each rule is a comma-separated
 * selector list followed by a braced block of semicolon-separated name:value declarations.
 * parseRules drives one TextCursor that it shares with both helpers. parseSelectors reads up to
 * the next '{' and parseDeclarations reads up to the next '}', while parseRules advances over the
 * cursor between them. Each helper trims every piece and passes it through unquote before keeping
 * it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;

class RuleParser
{
	public static Rule[] parseRules(String text)
	{
		List<Rule> rules = new List<Rule>();
		TextCursor cursor = new TextCursor(text);
		// Text the cursor reports as not valid yields an empty array rather than an exception.
		if (!cursor.isValidText()) return rules.toArray(new Rule[0]);
	    while (!cursor.isAtEnd())
	    {
	        cursor.skipWhitespace();
	        String[] selectors = parseSelectors(cursor);
	        // If no '{' remains, or the selector list holds only blanks and commas, there are no
	        // selectors and parsing stops here, so no later rule is read.
	        if (selectors.length == 0) break;
	        cursor.advance();
	        Declaration[] declarations = parseDeclarations(cursor);
	        cursor.advance();
	        rules.addItem(new Rule(selectors, declarations));
	    }

	    return rules.toArray(new Rule[0]);
	}
	  
	private static String[] parseSelectors(TextCursor cursor)
	{
		List<String> selectors = new List<String>();
	    int startPosition = cursor.getPosition();
	    cursor.skipTo('{');
	    if (cursor.isAtEnd()) return selectors.toArray(new String[0]);
	    String selectorText = cursor.substring(startPosition, cursor.getPosition());
	    String[] selectorParts = StringHelper.split(selectorText, ',');
	    for (String part : selectorParts)
	    {
	        // Example: "h1, p { color: red; x }" gives selectors "h1" and "p" and declarations
	        // (color, red) and ("", x).
	        String cleanPart = unquote(StringHelper.trim(part));
	        if (!StringHelper.isEmpty(cleanPart)) selectors.addItem(cleanPart);
	    }

	    return selectors.toArray(new String[0]);
	}
	  
	private static Declaration[] parseDeclarations(TextCursor cursor)
	{
		List<Declaration> declarations = new List<Declaration>();
	    int startPosition = cursor.getPosition();
	    cursor.skipTo('}');
	    // With no closing '}', parseRules still adds the rule, with no declarations.
	    if (cursor.isAtEnd()) return declarations.toArray(new Declaration[0]);
	    String declarationsText = cursor.substring(startPosition, cursor.getPosition());
	    String[] declarationParts = StringHelper.split(declarationsText, ';');
	    for (String part : declarationParts)
	    {
	        String declarationParts2 = StringHelper.trim(part);
	        if (!StringHelper.isEmpty(declarationParts2))
	        {
	            // Without a ':' the name is empty and the whole text becomes the value
	            int index = StringHelper.indexOf(declarationParts2, ':');
	            // Only the first ':' splits, so "font: a:b" gives the name "font" and the value
	            // "a:b".
	            String name = unquote(StringHelper.trim(StringHelper.substring(declarationParts2, 0, index == -1 ? 0 : index)));
	            String value = unquote(StringHelper.trim(StringHelper.substringFrom(declarationParts2, index == -1 ? 0 : index + 1)));
	            declarations.addItem(new Declaration(name, value));
	        }
	    }

	    return declarations.toArray(new Declaration[0]);
	}
	  
	private static String unquote(String text)
	{
	    return StringHelper.replace(StringHelper.replace(text, '\''), '\"');
	}
}
