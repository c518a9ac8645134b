/*
 * Serves XML entity lookups from bytes held in memory, keyed by absolute URI strings. Entries come
 * either from a copy of a given sorted list or from reading every non-directory entry of a zip
 * archive at construction, so lookups never read the archive afterwards.
 */
package com.aspose.slides.markup;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.XmlResolver;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.zlib.Payload;
import com.aspose.slides.ziplib.zip.ZipArchive;
import com.aspose.slides.ziplib.zip.ZipInputStream;

/**
* Resolves URIs to the contents of zip entries.
*/
public class ZipUriResolver extends XmlResolver {
	private static Uri zipBase = new Uri("http://zip/");
	private SortedList<String, byte[]> entries = new SortedList<String, byte[]>();
	
	private void addEntry(String key, byte[] extraData) {
		this.entries.addItem(key, extraData);
	}
	
	public ZipUriResolver(SortedList<String, byte[]> resources) {
		this.entries = new SortedList<String, byte[]>(resources);
	}
	
	public ZipUriResolver(ZipArchive zip, boolean checkHttp) {
		for (Payload entry : (Iterable<Payload>) zip) {
			if (entry.isDirectory())
				continue;
			
			// Each file entry is decompressed in full here; directories are skipped because they
			// hold no data.
			byte[] data = PackagePart.readAll(zip, entry);
			
			if (checkHttp && entry.getName().startsWith("http"))
				addEntry("http://" + entry.getName().substring(5), data);
			else
				addEntry("http://zip/" + entry.getName(), data);
			
			if (entry.getName().indexOf('/') >= 0) {
			}
			
		}
	}
	
	@Override
	public Object resolveEntity(Uri absoluteUri, String role, ParameterType type) {
		// A null or unknown URI returns null, and so does a RuntimeException while the stream is
		// built.
		if (absoluteUri != null && entries.containsKey(absoluteUri.getAbsoluteUri())) {
			try {
				return new MemoryStream(entries.get_Item(absoluteUri.getAbsoluteUri()), false);
			} catch (RuntimeException e) {
				Util.ignoreException(e);
				return null;
			}
		} else
			return null;
	}
}
