/*
 * Holds the state of one header button: a name fixed at construction and a checked flag that
 * setChecked can flip later, for example when another button is picked.
 */
package com.fr.jjw.speedtwentyeight.beans;

/**
 * A bet mode button above the bet list: its name and whether it is picked.
 */
public class SpeedTwentyEightBetHeadRecyclerViewInfo {
    private String name;
    private boolean checked;

    public SpeedTwentyEightBetHeadRecyclerViewInfo(String name, boolean checked) {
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
