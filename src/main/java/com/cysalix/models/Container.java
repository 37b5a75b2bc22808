/*
 * Root of the XML document read by Simple XML, holding the list of platforms, which the
 * constructor starts empty.
 */
package com.cysalix.models;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class Container {

    @ElementList
    private List<Platform> Platforms;

    public Container()
    {
        Platforms = new ArrayList<>();
    }

    public List<Platform> getPlatforms() {
        return Platforms;
    }
}
