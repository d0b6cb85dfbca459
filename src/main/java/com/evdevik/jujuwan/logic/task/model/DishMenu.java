/*
 * Pairs a category name with its task rows, both set once in the constructor; the getter returns
 * the stored list itself, so changes made through it show to every holder of this object.
 */
package com.evdevik.jujuwan.logic.task.model;

import java.util.List;

/**
 * One category of the left menu and the task rows it holds on the right.
 */
public class DishMenu {
    private String menuName;
    private List<RightBean> rightList;

    public DishMenu(String menuName, List<RightBean> rightList) {
        this.menuName = menuName;
        this.rightList = rightList;
    }

    public String getMenuName() {
        return menuName;
    }

    public List<RightBean> getRightList() {
        return rightList;
    }
}
