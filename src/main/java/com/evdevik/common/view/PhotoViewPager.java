/*
 * A ViewPager whose touch interception catches the two listed exceptions from the parent class and
 * reports the event as not intercepted, instead of letting the exception propagate.
 */
package com.evdevik.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class PhotoViewPager extends ViewPager {

   public PhotoViewPager(Context context) { super(context); }

   public PhotoViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      // Swallows pointer index errors that can occur during multi-touch gestures
      try { return super.onInterceptTouchEvent(ev); }
      catch(IllegalArgumentException|ArrayIndexOutOfBoundsException e) { return false; }
   }

}
