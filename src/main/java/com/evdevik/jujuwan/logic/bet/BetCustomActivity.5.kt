package com.evdevik.jujuwan.logic.bet

import android.view.View
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.Speed28BetInfo

/**
 * Screen for choosing custom bets. Each adapter row is a Speed28BetInfo, and a row's position
 * decides which number it stands for. For betType 111, 222, 444 and 555, row i stands for i. For
 * 333, row i stands for i + 3 (row 0 is 3), which is why the 333 branches use shifted indices.
 */
class BetCustomActivity : BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {

    companion object {

    }

    /**
     * Assigned before setPattern runs. Every pattern casts each element of datas to
     * Speed28BetInfo, so any other element type throws ClassCastException.
     */
    lateinit var betRoundAdapter: BetRoundAdapter

    /**
     * Selects which index table setPattern uses. 111, 222, 444 and 555 share one table; 333 has
     * its own. Any other value matches no branch, so no row changes, but totals, refresh and
     * scroll still run.
     */
    private var betType=111




    // Checks the rows matching the named pattern and clears the others; rows that already carry a previous bet are skipped.
    fun setPattern(pattern:String){
        when(pattern){
            "0尾"->{
                // The loop is bounded by the list size, so a short list only applies the indices
                // that exist.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    // Rows with lastTimeAccount above 0 keep their current check state and amount.
                    // So a pattern can sit on top of rows that already carry a previous bet.
                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                // Tail 0 in the 0-based table: 0, 10 and 20 are the numbers ending
                                // in 0.
                                if (i == 0||i == 10||i == 20) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // In the 333 table, row 7 stands for 10, the only number ending in
                                // 0 from 3 upward in this table.
                                if ( i == 7 ) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 0||i == 10||i == 20) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }

                }
            }

            "1尾"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                // Tail 1: 1, 11 and 21.
                                if (i == 1||i==11||i==21) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Row 8 stands for 11 in the 333 table.
                                if ( i == 8 ) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 1||i==11||i==21) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "2尾"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 2||i==12||i==22) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Row 9 stands for 12.
                                if ( i == 9 ) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 2||i==12||i==22) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "3尾"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 3||i==13||i==23) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Rows 0 and 10 stand for 3 and 13.
                                if ( i == 0||i==10) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 3||i==13||i==23) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "4尾"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 4||i==14||i==24) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Rows 1 and 11 stand for 4 and 14.
                                if ( i == 1||i==11) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 4||i==14||i==24) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "5尾"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 5||i==15||i==25) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Rows 2 and 12 stand for 5 and 15.
                                if ( i == 2||i==12) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 5||i==15||i==25) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "6尾"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 6||i==16||i==26) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Rows 3 and 13 stand for 6 and 16.
                                if ( i == 3||i==13) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 6||i==16||i==26) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "7尾"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 7||i==17||i==27) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Rows 4 and 14 stand for 7 and 17.
                                if ( i == 4||i==14) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 7||i==17||i==27) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "8尾"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 8||i==18||i==18 ) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Rows 5 and 15 stand for 8 and 18.
                                if ( i == 5||i==15) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 8||i==18) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }


            "9尾"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 9||i==19) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Row 6 stands for 9.
                                if ( i == 6) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 9||i==19) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "大"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                // Big means 14 and above in the 0-based table: rows 14 up to the
                                // end.
                                if (i > 13) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Row 8 stands for 11, so big here is 11 and above.
                                if ( i >= 8) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i > 13) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }


            "小"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                // Small is 0 through 13, the exact complement of the big branch.
                                if (i < 14) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Rows 0 to 7 stand for 3 through 10, the complement of the big
                                // branch in the 333 table.
                                if ( i < 8) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i < 14) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "边"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                // Edge is the inverse of middle: rows 10 to 17 are cleared and all
                                // the others are checked.
                                if (i > 9&&i<18) {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                } else {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                }
                            }
                            333 -> {
                                // Rows 5 to 10 stand for 8 through 13. They form the middle band
                                // that edge excludes.
                                if ( i >=5&&i<=10) {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                } else {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                }
                            }
                            444, 555 -> {
                                if (i > 9&&i<18) {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                } else {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                }
                            }
                        }
                    }
                }
            }

            "中"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                // Middle is 10 through 17.
                                if (i>9&&i<18) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Middle in the 333 table covers 8 through 13 (rows 5 to 10).
                                if ( i>=5&&i<=10) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i>9&&i<18) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "单边"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                // Odd numbers that lie outside the middle band 10 to 17, for
                                // example 1, 3, 9, 19 and 27.
                                if (i%2!=0&&(i<10||i>17)) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // An even row stands for an odd number here, since row = number −
                                // 3. For example, row 0 stands for 3 and row 12 stands for 15.
                                if ( i%2==0&&(i<5||i>10)) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%2!=0&&(i<10||i>17)) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "双边"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                // Even numbers outside 10 to 17, for example 0, 8, 18 and 26.
                                if (i%2==0&&(i<10||i>17)) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // An odd row stands for an even number, since row = number − 3.
                                // For example, row 1 stands for 4.
                                if ( i%2!=0&&(i<5||i>10)) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%2==0&&(i<10||i>17)) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "单"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                // Odd numbers.
                                if (i % 2 == 1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Parity is flipped by the offset of 3: an even row such as 2
                                // stands for the odd number 5.
                                if (i % 2 == 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i % 2 == 1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "双"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                // Even numbers.
                                if (i % 2 == 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // An odd row stands for an even number, for example row 3 stands
                                // for 6.
                                if (i % 2 != 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i % 2 == 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "大单"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                // Big odd: odd numbers from 15 up (i > 14 with an odd i).
                                if (i>14&&i%2==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Rows above 7 stand for 11 and up, and even rows stand for odd
                                // numbers. For example, row 8 stands for 11.
                                if (i>7 && i % 2 == 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i>14&&i%2==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }


            "大双"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                // Big even: even numbers from 14 up.
                                if (i>13&&i%2==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Odd rows above 7 stand for even numbers from 12 up. For example,
                                // row 9 stands for 12.
                                if (i>7 && i % 2 != 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i>13&&i%2==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "小双"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                // Small even: even numbers below 14.
                                if (i<14&&i%2==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Odd rows below 8 stand for the even numbers 4, 6, 8 and 10.
                                if (i<8 && i % 2 != 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i<14&&i%2==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "小单"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                // Small odd: odd numbers below 14.
                                if (i<14&&i%2==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Even rows below 8 stand for the odd numbers 3, 5, 7 and 9.
                                if (i<8 && i % 2 == 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i<14&&i%2==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }


            "大尾"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                // Big tail: numbers whose last digit is 5 to 9, that is 5–9, 15–19
                                // and 25 upward.
                                if ((i>4&&i<10)||(i>14&&i<20)||i>24) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // && binds tighter than ||, so this reads (1 < i < 7) or i > 11.
                                // That is rows 2–6 (numbers 5–9) and rows 12 upward (numbers 15
                                // and up).
                                if (i>1&&i<7||i>11) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if ((i>4&&i<10)||(i>14&&i<20)||i>24) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "大边"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                // Big edge: 18 and above.
                                if (i>=18) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Rows above 10 stand for 14 and up, the high side of the 8–13
                                // middle band.
                                if (i>10) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i>=18) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "小尾"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                // Small tail is the inverse of big tail: the same ranges are
                                // cleared and everything else is checked. The <= 9 and <= 19
                                // bounds match the < 10 and < 20 bounds in the big-tail branch.
                                if (i>4&&i<=9||(i>14&&i<=19)||i>24) {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                } else {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                }
                            }
                            333 -> {
                                // Precedence gives (2 ≤ i ≤ 6) or i ≥ 12. These are the same rows
                                // the 333 big-tail branch checks, so here they are cleared.
                                if (i>=2&&i<=6||i>=12) {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                } else {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                }
                            }
                            444, 555 -> {
                                if (i>4&&i<=9||(i>14&&i<=19)||i>24) {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                } else {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                }
                            }
                        }
                    }
                }
            }

            "小边"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                // Small edge: 0 through 9, below the middle band.
                                if (i<10) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Rows 0–4 stand for 3 through 7, below the 8–13 middle band.
                                if (i<5) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i<10) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "3余0"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                // Residue patterns test the number itself modulo n. For this table
                                // that is the row index.
                                if (i%3==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Adding 3 turns the row back into its number before taking the
                                // residue. For example, row 1 is 4, and 4 % 3 == 1, so row 1 does
                                // not qualify here.
                                if ((i+3)%3==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%3==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "3余1"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%3==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%3==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%3==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "3余2"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%3==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%3==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%3==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "4余0"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%4==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Row 1 is 4, and 4 % 4 == 0, so row 1 qualifies for residue 0.
                                if ((i+3)%4==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%4==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "4余1"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%4==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%4==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%4==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "4余2"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%4==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%4==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%4==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "4余3"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%4==3) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%4==3) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%4==3) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }



            "5余0"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%5==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Row 2 is 5, and 5 % 5 == 0, so row 2 qualifies for residue 0.
                                if ((i+3)%5==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%5==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "5余1"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%5==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                // Row 3 is 6, and 6 % 5 == 1.
                                if ((i+3)%5==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%5==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "5余2"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%5==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%5==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%5==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "5余3"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%5==3) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%5==3) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%5==3) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }
            "5余4"->{
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i] as Speed28BetInfo

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%5==4) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%5==4) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%5==4) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

        }
        // Runs after every row is updated, so the total reflects the new amounts before the list
        // is redrawn.
        setTotalAccount()
        // A full refresh is used because any row in the list may have changed.
        betRoundAdapter.notifyDataSetChanged()
        // Runs after the refresh so that positioning happens against the updated list.
        scrollToPositionWithOffset()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_custom_28
    }

    override fun getTitleId(): Int {
        return R.id.title
    }



    /**
     * Returning true here enables the keyboard handling in BaseActivity for this screen, which
     * takes typed amounts through the OnEditChangeListener.
     */
    override fun keyboardEnable(): Boolean {
       return true
    }

}
