package com.aspose.slides.markup;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.gradientfill.NameArray;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UIntConverter;
import com.aspose.slides.ms.convert.UShortConverter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.odf.NamespaceDocument;

/**
* XML element.
*/
public class XmlElement2 extends XmlElement {
	
	/**
	 * Index in this array is the byte code used by getByteEnum and setByteEnum, so the order here
	 * must match positionLookup, e.g. "ctr" is 4.
	 */
	private static final String[] positionNames = new String[] { "tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br" };
	/**
	 * Same names in the same order as positionNames; getByteEnum returns the lookup index as the
	 * byte code.
	 */
	private static final StringSwitchMap positionLookup = new StringSwitchMap("tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br");
	
	public XmlElement2(String prefix, String name, String namespaceURI, XmlDocument doc) {
		super(prefix, name, namespaceURI, doc);
	}
	
	/**
	* Container document.
	*/
	public CompatibleMarkupDocument getDocument() {
		// Must call super.getOwnerDocument, because getOwnerDocument is overridden to call this
		// method and would recurse. Returns null when the owner is some other document type, and
		// the element factories below then fail on it.
		XmlDocument ownerDocument = super.getOwnerDocument();
		return ownerDocument instanceof CompatibleMarkupDocument ? (CompatibleMarkupDocument)ownerDocument : null;
	}
	
	/**
	 * Recurses only into XmlElement2 children; text, comments and plain XmlElement nodes are
	 * skipped along with their subtrees.
	 */
	void refreshChildren() {
		for (XmlNode item : (Iterable<XmlNode>) this) {
			XmlElement2 child = item instanceof XmlElement2 ? (XmlElement2)item : null;
			if (child != null)
				child.refreshChildren();
		}
	}
	
	void resetChildren() {
		for (XmlNode item : (Iterable<XmlNode>) this) {
			XmlElement2 child = item instanceof XmlElement2 ? (XmlElement2)item : null;
			if (child != null)
				child.resetChildren();
		}
	}
	
	void applyChildren() {
		for (XmlNode item : (Iterable<XmlNode>) this) {
			XmlElement2 child = item instanceof XmlElement2 ? (XmlElement2)item : null;
			if (child != null)
				child.applyChildren();
		}
	}
	
	/**
	 * Hook run after addElement, prependElement or insertElement has attached the new element, so
	 * overrides can rely on a parent.
	 */
	void onAdded() {
		// do nothing
	}
	
	/**
	* Appends new element.
	*/
	public XmlElement2 addElement(String name, String namespaceURI) {
		// Reuses a prefix already bound to this namespace in scope, so no new declaration is
		// needed.
		String prefix = this.getPrefixOfNamespace(namespaceURI);
		
		// A missing or empty prefix cannot be used for a namespaced child, so a named prefix is
		// generated.
		if (prefix == null || "".equals(prefix)) {
			String[] prefix_out = { null };
			// A URI with a registered prefix starts from that prefix; any other URI starts from
			// "xns".
			boolean canAddDefPrefix = false == NamespaceDocument.prefixByUri.tryGetValue(namespaceURI, prefix_out);
			String basePrefix = prefix_out[0];
			
			if (canAddDefPrefix)
				basePrefix = "xns";
			
			// Append a decimal counter until the prefix is not bound yet
			int attempt = 0;
			// Attempt 0 adds no suffix, so the base prefix is tried first, then "xns1", "xns2",
			// ... "xns10". The loop stops at the first prefix whose namespace lookup gives "",
			// meaning it is unbound here.
			do {
				String suffix = "";
				// Digits are prepended least significant first, so 12 gives "1" then "12"; for 0
				// the body never runs and the suffix stays "".
				for (int count = attempt; count > 0; count /= 10) {
					int digit = count % 10;
					suffix = StringHelper.concatObjects(digit, suffix);
				}
				
				prefix = StringHelper.concat(basePrefix, suffix);
				
				attempt++;
			} while (!"".equals(getNamespaceOfPrefix(prefix)));
		}
		
		XmlElement2 e = (XmlElement2)getDocument().createElement(prefix, name, namespaceURI);
		
		appendChild(e);
		e.onAdded();
		return e;
	}
	
