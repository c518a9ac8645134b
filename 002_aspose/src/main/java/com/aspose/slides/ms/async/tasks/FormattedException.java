/*
 * Builds an exception message from a message-table entry chosen by the error code. getMessage
 * looks up the entry, and format rewrites its placeholders into java.util.Formatter syntax using
 * the static replacement rules. The arguments set through setArguments then fill in those
 * placeholders. Set the arguments before getMessage is called whenever the entry has numbered
 * placeholders, because Formatter throws MissingFormatArgumentException when an argument is
 * absent.
 */
package com.aspose.slides.ms.async.tasks;

import com.aspose.slides.ms.convert.runtime.util.ErrorCodes;
import com.aspose.slides.ms.convert.runtime.util.HuffmanEncoder;
import com.aspose.slides.ms.core.ConsoleStreams;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class FormattedException extends HuffmanEncoder {

	private final int errorCode;
	private Object[] arguments;
	
	public FormattedException()
	{
		this(ErrorCodes.defaultCode());
	}
	
	public FormattedException(int errorCode)
	{
		this.errorCode = errorCode;
	}

	public FormattedException(String message)
	{
		this(ErrorCodes.defaultCode(), message);
	}
	
	public FormattedException(int errorCode, String message)
	{
		super(message);
		this.errorCode = errorCode;
	}
	
	public FormattedException(String message, Throwable cause)
	{
		super(message, cause);
		this.errorCode = ErrorCodes.defaultCode();
	}
	
	@Override
	public String getMessage() 
	{
		return format(com.aspose.slides.ms.core.resources.MessageTable.lookup(errorCode));
	}

	public int getErrorCode()
	{
		return errorCode;
	}
	
	public void setArguments(Object... arguments)
	{
		this.arguments = arguments;
	}
	
	public Object[] getArguments()
	{
		// Replaces null with an empty array on first access, so format always hands Formatter a
		// non-null argument list.
		if (this.arguments == null)
			this.arguments = new Object[0];
		return this.arguments;
	}

	private static List<Replacement> replacements = null;
	static {
		// The rules run in list order, each over the whole string, and the hex rule must come
		// before the final catch-all. For example, "0x%1!8lx!" becomes "0x%1$8X" through the hex
		// rule. If the catch-all ran first, the "!" after "%1" would already have become "%1$s!".
		// Likewise "%2!d!" becomes "%2$d", and "%1)" becomes "%1$s)".
		replacements = Replacement.of(
                "(\\%\\d+)(!s!|!hs!)", "$1\\$s",
                "(\\%\\d+)(!lx!)", "$1\\$x",
                "(\\%\\d+)(!d!|!ld!)", "$1\\$d",
                "(\\%\\d+)(]|\\))", "$1\\$s$2", 
                "(\\%\\d+)(\\s|,|\\.)", "$1\\$s$2",
                "(\\%)(wZ)", "$1s",
                "(0x)(\\%\\d+)(!)(\\d+)(lx!|x!)", "$1$2\\$$4X",
			    "(\\%\\d+)([^dsx^$\\]\\)\\w])", "$1\\$s$2");
	}

	static class Replacement
	{
		String pattern;
		String replacement;

		static List<Replacement> of(String... patterns) {
			List<Replacement> items = new ArrayList();
			String pattern = "";
			String replacement = "";
			// Reads the varargs as pattern/replacement pairs. An odd count throws
			// ArrayIndexOutOfBoundsException when the last pattern has no partner.
			for (int i = 0; i < patterns.length; i += 2)
			{
                pattern = patterns[i];
                replacement = patterns[i+1];
			    items.add(new Replacement(pattern, replacement));
            }
			return items; 	
		}


		Replacement(String pattern, String replacement)
		{
			this.pattern = pattern;
			this.replacement = replacement;
		}
		
		public String getPattern()
		{
			return pattern;
		}

		public String getReplacement()
		{
			return replacement;
		}
	}

	String applyReplacements(String s)
	{
	    String result = s;
	    for (Replacement r : replacements)
		{
		    // replaceAll treats each pattern as a regex and each $n in the replacement as a group
		    // reference, so a literal dollar in the rules is written as an escaped dollar.
		    result = result.replaceAll(r.getPattern(), r.getReplacement());
		}
		return result;
	}

	String format(String s)
	{
		String cleared = applyReplacements(s);
		StringBuilder builder = new StringBuilder();
		Formatter formatter = new Formatter(builder);
		formatter.format(Locale.getDefault(), cleared, getArguments());
		formatter.close();
		ConsoleStreams.out.println("result string = " + builder.toString());
		return builder.toString();
	}

}
