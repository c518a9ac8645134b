package com.aspose.slides.internal.odf;

/**
 * The ODF image repeat converter (style:repeat) under the name drawing pages use; codes as in
 * ImageRepeat.
 */
public class RepeatStyleMapper extends ImageRepeat
{
}
