/*
 * Holds the scale value of a bubble chart, kept as a long. reset sets it to DEFAULT_VALUE, 100.
 * readAttributes overwrites it from the val attribute, parsed as an unsigned 32-bit number.
 * writeElement writes val only when the value differs from 100, so a value of 150 gives val="150"
 * and a value of 100 gives an element with no attributes. The nested delegate classes run apply or
 * create through the async invoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class BubbleScale extends ElementBase2 {
   private long value;
   public static final long DEFAULT_VALUE = 100L;
   private static final StringSwitchMap attributeNames = new StringSwitchMap(new String[]{"val"});

   @Override
   protected void readElement(XmlReader reader) {
      // Kept so the loop stops at this element's own end tag.
      String elementName = reader.getLocalName();
      this.readAttributes(reader);
      if (!reader.isEmptyElement()) {
         boolean unknownElement = false;

         // Reads child elements until the end tag of this element
         while(true) {
            // Skipped children make the left operand false, and hasMoreChildren is then not
            // evaluated, by short-circuit.
            if ((!unknownElement || reader.isDone()) && !reader.hasMoreChildren() || reader.getEventType() == 15 && StringHelper.isEqual(reader.getLocalName(), elementName)) {
               return;
            }
            unknownElement = false;
            if (reader.getEventType() == 1) {
               // The switch has no cases, so every start element found here only sets
               // unknownElement.
               switch(attributeNames.indexOf(reader.getLocalName())) {
               default:
                  unknownElement = true;
               }
            }
         }
      }
   }

   private void readAttributes(XmlReader reader) {
      while(reader.hasNextAttribute()) {
         // Namespace declarations named exactly "xmlns" are passed over. Every other attribute is
         // matched by the name returned from getAttributeName.
         if (!"xmlns".equals(reader.getAttributeName())) {
            switch(attributeNames.indexOf(this.getAttributeName(reader))) {
            case 0:
               // parseUInt32 limits the value to the unsigned 32-bit range, which a long holds
               // without loss.
               this.value = TypeConverter.convert(NumberParser.parseUInt32(reader.getAttributeValue()), 11);
            }
         }
      }

      // Called after the attribute loop, before readElement checks isEmptyElement.
      reader.endAttributes();
   }

   public BubbleScale(XmlReader reader) {
      super(reader);
   }

   public BubbleScale() {
   }

   @Override
   protected void reset() {
      // A BubbleScale read without val, or created with the no-argument constructor, keeps this
      // default if reset has run.
      this.value = 100L;
   }

   @Override
   protected void initCallbacks() {
   }

   @Override
   protected void finish() {
   }

   @Override
   public void writeElement(String prefix, XmlWriter writer, String localName) {
      writer.writeStartElement(prefix, localName, (String)null);
      // The val attribute is written only when it differs from the default
      if (TypeConverter.convert(this.value, 10) != TypeConverter.convert(BubbleScale.DEFAULT_VALUE, 10)) {
         writer.writeAttribute("val", NumberParser.format(this.value));
      }

      writer.writeEndElement();
   }

   public long getValue() {
      return this.value;
   }

   public void setValue(long value) {
      this.value = value;
   }

   public abstract static class BubbleScaleSetter extends MulticastDelegate {
      public abstract void apply(BubbleScale scale);

      public final AsyncResult schedule(final BubbleScale scale, final StreamContext context, final Object state) {
         return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
            @Override
            public void invoke() {
               BubbleScaleSetter.this.apply(scale);
            }
         });
      }

      public final void finish(AsyncResult handle) {
         AsyncInvoker.endInvoke(this, handle);
      }
   }

   public abstract static class BubbleScaleAction extends MulticastDelegate {
      public abstract void apply(BubbleScale scale);

      public final AsyncResult schedule(final BubbleScale scale, final StreamContext context, final Object state) {
         return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
            @Override
            public void invoke() {
               BubbleScaleAction.this.apply(scale);
            }
         });
      }

      public final void finish(AsyncResult handle) {
         AsyncInvoker.endInvoke(this, handle);
      }
   }

   public abstract static class BubbleScaleFactory extends MulticastDelegate {
      public abstract BubbleScale create();

      public final AsyncResult schedule(final StreamContext context, final Object state) {
         return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
            @Override
            public void invoke() {
               // create runs inside the async call, and its result is stored with pushResult so
               // that finish can read it back with peekResult.
               BubbleScaleFactory.this.pushResult(BubbleScaleFactory.this.create());
            }
         });
      }

      /**
       * Returns the BubbleScale produced by create for the scheduled call, after passing the
       * handle to endInvoke.
       */
      public final BubbleScale finish(AsyncResult handle) {
         AsyncInvoker.endInvoke(this, handle);
         return (BubbleScale)this.peekResult();
      }
   }
}
