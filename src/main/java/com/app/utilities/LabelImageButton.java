package com.app.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** An ImageButton that writes its content description over its picture, white edged in black: the word of a button whose picture is a plain placeholder. */
public class LabelImageButton extends ImageButton {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LabelImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		// The edge is 2 dp wide, scaled to the screen density.
		paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The button needs a content description; it is the label.
		String word = getContentDescription().toString();
		// Reset on every draw, because the next line may have shrunk it.
		paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
		// Shrinks the 11 sp size so the word takes at most 85% of the width; the size is never
		// enlarged.
		paint.setTextSize(Math.min(paint.getTextSize(), paint.getTextSize() * getWidth() * 0.85f / paint.measureText(word)));
		// Baseline that centres the text vertically; ascent is negative.
		float y = (getHeight() - paint.ascent() - paint.descent()) / 2f;
		// The black stroke is drawn first and the white fill over it, which leaves the edge.
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);
		canvas.drawText(word, getWidth() / 2f, y, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		canvas.drawText(word, getWidth() / 2f, y, paint);
	}
}
