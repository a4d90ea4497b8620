/*
 * Holds one progress step as time text and content text, with no setters.
 */
package com.valvolio.yingchuang.entity;

/**
 * A step of an order's progress.
 */
public class Trace {

    private String time;
    private String content;

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
