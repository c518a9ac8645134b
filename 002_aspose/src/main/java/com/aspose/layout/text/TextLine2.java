/*
 * Represents one line of text seeded from a first TextPiece, whose label, source order, left X,
 * paragraph, measurer, bounds, cursor, transform, direction flag, scale and kerning it copies. The
 * constructor measures the label into direction and widens it to the piece bounds. matches and
 * sameAs compare lines by style and position. The comparator orders lines and pictures by left
 * edge, and wrap turns the gap before this line into spaces or a tab using computeSpaceWidth.
 */
package com.aspose.layout.text;

import com.aspose.apsrender.RenderContext;
import com.aspose.geometry.ShapeComparer;
import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.drawing.fonts.SystemFontLocator;
import com.aspose.slides.drawing.rendering.ElementTransform;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.text.TextBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Comparator;

public class TextLine2
{
	public String text;
	
	/**
	 * Measured width and height of the line text; wrap adds its width to the left edge to test
	 * whether one more space still fits.
	 */
	private Dimension2 direction = Dimension2.EMPTY.copy();
	private ArrayList pieces = new ArrayList();
	
	public ArrayList getPieces()
	{
	    return pieces;
	}

	private String content;
	private float left;
	private int index;
	private float baseline;
	private String normalizedText;
	private TextMeasurer formatter = null;
	private int flags;
	private Bounds bounds = new Bounds();
	private CaseOption cursor;
	private float indent = 0.0f;
	
	float getIndent() { return indent; }
    private boolean rtl = false;

	private float scale = 1f;
	public boolean isRtl()
	{
	    return this.rtl;
	}
	public void setRtl(boolean value)
	{
		this.rtl = value;
	}
	public float getScale()
    {
        return scale;
    }
	public void setScale(float value)
	{
		this.scale = value;
	}

	private TextLayoutBuilder.PathItem paragraph = null;
	public TextLayoutBuilder.PathItem getParagraph()
	{
		return paragraph;
	}
	
	private AffineMatrix transform = null;
	
	public TextLine2(TextPiece first, int index)
	{
		this.content = first.getLabel();
		this.text = first.getSource().getOrder();
		this.left = first.getSize().getX();
		this.index = index;
		this.paragraph = first.getParagraph();
		this.formatter = first.getFormat();
		// Copied into the line's own Bounds object, so later changes to the piece's bounds do not
		// move the line.
		first.getTransform().copyTo(this.bounds);
		this.cursor = first.getCursor();
		this.transform = first.getSource().getTransform();
		this.rtl = first.isFlowed();
		this.scale = first.getScaleFactor();
		this.indent = first.getKerning();
		first.getFormat().measure(first.getLabel())
		.copyTo(this.direction);
		// keep the wider of the measured text and the piece bounds
		if (direction.getWidth() < bounds.getSize().getWidth())
			bounds.getSize().copyTo(direction);
	}
	
	public boolean sameAs(Object other)
	{
		boolean result = false;

		TextLine2 asTemp = TypeConverter.asType(other, TextLine2.class);
		if (asTemp != null)
		{
			if (!this.matches(asTemp)) return false;
			// && binds tighter than ||, so this holds for kind 1 with orientation 0, or for kind 0
			// with any orientation.
			if (RenderContext.getInstance().getWritingMode().getKind() == 1 && RenderContext.getInstance().getWritingMode().getOrientation() == 0 || RenderContext.getInstance().getWritingMode().getKind() == 0)
			{
				ElementTransform.align(this.getTransform(), asTemp.getTransform());
			}
			// True only when both transforms are null after that step; lines that match but carry
			// a transform give false.
			result = this.getTransform() == null && asTemp.getTransform() == null;
		}
		
		return result;
	}
	public boolean matches(TextLine2 other)
	{
		// All fields must agree; baseline uses exact == while scale goes through
		// FloatUtils.areEqual.
		return this.getIndex() == other.getIndex()
	    && LineBuilder.sameStyle((this.getFormatter()), (other.getFormatter()))
	    && this.getBaseline() == other.getBaseline()
	    && StringHelper.areEqual(this.getNormalizedText(), other.getNormalizedText())
	    && this.getFlags() == other.getFlags()
	    && CaseOption.areEqual(this.cursor, other.cursor)
	    && this.isRtl() == other.isRtl()
	    && FloatUtils.areEqual(this.scale, other.scale);
	}
	
	public static Comparator comparator()
	{
		return new TextLineComparator();
	}
	
    private static class TextLineComparator implements Comparator
    {
        @Override
        public int compare(Object a1, Object a2)
        {
	        float x1 = 0.0f;	
	        float x2 = 0.0f;
	        TextLine2 l1 = TypeConverter.asType(a1, TextLine2.class);
	        TextLine2 l2 = TypeConverter.asType(a2, TextLine2.class);	          
	        // Either argument may be a TextLine2 or a PictureNode, which is placed by its
	        // transform X; anything else throws ArgumentException.
	        if (l1 != null && l2 != null)
	        {
	            x1 = l1.getLeft();
	            x2 = l2.getLeft();
	        }
	        else
	        {
	            if (l1 == null)
	            {
	                PictureNode __p1 = TypeConverter.asType(a1, PictureNode.class);
	                if (__p1 == null)
	                {
	                    throw new ArgumentException("Please report exception. TextLine flow output failed.");
	                }                
	                x1 = __p1.getTransform().getX();
	            }
	            else
	            {
	                x1 = l1.getLeft();
	            }            
	            if (l2 == null)
	            {
	                PictureNode __p2 = TypeConverter.asType(a2, PictureNode.class);
	                if (__p2 == null)
	                {
	                    throw new ArgumentException("Please report exception. TextLine flow output failed.");
	                }	                
	                x2 = __p2.getTransform().getX();
	            }
	            else
	            {
	                x2 = l2.getLeft();
	            }            
	        }
	        // Lefts that approxEquals treats as equal tie at 0; otherwise the smaller left sorts
	        // first.
	        return ShapeComparer.approxEquals(x1, x2) ? 0 : (x1 < x2) ? -1 : 1;
        }
    }
	
