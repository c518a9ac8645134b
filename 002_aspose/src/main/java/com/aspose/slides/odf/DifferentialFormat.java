/*
 * Holds one integer parsed from an optional "val" attribute and writes it back, leaving the
 * attribute off when the value equals the parsed form of "norm". readElement reads the attributes
 * through readAttributes, then walks the child nodes up to the matching end tag and skips every
 * child element. writeElement emits an element with no children. The nested abstract delegate
 * classes wrap an invoke or compute call in an AsyncCall and hand it to AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 Element with a single optional "val" attribute whose default is "norm".
*/
public class DifferentialFormat extends ElementBase2 {
  /**
   * Parsed "val" attribute. reset sets it to DEFAULT_NORM, and writeElement writes only values
   * that differ from it.
   */
  private int value;
  
  /**
   * Computed once at class load by the same parser readAttributes uses, so a "val" that reads
   * equal to it is dropped on write.
   */
  public static final int DEFAULT_NORM = ValueParser.parseValue("norm");
  
  @Override
  protected void readElement(XmlReader reader) {
    final String elementName = reader.getName();
    
    // Attributes are read before the empty-element check, so a self-closing element still sets
    // value.
    readAttributes(reader);
    
    if (reader.isEmptyElement())
      return;
    
    boolean skipped = false;
    // After a skip, the short-circuit keeps hasNextNode from being called unless the reader is at
    // end of input, so the node that skip leaves the reader on is examined on this pass.
    while ((skipped && !reader.isEof()) || reader.hasNextNode()) {
      // 15 is an end element node
      if (reader.getEventType() == 15) {
        if (StringHelper.equals(reader.getName(), elementName))
          break;
      }
      
      skipped = false;
      switch (reader.getEventType()) {
        // 1 is an element node
        case 1:
          // The name index holds no child element names, so every child element falls to default
          // and is skipped whole.
          switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
            
            default:
              reader.skip();
              skipped = true;
              break;
          }
          break;
      }
    }
  }
  
  private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("val");
  private void readAttributes(XmlReader reader) {
    while (reader.hasNextAttribute()) {
      // Namespace declarations are passed over without a name lookup.
      if ("xmlns".equals(reader.getAttributeName()))
        continue;
      
      switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
        case 0: this.value = ValueParser.parseValue(reader.getAttributeValue()); break;
      }
    }
    
    reader.endAttributes();
  }
  
  /**
    Restore <tt>DifferentialFormat</tt> instance from the given XML input reader.
  */
  public DifferentialFormat(XmlReader reader) {
    super(reader);
  }
  
  public DifferentialFormat() {
    super();
  }
  
  @Override
  protected void reset() {
    this.value = DEFAULT_NORM;
  }
  
  @Override
  protected void initCallbacks() {
  }
  
  @Override
  protected void finish() {
  }
  
  @Override
  public void writeElement(String namespace, XmlWriter writer, String elementName) {
    writer.startElement(namespace, elementName, null);
    
    // With a value equal to DEFAULT_NORM this writes an element with no attributes at all.
    if (this.value != DEFAULT_NORM)
      writer.writeAttribute("val", ValueParser.formatValue(this.value));
    
    writer.endElement();
  }
  
  /**
    Value of the "val" attribute. Default is 'norm'.
  */
  public int getValue() {
    return this.value;
  }
  public void setValue(int value) {
    this.value = value;
  }
  
  // Following classes implement asynchronous invocation of actions with instances of this class.
  
  public static abstract class DifferentialBeginAction extends MulticastDelegate {
    public abstract void invoke(DifferentialFormat differentialFormat);
    
    public final AsyncResult beginInvoke(final DifferentialFormat differentialFormat, StreamContext streamContext, Object state) {
      // The parameter is final so the anonymous AsyncCall can capture it for the deferred invoke.
      return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
        @Override
        public void invoke() {
          DifferentialBeginAction.this.invoke(differentialFormat);
        }
      });
    }
    
    public final void endInvoke(AsyncResult result) {
      AsyncInvoker.endInvoke(this, result);
    }
  }
  
  public static abstract class DifferentialEndAction extends MulticastDelegate {
    public abstract void invoke(DifferentialFormat differentialFormat);
    
    public final AsyncResult beginInvoke(final DifferentialFormat differentialFormat, StreamContext streamContext, Object state) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
        @Override
        public void invoke() {
          DifferentialEndAction.this.invoke(differentialFormat);
        }
      });
    }
    
    public final void endInvoke(AsyncResult result) {
      AsyncInvoker.endInvoke(this, result);
    }
  }
  
  public static abstract class DifferentialResultAction extends MulticastDelegate {
    public abstract DifferentialFormat compute();
    
    public final AsyncResult beginCompute(StreamContext streamContext, Object state) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
        @Override
        public void invoke() {
          // The computed element is stored with pushResult so that endCompute can return it
          // through peekResult after endInvoke.
          DifferentialResultAction.this.pushResult(DifferentialResultAction.this.compute());
        }
      });
    }
    
    public final DifferentialFormat endCompute(AsyncResult result) {
      AsyncInvoker.endInvoke(this, result);
      return (DifferentialFormat) peekResult();
    }
  }
}
