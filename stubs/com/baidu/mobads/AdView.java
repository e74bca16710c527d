//Stand-in for the ad SDK's AdView: an empty view that the layout inflates; it shows no ad.
package com.baidu.mobads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
