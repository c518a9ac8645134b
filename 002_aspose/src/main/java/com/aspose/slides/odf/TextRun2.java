/*
 * Represents a text run made of an optional run-properties child followed by its text. Reading
 * fills runProperties from an rPr child and text from a t child, and skips other children. Writing
 * emits rPr only when it is present, then always a t element. initCallbacks builds a supplier that
 * creates the properties object but refuses a second one, and a handler that replaces it without
 * any check.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;

public class TextRun2 extends ElementBase2
{
    /**
     * Null until an rPr child is read, created through propsFactory or set through propsHandler.
     */
    private RunProperties runProperties;
    private String text;
    private RunProperties.RunPropsSupplier propsFactory;
    private RunProperties.RunPropsHandler propsHandler;

    /**
     * rPr maps to case 0 and t to case 1 in readElement.
     */
    private static final NameIndex childNames = new NameIndex( "rPr", "t" );

    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is kept so the loop can stop at this run's own end tag.
        final String elementName = reader.getName();
        readAttributes( reader );

        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skip = false;

        // After reader.skip() the reader already sits on the next node, and the skip flag keeps
        // the loop from reading past it.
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

            switch ( childNames.indexOf( reader.getName() ) )
            {
                case 0: // rPr
                    // A later rPr child replaces an earlier one; no error is raised here.
                    runProperties = new RunProperties( reader );
                    break;

                case 1: // t
                    // readText supplies the first piece of text. If the element is empty, nothing
                    // more is read. Otherwise the loop reads node by node and appends each
                    // readText result until the reader sits on an end tag. For example, pieces
                    // "ab" and "c" give "abc".
                    text = reader.readText();
                    if ( reader.isEmptyElement() )
                    {
                        break;
                    }

                    while ( reader.getNodeType() != XmlNodeType.EndElement )
                    {
                        reader.read();
                        text = StringHelper.concat( text, reader.readText() );
                    }

                    break;

                default:
                    // Unknown children are skipped and are not written back.
                    reader.skip();
                    skip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public TextRun2( XmlReader reader )
            {
                super( reader );
            }

    public TextRun2()
    {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
        propsFactory = new RunProperties.RunPropsSupplier()
        {
            @Override
            public RunProperties produce()
            {
                return createRunProperties();
            }
        };

        propsHandler = new RunProperties.RunPropsHandler()
        {
            @Override
            public void handle(RunProperties props)
            {
                setRunProperties( props );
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
        writer.writeStartElement( prefix, name, null );
        // The rPr child is written only when properties exist.
        if ( runProperties != null )
            runProperties.writeElement( "ssml", writer, "rPr" );
        // The t element is written on every call, so each written run has a t child.
        writeTextElement( "ssml", writer, "t", text, true );
        writer.writeEndElement();
    }

    public RunProperties.RunPropsSupplier getPropsFactory()
    {
        return propsFactory;
    }

    public RunProperties.RunPropsHandler getPropsHandler()
    {
        return propsHandler;
    }

    private RunProperties createRunProperties()
    {
        // This check applies only to creation through propsFactory. setRunProperties, used by
        // propsHandler, overwrites without it.
        if (runProperties != null)
            throw new SystemException( "Only one <rPr> element can be added." );

        runProperties = new RunProperties();
        return runProperties;
    }

    private void setRunProperties(RunProperties runProperties)
    {
        this.runProperties = runProperties;
    }

    public RunProperties getRunProperties()
    {
        return runProperties;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    /**
     * createTask starts handle(textRun) through AsyncInvoker.beginInvoke, and execute ends the
     * task with endInvoke.
     */
    public static abstract class RunHandler extends MulticastDelegate
    {
        public abstract void handle(TextRun2 p0);

        public final AsyncResult createTask( TextRun2 textRun, StreamContext context, Object state )
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, context, state )
            {
                @Override
                public void invoke()
                {
                    RunHandler.this.handle( textRun );
                }
            } );
        }

        public final void execute( AsyncResult task )
        {
            AsyncInvoker.endInvoke( this, task );
        }
    }

    /**
     * Has the same shape as RunHandler: createTask starts handle, and execute ends it.
     */
    public static abstract class RunAction extends MulticastDelegate
    {
        public abstract void handle(TextRun2 p0);

        public final AsyncResult createTask( TextRun2 textRun, StreamContext context, Object state )
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, context, state )
            {
                @Override
                public void invoke()
                {
                    RunAction.this.handle( textRun );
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
    public static abstract class RunSupplier extends MulticastDelegate
    {
        public abstract TextRun2 produce();

        public final AsyncResult createTask( StreamContext context, Object state )
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, context, state )
            {
                @Override
                public void invoke()
                {
                    RunSupplier.this.pushResult( RunSupplier.this.produce() );
                }
            } );
        }

        public final TextRun2 execute( AsyncResult task )
        {
            AsyncInvoker.endInvoke( this, task );
            return (TextRun2) peekResult();
        }
    }

}
