/*
 * Draws a heart whose colour shows a liked flag, and flips that flag on each click. performClick
 * toggles through setLiked, which also mirrors the flag into the selected state and redraws. It
 * then tells the optional OnLikeListener which state was reached before normal click handling
 * runs. onDraw builds the heart from two circles and a triangle sized to the content area.
 */
package com.app.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A heart that a tap toggles between liked (red) and not liked (grey), telling its OnLikeListener. */
public class LikeButton extends View {

	private boolean liked;
	private OnLikeListener onLikeListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path heart = new Path();

	public LikeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public void setLiked(boolean liked) {
		this.liked = liked;
		setSelected(liked);
		invalidate();
	}

	public void setOnLikeListener(OnLikeListener onLikeListener) {
		this.onLikeListener = onLikeListener;
	}

	@Override
	public boolean performClick() {
		// The flag is flipped before the listener is told, so liked() is called only when the new
		// state is liked.
		setLiked(!liked);
		if (onLikeListener != null) {
			if (liked)
				onLikeListener.liked(this);
			else
				onLikeListener.unLiked(this);
		}
		// super.performClick still plays the click sound and calls any ordinary OnClickListener.
		return super.performClick();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// s is the side of the largest square that fits inside the padding. The heart is centred
		// horizontally and vertically within it.
		float s = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
		float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - s) / 2f;
		heart.reset();
		// With s = 100, the two lobes are circles of radius 25 centred 25 left and right of cx at
		// top+25. The triangle then runs across the full width at top+30 down to a point at
		// top+100.
		heart.addCircle(cx - s / 4, top + s / 4, s / 4, Path.Direction.CW);
		heart.addCircle(cx + s / 4, top + s / 4, s / 4, Path.Direction.CW);
		heart.moveTo(cx - s / 2, top + s * 0.3f);
		heart.lineTo(cx + s / 2, top + s * 0.3f);
		heart.lineTo(cx, top + s);
		heart.close();
		paint.setColor(liked ? Color.rgb(229, 57, 53) : Color.LTGRAY);
		canvas.drawPath(heart, paint);
	}
}
