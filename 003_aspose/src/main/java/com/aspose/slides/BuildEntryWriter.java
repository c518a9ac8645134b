/*
 * Writes the three kinds of animation build entry (paragraph, diagram and chart) as record trees
 * under a parent ByteSource. Each writer first skips null options and options whose shape id
 * ConditionWriter does not find in the AudioRegistry, and only then requires a non-null parent. It
 * then appends a container record, followed by an XmlSource parameter record with build kind 1, 3
 * or 2, flags 1 and the resolved shape reference, and finally a record carrying the mapped build
 * type. The private maps turn 1-based build values into 0-based codes.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;

class BuildEntryWriter {

    /**
     * Writes a paragraph build as a RecordType11016 whose children are an XmlSource parameter
     * record followed by a CategoryItem timing record, in that order.
     */
    public static void writeSlideBuild(com.aspose.slides.internal.odf.SlideBuildOptions slideBuild,
                                       com.aspose.slides.internal.encryption.ByteSource parent, long[] uniqueEffectId,
                                       AudioRegistry audioRegistry) {
        if (slideBuild == null)
            return;

        // An option whose shape is not known to the registry is dropped without writing anything.
        if (slideBuild.getShapeId() != null && !ConditionWriter.containsShapeId(slideBuild.getShapeId(), audioRegistry))
            return;

        // Checked only after the skip tests, so a null parent causes no error when nothing would
        // be written.
        if (parent == null)
            throw new InvalidOperationException();

        com.aspose.slides.internal.encryption.RecordType11016 effect = new com.aspose.slides.internal.encryption.RecordType11016();
        parent.getChildren().addItem(effect);

        com.aspose.slides.internal.encryption.XmlSource effectNode = new com.aspose.slides.internal.encryption.XmlSource();
        effect.getChildren().addItem(effectNode);

        effectNode.setGroupId(slideBuild.getGroupId());
        effectNode.setBuildKind(1);

        // A null shape id leaves the shape reference unset.
        if (slideBuild.getShapeId() != null) {
            effectNode.setShapeRef(ConditionWriter.getShapeId(slideBuild.getShapeId(), audioRegistry));
        }

        effectNode.setFlags((byte) 1);
        effectNode.setExpand((byte) (slideBuild.isExpand() ? 1 : 0));

        com.aspose.slides.internal.encryption.CategoryItem timingNode = new com.aspose.slides.internal.encryption.CategoryItem();
        effect.getChildren().addItem(timingNode);

        timingNode.getHeader().setVersion((byte) 1);

        // Build 0 is written directly as 0. Other values go through fromSlideBuildType, where 3
        // becomes 2 and an unmapped 7 becomes 0.
        if (slideBuild.getBuild() != 0) {
            timingNode.setBuildType(fromSlideBuildType(slideBuild.getBuild()));
        } else {
            timingNode.setBuildType((long) 0x00000000);
        }

        timingNode.setBuildLevel(slideBuild.getBuildLevel());
        // AnimBg and AutoUpdateAnimBg are stored inverted (true gives 0, false gives 1), while Rev
        // is stored directly.
        timingNode.setAnimBg((byte) (slideBuild.isAnimBg() ? 0 : 1));
        timingNode.setRev((byte) (slideBuild.isRev() ? 1 : 0));
        timingNode.setAutoUpdateAnimBg((byte) (slideBuild.isAutoUpdateAnimBg() ? 0 : 1));
        timingNode.setReserved((byte) 0);
    }

    /**
     * Writes a diagram build as RecordType11014 holding an XmlSource of build kind 3 and a
     * RecordType11015 with the mapped build type; no group id or expand flag is set.
     */
    public static void writeDiagramBuild(com.aspose.slides.internal.odf.ShapeBuildTarget buildOptions,
                                         com.aspose.slides.internal.encryption.ByteSource parent, AudioRegistry audioRegistry) {
        if (buildOptions == null)
            return;

        if (buildOptions.getShapeId() != null
                && !ConditionWriter.containsShapeId(buildOptions.getShapeId(), audioRegistry))
            return;

        if (parent == null)
            throw new InvalidOperationException();

        com.aspose.slides.internal.encryption.RecordType11014 dgm = new com.aspose.slides.internal.encryption.RecordType11014();
        parent.getChildren().addItem(dgm);

        com.aspose.slides.internal.encryption.XmlSource dgmParam = new com.aspose.slides.internal.encryption.XmlSource();
        dgm.getChildren().addItem(dgmParam);

        dgmParam.setBuildKind(3);
        dgmParam.setFlags((byte) 1);

        if (buildOptions.getShapeId() != null) {
            dgmParam.setShapeRef(ConditionWriter.getShapeId(buildOptions.getShapeId(), audioRegistry));
        }

        com.aspose.slides.internal.encryption.RecordType11015 flag = new com.aspose.slides.internal.encryption.RecordType11015();
        dgm.getChildren().addItem(flag);

        // For example, build 17 becomes 0x10, and 0 or anything above 17 becomes 0.
        flag.setValue(fromDiagramBuildType(buildOptions.getBuild()));
    }

    /**
     * Writes a chart build the same way, using RecordType11012, build kind 2 and a RecordType11013
     * value record.
     */
    public static void writeChartBuild(com.aspose.slides.internal.odf.ShapeBuildInfo buildOptions,
                                       com.aspose.slides.internal.encryption.ByteSource parent, AudioRegistry audioRegistry) {
        if (buildOptions == null)
            return;

        if (buildOptions.getShapeId() != null
                && !ConditionWriter.containsShapeId(buildOptions.getShapeId(), audioRegistry))
            return;

        if (parent == null)
            throw new InvalidOperationException();

        com.aspose.slides.internal.encryption.RecordType11012 oleChart = new com.aspose.slides.internal.encryption.RecordType11012();
        parent.getChildren().addItem(oleChart);

        com.aspose.slides.internal.encryption.XmlSource oleChartParam = new com.aspose.slides.internal.encryption.XmlSource();
        oleChart.getChildren().addItem(oleChartParam);

        oleChartParam.setBuildKind((long) 0x00000002);
        oleChartParam.setFlags((byte) 1);

        if (buildOptions.getShapeId() != null) {
            oleChartParam.setShapeRef(ConditionWriter.getShapeId(buildOptions.getShapeId(), audioRegistry));
        }

        com.aspose.slides.internal.encryption.RecordType11013 oleChartValue = new com.aspose.slides.internal.encryption.RecordType11013();
        oleChart.getChildren().addItem(oleChartValue);

        oleChartValue.setValue(fromChartBuildType(buildOptions.getBuild()));
    }

    /**
     * Maps values 1 to 4 to codes 0 to 3 (value minus one); any other value gives 0, so 1 and an
     * unknown value are written alike.
     */
    private static long fromSlideBuildType(int value) {
        switch (value) {
            case 1:
                return 0x00000000;
            case 2:
                return 0x00000001;
            case 3:
                return 0x00000002;
            case 4:
                return 0x00000003;
            default:
                return 0x00000000;
        }
    }

    /**
     * Same shift for values 1 to 17, giving codes 0x0 to 0x10.
     */
    private static long fromDiagramBuildType(int value) {
        switch (value) {
            case 1:
                return 0x00000000;
            case 2:
                return 0x00000001;
            case 3:
                return 0x00000002;
            case 4:
                return 0x00000003;
            case 5:
                return 0x00000004;
            case 6:
                return 0x00000005;
            case 7:
                return 0x00000006;
            case 8:
                return 0x00000007;
            case 9:
                return 0x00000008;
            case 10:
                return 0x00000009;
            case 11:
                return 0x0000000a;
            case 12:
                return 0x0000000b;
            case 13:
                return 0x0000000c;
            case 14:
                return 0x0000000d;
            case 15:
                return 0x0000000e;
            case 16:
                return 0x0000000f;
            case 17:
                return 0x00000010;
            default:
                return 0x00000000;
        }
    }

    /**
     * Same shift for values 1 to 5, giving codes 0 to 4.
     */
    private static long fromChartBuildType(int value) {
        switch (value) {
            case 1:
                return 0x00000000;
            case 2:
                return 0x00000001;
            case 3:
                return 0x00000002;
            case 4:
                return 0x00000003;
            case 5:
                return 0x00000004;
            default:
                return 0x00000000;
        }
    }
}
