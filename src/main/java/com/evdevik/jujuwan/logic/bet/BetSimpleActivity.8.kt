package com.evdevik.jujuwan.logic.bet

import android.content.Intent
import android.view.View
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundSimpleAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.Speed28BetInfo

class BetSimpleActivity: BaseActivity(), View.OnClickListener , BetRoundSimpleAdapter.OnViewClickListener,
    BetRoundSimpleAdapter.OnEditChangeListener {

    private var betType: Int = 111      //投注形式，默认为111


    lateinit var betRoundAdapter: BetRoundSimpleAdapter


    // 333 uses its own index offset; 111/222/444/555 share the other layout
    private fun setPattern(betPattern: String) {
        // Rows with lastTimeAccount above zero are skipped, so they keep their checked flag and
        // realAccount. Every other row is rewritten: checked rows get defaultAccount and unchecked
        // rows get 0. Any earlier manual selection on a non-skipped row is replaced. An unmatched
        // pattern string changes no row, but the total, refresh and scroll at the end still run.
        when(betPattern) {
            "单" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    // This skip is repeated at the top of every pattern loop. Rows that already
                    // carry an amount from the previous round are never touched by any quick
                    // pattern.
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    // These four types share the layout where index i is the number i itself. Any
                    // betType other than these four or 333 matches neither branch, so the row is
                    // left as it is even though it was not skipped.
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Odd index equals odd number in this layout, so "单" picks indices 1, 3, 5
                        // and so on.
                        if (i % 2 == 1) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // With the offset of 3, an even index stands for an odd number: index 0 is
                        // 3 and index 2 is 5. So "单" picks even indices here, the opposite of the
                        // other types.
                        if (i % 2 == 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "双" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Even indices, 0 included, are the even numbers.
                        if (i % 2 == 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // With the offset of 3, an odd index stands for an even number: index 1 is
                        // 4. So "双" picks odd indices for 333.
                        if (i % 2 != 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "大" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // The split point is 14: indices 14 and above are "大". The "小" test (i <
                        // 14) is the exact complement.
                        if (i > 13) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Index 8 stands for 11 under the offset, so "大" covers values 11 and up
                        // for 333. For the other types the cut is index 14.
                        if (i >= 8) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "小" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Indices 0 to 13. Keep this bound equal to the "大" bound so that no row
                        // falls into both or neither.
                        if (i < 14) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Index 7 stands for 10, so "小" covers values up to 10 for 333. Together
                        // with the "大" test (i >= 8) this splits the rows with no gap and no
                        // overlap.
                        if (i < 8) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "中" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Indices 10 to 17 inclusive form the middle band. "边", "单边" and "双边" are
                        // built as its complement.
                        if (10 <= i && 17 >= i) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 5 to 10 stand for values 8 to 13 under the offset.
                        if (5 <= i && 10 >= i) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "0尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Values ending in 0. Index 30 is never tested, so this assumes the list
                        // stops before that.
                        if (i == 0 || i == 10 || i == 20) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Index 7 stands for 10, the only value ending in 0 that the 333 offset
                        // reaches in the index range used here.
                        if (i == 7) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "1尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Indices 1, 11 and 21 are the values ending in 1. Each digit from 0 to 7
                        // gets three rows.
                        if (i == 1 || i == 11 || i == 21) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Index 8 stands for 11, the only value ending in 1 picked for 333.
                        if (i == 8) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "2尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i == 2 || i == 12 || i == 22) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Index 9 stands for 12, the only value ending in 2 picked for 333.
                        if (i == 9) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "3尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i == 3 || i == 13 || i == 23) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 0 and 10 stand for 3 and 13, the values ending in 3.
                        if (i == 0 || i == 10) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "4尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i == 4 || i == 14 || i == 24) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 1 and 11 stand for 4 and 14.
                        if (i == 1 || i == 11) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "5尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i == 5 || i == 15 || i == 25) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 2 and 12 stand for 5 and 15.
                        if (i == 2 || i == 12) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "6尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i == 6 || i == 16 || i == 26) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 3 and 13 stand for 6 and 16.
                        if (i == 3 || i == 13) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "7尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i == 7 || i == 17 || i == 27) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 4 and 14 stand for 7 and 17.
                        if (i == 4 || i == 14) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "8尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Only two rows end in 8 because 28 is not tested. The conditions assume
                        // indices up to 27.
                        if (i == 8 || i == 18) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 5 and 15 stand for 8 and 18.
                        if (i == 5 || i == 15) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "9尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // As with 8, only two rows, because 29 is not among the indices tested.
                        if (i == 9 || i == 19) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Index 6 stands for 9. A second row for 19 would need index 16, which is
                        // not tested.
                        if (i == 6) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "单边" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Odd and outside the 10 to 17 middle band. For example 9 and 19 are
                        // picked, 11 is not.
                        if (i % 2 != 0 && (i < 10 || i > 17)) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // An even index stands for an odd value. Indices 5 to 10 (values 8 to 13,
                        // the "中" band) are left out, so only the odd values outside the middle
                        // are picked.
                        if (i % 2 == 0 && (i < 5 || i > 10)) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "双边" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Even and outside the middle band. For example 8 and 18 are picked, 10 is
                        // not.
                        if (i % 2 == 0 && (i < 10 || i > 17)) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // An odd index stands for an even value, again excluding the middle band
                        // of indices 5 to 10.
                        if (i % 2 != 0 && (i < 5 || i > 10)) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "小单" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Below 14 and odd: 1, 3 ... 13.
                        if (i < 14 && i % 2 != 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // An even index below 8 stands for an odd value of 10 or less, for example
                        // index 0 = 3 and index 6 = 9.
                        if (i < 8 && i % 2 == 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "小双" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Below 14 and even: 0, 2 ... 12.
                        if (i < 14 && i % 2 == 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // An odd index below 8 stands for an even value of 10 or less, for example
                        // index 1 = 4 and index 7 = 10.
                        if (i < 8 && i % 2 != 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "小尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Last digit 0 to 4: indices 0 to 4, 10 to 14 and 20 to 24.
                        if ((i < 5 || (i > 9 && i < 15) || (i > 19 && i < 25))) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 0 and 1 stand for 3 and 4, and indices 7 to 11 stand for 10 to
                        // 14. All of these have a last digit of 0 to 4.
                        if ((i < 2 || (i > 6 && i < 12))) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "小边" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Indices 0 to 9, which is the lower edge up to the start of the middle
                        // band at 10.
                        if (i <= 9) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 0 to 4 stand for values 3 to 7, the rows below the middle band
                        // that starts at index 5.
                        if (i < 5) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "边" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Both edges: up to 9 and from 18. This is the complement of "中" (10 to
                        // 17).
                        if (i <= 9 || i >= 18) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // This is the complement of the 333 "中" test: everything except indices 5
                        // to 10.
                        if (i < 5 || i > 10) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "大边" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // From 18 up, just above the middle band, which ends at 17.
                        if (i >= 18) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Index 11 and above stands for values 14 and up, the rows above the
                        // middle band.
                        if (i > 10) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "大尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Last digit 5 to 9: indices 5 to 9, 15 to 19 and 25 and above. This is
                        // the complement of "小尾".
                        if ((i > 4 && i < 10) || (i > 14 && i < 20) || i > 24) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 2 to 6 stand for 5 to 9, and index 12 and above stands for 15
                        // and up. These are the values with a last digit of 5 to 9.
                        if ((i > 1 && i < 7) || i > 11) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "大双" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Even and at least 14, so index 14 itself is included.
                        if (i > 13 && i % 2 == 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // An odd index above 7 stands for an even value of 12 or more, for example
                        // index 9 = 12.
                        if (i > 7 && i % 2 != 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "大单" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Odd and above 14. Index 15 is the first match, and it is the same set as
                        // odd indices of 14 and above.
                        if (i > 14 && i % 2 != 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // An even index above 7 stands for an odd value of 11 or more, for example
                        // index 8 = 11.
                        if (i > 7 && i % 2 == 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "3余0" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Plain modulo, because the index is the number. Index 0 counts as
                        // remainder 0.
                        if (i % 3 == 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Adding 3 before the modulo turns a 333 row index into the number it
                        // stands for. Index 0 becomes 3, so 3 % 3 == 0 and that row is picked for
                        // remainder 0. For the other types the index is the number itself, so no
                        // shift is used.
                        if ((i + 3) % 3 == 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "3余1" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 3 == 1) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Same shift by 3 for type 333: index 1 stands for 4, and 4 % 3 == 1, so
                        // index 1 is picked for remainder 1.
                        if ((i + 3) % 3 == 1) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "3余2" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 3 == 2) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Same shift by 3 for type 333: index 2 stands for 5, and 5 % 3 == 2, so
                        // index 2 is picked for remainder 2.
                        if ((i + 3) % 3 == 2) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "4余0" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Index 0 is picked here. In the 333 layout the shifted test picks index 1
                        // instead.
                        if (i % 4 == 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Shifted by 3 for type 333: index 1 stands for 4, so it is picked for
                        // remainder 0 mod 4. Index 0 (value 3) is not.
                        if ((i + 3) % 4 == 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "4余1" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 4 == 1) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Shifted by 3 for type 333: index 2 stands for 5, and 5 % 4 == 1, so
                        // index 2 is picked.
                        if ((i + 3) % 4 == 1) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "4余2" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 4 == 2) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Shifted by 3 for type 333: index 3 stands for 6, and 6 % 4 == 2, so
                        // index 3 is picked.
                        if ((i + 3) % 4 == 2) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "4余3" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 4 == 3) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Shifted by 3 for type 333: index 0 stands for 3, and 3 % 4 == 3, so
                        // index 0 is picked.
                        if ((i + 3) % 4 == 3) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "5余0" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Picks 0, 5, 10, 15, 20, 25 within the indices tested.
                        if (i % 5 == 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Shifted by 3 for type 333: index 2 stands for 5, and index 7 stands for
                        // 10, so both are picked for remainder 0 mod 5.
                        if ((i + 3) % 5 == 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "5余1" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 5 == 1) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Shifted by 3 for type 333: index 3 stands for 6 and index 8 stands for
                        // 11, giving remainder 1 mod 5.
                        if ((i + 3) % 5 == 1) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "5余2" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 5 == 2) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Shifted by 3 for type 333: index 4 stands for 7 and index 9 stands for
                        // 12, giving remainder 2 mod 5.
                        if ((i + 3) % 5 == 2) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "5余3" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 5 == 3) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Shifted by 3 for type 333: index 0 stands for 3 and index 5 stands for
                        // 8, giving remainder 3 mod 5.
                        if ((i + 3) % 5 == 3) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }
                }
            }
            "5余4" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 5 == 4) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).checked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Shifted by 3 for type 333: index 1 stands for 4 and index 6 stands for
                        // 9, giving remainder 4 mod 5.
                        if ((i + 3) % 5 == 4) {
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
        // The total is recomputed only after every row has been rewritten, so it includes the
        // skipped rows' existing amounts as well as the new defaults.
        setTotalAccount()
        // A full refresh is used because any number of rows may have changed in one call.
        betRoundAdapter.notifyDataSetChanged()
        // Scrolling runs after the refresh so that it works on the updated list.
        scrollToPositionWithOffset()
    }

    /**
     * Opens the custom bet screen with the current betType under "type" and a fixed 0 under
     * "viewtype". The receiving screen reads both keys, so renaming either one changes what it
     * gets.
     */
    private fun startBetCustomActivity() {
        val intent = Intent(this, BetCustomActivity::class.java)
        intent.putExtra("type", betType)
        intent.putExtra("viewtype", 0)
        startActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_speed_28_simple
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    /**
     * Returning true turns on the base class keyboard handling, which the editable amount fields
     * in the adapter rely on.
     */
    override fun keyboardEnable(): Boolean {
        return true
    }

}
