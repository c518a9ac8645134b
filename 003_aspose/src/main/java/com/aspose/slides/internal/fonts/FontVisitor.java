package com.aspose.slides.internal.fonts;

/**
 * Takes what a font parser read, when the parser has finished (the parser hands itself over).
 */
public interface FontVisitor
{
	void visit(Object parser);
}
