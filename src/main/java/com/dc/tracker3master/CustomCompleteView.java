/*
 * AutoCompleteTextView with no added behavior; its three constructors match the ones used from
 * code, from layout inflation and with a default style.
 */
package com.dc.tracker3master;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * The place search box of the fence wizard (fence_step_two).
 */
public class CustomCompleteView extends AutoCompleteTextView {

	public CustomCompleteView(Context context) {
		super(context);
	}

	public CustomCompleteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomCompleteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
