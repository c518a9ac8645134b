/*
 * Draws or measures a string with AWT glyph vectors, as a base for renderers that supply prepare
 * and layoutChar. Every public path (draw, measureWidth, the static measure) runs through
 * renderText, which first calls init to store the context, paint and layout, derive a kerning
 * font, build one glyph vector for the whole text and set the paint on the Graphics2D, then calls
 * prepare. If the font does not pass the monospace sample test, the whole vector is drawn in one
 * call and its logical width is returned. Otherwise each glyph is drawn at a fixed advance, and
 * the loop fills the per-character fields that the getters and layoutGlyph read. The getters
 * return null or zero until init has run.
 */
package com.aspose.slides.ms.convert.drawing.text;

import com.aspose.slides.ms.lang.Ref;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.LayoutOptions;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.DrawingFont;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.convert.drawing.drawing2d.RenderScope;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.GlyphMetrics;
import java.awt.font.GlyphVector;
import java.awt.font.TextAttribute;
import java.awt.geom.AffineTransform;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

abstract class GlyphRenderer {
	/**
	 * Font request as given by the caller. The italic flag and point size are read from it, and
	 * its unwrapped AWT font feeds the metric probes.
	 */
	private DrawingFont fontSpec;

	/**
	 * AWT font derived in init with kerning switched on. Single-character glyphs and fontMetrics
	 * come from it, not from the native font behind glyphs.
	 */
	private Font font;

	/**
	 * Font height in world units from the font spec, set in each init.
	 */
	private float size;

	private ColorValue paint;

	/**
	 * Drawing target for the current pass. Every Graphics2D call goes through its getGraphics.
	 */
	private Graphics renderContext;

	private char[] textChars;

	/**
	 * Device pixels per point: DPI Y over 72, so 96 DPI gives about 1.333.
	 */
	private double inchScale;
	
	/**
	 * Glyph vector for the whole text, replaced by its sheared form when a synthetic italic is
	 * applied.
	 */
	private GlyphVector glyphs;
	
	/**
	 * Added to each glyph's advance in layoutGlyph. Nothing in this class assigns it, so it stays
	 * 0.0.
	 */
	private double extraWidth;
	
	private LayoutOptions layout;
	
	/**
	 * Hook run by renderText right after init, so an override can read the freshly set font,
	 * glyphs and metrics.
	 */
	public abstract void prepare();
	
	/**
	 * Per-glyph layout hook. It takes the glyph index and the previous index (-1 for the first
	 * glyph) and moves the pen through x and y.
	 */
	protected abstract Dimension2 layoutChar(int i, int prevIndex, Ref<Float> x, Ref<Float> y, LayoutOptions layout);
	
	protected boolean isRightToLeft() { return layout.isReversed(); }
	protected boolean isVertical() { return layout.isVertical(); }
	/**
	 * Alignment codes 0, 1 and 2 are read as left, center and right.
	 */
	protected boolean isAlignedLeft() { return layout.getAlignment() == 0; }
	protected boolean isAlignedCenter() { return layout.getAlignment() == 1; }
	protected boolean isAlignedRight() { return layout.getAlignment() == 2; }
	/**
	 * Line alignment codes 0, 1 and 2 are read as top, center and bottom.
	 */
	protected boolean isVerticalTop() { return layout.getLineAlignment() == 0; }
	protected boolean isVerticalCenter() { return layout.getLineAlignment() == 1; }
	protected boolean isVerticalBottom() { return layout.getLineAlignment() == 2; }
	
	/**
	 * Draws the current single-character vector, not the whole-text one, at the given baseline
	 * point.
	 */
	protected void drawGlyphs(float x, float y) {
		getGraphics().drawGlyphVector(getCharGlyphs(), x, y);
	}
	
	protected double getExtraWidth() { return extraWidth; }
	
	protected int getGlyphCode2() { return glyphCode; }
	
	protected int getSpacing() { return spacing; }
		
	protected char getCurrentChar() { return currentChar; }
	
