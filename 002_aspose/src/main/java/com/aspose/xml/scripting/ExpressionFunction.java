/*
 * Gives scripts indexed read access to a NodeList2: a numeric index returns the node at that
 * position, wrapped with its runtime type. Writes through assign are ignored, and no named
 * properties are registered.
 */
package com.aspose.xml.scripting;

import com.aspose.javascript.IndexedAccess;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom.NodeList2;

public class ExpressionFunction extends PropertyHost implements IndexedAccess {
	private static final ParameterType resultType = TypeConverter.fromClass(ExpressionFunction.class);

	@Override
	public void registerProperties() {
	}

	@Override
	public ParameterType getTypeInfo() {
		return resultType;
	}

	@Override
	public void assign(Value self, Value name, Value value) {
	}

	@Override
	public Value evaluate(Value self, Value index) {
		int idx;
		try {
			idx = index.toInt();
		} catch (RuntimeException ex) {
			return self.construct(index);
		}
		NodeList2 nodes = (NodeList2) self.getObject();
		Node2 node = nodes.itemAt(idx);
		// A position with no node yields undefined.
		if (node == null)
			return undefinedValue();
		return wrapObject(node, TypeUtil.getType(node));
	}
}
