/*
 * Holds the start layout for a SecurityKeyboard, which reads it once in its constructor, so later
 * changes don't reach a keyboard already built.
 */
package com.valvolio.yingchuang.keyboard;

/**
 * Settings for a SecurityKeyboard; the setter returns this so calls can be chained.
 */
public class SecurityConfigure {
    /**
     * A null value also yields the number layout, since only LETTER is tested.
     */
    private KeyboardType defaultKeyboardType = KeyboardType.NUMBER;

    public SecurityConfigure setDefaultKeyboardType(KeyboardType defaultKeyboardType) {
        this.defaultKeyboardType = defaultKeyboardType;
        return this;
    }

    public KeyboardType getDefaultKeyboardType() {
        return defaultKeyboardType;
    }
}
