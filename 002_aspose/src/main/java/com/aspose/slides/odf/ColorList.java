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
 * Element holding an ordered list of col children. Any number of them is accepted.
 */
public class ColorList extends ElementBase2 {
  /**
   The {@code col} child elements.
  */
  private List<Color3> colors;
  
  private Color3.ColorSupplier colorSupplier;
  private Color3.ColorCallback colorSetter;
  
  /**
   * Only "col" is recognised, as index 0. Every other child name is skipped.
   */
  private final static NameIndex CHILD_NAME = new NameIndex("col");
  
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
    // A self-closing tag has no children to walk, so reading stops here.
    if (reader.isEmptyElement()) return;
    boolean childSkipped = false;
    // node type 1 is an element, 15 an end element
    while ((childSkipped && !reader.isEndOfElement() || reader.hasNextChild()) && (reader.getEventType() != 15 || !StringHelper.isEqual(reader.getName(), currentElemOpeningTagName))) {
      childSkipped = false;
      if (reader.getEventType() == 1) {
        switch (CHILD_NAME.indexOf(reader.getName())) {
          case 0: {
            Color3 col = new Color3(reader);
            // Relies on initDefaults having created the list. Children are appended in document
            // order, and repeated col elements are all kept.
            colors.addItem(col);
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
   Creates the empty list of {@code col} elements.
  */
  @Override
  protected void reset() {
    // The list must exist before readChildren or the supplier and setter run, because they append
    // to it without a null check.
    colors = new List<Color3>();
  }
  
  /**
   Creates the supplier and the setter of {@code col} elements.
  */
  @Override
  protected void initCallbacks() {
    colorSupplier = new Color3.ColorSupplier() {
      
      /**
       Calls {@code addNewColor} method and returns created element.
       @return Created element.
      */
      @Override
      public Color3 get() {
        return addNewColor();
      }
    };
    
    // Unlike the setters in Colors, this appends rather than replaces. No duplicate check is made
    // here.
    colorSetter = new Color3.ColorCallback() {
      
      /**
       Calls {@code addColor} method to add adopted element.
       @param item {@code Color3} to add.
      */
      @Override
      public void set(Color3 item) {
        addColor(item);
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
    // Colors are written in list order. An empty list still writes this element's start and end
    // tags.
    Iterator<Color3> interator_0 = colors.iterator();
    while (interator_0.hasNext()) {
      Color3 col = interator_0.next();
      col.writeTo("ssml", writer, "col");
    }
    writer.writeEndElement();
  }
  
  /**
   Constructs {@code ColorList} element, sets fields according to the given reader.
   @param reader XML reader.
  */
  public ColorList(XmlReader reader) {
    super(reader);
  }
  
  /**
   Constructs empty {@code ColorList} element.
  */
  public ColorList() {
    super();
  }
  
  /**
   Gets {@code col} field supplier.
   @return {@code col} field supplier.
   @see com.aspose.slides.odf.Color3.ColorSupplier
  */
  public Color3.ColorSupplier getColorSupplier() {
    return colorSupplier;
  }
  
  /**
   Gets {@code col} field setter.
   @return {@code col} field setter.
   @see com.aspose.slides.odf.Color3.ColorCallback
  */
  public Color3.ColorCallback getColorSetter() {
    return colorSetter;
  }
  
  /**
   Creates {@code Color3}, adds to the list of {@code col} fields and returns it.
   @return Created {@code Color3} element.
  */
  private Color3 addNewColor() {
    Color3 newOne = new Color3();
    colors.addItem(newOne);
    return newOne;
  }
  
  /**
   Adds {@code toAdd} to the list of {@code col} fields.
   @param toAdd {@code Color3} instance of {@code col} field.
  */
  private void addColor(Color3 toAdd) {
    colors.addItem(toAdd);
  }
  
  /**
   Gets List of {@code col} fields.
   @return {@code Color3[]} that represents List of {@code col} elements.
  */
  public Color3[] getColors() {
    // An empty list gives a zero-length array.
    return colors.toArray(new Color3[0]);
  }
  public static abstract class ColorListHandler extends MulticastDelegate {
    public abstract void invoke(ColorList elem);
    
    public final AsyncResult beginInvoke(ColorList elem, final StreamContext asyncContext, Object callbackState) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, callbackState) {
        
        /**
         Calls {@code invoke} of the enclosing handler with {@code elem}.
        */
        @Override
        public void invoke() {
          ColorListHandler.this.invoke(elem);
        }
      });
    }
    
    public final void endInvoke(AsyncResult asyncResult) {
      AsyncInvoker.endInvoke(this, asyncResult);
    }
  }
  
  public static abstract class ColorListCallback extends MulticastDelegate {
    public abstract void invoke(ColorList elem);
    
    public final AsyncResult beginInvoke(ColorList elem, final StreamContext asyncContext, Object callbackState) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, callbackState) {
        
        /**
         Calls {@code invoke} of the enclosing callback with {@code elem}.
        */
        @Override
        public void invoke() {
          ColorListCallback.this.invoke(elem);
        }
      });
    }
    
    public final void endInvoke(AsyncResult asyncResult) {
      AsyncInvoker.endInvoke(this, asyncResult);
    }
  }
  
  public static abstract class ColorListSupplier extends MulticastDelegate {
    public abstract ColorList invoke();
    
    public final AsyncResult beginInvoke(final StreamContext asyncContext, Object callbackState) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, callbackState) {
        
        /**
         Calls {@code invoke} of the enclosing supplier and pushes its result,
         so that it can be taken with {@code endInvoke}.
        */
        @Override
        public void invoke() {
          // The result is stored so that endInvoke can return it with peekResult.
          ColorListSupplier.this.pushResult(ColorListSupplier.this.invoke());
        }
      });
    }
    
    public final ColorList endInvoke(AsyncResult asyncResult) {
      AsyncInvoker.endInvoke(this, asyncResult);
      return (ColorList)peekResult();
    }
  }
}
