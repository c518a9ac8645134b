package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 Element with uniqueName, caption, value and related attributes.
*/
public class CubeLevel extends ElementBase2
{
    /**
     Value of the uniqueName attribute.
     */
    private String uniqueName;

    /**
     Value of the caption attribute.
     */
    private String caption;

    /**
     Value of the displayFolder attribute.
     */
    private String displayFolder;

    /**
     Value of the measureGroup attribute.
     */
    private String measureGroup;

    /**
     Value of the parent attribute.
     */
    private String parent;

    /**
     Value of the value attribute.
     */
    private String value;

    /**
     Value of the goal attribute.
     */
    private String goal;

    /**
     Value of the status attribute.
     */
    private String status;

    /**
     Value of the trend attribute.
     */
    private String trend;

    /**
     Value of the weight attribute.
     */
    private String weight;

    /**
     Value of the time attribute.
     */
    private String time;

    /**
     * Each name's position is its case number in readAttributes, so entries may only be appended.
     * Inserting or reordering would store values in the wrong fields. For example, uniqueName is 0
     * and time is 10. No name has a case for child elements, so every child is skipped, even one
     * named like an attribute.
     */
    private static final NameIndex tagNames;
    static {
        tagNames = new NameIndex(
                "uniqueName",
                "caption",
                "displayFolder",
                "measureGroup",
                "parent",
                "value",
                "goal",
                "status",
                "trend",
                "weight",
                "time");
    }

