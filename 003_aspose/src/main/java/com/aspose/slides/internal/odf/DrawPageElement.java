package com.aspose.slides.internal.odf;

/**
 * A slide page, draw:page, added to an ODF presentation body for writing. Reading and writing are
 * those of SlideXmlPage, the class the body reads its pages into.
 */
public class DrawPageElement extends SlideXmlPage
{
	public DrawPageElement()
	{
	}
}
