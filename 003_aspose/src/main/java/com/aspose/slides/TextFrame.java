package com.aspose.slides;

import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;

import java.util.ArrayList;

/**
 * The text of a shape, table cell or chart element: its paragraphs and its TextFrameFormat
 * (margins, wrapping, anchoring, autofit, text style). The frame's text is the paragraph texts
 * joined with '\r', the paragraph break the document model uses.
 */
public class TextFrame implements ITextFrame, ISlideComponent, ParentComponent
{
	private final ParentComponent parent;
	final TextFrameFormat textFrameFormat;
	private final ParagraphCollection paragraphs;

	/**
	 * Keeps the joined text of the paragraphs until a paragraph changes.
	 */
	final TextCache textCache = new TextCache();

	/**
	 * What the frame keeps of the binary text body it was read from.
	 */
	final TextBodyInfo textBody = new TextBodyInfo();

	/**
	 * Creates an empty text frame held by the given shape, cell or chart element.
	 */
	public TextFrame(ParentComponent parent)
	{
		this.parent = parent;
		this.textFrameFormat = new TextFrameFormat(this);
		this.paragraphs = new ParagraphCollection(this);
	}

	public final TextFrameFormat getTextFrameFormat()
	{
		return this.textFrameFormat;
	}

	public final ParagraphCollection getParagraphs()
	{
		return this.paragraphs;
	}

	/**
	 * The color that placeholder colors (phClr) in this text resolve to: the font color of the
	 * style of the shape the frame is on, for this slide; null when the shape has no style or the
	 * style sets no font color.
	 */
	final FloatColor getShapeColor()
	{
		GeometryShape shape = this.parent instanceof GeometryShape ? (GeometryShape) this.parent : null;
		if (shape == null || shape.getShapeStyle() == null)
			return null;
		ColorFormat fontColor = (ColorFormat) shape.getShapeStyle().getFontColor();
		if (fontColor == null || fontColor.getColorType() == -1)
			return null;
		return fontColor.resolveRgbForSlide(getSlide());
	}

	/**
	 * The text of all paragraphs, joined with '\r'.
	 */
	public final String getText()
	{
		return getRawText();
	}

	/**
	 * Replaces the paragraphs with one paragraph per '\r'-separated line of the text; they take
	 * the format of the first old paragraph and portion.
	 */
	public final void setText(String value)
	{
		this.paragraphs.setText(value == null ? "" : value);
	}

	/**
	 * The stored text of all paragraphs, joined with '\r'.
	 */
	final String getRawText()
	{
		String text = this.textCache.text;
		if (text == null)
		{
			text = this.paragraphs.getText();
			this.textCache.text = text;
		}
		return text;
	}

	/**
	 * Whether the text of the frame is kept hidden, so effects that follow the text (such as the
	 * shadow colours adjusted after reading a binary presentation) are left alone.
	 */
	private boolean textHidden;

	final boolean isTextHidden()
	{
		return textHidden;
	}

	/**
	 * Whether the text effects of the frame are to be ignored, so they are not adjusted.
	 */
	private boolean effectsIgnored;

	final boolean isEffectsIgnored()
	{
		return effectsIgnored;
	}

	/**
	 * Whether the frame has no text.
	 */
	final boolean isEmpty()
	{
		return getRawText().length() == 0;
	}

	/**
	 * Whether any paragraph of the frame holds a math portion.
	 */
	final boolean hasMathContent()
	{
		for (int i = 0; i < this.paragraphs.getCount(); i++)
		{
			IPortionCollection portions = this.paragraphs.get_Item(i).getPortions();
			for (int j = 0; j < portions.getCount(); j++)
			{
				if (portions.get_Item(j) instanceof MathPortion)
					return true;
			}
		}
		return false;
	}

	/**
	 * Takes the format of another frame and copies of its paragraphs.
	 */
	final void copyFrom(TextFrame source)
	{
		this.textFrameFormat.copyFrom(source.textFrameFormat);
		this.paragraphs.clear();
		for (int i = 0; i < source.paragraphs.getCount(); i++)
			this.paragraphs.add(new Paragraph((Paragraph)source.paragraphs.get_Item(i)));
	}

