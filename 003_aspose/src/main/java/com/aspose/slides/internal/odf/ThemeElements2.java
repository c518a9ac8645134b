/*
 * Holds a theme's colour, font and format schemes and an optional extension list, read from child
 * elements and written back in a fixed order. The reading constructor sets only the parts whose
 * children appear. The no-argument constructor creates the three schemes but no extension list.
 * writeTo always writes the three schemes and writes the extension list only when one is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ThemeElements2 extends ElementReader
{
    private ColorScheme colorScheme;
    private FontScheme fontScheme;
    private FormatScheme formatScheme;
    private ExtensionList3 extensionList;

    /**
     * A repeated child replaces the earlier one. A scheme whose child is missing stays null, and
     * writeTo then fails when it reaches that scheme.
     */
    public ThemeElements2(XmlReader reader)
	{
        readChildren(reader, new ChildHandler2(){

			@Override
			public boolean handle(XmlReader node) {
                switch (themeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        { // "clrScheme"
                            colorScheme = new ColorScheme(reader);
                            break;
                        }
                    case 1:
                        { // "fontScheme"
                            fontScheme = new FontScheme(reader);
                            break;
                        }
                    case 2:
                        { // "fmtScheme"
                            formatScheme = new FormatScheme(reader);
                            break;
                        }
                    case 3:
                        { // "extLst"
                            extensionList = new ExtensionList3(reader);
                            break;
                        }

                    default:
                        // Unknown child names return false to readChildren and change no field.
                        return false;
                }
                return true;
			}
        	
        });
    }

    /**
     * Creates empty schemes so writeTo can run, and leaves extensionList null so no extLst is
     * written until setExtensionList is called.
     */
    public ThemeElements2()
	{
        colorScheme = new ColorScheme();
        fontScheme = new FontScheme();
        formatScheme = new FormatScheme();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
        writer.writeAttribute(prefix, localName, null);

        // The order is colour, font, format and then the extension list, whatever order the
        // children had when read.
        colorScheme.writeTo("a", writer, "clrScheme");
        fontScheme.writeTo("a", writer, "fontScheme");
        formatScheme.writeTo("a", writer, "fmtScheme");

        if (this.extensionList != null)
            this.extensionList.writeTo("a", writer, "extLst");

        writer.endElement();
    }

    private static final NameIndex themeNames = new NameIndex("clrScheme",
    		"fontScheme", "fmtScheme", "extLst");

    /**
     * The argument must be an ExtensionList3, or the cast throws ClassCastException; null is
     * accepted and stops extLst from being written.
     */
    public final void setExtensionList(Extension extension) {
        this.extensionList = (ExtensionList3)extension;
    }

    public final ColorScheme getColorScheme() {
        return colorScheme;
    }

    public final FontScheme getFontScheme() {
        return fontScheme;
    }

    public final FormatScheme getFormatScheme() {
        return formatScheme;
    }

    public final Extension getExtensionList() {
        return extensionList;
    }
}
