// Stand-in for ZXing WriterException under its obfuscated name com.google.b.s: carries the
// served ZXing 3.3.3 WriterException (final there, so it is wrapped) out of code encoding.
package com.google.b;

public class s extends Exception {
    public s(Throwable cause) {
        super(cause);
    }
}
