/*
 * Draws the image clipped to a centred circle, then strokes a border ring around it. The setters
 * change the shared paint and width and invalidate the view, so onDraw rebuilds the clip path from
 * the current size on every draw.
 */
package com.app.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView drawn in a circle with a border. */
public class CircularImageView extends ImageView {

	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path clipPath = new Path();
	private int borderWidth;

	public CircularImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.WHITE);
	}

	public void setBorderColor(int borderColor) {
		borderPaint.setColor(borderColor);
		invalidate();
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
		borderPaint.setStrokeWidth(borderWidth);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
		clipPath.reset();
		// The clip radius shrinks by the whole border width, so the picture stops where the ring
		// begins. A 100x80 view gives radius 40, and a width of 6 gives a clip of 34.
		clipPath.addCircle(cx, cy, Math.max(0, radius - borderWidth), Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
		// This runs after restore so the ring is not clipped. A stroke is centred on its path, so
		// radius minus half the width keeps the ring inside the view: radius 40 and width 6 cover
		// 34 to 40.
		if (borderWidth > 0)
			canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
	}
}
