/*
 * Drives a 3x3 pattern pad. PatternTouchListener routes touches on the trace ImageView to
 * onActionDown, onActionMove and onActionUp, which pick circles by screen position, append each
 * circle's number to passwordCode and draw the path onto a cached bitmap shown in that ImageView.
 * Each circle's tag holds its state (number times ten, plus one when selected), so findCircleAt
 * only returns unselected circles. After release, WrongPatternRunnable calls the subclass's
 * checkPassword and either marks an error and resets later through ClearPatternRunnable, or resets
 * at once. A new pattern can start only while passwordCode is empty, that is, after reset.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.veltanor.utils.BitmapCache;
import com.veltanor.utils.DensityUtil;
import com.veltanor.utils.Logger;

import java.util.ArrayList;

/**
 * 图案解锁View，此类为抽象类。
 * 
 * 圆的背景图在{@link GraphicLockView#drawableIds}里。
 * 
 * 子类需实现 boolean checkPassword(String passwordCode) 校验密码。
 * 
 * 其他方法空实现 可复写（不复写不影响解锁）
 * 
 *  onPatternChanged(String passwordCode);改变手势密码时回调
 * 
 *  onPatternStarted();开始绘制手势密码时回调 
 *  
 *  onPatternEnded();结束绘制手势密码时回调
 */

abstract public class GraphicLockView {

	private Activity activity;

	Resources resources;

	// 绘制圆形图片：圆圈数量为3X3
	private ImageView[] circles = new ImageView[9];

	// 是否处于绘制状态
	private boolean drawing = false;

	/**
	 * Circles in the order they were picked; rebuilt into the path when the view size changes, and
	 * recolored with the error drawable on a wrong pattern.
	 */
	ArrayList<ImageView> selectedCircles;

	private ImageView currentCircle;

	/**
	 * Size of the last bitmap created; stays 0 until the first bitmap exists, which skips the
	 * size-change checks.
	 */
	private int imageWidth, imageHeight;

	private Bitmap patternBitmap;

	/**
	 * canvas, paint and path are created anew in prepareBitmap whenever a pattern starts, so they
	 * are null before the first touch; clearCanvas checks for that.
	 */
	Canvas canvas;

	Paint paint;

	Path path;

	// 圆的背景图：普通、选中、错误
	int[] drawableIds = { R.drawable.graphic_small_white_circle,
			R.drawable.graphic_green_circle_small_white_layerlist,
			R.drawable.graphic_red_circle_small_white_layerlist };

	// 路径颜色
	int lineColor;

	private BitmapCache bitmapCache;

	/**
	 * Key under which the trace bitmap is stored in BitmapCache and looked up again for each new
	 * pattern.
	 */
	private final String cacheKey = "GraphicLock";

	// 记录密码
	String passwordCode = "";

	// 记录视图指定位置
	private int[] location = new int[2];

	// 线的宽度
	private int strokeWidth = 9;

	// 密码正确后是否重置图案
	boolean enabled = true;

	// 绘制轨迹的imageView
	ImageView imageView;

	private View rootView;

	/*
	 * 
	 * 验证密码
	 * 
	 * @return boolean
	 */
	abstract public boolean checkPassword(String passwordCode);

	public GraphicLockView(Activity activity, View rootView) {

		// The field initializer has already run, so this passes the default normal, selected and
		// error drawables.
		init(activity, rootView, drawableIds);

	}

	public GraphicLockView(Activity activity, View rootView, ImageView imageView) {

		this.imageView = imageView;
		init(activity, rootView, drawableIds);
	}

	public GraphicLockView(Activity activity, View rootView, int[] drawableIds) {
		init(activity, rootView, drawableIds);
	}

	public GraphicLockView(Activity activity, View rootView,
			int[] drawableIds, ImageView imageView) {
		this.imageView = imageView;
		init(activity, rootView, drawableIds);
	}

	/*
	 * 包装初始化
	 */
	private void init(Activity activity, View rootView, int[] drawableIds) {
		this.activity = activity;
		resources = activity.getResources();
		// Must be set before initCircles, which reads drawableIds[0] for every circle's
		// background.
		this.drawableIds = drawableIds;
		this.rootView = rootView;
		// Circles are found and tagged before initImageView attaches the touch listener, so no
		// touch can reach an unset circles entry.
		initState();
		initCircles();
		initImageView();
	}

	/**
	 * 配置圆的背景图，依次为普通、选中、错误
	 * @param i
	 */
	public void setPatternIds(int[] i) {
		drawableIds = i;
	}

	/**
	 * 
	 * 配置轨迹线的颜色
	 * @param color
	 */
	public void setLineColor(int color) {
		lineColor = color;
	}

