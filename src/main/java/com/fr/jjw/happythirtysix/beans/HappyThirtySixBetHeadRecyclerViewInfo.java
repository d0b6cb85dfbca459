package com.fr.jjw.happythirtysix.beans;

/**
 * A bet mode button above the bet list: its name and whether it is picked.
 */
public class HappyThirtySixBetHeadRecyclerViewInfo {
    private String name;
    private boolean checked;

    public HappyThirtySixBetHeadRecyclerViewInfo(String name, boolean checked) {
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
