/*
 * Models a run-properties element as an ordered list of named formatting children: font name,
 * charset, family, seven on/off flags, color, size, underline, vertical alignment and scheme.
 * Reading turns each recognised child into a typed element, wraps it in a StyleAttribute and
 * appends it in document order, skipping unknown children. Writing walks the list in the same
 * order and uses each entry's name to cast its value back to the type chosen for that name.
 * Entries can also be built by name through the factory set up in initCallbacks, or appended
 * ready-made with addEntry. Nested delegate types run handlers and suppliers through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;

public class RunProperties extends ElementBase2
{
    /**
     * List order is output order, and duplicates are kept. Each entry's name decides the cast in
     * writeElement, so the value type must match the one createEntry pairs with that name.
     */
    private List<StyleAttribute> entries;
    /**
     * Assigned in initCallbacks and null until then. Its createStyle forwards to createEntry.
     */
    private StyleAttribute.StyleAttributeSource entryFactory;

    /**
     * The position of each name is the case label in readElement, writeElement and createEntry.
     * All three switches must stay aligned; for example, "sz" is 11 and maps to SizeElement in
     * each.
     */
    private static final NameIndex elementNames = new NameIndex( "rFont", "charset", "family", "b", "i",
        "strike", "outline", "shadow", "condense", "extend", "color", "sz", "u", "vertAlign", "scheme" );

    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is kept so the loop can stop at this element's matching end tag.
        final String elementName = reader.getName();
        readAttributes( reader );

        if (reader.isEmptyElement())
        {
            return;
        }

        // After reader.skip() the reader already sits on the next node. The flag makes the loop
        // examine that node without calling read().
        boolean skip = false;

        while ( (skip && !reader.isEof()) || reader.read() )
        {
            // closing tag of this element
            if ( reader.getNodeType() == XmlNodeType.EndElement &&
                StringHelper.equalsName(reader.getName(), elementName) )
                break;

            skip = false;

            // only start tags are handled
            if ( reader.getNodeType() != XmlNodeType.Element )
                continue;

            // Each recognised child is handed to its element type's reader constructor while the
            // reader is on its start tag, then stored under its tag name. For example, a b child
            // followed by an sz child gives the entries [b, sz].
            switch ( elementNames.indexOf( reader.getName() ) )
            {
                case 0: // rFont
                    FontNameElement fontName = new FontNameElement( reader );
                    entries.addItem( StyleAttribute.ofElement( "rFont", fontName ) );
                    break;

                case 1: // charset
                    // charset and family are both read as CellValue4.
                    CellValue4 charset = new CellValue4( reader );
                    entries.addItem( StyleAttribute.ofElement( "charset", charset ) );
                    break;

                case 2: // family
                    CellValue4 family = new CellValue4( reader );
                    entries.addItem( StyleAttribute.ofElement( "family", family ) );
                    break;

                case 3: // b
                    // The seven on/off properties, b through extend, all use BooleanValElement.
                    BooleanValElement bold = new BooleanValElement( reader );
                    entries.addItem( StyleAttribute.ofElement( "b", bold ) );
                    break;

                case 4: // i
                    BooleanValElement italic = new BooleanValElement( reader );
                    entries.addItem( StyleAttribute.ofElement( "i", italic ) );
                    break;

                case 5: // strike
                    BooleanValElement strike = new BooleanValElement( reader );
                    entries.addItem( StyleAttribute.ofElement( "strike", strike ) );
                    break;

                case 6: // outline
                    BooleanValElement outline = new BooleanValElement( reader );
                    entries.addItem( StyleAttribute.ofElement( "outline", outline ) );
                    break;

                case 7: // shadow
                    BooleanValElement shadow = new BooleanValElement( reader );
                    entries.addItem( StyleAttribute.ofElement( "shadow", shadow ) );
                    break;

                case 8: // condense
                    BooleanValElement condense = new BooleanValElement( reader );
                    entries.addItem( StyleAttribute.ofElement( "condense", condense ) );
                    break;

                case 9: // extend
                    BooleanValElement extend = new BooleanValElement( reader );
                    entries.addItem( StyleAttribute.ofElement( "extend", extend ) );
                    break;

                case 10: // color
                    ColorElement color = new ColorElement( reader );
                    entries.addItem( StyleAttribute.ofElement( "color", color ) );
                    break;

                case 11: // sz
                    SizeElement size = new SizeElement( reader );
                    entries.addItem( StyleAttribute.ofElement( "sz", size ) );
                    break;

                case 12: // u
                    SingleValueElement underline = new SingleValueElement( reader );
                    entries.addItem( StyleAttribute.ofElement( "u", underline ) );
                    break;

                case 13: // vertAlign
                    IntValueElement5 vertAlign = new IntValueElement5( reader );
                    entries.addItem( StyleAttribute.ofElement( "vertAlign", vertAlign ) );
                    break;

                case 14: // scheme
                    SchemeElement scheme = new SchemeElement( reader );
                    entries.addItem( StyleAttribute.ofElement( "scheme", scheme ) );
                    break;

                default:
                    // Unknown children are skipped and not stored, so writeElement does not
                    // reproduce them.
                    reader.skip();
                    skip = true;
                    break;
            }
        }
    }

    /**
     * Attributes on this element are not read at all.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public RunProperties( XmlReader reader )
            {
                super( reader );
            }

    public RunProperties()
    {
    }

    @Override
    protected void reset()
    {
        // reset replaces the list with an empty one, dropping every earlier entry.
        entries = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks()
    {
        // The factory forwards to createEntry, so entries created by callers land in this
        // instance's list.
        entryFactory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String name)
            {
                return createEntry( name );
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement( String prefix, XmlWriter writer, String name )
    {
        // Children are always written with the "ssml" prefix. Only this element itself uses the
        // prefix argument.
        writer.writeStartElement( prefix, name, null );
        for ( StyleAttribute entry : entries )
        {
            // Dispatch is by entry name. A name outside elementNames matches no case and writes
            // nothing. A value whose type differs from the one its name selects throws
            // ClassCastException at the cast.
            switch ( elementNames.indexOf( entry.getName() ) )
            {
                case 0:
                    ((FontNameElement) entry.readValue()).writeElement( "ssml", writer, entry.getName() );
                    break;

                // charset and family share the CellValue4 cast, mirroring readElement.
                case 1:
                    ((CellValue4) entry.readValue()).writeElement( "ssml", writer, entry.getName() );
                    break;

                case 2:
                    ((CellValue4) entry.readValue()).writeElement( "ssml", writer, entry.getName() );
                    break;

                case 3:
                    ((BooleanValElement) entry.readValue()).writeElement( "ssml", writer, entry.getName() );
                    break;

                case 4:
                    ((BooleanValElement) entry.readValue()).writeElement( "ssml", writer, entry.getName() );
                    break;

                case 5:
                    ((BooleanValElement) entry.readValue()).writeElement( "ssml", writer, entry.getName() );
                    break;

                case 6:
                    ((BooleanValElement) entry.readValue()).writeElement( "ssml", writer, entry.getName() );
                    break;

                case 7:
                    ((BooleanValElement) entry.readValue()).writeElement( "ssml", writer, entry.getName() );
                    break;

                case 8:
                    ((BooleanValElement) entry.readValue()).writeElement( "ssml", writer, entry.getName() );
                    break;

                case 9:
                    ((BooleanValElement) entry.readValue()).writeElement( "ssml", writer, entry.getName() );
                    break;

                case 10:
                    ((ColorElement) entry.readValue()).writeElement( "ssml", writer, entry.getName() );
                    break;

                case 11:
                    ((SizeElement) entry.readValue()).writeElement( "ssml", writer, entry.getName() );
                    break;

                case 12:
                    ((SingleValueElement) entry.readValue()).writeElement( "ssml", writer, entry.getName() );
                    break;

                case 13:
                    ((IntValueElement5) entry.readValue()).writeElement( "ssml", writer, entry.getName() );
                    break;

                case 14:
                    ((SchemeElement) entry.readValue()).writeElement( "ssml", writer, entry.getName() );
                    break;
            }
        }

        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getEntryFactory()
    {
        return entryFactory;
    }

    /**
     * Builds an empty value of the type paired with the name, appends it to the list and returns
     * it so the caller can fill it in. For example, "i" appends an entry holding a new
     * BooleanValElement. An unlisted name such as "size" throws SystemException with "Wrong
     * element: size" before anything is appended.
     */
    private StyleAttribute createEntry(String name)
    {
        StyleAttribute entry;

        switch ( elementNames.indexOf( name ) )
        {
            case 0: // rFont
                entry = StyleAttribute.ofElement( "rFont", new FontNameElement() );
                break;

            case 1: // charset
                entry = StyleAttribute.ofElement( "charset", new CellValue4() );
                break;

            case 2: // family
                entry = StyleAttribute.ofElement( "family", new CellValue4() );
                break;

            case 3: // b
                entry = StyleAttribute.ofElement( "b", new BooleanValElement() );
                break;

            case 4: // i
                entry = StyleAttribute.ofElement( "i", new BooleanValElement() );
                break;

            case 5: // strike
                entry = StyleAttribute.ofElement( "strike", new BooleanValElement() );
                break;

            case 6: // outline
                entry = StyleAttribute.ofElement( "outline", new BooleanValElement() );
                break;

            case 7: // shadow
                entry = StyleAttribute.ofElement( "shadow", new BooleanValElement() );
                break;

            case 8: // condense
                entry = StyleAttribute.ofElement( "condense", new BooleanValElement() );
                break;

            case 9: // extend
                entry = StyleAttribute.ofElement( "extend", new BooleanValElement() );
                break;

            case 10: // color
                entry = StyleAttribute.ofElement( "color", new ColorElement() );
                break;

            case 11: // sz
                entry = StyleAttribute.ofElement( "sz", new SizeElement() );
                break;

            case 12: // u
                entry = StyleAttribute.ofElement( "u", new SingleValueElement() );
                break;

            case 13: // vertAlign
                entry = StyleAttribute.ofElement( "vertAlign", new IntValueElement5() );
                break;

            case 14: // scheme
                entry = StyleAttribute.ofElement( "scheme", new SchemeElement() );
                break;

            default:
                throw new SystemException( StringHelper.concatValues( "Wrong element: ", name ) );
        }

        // The entry is appended even if an entry with the same name already exists.
        entries.addItem( entry );
        return entry;
    }

    public void addEntry(StyleAttribute entry)
    {
        // The name is not checked here. An entry whose name is outside elementNames is kept but is
        // skipped by writeElement.
        entries.addItem( entry );
    }

    public StyleAttribute[] getEntries()
    {
        // Returns the current entries as an array, in list order.
        return entries.toArray( new StyleAttribute[0] );
    }

    /**
     * createTask starts handle(props) through AsyncInvoker.beginInvoke, and execute ends that task
     * with endInvoke.
     */
    public static abstract class RunPropsHandler extends MulticastDelegate
    {
        public abstract void handle(RunProperties p0);

        public final AsyncResult createTask( RunProperties props, StreamContext context, Object state )
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, context, state )
            {
                @Override
                public void invoke()
                {
                    RunPropsHandler.this.handle( props );
                }
            } );
        }

        public final void execute( AsyncResult task )
        {
            AsyncInvoker.endInvoke( this, task );
        }
    }

    /**
     * Has the same shape as RunPropsHandler: createTask starts handle, and execute ends it.
     */
    public static abstract class RunPropsAction extends MulticastDelegate
    {
        public abstract void handle(RunProperties p0);

        public final AsyncResult createTask( RunProperties props, StreamContext context, Object state )
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, context, state )
            {
                @Override
                public void invoke()
                {
                    RunPropsAction.this.handle( props );
                }
            } );
        }

        public final void execute( AsyncResult task )
        {
            AsyncInvoker.endInvoke( this, task );
        }
    }

    /**
     * The task stores the result of produce with pushResult, and execute returns it through
     * peekResult after endInvoke.
     */
    public static abstract class RunPropsSupplier extends MulticastDelegate
    {
        public abstract RunProperties produce();

        public final AsyncResult createTask( StreamContext context, Object state )
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, context, state )
            {
                @Override
                public void invoke()
                {
                    RunPropsSupplier.this.pushResult( RunPropsSupplier.this.produce() );
                }
            } );
        }

        public final RunProperties execute( AsyncResult task )
        {
            AsyncInvoker.endInvoke( this, task );
            return (RunProperties) peekResult();
        }
    }

}
