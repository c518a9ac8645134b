package com.aspose.slides.internal.odf;

/**
 * The ODF enabled/disabled converter under the name presentation:transition-on-click uses; codes
 * as in AnimationsCodec.
 */
public class TransitionOnClickCodec extends AnimationsCodec
{
}
