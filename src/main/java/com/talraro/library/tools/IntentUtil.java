/*
 * Static UI helpers: sizing a ListView to its rows, colouring numeric runs in text, toggling
 * visibility, starting activities with a slide transition, and resizing compound drawables. They
 * also load images with a placeholder, copy to the clipboard and animate a text message in and
 * out. animateText works with ExpandEndListener and CollapseListener through the view's tag, which
 * holds "0", "50" or "100" for hidden, collapsing or shown.
 */
package com.talraro.library.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.talraro.library.R;
import com.talraro.library.base.BaseApplication;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 跳转相关
 * 
 */
public class IntentUtil {
	/**
	 * Target height in pixels for the animateText expand and collapse, read once from dimension
	 * y120 when the class loads, so BaseApplication's context must be set before IntentUtil is
	 * first used.
	 */
	static final int expandedHeight = (int) BaseApplication.getAppContext()
			.getResources().getDimension(R.dimen.y120);

	/**
	 * 根据listview中的子项的个数，设置listview的高度，让ListView全部显示
	 * 
	 */
	public static void fitListViewHeight(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		// Without an adapter there is nothing to measure, and the height is left unchanged.
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			 // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height;
			 // getView gets no view to recycle, so it builds a fresh row each time.
			 listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		// 获取ListView的布局参数
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Rows plus the gaps between them, e.g. three rows of 100 px with a 2 px divider give 300
		// + 2 × 2 = 304 px.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	/**
	 * @param content
	 *            要变色的文本
	 * @param color
	 *            变的颜色
	 * */
	public static void colorizeNumbers(TextView view, String content, int color) {
		// Matches runs of digits and dots, e.g. in "Price 12.50 x3" it colours "12.50" and "3";
		// color is a colour resource id resolved through the app context.
		String patternStr = "[0-9\\.]+";
		Pattern pattern = Pattern.compile(patternStr);
		Matcher matcher = pattern.matcher(content);
		SpannableString sstr = new SpannableString(content);
		while (matcher.find()) {
			String scontent = matcher.group();
			if (!"".equals(scontent)) {
				int found = matcher.start();
				sstr.setSpan(new ForegroundColorSpan(BaseApplication
						.getAppContext().getResources().getColor(color)), found,
						found + scontent.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		view.setText(sstr);
	}

	public static void colorizePrice(TextView view, String content) {
		colorizeNumbers(view, content, R.color.price_color);
	}

	/**
	 * @param content
	 *            要变色的文本
	 * @param spans
	 *            要设置的样式
	 * */
	public static SpannableString buildNumberSpans(CharSequence content,
			Object... spans) {
		String patternStr = "[0-9\\.]+";
		Pattern pattern = Pattern.compile(patternStr);
		Matcher matcher = pattern.matcher(content);
		SpannableString sstr = new SpannableString(content);
		while (matcher.find()) {
			String scontent = matcher.group();
			if (!"".equals(scontent)) {
				int start = matcher.start();
				int end = start + scontent.length();
				for (Object span : spans) {
					// A span object can be attached only once, and setting it again moves it. So
					// once it is in place, a CharacterStyle is wrapped into a new copy for each
					// further match, while other span types end up on the last match only.
					Object s = span instanceof CharacterStyle
							&& sstr.getSpanStart(span) >= 0 ? CharacterStyle
							.wrap((CharacterStyle) span) : span;
					sstr.setSpan(s, start, end,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return sstr;
	}

	public static void show(View view) {
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * GONE, unlike invisible, also frees the view's layout space.
	 */
	public static void hide(View view) {
		view.setVisibility(View.GONE);
	}

	public static void invisible(View view) {
		view.setVisibility(View.INVISIBLE);
	}

	/**
	 * Adds b's extras when ValueChecks.isNotEmpty accepts them, starts cls, then applies the
	 * slide-left transition, which needs context to be an Activity.
	 */
	public static void openActivity(Context context, Class<?> cls, Bundle b) {
		Intent intent = new Intent(context, cls);
		if (ValueChecks.isNotEmpty(b)) {// 存在值
			intent.putExtras(b);
		}
		if (ValueChecks.isNotEmpty(context)) {
			context.startActivity(intent);
		}
		((Activity) context).overridePendingTransition(R.anim.slide_left_in,
				R.anim.slide_left_out);
	}

	public static void openActivity(Context context, Class<?> cls) {
		openActivity(context, cls, null);
	}

	/**
	 * Like openActivity, but the result comes back to activity under REQUEST_CODE.
	 */
	public static void openActivityForResult(Activity activity, Class<?> cls,
			Bundle b, int REQUEST_CODE) {
		Intent intent = new Intent(activity, cls);
		if (ValueChecks.isNotEmpty(b)) {// 存在值
			intent.putExtras(b);
		}
		activity.startActivityForResult(intent, REQUEST_CODE);
		activity.overridePendingTransition(R.anim.slide_left_in,
				R.anim.slide_left_out);
	}

	public static void setDrawableSizeRes(View view, int widthId, int heightId) {
		setDrawableSize(
				view,
				(int) BaseApplication.getAppContext().getResources()
						.getDimension(widthId),
				(int) BaseApplication.getAppContext().getResources()
						.getDimension(heightId));
	}

	/**
	 * Gives every non-null compound drawable the bounds width × height, which setCompoundDrawables
	 * uses as they are; the final call then installs all four sides with their new bounds.
	 */
	public static void setDrawableSize(View view, int width, int height) {
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			Drawable[] ds = textView.getCompoundDrawables();
			if (ds != null) {
				for (int i = 0; i < ds.length; i++) {
					if (ds[i] != null) {
						ds[i].setBounds(0, 0, width, height);
						switch (i) {
						case 0:
							textView.setCompoundDrawables(ds[i], null, null,
									null);
							break;
						case 1:
							textView.setCompoundDrawables(null, ds[i], null,
									null);
							break;
						case 2:
							textView.setCompoundDrawables(null, null, ds[i],
									null);
							break;
						case 3:
							textView.setCompoundDrawables(null, null, null,
									ds[i]);
							break;
						}
					}
				}
				textView.setCompoundDrawables(ds[0], ds[1], ds[2], ds[3]);
			}
		} else if (view instanceof CompoundButton) {
			CompoundButton textView = (CompoundButton) view;
			Drawable[] ds = textView.getCompoundDrawables();
			if (ds != null) {
				for (int i = 0; i < ds.length; i++) {
					if (ds[i] != null) {
						ds[i].setBounds(0, 0, width, height);
						switch (i) {
						case 0:
							textView.setCompoundDrawables(ds[i], null, null,
									null);
							break;
						case 1:
							textView.setCompoundDrawables(null, ds[i], null,
									null);
							break;
						case 2:
							textView.setCompoundDrawables(null, null, ds[i],
									null);
							break;
						case 3:
							textView.setCompoundDrawables(null, null, null,
									ds[i]);
							break;
						}
					}
				}
				textView.setCompoundDrawables(ds[0], ds[1], ds[2], ds[3]);
			}
		}
	}

	/**
	 * Sizes the drawables from dimension x60 before setting the padding from SystemUtil.dipToPx
	 * for 5.
	 */
	public static void styleCompoundButton(CompoundButton button) {
		IntentUtil.setDrawableSizeRes(button, R.dimen.x60, R.dimen.x60);// 这个必须放上面
		button.setCompoundDrawablePadding(SystemUtil.dipToPx(
				BaseApplication.getAppContext(), 5));
	}

	public static void displayImage(String url, ImageView view,
			DisplayImageOptions options) {
		// When ValueChecks.isNotEmpty rejects url, the no_image drawable is loaded through the
		// image loader's drawable scheme as a placeholder; null options use the loader's defaults.
		String reqUrl = ValueChecks.isNotEmpty(url) ? url : Scheme.DRAWABLE
				.wrap("" + R.drawable.no_image);
		if (options == null) {
			ImageLoader.getInstance().displayImage(reqUrl, view);
		} else {
			ImageLoader.getInstance().displayImage(reqUrl, view, options);
		}
	}

	public static void displayImage(String url, ImageAware imageViewAware,
			DisplayImageOptions options) {
		String reqUrl = ValueChecks.isNotEmpty(url) ? url : Scheme.DRAWABLE
				.wrap("" + R.drawable.no_image);
		if (options == null) {
			ImageLoader.getInstance().displayImage(reqUrl, imageViewAware);
		} else {
			ImageLoader.getInstance().displayImage(reqUrl, imageViewAware, options);
		}
	}

	public static void displayImage(String url, ImageView view) {
		displayImage(url, view, null);
	}

	public static void displayImage(String url, ImageAware imageViewAware) {
		displayImage(url, imageViewAware, null);
	}

	/*
	 * 剪切板 传入要复刻的内容
	 */
	@SuppressWarnings("deprecation")
	public static void copyToClipboard(final String content) {
		// API 11 and later set a plain-text ClipData with no label; older versions use the text
		// ClipboardManager and store the trimmed content. Both show the copy_success toast.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			android.content.ClipboardManager cmb = (android.content.ClipboardManager) BaseApplication
					.getAppContext()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText(null, content);
			cmb.setPrimaryClip(clipData);// 复刻到剪切板中
			if (cmb.hasPrimaryClip()) {// 有了自己的剪切板
				ClipData clip = cmb.getPrimaryClip();
				// 返回剪切板数据
				ClipData.Item item = clip.getItemAt(0);
				item.getText();// 可以获取剪切板的数据
			}
			ToastUtil.showToast(R.string.copy_success);
		} else {
			android.text.ClipboardManager cmb = (android.text.ClipboardManager) BaseApplication
					.getAppContext()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(content.trim());
			ToastUtil.showToast(R.string.copy_success);
		}
	}

	/**
	 * The text is set first, so the message is in place before any animation starts.
	 */
	public static void animateText(TextView view, String content) {
		view.setText(content);
		if (ValueChecks.isNotEmpty(content)) {
			// Expects the tag to hold "0", "50" or "100" beforehand. Expanding starts only from
			// hidden "0": it shows the view, then animates height from 0 to expandedHeight and
			// alpha from 0 to 1 over 300 ms.
			if (view.getTag().equals("0")) {// 隐藏状态
				show((View) view);
				AnimatorSet animatorSet = new AnimatorSet();
				ObjectAnimator sizeUpAnimator = ObjectAnimator.ofInt(view,
						"height", new int[] { 0, expandedHeight });
				ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(view,
						"alpha", new float[] { 0, 1 });
				animatorSet.setDuration(300);
				animatorSet.playTogether(sizeUpAnimator, fadeInAnimator);
				animatorSet.addListener(new ExpandEndListener(view));
				animatorSet.start();
			}
		} else {
			// Collapsing starts only from shown "100"; while CollapseListener holds "50", a
			// further empty call does nothing.
			if (view.getTag().equals("100")) {// 显示状态
				AnimatorSet animatorSet = new AnimatorSet();
				ObjectAnimator sizeDownAnimator = ObjectAnimator.ofInt(view,
						"height", new int[] { expandedHeight, 0 });
				ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(view,
						"alpha", new float[] { 1, 0 });
				animatorSet.setDuration(300);
				animatorSet.playTogether(sizeDownAnimator, fadeOutAnimator);
				animatorSet.addListener(new CollapseListener(view));
				animatorSet.start();
			}
		}
	}

	public static void setLastUpdatedNow(
			PullToRefreshBase<ListView> mPullRefreshListView) {
		// Formats the current time as abbreviated date and time in the device locale and sets it
		// as the list's last-updated label.
		String label = DateUtils
				.formatDateTime(
						BaseApplication.getAppContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
		mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

	}

	/**
	 * Plays the shake animation on the view.
	 */
	public static void shake(View view) {
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(),
				R.anim.shake));
	}

	/**
	 * Opens the dialer with the number filled in.
	 */
	public static void callPhone(Context context, String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		context.startActivity(intent);
	}

	/**
	 * Opens the url in a browser.
	 */
	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);
	}
}
