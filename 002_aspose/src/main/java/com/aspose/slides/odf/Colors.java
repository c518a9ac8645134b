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
 Holds the indexed colors and the MRU colors lists.
*/
public class Colors extends ElementBase2 {
  /**
   The indexed colors list.
  */
  private ColorList2 indexedColors;
  
  /**
   The MRU colors list.
  */
  private ColorList3 mruColors;
  
  /**
   * These stay null until createHandlers assigns them. Through them, outside code can create or
   * attach a child list, and the calls go to the private methods further down.
   */
  private ColorList2.ColorListFactory indexedColorsSupplier;
  private ColorList2.ColorListApplier indexedColorsSetter;
  private ColorList3.ElementSupplier mruColorsSupplier;
  private ColorList3.ElementApplier mruColorsSetter;
  
  /**
   * A name's position in this table is the case number in readChildren: 0 fills indexedColors, 1
   * fills mruColors. Reordering the names changes which field a child lands in.
   */
  private final static NameIndex CHILD_NAMES = new NameIndex("indexedColors", "mruColors");
  
  /**
   Reads the child elements enclosed by the current tag.
   Sets corresponding properties.
   Calls {@code readAttributes} inside.
   @param reader XML reader.
  */
  @Override
  protected void readElement(XmlReader reader) {
    // The opening tag's name is captured before anything else moves the reader. The loop stops
    // only at an end tag with this name.
    String expectedTag = reader.getName();
    readAttributes(reader);
    // A self-closing tag has no children and no end event of its own. Walking children here would
    // run on into the content that follows it.
    if (reader.isEmptyElement()) return;
    boolean childSkipped = false;
    // node type 1 is an element, 15 an end element
    while ((childSkipped && !reader.isEndOfElement() || reader.hasNextChild()) && (reader.getEventType() != 15 || !StringHelper.isEqual(reader.getName(), expectedTag))) {
      childSkipped = false;
      // Only element events are dispatched. Other node types are passed over.
      if (reader.getEventType() == 1) {
        switch (CHILD_NAMES.indexOf(reader.getName())) {
          case 0: {
            // A repeated indexedColors child replaces the earlier one without error, unlike
            // getOrCreateIndexedColors, which throws.
            indexedColors = new ColorList2(reader);
            break;
          }
          case 1: {
            // A repeated mruColors child likewise replaces the earlier one.
            mruColors = new ColorList3(reader);
            break;
          }
          default: {
            // Unrecognised children are not stored, so they are absent when this element is
            // written back.
            reader.skip();
            childSkipped = true;
          }
        }
      }
    }
  }
  
  private void readAttributes(XmlReader reader) {}
  
  /**
   Constructs {@code Colors} element, sets fields according to the given reader.
   @param reader XML reader.
  */
  public Colors(XmlReader reader) {
    super(reader);
  }
  
  /**
   Constructs empty {@code Colors} element.
  */
  public Colors() {}
  
  @Override
  protected void reset() {}
  
