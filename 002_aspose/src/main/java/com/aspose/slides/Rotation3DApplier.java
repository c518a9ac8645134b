/*
 * Copies 3D view settings between a chart's rotation object and a View3DElement, in both
 * directions. applyRotation reads the element into the chart, setting only the properties the
 * element carries and then copying its extension list. extractRotation does the reverse, but only
 * when the rotation differs from its defaults, and only then does it ask the supplier for an
 * element. Both directions cast the rotation to Rotation3D, so they require that concrete type.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.View3DElement;

class Rotation3DApplier {

    public static void applyRotation(IChart chart, View3DElement view3D) {
        if (view3D == null) return;
        IRotation3D rotation = chart.getRotation3D();

        // When an element property is absent, the matching rotation setting keeps its current
        // value.
        if (view3D.getRotX() != null) {
            rotation.setRotationX(view3D.getRotX().getVal());
        }
        if (view3D.getRotY() != null) {
            rotation.setRotationY(view3D.getRotY().getVal());
        }
        if (view3D.getHPercent() != null) {
            rotation.setHeightPercents(view3D.getHPercent().getValue());
        }
        if (view3D.getDepthPercent() != null) {
            rotation.setDepthPercents(view3D.getDepthPercent().getValue());
        }
        if (view3D.getRAngAx() != null) {
            rotation.setRightAngleAxes(view3D.getRAngAx().getValue());
        }
        if (view3D.getPerspective() != null) {
            rotation.setPerspective(view3D.getPerspective().getValue());
        }

        // The extension list is copied without a null check, unlike the properties above.
        applyScene(rotation, view3D);
    }

    private static void applyScene(IRotation3D rotation, View3DElement view3D) {
        // This throws ClassCastException if the chart returns a different IRotation3D
        // implementation.
        Rotation3D rot = (Rotation3D) rotation;
        ExtensionListHolder scene = rot.getExtensionListHolder();
        scene.setExtensionList(view3D.getExtLst());
    }

    public static void extractRotation(IRotation3D rotation, Func<View3DElement> supplier) {
        // A rotation left entirely at its defaults produces nothing: the supplier is never called,
        // so no element is created.
        if (!isNonDefault((Rotation3D) rotation)) return;

        View3DElement v = supplier.invoke();
        // Once extraction goes ahead, RotX, RotY and RAngAx are always written. Height, depth and
        // perspective are written only when they differ from 100, 100 and 30. For example,
        // rotation X 15 with everything else at its default writes RotX 15, RotY 0 and RAngAx
        // false, and nothing more.
        v.createRotX().setVal(rotation.getRotationX());
        v.createRotY().setVal(rotation.getRotationY());
        v.createRAngAx().setValue(rotation.getRightAngleAxes());
        // values are compared after conversion by their type code
        if (Operators.toInt(Integer.valueOf(rotation.getHeightPercents()), 8)
                != Operators.toInt(Integer.valueOf(100), 8)) v.createHPercent().setValue(rotation.getHeightPercents());
        if (Operators.toInt(Integer.valueOf(rotation.getDepthPercents()), 8)
                != Operators.toInt(Integer.valueOf(100), 8)) v.createDepthPercent().setValue(rotation.getDepthPercents());
        if (Operators.toByte(Byte.valueOf(rotation.getPerspective()), 6)
                != Operators.toByte(Byte.valueOf((byte) 30), 6)) v.createPerspective().setValue(rotation.getPerspective());

        // The extension list is copied even when it is the only non-default setting.
        extractScene(rotation, v);
    }

    private static void extractScene(IRotation3D rotation, View3DElement v) {
        Rotation3D rot = (Rotation3D) rotation;
        ExtensionListHolder scene = rot.getExtensionListHolder();
        v.setExtLst(scene.getExtensionList());
    }

    private static boolean isNonDefault(Rotation3D r) {
        // Returns true if any setting is off its default. The defaults are X and Y at 0,
        // right-angle axes off, height and depth at 100, perspective at 30 and no extension list.
        return (r.getRotationX() != 0
            || Operators.toInt(Integer.valueOf(r.getRotationY()), 8) != Operators.toInt(Integer.valueOf(0), 8)
            || r.getRightAngleAxes()
            || Operators.toInt(Integer.valueOf(r.getHeightPercents()), 8) != Operators.toInt(Integer.valueOf(100), 8)
            || Operators.toInt(Integer.valueOf(r.getDepthPercents()), 8) != Operators.toInt(Integer.valueOf(100), 8)
            || Operators.toByte(Byte.valueOf(r.getPerspective()), 6) != Operators.toByte(Byte.valueOf((byte) 30), 6)
            || r.getExtensionListHolder().getExtensionList() != null);
    }
}
