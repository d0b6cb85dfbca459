package com.fr.jjw.luckytwentyeight.beans;

/**
 * A bet mode button above the bet list: its name and whether it is picked.
 */
public class LuckyTwentyEightBetHeadRecyclerViewInfo {
    private String name;
    private boolean checked;

    public LuckyTwentyEightBetHeadRecyclerViewInfo(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
