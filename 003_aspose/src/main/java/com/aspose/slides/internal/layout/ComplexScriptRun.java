package com.aspose.slides.internal.layout;

public class ComplexScriptRun {
}
