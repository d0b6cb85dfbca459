/*
 * Lets the base classes fetch a screen's title bar and register the screen as that bar's click
 * listener.
 */
package com.evdevik.jujuwan.action;

import com.evdevik.common.title.TitleBar;

/**
 * A screen with a title bar: it finds the bar and takes its left, title and right clicks.
 */
public interface TitleBarAction extends TitleBar.OnTitleBarListener {
    TitleBar getTitleBar();
}
