/*
 * Places renderers into lines inside a fixed available area and tracks a cursor and the overall
 * bounds. A paragraph line begins with startLine or appendLine, and pieces are added through
 * placeLine, which moves to a new line when splitting is allowed and a piece does not fit.
 * endParagraph closes the paragraph. Renderers on the current line wait in lines until alignLines
 * shifts them onto a shared baseline, adds paragraph spacing, grows bounds.y and empties the list.
 * cursor, lineSize and checkpoint carry the state between these calls.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class ParagraphLayouter
{
	private FloatPoint cursor;
	/**
	 * Ascent and descent of the current line; it grows as pieces are placed and is reset to
	 * checkpoint on each wrap.
	 */
	private LineMetrics lineSize;
	private final List<Renderer> lines;
	private FloatPoint bounds;
	private LineMetrics checkpoint;
	private float baseX;
	private IParagraphEffectiveData paragraphFormat;
	private int paragraphCount;
	private int lineIndex;

	public final FloatPoint availableArea;

	public final FloatPoint getBounds()
	{
		return bounds;
	}

	public final boolean allowSplit;

	public ParagraphLayouter(FloatPoint tcArgEntry, boolean value)
	{
		cursor = new FloatPoint();
		lineSize = new LineMetrics();
		lines = new List<Renderer>();
		bounds = new FloatPoint();
		checkpoint = new LineMetrics();
		
		paragraphCount = 0;

		availableArea = new FloatPoint();
		tcArgEntry.copyTo(availableArea);
		allowSplit = value;
		FloatPoint.ZERO.copyTo(bounds);
		FloatPoint.ZERO.copyTo(cursor);
		baseX = 0.0f;
		LineMetrics.EMPTY.copyTo(checkpoint);
		LineMetrics.EMPTY.copyTo(lineSize);
	}

	public final void startLine(LineMetrics offsetEntry, float tcBaseBottom, IParagraphEffectiveData paragraphData)
	{
		baseX = tcBaseBottom;
		cursor.x = tcBaseBottom;
		// Moves down by the previous line's height before lineSize is replaced.
		cursor.y += lineSize.getHeight();
		offsetEntry.copyTo(checkpoint);
		offsetEntry.copyTo(lineSize);
		paragraphFormat = paragraphData;
		lineIndex = 0;
	}

	public final void appendLine(Renderer renderer, IParagraphEffectiveData paragraphData)
	{
		Placement placement = renderer.getPlacement().duplicate();
		// placement.x becomes the starting x, and placement.y and placement.z become the line's
		// ascent and descent.
		startLine(new LineMetrics(placement.y, placement.z), placement.x, paragraphData);
		renderer.setOffset(new FloatPoint(0.0f, cursor.y));
		lines.addItem(renderer);
	}

	public final void endParagraph()
	{
		alignLines(true);
		paragraphFormat = null;
		paragraphCount++;
	}

	public final void placeLine(Renderer renderer)
	{
		FloatPoint[] offsetEntry = {new FloatPoint()};
		// First lays the piece out at the cursor to learn how much width is left.
		computeLineOffset(renderer, false, offsetEntry);

		// Wraps only when a wider piece meets a line that already has content. Example: width 100,
		// cursor.x 70, piece 40 leaves 30, and if 40 fits from baseX the line breaks; otherwise
		// the piece overflows the current line.
		if (this.allowSplit && renderer.getPlacement().x > offsetEntry[0].x)
		{
			if (cursor.x > 0)
			{
				computeLineOffset(renderer, true, offsetEntry);

				if (renderer.getPlacement().x <= offsetEntry[0].x)
				{
					newLine();
				}

				computeLineOffset(renderer, false, offsetEntry);
			}
		}

		Placement placement = renderer.getPlacement().duplicate();
		LineMetrics lineSize = new LineMetrics(placement.y, placement.z);
		renderer.setOffset(cursor.copy());
		cursor.x += placement.x;
		// The line's height becomes the larger of its own metrics and the piece's.
		LineMetrics.max(this.lineSize.copy(), lineSize.copy()).copyTo(this.lineSize);
		lines.addItem(renderer);
		bounds.x = IndexMath.max(bounds.x, cursor.x);
	}

	private void newLine()
	{
		alignLines(false);
		cursor = new FloatPoint(baseX, cursor.y + lineSize.getHeight());
		checkpoint.copyTo(lineSize);
		lineIndex++;
	}

	private void alignLines(boolean lastLine)
	{
		if (lines.size() > 0)
		{
			float tcOffsetSize = 0f;
			if (paragraphFormat.getAlignment() == 1)
			{
				// Half the unused width. Example: available 100, cursor.x 60 gives a shift of 20.
				tcOffsetSize = (availableArea.x - cursor.x) / 2;
			}

			// Taken before scaling, so percentage spacing uses the unscaled height.
			float emSize = lineSize.getHeight();

			if (paragraphFormat.hasFontSchemeChanged() > 0)
			{
				// The value is read as a percentage, so 150 scales ascent and descent by 1.5.
				float lnSpcFactor = paragraphFormat.hasFontSchemeChanged() * .01f;
				lineSize.ascent *= lnSpcFactor;
				lineSize.descent *= lnSpcFactor;
			}
			if (lineIndex == 0 && paragraphCount > 0)
			{
				float lineSpaceBefore  = spacingValue(paragraphFormat.getSpaceBefore(), emSize);

				if (lineSpaceBefore > 0 && ValueConverter.isInstance(lines.get_Item(0), LineSpacingRenderer.class) && lines.size() == 1 || lines.size() == 2 && ValueConverter.isInstance(lines.get_Item(1), LineLayouter.class) && StringExtensions.isNullOrEmpty(ValueConverter.asType(lines.get_Item(1), LineLayouter.class).textSource.text))
				{
					lineSpaceBefore = 0;
				}
				lineSize.ascent += lineSpaceBefore;
			}
			if (lastLine)
			{
				float lineSpaceAfter = spacingValue(paragraphFormat.getSpaceAfter(), emSize);
				lineSize.descent += lineSpaceAfter;
			}

			Iterator iterator = lines.iterator();
			try
			{
				while (iterator.hasNext())
				{
					Renderer line = (Renderer)iterator.next();
					// Aligns each piece's ascent to the line's. Example: line ascent 12 and piece
					// ascent 8 move it down by 4.
					float height = lineSize.ascent - line.getPlacement().y;
					FloatPoint baseOffset = line.getOffset().copy();
					baseOffset.y += height;
					baseOffset.x += tcOffsetSize;
					line.setOffset(baseOffset.copy());
					bounds.y = IndexMath.max(bounds.y, baseOffset.y + line.getPlacement().y + line.getPlacement().z);
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}

			// Clearing keeps the next alignment from moving these renderers again.
			lines.clear();
		}
	}

	private void computeLineOffset(Renderer renderer, boolean fullLine, FloatPoint[] offsetEntry)
	{
		// With fullLine, the piece is measured where the next line would start, without moving the
		// cursor.
		FloatPoint point = fullLine ? new FloatPoint(baseX, cursor.y + lineSize.getHeight()) : cursor;
		point = point.copy();
		offsetEntry[0] = new FloatPoint(availableArea.x - point.x, availableArea.y - point.y);
		offsetEntry[0].x = IndexMath.max(offsetEntry[0].x, 0);
		offsetEntry[0].y = IndexMath.max(offsetEntry[0].y, 0);
		renderer.layout(offsetEntry[0].copy(), lines.size() == 0, point.x);
	}

	static float spacingValue(float value, float emSize)
	{
		// Positive values are percentages of emSize (20 with emSize 10 gives 2); otherwise the
		// negated value is used (-5 gives 5).
		return value > 0 ? .01f * emSize * value : -value;
	}
}