	protected char getPreviousChar() { return previousChar; }

	protected GlyphVector getCharGlyphs() { return charGlyphs; }
	
	protected GlyphMetrics getGlyphMetricsOf() { return glyphMetrics; }

	protected FontMetrics getFontMetrics2() { return fontMetrics; }

	protected GlyphVector getGlyphs() { return glyphs; }

	/**
	 * Valid only after init has stored a render context.
	 */
	protected Graphics2D getGraphics() {
		return getRenderContext().getGraphics();
	}
	
	protected Graphics getRenderContext() { return renderContext; }

	protected float getSize3() { return size; }

	protected ColorValue getPaint() { return paint; }

	protected Font getFont3() { return font; }
	
	protected DrawingFont getFontSpec() { return fontSpec; }

	protected char[] getTextChars() { return textChars; }

	protected double getInchScale() { return inchScale; }

	// Fonts without a real italic face get a synthetic slant.
	private static GlyphVector applyItalicShear(DrawingFont fontSpec, GlyphVector gv) {
		boolean simulateItalic = fontSpec.isItalic2()
								&& DrawingFont.unwrap(fontSpec).getItalicAngle() == 0;
		
		return simulateItalic ? applyShear(gv) : gv;
	}

	private static GlyphVector applyShear(GlyphVector gv) {
		// Each glyph's transform is replaced, not combined, by an x-shear of -0.17. A point 10
		// units above the baseline (y = -10) moves 1.7 units to the right.
		for (int i = 0; i < gv.getNumGlyphs(); ++i) {
			gv.setGlyphTransform(i, AffineTransform.getShearInstance(-1 * 0.17, 0));
		}
		return gv;
	}

	private static GlyphVector applyRotation(GlyphVector gv, boolean rotate) {
		if (rotate) {
			// Keeps any existing glyph transform by converting it to a matrix, or starts from
			// identity, before the 90-degree rotation is multiplied in.
			for (int i = 0; i < gv.getNumGlyphs(); ++i) {
				AffineMatrix affine = new AffineMatrix();
				AffineTransform transform = gv.getGlyphTransform(i);
				if (transform != null) affine = AffineMatrix.fromTransform(transform);
				gv.setGlyphTransform(i, rotateTransform(rotate, affine).toAffineTransform());
			}
		}
		return gv;
	}

	/**
	 * Changes and returns the matrix passed in. When rotate is false it comes back untouched.
	 */
	protected static AffineMatrix rotateTransform(boolean rotate, AffineMatrix affine) {
		AffineMatrix rotateMatrix = new AffineMatrix();

		if (rotate) {
			rotateMatrix.rotate(90);
			affine.multiply(rotateMatrix, 1);
		}

		return affine;
	}
	
	/**
	 * Mirrors the y axis and moves the origin to (x, y), so a path point (2, 3) ends at (x + 2, y
	 * - 3).
	 */
	protected void translateFlip(GraphicsPath path, float x, float y) {
		path.transform(new AffineMatrix(1, 0, 0, -1, x, y));
	}

	protected AffineMatrix flipTransform(AffineMatrix matrix, float x, float y) {
		matrix.multiply(new AffineMatrix(1, 0, 0, -1, x, y), 1);
		return matrix;
	}
	
	/**
	 * X advance of a glyph in the whole-text vector, not in a single-character one.
	 */
	protected double getAdvance(int glyphIndex) { return ((double)getGlyphs().getGlyphMetrics(glyphIndex).getAdvanceX()); }
	
	/**
	 * Metrics of the kerning font, refreshed by each init.
	 */
	private FontMetrics fontMetrics;
	
	/**
	 * The five fields from here on are filled per glyph by the monospace loop in renderText. They
	 * hold their last values afterwards.
	 */
	private char currentChar;
	
	private char previousChar;
	
	private int glyphCode;
	
	private int spacing;
	
	private GlyphVector charGlyphs;
		
	private GlyphMetrics glyphMetrics;
		
