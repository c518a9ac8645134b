/*
 * Animation behavior that issues a command, holding a command type byte, a command string and a
 * target shape. Its effect data is the CommandEffectData passed to Behavior at construction, which
 * getData also returns as the effective data.
 */
package com.aspose.slides;

public class CommandEffect extends Behavior implements ICommandEffect {
    byte type;
    String commandString;
    Shape shapeTarget;

    public CommandEffect() {
        super(new CommandEffectData());
    }

    CommandEffectData getEffectData() {
        return (CommandEffectData) super.getData();
    }

    @Override
    public byte getType() {
        return type;
    }

    @Override
    public void setType(byte value) {
        type = value;
    }

    @Override
    public String getCommandString() {
        return commandString;
    }

    @Override
    public void setCommandString(String value) {
        commandString = value;
    }

    @Override
    public IShape getShapeTarget() {
        return shapeTarget;
    }

    @Override
    public void setShapeTarget(IShape value) {
        // The cast accepts only Shape implementations or null.
        shapeTarget = (Shape) value;
    }

    @Override
    EffectEffectiveData getData() {
        return getEffectData();
    }
}
