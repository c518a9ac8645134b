package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.Conversions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.UUID;

/**
 Represents a single comment in the comment list.
*/
public class Comment2 extends ElementBase2 {
  /**
   Specifies the cell reference of the comment.
  */
  private String ref;
  
  /**
   Specifies the identifier of the comment author.
  */
  private long authorId;
  
  /**
   Specifies the GUID of the comment.
  */
  private Guid guid;
  /**
   * Shared default that guid is compared against when writing. Shown code never assigns this
   * instance to the guid field itself.
   */
  public final static Guid EMPTY_GUID = Guid.EMPTY.copy();
  
  /**
   Specifies the text of the comment.
  */
  private StringItem text;
  
  /**
   * One table serves both children and attributes. Index 0 (text) is the only child read, and
   * indexes 1 to 3 are attributes. So an attribute named text, or a child named ref, is ignored.
   */
  private final static NameIndex ATTRIBUTES = new NameIndex("text", "ref", "authorId", "guid");
  
  /**
   Reads the child elements enclosed by the current tag.
   Sets corresponding properties.
   Calls {@code readAttributes} inside.
   @param reader XML reader.
  */
  @Override
  protected void readElement(XmlReader reader) {
    // Captured before readAttributes and finishAttributes move the reader, so the loop can
    // recognise this element's end tag.
    String currentElemOpeningTagName = reader.getName();
    readAttributes(reader);
    if (reader.isEmptyElement()) return;
    boolean childSkipped = false;
    // node type 1 is an element, 15 an end element
    while ((childSkipped && !reader.isEndOfElement() || reader.hasNextChild()) && (reader.getEventType() != 15 || !StringHelper.isEqual(reader.getName(), currentElemOpeningTagName))) {
      childSkipped = false;
      if (reader.getEventType() == 1) {
        switch (ATTRIBUTES.indexOf(reader.getName())) {
          case 0: {
            text = new StringItem(reader);
            break;
          }
          default: {
            childSkipped = true;
          }
        }
      }
    }
  }
  
