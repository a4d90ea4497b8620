package com.valvolio.yingchuang.newMid;

/**
 * The service types of a group; same payload as the all-services list.
 */
public class MidTypeInfo extends MidAllServiceInfo {
}
