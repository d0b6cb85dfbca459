// Stand-in for Anko commons' `find`: the view with the given id in an activity, typed.
package org.jetbrains.anko

import android.app.Activity
import android.view.View

inline fun <reified T : View> Activity.find(id: Int): T = findViewById<View>(id) as T
