/*
 * Builds and posts Android notifications through a lazily created singleton that holds a
 * NotificationManager. showNotification resolves an optional sound and fills name and number
 * placeholders in custom text. It then either hands off to buildCustomNotification for the
 * image-right or image-left RemoteViews layouts, or builds a standard notification. On Android O
 * and later both paths create a high-importance channel before posting, and each post is reported
 * to PushAutoTrackHelper. notifyWithTag posts a builder supplied by the caller after createChannel
 * has rebuilt its channel. Dark-theme detection inflates the system notification layout to read
 * its default title text color.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

/**
 * 通知工具
 *
 */
public class NotificationHelper2 {
	private final NotificationManager notificationManager;

	/**
	 * This field is volatile for the double-checked lock in getInstance.
	 */
	private static volatile NotificationHelper2 instance;

	/**
	 * 样式1
	 */
	private static final int levelOne = 1;
	/**
	 * 样式2
	 */
	private static final int levelTwo = 2;
	/**
	 * 样式3
	 */
	private static final int levelThree = 3;

	/**
	 * These four strings are the two sound keys matched in parseSoundUri and the two placeholders
	 * replaced in showNotification.
	 */
	private final String soundKeyIphone = StringDecoder.decode(new byte[]{},
			new byte[]{});
	private final String soundKeyGold = StringDecoder.decode(new byte[]{},
			new byte[]{});
	private final String namePlaceholder = StringDecoder.decode(new byte[]{},
			new byte[]{});
	private final String numPlaceholder = StringDecoder.decode(new byte[]{},
			new byte[]{});

	/**
	 * The context is used only on the first call. Later calls ignore the argument and return the
	 * existing instance.
	 */
	public static NotificationHelper2 getInstance(Context context) {
		if (instance == null) {
			synchronized (NotificationHelper2.class) {
				if (instance == null) {
					instance = new NotificationHelper2(context);
				}
			}
		}
		return instance;
	}

