package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.embedding.DefaultLinkEmbedController;
import com.aspose.slides.internal.enumerables.ProjectedEnumerable;
import com.aspose.slides.internal.boxing.ProjectionFunction;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.ArrayBase;

class HtmlWriter {
	// Writes Html output and splits it into lines so that line length is not
	// longer than 80 symbols
	// Keeps track of currently open elements to add closing tags easily
	private static void writeOffsetPlaceholder(
			com.aspose.slides.internal.text.StringAccumulator output,
			int position, int offset) {
		String target = com.aspose.slides.ms.System.IntegerParser.format(
				offset, "d10");
		for (int i = 0; i < target.length(); i++) {
			output.setCharAt(position + i, target.charAt(i));
		}
	}

	static String convertParagraphs(
			final Paragraph[] paragraphs,
			final TextToHtmlConversionOptions options,
			final BaseSlide ownerSlide, FloatColor referenceBuilder) {
		ILinkEmbedController contentController = options
				.getLinkEmbedController();
		ObjectLocationIndex objectIndexer = new ObjectLocationIndex();
		if (contentController == null) {
			contentController = DefaultLinkEmbedController.INSTANCE;
		}

		String[] paragraphTexts = ParagraphTextBuilder.build(new ProjectedEnumerable<>(
				ArrayBase.<Paragraph> asGenericList(paragraphs),
				new ProjectionFunction() {
					public ParagraphItem project(Paragraph p) {
						return new ParagraphWrapper(p);
					}

					@Override
					public Object invoke(Object o) {
						return project((Paragraph) o);
					}
				}), paragraphs.length, false);

		int htmlStart = 0;
		int bodyStart = 0;
		int bodyEnd = 0;
		int htmlEnd = 0;
		StringAccumulator explorerOutput = new StringAccumulator();
		if (options.getAddClipboardFragmentHeader()) {
			explorerOutput
					.append("Version:1.0\r\nStartHTML:!HTMLSTART\r\nEndHTML:!HTMLEND!!\r\nStartFragment:!FRAGSTART\r\nEndFragment:!FRAGEND!!\r\n\r\n");
		}

		HtmlWriter output = new HtmlWriter(explorerOutput, options);
		htmlStart = output.output.length();
		output.openTag("html");
		output.openTag("head");
		output.writeHttpEquivMeta(
				"Content-Type",
				((options.getEncodingName() == null) || "".equals(options
						.getEncodingName())) ? "text/html"
						: com.aspose.slides.ms.System.StringExtensions.format(
								"text/html; charset={0}",
								options.getEncodingName()));
		output.writeMetaProperty("ProgId", "PowerPoint.Slide");
		output.writeMetaProperty("Generator", "Aspose.Slides");
		output.closeElement();
		output.openTag("body");
		if (options.getAddClipboardFragmentHeader()) {
			output.writeComment("StartFragment");
			output.output.append("\r\n\r\n");
			output.lineLength = 0;
		}

		bodyStart = output.output.length();
		for (int pi = 0; pi < paragraphs.length; pi++) {
			Paragraph paragraph = paragraphs[pi];
			IParagraphFormat paragraphFormat = paragraph.getParagraphFormat();
			boolean drawBullet = ((paragraphFormat.getBullet().getType() != BulletType.NotDefined) && (paragraphFormat
					.getBullet().getType() != BulletType.None))
					&& (paragraph.getRawText().length() > 0);
			boolean isList = drawBullet;
			if (isList)
				output.openTag("div");
			else
				output.openTag("p");

			output.writeAttribute("style",
					CssStyleConverter.buildParagraphCss(paragraphFormat));
			if (paragraphFormat.getDepth() > 0)
				output.writeAttribute(
						"class",
						com.aspose.slides.ms.System.StringExtensions
								.concat("O",
										com.aspose.slides.ms.System.IntegerFormatter
												.toText(paragraphFormat.getDepth())));

			if (drawBullet) {
				if (paragraphFormat.getBullet().getType() == BulletType.Picture) {
					String bulletUri = null;
					if (((BulletFormat) paragraphFormat.getBullet())
							.getPicture().getImage() != null) {
						IPPImage bulletImage = ((BulletFormat) paragraphFormat
								.getBullet()).getPicture().getImage();
						byte[] iconData = bulletImage.getBinaryData();
						int registeredIconIndex;
						{
							int[] status = new int[1];
							registeredIconIndex = objectIndexer
									.getOrStoreObjectIndex(contentController,
											bulletImage, iconData,
											"pictureBullet",
											bulletImage.getContentType(),
											"image", status);
							if (status[0] != 2) {
								if (status[0] == 0) {
									bulletUri = contentController.getUrl(
											registeredIconIndex,
											0);
								} else {
									bulletUri = com.aspose.slides.ms.System.StringExtensions
											.format("data:{0};base64,{1}",
													bulletImage.getContentType(),
													com.aspose.slides.ms.System.ConvertHelper
															.toBase64(iconData));
								}
							}
						}
					} else {
						bulletUri = ((BulletFormat) paragraphFormat.getBullet())
								.getPicture().getLinkPathLong();
					}

					if (bulletUri != null) {
						if (output.useSpans) {
							output.openTag("span");
							output.writeAttribute("style",
									"mso-special-format: bullet");
						}
						output.openTag("img");
						output.writeAttribute("src", bulletUri);
						output.writeAttribute("alt", "*");
						output.closeElement();
						if (output.useSpans)
							output.closeElement();
					}
				} else {
					output.openTag("span");
					output.writeAttribute(
							"style",
							CssStyleConverter.buildBulletCss(paragraph,
									output.useSpans, ownerSlide,
									referenceBuilder));
					output.writeText(paragraphTexts[pi]);
					output.closeElement();
				}
			} else {
				String check = paragraph.getRawText();
				if ((("".equals(check))
						|| ((check.length() == 1) && ((check
								.charAt(0)) <= 32) && (check.charAt(0) != '\t')
								&& (check.charAt(0) != '\u000b')
								&& (check.charAt(0) != '\n') && ((check
								.charAt(0)) != '\r')))) {
					output.writeText("\u00a0");
				}
			}

			for (int i = 0; i < paragraph.getPortions().getCount(); i++) {
				Portion portion = (Portion) paragraph.getPortions().get_Item(i);
				output.openTag("span");
				output.writeAttribute("style",
						CssStyleConverter.buildPortionCss(
								portion.getPortionFormat(), output.useSpans,
								ownerSlide, referenceBuilder));
				int closeElementCount = 0;
				if (((portion.getPortionFormat().getStrikethroughType() != -1) && (portion
						.getPortionFormat().getStrikethroughType() != 0))) {
					output.openTag("s");
					closeElementCount++;
				}

				if (((portion.getPortionFormat().getFontUnderline() != -1) && (portion
						.getPortionFormat().getFontUnderline() != TextUnderlineType.None))) {
					output.openTag("u");
					closeElementCount++;
				}

				if (portion.getPortionFormat().getHyperlinkClick() != null
						&& portion.getPortionFormat().getHyperlinkClick()
								.getExternalUrl() != null) {
					output.openTag("a");
					output.writeAttribute("href", portion.getPortionFormat()
							.getHyperlinkClick().getExternalUrl());
					closeElementCount++;
				}

				output.writeText(portion.getRawText());
				while (closeElementCount-- > 0)
					output.closeElement();

				output.closeElement();
			}

			output.closeElement();
		}

		bodyEnd = output.output.length();
		if (options.getAddClipboardFragmentHeader()) {
			output.output.append("\r\n\r\n");
			output.writeComment("EndFragment");
		}

		output.closeElement();
		output.closeElement();
		htmlEnd = output.output.length();
		if (options.getAddClipboardFragmentHeader()) {
			writeOffsetPlaceholder(explorerOutput, 23, htmlStart);
			writeOffsetPlaceholder(explorerOutput, 43, htmlEnd);
			writeOffsetPlaceholder(explorerOutput, 69, bodyStart);
			writeOffsetPlaceholder(explorerOutput, 93, bodyEnd);
		}

		return explorerOutput.toString();
	}

