package com.aspose.slides;

/**
 * Animation behavior that sets its properties to one value (for example "visible" for
 * style.visibility, or a color); the value is null until set.
 */
public class SetEffect extends Behavior implements ISetEffect {
    private Object to;

    public SetEffect() {
        super(new EffectEffectiveData());
    }

    @Override
    public Object getTo() {
        return to;
    }

    @Override
    public void setTo(Object value) {
        to = value;
    }
}
