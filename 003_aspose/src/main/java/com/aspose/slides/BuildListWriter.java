/*
 * Moves animation build lists between the binary record tree and the slide timing model.
 * addSlideBuilds reads the entries of the Ppt10 tag's build list into a new BuildList on the
 * slide. It adds a bldP, bldDgm or bldOleChart item according to the record type and turns 0-based
 * codes into 1-based build values. writeBuildList goes the other way: it appends one ByteSource
 * under the parent and passes each named build item to the matching BuildEntryWriter method.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class BuildListWriter {

    /**
     * The position of a name in this index selects the switch case in writeBuildList: 0 for bldP,
     * 1 for bldDgm, 2 for bldOleChart. Any other result falls to the default case.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex BUILD_NAME_INDEX = new com.aspose.slides.internal.conversion.NameIndex(
            "bldP", "bldDgm", "bldOleChart");

    public static void addSlideBuilds(com.aspose.slides.internal.odf.Slide pptx, DeserializedSlide odp) {
        // Without a style context there is nothing to read, and no BuildList is added.
        if (odp.getDocumentStyleContext() == null)
            return;

        com.aspose.slides.internal.encryption.RecordType5000Sub context = odp.getDocumentStyleContext();

        // The list is skipped when it is absent or empty, or when its first child is an XmlSource
        // record. These checks run before a BuildList is added, so a skipped list adds nothing to
        // the slide timing.
        if (context.getPpt10Tag() == null || context.getPpt10Tag().getBuildList() == null
                || context.getPpt10Tag().getBuildList().getChildren() == null || context.getPpt10Tag().getBuildList().getChildren().size() == 0
                || com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(context.getPpt10Tag().getBuildList().getChildren().get_Item(0), com.aspose.slides.internal.encryption.XmlSource.class))
            return;

        com.aspose.slides.internal.odf.BuildList target = pptx.getTiming().addBuildList();

        for (com.aspose.slides.internal.encryption.RecordNode elemntNode :

        context.getPpt10Tag().getBuildList().getEntries()) {
            // Each entry is tried against all three record types, and only a branch whose cast
            // gives non-null adds an item.
            com.aspose.slides.internal.encryption.RecordType11016 effectNode = com.aspose.slides.internal.conversion.ValueConverter.castTo(elemntNode, com.aspose.slides.internal.encryption.RecordType11016.class);

            // Paragraph builds are kept only when their shape reference is among the slide's
            // linked ids; diagram and chart builds have no such check.
            if (effectNode != null && odp.getLinksById().containsKey(effectNode.getParams().getShapeRef())) {
                com.aspose.slides.internal.odf.SlideBuildOptions buildOptions = (com.aspose.slides.internal.odf.SlideBuildOptions) target.addBuild("bldP").getValue();
                buildOptions.setBuild(toSlideBuildType(effectNode.getTiming().getBuildType()));
                buildOptions.setShapeId(com.aspose.slides.ms.System.Xml.NumberParser.toString(effectNode.getParams().getShapeRef()));
                // A stored 1 reads as true; any other byte reads as false.
                buildOptions.setAnimBg((effectNode.getTiming().getAnimBg() & 0xFF) == 1);
                buildOptions.setBuildLevel(effectNode.getTiming().getBuildLevel());
                buildOptions.setRev((effectNode.getTiming().getRev() & 0xFF) == 1);
                buildOptions.setGroupId(effectNode.getParams().getGroupId());
            }

            com.aspose.slides.internal.encryption.RecordType11014 diagramNode = com.aspose.slides.internal.conversion.ValueConverter.castTo(elemntNode, com.aspose.slides.internal.encryption.RecordType11014.class);

            if (diagramNode != null) {
                com.aspose.slides.internal.odf.ShapeBuildTarget buildOptions = (com.aspose.slides.internal.odf.ShapeBuildTarget) target.addBuild("bldDgm").getValue();
                buildOptions.setShapeId(com.aspose.slides.ms.System.Xml.NumberParser.toString(diagramNode.getParams().getShapeRef()));
                buildOptions.setBuild(toDiagramBuildType(diagramNode.getFlag().getValue()));
            }

            com.aspose.slides.internal.encryption.RecordType11012 chartNode = com.aspose.slides.internal.conversion.ValueConverter.castTo(elemntNode, com.aspose.slides.internal.encryption.RecordType11012.class);

            if (chartNode != null) {
                com.aspose.slides.internal.odf.ShapeBuildInfo buildOptions = (com.aspose.slides.internal.odf.ShapeBuildInfo) target.addBuild("bldOleChart").getValue();
                buildOptions.setShapeId(com.aspose.slides.ms.System.Xml.NumberParser.toString(chartNode.getParams().getShapeRef()));
                buildOptions.setBuild(toChartBuildType(chartNode.getChartValue().getValue()));
            }
        }
    }

    /**
     * Inverse of the writer's mapping: codes 0 to 3 become 1 to 4, and anything else becomes 0.
     * The long is cast to int first, so only its low 32 bits are compared.
     */
    private static int toSlideBuildType(long value) {
        switch ((int) value) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Codes 0 to 16 become 1 to 17, so 0x10 becomes 17; any other code gives 0.
     */
    private static int toDiagramBuildType(long value) {
        switch ((int) value) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            case 15:
                return 16;
            case 16:
                return 17;
            default:
                return 0;
        }
    }

    /**
     * Codes 0 to 4 become 1 to 5; any other code gives 0.
     */
    private static int toChartBuildType(long value) {
        switch ((int) value) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * parent is only dereferenced after the timing checks pass, so it may be null when there are
     * no build items.
     */
    public static void writeBuildList(com.aspose.slides.internal.odf.SlideTiming timing,
                                      com.aspose.slides.internal.encryption.RecordList parent,
                                      AudioRegistry audioRegistry) {
        if (timing == null)
            return;

        if (timing.getBuildList() == null || timing.getBuildList().getBuildItems().size() == 0) {
            return;
        }

        // One ByteSource holds every entry. It is appended before any entry is written, so it
        // stays in the parent even when every entry is skipped.
        com.aspose.slides.internal.encryption.ByteSource serviceData = new com.aspose.slides.internal.encryption.ByteSource();
        parent.getChildren().addItem(serviceData);

        // shapeId is passed to writeSlideBuild in a one-element array, and whatever that call
        // leaves in the array is carried into the next paragraph build.
        long shapeId = 0;

        Iterator iterator = timing.getBuildList().getBuildItems().iterator();
        try {
            while (iterator.hasNext()) {
                com.aspose.slides.internal.odf.NamedElement builds = (com.aspose.slides.internal.odf.NamedElement) iterator.next();
                switch (BUILD_NAME_INDEX.indexOf(builds.getName())) {
                    case 0:
                        com.aspose.slides.internal.odf.SlideBuildOptions slideBuild = (com.aspose.slides.internal.odf.SlideBuildOptions) builds.getValue();
                        // Passed by reference as a one-element array
                        long[] shapeIdRef = {shapeId};
                        BuildEntryWriter.writeSlideBuild(slideBuild, serviceData, shapeIdRef, audioRegistry);
                        shapeId = shapeIdRef[0];
                        break;

                    case 1:
                        BuildEntryWriter.writeDiagramBuild((com.aspose.slides.internal.odf.ShapeBuildTarget) builds.getValue(), serviceData, audioRegistry);
                        break;

                    case 2:
                        BuildEntryWriter.writeChartBuild((com.aspose.slides.internal.odf.ShapeBuildInfo) builds.getValue(), serviceData, audioRegistry);
                        break;

                    default:
                        // An unrecognized build name passes a message and 1 to addAudioIndex, and
                        // the loop moves on to the next item.
                        audioRegistry.addAudioIndex("Writing of the animation build list failed.", 1);
                        break;
                }
            }
        } finally {
            // The iterator is disposed when it implements IDisposable, whether the loop ends
            // normally or by an exception.
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
