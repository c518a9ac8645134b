/*
 * Emits PDF content-stream operators while keeping a GraphicsState mirror of what has already been
 * written, so each setter writes its operator only when the requested value differs from the
 * tracked one. resetState must run before any other call, because state starts null and every
 * method reads it. saveState and restoreState pair the q and Q operators with a stack of state
 * copies. applyMatrix concatenates each cm matrix into the tracked transform, which transformRect
 * and transformPoint then use to map coordinates. Colours with alpha below 255 also write an
 * ExtGState resource with the gs operator.
 */
package com.aspose.slides.internal.pdfcontent;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.font2.FontBase;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.format.IntegerFormat;
import com.aspose.slides.internal.pdfwriter.ContentWriter;
import com.aspose.slides.internal.pdfwriter.PdfWriter;
import com.aspose.slides.internal.pdfwriter.ResultInfo;
import com.aspose.slides.ms.System.IndexMath;

public class ContentStreamWriter
{

	/**
	 * Source of the shared resource set from which ExtGState entries are fetched when alpha
	 * changes.
	 */
	private final PdfWriter pdfWriter;
	/**
	 * Every setter compares against this and changes it in place; restoreState replaces it with
	 * the popped copy.
	 */
	private GraphicsState state;
	/**
	 * Holds one entry per unmatched saveState, so each restoreState needs an earlier saveState to
	 * pop.
	 */
	private final Stack<GraphicsState> stateStack = new Stack<GraphicsState>();
	/**
	 * Set once any colour with alpha below 255 has been written; nothing in this class clears it,
	 * not even resetState.
	 */
	private boolean transparencyUsed;

	public ContentStreamWriter(PdfWriter pdfWriter)
	{
		this.pdfWriter = pdfWriter;
	}

	public final void resetState()
	{
		this.state = new GraphicsState();
	}

	public final void saveState(ContentWriter contentWriter)
	{
		contentWriter.writeToken("q");
		// Pushes state.copy() rather than state itself, because later setters change state in
		// place.
		stateStack.push(state.copy());
	}

	public final void restoreState(ContentWriter contentWriter)
	{
		contentWriter.writeToken("Q");
		// Dropping back to the popped entry re-syncs the tracked values with what Q restores in
		// the reader, so the next setter re-emits anything changed since the save.
		state = stateStack.pop();
	}

	public final void drawTiledImage(ShapeSource matrix, ContentWriter contentWriter)
	{
		// tiles is ResultInfo.gcd of the matrix width and height, or 0 for a null matrix, which
		// falls through to the single applyMatrix call.
		int tiles = matrix != null ? ResultInfo.gcd(matrix.getWidth(), matrix.getHeight()) : 0;
		if (tiles > 1)
		{
			ShapeSource divisor = new ShapeSource();
			// The divisor has width and height each divided by tiles and is concatenated tiles
			// times; with a 6 by 4 size and a gcd of 2, a 3 by 2 divisor is written twice.
			divisor.setSize(matrix.getWidth() / tiles, matrix.getHeight() / tiles);

			for (int i = 0; i < tiles; ++i)
				applyMatrix(divisor, contentWriter);

			// Carries over only the four linear entries of the input, with zero translation, and
			// is concatenated after the divisors.
			ShapeSource restTransform = new ShapeSource(matrix.getM11(), matrix.getM12(), matrix.getM21(),
				matrix.getM22(), 0f, 0f);
			applyMatrix(restTransform, contentWriter);
		}
		else
		{
			applyMatrix(matrix, contentWriter);
		}
	}

	private void applyMatrix(ShapeSource matrix, ContentWriter contentWriter)
	{
		contentWriter.writeMatrixOperator(matrix, "cm");
		// Keeps the tracked transform in step with the cm just written; transformRect and
		// transformPoint read it.
		state.getTransform().multiply(matrix, 0);
	}

	public final void setColorSpace(ColorSpace colorSpace, boolean isStroke, ContentWriter contentWriter)
	{
		if (isStroke)
		{
			// Colour spaces are compared by reference, so an equal but distinct instance still
			// rewrites CS or cs.
			if (colorSpace == state.getStrokeColorSpace())
				return;
			state.setStrokeColorSpace(colorSpace);
		}
		else
		{
			if (colorSpace == state.getFillColorSpace())
				return;
			state.setFillColorSpace(colorSpace);
		}

		contentWriter.writeFormattedArgs("/{0} {1}", colorSpace.getName(), isStroke ? "CS" : "cs");
	}

