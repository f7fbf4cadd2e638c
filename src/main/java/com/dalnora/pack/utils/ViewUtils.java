package com.dalnora.pack.utils;

import android.util.TypedValue;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class ViewUtils {

    /**
     * Sets the text size (sp) of the tabs' own titles. TabLayout re-applies its tabTextSize on
     * every measure and has no setter for it, so the field is set.
     */
    public static void setTabTextSize(TabLayout tabLayout, int sp) {
        try {
            // A private field of the Material library. If it is not found, the exception is caught
            // and the size stays unchanged.
            Field field = TabLayout.class.getDeclaredField("tabTextSize");
            field.setAccessible(true);
            // The field holds pixels, so sp is converted first: 14 sp at scaled density 3 gives 42
            // px.
            field.setFloat(tabLayout, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                    tabLayout.getResources().getDisplayMetrics()));
            tabLayout.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