	private NotificationHelper2(Context context) {
		// The constructor stores only the manager, not the context. The manager can be null, which
		// is why createChannel and the cancel methods check it.
		this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * soundKey must be non-null because hashCode is called before any check. Any key other than
	 * the two known keys returns null, and the null Uri is passed on to setSound and
	 * applyChannelSound.
	 */
	private Uri parseSoundUri(Context context, String soundKey) {
		// 先比较哈希值，再比较音频key
		int hashCode = soundKey.hashCode();
		// Comparing the int hash first rules out most keys cheaply before the string equals runs.
		if (hashCode == -1285336355 && soundKey.equals(soundKeyIphone)) {
			return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
		}
		if (hashCode == 255368344 && soundKey.equals(soundKeyGold)) {
			return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
		}
		return null;
	}

	private void applyChannelSound(Uri uri, NotificationChannel channel) {
		// A null Uri leaves the channel's sound setting untouched.
		if (uri == null) return;
		if (Build.VERSION.SDK_INT >= 26) {
			channel.setSound(uri, new AudioAttributes.Builder()
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					.setUsage(AudioAttributes.USAGE_NOTIFICATION)
					.build());
		}
	}

	/**
	 * The default title color is compared with black. If it is close, the system text is dark, so
	 * the background is taken as light and false is returned. Any other result counts as a dark
	 * theme.
	 */
	private boolean isDarkTheme(Context context) {
		if (isColorSimilar(Color.BLACK, getDefaultTextColor(context))) {
			//浅色主题
			return false;
		} else {
			//深色主题
			return true;
		}
	}

	/**
	 * Level 1 shows the right image view and level 2 shows the left one. Any other level hides
	 * both and never loads an image.
	 */
	private void buildCustomNotification(Context context, ChannelSpec spec, int notifyId, PendingIntent pendingIntent, String customTitle, String customContent, int level, String covertImage, Uri soundUri) {
		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
		contentView.setTextViewText(R.id.tv_title, Html.fromHtml(customTitle));
		contentView.setTextViewText(R.id.tv_content, Html.fromHtml(customContent));
        int viewId;
        if (level == levelOne) {
            viewId = R.id.iv_right;
            // 加载右侧布局,隐藏左侧布局
            contentView.setViewVisibility(R.id.iv_left, View.GONE);
            contentView.setViewVisibility(R.id.iv_right, View.VISIBLE);
        } else if (level == levelTwo) {
            viewId = R.id.iv_left;
            //加载左侧布局,隐藏右侧布局
            contentView.setViewVisibility(R.id.iv_left, View.VISIBLE);
            contentView.setViewVisibility(R.id.iv_right, View.GONE);
        } else {
            // Zero marks that no image slot is in use. The check further down relies on this to
            // skip the image load.
            viewId = 0;
            contentView.setViewVisibility(R.id.iv_left, View.GONE);
            contentView.setViewVisibility(R.id.iv_right, View.GONE);
        }

        // The theme probe inflates system layouts. Any exception is only printed, and the layout
        // keeps its own text colors.
        try {
            if (isDarkTheme(context)) {
                // 深色主题
                contentView.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                contentView.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBaseBuilder(context, pendingIntent, soundUri)
                .setContent(contentView);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		ensureChannel(spec, soundUri, builder, notificationManager);
		final Notification notification = builder.build();
		final int visibilityFlag = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
		// This assignment replaces every flag the builder set, leaving only ongoing plus
		// auto-cancel.
		notification.flags = visibilityFlag;
		if (viewId != 0 && !TextUtils.isEmpty(covertImage)) {
			// When an image slot and an image string are both present, the notification, its views
			// and the slot id go to IconLoadTask on ThreadUtils2, and nothing is posted in this
			// method.
			ThreadUtils2.execute(new IconLoadTask(this, context, covertImage, notificationManager, notifyId, notification, contentView, viewId));
		} else {
			// The notification is posted right away only when the context returned a manager.
			if (notificationManager != null) {
				notificationManager.notify(notifyId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
			}
		}
	}

	/**
	 * 遍历布局，取最后找到的非白色文字颜色
	 */
	private int findTextColor(ViewGroup group) {
		// This is a breadth-first walk. Each pass reads the head of the queue, appends child
		// ViewGroups, and records the text color of each TextView child. The last qualifying color
		// wins, and TRANSPARENT is returned when no TextView qualifies.
		final LinkedList<ViewGroup> container = new LinkedList<>();

		int color = Color.TRANSPARENT;
		container.add(group);

		while (container.size() > 0) {
			ViewGroup elementGroup = container.getFirst();
			for (int i = 0; i < elementGroup.getChildCount(); i++) {
				if (elementGroup.getChildAt(i) instanceof ViewGroup) {
					container.add((ViewGroup) elementGroup.getChildAt(i));
				} else if (elementGroup.getChildAt(i) instanceof TextView) {
					// 找出文字颜色
					if (((TextView) elementGroup.getChildAt(i)).getCurrentTextColor() != -1) {
						// A value of -1 is 0xFFFFFFFF, opaque white, so white text is never
						// recorded.
						color = ((TextView) elementGroup.getChildAt(i)).getCurrentTextColor();
					}
				}
			}
			// remove(Object) drops the first equal element, which is the head just processed, so
			// the loop ends once no groups are left.
			container.remove(elementGroup);
		}
		return color;
	}

	/**
	 * 判断两个颜色是否接近
	 */
	private boolean isColorSimilar(int color, int baseColor) {
		int simpleBaseColor = baseColor | 0xff000000;//取 baseColor 的RGB值，Alpha 取ff
		int simpleColor = color | 0xff000000;//取 color 的RGB值，Alpha 取ff
		int baseRed = Color.red(simpleBaseColor) - Color.red(simpleColor);
		int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleColor);
		int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleColor);
		// This is the Euclidean distance in RGB, at most about 441.7. For example, black against
		// 0x555555 gives sqrt(3 × 85²) ≈ 147.2, which is below 180, so the colors are similar.
		// Black against 0x808080 gives sqrt(3 × 128²) ≈ 221.7, so they are not similar.
		double value = Math.sqrt(baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue);
		if (value < 180.0f) {
			return true;
		}
		return false;
	}


	private int getDefaultTextColor(Context context) {
		int defaultColor;
		// An empty notification is built only to obtain the system's default content view. API 24
		// and later use createContentView, and older versions read the contentView field.
		Notification.Builder builder = new Notification.Builder(context);
		Notification notification = builder.build();
		RemoteViews views = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? builder.createContentView() : notification.contentView;
		int layoutId = views.getLayoutId();  //获取系统通知的布局id
		ViewGroup notificationLayout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
		// The color of the standard title view is preferred. The tree walk in findTextColor is the
		// fallback when that view is absent.
		if ((notificationLayout.findViewById(android.R.id.title)) != null) {
			defaultColor = ((TextView) notificationLayout.findViewById(android.R.id.title)).getCurrentTextColor();
		} else {
			defaultColor = findTextColor(notificationLayout);
		}
		return defaultColor;
	}

	/**
	 * On O and later this creates the channel on every call and needs a non-null manager. Unlike
	 * createChannel, it never deletes an existing channel first.
	 */
	private void ensureChannel(ChannelSpec spec, Uri uri, Notification.Builder builder, NotificationManager notificationManager) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel notificationChannel = new NotificationChannel(spec.channelId, spec.channelName, NotificationManager.IMPORTANCE_HIGH);
			applyChannelSound(uri, notificationChannel);
			notificationManager.createNotificationChannel(notificationChannel);
			builder.setChannelId(spec.channelId);
		}
	}

