/*
 * Stores formatting settings as plain fields with getters and setters and no logic linking them.
 * The defaults are duration 0, enabled true, speed index and index A at -1, flag A false and index
 * B 0. The only computed value is the hash code, which is drawn once per instance from a new GUID
 * during field initialisation and afterwards changes only through setHashCode.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IndexMath;

class FormatSettings extends BaseElement
{
	private double duration;
	public final double getDuration()
	{
		return duration;
	}
	public final void setDuration(double value)
	{
		duration = value;
	}

	/**
	 * Starts true, unlike flagA, so a fresh instance stays enabled until setEnabled(false) is
	 * called.
	 */
	private boolean enabled = true;

	private int speedIndex = -1;
	public final int getSpeedIndex()
	{
		return speedIndex;
	}
	public final void setSpeedIndex(int value)
	{
		speedIndex = value;
	}

	/**
	 * The three Extension fields and the four ExtensionListXml fields below start null, and this
	 * class only holds them without reading them.
	 */
	private com.aspose.slides.internal.odf.Extension sequenceA;
	public final com.aspose.slides.internal.odf.Extension getSequenceA()
	{
		return sequenceA;
	}
	public final void setSequenceA(com.aspose.slides.internal.odf.Extension value)
	{
		sequenceA = value;
	}

	private com.aspose.slides.internal.odf.Extension sequenceB;
	public final com.aspose.slides.internal.odf.Extension getSequenceB()
	{
		return sequenceB;
	}
	public final void setSequenceB(com.aspose.slides.internal.odf.Extension value)
	{
		sequenceB = value;
	}

	private com.aspose.slides.internal.odf.Extension sequenceC;
	public final com.aspose.slides.internal.odf.Extension getSequenceC()
	{
		return sequenceC;
	}
	public final void setSequenceC(com.aspose.slides.internal.odf.Extension value)
	{
		sequenceC = value;
	}

	private boolean flagA = false;
	public final boolean isFlagA()
	{
		return flagA;
	}
	public final void setFlagA(boolean value)
	{
		flagA = value;
	}

	private int indexA = -1;
	public final int getIndexA()
	{
		return indexA;
	}
	public final void setIndexA(int value)
	{
		indexA = value;
	}

	/**
	 * Set by calling computeHashCode from the field initialiser, so the value exists before the
	 * constructor body runs. It is drawn separately for each instance rather than derived from any
	 * field.
	 */
	private int hashCode = computeHashCode();
	public final int getHashCode()
	{
		return hashCode;
	}
	public final void setHashCode(int value)
	{
		hashCode = value;
	}

	private int indexB;
	public final int getIndexB()
	{
		return indexB;
	}
	public final void setIndexB(int value)
	{
		indexB = value;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}
	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	/**
	 * The body is empty; every default comes from the field initialisers.
	 */
	public FormatSettings()
	{
	}

	private com.aspose.slides.internal.odf.ExtensionListXml effectA;
	public final com.aspose.slides.internal.odf.ExtensionListXml getEffectA()
	{
		return effectA;
	}
	public final void setEffectA(com.aspose.slides.internal.odf.ExtensionListXml value)
	{
		effectA = value;
	}

	private com.aspose.slides.internal.odf.ExtensionListXml effectB;
	public final com.aspose.slides.internal.odf.ExtensionListXml getEffectB()
	{
		return effectB;
	}
	public final void setEffectB(com.aspose.slides.internal.odf.ExtensionListXml value)
	{
		effectB = value;
	}

	private com.aspose.slides.internal.odf.ExtensionListXml effectC;
	public final com.aspose.slides.internal.odf.ExtensionListXml getEffectC()
	{
		return effectC;
	}
	public final void setEffectC(com.aspose.slides.internal.odf.ExtensionListXml value)
	{
		effectC = value;
	}

	private com.aspose.slides.internal.odf.ExtensionListXml effectD;
	public final com.aspose.slides.internal.odf.ExtensionListXml getEffectD()
	{
		return effectD;
	}
	public final void setEffectD(com.aspose.slides.internal.odf.ExtensionListXml value)
	{
		effectD = value;
	}

	/** Non-negative hash of a freshly generated GUID. */
	private int computeHashCode()
	{
		return IndexMath.abs(Guid.newGuid().toString().hashCode());
	}
}
