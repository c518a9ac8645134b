/*
 * Turns pens, brushes and images into PDF operators on a shared ContentWriter, and hands every
 * state-tracked setting to the PdfWriter's content stream so unchanged values are not rewritten.
 * writeStrokeStyle maps the pen's cap, join and dash codes to PDF values, then writes a dash array
 * scaled by the line width. setPaint writes solid brushes as RGB colours and every other brush
 * type as a pattern resource. drawImage wraps an image XObject between save and restore, so its
 * placement matrix does not carry into later drawing.
 */
package com.aspose.slides.internal.pdfcontent;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging.ImageSettings;
import com.aspose.slides.internal.imageprocessing.Matrix;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.imagecodec.ImageXObject;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.pdfwriter.ContentWriter;
import com.aspose.slides.internal.pdfwriter.PdfWriter;
import com.aspose.slides.internal.pdfwriter.ResourceRegistry;
import com.aspose.slides.internal.pdfwriter.ResultInfo;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;

public class PathPainter
{
	private final PdfWriter pdfWriter;
	private final ContentWriter contentWriter;
	private final ResourceRegistry resources;

	/**
	 * Preset dash patterns in units of line width; getDashArray passes scaleDashes a deepClone of
	 * these, because scaleDashes writes into the array it receives.
	 */
	private static final float[] NO_DASH = new float[0];
	private static final float[] DASH_3_1 = new float[]{3f, 1f};
	private static final float[] DASH_1_1 = new float[]{1f, 1f};
	private static final float[] DASH_3_1_1_1 = new float[]{3f, 1f, 1f, 1f};
	private static final float[] DASH_3_1_1_1_1_1 = new float[]{3f, 1f, 1f, 1f, 1f, 1f};

	public PathPainter(PdfWriter pdfWriter, ResourceRegistry registry, ContentWriter contentWriter)
	{
		this.pdfWriter = pdfWriter;
		resources = registry;
		this.contentWriter = contentWriter;
	}

	public final void writeStrokeStyle(Pen strokeStyle)
	{
		// Stroke paint is set first, and it may write a colour space or gs before the line
		// settings.
		setPaint(strokeStyle.getBrush(), true);
		pdfWriter.getContentStream().setLineWidth(strokeStyle.getWidth(), contentWriter);

		int lineCapStyle = getLineCapStyle(strokeStyle);
		pdfWriter.getContentStream().setLineCap(lineCapStyle, contentWriter);

		int lineJoinStyle = getLineJoinStyle(strokeStyle);
		pdfWriter.getContentStream().setLineJoin(lineJoinStyle, contentWriter);

		// The miter limit is written only for pen join code 3, which getLineJoinStyle maps to 0.
		if (strokeStyle.getLineJoin() == 3)
			pdfWriter.getContentStream().setMiterLimit(strokeStyle.getMiterLimit(), contentWriter);

		if (strokeStyle.getDashStyle() != 0)
		{
			int additionalLineCapStyle =0;
			// When the pen gives no cap, the dash cap decides one: dash cap 2 becomes cap 1 and
			// any other value becomes 0.
			if (lineCapStyle == 0)
			{
				additionalLineCapStyle = getLineFlag(strokeStyle);
				pdfWriter.getContentStream().setLineCap(additionalLineCapStyle, contentWriter);
			}

			// The dash array is treated as capped whenever either cap value is nonzero, which
			// turns on the one-unit shift in scaleDashes.
			writeDashPattern(
				getDashArray(strokeStyle, lineCapStyle != 0 || additionalLineCapStyle != 0),
				strokeStyle.getDashOffset(), contentWriter);
		}
	}

	/**
	 * Writes straight to contentWriter, outside the content stream's change tracking, so d is
	 * emitted on every dashed stroke: the array, a space, the phase, then the operator.
	 */
	private static void writeDashPattern(float[] dashArray, float dashPhase, ContentWriter contentWriter)
	{
		contentWriter.writeFloatArray(dashArray);
		contentWriter.writeRaw(" ");
		contentWriter.writeRaw(ResultInfo.formatNumber(dashPhase));
		contentWriter.writeRaw(" d ");
	}

	public final void setPaint(Brush paint, boolean isStroke)
	{
		// Brush type 0 is cast to SolidBrush; every other type is treated as a pattern.
		switch (paint.getBrushType())
		{
			case 0:
				setSolidColor((SolidBrush) paint, isStroke);
				break;
			default:
				// The lookup takes both the brush and the colour resources of the current tracked
				// transform.
				PatternResource pattern =
					resources.getPatternResource(paint, pdfWriter.getContentStream().getState().getTransform().getColorResources());
				// The Pattern colour space must be selected before SCN or scn can name a pattern.
				pdfWriter.getContentStream().setColorSpace(ColorSpace.pattern(), isStroke, contentWriter);

				contentWriter.writeFormattedArgs("/{0} {1}", pattern.getResourceName(),
					isStroke ? "SCN" : "scn");
				break;
		}
	}

