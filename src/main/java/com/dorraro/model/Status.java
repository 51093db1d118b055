/*
 * Immutable holder for the text of one status row.
 */
package com.dorraro.model;

public class Status {

    private final String text;

    public Status(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