	/**
	* Prepends new element.
	*/
	public XmlElement2 prependElement(String name, String namespaceURI) {
		// Unlike addElement, no prefix is generated; the prefix bound here is used as is, even
		// when it is null or empty.
		XmlElement2 e = (XmlElement2)getDocument().createElement(this.getPrefixOfNamespace(namespaceURI), name, namespaceURI);
		prependChild(e);
		e.onAdded();
		return e;
	}
	
	/**
	* Replaces the given child with a new element, or appends the new element when the child is null.
	*/
	public XmlElement2 insertElement(XmlElement2 before, String name, String namespaceURI) {
		// The prefix comes from the root element's bindings, not from this element's scope.
		XmlElement2 e = (XmlElement2)getDocument()
			.createElement(getDocument().getRootElement().getPrefixOfNamespace(namespaceURI), name, namespaceURI);
		
		// A non-null child is removed from the tree and the new element takes its position.
		if (before != null)
			replaceChild(e, before);
		else
			appendChild(e);
		
		e.onAdded();
		return e;
	}
	
	/**
	* Replaces the first child with the given name by a new element, or appends the new element.
	*/
	public XmlElement2 insertElementBefore(String beforeName, String name, String namespaceURI) {
		// When no child has that name, findChild returns null and the new element is appended.
		return insertElement(findChild(beforeName, namespaceURI), name, namespaceURI);
	}
	
	/**
	* Replaces the first child with one of the given names by a new element, or appends the new element.
	*/
	public XmlElement2 insertElementBeforeAny(String[] beforeNames, String name, String namespaceURI) {
		return insertElement(findChildByNames(beforeNames, namespaceURI), name, namespaceURI);
	}
	
	/**
	* Returns an attribute value or a default one.
	*/
	public String getStringOrDefault(String attrName, String attrNamespaceURI, String defaultValue) {
		if (hasAttribute(attrName, attrNamespaceURI))
			return getAttribute(attrName, attrNamespaceURI);
		else
			return defaultValue;
	}
	
	/**
	* Removes all child elements.
	*/
	public void removeAllChildren() {
		// Elements are collected first and removed afterwards, so the child list is not changed
		// while it is iterated. Only element nodes go; text and comment nodes stay.
		List<XmlNode> nodes = new List<XmlNode>();
		
		for (XmlNode child : (Iterable<XmlNode>) this) {
			if (child instanceof XmlElement)
				nodes.addItem(child);
		}
		
		for (java.util.Iterator<XmlNode> i = nodes.iterator(); i.hasNext();)
			removeChild((XmlElement)i.next());
	}
	
	/**
	* Stores a string as an attribute, or removes the attribute when the value is null.
	*/
	public void setStringOrRemove(String attrName, String attrNamespaceURI, String value) {
		if (value != null)
			super.setAttribute(attrName, attrNamespaceURI, value);
		else
			removeAttribute(attrName, attrNamespaceURI);
	}
	
