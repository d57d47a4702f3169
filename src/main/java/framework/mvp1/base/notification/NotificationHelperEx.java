package framework.mvp1.base.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

/**
 * 如果插入两个相同ID的notifition，后者会自动覆盖前者，同时仅响应后者，无论前者是否clearable
 */
public class NotificationHelperEx {
	
	public static int notificationNumId = 471546;

	/**
	 * 只创建通知通道, 不发送通知
	 * 
	 * @param notifyId
	 *            通知ID
	 * @param context
	 * @param intent
	 * @param icon
	 * @param ticker
	 * @param title
	 * @param text
	 * @param clearable
	 *            相同ID下是否先取消旧通知
	 * @param vibrate
	 *            是否震动提醒
	 * @return
	 */
	public static NotificationManager addNotificaction(int notifyId,
			Context context, Intent intent, int icon, String ticker,
			String title, String text, boolean clearable, boolean vibrate) {
		// isSilenct is true, so only the channel is created. clearable maps to isOnlyOnce and
		// vibrate to isClearAble.
		return NotificationHelper.addNotificaction(notifyId, context, intent,
				icon, ticker, title, text, clearable, vibrate,true);
	}

	/**
	 * 以当前时间作为通知ID发送通知
	 * @param context
	 * @param intent
	 * @param icon
	 * @param ticker
	 * @param title
	 * @param text
	 * @param clearable
	 *            相同ID下是否先取消旧通知
	 * @param vibrate
	 *            是否震动提醒
	 * @return
	 */
	public static NotificationManager addNotificaction(
			Context context, Intent intent, int icon, String ticker,
			String title, String text, boolean clearable, boolean vibrate) {
		// The millisecond time is cut to its low 32 bits, for example 1,700,000,000,000 becomes
		// -807,049,216. Each call therefore posts a new notification instead of replacing an
		// earlier one.
		return NotificationHelper.addNotificaction((int)System.currentTimeMillis(), context, intent,
				icon, ticker, title, text, clearable, vibrate,false);
	}
}