	/**
	 * Builds a one-glyph vector with the kerning font and the current font render context.
	 */
	protected final GlyphVector createCharGlyphs(char text) {
		return createGlyph(getFont3(), text);
	}
	
	private final GlyphVector createGlyph(Font font, char text) {
		return font.createGlyphVector(getGraphics().getFontRenderContext(), new char[] { text });
	}
	
	private static final GlyphVector createGlyphFor(Graphics renderContext, Font font, char text) {
		return font.createGlyphVector(renderContext.getGraphics().getFontRenderContext(), new char[] { text });
	}
	
	/**
	 * Needs the per-glyph fields set for the current glyph first, because it reads glyphMetrics
	 * and both current and previous characters.
	 */
	protected Dimension2 layoutGlyph(int glyphIndex, int prevGlyphIndex, Ref<Float> x, Ref<Float> y, LayoutOptions layout) {
		float prevSpacing = 0;
		
		double fontSize = getSize3();
		double lsb = getGlyphMetricsOf().getLSB();
		double rsb = getGlyphMetricsOf().getRSB();
		
		double width = 0;
		double adjustment = 0;
		double prevRsb = 0;
		
		// Measures how far the pair drawn together differs from the previous advance. With a
		// previous advance of 7, extraWidth 0 and a pair width of 13, the adjustment is -6.
		if (prevGlyphIndex != -1) {
			prevRsb = getGlyphs().getGlyphMetrics(prevGlyphIndex).getRSB();
			GlyphVector charGlyph = getFont3().createGlyphVector(getGraphics().getFontRenderContext(), 
																 String.valueOf(new char[] { getPreviousChar(), getCurrentChar() }));
			width = charGlyph.getLogicalBounds().getWidth();
			adjustment = getAdvance(prevGlyphIndex) + getExtraWidth() - width;
		}
		
		float offset = prevSpacing + (float) adjustment;
		
		if (isVertical()) {
			y.value = y.value + offset;
		}
		else {
			x.value = x.value + offset;
		}
		
		double a1 = 0.00002;
		double a2 = 0.00002;
		double a3 = 0;
		double a4 = 0.007;
		
		float result = 0;
		float letterGlow = 0;
		
		// Applies only after the first glyph. Since a3 is 0, the bounds width term drops out. At
		// font size 20 the exponential term is 0.007 × e ≈ 0.019, and both bearing terms are
		// scaled by 0.00002.
		if (prevGlyphIndex >= 0)
			result = (float) (a1 * prevRsb + a2 * lsb + a3 * getGlyphMetricsOf().getBounds2D().getWidth() + a4 * Math.pow(Math.E, getFont3().getSize() * 0.05));
		
		// The reported width is the pen shift plus extras, and the height is the requested point
		// size.
		Dimension2 size = new Dimension2((float) (offset + (getExtraWidth() + result + letterGlow)), 
										 getFontSpec().getSizeInPoints());
						
		float baseline = TextWrapper.computeBaselineOffset(layout, getGlyphs().getFont().getSize(), getGlyphs().getLogicalBounds().getWidth());
		
		// For right-to-left text the baseline offset is mirrored and then moved back by one glyph
		// height.
		if (isRightToLeft()) {
			baseline = baseline * -1 - size.getHeight();
		}
		
		// Vertical text moves x by size minus ascent plus descent minus leading, and right-to-left
		// text also subtracts size plus descent.
		if (isVertical()) {
			x.value = x.value.floatValue() + getFontSpec().getSizeInPoints() - getFontMetrics2().getAscent() + getFontMetrics2().getDescent() - 
				getFontMetrics2().getLeading();
			
			if (isRightToLeft()) {
				x.value = x.value - (getFontSpec().getSizeInPoints() + getFontMetrics2().getDescent()); 
			}
			
			y.value = y.value.floatValue() + result + baseline;
		}
		else {
			// Horizontal text moves y down by the point size minus the descent, which puts it on
			// the baseline.
			x.value = result + (x.value.floatValue() + baseline);
			y.value = y.value.floatValue() + getFontSpec().getSizeInPoints() - getFontMetrics2().getDescent();
			
		}
		
		return size;
	}

