package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.diagnostics.Debug;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.convert.text.TextBuilder;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.unicode.UnicodeHelper;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.CharUtils;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.MathUtils;
import com.aspose.slides.internal.openxml.MatrixUtil;
import com.aspose.slides.internal.openxml.WarningInfo;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.SingleHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

final class FontResolverUtils extends TextLayoutBase {
	private final BulletParameters[] paragraphs;
	private LineLayoutInfo[] lines;
	public final float columnWidth;
	private final float availableWidth;
	private float frameHeight;
	private float maxLineWidth;
	private float alignWidth;
	private float usedWidth;
	private float fontScale = 1.0F;
	private FloatPoint offset = new FloatPoint();
	private final byte anchorType;
	private boolean centerText;
	private final int columnCount;
	private final float columnSpacing;
	private IFontSchemeEffectiveData fontScheme;
	public final LoadOptions loadOptions;
	public final ISaveOptions saveOptions;
	private final int[] columnStarts;
	private final ShapeFrame shapeFrame;
	private final FloatPoint textBounds = new FloatPoint();
	public final BaseSlide slide;
	private final boolean wrapText;
	public final boolean bulletsEnabled;
	public float rotation;
	private final float spacing;
	private final byte columnMode;
	private boolean overflowed;
	private final TextRunLayout textMeasurer;
	private final PortionFontResolver runFactory;
	private static boolean substitutionFlag;
	private Nullable<Boolean> bulletFontCache = new Nullable<>();

	static final char[] lineBreakChars = new char[] { '\n' };

	static final String[] themeFontNames = new String[] { "+mn-lt", "+mn-ea", "+mn-cs", "+mn-lt", "+mn-ea", "+mn-cs",
			"+mj-lt", "+mj-ea", "+mj-cs" };

	private static final char[] numberingChars = new char[] { '1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '!',
			',', ';', '$', '%', '^', '-', '\u2013', '+', '?', '\\', '@', '#', '%', '(', ')', '/', '|', ':', '.' };

	private static final float[] shortDashPattern = new float[] { 1, 1 };
	private static final float[] dotPattern = new float[] { 0.5f, 0.5f };
	private static final float[] dashPattern = new float[] { 3, 2 };
	private static final float[] dashDotPattern = new float[] { 1.5f, 1 };
	private static final float[] longDashPattern = new float[] { 8, 4 };
	private static final float[] mediumDashPattern = new float[] { 4, 2 };
	private static final float[] dashDotDotPattern = new float[] { 1, 2, 3, 2 };
	private static final float[] dashDotSpacing = new float[] { 0.5f, 1, 1.5f, 1 };
	private static final float[] complexDashPattern = new float[] { 1, 2, 1, 2, 3, 2 };
	private static final float[] complexDotPattern = new float[] { 0.5f, 1, 0.5f, 1, 1.5f, 1 };
	private static final float[] triplePattern = new float[] { 0, 0.333333f, 0.666667f, 1 };
	private static final float[] gradientPattern = new float[] { 0, 0.1f, 0.9f, 1 };
	private static final float[] tripleStopPattern = new float[] { 0, 0.333333f, 0.666667f, 1 };
	private final Dictionary<FontFace, GlyphMeasurer> runPropertiesCache = new Dictionary<>();
	private static final NameIndex themeFontKeys = new NameIndex("+mn-lt", "+mn-ea", "+mn-cs", "+mj-lt", "+mj-ea",
			"+mj-cs");

	FontResolverUtils(TextFrame frame, FloatPoint size, IBaseSlide slide, TextRunLayout textMeasurer,
			BulletParameters[] paragraphs) {
		super(frame);

		this.textMeasurer = textMeasurer;
		this.paragraphs = paragraphs;

		EffectiveTextFrameFormat format = textFrame.getTextFrameFormat().getEffectiveData();

		fontScale = format.getAutofitType() == 1 ? format.getFontScale() : 1.0F;
		spacing = format.getAutofitType() == 1 ? format.getSpacingAfter() : 0.0F;

		size.copyTo(textBounds);

		frameHeight = size.y;
		availableWidth = size.x;
		columnCount = format.getColumnCount();
		columnStarts = new int[columnCount];
		columnStarts[0] = 0;

		columnSpacing = format.getColumnSpacing();
		columnWidth = (size.x - columnSpacing * (columnCount - 1)) / columnCount;
		wrapText = format.getWrapText() || columnCount > 1;
		columnMode = format.getOverflowMode();
		bulletsEnabled = format.getBulletOptions().isEnabled();
		IThemeEffectiveData data = slide.createThemeEffective();
		if (data != null) {
			fontScheme = data.getFontScheme();
		}

		shapeFrame = new ShapeFrame(0.0F, 0.0F, size.x, size.y, (byte) 0, (byte) 0, 0.0F);
		this.slide = (BaseSlide) slide;
		loadOptions = ((Presentation) slide.getPresentation()).getLoadOptions();
		saveOptions = ((Presentation) slide.getPresentation()).getRenderOptions();

		runFactory = new PortionFontResolver(this.slide, loadOptions, textFrame, textBounds.copy());

		AutoShape shape = Operators.as(textFrame.getShape(), AutoShape.class);
		if (shape != null) {
			rotation = shape.getRotation();
		}

		anchorType = format.getAnchoringType();
		buildLines();
		arrangeLines(size.y, spacing);
	}

	final void arrangeLines(float height, float spacingReduction) {
		ITextFrameFormatEffectiveData effective = textFrame.getTextFrameFormat().getEffective();
		float position = 0.0F;

		offset.y = 0.0F;
		maxLineWidth = 0.0F;

		BulletParameters previous = null;

		if (lines.length > 0) {
			previous = lines[0].owner;
		}

		for (int i = 0; i < lines.length; i++) {
			LineLayoutInfo line = lines[i];
			BulletParameters owner = line.owner;

			float lineSpacing = computePercentOffset(owner.format.getSpaceWithin(), spacingReduction,
					line.getHeight());
			if (lineSpacing != 0.0F && line.getHeight() != 0.0F) {
				line.setTopSpace(line.baseHeight * lineSpacing / line.getHeight());
				line.setBottomSpace(i == lines.length - 1 ? line.metrics.descent
						: line.metrics.descent * lineSpacing / line.getHeight());
				if (i == 0 && owner.format.getSpaceWithin() > 100.0F) {
					offset.y -= line.metrics.height * lineSpacing / line.getHeight();
				}
			} else {
				line.setTopSpace((lineSpacing * 0.888F + line.getHeight() * 0.112F) * line.getSpacingScale());
				line.setBottomSpace(lineSpacing - line.getTopSpace());
			}

			float top = position + line.getTopSpace();
			if (owner != previous) {
				float spaceBefore = computeBulletIndent(SystemMath.round(owner.format.getSpaceBefore()),
						line.getHeight());
				float spaceAfter = computeBulletIndent(SystemMath.round(previous.format.getSpaceAfter()),
						lines[i - 1].getHeight());
				line.setTopSpace(line.getTopSpace() + spaceBefore);
				lines[i - 1].setBottomSpace(lines[i - 1].getBottomSpace() + spaceAfter);
				top += spaceAfter + spaceBefore;
			}

			line.setTop(top);
			position = top + line.getBottomSpace();
			previous = owner;
			maxLineWidth = SystemMath.max(maxLineWidth, line.getWidth());
		}

		int uniform = 1;
		int leftOrJustified = 0;
		int right = 0;
		int center = 0;
		int lastAlignment = -1;

		for (int i = 0; i < lines.length; i++) {
			int alignment = lines[i].owner.format.getAlignment();

			if (uniform != 0 && lastAlignment != -1 && alignment != lastAlignment) {
				uniform = 0;
			}

			leftOrJustified |= alignment != 0 && alignment != 3 && alignment != 4 ? 0 : 1;
			right |= alignment == 2 ? 1 : 0;
			center |= alignment == 1 ? 1 : 0;
			lastAlignment = alignment;
		}

		int allCentered = uniform != 0 && lastAlignment == 1 ? 1 : 0;
		centerText = uniform == 0 && (leftOrJustified == 0 || right != 0) && (leftOrJustified != 0 || right == 0)
				? false
				: effective.getCenterText();
		int centerBlock = centerText && uniform != 0 && allCentered == 0 ? 1 : 0;
		alignWidth = centerBlock != 0 ? maxLineWidth : columnWidth;
		for (int i = 0; i < lines.length; i++) {
			LineLayoutInfo line = lines[i];
			BulletParameters owner = line.owner;

			float shift = 0.0F;

			switch (owner.format.getAlignment()) {
				case -1 :
				case 0 :
					shift = getFrameWidth() > 0.0F ? 0.0F : -(float) effective.getMarginLeft();
					break;
				case 1 :
					shift = (alignWidth - owner.format.getMarginRight()
							- (allCentered != 0 ? line.getBaseOffset() : line.getWidth())) / 2.0F;
					break;
				case 2 :
					shift = columnWidth - owner.format.getMarginRight() - line.getWidth();
					break;
				default :
					break;
			}

			line.setOrigin(shift);
		}

		this.frameHeight = height;

		// Grow the column length until the lines fit into the columns
		int done = 0;
		if (lines.length > 0 && columnCount > 1) {
			float columnLength = (lines[lines.length - 1].getEnd() - lines[0].getStart()) / columnCount;
			if (columnLength < this.frameHeight) {
				columnLength = this.frameHeight;
			}

			do {
				int index = 0;
				float best = Float.MAX_VALUE;

				for (int column = 0; column < columnCount; column++) {
					columnStarts[column] = index;
					if (index < lines.length) {
						float start = lines[index].getStart();
						for (; index < lines.length; index++) {
							float excess = lines[index].getEnd() - start - columnLength;
							if (excess >= 0.1F) {
								best = SystemMath.min(best, excess);
								break;
							}
						}
					}
				}

				if (index < lines.length && best > 0.1F) {
					columnLength += best;
				} else {
					done = 1;
				}
			} while (done == 0);
		}

		usedWidth = 0.0F;
		for (int column = 0; column < columnCount; column++) {
			int first = columnStarts[column];
			int end = column < columnCount - 1 ? columnStarts[column + 1] : lines.length;
			if (first < end) {
				float span = lines[end - 1].getEnd() - lines[first].getStart();
				usedWidth = SystemMath.max(usedWidth, span);
			}
		}

		switch (anchorType) {
			case 1 :
				offset.y += (this.frameHeight - usedWidth) / 2.0F;
				break;
			case 2 :
				offset.y += this.frameHeight - usedWidth;
				break;
			default :
				break;
		}

		if (columnCount < 2 && lines.length > 0) {
			if (centerBlock != 0) {
				offset.x = (availableWidth - maxLineWidth) / 2.0F;
			} else if (centerText && uniform == 0) {
				float widest = 0.0F;
				LineLayoutInfo[] allLines = this.lines;
				for (LineLayoutInfo line : allLines) {
					widest = SystemMath.max(widest, line.getBaseOffset());
				}

				if (right == 0) {
					offset.x = (availableWidth - widest) / 4.0F;
				} else if (leftOrJustified == 0) {
					offset.x = -(availableWidth - widest) / 4.0F;
				}
			}
		}

		if (columnMode == 2 && lines.length > 1) {
			List list = new List<>();

			list.addItem(lines[0]);
			for (int i = 1; i < lines.length && !(lines[i].getEnd() > this.frameHeight); i++) {
				list.addItem(lines[i]);
			}

			lines = (LineLayoutInfo[]) list.toArray(new LineLayoutInfo[0]);
		}
	}

	final void buildLines() {
		List list = new List<>();
		List chars = new List<>();
		overflowed = false;

		for (BulletParameters paragraph : paragraphs) {
			CharacterInfo start = TextPosition.getStart(paragraph);
			TextPosition end = TextPosition.getEnd(paragraph);

			CharacterInfo cursor = start;
			float width = measureBulletWidth(paragraph, start.getPortionContext());
			LineComposer composer = new LineComposer(this, textMeasurer, paragraph, start, end, chars, list, width);
			do {
				CharacterInfo[] cursors = new CharacterInfo[] { cursor };
				boolean[] flags = new boolean[] { overflowed };

				composer.compose(cursors, flags);
				cursor = cursors[0];
				overflowed = flags[0];
			} while (cursor.isBefore(end));
		}

		lines = (LineLayoutInfo[]) list.toArray(new LineLayoutInfo[0]);
	}

	final void relayout(float scale, float spacingReduction) {
		fontScale = scale;
		buildLines();
		arrangeLines(frameHeight, spacingReduction);
	}

