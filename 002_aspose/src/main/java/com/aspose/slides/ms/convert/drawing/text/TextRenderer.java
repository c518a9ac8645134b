/*
 * Draws a string through a GlyphRenderer whose render-context settings depend on the text
 * rendering hint already set on the target Graphics. Every public draw overload goes through
 * drawAt into drawStyled. drawStyled supplies default LayoutOptions when none are given and picks
 * one of six private style methods by the hint value. Each style method builds an anonymous
 * GlyphRenderer that lays out characters with layoutGlyphAlt; the six differ only in what prepare
 * sets on the render context. Letter spacing comes from the brush when it is a
 * SpacedTextAttributes and from TextDefaults otherwise.
 */
package com.aspose.slides.ms.convert.drawing.text;

import com.aspose.slides.ms.lang.Ref;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.DrawingFont;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.convert.drawing.LayoutOptions;
import com.aspose.slides.ms.convert.drawing.SpacedTextAttributes;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.ms.convert.drawing.TextDefaults;

public class TextRenderer
{
	public static void draw(Graphics graphics, String text, DrawingFont font, Brush attributes, Bounds bounds, LayoutOptions options)
	{
		// Unpacks the bounds so that its width and height become the layout limits.
		drawAt(graphics, text, font, attributes, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), options);
	}

	public static void draw(Graphics graphics, String text, DrawingFont font, Brush attributes, float x, float y)
	{
		// No bounds and no options: both limits are positive infinity, and drawStyled substitutes
		// default options.
		drawAt(graphics, text, font, attributes, x, y, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, null);
	}

	public static void draw(Graphics graphics, String text, DrawingFont font, Brush attributes, float x, float y, LayoutOptions options)
	{
		drawAt(graphics, text, font, attributes, x, y, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, options);
	}

	private static void drawAt(Graphics graphics, String text, DrawingFont font, Brush attributes, float x, float y, float limitWidth, float limitHeight, LayoutOptions options)
	{
		// Always passes false, so the flag that drawStyled can set is never added through these
		// entry points.
		drawStyled(graphics, text, font, attributes, x, y, limitWidth, limitHeight, options, false);
	}

	private static void drawDefaultStyle(Graphics graphics, String text, DrawingFont font, Brush attributes, float x, float y, float limitWidth, float limitHeight, LayoutOptions options)
	{
		// prepare does nothing here, so the render context keeps whatever settings it already has.
		new GlyphRenderer()
		{

			@Override
			public void prepare()
			{
			}

			@Override
			public Dimension2 layoutChar(int i, int j, Ref<Float> k, Ref<Float> l, LayoutOptions layoutoptions)
			{
				// Each character is laid out by the renderer's own layoutGlyphAlt with the
				// arguments unchanged.
				return layoutGlyphAlt(i, j, k, l, layoutoptions);
			}
		}.draw(graphics, text, font, x, y, attributes instanceof SpacedTextAttributes ? ((SpacedTextAttributes)attributes).getSpacing() : TextDefaults.getDefaultSpacing(), options);
	}

	private static void drawStyleOne(Graphics graphics, String text, DrawingFont font, Brush attributes, float x, float y, float limitWidth, float limitHeight, LayoutOptions options)
	{
		new GlyphRenderer()
		{

			@Override
			public Dimension2 layoutChar(int i, int j, Ref<Float> k, Ref<Float> l, LayoutOptions layoutoptions)
			{
				return layoutGlyphAlt(i, j, k, l, layoutoptions);
			}

			@Override
			public void prepare()
			{
				// Overrides the text rendering hint on the renderer's own context before drawing;
				// styles one, two and five set the same value.
				getRenderContext().setTextRenderingHint(3);
			}
		}.draw(graphics, text, font, x, y, attributes instanceof SpacedTextAttributes ? ((SpacedTextAttributes)attributes).getSpacing() : TextDefaults.getDefaultSpacing(), options);
	}

	private static void drawStyleTwo(Graphics graphics, String text, DrawingFont font, Brush attributes, float x, float y, float limitWidth, float limitHeight, LayoutOptions options)
	{
		new GlyphRenderer()
		{

			@Override
			public Dimension2 layoutChar(int i, int j, Ref<Float> k, Ref<Float> l, LayoutOptions layoutoptions)
			{
				return layoutGlyphAlt(i, j, k, l, layoutoptions);
			}

			@Override
			public void prepare()
			{
				getRenderContext().setTextRenderingHint(3);
			}
		}.draw(graphics, text, font, x, y, attributes instanceof SpacedTextAttributes ? ((SpacedTextAttributes)attributes).getSpacing() : TextDefaults.getDefaultSpacing(), options);
	}

	private static void drawStyleThree(Graphics graphics, String text, DrawingFont font, Brush attributes, float x, float y, float limitWidth, float limitHeight, LayoutOptions options)
	{
		new GlyphRenderer()
		{
			@Override
			public Dimension2 layoutChar(int i, int j, Ref<Float> k, Ref<Float> l, LayoutOptions layoutoptions)
			{
				return layoutGlyphAlt(i, j, k, l, layoutoptions);
			}

			@Override
			public void prepare()
			{
				// Styles three and four set the same hint, pixel offset and interpolation values,
				// so editing one without the other makes them diverge.
				getRenderContext().setTextRenderingHint(4);
				getRenderContext().setPixelOffsetMode(2);
				getRenderContext().setInterpolationMode(6);
			}
		}.draw(graphics, text, font, x, y, attributes instanceof SpacedTextAttributes ? ((SpacedTextAttributes)attributes).getSpacing() : TextDefaults.getDefaultSpacing(), options);
	}

	private static void drawStyleFour(Graphics graphics, String text, DrawingFont font, Brush attributes, float x, float y, float limitWidth, float limitHeight, LayoutOptions options)
	{
		new GlyphRenderer()
		{
			@Override
			public Dimension2 layoutChar(int i, int j, Ref<Float> k, Ref<Float> l, LayoutOptions layoutoptions)
			{
				return layoutGlyphAlt(i, j, k, l, layoutoptions);
			}

			@Override
			public void prepare()
			{
				getRenderContext().setTextRenderingHint(4);
				getRenderContext().setPixelOffsetMode(2);
				getRenderContext().setInterpolationMode(6);
			}
		}.draw(graphics, text, font, x, y, attributes instanceof SpacedTextAttributes ? ((SpacedTextAttributes)attributes).getSpacing() : TextDefaults.getDefaultSpacing(), options);
	}

	private static void drawStyleFive(Graphics graphics, String text, DrawingFont font, Brush attributes, float x, float y, float limitWidth, float limitHeight, LayoutOptions options)
	{
		new GlyphRenderer()
		{
			@Override
			public Dimension2 layoutChar(int i, int j, Ref<Float> k, Ref<Float> l, LayoutOptions layoutoptions)
			{
				return layoutGlyphAlt(i, j, k, l, layoutoptions);
			}

			@Override
			public void prepare()
			{
				getRenderContext().setTextRenderingHint(3);
			}
		}.draw(graphics, text, font, x, y, attributes instanceof SpacedTextAttributes ? ((SpacedTextAttributes)attributes).getSpacing() : TextDefaults.getDefaultSpacing(), options);
	}

	private static void drawStyled(Graphics graphics, String text, DrawingFont font, Brush attributes, float x, float y, float limitWidth, float limitHeight, LayoutOptions options, boolean preferGdiPlusTextRenderingHint)
	{
		// The hint read from the target graphics is the only input that chooses the style.
		int style = graphics.getTextRenderingHint();
		if (options == null)
			options = new LayoutOptions();
		if (preferGdiPlusTextRenderingHint)
			options.setFlags(options.getFlags() | 1);
		switch (style)
		{
			case 1: // '\001'
				drawStyleOne(graphics, text, font, attributes, x, y, limitWidth, limitHeight, options);
				break;

			case 2: // '\002'
				drawStyleTwo(graphics, text, font, attributes, x, y, limitWidth, limitHeight, options);
				break;

			case 3: // '\003'
				drawStyleThree(graphics, text, font, attributes, x, y, limitWidth, limitHeight, options);
				break;

			case 4: // '\004'
				drawStyleFour(graphics, text, font, attributes, x, y, limitWidth, limitHeight, options);
				break;

			case 5: // '\005'
				drawStyleFive(graphics, text, font, attributes, x, y, limitWidth, limitHeight, options);
				break;

			case 0: // '\0'
			// Hint 0 and any value outside 1 to 5 fall back to the default style; for example, 7
			// goes to drawDefaultStyle.
			default:
				drawDefaultStyle(graphics, text, font, attributes, x, y, limitWidth, limitHeight, options);
				break;
		}
	}

}