	/**
	 * Does the same computation as layoutGlyph, step for step.
	 */
	protected Dimension2 layoutGlyphAlt(int glyphIndex, int prevGlyphIndex, Ref<Float> x, Ref<Float> y, LayoutOptions layout) {
		float prevSpacing = 0;

		double fontSize = getSize3();
		double lsb = getGlyphMetricsOf().getLSB();
		double rsb = getGlyphMetricsOf().getRSB();

		double width = 0;
		double adjustment = 0;
		double prevRsb = 0;

		if (prevGlyphIndex != -1) {
			prevRsb = getGlyphs().getGlyphMetrics(prevGlyphIndex).getRSB();
			GlyphVector charGlyph = getFont3().createGlyphVector(getGraphics().getFontRenderContext(),
					String.valueOf(new char[] { getPreviousChar(), getCurrentChar() }));
			width = charGlyph.getLogicalBounds().getWidth();
			adjustment = getAdvance(prevGlyphIndex) + getExtraWidth() - width;
		}

		float offset = prevSpacing + (float) adjustment;

		if (isVertical()) {
			y.value = y.value + offset;
		}
		else {
			x.value = x.value + offset;
		}

		double a1 = 0.00002;
		double a2 = 0.00002;
		double a3 = 0;
		double a4 = 0.007;

		float result = 0;
		float letterGlow = 0;

		if (prevGlyphIndex >= 0)
			result = (float) (a1 * prevRsb + a2 * lsb + a3 * getGlyphMetricsOf().getBounds2D().getWidth() + a4 * Math.pow(Math.E, getFont3().getSize() * 0.05));

		Dimension2 size = new Dimension2((float) (offset + (getExtraWidth() + result + letterGlow)),
										getFontSpec().getSizeInPoints());

		float baseline = TextWrapper.computeBaselineOffset(layout, getGlyphs().getFont().getSize(), getGlyphs().getLogicalBounds().getWidth());

		if (isRightToLeft()) {
			baseline = baseline * -1 - size.getHeight();
		}

		if (isVertical()) {
			x.value = x.value.floatValue() + getFontSpec().getSizeInPoints() - getFontMetrics2().getAscent() + getFontMetrics2().getDescent() -
					getFontMetrics2().getLeading();

			if (isRightToLeft()) {
				x.value = x.value - (getFontSpec().getSizeInPoints() + getFontMetrics2().getDescent());
			}


			y.value = y.value.floatValue() + result + baseline;
		}
		else {
			x.value = result + (x.value.floatValue() + baseline);
			y.value = y.value.floatValue() + getFontSpec().getSizeInPoints() - getFontMetrics2().getDescent();
		}

		return size;
	}
	
	/**
	 * A font counts as monospaced unless the probe returns -1, so a font whose sampled widths are
	 * all zero also counts.
	 */
	private static boolean isMonospaced(Graphics renderContext, DrawingFont font) {
		return getMonospaceWidth(renderContext, font) != -1;
	}
	
	/**
	 * Width is the whole-pixel visual bounds of the glyph plus its left and right side bearings.
	 */
	private static float measureGlyphWidth(Graphics renderContext, DrawingFont font, char s) {
		GlyphVector glyphs = createGlyphFor(renderContext, DrawingFont.unwrap(font), s);
		GlyphMetrics metrics = glyphs.getGlyphMetrics(0);
		return (float) (glyphs.getGlyphVisualBounds(0).getBounds().getWidth() + metrics.getLSB() + metrics.getRSB());
	}
	
	private static float measureSampleWidth(Graphics renderContext, DrawingFont font) {
		java.awt.Graphics2D graphics2D = renderContext.getGraphics();
		FontMetrics metrics = graphics2D.getFontMetrics(DrawingFont.unwrap(font));

		char[] chars = new char[] { ' ', '3', 'i', 'I', '|', '.', 'W', 'm', 'X', '@' };

		float result = metrics.charWidth(chars[0]);

		// Each pass overwrites result, so the value returned is the measurement of the last
		// sample, '@'.
		for (char c : chars) {
			result = measureGlyphWidth(renderContext, font, c);
		}

		return result;
	}
	
