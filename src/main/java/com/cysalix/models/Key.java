/*
 * Holds a key's Desc, which is returned lowercased under Locale.ROOT so the device locale cannot
 * change it.
 */
package com.cysalix.models;

import org.simpleframework.xml.Attribute;

import java.util.Locale;

public class Key {

    @Attribute
    private String Desc;

    public String getDesc() {
        return Desc.toLowerCase(Locale.ROOT);
    }
}