	private float measureBulletWidth(BulletParameters paragraph, PortionContext context) {
		if (ParagraphTextBuilder.hasBullet(paragraph) && bulletsEnabled) {
			FontData data = null;
			if (paragraph.format.getBullet().isBulletHardFont()) {
				data = (FontData) paragraph.format.getBullet().getFont();
			}

			TextRunStyle.FontAttributes attributes = new TextRunStyle.FontAttributes();
			attributes.fontSize = computeFontSize(context.format.getFontHeightValue(), fontScale);

			if (data == null) {
				data = resolveFont(context, context.text);
				attributes.fontName = data.getFontName();
			} else {
				attributes.fontName = resolveFontName(data, fontScheme);
			}

			attributes.applyFormat(context.format, loadOptions.getDefaultRegularFont());

			ParagraphEffectiveData paragraphData = paragraph.format;
			IBulletFormatEffectiveData bullet = paragraphData.getBullet();
			if (SingleHelper.isNaN(bullet.getHeight())) {
				attributes.fontSize = Float.NaN;
			}

			if (!SingleHelper.isNaN(paragraph.format.getBullet().getHeight())) {
				if (paragraph.format.getBullet().getHeight() < 0.0F) {
					attributes.fontSize = -paragraph.format.getBullet().getHeight();
				} else {
					attributes.fontSize = attributes.fontSize * paragraph.format.getBullet().getHeight() / 100.0F
							+ 0.5F;
				}
			}

			TextRunStyle style = new TextRunStyle(context.portion, context.format, attributes.copy(), data.getCharset(),
					data.getPitchFamily(), data.getPanoseBytes(), loadOptions.getDefaultRegularFont(), textBounds.copy(), slide,
					null, textFrame.getTextFrameFormat().getEffective().getTextVerticalType());

			if (bullet.getType() == BulletType.Picture) {
				IPPImage image = bullet.getFillFormat().getPictureFillFormat().getPicture().getImage();
				if (image != null) {
					float scale = style.toPixels(96.0F) * 0.7F;
					return ParagraphLayoutMath.fixedWidth(paragraph, (float) image.getWidth() / image.getHeight()
							* scale);
				}
				return ParagraphLayoutMath.fixedWidth(paragraph, 0.0F);
			}
			if (bullet.getType() == BulletType.Numbered && paragraphData.getMarginLeft() != 0.0F) {
				return paragraphData.getMarginLeft();
			}
			String text = paragraph.getText();
			if (paragraphData.getRightToLeft()) {
				String[] texts = new String[] { text };

				com.aspose.slides.gradientfill.CharClassifier.reverseRuns(texts);
				text = texts[0];
			}
			return ParagraphLayoutMath.fixedWidth(paragraph, textMeasurer.measureTextBounds(text, style, false).getWidth())
					+ 0.05F * paragraphData.getDepth();
		}

		return ParagraphLayoutMath.indentOf(paragraph);
	}

	final void drawLines(GraphicsRenderer renderer, SlideRenderContext context, TextFrameLayout layout) {
		BulletParameters previous = null;

		int bulletIndex = 0;
		boolean inList = false;
		FillFormatCore fill = createDefaultFill();

		for (int column = 0; column < columnCount; column++) {
			int end = column + 1 < columnStarts.length ? columnStarts[column + 1] : lines.length;

			FloatPoint origin = computeLineOrigin(column, end).copy();

			for (int i = columnStarts[column]; i < end; i++) {
				LineLayoutInfo line = lines[i];

				boolean lastInParagraph = i == lines.length - 1 || line.owner != lines[i + 1].owner;
				BulletParameters owner = line.owner;
				boolean visible = layout.isParagraphIncluded(owner.paragraph);

				if (owner == previous && line.startAnchor.previous().getChar() == '\u000B') {
					renderer.addLineBreak();
					if (line.endAnchor.isAt(line.startAnchor)) {
						renderer.addEmptyLine();
					}
				}

				if (previous != owner && line.startAnchor.isBefore(line.endAnchor) && previous != null) {
					renderer.addParagraphBreak();
				}

				int[] counter = new int[] { bulletIndex };
				boolean[] flags = new boolean[] { inList };

				drawRun(renderer, context, line, visible, origin.copy(), lastInParagraph, counter, fill, flags);
				bulletIndex = counter[0];
				inList = flags[0];

				if (inList) {
					renderer.endTag();
					renderer.endTag();
				}

				previous = owner;
			}

			if (inList) {
				renderer.endTag();
				inList = false;
			}
		}
	}

	final List<TextLine> collectRuns() {
		List list = new List<>();
		for (int column = 0; column < columnCount; column++) {
			int end = column + 1 < columnStarts.length ? columnStarts[column + 1] : lines.length;
			FloatPoint origin = computeLineOrigin(column, end).copy();
			for (int i = columnStarts[column]; i < end; i++) {
				LineLayoutInfo line = lines[i];

				boolean last = i == lines.length - 1 || line.owner != lines[i + 1].owner;
				list.addRange(splitLine(line, origin.copy(), last));
			}
		}
		return list;
	}

	private FillFormatCore createDefaultFill() {
		FloatColor color = new FloatColor(0.0F, 0.6F, 0.6F);
		if (slide != null) {
			color = new FloatColor(slide.getSchemeColorFormat(10).getColor().getRGB());
		}

		return new FillFormatCore(color.toColor().copy());
	}

	final LineSpacing measureRunWidth(PortionContext context) {
		EffectivePortionFormat format = context.format;
		FontData data = resolveFont(context, context.text);

		TextRunStyle.FontAttributes attributes = new TextRunStyle.FontAttributes();
		attributes.fontName = data.getFontName();
		attributes.fontSize = computeFontSize(format.getFontHeightValue(), fontScale);

		LoadOptions options = this.loadOptions;
		attributes.applyFormat(format, options.getDefaultRegularFont());

		return TextRunLayout.computeSpacing(new TextRunStyle(context.portion, format, attributes.copy(),
				data.getCharset(), data.getPitchFamily(), data.getPanoseBytes(), options.getDefaultRegularFont(), textBounds.copy(),
				slide, null, textFrame.getTextFrameFormat().getEffective().getTextVerticalType()).getFont()
				.getFace());
	}

