/*
 * Single callback for an agree action, with no cancel counterpart.
 */
package com.evdevik.jujuwan.ui.dialog

interface OnCheckListener {
    fun OnAgree()
}