	// Returns the common character width, or -1 if the sampled widths differ.
	private static float getMonospaceWidth(Graphics renderContext, DrawingFont font) {
		java.awt.Graphics2D graphics2D = renderContext.getGraphics();
		FontMetrics metrics = graphics2D.getFontMetrics(DrawingFont.unwrap(font));

		// Indexes 0, 1, 2, 5 and 8 of the first-256 width table are probed only when the table has
		// more than eight entries.
		int[] widths = metrics.getWidths();
		int[] sampleIndexes = new int[] { };
		if (widths.length > 8)
			sampleIndexes = new int[] { 0, 1, 2, 5, 8 };

		char[] chars = new char[] { ' ', '3', 'i', 'I', '|', '.', 'W', 'm', 'X', '@' };

		int result = 0;

		for (int i : sampleIndexes) {
			// The first non-zero width sets the reference. After that any different width, zero
			// included, ends the probe with -1.
			if (result == 0 && widths[i] != 0)
				result = widths[i];

			if (result != 0 && widths[i] != result)
				return -1;
		}
		
		// Falls back to the space width when every table sample was zero. With a space of 4 and
		// '3' at 7, the character loop then returns -1 at '3'.
		if (result == 0)
			result = metrics.charWidth(chars[0]);

		for (char c : chars) {
			int width = metrics.charWidth(c);
			if (result == 0 && width != 0)
				result = width;

			if (result != 0 && width != result)
				return -1;
		}
		
		return result;
	}

	private final void init(Graphics graphics,
							String text,
							DrawingFont fontSpec,
							ColorValue paint,
							LayoutOptions layout) {

		this.renderContext = graphics;
		this.paint = paint;
		this.layout = layout;

		if (fontSpec.isItalic2()) {
		}

		this.fontSpec = fontSpec;

		Map<TextAttribute, Object> map = new HashMap<TextAttribute, Object>();
		map.put(TextAttribute.KERNING, TextAttribute.KERNING_ON);
		
		if (fontSpec.getName4().equalsIgnoreCase("Courier New"))
			isMonospaced(graphics, fontSpec);

		long time = System.currentTimeMillis();

		// Only the kerning-enabled font goes into font. The whole-text vector below is built from
		// the spec's native font.
		font = DrawingFont.unwrap(fontSpec).deriveFont(map);

		size = getFontSpec().getHeightInWorld();
		
		glyphs = fontSpec.getNativeFont().createGlyphVector(getGraphics().getFontRenderContext(), text);

		textChars = text.toCharArray();
		inchScale = graphics.getDpiY() / 72.0f;

		// Setting the paint here means every later drawGlyphVector call in this pass uses the
		// caller's colour.
		getGraphics().setPaint(getPaint().toAwtColor());

		fontMetrics = getGraphics().getFontMetrics(getFont3());

	}

	/**
	 * Runs through the wrapper, so init fills the wrapper's fields. The paint comes from the
	 * renderer's current paint, which therefore has to be set already.
	 */
	public static float measure(GlyphRenderer renderer,
								Graphics graphics,
								String text,
								DrawingFont fontSpec,
								LayoutOptions layout) {

		return renderer.asPublic().renderText(true, graphics, text, fontSpec, 0, 0, renderer.getPaint().copy(), layout);
	}
	
	/**
	 * Runs a full init again with the stored text, font, paint and layout, which resets this
	 * renderer's state, and draws nothing.
	 */
	public float measureWidth() {
		return renderText(true, getRenderContext(), new String(getTextChars()), getFontSpec(), 0, 0, getPaint(), layout);
	}