	private void setSolidColor(SolidBrush paint, boolean isStroke)
	{
		CaseOption color = paint.getColor();
		// When transparency is disabled, a translucent color is blended with opaque white before
		// use.
		if (!pdfWriter.isTransparencyEnabled() && (paint.getColor().getAlpha() & 0xFF) < 255)
			color = CaseOption.blend(color, new CaseOption(255, 255, 255, 255));
		pdfWriter.getContentStream().setColor(color, isStroke, contentWriter);
	}

	public final void drawImage(byte[] bytes, Matrix matrix, RectangleF bounds, ImageSettings imageSettings,
		boolean flipY)
	{
		// Pairs with the restore at the end, which drops both the cm written for the image and the
		// tracked transform change.
		pdfWriter.getContentStream().saveState(contentWriter);

		ShapeSource imageMatrix;
		if (flipY)
		{
			// Maps the unit square onto bounds upside down: with x 10, y 20, width 100, height 50
			// the matrix is 100 0 0 -50 10 70, sending (0,0) to (10,70) and (0,1) to (10,20).
			imageMatrix = new ShapeSource(bounds.getWidth(), 0f, 0f, -bounds.getHeight(),
				bounds.getX(), bounds.getY() + bounds.getHeight());
		}
		else
		{
			imageMatrix = new ShapeSource(bounds.getWidth(), 0f, 0f, bounds.getHeight(),
				bounds.getX(), bounds.getY());
		}

		pdfWriter.getContentStream().drawTiledImage(imageMatrix, contentWriter);

		// The XObject is registered through the resource registry and drawn by its resource name
		// with Do.
		ImageXObject image = resources.createImage(bytes, matrix, imageSettings);

		contentWriter.writeFormatted("/{0} Do", image.getResourceName());

		pdfWriter.getContentStream().restoreState(contentWriter);
	}

	private static int getLineCapStyle(Pen strokeStyle)
	{
		// The start cap decides first; the end cap is used only when the start code is neither 1
		// nor 2, so a start code of 0 with end code 2 yields 1.
		switch (strokeStyle.getStartCap())
		{
			case 1:
				return 2;
			case 2:
				return 1;
			default:

				switch (strokeStyle.getEndCap())
				{
					case 1:
						return 2;
					case 2:
						return 1;
				}

				break;
		}

		return 0;
	}

	private static int getLineJoinStyle(Pen strokeStyle)
	{

		// Pen join codes 1 and 2 swap to 2 and 1; every other code, including 3, becomes 0.
		switch (strokeStyle.getLineJoin())
		{
			case 1:
				return 2;

			case 2:
				return 1;

			default:
				return 0;
		}
	}

	private static int getLineFlag(Pen strokeStyle)
	{
		switch (strokeStyle.getDashCap())
		{
			case 2:
				return 1;

			default:
				return 0;
		}
	}

	private static float[] getDashArray(Pen strokeStyle, boolean isRound)
	{
		float[] dashes;

		// Codes 0 to 4 pick a preset, 5 takes the pen's own array, and any other code throws
		// InvalidOperationException.
		switch (strokeStyle.getDashStyle())
		{
			case 0:
				dashes = NO_DASH;
				break;

			case 1:
				dashes = DASH_3_1;
				break;

			case 2:
				dashes = DASH_1_1;
				break;

			case 3:
				dashes = DASH_3_1_1_1;
				break;

			case 4:
				dashes = DASH_3_1_1_1_1_1;
				break;

			case 5:
				dashes = strokeStyle.getDashArray();
				break;

			default:

				throw new InvalidOperationException("Unknown dash style.");
		}

		// scaleDashes writes into its argument, so it gets this deepClone rather than a shared
		// preset or the pen's own array.
		dashes = ValueConverter.castTo(ArrayBase.wrap(dashes).deepClone(), float[].class);

		scaleDashes(strokeStyle, dashes, isRound);

		return dashes;
	}

	private static void scaleDashes(Pen strokeStyle, float[] dashArray, boolean isRound)
	{
		// The scale comes from IndexMath.orDefault of the pen width, with 1 as the default.
		float scale = IndexMath.orDefault(strokeStyle.getWidth(), 1f);
		for (int i = 0; i < dashArray.length; i++)
		{
			// With caps on, odd entries grow by one unit and even entries shrink by one before
			// scaling, so DASH_3_1 at scale 2 becomes 4 and 4. In PDF, caps 1 and 2 extend each
			// drawn dash by half the width at both ends, one width in all, and this shift offsets
			// that.
			if (BinaryUtils.isOdd(i))
			{
				float dash = dashArray[i];
				if (isRound)
					dash++;

				dashArray[i] = dash * scale;
				continue;
			}

			float gap = dashArray[i];
			if (isRound)
				gap--;

			dashArray[i] = gap * scale;
		}
	}
}
