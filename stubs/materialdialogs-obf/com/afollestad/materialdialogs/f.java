// Stand-in for material-dialogs GravityEnum under its obfuscated name com.afollestad.materialdialogs.f.
package com.afollestad.materialdialogs;

public enum f {
    CENTER
}