	private void drawRun(GraphicsRenderer renderer, SlideRenderContext context, LineLayoutInfo line, boolean visible,
			FloatPoint origin, boolean lastInParagraph, int[] counter, FillFormatCore fill, boolean[] listState) {

		BulletParameters paragraph = line.owner;
		ParagraphEffectiveData paragraphData = paragraph.format;

		boolean rightToLeft = paragraphData.getRightToLeft();

		CharacterInfo startChar = line.startAnchor;
		CharacterInfo endChar = line.endAnchor;

		EffectivePortionFormat lineFormat;

		if (startChar.getPortionContext().portion != null) {
			lineFormat = startChar.getPortionContext().portion.getPortionFormat().getEffectiveInternal();
		} else {
			lineFormat = startChar.getPortionContext().format;
		}

		Slide currentSlide = context != null && context.getSlide() != this.slide
				? Operators.as(context.getSlide(), Slide.class)
				: null;

		if (currentSlide != null && currentSlide.getThemeManager().isOverrideThemeEnabled()) {
			lineFormat.bindSlide(context.getSlide(), SlideContext.EMPTY);
		}

		float bulletOffset = 0.0F;

		int runIndex = 0;
		CharacterInfo cursor = startChar;
		float marginLeft = paragraphData.getMarginLeft();
		float bulletGap = 0.0F;

		if (line.isClosed()) {
			marginLeft = ParagraphLayoutMath.indentOf(paragraph);
			if (bulletsEnabled && ParagraphTextBuilder.hasBullet(paragraph)) {
				if (!listState[0]) {
					renderer.beginTag("List");
					listState[0] = true;
				}

				renderer.beginTag("ListItem");
				renderer.beginTag("ListLabel");

				PortionContext bulletContext = cursor.getPortionContext();
				if (paragraphData.getBullet().getType() == BulletType.Picture) {
					try {
						ShapeContext bulletSize = createBulletMetrics(bulletContext.format, paragraph.format).copy();
						float x = origin.x + offset.x + line.getLeft() + ParagraphLayoutMath.spacing(paragraph.format);

						if (rightToLeft) {
							x = line.getLeft() + line.getWidth() - (x - line.getLeft()) - bulletSize.getWidth();

							if (paragraphData.getAlignment() == 3 || paragraphData.getAlignment() == 4) {
								x += alignWidth - line.getWidth();
							}
						}
						PPImage image = (PPImage) paragraphData.getBullet().getFillFormat().getPictureFillFormat()
								.getPicture().getImage();
						if (image != null && visible) {
							renderer.drawImage(image, new RectangleF(x, origin.y + offset.y + line.getBaseline()
									- bulletSize.getHeight(), bulletSize.getWidth(), bulletSize.getHeight()), null);
						}

						marginLeft = ParagraphLayoutMath.fixedWidth(paragraph, bulletSize.getWidth());
					} catch (RuntimeException e) {
						if (!Operators.is(e, NullReferenceException.class)
								&& !Operators.is(e, IndexOutOfRangeException.class)) {
							throw e;
						}

						ValueHelper.swallow(e);
					}
				} else {
					String bulletText = ParagraphLayoutMath.bulletText(paragraphs[counter[0]].getText(), rightToLeft);

					FontData[] datas = new FontData[] { null };
					TextRunStyle.FontAttributes bulletAttrs = runFactory.buildBulletFormat(paragraph.format,
							bulletContext, fontScale, datas).copy();
					FontData data = datas[0];
					float bulletLift = 0.0F;

					if (Operators.is(renderer, LineRun.class) && isBulletFontCached()) {
						float previousSize = bulletAttrs.fontSize;
						if ("\u2022".equals(bulletText)) {
							bulletText = "\u25cf";
							bulletAttrs.fontSize *= 0.6F;
						} else if ("-".equals(bulletText)) {
							bulletText = "\u02d7";
						}

						bulletLift = (previousSize - bulletAttrs.fontSize) / 3.0F;
					}

					TextRunStyle bulletStyle = new TextRunStyle(bulletContext.portion, bulletContext.format,
							bulletAttrs.copy(), data.getCharset(), data.getPitchFamily(), data.getPanoseBytes(),
							this.loadOptions.getDefaultRegularFont(), textBounds.copy(), slide, context,
							textFrame.getTextFrameFormat().getEffective().getTextVerticalType());

					bulletStyle.setRunStart(new Nullable<>(Boolean.valueOf(true)));
					bulletStyle.setRunEnd(new Nullable<>(Boolean.valueOf(true)));

					FillFormatCore bulletFill = FillFormatCore.createFromEffect(
							new FillContext(shapeFrame.cloneT(), renderer.getTransform(), null, slide, context),
							paragraph.format.getBullet().isBulletHardColor()
									? paragraph.format.getBullet().getFillFormat()
									: bulletContext.format.getFillFormat(),
							(byte) 1, null);

					bulletStyle.setFillState(bulletFill);

					ShapeContext bulletMetrics = textMeasurer.measureTextBounds(bulletText, bulletStyle, false).copy();

					bulletGap = marginLeft - bulletMetrics.getWidth();
					marginLeft = ParagraphLayoutMath.fixedWidth(paragraph, bulletMetrics.getWidth());

					float x = origin.x + offset.x + line.getLeft() + ParagraphLayoutMath.spacing(paragraph.format);

					if (rightToLeft) {
						x = line.getLeft() + line.getWidth() - (x - line.getLeft()) - bulletMetrics.getWidth();

						if (paragraphData.getAlignment() == 3 || paragraphData.getAlignment() == 4) {
							x += alignWidth - line.getWidth();
						}
					}

					if (Operators.is(bulletFill, GradientFill.class)) {
						GradientFill texture = (GradientFill) bulletFill;
						if (texture.getWrapMode() == 2 || texture.getWrapMode() == 0) {
							if (Operators.is(renderer, LineRun.class)) {
								texture.setBounds(new RectangleF(-x, 0.0F, line.getWidth(), line.getHeight()));
							} else {
								texture.setBounds(new RectangleF(line.getLeft(), line.getBaseline() - line.getTopSpace(),
										line.getWidth(), line.getHeight()));
							}
						}
					}

					RectangleF bulletRect = new RectangleF(x, origin.y + offset.y + line.getBaseline() - bulletLift,
							bulletMetrics.getWidth(), bulletMetrics.getHeight());
					if (bulletStyle.getStrikethroughType() > 0
							&& (bulletStyle.inheritedGlowEffect != null || bulletStyle.inheritedOuterShadowEffect != null) && visible) {
						drawSimpleBorder(renderer, context, bulletStyle.getStrikethroughType(), null,
								bulletContext.format.getLineFormat(), bulletRect.getLocation().copy(), bulletStyle,
								bulletRect.getX(), bulletRect.getX() + bulletRect.getWidth(), bulletRect.getY(), true);
					}

					if (visible) {
						processTextString(renderer, bulletText, bulletRect.copy(), bulletStyle, context);
					}

					if (bulletStyle.getStrikethroughType() > 0 && visible) {
						drawSimpleBorder(renderer, context, bulletStyle.getStrikethroughType(), null,
								bulletContext.format.getLineFormat(), bulletRect.getLocation().copy(), bulletStyle,
								bulletRect.getX(), bulletRect.getX() + bulletRect.getWidth(), bulletRect.getY(), false);
					}
				}

				renderer.endTag();
			} else if (listState[0]) {
				listState[0] = false;
				renderer.endTag();
			}

			counter[0]++;
		}

		if (listState[0]) {
			if (!line.isClosed()) {
				renderer.beginTag("ListItem");
			}
			renderer.beginTag("ListBody");
		}

		CharacterInfo justifyEnd = endChar;

		// Justification only applies after the last tab of the line
		if ((paragraphData.getAlignment() == 3 || paragraphData.getAlignment() == 4) && !lastInParagraph) {
			justifyEnd = cursor;
			CharacterInfo scan = cursor;
			while (scan.isBefore(endChar)) {
				char current = scan.getChar();
				scan = scan.next();

				if (current == '\t') {
					justifyEnd = scan;
				}
			}
		}

		List list = new List<>();
		byte strikethrough = -1;
		boolean flagged = paragraph.checkFlag((byte) 1);

		while (cursor.isBefore(endChar)) {
			PortionContext portionContext = cursor.getPortionContext();
			CharacterInfo runEnd = findRunEnd(cursor, endChar, true);
			Hyperlink hyperlink = (Hyperlink) portionContext.format.getHyperlinkClick();

			int index = 0;
			IFillFormatEffectiveData fillData = null;
			ILineFormatEffectiveData lineData = null;

			byte[] underline = new byte[] { 0 };
			ILineFormatEffectiveData[] lineDatas = new ILineFormatEffectiveData[] { lineData };
			IFillFormatEffectiveData[] fillDatas = new IFillFormatEffectiveData[] { fillData };

			readUnderlineStyle(portionContext.format, underline, lineDatas, fillDatas);

			byte underlineStyle = underline[0];
			ILineFormatEffectiveData underlineLine = lineDatas[0];
			IFillFormatEffectiveData underlineFill = fillDatas[0];

			if (underlineStyle > 0 || strikethrough > 0) {
				runIndex = 0;
				bulletOffset = 0.0F;
			}

			FloatPoint runOrigin = FloatPoint.add(getPortionOffset(line), origin).copy();
			runOrigin.x += marginLeft;

			float runStart = runOrigin.x;

			if (!Operators.is(renderer, PathRecorder.class)) {
				while (!cursor.isAt(runEnd) && cursor.getChar() == '\t') {
					cursor = cursor.next();

					int tabIndex = 0;
					int[] tabs = new int[] { 0 };
					float tabWidth = TextRunLayout.getNextTabStop(paragraph, marginLeft, tabs);

					if (tabs[0] != 0 && line.getTabPositions() != null) {
						int k;
						for (k = 0; k < line.getTabPositions().length
								&& line.getTabPositions()[k].anchor.isBefore(cursor); k++) {
						}

						if (k < line.getTabPositions().length && line.getTabPositions()[k].anchor.isAt(cursor)) {
							marginLeft = line.getTabPositions()[k].position;
							continue;
						}
					}

					marginLeft += tabWidth;
				}
			}

			CharacterInfo wordEnd = cursor;
			int atJustifyEnd = !cursor.isBefore(justifyEnd) ? 1 : 0;

			if (Operators.is(renderer, PathRecorder.class)) {
				if (wordEnd.isBefore(runEnd)) {
					wordEnd = wordEnd.next();
				}
			} else if (atJustifyEnd == 0) {
				do {
					if (!wordEnd.isBefore(runEnd) || wordEnd.getChar() == '\t') {
						break;
					}

					if (UnicodeHelper.isEmojiStart(wordEnd.getCodePoint())) {
						do {
							if (UnicodeHelper.isHighSurrogate(wordEnd.getChar())) {
								wordEnd = wordEnd.next();
							}

							wordEnd = wordEnd.next();
						} while (UnicodeHelper.isEmojiComponent(wordEnd.getCodePoint())
								|| wordEnd.getChar() == '\u200d' || UnicodeHelper.isEmojiModifier(wordEnd.getCodePoint()));
						break;
					}
					wordEnd = wordEnd.next();
				} while (wordEnd.getChar() != '\u060C');
			} else {
				wordEnd = runEnd;
			}

			CharacterInfo wordLimit = wordEnd;
			CharacterInfo splitAt = wordLimit;
			if (atJustifyEnd != 0) {
				splitAt = cursor;
			}

			String label = null;

			do {
				if (!cursor.isBefore(splitAt)) {
					for (; splitAt.isBefore(wordLimit) && !CharUtils.isWhitespace(splitAt.getChar())
							&& splitAt.getScriptType() != 1; splitAt = splitAt.next()) {
					}

					if (splitAt.isBefore(wordLimit)) {
						splitAt = splitAt.next();
					}
				}

				FontName wordName = TextScanner.splitWordAt(paragraph, cursor, splitAt,
						new WordContext(paragraph, cursor, isVerticalLayout() || isFlowVertical() && flagged))
						;

				byte script;
				if (UnicodeHelper.isEmojiStart(cursor.getCodePoint())) {
					script = 4;
				} else if (cursor.isAt(splitAt)) {
					script = 0;
				} else {
					script = cursor.getScriptType();
				}

				TextRunStyle runStyle = createRunFor(context, script, portionContext, wordName.original);
				EffectivePortionFormat effective = portionContext.format;

				int hasLink = effective.getHyperlinkClick() == null && effective.getHyperlinkMouseOver() == null ? 0
						: 1;
				int linkColored = hasLink != 0 && (effective.getHyperlinkClick() != null
						&& effective.getHyperlinkClick().getColorSource() == 0
						|| effective.getHyperlinkMouseOver() != null
								&& effective.getHyperlinkMouseOver().getColorSource() == 0) ? 1 : 0;

				if (hasLink != 0 && linkColored != 0) {
					runStyle.setFillState(fill);
				}

				FontInfo fontInfo = runStyle.getFont();
				boolean symbolEdge = TextScanner.hasBitOneAt(cursor, paragraph)
						|| TextScanner.hasBitTwoAt(cursor, paragraph);

				WordContext wordContext = new WordContext(paragraph, cursor, fontInfo,
						isVerticalLayout() || isFlowVertical() && flagged);
				CharacterInfo[] cursors = new CharacterInfo[] { cursor };

				FontName wordName2 = TextScanner.splitWord(paragraph, cursors, splitAt, wordContext);
				cursor = cursors[0];

				if (line.owner != null && line.owner.isEmpty()) {
					wordName2 = new FontName(" ");
					wordContext = null;
				}

				if (portionContext.format.getTextCapType() == 2) {
					wordName2.resolve(portionContext.format.getLanguageId()).copyTo(wordName2);
				}

				strikethrough = runStyle.getStrikethroughType();

				int rotated = rotation == 0.0F
						&& SingleHelper.isNaN(textFrame.getTextFrameFormat().getRotationAngle()) ? 0 : 1;
				int vertical = textFrame.getTextFrameFormat().getTextVerticalType() == 1 ? 1 : 0;
				boolean upright = rotated == 0 || vertical == 0 && !isFlowVertical();

				LineBreakRules rules = new LineBreakRules(this, wordName2.duplicate(), script, flagged, upright);
				String wordText = wordName2.validated;

				ShapeContext wordBounds = textMeasurer.measureText(wordText, fontInfo, runStyle).copy();

				if (Operators.is(renderer, PathRecorder.class) && "\t".equals(wordText)) {
					int tabIndex = 0;
					int[] tabs = new int[] { 0 };

					wordBounds.setWidth(TextRunLayout.getNextTabStop(paragraph, marginLeft, tabs));

					int tabFound = tabs[0];
				}

				if (rules.isWrapHorizontal() && rules.getVertical()) {
					char first = wordText.charAt(0);
					wordBounds.setHeight(!CharUtils.isWhitespace(first)
							&& (!CharUtils.isLetter(first) || !CharHelper.isPunctuation(first))
									? measureCharRun(first, runStyle).getHeight() + line.getBottomSpace()
									: wordBounds.getWidth());
				}

				if (rules.getBreakable()) {
					runStyle.setStrikethroughType((byte) 0);
				}

				FloatPoint segmentOrigin = computeSegmentPlacement(line, wordBounds.getWidth(), script, marginLeft,
						origin.copy(), rules).copy();

				float segmentHeight = wordBounds.getHeight();
				if (!rules.getBreaksAtChar() && isVerticalLayout() && script != 1) {
					segmentHeight = wordBounds.getHeight() + line.getBottomSpace();
				}

				FillFormatCore runFill = runStyle.getFillState();
				if (Operators.is(runFill, GradientFill.class)) {
					GradientFill texture = (GradientFill) runFill;
					if (texture.getWrapMode() == 2 || texture.getWrapMode() == 0) {
						if (Operators.is(renderer, LineRun.class)) {
							texture.setBounds(new RectangleF(-marginLeft, 0.0F, line.getWidth(), line.getHeight()));
						} else {
							texture.setBounds(new RectangleF(line.getLeft(), segmentOrigin.y - line.getTopSpace(),
									line.getWidth(), line.getHeight()));
						}
					}
				}

				RectangleF segmentRect = new RectangleF(segmentOrigin.x, segmentOrigin.y, wordBounds.getWidth(),
						wordBounds.getHeight());
				if (rules.isWrapHorizontal() && rules.getVertical()) {
					segmentRect.setWidth(wordBounds.getHeight());
					segmentRect.setHeight(wordBounds.getWidth());
				}

				String segmentText;
				if (wordContext == null) {
					segmentText = wordName2.validated;
				} else if (fontInfo.getSource().getFont().isImported() && fontInfo.getStyle() == -78) {
					segmentText = wordName2.original;
				} else {
					segmentText = wordName2.validated;
				}

				float segmentExtent = rules.useHeight() ? segmentHeight : segmentRect.getWidth();

				TextLine segment = new TextLine(portionContext, segmentRect.copy(), hyperlink, runStyle,
						wordName2.duplicate(), cursor, endChar, rightToLeft, symbolEdge, splitAt, line, fill,
						underlineStyle, rules, underlineLine, origin.copy(), underlineFill, strikethrough, lineFormat,
						wordLimit, runIndex, bulletOffset, label, runStart, bulletGap, script, segmentExtent,
						segmentText);
				segment.setOffset(marginLeft);

				list.addItem(segment);

				bulletGap = 0.0F;
				marginLeft += segment.getAdvance();
			} while (cursor.isBefore(wordLimit));
		}

		applyBorderFlags(list);

		if (paragraphData.getAlignment() == 5) {
			if (list.size() > 0) {
				float marginRight = ((TextLine) list.get_Item(0)).getLine().owner.format.getMarginRight();

				float scale = (getFrameWidth() - marginRight) / ((TextLine) list.get_Item(0)).getLine().getWidth();
				Iterator iterator = list.iterator();
				try {
					while (iterator.hasNext()) {
						TextLine segment = (TextLine) iterator.next();
						segment.setScale(scale);
						segment.justifyCharacters(textMeasurer);
					}
				} finally {
					if (Operators.isInstance(iterator, IDisposable.class)) {
						((IDisposable) iterator).dispose();
					}
				}
			}
		} else if ((paragraphData.getAlignment() == 3 || paragraphData.getAlignment() == 4) && !lastInParagraph
				&& list.size() > 1) {
			justifyLine(list, alignWidth);
		}

		PendingShapes pending = new PendingShapes();
		for (int i = 0; i < list.size(); i++) {
			TextLine segment = (TextLine) list.get_Item(i);

			if (i > 0) {
				TextLine previousSegment = (TextLine) list.get_Item(i - 1);
				segment.setRenderedFont(previousSegment.getRenderedFont());

				if (segment.getRenderedFont() != null && segment.getScript() == 1
						&& segment.getScript() == previousSegment.getScript()
						&& !StringHelper.isNullOrEmpty(StringHelper.trim(segment.getWord().validated))) {
					segment.getStyle().replaceText(segment.getRenderedFont());
				} else {
					segment.setRenderedFont(null);
				}
			}

			if (visible) {
				drawSegment(renderer, segment, pending, context);
			}
		}

		if (pending.isPending() && visible) {
			pending.flush(renderer, this, rightToLeft, context);
		}
	}

