// Stand-in for material-dialogs DialogAction under its obfuscated name
// com.afollestad.materialdialogs.c_2 (the button a callback reports).
package com.afollestad.materialdialogs;

public enum c_2 {
    POSITIVE, NEUTRAL, NEGATIVE
}
