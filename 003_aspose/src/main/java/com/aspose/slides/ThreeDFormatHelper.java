/*
 * Transfers 3-D shape formatting in both directions between an IThreeDFormat and three optional
 * elements: a scene (camera, light rig, backdrop), a shape 3-D element (depths, material, bevels,
 * colours) and a depth offset. applyFormatTo reads each non-null element into the format.
 * readFormat writes the format back, creating each element through its supplier only when the
 * format holds values worth writing. Both paths reach the backdrop state through a cast to
 * ThreeDFormat, so the format must be that class.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;

class ThreeDFormatHelper {
    /**
     * Lets applyFormatTo fetch the format again for each element instead of receiving it once.
     */
    abstract static class FormatSupplier extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract IThreeDFormat get();
    }

    public static void applyFormat(final IThreeDFormat format,
            final com.aspose.slides.internal.odf.Scene3D scene,
            final com.aspose.slides.internal.odf.ShapeThreeD shape3D,
            final com.aspose.slides.internal.odf.ShapeDepthOffset depthOffset) {
        // Wraps a fixed format in a supplier that returns the same object on every call.
        applyFormatTo(new FormatSupplier() {
            @Override
            public IThreeDFormat get() {
                return format;
            }
        }, scene, shape3D, depthOffset);
    }

    public static void applyFormatTo(final FormatSupplier supplier,
            final com.aspose.slides.internal.odf.Scene3D scene,
            final com.aspose.slides.internal.odf.ShapeThreeD shape3D,
            final com.aspose.slides.internal.odf.ShapeDepthOffset depthOffset) {
        if (shape3D != null) {
            // supplier.get() is called again in each block below, once per non-null element.
            final IThreeDFormat format = supplier.get();
            format.setContourWidth(shape3D.getContourWidth());
            format.setExtrusionHeight(shape3D.getExtrusionHeight());
            format.setDepth(shape3D.getDepth());
            format.setMaterial(shape3D.getPresetMaterial());

            ShapeBevelConverter.applyData(format.getBevelTop(), shape3D.getTopBevel());
            ShapeBevelConverter.applyData(format.getBevelBottom(), shape3D.getBottomBevel());
            ColorTransformHelper.applyColorElement(format.getContourColor(), shape3D.getContourColor());
            ColorTransformHelper.applyColorElement(format.getExtrusionColor(), shape3D.getExtrusionColor());
        }

        if (scene != null) {
            final IThreeDFormat format = supplier.get();
            CameraSerializer.read(format.getCamera(), scene.getCamera());
            LightRigConverter.applyFrom(format.getLightRig(), scene.getLightRig());
            // The backdrop is read into the legacy backdrop state, which IThreeDFormat does not
            // expose; hence the cast.
            BackdropSerializer.readScene(((ThreeDFormat) format).getLegacyData().getBackdrop(), scene.getBackdrop());
        }

        if (depthOffset != null) {
            // A depth offset element on its own turns the backdrop on, and its Z offset, cast to
            // float, becomes the weight.
            final BackdropState backdropState = ((ThreeDFormat) supplier.get()).getLegacyData();
            backdropState.setEnabled(true);
            backdropState.setWeight((float) depthOffset.getZOffset());
        }
    }

    public static void readFormat(IThreeDFormat format,
            Func<com.aspose.slides.internal.odf.Scene3D> sceneSupplier,
            Func<com.aspose.slides.internal.odf.ShapeThreeD> shapeSupplier,
            Func<com.aspose.slides.internal.odf.ShapeDepthOffset> depthSupplier) {
        if (format == null)
            return;
        // The cast happens before any check, so any other IThreeDFormat implementation throws
        // ClassCastException here.
        BackdropState backdropState = ((ThreeDFormat) format).getLegacyData();
        boolean backdropSet = false;
        // A scene is written only when the camera or light rig type is not -1; the backdrop is
        // then written as well, and backdropSet records that a scene exists.
        if (format.getCamera().getCameraType() != -1 || format.getLightRig().getLightType() != -1) {
            final com.aspose.slides.internal.odf.Scene3D scene = sceneSupplier.invoke();
            CameraSerializer.write(format.getCamera(), scene.getCamera());
            LightRigConverter.copyTo(format.getLightRig(), scene.getLightRig());
            // The backdrop element is passed as a factory and is created only if the serializer
            // invokes it; the delegate id joins the scene's identity hash to a fixed name.
            BackdropSerializer.writeScene(backdropState.getBackdrop(), new Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(scene)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData.AddBackdrop()";
                }

                public com.aspose.slides.internal.odf.Backdrop createBackdrop() {
                    return scene.createBackdrop();
                }

                @Override
                public Object invoke() {
                    return createBackdrop();
                }
            });
            backdropSet = true;
        }

        // && binds tighter than ||, so a shape element is written when the material is set and a
        // scene was written, when the material is set to anything but 14, or when contour width,
        // extrusion height or either colour is set. Example: material 14 with no scene and no
        // other setting writes nothing.
        if ((backdropSet && format.getMaterial() != -1 || format.getMaterial() != -1
                && format.getMaterial() != 14 || format.getContourWidth() != 0 || format.getExtrusionHeight() != 0
                || format.getExtrusionColor().getColorType() != -1
                || format.getContourColor().getColorType() != -1)) {
            final com.aspose.slides.internal.odf.ShapeThreeD shape3D = shapeSupplier.invoke();
            shape3D.setContourWidth(format.getContourWidth());
            shape3D.setExtrusionHeight(format.getExtrusionHeight());
            shape3D.setDepth(format.getDepth());
            shape3D.setPresetMaterial((format.getMaterial() == -1) ? 14 : format.getMaterial());
            // Bevels and colours are also handed over as factories, so their child elements appear
            // only if the converter asks for them.
            ShapeBevelConverter.writeData(format.getBevelTop(), new Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(shape3D)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddBevelT()";
                }

                public com.aspose.slides.internal.odf.Bevel createBevelTop() {
                    return shape3D.addTopBevel();
                }

                @Override
                public Object invoke() {
                    return createBevelTop();
                }
            });
            ShapeBevelConverter.writeData(format.getBevelBottom(), new Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(shape3D)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddBevelB()";
                }

                public com.aspose.slides.internal.odf.Bevel createBevelBottom() {
                    return shape3D.addBottomBevel();
                }

                @Override
                public Object invoke() {
                    return createBevelBottom();
                }
            });
            ColorTransformHelper.applyColorDeferred(format.getExtrusionColor(), new Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(shape3D)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddExtrusionClr()";
                }

                public com.aspose.slides.internal.odf.ColorChoice2 createExtrusionColor() {
                    return shape3D.addExtrusionColor();
                }

                @Override
                public Object invoke() {
                    return createExtrusionColor();
                }
            });
            ColorTransformHelper.applyColorDeferred(format.getContourColor(), new Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(shape3D)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddContourClr()";
                }

                public com.aspose.slides.internal.odf.ColorChoice2 createContourColor() {
                    return shape3D.addContourColor();
                }

                @Override
                public Object invoke() {
                    return createContourColor();
                }
            });
        }

        // The depth offset element depends only on the enabled flag, whether or not a scene or
        // shape element was written, and it carries the weight as its Z offset.
        if (backdropState.isEnabled()) {
            com.aspose.slides.internal.odf.ShapeDepthOffset depth = depthSupplier.invoke();
            depth.setZOffset(backdropState.getWeight());
        }

    }

    /**
     * True when a 3-D setting is defined (the material too when b is set) or the backdrop is
     * enabled.
     */
    static boolean hasChanges(IThreeDFormat format, boolean b) {
        // Throws ClassCastException unless format is a ThreeDFormat.
        ThreeDFormat format1 = (ThreeDFormat) format;
        return (format1.isDefined(b) || format1.getLegacyData().isEnabled());
    }
}