	/*
	 * 初始化参数
	 */
	private void initState() {
		// Converts the 9 dp default to pixels once; the stroke width stays fixed after that.
		strokeWidth = DensityUtil.dip2px(activity, strokeWidth);// 线条宽度
		selectedCircles = new ArrayList<ImageView>();
		lineColor = resources.getColor(R.color.default_graphy_c);
		bitmapCache = BitmapCache.getInstance();
		// With the cache emptied, the first prepareBitmap creates a bitmap sized to the current
		// imageView.
		bitmapCache.clear();// 清空Cache
	}

	/*
	 * 初始化圆
	 */
	private void initCircles() {
		circles[0] = (ImageView) rootView.findViewById(R.id.circle_0);
		circles[1] = (ImageView) rootView.findViewById(R.id.circle_1);
		circles[2] = (ImageView) rootView.findViewById(R.id.circle_2);
		circles[3] = (ImageView) rootView.findViewById(R.id.circle_3);
		circles[4] = (ImageView) rootView.findViewById(R.id.circle_4);
		circles[5] = (ImageView) rootView.findViewById(R.id.circle_5);
		circles[6] = (ImageView) rootView.findViewById(R.id.circle_6);
		circles[7] = (ImageView) rootView.findViewById(R.id.circle_7);
		circles[8] = (ImageView) rootView.findViewById(R.id.circle_8);
		for (int i = 0; i < 9; ++i) {
			// 设置圆的TAG 10 20 30 ... 90，十位为圆的编号，个位为1表示选中
			circles[i].setTag((i + 1) * 10);
			circles[i].setBackgroundDrawable(resources
					.getDrawable(drawableIds[0]));
		}
		// Also rewrites every tag to its plain number times ten through
		// setCircleHighlighted(false).
		resetCircles();// 圆形 初始化
	}

	/*
	 * 初始化轨迹canvas
	 */
	private void initImageView() {
		if (null == this.imageView) {
			imageView = (ImageView) rootView.findViewById(R.id.imgView);
		}
		imageView.setOnTouchListener(new PatternTouchListener(this));

	}

	/**
	 * 手指接触屏幕的处理
	 */
	void onActionDown(MotionEvent event) {
		// 密码为空，记录tag，算是一次onActionDown
		if ("".equals(passwordCode)) {
			// 根据手指落点的范围，得到当前选中的圆，该圆的tag为 x0，说明开始选中。

			ImageView circle = findCircleAt(new PointF(event.getRawX(), event
					.getRawY()));
			// 确定已经点中圆，准备绘制轨迹

			if (null != circle) {
				// Runs before prepareBitmap, so a color set through setLineColor in this callback
				// is copied into the new paint.
				onPatternStarted(); // 调用 方法 ，方便子类操作
				// imageWidth is 0 until a bitmap has been made; after that, a changed imageView
				// size drops the cached bitmap so prepareBitmap makes one that fits.
				if (imageWidth != 0) {
					// 宽高不一致，清除缓存，重新处理
					if (imageWidth != imageView.getWidth()
							|| imageHeight != imageView.getHeight()) {
						// 清空Cache 图片
						patternBitmap = null;
						bitmapCache.clear();
						Logger.log("handleActionDown", "clearCache bm");
					}
				}
				prepareBitmap();
				currentCircle = circle;

				// The first circle starts both the list and the path; for example, touching
				// circles[4] (tag 50) turns its tag into 51 and makes passwordCode "5".
				selectedCircles.add(currentCircle);
				setCircleHighlighted(currentCircle, true);// 将当前所选圆设为选中
				// 画第一个点
				PointF point = getCurrentCenter();
				// The path uses imageView coordinates, because getCurrentCenter subtracts the
				// view's screen position.
				path.moveTo(point.x, point.y);
				// TAG的十位即圆的编号，记录到密码中
				passwordCode += ((Integer) currentCircle.getTag()) / 10;
			}
		}
	}

