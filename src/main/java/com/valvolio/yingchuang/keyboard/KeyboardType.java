/*
 * Two start layouts; SecurityKeyboard treats anything but LETTER as NUMBER.
 */
package com.valvolio.yingchuang.keyboard;

/**
 * Key layout a SecurityKeyboard opens with.
 */
public enum KeyboardType {
    NUMBER,
    LETTER
}
