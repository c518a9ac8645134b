/*
 * Writes a math block or a whole math paragraph as a standalone MathML document into a stream,
 * UTF-8 encoded and indented with tabs. Both entry points create a fresh RenderState, open a math
 * root in the MathML namespace and hand the content to MathElementWriter, which shares the writer
 * and the state. The value pushed before delegating tells the element writer whether its root must
 * be a single node. The writer is flushed after the root closes and is disposed even when writing
 * fails.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlWriterSettings;

import java.util.Iterator;

class MathMlWriter
{
	public final void writeBlock(IMathBlock root, SeekableStream stream)
	{
		RenderState state = new RenderState();
		state.setLevel(1);

		XmlWriterSettings writerSettings = new XmlWriterSettings();
		writerSettings.setIndent(true);
		writerSettings.setIndentChars("\t");
		writerSettings.setEncoding(Encodings.getUtf8());

		XmlWriter writer = XmlWriter.create(stream, writerSettings);
		try
		{
			writer.writeStartElement("math", "http://www.w3.org/1998/Math/MathML");
			// The level is set to 1 just above, so display is always "block" here.
			writer.writeAttribute("display", state.getLevel() == 1 ? "block" : "inline");

			// Pushing true makes a top-level block wrap its contents in mrow.
			state.push(true);
			try
			{
				new MathElementWriter(writer, state).writeElement(root);

				writer.writeEndElement();
				writer.flush();
			}
			finally
			{
				state.pop();
			}

		}
		finally
		{
			if (writer != null)
			{
				writer.dispose();
			}
		}
	}

	public final void writeParagraph(IMathParagraph root, SeekableStream stream)
	{
		RenderState state = new RenderState();
		state.setLevel(1);

		XmlWriterSettings writerSettings = new XmlWriterSettings();
		writerSettings.setIndent(true);
		writerSettings.setIndentChars("\t");
		writerSettings.setEncoding(Encodings.getUtf8());

		XmlWriter writer = XmlWriter.create(stream, writerSettings);
		try
		{
			writer.writeStartElement("math", "http://www.w3.org/1998/Math/MathML");
			writer.writeAttribute("display", state.getLevel() == 1 ? "block" : "inline");

			// An empty paragraph produces a math element with no children.
			if (root.getCount() > 0)
			{
				String justificationString = null;
				// Justification 1 maps to left, 2 to right, and 3 and 4 to center; any other value
				// leaves the string null.
				switch (root.getJustification())
				{
					case 1:
						justificationString = "left";
						break;
					case 2:
						justificationString = "right";
						break;
					case 3:
					case 4:
						justificationString = "center";
						break;
					default:
						break;
				}

				// A single block is the only child of math and gets wrapped in mrow; when there
				// are several blocks, each sits in its own table cell, which accepts a sequence,
				// so no wrapping is requested.
				state.push(root.getCount() == 1);
				try
				{
					MathElementWriter elementWriter = new MathElementWriter(writer, state);

					if (root.getCount() > 1)
					{
						writer.writeStartElement("mtable");
						writer.writeAttribute("columnalign", justificationString);

						Iterator iterator = root.iterator();
						try
						{
							while (iterator.hasNext())
							{
								IMathBlock block = (IMathBlock) iterator.next();
								writer.writeStartElement("mtr");
								writer.writeStartElement("mtd");
								elementWriter.writeElement(block);
								writer.writeEndElement();
								writer.writeEndElement();
							}
						}
						finally
						{
							if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
							{
								((IDisposable) iterator).dispose();
							}
						}

						writer.writeEndElement();
					}
					else
					{
						elementWriter.writeElement(root.get_Item(0));
					}
				}
				finally
				{
					state.pop();
				}
			}

			writer.writeEndElement();
			writer.flush();
		}
		finally
		{
			if (writer != null)
			{
				writer.dispose();
			}
		}
	}
}