	private List<String> openElements = new List<String>();

	private com.aspose.slides.internal.text.StringAccumulator output;

	private boolean tagOpen;

	private int lineLength = 0;

	private TextToHtmlConversionOptions options;

	private boolean useSpans = true;

	private HtmlWriter(com.aspose.slides.internal.text.StringAccumulator stringBuilder,
			TextToHtmlConversionOptions options) {
		output = stringBuilder;
		this.options = options;
	}

	private void writeMetaProperty(String propertyName, String content) {
		openTag("meta");
		writeAttribute("name", propertyName);
		writeAttribute("content", content);
		closeElement();
	}

	private void writeHttpEquivMeta(String header, String content) {
		openTag("meta");
		writeAttribute("http-equiv", header);
		writeAttribute("content", content);
		closeElement();
	}

	private void openTag(String tagName) {
		if (tagOpen)
			closeTagStart();

		output.appendFormat("<{0}", tagName);
		tagOpen = true;
		openElements.addItem(tagName);
	}

	private void closeTagStart() {
		tagOpen = false;
		write(">", false, false);
	}

	private void writeText(String text) {
		if (tagOpen)
			closeTagStart();

		int startCopy = 0;
		int i = 0;
		while (i < text.length()) {
			switch (text.charAt(i)) {
			case '<':
				if (startCopy < i)
					writeRange(text, startCopy, i - startCopy, false, false);

				write("&lt;", false, false);
				startCopy = ++i;
				break;
			case '>':
				if (startCopy < i)
					writeRange(text, startCopy, i - startCopy, false, false);

				write("&gt;", false, false);
				startCopy = ++i;
				break;
			case '&':
				if (startCopy < i)
					writeRange(text, startCopy, i - startCopy, false, false);

				write("&amp;", false, false);
				startCopy = ++i;
				break;
			default:
				if (text.charAt(i) > 32) {
					i++;
					break;
				}

				if (startCopy < i)
					writeRange(text, startCopy, i - startCopy, false, false);

				switch (text.charAt(i)) {
				case '\u000b':
				case '\n':
				case '\r':
					openTag("br");
					closeElement();
					startCopy = ++i;
					break;
				case '\t': {
					// k ends the run of consecutive tabs starting at i
					int k = i + 1;
					while ((k < text.length()) && (text.charAt(k) == '\t'))
						k++;

					if (useSpans) {
						openTag("span");
						writeAttribute(
								"style",
								com.aspose.slides.ms.System.StringExtensions
										.format("mso-tab-count:{0}", k - i));
						closeTagStart();
					}

					while (i < k) {
						i++;
						write("\u00a0 ", true, true);
					}

					if (useSpans)
						closeElement();

					startCopy = i;
					break;
				}
				default: {
					// k ends the run of consecutive space-like characters starting at i
					int k = i + 1;
					while ((k < text.length())
							&& (text.charAt(k) <= 32)
							&& (text.charAt(k) != '\t')
							&& (text.charAt(k) != '\n')
							&& (text.charAt(k) != '\r')
							&& (text.charAt(k) != '\u000b'))
						k++;

					boolean spanOpened = useSpans && (i + 1) < k;
					if (spanOpened) {
						openTag("span");
						writeAttribute("style", "mso-spacerun:yes");
						closeTagStart();
					}

					while (i < k - 1) {
						i++;
						writeChar('\u00a0', false, false);
					}

					if (spanOpened)
						closeElement();

					writeSpace();
					startCopy = ++i;
					break;
				}
				}
				break;
			}
		}

		if (startCopy < i)
			writeRange(text, startCopy, i - startCopy, false, false);
	}

