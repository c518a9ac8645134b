/*
 * Lays out styled text runs into wrapped, positioned lines inside a given width, then draws them
 * with underline and strike-through lines. layout must run first. It clears and refills the run
 * list, breaking each style's text at spaces, slashes or optional hyphen points. It then groups
 * runs by level and aligns each group horizontally and vertically. draw only reads that list. Font
 * resources resolved through bindings are cached per instance and kept across layout calls.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.ElementType2;
import com.aspose.p6a2feef8.pce5140df.controls.FontResource;
import com.aspose.p6a2feef8.pce5140df.controls.HyphenationElement;
import com.aspose.p6a2feef8.pce5140df.controls.Margin;
import com.aspose.p6a2feef8.pce5140df.controls.Para;
import com.aspose.p6a2feef8.pce5140df.controls.XfaElement;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.fonts.FontParser;
import com.aspose.slides.drawing.fonts.SystemFontLocator;
import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.graphics.SubPath;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Simple text layout engine
 */
public class TextLayoutEngine
{
	/**
	 * Set to true on entry to layout and never reset, so draw stays a no-op until layout has run
	 * at least once.
	 */
	private boolean laidOut = false;

	public boolean isLaidOut()
	{
		return laidOut;
	}

	/**
	 * List of positioned runs. It's filled on layout and used by Draw function.
	 */
	private List<TextRun> runs = new List<TextRun>();
	/**
	 * Cache of linked font resources
	 */
	private Dictionary<String, FontResource> fontResources = new Dictionary<String, FontResource>();

	/**
	 * Adds one child element to content, translated by offset and, for a non-zero angle, rotated
	 * by the negated angle. Each run becomes a text element, and its decoration lines are added
	 * right after it. The same size is passed to every text element.
	 */
	public void draw(Link content, Point2 offset, Dimension2 size, float rotationAngle)
	{
		if (!isLaidOut()) return; //Layout not done

		Link textContent = new Link();
		textContent.setTransform(new AffineMatrix(1, 0, 0, 1, offset.getX(), offset.getY()));

		if (!FloatUtils.areEqual(rotationAngle, 0))
		{
			textContent.getTransform().rotate(-rotationAngle);
		}
		content.add(textContent);

		for (TextRun run : runs)
		{
			//8232 and 8233 are the line and paragraph separators
			textContent.add(new HtmlElement(run.font, //font
				run.brush, //brush
				run.brush, //ex brush
				run.position.clone(), //position to start drawing, already includes leading offset (ascent)
				StringHelper.trim(run.text, TypeConverter.toCharString(8232, 9), TypeConverter.toCharString(8233, 9)), //text to draw, trimmed of line and paragraph separators
				size.clone(),
				0));

			// Measures the text with separators and spaces trimmed, so decoration lines cover the
			// visible glyphs and not trailing spaces.
			float lineLen = run.font.getMetrics().measureLine(
				StringHelper.trim(run.text, TypeConverter.toCharString(8232, 9), TypeConverter.toCharString(8233, 9), ' '),
				run.font.getSize());

			//underline
			if ((run.font.getFlags() & 4) == 4)
			{
				// When the metrics report zero underline thickness, a FontParser is run over them
				// before the thickness and offset are read.
				if (run.font.getMetrics().getUnderlineThickness() == 0)
				{
					FontParser fp = new FontParser();
					fp.parse(run.font.getMetrics());
				}
				drawDecoration(run,
					run.font.getMetrics().getUnderlineThickness(),
					run.font.getMetrics().getUnderlineOffset(),
					lineLen,
					textContent);
			}

			//strike through
			if ((run.font.getFlags() & 8) == 8)
			{
				drawDecoration(run,
					run.font.getMetrics().getStrikeThickness(),
					run.font.getMetrics().getStrikeOffset(),
					lineLen,
					textContent);
			}
		}
	}

