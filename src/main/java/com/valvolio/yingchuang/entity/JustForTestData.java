/*
 * Declares JustForTestData, a class with no fields or methods.
 */
package com.valvolio.yingchuang.entity;

public class JustForTestData {
}
