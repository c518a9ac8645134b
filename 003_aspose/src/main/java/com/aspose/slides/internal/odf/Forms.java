/*
 * Represents an ODF forms container: two boolean attributes plus an ordered list of form controls
 * and xforms models. The reader constructor first takes the attributes, then walks the children
 * itself. It stores each form or model with its name and skips other elements. writeTo writes each
 * attribute only when it differs from its default, then writes the entries in list order with the
 * form or xforms prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Forms extends ElementReader
{
    /**
     * initDefaults sets automatic focus off and design mode on, and both constructors apply these
     * defaults before any attribute is read.
     */
    private boolean automaticFocus;
    private boolean applyDesignMode;
    private List<NamedElement> models;

    /**
     * Indices 0 and 1 are qualified attribute names and 2 and 3 are child local names; the
     * attribute and child switches depend on this split.
     */
    private static final NameIndex FORM_NAMES = new NameIndex("form:automatic-focus",
        "form:apply-design-mode", "form", "model");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);

        // Written only when true, the non-default value; with the default false no attribute
        // appears.
        if (automaticFocus)
        {
            writer.writeUriAttribute("form:automatic-focus", automaticFocus ? "true" : "false");
        }

        // Written only when false: a value read as "false" round-trips as
        // apply-design-mode="false", while the default true is omitted.
        if (!applyDesignMode)
        {
            writer.writeUriAttribute("form:apply-design-mode", applyDesignMode ? "true" : "false");
        }

        // Entries are emitted in stored order; a form uses the form prefix and a model uses the
        // xforms prefix.
        Iterator iterator = models.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement model = (NamedElement) iterator.next();
                switch (FORM_NAMES.indexOf(model.getName()))
                {
                    case 2:
                        ((FormControl)model.getValue()).writeTo("form", writer, model.getName());
                        break;

                    case 3:
                        ((XFormsModelElement)model.getValue()).writeTo("xforms", writer, model.getName());
                        break;
                }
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

    public Forms()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        automaticFocus = false;
        applyDesignMode = true;
        models = new List<NamedElement>();
    }

    public Forms(final XmlReader reader)
    {
        initDefaults();

        // Attributes are read before the children are walked, so the early return for an empty
        // element still keeps them.
        this.readAttributes(reader
            , new AttributeHandler()
            {
                @Override
                public boolean handle(String name, String value)
                {
                    switch (FORM_NAMES.indexOf(name))
                    {
                        case 0:
                            automaticFocus = NumberParser.parseBoolean(value);
                            return true;

                        case 1:
                            applyDesignMode = NumberParser.parseBoolean(value);
                            return true;

                        default:
                            return false;
                    }
                }
            });

        // For a self-closing element the attributes are set and the list stays empty.
        if (reader.isEmptyElement())
        {
            return;
        }

        final String name = reader.getLocalName();
        // skipped tells the next loop test to examine the current node without calling read first.
        // It is set after skipElement and after reading a model.
        boolean skipped = false;
        // node type 1 is an element start, 15 an element end
        while ((skipped && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.equals(reader.getLocalName(), name)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (FORM_NAMES.indexOf(reader.getLocalName()))
                {
                    // A form child is read by its own constructor, and the loop then advances with
                    // read.
                    case 2:
                        FormControl formControl = new FormControl(reader);
                        models.addItem(new NamedElement("form", formControl));
                        break;

                    // After a model the loop treats the reader as already moved on, as it does
                    // after skipElement, so read is not called before the next test.
                    case 3:
                        XFormsModelElement model = new XFormsModelElement(reader);
                        models.addItem(new NamedElement("model", model));
                        skipped = true;
                        break;

                    // Any other element, including ones named like the attribute entries, is
                    // skipped whole.
                    default:
                        reader.skipElement();
                        skipped = true;
                        break;
                }
            }
        }
    }
}
