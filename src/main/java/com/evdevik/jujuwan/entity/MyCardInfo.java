/*
 * Holds one aggregate state object and a list of per-type entries in a mutable bean. The two
 * nested static types share field names but give them opposite types. Values pass through plain
 * getters and setters unchanged, and both top-level fields are null until set.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class MyCardInfo {

    /**
     * cardState : {"valid":null,"activate":null,"useless":null,"forbidden":null,"available":0,"all":0}
     * card : [{"valid":0,"activate":0,"useless":0,"forbidden":0,"available":null,"all":null,"cardtype":6},{"valid":0,"all":null,"available":null,"activate":0,"forbidden":0,"useless":0,"cardtype":8},{"valid":0,"all":null,"available":null,"activate":0,"forbidden":0,"useless":0,"cardtype":9}]
     */

    private CardStateBean cardState;
    /**
     * Stored and returned by reference. In the sample it holds three entries with cardtype 6, 8
     * and 9.
     */
    private List<CardBean> card;

    public CardStateBean getCardState() {
        return cardState;
    }

    public void setCardState(CardStateBean cardState) {
        this.cardState = cardState;
    }

    public List<CardBean> getCard() {
        return card;
    }

    public void setCard(List<CardBean> card) {
        this.card = card;
    }

    /**
     * Static nested type; valid, activate, useless and forbidden are Object here and read null
     * until set.
     */
    public static class CardStateBean {
        /**
         * valid : null
         * activate : null
         * useless : null
         * forbidden : null
         * available : 0
         * all : 0
         */

        private Object valid;
        private Object activate;
        private Object useless;
        private Object forbidden;
        /**
         * available and all are int here, with sample 0, so unset values read 0. In CardBean the
         * same two names are Object.
         */
        private int available;
        private int all;

        public Object getValid() {
            return valid;
        }

        public void setValid(Object valid) {
            this.valid = valid;
        }

        public Object getActivate() {
            return activate;
        }

        public void setActivate(Object activate) {
            this.activate = activate;
        }

        public Object getUseless() {
            return useless;
        }

        public void setUseless(Object useless) {
            this.useless = useless;
        }

        public Object getForbidden() {
            return forbidden;
        }

        public void setForbidden(Object forbidden) {
            this.forbidden = forbidden;
        }

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }
    }

    /**
     * Static nested type that mirrors CardStateBean's names with the types swapped. For example,
     * getValid() returns an int here, 0 in the sample, but an Object, null in the sample, on
     * CardStateBean.
     */
    public static class CardBean {
        /**
         * valid : 0
         * activate : 0
         * useless : 0
         * forbidden : 0
         * available : null
         * all : null
         * cardtype : 6
         */

        private int valid;
        /**
         * activate, useless and forbidden are int, with valid above them, so each reads 0 when
         * unset.
         */
        private int activate;
        private int useless;
        private int forbidden;
        /**
         * available and all are Object here and show null in the sample, so a caller must test for
         * null and cast before use.
         */
        private Object available;
        private Object all;
        /**
         * cardtype is an int with no range check; the sample entries use 6, 8 and 9.
         */
        private int cardtype;

        public int getValid() {
            return valid;
        }

        public void setValid(int valid) {
            this.valid = valid;
        }

        public int getActivate() {
            return activate;
        }

        public void setActivate(int activate) {
            this.activate = activate;
        }

        public int getUseless() {
            return useless;
        }

        public void setUseless(int useless) {
            this.useless = useless;
        }

        public int getForbidden() {
            return forbidden;
        }

        public void setForbidden(int forbidden) {
            this.forbidden = forbidden;
        }

        public Object getAvailable() {
            return available;
        }

        public void setAvailable(Object available) {
            this.available = available;
        }

        public Object getAll() {
            return all;
        }

        public void setAll(Object all) {
            this.all = all;
        }

        /**
         * Returns the stored int, or 0 if setCardtype never ran.
         */
        public int getCardtype() {
            return cardtype;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }
    }
}