	/**
	* Stores a string as a corresponding attribute if value was changed.
	*/
	public void setStringIfChanged(String attrName, String attrNamespaceURI, String value, String prevValue) {
		// Equality with prevValue means the value is the default, which is expressed by leaving
		// the attribute out; null is treated the same.
		if (StringHelper.areEqual(value, prevValue) || value == null)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, value);
	}
	
	/**
	* Returns a float attribute value or a default one.
	*/
	public float getFloat(String attrName, String attrNamespaceURI, float defaultValue) {
		float res;
		if (hasAttribute(attrName, attrNamespaceURI)) {
			String s = StringHelper.trim(getAttribute(attrName, attrNamespaceURI));
			// Text containing 'f' is read as an integer count of 65536ths, e.g. 32768 gives 0.5;
			// anything else is parsed as a decimal number.
			int idxTail = StringHelper.indexOf(s, 'f');
			if (idxTail != -1) {
				int iv = Int32Converter.toInt32(StringHelper.substring(s, 0, idxTail));
				res = (float)iv / 65536f;
			} else {
				res = (float)NumberParser.parseDouble(s);
			}
		} else {
			res = defaultValue;
		}
		return res;
	}
	
	/**
	* Stores a float value as a corresponding attribute if value was changed.
	*/
	public void setFloatIfChanged(String attrName, String attrNamespaceURI, float value, float prevValue) {
		// Exact float comparison: any difference, however small, writes the attribute.
		if (value == prevValue)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, NumberParser.formatFloat(value));
	}
	
	/**
	* Returns an int attribute value or a default one.
	*/
	public int getInt(String attrName, String attrNamespaceURI, int defaultValue) {
		return hasAttribute(attrName, attrNamespaceURI) ?
			NumberParser.parseInt(getAttribute(attrName, attrNamespaceURI)) :
			defaultValue;
	}
	
	/**
	* Stores an int value as a corresponding attribute if value was changed.
	*/
	public void setIntIfChanged(String attrName, String attrNamespaceURI, int value, int prevValue) {
		if (value == prevValue)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, NumberParser.formatInt(value));
	}
	
	/**
	* Stores an int value as an attribute value.
	*/
	public void setInt(String attrName, String attrNamespaceURI, int value) {
		setAttribute(attrName, attrNamespaceURI, NumberParser.formatInt(value));
	}
	
	/**
	* Returns a long attribute value or a default one.
	*/
	public long getLong(String attrName, String attrNamespaceURI, long defaultValue) {
		return hasAttribute(attrName, attrNamespaceURI) ?
			NumberParser.parseLong(getAttribute(attrName, attrNamespaceURI)) :
			defaultValue;
	}
	
	/**
	* Stores a long value as a corresponding attribute if value was changed.
	*/
	public void setLongIfChanged(String attrName, String attrNamespaceURI, long value, long prevValue) {
		if (value == prevValue)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, NumberParser.formatLong(value));
	}
	
	/**
	* Stores a long value as an attribute value.
	*/
	public void setLong(String attrName, String attrNamespaceURI, long value) {
		setAttribute(attrName, attrNamespaceURI, NumberParser.formatLong(value));
	}
	
	/**
	* Returns a boolean attribute value as 1/0, or -1 when the attribute is missing.
	*/
	public byte getByte(String attrName, String attrNamespaceURI) {
		// Three states: -1 when absent, 0 for "false", "0" or "f", and 1 for any other text.
		if (hasAttribute(attrName, attrNamespaceURI)) {
			String v = getAttribute(attrName, attrNamespaceURI);
			return v.equals("false") || "0".equals(v) || "f".equals(v) ? (byte)0 : (byte)1;
		} else
			return -1;
	}
	
	/**
	* Stores a byte value as "1"/"0", or removes the attribute when the value is -1.
	*/
	public void setByteIfChanged(String attrName, String attrNamespaceURI, byte value) {
		// Any value other than -1 and 1 is written as "0".
		if (value == -1)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, value == 1 ? "1" : "0");
	}
	
	/**
	* Stores a byte value as "true"/"false", or removes the attribute when the value is -1.
	*/
	public void setByteAsBoolean(String attrName, String attrNamespaceURI, byte value) {
		if (value == -1)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, value == 1 ? "true" : "false");
	}
	
	/**
	* Returns a bool attribute value or a default one.
	*/
	public boolean getBoolean(String attrName, String attrNamespaceURI, boolean defaultValue) {
		if (hasAttribute(attrName, attrNamespaceURI)) {
			String v = getAttribute(attrName, attrNamespaceURI);
			// Unlike getByte, "F" also reads as false here.
			return !(v.equals("false") || "0".equals(v) || "f".equals(v) || "F".equals(v));
		} else
			return defaultValue;
	}
	
	/**
	* Stores a boolean value as an attribute.
	*/
	public void setBoolean(String attrName, String attrNamespaceURI, boolean value) {
		setAttribute(attrName, attrNamespaceURI, value ? "1" : "0");
	}
	
	/**
	* Stores a boolean value as a corresponding attribute if value was changed.
	*/
	public void setBooleanIfChanged(String attrName, String attrNamespaceURI, boolean value, boolean prevValue) {
		if (value == prevValue)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, value ? "1" : "0");
	}
	
	/**
	* Stores a boolean as "true"/"false" value if value was changed.
	*/
	public void setBooleanTrueFalseIfChanged(String attrName, String attrNamespaceURI, boolean value, boolean prevValue) {
		if (value == prevValue)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, value ? "true" : "false");
	}
	
	/**
	* Stores a boolean as "true"/"false" value.
	*/
	public void setBooleanTrueFalse(String attrName, String attrNamespaceURI, boolean value) {
		setAttribute(attrName, attrNamespaceURI, value ? "true" : "false");
	}
	
	/**
	* Stores a boolean as "t"/"f" if value was changed.
	*/
	public void setBooleanFlagIfChanged(String attrName, String attrNamespaceURI, boolean value, boolean prevValue) {
		if (value == prevValue)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, value ? "t" : "f");
	}
	
	/**
	* Stores a boolean as "t"/"f".
	*/
	public void setBooleanFlag(String attrName, String attrNamespaceURI, boolean value) {
		setAttribute(attrName, attrNamespaceURI, value ? "t" : "f");
	}
	
	/**
	* Returns a float value stored in 60000ths or a default one.
	*/
	public float getMinutes(String attrName, String attrNamespaceURI, float defaultValue) {
		// The attribute holds an integer in 60000ths, e.g. "5400000" gives 90.0.
		return hasAttribute(attrName, attrNamespaceURI) ?
			(float)NumberParser.parseInt(getAttribute(attrName, attrNamespaceURI)) / 60000f :
			defaultValue;
	}
	
	/**
	* Stores a float value in 60000ths as an attribute value if value was changed.
	*/
	public void setMinutesIfChanged(String attrName, String attrNamespaceURI, float value, float prevValue) {
		// Both values are rounded to 60000ths before comparing, so differences below one unit
		// leave the attribute removed. Example: 0.5 is stored as "30000".
		int intValue = (int)MathHelper.round(value * 60000.0F);
		
		int intPrevValue = (int)MathHelper.round(prevValue * 60000.0F);
		
		if (intValue == intPrevValue)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, NumberParser.formatInt(intValue));
	}
	
	/**
	* Stores a float value in 60000ths as an attribute value.
	*/
	public void setMinutes(String attrName, String attrNamespaceURI, float value) {
		int intValue = (int)MathHelper.round(value * 60000.0F);
		setAttribute(attrName, attrNamespaceURI, NumberParser.formatInt(intValue));
	}
	
	/**
	* Returns a float value stored in hundredths or a default one.
	*/
	public float getHundredths(String attrName, String attrNamespaceURI, float defaultValue) {
		return hasAttribute(attrName, attrNamespaceURI) ?
			(float)NumberParser.parseInt(getAttribute(attrName, attrNamespaceURI)) / 100f :
			defaultValue;
	}
	
	/**
	* Stores a float value in hundredths as an attribute value if value was changed.
	*/
	public void setHundredthsIfChanged(String attrName, String attrNamespaceURI, float value, float prevValue) {
		// Rounded to hundredths before comparing, e.g. 0.25 and 0.2501 both become 25 and count as
		// unchanged.
		int intValue = (int)MathHelper.round(value * 100.0F);
		
		int intPrevValue = (int)MathHelper.round(prevValue * 100.0F);
		
		if (intValue == intPrevValue)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, NumberParser.formatInt(intValue));
	}
	
	/**
	* Stores a float value in hundredths as an attribute value.
	*/
	public void setHundredths(String attrName, String attrNamespaceURI, float value) {
		int intValue = (int)MathHelper.round(value * 100.0F);
		setAttribute(attrName, attrNamespaceURI, NumberParser.formatInt(intValue));
	}
	
	/**
	* Returns a double value stored in 12700ths or a default one.
	*/
	public double getDouble(String attrName, String attrNamespaceURI, double defaultValue) {
		// The attribute holds an integer count of 12700ths, e.g. "25400" gives 2.0. It is parsed
		// as a long, so values past the int range are accepted.
		return hasAttribute(attrName, attrNamespaceURI) ?
			(double)NumberParser.parseLong(getAttribute(attrName, attrNamespaceURI)) / 12700d :
			defaultValue;
	}
	
	/**
	* Stores a double value in 12700ths as an attribute value if value was changed.
	*/
	public void setDoubleIfChanged(String attrName, String attrNamespaceURI, double value, double prevValue) {
		// Rounded to whole 12700ths before comparing; 2.0 is written as "25400".
		long longValue = (long)MathHelper.round(value * 12700.0);
		
		long longPrevValue = (long)MathHelper.round(prevValue * 12700.0);
		
		if (longValue == longPrevValue)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, NumberParser.formatLong(longValue));
	}
	
	/**
	* Stores a double value in 12700ths as an attribute value.
	*/
	public void setDouble(String attrName, String attrNamespaceURI, double value) {
		long longValue = (long)MathHelper.round(value * 12700.0);
		setAttribute(attrName, attrNamespaceURI, NumberParser.formatLong(longValue));
	}
	
	/**
	* Returns a float value in thousandths or a default one.
	*/
	public float getThousandths(String attrName, String attrNamespaceURI, float defaultValue) {
		// The attribute holds an integer in thousandths, e.g. "1500" gives 1.5.
		return hasAttribute(attrName, attrNamespaceURI) ?
			(float)NumberParser.parseInt(getAttribute(attrName, attrNamespaceURI)) / 1000f :
			defaultValue;
	}
	
	/**
	* Stores a float value in thousandths as an attribute value if value was changed.
	*/
	public void setThousandthsIfChanged(String attrName, String attrNamespaceURI, float value, float prevValue) {
		int intValue = (int)MathHelper.round(value * 1000.0F);
		
		int intPrevValue = (int)MathHelper.round(prevValue * 1000.0F);
		
		if (intValue == intPrevValue)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, NumberParser.formatInt(intValue));
	}
	
	/**
	* Stores a float value in thousandths as an attribute value.
	*/
	public void setThousandths(String attrName, String attrNamespaceURI, float value) {
		int intValue = (int)MathHelper.round(value * 1000.0F);
		setAttribute(attrName, attrNamespaceURI, NumberParser.formatInt(intValue));
	}
	
	/**
	* Returns a long value in a hexadecimal format or a default one.
	*/
	public long getHexLong(String attrName, String attrNamespaceURI, long defaultValue) {
		return hasAttribute(attrName, attrNamespaceURI) ?
			UIntConverter.parse(getAttribute(attrName, attrNamespaceURI), 0x0203) :
			defaultValue;
	}
	
	/**
	* Stores a long value in a hexadecimal format as an attribute value if value was changed.
	*/
	public void setHexLongIfChanged(String attrName, String attrNamespaceURI, long value, long prevValue) {
		if (value == prevValue)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, UIntConverter.format(value, "X8"));
	}
	
	/**
	* Stores a long value in a hexadecimal format as an attribute value.
	*/
	public void setHexLong(String attrName, String attrNamespaceURI, long value) {
		setAttribute(attrName, attrNamespaceURI, UIntConverter.format(value, "X8"));
	}
	
	/**
	* Returns a long alt value in a hexadecimal format or a default one.
	*/
	public long getLongAlt(String attrName, String attrNamespaceURI, long defaultValue) {
		return hasAttribute(attrName, attrNamespaceURI) ?
			UIntConverter.parse(getAttribute(attrName, attrNamespaceURI), 0x0203) :
			defaultValue;
	}
	
	/**
	* Stores the low 24 bits of a value as six hexadecimal digits if value was changed.
	*/
	public void setMaskedLongIfChanged(String attrName, String attrNamespaceURI, long value, long prevValue) {
		if (value == prevValue)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, UIntConverter.format(((value & 0xFFFFFFFFL) & 0xFFFFFF), "X6"));
	}
	
	/**
	* Stores the low 24 bits of a value as six hexadecimal digits.
	*/
	public void setMaskedLong(String attrName, String attrNamespaceURI, long value) {
		setAttribute(attrName, attrNamespaceURI, UIntConverter.format(((value & 0xFFFFFFFFL) & 0xFFFFFF), "X6"));
	}
	
	/**
	* Returns an int value as hex radix number or a default one.
	*/
	public int getIntFromRadix(String attrName, String attrNamespaceURI, int defaultValue) {
		return hasAttribute(attrName, attrNamespaceURI) ?
			UShortConverter.parse(getAttribute(attrName, attrNamespaceURI), 0x0203) :
			defaultValue;
	}
	
	/**
	* Stores an int value as hex radix number as an attribute value if value was changed.
	*/
	public void setIntFromRadixIfChanged(String attrName, String attrNamespaceURI, int value, int prevValue) {
		if (value == prevValue)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, UShortConverter.format(Util.intToUnsignedShort(value), "X4"));
	}
	
	/**
	* Stores an int value as hex radix number as an attribute value.
	*/
	public void setIntFromRadix(String attrName, String attrNamespaceURI, int value) {
		setAttribute(attrName, attrNamespaceURI, UShortConverter.format(Util.intToUnsignedShort(value), "X4"));
	}
	
	/**
	* Returns a byte value as hex radix number or a default one.
	*/
	public byte getByteFromRadix(String attrName, String attrNamespaceURI, byte defaultValue) {
		return hasAttribute(attrName, attrNamespaceURI) ?
			(byte) Integer.parseInt(getAttribute(attrName, attrNamespaceURI).trim(), 16) :
			defaultValue;
	}
	
	/**
	* Stores a byte value as hex radix number as an attribute value if value was changed.
	*/
	public void setByteFromRadixIfChanged(String attrName, String attrNamespaceURI, byte value, byte prevValue) {
		if (value == prevValue)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, ByteConverter.format(value, "X2"));
	}
	
	/**
	* Stores a byte value as hex radix number as an attribute value.
	*/
	public void setByteFromRadix(String attrName, String attrNamespaceURI, byte value) {
		setAttribute(attrName, attrNamespaceURI, ByteConverter.format(value, "X2"));
	}
	
	/**
	* Returns an enum value or a default one.
	*/
	public byte getByteEnum(String attrName, String attrNamespaceURI, byte defaultValue) {
		// A present attribute always yields a code from 0 to 8; "tl" and any unrecognized text
		// both give 0, and defaultValue is used only when the attribute is absent.
		if (hasAttribute(attrName, attrNamespaceURI)) {
			String value = getAttribute(attrName, attrNamespaceURI);
			
			{
				String string = value;
				switch (positionLookup.indexOf(string)) {
					case 0: break;
					case 1: return 1;
					case 2: return 2;
					case 3: return 3;
					case 4: return 4;
					case 5: return 5;
					case 6: return 6;
					case 7: return 7;
					case 8: return 8;
					default: break;
				}
			}
			
			return 0;
		} else
			return defaultValue;
	}
	
	/**
	* Stores a byte value as enum string as an attribute value if value was changed.
	*/
	public void setByteEnumIfChanged(String attrName, String attrNamespaceURI, byte value, byte prevValue) {
		// A negative value removes the attribute. A non-negative value must be at most 8, since it
		// indexes positionNames directly.
		if (value == prevValue || value < 0)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, positionNames[value]);
	}
	
	/**
	* Stores a byte value as enum string as an attribute value.
	*/
	public void setByteEnum(String attrName, String attrNamespaceURI, byte value) {
		if (value < 0)
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, positionNames[value]);
	}
	
	/**
	* Removes child elements with a local name and a namespace URI.
	*/
	public void removeChildren(String name, String namespaceURI) {
		// findChildren returns an array copy, so removing children inside the loop does not
		// disturb the iteration.
		for (XmlElement2 child : findChildren(name, namespaceURI))
			removeChild(child);
	}
	
	/**
	* Removes child elements with one of local names and a namespace URI.
	*/
	public void removeChildrenByNames(String[] names, String namespaceURI) {
		for (String name : names)
			removeChildren(name, namespaceURI);
	}
	
	/**
	* Returns child elements with a local name and a namespace URI.
	*/
	public XmlElement2[] findChildren(String name, String namespaceURI) {
		// Matches are copied into an array so that callers can change the child list while they
		// walk the result.
		List<XmlElement2> nodes = new List<XmlElement2>();
		for (XmlNode item : (Iterable<XmlNode>) this) {
			XmlElement2 child = item instanceof XmlElement2 ? (XmlElement2)item : null;
			if (child != null &&
				StringHelper.areEqual(child.getLocalName(), name) &&
				StringHelper.areEqual(child.getNamespaceURI(), namespaceURI)
			) {
				nodes.addItem(child);
			}
		}
		
		XmlElement2[] res = new XmlElement2[nodes.size()];
		for (int k = 0; k < res.length; k++)
			res[k] = nodes.get_Item(k);
		
		return res;
	}
	
	/**
	* Returns child element with a local name and a namespace URI.
	*/
	public XmlElement2 findChild(String name, String namespaceURI) {
		for (XmlNode item : (Iterable<XmlNode>) this) {
			XmlElement2 child = item instanceof XmlElement2 ? (XmlElement2)item : null;
			if (child != null &&
				StringHelper.areEqual(child.getLocalName(), name) &&
				StringHelper.areEqual(child.getNamespaceURI(), namespaceURI)
			)
				return child;
		}
		
		return null;
	}
	
	/**
	* Returns child elements with one of local names and a namespace URI.
	*/
	public XmlElement2[] findChildrenByNames(String[] names, String namespaceURI) {
		List<XmlElement2> nodes = new List<XmlElement2>();
		for (XmlNode item : (Iterable<XmlNode>) this) {
			XmlElement2 child = item instanceof XmlElement2 ? (XmlElement2)item : null;
			// Results follow document order, not the order of names; the break adds each child at
			// most once.
			if (child != null && StringHelper.areEqual(child.getNamespaceURI(), namespaceURI)) {
				for (String name : names) {
					if (StringHelper.areEqual(name, child.getLocalName())) {
						nodes.addItem(child);
						break;
					}
				}
			}
		}
		
		XmlElement2[] res = new XmlElement2[nodes.size()];
		for (int k = 0; k < res.length; k++)
			res[k] = nodes.get_Item(k);
		
		return res;
	}
	
	/**
	* Returns child element with one of local names and a namespace URI.
	*/
	public XmlElement2 findChildByNames(String[] names, String namespaceURI) {
		// The first child in document order that matches any name wins, not the child matching the
		// first name in the list.
		for (XmlNode item : (Iterable<XmlNode>) this) {
			XmlElement2 child = item instanceof XmlElement2 ? item instanceof XmlElement2
				? (XmlElement2)item
				: null : null;
			if (child != null && StringHelper.areEqual(child.getNamespaceURI(), namespaceURI)) {
				for (String name : names) {
					if (StringHelper.areEqual(name, child.getLocalName()))
						return child;
				}
			}
		}
		
		return null;
	}
	
	/**
	* Returns child element with a local name and a namespace URI or creates a new one.
	*/
	public XmlElement2 getOrCreateChild(String name, String namespaceURI) {
		// A new child is appended after all existing children, with the prefix bound here.
		XmlElement2 child = findChild(name, namespaceURI);
		if (child == null) {
			child = (XmlElement2)getDocument()
				.createElement(getPrefixOfNamespace(namespaceURI), name, namespaceURI);
			appendChild(child);
		}
		return child;
	}
	
	static int clampInt(int value, int min, int max) {
		return value < min ? min : value > max ? max : value;
	}
	
	static float clampFloat(float value, float min, float max) {
		// Computed in double; the result is one of the float arguments, so narrowing back to float
		// loses nothing.
		return (float)clampDouble(value, min, max);
	}
	
	static double clampDouble(double value, double min, double max) {
		return value < min ? min : value > max ? max : value;
	}
	
	/**
	 * The default is given as a name and goes through the same table lookup as an attribute value.
	 */
	int getEnumValue(NameArray names, String attrName, String attrNamespaceURI, String defaultValue) {
		String value = defaultValue;
		if (hasAttribute(attrName, attrNamespaceURI))
			value = getAttribute(attrName, attrNamespaceURI);
		return names.indexOf(value);
	}
	
	/**
	 * The default is returned as is; only a present attribute goes through the table.
	 */
	int getEnumValueOr(NameArray names, String attrName, String attrNamespaceURI, int defaultValue) {
		if (!hasAttribute(attrName, attrNamespaceURI))
			return defaultValue;
		
		return names.indexOf(getAttribute(attrName, attrNamespaceURI));
	}
	
	void setEnumValue(NameArray names, String attrName, String attrNamespaceURI, int value) {
		setAttribute(attrName, attrNamespaceURI, names.getName(value));
	}
	
	void setEnumValueIfChanged(NameArray names, String attrName, String attrNamespaceURI, int value, int prevValue) {
		// Values outside the table's range remove the attribute, just as an unchanged value does.
		if (value == prevValue || value < names.getMinValue() || value > names.getMaxValue())
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, names.getName(value));
	}
	
	Guid getColor(String attrName, String attrNamespaceURI, Guid defaultValue) {
		return hasAttribute(attrName, attrNamespaceURI) ?
			NumberParser.toGuid(getAttribute(attrName, attrNamespaceURI)) :
			defaultValue;
	}
	
	/**
	* Stores the value in braces as an attribute value if value was changed.
	*/
	public void setColorIfChanged(String attrName, String attrNamespaceURI, Guid value, Guid prevValue) {
		// value.copy() is dereferenced, so value must be non-null whenever it differs from
		// prevValue. The text is written in uppercase inside braces.
		if (Guid.areEqual(value, prevValue))
			removeAttribute(attrName, attrNamespaceURI);
		else
			setAttribute(attrName, attrNamespaceURI, StringHelper.concat("{", StringHelper.toUpperCase(NumberParser.formatGuid(value.copy())), "}"));
	}
	
	/**
	* Stores the value in braces as an attribute value.
	*/
	public void setColor(String attrName, String attrNamespaceURI, Guid value) {
		setAttribute(attrName, attrNamespaceURI, StringHelper.concat("{", StringHelper.toUpperCase(NumberParser.formatGuid(value.copy())), "}"));
	}
	
	/**
	 * Gives callers the typed container document; any other owner type reads as null.
	 */
	@Override
	public XmlDocument getOwnerDocument() {
		return getDocument();
	}
}
