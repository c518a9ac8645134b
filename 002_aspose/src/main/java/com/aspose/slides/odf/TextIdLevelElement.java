/*
 * Maps an XML element with a text:id attribute and an optional text:outline-level attribute onto
 * an object, and writes it back. readElement reads both values from the attributes and skips any
 * content, child elements included. writeElement always writes the id. It adds the level only when
 * the level differs from 4294967295 (UNSET_LEVEL), which reset stores as the mark for absent. The
 * nested Applier, Consumer and Producer run a callback on this element through AsyncInvoker:
 * schedule starts it and waitFor joins it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.ValueConverter;

public class TextIdLevelElement extends ElementBase2 {
  private String elementId;
  /**
   * This is a long so that the sentinel 4294967295, larger than any int, can be stored next to
   * real levels.
   */
  private long outlineLevel;
  public static final long UNSET_LEVEL = 4294967295L;
  
  @Override
  protected void readElement(XmlReader reader) {
    String elementXmlName = reader.getName();
    // Attributes come first. readAttributes moves the reader back to the element so that
    // isEmptyElement below inspects the element node.
    readAttributes(reader);
    // An empty element has no end node to stop the loop, so reading on would consume the parent's
    // nodes.
    if (reader.isEmptyElement())
      return;
    // This flag is set after reader.skip(), which already positions the reader on the next node.
    // The loop then skips its own read() so that node is not lost.
    boolean moveToNextXmlNode = false;
    // Walk the child nodes until the end node carrying this element's name.
    while (((moveToNextXmlNode && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elementXmlName))) {
      moveToNextXmlNode = false;
      if (reader.getNodeType() == XmlNodeType.Element) {
        // The switch has only a default branch, so every child element is skipped with its
        // subtree. Non-element nodes match nothing and are ignored.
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
      // Namespace declarations are skipped because they are not data attributes of this element.
      if ("xmlns".equals(reader.getPrefix()))
        continue;
      switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
        case (byte)0:
          // The id is kept as the raw attribute text.
          elementId = reader.getValue();
          break;
        case (byte)1:
          // The value is parsed with parseNumber and passed through TypeConverter before it is
          // stored in the long field, so the level is held as a number.
          outlineLevel = TypeConverter.convert(ValueConverter.parseNumber(reader.getValue()), 11);
          break;
      }
    }
    reader.moveToElement();
  }
  
  public TextIdLevelElement(XmlReader reader) {
    super(reader);
  }
  public TextIdLevelElement() { }
  
  @Override
  protected void reset() {
    // Resetting to the sentinel means text:outline-level stays out of the output until a level is
    // read or set.
    outlineLevel = 4294967295L;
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
    // The id attribute is written on every call, whatever elementId holds.
    writer.writeAttribute("text:id", elementId);
    // Both sides use the same conversion before the comparison. The attribute is skipped only
    // while the level equals the sentinel. A level of 3 is written through formatNumber.
    if (TypeConverter.convert(Long.valueOf(outlineLevel), 10) != TypeConverter.convert(Long.valueOf(4294967295L), 10))
      writer.writeAttribute("text:outline-level", ValueConverter.formatNumber(outlineLevel));
    writer.writeEndElement();
  }
  public String getElementId() {
    return elementId;
  }
  public void setElementId(String elementId) {
    this.elementId = elementId;
  }
  public long getOutlineLevel() {
    return outlineLevel;
  }
  public void setOutlineLevel(long outlineLevel) {
    this.outlineLevel = outlineLevel;
  }
  private static final StringSwitchMap ATTRIBUTE_NAMES;
  static {
    // The order sets the indexes used in readAttributes: 0 is text:id and 1 is text:outline-level.
    ATTRIBUTE_NAMES = new StringSwitchMap("text:id", "text:outline-level");
  }
  
  /**
   * Applier, Consumer and Producer follow one pattern. schedule passes an AsyncCall that runs
   * apply to AsyncInvoker.beginInvoke, and waitFor joins it through endInvoke with the AsyncResult
   * that schedule returned.
   */
  public static abstract class Applier extends MulticastDelegate {
    
    public abstract void apply(TextIdLevelElement element);
    
    public final AsyncResult schedule(TextIdLevelElement element, StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke
      (new AsyncCall(this, context, state)
      {
        @Override
        public void invoke() {
          TextIdLevelElement.Applier.this.apply(element);
        }
      });
    }
    
    public final void waitFor(AsyncResult task) {
      AsyncInvoker.endInvoke(this, task);
    }
  }
  
  public static abstract class Consumer extends MulticastDelegate {
    
    public abstract void apply(TextIdLevelElement element);
    
    public final AsyncResult schedule(TextIdLevelElement element, StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke
      (new AsyncCall(this, context, state)
      {
        @Override
        public void invoke() {
          TextIdLevelElement.Consumer.this.apply(element);
        }
      });
    }
    
    public final void waitFor(AsyncResult task) {
      AsyncInvoker.endInvoke(this, task);
    }
  }
  
  public static abstract class Producer extends MulticastDelegate {
    
    public abstract TextIdLevelElement produce();
    
    public final AsyncResult schedule(StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke
      (new AsyncCall(this, context, state)
      {
        @Override
        public void invoke() {
          // The call stores the produced element with pushResult. waitFor reads it back with
          // peekResult only after endInvoke has joined the call.
          TextIdLevelElement.Producer.this.pushResult(TextIdLevelElement.Producer.this.produce());
        }
      });
    }
    
    public final TextIdLevelElement waitFor(AsyncResult task) {
      AsyncInvoker.endInvoke(this, task);
      return (TextIdLevelElement)peekResult();
    }
  }
}