	private void writeAttribute(String name, String value) {
		if (!tagOpen)
			throw new InvalidOperationException(
					"Trying to write element without element tag opening");

		if ((name == null) || (value == null))
			return;

		writeSpace();
		write(name, true, false);
		write("=\"", true, false);
		write(escapeAttributeValue(value), false, false);
		writeChar('"', false, false);

	}

	private String escapeAttributeValue(String value) {
		StringAccumulator escaped = new StringAccumulator((value.length() + (value
				.length() / 8)));
		for (int i = 0; i < value.length(); i++) {
			if (value.charAt(i) == '&')
				escaped.append("&amp;");
			else if (value.charAt(i) == '"')
				escaped.append("&quot;");
			else
				escaped.appendChar(value.charAt(i));
		}

		return escaped.toString();
	}

	private void closeElement() {
		if (tagOpen)
			write("/>", false, false);
		else
			write(com.aspose.slides.ms.System.StringExtensions.format(
					"</{0}>",
					openElements
							.get_Item(((openElements.size() - 1)))),
					false, false);
		this.openElements.removeAt((openElements.size() - 1));
		tagOpen = false;
	}

	private void writeComment(String text) {
		if (tagOpen)
			closeTagStart();

		if (com.aspose.slides.ms.System.StringExtensions.indexOf(text, "--") >= 0) {
			text = com.aspose.slides.ms.System.StringExtensions.replace(text,
					"--", "-- -->\r\n<!-- ");
		}

		output.append("\r\n<!-- ");
		output.append(text);
		output.append("-->\r\n");
		lineLength = 0;
	}

	private void write(String text, boolean isSpaceAware,
			boolean canBreakInTheMiddle) {
		writeRange(text, 0, text.length(), isSpaceAware, canBreakInTheMiddle);
	}

	private void writeRange(String text, int start, int count,
			boolean isSpaceAware, boolean canBreakInTheMiddle) {
		if (isSpaceAware && (lineLength >= 80 || lineLength + count >= 80)) {
			output.append("\r\n");
			lineLength = 0;
		}
		output.append(text, start, count);
		lineLength += count;
		if (canBreakInTheMiddle && lineLength >= 80) {
			output.append("\r\n");
			lineLength = 0;
		}
	}

	private void writeChar(char c, boolean isSpaceAware,
			boolean canBreakInTheMiddle) {
		if (isSpaceAware && lineLength >= 80) {
			output.append("\r\n");
			lineLength = 0;
		}
		output.appendChar(c);
		lineLength++;
		if (canBreakInTheMiddle && lineLength >= 80) {
			output.append("\r\n");
			lineLength = 0;
		}
	}

	private void writeSpace() {
		if (lineLength >= 80) {
			output.append("\r\n");
			lineLength = 0;
		} else {
			output.appendChar(' ');
			lineLength++;
		}
	}
}