	public void draw(Graphics graphics,
					 String text,
					 DrawingFont fontSpec,
					 float x,
					 float y,
					 ColorValue paint, 
					 LayoutOptions layout) {
		

		// The measured width is thrown away, and only drawing happens.
		renderText(false, graphics, text, fontSpec, x, y, paint, layout);
	}

	private float renderText(boolean measureOnly,
							 Graphics renderContext,
							 String text,
							 DrawingFont fontSpec,
							 float x,
							 float y,
							 ColorValue paint,
							 LayoutOptions layout) {

		// Scope is opened before init changes the graphics and restored after drawing, on both
		// branches.
		RenderScope scope = new RenderScope(renderContext, new AffineMatrix(), false);

		init(renderContext, text, fontSpec, paint, layout);
		prepare();

		int prevIndex = -1;

		Ref<Float> xRef = new Ref<Float>(x);
		Ref<Float> yRef = new Ref<Float>(y);

		double prevX = 0;

		float result = 0;
		
		float monospaceWidth = getMonospaceWidth(renderContext, fontSpec);
		
		if (!isMonospaced(renderContext, fontSpec)) {
			glyphs = applyItalicShear(getFontSpec(), getGlyphs());
			float beginX = x;
			// Both branches start at x plus the layout's baseline offset, and at y plus the
			// ascent, so the y passed in is the top of the line.
			beginX += TextWrapper.computeBaselineOffset(layout, getGlyphs().getFont().getSize(), getGlyphs().getLogicalBounds().getWidth());
			float beginY = y + getFontMetrics2().getAscent();
			// For proportional fonts the result is the logical width of the whole, possibly
			// sheared, vector.
			result = (float) getGlyphs().getLogicalBounds().getWidth();
			if (!measureOnly)
				getGraphics().drawGlyphVector(getGlyphs(), beginX, beginY);
		}
		else {
			glyphs = applyItalicShear(getFontSpec(), getGlyphs());
			float beginX = x;
			beginX += TextWrapper.computeBaselineOffset(layout, getGlyphs().getFont().getSize(), getGlyphs().getLogicalBounds().getWidth());
			float beginY = y + getFontMetrics2().getAscent();
			
			// Monospaced fonts are drawn glyph by glyph with a fixed advance.
			Set<String> debugSet = new HashSet<String>();
			double defWidth = 0;
			// Measured size divided by 72 is added to every advance.
			defWidth = getFontSpec().measureSize(getRenderContext()) / 72.0;
			// Expects one glyph per char, since glyph i indexes textChars[i].
			for (int i = 0; i < getGlyphs().getNumGlyphs(); i++) {
				glyphCode = getGlyphs().getGlyphCode(i);
				currentChar = getTextChars()[i];
				previousChar = (prevIndex != -1 ? getTextChars()[prevIndex] : 0);
				charGlyphs = createCharGlyphs(currentChar);
				
				if (!measureOnly)
					drawGlyphs(beginX, beginY);
				glyphMetrics = getGlyphs().getGlyphMetrics(i);
				debugSet.add(new String(new char[] { currentChar }));
				// The advance depends only on the font, so each glyph moves the same amount. A
				// sample of 8 plus defWidth 0.5 gives 8.5 per glyph, or 25.5 for three glyphs.
				float advance = (float) (measureSampleWidth(renderContext, getFontSpec()) + defWidth);
				result += advance;
				beginX = beginX + advance;
			}
		}
		
		scope.restore(renderContext);

		return result;
	}

	// Wraps this renderer so that measuring does not disturb its own state.
	private GlyphRenderer asPublic() {
		// The anonymous instance has its own empty fields, but prepare and layoutChar still run on
		// the outer renderer.
		return new GlyphRenderer() {
			@Override
			public void prepare() {
				GlyphRenderer.this.prepare();
			}

			@Override
			public Dimension2 layoutChar(int glyphIndex, int prevGlyphIndex, Ref<Float> x, Ref<Float> y, LayoutOptions layout) {
				return GlyphRenderer.this.layoutChar(glyphIndex, prevGlyphIndex, x, y, layout);
			}
		};
	}
}
