/*
 * Draws a static picture of an unlock pattern: nine dot views on a 3×3 grid inside a square five
 * cells wide, with the pattern's dots marked and a bitmap overlay carrying the joining stroke. The
 * pattern arrives as a digit string with one digit from 1 to 9 per dot. The shared BitmapCache is
 * cleared, and the new bitmap is then stored in it under SuccessKey.
 */
package com.veltanor.lockwechat.mini;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veltanor.utils.BitmapCache;

public class SuccessView extends RelativeLayout {

    private final String successKeyName = "SuccessKey";// 图片成功Key
    private BitmapCache imageCache;
    private ImageView imageView;
    private int number;// 手势解锁的密码
    private Context context;
    /**
     * Side of one dot in pixels. Dots sit at offsets of 0, 2 and 4 cell widths in each direction,
     * so the gaps equal the dot size and the whole view is 5 cells wide.
     */
    private int cellSize;
    private View[] cells;

    public SuccessView(Context context, String pwd) {
        super(context);
        this.context = context;
        // Each digit must be 1 to 9, standing for the cell number plus one.
        this.number = Integer.parseInt(pwd);
        setup();
        addCells();
    }

    /**
     * 初始化参数
     */
    private void setup() {
        cellSize = context.getResources().getDimensionPixelSize(R.dimen.duccess_view);
        cells = new View[9];
        setBackgroundColor(0);
        LayoutParams params = new LayoutParams(cellSize * 5, cellSize * 5);
        setLayoutParams(params);

        imageCache = BitmapCache.getInstance();
        // Clearing drops any earlier entries before drawSuccessMark stores the new bitmap.
        imageCache.clear();
    }

    /**
     * 添加视图
     */
    private void addCells() {
        for (int i = 0; i < 9; i++) {
            cells[i] = new View(context);
            cells[i].setBackgroundResource(R.drawable.rn);
            addView(cells[i]);
        }
        drawSuccessMark();
        addView(imageView);
    }

    /**
     * 绘制成功的提示线
     */
    private void drawSuccessMark() {
        imageView = new ImageView(context);
        imageView.setBackgroundColor(0);

        Bitmap mBitmap = Bitmap.createBitmap(cellSize * 5, cellSize * 5, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        Paint mPaint = new Paint();
        Path path = new Path();
        mPaint.setColor(0xCCFFFFFF);
        mPaint.setStrokeWidth(com.veltanor.utils.DensityUtil.dip2px(context, 2.0F));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);

        // Digits are read from the last one back, so the path starts at the pattern's final dot;
        // for example, "123" visits cells 2, 1 and then 0.
        int cellSelected = number % 10 - 1;
        cells[cellSelected].setBackgroundResource(R.drawable.rp);
        number /= 10;
        // The centre of cell i lies at column i%3 and row i/3, each times 2·cellSize, plus
        // cellSize/2. With cellSize 40, cell 2 is at (180, 20).
        path.moveTo(cellSelected % 3 * cellSize * 2 + cellSize / 2, cellSelected / 3 * cellSize * 2 + cellSize / 2);
        while (number != 0) {
            cellSelected = number % 10 - 1;
            cells[cellSelected].setBackgroundResource(R.drawable.rp);
            number /= 10;
            path.lineTo(cellSelected % 3 * cellSize * 2 + cellSize / 2, cellSelected / 3 * cellSize * 2 + cellSize / 2);
        }
        mCanvas.drawPath(path, mPaint);
        imageView.setImageBitmap(mBitmap);
        imageCache.put(mBitmap, successKeyName);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        for (int i = 0; i < 9; i++) {
            int left = i % 3 * cellSize * 2;
            int top = i / 3 * cellSize * 2;
            cells[i].layout(left, top, left + cellSize, top + cellSize);
        }
        imageView.layout(0, 0, cellSize * 5, cellSize * 5);
    }
}