	/**
	 * Draws one horizontal line of length len in the run's brush. thickness and offset are font
	 * units, converted with scale at the font size. The line's y is the run's y plus the ascent,
	 * which is the y given to addRun, minus the scaled offset. Example: run y 21, ascent 9, scaled
	 * offset 2 gives a line at y 28.
	 */
	private static void drawDecoration(TextRun run, int thickness, int offset, float len, Link textContent)
	{
		Directive info2 = new Directive(new Pen(
			run.brush,
			run.font.getMetrics().scale(thickness, run.font.getSize())));
		SubPath segment = new SubPath();
		Point2 start = new Point2(run.position.getX(), run.position.getY() + run.font.getAscent() - run.font.getMetrics().scale(offset, run.font.getSize()));
		segment.addLine(start.clone(), new Point2(start.getX() + len, start.getY()));
		info2.addFigure(segment);
		textContent.add(info2);
	}

	/**
	 * One placed piece of text with its font, brush, alignment and level. The constructor copies
	 * position and dim into the run's own point and size objects with copyTo, rather than keeping
	 * the caller's objects.
	 */
	private static class TextRun
	{
		/// <summary>
		/// Constructor. Init members
		/// </summary>
		/// <param name="text">text</param>
		/// <param name="font">font</param>
		/// <param name="position">text position</param>
		/// <param name="dim">text size</param>
		/// <param name="level">text level</param>
		/// <param name="hAlign">text horizontal alignment</param>
		/// <param name="vAlign">text vertical alignment</param>
		/// <param name="brush">text brush</param>
		public TextRun(String text, TextMeasurer font, Point2 position, Dimension2 dim, int level, ElementType2.HorizontalAlignment hAlign,
			ElementType2.VerticalAlignment vAlign, Brush brush)
		{
			this.text = text;
			this.font = font;
			position.copyTo(this.position);
			dim.copyTo(this.size);
			this.level = level;
			this.hAlign = hAlign;
			this.vAlign = vAlign;
			this.brush = brush;
		}

		public String text;
		/**
		 * Used both to draw the run and to measure word widths again when justifyRuns splits the
		 * run.
		 */
		public TextMeasurer font;
		/// <summary>
		/// position of text
		/// </summary>
		public Point2 position = new Point2();
		/// <summary>
		/// measured size of text
		/// </summary>
		public Dimension2 size = new Dimension2();

		/// <summary>
		/// line number, restarted when the level changes
		/// </summary>
		public int lineNumber = 1;

		/// <summary>
		/// paragraph level of text
		/// </summary>
		public int level;
		/// <summary>
		/// reference to para's horizontal align
		/// </summary>
		public ElementType2.HorizontalAlignment hAlign = ElementType2.HorizontalAlignment.DEFAULT;
		/// <summary>
		/// reference to para's vertical align
		/// </summary>
		public ElementType2.VerticalAlignment vAlign = ElementType2.VerticalAlignment.DEFAULT;
		/// <summary>
		/// brush for text
		/// </summary>
		public Brush brush;
	}

	/**
	 * Strips CR, LF and no-break spaces, and drops text that is then empty or only spaces. The
	 * stored y is the given y minus the font ascent. Example: location y 30 with ascent 9 stores y
	 * 21; draw adds the ascent back when placing decoration lines.
	 */
	private void addRun(String text, TextMeasurer font, Point2 _location, Dimension2 dim, int level, ElementType2.HorizontalAlignment hAlign,
		ElementType2.VerticalAlignment vAlign, Brush brush, int lineNumber)
	{
		text = StringHelper.replace(text, "\r", "");
		text = StringHelper.replace(text, "\n", "");
		text = StringHelper.replace(text, "\u00A0", "");
		if (text.length() == 0) return;
		if (StringHelper.trim(text, (char)32).length() == 0) return;

		Point2 location = new Point2(_location.getX(), _location.getY() - font.getAscent());
		
		TextRun run = new TextRun(text, font, location.clone(), dim.clone(), level, hAlign, vAlign, brush);
		run.lineNumber = lineNumber;
		runs.addItem(run);
	}

