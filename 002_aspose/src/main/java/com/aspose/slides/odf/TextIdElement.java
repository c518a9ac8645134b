/*
 * Maps an XML element whose only data is a text:id attribute onto an object, and writes it back.
 * readElement takes the id from the attributes and then passes over everything the element
 * contains, skipping child elements with their subtrees. writeElement emits the start tag, the id
 * attribute and the end tag. The nested Applier, Consumer and Producer start a callback on this
 * element through AsyncInvoker with schedule, and join it with waitFor on the AsyncResult that
 * schedule returned.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class TextIdElement extends ElementBase2 {
  private String elementId;
  
  @Override
  protected void readElement(XmlReader reader) {
    String elementXmlName = reader.getName();
    // readAttributes ends on moveToElement, so the isEmptyElement check below applies to the
    // element and not to its last attribute.
    readAttributes(reader);
    // A self-closing element has no end node, so the loop must not run for it.
    if (reader.isEmptyElement())
      return;
    // This flag is set when reader.skip() has already moved the reader forward. The next loop test
    // then avoids a read() that would skip one more node.
    boolean moveToNextXmlNode = false;
    // Walk the child nodes until the end node carrying this element's name.
    while (((moveToNextXmlNode && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elementXmlName))) {
      moveToNextXmlNode = false;
      if (reader.getNodeType() == XmlNodeType.Element) {
        // No case names are listed, so every child element goes to the default branch and is
        // skipped with all its descendants.
        switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
          default:
            reader.skip();
            moveToNextXmlNode = true;
            break;
        }
        continue;
      }
    }
  }
  
  private void readAttributes(XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      // Namespace declarations are listed among the attributes but hold no element data.
      if ("xmlns".equals(reader.getPrefix()))
        continue;
      switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
        case (byte)0:
          // The id is stored exactly as written in the attribute.
          elementId = reader.getValue();
          break;
      }
    }
    reader.moveToElement();
  }
  
  public TextIdElement(XmlReader reader) {
    super(reader);
  }
  public TextIdElement() { }
  
  @Override
  protected void reset() {
  }
  @Override
  protected void initCallbacks() {
  }
  @Override
  protected void finish() {
  }
  
  @Override
  public void writeElement(String prefix, XmlWriter writer, String elementXmlName)
{
    writer.writeStartElement(prefix, elementXmlName, null);
    // text:id is written on every call, whatever elementId holds.
    writer.writeAttribute("text:id", elementId);
    writer.writeEndElement();
  }
  public String getElementId() {
    return elementId;
  }
  public void setElementId(String elementId) {
    this.elementId = elementId;
  }
  private static final StringSwitchMap ATTRIBUTE_NAMES;
  static {
    // text:id has index 0, which is the only case readAttributes handles.
    ATTRIBUTE_NAMES = new StringSwitchMap("text:id");
  }
  
  /**
   * Applier, Consumer and Producer share one pattern. schedule hands an AsyncCall that runs apply
   * to AsyncInvoker.beginInvoke, and waitFor passes that call's AsyncResult to endInvoke to join
   * it.
   */
  public static abstract class Applier extends MulticastDelegate {
    
    public abstract void apply(TextIdElement element);
    
    public final AsyncResult schedule(TextIdElement element, StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke
      (new AsyncCall(this, context, state)
      {
        @Override
        public void invoke() {
          TextIdElement.Applier.this.apply(element);
        }
      });
    }
    
    public final void waitFor(AsyncResult task) {
      AsyncInvoker.endInvoke(this, task);
    }
  }
  
  public static abstract class Consumer extends MulticastDelegate {
    
    public abstract void apply(TextIdElement element);
    
    public final AsyncResult schedule(TextIdElement element, StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke
      (new AsyncCall(this, context, state)
      {
        @Override
        public void invoke() {
          TextIdElement.Consumer.this.apply(element);
        }
      });
    }
    
    public final void waitFor(AsyncResult task) {
      AsyncInvoker.endInvoke(this, task);
    }
  }
  
  public static abstract class Producer extends MulticastDelegate {
    
    public abstract TextIdElement produce();
    
    public final AsyncResult schedule(StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke
      (new AsyncCall(this, context, state)
      {
        @Override
        public void invoke() {
          // The produced element is kept with pushResult during the call. waitFor returns it
          // through peekResult once endInvoke has joined the call.
          TextIdElement.Producer.this.pushResult(TextIdElement.Producer.this.produce());
        }
      });
    }
    
    public final TextIdElement waitFor(AsyncResult task) {
      AsyncInvoker.endInvoke(this, task);
      return (TextIdElement)peekResult();
    }
  }
}
