/*
 * The shapes of one slide or group, in z-order. Each add method creates a shape of one kind at a
 * position and size given in floats and returns it. clear, remove and removeAt take shapes out,
 * and get_Item and indexOf look them up.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The shapes of a slide or group shape, in z-order.
 */
public interface IShapeCollection extends IGenericEnumerable<IShape> {
    AutoShape addAutoShape(int value, float x, float y, float width, float height, boolean value6);

    AutoShape addAutoShape(int shapeType, float x, float y, float width, float height);

    IAudioFrame addAudioFrame(float x, float y, float width, float height, IAudio audio);

    IChart addChart(int type, float x, float y, float width, float height, boolean initWithSample);

    IShape addClone(IShape shape);

    IGroupShape addGroupShape();

    OleObjectFrame addOleObjectFrame(float x, float y, float width, float height, OleEmbeddedDataInfo dataInfo);

    IPictureFrame addPictureFrame(int shapeType, float x, float y, float width, float height, IPPImage image);

    /**
     * Unlike the other add methods, this takes no width or height: just two float coordinates and
     * two double arrays. It returns the new table.
     */
    ITable addTable(float value, float value2, double[] value3, double[] value4);

    IVideoFrame addVideoFrame(float x, float y, float width, float height, IVideo video);

    void clear();

    IGroupShape getParentGroup();

    IShape get_Item(int index);

    int indexOf(IShape shape);

    void remove(IShape shape);

    void removeAt(int index);

    int size();
}
