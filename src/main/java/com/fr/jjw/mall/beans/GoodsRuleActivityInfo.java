/*
 * Holds one rule entry plus a UI flag the list can toggle to show or hide the answer.
 */
package com.fr.jjw.mall.beans;

/**
 * A question of the mall rules with its answer; expand tells whether the answer is shown.
 */
public class GoodsRuleActivityInfo {
    private String question;
    private String answer;
    /**
     * Left false by both constructors, so every entry begins collapsed.
     */
    private boolean expand;

    /**
     * Empty constructor alongside the two-argument one that builds an entry from its two texts.
     */
    public GoodsRuleActivityInfo() {
    }

    public GoodsRuleActivityInfo(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
