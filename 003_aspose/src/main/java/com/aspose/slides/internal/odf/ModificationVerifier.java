/*
 * Holds the settings of one verifier element. The provider, algorithm class and algorithm type are
 * stored as codec-mapped ints. The SID, spin count and two extension values are unsigned 32-bit
 * numbers kept in longs, and the salt, hash and source names are raw strings. The reading
 * constructor sets defaults first, then fills fields from matching attributes and skips any child
 * content. The no-argument constructor gives only the defaults, for setting by hand. writeTo emits
 * an element with no children that always carries seven attributes and carries the five optional
 * ones only when they hold a value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ModificationVerifier extends ElementReader
{
	private int cryptProviderType;
	private int cryptAlgorithmClass;
	private int cryptAlgorithmType;
	/**
	 * Unsigned 32-bit values are kept in a long so the full range up to 4294967295 stays positive.
	 */
	private long cryptAlgorithmSid;
	private long spinCount;
	private String saltData;
	private String hashData;
	private String cryptProvider;
	private long algIdExt;
	private String algIdExtSource;
	private long cryptProviderTypeExt;
	private String cryptProviderTypeExtSource;

	/**
	 * Each name's position in this list is the case number the reading constructor dispatches on,
	 * so inserting or reordering names shifts every case.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"cryptProviderType", "cryptAlgorithmClass", "cryptAlgorithmType", "cryptAlgorithmSid", "spinCount",
		"saltData", "hashData", "cryptProvider", "algIdExt", "algIdExtSource", "cryptProviderTypeExt",
		"cryptProviderTypeExtSource");

	public ModificationVerifier(final XmlReader reader)
	{
		initDefaults();

		// Each known attribute is parsed into its field and reported as handled by returning true.
		// Any other name falls to the default case and returns false, leaving it to
		// readAttributes.
		readAttributes(reader, new AttributeHandler() { @Override public boolean handle(String key, String value) { switch (attributeNames.indexOf(key))
		{
			case 0:
				cryptProviderType = ProviderTypeCodec.parse(value); return true;
			case 1:
				cryptAlgorithmClass = AlgorithmClassCodec.parse(value); return true;
			case 2:
				cryptAlgorithmType = AlgorithmTypeCodec.parse(value); return true;
			case 3:
				cryptAlgorithmSid = parseUnsignedInt(value); return true;
			case 4:
				spinCount = parseUnsignedInt(value); return true;
			case 5:
				saltData = value; return true;
			case 6:
				hashData = value; return true;
			case 7:
				cryptProvider = value; return true;
			case 8:
				algIdExt = parseUnsignedInt(value); return true;
			case 9:
				algIdExtSource = value; return true;
			case 10:
				cryptProviderTypeExt = parseUnsignedInt(value); return true;
			case 11:
				cryptProviderTypeExtSource = value; return true;
			default:
				return false;
		}}});
		
		// Child content is skipped rather than read, so nothing below this element is kept.
		skipChildren(reader);
	}

	public ModificationVerifier()
	{
		initDefaults();
	}

	/**
	 * saltData, hashData, cryptProvider and both source strings stay null, and the SID and spin
	 * count stay 0, until set by an attribute or a setter.
	 */
	private void initDefaults()
	{
		cryptProviderType = 0;
		cryptAlgorithmClass = 0;
		cryptAlgorithmType = 0;
		// all bits set marks an absent value
		algIdExt = 0xFFFFFFFFL;
		cryptProviderTypeExt = 0xFFFFFFFFL;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader u1, String localName)
	{
		u1.writeAttribute(prefix, localName, null);
		
		u1.writeUriAttribute("cryptProviderType", ProviderTypeCodec.format(cryptProviderType));
		u1.writeUriAttribute("cryptAlgorithmClass", AlgorithmClassCodec.format(cryptAlgorithmClass));
		u1.writeUriAttribute("cryptAlgorithmType", AlgorithmTypeCodec.format(cryptAlgorithmType));
		u1.writeUriAttribute("cryptAlgorithmSid", NumberParser.formatUnsigned(cryptAlgorithmSid));
		u1.writeUriAttribute("spinCount", NumberParser.formatUnsigned(spinCount));
		u1.writeUriAttribute("saltData", saltData);
		u1.writeUriAttribute("hashData", hashData);

		// Optional string attributes are left out while their field is null.
		if (cryptProvider != null)
			u1.writeUriAttribute("cryptProvider", cryptProvider);
			
		// Only the low 32 bits are compared, so a value whose low word is all ones, like the
		// default set in initDefaults, counts as absent and is not written. Any other value,
		// including 0, is written.
		if (((int)(algIdExt & 0xFFFFFFFF)) != 0xFFFFFFFF)
			u1.writeUriAttribute("algIdExt", NumberParser.formatUnsigned(algIdExt));

		if (algIdExtSource != null)
			u1.writeUriAttribute("algIdExtSource", algIdExtSource);

		if (((int)(cryptProviderTypeExt & 0xFFFFFFFF)) != 0xFFFFFFFF)
			u1.writeUriAttribute("cryptProviderTypeExt", NumberParser.formatUnsigned(cryptProviderTypeExt));

		if (cryptProviderTypeExtSource != null)
			u1.writeUriAttribute("cryptProviderTypeExtSource", cryptProviderTypeExtSource);
		
		u1.writeEndElement();
	}
	
	public final int getCryptProviderType() { return cryptProviderType; }
	public final void setCryptProviderType(int value) { cryptProviderType = value; }
	public final int getCryptAlgorithmClass() { return cryptAlgorithmClass; }
	public final void setCryptAlgorithmClass(int value) { cryptAlgorithmClass = value; }
	public final int getCryptAlgorithmType() { return cryptAlgorithmType; }
	public final void setCryptAlgorithmType(int value) { cryptAlgorithmType = value; }
	public final long getCryptAlgorithmSid() { return cryptAlgorithmSid; }
	public final void setCryptAlgorithmSid(long value) { cryptAlgorithmSid = value; }
	public final long getSpinCount() { return spinCount; }
	public final void setSpinCount(long value) { spinCount = value; }
	public final String getSaltData() { return saltData; }
	public final void setSaltData(String value) { saltData = value; }
	public final String getHashData() { return hashData; }
	public final void setHashData(String value) { hashData = value; }
}
