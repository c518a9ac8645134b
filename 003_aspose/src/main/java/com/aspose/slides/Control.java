package com.aspose.slides;

import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.Guid;

/**
 * An ActiveX control on a slide: its class id, how its state is persisted (properties, stream or
 * storage), its named properties or binary state, the frame it occupies and the substitute picture
 * shown in its place. The binary format keeps its program id and menu name in the link data.
 */
public class Control implements IControl, ParentComponent
{
    private final ControlCollection parent;
    private String name = "";
    private IShapeFrame frame;
    private final PictureFillFormat substitutePictureFormat = new PictureFillFormat(this);
    private Guid classId = Guid.EMPTY;
    private int persistence;
    private final ControlProperties controlProperties = new ControlProperties();
    private final ControlPropertiesCollection properties = new ControlPropertiesCollection();
    private final ShapeStyleData storedProperties = new ShapeStyleData();
    private byte[] activeXControlBinary;
    private int partIndex = -1;
    private ControlLinkData linkData;
    private boolean exportable = true;

    /**
     * An empty control of the given collection.
     */
    Control(ControlCollection parent)
    {
        this.parent = parent;
    }

    public final ParentComponent getParent_Immediate()
    {
        return parent;
    }

    /**
     * The slide the control is on, found up the parent chain; null while it is on none.
     */
    public IBaseSlide getSlide()
    {
        for (ParentComponent p = parent; p != null; p = p.getParent_Immediate())
        {
            if (p instanceof IBaseSlide)
            {
                return (IBaseSlide) p;
            }
        }
        return null;
    }

    public IPresentation getPresentation()
    {
        IBaseSlide slide = getSlide();
        return slide == null ? null : slide.getPresentation();
    }

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    /**
     * The frame of the control on the slide, in points; null until it is placed.
     */
    public IShapeFrame getFrame()
    {
        return frame;
    }

    public void setFrame(IShapeFrame value)
    {
        frame = value;
    }

    /**
     * The picture shown in place of the control.
     */
    public IPictureFillFormat getSubstitutePictureFormat()
    {
        return substitutePictureFormat;
    }

    /**
     * The class id of the control; empty when unknown.
     */
    public Guid getClassId()
    {
        return classId;
    }

    final void setClassId(Guid value)
    {
        classId = value.copy();
    }

    /**
     * How the control's state is persisted in its "ocx" part (0: as the named properties).
     */
    final int getPersistence()
    {
        return persistence;
    }

    final void setPersistence(int value)
    {
        persistence = value;
    }

    /**
     * The named properties of the control.
     */
    public ControlPropertiesCollection getProperties()
    {
        return properties;
    }

    /**
     * Licence text, position and visibility read with the control's element.
     */
    final ControlProperties getControlProperties()
    {
        return controlProperties;
    }

    /**
     * Records read with the control that this model does not take apart, kept to be written back.
     */
    final ShapeStyleData getStoredProperties()
    {
        return storedProperties;
    }

    /**
     * The persisted binary state of the control, or null when it has none.
     */
    public byte[] getActiveXControlBinary()
    {
        return activeXControlBinary;
    }

    public void setActiveXControlBinary(byte[] value)
    {
        activeXControlBinary = value;
    }

    /**
     * The index of the package part that holds the binary state read with the control.
     */
    final void setPartIndex(int value)
    {
        partIndex = value;
    }

    /**
     * The program id, menu name and drawing settings the binary format keeps for the control.
     */
    final ControlLinkData getLinkData()
    {
        if (linkData == null)
        {
            linkData = new ControlLinkData();
        }
        return linkData;
    }

    /**
     * Whether the binary writer writes the control (off for controls of layouts that are not
     * exported).
     */
    final void setExportable(boolean value)
    {
        exportable = value;
    }

    /**
     * A control with nothing for an ActiveX part (no class id, no binary state, no properties)
     * exists only as a legacy drawing and gets no control element.
     */
    final boolean isVmlControl()
    {
        return Guid.areEqual(classId, Guid.EMPTY) && activeXControlBinary == null && properties.getCount() == 0;
    }

    /**
     * Draws the substitute picture over the control's frame; a control without a frame or picture
     * draws nothing.
     */
    final void render(GraphicsRenderer graphics, SlideRenderContext context)
    {
        if (frame == null)
        {
            return;
        }
        IPPImage image = substitutePictureFormat.getPicture().getImage();
        if (image == null)
        {
            return;
        }
        graphics.drawImage(image, new RectangleF(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight()), null);
    }
}
