package com.aspose.slides;

/**
 * The way a slide show is presented: by a speaker, browsed by an individual in a window, or
 * browsed at a kiosk. Each kind is a subclass.
 */
public abstract class SlideShowType
{
	SlideShowType()
	{
	}
}
