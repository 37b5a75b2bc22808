/*
 * Holds one category read by Simple XML: a required Desc attribute naming it and a Cheats element
 * list, which the constructor starts empty.
 */
package com.cysalix.models;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

public class Category {

    @Attribute
    private String Desc;

    @ElementList
    private List<Cheat> Cheats;

    public Category() {
        Cheats = new ArrayList<>();
    }

    public String getDesc() {
        return Desc;
    }

    public List<Cheat> getCheats() {
        return Cheats;
    }
}
