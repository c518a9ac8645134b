/*
 * Collects author entries. The reading constructor turns each author child into an Author, in
 * document order. addAuthor appends a blank one. writeTo emits the root element, declares the p
 * prefix if needed, and then writes every author as an author element under the p188 prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Authors extends ElementReader {
    public final Author[] getAuthors() {
        return authors.toArray(new Author[0]);
    }

    private List<Author> authors;

    public Authors(XmlReader reader) {
        initAuthors();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Only author maps to index 0; any other child returns false and is left to
                // readChildren.
                switch (AUTHOR_TAG.indexOf(reader.getLocalName())) {
                    case 0:
                        Author author = new Author(reader);
                        authors.addItem(author);
                        return true;
                }
                return false;
            }
        });
    }

    public Authors() {
        initAuthors();
    }

    private void initAuthors() {
        authors = new List<>();
    }

    @Override
    public void writeTo(String tagPrefix, UriMappingXmlReader writer, String tagName) {
        // The tagPrefix argument is ignored here: the root is always written with the p188 prefix
        // and the namespace URI given as the third argument.
        writer.writeAttribute("p188", tagName, "http://schemas.microsoft.com/office/powerpoint/2018/8/main");
        // The p prefix is declared only when resolveValue returns null for its URI.
        if (writer.resolveValue("http://schemas.openxmlformats.org/presentationml/2006/main") == null)
            writer.writeQualifiedAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");
        Iterator iterator = authors.iterator();
        // The finally block disposes the iterator when it implements IDisposable, even if writing
        // an author throws.
        try {
            while (iterator.hasNext())
                ((Author) iterator.next()).writeTo("p188", writer, "author");
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    /**
     * The new author has an empty id and null strings; because it is appended, writeTo emits it
     * after all existing authors.
     */
    public final Author addAuthor() {
        Author result = new Author();
        authors.addItem(result);
        return result;
    }
    private static final NameIndex AUTHOR_TAG = new NameIndex("author");
}
