/*
 * Creates an XML reader over a text stream, optionally registering namespace prefixes and
 * attaching a schema set for validation. The prefix pairs go into a namespace manager built on a
 * fresh name table. That manager is wrapped in a parser context, and the context plus the reader
 * settings are passed to XmlReader.create.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;
import com.aspose.slides.ms.System.Xml.ParserContext;
import com.aspose.slides.ms.System.Xml.ReaderTextOptions;
import com.aspose.slides.internal.schema.SchemaSet;
import com.aspose.slides.internal.schema.ValidationEventArgs;
import com.aspose.slides.internal.schema.ValidationEventHandler;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class ContentBuilder {
    static String empty = "";

    /**
     * Either vars or options may be null; each null skips its own setup step.
     */
    public static XmlReader build(com.aspose.slides.internal.io.TextReader stream, SchemaSet options, SortedList<String, String> vars) {
        NameTable doc = new NameTable();
        XmlNamespaceManager writer = new XmlNamespaceManager(doc);
        if (vars != null) {
            Iterator<KeyValuePair<String, String>> iterator = vars.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<String, String> pair = iterator.next();
                    // The key is the prefix and the value is the namespace URI it maps to while
                    // parsing.
                    writer.addNamespace(pair.getKey(), pair.getValue());
                }
            } finally {
                // The finally block disposes the iterator when it is disposable, even if adding a
                // namespace throws.
                if (TypeConverter.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        ParserContext lexer = new ParserContext(null, writer, null, 0);
        ReaderTextOptions parser = new ReaderTextOptions();
        if (options != null) {
            parser.setValidationType(4);
            parser.getSchemas().add(options);
            // Validation events are routed to ignore, which does nothing with them, so the reader
            // has a handler but never reacts to validation problems.
            parser.validationEventHandler.addHandler(new ValidationEventHandler() {
                @Override
                public void invoke(Object sender, ValidationEventArgs e) {
                    ContentBuilder.ignore(sender, e);
                }
            });
        }
        return XmlReader.create(stream, parser, lexer);
    }

    public static void ignore(Object sender, ValidationEventArgs e) {
    }
}
