/*
 * A named on/off option: the name is fixed at construction, while the check flag can change later
 * through setCheck.
 */
package com.alvefen.tclapplication.object;

public class Setting {
    private boolean check;
    private String name;

    public Setting(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
