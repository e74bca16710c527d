/*
 * Posts notifications that reopen an activity with five string extras, and clears them all.
 */
package android.Wei;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotificationOper {
	
	//点击通知打开cls，并带上参数NotificationValue1至NotificationValue5
	public static void addNotification(Context context,int Icon,String TickerText,boolean Ongoing,String NotificationID,String Title,String Text,Class<?> cls,
			String NotificationValue1,String NotificationValue2,String NotificationValue3,String NotificationValue4,String NotificationValue5,boolean Sound) {
		Intent intent=new Intent(context, cls);
		intent.putExtra("NotificationValue1", NotificationValue1);
		intent.putExtra("NotificationValue2", NotificationValue2);
		intent.putExtra("NotificationValue3", NotificationValue3);
		intent.putExtra("NotificationValue4", NotificationValue4);
		intent.putExtra("NotificationValue5", NotificationValue5);
		// Auto-cancel removes the notification when it is tapped; Ongoing stops the user from
		// swiping it away.
		Notification.Builder builder=new Notification.Builder(context)
			.setSmallIcon(Icon)
			.setTicker(TickerText)
			.setContentTitle(Title)
			.setContentText(Text)
			.setOngoing(Ongoing)
			.setAutoCancel(true)
			.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
		if (Sound)
			builder.setDefaults(Notification.DEFAULT_SOUND);
		GetManager(context).notify(StringOper.ToInt(NotificationID), builder.build());
	}
	
	public static void CancelNotification(Context context) {
		// Removes every notification from this app, whatever its ID.
		GetManager(context).cancelAll();
	}
	
	private static NotificationManager GetManager(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