	private List<TextLine> splitLine(LineLayoutInfo line, FloatPoint origin, boolean last) {
		BulletParameters paragraph = line.owner;
		ParagraphEffectiveData paragraphData = paragraph.format;

		boolean rightToLeft = paragraphData.getRightToLeft();

		CharacterInfo startChar = line.startAnchor;
		CharacterInfo endChar;

		// Trailing white space is not part of the measured line
		for (endChar = line.endAnchor; line.startAnchor.isBefore(endChar)
				&& CharHelper.isWhiteSpace(endChar.previous().getChar()); endChar = endChar.previous()) {
		}

		EffectivePortionFormat lineFormat;
		if (startChar.getPortionContext().portion != null) {
			lineFormat = startChar.getPortionContext().portion.getPortionFormat().getEffectiveInternal();
		} else {
			lineFormat = startChar.getPortionContext().format;
		}

		CharacterInfo cursor = startChar;
		float marginLeft = paragraphData.getMarginLeft();

		if (line.isClosed()) {
			marginLeft = ParagraphLayoutMath.indentOf(paragraph);
			if (bulletsEnabled && ParagraphTextBuilder.hasBullet(paragraph)) {
				PortionContext bulletContext = cursor.getPortionContext();
				if (paragraphData.getBullet().getType() == BulletType.Picture) {
					marginLeft = ParagraphLayoutMath.fixedWidth(paragraph,
							createBulletMetrics(bulletContext.format, paragraph.format).copy().getWidth());
				} else {
					TextRunStyle bulletStyle = runFactory.resolveBulletRun(line.owner, bulletContext, fontScale);

					int paragraphIndex = bulletContext.portion.getParentParagraph().getIndex();
					String bulletText = ParagraphLayoutMath.bulletText(paragraphs[paragraphIndex].getText(),
							rightToLeft);
					marginLeft = ParagraphLayoutMath.fixedWidth(paragraph,
							textMeasurer.measureTextBounds(bulletText, bulletStyle, false).copy().getWidth());
				}
			}
		}

		CharacterInfo justifyEnd = endChar;
		if ((paragraphData.getAlignment() == 3 || paragraphData.getAlignment() == 4) && !last) {
			justifyEnd = cursor;
			CharacterInfo scan = cursor;
			while (scan.isBefore(endChar)) {
				char current = scan.getChar();
				scan = scan.next();

				if (current == '\t') {
					justifyEnd = scan;
				}
			}
		}

		List list = new List<>();
		boolean hasAnother = line.startAnchor.isAt(endChar);
		boolean flagged = paragraph.checkFlag((byte) 1);

		while (cursor.isBefore(endChar) || hasAnother) {
			PortionContext portionContext = cursor.getPortionContext();
			CharacterInfo runEnd = findRunEnd(cursor, endChar, false);

			FloatPoint runOrigin = FloatPoint.add(getPortionOffset(line), origin).copy();
			runOrigin.x += marginLeft;

			float runStart = runOrigin.x;

			while (!cursor.isAt(runEnd) && cursor.getChar() == '\t') {
				cursor = cursor.next();

				int tabIndex = 0;
				int[] tabs = new int[] { 0 };
				float tabWidth = TextRunLayout.getNextTabStop(paragraph, marginLeft, tabs);

				if (tabs[0] != 0 && line.getTabPositions() != null) {
					int k;
					for (k = 0; k < line.getTabPositions().length
							&& line.getTabPositions()[k].anchor.isBefore(cursor); k++) {
					}

					if (k < line.getTabPositions().length && line.getTabPositions()[k].anchor.isAt(cursor)) {
						marginLeft = line.getTabPositions()[k].position;
						continue;
					}
				}

				marginLeft += tabWidth;
			}

			CharacterInfo wordEnd = cursor;
			int atJustifyEnd = !cursor.isBefore(justifyEnd) ? 1 : 0;

			if (atJustifyEnd == 0) {
				do {
					if (!wordEnd.isBefore(runEnd) || wordEnd.getChar() == '\t') {
						break;
					}
					if (UnicodeHelper.isEmojiStart(wordEnd.getCodePoint())) {
						do {
							if (UnicodeHelper.isHighSurrogate(wordEnd.getChar())) {
								wordEnd = wordEnd.next();
							}

							wordEnd = wordEnd.next();
						} while (UnicodeHelper.isEmojiComponent(wordEnd.getCodePoint())
								|| wordEnd.getChar() == '\u200d' || UnicodeHelper.isEmojiModifier(wordEnd.getCodePoint()));
						break;
					}
					wordEnd = wordEnd.next();
				} while (wordEnd.getChar() != '\u060C');
			} else {
				wordEnd = runEnd;
			}

			CharacterInfo wordLimit = wordEnd;
			CharacterInfo splitAt = wordLimit;
			if (atJustifyEnd != 0) {
				splitAt = cursor;
			}

			String label = null;
			do {
				if (!cursor.isBefore(splitAt)) {
					for (; splitAt.isBefore(wordLimit) && !CharUtils.isWhitespace(splitAt.getChar())
							&& splitAt.getScriptType() != 1; splitAt = splitAt.next()) {
					}

					if (splitAt.isBefore(wordLimit)) {
						splitAt = splitAt.next();
					}
				}

				FontName wordName = TextScanner.splitWordAt(paragraph, cursor, splitAt,
						new WordContext(paragraph, cursor, isVerticalLayout() || isFlowVertical() && flagged))
						;

				byte script;
				if (UnicodeHelper.isEmojiStart(cursor.getCodePoint())) {
					script = 4;
				} else if (cursor.isAt(splitAt)) {
					script = 0;
				} else {
					script = cursor.getScriptType();
				}

				TextRunStyle runStyle = createRunFor(null, script, portionContext, wordName.original);
				FontInfo fontInfo = runStyle.getFont();
				boolean symbolEdge = TextScanner.hasBitOneAt(cursor, paragraph)
						|| TextScanner.hasBitTwoAt(cursor, paragraph);

				WordContext wordContext = new WordContext(paragraph, cursor, fontInfo,
						isVerticalLayout() || isFlowVertical() && flagged);
				CharacterInfo[] cursors = new CharacterInfo[] { cursor };

				FontName wordName2 = TextScanner.splitWord(paragraph, cursors, splitAt, wordContext);
				cursor = cursors[0];

				if (line.owner != null && line.owner.isEmpty()) {
					wordName2 = new FontName(" ");
					wordContext = null;
				}

				if (portionContext.format.getTextCapType() == 2) {
					wordName2.resolveInvariant().copyTo(wordName2);
				}

				boolean upright = this.rotation != 270.0F
						|| textFrame.getTextFrameFormat().getTextVerticalType() != 1 && !isFlowVertical();

				LineBreakRules rules = new LineBreakRules(this, wordName2.duplicate(), script, flagged, upright);
				String wordText = wordName2.validated;
				ShapeContext wordBounds = textMeasurer.measureText(wordText, fontInfo, runStyle).copy();

				if (rules.isWrapHorizontal() && rules.getVertical()) {
					char first = wordText.charAt(0);
					wordBounds.setHeight(!CharUtils.isWhitespace(first)
							&& (!CharUtils.isLetter(first) || !CharHelper.isPunctuation(first))
									? measureCharRun(first, runStyle).getHeight() + line.getBottomSpace()
									: wordBounds.getWidth());
				}

				if (rules.getBreakable()) {
					runStyle.setStrikethroughType((byte) 0);
				}

				FloatPoint segmentOrigin = computeSegmentPlacement(line, wordBounds.getWidth(), script, marginLeft,
						origin.copy(), rules).copy();

				float segmentHeight = wordBounds.getHeight();
				if (!rules.getBreaksAtChar() && isVerticalLayout() && script != 1) {
					segmentHeight = wordBounds.getHeight() + line.getBottomSpace();
				}

				RectangleF segmentRect = new RectangleF(segmentOrigin.x, segmentOrigin.y, wordBounds.getWidth(),
						wordBounds.getHeight());
				if (rules.isWrapHorizontal() && rules.getVertical()) {
					segmentRect.setWidth(wordBounds.getHeight());
					segmentRect.setHeight(wordBounds.getWidth());
				}

				String segmentText;
				if (wordContext == null) {
					segmentText = wordName2.validated;
				} else if (fontInfo.getSource().getFont().isImported() && fontInfo.getStyle() == -78) {
					segmentText = wordName2.original;
				} else {
					segmentText = wordName2.validated;
				}

				float segmentExtent = rules.useHeight() ? segmentHeight : segmentRect.getWidth();

				TextLine segment = new TextLine(portionContext, segmentRect.copy(), null, runStyle,
						wordName2.duplicate(), cursor, endChar, rightToLeft, symbolEdge, splitAt, line, null,
						(byte) 0, rules, null, origin.copy(), null, (byte) -1, lineFormat, wordLimit, 0, 0.0F, label,
						runStart, 0.0F, script, segmentExtent, segmentText);
				segment.setOffset(marginLeft);

				list.addItem(segment);

				marginLeft += segment.getAdvance();
			} while (cursor.isBefore(wordLimit));

			if (wordLimit.getChar() == '\u000B' && !hasAnother) {
				hasAnother = true;
				continue;
			}
			hasAnother = false;
		}

		if (paragraphData.getAlignment() == 5) {
			if (list.size() > 0) {
				float marginRight = ((TextLine) list.get_Item(0)).getLine().owner.format.getMarginRight();

				float scale = (getFrameWidth() - marginRight) / ((TextLine) list.get_Item(0)).getLine().getWidth();
				Iterator iterator = list.iterator();
				try {
					while (iterator.hasNext()) {
						TextLine segment = (TextLine) iterator.next();
						segment.setScale(scale);
						segment.justifyCharacters(textMeasurer);
					}
				} finally {
					if (Operators.isInstance(iterator, IDisposable.class)) {
						((IDisposable) iterator).dispose();
					}
				}
			}
		} else if ((paragraphData.getAlignment() == 3 || paragraphData.getAlignment() == 4) && !last
				&& list.size() > 1) {
			justifyLine(list, alignWidth);
		}

		return list;
	}

	private static void justifyLine(List<TextLine> list, float width) {
		TextLine first = list.get_Item(0);

		int spaces = 0;
		int wide = 0;
		int[] spaceCounts = new int[] { 0 };
		int[] wideCounts = new int[] { 0 };
		countTrailingSpaces(first, spaceCounts, wideCounts);

		int spaceCount = spaceCounts[0];
		int wideCount = wideCounts[0];
		if (spaceCount + wideCount == 0) {
			return;
		}

		LineLayoutInfo line = first.getLine();
		float lineWidth = line.getWidth();
		float available = width - line.owner.format.getMarginRight();

		// Spaces receive twice the extra width of wide characters
		float unit = (available - (lineWidth + line.getLeft())) / (spaceCount * 2 + wideCount);
		spreadWords(list, unit * 2.0F, unit);

		TextLine lastSegment = list.get_Item(list.size() - 1);
		float lastEnd = lastSegment.getOffset() + lastSegment.getAdvance();

		if (available < lastEnd && wideCount > 0) {
			float correction = (available - lastEnd) / (spaceCount * 2 + wideCount);
			spreadWords(list, correction * 2.0F, correction);
		}
	}

	private static void spreadWords(List<TextLine> list, float spaceShift, float wideShift) {
		Debug.check(list.size() > 1);

		int spaces = 0;
		int wide = 0;

		int i;
		for (i = 0; list.get_Item(i).isLeading() && i < list.size() - 1; i++) {
		}

		for (; i < list.size() - 1; i++) {
			TextLine segment = list.get_Item(i);
			boolean rightToLeft = segment.getLine().owner.format.getRightToLeft();

			if (segment.getText().length() > 0) {
				int charIndex = rightToLeft ? 0 : segment.getText().length() - 1;

				if (CharUtils.isWhitespace(segment.getText().charAt(charIndex))) {
					spaces++;
				} else if (segment.getScript() == 1) {
					wide++;
				}
			}

			TextLine next = list.get_Item(i + 1);
			float shift = spaceShift * spaces + wideShift * wide;

			float nextX = next.getBounds().getX();
			float signedShift = rightToLeft ? -shift : shift;
			next.setLocation(new FloatPoint(nextX + signedShift, segment.getBounds().getY()).copy());

			float nextOffset = next.getOffset() + shift;
			next.setOffset(nextOffset);
			next.setStartOffset(nextOffset);
		}
	}

	private static void applyBorderFlags(List<TextLine> list) {
		int allStandalone = 1;

		for (int i = 0; i < list.size(); i++) {
			TextLine segment = list.get_Item(i);

			if (!segment.isStandalone()) {
				allStandalone = 0;
			}

			if (i > 0) {
				TextRunStyle previousStyle = list.get_Item(i - 1).getStyle();
				if (Nullable.areEqual(previousStyle.getRunStart(), new Nullable<>(Boolean.valueOf(true)))
						&& Nullable.areEqual(previousStyle.getRunEnd(), new Nullable<>(Boolean.valueOf(true)))) {
					segment.getStyle().setRunStart(new Nullable<>(Boolean.valueOf(true)));
				}
			}

			if (i == 0) {
				segment.getStyle().setRunStart(new Nullable<>(Boolean.valueOf(true)));
			}

			if (i == list.size() - 1) {
				segment.getStyle().setRunEnd(new Nullable<>(Boolean.valueOf(true)));
			}

			if (segment.getStyle().getBaseline() != 0) {
				segment.getStyle().setRunStart(new Nullable<>(Boolean.valueOf(true)));
				segment.getStyle().setRunEnd(new Nullable<>(Boolean.valueOf(true)));

				if (i > 0) {
					list.get_Item(i - 1).getStyle().setRunEnd(new Nullable<>(Boolean.valueOf(true)));
				}
			}

			if (allStandalone != 0) {
				segment.getStyle().setRunStart(new Nullable<>(Boolean.valueOf(true)));
				segment.getStyle().setRunEnd(new Nullable<>(Boolean.valueOf(true)));
			}
		}
	}

	private static void countTrailingSpaces(TextLine segment, int[] spaces, int[] wide) {
		CharacterInfo end = segment.lineEnd;
		CharacterInfo current;

		for (current = segment.getLine().startAnchor; current.isBefore(end)
				&& CharUtils.isWhitespace(current.getChar()); current = current.next()) {
		}

		spaces[0] = 0;
		wide[0] = 0;

		CharacterInfo lastNonSpace = current;
		for (; current.isBefore(end); current = current.next()) {
			if (CharUtils.isWhitespace(current.getChar())) {
				spaces[0]++;
			} else {
				lastNonSpace = current;
			}

			if (com.aspose.slides.internal.text.CharHelper.toByte(current.getCodePoint()) == 1) {
				wide[0]++;
			}
		}

		// Trailing spaces after the last visible character do not count
		for (CharacterInfo walk = lastNonSpace.next(); walk.isBefore(end); walk = walk.next()) {
			spaces[0]--;
			if (com.aspose.slides.internal.text.CharHelper.toByte(walk.getCodePoint()) == 1) {
				wide[0]--;
			}
		}
	}

