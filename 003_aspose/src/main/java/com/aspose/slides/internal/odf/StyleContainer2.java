package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A style container that holds a <style> element that is used as a fallback and has an alternate <style> element using the c14 namespace.
 */
public class StyleContainer2 extends ElementReader
{
	private ChartByteValue fallbackStyle;
	private ChartByteValue choiceStyle;

	StyleContainer2(XmlReader reader)
	{
		// A c14 style becomes the choice only while that namespace is registered; otherwise it is
		// read as the fallback.
		if (com.aspose.slides.internal.openxml.ElementReader.registry.contains("http://schemas.microsoft.com/office/drawing/2007/8/2/chart") &&
			"c14".equals(reader.getPrefix()))
			choiceStyle = new ChartByteValue(reader);
		else
			fallbackStyle = new ChartByteValue(reader);
	}

	StyleContainer2()
	{
	}


	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
        // Only a choice style causes AlternateContent to be written; with only a fallback, the
        // style is written directly.
        if (choiceStyle != null)
        {
            writer.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
            if (choiceStyle != null)
            {
                writer.writeStartElement("mc", "Choice", null);
                // The c14 prefix is declared on Choice so that its Requires value can resolve.
                writer.writeAttribute("xmlns", "c14", null, "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
                writer.writeUriAttribute("Requires", "c14");
                // The choice is written under the cht14 prefix, which is separate from the c14
                // prefix declared above.
                choiceStyle.writeTo("cht14", writer, "style");
                writer.writeEndElement();
            }
            if (fallbackStyle != null)
            {
                writer.writeStartElement("mc", "Fallback", null);
                fallbackStyle.writeTo(prefix, writer, "style");
                writer.writeEndElement();
            }
            writer.writeEndElement();
        }
        else
        {
            if (fallbackStyle != null)
                fallbackStyle.writeTo(prefix, writer, "style");
        }
	}

	public final ChartByteValue addStyle()
	{
		if (this.fallbackStyle != null)
			throw new Exception("Only one <style> element can be added.");

		return this.fallbackStyle = new ChartByteValue();
	}

	public final ChartByteValue addChoiceStyle()
	{
		if (this.choiceStyle != null)
			throw new Exception("Only one <style> element can be added.");

		return this.choiceStyle = new ChartByteValue();
	}

	/**
	 * This property specifies the value of the content in a <style> element that should be used for a <b>Fallback</b> element under the <b>AlternateContent</b> element. The AlternateContent
	 * and Fallback elements are used for backwards compatibility between document formats.
	 * <p/>
	 * If no alternate style is set, this <style> element is written directly.
	 * 
	 */
	public final ChartByteValue getFallbackStyle()
	{
		return this.fallbackStyle;
	}

	public final ChartByteValue getChoiceStyle()
	{
		return this.choiceStyle;
	}
}
