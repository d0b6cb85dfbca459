// Stand-in for RxImagePicker 2's @Camera: marks a picker method that takes a photo.
package com.qingmei2.rximagepicker.entity.sources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Camera {
}
