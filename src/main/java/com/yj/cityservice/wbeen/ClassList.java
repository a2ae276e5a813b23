/*
 * Category tree node: a name and a list of child nodes of the same type. The list is null until
 * setList is called.
 */
package com.yj.cityservice.wbeen;

import java.util.List;

public class ClassList {

    private String name;
    private List<ClassList> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ClassList> getList() {
        return list;
    }

    public void setList(List<ClassList> list) {
        this.list = list;
    }
}