	private void drawSegment(GraphicsRenderer renderer, TextLine segment, PendingShapes pending,
			SlideRenderContext context) {
		if (segment.getHyperlink() != null) {
			renderer.beginHyperlink(segment.getHyperlink());
		}

		if (segment.getRules().isWrapHorizontal()) {
			renderer.pushTransform(MatrixUtil.toShapeSource(computeStartCap(segment)), true);
		}

		if (segment.getStyle().inheritedGlowEffect != null || segment.getStyle().inheritedOuterShadowEffect != null) {
			drawUnderlines(renderer, segment, RectangleF.EMPTY.copy(), true, context);
			drawOutline(renderer, segment, true, context);
		}

		if (!CaseOption.fromColor(segment.context.format.getHighlightColor()).isEmpty()
				&& (segment.context.format.getHighlightColor().getAlpha() & 0xff) != 0) {
			RectangleF highlightRect = new RectangleF(segment.getBounds().getX(), segment.getBounds().getY()
					+ segment.getStyle().getDescent() * 2.0F - segment.getBounds().getHeight(),
					segment.getBounds().getWidth(), segment.getBounds().getHeight());
			try {
				renderer.drawTextWithFont(highlightRect.copy(), null,
						new FillFormatCore(CaseOption.fromColor(segment.context.format.getHighlightColor())));
			} catch (RuntimeException e) {
				if (!Operators.is(renderer, PathRecorder.class)) {
					throw e;
				}
			}
		}

		if (segment.isRunStart() != segment.isRunEnd()) {
			if (!segment.cursor.isAt(segment.lineEnd) || !" ".equals(segment.getWord().validated)) {
				pending.add(segment);
			}
		} else {
			if (pending.isPending()) {
				pending.flush(renderer, this, segment.isRunStart(), context);
			}

			String text;
			if (!StringHelper.isNullOrEmpty(segment.getWord().original)
					&& Operators.is(renderer, TextRenderer.class)) {
				text = segment.getWord().value;
			} else {
				text = segment.getWord().getText();
			}

			segment.setRenderedFont(
					processTextString(renderer, text, segment.getBounds().copy(), segment.getStyle(), context));
		}

		if (segment.getRules().isWrapHorizontal()) {
			FloatPoint location = FloatPoint.add(getPortionOffset(segment.getLine()), segment.getOrigin()).copy();
			location.x += segment.getOffset();
			segment.setLocation(location.copy());
			segment.setOffset(location.x);

			renderer.popTransform();
		}

		if (segment.isRunStart() == segment.isRunEnd()) {
			drawUnderlines(renderer, segment, RectangleF.EMPTY.copy(), false, context);
			drawOutline(renderer, segment, false, context);
		}

		if (segment.getHyperlink() != null && segment.cursor.isAt(segment.wordLimit)) {
			renderer.endHyperlink(segment.getHyperlink());
		}
	}

	final void drawUnderlines(GraphicsRenderer renderer, TextLine segment, RectangleF clip, boolean behind,
			SlideRenderContext context) {
		if (segment.getUnderlineStyle() > 0) {
			float start = segment.isRunStart() ? segment.getBounds().getX() : segment.getRunX();
			float end = segment.getBounds().getX() + segment.getBounds().getWidth();

			if (!clip.isEmpty()) {
				start = clip.getX();
				end = clip.getX() + clip.getWidth();
			}

			float baseline = offset.y + segment.getOrigin().y + segment.getLine().getBaseline();

			if (segment.getRules().isRotated()) {
				baseline -= segment.getLine().getTopSpace();
				start += segment.getBounds().getHeight() / 10.0F;
				end += segment.getBounds().getHeight() / 10.0F;

				if (segment.getRules().getBreaksAtChar()) {
					start -= segment.getBounds().getWidth() / 4.0F;
					end -= segment.getBounds().getWidth() / 4.0F;
				}
			}

			float[] starts = new float[] { start };
			float[] ends = new float[] { end };

			computeBulletTransform(segment.cursor, segment.splitAt, segment.isRunStart() && segment.isRunEnd(),
					segment.getWord().duplicate(), segment.getStyle(), segment.getLine(), starts, ends);

			float startX = starts[0];
			float endX = ends[0];

			if (endX > startX) {
				drawStyledBorder(renderer, context, segment.getUnderlineStyle(), segment.getUnderlineMetrics().getCount(),
						segment.getUnderlineMetrics().getSize(), segment.getUnderlineFill(), segment.getUnderlineLine(),
						segment.getUnderlineColor(), segment.getBounds().copy(), segment.getStyle(), startX, endX,
						baseline, behind);
			}
		}
	}

	private void drawOutline(GraphicsRenderer renderer, TextLine segment, boolean behind,
			SlideRenderContext context) {
		if (segment.getStrikethrough() == 1 || segment.getStrikethrough() == 2) {
			float start = segment.isRunStart() ? segment.getBounds().getX() : segment.getRunX() - segment.getGap();
			float end = segment.getBounds().getX() + segment.getBounds().getWidth()
					+ (segment.isRunStart() ? segment.getGap() : 0.0F);
			float baseline = offset.y + segment.getOrigin().y + segment.getLine().getBaseline();

			if (segment.getRules().isRotated()) {
				baseline -= segment.getLine().getTopSpace() / 2.5F;

				start += segment.getBounds().getHeight() / 10.0F;
				end += segment.getBounds().getHeight() / 10.0F;

				if (segment.getRules().getBreaksAtChar()) {
					start -= segment.getBounds().getWidth() / 4.0F;
					end -= segment.getBounds().getWidth() / 4.0F;
				}
			}

			float[] starts = new float[] { start };
			float[] ends = new float[] { end };

			computeBulletTransform(segment.cursor, segment.splitAt, segment.isRunStart(),
					segment.getWord().duplicate(), segment.getStyle(), segment.getLine(), starts, ends);

			float startX = starts[0];
			float endX = ends[0];

			if (endX > startX) {
				drawSimpleBorder(renderer, context, segment.getStrikethrough() == 1 ? (byte) 1 : (byte) 2,
						segment.context.format.getFillFormat(), segment.context.format.getLineFormat(),
						segment.getBounds().getLocation().copy(), segment.getStyle(), startX, endX, baseline, behind);
			}
		}
	}

	private void computeBulletTransform(CharacterInfo cursor, CharacterInfo splitAt, boolean fromStart,
			FontName word, TextRunStyle style, LineLayoutInfo line, float[] starts, float[] ends) {
		// Leading or trailing spaces of a segment are not decorated
		if (cursor.isAt(splitAt)) {
			String text = word.validated;
			if (!StringHelper.isNullOrEmpty(text)) {
				if (fromStart && text.charAt(0) == ' ') {
					int i = 0;
					float spaceWidth = textMeasurer.measureTextSize(" ", style).getWidth();
					starts[0] += spaceWidth;
					i++;
					for (; i < text.length() && text.charAt(i) == ' '; i++) {
						starts[0] += spaceWidth;
					}
				} else if (!fromStart && line.endAnchor.isAt(splitAt) && text.charAt(text.length() - 1) == ' ') {
					int i = text.length() - 1;
					float spaceWidth = textMeasurer.measureTextSize(" ", style).getWidth();
					ends[0] -= spaceWidth;
					i--;
					for (; i > -1 && text.charAt(i) == ' '; i--) {
						ends[0] -= spaceWidth;
					}
				}
			}
		}
	}

