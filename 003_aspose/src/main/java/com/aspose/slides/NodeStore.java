/*
 * Pulls the visible text of slide markup out of a string by running a regex and walking every
 * successive match, treating each match as either a structure tag or a text run. extractText and
 * extractTextWithPlaceholders choose the pattern and a MatchHandler. matchAndProcess tries the
 * first match and passes it to collectParagraphText or collectPlaceholderText. Both handlers
 * append run text to a single DrawingNode and record each run's source offset and length through
 * appendRun. The addSeparators flag, set before extraction, decides whether a space goes between
 * shapes or paragraphs.
 */
package com.aspose.slides;

import com.aspose.slides.internal.regex.Match;

class NodeStore
{
	// fields
	private boolean addSeparators;

	// properties
	public final boolean getAddSeparators()
	{
		return addSeparators;
	}
	
	public final void setAddSeparators(boolean value)
	{
		addSeparators = value;
	}

	// methods
	public final DrawingNode extractText(String content)
	{
		return extractTextWithPlaceholders(content, false);
	}
	public final DrawingNode extractTextWithPlaceholders(String content, boolean excludePlaceholders)
	{
		// determine expected text structure
		if (excludePlaceholders)
		{
			MatchHandler handler = new MatchHandler()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.Util.Generator.ProcessExcludePlaceholders(System.Text.RegularExpressions.Match)";
				}
				@Override
				public DrawingNode handle(Match matches)
				{
					return collectPlaceholderText(matches);
				}
			};
			
			// With placeholders excluded, run text is read from group 5 of the text-run pattern,
			// and runs that follow a "<p:ph" tag are dropped.
			return matchAndProcess(content, PreprocessSettings.textRunPattern, handler);
		}

		MatchHandler handler = new MatchHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Util.Generator.Process(System.Text.RegularExpressions.Match)";
			}
			@Override
			public DrawingNode handle(Match matches)
			{
				return collectParagraphText(matches);
			}
		};

		return matchAndProcess(content, PreprocessSettings.paragraphTextPattern, handler);
	}

	private DrawingNode matchAndProcess(String content, com.aspose.slides.internal.regex.Regex theRegex, MatchHandler theNodeProcessor)
	{
		com.aspose.slides.internal.regex.Match matches = theRegex.match(content);
		// The method returns null, not an empty node, when the pattern finds nothing at all.
		if (!matches.isSuccess())
		{
			return null;
		}

		return theNodeProcessor.handle(matches);
	}

	private DrawingNode collectParagraphText(com.aspose.slides.internal.regex.Match theMatches)
	{
		DrawingNode newNode = new DrawingNode();
		Match capture = theMatches;
		boolean hasInput = false;
		while (capture.isSuccess())
		{
			// get the tag type
			String tag = capture.getGroups().get(1).getValue();
			if ("<p:sp>".equals(tag) || "<a:p>".equals(tag))
			{
				// apply separators
				if (getAddSeparators())
				{
					boolean lineBreak = "<p:sp>".equals(tag);
					// A space goes before a shape or paragraph tag only when the tag is not the
					// first match and some run has already been appended. hasInput is never reset,
					// so each such later tag adds one space. For the matches <p:sp>, run A, <a:p>,
					// run B, the node text is "A B".
					boolean mustSeparate = theMatches != capture && (!lineBreak || "<p:sp>".equals(tag)) && hasInput;
					if (mustSeparate)
					{
						newNode.getTextBuilder().append(" ");
					}
				}

				// skip to the next tag
				capture = capture.nextMatch();
				continue;
			}

			// add the content
			hasInput = true;
			// The offset is the match's index in content, not the run's position in the node's
			// text.
			appendRun(capture.getIndex(), capture.getGroups().get(4).getValue(), newNode);

			// read the next run
			capture = capture.nextMatch();
		}

		return newNode;
	}

	private DrawingNode collectPlaceholderText(com.aspose.slides.internal.regex.Match theMatches)
	{
		DrawingNode newNode = new DrawingNode();
		boolean isPlaceholder = false;
		// text of the last run added since the previous shape tag
		String lastText = "";
		Match capture = theMatches;
		while (capture.isSuccess())
		{
			// get the tag type
			String tag = capture.getGroups().get(1).getValue();
			if ("<p:sp>".equals(tag) || "<p:ph".equals(tag))
			{
				// apply separators
				if (getAddSeparators())
				{
					isPlaceholder = "<p:ph".equals(tag);
					// lastText is cleared at each tag, so a shape tag adds a space only when a
					// non-empty run has come since the previous tag. For <p:sp>, run A, <p:sp>,
					// run B, the text is "A B".
					boolean hadInputAbove = "<p:sp>".equals(tag) && !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(lastText);
					if (hadInputAbove)
					{
						newNode.getTextBuilder().append(" ");
					}
					lastText = "";
				}

				// skip to the next tag
				capture = capture.nextMatch();
				continue;
			}

			// add the content
			if (!isPlaceholder)
			{
				lastText = capture.getGroups().get(5).getValue();
				appendRun(capture.getIndex(), lastText, newNode);
			}

			// read the next run
			capture = capture.nextMatch();
		}

		return newNode;
	}

	private void appendRun(int offset, String text, DrawingNode theNode)
	{
		// add text to the destination node
		theNode.getTextBuilder().append(text);

		// add the text run to the destination run list
		theNode.getRuns().addItem(new TextRun2(offset, text.length()));
	}

	private abstract static class MatchHandler extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract DrawingNode handle(Match matches);
	}
}
