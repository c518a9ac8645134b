package com.aspose.slides;

/**
 * Effect data of a command behavior. The command's type, string and target are kept on the
 * CommandEffect itself, so this adds nothing to the common effect data.
 */
class CommandEffectData extends EffectEffectiveData {
}
