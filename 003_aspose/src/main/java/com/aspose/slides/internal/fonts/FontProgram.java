package com.aspose.slides.internal.fonts;

public abstract class FontProgram {
}