	/**
	 * Layout text function.
	 */
	public Dimension2 layout(List<RunStyle> paragraps, Para para, Margin insets,
	                         StyleSource style, Brush background, HyphenationElement hyphen, ParentNode datasourceProxy)
	{
		// Only the run list is reset here; the font resource cache survives from earlier calls.
		runs.clear();
		laidOut = true;

		Point2 offset = new Point2(0, 0);

		float controlWidth = style.getWidth();
		// Width falls back to the max width, then to 10000 when both are zero. Example: width 200
		// with insets 5 and 5 leaves 190 for text, and the cursor starts at x 5.
		if (controlWidth == 0) controlWidth = style.getMaxWidth() == 0 ? 10000 : style.getMaxWidth();

		if (insets != null)
		{
			controlWidth -= insets.getLeftInset() + insets.getRightInset();

			offset.setX(offset.getX() + insets.getLeftInset());
			offset.setY(offset.getY() + insets.getTopInset());
		}

		// Hyphenation is off by default, with minimum word length 7, minimum leading part 3 and
		// minimum trailing part 3. A hyphen element replaces all four values.
		boolean hyphenation = false;
		int wordChar = 7;
		int remainChar = 3;
		int pushChar = 3;

		// Cursor state shared across all styles: left is x within the line, offsetTop the y of the
		// current line, right the widest extent reached, bottom the lowest placed y, para2 the
		// level last recorded and lineNo the line count within a level.
		float left = 0;
		float offsetTop = 0;
		float right = 0;
		float bottom = 0;
		int para2 = 0;
		int lineNo = 1;

		if (hyphen != null)
		{
			hyphenation = hyphen.isHyphenate();
			wordChar = hyphen.getWordCharacterCount();
			remainChar = hyphen.getRemainCharacterCount();
			pushChar = hyphen.getPushCharacterCount();
		}

		// Each item is read by integer property key through tryGet calls; when a key is absent the
		// local default above stays.
		for (RunStyle para1 : paragraps)
		{
			String runText = "";
			String fontName = "Courier";
			float fontSize = 10;
			ElementType2.FontStyleValue fontStyle = ElementType2.FontStyleValue.NORMAL;
			ElementType2.BreakMode breakStyle = ElementType2.BreakMode.NORMAL;
			int underlineStyle = 0;
			int strikeStyle = 0;
			int lineLevel = 0;
			float lineSpacing = 0;
			float lineWidth = 0;
			float lineDist = 0;
			float beforeSpacing = 0;
			float lineHeight = 0;
			float textIndent = 0;

			// Tab width defaults to 36 and is replaced by property 14 when present.
			float tab = 36;
			float[] tabOut = {tab};
			para1.tryGetFloat(14, tabOut);
			tab = tabOut[0];
			boolean resolveBinding = true;

			// Binding is checked only when properties 21, 20 and 19 are all present. Only type
			// "uri" with match "raw" takes this path, reading text from property 16 and possibly
			// replacing it with linked content.
			if (para1.has(21) && para1.has(20) && para1.has(19))
			{
				//Check binding
				String bindingTarget = StringHelper.DEFAULT_STRING;
				String bindingMatch = StringHelper.DEFAULT_STRING;
				String bindingType = StringHelper.DEFAULT_STRING;

				String[] targetOut = {bindingTarget};
				para1.tryGetString(21, targetOut);
				bindingTarget = targetOut[0];
				String[] matchOut = {bindingMatch};
				para1.tryGetString(20, matchOut);
				bindingMatch = matchOut[0];
				String[] typeOut = {bindingType};
				para1.tryGetString(19, typeOut);
				bindingType = typeOut[0];

				if ("uri".equals(bindingType) && "raw".equals(bindingMatch))
				{
					String[] textOut = {runText};
					para1.tryGetString(16, textOut);
					runText = textOut[0];
					resolveBinding = false;
					if ("###EmbedAnchor".equals(runText)) runText = " ";

					// datasourceProxy must be non-null here, since getOwner is called on it
					// whenever the target is non-empty.
					if (!StringHelper.isNullOrEmpty(bindingTarget) && datasourceProxy.getOwner() != null)
					{
						//each linked resource is resolved only once and then taken from the cache
						String uri = bindingTarget.startsWith("#") ? bindingTarget.substring(1) : StringHelper.substringBefore(bindingTarget, '#');

						FontResource fontLink;
						// On a miss, the id is looked up in the default node's id map. Only
						// non-null results are cached and get datasourceProxy added as a child, so
						// an unknown id is looked up again on each layout.
						if (!fontResources.containsKey(uri))
						{
							fontLink = TypeConverter.cast(((XfaElement) datasourceProxy.getDefaultNode()).getIdMap().get_Item(uri), FontResource.class);
							if (fontLink != null)
							{
								fontLink.addChild(datasourceProxy);
								fontResources.set_Item(uri, fontLink);
							}
						}
						else
						{
							fontLink = fontResources.get_Item(uri);
						}

						if (fontLink != null)
						{
							runText = fontLink.getContent();
							// Null resource content becomes a single space, so runText is never
							// null here.
							if (runText == null) runText = " ";
						}
					}
				}
			}

			// Unbound styles, and bindings of other types, take their text from property 16.
			if (resolveBinding)
			{
				String[] textOut = {runText};
				para1.tryGetString(16, textOut);
				runText = textOut[0];
			}

			String[] fontNameOut = {fontName};
			para1.tryGetString(0, fontNameOut);
			fontName = fontNameOut[0];
			float[] fontSizeOut = {fontSize};
			para1.tryGetFloat(1, fontSizeOut);
			fontSize = fontSizeOut[0];

			// A zero font size skips the style entirely, before the line-break check, so such an
			// item never advances the line.
			if (fontSize == 0) continue;

			if (para1.has(2))
			{
				fontStyle = (ElementType2.FontStyleValue) para1.getObject(2);
			}
			if (para1.has(3))
			{
				breakStyle = (ElementType2.BreakMode) para1.getObject(3);
			}

			if (para1.has(22))
			{
				underlineStyle = TypeConverter.convert(para1.getObject(22), int.class);
			}
			if (para1.has(23))
			{
				strikeStyle = TypeConverter.convert(para1.getObject(23), int.class);
			}

			// Para margins give the defaults for the left indent, lineWidth, and the right
			// reserve, lineDist. Properties 9 and 10 override them, and property 7 overrides both
			// with one value.
			if (para != null)
			{
				lineWidth = para.getMarginLeft();
				lineDist = para.getMarginRight();
			}

			int[] lineLevelOut = {lineLevel};
			para1.tryGetInt(6, lineLevelOut);
			lineLevel = lineLevelOut[0];
			float[] lineWidthOut = {lineWidth};
			para1.tryGetFloat(9, lineWidthOut);
			lineWidth = lineWidthOut[0];
			float[] lineDistOut = {lineDist};
			para1.tryGetFloat(10, lineDistOut);
			lineDist = lineDistOut[0];
			float[] lineSpacingOut = {lineSpacing};
			para1.tryGetFloat(11, lineSpacingOut);
			lineSpacing = lineSpacingOut[0];
			float[] beforeSpacingOut = {beforeSpacing};
			para1.tryGetFloat(8, beforeSpacingOut);
			beforeSpacing = beforeSpacingOut[0];

			ElementType2.HorizontalAlignment hAlign = ElementType2.HorizontalAlignment.DEFAULT;
			ElementType2.VerticalAlignment vAlign = ElementType2.VerticalAlignment.TOP;

			ElementType2.VerticalAlignment[] vAlignOut = {vAlign};
			para1.tryGetVerticalAlignment(18, vAlignOut);
			vAlign = vAlignOut[0];

			ElementType2.HorizontalAlignment[] hAlignOut = {hAlign};
			para1.tryGetHorizontalAlignment(17, hAlignOut);
			hAlign = hAlignOut[0];
			if (para1.has(7))
			{
				float leftRightIndent = TypeConverter.convert(para1.getObject(7), float.class);
				float lineRight = leftRightIndent;
				float lineLeft = leftRightIndent;
				lineDist = leftRightIndent;
				lineWidth = leftRightIndent;
			}

			float[] textIndentOut = {textIndent};
			para1.tryGetFloat(12, textIndentOut);
			textIndent = textIndentOut[0];
			float[] lineHeightOut = {lineHeight};
			para1.tryGetFloat(4, lineHeightOut);
			lineHeight = lineHeightOut[0];
			// A non-zero para line height wins over property 4. When both are zero, the font's own
			// line height is used below.
			if (para != null && para.getLineHeight() != 0) lineHeight = para.getLineHeight();

			// flags carries bold 1, italic 2, underline 4 and strike 8, which draw tests.
			// Underline or strike style 2 goes into extraFlags instead, so draw draws no line of
			// its own for it.
			int flags = 0;
			short extraFlags = 0;
			if (fontStyle.equals(ElementType2.FontStyleValue.ITALIC)) flags |= 2;
			if (breakStyle.equals(ElementType2.BreakMode.BOLD)) flags |= 1;

			if (underlineStyle == 1) flags |= 4;
			else if (underlineStyle == 2) extraFlags |= 0x20;

			if (strikeStyle == 1) flags |= 8;
			else if (strikeStyle == 2) extraFlags |= 0x10;

			TextMeasurer font = new TextMeasurer(fontSize, flags, SystemFontLocator.getInstance().findFont(fontName, flags, null));
			if (extraFlags != 0) font.setExtraFlags(extraFlags);
			if (lineHeight == 0) lineHeight = font.getLineHeight();

			//Apply line break
			if (para1.has(15))
			{
				// Property 15 is a forced break: it moves to the next line at lineWidth minus
				// textIndent and grows bottom, places no text, and leaves lineNo unchanged.
				offsetTop += lineHeight;
				left = lineWidth - textIndent;
				bottom += lineHeight;
				continue;
			}

			//new paragraph
			if (paragraps.indexOf(para1) == 0)
			{
				// indexOf finds the first equal item, so only the list's first item resets left to
				// the indent here.
				left = lineWidth;
			}

			// A level change always restarts lineNo. Only a positive level on an item that is not
			// first also starts a new line and updates para2.
			if (lineLevel != para2)
			{
				lineNo = 1;
				if (lineLevel > 0 && paragraps.indexOf(para1) != 0)
				{
					left = lineWidth;
					offsetTop += lineHeight;
					para2 = lineLevel;
				}
			}


			if (para1.has(13)) //wTab
			{
				int tabCount = TypeConverter.convert(para1.getObject(13), int.class);
				// Advances to the tabCount-th next stop. Example: left 50, tab 36, count 1 gives
				// 50 + 36 - 14 = 72; count 2 gives 108.
				left += tabCount * tab - (left % tab);
			}
			else
			{
				// Empty paragraphs are kept so that each one still advances a line below.
				String[] paraText = StringHelper.splitParagraphs(runText, '\r', '\n', TypeConverter.toCharString(8233, 9)); //empty paragraps: keep them!

				for (int lineIndex = 0; lineIndex < paraText.length; lineIndex++)
				{
					String word = paraText[lineIndex];
					// An empty paragraph places nothing, but bottom still grows to that line's y.
					if (word.length() == 0) bottom = MathHelper.max(bottom, new Point2(offset.getX() + left, offset.getY() + lineHeight + offsetTop).getY());

					boolean hyphenation2 = false;
					// Each pass places the whole remaining text, or a prefix followed by a wrap,
					// or only wraps. The loop ends when the text is placed whole (break with word
					// unchanged) or emptied.
					while (word.length() > 0)
					{
						Dimension2 textSize = font.measure(word).clone();
						// The usable line ends at controlWidth minus lineDist.
						if (left + textSize.getWidth() <= controlWidth - lineDist)
						{
							Point2 location = new Point2(offset.getX() + left, offset.getY() + lineHeight + offsetTop);

							addRun(word, font, location.clone(), textSize.clone(), lineLevel, hAlign, vAlign, background, lineNo);

							bottom = MathHelper.max(bottom, location.getY());
							left += textSize.getWidth();
							// right records the widest line end and is later used as content width
							// for right alignment.
							right = MathHelper.max(right, left);

							break;
						}
						else
						{
							{
								int wordLen = word.length();
								short[] pos = null;
								short[] wordLengthes = null;
								if (hyphenation)
								{
									//per character: length of its word and its 1-based position in that word
									wordLengthes = new short[wordLen];
									pos = new short[wordLen];

									// Example "ab cd": a and b get length 2 with positions 1 and
									// 2, the space gets 0, and c and d get length 2 with positions
									// 1 and 2.
									int lastPos = 0;
									short twr = 0;
									for (int auxInd = 0; auxInd < wordLen; auxInd++)
									{
										if (word.charAt(auxInd) == (char)32 || word.charAt(auxInd) == '/')
										{
											int a1 = 1;

											wordLengthes[auxInd] = 0;
											pos[auxInd] = 0;
											for (int i1 = lastPos; i1 < auxInd; i1++)
											{
												wordLengthes[i1] = twr;
												pos[i1] = (short)a1++;
											}
											lastPos = auxInd + 1;
											twr = 0;
										}
										else twr++;
									}
									if (twr != 0)
									{
										int a1 = 1;
										for (int i1 = lastPos; i1 < wordLen; i1++)
										{
											wordLengthes[i1] = twr;
											pos[i1] = (short)a1++;
										}
									}
								}

								int pos2 = 0;
								float wordWidth = 0;

								// Scans candidate break points from the end leftward, so the
								// longest prefix that fits is placed first.
								for (int wlI = wordLen - 1; wlI >= 0; wlI--)
								{
									// A space or slash at wlI allows a break before it. The flag
									// stays set for positions further left until a candidate
									// prefix fails to fit.
									if (word.charAt(wlI) == (char)32 || word.charAt(wlI) == '/') hyphenation2 = true;
									boolean isHyphen = false;
									if (hyphenation && !hyphenation2 && wlI > 0)
									{
										// A hyphen may split after wlI-1 when its word has at
										// least wordChar letters, at least remainChar before the
										// split and at least pushChar after. Example:
										// "hyphenation" with 7, 3, 3 first qualifies at wlI 8,
										// giving "hyphenat-" and "ion".
										hyphenation2 = wordLengthes[wlI - 1] >= wordChar
											&& pos[wlI - 1] >= remainChar
											&& (wordLengthes[wlI - 1] - pos[wlI - 1]) >= pushChar;
										isHyphen = true;
									}

									if (hyphenation2 && wlI != 0)
									{
										// Takes the first wlI characters; the break character
										// itself is not included.
										String wordPart = StringHelper.substring(word, 0, wlI);
										if (isHyphen) wordPart = StringHelper.concat(wordPart, "-");

										Dimension2 size = font.measure(wordPart).clone();
										wordWidth = size.getWidth();
										if (left + wordWidth <= controlWidth - lineDist)
										{
											Point2 location = new Point2(offset.getX() + left, offset.getY() + lineHeight + offsetTop);

											addRun(wordPart, font, location.clone(), size.clone(), lineLevel, hAlign, vAlign, background, lineNo);

											// This branch grows bottom by a full lineHeight past
											// the line's y, unlike the whole-fit branch, which
											// records the line's y.
											bottom = MathHelper.max(bottom, location.getY() + lineHeight);
											right = MathHelper.max(right, left + wordWidth);

											if (wlI < word.length() - 1)
											{
												// A space at the break is dropped from the next
												// line, while a slash begins the next line.
												pos2 = word.charAt(wlI) == (char)32 ? wlI + 1 : wlI;
												word = StringHelper.substring(word, pos2, word.length() - pos2);
												offsetTop += lineHeight;
												lineNo++;
												left = lineWidth - textIndent;
											}
											else
											{
												left += wordWidth;
												word = "";
											}

											break;
										}
										else hyphenation2 = false;
									}

									// Only reached when no break point fitted, since a placed
									// prefix leaves the scan with break.
									if (wlI == 0)
									{
										//word does not fit even when broken: wrap to the next line
										Dimension2 dimension = font.measure(word).clone();
										// When the whole text still overflows, it is placed whole
										// only if the cursor is already at the line start;
										// otherwise it is kept and retried on the next line.
										if (left + dimension.getWidth() > controlWidth - lineDist)
										{
											//word too long even for a new line: place it whole at the line start
											if (left == lineWidth - textIndent)
											{
												Point2 location = new Point2(offset.getX() + left, offset.getY() + lineHeight + offsetTop);
												addRun(word, font, location.clone(), dimension.clone(), lineLevel, hAlign, vAlign, background, lineNo);
												bottom = MathHelper.max(bottom, location.getY() + lineHeight);
												right = MathHelper.max(right, controlWidth);

												word = "";
											}
										}
										else
										{
											if (StringHelper.indexOf(word, " ") == -1)
												hyphenation2 = true;
											else word = "";
										}

										// Every pass reaching the start of the text ends with a
										// wrap, so the retry happens on a fresh line.
										left = lineWidth - textIndent;
										offsetTop += lineHeight;
										lineNo++;
									}
								}
							}
						}
					}

					// A line is ended when the text was emptied by breaking or more paragraphs
					// follow. If the last paragraph fitted whole, the cursor stays on that line,
					// so the next style continues it.
					if (word.length() == 0 || lineIndex + 1 <= paraText.length - 1)
					{
						left = lineWidth - textIndent;
						offsetTop += lineHeight;
						lineNo++;
					}
				}
			}
		}

		// The returned width is the larger of the style's min width and width, independent of how
		// wide the text actually was.
		float minWidth = MathHelper.max(style.getMinWidth(), style.getWidth());
		float minHeight = MathHelper.max(style.getMinHeight(), style.getHeight());

		//do the aligning
		List<TextRun> newRuns = new List<TextRun>();
		List<TextRun> newRuns2 = new List<TextRun>();
		for (int i = 0; i < runs.size(); i++)
		{
			if (i > 0)
			{
				if (runs.get_Item(i).level != runs.get_Item(i - 1).level)
				{
					newRuns2.addRange(alignRuns(newRuns, para, minWidth, right, minHeight, bottom));
					newRuns.clear();
				}
			}
			newRuns.addItem(runs.get_Item(i));
		}

		if (newRuns.size() > 0) newRuns2.addRange(alignRuns(newRuns, para, minWidth, right, minHeight, bottom));
		// The aligned list replaces the runs; justification may have split runs into one run per
		// word.
		runs = newRuns2;

         
		// With no fixed height, the height is the lowest placed y plus the bottom inset; otherwise
		// it is the larger of min height and height.
		if (style.getHeight() == 0)
		{
			if (insets != null) bottom += insets.getBottomInset();
			return new Dimension2(minWidth, bottom);
		}else
		return new Dimension2(minWidth, minHeight);
	}

