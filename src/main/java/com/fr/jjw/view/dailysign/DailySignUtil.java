/*
 * Maps a wealth-level name to the mipmap image id drawn for that level.
 */
package com.fr.jjw.view.dailysign;

import com.fr.jjw.R;

public class DailySignUtil {
    public static int findExpImg(String levelName) {

        // A name that matches no case below falls back to the civilian image, and a null name
        // throws NullPointerException from the String switch.
        int imgID = R.mipmap.civilian1_;
        // Matching is exact String equality, so names with extra spaces or other variants miss
        // every case.
        switch (levelName) {
            case "平民": {
                imgID = R.mipmap.civilian1_;
                break;
            }
            case "中农": {
                imgID = R.mipmap.middlepeasant1_;
                break;
            }
            case "富农": {
                imgID = R.mipmap.richpeasants1_;
                break;
            }
            case "商人": {
                imgID = R.mipmap.businessman1_;
                break;
            }
            case "小财主": {
                imgID = R.mipmap.smoneybags1_;
                break;
            }
            case "大财主": {
                imgID = R.mipmap.bmoneybags1_;
                break;
            }
            case "土豪": {
                imgID = R.mipmap.localtyrant1_;
                break;
            }
            case "首富": {
                imgID = R.mipmap.richest1_;
                break;
            }
            case "财神": {
                imgID = R.mipmap.godwealth1_;
                break;
            }
        }
        return imgID;
    }
}
