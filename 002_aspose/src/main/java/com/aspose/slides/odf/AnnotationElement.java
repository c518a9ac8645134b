/*
 * Holds an annotation element's link and date attributes, reading them from an XmlReader and
 * writing them back through an XmlWriter. readElement hands attribute parsing to readAttributes
 * first, then walks the children and skips each one until the element's own end tag, so only
 * attribute values are kept. writeElement emits href on every call and each other attribute only
 * when it differs from the value reset assigns, so defaults read in are not written out again. The
 * nested operation classes wrap a callback that takes or returns an AnnotationElement so it can be
 * started and finished through the async invoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class AnnotationElement extends ElementBase2
{
    private String href;
    private int type;
    private int actuate;
    private String title;
    private DateTime date;
    /**
     * The code LinkTypeConverter gives for "simple"; reset assigns it, and writeElement leaves
     * xlink:type out while type still equals it.
     */
    public static final int DEFAULT_TYPE = LinkTypeConverter.parse("simple");
    public static final int ACTUATE_NONE = 0;
    /**
     * Kept as its own copy so that in-place writes into date, which copyTo and setDateValue
     * perform, cannot alter the value writeElement compares against.
     */
    public static final DateTime DEFAULT_DATE = DateTime.MIN_VALUE.copy();
    /**
     * The position of each name is the case number in readAttributes, so inserting a name here
     * shifts every later case; for example "xlink:title" is index 3 and sets title.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(
  "xlink:href", 
  "xlink:type", 
  "xlink:actuate", 
  "xlink:title", 
  "meta:date");
    
    @Override
    protected void readElement(XmlReader reader)
    {
        // Captured up front so the loop below can recognise this element's end tag by name.
        String elementName = reader.getName();
        
        readAttributes(reader);
        
        // An empty element produces no end tag, so the loop below would never find one and would
        // read on past this element.
        if (reader.isEmptyElement())
        {
            return;
        }
        
        // the next read is skipped while a child element has already moved the reader on
        boolean youCanBreakTheLoop = false;
        // Because && binds tighter than ||, read() is called whenever the flag is false or the
        // reader is at end of file; the loop stops when read() returns false or the matching end
        // tag is reached.
        while (youCanBreakTheLoop && !reader.isEof() || reader.read())
        {
            youCanBreakTheLoop = false;
            
            // node type 15 is the end tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), elementName))
            {
                break;
            }
            
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // With only a default branch, every child element is skipped with its whole
                // subtree, whatever its name.
                switch (attributeNames.indexOf(reader.getName()))
                {
                    default:
                        reader.skip();
                        youCanBreakTheLoop = true;
                        break;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        // Visits each attribute of the current element in turn; names outside attributeNames match
        // no case and are ignored.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
                case 0:
                    href = reader.getValue();
                    break;
                case 1:
                    type = LinkTypeConverter.parse(reader.getValue());
                    break;
                case 2:
                    actuate = ActuateCodec.parse(reader.getValue());
                    break;
                case 3:
                    title = reader.getValue();
                    break;
                case 4:
                    // Parses with the invariant culture so the result does not depend on the
                    // machine's locale, then copies into the existing date instance rather than
                    // replacing it, which relies on date already holding an object such as the one
                    // reset assigns.
                    DateTime.parse(reader.getValue(), 
                            com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(), 
                            16).copyTo(date);
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, which readElement needs
        // before it checks isEmptyElement and starts reading children.
        reader.moveToElement();
    }
    
    public AnnotationElement(XmlReader reader)
    {
        super(reader);
    }
    
    public AnnotationElement()
    {
    }
    
    @Override
    protected void reset()
    {
        // Restores the defaults writeElement compares against, so an element left at reset values
        // writes only its href; href and title are not touched here.
        type = DEFAULT_TYPE;
        actuate = ACTUATE_NONE;
        // A fresh copy, so writes into date cannot reach DEFAULT_DATE.
        date = DateTime.MIN_VALUE.copy();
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
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Written unconditionally, unlike the attributes below, which are left out at their
        // defaults.
        writer.writeAttributeString("xlink:href", href);
        if (type != DEFAULT_TYPE)
        {
            writer.writeAttributeString("xlink:type", LinkTypeConverter.format(type));
        }
        if (actuate != ACTUATE_NONE)
        {
            writer.writeAttributeString("xlink:actuate", ActuateCodec.format(actuate));
        }
        if (title != null)
        {
            writer.writeAttributeString("xlink:title", title);
        }
        // A date still equal to the minimum value counts as unset and is omitted.
        if (DateTime.notEquals(date, DEFAULT_DATE))
        {
            // Formats a copy with seven fractional-second digits followed by the time-zone
            // designator.
            writer.writeAttributeString("meta:date", NumberParser.formatDateTime(
                date.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }
        writer.writeEndElement();
    }
    
    public String getHref()
    {
        return href;
    }
    
    public void setHref(String value)
    {
        href = value;
    }
    
    public int getType()
    {
        return type;
    }
    
    public void setType(int value)
    {
        type = value;
    }
    
    public int getActuate()
    {
        return actuate;
    }
    
    public void setActuate(int value)
    {
        actuate = value;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public void setTitle(String value)
    {
        title = value;
    }
    
    /**
     * Returns the internal instance itself, so changes a caller makes to it change this element's
     * date.
     */
    DateTime getDateValue()
    {
        return date;
    }
    
    /**
     * Converts the stored DateTime to a java.util.Date on each call.
     */
    public java.util.Date getDate()
    {
        return DateTime.toDate(getDateValue());
    }
    
    void setDateValue(DateTime value)
    {
        // Copies the contents into the existing date object instead of storing the reference, so
        // later changes to value do not reach this element.
        value.copyTo(date);
    }
    
    public void setDate(java.util.Date value)
    {
        setDateValue(DateTime.fromDate(value));
    }
    /**
     * Callback taking an AnnotationElement; beginInvoke wraps invoke in an AsyncCall carrying the
     * stream context and state and starts it through AsyncInvoker, and endInvoke must later
     * receive the AsyncResult that beginInvoke returned.
     */
    public abstract static class ActionOperation extends MulticastDelegate {
  public abstract void invoke(AnnotationElement element);

  public final AsyncResult beginInvoke(
      final AnnotationElement element, StreamContext streamContext, Object state) {
    return com.aspose.slides.ms.core.System
        .delegates
        .AsyncInvoker.beginInvoke(
            new AsyncCall(this, streamContext, state) {
              @Override
              public void invoke() {
                // element is captured as a final parameter so the deferred call sees the same
                // instance that was passed to beginInvoke.
                ActionOperation.this.invoke(element);
              }
            });
  }

  public final void endInvoke(AsyncResult result) {
    AsyncInvoker.endInvoke(this, result);
  }
}

