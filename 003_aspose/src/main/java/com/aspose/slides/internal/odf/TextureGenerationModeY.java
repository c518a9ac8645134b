package com.aspose.slides.internal.odf;

/**
 * The ODF 3D texture generation mode converter for dr3d:texture-generation-mode-y; codes as in
 * TextureGenerationModeX.
 */
public class TextureGenerationModeY extends TextureGenerationModeX
{
}
