package com.aspose.slides;

import com.aspose.slides.gradientfill.RenderState;
import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * The font and paint of one piece of a text run as the paragraph layout measures and draws it:
 * family (with its character set, pitch and family and PANOSE), size in points, bold and italic,
 * the run's fill (or a brush that replaces it, as for hyperlinks), its outer shadow, baseline
 * shifts and the run's strikethrough.
 */
final class TextRenderFont
{
	private final EffectivePortionFormat format;
	private String fontName;
	private final int charSet;
	private final byte pitchFamily;
	private final byte[] panose;
	private final String defaultFontName;
	private float fontSize;
	private final ShapeFrame frame;
	private final BaseSlide slide;
	private final ShapeRenderContext context;
	private boolean bold;
	private boolean italic;
	private boolean underlined;
	private IFillFormatEffectiveData fillFormat;
	private RenderState brush;
	private TextShadow shadow;
	private float baselineShift;
	private byte textOrientation;
	private FontInstance fontInstance;

	/**
	 * The font of a run with the given format, in the named family (the default family stands in
	 * when that is not installed), at the given height in points, for a shape with the given frame
	 * on the slide.
	 */
	TextRenderFont(EffectivePortionFormat format, String fontName, int charSet, byte pitchFamily, byte[] panose,
			String defaultFontName, float fontSize, ShapeFrame frame, BaseSlide slide, ShapeRenderContext context)
	{
		this.format = format;
		this.fontName = fontName;
		this.charSet = charSet;
		this.pitchFamily = pitchFamily;
		this.panose = panose;
		this.defaultFontName = defaultFontName;
		this.fontSize = fontSize;
		this.frame = frame;
		this.slide = slide;
		this.context = context;
		this.bold = format.getFontBold();
		this.italic = format.getFontItalic();
		this.underlined = format.getFontUnderline() > 0;
		this.fillFormat = format.getFillFormat();
		IEffectFormatEffectiveData effects = format.getEffectFormat();
		if (effects != null && effects.getOuterShadowEffect() != null)
		{
			IOuterShadowEffectiveData outer = effects.getOuterShadowEffect();
			double angle = Math.toRadians(outer.getDirection());
			this.shadow = new TextShadow(ColorValue.fromAwtColor(outer.getShadowColor()),
					(float) (outer.getDistance() * Math.cos(angle)), (float) (outer.getDistance() * Math.sin(angle)));
		}
	}

	/**
	 * A copy with its own size, name, style, paint and shadow.
	 */
	TextRenderFont cloneFont()
	{
		TextRenderFont copy = new TextRenderFont(format, fontName, charSet, pitchFamily, panose, defaultFontName,
				fontSize, frame, slide, context);
		copy.bold = bold;
		copy.italic = italic;
		copy.underlined = underlined;
		copy.fillFormat = fillFormat;
		copy.brush = brush;
		copy.shadow = shadow == null ? null : new TextShadow(shadow.getColor().copy(), shadow.getOffsetX(), shadow.getOffsetY());
		copy.baselineShift = baselineShift;
		copy.textOrientation = textOrientation;
		return copy;
	}

	String getFontName()
	{
		return fontName;
	}

	void setFontName(String value)
	{
		fontName = value;
		fontInstance = null;
	}

	float getFontSize()
	{
		return fontSize;
	}

	void setFontSize(float value)
	{
		fontSize = value;
		fontInstance = null;
	}

	void setBold(boolean value)
	{
		bold = value;
		fontInstance = null;
	}

	void setItalic(boolean value)
	{
		italic = value;
		fontInstance = null;
	}

	void setUnderlined(boolean value)
	{
		underlined = value;
		fontInstance = null;
	}

	int getCharSet()
	{
		return charSet;
	}

	byte getPitchFamily()
	{
		return pitchFamily;
	}

	String getLanguageId()
	{
		return format.getLanguageId();
	}

	/**
	 * The family that right-to-left text of the run takes: the run's complex script font, or null
	 * when it has none.
	 */
	String getBidiFontName()
	{
		IFontData complex = format.getComplexScriptFont();
		if (complex == null || complex.getFontName() == null || complex.getFontName().startsWith("+"))
			return null;
		return complex.getFontName();
	}

	/**
	 * The resolved font at the current name, size and style.
	 */
	FontInstance getFontInstance()
	{
		if (fontInstance == null)
		{
			int style = (bold ? 1 : 0) | (italic ? 2 : 0) | (underlined ? 4 : 0);
			fontInstance = new FontInstance(fontName, defaultFontName, fontSize, style, pitchFamily & 0xff);
		}
		return fontInstance;
	}

	/**
	 * The font as it is at the given resolution: its size scaled from 72 to that many dots per
	 * inch.
	 */
	FontInstance getFontAtDpi(float dpi)
	{
		int style = (bold ? 1 : 0) | (italic ? 2 : 0) | (underlined ? 4 : 0);
		return new FontInstance(fontName, defaultFontName, fontSize * dpi / 72.0f, style, pitchFamily & 0xff);
	}

	/**
	 * Replaces the run's fill with the given fill format.
	 */
	void setFillFormat(IFillFormatEffectiveData value)
	{
		fillFormat = value;
		brush = null;
	}

	/**
	 * Paints the text with the given state instead of the run's fill.
	 */
	void setBrush(RenderState value)
	{
		brush = value;
	}

	/**
	 * The paint of the text: the brush set on it, else the run's fill resolved for the shape.
	 */
	RenderState getBrush()
	{
		if (brush == null)
			brush = new RenderState(new ShapeFillSource(frame, null, null, slide, context), fillFormat, (byte) 1);
		return brush;
	}

	boolean hasShadow()
	{
		return shadow != null;
	}

	TextShadow getShadow()
	{
		return shadow;
	}

	/**
	 * The run's strikethrough: 0 none, 1 single, 2 double (negative when unset).
	 */
	byte getUnderlineStyle()
	{
		return format.getStrikethroughType();
	}

	/**
	 * How far super- or subscript moves the baseline down, in points (negative for superscript).
	 */
	float getEscapementOffset()
	{
		float escapement = format.getEscapement();
		if (Float.isNaN(escapement))
			return 0.0f;
		return -escapement * fontSize / 100.0f;
	}

	/**
	 * How far the glyphs sit above the baseline, in points (symbol fonts that keep their glyphs low).
	 */
	float getBaselineShift()
	{
		return baselineShift + (-getEscapementOffset());
	}

	void setBaselineShift(float value)
	{
		baselineShift = value;
	}

	/**
	 * 0 for text drawn along the line; other values turn the glyphs (vertical text).
	 */
	void setTextOrientation(byte value)
	{
		textOrientation = value;
	}

	/**
	 * The extra space after each character, in points.
	 */
	float getSpacing()
	{
		float spacing = format.getSpacing();
		return Float.isNaN(spacing) ? 0.0f : spacing;
	}

	/**
	 * The outer shadow of a run: its color and its offset in points.
	 */
	static final class TextShadow
	{
		private ColorValue color;
		private final float offsetX;
		private final float offsetY;

		TextShadow(ColorValue color, float offsetX, float offsetY)
		{
			this.color = color;
			this.offsetX = offsetX;
			this.offsetY = offsetY;
		}

		ColorValue getColor()
		{
			return color;
		}

		void setColor(ColorValue value)
		{
			color = value;
		}

		float getOffsetX()
		{
			return offsetX;
		}

		float getOffsetY()
		{
			return offsetY;
		}
	}
}
