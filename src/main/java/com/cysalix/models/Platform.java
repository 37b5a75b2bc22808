/*
 * Holds one platform read by Simple XML: a required Desc attribute and a Categories element list,
 * which the constructor starts empty.
 */
package com.cysalix.models;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

public class Platform {

    @Attribute
    private String Desc;

    @ElementList
    private List<Category> Categories;

    public Platform() {
        Categories = new ArrayList<>();
    }

    public List<Category> getCategories() {
        return Categories;
    }

    public String getDesc() {
        return Desc;
    }
}
