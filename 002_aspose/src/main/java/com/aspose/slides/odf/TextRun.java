/*
 * Represents a text run element with an optional character-properties child and a text string,
 * read from and written to XML. readElement builds a TextCharacterProperties2 from an rPr child,
 * gathers the content of a t child and skips all other children. writeElement emits rPr, when
 * present, before t. initCallbacks installs a factory that allows only one properties object to be
 * created and a setter that replaces it. The nested delegates run callbacks or creation through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class TextRun extends ElementBase2
{
	/**
	 * Null until an rPr child is read, the factory creates one or the setter assigns one;
	 * writeElement omits rPr while it is null.
	 */
	private TextCharacterProperties2 runProperties;
	private String text;
	/**
	 * Both callback fields stay null until initCallbacks runs, so their getters return null before
	 * that.
	 */
	private TextCharacterProperties2.Creator propertiesFactory;
	private TextCharacterProperties2.Modifier2 propertiesSetter;
	
	/**
	 * Index 0 selects the properties case in readElement and 1 the text case.
	 */
	private static final StringSwitchMap CHILD_KEYS = new StringSwitchMap("rPr", "t");



	@Override
    protected void readElement(XmlReader reader)
    {
        final String name = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // Set after skip(), which already moves past the child; the loop then tests only for end
        // of input instead of calling read() and missing the next node.
        boolean isUnknown = false;

        // node type 1 is an element start, 15 an element end
        while ((isUnknown && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name))
            {
                break;
            }
            isUnknown = false;

            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (CHILD_KEYS.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        // The constructor reads the child from the current position; a second rPr
                        // during reading replaces the first without the check createRunProperties
                        // makes.
                        runProperties = new TextCharacterProperties2(reader);
                        break;
                    }

                    case 1:
                    {
                        // readString returns the text content and advances the reader; for a
                        // self-closing t element the check below stops here.
                        text = reader.readString();

                        if (reader.isEmptyElement())
                        {
                            break;
                        }
                        // Keeps reading and appending until an end tag, so text split across
                        // several nodes is joined in order.
                        while (reader.getNodeType() != XmlNodeType.EndElement)
                        {
                            reader.read();
                            text = StringHelper.concat(text, reader.readString());
                        }
                        break;
                    }

                    default:
                    {
                        reader.skip();
                        isUnknown = true;
                        break;
                    }
                }
            }
        }
    }

	/**
	 * Text runs take no attributes here, so any that are present are left unread.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}

	public TextRun(XmlReader reader)
	{
		super(reader);
	}



    public TextRun()
	{
	}



	/**
	 * Nothing is restored: runProperties and text keep their values.
	 */
	@Override
	protected void reset()
	{
	}

    @Override
    protected void initCallbacks()
    {

        

        // The anonymous classes forward to the private methods, so callers can create or set the
        // properties through these objects without direct access.
        this.propertiesFactory = new TextCharacterProperties2.Creator() 
        {
           @Override
           public TextCharacterProperties2 create()
           {
               return createRunProperties();
           }
        };

        this.propertiesSetter = new TextCharacterProperties2.Modifier2() 
        {
           @Override
           public void apply(TextCharacterProperties2 element)
           {
               setRunProperties(element);
           }
        };

    }

    @Override
    protected void finish()
    {

    }

	@Override
	public void writeElement(String ns, XmlWriter writer, String name)
	{
		
		
		writer.writeStartElement(ns, name, null);
		
		if (runProperties != null)
		{
			
			this.runProperties.writeElement("a", writer, "rPr");
		}
		
		
		// The text element is written on every call, after rPr and with prefix "a", whatever text
		// holds.
		writeTextElement("a", writer, "t", this.text, false);
		writer.writeEndElement();
	}

	public  TextCharacterProperties2.Creator getPropertiesFactory()
	{
		return propertiesFactory;
	}

	public  TextCharacterProperties2.Modifier2 getPropertiesSetter()
	{
		return propertiesSetter;
	}

	/**
	 * A second call throws SystemException, so this path gives a run at most one rPr;
	 * setRunProperties has no such check.
	 */
	private TextCharacterProperties2 createRunProperties()
	{
		if (runProperties != null)
		{
			throw new SystemException("Only one <rPr> element can be added.");
		}
		runProperties = new TextCharacterProperties2();
		return runProperties;
	}

	private void setRunProperties(TextCharacterProperties2 value)
	{
		runProperties = value;
	}

	public  TextCharacterProperties2 getRunProperties()
	{
		return runProperties;
	}

	public  String getText()
	{
		return text;
	}
	public  void setText(String value)
	{
		text = value;
	}
	/**
	 * startAsync runs applyTo on the target through AsyncInvoker.beginInvoke and returns the
	 * AsyncResult that finish passes to endInvoke; TextRunHandler has the same shape.
	 */
	public abstract static class TextRunStep extends MulticastDelegate
	{
        public abstract void applyTo(TextRun textRun);

        public final AsyncResult startAsync(final TextRun target, StreamContext streamContext, Object asyncState) 
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
               @Override public void invoke()
               {
                   TextRunStep.this.applyTo(target);
               }
            });
        }

        public final void finish(AsyncResult asyncState)
        {
            AsyncInvoker.endInvoke(this, asyncState);
        }

	}

	public abstract static class TextRunHandler extends MulticastDelegate
	{
        public abstract void applyTo(TextRun textRun);

        public final AsyncResult startAsync(final TextRun target, StreamContext streamContext, Object asyncState) 
        {  
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
               @Override public void invoke()
               {
                   TextRunHandler.this.applyTo(target);
               }
            });
        }

        public final void finish(AsyncResult asyncState)
        {
            AsyncInvoker.endInvoke(this, asyncState);
        }


	}

	/**
	 * createValue runs inside the invoked call and its result is kept with pushResult; finish,
	 * given the AsyncResult from startAsync, calls endInvoke and returns peekResult cast to
	 * TextRun.
	 */
	public abstract static class TextRunProvider extends MulticastDelegate
	{
        public abstract TextRun createValue();

        public final AsyncResult startAsync(StreamContext streamContext, Object asyncState) 
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override public void invoke()
               {
                   TextRunProvider.this.pushResult(TextRunProvider.this.createValue());
               }
            });
        }

        public final TextRun finish(AsyncResult asyncState)
        {
            AsyncInvoker.endInvoke(this, asyncState);
            return (TextRun)peekResult();
        }

	}}
