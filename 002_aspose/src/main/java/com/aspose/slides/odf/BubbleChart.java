/*
 * Models a bubble-chart group in chart XML. readElement walks the child elements and dispatches on
 * local name through elementNames, either into single-valued fields or into the series and axIds
 * lists. writeElement emits them back in a fixed order under the "c" prefix. Both lists exist only
 * after reset runs, and writeElement reads exactly two axis ids through getFirstAxId and
 * getSecondAxId. initCallbacks builds factory and setter delegates, handed out by the public
 * getters: each factory creates a child and stores it here, and each setter replaces the field
 * outright.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

import java.util.Iterator;

public class BubbleChart extends ChartGroupBase {
   private BoolElement varyColors;
   private com.aspose.slides.Collections.Generic.List<BubbleSeries> series;
   private DataLabels dataLabels;
   private BoolElement bubble3D;
   private BubbleScale bubbleScale;
   private BoolElement showNegBubbles;
   private AreaValueProperty sizeRepresents;
   private com.aspose.slides.Collections.Generic.List<BreakValueProperty> axIds;
   private ExtensionList2 extensionList;
   private BoolElement.ValueFactory varyColorsFactory;
   private BoolElement.ValueSetter varyColorsSetter;
   private SeriesBase.SeriesFactory seriesFactory;
   private BubbleSeries.SeriesAction seriesAction;
   private DataLabels.ResultGetter dataLabelsFactory;
   private DataLabels.ValueSetter dataLabelsSetter;
   private BoolElement.ValueFactory bubble3DFactory;
   private BoolElement.ValueSetter bubble3DSetter;
   private BubbleScale.BubbleScaleFactory bubbleScaleFactory;
   private BubbleScale.BubbleScaleSetter bubbleScaleSetter;
   private BoolElement.ValueFactory showNegBubblesFactory;
   private BoolElement.ValueSetter showNegBubblesSetter;
   private AreaValueProperty.AreaResultProducer sizeRepresentsFactory;
   private AreaValueProperty.AreaExecutor sizeRepresentsSetter;
   private ExtensionBase.ExtensionFactory extensionListFactory;
   private ExtensionBase.ExtensionSetter extensionListSetter;
   /**
    * The index of each name is the case number in readElement's switch, so "dLbls" at index 2
    * builds a DataLabels and "axId" at index 7 appends to axIds; a new name needs a case with its
    * matching index.
    */
   private static final StringSwitchMap elementNames = new StringSwitchMap(new String[]{"varyColors", "ser", "dLbls", "bubble3D", "bubbleScale", "showNegBubbles", "sizeRepresents", "axId", "extLst"});

   @Override
   protected void readElement(XmlReader reader) {
      // Kept so the loop stops only at this element's own closing tag, not at the end tag of a
      // nested child with another name.
      String elementName = reader.getLocalName();
      // readAttributes has an empty body, so no attributes of this element are kept.
      this.readAttributes(reader);
      // An empty element has no children to read, so the method ends without entering the loop.
      if (!reader.isEmptyElement()) {
         boolean unknownElement = false;

         // Reads child elements until the end tag of this element
         while(true) {
            // When the previous child was skipped and the reader is not done, the left operand is
            // false and hasMoreChildren is not evaluated, so the loop goes straight on to the
            // end-tag test and the next dispatch.
            if ((!unknownElement || reader.isDone()) && !reader.hasMoreChildren() || reader.getEventType() == 15 && StringHelper.isEqual(reader.getLocalName(), elementName)) {
               return;
            }
            unknownElement = false;
            if (reader.getEventType() == 1) {
               switch(elementNames.indexOf(reader.getLocalName())) {
               case 0:
                  // A repeated varyColors child replaces the earlier one here, whereas
                  // createVaryColors throws when the field is already set.
                  this.varyColors = new BoolElement(reader);
                  break;
               case 1:
                  // Each ser child is appended in document order, which is the order getSeries
                  // returns and writeElement writes.
                  BubbleSeries bubbleSeries = new BubbleSeries(reader);
                  this.series.addItem(bubbleSeries);
                  break;
               case 2:
                  this.dataLabels = new DataLabels(reader);
                  break;
               case 3:
                  this.bubble3D = new BoolElement(reader);
                  break;
               case 4:
                  this.bubbleScale = new BubbleScale(reader);
                  break;
               case 5:
                  this.showNegBubbles = new BoolElement(reader);
                  break;
               case 6:
                  this.sizeRepresents = new AreaValueProperty(reader);
                  break;
               case 7:
                  // Every axId child is appended, so a document with three ids gives a list of
                  // three, though writeElement writes only indexes 0 and 1.
                  BreakValueProperty axId = new BreakValueProperty(reader);
                  this.axIds.addItem(axId);
                  break;
               case 8:
                  this.extensionList = new ExtensionList2(reader);
                  break;
               default:
                  // Unrecognised children are skipped whole, and the flag tells the next test not
                  // to call hasMoreChildren.
                  reader.skip();
                  unknownElement = true;
               }
            }
         }
      }
   }

   private void readAttributes(XmlReader reader) {
   }

   public BubbleChart(XmlReader reader) {
      super(reader);
   }

   public BubbleChart() {
   }

   @Override
   protected void reset() {
      // Both lists must exist before readElement, createSeries, addSeries or finish append to
      // them.
      this.series = new com.aspose.slides.Collections.Generic.List();
      this.axIds = new com.aspose.slides.Collections.Generic.List();
   }

   @Override
   protected void initCallbacks() {
      // Every anonymous delegate forwards to a private method of this instance. Outside code can
      // therefore create or replace children only through the public getters, and the
      // single-instance checks in the create methods still apply.
      this.varyColorsFactory = new BoolElement.ValueFactory() {
         @Override
         public BoolElement create() {
            return BubbleChart.this.createVaryColors();
         }
      };
      this.varyColorsSetter = new BoolElement.ValueSetter() {
         @Override
         public void apply(BoolElement value) {
            BubbleChart.this.setVaryColors(value);
         }
      };
      this.seriesFactory = new SeriesBase.SeriesFactory() {
         @Override
         public SeriesBase create() {
            return BubbleChart.this.createSeries();
         }
      };
      this.seriesAction = new BubbleSeries.SeriesAction() {
         @Override
         public void apply(BubbleSeries value) {
            BubbleChart.this.addSeries(value);
         }
      };
      this.dataLabelsFactory = new DataLabels.ResultGetter() {
         @Override
         public DataLabels get() {
            return BubbleChart.this.createDataLabels();
         }
      };
      this.dataLabelsSetter = new DataLabels.ValueSetter() {
         @Override
         public void apply(DataLabels value) {
            BubbleChart.this.setDataLabels(value);
         }
      };
      this.bubble3DFactory = new BoolElement.ValueFactory() {
         @Override
         public BoolElement create() {
            return BubbleChart.this.createBubble3D();
         }
      };
      this.bubble3DSetter = new BoolElement.ValueSetter() {
         @Override
         public void apply(BoolElement value) {
            BubbleChart.this.setBubble3D(value);
         }
      };
      this.bubbleScaleFactory = new BubbleScale.BubbleScaleFactory() {
         @Override
         public BubbleScale create() {
            return BubbleChart.this.createBubbleScale();
         }
      };
      this.bubbleScaleSetter = new BubbleScale.BubbleScaleSetter() {
         @Override
         public void apply(BubbleScale value) {
            BubbleChart.this.setBubbleScale(value);
         }
      };
      this.showNegBubblesFactory = new BoolElement.ValueFactory() {
         @Override
         public BoolElement create() {
            return BubbleChart.this.createShowNegBubbles();
         }
      };
      this.showNegBubblesSetter = new BoolElement.ValueSetter() {
         @Override
         public void apply(BoolElement value) {
            BubbleChart.this.setShowNegBubbles(value);
         }
      };
      this.sizeRepresentsFactory = new AreaValueProperty.AreaResultProducer() {
         @Override
         public AreaValueProperty compute() {
            return BubbleChart.this.createSizeRepresents();
         }
      };
      this.sizeRepresentsSetter = new AreaValueProperty.AreaExecutor() {
         @Override
         public void execute(AreaValueProperty value) {
            BubbleChart.this.setSizeRepresents(value);
         }
      };
      this.extensionListFactory = new ExtensionBase.ExtensionFactory() {
         @Override
         public ExtensionBase create() {
            return BubbleChart.this.createExtensionList();
         }
      };
      this.extensionListSetter = new ExtensionBase.ExtensionSetter() {
         @Override
         public void apply(ExtensionBase value) {
            BubbleChart.this.setExtensionList(value);
         }
      };
   }

   @Override
   protected void finish() {
      // Appends two default axis ids after any already in the list, so getFirstAxId and
      // getSecondAxId find entries even when none were read.
      this.axIds.addItem(new BreakValueProperty());
      this.axIds.addItem(new BreakValueProperty());
   }

   @Override
   public void writeElement(String prefix, XmlWriter writer, String localName) {
      // Children are written in a fixed order: varyColors, every series, dLbls, bubble3D,
      // bubbleScale, showNegBubbles, sizeRepresents, two axId, extLst. Null single-valued children
      // are left out.
      writer.writeStartElement(prefix, localName, (String)null);
      if (this.varyColors != null) {
         this.varyColors.writeElement("c", writer, "varyColors");
      }

      Iterator iterator = this.series.iterator();

      while(iterator.hasNext()) {
         BubbleSeries bubbleSeries = (BubbleSeries)iterator.next();
         bubbleSeries.writeElement("c", writer, "ser");
      }

      if (this.dataLabels != null) {
         this.dataLabels.writeElement("c", writer, "dLbls");
      }

      if (this.bubble3D != null) {
         this.bubble3D.writeElement("c", writer, "bubble3D");
      }

      if (this.bubbleScale != null) {
         this.bubbleScale.writeElement("c", writer, "bubbleScale");
      }

      if (this.showNegBubbles != null) {
         this.showNegBubbles.writeElement("c", writer, "showNegBubbles");
      }

      if (this.sizeRepresents != null) {
         this.sizeRepresents.writeElement("c", writer, "sizeRepresents");
      }

      // Needs at least two entries in axIds. Only the first two are written, each under the name
      // axId.
      this.getFirstAxId().writeElement("c", writer, "axId");
      this.getSecondAxId().writeElement("c", writer, "axId");
      if (this.extensionList != null) {
         this.extensionList.writeElement("c", writer, "extLst");
      }

      writer.writeEndElement();
   }

   public BoolElement.ValueFactory getVaryColorsFactory() {
      return this.varyColorsFactory;
   }

   public BoolElement.ValueSetter getVaryColorsSetter() {
      return this.varyColorsSetter;
   }

   /**
    * If the field is empty, a default BoolElement is stored and the same instance is returned, so
    * the caller fills in the stored child directly. A second call throws instead of replacing it.
    */
   private BoolElement createVaryColors() {
      if (this.varyColors != null) {
         throw new SystemException("Only one <varyColors> element can be added.");
      } else {
         this.varyColors = new BoolElement();
         return this.varyColors;
      }
   }

   private void setVaryColors(BoolElement value) {
      this.varyColors = value;
   }

   @Override
   public SeriesBase.SeriesFactory getSeriesFactory() {
      return this.seriesFactory;
   }

   public BubbleSeries.SeriesAction getSeriesAction() {
      return this.seriesAction;
   }

   /**
    * Unlike the single-valued children, series have no limit; each call appends a new BubbleSeries
    * and returns it for filling in.
    */
   private SeriesBase createSeries() {
      BubbleSeries bubbleSeries = new BubbleSeries();
      this.series.addItem(bubbleSeries);
      return bubbleSeries;
   }

   /**
    * Appends the given series without checking for duplicates or null.
    */
   private void addSeries(BubbleSeries value) {
      this.series.addItem(value);
   }

   public DataLabels.ResultGetter getDataLabelsFactory() {
      return this.dataLabelsFactory;
   }

   public DataLabels.ValueSetter getDataLabelsSetter() {
      return this.dataLabelsSetter;
   }

   /**
    * Same rule as createVaryColors: throws if dataLabels is already set.
    */
   private DataLabels createDataLabels() {
      if (this.dataLabels != null) {
         throw new SystemException("Only one <dLbls> element can be added.");
      } else {
         this.dataLabels = new DataLabels();
         return this.dataLabels;
      }
   }

   private void setDataLabels(DataLabels value) {
      this.dataLabels = value;
   }

   public BoolElement.ValueFactory getBubble3DFactory() {
      return this.bubble3DFactory;
   }

   public BoolElement.ValueSetter getBubble3DSetter() {
      return this.bubble3DSetter;
   }

   private BoolElement createBubble3D() {
      if (this.bubble3D != null) {
         throw new SystemException("Only one <bubble3D> element can be added.");
      } else {
         this.bubble3D = new BoolElement();
         return this.bubble3D;
      }
   }

   private void setBubble3D(BoolElement value) {
      this.bubble3D = value;
   }

   public BubbleScale.BubbleScaleFactory getBubbleScaleFactory() {
      return this.bubbleScaleFactory;
   }

   public BubbleScale.BubbleScaleSetter getBubbleScaleSetter() {
      return this.bubbleScaleSetter;
   }

   /**
    * Same rule: a second call throws once bubbleScale is set, either here or by readElement.
    */
   private BubbleScale createBubbleScale() {
      if (this.bubbleScale != null) {
         throw new SystemException("Only one <bubbleScale> element can be added.");
      } else {
         this.bubbleScale = new BubbleScale();
         return this.bubbleScale;
      }
   }

   private void setBubbleScale(BubbleScale value) {
      this.bubbleScale = value;
   }

   public BoolElement.ValueFactory getShowNegBubblesFactory() {
      return this.showNegBubblesFactory;
   }

   public BoolElement.ValueSetter getShowNegBubblesSetter() {
      return this.showNegBubblesSetter;
   }

   private BoolElement createShowNegBubbles() {
      if (this.showNegBubbles != null) {
         throw new SystemException("Only one <showNegBubbles> element can be added.");
      } else {
         this.showNegBubbles = new BoolElement();
         return this.showNegBubbles;
      }
   }

   private void setShowNegBubbles(BoolElement value) {
      this.showNegBubbles = value;
   }

   public AreaValueProperty.AreaResultProducer getSizeRepresentsFactory() {
      return this.sizeRepresentsFactory;
   }

   public AreaValueProperty.AreaExecutor getSizeRepresentsSetter() {
      return this.sizeRepresentsSetter;
   }

   private AreaValueProperty createSizeRepresents() {
      if (this.sizeRepresents != null) {
         throw new SystemException("Only one <sizeRepresents> element can be added.");
      } else {
         this.sizeRepresents = new AreaValueProperty();
         return this.sizeRepresents;
      }
   }

   private void setSizeRepresents(AreaValueProperty value) {
      this.sizeRepresents = value;
   }

   @Override
   public ExtensionBase.ExtensionFactory getExtLstFactory() {
      return this.extensionListFactory;
   }

   @Override
   public ExtensionBase.ExtensionSetter getExtLstSetter() {
      return this.extensionListSetter;
   }

   /**
    * Stores an ExtensionList2, which matches the cast in setExtensionList.
    */
   private ExtensionBase createExtensionList() {
      if (this.extensionList != null) {
         throw new SystemException("Only one <extLst> element can be added.");
      } else {
         this.extensionList = new ExtensionList2();
         return this.extensionList;
      }
   }

   private void setExtensionList(ExtensionBase value) {
      // The value must be an ExtensionList2 or null; any other ExtensionBase throws
      // ClassCastException here.
      this.extensionList = (ExtensionList2)value;
   }

   public BoolElement getVaryColors() {
      return this.varyColors;
   }

   @Override
   public SeriesBase[] getSeries() {
      // Passing a BubbleSeries array makes the returned array's runtime element type BubbleSeries,
      // though it is typed as SeriesBase[].
      return (SeriesBase[])this.series.toArray(new BubbleSeries[0]);
   }

   public DataLabels getDataLabels() {
      return this.dataLabels;
   }

   public BoolElement getBubble3D() {
      return this.bubble3D;
   }

   public BubbleScale getBubbleScale() {
      return this.bubbleScale;
   }

   public BoolElement getShowNegBubbles() {
      return this.showNegBubbles;
   }

   public AreaValueProperty getSizeRepresents() {
      return this.sizeRepresents;
   }

   public BreakValueProperty getFirstAxId() {
      return this.axIds.get_Item(0);
   }

   public BreakValueProperty getSecondAxId() {
      return this.axIds.get_Item(1);
   }

   @Override
   public ExtensionBase getExtLst() {
      return this.extensionList;
   }

   /**
    * schedule wraps apply(chart) in an AsyncCall and passes it to AsyncInvoker.beginInvoke. The
    * returned handle goes back through finish to endInvoke.
    */
   public abstract static class BubbleChartAction extends MulticastDelegate {
      public abstract void apply(BubbleChart chart);

      public final AsyncResult schedule(final BubbleChart chart, final StreamContext context, final Object state) {
         return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
            @Override
            public void invoke() {
               BubbleChartAction.this.apply(chart);
            }
         });
      }

      public final void finish(AsyncResult handle) {
         AsyncInvoker.endInvoke(this, handle);
      }
   }
}
