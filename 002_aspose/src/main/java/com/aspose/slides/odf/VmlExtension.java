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
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.VersionAttr;
import com.aspose.slides.internal.odf.BoolValue2;

/// <summary>
/// The VmlExtension class holds the attributes of a VML extension element
/// </summary>
public class VmlExtension extends ElementBase2 {
    /**
     * Every field uses 0 as "not set": reset writes 0 to each, and writeElement emits an attribute
     * only when its field is nonzero.
     */
    private int ext;
    private int position;
    private int selection;
    private int grouping;
    private int ungrouping;
    private int rotation;
    private int cropping;
    private int verticies;
    private int adjustHandles;
    private int text;
    private int aspectRatio;
    private int shapeType;
    public static final int extIndex = 0,
            positionIndex = 0,
            selectionIndex = 0,
            groupingIndex = 0,
            ungroupingIndex = 0,
            rotationIndex = 0,
            croppingIndex = 0,
            verticiesIndex = 0,
            adjustHandlesIndex = 0,
            textIndex = 0,
            aspectRatioIndex = 0,
            shapeTypeIndex = 0;
    /**
     * The name order fixes the case numbers in readAttributes: index 0 is "v:ext", 7 is
     * "verticies" and 11 is "shapetype", so inserting a name shifts every later case. writeElement
     * repeats these same strings, so a name changed here must change there as well, or read and
     * write stop matching.
     */
    private final static StringSwitchMap attrLookup = new StringSwitchMap("v:ext", "position", "selection", "grouping", "ungrouping", "rotation", "cropping", "verticies", "adjusthandles", "text", "aspectratio", "shapetype");