	/// <summary>
	/// Aligns runs of text (horizontal & vertical)
	/// </summary>
	/// <param name="inRuns">list of text runs</param>
	/// <param name="para">reference to para</param>
	/// <param name="controlWidth">width of the control</param>
	/// <param name="contentWidth">width actually used by content</param>
	/// <param name="controlHeight">height of the control</param>
	/// <param name="contentHeight">height actually used by content</param>
	/// <returns>aligned list of text runs</returns>
	private static List<TextRun> alignRuns(List<TextRun> inRuns, Para para, float controlWidth, float contentWidth, float controlHeight, float contentHeight)
	{
		// The first run decides alignment for the whole group; the list must be non-empty, which
		// both callers ensure. DEFAULT horizontal or TOP vertical falls back to the para's values.
		TextRun t2 = inRuns.get_Item(0);
		ElementType2.HorizontalAlignment hAlign = t2.hAlign.equals(ElementType2.HorizontalAlignment.DEFAULT) ?
			(para != null ? para.getHAlign() : ElementType2.HorizontalAlignment.DEFAULT) : t2.hAlign;
		ElementType2.VerticalAlignment vAlign = t2.vAlign.equals(ElementType2.VerticalAlignment.TOP) ?
			(para != null ? para.getVAlign() : ElementType2.VerticalAlignment.TOP) : t2.vAlign;

		float left = 0;
		float top = 0;

		// Value 5 shifts every run by the unused width, and value 1 centres each run on its own
		// width. Example for value 1: control 200 and a run 50 wide add 75 to its x, on top of any
		// indent already applied.
		switch (hAlign.getValue())
		{
		default:
			left = 0;
			break;
		case 5: //right
			left = controlWidth - contentWidth;
			break;
		case 1: //center
			for (TextRun t : inRuns)
			{
				float x = controlWidth / 2 - t.size.getWidth() / 2;
				t.position = new Point2(t.position.getX() + x, t.position.getY());
			}
			break;
		case 2: //justify
		case 3:

			// Runs are collected per line. A sequence closes when the next run has the same level
			// but another line number, or another level and another y. Same-level sequences are
			// justified. The trailing sequence is justified only for JUSTIFY and is otherwise
			// copied unchanged.
			List<TextRun> sequence = new List<TextRun>();
			List<TextRun> newRuns = new List<TextRun>();
			for (TextRun t : inRuns)
			{
				if (sequence.size() == 0)
				{
					sequence.addItem(t);
				}
				else
				{
					float plastPosY = sequence.get_Item(sequence.size() - 1).position.getY();
					int lastLine = sequence.get_Item(sequence.size() - 1).lineNumber;
					int level = sequence.get_Item(sequence.size() - 1).level;
					if ((level == t.level && lastLine != t.lineNumber) ||
						(level != t.level && plastPosY != t.position.getY()))
					{
						if (level == t.level) justifyRuns(controlWidth, sequence, newRuns);
						else
						{
							for (TextRun s : sequence) newRuns.addItem(s);
						}

						sequence.clear();
					}

					sequence.addItem(t);
				}
			}
			if (sequence.size() > 0)
			{
				if (hAlign.equals(ElementType2.HorizontalAlignment.JUSTIFY))
				{
					justifyRuns(controlWidth, sequence, newRuns);
				}
				else
				{
					for (TextRun s : sequence) newRuns.addItem(s);
				}
			}

			inRuns = newRuns;
			break;

		}

		// Vertical offset is computed only for a non-zero control height, with content height
		// capped at it so the offset is never negative. Example: middle, control 100, content 40
		// gives top 30.
		switch (vAlign.getValue())
		{
		default:
			top = 0;
			break;
		case 1: //bottom
			if (controlHeight != 0)
			{
				float actualControlHeight = MathHelper.min(contentHeight, controlHeight);
				top = controlHeight - actualControlHeight;
			}
			break;
		case 2: //middle
			if (controlHeight != 0)
			{
				float actualControlHeight = MathHelper.min(contentHeight, controlHeight);
				top = controlHeight / 2 - actualControlHeight / 2;
			}
			break;
		}

		// The shift applies to every run in the group; after centring, left is still 0, so only
		// top moves them.
		if (left != 0 || top != 0)
		{
			for (TextRun t : inRuns)
			{
				t.position = new Point2(t.position.getX() + left, t.position.getY() + top);
			}
		}

		return inRuns;
	}

