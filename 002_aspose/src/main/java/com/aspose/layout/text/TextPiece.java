/*
 * Wraps one HtmlElement as a positioned Element2 text piece. Its bounds are rebuilt from the
 * source whenever the source or position changes: one writing-mode case uses explicit position and
 * size, and every other case uses the source bounding box. Its style flags are recomputed from the
 * source font. mergeWith and clearBounds edit the source text and the bounds together, and the
 * enumeration members throw, unlike TextGroup's.
 */
package com.aspose.layout.text;

import com.aspose.apsrender.RenderContext;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

public class TextPiece extends Element2
{
	/**
	 * TextLine2 copies this into its right-to-left flag when the piece starts a line.
	 */
	private boolean flowed = false;
	public boolean isFlowed()
	{
		return flowed;
	}
	public void setFlowed(boolean value)
	{
		flowed = value;
	}


		/**
		 * Set only when the source kerning value is a boxed Float, otherwise it stays 0; TextLine2
		 * reads it as its indent.
		 */
		private float kerning = 0f;
		
		/**
		 * Stays 1 unless the first branch of updateBounds finds scale info; a base width of 120
		 * over an actual width of 100 gives 1.2. Only that branch assigns it, so a later setSource
		 * that skips it keeps the old value.
		 */
		private float scaleFactor = 1f;
		private TextLayoutBuilder.PathItem paragraph = null;
		private Bounds bounds = new Bounds();
		private HtmlElement source;
		private int styleFlags = 0;
		
		public static final float SPACE_RATIO = 0.3f;
		
		public int getLength() { return Int32Converter.toInt32(source.getOrder()); }
		public float getScaleFactor() { return this.scaleFactor; }
	
		public TextPiece(HtmlElement source)
		{
			this.source = source;
			this.updateBounds();
			this.updateFlags();
			if (TypeConverter.isType(source.getKerningValue(), Float.class))
				kerning = TypeConverter.unbox(source.getKerningValue(), float.class).floatValue();
		}
		private void updateBounds()
		{
			// Applies when the writing mode is kind 1 or alternate layout, and orientation is 0 in
			// both cases.
			if ((RenderContext.getInstance().getWritingMode().getKind() == 1 || RenderContext.getInstance().getWritingMode().isAlternateLayout()) && RenderContext.getInstance().getWritingMode().getOrientation() == 0)
	        {
	            this.bounds = new Bounds(source.getPosition().getX(), source.getPosition().getY(), source.getSize().getWidth(), source.getSize().getHeight());
	            if (this.source.getScaleInfo() != null)
	            {
	                float baseWidth = this.source.getScaleInfo().getBaseWidth();
	                float actualWidth = this.source.getScaleInfo().getActualWidth();
	                this.scaleFactor = baseWidth / actualWidth;
	            }
	        }
	        else
	        {
	            // Copies into the existing bounds object rather than replacing it.
	            source.getBoundingBox().copyTo(this.bounds);
	        }
		}
		public HtmlElement getSource() { return source; }
		public void setSource(HtmlElement value)
		{
			this.source = value;
			this.updateBounds();
			this.updateFlags();
		}
	    public TextLayoutBuilder.PathItem getParagraph() { return paragraph; }
    	public void setParagraph(TextLayoutBuilder.PathItem paragraph) { this.paragraph = paragraph; }

		@Override
		public void paint(Frame g) { }
		
		private void updateFlags()
		{
			styleFlags = 0;
			// Font flags 0 give 1; bits 1 and 2 add 2 and 4, so font flags 3 give 6.
			if (this.source.getFont().getFlags() == 0) styleFlags = 1;
			if ((this.source.getFont().getFlags() & 1) == 1) styleFlags |= 2;
			if ((this.source.getFont().getFlags() & 2) == 2) styleFlags |= 4;	
		}
		
		
		@Override
		public Point2 getSize()
		{
			return source.getPosition();
		}
	
		@Override
		public void setSize(Point2 value)
		{
			// Stores a copy of the point in the source and then rebuilds the bounds, which the
			// first updateBounds branch derives from that position.
			this.source.setPosition(value.copy());
			this.updateBounds();
		}
	
		@Override
		public String getLabel() { return source.getText(); }
		@Override
		public void dump()
		{
			System.out.println(StringHelper.format("<TextPiece text=\"{0}\">", this.source.getText()));
			System.out.println("/TextPiece");
		}
		public void mergeWith(TextPiece other)
		{
			// Appends the other piece's text and width to the source, then grows the bounds to the
			// union of both boxes.
			this.source.appendText(other.getLabel(), other.getTransform().getWidth());
			Bounds.union(this.getTransform().copy(), other.getTransform().copy()).copyTo(this.bounds);
		}
		public void clearBounds()
		{
			this.source.clearText();
			this.bounds = new Bounds();
		}

		@Override
		public float getScale() { return this.source.getFont().getSize(); }
		public TextMeasurer getFormat() { return this.source.getFont(); }
		public TextMeasurer getFormatting() { return this.source.getFont(); }
		@Override
		public int getDepth() { return this.styleFlags; }
		public CaseOption getCursor() { return source.getCursor(); }	

		@Override
		public Bounds getTransform()
	    {
	        return bounds;
	    }

	    @Override
	    public Point2 getCenterPoint()
	    {
	    	// Midpoint of the bounds; an x of 10 and a width of 20 give a center X of 20.
	    	return new Point2(this.getTransform().getWidth() / 2f + this.getTransform().getX(), this.getTransform().getHeight() / 2f + this.getTransform().getY());
	    }
		
	    @Override
	    public float getOpacity() { return 1.0f; }
	    @Override
	    public float getPriority() { return TextPiece.SPACE_RATIO; }	    
	    @Override
	    public IEnumerator iterator()
	    {
	    	throw new ImageOutputException(StringHelper.concat("Please report exception. Can not enumerate", this.toString()));
	    }
	    @Override
	    public boolean hasNext()
	    {
	    	throw new ImageOutputException(StringHelper.concat("Please report exception. Can not enumerate", this.toString()));
	    }
	    @Override
	    public void reset()
	    {
	    	throw new ImageOutputException(StringHelper.concat("Please report exception. Can not enumerate", this.toString()));
	    }
	    @Override
	    public boolean isLocked() { return false; }
	    @Override
	    public Object next()
	    {
	    	throw new ImageOutputException(StringHelper.concat("Please report exception. Can not enumerate", this.toString()));
	    }
	    /**
	     * Returns the width of the bounds, not an angle; TextGroup averages this value over its
	     * items.
	     */
	    @Override
	    public float getRotation() { return this.getTransform().getWidth(); }
	    
	    @Override
	    public String getKind() { return this.source.getFont().getFontName(); }
	    @Override
	    public boolean isFilled() { return true; }
	    private static final int LEADING_FLAG = 1;
	    
	    public float getKerning() { return this.kerning; }
}
