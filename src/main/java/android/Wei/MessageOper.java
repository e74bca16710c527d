/*
 * Shows a toast anchored at the top centre, moved by X and Y from that anchor.
 */
package android.Wei;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class MessageOper {
	
	public static void LocatableMessage(Context context,String MessageContent,int X,int Y,int duration) {
		Toast toast=Toast.makeText(context, MessageContent,duration);
		toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, X, Y);//设定提示的位置
		toast.show();
	}
}
