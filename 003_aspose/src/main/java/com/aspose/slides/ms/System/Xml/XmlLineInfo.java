package com.aspose.slides.ms.System.Xml;

/**
 * Implemented by readers that can tell where in the input they are, for error messages.
 */
public interface XmlLineInfo
{
	boolean hasLineInfo();

	int getLineNumber();

	int getLinePosition();
}