  @Override
  protected void initCallbacks() {
    indexedColorsSupplier = new ColorList2.ColorListFactory() {
      
      /**
       Calls {@code getOrCreateIndexedColors} method and returns created element.
       @return Created element.
      */
      @Override
      public ColorList2 get() {
        return getOrCreateIndexedColors();
      }
    };
    
    indexedColorsSetter = new ColorList2.ColorListApplier() {
      
      /**
       Calls {@code setIndexedColors} method to set adopted element.
       @param indexedColors {@code ColorList2} to set.
      */
      @Override
      public void apply(ColorList2 indexedColors) {
        setIndexedColors(indexedColors);
      }
    };
    
    mruColorsSupplier = new ColorList3.ElementSupplier() {
      
      /**
       Calls {@code getOrCreateMruColors} method and returns created element.
       @return Created element.
      */
      @Override
      public ColorList3 compute() {
        return getOrCreateMruColors();
      }
    };
    
    mruColorsSetter = new ColorList3.ElementApplier() {
      
      /**
       Calls {@code setMruColors} method to set adopted element.
       @param mruColors {@code ColorList3} to set.
      */
      @Override
      public void apply(ColorList3 mruColors) {
        setMruColors(mruColors);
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
    // Children always get the "ssml" prefix and this fixed order, whatever order they were read
    // in. A null list is left out.
    if (indexedColors != null) indexedColors.writeElement("ssml", writer, "indexedColors");
    if (mruColors != null) mruColors.writeElement("ssml", writer, "mruColors");
    writer.writeEndElement();
  }
  
  /**
   Gets {@code indexedColors} field supplier.
   @return {@code indexedColors} field supplier.
   @see com.aspose.slides.odf.ColorList2.ColorListFactory
  */
  public ColorList2.ColorListFactory getIndexedColorsSupplier() {
    return indexedColorsSupplier;
  }
  
  /**
   Gets {@code indexedColors} field setter.
   @return {@code indexedColors} field setter.
   @see com.aspose.slides.odf.ColorList2.ColorListApplier
  */
  public ColorList2.ColorListApplier getIndexedColorsSetter() {
    return indexedColorsSetter;
  }
  
  /**
   Creates new {@code ColorList2} for {@code indexedColors} field.
   Throws if the field is already set.
   @return Created {@code ColorList2}
  */
  private ColorList2 getOrCreateIndexedColors() {
    // The supplier path allows at most one list. Replacing an existing list goes through the
    // setter, which overwrites without a check.
    if (indexedColors != null) throw new SystemException("Only one <indexedColors> element can be added.");
    indexedColors = new ColorList2();
    return indexedColors;
  }
  
  /**
   Sets {@code indexedColors} field.
   @param indexedColors {@code ColorList2} to set.
  */
  private void setIndexedColors(ColorList2 indexedColors) {
    this.indexedColors = indexedColors;
  }
  
  /**
   Gets {@code mruColors} field supplier.
   @return {@code mruColors} field supplier.
   @see com.aspose.slides.odf.ColorList3.ElementSupplier
  */
  public ColorList3.ElementSupplier getMruColorsSupplier() {
    return mruColorsSupplier;
  }
  
  /**
   Gets {@code mruColors} field setter.
   @return {@code mruColors} field setter.
   @see com.aspose.slides.odf.ColorList3.ElementApplier
  */
  public ColorList3.ElementApplier getMruColorsSetter() {
    return mruColorsSetter;
  }
  
  /**
   Creates new {@code ColorList3} for {@code mruColors} field.
   Throws if the field is already set.
   @return Created {@code ColorList3}
  */
  private ColorList3 getOrCreateMruColors() {
    // Same rule as for indexedColors: the supplier throws on a second list, and the setter
    // overwrites.
    if (mruColors != null) throw new SystemException("Only one <mruColors> element can be added.");
    mruColors = new ColorList3();
    return mruColors;
  }
  
  /**
   Sets {@code mruColors} field.
   @param mruColors {@code ColorList3} to set.
  */
  private void setMruColors(ColorList3 mruColors) {
    this.mruColors = mruColors;
  }
  
  /**
   Gets indexedColors field value.
   @return indexedColors field value.
  */
  public ColorList2 getIndexedColors() { return indexedColors; }
  
  /**
   Gets mruColors field value.
   @return mruColors field value.
  */
  public ColorList3 getMruColors() { return mruColors; }
  /**
   * Lets invoke(Colors) be started through AsyncInvoker with beginInvoke and completed with
   * endInvoke.
   */
  public static abstract class ColorsHandler extends MulticastDelegate {
    public abstract void invoke(Colors elem);
    
    public final AsyncResult beginInvoke(Colors elem, final StreamContext asyncContext, Object callbackState) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, callbackState) {
        
        /**
         Calls {@code invoke} of the enclosing handler with {@code elem}.
        */
        @Override
        public void invoke() {
          ColorsHandler.this.invoke(elem);
        }
      });
    }
    
    public final void endInvoke(AsyncResult asyncResult) {
      AsyncInvoker.endInvoke(this, asyncResult);
    }
  }
  
  public static abstract class ColorsCallback extends MulticastDelegate {
    public abstract void invoke(Colors elem);
    
    public final AsyncResult beginInvoke(Colors elem, final StreamContext asyncContext, Object callbackState) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, callbackState) {
        
        /**
         Calls {@code invoke} of the enclosing callback with {@code elem}.
        */
        @Override
        public void invoke() {
          ColorsCallback.this.invoke(elem);
        }
      });
    }
    
    public final void endInvoke(AsyncResult asyncResult) {
      AsyncInvoker.endInvoke(this, asyncResult);
    }
  }
  
  public static abstract class ColorsSupplier extends MulticastDelegate {
    public abstract Colors invoke();
    
    public final AsyncResult beginInvoke(final StreamContext asyncContext, Object callbackState) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, callbackState) {
        
        /**
         Calls {@code invoke} of the enclosing supplier and pushes its result,
         so that it can be taken with {@code endInvoke}.
        */
        @Override
        public void invoke() {
          ColorsSupplier.this.pushResult(ColorsSupplier.this.invoke());
        }
      });
    }
    
    public final Colors endInvoke(AsyncResult asyncResult) {
      AsyncInvoker.endInvoke(this, asyncResult);
      // The value pushed by run is read back only after endInvoke has been called for this result.
      return (Colors)peekResult();
    }
  }
}