    /**
     * Reads the attributes, then walks the content until the end tag that carries this element's
     * own local name.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        // Captured before the attributes are read so the loop below can recognise this element's
        // own end tag.
        String name = reader.getLocalName();
        // readAttributes ends with moveToElement, which returns the reader to the element node for
        // the isEmptyElement test.
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        boolean skipElement = false;
        // Node type 15 is an end element, 1 a start element
        while ((skipElement && !reader.isEof()) || reader.read())
        {
            skipElement = false;
            if (reader.getNodeType() == XmlNodeType.EndElement)
            {
                if (StringHelper.areEqual(reader.getLocalName(), name)) break;
            }
            else if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (attrLookup.indexOf(reader.getLocalName()))
                {
                }
                reader.skip();
                skipElement = true;
            }
        }
    }

    private void readAttributes(XmlReader reader) 
    {
        while (reader.moveToNextAttribute())
        {

            // Namespace declarations never reach the switch, and attributes whose names are not in
            // the table are dropped.
            if ("xmlns".equals(reader.getPrefix())) continue;
            switch (attrLookup.indexOf(getAttributeName(reader)))
            {
                case 0:
                    // Only ext goes through ExtCodec; the other eleven attributes are all parsed
                    // with BoolValue2.
                    ext = VersionAttr.parse(reader.getValue());
                    break;
                case 1:
                    position = BoolValue2.parse(reader.getValue());
                    break;
                case 2:
                    selection = BoolValue2.parse(reader.getValue());
                    break;
                case 3:
                    grouping = BoolValue2.parse(reader.getValue());
                    break;
                case 4:
                    ungrouping = BoolValue2.parse(reader.getValue());
                    break;
                case 5:
                    rotation = BoolValue2.parse(reader.getValue());
                    break;
                case 6:
                    cropping = BoolValue2.parse(reader.getValue());
                    break;
                case 7:
                    verticies = BoolValue2.parse(reader.getValue());
                    break;
                case 8:
                    adjustHandles = BoolValue2.parse(reader.getValue());
                    break;
                case 9:
                    text = BoolValue2.parse(reader.getValue());
                    break;
                case 10:
                    aspectRatio = BoolValue2.parse(reader.getValue());
                    break;
                case 11:
                    shapeType = BoolValue2.parse(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    public VmlExtension(XmlReader reader) {
        super(reader);
    }

    public VmlExtension() {
    }

    @Override
    protected void reset() 
    {
        // Puts every attribute back in the not-set state, so a freshly reset element writes no
        // attributes at all.
        ext = 0;
        position = 0;
        selection = 0;
        grouping = 0;
        ungrouping = 0;
        rotation = 0;
        cropping = 0;
        verticies = 0;
        adjustHandles = 0;
        text = 0;
        aspectRatio = 0;
        shapeType = 0;
    }

    @Override
    protected void initCallbacks() 
    {
    }

    @Override
    protected void finish() 
    {
    }

    @Override
    public void writeElement(String opchPrefix, XmlWriter writer, String element)
    {
        // Attributes come out in this fixed order whatever order they were read in. Setting a
        // field to 0 removes it: a nonzero rotation followed by setRotation(0) gives an element
        // with no "rotation" attribute.
        writer.writeStartElement(opchPrefix, element, null);
        // This name carries its "v:" prefix inside the string itself, while the other names are
        // unprefixed.
        if (ext != 0) writer.writeAttributeString("v:ext", VersionAttr.format(ext));
        if (position != 0) writer.writeAttributeString("position", BoolValue2.format(position));
        if (selection != 0) writer.writeAttributeString("selection", BoolValue2.format(selection));
        if (grouping != 0) writer.writeAttributeString("grouping", BoolValue2.format(grouping));
        if (ungrouping != 0) writer.writeAttributeString("ungrouping", BoolValue2.format(ungrouping));
        if (rotation != 0) writer.writeAttributeString("rotation", BoolValue2.format(rotation));
        if (cropping != 0) writer.writeAttributeString("cropping", BoolValue2.format(cropping));
        if (verticies != 0) writer.writeAttributeString("verticies", BoolValue2.format(verticies));
        if (adjustHandles != 0) writer.writeAttributeString("adjusthandles", BoolValue2.format(adjustHandles));
        if (text != 0) writer.writeAttributeString("text", BoolValue2.format(text));
        if (aspectRatio != 0) writer.writeAttributeString("aspectratio", BoolValue2.format(aspectRatio));
        if (shapeType != 0) writer.writeAttributeString("shapetype", BoolValue2.format(shapeType));
        writer.writeEndElement();
    }

    /// <summary>
    /// Get the ext objects value
    /// </summary>
    public int getExt() {
        return ext;
    }

    /// <summary>
    /// Set the value for the ext objects
    /// </summary>
    public void setExt(int value) {
        ext = value;
    }

    /// <summary>
    /// Get the position objects value
    /// </summary>
    public int getPosition() {
        return position;
    }

    /// <summary>
    /// Set the value for the position objects
    /// </summary>
    public void setPosition(int value) {
        position = value;
    }

    /// <summary>
    /// Get the selection objects value
    /// </summary>
    public int getSelection() {
        return selection;
    }

    /// <summary>
    /// Set the value for the selection objects
    /// </summary>
    public void setSelection(int value) {
        selection = value;
    }

    /// <summary>
    /// Get the grouping objects value
    /// </summary>
    public int getGrouping() {
        return grouping;
    }

    /// <summary>
    /// Set the value for the grouping objects
    /// </summary>
    public void setGrouping(int value) {
        grouping = value;
    }

    /// <summary>
    /// Get the ungrouping objects value
    /// </summary>
    public int getUngrouping() {
        return ungrouping;
    }

    /// <summary>
    /// Set the value for the ungrouping objects
    /// </summary>
    public void setUngrouping(int value) {
        ungrouping = value;
    }

    /// <summary>
    /// Get the rotation objects value
    /// </summary>
    public int getRotation() {
        return rotation;
    }

    /// <summary>
    /// Set the value for the rotation objects
    /// </summary>
    public void setRotation(int value) {
        rotation = value;
    }

    /// <summary>
    /// Get the cropping objects value
    /// </summary>
    public int getCropping() {
        return cropping;
    }

    /// <summary>
    /// Set the value for the cropping objects
    /// </summary>
    public void setCropping(int value) {
        cropping = value;
    }

    /// <summary>
    /// Get the verticies objects value
    /// </summary>
    public int getVerticies() {
        return verticies;
    }

    /// <summary>
    /// Set the value for the verticies objects
    /// </summary>
    public void setVerticies(int value) {
        verticies = value;
    }

    /// <summary>
    /// Get the adjustHandles objects value
    /// </summary>
    public int getAdjustHandles() {
        return adjustHandles;
    }

    /// <summary>
    /// Set the value for the adjustHandles objects
    /// </summary>
    public void setAdjustHandles(int value) {
        adjustHandles = value;
    }

    /// <summary>
    /// Get he text objects value
    /// </summary>
    public int getText() {
        return text;
    }

    /// <summary>
    ///  Set the value for the text objects
    /// </summary>
    public void setText(int value) {
        text = value;
    }

    /// <summary>
    /// Get the aspectRatio objects value
    /// </summary>
    public int getAspectRatio() {
        return aspectRatio;
    }

    /// <summary>
    /// Set the value for the aspectRatio objects
    /// </summary>
    public void setAspectRatio(int value) {
        aspectRatio = value;
    }

    /// <summary>
    /// Get the shapeType object value
    /// </summary>
    public int getShapeType() {
        return shapeType;
    }

    /// <summary>
    /// Set the value for the shapeType objects
    /// </summary>
    public void setShapeType(int value) {
        shapeType = value;
    }

    public static abstract class VmlAction extends MulticastDelegate
    {
        public abstract void apply(VmlExtension ext);

        /**
         * Hands BitState.beginInvoke an invocation that calls apply on the captured target when it
         * runs.
         */
        public final AsyncResult enqueue(final VmlExtension target, StreamContext context, Object customState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, customState)
            {
                @Override
                public void invoke()
                {
                    VmlAction.this.apply(target);
                }
            });
        }

        /**
         * Completes the task through BitState.endInvoke with this instance, so task should come
         * from this instance's enqueue.
         */
        public final void waitFor(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class VmlVisitor extends MulticastDelegate
    {
        public abstract void apply(VmlExtension ext);

        /**
         * Hands BitState.beginInvoke an invocation that calls apply on the captured target when it
         * runs.
         */
        public final AsyncResult enqueue(final VmlExtension target, StreamContext context, Object customState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, customState)
            {
                @Override
                public void invoke()
                {
                    VmlVisitor.this.apply(target);
                }
            });
        }

        /**
         * Completes the task through BitState.endInvoke with this instance, so task should come
         * from this instance's enqueue.
         */
        public final void waitFor(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class VmlFactory extends MulticastDelegate
    {
        public abstract VmlExtension create();

        public final AsyncResult enqueue(StreamContext context, Object customState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, customState)
            {
                @Override
                public void invoke()
                {
                    // The created element is pushed as the result so waitFor can read it back.
                    VmlFactory.this.pushResult(VmlFactory.this.create());
                }
            });
        }

        /**
         * Returns the pushed element through peekResult once endInvoke has returned, cast back to
         * VmlExtension.
         */
        public final VmlExtension waitFor(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (VmlExtension)peekResult();
        }
    }
}
