/*
 * Reads the XML schema files bundled in a "schemas.zip" resource into memory once, when the class
 * is initialized, and builds compiled schema sets from them on request. Each zip entry becomes a
 * byte array under a URI key. The resolver given to every schema set is built on that same map. A
 * build that fails yields null instead of an exception.
 */
package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.internal.DOMResourcesUtils;
import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.internal.zip.ZipEntryStream;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.schema.ValidationEventHandler;
import com.aspose.slides.internal.schema.SchemaSet;
import com.aspose.slides.internal.schema.ValidationEventArgs;
import com.aspose.slides.internal.schema.XmlSchema;
import com.aspose.slides.internal.openxml.XmlUtil;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReaderOptions;

import java.util.Iterator;

public class SchemaLoader {
    /**
     * Built once at class initialization and shared by all calls. An exception while loading
     * leaves the class unable to initialize.
     */
    private static final SchemaResources schemaCache = loadSchemas();

    /**
     * Reads every file entry of the archive in full, skipping directories. The archive, the
     * iterator, each entry stream and the resource stream are disposed even when reading throws.
     */
    private static SchemaResources loadSchemas() {
        SchemaResources resources = new SchemaResources();
        resources.schemaBytes = new SortedDictionary<String, byte[]>();

        SeekableStream zipStream = DOMResourcesUtils.getResourceStream("resources", "schemas.zip");

        try {
            ZipArchive archive = ZipArchive.open(zipStream);

            try {
                Iterator iterator = archive.iterator();
                try {
                    while (iterator.hasNext()) {
                        ZipEntry ze = (ZipEntry) iterator.next();
                        if (ze.isDirectory()) {
                            continue;
                        }
                        ZipEntryStream zs = ze.open();
                        try {
                            // The buffer is sized from the entry length; if a read returns 0
                            // early, the loop stops and the rest of the buffer stays zero.
                            byte[] buffer = new byte[(int) ze.getLength()];
                            for (int pos = 0; pos < buffer.length; ) {
                                int readed = zs.read(buffer, pos, buffer.length - pos);
                                if (readed == 0) {
                                    break;
                                }
                                pos += readed;
                            }

                            if (StringExtensions.startsWith(ze.getName(), "http")) {
                                resources.schemaBytes.addItem(StringExtensions
                                        .concat("http://", StringExtensions
                                                .substring(ze.getName(), 5)), buffer);
                            } else {
                                resources.schemaBytes.addItem(StringExtensions.concat("http://zip/", ze
                                        .getName()), buffer);
                            }
                        } finally {
                            if (zs != null) zs.dispose();
                        }
                    }
                } finally {
                    if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                        ((IDisposable) iterator).dispose();
                }
            } finally {
                if (archive != null) archive.dispose();
            }
        } finally {
            if (zipStream != null) zipStream.dispose();
        }

        // The resolver is built on this same map, so every schema set shares it.
        resources.resolver = new DictionaryXmlResolver(resources.schemaBytes);
        return resources;
    }

    /**
     * Returns null for a null array, an empty array, or a single null or empty name; otherwise it
     * builds a set, which is also null when building fails.
     */
    public static SchemaSet getSchemaSet(String[] schemaNames) {
        SchemaSet result = null;
        if (schemaNames != null) {
            if (schemaNames.length == 1 && schemaNames[0] != null && schemaNames[0].length() > 0) {
                result = buildSchemaSet(schemaNames);
            } else if (schemaNames.length > 1) {
                result = buildSchemaSet(schemaNames);
            }
        }
        return result;
    }

    private static SchemaSet buildSchemaSet(String[] schemaNames) {
        SchemaSet schemaSet = new SchemaSet();
        schemaSet.setXmlResolver(schemaCache.resolver);
        try {
            for (String fileName : schemaNames) {
                if (StringExtensions.indexOf(fileName, ':') < 0) {
                    fileName = StringExtensions.concat("http://zip/", fileName);
                }
                byte[] schemaBytes = schemaCache.schemaBytes.get_Item(fileName);
                MemoryStream s = new MemoryStream(schemaBytes, false);
                XmlSchema schema;
                try {
                    XmlReaderOptions xr = new XmlReaderOptions(fileName, s);
                    try {
                        // Validation events raised while reading a schema go to
                        // XmlUtil.onValidationEvent.
                        schema = XmlSchema.read(xr, new ValidationEventHandler() {
                            @Override
                            public void invoke(Object sender, ValidationEventArgs args) {
                                XmlUtil.onValidationEvent(sender, args);
                            }

                            @Override
                            public String getDelegateId() {
                                return "Aspose.Slides.Util.XmlUtil.SchemaEventHandler(System.Object,System.Xml.Schema.ValidationEventArgs)";
                            }
                        });
                    } finally {
                        if (xr != null) xr.dispose();
                    }
                } finally {
                    if (s != null) s.dispose();
                }
                schemaSet.add(schema);
            }
            schemaSet.compile();
        } catch (RuntimeException e) {
            ValueHelper.swallow(e);
            schemaSet = null;
        }

        return schemaSet;
    }

    /**
     * Holder for the cached schema bytes and the resolver built over them.
     */
    private static class SchemaResources {
        public SortedDictionary<String, byte[]> schemaBytes;
        public DictionaryXmlResolver resolver;
    }

}
