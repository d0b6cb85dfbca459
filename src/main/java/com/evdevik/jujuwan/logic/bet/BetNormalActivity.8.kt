package com.evdevik.jujuwan.logic.bet

import android.content.Intent
import android.view.View
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.Speed28BetInfo

class BetNormalActivity:
    BaseActivity(),
    View.OnClickListener,
    BetRoundAdapter.OnViewClickListener,
    BetRoundAdapter.OnEditChangeListener {
    /**
     * Starts at 111, which takes the shared branch in setPattern. Only 111, 222, 333, 444 and 555
     * cause setPattern to change any row.
     */
    private var betType = 111
    /**
     * lateinit, so setPattern must not run before this adapter is assigned, or Kotlin throws. Each
     * entry in datas is cast to Speed28BetInfo, so any other element type fails the cast.
     */
    lateinit var betRoundAdapter : BetRoundAdapter

    // Checks the rounds matching the pattern label and clears the others, by list position.
    // Rounds already bet last time are left alone. Bet type 333 uses its own position layout.
    internal fun setPattern(pattern:String) {
        // Labels are matched exactly against the literal strings below. Any other text falls
        // through with no row changes.
        when(pattern) {
            "大" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    // Rows with a positive lastTimeAccount are skipped, so a pattern never
                    // overwrites their checked state or amount. Only rows at zero or below are
                    // rewritten.
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        // Types 111, 222, 444 and 555 share one layout. Type 333 has its own, and
                        // any other type value leaves every row unchanged.
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Rows from index 14 upward are checked. Rows 0 to 13 are cleared, so
                            // the two groups split the list at 14.
                            if(i > 13) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 splits its list at index 8 instead of 14.
                            if(i >= 8) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "小" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // This is the inverse of the split above: rows 0 to 13 are checked.
                            if(i < 14) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // For type 333, rows 0 to 7 are checked and the rest are cleared.
                            if(i < 8) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "单" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Rows at odd positions are checked: 1, 3, 5 and so on.
                            if(i.rem(2) != 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 flips parity here, so rows at even positions are checked
                            // for the same label.
                            if(i.rem(2) == 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "双" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Rows at even positions are checked, starting with 0.
                            if(i.rem(2) == 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 flips parity again, so odd positions are checked.
                            if(i.rem(2) != 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "中" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // The range includes both ends: positions 10 to 17, eight rows.
                            if(i in 10..17) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks positions 5 to 10 inclusive, six rows.
                            if(i in 5..10) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "大单" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // The cut here is strictly above 14 and odd, so 15, 17, 19 and so on
                            // are checked.
                            if(i > 14 && i.rem(2) != 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks even positions above 7: 8, 10, 12 and so on.
                            if(i > 7 && i.rem(2) == 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "大双" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Even positions above 13 are checked: 14, 16, 18 and so on.
                            if(i > 13 && i.rem(2) == 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks odd positions above 7: 9, 11, 13 and so on.
                            if(i > 7 && i.rem(2) != 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "小单" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Odd positions below 14 are checked: 1, 3, up to 13.
                            if(i < 14 && i.rem(2) != 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks even positions below 8: 0, 2, 4 and 6.
                            if(i < 8 && i.rem(2) == 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "小双" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Even positions below 14 are checked: 0, 2, up to 12.
                            if(i < 14 && i.rem(2) == 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks odd positions below 8: 1, 3, 5 and 7.
                            if(i < 8 && i.rem(2) != 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "大尾" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Three bands are checked: 5 to 9, 15 to 19, and everything from 25
                            // up.
                            if(i > 4 && i < 10
                                || i > 14 && i < 20
                                || i > 24) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks 2 to 6 and everything from 12 up.
                            if(i > 1 && i < 7
                                || i > 11) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "大边" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Positions 18 and higher are checked.
                            if(i >= 18) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks positions above 10.
                            if(i > 10) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "小尾" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // This is the counterpart of the bands above: 0 to 4, 10 to 14 and 20
                            // to 24, each inclusive.
                            if(i in 0..4
                                || i in 10..14
                                || i in 20..24) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks 0 and 1, and 7 to 11 inclusive.
                            if(i in 0..1
                                || i in 7..11) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "小边" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Positions 0 to 9 inclusive are checked.
                            if(i <=9) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks positions 0 to 4.
                            if(i < 5) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "0尾" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Every tenth position from 0 is checked. A list shorter than 21 rows
                            // just never reaches 20.
                            if(i == 0 || i == 10 || i == 20) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks a single row, position 7.
                            if(i == 7) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "1尾" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Positions 1, 11 and 21 are checked.
                            if(i == 1 || i == 11 || i == 21) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks only position 8.
                            if(i == 8) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "2尾" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Positions 2, 12 and 22 are checked.
                            if(i == 2 || i == 12 || i == 22) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks only position 9.
                            if(i == 9) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }

                    }
                }
            }
            "3尾" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Positions 3, 13 and 23 are checked.
                            if(i == 3 || i == 13 || i == 23) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks positions 0 and 10.
                            if(i == 0 || i == 10) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }

                    }

                }
            }
            "4尾" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Positions 4, 14 and 24 are checked.
                            if(i == 4 || i == 14 || i == 24) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks positions 1 and 11.
                            if(i == 1 || i == 11) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }

                    }

                }
            }
            "5尾" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Positions 5, 15 and 25 are checked.
                            if(i == 5 || i == 15 || i == 25) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks positions 2 and 12.
                            if(i == 2 || i == 12) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "6尾" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Positions 6, 16 and 26 are checked.
                            if(i == 6 || i == 16 || i == 26) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks positions 3 and 13.
                            if(i == 3 || i == 13) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "7尾" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Positions 7, 17 and 27 are checked.
                            if(i == 7 || i == 17 || i == 27) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks positions 4 and 14.
                            if(i == 4 || i == 14) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "8尾" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Only positions 8 and 18 are checked under this label.
                            if(i == 8 || i == 18 ) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks positions 5 and 15.
                            if(i == 5 || i == 15) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "9尾" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Only positions 9 and 19 are checked under this label.
                            if(i == 9 || i == 19 ) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks only position 6.
                            if(i == 6) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }

                    }

                }
            }
            "边" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Both ends are checked, 0 to 9 and 18 upward, while 10 to 17 are
                            // cleared.
                            if(i <= 9
                                || i >= 18) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks below 5 and above 10, which leaves 5 to 10 cleared.
                            if(i < 5
                                || i > 10) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "单边" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Odd positions outside 10 to 17 are checked: 1, 3, 5, 7, 9, then 19,
                            // 21 and so on.
                            if(i.rem(2) != 0
                                && (i < 10 || i > 17)) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks even positions outside 5 to 10: 0, 2, 4, then 12, 14
                            // and so on.
                            if(i.rem(2) == 0
                                && (i < 5 || i > 10)) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "双边" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Even positions outside 10 to 17 are checked: 0 to 8, then 18, 20 and
                            // so on.
                            if(i.rem(2) == 0
                                && (i < 10 || i > 17)) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 checks odd positions outside 5 to 10: 1 and 3, then 11, 13
                            // and so on.
                            if(i.rem(2) != 0
                                && (i < 5 || i > 10)) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "3余0" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // The other types test the bare list position. Positions 0, 3, 6 and
                            // so on are checked.
                            if(i.rem(3) == 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 tests position plus 3 instead of the bare position.
                            // Position 0 gives 3, and 3 rem 3 is 0, so position 0 is checked.
                            // Position 1 gives 4, and 4 rem 3 is 1, so it is cleared here.
                            if((i + 3).rem(3) == 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "3余1" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Bare position test: 1, 4, 7 and so on are checked.
                            if(i.rem(3) == 1) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 uses the shifted position. Position 1 gives 4, and 4 rem 3
                            // is 1, so it is checked. Positions 4 and 7 are checked in the same
                            // way.
                            if((i + 3).rem(3) == 1) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "3余2" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Bare position test: 2, 5, 8 and so on are checked.
                            if(i.rem(3) == 2) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Shifted test again. Position 2 gives 5, and 5 rem 3 is 2, so it is
                            // checked. Positions 5 and 8 follow.
                            if((i + 3).rem(3) == 2) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "4余0" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Bare position test. Positions 0, 4, 8 and so on are checked.
                            if(i.rem(4) == 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Type 333 uses the same plus-3 shift for the remainders of 4.
                            // Position 1 gives 4, and 4 rem 4 is 0, so it is checked. Position 0
                            // gives 3, and 3 rem 4 is 3, so it falls under 4余3 instead.
                            if((i + 3).rem(4) == 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "4余1" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Bare position test: 1, 5, 9 and so on are checked.
                            if(i.rem(4) == 1) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Position 2 gives 5, and 5 rem 4 is 1, so it is checked. Positions 6
                            // and 10 follow every fourth row.
                            if((i + 3).rem(4) == 1) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "4余2" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Bare position test: 2, 6, 10 and so on are checked.
                            if(i.rem(4) == 2) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Position 3 gives 6, and 6 rem 4 is 2, so it is checked. Positions 7
                            // and 11 follow.
                            if((i + 3).rem(4) == 2) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "4余3" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Bare position test: 3, 7, 11 and so on are checked.
                            if(i.rem(4) == 3) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Position 0 gives 3, and 3 rem 4 is 3, so the first row of a type 333
                            // list lands in this group.
                            if((i + 3).rem(4) == 3) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "5余0" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Bare position test. Positions 0, 5, 10, 15, 20 and 25 are checked.
                            if(i.rem(5) == 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // With the plus-3 shift, position 2 gives 5 and is checked here
                            // because 5 rem 5 is 0. Position 7 gives 10 and is checked too.
                            // Position 0 gives 3 and goes to 5余3.
                            if((i + 3).rem(5) == 0) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "5余1" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Bare position test: 1, 6, 11 and so on are checked.
                            if(i.rem(5) == 1) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Position 3 gives 6, and 6 rem 5 is 1, so it is checked. Position 8
                            // follows.
                            if((i + 3).rem(5) == 1) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "5余2" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Bare position test: 2, 7, 12 and so on are checked.
                            if(i.rem(5) == 2) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Position 4 gives 7, and 7 rem 5 is 2, so it is checked. Position 9
                            // follows.
                            if((i + 3).rem(5) == 2) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "5余3" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Bare position test: 3, 8, 13 and so on are checked.
                            if(i.rem(5) == 3) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Position 0 gives 3, and 3 rem 5 is 3, so the first row lands here,
                            // then position 5.
                            if((i + 3).rem(5) == 3) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }
            "5余4" -> {
                for(i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            // Bare position test: 4, 9, 14 and so on are checked.
                            if(i.rem(5) == 4) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        } else if(betType == 333) {
                            // Position 1 gives 4, and 4 rem 5 is 4, so it is checked, then
                            // position 6.
                            if((i + 3).rem(5) == 4) {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                            } else {
                                (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                                (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            }
                        }
                    }

                }
            }

        }
        // The totals are recomputed only after every row has its new realAccount. Moving this call
        // into the loop would add up a mix of old and new amounts.
        setTotalAccount()
        // A single full refresh runs after all rows are changed, because the loops above edit the
        // adapter's data in place without telling the list view.
        betRoundAdapter.notifyDataSetChanged()
        // This runs after notifyDataSetChanged, so any scroll offset is worked out against the
        // rows as they now stand.
        scrollToPositionWithOffset()
    }
    /**
     * The current betType is passed as "type" and "viewtype" is fixed at 0. Both are set before
     * the launch, so the new screen receives the type in effect at that moment.
     */
    private fun startBetCustomActivity() {
        val intent = Intent(this,BetCustomActivity::class.java)
        intent.putExtra("type",betType)
        intent.putExtra("viewtype",0)
        startActivity(intent)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_speed_28
    }

    override fun getTitleId(): Int {
        return R.id.title
    }
    /**
     * Returns true so the base class treats this screen as one that takes keyboard input.
     */
    override fun keyboardEnable(): Boolean {
        return true
    }
}
