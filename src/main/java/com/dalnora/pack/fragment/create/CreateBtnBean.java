package com.dalnora.pack.fragment.create;

/**
 * One option chip: its text and whether it is picked.
 */
public class CreateBtnBean {
    private String string;
    /**
     * Starts false; the adapter flips it in place.
     */
    private boolean choice;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
