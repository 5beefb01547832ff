/*
 * Draws a seven-step progress track: one circle bitmap per step joined by six lines, green up to
 * progress and gray after it, with a text label under each circle. onDraw derives the line length
 * from the measured width on every pass. setTvs places the labels as child TextViews from those
 * same values, so the labels appear only after onDraw has run once.
 */
package com.altenix.xueche.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenix.xueche.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class StudyProgressBar extends LinearLayout {
    private Paint paint;
    private int progress;
    private float width;
    private float circleWidth;
    private float carHeight;
    private float carWidth;
    private float lineheight;
    private float lineWidth;
    private int gray;
    private int green;
    private Bitmap blueCirle, grayCirle, car;
    private List<String> titiles;
    private List<TextView> textViewList;
    public StudyProgressBar(Context context) {
        this(context, null);
    }

    private boolean isDraw;

    public StudyProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // As a ViewGroup, LinearLayout skips onDraw by default; this turns drawing back on so the
        // track is painted.
        setWillNotDraw(false);
        init();
    }

    private void init() {
        // With 2, only steps 1 and 2 and the line after each are green.
        progress = 2;
        paint = new Paint();
        gray = Color.parseColor("#CCCCCC");
        green = Color.parseColor("#1ED194");
        paint.setColor(gray);
        blueCirle = BitmapFactory.decodeResource(getResources(), R.drawable.ic_circle_blue);
        grayCirle = BitmapFactory.decodeResource(getResources(), R.drawable.ic_circle_gray);
        car = BitmapFactory.decodeResource(getResources(), R.drawable.imgv_car);
        // The blue circle's width sizes both circle bitmaps in the layout maths and doubles as
        // their height when centring the lines.
        circleWidth = blueCirle.getWidth();
        carHeight = car.getHeight();
        carWidth = car.getWidth();
        titiles = new ArrayList<>();
        textViewList = new ArrayList<>();
        initTitles();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        invalidate();
    }

    /**
     * setTvs reads title i - 1 for step i, and each newline splits a label over two lines.
     */
    private void initTitles() {
        titiles.add("报名");
        titiles.add("入学");
        titiles.add("科目一\n审核");
        titiles.add("科目一\n(理论考试)");
        titiles.add("科目二\n（场训）");
        titiles.add("科目三\n(路训)");
        titiles.add("科目四\n(文明驾驶)");
    }

    private void setTvs() {
        int tvw = getMeasuredWidth() / 7;
        for (int i = 1; i <= 7; i++) {
            TextView tv = new TextView(getContext());
            tv.setTextColor(green);
            if (i > progress) {
                tv.setTextColor(gray);
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(params);
            tv.setMaxWidth(tvw);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12f);
            tv.setText(titiles.get(i - 1));
            // Measuring before adding gives getMeasuredWidth a value now, which the X offsets
            // below need.
            tv.measure(MeasureSpec.makeMeasureSpec(tvw, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            addView(tv);
            textViewList.add(tv);
            if (i == 1) {
                tv.setX(1);
            } else if (i == 7) {
                tv.setX(width - tv.getMeasuredWidth());

            } else {
                tv.setX((circleWidth + lineWidth) * (i - 1) - (tv.getMeasuredWidth() - circleWidth) / 2);
            }
            // Circles start at carHeight + 10, so this puts the labels 10 px below the circles'
            // bottom edge.
            tv.setY(carHeight + circleWidth + 20);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getMeasuredWidth();
        lineheight = circleWidth / 3;//线的高度是圆的直径的1/3
        // For example, a 700 px width with 40 px circles gives lines of (700 - 280) / 6 = 70 px.
        lineWidth = (width - circleWidth * 7) / 6;//6条线的总长度是width-7个圆的宽度
        paint.setStrokeWidth(lineheight);
        Logger.i(width + "线的长度是" + lineWidth);

        // Seven passes, each drawing one circle and, but for the last, the line after it at the
        // circle's middle height; the circle's colour and the line's paint follow progress.
        for (int i = 1; i <= 7; i++) {
            paint.setColor(green);
            if (i > progress) {
                paint.setColor(gray);
                canvas.drawBitmap(grayCirle, (i - 1) * (circleWidth + lineWidth), carHeight + 10, paint);
            } else {
                canvas.drawBitmap(blueCirle, (i - 1) * (circleWidth + lineWidth), carHeight + 10, paint);
            }
            if (i < 7) {
                // x is the right edge of circle i; for i = 1 the line runs from 40 to 110, where
                // circle 2 begins.
                float x = i * circleWidth + (i - 1) * lineWidth;
                canvas.drawLine(x, carHeight + 10 + circleWidth / 2, x + lineWidth, carHeight + 10 + circleWidth / 2, paint);
            }
        }
        // labels are added once, starting from the second draw pass
        if (isDraw && textViewList.isEmpty()) {
            // Each call adds seven more child views, so the empty check keeps later passes from
            // stacking duplicate labels.
            setTvs();
        }
        isDraw = true;
    }


}
