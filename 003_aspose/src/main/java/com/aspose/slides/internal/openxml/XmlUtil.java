/*
 * Builds XML readers over a text source and removes characters that XML does not allow from
 * strings. A reader gets a namespace table filled in advance, which can be a URI-mapping manager,
 * and it can also get schema validation. createReader delegates to createReaderWithOptions with
 * parsing warnings ignored. Validation events go through one static callback to onValidationEvent,
 * whose body is empty.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.schema.ValidationEventHandler;
import com.aspose.slides.internal.schema.ValidationEventArgs;
import com.aspose.slides.internal.schema.SchemaSet;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.ParserContext;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;
import com.aspose.slides.ms.System.Xml.ReaderTextOptions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class XmlUtil {
    /**
     * Same as createReaderWithOptions with ignoreParsingWarnings set to true.
     */
    public static XmlReader createReader(com.aspose.slides.internal.io.TextReader sr, SchemaSet schemaSet, com.aspose.slides.Collections.Generic.SortedList<String, String> namespaces, String pkgFileUri, boolean mapUris) {
        return createReaderWithOptions(sr, schemaSet, namespaces, pkgFileUri, mapUris, true);
    }
    public static XmlReader createReaderWithOptions(com.aspose.slides.internal.io.TextReader sr, SchemaSet schemaSet, com.aspose.slides.Collections.Generic.SortedList<String, String> namespaces, String pkgFileUri, boolean mapUris, boolean ignoreParsingWarnings) {
        com.aspose.slides.ms.System.Xml.NameTable nameTable = new com.aspose.slides.ms.System.Xml.NameTable();
        // With mapUris, lookups go through UriMappingNamespaceManager, built on the same name
        // table and the package file URI; otherwise a plain manager is used.
        XmlNamespaceManager nsTable = mapUris ? new UriMappingNamespaceManager(nameTable, pkgFileUri) : new XmlNamespaceManager(nameTable);
        // A null map adds nothing. Otherwise each key is bound as a prefix to its value, in the
        // sorted order of the keys.
        if (!(namespaces == null)) {
            Iterator iterator = namespaces.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<String, String> item = (KeyValuePair<String, String>) iterator.next();
                    nsTable.addNamespace(item.getKey(), item.getValue());
                }
            } finally {
                if (com.aspose.slides.internal.conversion.TypeChecks.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        // The filled namespace table reaches the reader only through this context.
        ParserContext context = new ParserContext(null, nsTable, null, 0);
        ReaderTextOptions options = new ReaderTextOptions();
        // Validation type, schemas and handler are set only when a schema set is given. Without
        // one, the reader gets none of them.
        if (schemaSet != null) {
            options.setValidationType(4);
            options.getSchemas().add(schemaSet);
            options.validationEventHandler.addHandler(validationCallback);
        }
        options.setIgnoreParsingWarnings(ignoreParsingWarnings);
        return XmlReader.create(sr, options, context);
    }
    public static void onValidationEvent(Object sender, ValidationEventArgs e) {
    }
    /**
     * A single static handler is shared by every reader created here, and each event it receives
     * goes to onValidationEvent.
     */
    private static final ValidationEventHandler validationCallback = new ValidationEventHandler() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Util.XmlUtil.SchemaEventHandler(System.Object,System.Xml.Schema.ValidationEventArgs)";
        }
        @Override
        public void invoke(Object sender, ValidationEventArgs e) {
            onValidationEvent(sender, e);
        }
    };
    public static String stripInvalidXmlChars(String xml) {
        com.aspose.slides.internal.text.StringAccumulator sb = new com.aspose.slides.internal.text.StringAccumulator(xml.length());
        for (int i = 0; i < xml.length(); i++) {
            char ch = xml.charAt(i);
            if (isValidXmlChar(ch)) {
                sb.appendChar(ch);
            } else if (Character.isHighSurrogate(ch) && i + 1 < xml.length() && Character.isLowSurrogate(xml.charAt(i + 1))) {
                sb.appendChar(ch);
                sb.appendChar(xml.charAt(++i));
            }
        }
        return sb.toString();
    }
    /**
     * The range check above 0xFFFF can never be true for a Java char, so supplementary characters
     * are judged by their surrogate halves. Those halves fall in 0xD800-0xDFFF, which is rejected
     * here, so stripInvalidXmlChars keeps well-formed surrogate pairs itself and drops lone halves.
     */
    private static boolean isValidXmlChar(char ch) {
        return ch == 0x09 || ch == 0x0A || ch == 0x0D || (ch >= 0x20 && ch <= 0xD7FF) || (ch >= 0xE000 && ch <= 0xFFFD) || (ch >= 0x10000 && ch <= 0x10FFFF);
    }
}
