/*
 * Holds one byte read from a "val" attribute, with a default of 30, and writes it back as XML.
 * readAttributes parses the attribute, readElement skips every child element, and writeElement
 * adds "val" only when the value differs from the default. Three nested delegate types let code
 * act on or produce an instance through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class ValueElement3 extends ElementBase2
{
    /**
     * Set to DEFAULT_VALUE by reset, so an element with no val attribute keeps 30 as long as reset
     * ran before the attributes were read.
     */
    private byte value;

    public static final byte DEFAULT_VALUE = 30;

    /**
     * Only "val" is known, at index 0; no child element names are listed.
     */
    private static final com.aspose.slides.ms.lang.StringSwitch ATTRIBUTES = new com.aspose.slides.ms.lang.StringSwitch("val");

    @Override
    protected void readElement( com.aspose.slides.ms.System.Xml.XmlReader reader )
    {
        String elementName1;
        elementName1 = reader.getLocalName();

        readAttributes( reader );
        if ( reader.isEmptyElement() ) { return; }

        boolean _skip = false;

        // walk the child nodes until the end tag of this element
        while (  ( _skip && !reader.isEOF() ) || reader.read() )
        {
            _skip = false;

            if ( ( reader.getNodeType() == XmlNodeType.EndElement )

                    && com.aspose.slides.ms.convert.StringHelper.areEqual( reader.getLocalName(), elementName1 )
            )
                break;

            if ( reader.getNodeType() != XmlNodeType.Element ) { continue; }

            // ATTRIBUTES holds no element names, so every child element reaches the default branch
            // and is skipped.
            switch ( ATTRIBUTES.indexOf( reader.getLocalName() ) )
            {
                default:
                {
                    // Skips the child with its subtree and sets _skip so the loop condition does
                    // not read past the node the skip left the reader on.
                    reader.skip();
                    _skip = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes( com.aspose.slides.ms.System.Xml.XmlReader reader )
    {
        // Steps through every attribute on the current element.
        while ( reader.moveToNextAttribute() )
        {
            // Attributes named exactly "xmlns" are passed over before the name lookup.
            if ( "xmlns".equals( reader.getName() ) ) { continue; }

            switch ( ATTRIBUTES.indexOf( getAttributeName( reader ) ) )
            {
                case 0:
                {
                    // With val="45", value becomes 45; parsing goes through NumberParser.toByte.
                    value = com.aspose.slides.ms.System.Xml.NumberParser.toByte( reader.getValue() );
                    continue;
                }

                // Attributes with any other name are ignored.
                default: continue;
            }
        }

        // Moves the reader back from the attributes to the element, so readElement's
        // isEmptyElement check and child reads start from the element node.
        reader.moveToElement();
    }

    public ValueElement3( com.aspose.slides.ms.System.Xml.XmlReader reader )
    {
        super( reader );
    }

    public ValueElement3()
    {

    }

    @Override
    protected void reset()
    {
        value = DEFAULT_VALUE;
    }

    @Override
    protected void initCallbacks()
    {

    }

    @Override
    protected void finish()
    {

    }

    @Override
    public void writeElement( String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String localName )
    {
        writer.writeStartElement( prefix, localName, null );

        // val is written only when the converted value and the converted default compare unequal,
        // so an element with value 30 is written with no attribute and reads back as 30 through
        // reset.
        if (com.aspose.slides.ms.lang.TypeConverter.changeType( value, 6 ) != com.aspose.slides.ms.lang.TypeConverter.changeType( DEFAULT_VALUE, 6 )) { writer.writeAttributeString( "val", com.aspose.slides.ms.System.Xml.NumberParser.toString( value ) ); }

        writer.writeEndElement();
    }

    public byte getValue( )
    {
        return value;
    }

    /**
     * Any byte is accepted; there is no range check here.
     */
    public void setValue( byte value )
    {
        this.value = value;
    }








    /**
     * Delegate taking a ValueElement3 that can be invoked asynchronously.
     */
    public static abstract class ValueTask extends MulticastDelegate

    {
        public abstract void invoke(ValueElement3 target);

        /**
         * Starts invoke(target) through AsyncInvoker with the given context and state.
         */
        public final AsyncResult beginInvoke(ValueElement3 target, StreamContext context,

                                    Object state) {

            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

                @Override

                public void invoke() {

                    ValueTask.this.invoke(target);

                }

            });

        }

        public final void endInvoke(AsyncResult asyncResult) {

            AsyncInvoker.endInvoke(this, asyncResult);

        }
    }



    /**
     * Delegate taking a ValueElement3 that can be invoked asynchronously.
     */
    public static abstract class ValueAction extends MulticastDelegate

    {
        public abstract void invoke(ValueElement3 target);

        /**
         * Same pattern as ValueTask: the call to invoke(target) is wrapped in an AsyncCall and
         * started asynchronously.
         */
        public final AsyncResult beginInvoke(ValueElement3 target, StreamContext context,

                                    Object state) {

            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

                @Override

                public void invoke() {

                    ValueAction.this.invoke(target);

                }

            });

        }

        public final void endInvoke(AsyncResult asyncResult) {

            AsyncInvoker.endInvoke(this, asyncResult);

        }
    }



    /**
     * Delegate returning a ValueElement3 that can be invoked asynchronously.
     */
    public static abstract class ValueProducer extends MulticastDelegate

    {
        public abstract ValueElement3 invoke();

        public final AsyncResult beginInvoke(StreamContext context, Object state) {

            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

                @Override

                public void invoke() {

                    // The produced element is stored with pushResult so that endInvoke can read it
                    // back after the call completes.
                    ValueProducer.this.pushResult(ValueProducer.this.invoke());

                }

            });

        }

        /**
         * Finishes the call through AsyncInvoker and then returns the element stored by
         * pushResult, cast to ValueElement3.
         */
        public final ValueElement3 endInvoke(AsyncResult asyncResult) {

            AsyncInvoker.endInvoke(this, asyncResult);

            return (ValueElement3) peekResult();

        }
    }

}
