/*
 * Reads and writes XML signature entries for a package part. readSignatures collects a Signature2
 * for each element named Signature. saveSignatures passes each of them, together with the part,
 * into the given DigitalSignature. writeSignatures builds one Signature2 from a DigitalSignature
 * and writes it as a Signature element. Both instance methods work between this part's begin and
 * end calls from the base class.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.Signature2;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.packaging2.PackagePartClassifier;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

class SignatureSection extends ChartElementBase
{
	public static List<Signature2> readSignatures(XmlReader reader)
	{
		// Stays null when no Signature element is found, so callers get null rather than an empty
		// list.
		List<Signature2> result = null;

		while (reader.read())
		{
			if (reader.getNodeType() == XmlNodeType.Element && "Signature".equals(reader.getName()))
			{
				// The Signature2 is built from the reader while it is positioned on the element.
				Signature2 sigXml = new Signature2(reader);
				if (result == null)
					result = new List<Signature2>();
				result.addItem(sigXml);
			}
		}

		return result;
	}

	public static void writeSignatureEntry(UriMappingXmlReader writer, DigitalSignature signature,
			PackagePartClassifier partClassifier)
	{
		final Signature2 sigXml = new Signature2();
		writer.setFormatting(0);
		PackageSignatureHelper.buildSignature(signature, sigXml, partClassifier);
		sigXml.writeTo(null, writer, "Signature");
	}

	public SignatureSection(Part part, ResourceRegistry resources)
	{
		super(part, resources);
	}

	public SignatureSection(Part part, ChartLoadContext context)
	{
		super(part, context);
	}

	final void saveSignatures(DigitalSignature signature)
	{
		beginRead();
		// Reading happens between beginRead and endRead so the reader is positioned on this part's
		// content.
		List<Signature2> signatures = readSignatures(getReader());
		if (signatures != null)
		{
			Iterator<Signature2> iterator = signatures.iterator();
			try
			{
				while (iterator.hasNext())
					PackageSignatureHelper.readSignature(signature, iterator.next(), getPart());
			}
			finally
			{
				// The iterator is disposed if it implements IDisposable, even when loading a
				// signature throws.
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}
		}
		endRead();
	}

	final void writeSignatures(DigitalSignature signature)
	{
		beginWrite();
		writeSignatureEntry(getWriter(), signature, getSaveContext().getContext());
		endWrite();
	}
}
