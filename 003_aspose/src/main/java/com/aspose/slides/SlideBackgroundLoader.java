package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.BackgroundProperties;
import com.aspose.slides.internal.odf.CommonSlideData;
import com.aspose.slides.internal.odf.ControlList;
import com.aspose.slides.internal.odf.CustDataList;

/**
 * Reads and writes the common slide data (cSld) of a slide part: the slide name, its background,
 * its shape tree, its custom data and its ActiveX controls. Used by the serializers of slides,
 * layouts, masters and the handout master.
 */
class SlideBackgroundLoader
{
    /**
     * Fills the slide from the common slide data read from its part. The background is read first
     * and the controls last, after the shapes; connector ends are glued once all shapes are read.
     */
    static void readCommonSlideData(IBaseSlide slide, CommonSlideData commonSlideData, ControlContext2 context)
    {
        BaseSlide baseSlide = (BaseSlide) slide;
        baseSlide.setName(commonSlideData.getName());
        BackgroundSerializer.readBackground(baseSlide.getBackground(), commonSlideData.getBackground(), context.getContext());
        ShapeTreeParser.fillGroupShape(baseSlide.rootGroup, commonSlideData.getShapeTree(), context);
        ConnectorSerializer.readConnections(context);
        CustomDataSerializer.readCustomData(baseSlide.getCustomData(), commonSlideData.getCustomData(), context.getContext());
        ControlCollectionSerializer.readControls(baseSlide.getControls(), commonSlideData.getControls(), context);
    }

    /**
     * Writes the slide into the common slide data of its part. The background, custom data and
     * controls elements are created only when there is something to write.
     */
    static void writeCommonSlideData(IBaseSlide slide, final CommonSlideData commonSlideData, SlideRenderContext2 context)
    {
        BaseSlide baseSlide = (BaseSlide) slide;
        commonSlideData.setName(baseSlide.getName());
        BackgroundSerializer.writeBackground(baseSlide.getBackground(), new Func<BackgroundProperties>()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(commonSlideData) + "CommonSlideData.createBackground()";
            }

            @Override
            public BackgroundProperties invoke()
            {
                return commonSlideData.createBackground();
            }
        }, context.getWriteContext());
        ShapeTreeParser.parseGroupShape(baseSlide.rootGroup, commonSlideData.getShapeTree(), context, null);
        CustomDataSerializer.writeCustomData(baseSlide.getCustomData(), new Func<CustDataList>()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(commonSlideData) + "CommonSlideData.createCustomData()";
            }

            @Override
            public CustDataList invoke()
            {
                return commonSlideData.createCustomData();
            }
        }, context.getWriteContext());
        ControlCollectionSerializer.writeControls(baseSlide.getControls(), new Func<ControlList>()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(commonSlideData) + "CommonSlideData.createControls()";
            }

            @Override
            public ControlList invoke()
            {
                return commonSlideData.createControls();
            }
        }, context);
    }
}
