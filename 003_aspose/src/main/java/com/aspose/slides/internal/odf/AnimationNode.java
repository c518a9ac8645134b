/*
 * Holds one animation element read from XML. Its attributes become typed fields, an optional sound
 * child becomes a SoundElement, and writeTo emits the element again. Both constructors call
 * initDefaults first. writeTo leaves out every attribute whose value still equals its default, so
 * an attribute given explicitly with the default value is not written back. The reading
 * constructor handles attributes before children, in the forward-only order that XmlReader
 * imposes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnimationNode extends ElementReader
{
    // Attributes
    ///////////////////////////////////////////////////////////////////////

    private String shapeId;

    private int effect;

    /**
     * The default codes come from parsing the keywords themselves, so they match the codes the
     * converters assign. writeTo compares each field against these to decide what to omit.
     */
    public static final int defaultEffect = Effect.parse("none");

    private int direction;

    public static final int defaultDirection = TransitionDirections.indexOfName("none");

    private int speed;

    public static final int defaultSpeed = Speed.parse("medium");

    /**
     * Each instance owns this Duration object. Parsed and default values are copied into it
     * instead of reassigning the field.
     */
    private Duration delay = new Duration();

    /**
     * This object is shared by all instances and initDefaults copies from it, so no instance may
     * change it.
     */
    public static final Duration defaultDelay = Duration.ZERO.copy();

    private String startScale;

    private String pathId;


    // Child Elements
    ///////////////////////////////////////////////////////////////////////

    private SoundElement sound;


    // Name Indices
    ///////////////////////////////////////////////////////////////////////

    private final static NameIndex attributeNames = new NameIndex(
            "draw:shape-id",
            "presentation:effect",
            "presentation:direction",
            "presentation:speed",
            "presentation:delay",
            "presentation:start-scale",
            "presentation:path-id",
            "sound"
    );


    // Public Methods
    ///////////////////////////////////////////////////////////////////////

    public AnimationNode(XmlReader reader)
    {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // The index is the name's position in attributeNames, so "presentation:speed"
                // gives 3. Unrecognised names return false to readAttributes.
                switch (attributeNames.getIndex(name)) {
                    case 0: shapeId = value; return true;
                    case 1: effect = Effect.parse(value); return true;
                    case 2: direction = TransitionDirections.indexOfName(value); return true;
                    case 3: speed = Speed.parse(value); return true;
                    case 4: parseIsoDuration(value).copyTo(delay); return true;
                    case 5: startScale = value; return true;
                    case 6: pathId = value; return true;
                    default: return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2(){
            @Override
            public boolean handle(XmlReader child) {
                // This looks up the current element name in the same table as the attributes, so
                // only an element named "sound" (index 7) is taken as a child. Any other name
                // returns false.
                switch (attributeNames.getIndex(reader.getName())) {
                    case 7: sound = new SoundElement(reader); return true;
                    default: return false;
                }
            }
        });
    }

    /**
     Creates a new element with default attributes.
     */
    public AnimationNode()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        this.effect = defaultEffect;
        this.direction = defaultDirection;
        this.speed = defaultSpeed;
        defaultDelay.copyTo(this.delay);
        this.startScale = "100%";
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        // shapeId is written without any check. The remaining attributes are written only when
        // they are set or differ from their defaults.
        writer.writeStartElement(prefix, name, null);

        writer.writeUriAttribute("draw:shape-id", shapeId);

        if (effect != defaultEffect)
            writer.writeUriAttribute("presentation:effect", Effect.format(effect));
        if (direction != defaultDirection)
            writer.writeUriAttribute("presentation:direction", TransitionDirections.nameOf(direction));
        if (speed != defaultSpeed)
            writer.writeUriAttribute("presentation:speed", Speed.format(speed));
        // A copy is formatted, so the stored delay object is not handed to the formatter.
        if (Duration.notEquals(delay, defaultDelay))
            writer.writeUriAttribute("presentation:delay", formatIsoDuration(delay.copy()));
        if (!"100%".equals(startScale))
            writer.writeUriAttribute("presentation:start-scale", startScale);
        if (pathId != null)
            writer.writeUriAttribute("presentation:path-id", pathId);

        if (sound != null)
            sound.writeTo("presentation", writer, "sound");

        writer.endElement();
    }
}