	public final void setColor(CaseOption color, boolean isStroke, ContentWriter contentWriter)
	{
		if (isStroke)
		{
			// The early return needs both the RGB space and an equal colour, because a different
			// tracked space means the reader is not in RGB yet.
			if (state.getStrokeColorSpace() == ColorSpace.rgb() && CaseOption.areEqual(color, state.getStrokeColor()))
				return;
			// Only the tracked space changes here and no CS is written, because RG and rg
			// themselves select the RGB device space in PDF.
			state.setStrokeColorSpace(ColorSpace.rgb());
			state.setStrokeColor(color);
		}
		else
		{
			if (state.getFillColorSpace() == ColorSpace.rgb() && CaseOption.areEqual(color, state.getFillColor()))
				return;
			state.setFillColorSpace(ColorSpace.rgb());
			state.setFillColor(color);
		}

		if ((color.getAlpha() & 0xFF) < 255)
		{
			// Get alpha
			ExtGState gs = pdfWriter.getResources().getExtGState();
			// Maps the alpha byte to 0..1; for example 128 gives about 0.502.
			float alpha = (color.getAlpha() & 0xFF) / 255f;
			if (isStroke)
				state.setStrokeAlpha(alpha);
			else
				state.setFillAlpha(alpha);

			// Both alphas go into the ExtGState, so one gs operator sets stroke and fill opacity
			// together and keeps the other side's current value.
			gs.setStrokeAlpha(state.getStrokeAlpha());
			gs.setFillAlpha(state.getFillAlpha());
			applyGraphicsState(gs, contentWriter);
			transparencyUsed = (true);
		}
		else if (isScaledDown())
		{
			ExtGState gs = pdfWriter.getResources().getExtGState();
			if (isStroke)
				state.setStrokeAlpha(1.0f);
			else
				state.setFillAlpha(1.0f);
			gs.setStrokeAlpha(state.getStrokeAlpha());
			gs.setFillAlpha(state.getFillAlpha());
			applyGraphicsState(gs, contentWriter);
		}

		contentWriter.writeFormattedArgs("{0} {1}", ResultInfo.formatColor(color), isStroke ? "RG" : "rg");
	}

	public final void setLeading(float leading, ContentWriter contentWriter)
	{
		// Uses exact float comparison, so any tiny difference rewrites TL.
		if (leading == state.getLeading())
			return;

		state.setLeading(leading);
		contentWriter.writeFormatted("{0} TL", ResultInfo.formatNumber(leading));
	}

	public final void setFont(FontBase font, float size, ContentWriter contentWriter)
	{
		// Font is compared by reference and size exactly; a change in either rewrites Tf with
		// both.
		if (font == state.getFont() && size == state.getFontSize())
			return;

		state.setFont(font);
		state.setFontSize(size);
		contentWriter.writeFormattedArgs("/{0} {1} Tf", font.getResourceName(), ResultInfo.formatNumber(size));
	}

	public final void setTextRenderMode(int mode, ContentWriter contentWriter)
	{
		if (mode == state.getTextRenderMode())
			return;

		state.setTextRenderMode(mode);
		contentWriter.writeFormatted("{0} Tr", IntegerFormat.format(mode));
	}

	public final void setCharSpacing(float spacing, ContentWriter contentWriter)
	{
		if (spacing == state.getCharSpacing())
			return;

		state.setCharSpacing(spacing);
		contentWriter.writeFormatted("{0} Tc", ResultInfo.formatNumber(spacing));
	}

	public final void setLineWidth(float width, ContentWriter contentWriter)
	{
		if (width == state.getLineWidth())
			return;

		state.setLineWidth(width);
		contentWriter.writeFormatted("{0} w", ResultInfo.formatNumber(width));
	}

	public final void setLineCap(int lineCap, ContentWriter contentWriter)
	{
		if (lineCap == state.getLineCap())
			return;

		state.setLineCap(lineCap);
		contentWriter.writeFormatted("{0} J", IntegerFormat.format(lineCap));
	}

	public final void setLineJoin(int lineJoin, ContentWriter contentWriter)
	{
		if (lineJoin == state.getLineJoin())
			return;

		state.setLineJoin(lineJoin);
		contentWriter.writeFormatted("{0} j", IntegerFormat.format(lineJoin));
	}

	public final void setMiterLimit(float miterLimit, ContentWriter contentWriter)
	{
		if (miterLimit == state.getMiterLimit())
			return;

		state.setMiterLimit(miterLimit);
		contentWriter.writeFormatted("{0} M", ResultInfo.formatNumber(miterLimit));
	}

	private static void applyGraphicsState(ExtGState gs, ContentWriter contentWriter)
	{
		contentWriter.writeFormatted("/{0} gs", gs.getResourceName());
	}

	public final RectangleF transformRect(RectangleF rect)
	{
		// Only the left-bottom and right-top corners are mapped through the current transform.
		PointF[] p = new PointF[]{new PointF(rect.getLeft(), rect.getBottom()),
			new PointF(rect.getRight(), rect.getTop())};

		state.getTransform().transformPoints(p);

		// Min and absolute difference give a positive-size rectangle even when the transform
		// mirrors an axis; corners mapped to (20,10) and (0,0) yield x 0, y 0, width 20, height
		// 10.
		return new RectangleF(IndexMath.min(p[0].getX(), p[1].getX()), IndexMath.min(p[0].getY(), p[1].getY()),
			IndexMath.abs(p[0].getX() - p[1].getX()), IndexMath.abs(p[0].getY() - p[1].getY()));
	}

	public final PointF transformPoint(PointF point)
	{
		PointF[] p = new PointF[]{point.copy()};
		state.getTransform().transformPoints(p);
		return p[0];
	}

	public final GraphicsState getState()
	{
		// Returns the live tracked state, so changes made through it affect the skip checks of
		// later setters.
		return state;
	}

	public final boolean isScaledDown()
	{
		// True while either tracked alpha is below 1; setColor uses it to restore full opacity for
		// an opaque colour.
		return state.getFillAlpha() < 1.0f || state.getStrokeAlpha() < 1.0f;
	}
}