	/**
	 * Takes copies of the paragraphs of another frame (a date-time text with its date fields),
	 * keeping this frame's own format.
	 */
	final void copyDateTimeFrom(TextFrame source)
	{
		this.paragraphs.clear();
		for (int i = 0; i < source.paragraphs.getCount(); i++)
			this.paragraphs.add(new Paragraph((Paragraph)source.paragraphs.get_Item(i)));
	}

	/**
	 * The paragraph formats of the nine outline levels as this frame's text style gives them;
	 * a level the style leaves out gets the style's default paragraph format.
	 */
	final IParagraphFormat[] getLevelFormats()
	{
		ITextStyle style = this.textFrameFormat.getTextStyle();
		IParagraphFormat[] formats = new IParagraphFormat[9];
		for (int i = 0; i < formats.length; i++)
		{
			IParagraphFormat level = style.getLevel(i);
			formats[i] = level != null ? level : style.getDefaultParagraphFormat();
		}
		return formats;
	}

	/**
	 * The shape, cell or chart element that holds the frame.
	 */
	final ParentComponent getShape()
	{
		return this.parent;
	}

	public final ParentComponent getParent_Immediate()
	{
		return this.parent;
	}

	public final IBaseSlide getSlide()
	{
		ISlideComponent[] found = new ISlideComponent[1];
		ComponentLookup.findAncestor(ISlideComponent.class, this.parent, found);
		return found[0] != null ? found[0].getSlide() : null;
	}

	public final IPresentation getPresentation()
	{
		IPresentationComponent[] found = new IPresentationComponent[1];
		ComponentLookup.findAncestor(IPresentationComponent.class, this.parent, found);
		return found[0] != null ? found[0].getPresentation() : null;
	}

	/**
	 * Whether the shape grows to fit its text (effective autofit type 2, the shape autofit).
	 */
	final boolean isAutoSize()
	{
		return getTextFrameFormat().getEffectiveData().getAutofitType() == 2;
	}

	/**
	 * The revision of the paragraphs when the frame was last marked unmodified (after it was read
	 * from a file), or -1 while it counts as modified.
	 */
	private long unmodifiedRevision = -1;

	/**
	 * Marks the text as changed (true) or as matching what was read (false); a later change of
	 * the paragraphs moves their revision past the mark.
	 */
	final void setModified(boolean value)
	{
		this.unmodifiedRevision = value ? -1 : this.paragraphs.getRevision();
	}

	/**
	 * The cached joined text; cleared by the paragraph collection on every change.
	 */
	static final class TextCache
	{
		private String text;

		void invalidate()
		{
			this.text = null;
		}
	}

	/**
	 * The content of the frame as text layout sees it.
	 */
	final TextContent content = new TextContent();

	/**
	 * The paragraphs and the frame format together; the version changes with every change of a
	 * paragraph or of the format, so a layout made at one version is stale at any other.
	 */
	final class TextContent
	{
		long getVersion()
		{
			return paragraphs.getRevision() + textFrameFormat.getVersion();
		}
	}

	/**
	 * The margins of the text in the given holding shape, as left, top, right and bottom: this
	 * frame's own, else those of the frames it inherits, else 7.2 at the sides and 3.6 at the top
	 * and bottom (see calculateTextRectAt).
	 */
	final com.aspose.slides.RectangleF getEffectiveInsets(Shape shape)
	{
		float[] marginLeft = {0}, marginTop = {0}, marginRight = {0}, marginBottom = {0};
		TextFrame[][] inherited = {null};
		calculateTextRect(shape.getAbsoluteFrame(), shape.findMatchingShapes(), marginLeft, marginTop, marginRight,
				marginBottom, inherited);
		return new com.aspose.slides.RectangleF(marginLeft[0], marginTop[0], marginRight[0], marginBottom[0]);
	}

