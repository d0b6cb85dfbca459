package com.fr.jjw.luckytwentyeight.beans;

import java.util.List;

/**
 * A saved custom bet pattern: digitandbeans holds the beans bet on each number, by position.
 */
public class LuckyTwentyEightCustomPatterListActivityInfo {
    private int id;
    private String name;
    private List<Integer> digitandbeans;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Integer> getDigitandbeans() {
        return digitandbeans;
    }

    public void setDigitandbeans(List<Integer> digitandbeans) {
        this.digitandbeans = digitandbeans;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
