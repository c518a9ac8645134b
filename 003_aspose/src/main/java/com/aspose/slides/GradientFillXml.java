/*
 * Converts gradient fills in both directions between a GradientFormat and a GradientFill2 XML
 * element tree. readGradient fills the format from the element: tile flip and tile matrix first,
 * then shape settings chosen by the shade element's name, and last a stop list rebuilt from
 * scratch. writeGradient goes the other way and adds stop, shade, fill-to-rect and tile-rect
 * children to the given element. In XML, stop positions are percentages (0 to 100), while in the
 * model they are fractions (0 to 1). Both methods cast the IGradientFormat argument to
 * GradientFormat.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.GradientFill2;
import com.aspose.slides.internal.odf.GradientStop3;
import com.aspose.slides.internal.odf.LinearShadeProperties;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.PathFillProperties;
import com.aspose.slides.internal.odf.SourceRectangle;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class GradientFillXml
{
    /**
     * Shade names are matched by position: index 0 is "lin" and index 1 is "path". These indexes
     * are the case labels in readGradient, and writeGradient writes the same literal names.
     */
    private static final NameIndex shadeTypeNames = new NameIndex("lin", "path");

    /**
     * Returns without changes when the element is null. Shape fields are set only when a shade
     * element exists, so without one the earlier shape settings stay. The stop list, however, is
     * always cleared and rebuilt.
     */
    public static void readGradient(IGradientFormat dest, GradientFill2 gradientFill)
    {
        if (gradientFill == null)
            return;

        GradientFormat destCount = (GradientFormat)dest;

        destCount.setTileFlip(gradientFill.getFlipMode());
        destCount.getEffects().copyToMatrix(MatrixConverter.toMatrix(gradientFill.getTileRect()));
        // Direction is reset to -1 on every read, since nothing in the XML shade supplies one.
        destCount.setGradientDirection(-1);

        if (gradientFill.getShade() != null)
        {
            // A name that matches neither entry falls to the default branch, which throws with the
            // name in the message.
            switch (shadeTypeNames.indexOf(gradientFill.getShade().getName()))
            {
                case 0: // lin
                {
                    LinearShadeProperties lin = (LinearShadeProperties) gradientFill.getShade().getElement();
                    destCount.setGradientShape((byte) 0);

                    destCount.setLinearGradientAngle(lin.getAngle());
                    destCount.setLinearGradientScaled(lin.getScaled());
                    break;
                }
                case 1: // path
                {
                    PathFillProperties path = (PathFillProperties) gradientFill.getShade().getElement();
                    // Path type 1 maps to shape 3, type 2 to shape 2 and type 3 to shape 1; any
                    // other path type gives shape -1.
                    switch (path.getPathType())
                    {
                        case 1:
                            destCount.setGradientShape((byte) 3);
                            break;
                        case 2:
                            destCount.setGradientShape((byte)2);
                            break;
                        case 3:
                            destCount.setGradientShape((byte)1);
                            break;
                        default:
                            destCount.setGradientShape((byte)-1);
                            break;
                    }

                    // fill-to-rect is stored as percentage insets from each edge
                    if (path.getFillToRect() != null)
                    {
                        // Worked example: left 20, top 10, right 30, bottom 40 give x 0.2, y 0.1,
                        // width 1 - 0.3 - 0.2 = 0.5 and height 1 - 0.4 - 0.1 = 0.5.
                        destCount.setFillToRectangle(path.getFillToRect().getLeft() / 100f,
                            path.getFillToRect().getTop() / 100f,
                            1.0F - path.getFillToRect().getRight() / 100f - path.getFillToRect().getLeft() / 100f,
                            1.0F - path.getFillToRect().getBottom() / 100f - path.getFillToRect().getTop() / 100f);
                    }
                    else
                    {
                        // Without a fill-to-rect element the whole unit square is used.
                        destCount.setFillToRectangle(0f, 0f, 1.0F, 1.0F);
                    }

                    break;
                }
                default:
                {
                    throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Unknown element \"",
                            gradientFill.getShade().getName(), "\""));
                }
            }
        }

        // Cleared first so stops from the earlier state never mix with the ones read; with no stop
        // list in the XML the result has no stops.
        destCount.getGradientStops().clear();
        if (gradientFill.getGradientStops() != null)
        {
            for (GradientStop3 stop : gradientFill.getGradientStops().getStopArray())
            {
                IGradientStop gradientStop = ((GradientStopCollection) destCount.getGradientStops()).addNew();
                // A percentage of 50 becomes 0.5.
                gradientStop.setPosition(stop.getPosition() / 100f);
                ColorTransformHelper.applyColorNode(gradientStop.getColor(), stop.getColor());
            }
        }
    }

    /**
     * Stops are written only when there are at least two, so a gradient with one stop or none
     * produces no stop list at all. Shape -1 writes no shade element.
     */
    public static void writeGradient(IGradientFormat source, GradientFill2 gradientFillXml)
    {
        if (source.getGradientStops().size() >= 2)
        {
            com.aspose.slides.internal.odf.GradientStopList gradientStopListXml = gradientFillXml.addGradientStops();

            Iterator iterator = source.getGradientStops().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    IGradientStop stop = (IGradientStop) iterator.next();
                    final GradientStop3 gradientStopXml = gradientStopListXml.addStop();
                    // 0.5 becomes 50.
                    gradientStopXml.setPosition(stop.getPosition() * 100);
                    // The factory lets the color helper choose which color child to create, and
                    // each createElement call adds that child under this stop's element. The id
                    // joins the element's identity hash with a fixed method name.
                    ColorTransformHelper.applyColorDelegate(stop.getColor(), new NamedElement.XmlElementFactory() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(gradientStopXml)+"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopElementData.AddColor(System.String)"; }
                        @Override
                        public NamedElement createElement(String name) {return gradientStopXml.addColor(name);}
                    });
                }
            }
            finally
            {
                // Disposal sits in finally so the iterator is released even when writing a color
                // throws.
                if (ValueConverter.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        gradientFillXml.setFlipMode(source.getTileFlip());

        if (source.getGradientShape() == GradientShapeKind.LINEAR)
        {
            LinearShadeProperties linear = (LinearShadeProperties)gradientFillXml.addShade("lin").getElement();
            linear.setAngle(source.getLinearGradientAngle());
            linear.setScaled(source.getLinearGradientScaled());
        }
        else if (source.getGradientShape() != -1)
        {
            final PathFillProperties pathFillXml = (PathFillProperties)gradientFillXml.addShade("path").getElement();
            // PATH writes path type 1, RADIAL 2 and RECTANGLE 3; any other non-linear shape
            // throws.
            switch (source.getGradientShape())
            {
                case -1:
                	pathFillXml.setPathType(0);
                	break;
                case GradientShapeKind.PATH:
                	pathFillXml.setPathType(1);
                	break;
                case GradientShapeKind.RADIAL:
                	pathFillXml.setPathType(2);
                	break;
                case GradientShapeKind.RECTANGLE:
                	pathFillXml.setPathType(3);
                	break;
                default:
                	throw new com.aspose.slides.exceptions.Exception();
            }

            // A copy of the fill-to-rect rectangle is passed in, and the fill-to-rect child
            // element is created only when the Func is invoked.
            MatrixConverter.applyFromSupplier(((GradientFormat)source).getFillToRectangle().copy(),
                    new Func() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(pathFillXml)+"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PathShadePropertiesElementData.AddFillToRect()"; }
                        public SourceRectangle addFillToRect() {return pathFillXml.addFillToRect();}
                        @Override
                        public Object invoke() {return addFillToRect(); }});
        }

        // The tileRect child is added only when hasRotation reports true for this matrix;
        // otherwise no tile rectangle is written.
        RectangleF2 tileEffect = ((GradientFormat)source).getEffects().getMatrix().copy();
        if (EffectContainer.hasRotation(tileEffect))
        {
            MatrixConverter.writeToFormat(tileEffect, gradientFillXml.addTileRect());
        }
    }
}
