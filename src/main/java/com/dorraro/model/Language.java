/*
 * Immutable id and name of one language row; getLanguages builds it, and its id selects that
 * language's categories.
 */
package com.dorraro.model;

public class Language {

    private final int id;
    private final String name;

    public Language(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
