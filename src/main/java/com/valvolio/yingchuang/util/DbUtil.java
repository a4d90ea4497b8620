/*
 * Declares a public class in the util package that has no members.
 */
package com.valvolio.yingchuang.util;

public class DbUtil {

}
