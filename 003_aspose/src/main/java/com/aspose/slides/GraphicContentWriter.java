/*
 * Routes text content of a given content type into slot builders and extracts element text from
 * slide XML. writeContent either parses existing content into a DrawingNode through the shared
 * NodeStore, or starts from an empty node and, for types 1, 3 and 4, also parses paragraphs with
 * TextBodyParser. writeNode then hands the node to the target or the builder, depending on type.
 * getContentFor collects text from <p:sp> and <p:graphicFrame> elements with the regexes built in
 * the constructor.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 The basic class to process internal drawing content.

 
*/
class GraphicContentWriter
{
	/**
	 * Captures the text between <p:graphicFrame> and </p:graphicFrame> non-greedily, so each match
	 * stops at the first closing tag; it is built only when the settings require conversion.
	 */
	private com.aspose.slides.internal.regex.Regex graphicFrameRegex;

	private com.aspose.slides.internal.regex.Regex shapeRegex;

	private final PresentationLoader settings;
	private final NodeStore nodeStore = new NodeStore();

	/** 
	 Initializes a new instance of the GraphicContentWriter class.
	 
	 @param settings The settings.
	*/
	public GraphicContentWriter(PresentationLoader settings)
	{
		if (settings == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException();
		}
		this.settings = settings;

		// Both regexes exist only when settings.requiresConversion() is true; extractMatches uses
		// them.
		if (settings.requiresConversion())
		{
			graphicFrameRegex = new com.aspose.slides.internal.regex.Regex(com.aspose.slides.ms.System.StringExtensions.format("{0}(.*?){1}", "<p:graphicFrame>", "</p:graphicFrame>"));
			shapeRegex = new com.aspose.slides.internal.regex.Regex(com.aspose.slides.ms.System.StringExtensions.format("{0}(.*?){1}", "<p:sp>", "</p:sp>"));
		}
	}

	public final void writeContent(byte type, String content, TextSlotBuilder target,
		ContentContext builder, boolean isNew)
	{
		// Separators are added to the shared store only while reading existing content.
		nodeStore.setAddSeparators(!isNew);

		if (!isNew)
		{
			DrawingNode node = getNode(type, content, true);

			// When no node is extracted, nothing is written for this content.
			if (node != null)
			{
				writeNode(type, node, target, builder);
			}
		}
		else
		{
			writeNewNode(type, content, target, builder);
		}
	}

	private DrawingNode getNode(byte type, String content,
		boolean cacheContentText)
	{
		if (type == 0)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException();
		}

		// Types 3 and 4 keep placeholders when extracting, while other types use plain text
		// extraction; type 0 is rejected before this point.
		if (cacheContentText && ((type == 3) || (type == 4)))
		{
			return nodeStore.extractTextWithPlaceholders(content, true);
		}

		return nodeStore.extractText(content);
	}

	private void writeNewNode(byte type, String content,
		TextSlotBuilder target, ContentContext builder)
	{
		// The empty node is written first so the slot exists before paragraphs are added for types
		// 1, 3 and 4; types 2, 5 and 6 get only the empty node.
		writeNode(type, new DrawingNode(), target, builder);

		if (type == 3 || type == 4
			|| type == 1)
		{
			List<TableRowLayout> paragraphs = TextBodyParser.parseTextParagraphs(content);
			switch (type)
			{
				case 1:
					target.addParagraphs(builder.getKey(), paragraphs);
					break;
				case 3:
					builder.getTarget().addFrameParagraphs(builder.getKey(), paragraphs);
					break;
				case 4:
					builder.getTarget().addShapeParagraphs(builder.getKey(), paragraphs);
					break;
				default:
					break;
			}
		}
	}

	public final void writeNode(byte type, DrawingNode node,
		TextSlotBuilder target, ContentContext builder)
	{
		switch (type)
		{
			case 2:
				builder.getTarget().setHeaderContent(builder.getKey(), node.getTextBuilder());
				break;
			case 3:
				builder.getTarget().setFrameFragments(builder.getKey(), new FragmentAggregator(node));
				break;
			case 4:
				builder.getTarget().setShapeFragments(builder.getKey(), new FragmentAggregator(node));
				break;
			case 1:
				target.addRun(builder.getKey(), type, node);
				break;
			case 5:
				builder.getTarget().setTableRowContent(builder.getKey(), node.getTextBuilder());
				break;
			case 6:
				builder.getTarget().setBackgroundContent(builder.getKey(), node.getTextBuilder());
				break;
			// Type 0 and unknown types end here, with the ContentType name in the message.
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("type",
					com.aspose.slides.ms.convert.EnumHelper.getName(ContentType.class, type));
		}
	}

	public final com.aspose.slides.internal.text.StringAccumulator getContentFor(byte type, String xml)
	{
		switch(type){
			case 0: throw new com.aspose.slides.exceptions.InvalidOperationException();
			case 1:
			case 2:
			case 3:
			case 4:
			// Types 1 to 5 read through the frame content pattern and type 6 through the chart
			// value pattern; both scan the same element bodies.
			case 5: return getFrameContent(xml);
			case 6: return getShapeContent(xml);
			default: throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("contentType", com.aspose.slides.ms.convert.EnumHelper.getName(ContentType.class, type), null);
		}
	}

	private com.aspose.slides.internal.text.StringAccumulator getFrameContent(String xml)
	{

		return extractMatches(PreprocessSettings.frameContentRegex, xml);
	}

	private com.aspose.slides.internal.text.StringAccumulator getShapeContent(String xml)
	{

		return extractMatches(PreprocessSettings.chartValuePattern, xml);
	}

	private com.aspose.slides.internal.text.StringAccumulator extractMatches(com.aspose.slides.internal.regex.Regex regex, String xml)
	{
		com.aspose.slides.internal.text.StringAccumulator builder = new com.aspose.slides.internal.text.StringAccumulator();
		com.aspose.slides.internal.regex.Match shapeMatch = shapeRegex.match(xml);
		com.aspose.slides.internal.regex.Match frameMatch = graphicFrameRegex.match(xml);

		// All shape matches are used up before any frame match, so
		// "<p:sp>A</p:sp><p:graphicFrame>B</p:graphicFrame><p:sp>C</p:sp>" yields the pieces for
		// A, then C, then B.
		while (shapeMatch.isSuccess() || frameMatch.isSuccess())
		{
			if (shapeMatch.isSuccess())
			{

				builder.append(extractGroup(regex, shapeMatch.getGroups().get(1).getValue()));
				shapeMatch = shapeMatch.nextMatch();
			}
			else if (frameMatch.isSuccess())
			{

				builder.append(extractGroup(regex, frameMatch.getGroups().get(1).getValue()));
				frameMatch = frameMatch.nextMatch();
			}
			else
			{
				throw new com.aspose.slides.exceptions.InvalidOperationException();
			}
		}

		// Null, rather than an empty accumulator, signals that no element produced text.
		return builder.getLength() == 0 ? null : builder;
	}

	private String extractGroup(com.aspose.slides.internal.regex.Regex regex, String text)
	{
		com.aspose.slides.internal.regex.Match match = regex.match(text);

		if (!match.isSuccess())
		{
			return null;
		}

		com.aspose.slides.internal.text.StringAccumulator sb = new com.aspose.slides.internal.text.StringAccumulator();

		// Group 1 of every match is concatenated in order, and the result is then passed to
		// License.truncateForEvaluation.
		for (; match.isSuccess(); match = match.nextMatch())
		{
			sb.append(match.getGroups().get(1).getValue());
		}

		return com.aspose.slides.internal.openxml.License.truncateForEvaluation(sb.toString());
	}
}
