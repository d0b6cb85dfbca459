/*
 * Pairs a step name with its value as two mutable strings, given through the constructor and
 * changeable afterwards. There is no no-argument constructor, so every instance is built with both
 * values passed, even when either one is null.
 */
package com.evdevik.jujuwan.entity;

/**
 * One row of a tried game: a step name and its value.
 */
public class TryGameInfo {
    private String stepName;
    private String stepValue;

    public TryGameInfo(String stepName, String stepValue) {
        this.stepName = stepName;
        this.stepValue = stepValue;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getStepValue() {
        return stepValue;
    }

    public void setStepValue(String stepValue) {
        this.stepValue = stepValue;
    }
}
