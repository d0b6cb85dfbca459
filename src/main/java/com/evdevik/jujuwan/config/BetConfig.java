/*
 * Holds shared constants for the betting screens: integer codes for six game kinds, five int
 * *_TIME values, a timeout value, label arrays, stake multipliers, preset odds tables, a sample
 * template list in JSON, two string keys and one number formatter. The label arrays hold 11
 * entries for the simple 28 mode, 18 for the standard mode and 38 for the extended mode. In the
 * extended mode, the remainder entries list every remainder from 0 to n-1 for n of 3, 4 and 5.
 * None of the arrays is final, so any caller can replace their entries, and every other reader in
 * the process sees the change.
 */
package com.evdevik.jujuwan.config;

/**
 * Has no instance state: every member is static and is read by class name.
 */
public class BetConfig {
    /**
     * The six game codes differ from one another and from BET_TIME_OUT's 2, so they can serve as
     * switch cases or map keys without clashing.
     */
    public static final int BET_28_CANADA = 444;
    public static final int BET_28_SGP = 555;
    public static final int BET_28_SPEED = 111;
    public static final int BET_28_LUCKY = 222;
    public static final int BET_16_LUCKY = 333;
    public static final int BET_TIME_OUT = 2;
    /**
     * 112 is one above BET_28_SPEED's 111, so the two codes stay distinct.
     */
    public static final int BET_28_SPEED_MORE = 112;
    /**
     * This class gives these ints no unit. Canada and Sgp share 60, Speed has 10, 28 Lucky has 120
     * and 16 Lucky has 30.
     */
    public static final int BET_28_CANADA_TIME = 60;

    public static final int BET_28_SGP_TIME = 60;
    public static final int BET_28_SPEED_TIME = 10;
    public static final int BET_28_LUCK_TIME = 120;
    public static final int BET_16_LUCK_TIME = 30;

    /**
     * 简易28玩法
     */
    public static String[] BET_28_SIMPLE = new String[]
            {"全包","大","单","双","小","中","边",
                    "上期","拼了","反选","清零"};

    /**
     * 标准28玩法
     */
    public static String[] BET_28_STANDARD = new String[]
            {"全包","单","双","大","小","中","边","大单","小单",
                    "单边","大双","小双","双边","大边","小边","清零",
                    "反选","更多"};

    /**
     * 极速更多玩法
     */
    public static String[] BET_28_STANDARD_MORE = new String[]
            {"单","大单","小单","单边","双","大双","小双","双边","大","小"
            ,"中","边","大边","小边","0尾","1尾","2尾","3尾","4尾","小尾","5尾","6尾","7尾","8尾","9尾","大尾"
            ,"3余0","3余1","3余2","4余0","4余1","4余2","4余3","5余0","5余1","5余2","5余3","5余4"};


    /**
     * Eight stake multipliers in ascending order from 0.1 to 100. As floats, 0.1f and 0.8f are not
     * exact (0.1f is about 0.100000001), so products built from them can carry small float error.
     */
    public static float[] BET_MULTIPLE = new float[]{0.1f,0.5f,0.8f,1.5f,2f,10f,50f,100f};

