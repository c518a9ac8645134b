package com.aspose.slides.internal.fonts;

public class FontFile2 {
}
