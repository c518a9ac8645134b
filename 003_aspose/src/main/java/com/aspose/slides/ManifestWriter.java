/*
 * Builds and parses the manifest of an ODF presentation package. writeManifest starts with a root
 * entry for "/", whose media type depends on saveAsTemplate. It then copies in every entry from
 * the list given to the constructor and writes the result under a "manifest" element. readManifest
 * walks the XML reader and appends one entry per file-entry element to that same list, so the
 * entries a read collects are the ones a later write copies.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.packaging2.PackageEntry;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.Manifest;
import com.aspose.slides.internal.odf.ManifestFileEntry;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.util.Iterator;

class ManifestWriter extends OdpSerializationContextBase
{

	public final void writeManifest(Presentation presentation, boolean saveAsTemplate)
	{

		// The manifest is built and written between this call and endWrite.
		beginWrite();
		Manifest manifest = new Manifest();
		ManifestFileEntry rootFileEntry = manifest.createFileEntry();
		rootFileEntry.setMediaType(saveAsTemplate ? "application/vnd.oasis.opendocument.presentation-template" : "application/vnd.oasis.opendocument.presentation");
		rootFileEntry.setFullPath("/");

		// A null list gives a manifest holding only the root entry.
		if (manifestEntries != null)
		{
			Iterator iterator = manifestEntries.iterator();
			try
			{
				while (iterator.hasNext())
				{
					manifest.addFileEntry((ManifestFileEntry)iterator.next());
				}
			}
			finally
			{
				// Disposal runs in finally, so it also happens when addFileEntry throws.
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
		}

		manifest.writeTo("manifest", getWriter(), "manifest");

		endWrite();
	}

	private IGenericList<ManifestFileEntry> manifestEntries;
	public final void readManifest(Presentation presentation)
	{

		beginRead();

		while (getReader().read())
		{
			switch (getReader().getNodeType())
			{
				case XmlNodeType.Element:

					// Only elements whose local name is file-entry are used, whatever their
					// prefix; other elements and node types are skipped.
					if (("file-entry").equals(getReader().getLocalName()))
					{
						ManifestFileEntry fileEntry = new ManifestFileEntry(getReader());
						// Entries are appended as read, duplicates included, so the list must be
						// non-null before reading.
						manifestEntries.addItem(fileEntry);
					}

					break;
				default:
					break;
			}

		}
		endRead();
	}

	public ManifestWriter(PackageEntry manifestPart, OdpContext baseContext, IGenericList<ManifestFileEntry> manifestEntries)
	{
		super(manifestPart, baseContext);
		this.manifestEntries = manifestEntries;
	}

	/**
	 * Differs from the other constructor only in the context type handed to the base class.
	 */
	public ManifestWriter(PackageEntry manifestPart, OdpSerializationContext context, IGenericList<ManifestFileEntry> manifestEntries)
	{
		super(manifestPart, context);
		this.manifestEntries = manifestEntries;
	}

}