/**
 * Same pattern as ActionOperation with its own abstract invoke; the two are separate types, so a
 * callback of one cannot be passed where the other is expected.
 */
public abstract static class ApplyOperation extends MulticastDelegate {
  public abstract void invoke(AnnotationElement element);

  public final AsyncResult beginInvoke(
      final AnnotationElement element, StreamContext streamContext, Object state) {
    return com.aspose.slides.ms.core.System
        .delegates
        .AsyncInvoker.beginInvoke(
            new AsyncCall(this, streamContext, state) {
              @Override
              public void invoke() {
                ApplyOperation.this.invoke(element);
              }
            });
  }

  public final void endInvoke(AsyncResult result) {
    AsyncInvoker.endInvoke(this, result);
  }
}

/**
 * For callbacks that produce an AnnotationElement: the deferred call stores the return value with
 * pushResult, and endInvoke finishes the call before reading it back with peekResult.
 */
public abstract static class ResultOperation extends MulticastDelegate {
  public abstract AnnotationElement invoke();

  public final AsyncResult beginInvoke(StreamContext streamContext, Object state) {
    return com.aspose.slides.ms.core.System
        .delegates
        .AsyncInvoker.beginInvoke(
            new AsyncCall(this, streamContext, state) {
              @Override
              public void invoke() {
                ResultOperation.this.pushResult(ResultOperation.this.invoke());
              }
            });
  }

  public final AnnotationElement endInvoke(AsyncResult result) {
    AsyncInvoker.endInvoke(this, result);
    // The cast holds because the stored result is what invoke returned, typed as
    // AnnotationElement.
    return (AnnotationElement) peekResult();
  }
}

}