    @Override
    protected void readElement(XmlReader xmlReader) {
        // This is captured before readAttributes moves across the attributes, so it holds the
        // element's own name.
        final String outerElement = xmlReader.getLocalName();
        String localName;
        boolean isUnknownParsingState = false;

        readAttributes(xmlReader);
        // A self-closing tag has no end tag for the loop to stop at, so reading ends here.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        for (;;) {
            // hasNext() is evaluated only when no unknown child is pending or the reader is on an
            // end element.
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
                    default:
                        // Every child element lands here, because this element keeps only
                        // attributes.
                        isUnknownParsingState = true;
                        xmlReader.skip();
                        continue;
                }
            } else break;
        }
    }


    private void readAttributes(XmlReader xmlReader) {
        String localName;

        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            // Attributes are matched by getQualifiedName, while child elements are matched by
            // getLocalName.
            localName = getAttributeName(xmlReader);
            switch(tagNames.indexOf(localName)) {
                case 0:
                    // Each case keeps the raw string, with no parsing or checking. A repeated
                    // attribute overwrites the earlier one, and an absent one leaves its field
                    // unchanged.
                    uniqueName = xmlReader.readValue();
                    continue;
                case 1:
                    caption = xmlReader.readValue();
                    continue;
                case 2:
                    displayFolder = xmlReader.readValue();
                    continue;
                case 3:
                    measureGroup = xmlReader.readValue();
                    continue;
                case 4:
                    parent = xmlReader.readValue();
                    continue;
                case 5:
                    value = xmlReader.readValue();
                    continue;
                case 6:
                    goal = xmlReader.readValue();
                    continue;
                case 7:
                    status = xmlReader.readValue();
                    continue;
                case 8:
                    trend = xmlReader.readValue();
                    continue;
                case 9:
                    weight = xmlReader.readValue();
                    continue;
                case 10:
                    time = xmlReader.readValue();
                    continue;
                default:
                    // Unrecognised attributes are ignored and are not written back.
                    continue;
            }
        }

        // This returns the reader to the element after the attribute scan, so the isEmptyElement
        // check in readContent applies to the element.
        xmlReader.moveToElement();
    }

    public CubeLevel(XmlReader xmlReader) {
        super(xmlReader);
    }

    public CubeLevel() {
        super();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String outerTag) {
        xmlWriter.writeStartElement(prefix, outerTag, null);

        // Output order follows this sequence, not the input order. uniqueName and value are
        // written even when never set. The other nine are written only when non-null, so setting
        // one of them to null removes it from the output.
        xmlWriter.writeAttributeString("uniqueName", uniqueName);
        if (caption != null) {
            xmlWriter.writeAttributeString("caption", caption);
        }
        if (displayFolder != null) {
            xmlWriter.writeAttributeString("displayFolder", displayFolder);
        }
        if (measureGroup != null) {
            xmlWriter.writeAttributeString("measureGroup", measureGroup);
        }
        if (parent != null) {
            xmlWriter.writeAttributeString("parent", parent);
        }
        // Like uniqueName, value is written without a null check.
        xmlWriter.writeAttributeString("value", value);
        if (goal != null) {
            xmlWriter.writeAttributeString("goal", goal);
        }
        if (status != null) {
            xmlWriter.writeAttributeString("status", status);
        }
        if (trend != null) {
            xmlWriter.writeAttributeString("trend", trend);
        }
        if (weight != null) {
            xmlWriter.writeAttributeString("weight", weight);
        }
        if (time != null) {
            xmlWriter.writeAttributeString("time", time);
        }

        xmlWriter.writeEndElement();
    }

    /**
     Getter for uniqueName, an attribute that is always written.
    */
    public String getUniqueName() {
        return uniqueName;
    }

    /**
     Setter for uniqueName, an attribute that is always written.
    */
    public void setUniqueName(String uniqueName) {
        this.uniqueName = uniqueName;
    }

    /**
     Getter for caption of an optional attribute.
    */
    public String getCaption() {
        return caption;
    }

    /**
     Setter for caption of an optional attribute.
    */
    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     Getter for displayFolder of an optional attribute.
    */
    public String getDisplayFolder() {
        return displayFolder;
    }

    /**
     Setter for displayFolder of an optional attribute.
    */
    public void setDisplayFolder(String displayFolder) {
        this.displayFolder = displayFolder;
    }

    /**
     Getter for measureGroup of an optional attribute.
    */
    public String getMeasureGroup() {
        return measureGroup;
    }

    /**
     Setter for measureGroup of an optional attribute.
    */
    public void setMeasureGroup(String measureGroup) {
        this.measureGroup = measureGroup;
    }

    /**
     Getter for parent of an optional attribute.
    */
    public String getParent() {
        return parent;
    }

    /**
     Setter for parent of an optional attribute.
    */
    public void setParent(String parent) {
        this.parent = parent;
    }

    /**
     Getter for value, an attribute that is always written.
    */
    public String getValue() {
        return value;
    }

    /**
     Setter for value, an attribute that is always written.
    */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     Getter for goal of an optional attribute.
    */
    public String getGoal() {
        return goal;
    }

    /**
     Setter for goal of an optional attribute.
    */
    public void setGoal(String goal) {
        this.goal = goal;
    }

    /**
     Getter for status of an optional attribute.
    */
    public String getStatus() {
        return status;
    }

    /**
     Setter for status of an optional attribute.
    */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     Getter for trend of an optional attribute.
    */
    public String getTrend() {
        return trend;
    }

    /**
     Setter for trend of an optional attribute.
    */
    public void setTrend(String trend) {
        this.trend = trend;
    }

    /**
     Getter for weight of an optional attribute.
    */
    public String getWeight() {
        return weight;
    }

    /**
     Setter for weight of an optional attribute.
    */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     Getter for time of an optional attribute.
    */
    public String getTime() {
        return time;
    }

    /**
     Setter for time of an optional attribute.
    */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The factory's begin pushes the produced CubeLevel, and end reads it back with peekResult
     * after AsyncHelper.end. The consumer and action variants only run execute.
     */
    public static abstract class CubeLevelFactoryAction extends MulticastDelegate {
        public abstract CubeLevel produce();

        public final AsyncResult begin(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    CubeLevelFactoryAction.this.pushResult(CubeLevelFactoryAction.this.produce());
                }
            }
            );
        }

        public final CubeLevel end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return ((CubeLevel)peekResult());
        }
    }

    public static abstract class CubeLevelConsumerAction extends MulticastDelegate {
        public abstract void execute(CubeLevel cubeLevel);

        public final AsyncResult begin(final CubeLevel cubeLevel, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    CubeLevelConsumerAction.this.execute(cubeLevel);
                }
            }
            );
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class CubeLevelAction extends MulticastDelegate {
        public abstract void execute(CubeLevel cubeLevel);

        public final AsyncResult begin(final CubeLevel cubeLevel, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    CubeLevelAction.this.execute(cubeLevel);
                }
            }
            );
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

}