	/**
	 * 配置通道
	 */
	private void configureChannel(boolean noSoundAndVibrate, NotificationChannel channel) {
		// When noSoundAndVibrate is true, the sound is cleared and lights and vibration are
		// disabled. When it is false, the system default notification sound is used and lights and
		// vibration are enabled. The vibration pattern is empty in both cases.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (noSoundAndVibrate) {
				channel.setSound(null, null);
				channel.setVibrationPattern(new long[0]);
			} else {
				channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
				channel.setVibrationPattern(new long[0]);
			}
			channel.enableLights(!noSoundAndVibrate);
			channel.enableVibration(!noSoundAndVibrate);
		}
	}

	/**
	 * 创建通知
	 */
	private Notification.Builder createBaseBuilder(Context context,
	                                               PendingIntent pendingIntent,
	                                               Uri soundUri) {
		// The choice between the colored and the white small icon rests entirely on
		// DeviceInfo2.useColorSmallIcon.
		final int iconRes = DeviceInfo2.useColorSmallIcon()
				? R.drawable.business_app_icon_small
				: R.drawable.business_app_icon_small_white;
		// setPriority only affects versions before O. On O and later the channel importance set in
		// ensureChannel or createChannel governs the notification.
		Notification.Builder builder = new Notification.Builder(context)
				.setSmallIcon(iconRes)
				.setSound(soundUri)
				.setPriority(Notification.PRIORITY_MAX)
				.setWhen(System.currentTimeMillis())
				.setShowWhen(true)
				.setAutoCancel(true)
				.setContentIntent(pendingIntent);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Private visibility hides the notification's content on a secure lock screen.
			builder.setVisibility(Notification.VISIBILITY_PRIVATE);
		}
		return builder;
	}

	public void notifyWithBuilder(int id,
	                              ChannelSpec spec,
	                              Notification.Builder builder,
	                              boolean enableSound,
	                              boolean noSoundAndVibrate) {
		// Passing a null tag means the notification can later be cancelled with
		// cancelNotification(null, id).
		notifyWithTag(null, id, spec, builder, enableSound, noSoundAndVibrate);
	}

	public void notifyWithTag(String tag,
	                          int id,
	                          ChannelSpec spec,
	                          Notification.Builder builder,
	                          boolean enableSound,
	                          boolean noSoundAndVibrate) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The channel is rebuilt before every post, so a new noSoundAndVibrate value takes
			// effect on the next notification.
			createChannel(spec, enableSound, noSoundAndVibrate);
			builder.setChannelId(spec.channelId);
		}
		final NotificationManager notificationManager = this.notificationManager;
		final Notification notification = builder.build();
		// This uses the manager stored at construction rather than a fresh lookup from a context.
		notificationManager.notify(tag, id, notification);
		PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);
	}

	public void createChannel(ChannelSpec spec,
	                          boolean enableSound,
	                          boolean noSoundAndVibrate) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (notificationManager == null) return;
			String channelId = spec.channelId;
			String channelName = spec.channelName;
			if (notificationManager.getNotificationChannel(channelId) == null) {
				NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
				configureChannel(noSoundAndVibrate, channel);
				notificationManager.createNotificationChannel(channel);
			} else {
				// Channel settings cannot be changed after creation. Deleting the channel first
				// makes the settings from configureChannel apply, instead of those stored with the
				// old channel.
				notificationManager.deleteNotificationChannel(channelId);
				NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
				configureChannel(noSoundAndVibrate, channel);
				notificationManager.createNotificationChannel(channel);
			}
		}
	}

	/**
	 * @param id                 通知id
	 * @param pendingIntent      通知的Intent
	 * @param title              标题
	 * @param content            内容
	 * @param customTitle        自定义的标题
	 * @param customContent      自定义的内容
	 * @param level              1、图片在右侧 2、图片在左侧 3、不显示大图标
	 * @param covertImage        图片
	 * @param soundKey           音频key
	 */
	public void showNotification(Context context, ChannelSpec spec, int id, PendingIntent pendingIntent,
	                             String title, String content, String customTitle, String customContent,
	                             int level, String covertImage, String soundKey) {
		// soundUri is null unless soundKey matches one of the two known keys.
		final Uri soundUri = parseSoundUri(context, soundKey);
		String notificationTitle = title;
		String notificationContent = content;

		// Placeholders are filled only when both custom strings are non-empty. Otherwise the plain
		// title and content are used, and levels 1 and 2 also fall back to the standard
		// notification.
		if (!TextUtils.isEmpty(customTitle) && !TextUtils.isEmpty(customContent)) {
			String nameReplaceStr = StringDecoder.decode(new byte[]{}, new byte[]{});
			String nickName = UserPrefs.getInstance().getNullableString();
			if (!TextUtils.isEmpty(nickName)) {
				// A non-empty nickname from UserPrefs replaces the default name text.
				nameReplaceStr = nickName;
			}
			String numReplaceStr = StringDecoder.decode(new byte[]{}, new byte[]{});
			String currentTitle = customTitle;
			if (customTitle.contains(namePlaceholder)) {
				// replace substitutes every occurrence, so a placeholder repeated in the text is
				// filled each time.
				currentTitle = customTitle.replace(namePlaceholder, nameReplaceStr);
			}
			if (currentTitle.contains(numPlaceholder)) {
				currentTitle = currentTitle.replace(numPlaceholder, numReplaceStr);
			}
			notificationTitle = currentTitle;

			String currentContent = customContent;
			if (customContent.contains(namePlaceholder)) {
				currentContent = customContent.replace(namePlaceholder, nameReplaceStr);
			}
			if (currentContent.contains(numPlaceholder)) {
				currentContent = currentContent.replace(numPlaceholder, numReplaceStr);
			}
			notificationContent = currentContent;

			// With custom text, level 3 or any other level continues to the standard notification,
			// still using the substituted title and content.
			if (level == levelOne || level == levelTwo) {
				//图片在右侧或左侧：自定义布局
				buildCustomNotification(context, spec, id, pendingIntent, notificationTitle, notificationContent, level, covertImage, soundUri);
				return;
			}
		}

		Notification.Builder builder = createBaseBuilder(context, pendingIntent, soundUri);
		builder.setContentTitle(Html.fromHtml(notificationTitle))
				.setContentText(Html.fromHtml(notificationContent));
		// The app's large icon is shown for every level except 3.
		if (level != levelThree) {
			builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
		}
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		ensureChannel(spec, soundUri, builder, notificationManager);
		final Notification notification = builder.build();

		// When DeviceInfo2.getNetworkType returns 5, the notification is also made ongoing.
		// Otherwise it only auto-cancels. Either way, these flags replace any the builder set.
		if (DeviceInfo2.getNetworkType() == 5) {
			notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
		} else {
			notification.flags = Notification.FLAG_AUTO_CANCEL;
		}
		// The manager here comes from the context lookup above and is used without a null check.
		notificationManager.notify(id, notification);
		PushAutoTrackHelper.onNotify(notificationManager, id, notification);
	}


	public void cancelNotification(String tag, int id) {
		if (this.notificationManager != null) {
			// The tag must match the one used to post. A null tag matches notifications posted by
			// notifyWithBuilder.
			this.notificationManager.cancel(tag, id);
		}
	}

	public void cancelAll() {
		if (this.notificationManager != null) {
			this.notificationManager.cancelAll();
		}
	}

	public void createDefaultChannel(ChannelSpec spec) {
		// Passing noSoundAndVibrate as false gives the default channel the system notification
		// sound with lights and vibration enabled.
		createChannel(spec, true, false);
	}
}
