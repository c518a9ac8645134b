package com.aspose.p6a2feef8.pafdec700;

import com.aspose.slides.ms.lang.TypeConverter;

public abstract class ChildNode extends Fragment {
	public ChildNode(LayoutContext context) {
		super(context);
	}

	public abstract boolean isDiscard();

	protected LayoutHost getOuterNode() {
		// Climb through container contexts until one without a parent is reached.
		LayoutContext ctx = getContext();
		// The climb stops at the first context that is not a Container, even one with a parent. So
		// the host can come from an inner non-container context.
		while (TypeConverter.isInstance(ctx, WrappedContext.class) && ctx.getParent() != null) {
			ctx = ctx.getParent();
		}
		return ctx.getHost();
	}
}
