package com.aspose.slides.internal.odf;

/**
 * The style of the notes pages of an ODF presentation as a notes master keeps it; a new one
 * stands for the default notes page style.
 */
public class OdfNotesStyle
{
	public OdfNotesStyle()
	{
	}
}
