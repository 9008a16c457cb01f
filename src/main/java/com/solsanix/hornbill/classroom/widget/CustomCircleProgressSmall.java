/*
 * A ring drawn from the view's current size on every onDraw. It has a full light grey circle and,
 * on top, a blue arc starting at twelve o'clock that covers progress/max of a turn. The centre
 * shows two bars while status is Starting and a filled triangle otherwise. Each setter stores its
 * value and calls invalidate, so the next draw picks up the change.
 */
package com.solsanix.hornbill.classroom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度小圆环：灰色底环上画出进度弧，中间是状态标记（下载中为暂停的两竖，停止时为三角）
 */
public class CustomCircleProgressSmall extends View {

    public enum Status {
        Starting, End
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path triangle = new Path();
    /**
     * With these defaults a new view shows an empty ring with a triangle.
     */
    private int max = 100;
    private int progress;
    private Status status = Status.End;

    public CustomCircleProgressSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is one twelfth of the shorter side, but never less than 2 px. The box is
        // shrunk by one stroke so the ring stays inside the view: a 48 px view gets a 4 px stroke
        // and a 44 px box.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF7EB2EC);
        // A max of 0 or less draws no arc instead of dividing by zero. Progress 30 of 120 sweeps
        // 90 degrees.
        canvas.drawArc(oval, -90, max > 0 ? 360f * progress / max : 0, false, paint);

        // The bars reuse the blue stroke paint. The triangle switches the paint to FILL, and the
        // next onDraw sets STROKE again at its start.
        float mark = size / 5;
        if (status == Status.Starting) {
            canvas.drawLine(cx - mark / 2, cy - mark, cx - mark / 2, cy + mark, paint);
            canvas.drawLine(cx + mark / 2, cy - mark, cx + mark / 2, cy + mark, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            triangle.reset();
            triangle.moveTo(cx - mark / 2, cy - mark);
            triangle.lineTo(cx - mark / 2, cy + mark);
            triangle.lineTo(cx + mark, cy);
            triangle.close();
            canvas.drawPath(triangle, paint);
        }
    }
}
