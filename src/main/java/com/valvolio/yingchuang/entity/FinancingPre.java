/*
 * Defines an empty class with no members and no implemented interfaces.
 */
package com.valvolio.yingchuang.entity;

public class FinancingPre {
}
