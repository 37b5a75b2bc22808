/*
 * Holds one cheat read by Simple XML. Summary and Desc are required attributes, while the Code
 * attribute and the Keys element list may be absent from the XML. The constructor starts Keys as
 * an empty list.
 */
package com.cysalix.models;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

public class Cheat {

    @ElementList(required=false)
    private List<Key> Keys;

    @Attribute
    private String Summary;

    @Attribute
    private String Desc;

    @Attribute(required=false)
    private String Code;

    public Cheat() {
        Keys = new ArrayList<>();
    }

    public List<Key> getKeys() {
        return Keys;
    }

    public String getSummary() {
        return Summary;
    }

    public String getDesc() {
        return Desc;
    }

    public String getCode() {
        return Code;
    }
}
