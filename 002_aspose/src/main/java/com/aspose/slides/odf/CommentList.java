package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

import java.util.Iterator;

/**
 Represents the list of comments.
*/
public class CommentList extends ElementBase2 {
  /**
   The {@code comment} child elements.
  */
  private List<Comment2> comments;
  
  /**
   * These stay null until createHandlers runs. Both add to the comments list rather than replacing
   * it.
   */
  private Comment2.CommentSupplier commentSupplier;
  private Comment2.CommentCallback commentSetter;
  
  /**
   * Only "comment" is recognised, as index 0. Any other child is skipped and is not kept.
   */
  private final static NameIndex CHILD_NAME = new NameIndex("comment");
  
  /**
   Reads the child elements enclosed by the current tag.
   Sets corresponding properties.
   Calls {@code readAttributes} inside.
   @param reader XML reader.
  */
  @Override
  protected void readElement(XmlReader reader) {
    String currentElemOpeningTagName = reader.getName();
    readAttributes(reader);
    // A self-closing tag has no children to walk.
    if (reader.isEmptyElement()) return;
    boolean childSkipped = false;
    // node type 1 is an element, 15 an end element
    while ((childSkipped && !reader.isEndOfElement() || reader.hasNextChild()) && (reader.getEventType() != 15 || !StringHelper.isEqual(reader.getName(), currentElemOpeningTagName))) {
      childSkipped = false;
      if (reader.getEventType() == 1) {
        switch (CHILD_NAME.indexOf(reader.getName())) {
          case 0: {
            Comment2 comment = new Comment2(reader);
            // Relies on initDefaults having created the list. Comments are appended in document
            // order, and repeated ones are all kept.
            comments.addItem(comment);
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
  private void readAttributes(XmlReader reader) {}
  
  /**
   Creates the empty list of {@code comment} elements.
  */
  @Override
  protected void reset() {
    // Must run before readChildren or the supplier and setter, because they append to this list
    // without a null check.
    comments = new List<Comment2>();
  }
  
  /**
   Creates the supplier and the setter of {@code comment} elements.
  */
  @Override
  protected void initCallbacks() {
    // Each call creates a new comment and appends it, so calling the supplier twice yields two
    // comments.
    commentSupplier = new Comment2.CommentSupplier() {
      
      /**
       Calls {@code addNewComment} method and returns created element.
       @return Created element.
      */
      @Override
      public Comment2 invoke() {
        return addNewComment();
      }
    };
    
    // Appends the given comment. No duplicate check is made here.
    commentSetter = new Comment2.CommentCallback() {
      
      /**
       Calls {@code addComment} method to add adopted element.
       @param item {@code Comment2} to add.
      */
      @Override
      public void invoke(Comment2 item) {
        addComment(item);
      }
    };
  }
  
  @Override
  protected void finish() {}
  
  /**
   Writes the element to the given writer with the given prefix and local name.
   @param prefix Prefix of the element.
   @param writer XML writer.
   @param localName Local name of the element.
  */
  @Override
  public void writeElement(String prefix, XmlWriter writer, String localName) {
    writer.writeStartElement(prefix, localName, null);
    // Comments are written in list order, each with the "ssml" prefix. An empty list still writes
    // this element's start and end tags.
    Iterator<Comment2> interator_0 = comments.iterator();
    while (interator_0.hasNext()) {
      Comment2 comment = interator_0.next();
      comment.writeElement("ssml", writer, "comment");
    }
    writer.writeEndElement();
  }
  
  /**
   Constructs {@code CommentList} element, sets fields according to the given reader.
   @param reader XML reader.
  */
  public CommentList(XmlReader reader) {
    super(reader);
  }
  
  /**
   Constructs empty {@code CommentList} element.
  */
  public CommentList() {
    super();
  }
  
  /**
   Gets {@code comment} field supplier.
   @return {@code comment} field supplier.
   @see com.aspose.slides.odf.Comment2.CommentSupplier
  */
  public Comment2.CommentSupplier getCommentSupplier() {
    return commentSupplier;
  }
  
  /**
   Gets {@code comment} field setter.
   @return {@code comment} field setter.
   @see com.aspose.slides.odf.Comment2.CommentCallback
  */
  public Comment2.CommentCallback getCommentSetter() {
    return commentSetter;
  }
  
  /**
   Creates {@code Comment2}, adds to the list of {@code comment} fields and returns it.
   @return Created {@code Comment2} element.
  */
  private Comment2 addNewComment() {
    Comment2 newOne = new Comment2();
    comments.addItem(newOne);
    return newOne;
  }
  
  /**
   Adds {@code toAdd} to the list of {@code comment} fields.
   @param toAdd {@code Comment2} instance of {@code comment} field.
  */
  private void addComment(Comment2 toAdd) {
    comments.addItem(toAdd);
  }
  
  /**
   Gets List of {@code comment} fields.
   @return {@code Comment2[]} that represents List of {@code comment} elements.
  */
  public Comment2[] getCommentArray() {
    // An empty list gives a zero-length array.
    return comments.toArray(new Comment2[0]);
  }
  public static abstract class CommentListHandler extends MulticastDelegate {
    public abstract void invoke(CommentList elem);
    
    public final AsyncResult beginInvoke(CommentList elem, final StreamContext asyncContext, Object callbackState) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, callbackState) {
        
        /**
         Calls {@code invoke} of the enclosing handler with {@code elem}.
        */
        @Override
        public void invoke() {
          CommentListHandler.this.invoke(elem);
        }
      });
    }
    
    public final void endInvoke(AsyncResult asyncResult) {
      AsyncInvoker.endInvoke(this, asyncResult);
    }
  }
  
  public static abstract class CommentListCallback extends MulticastDelegate {
    public abstract void invoke(CommentList elem);
    
    public final AsyncResult beginInvoke(CommentList elem, final StreamContext asyncContext, Object callbackState) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, callbackState) {
        
        /**
         Calls {@code invoke} of the enclosing callback with {@code elem}.
        */
        @Override
        public void invoke() {
          CommentListCallback.this.invoke(elem);
        }
      });
    }
    
    public final void endInvoke(AsyncResult asyncResult) {
      AsyncInvoker.endInvoke(this, asyncResult);
    }
  }
  
  public static abstract class CommentListSupplier extends MulticastDelegate {
    public abstract CommentList invoke();
    
    public final AsyncResult beginInvoke(final StreamContext asyncContext, Object callbackState) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, callbackState) {
        
        /**
         Calls {@code invoke} of the enclosing supplier and pushes its result,
         so that it can be taken with {@code endInvoke}.
        */
        @Override
        public void invoke() {
          // The result is stored so that endInvoke can return it with peekResult.
          CommentListSupplier.this.pushResult(CommentListSupplier.this.invoke());
        }
      });
    }
    
    public final CommentList endInvoke(AsyncResult asyncResult) {
      AsyncInvoker.endInvoke(this, asyncResult);
      return (CommentList)peekResult();
    }
  }
}
