package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 Comments element holding the authors, the comment list and an optional extension list.
*/
public class Comments extends ElementBase2 {
  /**
   Specifies the comment author names.
  */
  private AuthorList authors;
  
  /**
   Specifies the comment list.
  */
  private CommentList commentList;
  
  /**
   Specifies the comments extension list.
  */
  private ExtensionList5 extLst;
  
  /**
   * Only extLst has a supplier and setter. authors and commentList are reached through their
   * getters.
   */
  private ExtensionList5.ExtensionFactory extLstSupplier;
  private ExtensionList5.ExtensionProcessor extLstSetter;
  
  /**
   * Index 0 is authors, 1 is commentList and 2 is extLst, matching the switch cases in
   * readChildren.
   */
  private final static NameIndex CHILD_NAMES = new NameIndex("authors", "commentList", "extLst");
  
  /**
   Reads the child elements enclosed by the current tag.
   Sets corresponding properties.
   Calls {@code readAttributes} inside.
   @param reader XML reader.
  */
  @Override
  protected void readElement(XmlReader reader) {
    // Captured first, so the loop can stop at this element's own end tag.
    String expectedTag = reader.getName();
    readAttributes(reader);
    // A self-closing tag has no children, so the fields keep whatever the constructor gave them.
    if (reader.isEmptyElement()) return;
    boolean childSkipped = false;
    // node type 1 is an element, 15 an end element
    while ((childSkipped && !reader.isEndOfElement() || reader.hasNextChild()) && (reader.getEventType() != 15 || !StringHelper.isEqual(reader.getName(), expectedTag))) {
      childSkipped = false;
      if (reader.getEventType() == 1) {
        switch (CHILD_NAMES.indexOf(reader.getName())) {
          case 0: {
            // A repeated child replaces the earlier one without error.
            authors = new AuthorList(reader);
            break;
          }
          case 1: {
            commentList = new CommentList(reader);
            break;
          }
          case 2: {
            // Reading replaces an existing extLst silently, while addNewExtLst throws when one is
            // already set.
            extLst = new ExtensionList5(reader);
            break;
          }
          default: {
            // Unrecognised children are not stored and are absent on write.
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
   Constructs {@code Comments} element, sets fields according to the given reader.
   @param reader XML reader.
  */
  public Comments(XmlReader reader) {
    super(reader);
  }
  
  /**
   Constructs empty {@code Comments} element.
  */
  public Comments() {
    super();
  }
  
  @Override
  protected void reset() {}
  
  @Override
  protected void initCallbacks() {
    extLstSupplier = new ExtensionList5.ExtensionFactory() {
      
      /**
       Calls {@code addNewExtLst} method and returns created element.
       @return Created element.
      */
      @Override
      public ExtensionList5 create() {
        return addNewExtLst();
      }
    };
    
    extLstSetter = new ExtensionList5.ExtensionProcessor() {
      
      /**
       Calls {@code setExtLst} method to set adopted element.
       @param extLst {@code ExtensionList5} to set.
      */
      @Override
      public void process(ExtensionList5 extLst) {
        setExtLst(extLst);
      }
    };
  }
  
  @Override
  protected void finish() {
    // writeTo uses authors and commentList without a null check, so they are created here. A
    // matching child replaces them when read.
    authors = new AuthorList();
    commentList = new CommentList();
  }
  
  /**
   Writes the element with the "ssml" prefix and the spreadsheetml namespace.
   @param prefix Prefix of the element, not used.
   @param writer XML writer.
   @param localName Local name of the element.
  */
  @Override
  public void writeElement(String prefix, XmlWriter writer, String localName) {
    // The given prefix is ignored. The element always gets the "ssml" prefix and declares the
    // namespace URI.
    writer.writeStartElement("ssml", localName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    authors.writeElement("ssml", writer, "authors");
    commentList.writeElement("ssml", writer, "commentList");
    // extLst is optional and, when present, is always written last.
    if (extLst != null) extLst.writeElement("ssml", writer, "extLst");
    writer.writeEndElement();
  }
  
  /**
   Gets {@code extLst} field supplier.
   @return {@code extLst} field supplier.
   @see com.aspose.slides.odf.ExtensionList5.ExtensionFactory
  */
  public ExtensionList5.ExtensionFactory getExtLstSupplier() {
    return extLstSupplier;
  }
  
  /**
   Gets {@code extLst} field setter.
   @return {@code extLst} field setter.
   @see com.aspose.slides.odf.ExtensionList5.ExtensionProcessor
  */
  public ExtensionList5.ExtensionProcessor getExtLstSetter() {
    return extLstSetter;
  }
  
  /**
   Creates new {@code ExtensionList5} for {@code extLst} field.
   Throws if the field is already set.
   @return Created {@code ExtensionList5}
  */
  private ExtensionList5 addNewExtLst() {
    // The supplier allows one extLst at most. The setter overwrites without a check.
    if (extLst != null) throw new SystemException("Only one <extLst> element can be added.");
    extLst = new ExtensionList5();
    return extLst;
  }
  
  /**
   Sets {@code extLst} field.
   @param extLst {@code ExtensionList5} to set.
  */
  private void setExtLst(ExtensionList5 extLst) {
    this.extLst = extLst;
  }
  
  /**
   Gets authors field value.
   @return authors field value.
  */
  public AuthorList getAuthors() { return authors; }
  
  /**
   Gets commentList field value.
   @return commentList field value.
  */
  public CommentList getCommentList() { return commentList; }
  
  /**
   Gets extLst field value.
   @return extLst field value.
  */
  public ExtensionList5 getExtLst() { return extLst; }
  public static abstract class CommentsHandler extends MulticastDelegate {
    public abstract void invoke(Comments elem);
    
    public final AsyncResult beginInvoke(Comments elem, final StreamContext asyncContext, Object callbackState) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, callbackState) {
        
        /**
         Calls {@code invoke} of the enclosing handler with {@code elem}.
        */
        @Override
        public void invoke() {
          CommentsHandler.this.invoke(elem);
        }
      });
    }
    
    public final void endInvoke(AsyncResult asyncResult) {
      AsyncInvoker.endInvoke(this, asyncResult);
    }
  }
  
  public static abstract class CommentsCallback extends MulticastDelegate {
    public abstract void invoke(Comments elem);
    
    public final AsyncResult beginInvoke(Comments elem, final StreamContext asyncContext, Object callbackState) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, callbackState) {
        
        /**
         Calls {@code invoke} of the enclosing callback with {@code elem}.
        */
        @Override
        public void invoke() {
          CommentsCallback.this.invoke(elem);
        }
      });
    }
    
    public final void endInvoke(AsyncResult asyncResult) {
      AsyncInvoker.endInvoke(this, asyncResult);
    }
  }
  
  public static abstract class CommentsSupplier extends MulticastDelegate {
    public abstract Comments invoke();
    
    public final AsyncResult beginInvoke(final StreamContext asyncContext, Object callbackState) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, callbackState) {
        
        /**
         Calls {@code invoke} of the enclosing supplier and pushes its result,
         so that it can be taken with {@code endInvoke}.
        */
        @Override
        public void invoke() {
          CommentsSupplier.this.pushResult(CommentsSupplier.this.invoke());
        }
      });
    }
    
    public final Comments endInvoke(AsyncResult asyncResult) {
      AsyncInvoker.endInvoke(this, asyncResult);
      // The value pushed by run is read back only after endInvoke has been called for this result.
      return (Comments)peekResult();
    }
  }
}
