/*
 * Empty class with no fields or methods.
 */
package com.valvolio.yingchuang.FloatView.xml;

public class FloatingView {
}
