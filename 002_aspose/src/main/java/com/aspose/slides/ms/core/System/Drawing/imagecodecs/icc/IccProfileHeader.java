package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Represents the header of an ICC profile.
 */
public class IccProfileHeader extends com.aspose.slides.ms.lang.Struct {
    public IccProfileHeader() {
        date = new IccDateTime();
        illuminant = new XyzColor();
    }

    /// The overall size of the ICC profile.
    public long size;
    /// The preferred CMM.
    public long cmmId;
    /// The profile version.
    public long version;
    /// The class of the profile.
    public int deviceClass;
    /// The color space of data depicted in the profile.
    public int colorSpace;
    /// The PCS of data depicted in the profile.
    public int pcs;
    /// When colorimetric data in the profile is created.
    public IccDateTime date;
    /// The profile file signature.
    public long magic;
    /// The primary platform of the profile.
    public long platform;
    /// Various bit-fields describing how profile data should be used by the CMM.
    public long flags;
    /// The profile's device manufacturer.
    public long manufacturer;
    /// The profile's device model.
    public long model;
    /// The attributes of the profile's device.
    public long attributes;
    /// The default intent for viewing this profile.
    public int renderingIntent;
    /// The illuminant used by the PCS.
    public XyzColor illuminant;
    /// The profile creator's signature.
    public long creator;
    /// A fingerprint of the profile.
    public byte[] profileId;
    /// Reserved for future use.
    public byte[] reserved;

    /**
     * Returns a string containing the text representation of the current IccProfileHeader.
     *
     * @return A string containing the text representation of the current IccProfileHeader.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.appendFormat("[Size={0};", TypeConverter.toObject(size));
        sb.appendFormat(" CmmId={0};", TypeConverter.toObject(cmmId));
        byte[] versionBytes = ByteConverter.getBytes(version);
        sb.appendFormat(" Version={0:x}.{1:x}.{2:x}.{3:x};", TypeConverter.toObject(versionBytes[3]), TypeConverter.toObject(versionBytes[2]), TypeConverter.toObject(versionBytes[1]), TypeConverter.toObject(versionBytes[0]));
        sb.appendFormat(" DeviceClass={0};", ColorMath.profileClassName(deviceClass));
        sb.appendFormat(" ColorSpace={0};", TypeConverter.toObject(colorSpace));
        sb.appendFormat(" Pcs={0};", TypeConverter.toObject(pcs));
        sb.appendFormat(" Date={0};", TypeConverter.toObject(date));
        byte[] magicBytes = ByteConverter.getBytes(magic);
        sb.appendFormat(" Magic={0}{1}{2}{3};", TypeConverter.toObject((char) magicBytes[3]), TypeConverter.toObject((char) magicBytes[2]), TypeConverter.toObject((char) magicBytes[1]), TypeConverter.toObject((char) magicBytes[0]));
        sb.appendFormat(" Platform={0};", TypeConverter.toObject(platform));
        sb.appendFormat(" Flags={0};", TypeConverter.toObject(flags));
        sb.appendFormat(" Manufacturer={0};", TypeConverter.toObject(manufacturer));
        sb.appendFormat(" Model={0};", TypeConverter.toObject(model));
        sb.appendFormat(" Attributes={0};", TypeConverter.toObject(attributes));
        sb.appendFormat(" RenderingIntent={0};", TypeConverter.toObject(renderingIntent));
        sb.appendFormat(" Illuminant={0};", TypeConverter.toObject(illuminant));
        sb.appendFormat(" Creator={0};", TypeConverter.toObject(creator));

        StringBuilder sb2 = new StringBuilder();

        for (byte b : profileId) {
            sb2.appendFormat("{0:x}", TypeConverter.toObject(b));
        }
        sb.appendFormat(" ProfileID={0};", sb2);

        sb.appendFormat(" Reserved={0}]", TypeConverter.toObject(reserved[0]));
        return sb.toString();
    }


    /**
     * Create a duplicate instance of the current IccProfileHeader.
     *
     * @return The duplicate instance of an IccProfileHeader.
     */
    public IccProfileHeader copy() {
        IccProfileHeader other = new IccProfileHeader();
        copyTo(other);
        return other;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Copy this IccProfileHeader to an existing IccProfileHeader.
     */
    public void copyTo(IccProfileHeader other) {
        other.size = size;
        other.cmmId = cmmId;
        other.version = version;
        other.deviceClass = deviceClass;
        other.colorSpace = colorSpace;
        other.pcs = pcs;
        date.copyTo(other.date);
        other.magic = magic;
        other.platform = platform;
        other.flags = flags;
        other.manufacturer = manufacturer;
        other.model = model;
        other.attributes = attributes;
        other.renderingIntent = renderingIntent;
        illuminant.copyTo(other.illuminant);
        other.creator = creator;
        other.profileId = profileId;
        other.reserved = reserved;
    }


    /**
     * Returns whether the current IccProfileHeader is equal to another object.
     *
     * @param o Object to compare with.
     * @return Value indicating whether the current IccProfileHeader is equal to another object.
     */
    @Override
    public boolean equals(Object o) {
        if (TypeUtil.referenceEquals(null, o)) {
            return false;
        }
        if (TypeUtil.referenceEquals(this, o)) {
            return true;
        }
        if (!(o instanceof IccProfileHeader)) {
            return false;
        }
        return sameFields((IccProfileHeader) o);
    }

    private boolean sameFields(IccProfileHeader o) {
        return
                o.size == size
                        && o.cmmId == cmmId
                        && o.version == version
                        && o.deviceClass == deviceClass
                        && o.colorSpace == colorSpace
                        && o.pcs == pcs
                        && TypeUtil.areEqual(o.date, date)
                        && o.magic == magic
                        && o.platform == platform
                        && o.flags == flags
                        && o.manufacturer == manufacturer
                        && o.model == model
                        && o.attributes == attributes
                        && o.renderingIntent == renderingIntent
                        && TypeUtil.areEqual(o.illuminant, illuminant)
                        && o.creator == creator
                        && TypeUtil.areEqual(o.profileId, profileId)
                        && TypeUtil.areEqual(o.reserved, reserved);
    }

    /**
     * @param a First value to compare.
     * @param b Second value to compare.
     * @return If a equals b.
     */
    public static boolean areEqual(IccProfileHeader a, IccProfileHeader b) {
        return a.equals(b);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object o) {
        copyTo((IccProfileHeader) o);
    }
}
