// Stand-in for RxImagePicker 2's ICustomPickerConfiguration: settings handed to a picker screen.
package com.qingmei2.rximagepicker.ui;

public interface ICustomPickerConfiguration {
}
