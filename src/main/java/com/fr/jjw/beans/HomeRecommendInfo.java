/*
 * Holds a public list of entries, each an image string and a collect count.
 */
package com.fr.jjw.beans;

import java.util.List;

public class HomeRecommendInfo {
    public List<LIST> list;

    public class LIST {
        public String images;
        public int collectCount;
    }
}
