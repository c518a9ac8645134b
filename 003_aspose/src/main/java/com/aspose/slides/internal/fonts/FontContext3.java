package com.aspose.slides.internal.fonts;

public class FontContext3 {
}
