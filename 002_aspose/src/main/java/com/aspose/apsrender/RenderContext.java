package com.aspose.apsrender;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.drawing.fonts.SystemFontLocator;
import com.aspose.slides.ms.convert.StaticField;

/**
 * Context that stores a parameters
 *
 */
public class RenderContext {
	/**
	 * Created lazily and shared. clear() drops it, so the next getInstance builds a fresh context.
	 */
	private static @StaticField
	RenderContext instance = null;
	private WritingModeSettings writingMode = new WritingModeSettings();
	private float scale = 1.5f;
	private Dictionary<TextMeasurer, Float> fontWidths = new Dictionary<TextMeasurer, Float>();
	private TextMeasurer defaultFont = null;
	
	/**
	 * Gets a default font
	 * @return default font
	 */
	public TextMeasurer getDefaultFont()
	{
		// Created on first request and reused after that: Times New Roman, size 10, style 0.
		if (defaultFont == null)
		{
			defaultFont = SystemFontLocator.getInstance().createFont("Times New Roman",10,0);
		}
		return defaultFont;
	}
	
	/**
	 * Gets a collection of font and font widths
	 * @return Dictionary of Font, Widths
	 */
	public Dictionary<TextMeasurer,Float> getFontWidths()
	{
		return fontWidths;
	}
	
	
	/**
	 * Gets a scale parameter
	 * @return Scale value
	 */
	public float getScale() 
	{
		return scale;
	}

    /**
     * Sets a scale parameter
     * @param scale scale value
     */
	public void setScale(float scale) 
	{
		this.scale = scale;
	}
	
	public WritingModeSettings getWritingMode() 
	{
		return writingMode;
	}

	public void setWritingMode(WritingModeSettings value) 
	{
		writingMode = value;
	}

	private RenderContext() {

	}

	/**
	 * Clear
	 *
	 */
	public void clear()
	{
		// After clear, this object's font widths and writing mode are null, so code still holding
		// the old instance gets null from those getters.
		fontWidths.clear();
		fontWidths = null;
		writingMode = null;
		instance = null;
	}
	
	
	/**
	 * Gets instance of render context
	 * @return RenderContext
	 */
	public static RenderContext getInstance()
	{
		if (instance == null)
			instance = new RenderContext();
		return instance;
	}
}
