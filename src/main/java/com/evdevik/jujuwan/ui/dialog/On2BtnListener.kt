/*
 * Callback pair for a two-button dialog, one method for each side.
 */
package com.evdevik.jujuwan.ui.dialog

interface On2BtnListener {
    fun onLeftClick()
    fun onRightClick()
}
