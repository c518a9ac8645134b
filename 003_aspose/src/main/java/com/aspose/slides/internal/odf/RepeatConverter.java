package com.aspose.slides.internal.odf;

/**
 * The ODF image repeat converter (style:repeat) under the name background images use; codes as in
 * ImageRepeat.
 */
public class RepeatConverter extends ImageRepeat
{
}
