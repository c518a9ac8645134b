package com.aspose.slides.records;

/**
 * An embedded or linked OLE object or ActiveX control in the external object list: its object
 * atom, its menu name, program id and clipboard name strings (instances 1 to 3), and its
 * metafile picture.
 */
public interface GroupObject
{
    ObjectDataRecord getPropsRecord();

    StringRecord getFirstObject();

    StringRecord getSecondObject();

    StringRecord getThirdObject();

    ClientTextRecord getStyleRecord();
}