	/// <summary>
	/// Justifies runs.
	/// </summary>
	/// <param name="pageWidth">page width</param>
	/// <param name="sequence">input sequence</param>
	/// <param name="runs">output runs</param>
	private static void justifyRuns(float pageWidth, List<TextRun> sequence, List<TextRun> runs)
	{
		// The slack is pageWidth minus the runs' summed widths and the first run's x. Example:
		// widths 60 and 80 starting at x 10 on width 200 give curWidth 150 and slack 50.
		float curWidth = 0;

		for (TextRun r : sequence) curWidth += r.size.getWidth();
		if (sequence.size() > 0) curWidth += sequence.get_Item(0).position.getX();
		float spaceWidth = pageWidth - curWidth;

		float ddx = 0;
		if (spaceWidth > 0)
		{
			for (int j = 0; j < sequence.size(); j++)
			{
				TextRun r = sequence.get_Item(j);

				if (j == 0) ddx = r.position.getX();
				float ds = 0;

				if (StringHelper.trim(r.text, (char)32).length() == 0)
				{
					// A space-only run widens the following gap in proportion to its share of
					// curWidth.
					ds = spaceWidth * r.size.getWidth() / curWidth;
					ddx += ds;
				}
				else
				{
					String[] splittedText = StringHelper.split(r.text, (char)32);
					if (splittedText.length > 1)
					{
						// Each gap after a word is the slack divided by the word count, scaled by
						// the run's share of curWidth. Example: run "a b" 80 wide with slack 50
						// and curWidth 150 gives dx 25 and ds about 13.3.
						float dx = spaceWidth / splittedText.length;
						ds = dx * r.size.getWidth() / curWidth;
						for (int si = 0; si < splittedText.length; si++)
						{
							String text2;
							String text = splittedText[si];
							text2 = text;
							if (si < splittedText.length - 1) text2 = StringHelper.concat(text2, " ");
							// Each word except the last is measured with its trailing space, but
							// stored without it. The new runs keep the default line number 1.
							float tw = r.font.measure(text2).getWidth();
							runs.addItem(new TextRun(text, r.font, new Point2(ddx, r.position.getY()), new Dimension2(tw, r.size.getHeight()), r.level, r.hAlign, r.vAlign, r.brush));
							ddx += tw + ds;
						}
					}
					else
					{
						r.position = new Point2(ddx, r.position.getY());
						runs.addItem(r);
						ddx += r.size.getWidth();
					}
				}
			}
		}
		else
		{
			// With no slack, the runs pass through unchanged in their original positions.
			for (TextRun r : sequence) runs.addItem(r);
		}
	}
}