	private float spaceWidth = 0.0f;
		
	public float getSpaceWidth()
	{
		return spaceWidth;
	}
	public void setSpaceWidth(float value)
	{
		this.spaceWidth = value;
	}
	public String getContent()
	{
		return content;
	}
	public void setContent(String content)
	{
		this.content = content;
	}
	public float getLeft()
	{
		return left;
	}
	public int getIndex()
	{
		return index;
	}
	public float getBaseline()
	{
		return baseline;
	}
	public void setBaseline(float baseline)
	{
		this.baseline = baseline;
	}
	public String getNormalizedText()
	{
		return normalizedText;
	}
	public TextMeasurer getFormatter()
	{
		return formatter;
	}
	public int getFlags()
	{
		return flags;
	}
	public Bounds getBounds()
	{
		return bounds;
	}
	public CaseOption getCursor()
	{
		return cursor;
	}
	public Dimension2 getDirection()
	{
		return direction;
	}
	public void applyDirection(Dimension2 dir)
	{
		dir.copyTo(this.direction);
	}
	
	public String wrap(float right, float offset, float[] extra, ArrayList result, float intentWidth, int alignment)
	{
	    TextBuilder sbResult = new TextBuilder();
	    // x is the gap from the previous right edge to this line's left and sw is one space width,
	    // so x / sw is the gap in spaces; extra is a one-element carry of leftover distance
	    // between calls.
	    float x = this.getLeft() - right;
	    float sw = this.computeSpaceWidth();
	    // The carry is folded in only when the gap exceeds 0.6 spaces both with and without it,
	    // and is then used up.
	    if ((x / sw) > 0.6f && ((x + extra[0]) / sw) > 0.6f)
	    {
	        x += extra[0];
	        extra[0] = 0;
	    }
	    double trailing = x / sw;
	    // a wide gap becomes a tab stop
	    if (trailing > 2.0 && alignment != 0)
	    {
	        // Records left, left minus intentWidth and the gap in spaces as a tab stop; e.g. left
	        // 110, right 100 and sw 4 give 2.5 spaces, so a nonzero alignment yields a tab.
	        result.addItem(new float[]{this.getLeft(), this.getLeft() - intentWidth, (float)trailing});
            extra[0] = 0;
            return "\t";
	    }
	    int nSpaces = 0;
	    // 0.6000000238418579 is 0.6f widened to double, so this is the same 0.6-space threshold as
	    // above.
	    if (trailing > 0.6000000238418579)
	    {
	        int threshold = (int)MathHelper.floor(trailing);
	        if (offset == -1.0f)
	        {
	            // Rounds the gap down and adds one space when the fraction exceeds 0.6; with
	            // offset set, that extra space is kept only if left plus text width plus the
	            // spaces stays below offset.
	            nSpaces = (trailing - threshold > 0.6000000238418579) ? threshold + 1 : threshold;
	        }
	        else
	        {
	            nSpaces = trailing - threshold > 0.6000000238418579 && (threshold + 1) * sw + this.getLeft() + this.getDirection().getWidth() < offset ? threshold + 1 : threshold;
	        }	        
	        for (int i = 0; i < nSpaces; i++)
	        {
	            sbResult.appendChar(' ');
	        }	        
	    }
	    // Carries the rounding error forward: the earlier 2.5-space gap with alignment 0 gives 2
	    // spaces, and extra[0] gains 10 - 8 = 2.
	    if (x > 0.0f) extra[0] -= nSpaces * sw - x;
	    return sbResult.toString();
	}
	public float computeSpaceWidth()
	{
		TextMeasurer mySffx;
		int styleFlags = 0;
		// Flag bit 2 maps to style bit 1 and flag bit 4 to style bit 2, so flags 6 give style 3;
		// without a measurer, one is created from these values.
		if ((this.getFlags() & 2) == 2) styleFlags |= 1;
		if ((this.getFlags() & 4) == 4) styleFlags |= 2;
		if (this.formatter == null)
		{
			mySffx = SystemFontLocator.getInstance().createFont(this.getNormalizedText(), this.getBaseline(), styleFlags);
		}
		else mySffx = this.formatter;
		
		return mySffx.measureText(" ").getWidth();
	}	
	
	public AffineMatrix getTransform ()
	{
		return transform;
	}
	public void setTransform(AffineMatrix transform)
	{
		this.transform = transform;
	}
	
	private float adjustment = 0.0f;
	public float getAdjustment()
	{
		return adjustment;
	}
	public void setAdjustment(float value)
	{
		this.adjustment = value;
	}
}
