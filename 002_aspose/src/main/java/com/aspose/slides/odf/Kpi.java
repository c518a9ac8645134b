/*
 * Reads and writes an element that carries an optional numeric count attribute and any number of
 * kpi child elements, each held as a CubeLevel. readElement takes the attributes first, then walks
 * the children until the end tag of the element it started on, turning each kpi child into a
 * CubeLevel and skipping every other child. reset sets count to the UNSET_COUNT marker and gives
 * the element an empty levels list, which readElement, createLevel, addLevel and writeElement all
 * rely on. The factory and consumer built in initCallbacks let other code add levels to that same
 * list, and writeElement emits count only when it differs from the marker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 Element with a count attribute and a list of kpi children.
*/
public class Kpi extends ElementBase2
{
    /**
     Value of the count attribute.
     */
    private long count;

    /**
     The kpi children.
     */
    private List<CubeLevel> levels;

    /**
     Factory that creates a new level and adds it to the list.
     */
    private CubeLevel.CubeLevelFactoryAction levelFactory;
    /**
     Consumer that adds a given level to the list.
     */
    private CubeLevel.CubeLevelConsumerAction levelConsumer;

    /**
     * Marker meaning no count was read or set; reset starts count here, and writeElement leaves
     * the count attribute out while count still holds this value.
     */
    public static final long UNSET_COUNT = 4294967295L;

    /**
     * Shared by attribute and child lookup: index 0 matches kpi child elements and index 1 matches
     * the count attribute, so a child named count or an attribute named kpi falls through to the
     * default branch.
     */
    private static final NameIndex tagNames;
    static {
        tagNames = new NameIndex("kpi", "count");
    }
    
    @Override
    protected void readElement(XmlReader xmlReader) {
        final String outerElement = xmlReader.getLocalName();
        String localName;
        boolean isUnknownParsingState = false;
        CubeLevel kpi;
        
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        
        for (;;) {
            // When a skip has just set the unknown state and the reader is not on an end tag, the
            // left side is false, so hasNext is not called and the node the skip reached is
            // examined as it stands.
            if ((!isUnknownParsingState || xmlReader.isEndElement()) && !xmlReader.hasNext()) break;
            // stop at the end tag of the outer element
            if ((xmlReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.sameText(xmlReader.getLocalName(), outerElement)))
            {
                isUnknownParsingState = false;
                if (xmlReader.getNodeType() != XmlNodeType.Element) {
                    continue;
                }
                
                localName = xmlReader.getLocalName();
                switch(tagNames.indexOf(localName)) {
                    case 0:
                        // The CubeLevel constructor is handed the reader while it sits on this kpi
                        // element, and the level is appended to levels at once, so reset must
                        // already have created the list.
                        kpi = new CubeLevel(xmlReader);
                        levels.addItem(kpi);
                        continue;
                    default:
                        xmlReader.skip();
                        isUnknownParsingState = true;
                        continue;
                }
            } else break;
        }
    }
    
    
    private void readAttributes(XmlReader xmlReader) {
        String localName;
        
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            localName = getAttributeName(xmlReader);
            switch(tagNames.indexOf(localName)) {
                case 1:
                    // The attribute text is parsed as a long and passed through TypeConverter with
                    // code 11 before it replaces the UNSET_COUNT value from reset.
                    count = TypeConverter.convert(NumberParser.parseLong(xmlReader.readValue()), 11);
                    continue;
                default:
                    continue;
            }
        }
        
