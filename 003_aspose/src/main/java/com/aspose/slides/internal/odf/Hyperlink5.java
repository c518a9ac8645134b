/*
 * Reads and writes a hyperlink element: eight attributes become fields, and two child elements,
 * snd and extLst, become nested objects. Fields start at fixed defaults, and writeTo emits each
 * attribute only when it differs from its default, so an all-default hyperlink writes a bare
 * element. On output, the DrawingML and relationships namespaces are passed or declared only when
 * the writer does not already resolve them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Hyperlink5 extends ElementReader {
    /**
     * null by default, unlike the other strings, which default to ""; writeTo writes r:id whenever
     * it is not null.
     */
    private String relId;
    private String invalidUrl;
    private String action;
    private String tgtFrame;
    private String tooltip;
    private boolean history;
    private boolean highlightClick;
    private boolean endSnd;
    private BlipReference snd;
    private ExtensionList3 extLst;

    /**
     * Indexes 0 to 7 are attribute names and 8 to 9 are child element names; the attribute handler
     * and the child handler split on that boundary.
     */
    private static final NameIndex attributeNames = new NameIndex( "r:id", "invalidUrl", "action", "tgtFrame", "tooltip",
            "history", "highlightClick", "endSnd", "snd", "extLst" );

    public Hyperlink5( final XmlReader reader ) {
        // Defaults are set before parsing so attributes missing from the XML keep them.
        resetDefaults();
        readAttributes( reader, new AttributeHandler() {
            @Override
            public boolean handle( String name, String value ) {
                switch ( attributeNames.indexOf( name ) ) {
                case 0:
                    relId = value;
                    return true;
                case 1:
                    invalidUrl = value;
                    return true;
                case 2:
                    action = value;
                    return true;
                case 3:
                    tgtFrame = value;
                    return true;
                case 4:
                    tooltip = value;
                    return true;
                case 5:
                    history = NumberParser.parseBoolean( value );
                    return true;
                case 6:
                    highlightClick = NumberParser.parseBoolean( value );
                    return true;
                case 7:
                    endSnd = NumberParser.parseBoolean( value );
                    return true;
                }
                return false;
            }
        } );
        readChildren( reader, new ChildHandler2() {
            @Override
            public boolean handle( XmlReader child ) {
                // Only snd and extLst are taken as children; a repeated child replaces the earlier
                // object instead of adding another.
                switch ( attributeNames.indexOf( reader.getLocalName() ) ) {
                case 8:
                    snd = new BlipReference( reader );
                    break;
                case 9:
                    extLst = new ExtensionList3( reader );
                    break;
                default:
                    return false;
                }
                return true;
            }
        } );
    }

    public Hyperlink5() {
        resetDefaults();
    }

    /**
     * writeTo compares against these defaults to decide which attributes to leave out.
     */
    private void resetDefaults() {
        invalidUrl = "";
        action = "";
        tgtFrame = "";
        tooltip = "";
        history = true;
        highlightClick = false;
        endSnd = false;
    }

    @Override
    public void writeTo( String prefix, UriMappingXmlReader writer, String name ) {
        // When the writer does not resolve the DrawingML namespace to prefix "a", the namespace
        // URI is passed along with the element.
        if ( !"a".equals( writer.resolveValue( "http://schemas.openxmlformats.org/drawingml/2006/main" ) ) )
            writer.writeAttribute( prefix, name, "http://schemas.openxmlformats.org/drawingml/2006/main" );
        else
            writer.writeAttribute( prefix, name, null );

        if ( relId != null ) {
            // xmlns:r is declared first only when the relationships namespace is not yet
            // resolvable, so the r prefix is bound before r:id is written.
            if ( writer.resolveValue( "http://schemas.openxmlformats.org/officeDocument/2006/relationships" ) == null )
                writer.writeQualifiedAttribute( "xmlns", "r", null,
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships" );
            writer.writeUriAttribute( "r:id", relId );
        }
        // String attributes are written only when they are not the empty default.
        if ( !"".equals( invalidUrl ) )
            writer.writeUriAttribute( "invalidUrl", invalidUrl );

        if ( !"".equals( action ) )
            writer.writeUriAttribute( "action", action );

        if ( !"".equals( tgtFrame ) )
            writer.writeUriAttribute( "tgtFrame", tgtFrame );

        if ( !"".equals( tooltip ) )
            writer.writeUriAttribute( "tooltip", tooltip );

        // history defaults to true, so only false is written, as "0"; highlightClick and endSnd
        // default to false and are written only when true, as "1".
        if ( !history )
            writer.writeUriAttribute( "history", history ? "1" : "0" );

        if ( highlightClick )
            writer.writeUriAttribute( "highlightClick", highlightClick ? "1" : "0" );

        if ( endSnd )
            writer.writeUriAttribute( "endSnd", endSnd ? "1" : "0" );

        // Children come after all attributes and use prefix "a".
        if ( snd != null )
            snd.writeTo( "a", writer, "snd" );

        if ( extLst != null )
            extLst.writeTo( "a", writer, "extLst" );
        writer.endElement();
    }

    /**
     * Allows at most one snd: a second call throws instead of replacing the existing object.
     */
    public final BlipReference createSnd() {
        if ( snd != null ) {
            throw new com.aspose.slides.exceptions.Exception( "Only one <snd> element can be added." );
        }
        snd = new BlipReference();
        return snd;
    }

    /**
     * Any Extension other than an ExtensionList3 fails this cast with a ClassCastException.
     */
    public final void setExtLst( Extension value ) {
        extLst = (ExtensionList3)value;
    }

    public final String getRelId() {
        return relId;
    }

    public final void setRelId( String value ) {
        relId = value;
    }

    public final String getInvalidUrl() {
        return invalidUrl;
    }

    public final void setInvalidUrl( String value ) {
        invalidUrl = value;
    }

    public final String getAction() {
        return action;
    }

    public final void setAction( String value ) {
        action = value;
    }

    public final String getTgtFrame() {
        return tgtFrame;
    }

    public final void setTgtFrame( String value ) {
        tgtFrame = value;
    }

    public final String getTooltip() {
        return tooltip;
    }

    public final void setTooltip( String value ) {
        tooltip = value;
    }

    public final boolean isHistory() {
        return history;
    }

    public final void setHistory( boolean value ) {
        history = value;
    }

    public final boolean isHighlightClick() {
        return highlightClick;
    }

    public final void setHighlightClick( boolean value ) {
        highlightClick = value;
    }

    public final boolean isEndSnd() {
        return endSnd;
    }

    public final void setEndSnd( boolean value ) {
        endSnd = value;
    }

    public final BlipReference getSnd() {
        return snd;
    }

    public final Extension getExtLst() {
        return extLst;
    }
}
