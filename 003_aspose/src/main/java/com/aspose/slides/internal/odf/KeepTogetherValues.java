package com.aspose.slides.internal.odf;

/**
 * The ODF keep-together converter (fo:keep-together) under the name row styles use; codes as in
 * KeepTogetherCodec.
 */
public class KeepTogetherValues extends KeepTogetherCodec
{
}