	/**
	 * The margins of the text as left, top, right and bottom: those in the holding shape (see
	 * getEffectiveInsets), or for a frame on no shape the frame's own, else the defaults.
	 */
	final com.aspose.slides.RectangleF getRectangle()
	{
		if (this.parent instanceof Shape)
			return getEffectiveInsets((Shape) this.parent);
		TextFrame[] none = new TextFrame[0];
		return new com.aspose.slides.RectangleF((float) resolveMargin(MARGIN_LEFT, none),
				(float) resolveMargin(MARGIN_TOP, none), (float) resolveMargin(MARGIN_RIGHT, none),
				(float) resolveMargin(MARGIN_BOTTOM, none));
	}

	/**
	 * The text rectangle of the holding shape for the given frame (see calculateTextRectAt).
	 */
	final Bounds calculateTextRect(ShapeFrame frame, Shape[] matching, float[] marginLeft, float[] marginTop,
			float[] marginRight, float[] marginBottom, TextFrame[][] inherited)
	{
		return calculateTextRectAt(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), matching,
				marginLeft, marginTop, marginRight, marginBottom, inherited);
	}

	/**
	 * The text rectangle of the holding shape if its unrotated frame were at (x, y) with the given
	 * size: the text rectangle of its geometry (the whole frame for a shape without geometry), with
	 * the margins not yet taken off. The margins come back in the one-element arrays: this frame's
	 * own, else those of the frames it inherits, else 7.2 at the sides and 3.6 at the top and
	 * bottom. The inherited frames are the text frames of the matching shapes (farthest first, as
	 * findMatchingShapes gives them; a later one is nearer and wins).
	 */
	final Bounds calculateTextRectAt(float x, float y, float width, float height, Shape[] matching,
			float[] marginLeft, float[] marginTop, float[] marginRight, float[] marginBottom, TextFrame[][] inherited)
	{
		TextFrame[] frames = findInheritedFrames(matching);
		inherited[0] = frames;
		marginLeft[0] = (float) resolveMargin(MARGIN_LEFT, frames);
		marginTop[0] = (float) resolveMargin(MARGIN_TOP, frames);
		marginRight[0] = (float) resolveMargin(MARGIN_RIGHT, frames);
		marginBottom[0] = (float) resolveMargin(MARGIN_BOTTOM, frames);

		GeometryShape shape = this.parent instanceof GeometryShape ? (GeometryShape) this.parent : null;
		if (shape == null || shape.getGeometry() == null)
			return new Bounds(x, y, width, height);
		RectangleF rect = shape.getGeometry().getBounds(new FloatPoint(x, y), new FloatPoint(width, height));
		return new Bounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	private static final int MARGIN_LEFT = 0;
	private static final int MARGIN_TOP = 1;
	private static final int MARGIN_RIGHT = 2;
	private static final int MARGIN_BOTTOM = 3;

	/**
	 * The text frames of the matching shapes, in their order, leaving out this frame.
	 */
	private TextFrame[] findInheritedFrames(Shape[] matching)
	{
		ArrayList<TextFrame> frames = new ArrayList<TextFrame>();
		if (matching != null)
		{
			for (Shape shape : matching)
			{
				TextFrame frame = shape instanceof AutoShape ? ((AutoShape) shape).getTextFrameInternal() : null;
				if (frame != null && frame != this)
					frames.add(frame);
			}
		}
		return frames.toArray(new TextFrame[0]);
	}

	/**
	 * A margin of this frame's format; where it is unset (NaN), the nearest inherited frame's; where
	 * none sets it, the default of the effective text frame format.
	 */
	private double resolveMargin(int side, TextFrame[] inherited)
	{
		double value = marginOf(this.textFrameFormat, side);
		for (int i = inherited.length - 1; Double.isNaN(value) && i >= 0; i--)
			value = marginOf(inherited[i].textFrameFormat, side);
		if (!Double.isNaN(value))
			return value;
		EffectiveTextFrameFormat defaults = EffectiveTextFrameFormat.DEFAULT;
		switch (side)
		{
			case MARGIN_LEFT:
				return defaults.getMarginLeft();
			case MARGIN_TOP:
				return defaults.getMarginTop();
			case MARGIN_RIGHT:
				return defaults.getMarginRight();
			default:
				return defaults.getMarginBottom();
		}
	}

	private static double marginOf(TextFrameFormatImpl format, int side)
	{
		switch (side)
		{
			case MARGIN_LEFT:
				return format.getMarginLeft();
			case MARGIN_TOP:
				return format.getMarginTop();
			case MARGIN_RIGHT:
				return format.getMarginRight();
			default:
				return format.getMarginBottom();
		}
	}

	/**
	 * Maps text coordinates to page coordinates. The origin of the text coordinates is the top-left
	 * corner of the text rectangle less its margins; x runs along the lines and y down across them.
	 * The box is placed where the shape's flips put it (a flip moves the text but does not mirror it;
	 * a vertical flip turns it upside down), then turned with the shape about the frame centre.
	 * The rotation (degrees) turns the text about the centre of its box; vertical types 1, 4 and 5
	 * run the lines top to bottom, starting at the right, and type 2 bottom to top, starting at the
	 * left.
	 */
	static AffineMatrix getTextTransform(ShapeFrame frame, Bounds textRect, float marginLeft, float marginTop,
			float marginRight, float marginBottom, byte verticalType, int rotation)
	{
		float left = textRect.getX() + marginLeft;
		float top = textRect.getY() + marginTop;
		float width = textRect.getWidth() - marginLeft - marginRight;
		float height = textRect.getHeight() - marginTop - marginBottom;
		if (frame.getFlipH() == NullableBool.True)
			left = 2 * frame.getCenterX() - left - width;
		if (frame.getFlipV() == NullableBool.True)
			top = 2 * frame.getCenterY() - top - height;

		// Each step is prepended, so the steps apply to a point in the reverse order of the code.
		AffineMatrix matrix = new AffineMatrix();
		if (!Float.isNaN(frame.getRotation()) && frame.getRotation() != 0)
			matrix.rotateAt(frame.getRotation(), new Point2(frame.getCenterX(), frame.getCenterY()), 0);
		matrix.translate(left, top, 0);
		Point2 boxCenter = new Point2(width / 2, height / 2);
		if (frame.getFlipV() == NullableBool.True)
			matrix.rotateAt(180, boxCenter, 0);
		if (rotation != 0)
			matrix.rotateAt(rotation, boxCenter, 0);
		switch (verticalType)
		{
			case 1:
			case 4:
			case 5:
				matrix.translate(width, 0, 0);
				matrix.rotate(90, 0);
				break;
			case 2:
				matrix.translate(0, height, 0);
				matrix.rotate(270, 0);
				break;
			default:
				break;
		}
		return matrix;
	}

	/**
	 * Whether the text, as last laid out for drawing, held a word wider than its line, which the
	 * line layout broke inside the word; false while the frame has no line layout.
	 */
	final boolean hasOverflow()
	{
		return layout.hasLineLayout() && layout.isFitted();
	}

	/**
	 * Whether some portion's effective effects hold an inner shadow or a visible reflection (both
	 * scales non-zero): the effects the text effect renderer draws.
	 */
	final boolean hasTextEffects()
	{
		for (int i = 0; i < this.paragraphs.getCount(); i++)
		{
			IPortionCollection portions = this.paragraphs.get_Item(i).getPortions();
			for (int j = 0; j < portions.getCount(); j++)
			{
				IEffectFormatEffectiveData effect = portions.get_Item(j).getPortionFormat().getEffective().getEffectFormat();
				if (effect == null)
					continue;
				if (effect.getInnerShadowEffect() != null)
					return true;
				if (effect.getReflectionEffect() != null && effect.getReflectionEffect().getScaleHorizontal() != 0
						&& effect.getReflectionEffect().getScaleVertical() != 0)
					return true;
			}
		}
		return false;
	}

	/**
	 * Gives the target copies of this frame's paragraphs, and the text style this frame shows them
	 * in: the inherited frames' text styles (farthest first) and then this frame's own, merged into
	 * the target's, so that the copy looks the same away from the shapes it inherited from.
	 */
	final void copyContentTo(TextFrame[] inherited, TextFrame target)
	{
		TextStyle style = target.textFrameFormat.getTextStyleInternal();
		if (inherited != null)
		{
			for (TextFrame frame : inherited)
				style.mergeFrom(frame.textFrameFormat.getTextStyleInternal());
		}
		style.mergeFrom(this.textFrameFormat.getTextStyleInternal());
		target.paragraphs.clear();
		for (int i = 0; i < this.paragraphs.getCount(); i++)
			target.paragraphs.add(new Paragraph((Paragraph) this.paragraphs.get_Item(i)));
	}

	/**
	 * The paragraph layout of the text, made by layoutText at a content version.
	 */
	private TextParagraphLayout textLayout;
	private float layoutWidth;
	private float layoutHeight;
	private IShapeStyle layoutStyle;

	/**
	 * Text measurements kept between the layout and the drawing of one render; the renderer
	 * clears it after drawing. Null while none are kept (nothing keeps any yet).
	 */
	com.aspose.slides.Collections.Generic.Dictionary<Object, Object> measureCache;

	/**
	 * The layout engine that lays out and draws the text of the frame when a slide is rendered.
	 */
	final TextFrameLayout layout = new TextFrameLayout(this);

	/**
	 * The master text style each placeholder type takes its text from: 1 the title style (title,
	 * centered title), 3 the other style (date, slide number, footer, header), 2 the body style
	 * (body, subtitle, object and the other content placeholders).
	 */
	static final com.aspose.slides.Collections.Generic.Dictionary<Byte, Integer> placeholderTypeMap =
			new com.aspose.slides.Collections.Generic.Dictionary<Byte, Integer>();

	static
	{
		for (byte type = 0; type <= 15; type++)
			placeholderTypeMap.set_Item(type, 2);
		placeholderTypeMap.set_Item((byte) 0, 1);
		placeholderTypeMap.set_Item((byte) 2, 1);
		for (byte type = 4; type <= 7; type++)
			placeholderTypeMap.set_Item(type, 3);
	}

	/**
	 * Lays the paragraphs out in a box of the given size (the text rectangle less its margins):
	 * lines are broken at the width when the text wraps; the text takes the font color and the
	 * theme fonts (major or minor) the shape style names.
	 */
	final void layoutText(float width, float height, IShapeStyle style, ShapeRenderContext context)
	{
		this.layoutWidth = width;
		this.layoutHeight = height;
		this.layoutStyle = style;
		IBaseSlide slide = getSlide();
		FloatColor fontColor = null;
		IFontsEffectiveData themeFonts = null;
		if (style != null)
		{
			ColorFormat color = (ColorFormat) style.getFontColor();
			if (color != null && color.getColorType() != -1)
				fontColor = color.resolveRgbForSlide(slide);
			IThemeEffectiveData theme = slide.createThemeEffective();
			if (theme != null && theme.getFontScheme() != null)
			{
				if (style.getFontCollectionIndex() == 1)
					themeFonts = theme.getFontScheme().getMinor();
				else if (style.getFontCollectionIndex() == 2)
					themeFonts = theme.getFontScheme().getMajor();
			}
		}
		TextParagraphLayout layout = new TextParagraphLayout(this, this.textFrameFormat, this.paragraphs, width, height,
				slide, fontColor, themeFonts, (byte) 0, context);
		layout.layoutVersion = this.content.getVersion();
		this.textLayout = layout;
	}

	/**
	 * The size the laid-out text takes: the wrap width (or, without wrapping, the longest line)
	 * by the height of all lines; zero before the first layout.
	 */
	final Dimension2 getLayoutSize()
	{
		TextParagraphLayout layout = this.textLayout;
		if (layout == null)
			return new Dimension2(0, 0);
		float width = layout.isWrapEnabled() ? layout.getFrameHeight() : layout.getMaxLineWidth();
		return new Dimension2(width, layout.getLongestLineWidth());
	}

	/**
	 * The layout made at the current content version, or null when there is none or the text or
	 * its format changed since.
	 */
	final TextParagraphLayout getCachedLayout()
	{
		TextParagraphLayout layout = this.textLayout;
		return layout != null && layout.layoutVersion == this.content.getVersion() ? layout : null;
	}

	/**
	 * Lays the text out anew in the box of the last layout, or in the holding shape's text box
	 * when there was none.
	 */
	final void rebuildLayout(ShapeRenderContext context)
	{
		if (this.textLayout == null)
		{
			float[] box = computeTextBox();
			layoutText(box[2], box[3], shapeStyle(), context);
		}
		else
		{
			layoutText(this.layoutWidth, this.layoutHeight, this.layoutStyle, context);
		}
	}

	/**
	 * Brings the layout up to date: a layout of the current content is laid out again at the
	 * frame's current autofit font scale and line spacing reduction; a stale or missing one is
	 * rebuilt.
	 */
	final void updateLayout(ShapeRenderContext context)
	{
		TextParagraphLayout layout = getCachedLayout();
		if (layout == null)
		{
			rebuildLayout(context);
			return;
		}
		EffectiveTextFrameFormat effective = this.textFrameFormat.getEffectiveData();
		boolean autofit = effective.getAutofitType() == 1;
		layout.relayout(autofit ? effective.getFontScale() : 1.0f, autofit ? effective.getSpacingAfter() : 0.0f);
	}

	/**
	 * Maps the coordinates of the laid-out text to the page: the holding shape's text rectangle
	 * less its margins, flipped and turned with the shape, in the frame's vertical text type and
	 * rotation (see getTextTransform).
	 */
	final AffineMatrix getRenderTransform(ShapeRenderContext context)
	{
		Shape shape = this.parent instanceof Shape ? (Shape) this.parent : null;
		if (shape == null)
			return new AffineMatrix();
		ShapeFrame frame = shape.getAbsoluteFrame();
		float[] marginLeft = {0}, marginTop = {0}, marginRight = {0}, marginBottom = {0};
		TextFrame[][] inherited = {null};
		Bounds rect = calculateTextRect(frame, shape.findMatchingShapes(), marginLeft, marginTop, marginRight,
				marginBottom, inherited);
		float rotation = this.textFrameFormat.getRotationAngle();
		byte verticalType = this.textFrameFormat.getEffectiveData().getTextVerticalType();
		return getTextTransform(frame, rect, marginLeft[0], marginTop[0], marginRight[0], marginBottom[0],
				verticalType < 0 ? (byte) 0 : verticalType, Float.isNaN(rotation) ? 0 : Math.round(rotation));
	}

	/**
	 * Draws the text in text coordinates (see getRenderTransform) on the target, laying it out
	 * first when the layout is missing or stale; the target takes the shape's style for the
	 * placeholder colors of the text.
	 */
	final void renderText(ShapeComponent target, ShapeRenderContext context)
	{
		if (getCachedLayout() == null)
			rebuildLayout(context);
		IShapeStyle previous = target.getStyle();
		target.setStyle(shapeStyle());
		try
		{
			this.textLayout.render(target, context);
		}
		finally
		{
			target.setStyle(previous);
		}
	}

	private IShapeStyle shapeStyle()
	{
		return this.parent instanceof GeometryShape ? ((GeometryShape) this.parent).getShapeStyle() : null;
	}

	/**
	 * The holding shape's text box less its margins as {x, y, width, height}; a frame without a
	 * shape gets an empty box.
	 */
	private float[] computeTextBox()
	{
		Shape shape = this.parent instanceof Shape ? (Shape) this.parent : null;
		if (shape == null)
			return new float[4];
		float[] marginLeft = {0}, marginTop = {0}, marginRight = {0}, marginBottom = {0};
		TextFrame[][] inherited = {null};
		Bounds rect = calculateTextRect(shape.getAbsoluteFrame(), shape.findMatchingShapes(), marginLeft, marginTop,
				marginRight, marginBottom, inherited);
		return new float[] {rect.getX() + marginLeft[0], rect.getY() + marginTop[0],
			Math.max(0, rect.getWidth() - marginLeft[0] - marginRight[0]),
			Math.max(0, rect.getHeight() - marginTop[0] - marginBottom[0])};
	}
	private static final String FO_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";
	private static final String TEXT_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";

	/**
	 * Writes the text-area properties of the frame into the style's graphic properties: padding
	 * (the margins, in points), vertical alignment (from the anchoring type), wrapping and whether
	 * the shape grows to fit its text. Unset values are left out, and so are values the parent
	 * style (when given) already has.
	 */
	void writeProperties(AttributeSource element, BackgroundStyleContainer style, BackgroundStyleContainer parentStyle)
	{
		TextFrameFormat format = getTextFrameFormat();
		AttributeSource properties = style.getShapePropertiesElement();
		AttributeSource inherited = parentStyle == null ? null : parentStyle.getShapePropertiesElement();
		writePadding(properties, inherited, "padding-left", format.getMarginLeft());
		writePadding(properties, inherited, "padding-top", format.getMarginTop());
		writePadding(properties, inherited, "padding-right", format.getMarginRight());
		writePadding(properties, inherited, "padding-bottom", format.getMarginBottom());
		String align;
		switch (format.getAnchoringType())
		{
			case 0:
				align = "top";
				break;
			case 1:
			case 4:
				align = "middle";
				break;
			case 2:
				align = "bottom";
				break;
			case 3:
				align = "justify";
				break;
			default:
				align = null;
				break;
		}
		writeProperty(properties, inherited, "textarea-vertical-align", ShapeXmlElement.DRAW_NAMESPACE, align);
		if (format.getWrapText() >= 0)
		{
			writeProperty(properties, inherited, "wrap-option", FO_NAMESPACE, format.getWrapText() == 1 ? "wrap" : "no-wrap");
		}
		if (format.getAutofitType() >= 0)
		{
			writeProperty(properties, inherited, "auto-grow-height", ShapeXmlElement.DRAW_NAMESPACE, format.getAutofitType() == 2 ? "true" : "false");
		}
	}

	private static void writePadding(AttributeSource properties, AttributeSource inherited, String name, double margin)
	{
		if (!Double.isNaN(margin))
		{
			writeProperty(properties, inherited, name, FO_NAMESPACE, com.aspose.slides.ms.convert.DoubleHelper.toStringWithProvider(margin,
					com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()) + "pt");
		}
	}

	private static void writeProperty(AttributeSource properties, AttributeSource inherited, String name, String namespaceURI, String value)
	{
		if (value != null && (inherited == null || !value.equals(inherited.getAttribute(name, namespaceURI, null))))
		{
			properties.setAttribute(name, namespaceURI, value);
		}
	}

	/**
	 * Writes the text into the shape element: one text:p per paragraph, with a text:line-break
	 * for each vertical tab (a soft line break) in its text, each paragraph named after the
	 * element's text style when it has one.
	 */
	void writeBody(com.aspose.slides.internal.odf.RenderContext context, AttributeSource element, ShapeXmlElement shapeElement,
			BackgroundStyleContainer style)
	{
		com.aspose.slides.ms.System.Xml.XmlDocument document = context.getDocument();
		String textStyle = element == null ? "" : element.getAttribute("text-style-name", ShapeXmlElement.DRAW_NAMESPACE, "");
		for (int i = 0; i < getParagraphs().getCount(); i++)
		{
			com.aspose.slides.ms.System.Xml.XmlElement p = document.createElement("text", "p", TEXT_NAMESPACE);
			if (textStyle.length() > 0)
			{
				p.setAttribute("style-name", TEXT_NAMESPACE, textStyle);
			}
			String[] lines = getParagraphs().get_Item(i).getText().split("\u000b", -1);
			for (int j = 0; j < lines.length; j++)
			{
				if (j > 0)
				{
					p.appendChild(document.createElement("text", "line-break", TEXT_NAMESPACE));
				}
				if (lines[j].length() > 0)
				{
					p.appendChild(document.createTextNode(lines[j]));
				}
			}
			shapeElement.appendChild(p);
		}
	}
}
