// Stand-in for RxImagePicker 2's Result: what a picker method emits (no member is read by the code).
package com.qingmei2.rximagepicker.entity;

public class Result {
}