        // Returns the reader from the attributes to the element itself, so isEmptyElement and the
        // child loop in readElement look at the element node.
        xmlReader.moveToElement();
    }
    
    public Kpi(XmlReader xmlReader) {
        super(xmlReader);
    }
    
    public Kpi() {
        super();
    }
    
    @Override
    protected void reset() {
        // Starting at the marker means a Kpi that never reads or is given a count writes no count
        // attribute.
        this.count = UNSET_COUNT;
        this.levels = new List<CubeLevel>();
    }
    
    @Override
    protected void initCallbacks() {
        // Both callbacks close over this Kpi, so levels added through them land in the same list
        // that writeElement emits.
        this.levelFactory = new CubeLevel.CubeLevelFactoryAction() {
            @Override
            public CubeLevel produce() {
                return Kpi.this.createLevel();
            }
        };
        
        this.levelConsumer = new CubeLevel.CubeLevelConsumerAction() {
            @Override
            public void execute(CubeLevel cubeLevel) {
                Kpi.this.addLevel(cubeLevel);
            }
        };
    }
    
    @Override
    protected void finish() {
    }
    
    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String outerTag) {
        xmlWriter.writeStartElement(prefix, outerTag, null);
        
        // Both sides pass through the same TypeConverter code 10 before comparison; for example,
        // right after reset count equals UNSET_COUNT and no attribute is written, while after
        // setCount(3) the count attribute appears.
        if (TypeConverter.convert(Long.valueOf(count), 10)
                != TypeConverter.convert(Long.valueOf(UNSET_COUNT), 10)) {
            xmlWriter.writeAttributeString("count", NumberParser.format(count));
        }
        
        for (CubeLevel level : levels) {
            // Each level is written under the fixed ssml prefix and kpi tag, whatever prefix this
            // element itself was given; two levels give two kpi children, and an empty list gives
            // an element with no children.
            level.writeElement("ssml", xmlWriter, "kpi");
        }
        
        xmlWriter.writeEndElement();
    }
    
    public CubeLevel.CubeLevelFactoryAction getLevelFactory() {
        return levelFactory;
    }
    
    public CubeLevel.CubeLevelConsumerAction getLevelConsumer() {
        return levelConsumer;
    }
    
    /**
     * Adds the new empty CubeLevel to levels before returning it, so the caller fills in an object
     * that is already part of the output; addLevel instead appends a level built elsewhere, and
     * neither checks for duplicates, so adding one level twice writes it twice.
     */
    private CubeLevel createLevel() {
        CubeLevel level = new CubeLevel();
        levels.addItem(level);
        return level;
    }
    
    private void addLevel(CubeLevel level) {
        levels.addItem(level);
    }
    
    /**
     Getter for count; it is written only when it differs from UNSET_COUNT.
    */
    public long getCount() {
        return count;
    }
    
    /**
     Setter for count; it is written only when it differs from UNSET_COUNT.
    */
    public void setCount(long count) {
        this.count = count;
    }
    
    /**
     Getter for levels of an element array.    
     */
    public CubeLevel[] getLevels() {
        // Returns the current levels as a CubeLevel array; new levels go through the factory, the
        // consumer or readElement.
        return levels.toArray(new CubeLevel[]{});
    }
    
    public static abstract class KpiFactoryAction extends MulticastDelegate {
        public abstract Kpi produce();
        
        /**
         * Runs produce through AsyncInvoker and stores its Kpi with pushResult; end must later be
         * given the AsyncResult returned here so it can call endInvoke and read that stored result
         * back with peekResult.
         */
        public final AsyncResult begin(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    KpiFactoryAction.this.pushResult(KpiFactoryAction.this.produce());
                }
            }
            );
        }
        
        public final Kpi end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return ((Kpi)peekResult());
        }
    }
    
    public static abstract class KpiConsumerAction extends MulticastDelegate {
        public abstract void execute(Kpi kpi);
        
        /**
         * The kpi parameter is final so the anonymous AsyncCall can capture it and hand it to
         * execute; end takes the AsyncResult this returns.
         */
        public final AsyncResult begin(final Kpi kpi, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    KpiConsumerAction.this.execute(kpi);
                }
            }
            );
        }
        
        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
    
    public static abstract class KpiAction extends MulticastDelegate {
        public abstract void execute(Kpi kpi);
        
        /**
         * Same begin and end pairing as KpiConsumerAction, running execute with the captured Kpi.
         */
        public final AsyncResult begin(final Kpi kpi, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    KpiAction.this.execute(kpi);
                }
            }
            );
        }
        
        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
    
}
