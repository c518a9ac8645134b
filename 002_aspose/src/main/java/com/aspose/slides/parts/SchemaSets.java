/*
 * Loads the bundled schemas.zip resource once, in the static initializer, into a dictionary of
 * schema bytes keyed by URI. It wraps that dictionary in one resolver, which every schema set
 * built later shares. getSchemaSet reads the schemas named by the given prefixes from those bytes,
 * compiles them into a SchemaSet with the resolver attached, and returns null when there are no
 * usable prefixes or when reading or compiling fails.
 */
package com.aspose.slides.parts;

import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.ResourcesLoader;
import com.aspose.slides.internal.zlib.Payload;
import com.aspose.slides.compression.zip.StreamContext;
import com.aspose.slides.compression.zip.ZipArchive;
import com.aspose.slides.gradientfill.ContentBuilder;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.internal.schema.ValidationEventArgs;
import com.aspose.slides.internal.schema.ValidationEventHandler;
import com.aspose.slides.internal.schema.XmlSchema;
import com.aspose.slides.internal.schema.SchemaSet;
import com.aspose.slides.ms.System.Xml.XmlReaderOptions;

public class SchemaSets {
	private static final String resourcePath = "com/aspose/slides/resources/";

	private static com.aspose.slides.internal.packaging2.DictionaryXmlResolver store;
	private static SortedDictionary<String, byte[]> schemaBytes;

    static {
        schemaBytes = new SortedDictionary<String, byte[]> ();
        FontSource stream = ResourcesLoader.loadResource("resources", "schemas.zip");
		try {
			ZipArchive zip = ZipArchive.read(stream);
			try {
                for (Payload zipEntry : (Iterable<Payload>) zip) {
                    if (!zipEntry.isDirectory()) {
                        StreamContext file = zipEntry.openStream();
                        try {
                            // Sizes the buffer from the entry's declared size and reads until it
                            // is full; a read returning 0 ends the loop early and leaves the rest
                            // of the buffer zero-filled.
                            byte[] buf = new byte[(int) (zipEntry.getSize())];
                            int pos = 0;
                            while (pos < buf.length) {
                                int readed = file.read(buf, pos, buf.length - pos);
                                if (readed == 0) {
                                    break;
                                }
                                pos += readed;
                            }
                            if (StringHelper.startsWith(zipEntry.getName(), "http")) {
                                schemaBytes.addItem(StringHelper.concat("http://",
                                        StringHelper.substringFrom(zipEntry.getName(), 5)), buf);
                            } else {
                                schemaBytes.addItem(StringHelper.concat("http://zip/", zipEntry.getName()), buf);
                            }
                        } finally {
                            if (file != null)
                                file.dispose();
                        }
                    }
                }
            } finally {
				if (zip != null)
					zip.dispose();
			}
		} finally {
			if (stream != null)
				stream.dispose();
        }
        // Created after every entry is loaded, so the resolver sees the complete dictionary.
        store = new com.aspose.slides.internal.packaging2.DictionaryXmlResolver(schemaBytes);
    }

	/**
	 * Null prefixes, an empty array, or a single null or empty prefix give null instead of a set;
	 * two or more prefixes are always passed on to buildSchemaSet.
	 */
	public static SchemaSet getSchemaSet(String[] prefixes) {
		SchemaSet set = null;
		if (prefixes != null) {
			if (prefixes.length == 1 && prefixes[0] != null && prefixes[0].length() > 0) {
                set = buildSchemaSet(prefixes);
			} else if (prefixes.length > 1) {
                set = buildSchemaSet(prefixes);
			}
		}
		return set;
	}

    private static SchemaSet buildSchemaSet(String[] prefixes) {
		// Validation events raised while reading schemas are passed to ContentBuilder.ignore.
		ValidationEventHandler handler = new ValidationEventHandler() {
            @Override
			public void invoke(Object source, ValidationEventArgs args) {
                ContentBuilder.ignore(source, args);
			}
		};
		SchemaSet set = new SchemaSet();
        set.setXmlResolver(store);
        try {
			for (String prefix : prefixes) {
				// Names without a scheme refer to entries of the bundled archive
				if (StringHelper.indexOfChar(prefix, ':') < 0) {
					prefix = StringHelper.concat("http://zip/", prefix);
				}
				// Each named schema is read from its bundled bytes and added to the set, and the
				// whole set is compiled once after the loop.
				byte[] bytes = schemaBytes.get_Item(prefix);
                XmlReaderOptions entity = new XmlReaderOptions(prefix,
						new ByteStream(bytes, false));
				set.add(XmlSchema.read(entity, handler));
			}
            set.compile();
			return set;
		} catch (RuntimeException e) {
            Util.ignoreException(e);
			return null;
		}
	}

}
