// Stands in for material-dialogs' Theme enum (obfuscated ae), unboxed to ints; k.f(int) maps them back.
package com.afollestad.materialdialogs;

public final class ae {

    public static final int a = 0; // LIGHT
    public static final int b = 1; // DARK
}