  /**
   Reads attributes of the element.
   @param reader XML reader.
  */
  private void readAttributes(XmlReader reader) {
    while (reader.hasNextAttribute()) {
      // Namespace declarations are skipped before the name lookup.
      if ("xmlns".equals(reader.getAttributeName())) continue;
      switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
        case 1: {
          ref = reader.getAttributeValue();
          break;
        }
        case 2: {
          // authorId keeps the default 0 when the attribute is absent.
          authorId = TypeConverter.convert(Conversions.parse(reader.getAttributeValue()), 11);
          break;
        }
        case 3: {
          // A new instance replaces the default one, so EMPTY_GUID itself is never changed by
          // reading.
          guid = new Guid(reader.getAttributeValue());
          break;
        }
      }
    }
    // Runs after every attribute is consumed, before readChildren checks for an empty element and
    // walks the content.
    reader.finishAttributes();
  }
  
  /**
   Constructs {@code Comment2} element, sets fields according to the given reader.
   @param reader XML reader.
  */
  public Comment2(XmlReader reader) {
    super(reader);
  }
  
  /**
   Constructs empty {@code Comment2} element.
  */
  public Comment2() {
    super();
  }
  
  @Override
  protected void reset() {
    // guid gets its own instance, and the default is copied into it. Later copyTo calls in
    // setGuidValue then write into this instance, not into EMPTY_GUID.
    guid = new Guid();
    EMPTY_GUID.copyTo(guid);
  }
  
  @Override
  protected void initCallbacks() {}
  
  @Override
  protected void finish() {
    text = new StringItem();
  }
  
  /**
   Writes the element to the given writer with the given prefix and local name.
   The guid attribute is written only when it differs from {@code EMPTY_GUID}.
   @param prefix Prefix of the element.
   @param writer XML writer.
   @param localName Local name of the element.
  */
  @Override
  public void writeElement(String prefix, XmlWriter writer, String localName) {
    writer.writeStartElement(prefix, localName, null);
    writer.writeAttribute("ref", ref);
    writer.writeAttribute("authorId", Conversions.toString(authorId));
    // guid is written in braces only when it differs from EMPTY_GUID. A guid equal to the default
    // is therefore written as no attribute at all.
    if (Guid.notEquals(guid, EMPTY_GUID)) writer.writeAttribute("guid", StringHelper.concat("{", StringHelper.format(Conversions.toHex(guid.copy())), "}"));
    // text must be non-null here. It is set by createChildren or by a text child.
    text.writeElement("ssml", writer, "text");
    writer.writeEndElement();
  }
  
  /**
   Gets ref field value.
   @return ref field value.
  */
  public String getRef() { return ref; }
  
  /**
   Sets ref field value.
   @param newValue ref field value.
  */
  public void setRef(String newValue) { ref = newValue; }
  
  /**
   Gets authorId field value.
   @return authorId field value.
  */
  public long getAuthorId() { return authorId; }
  
  /**
   Sets authorId field value.
   @param newValue authorId field value.
  */
  public void setAuthorId(long newValue) { authorId = newValue; }
  
  /**
   Gets guid field value.
   @return guid field value.
  */
  Guid getGuidValue() { return guid; }
  public UUID getGuid() {
    return Guid.toUuid(getGuidValue());
  }
  
  /**
   Sets guid field value.
   @param newValue guid field value.
  */
  void setGuidValue(Guid newValue) {
    // Creates the holder if none exists yet, then copies newValue into it instead of keeping the
    // passed instance.
    if (guid == null) guid = new Guid();
    newValue.copyTo(guid);
  }
  public void setGuid(UUID value) {
    // The UUID is converted to a RandomSource and copied into guid by setGuidValue.
    setGuidValue(Guid.fromUuid(value));
  }
  
  /**
   Gets text field value.
   @return text field value.
  */
  public StringItem getText() { return text; }
  public static abstract class CommentHandler extends MulticastDelegate {
    public abstract void invoke(Comment2 elem);
    
    public final AsyncResult beginInvoke(Comment2 elem, final StreamContext asyncContext, Object callbackState) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, callbackState) {
        
        /**
         Calls {@code invoke} of the enclosing handler with {@code elem}.
        */
        @Override
        public void invoke() {
          CommentHandler.this.invoke(elem);
        }
      });
    }
    
    public final void endInvoke(AsyncResult asyncResult) {
      AsyncInvoker.endInvoke(this, asyncResult);
    }
  }
  
  public static abstract class CommentCallback extends MulticastDelegate {
    public abstract void invoke(Comment2 elem);
    
    public final AsyncResult beginInvoke(Comment2 elem, final StreamContext asyncContext, Object callbackState) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, callbackState) {
        
        /**
         Calls {@code invoke} of the enclosing callback with {@code elem}.
        */
        @Override
        public void invoke() {
          CommentCallback.this.invoke(elem);
        }
      });
    }
    
    public final void endInvoke(AsyncResult asyncResult) {
      AsyncInvoker.endInvoke(this, asyncResult);
    }
  }
  
  public static abstract class CommentSupplier extends MulticastDelegate {
    public abstract Comment2 invoke();
    
    public final AsyncResult beginInvoke(final StreamContext asyncContext, Object callbackState) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, callbackState) {
        
        /**
         Calls {@code invoke} of the enclosing supplier and pushes its result,
         so that it can be taken with {@code endInvoke}.
        */
        @Override
        public void invoke() {
          CommentSupplier.this.pushResult(CommentSupplier.this.invoke());
        }
      });
    }
    
    public final Comment2 endInvoke(AsyncResult asyncResult) {
      AsyncInvoker.endInvoke(this, asyncResult);
      return (Comment2)peekResult();
    }
  }
}
