package com.evdevik.jujuwan.logic.bet.speed28

import android.view.View
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity

/**
 * Screen for building a custom bet over a list of rows held by betRoundAdapter. Row position i is
 * the only input each pattern uses to decide which rows to select.
 */
class Bet28CustomActivity : BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {
    /**
     * Must be assigned before setPattern runs. Every branch reads it, and an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var betRoundAdapter: BetRoundAdapter
    /**
     * Patterns applied since the last non-repeat call, in call order. A repeated call adds the
     * same string again, so duplicates are kept.
     */
    private var modes: ArrayList<String> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_custom_28
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    /**
     * Returning true makes BaseActivity treat this screen as one that takes keyboard input, which
     * the per-row amount edits rely on.
     */
    override fun keyboardEnable(): Boolean {
        return true
    }

    //设置玩法
    private fun setPattern(pattern: String, repeat: Boolean) {
        // With repeat false, each call starts a new selection: the mode list is cleared and every
        // other row without a previous-round amount is unchecked. With repeat true, the new
        // pattern is layered on top, rows already checked stay checked, and nothing is reset.
        if (!repeat) {
            modes.clear()
        }
        // The pattern is appended even when the when block matches no branch. In that case modes
        // grows but no row, total or list state changes.
        modes.add(pattern)
        when (pattern) {
            "单" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    //已有上次投注金额的项保持不变
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Odd positions are selected: 1, 3, 5, and so on.
                        if (i % 2 == 1) {
                            betRoundAdapter.getDatas()[i].checked = true
                            // A selected row takes its defaultAccount as the amount, which
                            // replaces whatever realAccount it held before.
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount

                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                // An unselected row gets an amount of zero along with checked =
                                // false, so setTotalAccount sees no stake for it.
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                // Totals are recomputed before notifyDataSetChanged, so the total and the redrawn
                // rows reflect the same edited data.
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                // Scrolling comes last so it runs after the adapter has been told the data
                // changed.
                scrollToPositionWithOffset()
            }
            "双" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Even positions are selected: 0, 2, 4, and so on.
                        if (i % 2 == 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount

                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "大" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Positions 14 and up are selected. "小" selects exactly the complement,
                        // positions 0 to 13.
                        if (i > 13) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "小" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Positions 0 to 13 are selected, which is 14 rows.
                        if (i < 14) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "0尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Positions whose last digit is 0 are selected. A list shorter than 21
                        // rows simply has fewer matches, and no index out of range is possible
                        // because i is bounded by size.
                        if (i == 0 || i == 10 || i == 20) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "1尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i == 1 || i == 11 || i == 21) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "2尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i == 2 || i == 12 || i == 22) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "3尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i == 3 || i == 13 || i == 23) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "4尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i == 4 || i == 14 || i == 24) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "5尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i == 5 || i == 15 || i == 25) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "6尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i == 6 || i == 16 || i == 26) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "7尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i == 7 || i == 17 || i == 27) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "8尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Only two positions match here, 8 and 18, unlike the three per digit in
                        // the branches for 0 to 7.
                        if (i == 8 || i == 18) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "9尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Only two positions match here, 9 and 19.
                        if (i == 9 || i == 19) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "中" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Positions 10 to 17 inclusive are selected, which is 8 rows. "边" selects
                        // every other position.
                        if (i in 10..17) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "边" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // This is the complement of 10..17: for example 0 to 9 and 18 upward.
                        if (i !in 10 .. 17){
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "单边" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Odd positions outside 10..17 are selected: for example 1, 3, 5, 7, 9,
                        // 19, 21, and so on.
                        if (i % 2 != 0 && i !in 10..17) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "双边" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Even positions outside 10..17 are selected: for example 0, 2, 4, 6, 8,
                        // 18, 20, and so on.
                        if (i % 2 == 0 && i !in 10..17) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "大单" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Odd positions greater than 14 are selected: 15, 17, 19, and so on.
                        if (i > 14 && i % 2 != 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "大双" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Even positions greater than 13 are selected: 14, 16, 18, and so on.
                        if (i > 13 && i % 2 == 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "小单" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Odd positions below 14 are selected: 1, 3, 5, 7, 9, 11, 13.
                        if (i < 14 && i % 2 != 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "小双" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Even positions below 14 are selected: 0, 2, 4, 6, 8, 10, 12.
                        if (i < 14 && i % 2 == 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "大尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Positions ending in 5 to 9 are selected, plus everything from 25 up. For
                        // example 5 to 9, 15 to 19, and 25 onward.
                        if (i in 5..9 || i in 15..19 || i > 24) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "小尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Positions ending in 0 to 4 are selected: 0 to 4, 10 to 14, and 20 to 24.
                        if (i < 5 || i in 10..14 || i in 20..24) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "大边" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Positions 18 and up are selected.
                        if (i >= 18) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "小边" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Positions 0 to 9 are selected.
                        if (i <= 9) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "3余0" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Positions divisible by 3 are selected: 0, 3, 6, and so on. The other
                        // "N余R" branches select positions where i % N equals R.
                        if (i % 3 == 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "3余1" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i % 3 == 1) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "3余2" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i % 3 == 2) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "4余0" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Every fourth position starting at 0 is selected: 0, 4, 8, and so on.
                        if (i % 4 == 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "4余1" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i % 4 == 1) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "4余2" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i % 4 == 2) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "4余3" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i % 4 == 3) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "5余0" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Every fifth position starting at 0 is selected: 0, 5, 10, and so on.
                        if (i % 5 == 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "5余1" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i % 5 == 1) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "5余2" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i % 5 == 2) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "5余3" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i % 5 == 3) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "5余4" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        if (i % 5 == 4) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
        }
    }
}