	/**
	 * 准备绘制图案
	 */
	private void prepareBitmap() {

		// Reuses the cached bitmap when one is present, so a new bitmap is allocated only after
		// the cache was cleared.
		patternBitmap = bitmapCache.get(cacheKey);
		if (patternBitmap == null) {
			Logger.log("handleActionDown", "create bm");
			// ARGB_4444 at the view's current size; imageWidth and imageHeight record that size
			// for the later mismatch checks.
			patternBitmap = Bitmap.createBitmap(imageView.getWidth(), imageView
					.getHeight(), Bitmap.Config.ARGB_4444);
			// 缓存bitmap
			bitmapCache.put(patternBitmap, cacheKey);
			imageWidth = imageView.getWidth();
			imageHeight = imageView.getHeight();
			Logger.log("handleActionDown", "mImgWidth =" + imageWidth);
			Logger.log("handleActionDown", "mImgHeight =" + imageHeight);
		}

		Logger.log("handleActionDown", "mImgView.getWidth() ="
				+ imageView.getWidth());
		Logger.log("handleActionDown", "mImgView.getHeight() ="
				+ imageView.getHeight());

		// drawing becomes true only when a bitmap exists, so move and up events are ignored
		// otherwise.
		if (patternBitmap != null) {

			canvas = new Canvas(patternBitmap);// 获得canvas
			paint = new Paint();
			path = new Path();// 路径
			paint.setColor(lineColor);// 线条颜色
			paint.setStrokeWidth(strokeWidth);// 线条粗细
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.ROUND);// 结合处为圆头
			paint.setStrokeJoin(Paint.Join.ROUND);
			imageView.setImageBitmap(patternBitmap);// 这里把一个空白的bitmap先填充一遍
			drawing = true;// 处于绘制状态
		}
	}

	/**
	 * 手指移动，绘制轨迹
	 */
	void onActionMove(MotionEvent event) {
		if (drawing) {
			if (imageWidth != 0) {
				// 宽高不一致，清除缓存，重新处理
				if (imageWidth != imageView.getWidth()
						|| imageHeight != imageView.getHeight()) {
					// 清空Cache 图片
					patternBitmap = null;
					bitmapCache.clear();
					Logger.log("handleActionDown", "clearCache bm");
					prepareBitmap();

					// prepareBitmap just created a fresh, empty path, so the path is rebuilt from
					// selectedCircles using the view's new screen position.
					if (selectedCircles.size() > 0) {
						imageView.getLocationOnScreen(location);
						PointF point = getCircleCenter(selectedCircles.get(0));
						path.moveTo(point.x - location[0], point.y
								- location[1]);
						for (int i = 1; i < selectedCircles.size(); i++) {
							point = getCircleCenter(selectedCircles.get(i));
							path.lineTo(point.x - location[0], point.y
									- location[1]);

						}
					}
					clearCanvas();
					canvas.drawPath(path, paint);

				}
			}
			// 清除上一次绘制的内容
			clearCanvas();
			// 找出当前手指位置下的圆
			ImageView circle = findCircleAt(new PointF(event.getRawX(), event
					.getRawY()));
			if (null != circle) {
				// A jump across an unselected circle picks that circle too: from circle 1 to
				// circle 3 the midpoint lies on circle 2, so passwordCode grows from "1" to "123".
				// Already selected circles never match, because findCircleAt skips them.
				currentCircle = findCircleBetween(currentCircle, circle);
				if (currentCircle != null) {
					selectedCircles.add(currentCircle);
					setCircleHighlighted(currentCircle, true);

					PointF point = getCurrentCenter();
					path.lineTo(point.x, point.y);
					passwordCode += ((Integer) currentCircle.getTag()) / 10;
				}
				// The circle under the finger is added after any middle circle, which keeps
				// passwordCode in drawing order.
				currentCircle = circle;
				selectedCircles.add(currentCircle);
				setCircleHighlighted(currentCircle, true);

				PointF point = getCurrentCenter();
				path.lineTo(point.x, point.y);
				passwordCode += ((Integer) currentCircle.getTag()) / 10;

				onPatternChanged(passwordCode); // 调用 方法 ，方便子类操作
			}
			// Each move clears the bitmap and redraws the whole path, plus a live segment out to
			// the finger.
			canvas.drawPath(path, paint);// 画路径path
			// 瞬时动态小线段的绘制 画从上一个选中圆中心 到 手指当前位置。
			PointF point = getCurrentCenter();
			// event.getX and event.getY are relative to imageView, the view this listener is on,
			// so they match the path's coordinates.
			canvas.drawLine(point.x, point.y, event.getX(), event.getY(), paint);

			imageView.invalidate();
		} else {
			// Without an active pattern, a move is treated like a down, so a pattern can begin by
			// sliding onto a circle.
			onActionDown(event);
		}

	}

	/**
	 * 绘制密码图案结束
	 */
	final void onActionUp(MotionEvent event) {
		// Only a pattern that got through prepareBitmap is checked; any other release does
		// nothing.
		if (drawing) {
			clearCanvas();
			onPatternEnded(); //调用子类 方法
			canvas.drawPath(path, paint);// 绘制最终路径
			imageView.invalidate();
			// Cleared so later moves fall through to onActionDown, which does nothing until reset
			// empties passwordCode.
			drawing = false;
			// 停留0.5秒后 校验密码
			new Handler().postDelayed(new WrongPatternRunnable(this), 500);
		}
	}

	/**
	 * 根据当前圆的位置，获得中心点
	 */
	private PointF getCurrentCenter() {
		// getCircleCenter gives screen coordinates; subtracting imageView's screen position turns
		// them into drawing coordinates.
		PointF point = getCircleCenter(currentCircle);
		imageView.getLocationOnScreen(location);
		point.x = point.x - location[0];
		point.y = point.y - location[1];
		return point;
	}

	/**
	 * 根据当前坐标，寻找存在的未选中的圆
	 */
	private ImageView findCircleAt(PointF point) {
		ImageView circle;
		for (int i = 0; i < circles.length; ++i) {
			circle = circles[i];

			// A units digit of 0 means unselected; a selected circle such as tag 31 is never
			// returned, so no circle enters the code twice.
			if (((Integer) circle.getTag()) % 10 == 0) {
				int[] location = new int[2];
				circle.getLocationOnScreen(location);
				int x = location[0], y = location[1];
				// The bounds are strict: a point exactly on a circle's edge does not count.
				if (point.x > x && point.y > y && point.x < x + circle.getWidth()
						&& point.y < y + circle.getHeight()) {
					return circle;
				}
			}
		}
		return null;
	}

	/**
	 * 找到 两个中心 之间 是否存有别的圆 fromCircle代表起点circle toCircle代表终点circle
	 */
	private ImageView findCircleBetween(ImageView fromCircle,
			ImageView toCircle) {

		PointF fromPoint = getCircleCenter(fromCircle);
		PointF toPoint = getCircleCenter(toCircle);

		// Midpoint in screen coordinates; a circle is found only if it lies halfway, such as the
		// middle of a row, column or diagonal.
		return findCircleAt(new PointF((fromPoint.x + toPoint.x) / 2,
				(fromPoint.y + toPoint.y) / 2));
	}

	/*
	 * 获得圆的中心点，point对象
	 */
	private PointF getCircleCenter(ImageView circle) {
		int[] pos = new int[2];
		circle.getLocationOnScreen(pos);
		// Uses integer halves of the width and height; the result is in screen coordinates.
		return new PointF(pos[0] + circle.getWidth() / 2, pos[1] + circle.getHeight() / 2);
	}

	/*
	 * 清除画布所有的路径，准备画一道新的路径
	 */
	private void clearCanvas() {
		if (null != canvas && null != paint) {
			// CLEAR wipes every pixel to transparent; the mode then goes back to SRC for later
			// strokes.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			canvas.drawPaint(paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
			imageView.invalidate();
		}
	}

	/**
	 * 初始化状态，清除图片轨迹、圆颜色、list、passwordCode
	 */
	public void reset() {
		// Leaves drawing and the bitmap as they are; emptying passwordCode is what lets
		// onActionDown start a new pattern.
		selectedCircles.clear();
		clearCanvas();
		resetCircles();
		passwordCode = "";
	}

	/*
	 * 设置 圆 的状态，false 普通，true 选中
	 */
	private void setCircleHighlighted(ImageView circle, boolean highlighted) {
		int i = ((Integer) circle.getTag());
		if (highlighted) {
			circle.setBackgroundDrawable(resources
					.getDrawable(drawableIds[1]));// 选中
			// Keeps the number and sets the units digit to 1, so 70 becomes 71; the else branch
			// turns 71 back into 70.
			i = i / 10 * 10 + 1;
		} else {
			circle.setBackgroundDrawable(resources
					.getDrawable(drawableIds[0]));// 设置回0，普通
			i = i / 10 * 10;
		}
		circle.setTag(i);
	}

	/*
	 * 所有圆圈重置为普通状态
	 */
	private void resetCircles() {
		// Walks indices 8 down to 0, setting all nine circles to normal.
		int i = 9;
		while (i-- > 0) {
			setCircleHighlighted(circles[i], false);
		}
	}

	/**
	 * 子类复写 此方法，负责具体逻辑实现，根据需要复写，不一定要求一定实现
	 * onPatternstarted()
	 */
	public void onPatternStarted() {
	}

	/**
	 * 子类复写 此方法，负责具体逻辑实现，根据需要复写，不一定要求一定实现
	 * onPatternEnded()
	 */
	public void onPatternEnded() {
	}

	/**
	 * 子类复写 此方法，负责具体逻辑实现，根据需要复写，不一定要求一定实现
	 * onPatternChanged(String passwordCode)
	 */
	public void onPatternChanged(String passwordCode) {
	}

	/*
	 * 密码正确后是否重置图案
	 */
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
