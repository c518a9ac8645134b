/*
 * Describes a script type backed by a method binder. The constructor gives the type its name and
 * creates its prototype object through the runtime's root context, stored in the prototype slot.
 * defineProperty and defineAccessor add bound methods to the target object, either as a plain slot
 * or as a getter and setter pair named with get_ and set_ prefixes. wrap and wrapEmpty produce
 * object values tied to the same target.
 */
package com.aspose.slides.internal.scriptobj;

import com.aspose.slides.internal.jsfunction.ObjectValue;
import com.aspose.slides.internal.jsfunction.PropertyAccessor;
import com.aspose.slides.internal.jsfunction.ScriptEngine;
import com.aspose.slides.internal.jsfunction.ScriptFunction;
import com.aspose.slides.internal.jsfunction.ScriptTypeBase;
import com.aspose.slides.internal.jsfunction.ScriptValue;

public class ScriptObject extends ScriptTypeBase {

	@Override
	public void onInit(ScriptEngine value) {
	}

	private final MethodBinder methodBinder;
	private ObjectValue prototypeObject;
	/**
	 * Holds only the most recently defined method, because each defineProperty call replaces it.
	 */
	private ScriptFunction functionObject;

	public final void defineProperty(String name) {
		functionObject = new BoundMethod(getRuntime(), name, getTarget(), methodBinder);
		// 7: slot attribute flags
		getTarget().putSlot(name, functionObject, 7);
	}

	public final void defineAccessor(String name, int mode) {
		PropertyAccessor acc = new PropertyAccessor(getRuntime(), this, name);

		// Mode 1 adds a getter, 2 a setter and 3 both. Mode 0 still adds an accessor, with
		// neither.
		if ((mode & 1) == 1) {
			acc.setGetter(new BoundMethod(getRuntime(), com.aspose.slides.ms.System.StringExtensions.concat("get_", name), getTarget(), methodBinder));
		}

		if ((mode & 2) == 2){
			acc.setSetter(new BoundMethod(getRuntime(), com.aspose.slides.ms.System.StringExtensions.concat("set_", name), getTarget(), methodBinder));
		}

		getTarget().addAccessor(acc);
	}

	public final ScriptValue wrap(Object obj) {
		return new ObjectValue(obj, getTarget());
	}

	public final ScriptValue wrapEmpty() {
		return new ObjectValue(getTarget());
	}

	public ScriptObject(ScriptEngine runtime, String typeName, MethodBinder methodBinder) {
		super(runtime);

		this.setName(typeName);

		this.methodBinder = methodBinder;
		// The binder is stored before the prototype is created, and the prototype is then placed
		// in this type's own slot with the same flags as defined methods.
		prototypeObject = runtime.getRootContext().createObject(this);

		putSlot("prototype", prototypeObject, 7);
	}
}
