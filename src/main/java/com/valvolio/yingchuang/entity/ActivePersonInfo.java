/*
 * Declares an empty entity class with no fields, no methods and no Serializable marker.
 */
package com.valvolio.yingchuang.entity;

public class ActivePersonInfo {

}
