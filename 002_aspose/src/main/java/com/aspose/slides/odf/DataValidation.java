package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.ErrorStyles;
import com.aspose.slides.internal.odf.ImeModes;
import com.aspose.slides.internal.odf.DataValidationOperators;
import com.aspose.slides.internal.odf.DataValidationTypes;

/**
 * One validation rule with enumerated and flag attributes, optional message texts, the sqref
 * attribute and up to two formula child elements.
 */
public class DataValidation extends ElementBase2 {
	@Override
	protected void readElement(XmlReader reader) {
		// Captured before children are read; the closing tag is matched against this name.
		String outerNode = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no end tag, so reading on would run into the parent's following
		// content.
		if (reader.isEmptyElement()) {
			return;
		}
		// Reads child elements until the end tag of this element.
		boolean isElementEnd = false;
		while ((isElementEnd && !reader.isEof()) || reader.read()) {
			isElementEnd = false;
			switch (reader.getNodeType()) {
				case XmlNodeType.EndElement:
					// Only this element's own end tag stops the loop; end tags of the formula
					// children fall through.
					if (StringHelper.areEqual(reader.getLocalName(), outerNode)) {
						return;
					}
					break;
				case XmlNodeType.Element:
					{
						switch (attributeNames.indexOf(reader.getLocalName())) {
							case 0:
								// readString returns the text at the current position; formula
								// text that is split across several nodes is collected below.
								formula1 = reader.readString();
								// An empty formula element has no end tag, so the concatenation
								// loop must not run. continue goes straight to the next read with
								// isElementEnd false.
								if (reader.isEmptyElement()) {
									continue;
								}
								// Pieces are appended until an end tag is reached, so text
								// interrupted by other nodes still ends up as one string.
								while (reader.getNodeType() != XmlNodeType.EndElement) {
									reader.read();
									formula1 = StringHelper.concat(formula1, reader.readString());
								}
								break;
							case 1:
								// Handled the same way as formula1.
								formula2 = reader.readString();
								if (reader.isEmptyElement()) {
									continue;
								}
								while (reader.getNodeType() != XmlNodeType.EndElement) {
									reader.read();
									formula2 = StringHelper.concat(formula2, reader.readString());
								}
								break;
							default:
								reader.skip();
								isElementEnd = true;
								break;
						}
					}
					break;
			}
		}
	}
	
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Indices 0 and 1 are child element names, so attributes start at case 2.
			switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 2:
					// Enumerated attributes are stored as indices from their map, and writeElement
					// turns them back into names with toName.
					type = DataValidationTypes.parse(reader.getValue());
					break;
				case 3:
					errorStyle = ErrorStyles.parse(reader.getValue());
					break;
				case 4:
					imeMode = ImeModes.parse(reader.getValue());
					break;
				case 5:
					__operator__ = DataValidationOperators.parse(reader.getValue());
					break;
				case 6:
					// Flags are parsed here and written back as "1" or "0".
					allowBlank = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 7:
					showDropDown = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 8:
					showInputMessage = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 9:
					showErrorMessage = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 10:
					// Text attributes are kept as read. A field whose attribute is absent keeps
					// its previous value, which is null on a fresh instance.
					errorTitle = reader.getValue();
					break;
				case 11:
					error = reader.getValue();
					break;
				case 12:
					promptTitle = reader.getValue();
					break;
				case 13:
					prompt = reader.getValue();
					break;
				case 14:
					sqref = reader.getValue();
					break;
			}
		}
		// Returns the reader to the element node so the isEmptyElement check and the child loop
		// work.
		reader.moveToElement();
	}
	
	/** 
	 Initializes a new instance.
	 
	 @param reader Reader to read element's content and attributes from.
	*/
	public DataValidation(XmlReader reader) {
		super(reader);
	}
	
	/** 
	 Initializes a new instance.
	 
	*/
	public DataValidation() {
	}
	
	/** 
	 Default value; the attribute is written only when the value differs from it.
	 
	*/
	public static final int defaultType = DataValidationTypes.parse("none");
	
	/** 
	 Default value; the attribute is written only when the value differs from it.
	 
	*/
	public static final int defaultErrorStyle = ErrorStyles.parse("stop");
	
	/** 
	 Default value; the attribute is written only when the value differs from it.
	 
	*/
	public static final int defaultImeMode = ImeModes.parse("noControl");
	
	/** 
	 Default value; the attribute is written only when the value differs from it.
	 
	*/
	public static final int defaultOperator = DataValidationOperators.parse("between");
	
	/** 
	 Default value; the attribute is written only when the value differs from it.
	 
	*/
	public static final boolean defaultAllowBlank = false;
	
	/** 
	 Default value; the attribute is written only when the value differs from it.
	 
	*/
	public static final boolean defaultShowDropDown = false;
	
	/** 
	 Default value; the attribute is written only when the value differs from it.
	 
	*/
	public static final boolean defaultShowInputMessage = false;
	
	/** 
	 Default value; the attribute is written only when the value differs from it.
	 
	*/
	public static final boolean defaultShowErrorMessage = false;
	
	@Override
	protected void reset() {
		// Only enumerated and flag fields have defaults to restore; the string and formula fields
		// are not cleared here.
		type = defaultType;
		errorStyle = defaultErrorStyle;
		imeMode = defaultImeMode;
		__operator__ = defaultOperator;
		allowBlank = defaultAllowBlank;
		showDropDown = defaultShowDropDown;
		showInputMessage = defaultShowInputMessage;
		showErrorMessage = defaultShowErrorMessage;
	}
	
	@Override
	protected void initCallbacks() {
	}
	
	@Override
	protected void finish() {
	}
	
	@Override
	public void writeElement(String elementNsPrefix, XmlWriter writer, String localName) {
		writer.writeStartElement(elementNsPrefix, localName, null);
		// Attributes are written only when they differ from their defaults, so after a round trip
		// a default value is indistinguishable from an absent attribute. For example, allowBlank
		// true writes allowBlank="1", while false writes nothing.
		if (type != defaultType) {
			writer.writeAttributeString("type", DataValidationTypes.toXmlName(type));
		}
		if (errorStyle != defaultErrorStyle) {
			writer.writeAttributeString("errorStyle", ErrorStyles.toXmlName(errorStyle));
		}
		if (imeMode != defaultImeMode) {
			writer.writeAttributeString("imeMode", ImeModes.format(imeMode));
		}
		if (__operator__ != defaultOperator) {
			writer.writeAttributeString("operator", DataValidationOperators.toXmlName(__operator__));
		}
		if (allowBlank != defaultAllowBlank) {
			writer.writeAttributeString("allowBlank", allowBlank ? "1" : "0");
		}
		if (showDropDown != defaultShowDropDown) {
			writer.writeAttributeString("showDropDown", showDropDown ? "1" : "0");
		}
		if (showInputMessage != defaultShowInputMessage) {
			writer.writeAttributeString("showInputMessage", showInputMessage ? "1" : "0");
		}
		if (showErrorMessage != defaultShowErrorMessage) {
			writer.writeAttributeString("showErrorMessage", showErrorMessage ? "1" : "0");
		}
		// Optional texts are written only when non-null; an empty string is still written.
		if (errorTitle != null) {
			writer.writeAttributeString("errorTitle", errorTitle);
		}
		if (error != null) {
			writer.writeAttributeString("error", error);
		}
		if (promptTitle != null) {
			writer.writeAttributeString("promptTitle", promptTitle);
		}
		if (prompt != null) {
			writer.writeAttributeString("prompt", prompt);
		}
		// sqref is written unconditionally, unlike the optional strings above.
		writer.writeAttributeString("sqref", sqref);
		// Formulas come last. Starting a child element closes the start tag, so every attribute
		// must be written before this point.
		if (formula1 != null) {
			writeTextElement("ssml", writer, "formula1", formula1, true);
		}
		if (formula2 != null) {
			writeTextElement("ssml", writer, "formula2", formula2, true);
		}
		writer.writeEndElement();
	}
	
	private int type;
	/** 
	 Gets or sets value of the <i>type</i> XML attribute.
	 
	 @see #defaultType
	 @see #getType()
	 @see #setType(int)
	*/
	public int getType() {
		return type;
	}
	public void setType(int value) {
		type = value;
	}
	
	private int errorStyle;
	/** 
	 Gets or sets value of the <i>errorStyle</i> XML attribute.
	 
	 @see #defaultErrorStyle
	 @see #getErrorStyle()
	 @see #setErrorStyle(int)
	*/
	public int getErrorStyle() {
		return errorStyle;
	}
	public void setErrorStyle(int value) {
		errorStyle = value;
	}
	
	private int imeMode;
	/** 
	 Gets or sets value of the <i>imeMode</i> XML attribute.
	 
	 @see #defaultImeMode
	 @see #getImeMode()
	 @see #setImeMode(int)
	*/
	public int getImeMode() {
		return imeMode;
	}
	public void setImeMode(int value) {
		imeMode = value;
	}
	
	private int __operator__;
	/** 
	 Gets or sets value of the <i>operator</i> XML attribute.
	 
	 @see #defaultOperator
	 @see #getOperator()
	 @see #setOperator(int)
	*/
	public int getOperator() {
		return __operator__;
	}
	public void setOperator(int value) {
		__operator__ = value;
	}
	
	private boolean allowBlank;
	/** 
	 Gets or sets value of the <i>allowBlank</i> XML attribute.
	 
	 @see #defaultAllowBlank
	 @see #getAllowBlank()
	 @see #setAllowBlank(boolean)
	*/
	public boolean getAllowBlank() {
		return allowBlank;
	}
	public void setAllowBlank(boolean value) {
		allowBlank = value;
	}
	
	private boolean showDropDown;
	/** 
	 Gets or sets value of the <i>showDropDown</i> XML attribute.
	 
	 @see #defaultShowDropDown
	 @see #getShowDropDown()
	 @see #setShowDropDown(boolean)
	*/
	public boolean getShowDropDown() {
		return showDropDown;
	}
	public void setShowDropDown(boolean value) {
		showDropDown = value;
	}
	
	private boolean showInputMessage;
	/** 
	 Gets or sets value of the <i>showInputMessage</i> XML attribute.
	 
	 @see #defaultShowInputMessage
	 @see #getShowInputMessage()
	 @see #setShowInputMessage(boolean)
	*/
	public boolean getShowInputMessage() {
		return showInputMessage;
	}
	public void setShowInputMessage(boolean value) {
		showInputMessage = value;
	}
	
	private boolean showErrorMessage;
	/** 
	 Gets or sets value of the <i>showErrorMessage</i> XML attribute.
	 
	 @see #defaultShowErrorMessage
	 @see #getShowErrorMessage()
	 @see #setShowErrorMessage(boolean)
	*/
	public boolean getShowErrorMessage() {
		return showErrorMessage;
	}
	public void setShowErrorMessage(boolean value) {
		showErrorMessage = value;
	}
	
	private String errorTitle;
	/** 
	 Gets or sets value of the <i>errorTitle</i> XML attribute.
	 
	 @see #getErrorTitle()
	 @see #setErrorTitle(String)
	*/
	public String getErrorTitle() {
		return errorTitle;
	}
	public void setErrorTitle(String value) {
		errorTitle = value;
	}
	
	private String error;
	/** 
	 Gets or sets value of the <i>error</i> XML attribute.
	 
	 @see #getError()
	 @see #setError(String)
	*/
	public String getError() {
		return error;
	}
	public void setError(String value) {
		error = value;
	}
	
	private String promptTitle;
	/** 
	 Gets or sets value of the <i>promptTitle</i> XML attribute.
	 
	 @see #getPromptTitle()
	 @see #setPromptTitle(String)
	*/
	public String getPromptTitle() {
		return promptTitle;
	}
	public void setPromptTitle(String value) {
		promptTitle = value;
	}
	
	private String prompt;
	/** 
	 Gets or sets value of the <i>prompt</i> XML attribute.
	 
	 @see #getPrompt()
	 @see #setPrompt(String)
	*/
	public String getPrompt() {
		return prompt;
	}
	public void setPrompt(String value) {
		prompt = value;
	}
	
	private String sqref;
	/** 
	 Gets or sets value of the <i>sqref</i> XML attribute.
	 
	 @see #getSqref()
	 @see #setSqref(String)
	*/
	public String getSqref() {
		return sqref;
	}
	public void setSqref(String value) {
		sqref = value;
	}
	
	private String formula1;
	/** 
	 Gets or sets value of the <i>formula1</i> XML sub-element.
	 
	 @see #getFormula1()
	 @see #setFormula1(String)
	*/
	public String getFormula1() {
		return formula1;
	}
	public void setFormula1(String value) {
		formula1 = value;
	}
	
	private String formula2;
	/** 
	 Gets or sets value of the <i>formula2</i> XML sub-element.
	 
	 @see #getFormula2()
	 @see #setFormula2(String)
	*/
	public String getFormula2() {
		return formula2;
	}
	public void setFormula2(String value) {
		formula2 = value;
	}
	
	/** 
	 Action performed on a {@link DataValidation} instance.
	 
	*/
	public static abstract class ValidationAction extends MulticastDelegate {
		public abstract void execute(DataValidation obj);
		
		/** 
		 Starts the action on the given object.
		 
		 @param obj The object to perform the action on.
		 @param streamContext The context passed to the started operation.
		 @param state The state.
		 @return Handle to pass to {@link #endExecute(AsyncResult)}.
		*/
		public final AsyncResult beginExecute(final DataValidation obj, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					ValidationAction.this.execute(obj);
				}
			});
		}
		
		/** 
		 Completes previously started action.
		 
		 @param context Handle returned by {@link #beginExecute(DataValidation, StreamContext, Object)}.
		*/
		public final void endExecute(AsyncResult context) {
			AsyncInvoker.endInvoke(this, context);
		}
	}
	
	/** 
	 Action performed on a {@link DataValidation} instance.
	 
	*/
	public static abstract class ValidationConsumer extends MulticastDelegate {
		public abstract void execute(DataValidation obj);
		
		/** 
		 Starts the action on the given object.
		 
		 @param obj The object to perform the action on.
		 @param streamContext The context passed to the started operation.
		 @param state The state.
		 @return Handle to pass to {@link #endExecute(AsyncResult)}.
		*/
		public final AsyncResult beginExecute(final DataValidation obj, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					ValidationConsumer.this.execute(obj);
				}
			});
		}
		
		/** 
		 Completes previously started action.
		 
		 @param context Handle returned by {@link #beginExecute(DataValidation, StreamContext, Object)}.
		*/
		public final void endExecute(AsyncResult context) {
			AsyncInvoker.endInvoke(this, context);
		}
	}
	
	/** 
	 Operation producing a {@link DataValidation} instance.
	 
	*/
	public static abstract class ValidationFunction extends MulticastDelegate {
		public abstract DataValidation compute();
		
		/** 
		 Starts the operation.
		 
		 @param streamContext The context passed to the started operation.
		 @param state The state.
		 @return Handle to pass to {@link #endCompute(AsyncResult)}.
		*/
		public final AsyncResult beginCompute(StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					// The computed value is stored on the delegate so endCompute can hand it back.
					ValidationFunction.this.pushResult(ValidationFunction.this.compute());
				}
			});
		}
		
		/** 
		 Completes previously started operation.
		 
		 @param context Handle returned by {@link #beginCompute(StreamContext, Object)}.
		 @return The object produced by the operation.
		*/
		public final DataValidation endCompute(AsyncResult context) {
			// end runs before the result is read; the value returned is the one compute pushed.
			AsyncInvoker.endInvoke(this, context);
			return (DataValidation)peekResult();
		}
	}
	
	/**
	 * Order fixes the case labels: 0 and 1 are the formula child elements, and 2 to 14 are
	 * attributes, matching readAttributes.
	 */
	private static final NameIndex attributeNames = new NameIndex("formula1","formula2","type","errorStyle","imeMode","operator","allowBlank","showDropDown","showInputMessage","showErrorMessage","errorTitle","error","promptTitle","prompt","sqref");
}
