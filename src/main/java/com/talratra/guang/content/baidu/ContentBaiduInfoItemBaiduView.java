/*
 * Renders one feed item as an Android layout of a title, images, a video overlay, a bottom info
 * row and, for ads, an app-download panel. A host constructs the view, whose constructor inflates
 * the layout and caches its child views, then calls bindData with a TimingContentWrapper. bindData
 * copies and formats the item's fields into instance state and then calls refreshViews, which
 * pushes that state into the child views and hides any whose value is empty. applyStyle can be
 * called on its own at any time after construction to set background colour, text colours and text
 * sizes. Link clicks go through openLink to launchUrl, which starts a VIEW-style intent and logs
 * any failure.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AppLog;
import unnamed.StringDecoder;
import unnamed.TimingContentWrapper;

public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {
    /**
     * Thresholds in seconds used by formatPublishTime: a year is 365 days (31536000 s) and a month
     * is a flat 30 days (2592000 s), so elapsed times are bucketed approximately, not by calendar.
     */
    private static final long yearSeconds = TimeUnit.DAYS.toSeconds(365);
    private static final long monthSeconds = TimeUnit.DAYS.toSeconds(30);
    private static final long daySeconds = TimeUnit.DAYS.toSeconds(1);
    private static final long hourSeconds = TimeUnit.HOURS.toSeconds(1);
    private static final long minuteSeconds = TimeUnit.MINUTES.toSeconds(1);

    private View itemView;
    /**
     * Selects the binding branch in bindData and whether refreshViews shows the video play icon
     * and duration; it stays null until the first successful bindData.
     */
    private InfoType infoType;
    private String title;
    private String durationText;
    /**
     * The three image URL fields act as slots; an empty string marks a slot as unused, and
     * refreshViews switches to the three-image row only when the second and third slots are both
     * non-empty.
     */
    private String firstImageUrl;
    private String secondImageUrl;
    private String thirdImageUrl;
    private String label;
    private String author;
    private String subText;

    private TextView topText;
    private ImageView leftImage;
    private ImageView midImage;
    private ImageView rightImage;
    private ImageView bigImage;
    private ImageView playIcon;
    private TextView videoDuration;
    private View bottomLayout;
    private TextView labelText;
    private TextView explainText;
    private ImageView adLogo;
    private TextView explain2Text;
    private View appDownloadLayout;
    private TextView appName;
    private TextView appVersion;
    private TextView privacyLink;
    private TextView permissionLink;
    private TextView appPublisher;

    /**
     * Turns a date string into a relative "time ago" label by parsing it, taking the elapsed whole
     * seconds up to now, and choosing the largest unit the elapsed time has reached, as a
     * truncated count followed by a unit suffix.
     */
    private String formatPublishTime(String date) {
        long s = System.currentTimeMillis();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date newsDate = sdf.parse(date);
            // A date in the future or an unparseable string leaves the label as the raw input
            // instead of showing a negative or bogus age.
            if (newsDate == null) {
                return date;
            }
            long newsTime = newsDate.getTime();
            long nowTime = System.currentTimeMillis();
            if (nowTime < newsTime) {
                return date;
            }
            // Example: a publish time 40 days ago gives 3456000 s, which passes the day bucket
            // (86400) but not the year bucket, so the month branch yields 3456000 / 2592000 = 1.
            long time = (nowTime - newsTime) / 1000;
            if (time < minuteSeconds) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (time < hourSeconds) {
                return (int) (time / minuteSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (time < daySeconds) {
                return (int) (time / hourSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (time < monthSeconds) {
                return (int) (time / daySeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (time < yearSeconds) {
                return (int) (time / monthSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return (int) (time / yearSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable ignore) {
        } finally {
            long e = System.currentTimeMillis() - s;
            if (e > 1716189927900L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached only when parsing throws (a malformed or null input); the exception is swallowed
        // and the caller gets the original string back.
        return date;
    }

    /**
     * Splits a duration in seconds into minutes and leftover seconds for the format pattern; for
     * example 125 gives minute 2 and second 5, and minutes are not rolled into hours, so 3725
     * gives 62 and 5.
     */
    private String formatDuration(int duration) {
        long s = System.currentTimeMillis();
        int second = duration % 60;
        int minute = duration / 60;
        String duration2 = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), minute, second);
        long e = System.currentTimeMillis() - s;
        if (e > 1716189927900L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration2;
    }

    /**
     * Builds a compact count label: negatives show as 0, values under 10000 appear as-is, and
     * larger values are expressed in units of ten thousand with at most one truncated decimal
     * digit.
     */
    private String formatCount(int count) {
        long s = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            builder.append(0);
        } else if (count < 10000) {
            builder.append(count);
        } else {
            // Example: 123456 appends 12, then the remainder 3456 adds a separator and 3456 / 1000
            // = 3, then the unit suffix; 20000 has remainder 0, so it gets just 2 and the suffix
            // with no separator or decimal.
            builder.append(count / 10000);
            int remainder = count % 10000;
            if (remainder > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(remainder / 1000);
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String formatCount = builder.toString();
        long e = System.currentTimeMillis() - s;
        if (e > 1716189927900L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatCount;
    }

    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the child-view fields are always populated before bindData or
     * applyStyle can be called.
     */
    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    /**
     * Pushes the state set by bindData into the child views; it reads only fields, so bindData
     * must assign them all before calling it.
     */
    private void refreshViews() {
        long s = System.currentTimeMillis();
        boolean isVideo = InfoType.VIDEO == infoType;

        setTextOrHide(topText, title);

        // With two images the third slot is empty, so this branch is taken and only the first URL
        // is shown in the big image; the row of three appears only when all three slots are
        // filled.
        if (TextUtils.isEmpty(secondImageUrl) || TextUtils.isEmpty(thirdImageUrl)) {
            leftImage.setVisibility(View.GONE);
            midImage.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
            // loadImage makes the big image visible again if it has a URL, so switching from a
            // three-image item back to a single-image item restores it.
            loadImage(bigImage, firstImageUrl);
        } else {
            loadImage(leftImage, firstImageUrl);
            loadImage(midImage, secondImageUrl);
            loadImage(rightImage, thirdImageUrl);
            bigImage.setVisibility(View.GONE);
        }
        // Both video overlays follow infoType alone; the duration text is still set for non-video
        // items but stays hidden.
        playIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        videoDuration.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        videoDuration.setText(durationText);
        setTextOrHide(labelText, label);
        setTextOrHide(explainText, author);
        setTextOrHide(explain2Text, subText);
        long e = System.currentTimeMillis() - s;
        if (e > 1716189927900L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up the inflater from the context, inflates the item layout into this view and caches
     * every child the other methods touch.
     */
    private void initViews(Context context) {
        long s = System.currentTimeMillis();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With attachToRoot true, inflate returns the root passed in, so itemView is this view
        // itself and later calls on itemView apply to the whole item.
        itemView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);
        topText = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        leftImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        midImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        rightImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        bigImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        playIcon = itemView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        videoDuration = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
        bottomLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        labelText = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        explainText = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        adLogo = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        explain2Text = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);
        appDownloadLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        appName = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        appVersion = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        privacyLink = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        permissionLink = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        appPublisher = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
        long e = System.currentTimeMillis() - s;
        if (e > 1716189927900L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the text and makes the view visible, or hides it with GONE on null or empty text so it
     * takes no layout space; a null view is ignored.
     */
    private void setTextOrHide(final TextView view, String text) {
        long s = System.currentTimeMillis();
        if (view == null) {
            long e = System.currentTimeMillis() - s;
            if (e > 1716189927900L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // !!! 隐藏：TextView.GONE
        // !!! 不显示：TextView.INVISIBLE
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716189927900L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the URL to whichever activity handles the intent action; any Throwable, such as a null
     * URL or no activity to handle the intent, is logged via AppLog instead of crashing the click.
     */
    private void launchUrl(String url) {
        long s = System.currentTimeMillis();
        try {
            final Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Started from the view's own context, so whether this succeeds can depend on what
            // kind of Context the host used to create the view.
            getContext().startActivity(intent);
        } catch (Throwable e) {
            AppLog.logException(e);
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716189927900L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hides the image on a null or empty URL; otherwise it makes it visible and hands loading to
     * Glide, which ties the request to the ImageView.
     */
    private void loadImage(ImageView imageView, String url) {
        long s = System.currentTimeMillis();
        if (imageView == null) {
            long e = System.currentTimeMillis() - s;
            if (e > 1716189927900L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // !!! 隐藏：TextView.GONE
        // !!! 不显示：TextView.INVISIBLE
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView).load(url).into(imageView);
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716189927900L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null info returns with no change to the view; otherwise every branch below writes state
     * fields and sets some views directly, and refreshViews runs last so the child views reflect
     * the new state.
     */
    public void bindData(final TimingContentWrapper info) {
        long s = System.currentTimeMillis();
        if (info == null) {
            long e = System.currentTimeMillis() - s;
            if (e > 1716189927900L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.infoType = info.getInfoType();
        this.title = info.getTitle();
        this.label = info.getLabel();
        this.durationText = formatDuration(info.getVideoDuration());
        List<String> images = info.getImageUrls();
        List<String> tags = info.getTags();
        // A tag list of size one to three takes priority over the image URL list; empty, missing
        // or longer lists fall through to the next source.
        if (tags != null && tags.size() == 1) {
            this.firstImageUrl = tags.get(0);
            this.secondImageUrl = "";
            this.thirdImageUrl = "";
        } else if (tags != null && tags.size() == 2) {
            this.firstImageUrl = tags.get(0);
            this.secondImageUrl = tags.get(1);
            this.thirdImageUrl = "";
        } else if (tags != null && tags.size() == 3) {
            this.firstImageUrl = tags.get(0);
            this.secondImageUrl = tags.get(1);
            this.thirdImageUrl = tags.get(2);
        } else if (images != null && images.size() == 1) {
            this.firstImageUrl = images.get(0);
            this.secondImageUrl = "";
            this.thirdImageUrl = "";
        } else if (images != null && images.size() == 2) {
            this.firstImageUrl = images.get(0);
            this.secondImageUrl = images.get(1);
            this.thirdImageUrl = "";
        } else if (images != null && images.size() == 3) {
            this.firstImageUrl = images.get(0);
            this.secondImageUrl = images.get(1);
            this.thirdImageUrl = images.get(2);
        } else {
            // With neither list of size one to three, the first slot takes the content id and the
            // other two are emptied, so refreshViews takes the single-image path.
            this.firstImageUrl = info.getContentId();
            this.secondImageUrl = "";
            this.thirdImageUrl = "";
        }
        // Each ad bind attaches fresh click listeners that capture this info, replacing any
        // listeners from the previous bind, so privacy and permission clicks always open the
        // current item's URLs.
        if (infoType == InfoType.Ad) {
            String summary = info.getSummary();
            // An empty summary falls back to a fixed label, so the author line is never hidden for
            // ads.
            this.author = TextUtils.isEmpty(summary) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : summary;
            this.subText = StringDecoder.decode(new byte[]{}, new byte[]{});
            adLogo.setVisibility(VISIBLE);
            adLogo.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long s1 = System.currentTimeMillis();
                    openLink(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Reports the click to the Sensors Data auto-tracking helper after the link is
                    // opened.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    long e = System.currentTimeMillis() - s1;
                    if (e > 1716189927899L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            explain2Text.setClickable(true);
            explain2Text.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long s1 = System.currentTimeMillis();
                    openLink(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    long e = System.currentTimeMillis() - s1;
                    if (e > 1716189927899L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // isReady swaps between the two bottom areas: a ready ad shows the app download panel
            // and hides the normal bottom row, otherwise the reverse.
            bottomLayout.setVisibility(info.isReady() ? GONE : VISIBLE);
            appDownloadLayout.setVisibility(info.isReady() ? VISIBLE : GONE);
            appName.setText(info.getSummary());
            appVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAppVersion());
            appPublisher.setText(info.getAppPublisher());
            privacyLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long s1 = System.currentTimeMillis();
                    openLink(ContentBaiduInfoItemBaiduView.this, info.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    long e = System.currentTimeMillis() - s1;
                    if (e > 1716189927899L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            permissionLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long s1 = System.currentTimeMillis();
                    openLink(ContentBaiduInfoItemBaiduView.this, info.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    long e = System.currentTimeMillis() - s1;
                    if (e > 1716189927899L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            appDownloadLayout.setVisibility(GONE);
            bottomLayout.setVisibility(VISIBLE);
            adLogo.setVisibility(GONE);
            // Only INFO, IMAGE and VIDEO set author and subText here; any other non-ad type keeps
            // whatever values a previous bind left in these fields.
            if (InfoType.INFO == infoType) {
                this.author = info.getAuthor();
                this.subText = formatPublishTime(info.getUpdateTime());
            } else if (InfoType.IMAGE == infoType) {
                this.author = info.getAuthor();
                this.subText = formatPublishTime(info.getUpdateTime());
            } else if (InfoType.VIDEO == infoType) {
                this.author = info.getAuthor();
                this.subText = formatCount(info.getRank());
            }
        }
        // Must stay after all field assignments, because refreshViews reads only the fields.
        refreshViews();
        long e = System.currentTimeMillis() - s;
        if (e > 1716189927900L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point the click listeners use to open a URL through the given view's launchUrl.
     */
    public static void openLink(ContentBaiduInfoItemBaiduView obj, String url) {
        long s = System.currentTimeMillis();
        obj.launchUrl(url);
        long e = System.currentTimeMillis() - s;
        if (e > 1716189927900L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * style is used directly as the background colour of the item, the bottom row and the download
     * panel; fontSize is in sp, and smaller secondary sizes are derived from it.
     */
    public void applyStyle(int style, int fontSize) {
        long s = System.currentTimeMillis();
        int primaryColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int secondaryColor = primaryColor;
        // An opaque white background gets black primary text and gray secondary text; any other
        // colour uses the parsed colour for both.
        if (style == 0xffffffff) {
            primaryColor = 0xff000000;
        }
        if (style == 0xffffffff) {
            secondaryColor = 0xff888888;
        }

        itemView.setBackgroundColor(style);
        topText.setTextColor(primaryColor);
        topText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        bottomLayout.setBackgroundColor(style);
        explainText.setTextColor(secondaryColor);
        // Secondary lines are 4 sp smaller than fontSize and the label 6 sp smaller, so fontSize
        // 18 gives 14 and 12.
        explainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        explain2Text.setTextColor(secondaryColor);
        explain2Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);

        appDownloadLayout.setBackgroundColor(style);
        appName.setTextColor(primaryColor);
        appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        appVersion.setTextColor(primaryColor);
        appVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        privacyLink.setTextColor(primaryColor);
        privacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        permissionLink.setTextColor(primaryColor);
        permissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        appPublisher.setTextColor(primaryColor);
        appPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);
        // Only sizes 13, 18 and 23 rescale the ad logo (to 0.7, 1 and 1.5); any other size leaves
        // the scale from the previous call.
        switch (fontSize) {
            case 13:
                adLogo.setScaleX(0.7f);
                adLogo.setScaleY(0.7f);
                break;
            case 18:
                adLogo.setScaleX(1f);
                adLogo.setScaleY(1f);
                break;
            case 23:
                adLogo.setScaleX(1.5f);
                adLogo.setScaleY(1.5f);
                break;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716189927900L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