	@Override
	public RectangleF2 getPortionBounds(Portion portion, boolean firstOnly) {
		float left = Float.MAX_VALUE;
		float top = Float.MAX_VALUE;
		float right = -3.4028235E38F;
		float height = 0.0F;

		List list = collectRuns();
		LineLayoutInfo previousLine = null;
		Iterator iterator = list.iterator();
		try {
			while (iterator.hasNext()) {
				TextLine segment = (TextLine) iterator.next();
				if (segment.context.portion == portion) {
					if (segment.getBounds().getBottom() - segment.getLine().getHeight()
							+ segment.getLine().metrics.descent < top) {
						top = segment.getBounds().getBottom() - segment.getLine().getHeight()
								+ segment.getLine().metrics.descent;
					}

					if (segment.getBounds().getX() < left) {
						left = segment.getBounds().getX();
					}

					if (segment.getBounds().getRight() > right) {
						right = segment.getBounds().getRight();
					}

					if (segment.getLine() != previousLine) {
						height += segment.getBounds().getHeight();
					}

					previousLine = segment.getLine();

					if (firstOnly) {
						break;
					}
				}
			}
		} finally {
			if (Operators.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return new RectangleF2(left, top, right - left, height);
	}

	@Override
	public RectangleF2 getParagraphBounds(Paragraph paragraph) {
		ParagraphLines paragraphLines = collectParagraphLines(paragraph);

		List lineList = paragraphLines.lines;
		LineLayoutInfo first = (LineLayoutInfo) lineList.get_Item(0);

		BulletParameters firstOwner = first.owner;
		CharacterInfo firstStart = first.startAnchor;

		byte script = com.aspose.slides.internal.text.CharHelper.toByte(firstStart.getCodePoint());
		PortionContext portionContext = firstStart.getPortionContext();

		TextRunStyle style = createRunDefault(script, portionContext);
		FontInfo fontInfo = style.getFont();

		FontName fontName = new FontName(firstOwner.getPortions().get_Item(0).text,
				new WordContext(first.owner, firstStart, fontInfo, isVerticalLayout()));

		float width = 0.0F;
		Iterator iterator = paragraph.getPortions().iterator();
		try {
			while (iterator.hasNext()) {
				IPortion portion = (IPortion) iterator.next();
				if (Operators.is(portion, Portion.class)) {
					String text = Operators.as(portion, Portion.class).getRawText();
					LineSpacing measure = new LineSpacing();

					LineSpacing[] measures = new LineSpacing[] { measure };

					ShapeContext measured = textMeasurer.layoutRuns(text, fontInfo, style, true, Integer.MIN_VALUE,
							measures).copy();
					measures[0].addTo(measure);

					width += measured.getWidth();
				}
			}
		} finally {
			if (Operators.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		AutoShape shape = Operators.as(textFrame.getShape(), AutoShape.class);

		boolean upright = shape == null || shape.getRotation() != 270.0F
				|| textFrame.getTextFrameFormat().getTextVerticalType() != 1;

		LineBreakRules rules = new LineBreakRules(this, fontName.duplicate(), script,
				first.owner.checkFlag((byte) 1), upright);

		float indent = ParagraphLayoutMath.indentOf(firstOwner);
		float bulletExtent = 0.0F;

		int hasBullet = ParagraphTextBuilder.hasBullet(firstOwner) && bulletsEnabled ? 1 : 0;
		if (hasBullet != 0) {
			if (paragraph.getParagraphFormat().getBullet().getType() == BulletType.Picture) {
				ShapeContext bulletSize = createBulletMetrics(portionContext.format, firstOwner.format).copy();
				indent = ParagraphLayoutMath.fixedWidth(firstOwner, bulletSize.getWidth());
				bulletExtent = ParagraphLayoutMath.spacing(firstOwner.format) + bulletSize.getWidth();
			} else {
				TextRunStyle bulletStyle = runFactory.resolveBulletRun(firstOwner, portionContext, fontScale);

				int paragraphIndex = paragraph.getIndex();

				String bulletText = ParagraphLayoutMath.bulletText(paragraphs[paragraphIndex].getText(),
						firstOwner.format.getRightToLeft());
				if (bulletText != null) {
					ShapeContext bulletSize = textMeasurer.measureTextSize(bulletText, bulletStyle).copy();

					indent = ParagraphLayoutMath.fixedWidth(firstOwner, bulletSize.getWidth());
					bulletExtent = ParagraphLayoutMath.spacing(firstOwner.format) + bulletSize.getWidth();
				}
			}
		}

		FloatPoint columnOrigin = paragraphLines.origins.get_Item(0).copy();
		FloatPoint placement = computeSegmentPlacement(first, width, script, indent, columnOrigin.copy(), rules)
				.copy();

		if (rules.isWrapHorizontal()) {
			FloatPoint.add(getPortionOffset(first), columnOrigin).copyTo(placement);
			placement.x += indent;
		}

		FloatPoint topLeft = new FloatPoint((float) SystemMath.roundToDigits(placement.x, 4),
				(float) SystemMath.roundToDigits(placement.y - first.getHeight() + first.metrics.descent, 4));

		float boundsRight;
		if (hasBullet != 0) {
			if (lineList.size() > 1) {
				boundsRight = indent + first.getWidth() - firstOwner.format.getMarginLeft();
			} else {
				boundsRight = topLeft.x + width;
			}
		} else {
			boundsRight = FloatUtil.isNaN(paragraph.getParagraphFormat().getIndent())
					? topLeft.x + first.getWidth() - firstOwner.format.getMarginLeft()
					: topLeft.x + first.getWidth()
							- (paragraph.getParagraphFormat().getIndent() + firstOwner.format.getMarginLeft());
		}

		float lineIndent = SystemMath.max(firstOwner.format.getMarginLeft(), bulletExtent);

		for (int i = 1; i < lineList.size(); i++) {
			LineLayoutInfo next = (LineLayoutInfo) lineList.get_Item(i);
			FloatPoint nextPlacement = computeSegmentPlacement(next, width, script, lineIndent,
					paragraphLines.origins.get_Item(i).copy(), rules).copy();

			if (nextPlacement.x + next.getWidth() - lineIndent > boundsRight) {
				boundsRight = nextPlacement.x + next.getWidth() - lineIndent;
			}

			if (nextPlacement.x < topLeft.x) {
				topLeft.x = nextPlacement.x;
			}

			if (nextPlacement.y < topLeft.y) {
				topLeft.y = nextPlacement.y - next.getHeight() + next.metrics.descent;
			}
		}

		LineLayoutInfo lastLine = (LineLayoutInfo) lineList.get_Item(lineList.size() - 1);
		float totalHeight = lastLine.getBaseline() - first.getBaseline() + first.baseHeight
				+ lastLine.metrics.descent;

		if (lineList.size() > 0) {
			float above = measureLeftExtent((LineLayoutInfo) lineList.get_Item(0), style);
			topLeft.y -= above;
			totalHeight = totalHeight + above
					+ measureRightExtent((LineLayoutInfo) lineList.get_Item(lineList.size() - 1), style);
		}

		return new RectangleF2(topLeft.x, topLeft.y, boundsRight - topLeft.x, totalHeight);
	}

	private float measureLeftExtent(LineLayoutInfo line, TextRunStyle style) {
		float best = 0.0F;
		FontInfo bestFont = null;
		float result = 0.0F;

		Iterator iterator = line.portions.iterator();
		try {
			while (iterator.hasNext()) {
				PortionContext context = (PortionContext) iterator.next();
				TextRunStyle portionStyle = createRunDefault(line.startAnchor.getScriptType(), context);

				if (portionStyle.getBaseline() != 0) {
					short escapement = portionStyle.getBaseline();
					if (escapement > 0 && escapement > best) {
						bestFont = portionStyle.getFont();
						best = escapement;
					}
				}
			}
		} finally {
			if (Operators.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		if (best != 0.0F && bestFont != null) {
			LongOption font = bestFont.getFace();
			int fontStyle = font.getStyle();
			FontEntry family = font.getFamily();
			float size = style.getFontSizeFloat();

			result = (float) family.getCellAscent(fontStyle) / family.getEmHeight(fontStyle) * size * best / 100.0F;
		}

		return result;
	}

	private float measureRightExtent(LineLayoutInfo line, TextRunStyle style) {
		float best = 0.0F;
		FontInfo bestFont = null;
		float result = 0.0F;

		Iterator iterator = line.portions.iterator();
		try {
			while (iterator.hasNext()) {
				PortionContext context = (PortionContext) iterator.next();
				TextRunStyle portionStyle = createRunDefault(line.startAnchor.getScriptType(), context);

				if (portionStyle.getBaseline() != 0) {
					short escapement = portionStyle.getBaseline();
					if (escapement < 0 && escapement < best) {
						bestFont = portionStyle.getFont();
						best = escapement;
					}
				}
			}
		} finally {
			if (Operators.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		if (best != 0.0F && bestFont != null) {
			LongOption font = bestFont.getFace();
			int fontStyle = font.getStyle();
			FontEntry family = font.getFamily();
			float size = style.getFontSizeFloat();

			result = (float) family.getCellAscent(fontStyle) / family.getEmHeight(fontStyle) * size * (best * -1.0F)
					/ 100.0F;
		}

		return result;
	}

	private ShapeContext createBulletMetrics(EffectivePortionFormat format, ParagraphEffectiveData paragraphFormat) {
		float height = paragraphFormat.getBullet().getHeight();
		float size = (height < 0.0F ? scaleRounded(-height, fontScale)
				: scaleRounded(format.getFontHeightValue(), fontScale)) * height / 100.0F * 0.7F;
		float width = 0.0F;

		PPImage image = (PPImage) paragraphFormat.getBullet().getFillFormat().getPictureFillFormat().getPicture()
				.getImage();

		if (image != null) {
			width = (float) image.getWidth() / image.getHeight() * size;
		}

		return new ShapeContext(width, size);
	}

	private ParagraphLines collectParagraphLines(Paragraph paragraph) {
		ParagraphLines result = new ParagraphLines();

		for (int column = 0; column < columnCount; column++) {
			int end = column + 1 < columnStarts.length ? columnStarts[column + 1] : lines.length;

			for (int i = columnStarts[column]; i < end; i++) {
				LineLayoutInfo line = lines[i];

				if (line.owner.paragraph == paragraph) {
					result.lines.addItem(line);
					result.origins.addItem(computeLineOrigin(column, end).copy());
				}
			}
		}

		return result;
	}

	private FloatPoint computeLineOrigin(int column, int end) {
		float x = (columnWidth + columnSpacing) * column;
		float y = 0.0F;
		int start = columnStarts[column];

		if (start < end) {
			y = -(lines[start].getBaseline() - lines[columnStarts[0]].getTopSpace());
		}

		return new FloatPoint(x, y);
	}

	final boolean isFlowVertical() {
		if (getVerticalType() == 4) {
			return true;
		}
		if (((Presentation) textFrame.getPresentation()).getSourceFormat() == 0 && !textFrame.isAutoSize()) {
			return getVerticalType() == 1;
		}
		return false;
	}

	private FloatPoint computeSegmentPlacement(LineLayoutInfo line, float width, byte script, float marginLeft,
			FloatPoint origin, LineBreakRules rules) {
		FloatPoint placed = FloatPoint.add(getPortionOffset(line), origin).copy();
		placed.x += marginLeft;

		if (rules.getBreakable()) {
			applyBulletOffset(placed.copy(), line, width, script, rules.getBreaksAtChar()).copyTo(placed);
		}

		ParagraphEffectiveData format = line.owner.format;
		if (format.getRightToLeft()) {
			float x = line.getLeft() + line.getWidth() - (placed.x - line.getLeft()) - width;
			if (format.getAlignment() == 3 || format.getAlignment() == 4) {
				x += alignWidth - line.getWidth();
			}

			return new FloatPoint(x, placed.y);
		}
		return placed;
	}

	private FloatPoint getPortionOffset(LineLayoutInfo line) {
		ParagraphEffectiveData format = line.owner.format;

		float x = format.getAlignment() == 2 ? SystemMath.abs(offset.x) : offset.x;

		if (format.getRightToLeft()) {
			x = -x;
		}

		return FloatPoint.add(new FloatPoint(x, offset.y), line.getPosition());
	}

	private FloatPoint applyBulletOffset(FloatPoint point, LineLayoutInfo line, float width, byte script,
			boolean sideways) {
		FloatPoint result = point.copy();
		if (!sideways) {
			result.swap();

			if (isVerticalLayout() && script != 1) {
				result.y += line.getTopSpace() - width;
			}
		} else {
			result.x += width / 4.0F;
		}

		return result;
	}

	private Matrix computeStartCap(TextLine segment) {
		LineLayoutInfo line = segment.getLine();
		ShapeContext size = segment.getBounds().getSize().copy();
		float originY = segment.getOrigin().y;

		LineBreakRules rules = segment.getRules();
		int lineCount = Operators.toInt32((line.getEnd() + 0.001F - line.getHeight()) / line.getHeight(), 13);
		ITextFrameFormatEffectiveData effective = textFrame.getTextFrameFormat().getEffective();

		float scaleX = 0.0F;
		float shiftY = textBounds.y - size.getHeight() * lines.length;

		if (anchorType == 1) {
			shiftY /= 2.0F;
		} else if (anchorType == 0) {
			shiftY = 0.0F;
		}

		float shiftX = 0.0F;
		float translateY;
		if (rules.getVertical()) {
			shiftY = 0.0F;
			translateY = (offset.y + line.getBaseline()) * 2.0F - size.getHeight() + line.getBottomSpace()
					- (line.getHeight() - size.getHeight()) / 2.0F;

			if (!CharHelper.isLetter(segment.getText().charAt(0))) {
				translateY -= line.getBottomSpace() / 2.0F;
			}

			if (CharHelper.isPunctuation(segment.getText().charAt(0))
					&& CharUtils.isLetter(segment.getText().charAt(0))) {
				shiftY -= size.getHeight() / 2.0F;
				shiftX -= size.getWidth() / 2.0F;
			}
		} else if (getVerticalType() != 6 && !textFrame.isAutoSize()) {
			translateY = textBounds.y + offset.y + originY - (float) effective.getMarginLeft()
					- (lineCount + 2) * line.getBottomSpace() + size.getWidth() / 2.0F;
			shiftY = -shiftY;

			if (anchorType == 2) {
				shiftY += (float) effective.getMarginLeft();
			}
		} else {
			translateY = size.getWidth() + offset.y + originY + (float) effective.getMarginRight()
					+ lineCount * line.getHeight() * 2.0F + lineCount * line.getBottomSpace() - size.getWidth() / 2.0F;
		}

		Matrix matrix = new Matrix(1.0F, 0.0F, 0.0F, 1.0F, size.getWidth() + shiftX,
				size.getHeight() + translateY + shiftY);

		matrix.rotate(270.0F);

		return matrix;
	}

	final byte getVerticalType() {
		return textFrame.getTextFrameFormat().getEffective().getTextVerticalType();
	}

	private void drawStyledPath(GraphicsRenderer renderer, SlideRenderContext context, float width, float[] compound,
			float[] dashes, float waveHeight, IFillFormatEffectiveData fillData, ILineFormatEffectiveData lineData,
			FillFormatCore fill, PointF location, TextRunStyle style, float startX, float endX, float y,
			boolean behind) {
		PathData path = new PathData();

		StrokeStyle pen = new StrokeStyle(CaseOption.getBlack().copy(), width);
		if (compound != null) {
			pen.setCompoundArray(compound);
		}

		if (dashes != null) {
			pen.setDashPattern(dashes);
		}

		if (SingleHelper.isNaN(waveHeight)) {
			path.addLine(startX, y, endX, y);
		} else {
			float half = waveHeight / 2.0F;
			float period = waveHeight * 2.0F;
			for (float x = startX; x < endX; x += period) {
				path.addLine(x, y - half, x + waveHeight, y + half);
				path.addLine(x + waveHeight, y + half, x + period, y - half);
			}
		}

		path.widen(pen);

		FillFormatCore pathFill = fill;
		if (fillData != null) {
			pathFill = FillFormatCore.createFromEffect(
					new FillContext(shapeFrame.cloneT(), renderer.getTransform(), null, slide, context), fillData,
					(byte) 1, null);
		}
		try {
			if (behind) {
				if (style.hasShadow() && style.inheritedOuterShadowEffect != null) {
					new ShadowEffectRenderer(style.inheritedOuterShadowEffect).render(renderer, path, style);
				}

				if (style.hasGlowEffect() && style.inheritedGlowEffect != null) {
					new GlowRenderer2(style.inheritedGlowEffect).drawGlow(renderer, path, style);
				}
			} else {
				if (style.hasGlowEffect()) {
					new GlowRenderer2(style.glowEffect).drawGlow(renderer, path, style);
				}

				if (style.hasReflectionEffect()) {
					new OuterShadowRenderer2(style.reflectionEffect).renderShadow(renderer, path, style, location.copy());
				}

				if (style.hasShadow() && style.outerShadowEffect != null) {
					new ShadowEffectRenderer(style.outerShadowEffect).render(renderer, path, style);
				}

				renderer.drawPath(path,
						lineData != null && lineData.getFillFormat().getFillType() > 0
								? new LineGeometry(new FillContext(shapeFrame.cloneT(),
										renderer.getTransform(), null, slide, context), lineData, 0)
								: null,
						pathFill);
			}
		} catch (RuntimeException e) {
			if (!Operators.is(renderer, PathRecorder.class)) {
				throw e;
			}
		}
	}

	private void drawStyledBorder(GraphicsRenderer renderer, SlideRenderContext context, byte style, int count,
			float size, IFillFormatEffectiveData fillData, ILineFormatEffectiveData lineData, FillFormatCore fill,
			RectangleF bounds, TextRunStyle runStyle, float startX, float endX, float y, boolean behind) {
		if (style > 0 && count > 0) {
			float unit = size / count;
			float thickness = unit / 20.0F;
			float[] compound = null;
			float[] dashes = null;
			float wave = Float.NaN;

			switch (style) {
				case 1 :
				case 2 :
					thickness = unit * 0.060000002F;
					break;
				case 3 :
					thickness = unit * 0.13F;
					compound = triplePattern;
					break;
				case 4 :
					thickness = unit * 0.13F;
					break;
				case 5 :
					thickness = unit * 0.060000002F;
					dashes = shortDashPattern;
					break;
				case 6 :
					thickness = unit * 0.13F;
					dashes = dotPattern;
					break;
				case 7 :
					thickness = unit * 0.060000002F;
					dashes = dashPattern;
					break;
				case 8 :
					thickness = unit * 0.13F;
					dashes = dashDotPattern;
					break;
				case 9 :
					thickness = unit * 0.060000002F;
					dashes = longDashPattern;
					break;
				case 10 :
					thickness = unit * 0.13F;
					dashes = mediumDashPattern;
					break;
				case 11 :
					thickness = unit * 0.060000002F;
					dashes = dashDotDotPattern;
					break;
				case 12 :
					thickness = unit * 0.13F;
					dashes = dashDotSpacing;
					break;
				case 13 :
					thickness = unit * 0.060000002F;
					dashes = complexDashPattern;
					break;
				case 14 :
					thickness = unit * 0.13F;
					dashes = complexDotPattern;
					break;
				case 15 :
					thickness = unit * 0.01F;
					wave = unit * 0.13F - thickness;
					break;
				case 16 :
					thickness = unit * 0.02F;
					wave = unit * 0.13F - thickness;
					break;
				case 17 :
					thickness = unit * 0.060000002F;
					compound = gradientPattern;
					wave = unit * 0.13F - thickness;
					break;
				default :
					break;
			}

			drawStyledPath(renderer, context, thickness, compound, dashes, wave, fillData, lineData, fill,
					bounds.getLocation().copy(), runStyle, startX, endX, y + unit / 10.0F, behind);
			return;
		}
	}

	private void drawSimpleBorder(GraphicsRenderer renderer, SlideRenderContext context, byte type,
			IFillFormatEffectiveData fillData, ILineFormatEffectiveData lineData, PointF location, TextRunStyle style,
			float startX, float endX, float y, boolean behind) {
		float thickness = Float.NaN;
		float[] compound = null;
		FontInfo fontInfo = style.getFont();
		float ascent = (float) fontInfo.getFace().getFamily().getCellAscent(fontInfo.getStyle())
				/ fontInfo.getFace().getFamily().getEmHeight(fontInfo.getStyle())
				* fontInfo.getFace().getHeight(renderer.getDpi());

		switch (type) {
			case 1 :
				thickness = ascent * 0.060000002F;
				break;
			case 2 :
				thickness = ascent * 0.060000002F * 3.0F;
				compound = tripleStopPattern;
				break;
			default :
				break;
		}
		drawStyledPath(renderer, context, thickness, compound, null, Float.NaN, fillData, lineData, style.getFillState(),
				location.copy(), style, startX, endX, y - ascent / 4.0F, behind);
	}

	private void drawBidiRuns(GraphicsRenderer renderer, List<Segment> list, RectangleF bounds, float[] advance,
			SlideRenderContext context) {
		// Reversed runs are drawn from the last one collected
		while (list.size() > 0) {
			Segment segment = list.get_Item(list.size() - 1);
			list.removeAt(list.size() - 1);

			FontInfo fontInfo = segment.run.getFont();
			ShapeContext extents = textMeasurer.layoutRun(segment.text, fontInfo, segment.run, Integer.MIN_VALUE)
					.copy();
			drawText(renderer, segment.text, new RectangleF(bounds.getX() + advance[0], bounds.getY(),
					extents.getWidth(), bounds.getHeight()), segment.run, context);
			advance[0] += extents.getWidth();
		}
	}

	final String processTextRun(GraphicsRenderer renderer, FontName word, RectangleF bounds, TextRunStyle style,
			SlideRenderContext context) {
		String text;
		if (!StringHelper.isNullOrEmpty(word.original) && Operators.is(renderer, TextRenderer.class)) {
			text = word.value;
		} else {
			text = word.getText();
		}

		return processTextString(renderer, text, bounds.copy(), style, context);
	}

	final String processTextString(GraphicsRenderer renderer, String s, RectangleF bounds, TextRunStyle style,
			SlideRenderContext context) {
		FontInfo fontInfo = style.getFont();
		String familyName = fontInfo.getFace().getFamily().getName();
		String text = mapSymbolFont(s, familyName);

		if (text.length() > 0 && familyName.equalsIgnoreCase("Futura Medium")) {
			text = text.replaceAll("\u2026", "...");
		}

		if (text.length() == 0) {
			drawText(renderer, text, bounds.copy(), style, context);
			setSubstitutionActive(false);
			return style.getFontName();
		}

		FontFallbackChain chain = null;
		List reversedRuns = new List<>();
		List openDirections = new List<>();
		List carriedDirections = new List<>();

		int length = text.length();
		int i = 0;
		int segmentStart = 0;

		TextRunStyle currentStyle = style;
		int restartStyle = 0;

		float drawnWidth = 0.0F;
		float advance = 0.0F;

		while (i < length) {
			boolean surrogate = CharHelper.isSurrogatePair(text, i);
			int codePoint = surrogate ? CharHelper.toCodePoint(text.charAt(i), text.charAt(i + 1))
					: (int) text.charAt(i);

			TextRunStyle charStyle = style;

			int closesSegment = 0;
			int reversed = 0;
			// Bidi embedding and override control characters
			if (UnicodeHelper.directionalFormattingChars.containsItem((char) codePoint)) {
				switch (codePoint & 3) {
					case 1 :
						closesSegment = openDirections.size() == 0 ? 1 : 0;
						restartStyle |= closesSegment;
						openDirections.addItem((byte) 1);
						break;
					case 2 :
						closesSegment = openDirections.size() == 0 ? 1 : 0;
						restartStyle |= closesSegment;
						if (i + 1 < length && text.charAt(i + 1) == '\u202D') {
							openDirections.addItem((byte) 0);
							i++;
							break;
						}
						openDirections.addItem((byte) -1);
						break;
					default : {
						int size = openDirections.size();
						if (size > 0) {
							if (--size == 0) {
								reversed = ((Byte) openDirections.get_Item(0)).byteValue() < 0 ? 1 : 0;
								closesSegment = 1;
							}
							openDirections.removeAt(size);
						}
						break;
					}
				}

				if (closesSegment == 0) {
					i += surrogate ? 2 : 1;
					continue;
				}
			} else {
				if (textMeasurer.needsFallbackFont(fontInfo, style, codePoint)) {
					if (chain == null) {
						if (style.hasTextChanged()) {
							style.restoreText();
							fontInfo = style.getFont();
						}

						chain = new FontFallbackChain((Presentation) slide.getPresentation(), style);
						String[] names = chain.getFallbackNames();

						if (names.length > 0) {
							warnFontSubstitution(saveOptions, style.getFontName(), ArrayHelper.asGenericList(names));
						}
					}
					charStyle = chain.resolveFont(codePoint);
				}

				if (restartStyle != 0) {
					currentStyle = charStyle;
					restartStyle = 0;
				}
			}

			if ((closesSegment | (currentStyle != charStyle ? 1 : 0)) != 0) {
				int end = i + (codePoint == 8236 ? 1 : 0);

				if (segmentStart < end) {
					String prefix = "";

					if (carriedDirections.size() > 0) {
						Iterator iterator = carriedDirections.iterator();
						try {
							while (iterator.hasNext()) {
								byte direction = Operators.unbox(iterator.next(), byte.class).byteValue();

								if (direction <= 0) {
									prefix = StringHelper.appendChar(prefix, '\u202E');
								}

								if (direction >= 0) {
									prefix = StringHelper.appendChar(prefix, '\u202D');
								}
							}
						} finally {
							if (Operators.isInstance(iterator, IDisposable.class)) {
								((IDisposable) iterator).dispose();
							}
						}
						carriedDirections.clear();
					}

					String piece = StringHelper.concat(prefix, StringHelper.substring(text, segmentStart, end - segmentStart));

					if (openDirections.size() > 0) {
						carriedDirections.addRange(openDirections);
						reversed = ((Byte) openDirections.get_Item(0)).byteValue() < 0 ? 1 : 0;
						piece = StringHelper.concat(piece, StringHelper.repeat('\u202C', openDirections.size()));
					}

					if (reversed != 0) {
						reversedRuns.addItem(new Segment(piece, currentStyle));
					} else {
						if (reversedRuns.size() > 0) {
							float[] advances = new float[] { advance };

							drawBidiRuns(renderer, reversedRuns, bounds.copy(), advances, context);
							advance = advances[0];
							reversedRuns.clear();
						}

						if (segmentStart > 0
								&& Nullable.areEqual(currentStyle.getRunStart(), new Nullable<>(Boolean.valueOf(true)))) {
							currentStyle.setRunStart(new Nullable<>(Boolean.valueOf(false)));
						}

						FontInfo pieceFont = currentStyle.getFont();

						ShapeContext extents = textMeasurer.layoutRun(piece, pieceFont, currentStyle, Integer.MIN_VALUE)
								.copy();

						drawText(renderer, piece, new RectangleF(bounds.getX() + advance, bounds.getY(),
								extents.getWidth(), bounds.getHeight()), currentStyle, context);

						advance += extents.getWidth();
						drawnWidth += extents.getWidth();
					}
					segmentStart = end;
				}

				currentStyle = charStyle;
			}

			i += surrogate ? 2 : 1;
		}

		if (segmentStart < i) {
			if (reversedRuns.size() > 0) {
				float[] advances = new float[] { advance };

				drawBidiRuns(renderer, reversedRuns, bounds.copy(), advances, context);
				advance = advances[0];
				reversedRuns.clear();
			}

			String piece = StringHelper.substring(text, segmentStart, i - segmentStart);

			if (segmentStart > 0
					&& Nullable.areEqual(currentStyle.getRunStart(), new Nullable<>(Boolean.valueOf(true)))) {
				currentStyle.setRunStart(new Nullable<>(Boolean.valueOf(false)));
			}

			FontInfo pieceFont = currentStyle.getFont();

			ShapeContext extents = textMeasurer.layoutRun(piece, pieceFont, currentStyle, Integer.MIN_VALUE).copy();

			drawText(renderer, piece, new RectangleF(bounds.getX() + advance, bounds.getY(), extents.getWidth(),
					bounds.getHeight()), currentStyle, context);
		}

		if (openDirections.size() > 0) {
			throw new ArgumentException(StringHelper.concatAll("Input string hasn't enough (",
					Int32Helper.toText(openDirections.size()), ") direction close-code!!!"));
		}

		if (chain != null) {
			FontInfo[] resolved = new FontInfo[] { null };

			boolean found = chain.findFirstMatch(resolved);
			FontInfo match = resolved[0];

			if (found) {
				return match.name;
			}
		}

		setSubstitutionActive(false);
		return style.getFontName();
	}

	static String mapSymbolFont(String s, String s1) {
		if (s.length() == 1 && s.charAt(0) < '\uf000'
				&& (s1.equalsIgnoreCase("Wingdings") || s1.equalsIgnoreCase("Wingdings 2")
						|| s1.equalsIgnoreCase("Wingdings 3") || s1.equalsIgnoreCase("Webdings")
						|| s1.equalsIgnoreCase("Symbol"))) {
			setSubstitutionActive(true);

			if (s1.equalsIgnoreCase("Wingdings") && s.charAt(0) == '\u2022') {
				return Character.toString('\u0095');
			}
			if (s1.equalsIgnoreCase("Wingdings") && s.charAt(0) == '\u2b25') {
				return Character.toString('w');
			}
			if (s1.equalsIgnoreCase("Wingdings") && s.charAt(0) == '\u2751') {
				return Character.toString('q');
			}
			if (s1.equalsIgnoreCase("Wingdings") && s.charAt(0) == '\u2756') {
				return Character.toString('v');
			}
			if (s1.equalsIgnoreCase("Wingdings") && s.charAt(0) == '\u25a0') {
				return Character.toString('n');
			}
			if (s1.equalsIgnoreCase("Wingdings") && s.charAt(0) == '\u2714') {
				return Character.toString('\u00fc');
			}
			if (s1.equalsIgnoreCase("Wingdings") && s.charAt(0) == '\u2b9a') {
				return Character.toString('\u00d8');
			}
			if (s1.equalsIgnoreCase("Symbol") && s.charAt(0) == '\u2022') {
				return Character.toString('\u0095');
			}
			// Symbol fonts map their glyphs into the private use area
			return String.valueOf((char) (s.charAt(0) + 61440));
		}
		return s;
	}

	private void drawText(GraphicsRenderer renderer, String s, RectangleF bounds, TextRunStyle style,
			SlideRenderContext context) {
		if (Operators.is(renderer, LineRun.class)) {
			Portion portion = style.portion;

			if (portion != null) {
				context.renderPortion((LineRun) renderer, portion, textFrame);
			}
		}
		textMeasurer.addGlyphs(renderer, s, bounds.copy(), style);
	}

	private static void warnFontSubstitution(ISaveOptions options, String s, IGenericList<String> list) {
		if (options != null && options.getWarningCallback() != null) {
			TextBuilder builder = new TextBuilder();

			builder.append("{");
			Iterator iterator = list.iterator();
			try {
				while (iterator.hasNext()) {
					String name = (String) iterator.next();
					builder.append(StringHelper.concatAll(name, ","));
				}
			} finally {
				if (Operators.isInstance(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}

			builder.remove(builder.getLength() - 1, 1);
			builder.append("}");

			new WarningInfo(StringHelper.format("Font will be substituted from {0} to {1}", s, builder), 1)
					.sendWarning(options.getWarningCallback());
			return;
		}
	}

	private TextRunStyle createRunFor(SlideRenderContext context, byte script, PortionContext portionContext,
			String s) {
		return runFactory.resolveRunByType(context, script, portionContext, s, fontScale);
	}

	private TextRunStyle createRunDefault(byte script, PortionContext portionContext) {
		return runFactory.resolveRunByType(null, script, portionContext, null, fontScale);
	}

	final TextRunStyle createRunAt(CharacterInfo position) {
		return runFactory.resolveRun(position, fontScale);
	}

	final TextRunStyle createRunWithChar(PortionContext portionContext, byte script, char c) {
		return runFactory.resolveRunForCharacter(portionContext, script, c, fontScale);
	}

	static String resolveFontName(IFontData data, IFontSchemeEffectiveData scheme) {
		if (data == null) {
			return "Arial";
		}

		String fontName = data.getFontName();
		if (StringHelper.isNullOrEmpty(fontName)) {
			return "Arial";
		}

		// Theme font references start with '+'
		if (fontName.charAt(0) == '+') {
			IFontData resolved = null;

			switch (themeFontKeys.indexOf(fontName)) {
				case 0 :
					resolved = scheme.getMinor().getLatinFont();
					break;
				case 1 :
					resolved = scheme.getMinor().getEastAsianFont();
					break;
				case 2 :
					resolved = scheme.getMinor().getComplexScriptFont();
					break;
				case 3 :
					resolved = scheme.getMajor().getLatinFont();
					break;
				case 4 :
					resolved = scheme.getMajor().getEastAsianFont();
					break;
				case 5 :
					resolved = scheme.getMajor().getComplexScriptFont();
					break;
				default :
					break;
			}
			fontName = resolved != null ? resolved.getFontName() : "Arial";
		}

		return fontName;
	}

	static float scaleRounded(float value, float scale) {
		float result = value * scale;
		if (scale != 1.0F) {
			result = (float) SystemMath.roundWithMode(result, (short) 1);
		}

		return result;
	}

	static float computeFontSize(float value, float scale) {
		if (scale != 1.0F && !(value * scale < 1.0F)) {
			return (float) SystemMath.roundWithMode(value * scale, (short) 1);
		}
		return value;
	}

	static FontData resolveFont(PortionContext portionContext, String s) {
		EffectivePortionFormat format = portionContext.format;
		FontData latinFont = (FontData) format.getLatinFont();
		String trimmed = s == null ? null : StringHelper.trim(s);
		int isSlideNumber = portionContext.portion != null && portionContext.portion.hasField()
				&& portionContext.portion.getField().getType() != null
				&& "slidenum".equals(portionContext.portion.getField().getType().getInternalString()) ? 1 : 0;

		if (!StringHelper.isNullOrEmpty(trimmed) && isSlideNumber == 0) {
			String languageId = format.getLanguageId();
			int kind = 0;

			Fonts.LocaleEntry[] entries = new Fonts.LocaleEntry[] { null };

			int found = !StringHelper.isNullOrEmpty(languageId) && Fonts.localeTable.tryGetValue(languageId, entries)
					? 1
					: 0;
			Fonts.LocaleEntry entry = entries[0];

			if (found != 0) {
				kind = entry.kind;
			}

			if (kind == 2 && containsOnlyComplexChars(trimmed)) {
				latinFont = (FontData) format.getComplexScriptFont();
			}
		}

		return latinFont;
	}

	private static boolean containsOnlyComplexChars(String s) {
		for (int i = 0; i < s.length(); i++) {
			char charAt = s.charAt(i);
			if (CharHelper.isLetter(charAt) && ArrayHelper.indexOf(ArrayHelper.wrap(numberingChars), charAt) < 0) {
				return false;
			}
		}

		return true;
	}

	static float computePercentOffset(float value, float reduction, float height) {
		if (value >= 0.0F) {
			return height * MathUtils.clamp(value / 100.0F - reduction, 0.0F, Float.POSITIVE_INFINITY);
		}
		return -value;
	}

	static float computeBulletIndent(float value, float height) {
		if (value >= 0.0F) {
			return height * value / 100.0F;
		}
		return -value;
	}

	static void readUnderlineStyle(EffectivePortionFormat format, byte[] style, ILineFormatEffectiveData[] lineDatas,
			IFillFormatEffectiveData[] fillDatas) {
		if (format.getHyperlinkClick() == null && format.getHyperlinkMouseOver() == null) {
			style[0] = format.getFontUnderline();
		} else if (format.getHyperlinkClick() != null && !((Hyperlink) format.getHyperlinkClick()).isVisited()) {
			style[0] = 2;
		} else {
			style[0] = 0;
		}

		if (format.getHyperlinkClick() == null && format.getHyperlinkMouseOver() == null) {
			fillDatas[0] = format.getUnderlineFillFormat();
			lineDatas[0] = format.getUnderlineLineFormat();
		} else if (format.getHyperlinkClick() != null && format.getHyperlinkClick().getColorSource() == 1
				|| format.getHyperlinkMouseOver() != null && format.getHyperlinkMouseOver().getColorSource() == 1) {
			fillDatas[0] = format.getFillFormat();
			lineDatas[0] = format.getLineFormat();
		} else {
			fillDatas[0] = null;
			lineDatas[0] = null;
		}
	}

	private boolean isBulletFontCached() {
		if (Nullable.areEqual(bulletFontCache, null)) {
			bulletFontCache = new Nullable<>(Boolean.valueOf(false));

			for (BulletParameters paragraph : paragraphs) {
				if (ParagraphTextBuilder.hasBullet(paragraph)
						&& com.aspose.slides.internal.text.CharHelper.toByte(paragraph.getLeadingChar()) == 2
						&& !paragraph.format.getRightToLeft()) {
					bulletFontCache = new Nullable<>(Boolean.valueOf(true));
					break;
				}
			}
		}

		return bulletFontCache.getValue().booleanValue();
	}

	final float getUsedWidth() {
		return usedWidth;
	}

	final int[] getColumnStarts() {
		return columnStarts;
	}

	final float getTextWidth() {
		float width = 0.0F;

		int length;

		// Ignore trailing empty lines
		for (length = lines.length; length > 0; length--) {
			LineLayoutInfo line = lines[length - 1];
			if (!line.startAnchor.isAt(line.endAnchor)) {
				break;
			}
		}

		for (int column = 0; column < columnCount; column++) {
			int start = columnStarts[column];
			int end = column < columnCount - 1 ? columnStarts[column + 1] : lines.length;

			if (length < end) {
				end = length;
			}

			if (start < end) {
				width = SystemMath.max(width, lines[end - 1].getEnd() - lines[start].getStart());
			}
		}

		return width;
	}

	final float getMaxLineWidth() {
		return maxLineWidth;
	}

	/**
	 * The size of the laid-out text: the widest line by the height the lines take.
	 */
	final TextBlockSize getSize() {
		return new TextBlockSize(maxLineWidth, usedWidth);
	}

	final boolean isWrapText() {
		return wrapText;
	}

	final float getFrameWidth() {
		return availableWidth;
	}

	public final FloatPoint getOffset() {
		return offset;
	}

	final boolean hasOverflow() {
		return overflowed;
	}

	final LineLayoutInfo[] getLines() {
		return lines;
	}

	final String truncateWithEllipsis(float maxWidth, float maxHeight, boolean dropPartial) {
		TextBuilder builder = new TextBuilder();
		List list = new List<>();

		LineLayoutInfo lastVisible;
		if (lines.length > 1) {
			int i = 0;
			while (i < lines.length) {
				LineLayoutInfo line = lines[i];

				if (line.getBaseline() + line.getHeight() < maxHeight) {
					list.addItem(line);
					i++;
					continue;
				}
				if (!dropPartial) {
					list.addItem(line);
				}
				break;
			}

			int count = list.size() - 1;
			for (int j = 0; j < count; j++) {
				builder.append(TextScanner.readText(((LineLayoutInfo) list.get_Item(j)).startAnchor,
						((LineLayoutInfo) list.get_Item(j)).endAnchor));
			}

			lastVisible = list.size() == 0 ? lines[0] : (LineLayoutInfo) list.get_Item(list.size() - 1);
		} else {
			lastVisible = lines[0];
		}

		int ellipsis = 8230;
		if (lastVisible != null) {
			CharacterInfo start = lastVisible.startAnchor;
			byte script = com.aspose.slides.internal.text.CharHelper.toByte(start.getCodePoint());

			TextBuilder tail = new TextBuilder(TextScanner.readText(start, lastVisible.endAnchor));
			if (lines.length == 1 && textMeasurer.measureTextSize(tail.toString(),
					createRunDefault(script, start.getPortionContext())).getWidth() <= maxWidth) {
				return StringHelper.trimEnd(tail.toString(), ' ');
			}

			while (textMeasurer.measureTextSize(StringHelper.concatChar(tail.toString(), (char) ellipsis),
					createRunDefault(script, start.getPortionContext())).getWidth() > maxWidth
					&& tail.getLength() > 0) {
				tail.setLength(tail.getLength() - 1);
			}

			builder.append(tail);
		}

		return StringHelper.concatChar(StringHelper.trimEnd(builder.toString(), ' '), (char) ellipsis);
	}

	final boolean isVerticalLayout() {
		return textFrame.getTextFrameFormat().getTextVerticalType() == 3
				|| textFrame.getTextFrameFormat().getTextVerticalType() == 6;
	}

	final ShapeContext getRunPropertiesFor(CharacterInfo character, PortionContext portionContext) {
		TextRunStyle style;

		switch (character.getScriptType()) {
			case 1 :
				style = runFactory.resolveEastAsianRun(null, portionContext, fontScale);
				break;
			case 2 :
				style = runFactory.resolveComplexScriptRun(null, portionContext, fontScale);
				break;
			case 3 :
				style = runFactory.resolveLatinRun(null, portionContext, fontScale);
				break;
			default :
				style = runFactory.resolveGeneralRun(null, portionContext, null, fontScale);
				break;
		}

		return measureCharRun(character.getChar(), style);
	}

	private ShapeContext measureCharRun(char c, TextRunStyle style) {
		return getRunPropertyCache(style.getFont().getSource().getFont()).measureChar(c,
				style.getPixelSize());
	}

	private GlyphMeasurer getRunPropertyCache(FontFace font) {
		GlyphMeasurer[] caches = new GlyphMeasurer[] { null };
		int missing = !runPropertiesCache.tryGetValue(font, caches) ? 1 : 0;
		GlyphMeasurer cache = caches[0];

		if (missing != 0) {
			cache = new GlyphMeasurer(font);
			cache.addText(" ");
			runPropertiesCache.set_Item(font, cache);
		}

		return cache;
	}

	private CharacterInfo findRunEnd(CharacterInfo cursor, CharacterInfo end, boolean mergeRuns) {
		CharacterInfo next = cursor.nextRunStart();
		CharacterInfo result = next;

		if (end.isBefore(result)) {
			result = end;
		}

		// Merge following runs that render with the same style
		if (!next.isAt(end)) {
			do {
				if (result.getChar() == '\0' || CharUtils.isWhitespace(result.getChar())
						|| CharUtils.isWhitespace(cursor.getChar()) || end.isBefore(result.nextRunStart()) || !mergeRuns
						|| !runsEqual(cursor, result)) {
					return result;
				}

				result = result.nextRunStart();
			} while (!result.isAt(end));
		}

		return result;
	}

	private boolean runsEqual(CharacterInfo first, CharacterInfo second) {
		byte scriptA = first.getScriptType();
		byte scriptB = second.getScriptType();
		TextRunStyle runA = runFactory.resolveRunForCharacter(first.getPortionContext(), scriptA, first.getChar(),
				fontScale);
		TextRunStyle runB = runFactory.resolveRunForCharacter(second.getPortionContext(), scriptB, second.getChar(),
				fontScale);
		EffectivePortionFormat format = first.getPortionContext().format;

		return scriptA == scriptB && runA.isBold() == runB.isBold() && runA.isItalic() == runB.isItalic()
				&& runA.hasShadow() == runB.hasShadow() && runA.getCapType() == runB.getCapType()
				&& runA.getBaseline() == runB.getBaseline() && runA.getFontSizeFloat() == runB.getFontSizeFloat()
				&& runA.getKerning() == runB.getKerning()
				&& CaseOption.areEqual(runA.outlineColor, runB.outlineColor)
				&& CaseOption.areEqual(runA.getUnderlineColor(), runB.getUnderlineColor())
				&& runA.getStrikethroughType() == runB.getStrikethroughType()
				&& StringHelper.areEqual(runA.getFontName(), runB.getFontName())
				&& StringHelper.areEqual(runA.languageId, runB.languageId)
				&& runA.isUnderline() == runB.isUnderline()
				&& StringHelper.areEqual(runA.getSymbolFontName(), runB.getSymbolFontName())
				&& runA.getVerticalAlign() == runB.getVerticalAlign()
				&& CaseOption.areEqual(runA.getFillContext(), runB.getFillContext())
				&& runA.getSpacing() == runB.getSpacing() && runA.getLineHeight() == runB.getLineHeight()
				&& format.getFontUnderline() == second.getPortionContext().format.getFontUnderline()
				&& Hyperlink.op_Equality((Hyperlink) format.getHyperlinkClick(),
						(Hyperlink) second.getPortionContext().format.getHyperlinkClick())
				&& CaseOption.areEqual(CaseOption.fromColor(format.getHighlightColor()), CaseOption.fromColor(second.getPortionContext().format.getHighlightColor()))
				&& format.effectFormat.isEqualTo(second.getPortionContext().format.effectFormat);
	}

	static boolean isSubstitutionActive() {
		return substitutionFlag;
	}

	static void setSubstitutionActive(boolean value) {
		substitutionFlag = value;
	}

	private static class Segment {
		public final String text;
		public final TextRunStyle run;

		public Segment(String text, TextRunStyle run) {
			this.text = text;
			this.run = run;
		}
	}
}