    /**
     * 普通预设赔率
     */
    public static double[] BET_28_ODD_NORMAL = new double[]{1000, 333.3, 166.7, 100, 66.66,47.61,35.71,27.77,22.22,18.18,15.87,14.49,13.69,13.33,13.33,13.69,14.49,15.87,18.18,22.22,27.77,35.71,47.61,66.66,100,166.7,333.33,1000};
    /**
     * Sixteen preset odds for indexes 0 to 15, high at both ends and lowest near the middle: index
     * 0 is 215.9, index 15 is 216.0 and index 8 is 7.9. The 28-entry table just above follows the
     * same shape, from 1000 at both ends down to 13.33 at indexes 13 and 14. Both arrays are
     * non-final, so writing to an entry changes the odds for every reader.
     */
    public static double[] BET_16_ODD_NORMAL = new double[]{215.9,72.0,35.9,21.6,14.3,10.2,8.6,8.0,7.9,8.6,10.2,14.4,21.5,36.0,71.9,216.0};
    /**
     * Thirteen sample templates, named 第1个模板 through 第13个模板, all share id 4594 and the same seven
     * pairs in userBetResult, whose first values are the odd numbers 15 to 27. Every template's
     * totalBeans of 352 equals the sum of the pairs' second values: 210 + 1 + 67 + 42 + 22 + 9 + 1
     * = 352. All other fields are null. Because every id is the same, a lookup by id cannot tell
     * these templates apart.
     */
    public static final String BET_JSON_MODE = "[{\n" +
            "\t\"id\": 4594,\n" +
            "\t\"userId\": null,\n" +
            "\t\"name\": \"第1个模板\",\n" +
            "\t\"userBetResult\": [\n" +
            "\t\t[15, 210],\n" +
            "\t\t[17, 1],\n" +
            "\t\t[19, 67],\n" +
            "\t\t[21, 42],\n" +
            "\t\t[23, 22],\n" +
            "\t\t[25, 9],\n" +
            "\t\t[27, 1]\n" +
            "\t],\n" +
            "\t\"betStartNumber\": null,\n" +
            "\t\"betCount\": null,\n" +
            "\t\"betTotalCount\": null,\n" +
            "\t\"lowBeans\": null,\n" +
            "\t\"highBeans\": null,\n" +
            "\t\"winModel\": null,\n" +
            "\t\"lossModel\": null,\n" +
            "\t\"totalBeans\": 352,\n" +
            "\t\"isOpened\": null,\n" +
            "\t\"betDataType\": null,\n" +
            "\t\"betPlat\": null,\n" +
            "\t\"betPattern\": null\n" +
            "},{\n" +
            "\t\"id\": 4594,\n" +
            "\t\"userId\": null,\n" +
            "\t\"name\": \"第2个模板\",\n" +
            "\t\"userBetResult\": [\n" +
            "\t\t[15, 210],\n" +
            "\t\t[17, 1],\n" +
            "\t\t[19, 67],\n" +
            "\t\t[21, 42],\n" +
            "\t\t[23, 22],\n" +
            "\t\t[25, 9],\n" +
            "\t\t[27, 1]\n" +
            "\t],\n" +
            "\t\"betStartNumber\": null,\n" +
            "\t\"betCount\": null,\n" +
            "\t\"betTotalCount\": null,\n" +
            "\t\"lowBeans\": null,\n" +
            "\t\"highBeans\": null,\n" +
            "\t\"winModel\": null,\n" +
            "\t\"lossModel\": null,\n" +
            "\t\"totalBeans\": 352,\n" +
            "\t\"isOpened\": null,\n" +
            "\t\"betDataType\": null,\n" +
            "\t\"betPlat\": null,\n" +
            "\t\"betPattern\": null\n" +
            "},{\n" +
            "\t\"id\": 4594,\n" +
            "\t\"userId\": null,\n" +
            "\t\"name\": \"第3个模板\",\n" +
            "\t\"userBetResult\": [\n" +
            "\t\t[15, 210],\n" +
            "\t\t[17, 1],\n" +
            "\t\t[19, 67],\n" +
            "\t\t[21, 42],\n" +
            "\t\t[23, 22],\n" +
            "\t\t[25, 9],\n" +
            "\t\t[27, 1]\n" +
            "\t],\n" +
            "\t\"betStartNumber\": null,\n" +
            "\t\"betCount\": null,\n" +
            "\t\"betTotalCount\": null,\n" +
            "\t\"lowBeans\": null,\n" +
            "\t\"highBeans\": null,\n" +
            "\t\"winModel\": null,\n" +
            "\t\"lossModel\": null,\n" +
            "\t\"totalBeans\": 352,\n" +
            "\t\"isOpened\": null,\n" +
            "\t\"betDataType\": null,\n" +
            "\t\"betPlat\": null,\n" +
            "\t\"betPattern\": null\n" +
            "},{\n" +
            "\t\"id\": 4594,\n" +
            "\t\"userId\": null,\n" +
            "\t\"name\": \"第4个模板\",\n" +
            "\t\"userBetResult\": [\n" +
            "\t\t[15, 210],\n" +
            "\t\t[17, 1],\n" +
            "\t\t[19, 67],\n" +
            "\t\t[21, 42],\n" +
            "\t\t[23, 22],\n" +
            "\t\t[25, 9],\n" +
            "\t\t[27, 1]\n" +
            "\t],\n" +
            "\t\"betStartNumber\": null,\n" +
            "\t\"betCount\": null,\n" +
            "\t\"betTotalCount\": null,\n" +
            "\t\"lowBeans\": null,\n" +
            "\t\"highBeans\": null,\n" +
            "\t\"winModel\": null,\n" +
            "\t\"lossModel\": null,\n" +
            "\t\"totalBeans\": 352,\n" +
            "\t\"isOpened\": null,\n" +
            "\t\"betDataType\": null,\n" +
            "\t\"betPlat\": null,\n" +
            "\t\"betPattern\": null\n" +
            "},{\n" +
            "\t\"id\": 4594,\n" +
            "\t\"userId\": null,\n" +
            "\t\"name\": \"第5个模板\",\n" +
            "\t\"userBetResult\": [\n" +
            "\t\t[15, 210],\n" +
            "\t\t[17, 1],\n" +
            "\t\t[19, 67],\n" +
            "\t\t[21, 42],\n" +
            "\t\t[23, 22],\n" +
            "\t\t[25, 9],\n" +
            "\t\t[27, 1]\n" +
            "\t],\n" +
            "\t\"betStartNumber\": null,\n" +
            "\t\"betCount\": null,\n" +
            "\t\"betTotalCount\": null,\n" +
            "\t\"lowBeans\": null,\n" +
            "\t\"highBeans\": null,\n" +
            "\t\"winModel\": null,\n" +
            "\t\"lossModel\": null,\n" +
            "\t\"totalBeans\": 352,\n" +
            "\t\"isOpened\": null,\n" +
            "\t\"betDataType\": null,\n" +
            "\t\"betPlat\": null,\n" +
            "\t\"betPattern\": null\n" +
            "},{\n" +
            "\t\"id\": 4594,\n" +
            "\t\"userId\": null,\n" +
            "\t\"name\": \"第6个模板\",\n" +
            "\t\"userBetResult\": [\n" +
            "\t\t[15, 210],\n" +
            "\t\t[17, 1],\n" +
            "\t\t[19, 67],\n" +
            "\t\t[21, 42],\n" +
            "\t\t[23, 22],\n" +
            "\t\t[25, 9],\n" +
            "\t\t[27, 1]\n" +
            "\t],\n" +
            "\t\"betStartNumber\": null,\n" +
            "\t\"betCount\": null,\n" +
            "\t\"betTotalCount\": null,\n" +
            "\t\"lowBeans\": null,\n" +
            "\t\"highBeans\": null,\n" +
            "\t\"winModel\": null,\n" +
            "\t\"lossModel\": null,\n" +
            "\t\"totalBeans\": 352,\n" +
            "\t\"isOpened\": null,\n" +
            "\t\"betDataType\": null,\n" +
            "\t\"betPlat\": null,\n" +
            "\t\"betPattern\": null\n" +
            "},{\n" +
            "\t\"id\": 4594,\n" +
            "\t\"userId\": null,\n" +
            "\t\"name\": \"第7个模板\",\n" +
            "\t\"userBetResult\": [\n" +
            "\t\t[15, 210],\n" +
            "\t\t[17, 1],\n" +
            "\t\t[19, 67],\n" +
            "\t\t[21, 42],\n" +
            "\t\t[23, 22],\n" +
            "\t\t[25, 9],\n" +
            "\t\t[27, 1]\n" +
            "\t],\n" +
            "\t\"betStartNumber\": null,\n" +
            "\t\"betCount\": null,\n" +
            "\t\"betTotalCount\": null,\n" +
            "\t\"lowBeans\": null,\n" +
            "\t\"highBeans\": null,\n" +
            "\t\"winModel\": null,\n" +
            "\t\"lossModel\": null,\n" +
            "\t\"totalBeans\": 352,\n" +
            "\t\"isOpened\": null,\n" +
            "\t\"betDataType\": null,\n" +
            "\t\"betPlat\": null,\n" +
            "\t\"betPattern\": null\n" +
            "},{\n" +
            "\t\"id\": 4594,\n" +
            "\t\"userId\": null,\n" +
            "\t\"name\": \"第8个模板\",\n" +
            "\t\"userBetResult\": [\n" +
            "\t\t[15, 210],\n" +
            "\t\t[17, 1],\n" +
            "\t\t[19, 67],\n" +
            "\t\t[21, 42],\n" +
            "\t\t[23, 22],\n" +
            "\t\t[25, 9],\n" +
            "\t\t[27, 1]\n" +
            "\t],\n" +
            "\t\"betStartNumber\": null,\n" +
            "\t\"betCount\": null,\n" +
            "\t\"betTotalCount\": null,\n" +
            "\t\"lowBeans\": null,\n" +
            "\t\"highBeans\": null,\n" +
            "\t\"winModel\": null,\n" +
            "\t\"lossModel\": null,\n" +
            "\t\"totalBeans\": 352,\n" +
            "\t\"isOpened\": null,\n" +
            "\t\"betDataType\": null,\n" +
            "\t\"betPlat\": null,\n" +
            "\t\"betPattern\": null\n" +
            "},{\n" +
            "\t\"id\": 4594,\n" +
            "\t\"userId\": null,\n" +
            "\t\"name\": \"第9个模板\",\n" +
            "\t\"userBetResult\": [\n" +
            "\t\t[15, 210],\n" +
            "\t\t[17, 1],\n" +
            "\t\t[19, 67],\n" +
            "\t\t[21, 42],\n" +
            "\t\t[23, 22],\n" +
            "\t\t[25, 9],\n" +
            "\t\t[27, 1]\n" +
            "\t],\n" +
            "\t\"betStartNumber\": null,\n" +
            "\t\"betCount\": null,\n" +
            "\t\"betTotalCount\": null,\n" +
            "\t\"lowBeans\": null,\n" +
            "\t\"highBeans\": null,\n" +
            "\t\"winModel\": null,\n" +
            "\t\"lossModel\": null,\n" +
            "\t\"totalBeans\": 352,\n" +
            "\t\"isOpened\": null,\n" +
            "\t\"betDataType\": null,\n" +
            "\t\"betPlat\": null,\n" +
            "\t\"betPattern\": null\n" +
            "},{\n" +
            "\t\"id\": 4594,\n" +
            "\t\"userId\": null,\n" +
            "\t\"name\": \"第10个模板\",\n" +
            "\t\"userBetResult\": [\n" +
            "\t\t[15, 210],\n" +
            "\t\t[17, 1],\n" +
            "\t\t[19, 67],\n" +
            "\t\t[21, 42],\n" +
            "\t\t[23, 22],\n" +
            "\t\t[25, 9],\n" +
            "\t\t[27, 1]\n" +
            "\t],\n" +
            "\t\"betStartNumber\": null,\n" +
            "\t\"betCount\": null,\n" +
            "\t\"betTotalCount\": null,\n" +
            "\t\"lowBeans\": null,\n" +
            "\t\"highBeans\": null,\n" +
            "\t\"winModel\": null,\n" +
            "\t\"lossModel\": null,\n" +
            "\t\"totalBeans\": 352,\n" +
            "\t\"isOpened\": null,\n" +
            "\t\"betDataType\": null,\n" +
            "\t\"betPlat\": null,\n" +
            "\t\"betPattern\": null\n" +
            "},{\n" +
            "\t\"id\": 4594,\n" +
            "\t\"userId\": null,\n" +
            "\t\"name\": \"第11个模板\",\n" +
            "\t\"userBetResult\": [\n" +
            "\t\t[15, 210],\n" +
            "\t\t[17, 1],\n" +
            "\t\t[19, 67],\n" +
            "\t\t[21, 42],\n" +
            "\t\t[23, 22],\n" +
            "\t\t[25, 9],\n" +
            "\t\t[27, 1]\n" +
            "\t],\n" +
            "\t\"betStartNumber\": null,\n" +
            "\t\"betCount\": null,\n" +
            "\t\"betTotalCount\": null,\n" +
            "\t\"lowBeans\": null,\n" +
            "\t\"highBeans\": null,\n" +
            "\t\"winModel\": null,\n" +
            "\t\"lossModel\": null,\n" +
            "\t\"totalBeans\": 352,\n" +
            "\t\"isOpened\": null,\n" +
            "\t\"betDataType\": null,\n" +
            "\t\"betPlat\": null,\n" +
            "\t\"betPattern\": null\n" +
            "},{\n" +
            "\t\"id\": 4594,\n" +
            "\t\"userId\": null,\n" +
            "\t\"name\": \"第12个模板\",\n" +
            "\t\"userBetResult\": [\n" +
            "\t\t[15, 210],\n" +
            "\t\t[17, 1],\n" +
            "\t\t[19, 67],\n" +
            "\t\t[21, 42],\n" +
            "\t\t[23, 22],\n" +
            "\t\t[25, 9],\n" +
            "\t\t[27, 1]\n" +
            "\t],\n" +
            "\t\"betStartNumber\": null,\n" +
            "\t\"betCount\": null,\n" +
            "\t\"betTotalCount\": null,\n" +
            "\t\"lowBeans\": null,\n" +
            "\t\"highBeans\": null,\n" +
            "\t\"winModel\": null,\n" +
            "\t\"lossModel\": null,\n" +
            "\t\"totalBeans\": 352,\n" +
            "\t\"isOpened\": null,\n" +
            "\t\"betDataType\": null,\n" +
            "\t\"betPlat\": null,\n" +
            "\t\"betPattern\": null\n" +
            "},{\n" +
            "\t\"id\": 4594,\n" +
            "\t\"userId\": null,\n" +
            "\t\"name\": \"第13个模板\",\n" +
            "\t\"userBetResult\": [\n" +
            "\t\t[15, 210],\n" +
            "\t\t[17, 1],\n" +
            "\t\t[19, 67],\n" +
            "\t\t[21, 42],\n" +
            "\t\t[23, 22],\n" +
            "\t\t[25, 9],\n" +
            "\t\t[27, 1]\n" +
            "\t],\n" +
            "\t\"betStartNumber\": null,\n" +
            "\t\"betCount\": null,\n" +
            "\t\"betTotalCount\": null,\n" +
            "\t\"lowBeans\": null,\n" +
            "\t\"highBeans\": null,\n" +
            "\t\"winModel\": null,\n" +
            "\t\"lossModel\": null,\n" +
            "\t\"totalBeans\": 352,\n" +
            "\t\"isOpened\": null,\n" +
            "\t\"betDataType\": null,\n" +
            "\t\"betPlat\": null,\n" +
            "\t\"betPattern\": null\n" +
            "}]";
    /**
     * These keys are plain literals and match only by exact text, including their spelling as
     * written here.
     */
    public static final String BET_DIY_MODE_ADD = "addaddadd";
    public static final String BET_DIY_MODE_MORE = "spped28more";

    /**
     * Formats a double without a trailing .0 when it is a whole number, and otherwise uses Java's
     * default double text. Math.round yields a long, and the subtraction is zero only for integral
     * values within long range.
     */
    public static String doubleTrans(double num){
        // For example, 5.0 rounds to 5 with difference 0 and gives "5", while 2.5 rounds to 3 with
        // difference 0.5 and gives "2.5". -0.0 gives "0". NaN rounds to 0 but the difference is
        // NaN, so it falls through and gives "NaN".
        if(Math.round(num)-num==0){
            // The cast is exact because the rounded value already equals num, so 1e17 prints as
            // 100000000000000000 rather than 1.0E17.
            return String.valueOf((long)num);
        }
        // Reached for fractions and for values outside long range. 1e20 rounds to Long.MAX_VALUE,
        // the difference is nonzero, and the result is "1.0E20". Infinity likewise gives
        // "Infinity".
        return String.valueOf(num);
    }
}
