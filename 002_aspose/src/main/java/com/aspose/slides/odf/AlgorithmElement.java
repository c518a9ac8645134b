package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * alg element of a diagram layout: the algorithm type and revision attributes, the param children
 * in document order and an optional extLst child.
 */
public class AlgorithmElement
	extends ElementBase2
{
	private int type;
	private String rev;
	public static final String DEFAULT_REV = "0";
	private List<Param> params;
	private ExtensionList extLst;

    /**
     * Index 0 and 1 are the child elements, 2 and 3 the attributes.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap(
			"param",
			"extLst",
			"type",
			"rev"
	);

    /**
     * The algorithm types; a type's code is its position here, so composite is 0 and snake 9.
     */
    private static final StringSwitchMap ALGORITHM_TYPES = new StringSwitchMap(
			"composite", "conn", "cycle", "hierChild", "hierRoot", "pyra", "lin", "sp", "tx", "snake"
	);

    @Override
    protected void readElement(XmlReader input) {
		String elementName = input.getLocalName();
		readAttributes(input);

		if (input.isEmptyElement()) {
			return;
		}
		// reads child nodes until the end tag of this element; unknown children are skipped
		boolean unknown = false;
		while (unknown && !input.isEof() || input.read()) {
			if (input.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(input.getLocalName(), elementName)) {
				break;
			}
			unknown = false;
			if (input.getNodeType() != XmlNodeType.Element) {
				continue;
			}
			switch (NAMES.indexOf(input.getLocalName())) {
				case 0:
					params.addItem(new Param(input));
					continue;
				case 1:
					extLst = new ExtensionList(input);
					continue;
			}
			input.skip();
			unknown = true;
		}
	}

    private void readAttributes(XmlReader input) {
		while (input.moveToNextAttribute()) {
			if ("xmlns".equals(input.getPrefix())) {
				continue;
			}
			switch (NAMES.indexOf(getAttributeName(input))) {
			case 2:
				// An unknown type gives -1, which no algorithm accepts.
				type = ALGORITHM_TYPES.indexOf(input.getValue());
				continue;
			case 3:
				rev = input.getValue();
				continue;
			default:
				continue;
			}
		}
		input.moveToElement();
	}

    public AlgorithmElement(XmlReader input) {
		super(input);
	}

    public AlgorithmElement() {
		super();
	}

    @Override
    protected void reset() {
		type = 0;
		rev = DEFAULT_REV;
		params = new List<Param>();
	}

    @Override
    protected void initCallbacks() {
	}

    @Override
    protected void finish() {
	}

    /**
     * type is always written (when known), rev only when it differs from "0"; the children use the
     * prefix dgm, whatever ns is.
     */
    @Override
    public void writeElement(String ns, XmlWriter output, String name) {
		output.writeStartElement(ns, name, null);
		if (type >= 0) {
			output.writeAttributeString("type", ALGORITHM_TYPES.getName(type));
		}
		if (!DEFAULT_REV.equals(rev)) {
			output.writeAttributeString("rev", rev);
		}
		for (Param param : params) {
			param.writeElement("dgm", output, "param");
		}
		if (extLst != null) {
			extLst.writeElement("dgm", output, "extLst");
		}
		output.writeEndElement();
	}

    /**
     * The algorithm type code: composite 0, conn 1, cycle 2, hierChild 3, hierRoot 4, pyra 5,
     * lin 6, sp 7, tx 8, snake 9; -1 for a type not in that list.
     */
    public int getAlgorithmType() {
		return type;
	}

    /**
     * The parameters in document order.
     */
    public Param[] getParams() {
		return params.toArray(new Param[0]);
	}
}
