/*
 * Posts status-bar notifications and opens the system settings screen for a notification channel.
 * addNotificaction gets the NotificationManager, registers the channel named by notificationId on
 * Android O and later, then optionally cancels and reposts a notification under the caller's id.
 * The notification itself comes from NotificationCreator, which picks Notification.Builder on API
 * 11 and later and otherwise a reflective setLatestEventInfo call. The two ishfopen methods only
 * open channel settings, and do so only when the channel already exists.
 */
package framework.mvp1.base.notification;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.lorberix.agency.app.module.main.VpMainAct;

import java.lang.reflect.Method;

/**
 * 消息通知业务, 在app内显示依赖 <a
 * href="http://developer.android.com/guide/topics/ui/notifiers/notifications.html"
 * /> >Notification</a>
 */
@SuppressLint("NewApi")
public class NotificationHelper {

	/**
	 * Log tag for NotificationCreator's branch messages.
	 */
	private final static String TAG = NotificationHelper.class.getSimpleName();
	/**
	 * Serves as both the channel id that addNotificaction registers and posts to, and the channel
	 * ishfopen looks up; reassigning this static changes both.
	 */
	public static String notificationId = "示例通知";  //我们自己的消息提示通道
	public static String notificationName = "示例通知";
	/**
	 * 添加通知
	 *
	 * @param context
	 * @param intent
	 *            未使用, 点击通知后固定跳转到主页面
	 * @param icon
	 *            资源ID
	 * @param ticker
	 *            通知顶部显示的内容
	 * @param title
	 *            通知标题
	 * @param text
	 *            通知内容
	 * @param isOnlyOnce
	 *            相同ID下, 是否仅响应一次
	 * @param isClearAble
	 *            是否使用默认的提示音、震动和灯光
	 * @param isSilenct
	 *            为 true 时只创建通道, 不发送通知
	 * @param id
	 *            通知ID
	 * @return 通知管理器
	 */
	public static NotificationManager addNotificaction(int id,
			Context context, Intent intent, int icon, String ticker,
			String title, String text, boolean isOnlyOnce, boolean isClearAble,boolean isSilenct) {
		// Returned even when nothing is posted, so callers can cancel or repost later.
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		//创建通道
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			// Recreated on every call; high importance plus public lock-screen visibility lets the
			// notification show as a heads-up and on the lock screen.
			NotificationChannel channel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);
			channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
			notificationManager.createNotificationChannel(channel);
		}
		// When silent, only the channel setup above runs and the manager is returned.
		if (!isSilenct) {
			// Cancelling first removes the old entry, so the new one is reposted rather than
			// updated in place.
			if (isOnlyOnce) {
				// 在相同ID下, 只响应最新的一个
				notificationManager.cancel(id);
			}
			// Intent为通知跳转到页面
			intent = new Intent(context, VpMainAct.class);
			// The caller's intent is discarded, so every tap opens VpMainAct with the fixed extra
			// id=1.
			intent.putExtra("id", 1);
			/*PendingIntent.FLAG_UPDATE_CURRENT——如果PendingIntent已经存在，保留它并且只替换它的extra内容*/
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// The channel id passed here must match the channel created above, or the post fails
			// on O and later.
			Notification notification = NotificationCreator
					.createNotification(context, contentIntent, title, text,
							icon,notificationId);
			notification.tickerText = ticker;
			// Assignment overwrites all flags, so the only flag left is the one that removes the
			// notification when it is tapped.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			// Sound, vibration and lights are turned on only when this flag is true; otherwise
			// defaults stay unset.
			if (isClearAble) {
				notification.defaults = Notification.DEFAULT_ALL;
			}
			// 向通知栏发送通知
			notificationManager.notify(id, notification);
		}
		return notificationManager;
	}
	/**
	 * Does nothing below O, or when notificationId's channel has not yet been created by
	 * addNotificaction.
	 */
	public static void ishfopen(Context context) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			NotificationChannel notificationChannel = null;
			if(notificationManager != null) {
				notificationChannel = notificationManager.getNotificationChannel(notificationId);
			}
			if (notificationChannel != null) {
				String packageName = context.getPackageName();
				Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
				intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
				intent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannel.getId());
				context.startActivity(intent);//弹框
			}

		}
	}

	/**
	 * Same flow as ishfopen, but looks up the channel whose id is the literal "jpushchannel".
	 */
	public static void ishfopen2(Context context) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			NotificationChannel notificationChannel = null;
			if(notificationManager != null) {
				notificationChannel = notificationManager.getNotificationChannel("jpushchannel");
			}
			if (notificationChannel != null) {
				String packageName = context.getPackageName();
				Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
				intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
				intent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannel.getId());
				context.startActivity(intent);//弹框
			}

		}
	}

	/**
	 * Chooses how to build a notification by SDK level: the Builder from API 11, the reflective
	 * pre-Honeycomb path below that.
	 */
	public static class NotificationCreator {
		/**
		 * Variant that passes no channel of its own to the builder.
		 */
		public static android.app.Notification createNotification(Context context, PendingIntent pit, String title, String text, int iconRes) {
			android.app.Notification nf;
			if (isNotificationBuilderSupported()) {
				Log.d(TAG, "【Notification兼容性提示】isNotificationBuilderSupported");
				nf = buildNotificationWithBuilder(context, pit, title, text, iconRes,"");
			} else {
				Log.d(TAG, "【Notification兼容性提示】buildNotificationPreHoneycomb");
				nf = buildNotificationPreHoneycomb(context, pit, title, text, iconRes);
			}
			return nf;
		}
		public static android.app.Notification createNotification(Context context, PendingIntent pit, String title, String text, int iconRes,String notificationId) {
			android.app.Notification nf;
			if (isNotificationBuilderSupported()) {
				Log.d(TAG, "【Notification兼容性提示】isNotificationBuilderSupported");
				nf = buildNotificationWithBuilder(context, pit, title, text, iconRes,notificationId);
			} else {
				Log.d(TAG, "【Notification兼容性提示】buildNotificationPreHoneycomb");
				nf = buildNotificationPreHoneycomb(context, pit, title, text, iconRes);
			}
			return nf;
		}

		/**
		 * API 11 is the level where Notification.Builder first exists.
		 */
		public static boolean isNotificationBuilderSupported() {
			return android.os.Build.VERSION.SDK_INT >= 11;
		}

		private static android.app.Notification buildNotificationPreHoneycomb(Context context, PendingIntent pit, String title, String text, int iconRes) {
			// The ticker is empty here; addNotificaction sets tickerText afterwards.
			android.app.Notification nf = new android.app.Notification(iconRes, "", System.currentTimeMillis());
			try {
				Method method = nf
						.getClass()
						.getMethod(
								"setLatestEventInfo",
								new Class[] { Context.class,
										CharSequence.class,
										CharSequence.class,
										PendingIntent.class });
				// Reflection means the code still compiles against SDKs where setLatestEventInfo
				// has been removed; any failure is swallowed, leaving only the icon and timestamp
				// set.
				method.invoke(nf, new Object[] { context, title, text, pit });
			} catch (Exception e) {
				// 反射失败时返回未设置内容的通知
			}
			return nf;
		}

		@TargetApi(11)
		private static android.app.Notification buildNotificationWithBuilder(Context context, PendingIntent pit, String title, String text, int iconRes, String channelID) {//channelID：通道标识,用于那个修改配置
			// setVisibility and setPriority below are used without API checks, relying on the
			// class-level NewApi suppression.
			Notification.Builder builder = new Notification.Builder(context)
					.setContentTitle(title).setContentText(text)
					.setContentIntent(pit).setSmallIcon(iconRes);
			builder.setVisibility(Notification.VISIBILITY_PUBLIC);	// 锁屏也能显示
			builder.setPriority(Notification.PRIORITY_MAX);
			// Channel ids exist only from O; without a channel, posting on O and later does not
			// show the notification.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
				builder.setChannelId(channelID);	// 一个通道一个通道ID ，我们只有一个ID
			}
			// build() was added in API 16; older Builder versions expose getNotification()
			// instead.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				return builder.build();
			} else {
				return builder.getNotification();
			}
		}


	}
}
