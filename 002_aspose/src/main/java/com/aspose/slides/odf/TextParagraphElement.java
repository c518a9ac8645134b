/*
 * Models an element that keeps no attributes and no content. Reading consumes the start tag and
 * skips every child element up to the matching end tag; writing emits only a start and end tag
 * with the given prefix and name. The reset, initCallbacks and finish hooks do nothing here. Three
 * nested callback types let a TextParagraphElement be passed to or returned from a call started
 * and ended through the async invoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class TextParagraphElement extends ElementBase2
{
    /**
     * Consulted only by the child loop in readElement, where the switch has nothing but a default
     * branch.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
  "");
    
    @Override
    protected void readElement(XmlReader reader)
    {
        // Saved so the loop can tell this element's own end tag from other end tags.
        String elementName = reader.getName();
        
        readAttributes(reader);
        
        // An empty element has no end tag to stop the loop, so reading ends here.
        if (reader.isEmptyElement())
        {
            return;
        }
        
        // the next read is skipped while a child element has already moved the reader on
        boolean youCanBreakTheLoop = false;
        // Because && binds tighter than ||, read() runs unless the flag is set and the reader is
        // not at end of file; the loop ends on the matching end tag or when read() returns false.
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
                // Every child element falls to the default branch and is skipped with its subtree,
                // so no child content is kept.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    default:
                        reader.skip();
                        youCanBreakTheLoop = true;
                        break;
                }
            }
        }
    }
    
    /**
     * Empty, so no attribute is visited and the reader stays on the element node, where
     * readElement's isEmptyElement check expects it.
     */
    private void readAttributes(XmlReader reader)
    {
    }
    
    public TextParagraphElement(XmlReader reader)
    {
        super(reader);
    }
    
    public TextParagraphElement()
    {
    }
    
    @Override
    protected void reset()
    {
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
        // Nothing read in is kept, so the output has no attributes and no content.
        writer.writeStartElement(prefix, name, null);
        writer.writeEndElement();
    }
    /**
     * Callback taking a TextParagraphElement; beginInvoke packs the call with its stream context
     * and state into an AsyncCall, and endInvoke must be given the AsyncResult that beginInvoke
     * returned.
     */
    public abstract static class ActionOperation extends MulticastDelegate {
  public abstract void invoke(TextParagraphElement element);

  public final AsyncResult beginInvoke(
      final TextParagraphElement element, StreamContext streamContext, Object state) {
    return com.aspose.slides.ms.core.System
        .delegates
        .AsyncInvoker.beginInvoke(
            new AsyncCall(this, streamContext, state) {
              @Override
              public void invoke() {
                ActionOperation.this.invoke(element);
              }
            });
  }

  public final void endInvoke(AsyncResult result) {
    AsyncInvoker.endInvoke(this, result);
  }
}

/**
 * Same structure as ActionOperation but a separate delegate type, so the two kinds of callback
 * cannot be mixed.
 */
public abstract static class ApplyOperation extends MulticastDelegate {
  public abstract void invoke(TextParagraphElement element);

  public final AsyncResult beginInvoke(
      final TextParagraphElement element, StreamContext streamContext, Object state) {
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
 * Returns a TextParagraphElement: the deferred call stores the result with pushResult, and
 * endInvoke completes the call before casting the value peekResult gives back.
 */
public abstract static class ResultOperation extends MulticastDelegate {
  public abstract TextParagraphElement invoke();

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

  public final TextParagraphElement endInvoke(AsyncResult result) {
    AsyncInvoker.endInvoke(this, result);
    return (TextParagraphElement) peekResult();
  }
}

}
